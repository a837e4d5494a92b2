/*
 * Checks the pattern that chains CloudFront, a REST API and a Lambda function. The first test
 * hands in an existing function with deployLambda false. It expects a regional API proxying to
 * that function behind a distribution that runs the header edge function. The second test turns
 * security headers off and expects no edge function, version or association.
 */
package software.amazon.konstruk.services.cloudfrontapigatewaylambda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
import software.amazon.awscdk.services.apigateway.LambdaRestApiProps;
import software.amazon.awscdk.services.lambda.Function;

class CloudFrontToApiGatewayToLambdaTest {
    @Test
    void distributionFrontsARegionalApiOnTheFunction() {
        final Stack stack = stack();
        // The function is created before the pattern so the test can later resolve its own logical
        // id.
        final Function existing = new Function(stack, "Existing", functionProps());
        final CloudFrontToApiGatewayToLambda pattern = CloudFrontToApiGatewayToLambda.Builder.create(stack, "Pattern")
                .deployLambda(false)
                .existingLambdaObj(existing)
                .apiGatewayProps(LambdaRestApiProps.builder().handler(existing).restApiName("Front").build())
                .cloudFrontDistributionProps(Map.of("comment", "API front"))
                .build();
        final Map<String, Object> template = synth(stack);

        // The template also holds the edge function behind the Lambda version, so this function's
        // id comes from resolving its name token rather than from onlyId.
        final String functionId = (String) ((Map<?, ?>) stack.resolve(existing.getFunctionName())).get("Ref");
        final String api = json(only(template, "AWS::ApiGateway::RestApi"));
        // REGIONAL appears even though apiGatewayProps does not set an endpoint type, while the
        // given name Front is kept.
        assertTrue(api.contains("\"Types\":[\"REGIONAL\"]") && api.contains("\"Name\":\"Front\""), api);
        final String methods = json(resources(template, "AWS::ApiGateway::Method"));
        assertTrue(methods.contains("AWS_PROXY") && methods.contains("{\"Fn::GetAtt\":[\"" + functionId + "\",\"Arn\"]}"), methods);

        final String apiId = onlyId(template, "AWS::ApiGateway::RestApi");
        final String distribution = json(only(template, "AWS::CloudFront::Distribution"));
        // The origin domain begins with the API's Ref followed by the execute-api host part.
        assertTrue(distribution.contains("[{\"Ref\":\"" + apiId + "\"},\".execute-api.\""), distribution);
        assertTrue(distribution.contains("\"Comment\":\"API front\""), distribution);
        assertTrue(distribution.contains("\"LambdaFunctionAssociations\":[{\"EventType\":\"origin-response\","
                + "\"LambdaFunctionARN\":{\"Ref\":\"" + onlyId(template, "AWS::Lambda::Version") + "\"}}]"), distribution);

        // lambdaFunction resolves to the existing function's Ref, showing the pattern used the
        // function it was given.
        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
        assertEquals(Map.of("Ref", apiId), stack.resolve(pattern.restApi().getRestApiId()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::CloudFront::Distribution")),
                stack.resolve(pattern.cloudFrontWebDistribution().getDistributionId()));
    }

    @Test
    void securityHeadersCanBeLeftOut() {
        final Stack stack = stack();
        CloudFrontToApiGatewayToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .insertHttpSecurityHeaders(false)
                .build();
        final Map<String, Object> template = synth(stack);

        // Only the pattern's own function: no edge function, no version, no association.
        assertTrue(json(only(template, "AWS::Lambda::Function")).contains("async () => null"));
        assertTrue(resources(template, "AWS::Lambda::Version").isEmpty());
        final String distribution = json(only(template, "AWS::CloudFront::Distribution"));
        // Checked against the whole distribution JSON, so the key must be absent everywhere in it.
        assertFalse(distribution.contains("LambdaFunctionAssociations"), distribution);
    }
}
