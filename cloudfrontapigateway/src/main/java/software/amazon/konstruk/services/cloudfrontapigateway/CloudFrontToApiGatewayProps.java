/*
 * Holds the settings for the CloudFront-to-API-Gateway construct: one required REST API and two
 * optional values that default to null. The Builder collects the values in any order, and build()
 * passes them to Jsii$Proxy, whose Java-side constructor rejects a missing REST API. Jsii$Proxy
 * can also be created from a jsii object reference, and it then reads all three values from the
 * runtime once. The proxy serializes itself into a jsii struct envelope that leaves out unset
 * options, and compares by value.
 */
package software.amazon.konstruk.services.cloudfrontapigateway;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;

/**
 * Configuration properties for {@link CloudFrontToApiGateway}.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-cloudfront-apigateway.CloudFrontToApiGatewayProps")
@Jsii.Proxy(CloudFrontToApiGatewayProps.Jsii$Proxy.class)
public interface CloudFrontToApiGatewayProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Existing instance of API Gateway REST API Object.
     */
    @NotNull software.amazon.awscdk.services.apigateway.RestApi getExistingApiGatewayObj();

    /**
     * User provided props for the CloudFront Distribution.
     */
    @Nullable default Object getCloudFrontDistributionProps() {
        // Null here means the option is absent. The proxy's JSON output omits the key in that case
        // instead of writing a JSON null.
        return null;
    }

    /**
     * Optional - whether to insert HTTP security headers.
     */
    @Nullable default Boolean getInsertHttpSecurityHeaders() {
        // Returns null rather than false, so "not set" and "explicitly false" stay distinguishable
        // through serialization.
        return null;
    }

    /**
     * @return a {@link Builder} of {@link CloudFrontToApiGatewayProps}
     */
    static Builder builder() {
        // Each call returns a new builder with all three fields unset.
        return new Builder();
    }

    /**
     * A builder for {@link CloudFrontToApiGatewayProps}
     */
    @SuppressWarnings("unused")
    final class Builder {

        /**
         * All three start null. Setters can be called in any order and more than once, with the
         * last value winning, and nothing is checked until build().
         */
        private software.amazon.awscdk.services.apigateway.RestApi existingApiGatewayObj;
        private Object cloudFrontDistributionProps;
        private Boolean insertHttpSecurityHeaders;
        /**
         * Sets the value of {@link CloudFrontToApiGatewayProps#getExistingApiGatewayObj}
         * @return {@code this}
         * @param existingApiGatewayObj Existing instance of API Gateway REST API Object.
         */
        public Builder existingApiGatewayObj(software.amazon.awscdk.services.apigateway.RestApi existingApiGatewayObj) { this.existingApiGatewayObj = existingApiGatewayObj; return this;}
        /**
         * Sets the value of {@link CloudFrontToApiGatewayProps#getCloudFrontDistributionProps}
         * @return {@code this}
         * @param cloudFrontDistributionProps User provided props for the CloudFront Distribution.
         */
        public Builder cloudFrontDistributionProps(Object cloudFrontDistributionProps) { this.cloudFrontDistributionProps = cloudFrontDistributionProps; return this;}
        /**
         * Sets the value of {@link CloudFrontToApiGatewayProps#getInsertHttpSecurityHeaders}
         * @return {@code this}
         * @param insertHttpSecurityHeaders Optional - whether to insert HTTP security headers.
         */
        public Builder insertHttpSecurityHeaders(Boolean insertHttpSecurityHeaders) { this.insertHttpSecurityHeaders = insertHttpSecurityHeaders; return this;}

        /**
         * Builds the configured instance.
         * @return a new instance of {@link CloudFrontToApiGatewayProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public CloudFrontToApiGatewayProps build() {
            // A missing existingApiGatewayObj is reported only at this point, as a
            // NullPointerException thrown by the proxy constructor. Optional values pass through
            // as null. The builder keeps its state, so calling build again yields another
            // independent proxy.
            return new Jsii$Proxy(existingApiGatewayObj, cloudFrontDistributionProps, insertHttpSecurityHeaders);
        }
    }

    /**
     * An implementation for {@link CloudFrontToApiGatewayProps}
     */
    @SuppressWarnings("unused")
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements CloudFrontToApiGatewayProps {

        /**
         * Fixed at construction, so the getters below return the stored values without further
         * calls into the runtime.
         */
        private final software.amazon.awscdk.services.apigateway.RestApi existingApiGatewayObj;
        private final Object cloudFrontDistributionProps;
        private final Boolean insertHttpSecurityHeaders;

        /**
         * Used when the runtime hands back an existing object. Each property is fetched once by
         * name here, and unlike the Java-side constructor this path applies no null check.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            existingApiGatewayObj = this.jsiiGet("existingApiGatewayObj", software.amazon.awscdk.services.apigateway.RestApi.class);
            cloudFrontDistributionProps = this.jsiiGet("cloudFrontDistributionProps", Object.class);
            insertHttpSecurityHeaders = this.jsiiGet("insertHttpSecurityHeaders", Boolean.class);
        }

        private Jsii$Proxy(final software.amazon.awscdk.services.apigateway.RestApi existingApiGatewayObj, final Object cloudFrontDistributionProps, final Boolean insertHttpSecurityHeaders) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // The check below gives every proxy built from Java a non-null existingApiGatewayObj. equals
            // and hashCode dereference it without a check.
            this.existingApiGatewayObj = java.util.Objects.requireNonNull(existingApiGatewayObj, "existingApiGatewayObj is required");
            // Optional values are stored as given, and null is accepted for both.
            this.cloudFrontDistributionProps = cloudFrontDistributionProps;
            this.insertHttpSecurityHeaders = insertHttpSecurityHeaders;
        }

        @Override
        @NotNull
        public software.amazon.awscdk.services.apigateway.RestApi getExistingApiGatewayObj() {
            return this.existingApiGatewayObj;
        }

        @Override
        @Nullable
        public Object getCloudFrontDistributionProps() {
            return this.cloudFrontDistributionProps;
        }

        @Override
        @Nullable
        public Boolean getInsertHttpSecurityHeaders() {
            return this.insertHttpSecurityHeaders;
        }

        @Override
        @SuppressWarnings("unchecked")
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            // The runtime's shared mapper converts each value, including construct references,
            // into a JSON tree.
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // The required value is always written, and each optional key is added only when
            // non-null. With only the REST API set, data holds the single key
            // "existingApiGatewayObj".
            data.set("existingApiGatewayObj", om.valueToTree(this.getExistingApiGatewayObj()));
            if (this.getCloudFrontDistributionProps() != null) {
                data.set("cloudFrontDistributionProps", om.valueToTree(this.getCloudFrontDistributionProps()));
            }
            if (this.getInsertHttpSecurityHeaders() != null) {
                data.set("insertHttpSecurityHeaders", om.valueToTree(this.getInsertHttpSecurityHeaders()));
            }

            // Wraps the data with the struct's jsii name, giving {"$jsii.struct": {"fqn": ...,
            // "data": {...}}}, the envelope shape this method returns.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-cloudfront-apigateway.CloudFrontToApiGatewayProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing exact classes means only another Jsii$Proxy can be equal, never a
            // different implementation of the interface with the same values.
            if (o == null || this.getClass() != o.getClass()) return false;

            final CloudFrontToApiGatewayProps.Jsii$Proxy that = (CloudFrontToApiGatewayProps.Jsii$Proxy) o;

            if (!this.existingApiGatewayObj.equals(that.existingApiGatewayObj)) return false;
            // A null-safe comparison: two nulls match, while null against a non-null value does
            // not.
            if (this.cloudFrontDistributionProps != null ? !this.cloudFrontDistributionProps.equals(that.cloudFrontDistributionProps) : that.cloudFrontDistributionProps != null) return false;
            return this.insertHttpSecurityHeaders != null ? this.insertHttpSecurityHeaders.equals(that.insertHttpSecurityHeaders) : that.insertHttpSecurityHeaders == null;
        }

        @Override
        public int hashCode() {
            // Folds the three fields with multiplier 31, counting null as 0, so objects equal
            // under equals get equal hashes. With hash h for the REST API and both options null,
            // the result is 31*(31*h) = 961h.
            int result = this.existingApiGatewayObj.hashCode();
            result = 31 * result + (this.cloudFrontDistributionProps != null ? this.cloudFrontDistributionProps.hashCode() : 0);
            result = 31 * result + (this.insertHttpSecurityHeaders != null ? this.insertHttpSecurityHeaders.hashCode() : 0);
            return result;
        }
    }
}
