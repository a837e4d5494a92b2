/*
 * Tests the Lambda-to-DynamoDB pattern through its synthesized template. A deployed function gets
 * a table keyed on a string id, the table's name in its environment, and a policy with put and get
 * rights on it. An existing function receives the same wiring in place. A missing function source
 * fails at build time with an error naming the property to supply.
 */
package software.amazon.konstruk.services.lambdadynamodb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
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
import software.amazon.awscdk.services.lambda.Function;
import software.amazon.jsii.JsiiError;

class LambdaToDynamoDBTest {
    @Test
    void functionReadsAndWritesTable() {
        final Stack stack = stack();
        final LambdaToDynamoDB pattern = LambdaToDynamoDB.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .build();
        final Map<String, Object> template = synth(stack);

        final String tableId = onlyId(template, "AWS::DynamoDB::Table");
        final Map<String, Object> table = only(template, "AWS::DynamoDB::Table");
        // The default table has a single hash key, id, of string type, and KeySchema and
        // AttributeDefinitions must agree on that name.
        assertEquals("[{\"AttributeName\":\"id\",\"KeyType\":\"HASH\"}]", json(table.get("KeySchema")));
        assertEquals("[{\"AttributeName\":\"id\",\"AttributeType\":\"S\"}]", json(table.get("AttributeDefinitions")));

        final String function = json(only(template, "AWS::Lambda::Function"));
        assertTrue(function.contains("\"DDB_TABLE_NAME\":{\"Ref\":\"" + tableId + "\"}"), function);
        final String policy = json(only(template, "AWS::IAM::Policy"));
        assertTrue(policy.contains("dynamodb:PutItem") && policy.contains("dynamodb:GetItem"), policy);
        // The table is named by its GetAtt ARN inside the policy text.
        assertTrue(policy.contains("{\"Fn::GetAtt\":[\"" + tableId + "\",\"Arn\"]}"), policy);

        assertEquals(Map.of("Ref", tableId), stack.resolve(pattern.dynamoTable().getTableName()));
        // A function's Ref is its name, so getFunctionName must resolve to the Ref of the only
        // function.
        assertEquals(Map.of("Ref", onlyId(template, "AWS::Lambda::Function")),
                stack.resolve(pattern.lambdaFunction().getFunctionName()));
    }

    @Test
    void existingFunctionIsUsed() {
        final Stack stack = stack();
        // Made outside the pattern. With deployLambda false, the pattern must use this object
        // instead of building one.
        final Function existing = new Function(stack, "Existing", functionProps());
        final LambdaToDynamoDB pattern = LambdaToDynamoDB.Builder.create(stack, "Pattern")
                .deployLambda(false)
                .existingLambdaObj(existing)
                .build();
        final Map<String, Object> template = synth(stack);

        // Exactly one function means the pattern built none.
        assertEquals(1, resources(template, "AWS::Lambda::Function").size());
        assertEquals(stack.resolve(existing.getFunctionArn()), stack.resolve(pattern.lambdaFunction().getFunctionArn()));
        // The environment variable lands on the existing function, so the pattern changes that
        // function rather than only reading it.
        assertTrue(json(only(template, "AWS::Lambda::Function")).contains("DDB_TABLE_NAME"));
    }

    @Test
    void theFunctionThatDeployLambdaChoosesMustBeGiven() {
        // Each build fails inside the jsii runtime and surfaces as JsiiError. The message checks
        // make sure the right missing property is named: lambdaFunctionProps when deploying, and
        // existingLambdaObj when not.
        final JsiiError noProps = assertThrows(JsiiError.class, () -> LambdaToDynamoDB.Builder.create(stack(), "Pattern")
                .deployLambda(true)
                .build());
        assertTrue(noProps.getMessage().contains("lambdaFunctionProps"), noProps.getMessage());
        final JsiiError noFunction = assertThrows(JsiiError.class, () -> LambdaToDynamoDB.Builder.create(stack(), "Pattern")
                .deployLambda(false)
                .build());
        assertTrue(noFunction.getMessage().contains("existingLambdaObj"), noFunction.getMessage());
    }
}
