package software.amazon.konstruk.services.iotkinesisfirehoses3;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;

/**
 * The Proxy annotation names the class the runtime builds when it receives this struct from the
 * JavaScript side.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-iot-kinesisfirehose-s3.IotToKinesisFirehoseToS3Props")
@software.amazon.jsii.Jsii.Proxy(IotToKinesisFirehoseToS3Props.Jsii$Proxy.class)
public interface IotToKinesisFirehoseToS3Props extends software.amazon.jsii.JsiiSerializable {

    /**
     * Properties of the IoT Topic Rule, which routes IoT messages to the Kinesis Firehose service.
     */
    @NotNull
    software.amazon.awscdk.services.iot.CfnTopicRuleProps getIotTopicRuleProps();

    /**
     * Optional properties for the S3 Bucket.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.s3.BucketProps getBucketProps() {
        // Optional members default to null. $jsii$toJson treats null as unset and leaves the key
        // out.
        return null;
    }

    /**
     * Whether to create an S3 Bucket to store the data.
     */
    @org.jetbrains.annotations.Nullable
    default java.lang.Boolean getDeployBucket() {
        return null;
    }

    /**
     * Optional existing instance of a Bucket.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.s3.Bucket getExistingBucketObj() {
        return null;
    }

    /**
     * Optional properties for the Kinesis Firehose delivery stream.
     */
    @org.jetbrains.annotations.Nullable
    default java.lang.Object getKinesisFirehoseProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link IotToKinesisFirehoseToS3Props}
     */
    static Builder builder() {
        // A fresh builder has every member null, so build() fails until iotTopicRuleProps is set.
        return new Builder();
    }
    /**
     * A builder for {@link IotToKinesisFirehoseToS3Props}
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        /**
         * Unset fields stay null. Only iotTopicRuleProps is checked, and only in build().
         */
        private software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps;
        private software.amazon.awscdk.services.s3.BucketProps bucketProps;
        private java.lang.Boolean deployBucket;
        private software.amazon.awscdk.services.s3.Bucket existingBucketObj;
        private java.lang.Object kinesisFirehoseProps;
        /**
         * Sets the value of {@link IotToKinesisFirehoseToS3Props#getIotTopicRuleProps}
         * @param iotTopicRuleProps Properties of the IoT Topic Rule. This parameter is required.
         * @return {@code this}
         */
        public Builder iotTopicRuleProps(software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps) {
            // Setters do no validation. A null here is caught only when build() runs.
            this.iotTopicRuleProps = iotTopicRuleProps;
            return this;
        }

        /**
         * Sets the value of {@link IotToKinesisFirehoseToS3Props#getBucketProps}
         * @param bucketProps Optional properties for the S3 Bucket.
         * @return {@code this}
         */
        public Builder bucketProps(software.amazon.awscdk.services.s3.BucketProps bucketProps) {
            this.bucketProps = bucketProps;
            return this;
        }

        /**
         * Sets the value of {@link IotToKinesisFirehoseToS3Props#getDeployBucket}
         * @param deployBucket Whether to create an S3 Bucket to store the data.
         * @return {@code this}
         */
        public Builder deployBucket(java.lang.Boolean deployBucket) {
            this.deployBucket = deployBucket;
            return this;
        }

        /**
         * Sets the value of {@link IotToKinesisFirehoseToS3Props#getExistingBucketObj}
         * @param existingBucketObj Optional existing instance of a Bucket.
         * @return {@code this}
         */
        public Builder existingBucketObj(software.amazon.awscdk.services.s3.Bucket existingBucketObj) {
            this.existingBucketObj = existingBucketObj;
            return this;
        }

        /**
         * Sets the value of {@link IotToKinesisFirehoseToS3Props#getKinesisFirehoseProps}
         * @param kinesisFirehoseProps Optional properties for the Kinesis Firehose delivery stream.
         * @return {@code this}
         */
        public Builder kinesisFirehoseProps(java.lang.Object kinesisFirehoseProps) {
            this.kinesisFirehoseProps = kinesisFirehoseProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link IotToKinesisFirehoseToS3Props}
         * @throws NullPointerException if any required attribute was not provided
         */
        public IotToKinesisFirehoseToS3Props build() {
            // The proxy keeps its own final fields, so later setter calls on this builder do not
            // change an instance already built. Calling build() again gives a new instance.
            return new IotToKinesisFirehoseToS3Props.Jsii$Proxy(iotTopicRuleProps, bucketProps, deployBucket, existingBucketObj, kinesisFirehoseProps);
        }
    }

    /**
     * An implementation for {@link IotToKinesisFirehoseToS3Props}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements IotToKinesisFirehoseToS3Props {
        /**
         * Final fields, set once by one of the two constructors.
         */
        private final software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps;
        private final software.amazon.awscdk.services.s3.BucketProps bucketProps;
        private final java.lang.Boolean deployBucket;
        private final software.amazon.awscdk.services.s3.Bucket existingBucketObj;
        private final java.lang.Object kinesisFirehoseProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Runtime path: every member is read by name from the JavaScript-side object. Unlike
            // the builder path, no required-member check is made here.
            super(objRef);
            this.iotTopicRuleProps = this.jsiiGet("iotTopicRuleProps", software.amazon.awscdk.services.iot.CfnTopicRuleProps.class);
            this.bucketProps = this.jsiiGet("bucketProps", software.amazon.awscdk.services.s3.BucketProps.class);
            this.deployBucket = this.jsiiGet("deployBucket", java.lang.Boolean.class);
            this.existingBucketObj = this.jsiiGet("existingBucketObj", software.amazon.awscdk.services.s3.Bucket.class);
            this.kinesisFirehoseProps = this.jsiiGet("kinesisFirehoseProps", java.lang.Object.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps, final software.amazon.awscdk.services.s3.BucketProps bucketProps, final java.lang.Boolean deployBucket, final software.amazon.awscdk.services.s3.Bucket existingBucketObj, final java.lang.Object kinesisFirehoseProps) {
            // JSII mode creates no JavaScript-side object now. The values travel as a struct
            // through $jsii$toJson.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // The only required member. Its check is what makes Builder.build() throw
            // NullPointerException.
            this.iotTopicRuleProps = Objects.requireNonNull(iotTopicRuleProps, "iotTopicRuleProps is required");
            this.bucketProps = bucketProps;
            this.deployBucket = deployBucket;
            this.existingBucketObj = existingBucketObj;
            this.kinesisFirehoseProps = kinesisFirehoseProps;
        }

        @Override
        public software.amazon.awscdk.services.iot.CfnTopicRuleProps getIotTopicRuleProps() {
            return this.iotTopicRuleProps;
        }

        @Override
        public software.amazon.awscdk.services.s3.BucketProps getBucketProps() {
            return this.bucketProps;
        }

        @Override
        public java.lang.Boolean getDeployBucket() {
            return this.deployBucket;
        }

        @Override
        public software.amazon.awscdk.services.s3.Bucket getExistingBucketObj() {
            return this.existingBucketObj;
        }

        @Override
        public java.lang.Object getKinesisFirehoseProps() {
            return this.kinesisFirehoseProps;
        }

        @Override
        @SuppressWarnings("unchecked")
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // The required member is always written. Optional members are written only when
            // non-null, so an unset option is absent from the JSON rather than present as null.
            data.set("iotTopicRuleProps", om.valueToTree(this.getIotTopicRuleProps()));
            if (this.getBucketProps() != null) {
                data.set("bucketProps", om.valueToTree(this.getBucketProps()));
            }
            if (this.getDeployBucket() != null) {
                data.set("deployBucket", om.valueToTree(this.getDeployBucket()));
            }
            if (this.getExistingBucketObj() != null) {
                data.set("existingBucketObj", om.valueToTree(this.getExistingBucketObj()));
            }
            if (this.getKinesisFirehoseProps() != null) {
                data.set("kinesisFirehoseProps", om.valueToTree(this.getKinesisFirehoseProps()));
            }

            // The result has the shape {"$jsii.struct": {"fqn": ..., "data": {...}}}. With only
            // iotTopicRuleProps set, data holds that single key. The fqn must match the @Jsii
            // annotation on this interface.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-iot-kinesisfirehose-s3.IotToKinesisFirehoseToS3Props"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // getClass() is compared, so only another Jsii$Proxy can be equal, never some other
            // implementation of the interface.
            if (o == null || getClass() != o.getClass()) return false;

            final IotToKinesisFirehoseToS3Props.Jsii$Proxy that = (IotToKinesisFirehoseToS3Props.Jsii$Proxy) o;

            // The required member is compared directly. The optional members below count two nulls
            // as equal.
            if (!iotTopicRuleProps.equals(that.iotTopicRuleProps)) return false;
            if (this.bucketProps != null ? !this.bucketProps.equals(that.bucketProps) : that.bucketProps != null) return false;
            if (this.deployBucket != null ? !this.deployBucket.equals(that.deployBucket) : that.deployBucket != null) return false;
            if (this.existingBucketObj != null ? !this.existingBucketObj.equals(that.existingBucketObj) : that.existingBucketObj != null) return false;
            return this.kinesisFirehoseProps != null ? this.kinesisFirehoseProps.equals(that.kinesisFirehoseProps) : that.kinesisFirehoseProps == null;
        }

        @Override
        public int hashCode() {
            // Null optionals add 0, which keeps the hash consistent with equals. With all four
            // optionals null, the result is 31^4 × h = 923521 × h, where h is the hash of
            // iotTopicRuleProps; overflow wraps silently.
            int result = this.iotTopicRuleProps.hashCode();
            result = 31 * result + (this.bucketProps != null ? this.bucketProps.hashCode() : 0);
            result = 31 * result + (this.deployBucket != null ? this.deployBucket.hashCode() : 0);
            result = 31 * result + (this.existingBucketObj != null ? this.existingBucketObj.hashCode() : 0);
            result = 31 * result + (this.kinesisFirehoseProps != null ? this.kinesisFirehoseProps.hashCode() : 0);
            return result;
        }
    }
}
