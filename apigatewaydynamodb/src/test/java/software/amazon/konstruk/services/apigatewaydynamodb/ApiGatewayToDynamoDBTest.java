/*
 * Synthesizes stacks that hold the DynamoDB pattern and checks the CloudFormation template they
 * produce: a table keyed on id, a REST API whose methods call table actions through a role that
 * API Gateway assumes, and an IAM policy granting only the enabled actions. Each test builds a
 * fresh stack, synthesizes it to a map, then looks up resources by type and compares JSON
 * fragments as substrings. The allow flags decide which methods and actions appear. Enabling
 * create or update without its request template fails inside build.
 */
package software.amazon.konstruk.services.apigatewaydynamodb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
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
import software.amazon.jsii.JsiiError;

class ApiGatewayToDynamoDBTest {
    /** Each method of the API as "VERB resource" to the JSON of its properties. */
    private static Map<String, String> methods(final Map<String, Object> template) {
        // A TreeMap sorts the keys by verb first, so verbs lists them in a stable order, e.g.
        // DELETE, GET, POST, PUT, whatever the template's resource order.
        final Map<String, String> methods = new TreeMap<>();
        // Two methods with the same verb on the same resource would share a key and the later
        // would replace the earlier, so the size check below counts distinct verb and resource
        // pairs.
        resources(template, "AWS::ApiGateway::Method").values().forEach(method -> methods.put(
                method.get("HttpMethod") + " " + json(method.get("ResourceId")), json(method)));
        return methods;
    }

