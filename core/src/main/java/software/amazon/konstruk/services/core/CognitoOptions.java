package software.amazon.konstruk.services.core;

import org.jetbrains.annotations.NotNull;

/**
 * Property bag holding the Cognito identity pool, user pool and user pool client.
 */
@software.amazon.jsii.Jsii(module = software.amazon.konstruk.services.core.$Module.class, fqn = "@aws-solutions-konstruk/core.CognitoOptions")
@software.amazon.jsii.Jsii.Proxy(CognitoOptions.Jsii$Proxy.class)
public interface CognitoOptions extends software.amazon.jsii.JsiiSerializable {

    /**
     * The Cognito Identity Pool.
     */
    @NotNull software.amazon.awscdk.services.cognito.CfnIdentityPool getIdentitypool();

    /**
     * The Cognito User Pool.
     */
    @NotNull software.amazon.awscdk.services.cognito.UserPool getUserpool();

    /**
     * The Cognito User Pool Client.
     */
    @NotNull software.amazon.awscdk.services.cognito.UserPoolClient getUserpoolclient();

    /**
     * @return a {@link Builder} of {@link CognitoOptions}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * Implementation backed either by a jsii object reference or by values from the {@link Builder}.
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements CognitoOptions {

        private final software.amazon.awscdk.services.cognito.CfnIdentityPool identitypool;
        private final software.amazon.awscdk.services.cognito.UserPool userpool;
        private final software.amazon.awscdk.services.cognito.UserPoolClient userpoolclient;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Wraps an existing jsii-side object. All three properties are read once here without
            // null checks.
            super(objRef);
            // These keys must stay identical to the keys written in $jsii$toJson, or values will
            // not round-trip.
            this.identitypool = jsiiGet("identitypool", software.amazon.awscdk.services.cognito.CfnIdentityPool.class);
            this.userpool = jsiiGet("userpool", software.amazon.awscdk.services.cognito.UserPool.class);
            this.userpoolclient = jsiiGet("userpoolclient", software.amazon.awscdk.services.cognito.UserPoolClient.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final software.amazon.awscdk.services.cognito.CfnIdentityPool identitypool, final software.amazon.awscdk.services.cognito.UserPool userpool, final software.amazon.awscdk.services.cognito.UserPoolClient userpoolclient) {
            // No jsii-side object is created: the values stay in Java fields, and $jsii$toJson
            // sends them.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // All three properties are required, so a missing one throws a NullPointerException
            // naming it when build() is called.
            this.identitypool = java.util.Objects.requireNonNull(identitypool, "identitypool is required");
            this.userpool = java.util.Objects.requireNonNull(userpool, "userpool is required");
            this.userpoolclient = java.util.Objects.requireNonNull(userpoolclient, "userpoolclient is required");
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
        public software.amazon.awscdk.services.cognito.UserPoolClient getUserpoolclient() {
            return this.userpoolclient;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // None of the properties is optional, so all three keys are always written.
            data.set("identitypool", om.valueToTree(this.getIdentitypool()));
            data.set("userpool", om.valueToTree(this.getUserpool()));
            data.set("userpoolclient", om.valueToTree(this.getUserpoolclient()));

            // Envelope shape is {"$jsii.struct": {"fqn": ..., "data": ...}}. The fqn must match
            // the @Jsii annotation on this interface.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/core.CognitoOptions"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Requires an exact class match, so other CognitoOptions implementations are never
            // equal to this proxy.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // No null branches: the constructor that build() calls rejects null for every field.
            if (!identitypool.equals(that.identitypool)) return false;
            if (!userpool.equals(that.userpool)) return false;
            return this.userpoolclient.equals(that.userpoolclient);
        }

        @Override
        public int hashCode() {
            // This covers the same three fields as equals, so equal proxies hash alike. For field
            // hashes 1, 2, 3: (1*31+2)*31+3 = 1026. Overflow wraps silently.
            int result = this.identitypool.hashCode();
            result = 31 * result + (this.userpool.hashCode());
            result = 31 * result + (this.userpoolclient.hashCode());
            return result;
        }
    }

    /**
     * A builder for {@link CognitoOptions}
     */
    final class Builder {
        /**
         * Fields may stay null until build(). The setters accept any value, and the last call
         * wins.
         */
        private software.amazon.awscdk.services.cognito.CfnIdentityPool identitypool;
        private software.amazon.awscdk.services.cognito.UserPool userpool;
        private software.amazon.awscdk.services.cognito.UserPoolClient userpoolclient;

        /**
         * Sets the value of {@link CognitoOptions#getIdentitypool}
         *
         * @param identitypool The Cognito Identity Pool. This parameter is required.
         * @return {@code this}
         */
        public Builder identitypool(software.amazon.awscdk.services.cognito.CfnIdentityPool identitypool) {
            this.identitypool = identitypool;
            return this;
        }

        /**
         * Sets the value of {@link CognitoOptions#getUserpool}
         *
         * @param userpool The Cognito User Pool. This parameter is required.
         * @return {@code this}
         */
        public Builder userpool(software.amazon.awscdk.services.cognito.UserPool userpool) {
            this.userpool = userpool;
            return this;
        }

        /**
         * Sets the value of {@link CognitoOptions#getUserpoolclient}
         *
         * @param userpoolclient The Cognito User Pool Client. This parameter is required.
         * @return {@code this}
         */
        public Builder userpoolclient(software.amazon.awscdk.services.cognito.UserPoolClient userpoolclient) {
            this.userpoolclient = userpoolclient;
            return this;
        }

        /**
         * Builds the configured instance.
         *
         * @return a new instance of {@link CognitoOptions}
         * @throws NullPointerException if any required attribute was not provided
         */
        public CognitoOptions build() {
            // Each call yields a new instance, so the Builder can be reused. Any unset field makes
            // this throw.
            return new Jsii$Proxy(identitypool, userpool, userpoolclient);
        }
    }
}
