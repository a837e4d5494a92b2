package software.amazon.konstruk.services.lambdas3;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;

/**
 * A construct connecting an AWS Lambda Function to an S3 bucket.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-lambda-s3.LambdaToS3")
public class LambdaToS3 extends software.amazon.awscdk.core.Construct {

    /**
     * Wraps an object that already exists on the JavaScript side. No new object is created.
     */
    protected LambdaToS3(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass skip creation here and do it in its own constructor.
     */
    protected LambdaToS3(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Constructs a new instance.
     * 
     * @param scope the parent construct
     * @param id    -
     * @param props -
     */
    public LambdaToS3(@NotNull final software.amazon.awscdk.core.Construct scope, @NotNull final java.lang.String id, @NotNull final LambdaToS3Props props) {
        // The Java object is set up first with no peer. The next line then has the engine create
        // the JavaScript object from scope, id and props, in that order.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // Null arguments are rejected here, before anything reaches the engine.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * Returns the Lambda function.
     * 
     * @return the Lambda function
     */
    @NotNull
    public software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        // Each call invokes the lambdaFunction() method of the JavaScript object. Nothing is cached
        // on the Java side.
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    /**
     * Returns the S3 Bucket.
     * 
     * @return the S3 Bucket
     */
    @NotNull
    public software.amazon.awscdk.services.s3.Bucket s3Bucket() {
        // Like lambdaFunction, this is fetched again on every call.
        return this.jsiiCall("s3Bucket", software.amazon.awscdk.services.s3.Bucket.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.lambdas3.LambdaToS3}.
     */
    public static final class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        /**
         * Every setter writes into this props builder. It only becomes a props object in build.
         */
        private final LambdaToS3Props.Builder props;

        /**
         * @param scope the parent construct.
         * @param id This parameter is required.
         * @return a new instance of {@link LambdaToS3.Builder}.
         */
        @SuppressWarnings("deprecation")
        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            // No checks are made here. A null scope or id only fails when build is called.
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new LambdaToS3Props.Builder();
        }

        /**
         * Whether or not to deploy the lambda function.
         * @param deployLambda Whether or not to deploy the Lambda function. This parameter is required.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * Permissions to allow the Lambda function to access the S3 Bucket.
         * @param bucketPermissions Permissions to allow the AWS Lambda function to access the S3 Bucket.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder bucketPermissions(final java.util.List<java.lang.String> bucketPermissions) {
            this.props.bucketPermissions(bucketPermissions);
            return this;
        }

        /**
         * Optional parameters to override when creating the S3 Bucket used by the solution.
         * @param bucketProps Optional parameters to override when creating the S3 Bucket used by the solution.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder bucketProps(final software.amazon.awscdk.services.s3.BucketProps bucketProps) {
            this.props.bucketProps(bucketProps);
            return this;
        }

        /**
         * Whether or not to deploy a new S3 bucket.
         * @param deployBucket Whether or not to deploy a S3 bucket.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder deployBucket(final java.lang.Boolean deployBucket) {
            this.props.deployBucket(deployBucket);
            return this;
        }

        /**
         * An existing S3 Bucket to be used for this solution.
         * @param existingBucketObj An existing S3 Bucket to be used for this solution.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder existingBucketObj(final software.amazon.awscdk.services.s3.Bucket existingBucketObj) {
            this.props.existingBucketObj(existingBucketObj);
            return this;
        }

        /**
         * An existing Lambda function object to be used for this solution.
         * @param existingLambdaObj An existing Lambda function object to be used for this solution.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * Optional user provided props to override the default props for the Lambda function.
         * @param lambdaFunctionProps Optional user provided props to override the default props for the Lambda function.
         * @return {@code this}
         */
        @SuppressWarnings("deprecation")
        public Builder lambdaFunctionProps(final java.lang.Object lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * Builds the configured instance.
         * 
         * @return a new instance of {@link LambdaToS3}
         * @throws NullPointerException if any required attribute was not provided
         */
        @SuppressWarnings("deprecation")
        public LambdaToS3 build() {
            // build may be called more than once. Each call makes a new props object and a new
            // construct from the values set so far. A missing deployLambda fails inside
            // props.build, and a null scope or id fails in the constructor.
            return new LambdaToS3(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
