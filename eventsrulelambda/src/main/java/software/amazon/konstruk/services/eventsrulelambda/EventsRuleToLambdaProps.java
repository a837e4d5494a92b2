/*
 * Defines the settings for the rule-and-function construct. There are two required values, a
 * deploy flag and the rule properties, and two optional ones, an existing function and function
 * properties, which default to null. Builder only stores values, and build hands them to
 * Jsii$Proxy, whose constructor enforces the required ones. Jsii$Proxy is built either from
 * Builder values or by reading each property from a runtime object reference. It serializes itself
 * to the JSON struct form sent to the runtime and compares by value in equals and hashCode.
 */
package software.amazon.konstruk.services.eventsrulelambda;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;

/**
 * Properties for EventsRuleToLambdaProps.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-events-rule-lambda.EventsRuleToLambdaProps")
@Jsii.Proxy(EventsRuleToLambdaProps.Jsii$Proxy.class)
public interface EventsRuleToLambdaProps extends JsiiSerializable {

    /**
     * Boolean stating whether a new lambda should be deployed.
     */
    @NotNull java.lang.Boolean getDeployLambda();

    /**
     * Properties for the events.Rule object.
     */
    @NotNull software.amazon.awscdk.services.events.RuleProps getEventRuleProps();

    /**
     * Optional User provided existing Lambda object.
     * @default - none
     */
    default @Nullable software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        // An implementation that does not override this reports no existing function.
        return null;
    }

    /**
     * Optional User provided props for the Lambda function.
     * @default - none
     */
    default @Nullable software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link EventsRuleToLambdaProps}
     */
    static Builder builder() {
        // Returns a fresh builder with every field null.
        return new Builder();
    }
    /**
     * A builder for {@link EventsRuleToLambdaProps}
     */
    final class Builder {
        /**
         * Fields start null, and build fails unless deployLambda and eventRuleProps have been set.
         */
        private java.lang.Boolean deployLambda;
        private software.amazon.awscdk.services.events.RuleProps eventRuleProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Setters store values without checking them. Null is accepted here and rejected, for the
         * two required fields only, in build.
         */
        public Builder deployLambda(java.lang.Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }
        public Builder eventRuleProps(software.amazon.awscdk.services.events.RuleProps eventRuleProps) {
            this.eventRuleProps = eventRuleProps;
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
         * Builds the configured instance.
         * @return the new instance
         * @throws NullPointerException if any required attribute was not provided
         */
        public EventsRuleToLambdaProps build() {
            // The builder is not reset, so it can be changed and built again to get another
            // instance.
            return new Jsii$Proxy(deployLambda, eventRuleProps, existingLambdaObj, lambdaFunctionProps);
        }
    }

    /**
     * An implementation for {@link EventsRuleToLambdaProps}
     */
    final class Jsii$Proxy extends JsiiObject implements EventsRuleToLambdaProps {
        /**
         * The fields never change after construction. deployLambda and eventRuleProps are non-null
         * when the object is built through Builder, and equals and hashCode rely on this.
         */
        private final java.lang.Boolean deployLambda;
        private final software.amazon.awscdk.services.events.RuleProps eventRuleProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // Each property is read from the runtime once, here, and kept in a final field, so
            // later changes on the runtime side are not seen by the getters. This path makes no
            // null check.
            super(objRef);
            this.deployLambda = this.jsiiGet("deployLambda", java.lang.Boolean.class);
            this.eventRuleProps = this.jsiiGet("eventRuleProps", software.amazon.awscdk.services.events.RuleProps.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", software.amazon.awscdk.services.lambda.FunctionProps.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final java.lang.Boolean deployLambda, final software.amazon.awscdk.services.events.RuleProps eventRuleProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            super(JsiiObject.InitializationMode.JSII);
            // Required fields fail fast with a NullPointerException that names the field; the two
            // optional fields may stay null.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.eventRuleProps = java.util.Objects.requireNonNull(eventRuleProps, "eventRuleProps is required");
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public software.amazon.awscdk.services.events.RuleProps getEventRuleProps() {
            return this.eventRuleProps;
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
        @SuppressWarnings("unchecked")
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // Required values are always written. Optional ones are left out when null rather than
            // written as JSON null.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            data.set("eventRuleProps", om.valueToTree(this.getEventRuleProps()));
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            // Tags the data with its fqn, giving the shape {"$jsii.struct": {"fqn": ..., "data":
            // {...}}}, so the receiver can tell which struct type it holds.
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-events-rule-lambda.EventsRuleToLambdaProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Classes must match exactly, so another implementation of the interface with equal
            // values is not equal to this one.
            if (o == null || getClass() != o.getClass()) return false;

            final EventsRuleToLambdaProps.Jsii$Proxy that = (EventsRuleToLambdaProps.Jsii$Proxy) o;

            // Required fields are compared directly, without null checks. For the optional fields,
            // two nulls count as equal.
            if (!deployLambda.equals(that.deployLambda)) return false;
            if (!eventRuleProps.equals(that.eventRuleProps)) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier scheme. With both optional fields null the result is 29791*h1
            // + 961*h2, where h1 and h2 are the required fields' hashes. For example, deployLambda
            // true gives h1 = 1231. Overflow wraps as int arithmetic does.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.eventRuleProps.hashCode());
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
