package software.amazon.konstruk.services.lambdadynamodb;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.dynamodb.TableProps;
import software.amazon.awscdk.services.lambda.Function;
import software.amazon.awscdk.services.lambda.FunctionProps;
import software.amazon.jsii.Jsii;

/**
 * Properties for LambdaToDynamoDB Constructs Can accept an optional Lambda Function object if there is an existing Lambda Function in your solution that you would like to use instead of creating a new one.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-lambda-dynamodb.LambdaToDynamoDBProps")
@Jsii.Proxy(LambdaToDynamoDBProps.Jsii$Proxy.class)
public interface LambdaToDynamoDBProps extends software.amazon.jsii.JsiiSerializable {
    /**
     * Should one Lambda function be deployed?
     */
    @NotNull Boolean getDeployLambda();

    /**
     * Optional - User provided properties for the DynamoDB table.
     */
    @Nullable default TableProps getDynamoTableProps() {
        // The optional getters default to null, so an implementation that does not override them
        // reports the value as absent.
        return null;
    }

    /**
     * Optional - User provided object of a Lambda function. Used when the user has already deployed one outside this construct that they want to use with this construct.
     */
    @Nullable default Function getExistingLambdaObj() {
        return null;
    }

    /**
     * Optional - User provided properties to override the default properties for the Lambda function.
     */
    @Nullable default FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link LambdaToDynamoDBProps}
     */
    static Builder builder() {
        return new Builder();
    }
    /**
     * A builder for {@link LambdaToDynamoDBProps}
     */
    @SuppressWarnings("hiding")
    final class Builder {
        /**
         * All fields stay null until set. Only deployLambda is checked, and only at build.
         */
        private Boolean deployLambda;
        private TableProps dynamoTableProps;
        private Function existingLambdaObj;
        private FunctionProps lambdaFunctionProps;
        /**
         * Sets the value of {@link LambdaToDynamoDBProps#getDeployLambda}
         * @param deployLambda Should one Lambda function be deployed? This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToDynamoDBProps#getDynamoTableProps}
         * @param dynamoTableProps Optional - User provided properties for the DynamoDB table. This parameter is optional, defaults to {@code null}.
         * @return {@code this}
         */
        public Builder dynamoTableProps(TableProps dynamoTableProps) {
            this.dynamoTableProps = dynamoTableProps;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToDynamoDBProps#getExistingLambdaObj}
         * @param existingLambdaObj Optional - User provided object of a Lambda function. Used when the user has already deployed one outside this construct that they want to use with this construct. This parameter is optional, defaults to {@code null}.
         * @return {@code this}
         */
        public Builder existingLambdaObj(Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link LambdaToDynamoDBProps#getLambdaFunctionProps}
         * @param lambdaFunctionProps Optional - User provided properties to override the default properties for the Lambda function. This parameter is optional, defaults to {@code null}.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return the configured instance
         * @throws NullPointerException if any required attribute was not provided
         */
        public LambdaToDynamoDBProps build() {
            // Throws NullPointerException when deployLambda was never set; the optional values may
            // be null.
            return new Jsii$Proxy(deployLambda, dynamoTableProps, existingLambdaObj, lambdaFunctionProps);
        }
    }

    /**
     * An implementation for {@link LambdaToDynamoDBProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements LambdaToDynamoDBProps {
        /**
         * Immutable holder for the struct's values. It is made either from a runtime reference or
         * by the Builder, and $jsii$toJson sends it back as a plain struct.
         */
        private final Boolean deployLambda;
        private final TableProps dynamoTableProps;
        private final Function existingLambdaObj;
        private final FunctionProps lambdaFunctionProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Reads each property from the runtime object once; the getters then return these
            // stored values.
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", Boolean.class);
            this.dynamoTableProps = this.jsiiGet("dynamoTableProps", TableProps.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", FunctionProps.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final Boolean deployLambda, final TableProps dynamoTableProps, final Function existingLambdaObj, final FunctionProps lambdaFunctionProps) {
            // JSII mode creates no runtime object here; the values travel as a struct through
            // $jsii$toJson.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // equals and hashCode dereference deployLambda, so this check keeps them from throwing
            // for builder-made instances.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.dynamoTableProps = dynamoTableProps;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public TableProps getDynamoTableProps() {
            return this.dynamoTableProps;
        }

        @Override
        public Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        @SuppressWarnings("unchecked")
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // deployLambda is always written. Optional values are left out when null rather than
            // written as JSON null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getDynamoTableProps() != null) {
                data.set("dynamoTableProps", om.valueToTree(this.getDynamoTableProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            // Wraps data in the struct envelope. With only deployLambda set to true, the result is
            // {"$jsii.struct":{"fqn":"@aws-solutions-konstruk/aws-lambda-dynamodb.LambdaToDynamoDBProps","data":{"deployLambda":true}}}.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // Must match the fqn in this interface's @Jsii annotation.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-lambda-dynamodb.LambdaToDynamoDBProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Requires an exact class match, so another implementation of LambdaToDynamoDBProps
            // with the same values is never equal to this one.
            if (o == null || getClass() != o.getClass()) return false;

            final LambdaToDynamoDBProps.Jsii$Proxy that = (LambdaToDynamoDBProps.Jsii$Proxy) o;

            if (!deployLambda.equals(that.deployLambda)) return false;
            // Optional fields are equal when both are null or when equals holds.
            if (this.dynamoTableProps != null ? !this.dynamoTableProps.equals(that.dynamoTableProps) : that.dynamoTableProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Must agree with equals: the same fields in the same order, with null counting as 0.
            // With deployLambda true and nothing else set, this gives 1231 * 31^3 = 36672721.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.dynamoTableProps != null ? this.dynamoTableProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
