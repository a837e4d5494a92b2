/*
 * Java handle for a construct that pairs an S3 bucket with a CloudFront web distribution, with the
 * actual work done on the JavaScript side through JsiiEngine. The public constructor asks the
 * engine to create the remote object from scope, id and props. bucket() and
 * cloudFrontWebDistribution() fetch members of that object by name. The nested Builder gathers
 * options into a CloudFrontToS3Props.Builder, and its build() calls the public constructor.
 */
package software.amazon.konstruk.services.cloudfronts3;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.core.Construct;
import software.amazon.awscdk.services.cloudfront.CloudFrontWebDistribution;
import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.s3.BucketProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;

@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-cloudfront-s3.CloudFrontToS3")
public class CloudFrontToS3 extends Construct {
    /**
     * Wraps an object that already exists on the runtime side.
     */
    protected CloudFrontToS3(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected CloudFrontToS3(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public CloudFrontToS3(@NotNull final Construct scope, @NotNull final String id, @NotNull final CloudFrontToS3Props props) {
        // The superclass is built without creating an object, and createNewObject then creates it
        // from the three arguments. Each argument is null-checked first, so a missing one throws
        // NullPointerException with its message before the engine is called.
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[]{Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), Objects.requireNonNull(props, "props is required")});
    }

    @NotNull
    public Bucket bucket() {
        // The member name string must match the JavaScript member exactly; the result is converted
        // to Bucket.
        return this.jsiiCall("bucket", Bucket.class);
    }

    @NotNull
    public CloudFrontWebDistribution cloudFrontWebDistribution() {
        return this.jsiiCall("cloudFrontWebDistribution", CloudFrontWebDistribution.class);
    }

    public static final class Builder {
        private final Construct scope;
        private final String id;
        /**
         * Options collect here and are not checked until build().
         */
        private final CloudFrontToS3Props.Builder props;

        public static Builder create(Construct scope, String id) {
            return new Builder(scope, id);
        }

        private Builder(Construct scope, String id) {
            this.scope = scope;
            this.id = id;
            this.props = new CloudFrontToS3Props.Builder();
        }

        public Builder bucketProps(BucketProps bucketProps) {
            this.props.bucketProps(bucketProps);
            return this;
        }

        public Builder cloudFrontDistributionProps(Object cloudFrontDistributionProps) {
            this.props.cloudFrontDistributionProps(cloudFrontDistributionProps);
            return this;
        }

        public Builder deployBucket(Boolean deployBucket) {
            this.props.deployBucket(deployBucket);
            return this;
        }

        public Builder existingBucketObj(Bucket existingBucketObj) {
            this.props.existingBucketObj(existingBucketObj);
            return this;
        }

        public Builder insertHttpSecurityHeaders(Boolean insertHttpSecurityHeaders) {
            this.props.insertHttpSecurityHeaders(insertHttpSecurityHeaders);
            return this;
        }

        /**
         * Scope and id are not checked here; the public constructor rejects nulls. Each call
         * builds a fresh props object and a new construct.
         */
        public CloudFrontToS3 build() {
            return new CloudFrontToS3(this.scope, this.id, this.props.build());
        }
    }
}
