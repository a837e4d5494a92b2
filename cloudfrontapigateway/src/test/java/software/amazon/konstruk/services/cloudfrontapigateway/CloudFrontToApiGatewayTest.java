/*
 * Puts CloudFront in front of an existing REST API and checks the distribution's origin, the props
 * passed through, and the edge function that adds security headers to origin responses. The test
 * builds the API itself, synthesizes the stack, and compares JSON fragments against the logical
 * ids found in the template.
 */
package software.amazon.konstruk.services.cloudfrontapigateway;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.amazon.konstruk.tests.Templates.json;
import static software.amazon.konstruk.tests.Templates.only;
import static software.amazon.konstruk.tests.Templates.onlyId;
import static software.amazon.konstruk.tests.Templates.stack;
import static software.amazon.konstruk.tests.Templates.synth;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.apigateway.MockIntegration;
import software.amazon.awscdk.services.apigateway.RestApi;

class CloudFrontToApiGatewayTest {
    @Test
    void distributionFrontsTheApiStageWithSecurityHeaders() {
        final Stack stack = stack();
        final RestApi api = new RestApi(stack, "Api");
        // A mock GET gives the API a method, which a CDK RestApi needs in order to validate and
        // deploy.
        api.getRoot().addMethod("GET", new MockIntegration());
        final CloudFrontToApiGateway pattern = CloudFrontToApiGateway.Builder.create(stack, "Pattern")
                .existingApiGatewayObj(api)
                .cloudFrontDistributionProps(Map.of("comment", "API front"))
                .build();
        final Map<String, Object> template = synth(stack);

        final String apiId = onlyId(template, "AWS::ApiGateway::RestApi");
        final String distribution = json(only(template, "AWS::CloudFront::Distribution"));
        // The origin host is assembled at deploy time from the API id, region and URL suffix, so
        // the test matches the Fn::Join rather than a literal host name.
        assertTrue(distribution.contains("\"DomainName\":{\"Fn::Join\":[\"\",[{\"Ref\":\"" + apiId
                + "\"},\".execute-api.\",{\"Ref\":\"AWS::Region\"},\".\",{\"Ref\":\"AWS::URLSuffix\"}]]}"), distribution);
        // OriginPath is a slash followed by the stage's Ref, so CloudFront requests reach the
        // deployed stage.
        assertTrue(distribution.contains("\"OriginPath\":{\"Fn::Join\":[\"\",[\"/\",{\"Ref\":\""
                + onlyId(template, "AWS::ApiGateway::Stage") + "\"}]]}"), distribution);
        assertTrue(distribution.contains("\"Comment\":\"API front\""), distribution);

        // The default behavior runs a version of the edge function on origin responses.
        final String behavior = json(((Map<?, ?>) only(template, "AWS::CloudFront::Distribution")
                .get("DistributionConfig")).get("DefaultCacheBehavior"));
        assertTrue(behavior.contains("\"LambdaFunctionAssociations\":[{\"EventType\":\"origin-response\","
                + "\"LambdaFunctionARN\":{\"Ref\":\"" + onlyId(template, "AWS::Lambda::Version") + "\"}}]"), behavior);
        final String functionId = onlyId(template, "AWS::Lambda::Function");
        assertTrue(json(only(template, "AWS::Lambda::Version")).contains("{\"Ref\":\"" + functionId + "\"}"));
        final String code = json(only(template, "AWS::Lambda::Function").get("Code"));
        // The edge function's inline code must mention each of these five headers; only their
        // presence is checked, not their values.
        for (final String header : List.of("Strict-Transport-Security", "X-Content-Type-Options",
                "X-Frame-Options", "X-XSS-Protection", "Referrer-Policy")) {
            assertTrue(code.contains(header), header + " in " + code);
        }

        // The accessors must resolve to the API passed in and to the template's single
        // distribution.
        assertEquals(Map.of("Ref", apiId), stack.resolve(pattern.restApi().getRestApiId()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::CloudFront::Distribution")),
                stack.resolve(pattern.cloudFrontWebDistribution().getDistributionId()));
    }
}
