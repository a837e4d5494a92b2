/*
 * Synthesizes stacks with the SQS pattern and checks that the REST API sends, receives and deletes
 * messages on a KMS-encrypted queue through a role that API Gateway assumes. The first test
 * enables all three operations and a dead-letter queue with a receive limit. The others show that
 * allow flags pick the methods and policy actions, and that the dead-letter queue can be turned
 * off. Assertions compare JSON substrings against logical ids read from the synthesized map.
 */
package software.amazon.konstruk.services.apigatewaysqs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.amazon.konstruk.tests.Templates.json;
import static software.amazon.konstruk.tests.Templates.only;
import static software.amazon.konstruk.tests.Templates.onlyId;
import static software.amazon.konstruk.tests.Templates.resources;
import static software.amazon.konstruk.tests.Templates.stack;
import static software.amazon.konstruk.tests.Templates.synth;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;

class ApiGatewayToSqsTest {
    /** Each method of the API, by verb, as the JSON of its properties. */
    private static Map<String, String> methods(final Map<String, Object> template) {
        // Keyed by verb alone, so a second method with the same verb would overwrite the first.
        // The TreeMap sorts verbs, giving "[DELETE, GET, POST]" for the full set.
        final Map<String, String> methods = new TreeMap<>();
        resources(template, "AWS::ApiGateway::Method").values().forEach(method ->
                methods.put((String) method.get("HttpMethod"), json(method)));
        return methods;
    }

    @Test
    @SuppressWarnings("unchecked")
    void apiSendsReceivesAndDeletesMessagesOfEncryptedQueue() {
        final Stack stack = stack();
        final ApiGatewayToSqs pattern = ApiGatewayToSqs.Builder.create(stack, "Pattern")
                .allowCreateOperation(true)
                .allowDeleteOperation(true)
                .maxReceiveCount(5)
                .build();
        final Map<String, Object> template = synth(stack);

        final String keyId = onlyId(template, "AWS::KMS::Key");
        final String keyArn = "{\"Fn::GetAtt\":[\"" + keyId + "\",\"Arn\"]}";
        // One key with rotation enabled encrypts both the main queue and the dead-letter queue.
        assertEquals(true, only(template, "AWS::KMS::Key").get("EnableKeyRotation"));
        final Map<String, Map<String, Object>> queues = resources(template, "AWS::SQS::Queue");
        assertEquals(2, queues.size());
        queues.values().forEach(queue -> assertEquals(keyArn, json(queue.get("KmsMasterKeyId"))));
        // The main queue is told apart by having a RedrivePolicy; the other of the two queues is
        // then the dead-letter queue.
        final String queueId = queues.entrySet().stream()
                .filter(queue -> queue.getValue().containsKey("RedrivePolicy")).findFirst().get().getKey();
        final String deadLetterId = queues.keySet().stream().filter(id -> !id.equals(queueId)).findFirst().get();
        // A message received 5 times, the maxReceiveCount given to the builder, moves to the
        // dead-letter queue.
        assertEquals("{\"deadLetterTargetArn\":{\"Fn::GetAtt\":[\"" + deadLetterId + "\",\"Arn\"]},\"maxReceiveCount\":5}",
                json(queues.get(queueId).get("RedrivePolicy")));

        final String apiId = onlyId(template, "AWS::ApiGateway::RestApi");
        final String root = "{\"Fn::GetAtt\":[\"" + apiId + "\",\"RootResourceId\"]}";
        // GET and POST sit on the API root, while DELETE is on the message resource and reads the
        // handle of the message to delete from the receiptHandle parameter.
        assertEquals("message", only(template, "AWS::ApiGateway::Resource").get("PathPart"));
        final String message = "{\"Ref\":\"" + onlyId(template, "AWS::ApiGateway::Resource") + "\"}";
        final Map<String, String> methods = methods(template);
        assertEquals("[DELETE, GET, POST]", methods.keySet().toString());
        assertTrue(methods.get("GET").contains(root) && methods.get("GET").contains("\"Action=ReceiveMessage\""), methods.get("GET"));
        // The default create template URL-encodes the raw body into a SendMessage form; the quotes
        // around $input.body show as \" because they are escaped inside the JSON string.
        assertTrue(methods.get("POST").contains(root)
                && methods.get("POST").contains("Action=SendMessage&MessageBody=$util.urlEncode(\\\"$input.body\\\")"), methods.get("POST"));
        assertTrue(methods.get("DELETE").contains(message) && methods.get("DELETE").contains(
                "Action=DeleteMessage&ReceiptHandle=$util.urlEncode($input.params('receiptHandle'))"), methods.get("DELETE"));

        final Map<String, Object> policy = only(template, "AWS::IAM::Policy");
        final String roleId = ((List<Map<String, String>>) policy.get("Roles")).get(0).get("Ref");
        assertTrue(json(resources(template, "AWS::IAM::Role").get(roleId)).contains("apigateway.amazonaws.com"));
        // Every integration targets the main queue's path under the stack's account, runs with the
        // policy's role, and maps any 5xx status to 500.
        methods.values().forEach(method -> assertTrue(method.contains(":sqs:path/\",{\"Ref\":\"AWS::AccountId\"},\"/\","
                + "{\"Fn::GetAtt\":[\"" + queueId + "\",\"QueueName\"]}")
                && method.contains("\"Credentials\":{\"Fn::GetAtt\":[\"" + roleId + "\",\"Arn\"]}")
                && method.contains("{\"SelectionPattern\":\"5\\\\d{2}\",\"StatusCode\":\"500\"}"), method));
        final String statements = json(policy.get("PolicyDocument"));
        // Each part is checked on its own, so order does not matter. The policy must grant the
        // three queue actions, allow data keys from the KMS key that encrypts the queue, and name
        // the queue's ARN.
        List.of("sqs:ReceiveMessage", "sqs:SendMessage", "sqs:DeleteMessage", "kms:GenerateDataKey*", keyArn,
                "{\"Fn::GetAtt\":[\"" + queueId + "\",\"Arn\"]}").forEach(part -> assertTrue(statements.contains(part), part));

        assertEquals(Map.of("Ref", apiId), stack.resolve(pattern.api().getRestApiId()));
        // The queue accessor resolves to queueId, so it returns the main queue rather than the
        // dead-letter queue.
        assertEquals(Map.of("Fn::GetAtt", List.of(queueId, "QueueName")), stack.resolve(pattern.sqsQueue().getQueueName()));
    }

