package software.amazon.konstruk.services.sqslambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObjectRef;

/**
 * Properties for SqsToLambda.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-sqs-lambda.SqsToLambdaProps")
@Jsii.Proxy(SqsToLambdaProps.Jsii$Proxy.class)
public interface SqsToLambdaProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Whether to deploy a new lambda function.
     * @return returns the Whether to deploy a new lambda function This parameter is required.
     */
    @NotNull
    java.lang.Boolean getDeployLambda();

    /**
     * Whether to deploy a new SQS DeadletterQueue.
     * @return returns the Whether to deploy a new SQS DeadletterQueue.
     */
    @Nullable
    default java.lang.Boolean getDeployDeadLetterQueue() {
        // Every property except deployLambda has a default returning null, so an implementation
        // only has to supply getDeployLambda.
        return null;
    }

    /**
     * Encryption Props.
     * @return returns the Encryption Props.
     */
    @Nullable
    default java.lang.Object getEncryptionKeyProps() {
        return null;
    }

    /**
     * Existing instance of Lambda Function object.
     * @return returns the Existing instance of Lambda Function object.
     */
    @Nullable
    default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    /**
     * User provided props for the Lambda function.
     * @return returns the User provided props for the Lambda function.
     */
    @Nullable
    default java.lang.Object getLambdaFunctionProps() {
        return null;
    }

    /**
     * The maximum receive count for the dead-letter queue.
     * @return returns the The maximum receive count for the dead-letter queue.
     */
    @Nullable
    default java.lang.Number getMaxReceiveCount() {
        return null;
    }

    /**
     * User provided props for the Amazon SQS Queue.
     * @return returns the User provided props for the Amazon SQS Queue.
     */
    @Nullable
    default java.lang.Object getQueueProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link SqsToLambdaProps}
     */
    static Builder builder() {
        // Each call returns a new, empty builder.
        return new Builder();
    }
    /**
     * A builder for {@link SqsToLambdaProps}
     */
    static final class Builder {
        /**
         * Fields stay null until set; a setter may be called more than once, and the last value
         * wins.
         */
        private java.lang.Boolean deployLambda;
        private java.lang.Boolean deployDeadLetterQueue;
        private java.lang.Object encryptionKeyProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private java.lang.Object lambdaFunctionProps;
        private java.lang.Number maxReceiveCount;
        private java.lang.Object queueProps;

        /**
         * Setter for {@link SqsToLambdaProps#getDeployLambda}
         * @param deployLambda Whether to deploy a new lambda function. This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(java.lang.Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Setter for {@link SqsToLambdaProps#getDeployDeadLetterQueue}
         * @param deployDeadLetterQueue Whether to deploy a new SQS DeadletterQueue.
         * @return {@code this}
         */
        public Builder deployDeadLetterQueue(java.lang.Boolean deployDeadLetterQueue) {
            this.deployDeadLetterQueue = deployDeadLetterQueue;
            return this;
        }

        /**
         * Setter for {@link SqsToLambdaProps#getEncryptionKeyProps}
         * @param encryptionKeyProps Encryption Props.
         * @return {@code this}
         */
        public Builder encryptionKeyProps(java.lang.Object encryptionKeyProps) {
            this.encryptionKeyProps = encryptionKeyProps;
            return this;
        }

        /**
         * Setter for {@link SqsToLambdaProps#getExistingLambdaObj}
         * @param existingLambdaObj Existing instance of Lambda Function object.
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Setter for {@link SqsToLambdaProps#getLambdaFunctionProps}
         * @param lambdaFunctionProps User provided props for the Lambda function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(java.lang.Object lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Setter for {@link SqsToLambdaProps#getMaxReceiveCount}
         * @param maxReceiveCount The maximum receive count for the dead-letter queue.
         * @return {@code this}
         */
        public Builder maxReceiveCount(java.lang.Number maxReceiveCount) {
            this.maxReceiveCount = maxReceiveCount;
            return this;
        }

        /**
         * Setter for {@link SqsToLambdaProps#getQueueProps}
         * @param queueProps User provided props for the Amazon SQS Queue.
         * @return {@code this}
         */
        public Builder queueProps(java.lang.Object queueProps) {
            this.queueProps = queueProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link SqsToLambdaProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public SqsToLambdaProps build() {
            // Optional values are not checked; the references passed to the setters are stored as
            // they are.
            return new Jsii$Proxy(
                this.deployLambda,
                this.deployDeadLetterQueue,
                this.encryptionKeyProps,
                this.existingLambdaObj,
                this.lambdaFunctionProps,
                this.maxReceiveCount,
                this.queueProps
            );
        }
    }

    /**
     * An implementation for {@link SqsToLambdaProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements SqsToLambdaProps {
        private final java.lang.Boolean deployLambda;
        private final java.lang.Boolean deployDeadLetterQueue;
        private final java.lang.Object encryptionKeyProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final java.lang.Object lambdaFunctionProps;
        private final java.lang.Number maxReceiveCount;
        private final java.lang.Object queueProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // Each property is read from the engine once here; the getters then return these
            // stored values without further engine calls.
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", java.lang.Boolean.class);
            this.deployDeadLetterQueue = this.jsiiGet("deployDeadLetterQueue", java.lang.Boolean.class);
            // Object-typed properties may hold whatever value the engine returns.
            this.encryptionKeyProps = this.jsiiGet("encryptionKeyProps", java.lang.Object.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", java.lang.Object.class);
            this.maxReceiveCount = this.jsiiGet("maxReceiveCount", java.lang.Number.class);
            this.queueProps = this.jsiiGet("queueProps", java.lang.Object.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final java.lang.Boolean deployLambda, final java.lang.Boolean deployDeadLetterQueue, final java.lang.Object encryptionKeyProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final java.lang.Object lambdaFunctionProps, final java.lang.Number maxReceiveCount, final java.lang.Object queueProps) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // The only required property; building without it fails here with a
            // NullPointerException.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            // Optional properties are stored as given and may stay null.
            this.deployDeadLetterQueue = deployDeadLetterQueue;
            this.encryptionKeyProps = encryptionKeyProps;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
            this.maxReceiveCount = maxReceiveCount;
            this.queueProps = queueProps;
        }

        @Override
        public java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public java.lang.Boolean getDeployDeadLetterQueue() {
            return this.deployDeadLetterQueue;
        }

        @Override
        public java.lang.Object getEncryptionKeyProps() {
            return this.encryptionKeyProps;
        }

        @Override
        public software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public java.lang.Object getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        public java.lang.Number getMaxReceiveCount() {
            return this.maxReceiveCount;
        }

        @Override
        public java.lang.Object getQueueProps() {
            return this.queueProps;
        }

        @Override
        @SuppressWarnings("unchecked")
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

              // deployLambda is always written; each optional field below is left out when null
              // rather than written as a JSON null.
              data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
              if (this.getDeployDeadLetterQueue() != null) {
                  data.set("deployDeadLetterQueue", om.valueToTree(this.getDeployDeadLetterQueue()));
              }
              if (this.getEncryptionKeyProps() != null) {
                  data.set("encryptionKeyProps", om.valueToTree(this.getEncryptionKeyProps()));
              }
              if (this.getExistingLambdaObj() != null) {
                  data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
              }
              if (this.getLambdaFunctionProps() != null) {
                  data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
              }
              if (this.getMaxReceiveCount() != null) {
                  data.set("maxReceiveCount", om.valueToTree(this.getMaxReceiveCount()));
              }
              if (this.getQueueProps() != null) {
                  data.set("queueProps", om.valueToTree(this.getQueueProps()));
              }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // Matches the fqn in this interface's @Jsii annotation.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-sqs-lambda.SqsToLambdaProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // Result shape: {"$jsii.struct": {"fqn": ..., "data": {...}}}. With deployLambda true
            // and maxReceiveCount 3 set, data is {"deployLambda":true,"maxReceiveCount":3}.
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Exact class comparison, so only another Jsii$Proxy can be equal, never another
            // implementation of the interface.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // deployLambda is dereferenced without a null check; objects built through the builder
            // always have it set.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (this.deployDeadLetterQueue != null ? !this.deployDeadLetterQueue.equals(that.deployDeadLetterQueue) : that.deployDeadLetterQueue != null) return false;
            if (this.encryptionKeyProps != null ? !this.encryptionKeyProps.equals(that.encryptionKeyProps) : that.encryptionKeyProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            if (this.lambdaFunctionProps != null ? !this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps != null) return false;
            // Number.equals also compares the boxed type, so Integer 3 and Double 3.0 are not
            // equal here.
            if (this.maxReceiveCount != null ? !this.maxReceiveCount.equals(that.maxReceiveCount) : that.maxReceiveCount != null) return false;
            return this.queueProps != null ? this.queueProps.equals(that.queueProps) : that.queueProps == null;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, in the same order, so equal objects get equal
            // hashes. A null field adds 0 before the next multiply by 31.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.deployDeadLetterQueue != null ? this.deployDeadLetterQueue.hashCode() : 0);
            result = 31 * result + (this.encryptionKeyProps != null ? this.encryptionKeyProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            result = 31 * result + (this.maxReceiveCount != null ? this.maxReceiveCount.hashCode() : 0);
            result = 31 * result + (this.queueProps != null ? this.queueProps.hashCode() : 0);
            return result;
        }
    }
}
