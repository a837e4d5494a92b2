/*
 * Holds the optional settings for building an S3 bucket across the jsii bridge: bucket properties,
 * a deployBucket flag, and an existing Bucket. Unlike deployLambda in BuildLambdaFunctionProps,
 * deployBucket is an optional Boolean here, so it can be true, false or null. Builder.build() and
 * the protected kernel constructor both fill final fields, which $jsii$toJson, equals and hashCode
 * read.
 */
package software.amazon.konstruk.services.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.s3.BucketProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;

/**
 * Binds this interface to its jsii fqn. The Proxy annotation points the runtime at Jsii$Proxy for
 * instances coming from the kernel.
 */
@Jsii(module = software.amazon.konstruk.services.core.$Module.class, fqn = "@aws-solutions-konstruk/core.BuildS3BucketProps")
@software.amazon.jsii.Jsii.Proxy(BuildS3BucketProps.Jsii$Proxy.class)
public interface BuildS3BucketProps extends JsiiSerializable {

    /**
     * Returns the value of the <code>bucketProps</code> property.
     *
     * @return a value for the <code>bucketProps</code> property. May be {@code null}.
     */
    @Nullable
    default BucketProps getBucketProps() {
        return null;
    }

    /**
     * Returns the value of the <code>deployBucket</code> property.
     *
     * @return a value for the <code>deployBucket</code> property. May be {@code null}.
     */
    @Nullable
    default Boolean getDeployBucket() {
        // The default null is distinct from false: $jsii$toJson leaves a null flag out but writes
        // false, and equals treats the two as different.
        return null;
    }

    /**
     * Returns the value of the <code>existingBucketObj</code> property.
     *
     * @return a value for the <code>existingBucketObj</code> property. May be {@code null}.
     */
    @Nullable
    default Bucket getExistingBucketObj() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link BuildS3BucketProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A plain holder of three values: nothing is checked, and build() may be called with none of
     * them set.
     */
    final class Builder {
        private BucketProps bucketProps;
        private Boolean deployBucket;
        private Bucket existingBucketObj;

        public Builder bucketProps(BucketProps bucketProps) {
            this.bucketProps = bucketProps;
            return this;
        }

        public Builder deployBucket(Boolean deployBucket) {
            this.deployBucket = deployBucket;
            return this;
        }

        public Builder existingBucketObj(Bucket existingBucketObj) {
            this.existingBucketObj = existingBucketObj;
            return this;
        }


        /**
         * No check is made here, so every property of the result may be null.
         */
        public BuildS3BucketProps build() {
            return new BuildS3BucketProps.Jsii$Proxy(
                bucketProps,
                deployBucket,
                existingBucketObj
            );
        }
    }

    /**
     * An implementation for {@link BuildS3BucketProps}
     */
    final class Jsii$Proxy extends JsiiObject implements BuildS3BucketProps {
        private final BucketProps bucketProps;
        private final Boolean deployBucket;
        private final Bucket existingBucketObj;

        /**
         * @param objRef A reference to the object in the JSII kernel
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // Reads each property from the kernel once with jsiiGet and caches it, so the getters
            // return the cached values.
            super(objRef);
            this.bucketProps = this.jsiiGet("bucketProps", BucketProps.class);
            this.deployBucket = this.jsiiGet("deployBucket", Boolean.class);
            this.existingBucketObj = this.jsiiGet("existingBucketObj", Bucket.class);
        }

        /**
         * @param bucketProps A value for the <code>bucketProps</code> property
         * @param deployBucket A value for the <code>deployBucket</code> property
         * @param existingBucketObj A value for the <code>existingBucketObj</code> property
         */
        private Jsii$Proxy(
            final BucketProps bucketProps,
            final Boolean deployBucket,
            final Bucket existingBucketObj
        ) {
            super(JsiiObject.InitializationMode.JSII);
            this.bucketProps = bucketProps;
            this.deployBucket = deployBucket;
            this.existingBucketObj = existingBucketObj;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public BucketProps getBucketProps() {
            return this.bucketProps;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public Boolean getDeployBucket() {
            return this.deployBucket;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public Bucket getExistingBucketObj() {
            return this.existingBucketObj;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public JsonNode $jsii$toJson() {
            // Serializes to {"$jsii.struct": {"fqn":
            // "@aws-solutions-konstruk/core.BuildS3BucketProps", "data": {...}}}. Only non-null
            // properties go into data. For example, deployBucket false with the other two null
            // yields data {"deployBucket": false}.
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();
            if (this.getBucketProps() != null) {
                data.set("bucketProps", om.valueToTree(this.getBucketProps()));
            }
            if (this.getDeployBucket() != null) {
                data.set("deployBucket", om.valueToTree(this.getDeployBucket()));
            }
            if (this.getExistingBucketObj() != null) {
                data.set("existingBucketObj", om.valueToTree(this.getExistingBucketObj()));
            }
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/core.BuildS3BucketProps"));
            struct.set("data", data);
            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);
            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // The getClass() check limits equality to this proxy class, so another implementation
            // of BuildS3BucketProps with the same values is not equal.
            if (o == null || getClass() != o.getClass()) return false;

            final BuildS3BucketProps.Jsii$Proxy that = (BuildS3BucketProps.Jsii$Proxy) o;

            // Null-aware field comparisons: two nulls match and one null does not. For non-null
            // values, the outcome rests on the equals of Bucket and BucketProps.
            if (this.bucketProps != null ? !this.bucketProps.equals(that.bucketProps) : that.bucketProps != null) return false;
            if (this.deployBucket != null ? !this.deployBucket.equals(that.deployBucket) : that.deployBucket != null) return false;
            return this.existingBucketObj != null ? this.existingBucketObj.equals(that.existingBucketObj) : that.existingBucketObj == null;
        }

        @Override
        public int hashCode() {
            // Folds bucketProps, deployBucket and existingBucketObj in that order with multiplier
            // 31, with null counting as 0. Example: with only deployBucket set to false (hash
            // 1237), the steps give 0, then 31 × 0 + 1237 = 1237, then 31 × 1237 = 38347.
            int result = this.bucketProps != null ? this.bucketProps.hashCode() : 0;
            result = 31 * result + (this.deployBucket != null ? this.deployBucket.hashCode() : 0);
            result = 31 * result + (this.existingBucketObj != null ? this.existingBucketObj.hashCode() : 0);
            return result;
        }
    }
}
