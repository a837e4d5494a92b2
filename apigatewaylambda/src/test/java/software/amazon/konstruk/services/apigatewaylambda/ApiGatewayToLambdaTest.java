/*
 * Builds the Lambda pattern with a new function and custom API settings, synthesizes the stack,
 * and checks that the REST API proxies every request to the function and writes access logs to a
 * log group. The API name and stage name passed through apiGatewayProps must reach the template
 * unchanged.
 */
package software.amazon.konstruk.services.apigatewaylambda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.amazon.konstruk.tests.Templates.functionProps;
import static software.amazon.konstruk.tests.Templates.json;
import static software.amazon.konstruk.tests.Templates.only;
import static software.amazon.konstruk.tests.Templates.onlyId;
import static software.amazon.konstruk.tests.Templates.resources;
import static software.amazon.konstruk.tests.Templates.stack;
import static software.amazon.konstruk.tests.Templates.synth;

import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.apigateway.RestApiProps;
import software.amazon.awscdk.services.apigateway.StageOptions;

class ApiGatewayToLambdaTest {
    @Test
    void apiProxiesToFunctionAndLogsAccess() {
        final Stack stack = stack();
        // With deployLambda true the template holds one function, built from functionProps.
        final ApiGatewayToLambda pattern = ApiGatewayToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .apiGatewayProps(RestApiProps.builder().restApiName("hello")
                        .deployOptions(StageOptions.builder().stageName("dev").build()).build())
                .build();
        final Map<String, Object> template = synth(stack);

        final String functionId = onlyId(template, "AWS::Lambda::Function");
        final String apiId = onlyId(template, "AWS::ApiGateway::RestApi");
        assertEquals("hello", only(template, "AWS::ApiGateway::RestApi").get("Name"));
        assertEquals("{proxy+}", only(template, "AWS::ApiGateway::Resource").get("PathPart"));
        final Map<String, Map<String, Object>> methods = resources(template, "AWS::ApiGateway::Method");
        // Two ANY methods, one on the root and one on the {proxy+} resource, send every path and
        // verb to the function through an AWS_PROXY integration.
        assertEquals(2, methods.size());
        methods.values().forEach(method -> {
            final String json = json(method);
            assertTrue(json.contains("\"HttpMethod\":\"ANY\"") && json.contains("\"Type\":\"AWS_PROXY\"")
                    && json.contains("{\"Fn::GetAtt\":[\"" + functionId + "\",\"Arn\"]}"), json);
        });

        final Map<String, Object> stage = only(template, "AWS::ApiGateway::Stage");
        assertEquals("dev", stage.get("StageName"));
        // The access log destination must be the ARN of the template's single log group.
        assertTrue(json(stage.get("AccessLogSetting")).contains(
                "\"DestinationArn\":{\"Fn::GetAtt\":[\"" + onlyId(template, "AWS::Logs::LogGroup") + "\",\"Arn\"]}"),
                json(stage));

        // The accessors must resolve to the same function and API found in the template.
        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
        assertEquals(Map.of("Ref", apiId), stack.resolve(pattern.restApi().getRestApiId()));
    }
}
