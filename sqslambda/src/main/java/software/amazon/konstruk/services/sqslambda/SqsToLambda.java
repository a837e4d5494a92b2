package software.amazon.konstruk.services.sqslambda;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.core.Construct;
import software.amazon.awscdk.services.lambda.Function;
import software.amazon.awscdk.services.sqs.Queue;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;

/**
 * Java proxy for a construct whose state lives in the JSII engine; the accessors below forward to
 * it.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-sqs-lambda.SqsToLambda")
public class SqsToLambda extends software.amazon.awscdk.core.Construct {

    /**
     * Wraps an object that already exists on the JavaScript side.
     * @param objRef Reference to the JSII managed object.
     */
    protected SqsToLambda(final JsiiObjectRef objRef) {
        // Used when the engine already holds the object and only a Java wrapper is needed.
        super(objRef);
    }

    protected SqsToLambda(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * @param scope This parameter is required.
     * @param id This parameter is required.
     * @param props This parameter is required.
     */
    public SqsToLambda(final @NotNull Construct scope, final @NotNull java.lang.String id, final @NotNull SqsToLambdaProps props) {
        // JSII mode keeps the base constructor from creating the object itself; the next line
        // creates it in the engine, bound to this Java instance.
        super(JsiiObject.InitializationMode.JSII);
        // All three arguments are checked before the engine is called, so a null fails with a
        // NullPointerException naming the argument and nothing is created.
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public Function lambdaFunction() {
        // Every call goes through the engine; no result is kept on the Java side.
        return this.jsiiCall("lambdaFunction", Function.class);
    }

    @NotNull
    public Queue sqsQueue() {
        return this.jsiiCall("sqsQueue", Queue.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.sqslambda.SqsToLambda}.
     */
    public final static class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.sqslambda.SqsToLambdaProps.Builder props;

        /**
         * @param scope This parameter is required.
         * @param id This parameter is required.
         */
        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            // Nothing is checked here; a null scope or id surfaces only when build() is called.
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Every setter below forwards to this props builder, so the rules of SqsToLambdaProps
            // apply unchanged.
            this.props = new software.amazon.konstruk.services.sqslambda.SqsToLambdaProps.Builder();
        }

        /**
         * Whether to deploy a new lambda function.
         * <p>
         * @param deployLambda Whether to deploy a new lambda function This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * Whether to deploy a new SQS DeadletterQueue.
         * @param deployDeadLetterQueue Whether to deploy a new SQS DeadletterQueue.
         * @return {@code this}
         */
        public Builder deployDeadLetterQueue(final java.lang.Boolean deployDeadLetterQueue) {
            this.props.deployDeadLetterQueue(deployDeadLetterQueue);
            return this;
        }

        /**
         * Encryption Props.
         * <p>
         * @param encryptionKeyProps Encryption Props.
         * @return {@code this}
         */
        public Builder encryptionKeyProps(final java.lang.Object encryptionKeyProps) {
            this.props.encryptionKeyProps(encryptionKeyProps);
            return this;
        }

        /**
         * Existing instance of Lambda Function object.
         * @param existingLambdaObj Existing instance of Lambda Function object.
         * @return {@code this}
         */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * User provided props for the Lambda function.
         * @param lambdaFunctionProps User provided props for the Lambda function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(final java.lang.Object lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * The maximum receive count for the dead-letter queue.
         * @param maxReceiveCount The maximum receive count for the dead-letter queue.
         * @return {@code this}
         */
        public Builder maxReceiveCount(final java.lang.Number maxReceiveCount) {
            this.props.maxReceiveCount(maxReceiveCount);
            return this;
        }

        /**
         * User provided props for the Amazon SQS Queue.
         * @param queueProps User provided props for the Amazon SQS Queue.
         * @return {@code this}
         */
        public Builder queueProps(final java.lang.Object queueProps) {
            this.props.queueProps(queueProps);
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link SqsToLambda}
         * @throws NullPointerException if any required attribute was not provided
         */
        public software.amazon.konstruk.services.sqslambda.SqsToLambda build() {
            // Throws NullPointerException if deployLambda was never set or if scope or id is null.
            // Each call creates a new construct from the current settings, so calling it twice
            // with the same id gives two constructs.
            return new software.amazon.konstruk.services.sqslambda.SqsToLambda(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
