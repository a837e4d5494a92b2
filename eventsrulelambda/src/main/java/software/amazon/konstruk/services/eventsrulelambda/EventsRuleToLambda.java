/*
 * Java proxy for a construct that pairs an events Rule with a Lambda Function, whose real object
 * lives in the jsii JavaScript runtime. The public constructor null-checks its three arguments and
 * asks the engine to create the remote object. eventsRule and lambdaFunction then fetch the
 * resulting rule and function by method name. The nested Builder collects property values into an
 * EventsRuleToLambdaProps.Builder and builds them only in build, so missing required properties
 * fail there, before the construct is created.
 */
package software.amazon.konstruk.services.eventsrulelambda;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.core.Construct;
import software.amazon.awscdk.services.events.Rule;
import software.amazon.awscdk.services.lambda.Function;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;

/**
 * L3 Konstruct for an Events Rule &amp; Lambda Function. An existing lambda object can be provided or it will be created by this Konstruct.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-events-rule-lambda.EventsRuleToLambda")
public class EventsRuleToLambda extends Construct {
    /**
     * Wraps an object reference the runtime already holds, without creating a new remote object.
     */
    protected EventsRuleToLambda(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass choose how it is initialized. No remote object is created here.
     */
    protected EventsRuleToLambda(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public EventsRuleToLambda(@NotNull final Construct scope, @NotNull final String id, @NotNull final EventsRuleToLambdaProps props) {
        // JSII mode leaves creation of the remote counterpart to the createNewObject call that
        // follows. The arguments are passed in the order scope, id, props.
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public Rule eventsRule() {
        // Each call goes to the runtime by name; the result is not stored on this proxy.
        return this.jsiiCall("eventsRule", Rule.class);
    }

    @NotNull
    public Function lambdaFunction() {
        return this.jsiiCall("lambdaFunction", Function.class);
    }

    /**
     * A fluent builder for {@link EventsRuleToLambda}.
     */
    public static final class Builder {
        private final Construct scope;
        private final java.lang.String id;
        private final EventsRuleToLambdaProps.Builder props;

        /**
         * @param scope This parameter is required.
         * @param id This parameter is required.
         */
        public static Builder create(final Construct scope, final java.lang.String id) {
            return new Builder(scope, id);
        }
        /**
         * scope and id are not checked here. Null values are rejected only when build reaches the
         * public constructor.
         */
        private Builder(final Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new EventsRuleToLambdaProps.Builder();
        }

        /**
         * Each setter only forwards to the props builder and returns this for chaining, so calling
         * one twice keeps the last value.
         */
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        public Builder eventRuleProps(final software.amazon.awscdk.services.events.RuleProps eventRuleProps) {
            this.props.eventRuleProps(eventRuleProps);
            return this;
        }

        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        public Builder lambdaFunctionProps(final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * props.build() runs before the constructor, so a missing deployLambda or eventRuleProps
         * throws NullPointerException before scope and id are checked.
         */
        public EventsRuleToLambda build() {
            return new EventsRuleToLambda(
                this.scope,
                this.id,
                this.props.build());
        }
    }
}
