/*
 * Java handle for a construct, held in the jsii runtime, that ties a Lambda function to an SNS
 * topic. The public constructor null-checks scope, id and props and asks the JsiiEngine to create
 * the runtime object for this instance. The nested Builder gathers the props and then calls that
 * constructor. lambdaFunction and snsTopic read the created resources back from the runtime
 * object.
 */
package software.amazon.konstruk.services.lambdasns;

@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-lambda-sns.LambdaToSns")
public class LambdaToSns extends software.amazon.awscdk.core.Construct {
    /**
     * Wraps an existing runtime object reference instead of creating a new object.
     */
    protected LambdaToSns(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected LambdaToSns(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Constructs a new instance of the LambdaToSns class.
     * @param scope the scope in which to define this construct.
     * @param id the scoped id of the construct.
     */
    public LambdaToSns(final @org.jetbrains.annotations.NotNull software.amazon.awscdk.core.Construct scope, final @org.jetbrains.annotations.NotNull java.lang.String id, final @org.jetbrains.annotations.NotNull software.amazon.konstruk.services.lambdasns.LambdaToSnsProps props) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // Arguments are checked in the order scope, id, props, so the first null one is named in
        // the NullPointerException and nothing is sent to the runtime.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * Each setter forwards to a LambdaToSnsProps.Builder, so values are checked only in build():
     * an unset deployLambda throws NullPointerException there before any construct is created.
     */
    public static final class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.lambdasns.LambdaToSnsProps.Builder props;

        /**
         * scope and id are stored unchecked; a null one is rejected by the constructor when
         * build() runs.
         */
        public static Builder create(software.amazon.awscdk.core.Construct scope, java.lang.String id) {

            return new Builder(scope, id);
        }


        private Builder(software.amazon.awscdk.core.Construct scope, java.lang.String id) {
              this.scope = scope;
              this.id = id;
              this.props = new software.amazon.konstruk.services.lambdasns.LambdaToSnsProps.Builder();
        }

        public Builder deployLambda(java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        public Builder enableEncryption(java.lang.Boolean enableEncryption) {
            this.props.enableEncryption(enableEncryption);
            return this;
        }

        public Builder encryptionKey(software.amazon.awscdk.services.kms.Key encryptionKey) {
            this.props.encryptionKey(encryptionKey);
            return this;
        }

        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        public Builder lambdaFunctionProps(java.lang.Object lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        public Builder topicProps(java.lang.Object topicProps) {
            this.props.topicProps(topicProps);
            return this;
        }

        /**
         * Each call builds a fresh props object from the current values and creates another
         * construct with the same scope and id.
         */
        public LambdaToSns build() {
            return new software.amazon.konstruk.services.lambdasns.LambdaToSns(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }

    /**
     * Getter lambdaFunction.
     */
    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        // Fetched from the runtime object on every call; nothing is cached on the Java side.
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    /**
     * Getter snsTopic.
     */
    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.sns.Topic snsTopic() {
        // Like lambdaFunction, this asks the runtime each time, so the same call can be made after
        // construction in any order.
        return this.jsiiCall("snsTopic", software.amazon.awscdk.services.sns.Topic.class);
    }
}