    @Test
    void allowFlagsTurnMethodsOnAndOff() {
        final Stack readOnly = stack();
        ApiGatewayToSqs.Builder.create(readOnly, "Pattern").build();
        final Map<String, Object> readTemplate = synth(readOnly);
        assertEquals("[GET]", methods(readTemplate).keySet().toString());
        final String readPolicy = json(only(readTemplate, "AWS::IAM::Policy"));
        // With defaults only read is on, so the policy must not grant send or delete.
        assertFalse(readPolicy.contains("sqs:SendMessage") || readPolicy.contains("sqs:DeleteMessage"), readPolicy);

        final Stack createOnly = stack();
        ApiGatewayToSqs.Builder.create(createOnly, "Pattern")
                .allowReadOperation(false).allowCreateOperation(true).createRequestTemplate("Action=SendMessage&MessageBody=hi")
                .build();
        final Map<String, String> createMethods = methods(synth(createOnly));
        assertEquals("[POST]", createMethods.keySet().toString());
        assertTrue(createMethods.get("POST").contains("\"application/json\":\"Action=SendMessage&MessageBody=hi\""));
    }

    @Test
    void noDeadLetterQueue() {
        final Stack stack = stack();
        ApiGatewayToSqs.Builder.create(stack, "Pattern").deployDeadLetterQueue(false).build();
        // With deployDeadLetterQueue false the template holds one queue, and it has no
        // RedrivePolicy.
        assertFalse(only(synth(stack), "AWS::SQS::Queue").containsKey("RedrivePolicy"));
    }
}
