package software.amazon.konstruk.services.kinesisstreamslambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;

@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-kinesisstreams-lambda.KinesisStreamsToLambdaProps")
@Jsii.Proxy(KinesisStreamsToLambdaProps.Jsii$Proxy.class)
public interface KinesisStreamsToLambdaProps extends software.amazon.jsii.JsiiSerializable {

    /**
    * deploy a new lambda function for the stack.
    */
    @NotNull Boolean getDeployLambda();

    /**
    * optional user provided props to override the default KMS key for the lambda function environment variable.
    */
    @Nullable default Object getEncryptionKeyProps() {
        // A null return means the property is unset, and it is omitted from the JSON form.
        return null;
    }

    /**
    * optional user provided props to turn on/off features.
    */
    @Nullable default Object getEventSourceProps() {
        return null;
    }

    /**
    * optional existing lambda function.
    */
    @Nullable default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    /**
    * optional user provided props to override the default props for the Kinesis Stream.
    */
    @Nullable default Object getKinesisStreamProps() {
        return null;
    }

    /**
    * optional user provided props for the lambda function.
    */
    @Nullable default Object getLambdaFunctionProps() {
        return null;
    }

    /**
    * @return a {@link Builder} of {@link KinesisStreamsToLambdaProps}
    */
    static Builder builder() {
        return new Builder();
    }

    /**
    * A builder for {@link KinesisStreamsToLambdaProps}
    */
    final class Builder {
        /**
         * All fields start null. An unset optional property stays absent in the built props; an
         * unset deployLambda makes build() throw.
         */
        private Boolean deployLambda;
        private Object encryptionKeyProps;
        private Object eventSourceProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private Object kinesisStreamProps;
        private Object lambdaFunctionProps;

        /**
        * deploy a new lambda function for the stack.
        *
        * @param deployLambda deploy a new lambda function for the stack. This parameter is required.
        */
        public Builder deployLambda(final Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
        * optional user provided props to override the default KMS key for the lambda function environment variable.
        *
        * @param encryptionKeyProps optional user provided props to override the default KMS key for the lambda function environment variable.
        */
        public Builder encryptionKeyProps(final Object encryptionKeyProps) {
            this.encryptionKeyProps = encryptionKeyProps;
            return this;
        }

        /**
        * optional user provided props to turn on/off features.
        *
        * @param eventSourceProps optional user provided props to turn on/off features.
        */
        public Builder eventSourceProps(final Object eventSourceProps) {
            this.eventSourceProps = eventSourceProps;
            return this;
        }

        /**
        * optional existing lambda function.
        *
        * @param existingLambdaObj optional existing lambda function.
        */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
        * optional user provided props to override the default props for the Kinesis Stream.
        *
        * @param kinesisStreamProps optional user provided props to override the default props for the Kinesis Stream.
        */
        public Builder kinesisStreamProps(final Object kinesisStreamProps) {
            this.kinesisStreamProps = kinesisStreamProps;
            return this;
        }

        /**
        * optional user provided props for the lambda function.
        *
        * @param lambdaFunctionProps optional user provided props for the lambda function.
        */
        public Builder lambdaFunctionProps(final Object lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
        * @return a newly built instance of {@link KinesisStreamsToLambdaProps}
        */
        public KinesisStreamsToLambdaProps build() {
            // Only deployLambda is checked, inside the proxy constructor; other properties may
            // stay null.
            return new Jsii$Proxy(
                this.deployLambda,
                this.encryptionKeyProps,
                this.eventSourceProps,
                this.existingLambdaObj,
                this.kinesisStreamProps,
                this.lambdaFunctionProps
            );
        }
    }

    /**
    * An implementation for {@link KinesisStreamsToLambdaProps}
    */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements KinesisStreamsToLambdaProps {
        private final Boolean deployLambda;
        private final Object encryptionKeyProps;
        private final Object eventSourceProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final Object kinesisStreamProps;
        private final Object lambdaFunctionProps;

        /**
        * Constructor that initializes the object based on values retrieved from the JsiiObject.
        *
        * @param objRef Reference to the JSII managed object.
        */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Every property is read from the kernel object once, at construction, so the getters
            // below return stored values without calling the kernel again.
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", Boolean.class);
            this.encryptionKeyProps = this.jsiiGet("encryptionKeyProps", Object.class);
            this.eventSourceProps = this.jsiiGet("eventSourceProps", Object.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.kinesisStreamProps = this.jsiiGet("kinesisStreamProps", Object.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", Object.class);
        }

        /**
        * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
        */
        @SuppressWarnings("unchecked")
        private Jsii$Proxy(final Boolean deployLambda, final Object encryptionKeyProps, final Object eventSourceProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final Object kinesisStreamProps, final Object lambdaFunctionProps) {
            // No kernel object is created here. The values stay on the Java side and are written
            // out by $jsii$toJson.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // deployLambda is the only required property; every other one may be null.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.encryptionKeyProps = encryptionKeyProps;
            this.eventSourceProps = eventSourceProps;
            this.existingLambdaObj = existingLambdaObj;
            this.kinesisStreamProps = kinesisStreamProps;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public final Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public final Object getEncryptionKeyProps() {
            return this.encryptionKeyProps;
        }

        @Override
        public final Object getEventSourceProps() {
            return this.eventSourceProps;
        }

        @Override
        public final software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public final Object getKinesisStreamProps() {
            return this.kinesisStreamProps;
        }

        @Override
        public final Object getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        @SuppressWarnings("unchecked")
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // deployLambda is always written. Optional properties are written only when non-null,
            // so absent ones are left out of the data instead of being sent as null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getEncryptionKeyProps() != null) {
                data.set("encryptionKeyProps", om.valueToTree(this.getEncryptionKeyProps()));
            }
            if (this.getEventSourceProps() != null) {
                data.set("eventSourceProps", om.valueToTree(this.getEventSourceProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getKinesisStreamProps() != null) {
                data.set("kinesisStreamProps", om.valueToTree(this.getKinesisStreamProps()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // Must equal the fqn in the @Jsii annotation so the struct is recognised as this type.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-kinesisstreams-lambda.KinesisStreamsToLambdaProps"));
            struct.set("data", data);

            // Resulting shape: {"$jsii.struct": {"fqn": ..., "data": {...}}}. With only
            // deployLambda true, data is {"deployLambda": true}.
            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Requires the exact same class. Another implementation of the interface holding the
            // same values is not equal.
            if (o == null || getClass() != o.getClass()) return false;

            final KinesisStreamsToLambdaProps.Jsii$Proxy that = (KinesisStreamsToLambdaProps.Jsii$Proxy) o;

            // No null check here; the builder path guarantees deployLambda is non-null.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (this.encryptionKeyProps != null ? !this.encryptionKeyProps.equals(that.encryptionKeyProps) : that.encryptionKeyProps != null) return false;
            if (this.eventSourceProps != null ? !this.eventSourceProps.equals(that.eventSourceProps) : that.eventSourceProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            if (this.kinesisStreamProps != null ? !this.kinesisStreamProps.equals(that.kinesisStreamProps) : that.kinesisStreamProps != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public final int hashCode() {
            // Combines the same fields in the same order as equals, so equal proxies hash equally.
            // Example with deployLambda true and all others null: 1231, 38161, 1182991, 36672721,
            // 1136854351. The last step, 35242484881, wraps to 882746513 in int arithmetic.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.encryptionKeyProps != null ? this.encryptionKeyProps.hashCode() : 0);
            result = 31 * result + (this.eventSourceProps != null ? this.eventSourceProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.kinesisStreamProps != null ? this.kinesisStreamProps.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
