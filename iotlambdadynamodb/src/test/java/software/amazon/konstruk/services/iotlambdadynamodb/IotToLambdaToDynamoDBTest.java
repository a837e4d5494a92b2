/*
 * Builds the IoT-to-Lambda-to-DynamoDB pattern with a deployed function and an empty action list,
 * then checks the synthesized template from both ends. The rule must invoke the function under an
 * IoT-scoped permission, and the function must get the table's name and read-write access to it.
 * The final asserts tie the pattern's accessors to the rule, function and table found in the
 * template.
 */
package software.amazon.konstruk.services.iotlambdadynamodb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.amazon.konstruk.tests.Templates.functionProps;
import static software.amazon.konstruk.tests.Templates.json;
import static software.amazon.konstruk.tests.Templates.only;
import static software.amazon.konstruk.tests.Templates.onlyId;
import static software.amazon.konstruk.tests.Templates.stack;
import static software.amazon.konstruk.tests.Templates.synth;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.iot.CfnTopicRule.TopicRulePayloadProperty;
import software.amazon.awscdk.services.iot.CfnTopicRuleProps;

class IotToLambdaToDynamoDBTest {
    @Test
    void ruleInvokesFunctionThatUsesTable() {
        final Stack stack = stack();
        // Passing no actions shows that the pattern supplies the rule's only action itself.
        final IotToLambdaToDynamoDB pattern = IotToLambdaToDynamoDB.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .iotTopicRuleProps(CfnTopicRuleProps.builder().topicRulePayload(TopicRulePayloadProperty.builder()
                        .sql("SELECT * FROM 'sensors/+'").actions(List.of()).build()).build())
                .build();
        final Map<String, Object> template = synth(stack);

        final String ruleId = onlyId(template, "AWS::IoT::TopicRule");
        final String tableId = onlyId(template, "AWS::DynamoDB::Table");
        final String functionId = onlyId(template, "AWS::Lambda::Function");
        final String functionArn = "{\"Fn::GetAtt\":[\"" + functionId + "\",\"Arn\"]}";
        // Only Actions is compared here, so the payload's other fields may change without breaking
        // this check.
        assertEquals("[{\"Lambda\":{\"FunctionArn\":" + functionArn + "}}]",
                json(((Map<?, ?>) only(template, "AWS::IoT::TopicRule").get("TopicRulePayload")).get("Actions")));
        final Map<String, Object> permission = only(template, "AWS::Lambda::Permission");
        assertEquals("iot.amazonaws.com", permission.get("Principal"));
        assertEquals(Map.of("Fn::GetAtt", List.of(ruleId, "Arn")), permission.get("SourceArn"));

        final String function = json(only(template, "AWS::Lambda::Function"));
        // The contains checks leave room for other variables and statements. The table is
        // referenced by Ref, so the name is resolved when the stack deploys.
        assertTrue(function.contains("\"DDB_TABLE_NAME\":{\"Ref\":\"" + tableId + "\"}"), function);
        final String policy = json(only(template, "AWS::IAM::Policy"));
        // Both actions must be present, and the policy's resource must be the table's GetAtt ARN.
        assertTrue(policy.contains("dynamodb:PutItem") && policy.contains("dynamodb:GetItem"), policy);
        assertTrue(policy.contains("{\"Fn::GetAtt\":[\"" + tableId + "\",\"Arn\"]}"), policy);

        assertEquals(Map.of("Ref", ruleId), stack.resolve(pattern.iotTopicRule().getRef()));
        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
        assertEquals(Map.of("Ref", tableId), stack.resolve(pattern.dynamoTable().getTableName()));
    }
}
