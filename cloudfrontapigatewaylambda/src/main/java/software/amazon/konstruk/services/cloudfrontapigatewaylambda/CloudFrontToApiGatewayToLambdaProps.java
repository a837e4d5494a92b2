/*
 * Declares the settings struct for the construct as an interface with one required Boolean and
 * five optional values that default to null. Builder gathers values in mutable fields, and build
 * passes them to Jsii$Proxy, an immutable implementation that rejects a missing deployLambda.
 * Jsii$Proxy can also be populated from an existing jsii object by reading each property by name.
 * It serialises itself to JSON as a struct tagged with its type name, and equals and hashCode
 * cover all six fields.
 */
package software.amazon.konstruk.services.cloudfrontapigatewaylambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;

@Jsii(module = software.amazon.konstruk.services.cloudfrontapigatewaylambda.$Module.class, fqn = "@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda.CloudFrontToApiGatewayToLambdaProps")
@software.amazon.jsii.Jsii.Proxy(CloudFrontToApiGatewayToLambdaProps.Jsii$Proxy.class)
public interface CloudFrontToApiGatewayToLambdaProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * The only getter without a default, so every implementation must supply it.
     */
    @NotNull java.lang.Boolean getDeployLambda();

    @Nullable
    default software.amazon.awscdk.services.apigateway.LambdaRestApiProps getApiGatewayProps() {
        return null;
    }

    @Nullable
    default Object getCloudFrontDistributionProps() {
        return null;
    }

    @Nullable
    default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    @Nullable
    default java.lang.Boolean getInsertHttpSecurityHeaders() {
        return null;
    }

    @Nullable
    default software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link CloudFrontToApiGatewayToLambdaProps}
     */
    static Builder builder() {
        // Returns a new, empty builder on each call, so builders never share state.
        return new Builder();
    }

    /**
     * A builder for {@link CloudFrontToApiGatewayToLambdaProps}
     */
    public final static class Builder  {
        /**
         * Fields stay mutable and unchecked until build; calling a setter twice keeps the last
         * value.
         */
        private java.lang.Boolean deployLambda;
        private software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps;
        private Object cloudFrontDistributionProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private java.lang.Boolean insertHttpSecurityHeaders;
        private software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getDeployLambda}
         * @param deployLambda the value to be set. This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(java.lang.Boolean deployLambda) {
            // Null is accepted here, but build will then throw NullPointerException.
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getApiGatewayProps}
         * @param apiGatewayProps the value to be set.
         * @return {@code this}
         */
        public Builder apiGatewayProps(software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps) {
            this.apiGatewayProps = apiGatewayProps;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getCloudFrontDistributionProps}
         * @param cloudFrontDistributionProps the value to be set.
         * @return {@code this}
         */
        public Builder cloudFrontDistributionProps(Object cloudFrontDistributionProps) {
            this.cloudFrontDistributionProps = cloudFrontDistributionProps;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getExistingLambdaObj}
         * @param existingLambdaObj the value to be set.
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getInsertHttpSecurityHeaders}
         * @param insertHttpSecurityHeaders the value to be set.
         * @return {@code this}
         */
        public Builder insertHttpSecurityHeaders(java.lang.Boolean insertHttpSecurityHeaders) {
            this.insertHttpSecurityHeaders = insertHttpSecurityHeaders;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getLambdaFunctionProps}
         * @param lambdaFunctionProps the value to be set.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link CloudFrontToApiGatewayToLambdaProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public CloudFrontToApiGatewayToLambdaProps build() {
            // Arguments follow the private constructor's parameter order. The builder keeps its
            // fields, so calling build again yields an equal proxy holding the same referenced
            // objects.
            return new Jsii$Proxy(
                this.deployLambda,
                this.apiGatewayProps,
                this.cloudFrontDistributionProps,
                this.existingLambdaObj,
                this.insertHttpSecurityHeaders,
                this.lambdaFunctionProps
            );
        }
    }

    /**
     * An implementation for {@link CloudFrontToApiGatewayToLambdaProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements CloudFrontToApiGatewayToLambdaProps {
        /**
         * Set once by either constructor; when built through Builder, only deployLambda is
         * guaranteed non-null.
         */
        private final java.lang.Boolean deployLambda;
        private final software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps;
        private final Object cloudFrontDistributionProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final java.lang.Boolean insertHttpSecurityHeaders;
        private final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            // Each property is read by name from the referenced object; unlike the builder path,
            // no null check is made here.
            this.deployLambda = this.jsiiGet("deployLambda", java.lang.Boolean.class);
            this.apiGatewayProps = this.jsiiGet("apiGatewayProps", software.amazon.awscdk.services.apigateway.LambdaRestApiProps.class);
            // Read as plain Object, matching the untyped getter.
            this.cloudFrontDistributionProps = this.jsiiGet("cloudFrontDistributionProps", Object.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.insertHttpSecurityHeaders = this.jsiiGet("insertHttpSecurityHeaders", java.lang.Boolean.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", software.amazon.awscdk.services.lambda.FunctionProps.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link CloudFrontToApiGatewayToLambdaProps.Builder}.
         */
        private Jsii$Proxy(final java.lang.Boolean deployLambda, final software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps, final Object cloudFrontDistributionProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final java.lang.Boolean insertHttpSecurityHeaders, final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // The single required value; a null fails with the message "deployLambda is required".
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.apiGatewayProps = apiGatewayProps;
            this.cloudFrontDistributionProps = cloudFrontDistributionProps;
            this.existingLambdaObj = existingLambdaObj;
            this.insertHttpSecurityHeaders = insertHttpSecurityHeaders;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public software.amazon.awscdk.services.apigateway.LambdaRestApiProps getApiGatewayProps() {
            return this.apiGatewayProps;
        }

        @Override
        public Object getCloudFrontDistributionProps() {
            return this.cloudFrontDistributionProps;
        }

        @Override
        public software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public java.lang.Boolean getInsertHttpSecurityHeaders() {
            return this.insertHttpSecurityHeaders;
        }

        @Override
        public software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // deployLambda is always written, while each optional key is added only when non-null.
            // An unset value is therefore absent rather than JSON null: with only deployLambda set
            // to true, data is {"deployLambda": true}.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getApiGatewayProps() != null) {
                data.set("apiGatewayProps", om.valueToTree(this.getApiGatewayProps()));
            }
            if (this.getCloudFrontDistributionProps() != null) {
                data.set("cloudFrontDistributionProps", om.valueToTree(this.getCloudFrontDistributionProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getInsertHttpSecurityHeaders() != null) {
                data.set("insertHttpSecurityHeaders", om.valueToTree(this.getInsertHttpSecurityHeaders()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            // The field data is nested under "data" beside the struct's type name in "fqn", and
            // the pair sits under the single key "$jsii.struct".
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda.CloudFrontToApiGatewayToLambdaProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing getClass means only another Jsii$Proxy can be equal, not some other
            // implementation of the interface.
            if (o == null || getClass() != o.getClass()) return false;

            final CloudFrontToApiGatewayToLambdaProps.Jsii$Proxy that = (CloudFrontToApiGatewayToLambdaProps.Jsii$Proxy) o;

            // deployLambda is compared directly. The remaining fields are compared null-safely,
            // with two nulls counting as equal and a null against a value as unequal.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (this.apiGatewayProps != null ? !this.apiGatewayProps.equals(that.apiGatewayProps) : that.apiGatewayProps != null) return false;
            if (this.cloudFrontDistributionProps != null ? !this.cloudFrontDistributionProps.equals(that.cloudFrontDistributionProps) : that.cloudFrontDistributionProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            if (this.insertHttpSecurityHeaders != null ? !this.insertHttpSecurityHeaders.equals(that.insertHttpSecurityHeaders) : that.insertHttpSecurityHeaders != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Combines the six fields in the same order as equals, multiplying by 31 and counting
            // null as 0, so equal proxies hash alike. For example, deployLambda true (hash 1231)
            // with the rest null gives 1231·31^5, which overflows int and wraps to 882746513.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.apiGatewayProps != null ? this.apiGatewayProps.hashCode() : 0);
            result = 31 * result + (this.cloudFrontDistributionProps != null ? this.cloudFrontDistributionProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.insertHttpSecurityHeaders != null ? this.insertHttpSecurityHeaders.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
