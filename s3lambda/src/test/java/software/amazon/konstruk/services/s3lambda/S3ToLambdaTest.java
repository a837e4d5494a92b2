/*
 * Tests that the S3ToLambda pattern synthesizes a bucket whose object-created events invoke the
 * pattern's function, through a bucket-notifications resource and a permission that lets S3 invoke
 * the function from that bucket only. The function ARN is resolved from the pattern's accessor and
 * compared as a JSON fragment against both resources.
 */
package software.amazon.konstruk.services.s3lambda;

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

class S3ToLambdaTest {
    @Test
    void objectCreatedEventsInvokeFunction() {
        final Stack stack = stack();
        final S3ToLambda pattern = S3ToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .build();
        final Map<String, Object> template = synth(stack);

        final String bucketId = onlyId(template, "AWS::S3::Bucket");
        assertEquals(Map.of("Ref", bucketId), stack.resolve(pattern.s3Bucket().getBucketName()));
        // The function that the accessor answers is the pattern's own, and the one the bucket notifies.
        final String functionArn = json(stack.resolve(pattern.lambdaFunction().getFunctionArn()));
        // Looked up by id rather than with only, so the check still works when the template holds
        // other functions; the inline handler text shows it is the function built from
        // functionProps.
        final Object functionId = ((Map<?, ?>) stack.resolve(pattern.lambdaFunction().getFunctionName())).get("Ref");
        assertTrue(json(resources(template, "AWS::Lambda::Function").get(functionId)).contains("async () => null"));

        final Map<String, Object> notifications = only(template, "Custom::S3BucketNotifications");
        assertEquals(Map.of("Ref", bucketId), notifications.get("BucketName"));
        // Matched whole: a single configuration, for every kind of object-created event, pointing
        // at the pattern's function.
        assertEquals("{\"LambdaFunctionConfigurations\":[{\"Events\":[\"s3:ObjectCreated:*\"],\"LambdaFunctionArn\":"
                + functionArn + "}]}", json(notifications.get("NotificationConfiguration")));
        final String permission = json(only(template, "AWS::Lambda::Permission"));
        // The permission names the same function, the S3 service principal, and this bucket's ARN
        // as SourceArn.
        assertTrue(permission.contains("\"FunctionName\":" + functionArn) && permission.contains("\"Principal\":\"s3.amazonaws.com\"")
                && permission.contains("\"SourceArn\":{\"Fn::GetAtt\":[\"" + bucketId + "\",\"Arn\"]}"), permission);
    }
}
