/*
 * Synthesizes the events-rule-to-Lambda pattern with a five-minute schedule. It checks that the
 * rule targets the function and that the function lets the events service invoke it from that
 * rule. It also checks that the pattern's getters resolve to the same two resources.
 */
package software.amazon.konstruk.services.eventsrulelambda;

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

import software.amazon.awscdk.core.Duration;
import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.events.RuleProps;
import software.amazon.awscdk.services.events.Schedule;

class EventsRuleToLambdaTest {
    @Test
    void ruleInvokesFunction() {
        final Stack stack = stack();
        final EventsRuleToLambda pattern = EventsRuleToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .eventRuleProps(RuleProps.builder().schedule(Schedule.rate(Duration.minutes(5))).build())
                .build();
        final Map<String, Object> template = synth(stack);

        final String ruleId = onlyId(template, "AWS::Events::Rule");
        final String functionId = onlyId(template, "AWS::Lambda::Function");
        final String functionArn = "{\"Fn::GetAtt\":[\"" + functionId + "\",\"Arn\"]}";
        final Map<String, Object> rule = only(template, "AWS::Events::Rule");
        // Duration.minutes(5) passed to Schedule.rate is rendered as the expression "rate(5
        // minutes)".
        assertEquals("rate(5 minutes)", rule.get("ScheduleExpression"));
        assertTrue(json(rule.get("Targets")).contains("\"Arn\":" + functionArn), json(rule));

        final Map<String, Object> permission = only(template, "AWS::Lambda::Permission");
        assertEquals("events.amazonaws.com", permission.get("Principal"));
        assertEquals(functionArn, json(permission.get("FunctionName")));
        // SourceArn limits the permission to this rule's ARN, so the events principal can invoke
        // the function only on behalf of this rule.
        assertEquals(Map.of("Fn::GetAtt", List.of(ruleId, "Arn")), permission.get("SourceArn"));

        // The rule's ARN resolves to Fn::GetAtt on Arn, while the function name resolves to a
        // plain Ref.
        assertEquals(Map.of("Fn::GetAtt", List.of(ruleId, "Arn")), stack.resolve(pattern.eventsRule().getRuleArn()));
        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
    }
}
