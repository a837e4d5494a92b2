/*
 * Holds the optional settings for building an SNS topic across the jsii bridge: an
 * enableEncryption flag, a KMS key, and topic properties typed only as Object. Every property is
 * optional, so an empty Builder builds a proxy whose getters all return null. Both ways of
 * construction, Builder.build() and the protected kernel constructor, fill the same final fields,
 * which feed $jsii$toJson, equals and hashCode.
 */
package software.amazon.konstruk.services.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.kms.Key;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;

/**
 * The same fqn string is repeated in $jsii$toJson. The Proxy annotation selects Jsii$Proxy for
 * instances that the kernel passes into Java.
 */
@Jsii(module = software.amazon.konstruk.services.core.$Module.class, fqn = "@aws-solutions-konstruk/core.BuildTopicProps")
@software.amazon.jsii.Jsii.Proxy(BuildTopicProps.Jsii$Proxy.class)
public interface BuildTopicProps extends JsiiSerializable {

    /**
     * Returns the value of the <code>enableEncryption</code> property.
     *
     * @return a value for the <code>enableEncryption</code> property. May be {@code null}.
     */
    @Nullable
    default Boolean getEnableEncryption() {
        // Null here means the flag was not given, and both $jsii$toJson and equals keep that apart
        // from an explicit false.
        return null;
    }

    /**
     * Returns the value of the <code>encryptionKey</code> property.
     *
     * @return a value for the <code>encryptionKey</code> property. May be {@code null}.
     */
    @Nullable
    default Key getEncryptionKey() {
        return null;
    }

    /**
     * Returns the value of the <code>topicProps</code> property.
     *
     * @return a value for the <code>topicProps</code> property. May be {@code null}.
     */
    @Nullable
    default Object getTopicProps() {
        // Typed as Object, so the compiler accepts any value and callers get no type information
        // back from the getter.
        return null;
    }

    /**
     * @return a {@link Builder} of {@link BuildTopicProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * Setters only record values and return this, and build() can be called at any point, even
     * with nothing set.
     */
    final class Builder {
        private Boolean enableEncryption;
        private Key encryptionKey;
        private Object topicProps;

        public Builder enableEncryption(Boolean enableEncryption) {
            this.enableEncryption = enableEncryption;
            return this;
        }

        public Builder encryptionKey(Key encryptionKey) {
            this.encryptionKey = encryptionKey;
            return this;
        }

        public Builder topicProps(Object topicProps) {
            this.topicProps = topicProps;
            return this;
        }


        /**
         * There are no required properties, so this never rejects its input.
         */
        public BuildTopicProps build() {
            return new BuildTopicProps.Jsii$Proxy(
                enableEncryption,
                encryptionKey,
                topicProps
            );
        }
    }

    /**
     * An implementation for {@link BuildTopicProps}
     */
    final class Jsii$Proxy extends JsiiObject implements BuildTopicProps {
        private final Boolean enableEncryption;
        private final Key encryptionKey;
        private final Object topicProps;

        /**
         * @param objRef A reference to the object in the JSII kernel
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.enableEncryption = this.jsiiGet("enableEncryption", Boolean.class);
            this.encryptionKey = this.jsiiGet("encryptionKey", Key.class);
            // Read as Object.class, so the runtime type of topicProps is whatever the jsii runtime
            // produces for the kernel value.
            this.topicProps = this.jsiiGet("topicProps", Object.class);
        }

        /**
         * @param enableEncryption A value for the <code>enableEncryption</code> property
         * @param encryptionKey A value for the <code>encryptionKey</code> property
         * @param topicProps A value for the <code>topicProps</code> property
         */
        private Jsii$Proxy(
            final Boolean enableEncryption,
            final Key encryptionKey,
            final Object topicProps
        ) {
            // Stores the arguments unchanged; no field is required, so none is checked for null.
            super(JsiiObject.InitializationMode.JSII);
            this.enableEncryption = enableEncryption;
            this.encryptionKey = encryptionKey;
            this.topicProps = topicProps;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public Boolean getEnableEncryption() {
            return this.enableEncryption;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public Key getEncryptionKey() {
            return this.encryptionKey;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public Object getTopicProps() {
            return this.topicProps;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public JsonNode $jsii$toJson() {
            // Wraps data under "$jsii.struct" together with this struct's fqn. Properties are
            // added only when non-null: enableEncryption false is written as false, while null
            // leaves the key out.
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();
            if (this.getEnableEncryption() != null) {
                data.set("enableEncryption", om.valueToTree(this.getEnableEncryption()));
            }
            if (this.getEncryptionKey() != null) {
                data.set("encryptionKey", om.valueToTree(this.getEncryptionKey()));
            }
            if (this.getTopicProps() != null) {
                data.set("topicProps", om.valueToTree(this.getTopicProps()));
            }
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/core.BuildTopicProps"));
            struct.set("data", data);
            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);
            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Only instances of this exact proxy class can compare equal; the getClass() check
            // rejects other implementations of BuildTopicProps.
            if (o == null || getClass() != o.getClass()) return false;

            final BuildTopicProps.Jsii$Proxy that = (BuildTopicProps.Jsii$Proxy) o;

            // Null-aware: null equals only null, so an unset enableEncryption is not equal to
            // Boolean.FALSE.
            if (this.enableEncryption != null ? !this.enableEncryption.equals(that.enableEncryption) : that.enableEncryption != null) return false;
            if (this.encryptionKey != null ? !this.encryptionKey.equals(that.encryptionKey) : that.encryptionKey != null) return false;
            return this.topicProps != null ? this.topicProps.equals(that.topicProps) : that.topicProps == null;
        }

        @Override
        public int hashCode() {
            // Follows the same field order as equals, with multiplier 31 and null counting as 0.
            // Example: enableEncryption true (hash 1231) with the key and topicProps both null
            // gives 1231, then 31 × 1231 = 38161, then 31 × 38161 = 1182991.
            int result = this.enableEncryption != null ? this.enableEncryption.hashCode() : 0;
            result = 31 * result + (this.encryptionKey != null ? this.encryptionKey.hashCode() : 0);
            result = 31 * result + (this.topicProps != null ? this.topicProps.hashCode() : 0);
            return result;
        }
    }
}
