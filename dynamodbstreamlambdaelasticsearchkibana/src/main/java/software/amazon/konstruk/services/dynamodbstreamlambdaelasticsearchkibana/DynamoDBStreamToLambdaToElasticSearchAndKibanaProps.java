/*
 * Holds the construct's settings: two required values, deployLambda and domainName, and five
 * optional ones whose default getters return null. Callers fill a Builder, and its build() creates
 * a Jsii$Proxy that stores the given references and rejects a missing required value with
 * NullPointerException. A Jsii$Proxy can also be created from a jsii object reference, in which
 * case it reads each property from the runtime once. $jsii$toJson turns the values into a struct
 * wrapper tagged with the type name, and equals and hashCode compare instances by value.
 */
package software.amazon.konstruk.services.dynamodbstreamlambdaelasticsearchkibana;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;

/**
 * The properties for the DynamoDBStreamToLambdaToElasticSearchAndKibana Construct.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-dynamodb-stream-lambda-elasticsearch-kibana.DynamoDBStreamToLambdaToElasticSearchAndKibanaProps")
@Jsii.Proxy(DynamoDBStreamToLambdaToElasticSearchAndKibanaProps.Jsii$Proxy.class)
public interface DynamoDBStreamToLambdaToElasticSearchAndKibanaProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Required. A Jsii$Proxy created through the Builder never holds null here.
     */
    @NotNull Boolean getDeployLambda();

    @NotNull java.lang.String getDomainName();

    /**
     * Optional getters default to null, so an implementation only overrides the values it
     * supplies. $jsii$toJson leaves out any key whose getter returns null.
     */
    default @Nullable software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps getDynamoEventSourceProps() {
        return null;
    }

    default @Nullable software.amazon.awscdk.services.dynamodb.TableProps getDynamoTableProps() {
        return null;
    }

    default @Nullable software.amazon.awscdk.services.elasticsearch.CfnDomainProps getEsDomainProps() {
        return null;
    }

    default @Nullable software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    default @Nullable software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps}
     */
    static Builder builder() {
        // Each call returns a fresh Builder with every field null, so builders share no state.
        return new Builder();
    }

    /**
     * A builder for {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps}.
     */
    final class Builder {
        /**
         * Setters can be called in any order and more than once; the last call wins. build() can
         * be called repeatedly, and each call gives a new proxy that refers to the same objects.
         */
        private Boolean deployLambda;
        private java.lang.String domainName;
        private software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps dynamoEventSourceProps;
        private software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps;
        private software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Sets the value of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps#getDeployLambda()}.
         *
         * @param deployLambda Whether to deploy the Lambda function.
         * @return {@code this}
         */
        public Builder deployLambda(Boolean deployLambda) {
            // No check is made here. A null or missing required value is only rejected when
            // build() runs.
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps#getDomainName()}.
         *
         * @param domainName A name for the Elasticsearch domain
         * @return {@code this}
         */
        public Builder domainName(java.lang.String domainName) {
            this.domainName = domainName;
            return this;
        }

        /**
         * Sets the value of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps#getDynamoEventSourceProps()}.
         *
         * @param dynamoEventSourceProps Optional user provided props to override the default props for the DynamoDB Streams event source.
         * @return {@code this}
         */
        public Builder dynamoEventSourceProps(software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps dynamoEventSourceProps) {
            // Passing null for an optional value is the same as never setting it.
            this.dynamoEventSourceProps = dynamoEventSourceProps;
            return this;
        }

        /**
         * Sets the value of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps#getDynamoTableProps()}.
         *
         * @param dynamoTableProps Optional user provided props to override the default props for the DynamoDB table.
         * @return {@code this}
         */
        public Builder dynamoTableProps(software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps) {
            this.dynamoTableProps = dynamoTableProps;
            return this;
        }

        /**
         * Sets the value of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps#getEsDomainProps()}.
         *
         * @param esDomainProps Optional user provided props to override the default props for the Elasticsearch Service domain.
         * @return {@code this}
         */
        public Builder esDomainProps(software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps) {
            this.esDomainProps = esDomainProps;
            return this;
        }

        /**
         * Sets the value of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps#getExistingLambdaObj()}.
         *
         * @param existingLambdaObj existing instance of lambda function object (optional, default none)
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            // Only the reference is stored. The resulting proxy points at the same Function object
            // that was passed in.
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps#getLambdaFunctionProps()}.
         *
         * @param lambdaFunctionProps Optional user provided props to override the default props for the Lambda function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public DynamoDBStreamToLambdaToElasticSearchAndKibanaProps build() {
            // Arguments follow the private constructor's parameter order. Each parameter has a
            // distinct type, so swapping two of them would not compile.
            return new DynamoDBStreamToLambdaToElasticSearchAndKibanaProps.Jsii$Proxy(deployLambda, domainName, dynamoEventSourceProps, dynamoTableProps, esDomainProps, existingLambdaObj, lambdaFunctionProps);
        }
    }

    /**
     * An implementation for {@link DynamoDBStreamToLambdaToElasticSearchAndKibanaProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements DynamoDBStreamToLambdaToElasticSearchAndKibanaProps {
        /**
         * Every field is final and set once by one of the two constructors, so an instance never
         * changes after it is created.
         */
        private final Boolean deployLambda;
        private final java.lang.String domainName;
        private final software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps dynamoEventSourceProps;
        private final software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps;
        private final software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Used when the object comes from the jsii side. Each property is read once through
         * jsiiGet and kept. Unlike the private constructor, it applies no null checks, so fields
         * hold whatever the runtime returns.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", Boolean.class);
            this.domainName = this.jsiiGet("domainName", java.lang.String.class);
            this.dynamoEventSourceProps = this.jsiiGet("dynamoEventSourceProps", software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps.class);
            this.dynamoTableProps = this.jsiiGet("dynamoTableProps", software.amazon.awscdk.services.dynamodb.TableProps.class);
            this.esDomainProps = this.jsiiGet("esDomainProps", software.amazon.awscdk.services.elasticsearch.CfnDomainProps.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", software.amazon.awscdk.services.lambda.FunctionProps.class);
        }

        /**
         * deployLambda is checked before domainName. If both are missing, the exception message is
         * "deployLambda is required".
         */
        private Jsii$Proxy(final Boolean deployLambda, final java.lang.String domainName, final software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps dynamoEventSourceProps, final software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps, final software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.domainName = java.util.Objects.requireNonNull(domainName, "domainName is required");
            this.dynamoEventSourceProps = dynamoEventSourceProps;
            this.dynamoTableProps = dynamoTableProps;
            this.esDomainProps = esDomainProps;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        /**
         * Getters return the stored references without copying them.
         */
        @Override
        public @NotNull Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public @NotNull java.lang.String getDomainName() {
            return this.domainName;
        }

        @Override
        public @Nullable software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps getDynamoEventSourceProps() {
            return this.dynamoEventSourceProps;
        }

        @Override
        public @Nullable software.amazon.awscdk.services.dynamodb.TableProps getDynamoTableProps() {
            return this.dynamoTableProps;
        }

        @Override
        public @Nullable software.amazon.awscdk.services.elasticsearch.CfnDomainProps getEsDomainProps() {
            return this.esDomainProps;
        }

        @Override
        public @Nullable software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public @Nullable software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            // Uses the mapper instance provided by the jsii library for every value, so values
            // convert the way the runtime expects.
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // Required values are always written. Optional ones are written only when non-null, so
            // an unset value shows up as a missing key, never as a JSON null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            data.set("domainName", om.valueToTree(this.getDomainName()));
            if (this.getDynamoEventSourceProps() != null) {
                data.set("dynamoEventSourceProps", om.valueToTree(this.getDynamoEventSourceProps()));
            }
            if (this.getDynamoTableProps() != null) {
                data.set("dynamoTableProps", om.valueToTree(this.getDynamoTableProps()));
            }
            if (this.getEsDomainProps() != null) {
                data.set("esDomainProps", om.valueToTree(this.getEsDomainProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            // For deployLambda true and domainName "x" with nothing else set, the result is
            // {"$jsii.struct": {"fqn": "<type name>", "data": {"deployLambda": true, "domainName":
            // "x"}}}.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-dynamodb-stream-lambda-elasticsearch-kibana.DynamoDBStreamToLambdaToElasticSearchAndKibanaProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing getClass means only another Jsii$Proxy can be equal. Any other
            // implementation of the interface is unequal even if it holds the same values.
            if (o == null || getClass() != o.getClass()) return false;

            final DynamoDBStreamToLambdaToElasticSearchAndKibanaProps.Jsii$Proxy that = (DynamoDBStreamToLambdaToElasticSearchAndKibanaProps.Jsii$Proxy) o;

            // The required fields are compared without a null guard, relying on them being
            // non-null.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (!domainName.equals(that.domainName)) return false;
            // Each optional field matches when both sides are null or when equals holds between
            // them.
            if (this.dynamoEventSourceProps != null ? !this.dynamoEventSourceProps.equals(that.dynamoEventSourceProps) : that.dynamoEventSourceProps != null) return false;
            if (this.dynamoTableProps != null ? !this.dynamoTableProps.equals(that.dynamoTableProps) : that.dynamoTableProps != null) return false;
            if (this.esDomainProps != null ? !this.esDomainProps.equals(that.esDomainProps) : that.esDomainProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Uses the same fields in the same order as equals, so equal instances get equal
            // hashes. Each step multiplies by 31 and adds the next field's hash, with 0 for a null
            // optional. With deployLambda true (1231) and domainName "x" (120), the value after
            // domainName is 1231*31+120 = 38281. The five null optionals then multiply that by 31
            // five more times, wrapping on int overflow.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.domainName.hashCode());
            result = 31 * result + (this.dynamoEventSourceProps != null ? this.dynamoEventSourceProps.hashCode() : 0);
            result = 31 * result + (this.dynamoTableProps != null ? this.dynamoTableProps.hashCode() : 0);
            result = 31 * result + (this.esDomainProps != null ? this.esDomainProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
