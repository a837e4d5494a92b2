/*
 * Builds the Cognito-to-API-Gateway-to-Lambda pattern with a deployed function and a named user
 * pool, then synthesizes the stack. It checks that the user pool, its client, a Cognito user pools
 * authorizer and the REST API are wired so that every method calls the function behind the
 * authorizer. The checks compare fragments of each resource's JSON text with references built from
 * logical IDs read from the template. They then resolve the pattern's getters to show those
 * getters return the same resources.
 */
package software.amazon.konstruk.services.cognitoapigatewaylambda;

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
import software.amazon.awscdk.services.cognito.UserPoolProps;

class CognitoToApiGatewayToLambdaTest {
    @Test
    void everyMethodIsAuthorizedByTheUserPool() {
        final Stack stack = stack();
        final CognitoToApiGatewayToLambda pattern = CognitoToApiGatewayToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .cognitoUserPoolProps(UserPoolProps.builder().userPoolName("users").build())
                .build();
        final Map<String, Object> template = synth(stack);

        final String functionId = onlyId(template, "AWS::Lambda::Function");
        final String apiId = onlyId(template, "AWS::ApiGateway::RestApi");
        final String poolId = onlyId(template, "AWS::Cognito::UserPool");
        final String clientId = onlyId(template, "AWS::Cognito::UserPoolClient");
        assertEquals("users", only(template, "AWS::Cognito::UserPool").get("UserPoolName"));
        // The client points at the pool by Ref, which is the form the template uses for a user
        // pool's ID.
        assertEquals(Map.of("Ref", poolId), only(template, "AWS::Cognito::UserPoolClient").get("UserPoolId"));

        final String authorizerId = onlyId(template, "AWS::ApiGateway::Authorizer");
        final String authorizer = json(only(template, "AWS::ApiGateway::Authorizer"));
        // The authorizer is tied to the pool by the pool's ARN and to this API by Ref, so a
        // mismatch in either reference fails the check.
        assertTrue(authorizer.contains("\"Type\":\"COGNITO_USER_POOLS\"")
                && authorizer.contains("\"ProviderARNs\":[{\"Fn::GetAtt\":[\"" + poolId + "\",\"Arn\"]}]")
                && authorizer.contains("\"RestApiId\":{\"Ref\":\"" + apiId + "\"}"), authorizer);

        // The root's ANY method and the proxy's ANY method both proxy to the function behind the authorizer.
        assertEquals("{proxy+}", only(template, "AWS::ApiGateway::Resource").get("PathPart"));
        final Map<String, Map<String, Object>> methods = resources(template, "AWS::ApiGateway::Method");
        // Exactly two methods are expected, one on the root and one on the proxy resource. Adding
        // a method anywhere in the pattern changes this count.
        assertEquals(2, methods.size());
        methods.values().forEach(method -> {
            final String json = json(method);
            // Each method must use an AWS_PROXY integration to the function's ARN and must name
            // this authorizer. A method left without the authorizer, or one pointing at another
            // target, fails here.
            assertTrue(json.contains("\"HttpMethod\":\"ANY\"") && json.contains("\"Type\":\"AWS_PROXY\"")
                    && json.contains("{\"Fn::GetAtt\":[\"" + functionId + "\",\"Arn\"]}")
                    && json.contains("\"AuthorizationType\":\"COGNITO_USER_POOLS\"")
                    && json.contains("\"AuthorizerId\":{\"Ref\":\"" + authorizerId + "\"}"), json);
        });

        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
        assertEquals(Map.of("Ref", apiId), stack.resolve(pattern.restApi().getRestApiId()));
        assertEquals(Map.of("Ref", poolId), stack.resolve(pattern.userPool().getUserPoolId()));
        assertEquals(Map.of("Ref", clientId), stack.resolve(pattern.userPoolClient().getUserPoolClientId()));
    }
}