    private static String verbs(final Map<String, Object> template) {
        // Keeps only the text before the first space, which is the verb. A read-only stack with
        // just GET on {id} yields "[GET]".
        return methods(template).keySet().stream().map(method -> method.split(" ")[0]).toList().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    void apiRunsTableActionsWithItsRole() {
        final Stack stack = stack();
        final ApiGatewayToDynamoDB pattern = ApiGatewayToDynamoDB.Builder.create(stack, "Pattern")
                .allowCreateOperation(true).createRequestTemplate("CREATE")
                .allowUpdateOperation(true).updateRequestTemplate("UPDATE")
                .allowDeleteOperation(true)
                .build();
        final Map<String, Object> template = synth(stack);

        // The table's logical id is reused below to match the Ref and Fn::GetAtt tokens inside
        // methods and policy.
        final String tableId = onlyId(template, "AWS::DynamoDB::Table");
        assertEquals("[{\"AttributeName\":\"id\",\"KeyType\":\"HASH\"}]",
                json(only(template, "AWS::DynamoDB::Table").get("KeySchema")));
        final String apiId = onlyId(template, "AWS::ApiGateway::RestApi");
        final String itemId = onlyId(template, "AWS::ApiGateway::Resource");
        // The single child resource is the {id} path parameter: GET, PUT and DELETE hang off it,
        // while POST sits on the API root.
        assertEquals("{id}", only(template, "AWS::ApiGateway::Resource").get("PathPart"));

        // Both ids are written the way a method's ResourceId serializes, so they match the keys
        // built by methods.
        final String item = "{\"Ref\":\"" + itemId + "\"}";
        final String root = "{\"Fn::GetAtt\":[\"" + apiId + "\",\"RootResourceId\"]}";
        final Map<String, String> methods = methods(template);
        // Four methods means read is on without being set, alongside the three flags set here; the
        // next test confirms read is the default.
        assertEquals(4, methods.size(), methods.keySet().toString());
        final String get = methods.get("GET " + item);
        // GET must run Query on this table and read the key from the id path parameter.
        assertTrue(get.contains(":dynamodb:action/Query") && get.contains("{\"Ref\":\"" + tableId + "\"}")
                && get.contains("$input.params('id')"), get);
        assertTrue(methods.get("POST " + root).contains(":dynamodb:action/PutItem\"")
                && methods.get("POST " + root).contains("\"application/json\":\"CREATE\""), methods.toString());
        assertTrue(methods.get("PUT " + item).contains(":dynamodb:action/UpdateItem\"")
                && methods.get("PUT " + item).contains("\"application/json\":\"UPDATE\""), methods.toString());
        final String delete = methods.get("DELETE " + item);
        assertTrue(delete.contains(":dynamodb:action/DeleteItem\"") && delete.contains("$input.params('id')"), delete);

        final Map<String, Object> policy = only(template, "AWS::IAM::Policy");
        final String roleId = ((List<Map<String, String>>) policy.get("Roles")).get(0).get("Ref");
        assertTrue(json(resources(template, "AWS::IAM::Role").get(roleId)).contains("apigateway.amazonaws.com"));
        // Every method uses an AWS integration, runs with the policy's role as credentials, and
        // maps any 5xx backend status to 500. The pattern is escaped twice: once for JSON, once
        // for Java.
        methods.values().forEach(method -> assertTrue(method.contains(
                "\"Credentials\":{\"Fn::GetAtt\":[\"" + roleId + "\",\"Arn\"]}") && method.contains("\"Type\":\"AWS\"")
                && method.contains("{\"SelectionPattern\":\"5\\\\d{2}\",\"StatusCode\":\"500\"}"), method));
        final String statements = json(policy.get("PolicyDocument"));
        // Matched as one JSON array, so all four actions must sit in one statement in this order,
        // scoped to the table's ARN.
        assertTrue(statements.contains("[\"dynamodb:Query\",\"dynamodb:PutItem\",\"dynamodb:UpdateItem\",\"dynamodb:DeleteItem\"]")
                && statements.contains("{\"Fn::GetAtt\":[\"" + tableId + "\",\"Arn\"]}"), statements);

        // Resolving the accessors against the stack shows they point at the same table and API
        // found in the template.
        assertEquals(Map.of("Ref", tableId), stack.resolve(pattern.dynamoTable().getTableName()));
        assertEquals(Map.of("Ref", apiId), stack.resolve(pattern.restApi().getRestApiId()));
    }

    @Test
    void allowFlagsTurnMethodsOnAndOff() {
        final Stack readOnly = stack();
        // With no flags only read is enabled, so there is one GET method and the policy's Action
        // is a single string rather than an array.
        ApiGatewayToDynamoDB.Builder.create(readOnly, "Pattern").build();
        final Map<String, Object> readTemplate = synth(readOnly);
        assertEquals("[GET]", verbs(readTemplate));
        assertTrue(json(only(readTemplate, "AWS::IAM::Policy")).contains("\"Action\":\"dynamodb:Query\""));

        final Stack deleteOnly = stack();
        // Turning read off and delete on leaves DELETE as the only method and DeleteItem as the
        // only action.
        ApiGatewayToDynamoDB.Builder.create(deleteOnly, "Pattern")
                .allowReadOperation(false).allowDeleteOperation(true).build();
        final Map<String, Object> deleteTemplate = synth(deleteOnly);
        assertEquals("[DELETE]", verbs(deleteTemplate));
        assertTrue(json(only(deleteTemplate, "AWS::IAM::Policy")).contains("\"Action\":\"dynamodb:DeleteItem\""));
    }

    @Test
    void createAndUpdateNeedTheirTemplates() {
        // The check happens during build and surfaces as a JsiiError whose message names the
        // missing property. The second case does the same for update.
        final JsiiError create = assertThrows(JsiiError.class, () -> ApiGatewayToDynamoDB.Builder.create(stack(), "Pattern")
                .allowCreateOperation(true).build());
        assertTrue(create.getMessage().contains("createRequestTemplate"), create.getMessage());
        final JsiiError update = assertThrows(JsiiError.class, () -> ApiGatewayToDynamoDB.Builder.create(stack(), "Pattern")
                .allowUpdateOperation(true).build());
        assertTrue(update.getMessage().contains("updateRequestTemplate"), update.getMessage());
    }
}
