/*
 * Tests that the LambdaToS3 pattern synthesizes a function with access to an encrypted, non-public
 * bucket, that the deployBucket option picks between a new and a supplied bucket, and that
 * bucketPermissions chooses which object grants the function gets. Each test builds in a fresh
 * stack, synthesizes it with Templates.synth, and finds resources by CloudFormation type. Most
 * checks look for JSON fragments made by Templates.json, so the expected strings must match
 * Jackson's output of the synthesized maps exactly, including key order. Failed checks print the
 * whole JSON as their message.
 */
package software.amazon.konstruk.services.lambdas3;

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

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.s3.BucketEncryption;
import software.amazon.awscdk.services.s3.BucketProps;
import software.amazon.jsii.JsiiError;

class LambdaToS3Test {
    /**
     * Returns an unbuilt builder that already deploys a new inline function, so each test adds
     * only its bucket options before build; ids must differ between patterns placed in the same
     * stack.
     */
    private static LambdaToS3.Builder pattern(final Stack stack, final String id) {
        return LambdaToS3.Builder.create(stack, id).deployLambda(true).lambdaFunctionProps(functionProps());
    }

    @Test
    void functionReadsAndWritesNewBucket() {
        final Stack stack = stack();
        final LambdaToS3 pattern = pattern(stack, "Pattern").build();
        final Map<String, Object> template = synth(stack);

        // onlyId throws an AssertionError unless exactly one bucket exists, so this also checks
        // that the default pattern adds a single bucket.
        final String bucketId = onlyId(template, "AWS::S3::Bucket");
        final Map<String, Object> bucket = only(template, "AWS::S3::Bucket");
        assertTrue(json(bucket.get("BucketEncryption")).contains("\"SSEAlgorithm\":\"AES256\""), json(bucket));
        // Compared whole rather than by fragment, so all four public-access flags must be true and
        // no other keys may appear.
        assertEquals("{\"BlockPublicAcls\":true,\"BlockPublicPolicy\":true,\"IgnorePublicAcls\":true,\"RestrictPublicBuckets\":true}",
                json(bucket.get("PublicAccessBlockConfiguration")));

        final String policy = json(only(template, "AWS::IAM::Policy"));
        assertTrue(policy.contains("s3:GetObject*") && policy.contains("s3:PutObject*"), policy);
        // The grant must point at this bucket's ARN through Fn::GetAtt on its logical id, not at
        // some other bucket or a wildcard.
        assertTrue(policy.contains("{\"Fn::GetAtt\":[\"" + bucketId + "\",\"Arn\"]}"), policy);
        final String function = json(only(template, "AWS::Lambda::Function"));
        // The bucket name reaches the function as an environment variable holding a Ref to the
        // bucket.
        assertTrue(function.contains("\"S3_BUCKET_NAME\":{\"Ref\":\"" + bucketId + "\"}"), function);

        // stack.resolve turns the accessor's token into the same Ref map the template holds, which
        // ties the accessor to the synthesized bucket.
        assertEquals(Map.of("Ref", bucketId), stack.resolve(pattern.s3Bucket().getBucketName()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::Lambda::Function")),
                stack.resolve(pattern.lambdaFunction().getFunctionName()));
    }

    @Test
    void deployBucketChoosesNewOrExistingBucket() {
        final Stack stack = stack();
        // Built directly in the same stack, so the template holds it beside any bucket the
        // patterns add.
        final Bucket existing = new Bucket(stack, "Existing");
        final String existingPath = existing.getNode().getPath();
        // true: a new bucket even beside an existing one, with bucketProps over the defaults
        final LambdaToS3 deployed = pattern(stack, "True").deployBucket(true).existingBucketObj(existing)
                .bucketProps(BucketProps.builder().encryption(BucketEncryption.KMS_MANAGED).versioned(true).build())
                .build();
        // false, and unset with an existing bucket: the existing bucket
        assertEquals(existingPath, pattern(stack, "False").deployBucket(false).existingBucketObj(existing).build()
                .s3Bucket().getNode().getPath());
        // Construct paths are unique within an app, so equal paths show that the pattern's bucket
        // is the supplied object itself.
        assertEquals(existingPath, pattern(stack, "Unset").existingBucketObj(existing).build().s3Bucket().getNode().getPath());

        final Map<String, Object> template = synth(stack);
        // The template now holds two buckets, so onlyId would fail; the deployed bucket's logical
        // id is read from the Ref its name token resolves to.
        final Object deployedId = ((Map<?, ?>) stack.resolve(deployed.s3Bucket().getBucketName())).get("Ref");
        // Two buckets: the existing one and the one from "True"; "False" and "Unset" add none.
        assertEquals(2, resources(template, "AWS::S3::Bucket").size());
        final String bucket = json(resources(template, "AWS::S3::Bucket").get(deployedId));
        // KMS_MANAGED shows up as aws:kms and versioned(true) as Status Enabled, while
        // BlockPublicPolicy still holds, so bucketProps change those fields and leave the
        // pattern's public-access block in place.
        assertTrue(bucket.contains("\"SSEAlgorithm\":\"aws:kms\"") && bucket.contains("\"Status\":\"Enabled\"")
                && bucket.contains("\"BlockPublicPolicy\":true"), bucket);

        // false without an existing bucket: an error naming it
        final JsiiError missing = assertThrows(JsiiError.class, () -> pattern(stack(), "False").deployBucket(false).build());
        assertTrue(missing.getMessage().contains("existingBucketObj"), missing.getMessage());
    }

    @Test
    void bucketPermissionsNameTheGrants() {
        final Stack stack = stack();
        pattern(stack, "Pattern").bucketPermissions(List.of("Delete")).build();
        final String policy = json(only(synth(stack), "AWS::IAM::Policy"));
        // Only the delete grant appears, so the list replaces the default read and write grants.
        assertTrue(policy.contains("s3:DeleteObject*") && !policy.contains("s3:GetObject") && !policy.contains("s3:PutObject"),
                policy);

        // One unknown entry fails the whole build even though "Read" is valid, and the message
        // names that entry.
        final JsiiError unknown = assertThrows(JsiiError.class,
                () -> pattern(stack(), "Pattern").bucketPermissions(List.of("Read", "Execute")).build());
        assertTrue(unknown.getMessage().contains("Execute"), unknown.getMessage());
    }
}
