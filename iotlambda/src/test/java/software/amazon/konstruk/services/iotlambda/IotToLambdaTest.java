/*
 * Builds the IoT-to-Lambda pattern in a fresh stack, synthesizes it and checks the template: the
 * topic rule's actions, the invoke permission for the IoT service, and that the pattern's
 * accessors resolve to the same resources. One test has the pattern deploy a function, and the
 * other hands it an existing one. Expected JSON strings are compared whole to json(...) output, so
 * their key order and punctuation must match it exactly. The expected strings list keys
 * alphabetically, as with Actions before Sql.
 */
package software.amazon.konstruk.services.iotlambda;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import software.amazon.awscdk.services.iot.CfnTopicRule.ActionProperty;
import software.amazon.awscdk.services.iot.CfnTopicRule.LambdaActionProperty;
import software.amazon.awscdk.services.iot.CfnTopicRule.RepublishActionProperty;
import software.amazon.awscdk.services.iot.CfnTopicRule.TopicRulePayloadProperty;
import software.amazon.awscdk.services.iot.CfnTopicRuleProps;
import software.amazon.awscdk.services.lambda.Function;

class IotToLambdaTest {
    /**
     * Wraps a single action in a rule payload with a fixed SQL query. Both tests expect that query
     * back in the synthesized payload.
     */
    static CfnTopicRuleProps ruleProps(final ActionProperty action) {
        return CfnTopicRuleProps.builder().topicRulePayload(TopicRulePayloadProperty.builder()
                .sql("SELECT * FROM 'sensors/+'").actions(List.of(action)).build()).build();
    }

    /**
     * Takes the template's only topic rule as a property map and renders its TopicRulePayload as
     * text for whole-string comparison.
     */
    static String payload(final Map<String, Object> template) {
        return json(only(template, "AWS::IoT::TopicRule").get("TopicRulePayload"));
    }

    /**
     * The given Republish action must survive, and the deployed function's Lambda action must come
     * first in the list.
     */
    @Test
    void ruleInvokesFunction() {
        final Stack stack = stack();
        final IotToLambda pattern = IotToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .iotTopicRuleProps(ruleProps(ActionProperty.builder().republish(RepublishActionProperty.builder()
                        .topic("out").roleArn("arn:aws:iam::123456789012:role/republish").build()).build()))
                .build();
        final Map<String, Object> template = synth(stack);

        final String ruleId = onlyId(template, "AWS::IoT::TopicRule");
        final String functionId = onlyId(template, "AWS::Lambda::Function");
        // The token form of the function's ARN, reused for the rule action and the permission.
        // With a function id of, say, Fn0, it reads {"Fn::GetAtt":["Fn0","Arn"]}.
        final String functionArn = "{\"Fn::GetAtt\":[\"" + functionId + "\",\"Arn\"]}";
        // The function's action joins the one given.
        assertEquals("{\"Actions\":[{\"Lambda\":{\"FunctionArn\":" + functionArn + "}},"
                + "{\"Republish\":{\"RoleArn\":\"arn:aws:iam::123456789012:role/republish\",\"Topic\":\"out\"}}],"
                + "\"Sql\":\"SELECT * FROM 'sensors/+'\"}", payload(template));

        // The permission lets the IoT service invoke the function, limited to calls whose source
        // is this rule's ARN.
        final Map<String, Object> permission = only(template, "AWS::Lambda::Permission");
        assertEquals("iot.amazonaws.com", permission.get("Principal"));
        assertEquals(functionArn, json(permission.get("FunctionName")));
        assertEquals(Map.of("Fn::GetAtt", List.of(ruleId, "Arn")), permission.get("SourceArn"));

        // Both accessors resolve to Refs of the template's only rule and only function, so they
        // expose the very resources checked above.
        assertEquals(Map.of("Ref", ruleId), stack.resolve(pattern.iotTopicRule().getRef()));
        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
    }

    /**
     * With an existing function, the rule gets exactly the one Lambda action the caller wrote,
     * with nothing prepended. The permission is still created for that function.
     */
    @Test
    void existingFunctionLeavesActionsAsGiven() {
        final Stack stack = stack();
        final Function existing = new Function(stack, "Existing", functionProps());
        final IotToLambda pattern = IotToLambda.Builder.create(stack, "Pattern")
                .deployLambda(false)
                .existingLambdaObj(existing)
                .iotTopicRuleProps(ruleProps(ActionProperty.builder().lambda(LambdaActionProperty.builder()
                        .functionArn(existing.getFunctionArn()).build()).build()))
                .build();
        final Map<String, Object> template = synth(stack);

        // Using onlyId on functions also proves the pattern deploys no function of its own.
        final String functionArn = "{\"Fn::GetAtt\":[\"" + onlyId(template, "AWS::Lambda::Function") + "\",\"Arn\"]}";
        assertEquals("{\"Actions\":[{\"Lambda\":{\"FunctionArn\":" + functionArn + "}}],"
                + "\"Sql\":\"SELECT * FROM 'sensors/+'\"}", payload(template));
        assertEquals(functionArn, json(only(template, "AWS::Lambda::Permission").get("FunctionName")));
        assertEquals(stack.resolve(existing.getFunctionArn()), stack.resolve(pattern.lambdaFunction().getFunctionArn()));
    }
}
