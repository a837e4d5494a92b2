/*
 * Defines the construct's input settings as a jsii struct: two required values, a deploy flag and
 * a domain name, and three optional values whose getters default to null. The Builder collects
 * values with no checks, and build() creates a Jsii$Proxy that rejects a missing required value.
 * The same proxy class also wraps structs that come from the runtime, reading all five properties
 * through jsiiGet. $jsii$toJson turns a proxy into the envelope the runtime reads, and equals and
 * hashCode compare all five fields.
 */
package software.amazon.konstruk.services.lambdaelasticsearchkibana;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiSerializable;

@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-lambda-elasticsearch-kibana.LambdaToElasticSearchAndKibanaProps")
@Jsii.Proxy(LambdaToElasticSearchAndKibanaProps.Jsii$Proxy.class)
public interface LambdaToElasticSearchAndKibanaProps extends JsiiSerializable {

    @NotNull java.lang.Boolean getDeployLambda();

    @NotNull java.lang.String getDomainName();

    /**
     * The optional getters default to null, so an implementation only has to supply the two
     * required getters.
     */
    @Nullable default software.amazon.awscdk.services.elasticsearch.CfnDomainProps getEsDomainProps() {
        return null;
    }

    @Nullable default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    @Nullable default software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and unchecked until build(). The same Builder can be changed and built again to
     * produce further, independent structs.
     */
    public final class Builder {
        private java.lang.Boolean deployLambda;
        private java.lang.String domainName;
        private software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        public Builder deployLambda(java.lang.Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        public Builder domainName(java.lang.String domainName) {
            this.domainName = domainName;
            return this;
        }

        public Builder esDomainProps(software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps) {
            this.esDomainProps = esDomainProps;
            return this;
        }

        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        public Builder lambdaFunctionProps(software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Passes all five values to the private proxy constructor, which enforces the two required
         * fields and accepts null for the optional ones.
         */
        public LambdaToElasticSearchAndKibanaProps build() {
            return new Jsii$Proxy(
                    this.deployLambda,
                    this.domainName,
                    this.esDomainProps,
                    this.existingLambdaObj,
                    this.lambdaFunctionProps
            );
        }
    }

    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements LambdaToElasticSearchAndKibanaProps {

        /**
         * Used for structs coming from the runtime. All five properties are read once here, so the
         * getters below never call the runtime.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            this.deployLambda = jsiiGet("deployLambda", java.lang.Boolean.class);
            this.domainName = jsiiGet("domainName", java.lang.String.class);
            this.esDomainProps = jsiiGet("esDomainProps", software.amazon.awscdk.services.elasticsearch.CfnDomainProps.class);
            this.existingLambdaObj = jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = jsiiGet("lambdaFunctionProps", software.amazon.awscdk.services.lambda.FunctionProps.class);
        }

        private Jsii$Proxy(final java.lang.Boolean deployLambda, final java.lang.String domainName, final software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            // JSII mode creates no runtime object here. The values stay in Java fields and reach
            // the runtime only through $jsii$toJson.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.domainName = java.util.Objects.requireNonNull(domainName, "domainName is required");
            this.esDomainProps = esDomainProps;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        private final java.lang.Boolean deployLambda;
        private final java.lang.String domainName;
        private final software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        @Override
        public java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public java.lang.String getDomainName() {
            return this.domainName;
        }

        @Override
        public software.amazon.awscdk.services.elasticsearch.CfnDomainProps getEsDomainProps() {
            return this.esDomainProps;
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

            // The required fields are always written. An optional field is written only when it is
            // non-null, so an unset value leaves its key out instead of sending JSON null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            data.set("domainName", om.valueToTree(this.getDomainName()));
            if (this.getEsDomainProps() != null) {
                data.set("esDomainProps", om.valueToTree(this.getEsDomainProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }
            // Wraps the data in the struct envelope. For example, deployLambda true and domainName
            // "d" give
            // {"$jsii.struct":{"fqn":"…LambdaToElasticSearchAndKibanaProps","data":{"deployLambda":true,"domainName":"d"}}}.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-lambda-elasticsearch-kibana.LambdaToElasticSearchAndKibanaProps"));
            struct.set("data", data);
            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing classes exactly means only another Jsii$Proxy can be equal; other
            // implementations of the interface never are.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // The required fields are compared directly. The optional fields use a null-safe
            // comparison in which two nulls count as equal.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (!domainName.equals(that.domainName)) return false;
            if (this.esDomainProps != null ? !this.esDomainProps.equals(that.esDomainProps) : that.esDomainProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Combines the fields in the same order as equals, using a multiplier of 31, and a
            // null optional field adds 0. Equal proxies therefore always have equal hash codes.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.domainName.hashCode());
            result = 31 * result + (this.esDomainProps != null ? this.esDomainProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
