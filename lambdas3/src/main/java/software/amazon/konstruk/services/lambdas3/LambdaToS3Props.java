package software.amazon.konstruk.services.lambdas3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;

/**
 * The properties for the LambdaToS3 class.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-lambda-s3.LambdaToS3Props")
@Jsii.Proxy(LambdaToS3Props.Jsii$Proxy.class)
public interface LambdaToS3Props extends software.amazon.jsii.JsiiSerializable {

    /**
     * Whether or not to deploy the Lambda function.
     * 
     * @return Whether or not to deploy the Lambda function.
     */
    @NotNull
    java.lang.Boolean getDeployLambda();

    /**
     * Permissions to allow the AWS Lambda function to access the S3 Bucket.
     */
    @Nullable
    default java.util.List<java.lang.String> getBucketPermissions() {
        // Optional members default to null, meaning "not set". Only getDeployLambda has no
        // default.
        return null;
    }

    /**
     * Optional parameters to override when creating the S3 Bucket used by the solution.
     */
    @Nullable
    default software.amazon.awscdk.services.s3.BucketProps getBucketProps() {
        return null;
    }

    /**
     * Whether or not to deploy a S3 bucket.
     */
    @Nullable
    default java.lang.Boolean getDeployBucket() {
        return null;
    }

    /**
     * An existing S3 Bucket to be used for this solution.
     */
    @Nullable
    default software.amazon.awscdk.services.s3.Bucket getExistingBucketObj() {
        return null;
    }

    /**
     * An existing Lambda function object to be used for this solution.
     */
    @Nullable
    default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    /**
     * Optional user provided props to override the default props for the Lambda function.
     */
    @Nullable
    default java.lang.Object getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link LambdaToS3Props}
     */
    static Builder builder() {
        return new Builder();
    }
    /**
     * A builder for {@link LambdaToS3Props}
     */
    @SuppressWarnings({"all", "unchecked"})
    final class Builder {
        // Fields stay null until set. Only deployLambda must be set before build.
        private java.lang.Boolean deployLambda;
        private java.util.List<java.lang.String> bucketPermissions;
        private software.amazon.awscdk.services.s3.BucketProps bucketProps;
        private java.lang.Boolean deployBucket;
        private software.amazon.awscdk.services.s3.Bucket existingBucketObj;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private java.lang.Object lambdaFunctionProps;

        /**
         * Sets the value of {@link LambdaToS3Props#getDeployLambda}
         * @param deployLambda Whether or not to deploy the Lambda function. This parameter is required.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToS3Props#getBucketPermissions}
         * @param bucketPermissions Permissions to allow the AWS Lambda function to access the S3 Bucket.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder bucketPermissions(final java.util.List<java.lang.String> bucketPermissions) {
            this.bucketPermissions = bucketPermissions;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToS3Props#getBucketProps}
         * @param bucketProps Optional parameters to override when creating the S3 Bucket used by the solution.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder bucketProps(final software.amazon.awscdk.services.s3.BucketProps bucketProps) {
            this.bucketProps = bucketProps;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToS3Props#getDeployBucket}
         * @param deployBucket Whether or not to deploy a S3 bucket.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder deployBucket(final java.lang.Boolean deployBucket) {
            this.deployBucket = deployBucket;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToS3Props#getExistingBucketObj}
         * @param existingBucketObj An existing S3 Bucket to be used for this solution.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder existingBucketObj(final software.amazon.awscdk.services.s3.Bucket existingBucketObj) {
            this.existingBucketObj = existingBucketObj;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToS3Props#getExistingLambdaObj}
         * @param existingLambdaObj An existing Lambda function object to be used for this solution.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToS3Props#getLambdaFunctionProps}
         * @param lambdaFunctionProps Optional user provided props to override the default props for the Lambda function.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder lambdaFunctionProps(final java.lang.Object lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link LambdaToS3Props}
         * @throws NullPointerException if any required attribute was not provided
         */
        public LambdaToS3Props build() {
            // Throws NullPointerException from the proxy constructor if deployLambda was never
            // set.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link LambdaToS3Props}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements LambdaToS3Props {
        /**
         * Fields are final and set once. They come either from the builder or from the JavaScript
         * object.
         */
        private final java.lang.Boolean deployLambda;
        private final java.util.List<java.lang.String> bucketPermissions;
        private final software.amazon.awscdk.services.s3.BucketProps bucketProps;
        private final java.lang.Boolean deployBucket;
        private final software.amazon.awscdk.services.s3.Bucket existingBucketObj;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final java.lang.Object lambdaFunctionProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            // Each property is read once, here, from the JavaScript object. Optional ones may come
            // back null.
            this.deployLambda = this.jsiiGet("deployLambda", java.lang.Boolean.class);
            // The element type of a list has to be given through NativeType, because generic types
            // are erased at runtime.
            this.bucketPermissions = this.jsiiGet("bucketPermissions", software.amazon.jsii.NativeType.listOf(software.amazon.jsii.NativeType.forClass(java.lang.String.class)));
            this.bucketProps = this.jsiiGet("bucketProps", software.amazon.awscdk.services.s3.BucketProps.class);
            this.deployBucket = this.jsiiGet("deployBucket", java.lang.Boolean.class);
            this.existingBucketObj = this.jsiiGet("existingBucketObj", software.amazon.awscdk.services.s3.Bucket.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", java.lang.Object.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final Builder builder) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // deployLambda is the only required field, so it is checked here and build fails fast
            // without it.
            this.deployLambda = java.util.Objects.requireNonNull(builder.deployLambda, "deployLambda is required");
            // The list is stored by reference, so changes made to it after build show through the
            // getter.
            this.bucketPermissions = builder.bucketPermissions;
            this.bucketProps = builder.bucketProps;
            this.deployBucket = builder.deployBucket;
            this.existingBucketObj = builder.existingBucketObj;
            this.existingLambdaObj = builder.existingLambdaObj;
            this.lambdaFunctionProps = builder.lambdaFunctionProps;
        }

        @Override
        public final java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public final java.util.List<java.lang.String> getBucketPermissions() {
            return this.bucketPermissions;
        }

        @Override
        public final software.amazon.awscdk.services.s3.BucketProps getBucketProps() {
            return this.bucketProps;
        }

        @Override
        public final java.lang.Boolean getDeployBucket() {
            return this.deployBucket;
        }

        @Override
        public final software.amazon.awscdk.services.s3.Bucket getExistingBucketObj() {
            return this.existingBucketObj;
        }

        @Override
        public final software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public final java.lang.Object getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        @SuppressWarnings("unchecked")
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // deployLambda is always written. Each optional field is written only when non-null,
            // so an unset field becomes an absent key, not a JSON null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getBucketPermissions() != null) {
                data.set("bucketPermissions", om.valueToTree(this.getBucketPermissions()));
            }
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

            // The result has the shape {"$jsii.struct": {"fqn": "...LambdaToS3Props", "data":
            // {...}}}.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // This must equal the fqn in the @Jsii annotation so the data is matched to this
            // struct.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-lambda-s3.LambdaToS3Props"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Exact classes are compared, so only another Jsii$Proxy can be equal.
            if (o == null || getClass() != o.getClass()) return false;

            final LambdaToS3Props.Jsii$Proxy that = (LambdaToS3Props.Jsii$Proxy) o;

            // deployLambda is the required field, so it is compared without a null check. Optional
            // fields count as equal when both are null.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (this.bucketPermissions != null ? !this.bucketPermissions.equals(that.bucketPermissions) : that.bucketPermissions != null) return false;
            if (this.bucketProps != null ? !this.bucketProps.equals(that.bucketProps) : that.bucketProps != null) return false;
            if (this.deployBucket != null ? !this.deployBucket.equals(that.deployBucket) : that.deployBucket != null) return false;
            if (this.existingBucketObj != null ? !this.existingBucketObj.equals(that.existingBucketObj) : that.existingBucketObj != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public final int hashCode() {
            // Fields are folded in the same order as in equals, and a null counts as 0, so equal
            // objects hash equal. Example: deployLambda true (Boolean hash 1231) with all other
            // fields null gives 1231 × 31^6, which wraps in int arithmetic to 1595338127.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.bucketPermissions != null ? this.bucketPermissions.hashCode() : 0);
            result = 31 * result + (this.bucketProps != null ? this.bucketProps.hashCode() : 0);
            result = 31 * result + (this.deployBucket != null ? this.deployBucket.hashCode() : 0);
            result = 31 * result + (this.existingBucketObj != null ? this.existingBucketObj.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
