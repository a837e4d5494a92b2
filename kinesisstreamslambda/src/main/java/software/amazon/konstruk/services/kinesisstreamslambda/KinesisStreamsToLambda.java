/*
 * Java proxy for a JSII construct whose real state lives in the JSII runtime. The public
 * constructor asks the JSII engine to create the remote object from scope, id and props.
 * lambdaFunction and stream ask the runtime for the two resources it exposes. The nested Builder
 * collects property values into a KinesisStreamsToLambdaProps.Builder and passes the built props
 * to that constructor.
 */
package software.amazon.konstruk.services.kinesisstreamslambda;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;

/**
 * The fqn here must match an entry in the $Module resource, or resolveClass cannot map it back to
 * this class.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-kinesisstreams-lambda.KinesisStreamsToLambda")
public class KinesisStreamsToLambda extends software.amazon.awscdk.core.Construct {

    /**
     * Wraps an object that already exists in the runtime and is passed back by reference, without
     * creating a new one.
     */
    protected KinesisStreamsToLambda(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass call super without creating the remote object yet.
     */
    protected KinesisStreamsToLambda(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public KinesisStreamsToLambda(final @NotNull software.amazon.awscdk.core.Construct scope, final @NotNull String id, final @NotNull KinesisStreamsToLambdaProps props) {
        // JSII mode keeps the superclass from creating anything, so the next line can create the
        // object with the real arguments.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // The arguments go to the engine in the order scope, id, props; a null one throws
        // NullPointerException before any engine call.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    public @NotNull software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        // Each call is sent to the runtime; the Java side keeps no copy of the result.
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    public @NotNull software.amazon.awscdk.services.kinesis.Stream stream() {
        return this.jsiiCall("stream", software.amazon.awscdk.services.kinesis.Stream.class);
    }

    /**
     * A fluent builder for {@link KinesisStreamsToLambda}.
     */
    public static final class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final String id;
        /**
         * Holds every property setting until build; calling a setter again overwrites the earlier
         * value.
         */
        private final KinesisStreamsToLambdaProps.Builder props;

        public static Builder create(final software.amazon.awscdk.core.Construct scope, final String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final String id) {
            this.scope = scope;
            this.id = id;
            this.props = new KinesisStreamsToLambdaProps.Builder();
        }

        /**
        * deploy a new lambda function for the stack.
        */
        public Builder deployLambda(final Boolean deployLambda) {
            // Each setter forwards to the props builder and returns this, so calls can be chained
            // in any order.
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
        * optional user provided props to override the default KMS key for the lambda function environment variable.
        */
        public Builder encryptionKeyProps(final Object encryptionKeyProps) {
            this.props.encryptionKeyProps(encryptionKeyProps);
            return this;
        }

        /**
        * optional user provided props to turn on/off features.
        */
        public Builder eventSourceProps(final Object eventSourceProps) {
            this.props.eventSourceProps(eventSourceProps);
            return this;
        }

        /**
        * optional existing lambda function.
        */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
        * optional user provided props to override the default props for the Kinesis Stream.
        */
        public Builder kinesisStreamProps(final Object kinesisStreamProps) {
            this.props.kinesisStreamProps(kinesisStreamProps);
            return this;
        }

        /**
        * optional user provided props for the lambda function.
        */
        public Builder lambdaFunctionProps(final Object lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * If deployLambda was never set, props.build throws NullPointerException ("deployLambda is
         * required") before any construct is created.
         */
        public KinesisStreamsToLambda build() {
            return new KinesisStreamsToLambda(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
