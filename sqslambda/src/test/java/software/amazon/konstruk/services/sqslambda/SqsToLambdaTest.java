/*
 * Tests that the SqsToLambda pattern synthesizes a KMS-encrypted queue with a dead-letter queue,
 * an event source mapping to the function, and a policy to read and decrypt. The second test
 * checks that the dead-letter queue can be turned off. Resources are found through the Templates
 * helpers and checked as JSON fragments.
 */
package software.amazon.konstruk.services.sqslambda;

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
import software.amazon.awscdk.services.kms.KeyProps;
import software.amazon.awscdk.services.sqs.QueueProps;

class SqsToLambdaTest {
    @Test
    void functionConsumesEncryptedQueueWithDeadLetterQueue() {
        final Stack stack = stack();
        final SqsToLambda pattern = SqsToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .encryptionKeyProps(KeyProps.builder().enableKeyRotation(true).build())
                .queueProps(QueueProps.builder().queueName("orders").build())
                .build();
        final Map<String, Object> template = synth(stack);

        // The option set through encryptionKeyProps reaches the one key.
        assertEquals(true, only(template, "AWS::KMS::Key").get("EnableKeyRotation"));
        final String keyArn = "{\"Fn::GetAtt\":[\"" + onlyId(template, "AWS::KMS::Key") + "\",\"Arn\"]}";
        // The main queue's logical id comes from the Ref that its URL token resolves to, since the
        // template holds two queues.
        final Object queueId = ((Map<?, ?>) stack.resolve(pattern.sqsQueue().getQueueUrl())).get("Ref");
        final Map<String, Map<String, Object>> queues = resources(template, "AWS::SQS::Queue");
        // Removing the main queue from the map leaves only the dead-letter queue, whose id is then
        // the first and, as checked next, the sole key.
        final String queue = json(queues.remove(queueId));
        final String deadLetterQueueId = queues.keySet().iterator().next();
        assertEquals(1, queues.size());
        assertTrue(queue.contains("\"QueueName\":\"orders\"") && queue.contains("\"KmsMasterKeyId\":" + keyArn), queue);
        // Messages move to the dead-letter queue after 3 receives; the test sets no count, so 3 is
        // the pattern's own value.
        assertTrue(queue.contains("\"RedrivePolicy\":{\"deadLetterTargetArn\":{\"Fn::GetAtt\":[\"" + deadLetterQueueId
                + "\",\"Arn\"]},\"maxReceiveCount\":3}"), queue);
        // The dead-letter queue uses the same key as the main queue.
        assertTrue(json(queues.get(deadLetterQueueId)).contains("\"KmsMasterKeyId\":" + keyArn));

        final String functionId = onlyId(template, "AWS::Lambda::Function");
        final String queueArn = "{\"Fn::GetAtt\":[\"" + queueId + "\",\"Arn\"]}";
        // Matched whole, so the mapping carries only the function Ref and the queue ARN, with no
        // batch size or other settings.
        assertEquals("{\"FunctionName\":{\"Ref\":\"" + functionId + "\"},\"EventSourceArn\":" + queueArn + "}",
                json(only(template, "AWS::Lambda::EventSourceMapping")));
        final String policy = json(only(template, "AWS::IAM::Policy"));
        // The function may receive from the main queue and decrypt with the key.
        assertTrue(policy.contains("sqs:ReceiveMessage") && policy.contains(queueArn) && policy.contains("kms:Decrypt"), policy);
        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
    }

    @Test
    void noDeadLetterQueue() {
        final Stack stack = stack();
        SqsToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .deployDeadLetterQueue(false)
                .build();
        // With the dead-letter queue off, only fails unless exactly one queue exists, and that
        // queue has no redrive policy.
        assertFalse(only(synth(stack), "AWS::SQS::Queue").containsKey("RedrivePolicy"));
    }
}
