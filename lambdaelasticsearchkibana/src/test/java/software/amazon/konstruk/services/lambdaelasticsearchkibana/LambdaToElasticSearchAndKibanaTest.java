/*
 * Synthesizes the Lambda-to-Elasticsearch-and-Kibana pattern with a domain name and follows the
 * references through the template. A Cognito user pool, client and identity pool guard Kibana, and
 * the domain allows HTTP calls from the authenticated role. Four alarms watch the domain's health,
 * and the function receives the endpoint and an HTTP policy. Some role ids are cut out of rendered
 * JSON with regular expressions rather than looked up by type, so those checks depend on the exact
 * text json produces.
 */
package software.amazon.konstruk.services.lambdaelasticsearchkibana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.amazon.konstruk.tests.Templates.functionProps;
import static software.amazon.konstruk.tests.Templates.json;
import static software.amazon.konstruk.tests.Templates.only;
import static software.amazon.konstruk.tests.Templates.onlyId;
import static software.amazon.konstruk.tests.Templates.resources;
import static software.amazon.konstruk.tests.Templates.stack;
import static software.amazon.konstruk.tests.Templates.synth;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;

class LambdaToElasticSearchAndKibanaTest {
    @Test
    void functionCallsDomainWithKibanaBehindCognito() {
        final Stack stack = stack();
        final LambdaToElasticSearchAndKibana pattern = LambdaToElasticSearchAndKibana.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .domainName("search")
                .build();
        final Map<String, Object> template = synth(stack);

        final String domainId = onlyId(template, "AWS::Elasticsearch::Domain");
        final String userPoolId = onlyId(template, "AWS::Cognito::UserPool");
        final String clientId = onlyId(template, "AWS::Cognito::UserPoolClient");
        final String identityPoolId = onlyId(template, "AWS::Cognito::IdentityPool");
        final String userPoolDomain = json(only(template, "AWS::Cognito::UserPoolDomain"));
        // The user pool domain reuses the name given to the pattern and points at the pool by Ref.
        assertTrue(userPoolDomain.contains("\"Domain\":\"search\",\"UserPoolId\":{\"Ref\":\"" + userPoolId + "\"}"), userPoolDomain);
        final String identityPool = json(only(template, "AWS::Cognito::IdentityPool"));
        assertTrue(identityPool.contains("\"ClientId\":{\"Ref\":\"" + clientId + "\"}"), identityPool);
        final String roles = json(only(template, "AWS::Cognito::IdentityPoolRoleAttachment"));
        // Wrapping the pattern in .* on both sides leaves only the captured group, the logical id
        // of the role attached as authenticated. The quote before authenticated stops a key such
        // as unauthenticated from matching. For text holding
        // "authenticated":{"Fn::GetAtt":["AuthRole","Arn"]}, the result is AuthRole. With no
        // match, the text comes back unchanged and the later lookup finds no role.
        final String authorizedRole = roles.replaceAll(".*\"authenticated\":\\{\"Fn::GetAtt\":\\[\"([^\"]+)\".*", "$1");

        // The domain: named, Kibana through Cognito with the service role, open to the authenticated role.
        final Map<String, Object> domain = only(template, "AWS::Elasticsearch::Domain");
        assertEquals("search", domain.get("DomainName"));
        final String cognito = json(domain.get("CognitoOptions"));
        assertTrue(cognito.contains("\"Enabled\":true,\"IdentityPoolId\":{\"Ref\":\"" + identityPoolId + "\"}"), cognito);
        assertTrue(cognito.contains("\"UserPoolId\":{\"Ref\":\"" + userPoolId + "\"}"), cognito);
        // The same extraction finds the role the domain uses for Cognito, which must trust the
        // Elasticsearch service.
        final String serviceRole = cognito.replaceAll(".*\"RoleArn\":\\{\"Fn::GetAtt\":\\[\"([^\"]+)\".*", "$1");
        assertTrue(json(resources(template, "AWS::IAM::Role").get(serviceRole)).contains("es.amazonaws.com"));
        // The authenticated role's trust condition must require the authenticated amr value.
        assertTrue(json(resources(template, "AWS::IAM::Role").get(authorizedRole)).contains("\"cognito-identity.amazonaws.com:amr\":\"authenticated\""));
        final String access = json(domain.get("AccessPolicies"));
        // The domain's access policy must contain both the HTTP action wildcard and the
        // authenticated role as principal.
        assertTrue(access.contains("\"Action\":\"es:ESHttp*\"") && access.contains("{\"AWS\":{\"Fn::GetAtt\":[\"" + authorizedRole + "\",\"Arn\"]}}"), access);

        // The alarms on the domain's health.
        final Map<String, Map<String, Object>> alarms = resources(template, "AWS::CloudWatch::Alarm");
        // Metric names are sorted before comparison, so the alarms may be synthesized in any
        // order. The expected text is List.toString output.
        assertEquals("[ClusterStatus.red, ClusterStatus.yellow, FreeStorageSpace, JVMMemoryPressure]",
                alarms.values().stream().map(a -> a.get("MetricName")).sorted().collect(Collectors.toList()).toString());
        // Every alarm must carry the DomainName dimension with the given name.
        alarms.values().forEach(a -> assertTrue(json(a).contains("{\"Name\":\"DomainName\",\"Value\":\"search\"}"), json(a)));

        // The function may call the domain, and finds its endpoint in its environment.
        final String function = json(only(template, "AWS::Lambda::Function"));
        assertTrue(function.contains("\"DOMAIN_ENDPOINT\":{\"Fn::GetAtt\":[\"" + domainId + "\",\"DomainEndpoint\"]}"), function);
        final String policy = json(only(template, "AWS::IAM::Policy"));
        assertTrue(policy.contains("{\"Action\":\"es:ESHttp*\",\"Effect\":\"Allow\",\"Resource\":{\"Fn::Join\":[\"\",[{\"Fn::GetAtt\":[\""
                + domainId + "\",\"Arn\"]},\"/*\"]]}}"), policy);

        // List equality is order-sensitive, so the pattern's alarms must come in the same order as
        // the map's keys.
        assertEquals(alarms.keySet().stream().map(id -> Map.of("Ref", id)).collect(Collectors.toList()),
                pattern.cloudwatchAlarms().stream().map(a -> stack.resolve(a.getAlarmName())).collect(Collectors.toList()));
        // The remaining accessors each resolve to a Ref of the template's only resource of its
        // kind.
        assertEquals(Map.of("Ref", domainId), stack.resolve(pattern.elasticsearchDomain().getRef()));
        assertEquals(Map.of("Ref", identityPoolId), stack.resolve(pattern.identityPool().getRef()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::Lambda::Function")),
                stack.resolve(pattern.lambdaFunction().getFunctionName()));
        assertEquals(Map.of("Ref", userPoolId), stack.resolve(pattern.userPool().getUserPoolId()));
        assertEquals(Map.of("Ref", clientId), stack.resolve(pattern.userPoolClient().getUserPoolClientId()));
    }
}
