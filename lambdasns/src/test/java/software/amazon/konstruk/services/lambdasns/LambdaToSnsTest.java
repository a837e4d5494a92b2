/*
 * Tests that the LambdaToSns pattern synthesizes a topic the function may publish to, with KMS
 * encryption when left at its default and no key when encryption is turned off. Both tests build
 * in their own stack and read the template through the Templates helpers, comparing JSON
 * fragments.
 */
package software.amazon.konstruk.services.lambdasns;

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
import software.amazon.awscdk.services.sns.TopicProps;

class LambdaToSnsTest {
    @Test
    void functionPublishesToEncryptedTopic() {
        final Stack stack = stack();
        final LambdaToSns pattern = LambdaToSns.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .topicProps(TopicProps.builder().displayName("Orders").build())
                .build();
        final Map<String, Object> template = synth(stack);

        final String topicId = onlyId(template, "AWS::SNS::Topic");
        // Built once because the same key ARN fragment must appear on the topic and in the policy;
        // onlyId also requires exactly one key.
        final String keyArn = "{\"Fn::GetAtt\":[\"" + onlyId(template, "AWS::KMS::Key") + "\",\"Arn\"]}";
        final String topic = json(only(template, "AWS::SNS::Topic"));
        // The DisplayName from topicProps is kept while the pattern adds the key.
        assertTrue(topic.contains("\"DisplayName\":\"Orders\"") && topic.contains("\"KmsMasterKeyId\":" + keyArn), topic);

        final String policy = json(only(template, "AWS::IAM::Policy"));
        // The statement is matched whole, so publish must be allowed on exactly the topic's Ref,
        // which for a topic is its ARN.
        assertTrue(policy.contains("{\"Action\":\"sns:Publish\",\"Effect\":\"Allow\",\"Resource\":{\"Ref\":\"" + topicId + "\"}}"),
                policy);
        // Publishing to a topic encrypted with a customer key also needs data-key rights on that
        // key.
        assertTrue(policy.contains("kms:GenerateDataKey*") && policy.contains(keyArn), policy);
        final String function = json(only(template, "AWS::Lambda::Function"));
        // The function receives both the topic ARN, through Ref, and the topic name, through
        // Fn::GetAtt TopicName.
        assertTrue(function.contains("\"SNS_TOPIC_ARN\":{\"Ref\":\"" + topicId + "\"}")
                && function.contains("\"SNS_TOPIC_NAME\":{\"Fn::GetAtt\":[\"" + topicId + "\",\"TopicName\"]}"), function);

        assertEquals(Map.of("Ref", topicId), stack.resolve(pattern.snsTopic().getTopicArn()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::Lambda::Function")),
                stack.resolve(pattern.lambdaFunction().getFunctionName()));
    }

    @Test
    void topicLeftUnencrypted() {
        final Stack stack = stack();
        LambdaToSns.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .enableEncryption(false)
                .build();
        final Map<String, Object> template = synth(stack);

        // Turning encryption off removes both the key reference and the key resource, yet the
        // publish grant stays.
        assertFalse(only(template, "AWS::SNS::Topic").containsKey("KmsMasterKeyId"));
        assertTrue(resources(template, "AWS::KMS::Key").isEmpty());
        assertTrue(json(only(template, "AWS::IAM::Policy")).contains("sns:Publish"));
    }
}
