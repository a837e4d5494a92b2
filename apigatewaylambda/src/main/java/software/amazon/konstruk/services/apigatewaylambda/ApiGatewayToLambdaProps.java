package software.amazon.konstruk.services.apigatewaylambda;

/**
 * Properties for the {@link ApiGatewayToLambda} construct.
 */
@software.amazon.jsii.Jsii(module = software.amazon.konstruk.services.apigatewaylambda.$Module.class, fqn = "@aws-solutions-konstruk/aws-apigateway-lambda.ApiGatewayToLambdaProps")
@software.amazon.jsii.Jsii.Proxy(ApiGatewayToLambdaProps.Jsii$Proxy.class)
public interface ApiGatewayToLambdaProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Whether the construct should deploy a Lambda Function or use an existing one from `existingLambdaObj`.
     */
    @org.jetbrains.annotations.NotNull java.lang.Boolean getDeployLambda();

    /**
     * Optional user provided props for the API Gateway.
     */
    @org.jetbrains.annotations.Nullable default java.lang.Object getApiGatewayProps() {
        // These defaults return null, so an implementation that does not override them reports the
        // property as unset.
        return null;
    }

    /**
     * Optional existing Lambda Function object to use instead of creating one.
     */
    @org.jetbrains.annotations.Nullable default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    /**
     * Optional user provided props for a new Lambda Function.
     */
    @org.jetbrains.annotations.Nullable default java.lang.Object getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link ApiGatewayToLambdaProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link ApiGatewayToLambdaProps}
     */
    public static final class Builder {
        private java.lang.Boolean deployLambda;

        private java.lang.Object apiGatewayProps;

        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;

        private java.lang.Object lambdaFunctionProps;

        /**
         * Every field starts null until its setter is called.
         */
        public Builder() {
        }

        /**
         * @param deployLambda whether the construct should deploy a Lambda Function or use an existing one from `existingLambdaObj`.
         * @return {@code this}
         */
        public Builder deployLambda(java.lang.Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * @param apiGatewayProps optional user provided props for the API Gateway.
         * @return {@code this}
         */
        public Builder apiGatewayProps(java.lang.Object apiGatewayProps) {
            this.apiGatewayProps = apiGatewayProps;
            return this;
        }

        /**
         * @param existingLambdaObj an existing Lambda Function object to use instead of creating one.
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * @param lambdaFunctionProps optional user provided props for a new Lambda Function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(java.lang.Object lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * @return a newly built instance of {@link ApiGatewayToLambdaProps}.
         */
        public ApiGatewayToLambdaProps build() {
            // Passes the fields as they stand, so a null deployLambda fails here with
            // "deployLambda is required". Each call makes a new instance, so later setter calls do
            // not change instances already built.
            return new Jsii$Proxy(this.deployLambda, this.apiGatewayProps, this.existingLambdaObj, this.lambdaFunctionProps);
        }
    }

    /**
     * An implementation for {@link ApiGatewayToLambdaProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements ApiGatewayToLambdaProps {
        private final java.lang.Boolean deployLambda;

        private final java.lang.Object apiGatewayProps;

        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;

        private final java.lang.Object lambdaFunctionProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            // Reads all four properties from the runtime object once, at construction. Later
            // getter calls return these stored values.
            this.deployLambda = this.jsiiGet("deployLambda", java.lang.Boolean.class);
            this.apiGatewayProps = this.jsiiGet("apiGatewayProps", java.lang.Object.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", java.lang.Object.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final java.lang.Boolean deployLambda, final java.lang.Object apiGatewayProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final java.lang.Object lambdaFunctionProps) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // deployLambda is the only required property. The others may stay null, which means
            // "not provided".
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.apiGatewayProps = apiGatewayProps;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public java.lang.Object getApiGatewayProps() {
            return this.apiGatewayProps;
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
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // deployLambda is always written. Optional properties are written only when non-null,
            // so an unset one is absent from the JSON rather than present as null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getApiGatewayProps() != null) {
                data.set("apiGatewayProps", om.valueToTree(this.getApiGatewayProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-apigateway-lambda.ApiGatewayToLambdaProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // The result has the shape {"$jsii.struct": {"fqn": ..., "data": {...}}}. The fqn
            // string matches the one in this interface's @Jsii annotation.
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Because getClass is compared, only another Jsii$Proxy can be equal. A different
            // implementation of the interface holding the same values never is.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            if (!deployLambda.equals(that.deployLambda)) return false;
            if (this.apiGatewayProps != null ? !this.apiGatewayProps.equals(that.apiGatewayProps) : that.apiGatewayProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal proxies hash alike. For example, with only
            // deployLambda = TRUE set, Boolean.TRUE hashes to 1231, and three rounds of 31 *
            // result + 0 give 1231 * 29791 = 36672721.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.apiGatewayProps != null ? this.apiGatewayProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
