/*
 * Holds the settings for the Lambda-to-SNS construct as a jsii struct in which only deployLambda
 * is required and the other five values default to null. Java callers fill a Builder whose build()
 * makes a Jsii$Proxy holding the values in final fields. The runtime can instead make a proxy from
 * an object reference, which reads every field from the runtime once. The proxy turns itself into
 * the JSON envelope the runtime expects and gives value-based equals and hashCode over all six
 * fields.
 */
package software.amazon.konstruk.services.lambdasns;

@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-lambda-sns.LambdaToSnsProps")
@software.amazon.jsii.Jsii.Proxy(LambdaToSnsProps.Jsii$Proxy.class)
public interface LambdaToSnsProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * The only abstract getter, so every implementation must supply it; the builder path rejects
     * null for it.
     */
    @org.jetbrains.annotations.NotNull Boolean getDeployLambda();

    /**
     * Optional values return null when unset, and a null value is left out of the JSON sent to the
     * runtime rather than written as null.
     */
    default @org.jetbrains.annotations.Nullable Boolean getEnableEncryption() {
        return null;
    }

    default @org.jetbrains.annotations.Nullable software.amazon.awscdk.services.kms.Key getEncryptionKey() {
        return null;
    }

    default @org.jetbrains.annotations.Nullable software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    /**
     * Typed as Object, so any value is accepted; its shape is not checked on the Java side.
     */
    default @org.jetbrains.annotations.Nullable Object getLambdaFunctionProps() {
        return null;
    }

    default @org.jetbrains.annotations.Nullable Object getTopicProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link LambdaToSnsProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link LambdaToSnsProps}
     */
    final class Builder {
        /**
         * Fields start null, setters can run in any order and repeat with the last value winning,
         * and build() leaves them in place, so one builder can build several props objects.
         */
        private Boolean deployLambda;
        private Boolean enableEncryption;
        private software.amazon.awscdk.services.kms.Key encryptionKey;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private Object lambdaFunctionProps;
        private Object topicProps;

        /**
         * Sets the value of {@link LambdaToSnsProps#getDeployLambda}
         * @param deployLambda the value to be set. This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(Boolean deployLambda) {
            // No check here; a null passed in is caught only when build() runs.
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToSnsProps#getEnableEncryption}
         * @param enableEncryption the value to be set.
         * @return {@code this}
         */
        public Builder enableEncryption(Boolean enableEncryption) {
            this.enableEncryption = enableEncryption;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToSnsProps#getEncryptionKey}
         * @param encryptionKey the value to be set.
         * @return {@code this}
         */
        public Builder encryptionKey(software.amazon.awscdk.services.kms.Key encryptionKey) {
            this.encryptionKey = encryptionKey;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToSnsProps#getExistingLambdaObj}
         * @param existingLambdaObj the value to be set.
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToSnsProps#getLambdaFunctionProps}
         * @param lambdaFunctionProps the value to be set.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(Object lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToSnsProps#getTopicProps}
         * @param topicProps the value to be set.
         * @return {@code this}
         */
        public Builder topicProps(Object topicProps) {
            this.topicProps = topicProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link LambdaToSnsProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public LambdaToSnsProps build() {
            // Only deployLambda is null-checked, inside the proxy constructor; the optional values
            // pass through as set.
            return new Jsii$Proxy(deployLambda, enableEncryption, encryptionKey, existingLambdaObj, lambdaFunctionProps, topicProps);
        }
    }

    /**
     * Concrete struct value; its fields are final, so a built instance keeps the same references
     * afterwards, though the objects it refers to may change.
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements LambdaToSnsProps {
        private final Boolean deployLambda;
        private final Boolean enableEncryption;
        private final software.amazon.awscdk.services.kms.Key encryptionKey;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final Object lambdaFunctionProps;
        private final Object topicProps;

        /**
         * Reads each field from the runtime object once, so later changes there are not seen
         * through this proxy.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", Boolean.class);
            this.enableEncryption = this.jsiiGet("enableEncryption", Boolean.class);
            this.encryptionKey = this.jsiiGet("encryptionKey", software.amazon.awscdk.services.kms.Key.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", Object.class);
            this.topicProps = this.jsiiGet("topicProps", Object.class);
        }

        private Jsii$Proxy(final Boolean deployLambda, final Boolean enableEncryption, final software.amazon.awscdk.services.kms.Key encryptionKey, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final Object lambdaFunctionProps, final Object topicProps) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // A missing deployLambda fails here with "deployLambda is required", so build() never
            // returns a props object without it.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.enableEncryption = enableEncryption;
            this.encryptionKey = encryptionKey;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
            this.topicProps = topicProps;
        }

        @Override
        public Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public Boolean getEnableEncryption() {
            return this.enableEncryption;
        }

        @Override
        public software.amazon.awscdk.services.kms.Key getEncryptionKey() {
            return this.encryptionKey;
        }

        @Override
        public software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public Object getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        public Object getTopicProps() {
            return this.topicProps;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            // Builds {"$jsii.struct": {"fqn": ..., "data": {...}}}; for deployLambda true and
            // enableEncryption false with the rest unset, data is
            // {"deployLambda":true,"enableEncryption":false}. Each value is converted with the
            // shared JsiiObjectMapper.
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // Written without a null check because it is the one required field.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getEnableEncryption() != null) {
                data.set("enableEncryption", om.valueToTree(this.getEnableEncryption()));
            }
            if (this.getEncryptionKey() != null) {
                data.set("encryptionKey", om.valueToTree(this.getEncryptionKey()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }
            if (this.getTopicProps() != null) {
                data.set("topicProps", om.valueToTree(this.getTopicProps()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // The fqn tells the runtime which struct type the data belongs to, and is the same
            // name as in the @Jsii annotation above.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-lambda-sns.LambdaToSnsProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing classes means only another Jsii$Proxy can be equal; another
            // LambdaToSnsProps implementation with the same values is not.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            if (!deployLambda.equals(that.deployLambda)) return false;
            // For each optional field two nulls count as equal, and null never equals a set value.
            if (this.enableEncryption != null ? !this.enableEncryption.equals(that.enableEncryption) : that.enableEncryption != null) return false;
            if (this.encryptionKey != null ? !this.encryptionKey.equals(that.encryptionKey) : that.encryptionKey != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            if (this.lambdaFunctionProps != null ? !this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps != null) return false;
            return this.topicProps != null ? this.topicProps.equals(that.topicProps) : that.topicProps == null;
        }

        @Override
        public int hashCode() {
            // Combines the same six fields as equals with the usual multiply-by-31 scheme, a null
            // field adding 0. With deployLambda true (hash 1231) and the rest null, 1231 is
            // multiplied by 31 five times to 35242484881, which wraps in int arithmetic to
            // 882746513.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.enableEncryption != null ? this.enableEncryption.hashCode() : 0);
            result = 31 * result + (this.encryptionKey != null ? this.encryptionKey.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            result = 31 * result + (this.topicProps != null ? this.topicProps.hashCode() : 0);
            return result;
        }
    }
}
