/*
 * Synthesizes the IoT-to-Firehose-to-S3 pattern with a topic rule that already has a Lambda
 * action. It then checks the delivery path from the rule through a Firehose delivery stream into a
 * bucket. Roles are picked out by the service principal in their text, and policies by the Ref to
 * the role they contain. Each role and policy is checked for the permission that its link needs.
 * The test ends by resolving the pattern's getters to the same bucket, stream and rule.
 */
package software.amazon.konstruk.services.iotkinesisfirehoses3;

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
import software.amazon.awscdk.services.iot.CfnTopicRule;
import software.amazon.awscdk.services.iot.CfnTopicRuleProps;

class IotToKinesisFirehoseToS3Test {
    /**
     * A fixed ARN of a function that is not created in the stack. The test only looks for it in
     * the rule's text, to show the user's action is kept.
     */
    private static final String FUNCTION_ARN = "arn:aws:lambda:us-east-1:123456789012:function:other";

    @Test
    void topicRulePutsMessagesThroughFirehoseIntoBucket() {
        final Stack stack = stack();
        final IotToKinesisFirehoseToS3 pattern = IotToKinesisFirehoseToS3.Builder.create(stack, "Pattern")
                .iotTopicRuleProps(CfnTopicRuleProps.builder()
                        .topicRulePayload(CfnTopicRule.TopicRulePayloadProperty.builder()
                                .sql("SELECT * FROM 'telemetry/#'")
                                .actions(List.of(CfnTopicRule.ActionProperty.builder()
                                        .lambda(CfnTopicRule.LambdaActionProperty.builder().functionArn(FUNCTION_ARN).build())
                                        .build()))
                                .build())
                        .build())
                .build();
        final Map<String, Object> template = synth(stack);

        // The stream delivers to the bucket through a role that may put objects into it, once that
        // role's policy exists.
        final String bucketId = onlyId(template, "AWS::S3::Bucket");
        final String streamId = onlyId(template, "AWS::KinesisFirehose::DeliveryStream");
        // The template holds two roles, and each is told apart by the service principal text it
        // contains.
        final String firehoseRole = idOf(template, "AWS::IAM::Role", "firehose.amazonaws.com");
        final String destination = json(only(template, "AWS::KinesisFirehose::DeliveryStream"));
        assertTrue(destination.contains("\"BucketARN\":" + arn(bucketId)), destination);
        assertTrue(destination.contains("\"RoleARN\":" + arn(firehoseRole)), destination);
        // The Firehose policy is the one whose text holds a Ref to the Firehose role.
        final String firehosePolicy = idOf(template, "AWS::IAM::Policy", ref(firehoseRole));
        final String s3Policy = json(resources(template, "AWS::IAM::Policy").get(firehosePolicy));
        assertTrue(s3Policy.contains("s3:PutObject*") && s3Policy.contains(arn(bucketId)), s3Policy);
        final String stream = json(((Map<?, ?>) template.get("Resources")).get(streamId));
        // The stream must list that policy in DependsOn, so CloudFormation creates the policy
        // before it creates the stream.
        assertTrue(stream.contains("\"DependsOn\":[\"" + firehosePolicy + "\""), stream);

        // The rule keeps the user's action and adds one putting into the stream through a role that IoT
        // assumes and that may put records to the stream.
        final String iotRole = idOf(template, "AWS::IAM::Role", "iot.amazonaws.com");
        final String rule = json(only(template, "AWS::IoT::TopicRule"));
        assertTrue(rule.contains("\"Sql\":\"SELECT * FROM 'telemetry/#'\"") && rule.contains(FUNCTION_ARN), rule);
        // The added action names the stream by Ref rather than by ARN, and passes the ARN of the
        // role that IoT assumes.
        assertTrue(rule.contains("{\"Firehose\":{\"DeliveryStreamName\":" + ref(streamId)
                + ",\"RoleArn\":" + arn(iotRole) + "}}"), rule);
        final String iotPolicy = json(resources(template, "AWS::IAM::Policy").get(idOf(template, "AWS::IAM::Policy", ref(iotRole))));
        assertTrue(iotPolicy.contains("firehose:PutRecord") && iotPolicy.contains(arn(streamId)), iotPolicy);

        assertEquals(Map.of("Ref", bucketId), stack.resolve(pattern.bucket().getBucketName()));
        assertEquals(Map.of("Ref", streamId), stack.resolve(pattern.kinesisFirehose().getRef()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::IoT::TopicRule")), stack.resolve(pattern.iotTopicRule().getRef()));
    }

    /**
     * Builds the JSON text of a Ref to a logical ID, in the same form that references take in the
     * rendered resource text.
     */
    private static String ref(final String id) {
        return "{\"Ref\":\"" + id + "\"}";
    }
}
