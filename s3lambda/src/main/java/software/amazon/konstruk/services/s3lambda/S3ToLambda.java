package software.amazon.konstruk.services.s3lambda;

/**
 * A Konstruk to deploy a pattern for S3 -&gt; Lambda
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-s3-lambda.S3ToLambda")
public class S3ToLambda extends software.amazon.awscdk.core.Construct {
    /**
     * Wraps an object that already exists in the JSII runtime, without creating a new one.
     */
    protected S3ToLambda(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected S3ToLambda(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * @param scope This parameter is required.
     * @param id This parameter is required.
     * @param props This parameter is required.
     */
    public S3ToLambda(@org.jetbrains.annotations.NotNull final software.amazon.awscdk.core.Construct scope, @org.jetbrains.annotations.NotNull final java.lang.String id, @org.jetbrains.annotations.NotNull final software.amazon.konstruk.services.s3lambda.S3ToLambdaProps props) {
        // JSII mode defers creation. The next line creates the runtime object and binds it to this
        // instance, and any null argument is rejected before anything is sent.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        // Read from the runtime on every call; nothing is cached on the Java side.
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.s3.Bucket s3Bucket() {
        return this.jsiiCall("s3Bucket", software.amazon.awscdk.services.s3.Bucket.class);
    }

    /**
     * A fluent builder for {@link S3ToLambda}.
     */
    public final static class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final String id;
        private final software.amazon.konstruk.services.s3lambda.S3ToLambdaProps.Builder props;

        /**
         * @return a new instance of {@link Builder}.
         * @param scope This parameter is required.
         * @param id This parameter is required.
         */
        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Each construct builder owns its own props builder. The setters below only forward to
            // it, so a later call overwrites an earlier one.
            this.props = new software.amazon.konstruk.services.s3lambda.S3ToLambdaProps.Builder();
        }

        /**
         * @param deployLambda Whether to deploy the Lambda Function specified in the pattern.
         */
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * @param bucketProps Optional user provided properties for bucket.
         */
        public Builder bucketProps(final software.amazon.awscdk.services.s3.BucketProps bucketProps) {
            this.props.bucketProps(bucketProps);
            return this;
        }

        /**
         * @param deployBucket Whether to deploy S3 bucket.
         */
        public Builder deployBucket(final java.lang.Boolean deployBucket) {
            this.props.deployBucket(deployBucket);
            return this;
        }

        /**
         * @param existingBucketObj Existing instance of S3 Bucket object.
         */
        public Builder existingBucketObj(final software.amazon.awscdk.services.s3.Bucket existingBucketObj) {
            this.props.existingBucketObj(existingBucketObj);
            return this;
        }

        /**
         * @param existingLambdaObj Optional existing Lambda function.
         */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * @param lambdaFunctionProps User provided props for Lambda function.
         */
        public Builder lambdaFunctionProps(final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * @param s3EventSourceProps S3 event source properties for lambda.
         */
        public Builder s3EventSourceProps(final software.amazon.awscdk.services.lambda.eventsources.S3EventSourceProps s3EventSourceProps) {
            this.props.s3EventSourceProps(s3EventSourceProps);
            return this;
        }

        /**
         * @returns a newly built instance of {@link S3ToLambda}.
         */
        public software.amazon.konstruk.services.s3lambda.S3ToLambda build() {
            // deployLambda must have been set, or props.build() throws NullPointerException. scope
            // and id are checked only in the constructor. Each call creates a new construct from
            // the current values.
            return new software.amazon.konstruk.services.s3lambda.S3ToLambda(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
