/*
 * Checks the Kinesis-Streams-to-Lambda pattern by synthesizing it and inspecting the template. The
 * first test covers the defaults. A rotating KMS key encrypts the stream, and an event source
 * mapping feeds the stream to the deployed function from TRIM_HORIZON. The function's policy may
 * read the stream and decrypt with the key. The second test shows that the caller's stream and
 * event source props replace the matching defaults without dropping encryption.
 */
package software.amazon.konstruk.services.kinesisstreamslambda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.amazon.konstruk.tests.Templates.functionProps;
import static software.amazon.konstruk.tests.Templates.json;
import static software.amazon.konstruk.tests.Templates.only;
import static software.amazon.konstruk.tests.Templates.onlyId;
import static software.amazon.konstruk.tests.Templates.stack;
import static software.amazon.konstruk.tests.Templates.synth;

import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.kinesis.StreamProps;
import software.amazon.awscdk.services.lambda.EventSourceMappingOptions;
import software.amazon.awscdk.services.lambda.StartingPosition;

class KinesisStreamsToLambdaTest {
    @Test
    void functionReadsEncryptedStream() {
        final Stack stack = stack();
        final KinesisStreamsToLambda pattern = KinesisStreamsToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .build();
        final Map<String, Object> template = synth(stack);

        // The key's ARN token, reused to check both the stream's encryption and the decrypt grant.
        final String keyArn = "{\"Fn::GetAtt\":[\"" + onlyId(template, "AWS::KMS::Key") + "\",\"Arn\"]}";
        final String streamId = onlyId(template, "AWS::Kinesis::Stream");
        final String streamArn = "{\"Fn::GetAtt\":[\"" + streamId + "\",\"Arn\"]}";
        final String functionId = onlyId(template, "AWS::Lambda::Function");
        assertEquals(true, only(template, "AWS::KMS::Key").get("EnableKeyRotation"));
        assertEquals("{\"EncryptionType\":\"KMS\",\"KeyId\":" + keyArn + "}",
                json(only(template, "AWS::Kinesis::Stream").get("StreamEncryption")));

        // FunctionName is a Ref to the function, while EventSourceArn is the stream's GetAtt ARN.
        final Map<String, Object> mapping = only(template, "AWS::Lambda::EventSourceMapping");
        assertEquals(Map.of("Ref", functionId), mapping.get("FunctionName"));
        assertEquals(streamArn, json(mapping.get("EventSourceArn")));
        assertEquals("TRIM_HORIZON", mapping.get("StartingPosition"));

        final String policy = json(only(template, "AWS::IAM::Policy"));
        // The quotes inside the searched text stop a longer action name that merely starts with
        // these from matching.
        assertTrue(policy.contains("\"kinesis:GetRecords\"") && policy.contains("\"kinesis:DescribeStream\""), policy);
        assertTrue(policy.contains("\"Resource\":" + streamArn), policy);
        // The whole statement is matched, so kms:Decrypt must be the statement's single action and
        // be scoped to this key.
        assertTrue(policy.contains("{\"Action\":\"kms:Decrypt\",\"Effect\":\"Allow\",\"Resource\":" + keyArn + "}"), policy);

        assertEquals(Map.of("Ref", streamId), stack.resolve(pattern.stream().getStreamName()));
        assertEquals(Map.of("Ref", functionId), stack.resolve(pattern.lambdaFunction().getFunctionName()));
    }

    @Test
    void streamAndEventSourcePropsOverrideDefaults() {
        final Stack stack = stack();
        KinesisStreamsToLambda.Builder.create(stack, "Pattern")
                .deployLambda(true)
                .lambdaFunctionProps(functionProps())
                .kinesisStreamProps(StreamProps.builder().shardCount(3).build())
                .eventSourceProps(EventSourceMappingOptions.builder()
                        .startingPosition(StartingPosition.LATEST).batchSize(50).build())
                .build();
        final Map<String, Object> template = synth(stack);

        final Map<String, Object> stream = only(template, "AWS::Kinesis::Stream");
        // The shard count 3 replaces the default while StreamEncryption is still present. This
        // shows caller props merge over the defaults rather than replacing them wholesale.
        assertEquals(3, stream.get("ShardCount"));
        assertTrue(json(stream.get("StreamEncryption")).contains("\"EncryptionType\":\"KMS\""), json(stream));
        final Map<String, Object> mapping = only(template, "AWS::Lambda::EventSourceMapping");
        // The caller's starting position and batch size both reach the mapping.
        assertEquals("LATEST", mapping.get("StartingPosition"));
        assertEquals(50, mapping.get("BatchSize"));
    }
}
