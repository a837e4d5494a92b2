package software.amazon.konstruk.services.apigatewaysqs;

/**
 * Properties for {@link ApiGatewayToSqs}.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-apigateway-sqs.ApiGatewayToSqsProps")
@software.amazon.jsii.Jsii.Proxy(ApiGatewayToSqsProps.Jsii$Proxy.class)
public interface ApiGatewayToSqsProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Set to true/false to keep create operation.
     */
    default @org.jetbrains.annotations.Nullable java.lang.Boolean getAllowCreateOperation() {
        // Null means "not set". Every getter on this interface defaults to null, so an
        // implementation need only override the properties it supplies.
        return null;
    }

    /**
     * Set to true/false to keep delete operation.
     */
    default @org.jetbrains.annotations.Nullable java.lang.Boolean getAllowDeleteOperation() {
        return null;
    }

    /**
     * Set to true/false to keep read operation.
     */
    default @org.jetbrains.annotations.Nullable java.lang.Boolean getAllowReadOperation() {
        return null;
    }

    /**
     * Optional user provided properties.
     */
    default @org.jetbrains.annotations.Nullable java.lang.Object getApiGatewayProps() {
        return null;
    }

    /**
     * Request Template to attach to the API Gateway Method.
     */
    default @org.jetbrains.annotations.Nullable java.lang.String getCreateRequestTemplate() {
        return null;
    }

    /**
     * Set to true/false to keep the DLQ or not.
     */
    default @org.jetbrains.annotations.Nullable java.lang.Boolean getDeployDeadLetterQueue() {
        return null;
    }

    /**
     * Optional user provided props to override the default props for the CMK.
     */
    default @org.jetbrains.annotations.Nullable java.lang.Object getEncryptionKeyProps() {
        return null;
    }

    /**
     * Optional user provided Maximum Receive Count for receiving a single msg.
     */
    default @org.jetbrains.annotations.Nullable java.lang.Number getMaxReceiveCount() {
        return null;
    }

    /**
     * Optional user provided props to override the default props for the SQS Queue.
     */
    default @org.jetbrains.annotations.Nullable java.lang.Object getQueueProps() {
        return null;
    }

    /**
     * @return a builder for {@link ApiGatewayToSqsProps}
     */
    static Builder builder() {
        // A new builder starts with every property unset.
        return new Builder();
    }

    /**
     * A builder for {@link ApiGatewayToSqsProps}
     */
    public final static class Builder {
        /**
         * Every field starts as null. A field that is never set stays null and is left out of the
         * JSON form.
         */
        private java.lang.Boolean allowCreateOperation;
        private java.lang.Boolean allowDeleteOperation;
        private java.lang.Boolean allowReadOperation;
        private java.lang.Object apiGatewayProps;
        private java.lang.String createRequestTemplate;
        private java.lang.Boolean deployDeadLetterQueue;
        private java.lang.Object encryptionKeyProps;
        private java.lang.Number maxReceiveCount;
        private java.lang.Object queueProps;

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getAllowCreateOperation}
         * @param allowCreateOperation Set to true/false to keep create operation.
         * @return {@code this}
         */
        public Builder allowCreateOperation(java.lang.Boolean allowCreateOperation) {
            // Null is accepted and clears a value set earlier.
            this.allowCreateOperation = allowCreateOperation;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getAllowDeleteOperation}
         * @param allowDeleteOperation Set to true/false to keep delete operation.
         * @return {@code this}
         */
        public Builder allowDeleteOperation(java.lang.Boolean allowDeleteOperation) {
            this.allowDeleteOperation = allowDeleteOperation;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getAllowReadOperation}
         * @param allowReadOperation Set to true/false to keep read operation.
         * @return {@code this}
         */
        public Builder allowReadOperation(java.lang.Boolean allowReadOperation) {
            this.allowReadOperation = allowReadOperation;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getApiGatewayProps}
         * @param apiGatewayProps Optional user provided properties.
         * @return {@code this}
         */
        public Builder apiGatewayProps(java.lang.Object apiGatewayProps) {
            this.apiGatewayProps = apiGatewayProps;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getCreateRequestTemplate}
         * @param createRequestTemplate Request Template to attach to the API Gateway Method.
         * @return {@code this}
         */
        public Builder createRequestTemplate(java.lang.String createRequestTemplate) {
            this.createRequestTemplate = createRequestTemplate;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getDeployDeadLetterQueue}
         * @param deployDeadLetterQueue Set to true/false to keep the DLQ or not.
         * @return {@code this}
         */
        public Builder deployDeadLetterQueue(java.lang.Boolean deployDeadLetterQueue) {
            this.deployDeadLetterQueue = deployDeadLetterQueue;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getEncryptionKeyProps}
         * @param encryptionKeyProps Optional user provided props to override the default props for the CMK.
         * @return {@code this}
         */
        public Builder encryptionKeyProps(java.lang.Object encryptionKeyProps) {
            this.encryptionKeyProps = encryptionKeyProps;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getMaxReceiveCount}
         * @param maxReceiveCount Optional user provided Maximum Receive Count for receiving a single msg.
         * @return {@code this}
         */
        public Builder maxReceiveCount(java.lang.Number maxReceiveCount) {
            this.maxReceiveCount = maxReceiveCount;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToSqsProps#getQueueProps}
         * @param queueProps Optional user provided props to override the default props for the SQS Queue.
         * @return {@code this}
         */
        public Builder queueProps(java.lang.Object queueProps) {
            this.queueProps = queueProps;
            return this;
        }

        /**
         * @return a newly built instance of {@link ApiGatewayToSqsProps}
         */
        public ApiGatewayToSqsProps build() {
            // The current values are captured into a new proxy. Later setter calls on this builder
            // do not change proxies built before them.
            return new Jsii$Proxy(
                this.allowCreateOperation,
                this.allowDeleteOperation,
                this.allowReadOperation,
                this.apiGatewayProps,
                this.createRequestTemplate,
                this.deployDeadLetterQueue,
                this.encryptionKeyProps,
                this.maxReceiveCount,
                this.queueProps
            );
        }
    }

    /**
     * An implementation for {@link ApiGatewayToSqsProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements ApiGatewayToSqsProps {
        /**
         * Final fields make each proxy fixed once constructed, which keeps equals and hashCode
         * stable.
         */
        private final java.lang.Boolean allowCreateOperation;
        private final java.lang.Boolean allowDeleteOperation;
        private final java.lang.Boolean allowReadOperation;
        private final java.lang.Object apiGatewayProps;
        private final java.lang.String createRequestTemplate;
        private final java.lang.Boolean deployDeadLetterQueue;
        private final java.lang.Object encryptionKeyProps;
        private final java.lang.Number maxReceiveCount;
        private final java.lang.Object queueProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Each property is read once, here. Later changes on the jsii side are not reflected
            // in this proxy.
            super(objRef);
            this.allowCreateOperation = this.jsiiGet("allowCreateOperation", java.lang.Boolean.class);
            this.allowDeleteOperation = this.jsiiGet("allowDeleteOperation", java.lang.Boolean.class);
            this.allowReadOperation = this.jsiiGet("allowReadOperation", java.lang.Boolean.class);
            this.apiGatewayProps = this.jsiiGet("apiGatewayProps", java.lang.Object.class);
            this.createRequestTemplate = this.jsiiGet("createRequestTemplate", java.lang.String.class);
            this.deployDeadLetterQueue = this.jsiiGet("deployDeadLetterQueue", java.lang.Boolean.class);
            this.encryptionKeyProps = this.jsiiGet("encryptionKeyProps", java.lang.Object.class);
            this.maxReceiveCount = this.jsiiGet("maxReceiveCount", java.lang.Number.class);
            this.queueProps = this.jsiiGet("queueProps", java.lang.Object.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final java.lang.Boolean allowCreateOperation, final java.lang.Boolean allowDeleteOperation, final java.lang.Boolean allowReadOperation, final java.lang.Object apiGatewayProps, final java.lang.String createRequestTemplate, final java.lang.Boolean deployDeadLetterQueue, final java.lang.Object encryptionKeyProps, final java.lang.Number maxReceiveCount, final java.lang.Object queueProps) {
            // Built from plain values held on this side, with no existing jsii object behind it.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            this.allowCreateOperation = allowCreateOperation;
            this.allowDeleteOperation = allowDeleteOperation;
            this.allowReadOperation = allowReadOperation;
            this.apiGatewayProps = apiGatewayProps;
            this.createRequestTemplate = createRequestTemplate;
            this.deployDeadLetterQueue = deployDeadLetterQueue;
            this.encryptionKeyProps = encryptionKeyProps;
            this.maxReceiveCount = maxReceiveCount;
            this.queueProps = queueProps;
        }

        @Override
        public final java.lang.Boolean getAllowCreateOperation() {
            // Getters are final so equals, hashCode and the JSON form always see the stored
            // fields.
            return this.allowCreateOperation;
        }

        @Override
        public final java.lang.Boolean getAllowDeleteOperation() {
            return this.allowDeleteOperation;
        }

        @Override
        public final java.lang.Boolean getAllowReadOperation() {
            return this.allowReadOperation;
        }

        @Override
        public final java.lang.Object getApiGatewayProps() {
            return this.apiGatewayProps;
        }

        @Override
        public final java.lang.String getCreateRequestTemplate() {
            return this.createRequestTemplate;
        }

        @Override
        public final java.lang.Boolean getDeployDeadLetterQueue() {
            return this.deployDeadLetterQueue;
        }

        @Override
        public final java.lang.Object getEncryptionKeyProps() {
            return this.encryptionKeyProps;
        }

        @Override
        public final java.lang.Number getMaxReceiveCount() {
            return this.maxReceiveCount;
        }

        @Override
        public final java.lang.Object getQueueProps() {
            return this.queueProps;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            // Only non-null properties are written, so an unset property and an explicit null
            // produce the same JSON.
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // Each property is guarded separately; skipping a guard would emit a JSON null that
            // the receiving side would see as present.
            if (this.getAllowCreateOperation() != null) {
                data.set("allowCreateOperation", om.valueToTree(this.getAllowCreateOperation()));
            }
            if (this.getAllowDeleteOperation() != null) {
                data.set("allowDeleteOperation", om.valueToTree(this.getAllowDeleteOperation()));
            }
            if (this.getAllowReadOperation() != null) {
                data.set("allowReadOperation", om.valueToTree(this.getAllowReadOperation()));
            }
            if (this.getApiGatewayProps() != null) {
                data.set("apiGatewayProps", om.valueToTree(this.getApiGatewayProps()));
            }
            if (this.getCreateRequestTemplate() != null) {
                data.set("createRequestTemplate", om.valueToTree(this.getCreateRequestTemplate()));
            }
            if (this.getDeployDeadLetterQueue() != null) {
                data.set("deployDeadLetterQueue", om.valueToTree(this.getDeployDeadLetterQueue()));
            }
            if (this.getEncryptionKeyProps() != null) {
                data.set("encryptionKeyProps", om.valueToTree(this.getEncryptionKeyProps()));
            }
            if (this.getMaxReceiveCount() != null) {
                data.set("maxReceiveCount", om.valueToTree(this.getMaxReceiveCount()));
            }
            if (this.getQueueProps() != null) {
                data.set("queueProps", om.valueToTree(this.getQueueProps()));
            }

            // The data is wrapped with its type name so the receiving side can tell which struct
            // this is. The name must match the one in this interface's annotation. For example,
            // with only maxReceiveCount set to 3 the result is
            // {"$jsii.struct":{"fqn":"@aws-solutions-konstruk/aws-apigateway-sqs.ApiGatewayToSqsProps","data":{"maxReceiveCount":3}}}.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-apigateway-sqs.ApiGatewayToSqsProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // The outer key marks the value as a struct passed by value, not as an object
            // reference.
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // The exact class is compared, so another implementation of the interface with the
            // same values is never equal to a proxy.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // Each field is compared null-safely: two nulls match, and a null never matches a
            // non-null value.
            if (this.allowCreateOperation != null ? !this.allowCreateOperation.equals(that.allowCreateOperation) : that.allowCreateOperation != null) return false;
            if (this.allowDeleteOperation != null ? !this.allowDeleteOperation.equals(that.allowDeleteOperation) : that.allowDeleteOperation != null) return false;
            if (this.allowReadOperation != null ? !this.allowReadOperation.equals(that.allowReadOperation) : that.allowReadOperation != null) return false;
            // Object-typed properties rely on their own equals; values without value equality only
            // match the same instance.
            if (this.apiGatewayProps != null ? !this.apiGatewayProps.equals(that.apiGatewayProps) : that.apiGatewayProps != null) return false;
            if (this.createRequestTemplate != null ? !this.createRequestTemplate.equals(that.createRequestTemplate) : that.createRequestTemplate != null) return false;
            if (this.deployDeadLetterQueue != null ? !this.deployDeadLetterQueue.equals(that.deployDeadLetterQueue) : that.deployDeadLetterQueue != null) return false;
            if (this.encryptionKeyProps != null ? !this.encryptionKeyProps.equals(that.encryptionKeyProps) : that.encryptionKeyProps != null) return false;
            // Number.equals also compares the boxed type, so an Integer 3 and a Double 3.0 are not
            // equal.
            if (this.maxReceiveCount != null ? !this.maxReceiveCount.equals(that.maxReceiveCount) : that.maxReceiveCount != null) return false;
            // The last field decides the result directly, as all earlier fields already matched.
            return this.queueProps != null ? this.queueProps.equals(that.queueProps) : that.queueProps == null;
        }

        @Override
        public final int hashCode() {
            // Uses the same fields as equals, so equal proxies get equal hashes. A null field
            // contributes 0, so a proxy with nothing set hashes to 0.
            int result = this.allowCreateOperation != null ? this.allowCreateOperation.hashCode() : 0;
            // Multiplying by 31 before each add makes field order matter; swapping two values
            // usually changes the hash.
            result = 31 * result + (this.allowDeleteOperation != null ? this.allowDeleteOperation.hashCode() : 0);
            result = 31 * result + (this.allowReadOperation != null ? this.allowReadOperation.hashCode() : 0);
            result = 31 * result + (this.apiGatewayProps != null ? this.apiGatewayProps.hashCode() : 0);
            result = 31 * result + (this.createRequestTemplate != null ? this.createRequestTemplate.hashCode() : 0);
            result = 31 * result + (this.deployDeadLetterQueue != null ? this.deployDeadLetterQueue.hashCode() : 0);
            result = 31 * result + (this.encryptionKeyProps != null ? this.encryptionKeyProps.hashCode() : 0);
            result = 31 * result + (this.maxReceiveCount != null ? this.maxReceiveCount.hashCode() : 0);
            result = 31 * result + (this.queueProps != null ? this.queueProps.hashCode() : 0);
            return result;
        }
    }
}
