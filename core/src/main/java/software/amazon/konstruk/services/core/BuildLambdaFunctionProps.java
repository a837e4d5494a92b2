/*
 * Carries the settings for building a Lambda function across the jsii bridge: one required
 * Boolean, deployLambda, plus an optional existing Function and optional FunctionProps. Java
 * callers fill a Builder, and its build() hands the three values to the private Jsii$Proxy
 * constructor, which rejects a null deployLambda. Values arriving from the JavaScript side go
 * through the protected constructor instead, which reads each property from the kernel once.
 * Either way the proxy holds final fields, turns them into a $jsii.struct envelope in
 * $jsii$toJson, and compares and hashes them by value.
 */
package software.amazon.konstruk.services.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.lambda.Function;
import software.amazon.awscdk.services.lambda.FunctionProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;

/**
 * Properties for building AWS Lambda functions
 */
@Jsii(module = software.amazon.konstruk.services.core.$Module.class, fqn = "@aws-solutions-konstruk/core.BuildLambdaFunctionProps")
@software.amazon.jsii.Jsii.Proxy(BuildLambdaFunctionProps.Jsii$Proxy.class)
public interface BuildLambdaFunctionProps extends JsiiSerializable {

    /**
     * Returns the value of the <code>deployLambda</code> property.
     * <p>
     * This property is required.
     *
     * @return a value for the <code>deployLambda</code> property
     */
    @NotNull Boolean getDeployLambda();

    /**
     * Returns the value of the <code>existingLambdaObj</code> property.
     *
     * @return a value for the <code>existingLambdaObj</code> property. May be {@code null}.
     */
    @Nullable
    default Function getExistingLambdaObj() {
        // Interface default, so an implementation that does not override this reports no existing
        // function; Jsii$Proxy overrides it with its stored field.
        return null;
    }

    /**
     * Returns the value of the <code>lambdaFunctionProps</code> property.
     *
     * @return a value for the <code>lambdaFunctionProps</code> property. May be {@code null}.
     */
    @Nullable
    default FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link BuildLambdaFunctionProps}
     */
    static Builder builder() {
        // Each call returns a fresh, empty Builder, so one caller's settings never leak into
        // another's.
        return new Builder();
    }

    /**
     * Mutable and unchecked: setters only store the value and return this for chaining, so a
     * missing deployLambda is not noticed until build().
     */
    final class Builder {
        private Boolean deployLambda;
        private Function existingLambdaObj;
        private FunctionProps lambdaFunctionProps;

        public Builder deployLambda(Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        public Builder existingLambdaObj(Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        public Builder lambdaFunctionProps(FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }


        /**
         * The check happens here, through the proxy constructor: if deployLambda was never set,
         * build() throws NullPointerException with the message "deployLambda is required". The two
         * optional fields pass through as they are, null included.
         */
        public BuildLambdaFunctionProps build() {
            return new BuildLambdaFunctionProps.Jsii$Proxy(
                deployLambda,
                existingLambdaObj,
                lambdaFunctionProps
            );
        }
    }

    /**
     * An implementation for {@link BuildLambdaFunctionProps}
     */
    final class Jsii$Proxy extends JsiiObject implements BuildLambdaFunctionProps {
        private final Boolean deployLambda;
        private final Function existingLambdaObj;
        private final FunctionProps lambdaFunctionProps;

        /**
         * @param objRef A reference to the object in the JSII kernel
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // Used when the object comes from the jsii kernel. Each property is read once with
            // jsiiGet and cached in a final field, so later getter calls return the cached value
            // without going back to the kernel.
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", Boolean.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", FunctionProps.class);
        }

        /**
         * @param deployLambda A value for the <code>deployLambda</code> property
         * @param existingLambdaObj A value for the <code>existingLambdaObj</code> property
         * @param lambdaFunctionProps A value for the <code>lambdaFunctionProps</code> property
         */
        private Jsii$Proxy(
            final Boolean deployLambda,
            final Function existingLambdaObj,
            final FunctionProps lambdaFunctionProps
        ) {
            super(JsiiObject.InitializationMode.JSII);
            // Enforces the one required property, and the message names the missing field so a
            // failing build() call is easy to trace.
            this.deployLambda = Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public Boolean getDeployLambda() {
            return this.deployLambda;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        /**
         * {@inheritdoc}
         */
        @Override
        public JsonNode $jsii$toJson() {
            // Produces {"$jsii.struct": {"fqn": ..., "data": {...}}}, where fqn is the same string
            // as in the @Jsii annotation. Values are converted with the shared JsiiObjectMapper.
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();
            // deployLambda is written without a null check. The two optional properties below are
            // left out of data entirely when null, not written as JSON null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/core.BuildLambdaFunctionProps"));
            struct.set("data", data);
            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);
            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Because getClass() must match, another BuildLambdaFunctionProps implementation is
            // never equal to this proxy, even when it holds the same three values.
            if (o == null || getClass() != o.getClass()) return false;

            final BuildLambdaFunctionProps.Jsii$Proxy that = (BuildLambdaFunctionProps.Jsii$Proxy) o;

            // deployLambda is dereferenced directly, relying on it being non-null as the builder
            // path ensures. The other two fields use a null-aware comparison, so two nulls count
            // as equal.
            if (!this.deployLambda.equals(that.deployLambda)) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with multiplier 31, with null counting as
            // 0. Example: deployLambda true (hash 1231) with both others null gives 1231, then 31
            // × 1231 = 38161, then 31 × 38161 = 1182991. Equal objects get equal hashes because
            // equals reads the same three fields.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
