/*
 * Tests the DynamoDB-stream-to-Lambda-to-Elasticsearch-and-Kibana pattern by synthesizing stacks
 * and checking the resulting template. A shared builder fixes a deployed function and a domain
 * name, and each test adds what it needs on top. The first test checks the default wiring from the
 * table stream through the function into the domain, with Cognito login and four alarms. The
 * second checks overrides of the domain cluster and of the stream event source. The third checks
 * which Java classes appear when the construct tree is walked.
 */
package software.amazon.konstruk.services.dynamodbstreamlambdaelasticsearchkibana;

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

import software.amazon.awscdk.core.IConstruct;
import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.elasticsearch.CfnDomain;
import software.amazon.awscdk.services.elasticsearch.CfnDomainProps;
import software.amazon.awscdk.services.lambda.StartingPosition;
import software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps;
import software.amazon.konstruk.services.lambdaelasticsearchkibana.LambdaToElasticSearchAndKibana;

class DynamoDBStreamToLambdaToElasticSearchAndKibanaTest {
    /**
     * Every test starts from this builder, so each stack has the deployed function and the domain
     * name "search". The override test relies on that name still being set next to its own domain
     * props.
     */
    private static DynamoDBStreamToLambdaToElasticSearchAndKibana.Builder builder(final Stack stack) {
        return DynamoDBStreamToLambdaToElasticSearchAndKibana.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .domainName("search");
    }

