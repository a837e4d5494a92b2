package software.amazon.konstruk.services.iotlambdadynamodb;

/**
 * This fqn must match the key in $Module.txt that resolveClass looks up and the fqn written by
 * $jsii$toJson, or the type will not resolve across the JSII boundary.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-iot-lambda-dynamodb.IotToLambdaToDynamoDBProps")
@software.amazon.jsii.Jsii.Proxy(IotToLambdaToDynamoDBProps.Jsii$Proxy.class)
public interface IotToLambdaToDynamoDBProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Whether to deploy a lambda function.
     */
    @org.jetbrains.annotations.NotNull java.lang.Boolean getDeployLambda();

    /**
     * Configuration for CfnTopicRule instance which will provide payload to your lambda function.
     * 
     * If you are using an existing lambda function you will want to
     * populate an IotAction which references that lambda function
     * in topicRulePayload.actions
     */
    @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.iot.CfnTopicRuleProps getIotTopicRuleProps();

    /**
     * Optional user provided props to override the default props for the DynamoDB.
     */
    default @org.jetbrains.annotations.Nullable software.amazon.awscdk.services.dynamodb.TableProps getDynamoTableProps() {
        // Returning null marks this property as optional, so implementations may leave it out.
        return null;
    }

    /**
     * Reference to a lambda function supplied by an incoming IotAction in props.iotTopicRuleProps.topicRulePayload.actions to the CfnTopicRule construct.
     */
    default @org.jetbrains.annotations.Nullable software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    /**
     * User-provided props to override the default props for the Lambda function.
     */
    default @org.jetbrains.annotations.Nullable software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link IotToLambdaToDynamoDBProps}
     */
    static Builder builder() {
        return new Builder();
    }
    /**
     * A builder for {@link IotToLambdaToDynamoDBProps}
     */
    final class Builder {
        /**
         * Fields stay null until their setter is called; build() rejects a null only for
         * deployLambda and iotTopicRuleProps.
         */
        private java.lang.Boolean deployLambda;
        private software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps;
        private software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Sets the value of {@link IotToLambdaToDynamoDBProps#getDeployLambda}
         * @param deployLambda Whether to deploy a lambda function. This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(java.lang.Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link IotToLambdaToDynamoDBProps#getIotTopicRuleProps}
         * @param iotTopicRuleProps Configuration for CfnTopicRule instance which will provide payload to your lambda function. If you are using an existing lambda function you will want to populate an IotAction which references that lambda function in topicRulePayload.actions. This parameter is required.
         * @return {@code this}
         */
        public Builder iotTopicRuleProps(software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps) {
            this.iotTopicRuleProps = iotTopicRuleProps;
            return this;
        }

        /**
         * Sets the value of {@link IotToLambdaToDynamoDBProps#getDynamoTableProps}
         * @param dynamoTableProps Optional user provided props to override the default props for the DynamoDB.
         * @return {@code this}
         */
        public Builder dynamoTableProps(software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps) {
            this.dynamoTableProps = dynamoTableProps;
            return this;
        }

        /**
         * Sets the value of {@link IotToLambdaToDynamoDBProps#getExistingLambdaObj}
         * @param existingLambdaObj Reference to a lambda function supplied by an incoming IotAction in props.iotTopicRuleProps.topicRulePayload.actions to the CfnTopicRule construct.
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link IotToLambdaToDynamoDBProps#getLambdaFunctionProps}
         * @param lambdaFunctionProps User-provided props to override the default props for the Lambda function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link IotToLambdaToDynamoDBProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public IotToLambdaToDynamoDBProps build() {
            // Each call builds a new proxy from the current field values, so the builder can be
            // reused or changed after building.
            return new Jsii$Proxy(
                this.deployLambda,
                this.iotTopicRuleProps,
                this.dynamoTableProps,
                this.existingLambdaObj,
                this.lambdaFunctionProps
            );
        }
    }

    /**
     * An implementation for {@link IotToLambdaToDynamoDBProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements IotToLambdaToDynamoDBProps {
        private final java.lang.Boolean deployLambda;
        private final software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps;
        private final software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef  Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            // Values are read once from the JSII object here and held in final fields, so later
            // getter calls do not go back to the JSII side. No null check is applied on this path.
            this.deployLambda = this.jsiiGet("deployLambda", java.lang.Boolean.class);
            this.iotTopicRuleProps = this.jsiiGet("iotTopicRuleProps", software.amazon.awscdk.services.iot.CfnTopicRuleProps.class);
            this.dynamoTableProps = this.jsiiGet("dynamoTableProps", software.amazon.awscdk.services.dynamodb.TableProps.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", software.amazon.awscdk.services.lambda.FunctionProps.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final java.lang.Boolean deployLambda, final software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps, final software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            // This object is created on the Java side rather than wrapping an existing JSII
            // reference.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // A missing required property fails here with a NullPointerException naming the
            // property, which is the failure build() documents.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.iotTopicRuleProps = java.util.Objects.requireNonNull(iotTopicRuleProps, "iotTopicRuleProps is required");
            // Optional properties are stored as given, including null.
            this.dynamoTableProps = dynamoTableProps;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public software.amazon.awscdk.services.iot.CfnTopicRuleProps getIotTopicRuleProps() {
            return this.iotTopicRuleProps;
        }

        @Override
        public software.amazon.awscdk.services.dynamodb.TableProps getDynamoTableProps() {
            return this.dynamoTableProps;
        }

        @Override
        public software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // Required properties are always written, while optional ones below are written only
            // when non-null, so an unset property is left out rather than sent as null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            data.set("iotTopicRuleProps", om.valueToTree(this.getIotTopicRuleProps()));
            if (this.getDynamoTableProps() != null) {
                data.set("dynamoTableProps", om.valueToTree(this.getDynamoTableProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            // The result has the shape {"$jsii.struct": {"fqn": ..., "data": {...}}}, which marks
            // the value as a struct of this named type.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-iot-lambda-dynamodb.IotToLambdaToDynamoDBProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing getClass() means only another Jsii$Proxy can be equal, never some other
            // implementation of the interface.
            if (o == null || getClass() != o.getClass()) return false;

            final IotToLambdaToDynamoDBProps.Jsii$Proxy that = (IotToLambdaToDynamoDBProps.Jsii$Proxy) o;

            // Required fields are compared without a null guard, so this relies on them being
            // non-null.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (!iotTopicRuleProps.equals(that.iotTopicRuleProps)) return false;
            // Optional fields are compared null-safely, and two nulls count as equal.
            if (this.dynamoTableProps != null ? !this.dynamoTableProps.equals(that.dynamoTableProps) : that.dynamoTableProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // The hash combines the same fields as equals() so that equal objects get equal
            // hashes. Each step multiplies the running result by 31 and adds the next field's
            // hash. For example, deployLambda true starts the result at Boolean.TRUE.hashCode(),
            // 1231, and the next step gives 1231 * 31 + h = 38161 + h.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.iotTopicRuleProps.hashCode());
            // A null optional field adds 0, which matches equals() treating two nulls as equal.
            result = 31 * result + (this.dynamoTableProps != null ? this.dynamoTableProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
