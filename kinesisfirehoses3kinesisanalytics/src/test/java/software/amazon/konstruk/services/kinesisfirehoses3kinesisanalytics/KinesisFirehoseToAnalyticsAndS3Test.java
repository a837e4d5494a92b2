/*
 * Synthesizes the Firehose-to-S3-and-Kinesis-Analytics pattern twice and reads the template back.
 * The first run uses all defaults plus an application name, and the second uses an existing bucket
 * and a named delivery stream. The checks follow data from the delivery stream into the bucket.
 * They also follow it from the stream into the analytics application, through its role, policy and
 * dependency order. Finally, each accessor is matched to the resource found.
 */
package software.amazon.konstruk.services.kinesisfirehoses3kinesisanalytics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.amazon.konstruk.tests.Templates.arn;
import static software.amazon.konstruk.tests.Templates.idOf;
import static software.amazon.konstruk.tests.Templates.json;
import static software.amazon.konstruk.tests.Templates.only;
import static software.amazon.konstruk.tests.Templates.onlyId;
import static software.amazon.konstruk.tests.Templates.resources;
import static software.amazon.konstruk.tests.Templates.stack;
import static software.amazon.konstruk.tests.Templates.synth;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.kinesisfirehose.CfnDeliveryStreamProps;
import software.amazon.awscdk.services.s3.Bucket;

class KinesisFirehoseToAnalyticsAndS3Test {
    @Test
    void analyticsReadsTheStreamThatFillsTheBucket() {
        final Stack stack = stack();
        final KinesisFirehoseToAnalyticsAndS3 pattern = KinesisFirehoseToAnalyticsAndS3.Builder.create(stack, "Pattern")
                .kinesisAnalyticsProps(Map.of("applicationName", "Analytics"))
                .build();
        final Map<String, Object> template = synth(stack);

        final String bucketId = onlyId(template, "AWS::S3::Bucket");
        final String streamId = onlyId(template, "AWS::KinesisFirehose::DeliveryStream");
        final String destination = json(only(template, "AWS::KinesisFirehose::DeliveryStream"));
        // The destination bucket is found as text in the rendered stream, which tolerates the
        // other destination settings around it.
        assertTrue(destination.contains("\"BucketARN\":" + arn(bucketId)), destination);

        // The application's one input reads the stream through a role that may read it, once that
        // role's policy exists; the user's name joins the defaults.
        final String appId = onlyId(template, "AWS::KinesisAnalytics::Application");
        final Map<String, Object> app = only(template, "AWS::KinesisAnalytics::Application");
        assertEquals("Analytics", app.get("ApplicationName"));
        // The role is picked out by the text kinesisanalytics.amazonaws.com, which separates it
        // from the other roles in the stack.
        final String role = idOf(template, "AWS::IAM::Role", "kinesisanalytics.amazonaws.com");
        final String inputs = json(app.get("Inputs"));
        assertTrue(inputs.contains("\"KinesisFirehoseInput\":{\"ResourceARN\":" + arn(streamId)
                + ",\"RoleARN\":" + arn(role) + "}"), inputs);
        // The record format and the in-application stream prefix are the pattern's defaults.
        assertTrue(inputs.contains("\"RecordFormatType\":\"JSON\"") && inputs.contains("\"NamePrefix\":\"SOURCE_SQL_STREAM\""), inputs);
        // The policy is the one whose text refers to the role by Ref, that is, the one attached to
        // that role.
        final String policyId = idOf(template, "AWS::IAM::Policy", "{\"Ref\":\"" + role + "\"}");
        final String policy = json(resources(template, "AWS::IAM::Policy").get(policyId));
        assertTrue(policy.contains("firehose:DescribeDeliveryStream") && policy.contains(arn(streamId)), policy);
        final String application = json(((Map<?, ?>) template.get("Resources")).get(appId));
        // Matching the opening bracket requires the policy id to be the first entry in DependsOn.
        // This means the application is created only after its role's policy exists.
        assertTrue(application.contains("\"DependsOn\":[\"" + policyId + "\""), application);

        // Each accessor resolves to a Ref of the template's only resource of its kind.
        assertEquals(Map.of("Ref", bucketId), stack.resolve(pattern.bucket().getBucketName()));
        assertEquals(Map.of("Ref", streamId), stack.resolve(pattern.kinesisFirehose().getRef()));
        assertEquals(Map.of("Ref", appId), stack.resolve(pattern.kinesisAnalytics().getRef()));
    }

    @Test
    void streamDeliversToExistingBucketWithTheUsersProps() {
        final Stack stack = stack();
        // Created directly in the stack rather than in the pattern, so the template's only bucket
        // must be this one.
        final Bucket existing = new Bucket(stack, "Existing");
        final KinesisFirehoseToAnalyticsAndS3 pattern = KinesisFirehoseToAnalyticsAndS3.Builder.create(stack, "Pattern")
                .existingBucketObj(existing)
                .kinesisFirehoseProps(CfnDeliveryStreamProps.builder().deliveryStreamName("Custom").build())
                .build();
        final Map<String, Object> template = synth(stack);

        // The existing bucket is the only one and the stream delivers to it; the user's name joins
        // the default destination.
        final String bucketId = onlyId(template, "AWS::S3::Bucket");
        // Resolving the existing bucket's ARN to the GetAtt of the only bucket id ties that id to
        // the existing object.
        assertEquals(stack.resolve(existing.getBucketArn()), Map.of("Fn::GetAtt", List.of(bucketId, "Arn")));
        assertEquals(stack.resolve(existing.getBucketArn()), stack.resolve(pattern.bucket().getBucketArn()));
        final Map<String, Object> stream = only(template, "AWS::KinesisFirehose::DeliveryStream");
        // The custom name is set on the stream while the default S3 destination stays in place.
        assertEquals("Custom", stream.get("DeliveryStreamName"));
        assertTrue(json(stream).contains("\"BucketARN\":" + arn(bucketId)), json(stream));
    }
}