    @Test
    void tableChangesFlowThroughFunctionIntoDomain() {
        final Stack stack = stack();
        final DynamoDBStreamToLambdaToElasticSearchAndKibana pattern = builder(stack).build();
        final Map<String, Object> template = synth(stack);

        final String tableId = onlyId(template, "AWS::DynamoDB::Table");
        final String functionId = onlyId(template, "AWS::Lambda::Function");
        final String domainId = onlyId(template, "AWS::Elasticsearch::Domain");
        final String table = json(only(template, "AWS::DynamoDB::Table"));
        // With no table props passed, the table is expected to have a string partition key named
        // id and a stream carrying both new and old images.
        assertTrue(table.contains("\"KeySchema\":[{\"AttributeName\":\"id\",\"KeyType\":\"HASH\"}]"), table);
        assertTrue(table.contains("\"AttributeDefinitions\":[{\"AttributeName\":\"id\",\"AttributeType\":\"S\"}]"), table);
        assertTrue(table.contains("\"StreamSpecification\":{\"StreamViewType\":\"NEW_AND_OLD_IMAGES\"}"), table);

        // The function consumes the table's stream...
        final String mapping = json(only(template, "AWS::Lambda::EventSourceMapping"));
        assertTrue(mapping.contains("\"FunctionName\":{\"Ref\":\"" + functionId + "\"}"), mapping);
        assertTrue(mapping.contains("\"EventSourceArn\":{\"Fn::GetAtt\":[\"" + tableId + "\",\"StreamArn\"]}"), mapping);
        // TRIM_HORIZON is the starting position when no event source props are passed; the
        // override test expects LATEST instead.
        assertTrue(mapping.contains("\"StartingPosition\":\"TRIM_HORIZON\""), mapping);
        // ...and may call the domain, whose endpoint it is given.
        final String policy = json(only(template, "AWS::IAM::Policy"));
        assertTrue(policy.contains("dynamodb:GetRecords") && policy.contains("{\"Fn::GetAtt\":[\"" + tableId + "\",\"StreamArn\"]}"), policy);
        assertTrue(policy.contains("\"Action\":\"es:ESHttp*\",\"Effect\":\"Allow\",\"Resource\":{\"Fn::Join\":[\"\",[{\"Fn::GetAtt\":[\""
                + domainId + "\",\"Arn\"]},\"/*\"]]}"), policy);
        final String function = json(only(template, "AWS::Lambda::Function"));
        // The function receives the domain's address through the DOMAIN_ENDPOINT environment
        // variable, which is read from the domain's DomainEndpoint attribute.
        assertTrue(function.contains("\"DOMAIN_ENDPOINT\":{\"Fn::GetAtt\":[\"" + domainId + "\",\"DomainEndpoint\"]}"), function);
        final String cognito = json(only(template, "AWS::Elasticsearch::Domain").get("CognitoOptions"));
        assertTrue(cognito.contains("\"UserPoolId\":{\"Ref\":\"" + onlyId(template, "AWS::Cognito::UserPool") + "\"}"), cognito);

        final Map<String, Map<String, Object>> alarms = resources(template, "AWS::CloudWatch::Alarm");
        // Four alarms are expected. The next check compares the template's alarm IDs, in the order
        // the map returns them, with the pattern's alarm list in its own order, so both must list
        // the alarms alike.
        assertEquals(4, alarms.size());
        assertEquals(alarms.keySet().stream().map(id -> Map.of("Ref", id)).collect(Collectors.toList()),
                pattern.cloudwatchAlarms().stream().map(a -> stack.resolve(a.getAlarmName())).collect(Collectors.toList()));
        assertEquals(Map.of("Ref", tableId), stack.resolve(pattern.dynamoTable().getTableName()));
        assertEquals(Map.of("Ref", domainId), stack.resolve(pattern.elasticsearchDomain().getRef()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::Cognito::IdentityPool")), stack.resolve(pattern.identityPool().getRef()));
        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::Cognito::UserPool")), stack.resolve(pattern.userPool().getUserPoolId()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::Cognito::UserPoolClient")),
                stack.resolve(pattern.userPoolClient().getUserPoolClientId()));
    }

    @Test
    void domainAndEventSourcePropsOverrideDefaults() {
        final Stack stack = stack();
        builder(stack)
                .esDomainProps(CfnDomainProps.builder()
                        .elasticsearchClusterConfig(CfnDomain.ElasticsearchClusterConfigProperty.builder()
                                .instanceType("t3.small.elasticsearch").instanceCount(1).build())
                        .build())
                .dynamoEventSourceProps(DynamoEventSourceProps.builder()
                        .startingPosition(StartingPosition.LATEST).batchSize(7).build())
                .build();
        final Map<String, Object> template = synth(stack);

        final Map<String, Object> domain = only(template, "AWS::Elasticsearch::Domain");
        // The whole cluster config must equal these two passed fields, so no default cluster
        // setting may be merged in beside them.
        assertEquals("{\"InstanceCount\":1,\"InstanceType\":\"t3.small.elasticsearch\"}", json(domain.get("ElasticsearchClusterConfig")));
        assertEquals("search", domain.get("DomainName"));
        final String mapping = json(only(template, "AWS::Lambda::EventSourceMapping"));
        // Both passed event source settings must reach the mapping: LATEST replaces the default
        // starting position, and the batch size of 7 appears as given.
        assertTrue(mapping.contains("\"StartingPosition\":\"LATEST\"") && mapping.contains("\"BatchSize\":7"), mapping);
    }

    @Test
    void javaCanWalkTheConstructsBuiltInside() {
        final Stack stack = stack();
        builder(stack).build();
        // Node paths are unique within a construct tree, so collecting by path gives one class per
        // construct and toMap meets no duplicate keys.
        final Map<String, Class<?>> classes = stack.getNode().findAll().stream()
                .collect(Collectors.toMap(c -> c.getNode().getPath(), IConstruct::getClass));

        assertEquals(LambdaToElasticSearchAndKibana.class, classes.get("Test/Pattern/LambdaToElasticSearch"));
        // The stream-to-Lambda construct built inside has no Java class of its own, so it comes
        // back as the base Construct class. The Elasticsearch part comes back as its own pattern
        // class.
        assertEquals(software.amazon.awscdk.core.Construct.class, classes.get("Test/Pattern/DynamoDBStreamToLambda"));
    }
}
