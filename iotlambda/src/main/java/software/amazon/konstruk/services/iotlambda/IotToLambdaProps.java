package software.amazon.konstruk.services.iotlambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.iot.CfnTopicRuleProps;
import software.amazon.awscdk.services.lambda.Function;
import software.amazon.awscdk.services.lambda.FunctionProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;

/**
 * Configurable properties for an IotToLambda construct.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-iot-lambda.IotToLambdaProps")
@Jsii.Proxy(IotToLambdaProps.Jsii$Proxy.class)
public interface IotToLambdaProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Required; the builder rejects null.
     */
    @NotNull Boolean getDeployLambda();

    @NotNull software.amazon.awscdk.services.iot.CfnTopicRuleProps getIotTopicRuleProps();

    /**
     * Optional; null when not set.
     */
    @Nullable default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    @Nullable default software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link IotToLambdaProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link IotToLambdaProps}
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        private Boolean deployLambda;
        private CfnTopicRuleProps iotTopicRuleProps;
        private Function existingLambdaObj;
        private FunctionProps lambdaFunctionProps;

        /**
         * Sets the value of {@link IotToLambdaProps#getDeployLambda}
         *
         * @param deployLambda Boolean flag on whether to deploy a provided lambda directly. This is required field.
         * @return {@code this}
         */
        public Builder deployLambda(Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link IotToLambdaProps#getIotTopicRuleProps}
         *
         * @param iotTopicRuleProps User provided props for the IoT Topic Rule. This is a required field.
         * @return {@code this}
         */
        public Builder iotTopicRuleProps(CfnTopicRuleProps iotTopicRuleProps) {
            this.iotTopicRuleProps = iotTopicRuleProps;
            return this;
        }

        /**
         * Sets the value of {@link IotToLambdaProps#getExistingLambdaObj}
         *
         * @param existingLambdaObj Allows use of a pre-existing lambda function. This parameter is optional.
         * @return {@code this}
         */
        public Builder existingLambdaObj(Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link IotToLambdaProps#getLambdaFunctionProps}
         *
         * @param lambdaFunctionProps Optional user provided props to override the default props for the lambdaFunction. This parameter is optional.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link IotToLambdaProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public IotToLambdaProps build() {
            // Throws NullPointerException here if a required prop was never set.
            return new Jsii$Proxy(deployLambda, iotTopicRuleProps, existingLambdaObj, lambdaFunctionProps);
        }
    }

    /**
     * An implementation for {@link IotToLambdaProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements IotToLambdaProps {
        private final Boolean deployLambda;
        private final CfnTopicRuleProps iotTopicRuleProps;
        private final Function existingLambdaObj;
        private final FunctionProps lambdaFunctionProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(JsiiObjectRef objRef) {
            super(objRef);
            // Each property is read once here. Later changes on the JavaScript side are not seen
            // by this proxy.
            this.deployLambda = jsiiGet("deployLambda", Boolean.class);
            this.iotTopicRuleProps = jsiiGet("iotTopicRuleProps", CfnTopicRuleProps.class);
            this.existingLambdaObj = jsiiGet("existingLambdaObj", Function.class);
            this.lambdaFunctionProps = jsiiGet("lambdaFunctionProps", FunctionProps.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final Boolean deployLambda, final CfnTopicRuleProps iotTopicRuleProps, final Function existingLambdaObj, final FunctionProps lambdaFunctionProps) {
            super(JsiiObject.InitializationMode.JSII);
            // Only the two required props are checked. deployLambda is checked first, so it is
            // reported when both are missing.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.iotTopicRuleProps = java.util.Objects.requireNonNull(iotTopicRuleProps, "iotTopicRuleProps is required");
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public CfnTopicRuleProps getIotTopicRuleProps() {
            return this.iotTopicRuleProps;
        }

        @Override
        public Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        @SuppressWarnings("unchecked")
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            data.set("iotTopicRuleProps", om.valueToTree(this.getIotTopicRuleProps()));
            // Unset optional props are left out of the JSON rather than written as null.
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // Output shape, for example with deployLambda true and no optional props:
            // {"$jsii.struct":{"fqn":"@aws-solutions-konstruk/aws-iot-lambda.IotToLambdaProps","data":{"deployLambda":true,"iotTopicRuleProps":{...}}}}.
            // The fqn must match the @Jsii annotation on this interface.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-iot-lambda.IotToLambdaProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Compares exact classes, so no other IotToLambdaProps implementation is ever equal to
            // a proxy.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // Dereferences both required fields directly, relying on them being non-null as the
            // builder path enforces.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (!iotTopicRuleProps.equals(that.iotTopicRuleProps)) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Matches equals: the same four fields, with a null optional contributing 0. With
            // deployLambda true (hash 1231) and both optionals null, the result is 36672721 + 961
            // × iotTopicRuleProps.hashCode(). Int overflow wraps.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.iotTopicRuleProps.hashCode());
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
