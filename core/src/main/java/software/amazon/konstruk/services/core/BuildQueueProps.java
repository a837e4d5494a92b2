/*
 * Holds the optional settings for building an SQS queue across the jsii bridge: a dead-letter
 * queue, a KMS key, and queue properties typed only as Object. None of the three is required, so
 * build() on an empty Builder succeeds and yields a proxy whose getters all return null. Instances
 * come either from Builder.build() or from the protected kernel constructor. Both paths fill the
 * same final fields, which $jsii$toJson, equals and hashCode read.
 */
package software.amazon.konstruk.services.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.kms.Key;
import software.amazon.awscdk.services.sqs.DeadLetterQueue;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;

/**
 * The fqn ties this interface to its jsii type. The Proxy annotation names Jsii$Proxy as the class
 * used when the kernel hands an instance of this struct to Java.
 */
@Jsii(module = software.amazon.konstruk.services.core.$Module.class, fqn = "@aws-solutions-konstruk/core.BuildQueueProps")
@software.amazon.jsii.Jsii.Proxy(BuildQueueProps.Jsii$Proxy.class)
public interface BuildQueueProps extends JsiiSerializable {

    /**
     * Returns the value of the <code>deadLetterQueue</code> property.
     *
     * @return a value for the <code>deadLetterQueue</code> property. May be {@code null}.
     */
    @Nullable
    default DeadLetterQueue getDeadLetterQueue() {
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
     * Returns the value of the <code>queueProps</code> property.
     *
     * @return a value for the <code>queueProps</code> property. May be {@code null}.
     */
    @Nullable
    default Object getQueueProps() {
        // Typed as Object, so the compiler accepts any value for it and the getter gives callers
        // no type information.
        return null;
    }

    /**
     * @return a {@link Builder} of {@link BuildQueueProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * Setters store values without any check, and calling one twice keeps only the last value.
     */
    final class Builder {
        private DeadLetterQueue deadLetterQueue;
        private Key encryptionKey;
        private Object queueProps;

        public Builder deadLetterQueue(DeadLetterQueue deadLetterQueue) {
            this.deadLetterQueue = deadLetterQueue;
            return this;
        }

        public Builder encryptionKey(Key encryptionKey) {
            this.encryptionKey = encryptionKey;
            return this;
        }

        public Builder queueProps(Object queueProps) {
            this.queueProps = queueProps;
            return this;
        }


        /**
         * Never throws for missing values: all three properties are optional, and nulls pass
         * straight into the proxy.
         */
        public BuildQueueProps build() {
            return new BuildQueueProps.Jsii$Proxy(
                deadLetterQueue,
                encryptionKey,
                queueProps
            );
        }
    }

    /**
     * An implementation for {@link BuildQueueProps}
     */
    final class Jsii$Proxy extends JsiiObject implements BuildQueueProps {
        private final DeadLetterQueue deadLetterQueue;
        private final Key encryptionKey;
        private final Object queueProps;

        /**
         * @param objRef A reference to the object in the JSII kernel
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.deadLetterQueue = this.jsiiGet("deadLetterQueue", DeadLetterQueue.class);
            this.encryptionKey = this.jsiiGet("encryptionKey", Key.class);
            // Read with Object.class, so the Java type that queueProps ends up with depends on
            // what the jsii runtime deserializes it into.
            this.queueProps = this.jsiiGet("queueProps", Object.class);
        }

        /**
         * @param deadLetterQueue A value for the <code>deadLetterQueue</code> property
         * @param encryptionKey A value for the <code>encryptionKey</code> property
         * @param queueProps A value for the <code>queueProps</code> property
         */
        private Jsii$Proxy(
            final DeadLetterQueue deadLetterQueue,
            final Key encryptionKey,
            final Object queueProps
        ) {
            super(JsiiObject.InitializationMode.JSII);
            this.deadLetterQueue = deadLetterQueue;
            this.encryptionKey = encryptionKey;
            this.queueProps = queueProps;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public DeadLetterQueue getDeadLetterQueue() {
            return this.deadLetterQueue;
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
        public Object getQueueProps() {
            return this.queueProps;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public JsonNode $jsii$toJson() {
            // Builds the $jsii.struct envelope with this struct's fqn. Each property appears in
            // data only when it is non-null, so an instance with nothing set serializes with an
            // empty data object.
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();
            if (this.getDeadLetterQueue() != null) {
                data.set("deadLetterQueue", om.valueToTree(this.getDeadLetterQueue()));
            }
            if (this.getEncryptionKey() != null) {
                data.set("encryptionKey", om.valueToTree(this.getEncryptionKey()));
            }
            if (this.getQueueProps() != null) {
                // Because the value is typed as Object, the shared JsiiObjectMapper picks its JSON
                // form from the value's runtime type.
                data.set("queueProps", om.valueToTree(this.getQueueProps()));
            }
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/core.BuildQueueProps"));
            struct.set("data", data);
            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);
            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Only another BuildQueueProps.Jsii$Proxy can be equal; the class check rejects any
            // other implementation of the interface.
            if (o == null || getClass() != o.getClass()) return false;

            final BuildQueueProps.Jsii$Proxy that = (BuildQueueProps.Jsii$Proxy) o;

            // Each field uses a null-aware comparison: two nulls match, while a null and a
            // non-null do not. Whether two queueProps values match depends on the equals of the
            // objects they hold.
            if (this.deadLetterQueue != null ? !this.deadLetterQueue.equals(that.deadLetterQueue) : that.deadLetterQueue != null) return false;
            if (this.encryptionKey != null ? !this.encryptionKey.equals(that.encryptionKey) : that.encryptionKey != null) return false;
            return this.queueProps != null ? this.queueProps.equals(that.queueProps) : that.queueProps == null;
        }

        @Override
        public int hashCode() {
            // Starts from the first field's hash (0 when null) and folds in the next two with
            // multiplier 31. Example: with only deadLetterQueue set, to hash d, the result is 961
            // × d. With only queueProps set, to hash q, it is q. With all three null it is 0.
            int result = this.deadLetterQueue != null ? this.deadLetterQueue.hashCode() : 0;
            result = 31 * result + (this.encryptionKey != null ? this.encryptionKey.hashCode() : 0);
            result = 31 * result + (this.queueProps != null ? this.queueProps.hashCode() : 0);
            return result;
        }
    }
}
