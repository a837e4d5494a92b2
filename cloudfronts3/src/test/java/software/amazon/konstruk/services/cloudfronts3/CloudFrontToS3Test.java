/*
 * Synthesizes stacks holding the CloudFront-to-S3 pattern and checks the CloudFormation resources
 * that result. It matches fragments of each resource's JSON text and resolves the pattern's
 * getters against the stack. The first test lets the pattern create a bucket from passed props,
 * then checks the bucket settings, the origin access identity, the bucket policy and an
 * origin-response function association. The second test passes in an existing bucket and checks
 * that the distribution serves that bucket. Each test builds its own stack, so logical IDs are
 * only compared within one test.
 */
package software.amazon.konstruk.services.cloudfronts3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static software.amazon.konstruk.tests.Templates.json;
import static software.amazon.konstruk.tests.Templates.only;
import static software.amazon.konstruk.tests.Templates.onlyId;
import static software.amazon.konstruk.tests.Templates.stack;
import static software.amazon.konstruk.tests.Templates.synth;

import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.s3.BucketProps;

class CloudFrontToS3Test {
    @Test
    void distributionServesANewPrivateBucketThroughAnOriginAccessIdentity() {
        final Stack stack = stack();
        // Only versioning is passed in the bucket props, yet the test expects AES256 encryption
        // and RestrictPublicBuckets as well. The comment map is expected to reach the distribution
        // as its Comment.
        final CloudFrontToS3 pattern = CloudFrontToS3.Builder.create(stack, "Pattern")
                .bucketProps(BucketProps.builder().versioned(true).build())
                .cloudFrontDistributionProps(Map.of("comment", "Site"))
                .build();
        final Map<String, Object> template = synth(stack);

        final String bucketId = onlyId(template, "AWS::S3::Bucket");
        final String bucket = json(only(template, "AWS::S3::Bucket"));
        assertTrue(bucket.contains("\"SSEAlgorithm\":\"AES256\"") && bucket.contains("\"RestrictPublicBuckets\":true")
                && bucket.contains("\"VersioningConfiguration\":{\"Status\":\"Enabled\"}"), bucket);

        final String identityId = onlyId(template, "AWS::CloudFront::CloudFrontOriginAccessIdentity");
        final String distribution = json(only(template, "AWS::CloudFront::Distribution"));
        // The origin is the bucket's regional domain name, read by Fn::GetAtt on the bucket's
        // logical ID, which ties the distribution to this bucket rather than to any bucket.
        assertTrue(distribution.contains("\"DomainName\":{\"Fn::GetAtt\":[\"" + bucketId + "\",\"RegionalDomainName\"]}"), distribution);
        // The identity value is an Fn::Join with an empty separator, a fixed prefix and a Ref to
        // the identity, so the expected text must keep that exact shape.
        assertTrue(distribution.contains("\"OriginAccessIdentity\":{\"Fn::Join\":[\"\",[\"origin-access-identity/cloudfront/\","
                + "{\"Ref\":\"" + identityId + "\"}]]}"), distribution);
        assertTrue(distribution.contains("\"Comment\":\"Site\""), distribution);
        assertTrue(distribution.contains("\"LambdaFunctionAssociations\":[{\"EventType\":\"origin-response\","
                + "\"LambdaFunctionARN\":{\"Ref\":\"" + onlyId(template, "AWS::Lambda::Version") + "\"}}]"), distribution);

        // The identity may get the bucket's objects.
        final String policy = json(only(template, "AWS::S3::BucketPolicy"));
        assertTrue(policy.contains("\"Bucket\":{\"Ref\":\"" + bucketId + "\"}") && policy.contains("\"Action\":\"s3:GetObject\"")
                && policy.contains("{\"CanonicalUser\":{\"Fn::GetAtt\":[\"" + identityId + "\",\"S3CanonicalUserId\"]}}"), policy);

        // stack.resolve turns the getter's token into the same Ref form the template uses, so
        // equality shows the getter returns the synthesized bucket.
        assertEquals(Map.of("Ref", bucketId), stack.resolve(pattern.bucket().getBucketName()));
        assertEquals(Map.of("Ref", onlyId(template, "AWS::CloudFront::Distribution")),
                stack.resolve(pattern.cloudFrontWebDistribution().getDistributionId()));
    }

    @Test
    void existingBucketIsServedInsteadOfANewOne() {
        final Stack stack = stack();
        final Bucket existing = new Bucket(stack, "Existing");
        final CloudFrontToS3 pattern = CloudFrontToS3.Builder.create(stack, "Pattern")
                .existingBucketObj(existing)
                .build();
        final Map<String, Object> template = synth(stack);

        // The existing bucket and the pattern's bucket both resolve to the one bucket ID read from
        // the template, which shows the pattern used the bucket it was given.
        final String bucketId = onlyId(template, "AWS::S3::Bucket");
        assertEquals(Map.of("Ref", bucketId), stack.resolve(existing.getBucketName()));
        assertEquals(Map.of("Ref", bucketId), stack.resolve(pattern.bucket().getBucketName()));
        final String distribution = json(only(template, "AWS::CloudFront::Distribution"));
        assertTrue(distribution.contains("{\"Fn::GetAtt\":[\"" + bucketId + "\",\"RegionalDomainName\"]}"), distribution);
        assertTrue(json(only(template, "AWS::S3::BucketPolicy")).contains("{\"Ref\":\"" + bucketId + "\"}"));
    }
}
