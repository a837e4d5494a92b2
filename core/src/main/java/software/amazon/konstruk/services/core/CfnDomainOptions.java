package software.amazon.konstruk.services.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Property bag holding the Cognito resources and roles used for a domain.
 */
@software.amazon.jsii.Jsii(module = software.amazon.konstruk.services.core.$Module.class, fqn = "@aws-solutions-konstruk/core.CfnDomainOptions")
@software.amazon.jsii.Jsii.Proxy(CfnDomainOptions.Jsii$Proxy.class)
public interface CfnDomainOptions extends software.amazon.jsii.JsiiSerializable {

    /**
     * The Arn of the authorized role created with the Cognito Identity Pool.
     */
    @NotNull java.lang.String getCognitoAuthorizedRoleArn();

    /**
     * The Cognito Identity Pool.
     */
    @NotNull software.amazon.awscdk.services.cognito.CfnIdentityPool getIdentitypool();

    /**
     * The Cognito User Pool.
     */
    @NotNull software.amazon.awscdk.services.cognito.UserPool getUserpool();

    /**
     * The Arn of the service role created for the domain.
     */
    default @Nullable java.lang.String getServiceRoleArn() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link CfnDomainOptions}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * Implementation backed either by a jsii object reference or by values from the {@link Builder}.
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements CfnDomainOptions {

        private final java.lang.String cognitoAuthorizedRoleArn;
        private final software.amazon.awscdk.services.cognito.CfnIdentityPool identitypool;
        private final software.amazon.awscdk.services.cognito.UserPool userpool;
        private final java.lang.String serviceRoleArn;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Wraps an object that already exists on the jsii side. Each property is read once
            // here and kept in the final fields, with no null checks on this path.
            super(objRef);
            // The wire key spells ARN in capitals while the Java name does not. It must stay
            // identical to the key written in $jsii$toJson, or the value will not round-trip.
            this.cognitoAuthorizedRoleArn = jsiiGet("cognitoAuthorizedRoleARN", java.lang.String.class);
            this.identitypool = jsiiGet("identitypool", software.amazon.awscdk.services.cognito.CfnIdentityPool.class);
            this.userpool = jsiiGet("userpool", software.amazon.awscdk.services.cognito.UserPool.class);
            // Same capitalised ARN spelling as the optional key written in $jsii$toJson.
            this.serviceRoleArn = jsiiGet("serviceRoleARN", java.lang.String.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final java.lang.String cognitoAuthorizedRoleArn, final software.amazon.awscdk.services.cognito.CfnIdentityPool identitypool, final software.amazon.awscdk.services.cognito.UserPool userpool, final java.lang.String serviceRoleArn) {
            // No jsii-side object is created: the values stay in Java fields, and $jsii$toJson
            // sends them.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // Required properties fail fast with a NullPointerException naming the missing one,
            // which is how build() rejects an incomplete Builder.
            this.cognitoAuthorizedRoleArn = java.util.Objects.requireNonNull(cognitoAuthorizedRoleArn, "cognitoAuthorizedRoleArn is required");
            this.identitypool = java.util.Objects.requireNonNull(identitypool, "identitypool is required");
            this.userpool = java.util.Objects.requireNonNull(userpool, "userpool is required");
            // Optional, so a null value is stored as is.
            this.serviceRoleArn = serviceRoleArn;
        }

        @Override
        public java.lang.String getCognitoAuthorizedRoleArn() {
            return this.cognitoAuthorizedRoleArn;
        }

        @Override
        public software.amazon.awscdk.services.cognito.CfnIdentityPool getIdentitypool() {
            return this.identitypool;
        }

        @Override
        public software.amazon.awscdk.services.cognito.UserPool getUserpool() {
            return this.userpool;
        }

        @Override
        public java.lang.String getServiceRoleArn() {
            return this.serviceRoleArn;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            data.set("cognitoAuthorizedRoleARN", om.valueToTree(this.getCognitoAuthorizedRoleArn()));
            data.set("identitypool", om.valueToTree(this.getIdentitypool()));
            data.set("userpool", om.valueToTree(this.getUserpool()));
            // A null optional value is left out of the JSON entirely rather than written as a JSON
            // null.
            if (this.getServiceRoleArn() != null) {
                data.set("serviceRoleARN", om.valueToTree(this.getServiceRoleArn()));
            }

            // The data is wrapped as {"$jsii.struct": {"fqn": ..., "data": ...}}. The fqn string
            // must match the one in the @Jsii annotation on this interface.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/core.CfnDomainOptions"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Requires an exact class match, so an object that only implements CfnDomainOptions
            // never equals this proxy.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // Required fields are dereferenced without null checks. The constructor that build()
            // calls rejects null for them.
            if (!cognitoAuthorizedRoleArn.equals(that.cognitoAuthorizedRoleArn)) return false;
            if (!identitypool.equals(that.identitypool)) return false;
            if (!userpool.equals(that.userpool)) return false;
            // Null-safe comparison for the optional field, so two proxies that both lack a service
            // role ARN compare equal.
            return this.serviceRoleArn != null ? this.serviceRoleArn.equals(that.serviceRoleArn) : that.serviceRoleArn == null;
        }

        @Override
        public int hashCode() {
            // This combines the same four fields that equals compares, so equal objects get equal
            // hashes. A null service role ARN adds 0. For field hashes 1, 2, 3 and null:
            // ((1*31+2)*31+3)*31+0 = 31806. Overflow wraps silently.
            int result = this.cognitoAuthorizedRoleArn.hashCode();
            result = 31 * result + (this.identitypool.hashCode());
            result = 31 * result + (this.userpool.hashCode());
            result = 31 * result + (this.serviceRoleArn != null ? this.serviceRoleArn.hashCode() : 0);
            return result;
        }
    }

    /**
     * A builder for {@link CfnDomainOptions}
     */
    final class Builder {
        /**
         * Fields may stay null until build(). The setters do no validation, and a later call
         * overwrites an earlier one.
         */
        private java.lang.String cognitoAuthorizedRoleArn;
        private software.amazon.awscdk.services.cognito.CfnIdentityPool identitypool;
        private software.amazon.awscdk.services.cognito.UserPool userpool;
        private java.lang.String serviceRoleArn;

        /**
         * Sets the value of {@link CfnDomainOptions#getCognitoAuthorizedRoleArn}
         *
         * @param cognitoAuthorizedRoleArn The Arn of the authorized role created with the Cognito Identity Pool.
         *                                 This parameter is required.
         * @return {@code this}
         */
        public Builder cognitoAuthorizedRoleArn(java.lang.String cognitoAuthorizedRoleArn) {
            this.cognitoAuthorizedRoleArn = cognitoAuthorizedRoleArn;
            return this;
        }

        /**
         * Sets the value of {@link CfnDomainOptions#getIdentitypool}
         *
         * @param identitypool The Cognito Identity Pool. This parameter is required.
         * @return {@code this}
         */
        public Builder identitypool(software.amazon.awscdk.services.cognito.CfnIdentityPool identitypool) {
            this.identitypool = identitypool;
            return this;
        }

        /**
         * Sets the value of {@link CfnDomainOptions#getUserpool}
         *
         * @param userpool The Cognito User Pool. This parameter is required.
         * @return {@code this}
         */
        public Builder userpool(software.amazon.awscdk.services.cognito.UserPool userpool) {
            this.userpool = userpool;
            return this;
        }

        /**
         * Sets the value of {@link CfnDomainOptions#getServiceRoleArn}
         *
         * @param serviceRoleArn The Arn of the service role created for the domain. This parameter is optional.
         * @return {@code this}
         */
        public Builder serviceRoleArn(java.lang.String serviceRoleArn) {
            this.serviceRoleArn = serviceRoleArn;
            return this;
        }

        /**
         * Builds the configured instance.
         *
         * @return a new instance of {@link CfnDomainOptions}
         * @throws NullPointerException if any required attribute was not provided
         */
        public CfnDomainOptions build() {
            // Each call creates a new instance from the current values, so the Builder can be
            // reused. A missing required value throws here, not in the setters.
            return new Jsii$Proxy(cognitoAuthorizedRoleArn, identitypool, userpool, serviceRoleArn);
        }
    }
}
