package software.amazon.konstruk.services.cognitoapigatewaylambda;

/**
 * Configuration properties which must be sent in before creating a new cognito-to-api-gateway-to-lambda pattern instance.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-cognito-apigateway-lambda.CognitoToApiGatewayToLambdaProps")
@software.amazon.jsii.Jsii.Proxy(CognitoToApiGatewayToLambdaProps.Jsii$Proxy.class)
public interface CognitoToApiGatewayToLambdaProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Setting to deploy a new Lambda function behind the API Gateway. Use False to use an existing Lambda function.
     */
    @org.jetbrains.annotations.NotNull
    Boolean getDeployLambda();

    /**
     * User provide props to override the default props for the API Gateway.
     */
    @org.jetbrains.annotations.Nullable
    default Object getApiGatewayProps() {
        // Optional properties return null when unset. $jsii$toJson leaves nulls out entirely.
        return null;
    }

    /**
     * Optional user provided props to override the default props for the Cognito User Pool Client.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.cognito.UserPoolClientProps getCognitoUserPoolClientProps() {
        return null;
    }

    /**
     * User provide props to override the default props for the Cognito User Pool.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.cognito.UserPoolProps getCognitoUserPoolProps() {
        return null;
    }

    /**
     * Optional - instance of Lambda function object within your CDK app instead of having the construct create one.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    /**
     * User provided props to override the default props if deploying a new Lambda.
     */
    @org.jetbrains.annotations.Nullable
    default software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link CognitoToApiGatewayToLambdaProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link CognitoToApiGatewayToLambdaProps}
     */
    static final class Builder {
        /**
         * Fields stay mutable until build(). Each build() copies the current values into a new
         * immutable proxy, so later setter calls do not affect proxies already built.
         */
        private Boolean deployLambda;
        private Object apiGatewayProps;
        private software.amazon.awscdk.services.cognito.UserPoolClientProps cognitoUserPoolClientProps;
        private software.amazon.awscdk.services.cognito.UserPoolProps cognitoUserPoolProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Sets the value of {@link CognitoToApiGatewayToLambdaProps#getDeployLambda}
         * @param deployLambda Setting to deploy a new Lambda function behind the API Gateway. Use False to use an existing Lambda function. This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link CognitoToApiGatewayToLambdaProps#getApiGatewayProps}
         * @param apiGatewayProps User provide props to override the default props for the API Gateway.
         * @return {@code this}
         */
        public Builder apiGatewayProps(Object apiGatewayProps) {
            this.apiGatewayProps = apiGatewayProps;
            return this;
        }

        /**
         * Sets the value of {@link CognitoToApiGatewayToLambdaProps#getCognitoUserPoolClientProps}
         * @param cognitoUserPoolClientProps Optional user provided props to override the default props for the Cognito User Pool Client.
         * @return {@code this}
         */
        public Builder cognitoUserPoolClientProps(software.amazon.awscdk.services.cognito.UserPoolClientProps cognitoUserPoolClientProps) {
            this.cognitoUserPoolClientProps = cognitoUserPoolClientProps;
            return this;
        }

        /**
         * Sets the value of {@link CognitoToApiGatewayToLambdaProps#getCognitoUserPoolProps}
         * @param cognitoUserPoolProps User provide props to override the default props for the Cognito User Pool.
         * @return {@code this}
         */
        public Builder cognitoUserPoolProps(software.amazon.awscdk.services.cognito.UserPoolProps cognitoUserPoolProps) {
            this.cognitoUserPoolProps = cognitoUserPoolProps;
            return this;
        }

        /**
         * Sets the value of {@link CognitoToApiGatewayToLambdaProps#getExistingLambdaObj}
         * @param existingLambdaObj Optional - instance of Lambda function object within your CDK app instead of having the construct create one.
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link CognitoToApiGatewayToLambdaProps#getLambdaFunctionProps}
         * @param lambdaFunctionProps User provided props to override the default props if deploying a new Lambda.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link CognitoToApiGatewayToLambdaProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public CognitoToApiGatewayToLambdaProps build() {
            // Only deployLambda is checked. Every other property may be null.
            return new Jsii$Proxy(deployLambda, apiGatewayProps, cognitoUserPoolClientProps, cognitoUserPoolProps, existingLambdaObj, lambdaFunctionProps);
        }
    }

    /**
     * An implementation for {@link CognitoToApiGatewayToLambdaProps}
     */
    static final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements CognitoToApiGatewayToLambdaProps {
        private final Boolean deployLambda;
        private final Object apiGatewayProps;
        private final software.amazon.awscdk.services.cognito.UserPoolClientProps cognitoUserPoolClientProps;
        private final software.amazon.awscdk.services.cognito.UserPoolProps cognitoUserPoolProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Each property is read once here into a final field. The getters return these copies
            // and do not call into JSII again.
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", Boolean.class);
            this.apiGatewayProps = this.jsiiGet("apiGatewayProps", Object.class);
            this.cognitoUserPoolClientProps = this.jsiiGet("cognitoUserPoolClientProps", software.amazon.awscdk.services.cognito.UserPoolClientProps.class);
            this.cognitoUserPoolProps = this.jsiiGet("cognitoUserPoolProps", software.amazon.awscdk.services.cognito.UserPoolProps.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", software.amazon.awscdk.services.lambda.FunctionProps.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final Boolean deployLambda, final Object apiGatewayProps, final software.amazon.awscdk.services.cognito.UserPoolClientProps cognitoUserPoolClientProps, final software.amazon.awscdk.services.cognito.UserPoolProps cognitoUserPoolProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            // The literal values are kept in Java fields. The JSII mode means no JSII object is
            // looked up by reference.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // This is the only required property. Its null check is what makes build() throw
            // NullPointerException.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.apiGatewayProps = apiGatewayProps;
            this.cognitoUserPoolClientProps = cognitoUserPoolClientProps;
            this.cognitoUserPoolProps = cognitoUserPoolProps;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public Object getApiGatewayProps() {
            return this.apiGatewayProps;
        }

        @Override
        public software.amazon.awscdk.services.cognito.UserPoolClientProps getCognitoUserPoolClientProps() {
            return this.cognitoUserPoolClientProps;
        }

        @Override
        public software.amazon.awscdk.services.cognito.UserPoolProps getCognitoUserPoolProps() {
            return this.cognitoUserPoolProps;
        }

        @Override
        public software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        /**
         * Produces {"$jsii.struct": {"fqn": ..., "data": {...}}}. deployLambda is always written.
         * Other properties are written only when non-null, so an unset property and a null one
         * serialise the same way.
         */
        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getApiGatewayProps() != null) {
                data.set("apiGatewayProps", om.valueToTree(this.getApiGatewayProps()));
            }
            if (this.getCognitoUserPoolClientProps() != null) {
                data.set("cognitoUserPoolClientProps", om.valueToTree(this.getCognitoUserPoolClientProps()));
            }
            if (this.getCognitoUserPoolProps() != null) {
                data.set("cognitoUserPoolProps", om.valueToTree(this.getCognitoUserPoolProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // This fqn must match the one in the @Jsii annotation on the interface.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-cognito-apigateway-lambda.CognitoToApiGatewayToLambdaProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        /**
         * Requires the exact same class, so another implementation of the interface holding equal
         * values is never equal to a proxy.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final CognitoToApiGatewayToLambdaProps.Jsii$Proxy that = (CognitoToApiGatewayToLambdaProps.Jsii$Proxy) o;

            // deployLambda is compared without a null check, relying on it being non-null.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (this.apiGatewayProps != null ? !this.apiGatewayProps.equals(that.apiGatewayProps) : that.apiGatewayProps != null) return false;
            if (this.cognitoUserPoolClientProps != null ? !this.cognitoUserPoolClientProps.equals(that.cognitoUserPoolClientProps) : that.cognitoUserPoolClientProps != null) return false;
            if (this.cognitoUserPoolProps != null ? !this.cognitoUserPoolProps.equals(that.cognitoUserPoolProps) : that.cognitoUserPoolProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier fold, with a null contributing 0, so it agrees with
            // equals. For example, with deployLambda true (hash 1231) and all else null, the
            // result is 1231 × 31^5 = 35242484881, which wraps in int arithmetic to 882746513.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.apiGatewayProps != null ? this.apiGatewayProps.hashCode() : 0);
            result = 31 * result + (this.cognitoUserPoolClientProps != null ? this.cognitoUserPoolClientProps.hashCode() : 0);
            result = 31 * result + (this.cognitoUserPoolProps != null ? this.cognitoUserPoolProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
