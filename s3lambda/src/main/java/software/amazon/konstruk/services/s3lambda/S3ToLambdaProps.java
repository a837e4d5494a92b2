/*
 * Defines the configuration record for S3ToLambda and its Java-side implementation. Callers fill a
 * Builder, whose build() passes all seven fields to the private Jsii$Proxy constructor, while the
 * objRef constructor instead reads each property from a JSII object reference. deployLambda is the
 * one required value, and every other getter defaults to null. $jsii$toJson turns a proxy into a
 * tagged struct node, and equals and hashCode compare the seven fields by value.
 */
package software.amazon.konstruk.services.s3lambda;

/**
 * Properties for the S3ToLambda Konstruct
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-s3-lambda.S3ToLambdaProps")
@software.amazon.jsii.Jsii.Proxy(S3ToLambdaProps.Jsii$Proxy.class)
public interface S3ToLambdaProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Whether to deploy the Lambda Function specified in the pattern.
     */
    @org.jetbrains.annotations.NotNull
    java.lang.Boolean getDeployLambda();

    /**
     * Optional user provided properties for bucket.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.s3.BucketProps getBucketProps() {
        // Null in these defaults means "not set"; $jsii$toJson leaves such keys out entirely.
        return null;
    }

    /**
     * Whether to deploy S3 bucket.
     */
    @org.jetbrains.annotations.Nullable
    default java.lang.Boolean getDeployBucket() {
        return null;
    }

    /**
     * Existing instance of S3 Bucket object.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.s3.Bucket getExistingBucketObj() {
        return null;
    }

    /**
     * Optional existing Lambda function.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    /**
     * User provided props for Lambda function.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * S3 event source properties for lambda.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.lambda.eventsources.S3EventSourceProps getS3EventSourceProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link S3ToLambdaProps}
     */
    static Builder builder() {
        // Every call returns a fresh, empty builder, so no state is shared between builders.
        return new Builder();
    }
    /**
     * A builder for {@link S3ToLambdaProps}
     */
    final static class Builder  {
        /**
         * Fields stay null unless their setter is called. Setters may be called in any order and
         * repeated, and the last value wins.
         */
        private java.lang.Boolean deployLambda;
        private software.amazon.awscdk.services.s3.BucketProps bucketProps;
        private java.lang.Boolean deployBucket;
        private software.amazon.awscdk.services.s3.Bucket existingBucketObj;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;
        private software.amazon.awscdk.services.lambda.eventsources.S3EventSourceProps s3EventSourceProps;

        /**
         * Sets the value of {@link S3ToLambdaProps#getDeployLambda}
         * @param deployLambda Whether to deploy the Lambda Function specified in the pattern. This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(java.lang.Boolean deployLambda) {
            // Nothing is checked here; a null deployLambda is accepted until build().
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link S3ToLambdaProps#getBucketProps}
         * @param bucketProps Optional user provided properties for bucket.
         * @return {@code this}
         */
        public Builder bucketProps(software.amazon.awscdk.services.s3.BucketProps bucketProps) {
            this.bucketProps = bucketProps;
            return this;
        }

        /**
         * Sets the value of {@link S3ToLambdaProps#getDeployBucket}
         * @param deployBucket Whether to deploy S3 bucket.
         * @return {@code this}
         */
        public Builder deployBucket(java.lang.Boolean deployBucket) {
            this.deployBucket = deployBucket;
            return this;
        }

        /**
         * Sets the value of {@link S3ToLambdaProps#getExistingBucketObj}
         * @param existingBucketObj Existing instance of S3 Bucket object.
         * @return {@code this}
         */
        public Builder existingBucketObj(software.amazon.awscdk.services.s3.Bucket existingBucketObj) {
            this.existingBucketObj = existingBucketObj;
            return this;
        }

        /**
         * Sets the value of {@link S3ToLambdaProps#getExistingLambdaObj}
         * @param existingLambdaObj Optional existing Lambda function.
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link S3ToLambdaProps#getLambdaFunctionProps}
         * @param lambdaFunctionProps User provided props for Lambda function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Sets the value of {@link S3ToLambdaProps#getS3EventSourceProps}
         * @param s3EventSourceProps S3 event source properties for lambda.
         * @return {@code this}
         */
        public Builder s3EventSourceProps(software.amazon.awscdk.services.lambda.eventsources.S3EventSourceProps s3EventSourceProps) {
            this.s3EventSourceProps = s3EventSourceProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link S3ToLambdaProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public S3ToLambdaProps build() {
            // Only deployLambda is validated, inside the proxy constructor, so omitting it throws
            // NullPointerException with "deployLambda is required". build() may be called again
            // after more setter calls, and each call creates a new proxy from the current values.
            return new Jsii$Proxy(deployLambda, bucketProps, deployBucket, existingBucketObj, existingLambdaObj, lambdaFunctionProps, s3EventSourceProps);
        }
    }

    /**
     * An implementation for {@link S3ToLambdaProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements S3ToLambdaProps {
        /**
         * These final fields hold the values captured at construction, and the getters return them
         * without calling back into the JSII runtime.
         */
        private final java.lang.Boolean deployLambda;
        private final software.amazon.awscdk.services.s3.BucketProps bucketProps;
        private final java.lang.Boolean deployBucket;
        private final software.amazon.awscdk.services.s3.Bucket existingBucketObj;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;
        private final software.amazon.awscdk.services.lambda.eventsources.S3EventSourceProps s3EventSourceProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Each property is fetched once here by name and converted to its declared Java type.
            // The same names are used as keys in $jsii$toJson.
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", java.lang.Boolean.class);
            this.bucketProps = this.jsiiGet("bucketProps", software.amazon.awscdk.services.s3.BucketProps.class);
            this.deployBucket = this.jsiiGet("deployBucket", java.lang.Boolean.class);
            this.existingBucketObj = this.jsiiGet("existingBucketObj", software.amazon.awscdk.services.s3.Bucket.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", software.amazon.awscdk.services.lambda.FunctionProps.class);
            this.s3EventSourceProps = this.jsiiGet("s3EventSourceProps", software.amazon.awscdk.services.lambda.eventsources.S3EventSourceProps.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final java.lang.Boolean deployLambda, final software.amazon.awscdk.services.s3.BucketProps bucketProps, final java.lang.Boolean deployBucket, final software.amazon.awscdk.services.s3.Bucket existingBucketObj, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps, final software.amazon.awscdk.services.lambda.eventsources.S3EventSourceProps s3EventSourceProps) {
            // Reached only through Builder.build(), unlike the objRef path.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // Enforces the single required property; the optional ones are stored as given, null
            // included.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.bucketProps = bucketProps;
            this.deployBucket = deployBucket;
            this.existingBucketObj = existingBucketObj;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
            this.s3EventSourceProps = s3EventSourceProps;
        }

        @Override
        public java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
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
        public software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        public software.amazon.awscdk.services.lambda.eventsources.S3EventSourceProps getS3EventSourceProps() {
            return this.s3EventSourceProps;
        }

        /**
         * Conversion goes through the shared JsiiObjectMapper, so nested values such as
         * bucketProps follow that mapper's rules.
         */
        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // deployLambda is written unconditionally, and each optional property is added only
            // when non-null, so unset values are absent rather than JSON null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getBucketProps() != null) {
                data.set("bucketProps", om.valueToTree(this.getBucketProps()));
            }
            if (this.getDeployBucket() != null) {
                data.set("deployBucket", om.valueToTree(this.getDeployBucket()));
            }
            if (this.getExistingBucketObj() != null) {
                data.set("existingBucketObj", om.valueToTree(this.getExistingBucketObj()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }
            if (this.getS3EventSourceProps() != null) {
                data.set("s3EventSourceProps", om.valueToTree(this.getS3EventSourceProps()));
            }

            // Wraps the data with the struct's JSII name. For example, a proxy built with only
            // deployLambda true yields
            // {"$jsii.struct":{"fqn":"@aws-solutions-konstruk/aws-s3-lambda.S3ToLambdaProps","data":{"deployLambda":true}}}.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-s3-lambda.S3ToLambdaProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // This is an exact class comparison, so another S3ToLambdaProps implementation with
            // identical values is never equal to a proxy.
            if (o == null || getClass() != o.getClass()) return false;

            S3ToLambdaProps.Jsii$Proxy that = (S3ToLambdaProps.Jsii$Proxy) o;

            // deployLambda is dereferenced directly, relying on it being non-null as the Builder
            // path guarantees. The remaining fields use null-safe comparison, in which two nulls
            // match.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (this.bucketProps != null ? !this.bucketProps.equals(that.bucketProps) : that.bucketProps != null) return false;
            if (this.deployBucket != null ? !this.deployBucket.equals(that.deployBucket) : that.deployBucket != null) return false;
            if (this.existingBucketObj != null ? !this.existingBucketObj.equals(that.existingBucketObj) : that.existingBucketObj != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            if (this.lambdaFunctionProps != null ? !this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps != null) return false;
            // The last field returns its comparison result directly instead of another early
            // return.
            return this.s3EventSourceProps != null ? this.s3EventSourceProps.equals(that.s3EventSourceProps) : that.s3EventSourceProps == null;
        }

        @Override
        public int hashCode() {
            // Uses the same seven fields in the same order as equals, so equal proxies hash
            // equally, and a null field contributes 0.
            int result = this.deployLambda.hashCode();
            // Each step multiplies by 31 and adds the next field's hash, with int overflow
            // wrapping. With only deployLambda set, the result is deployLambda.hashCode()
            // multiplied by 31 six times; Boolean.TRUE starts at 1231.
            result = 31 * result + (this.bucketProps != null ? this.bucketProps.hashCode() : 0);
            result = 31 * result + (this.deployBucket != null ? this.deployBucket.hashCode() : 0);
            result = 31 * result + (this.existingBucketObj != null ? this.existingBucketObj.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            result = 31 * result + (this.s3EventSourceProps != null ? this.s3EventSourceProps.hashCode() : 0);
            return result;
        }
    }

}
