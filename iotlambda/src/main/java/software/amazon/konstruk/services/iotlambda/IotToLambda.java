package software.amazon.konstruk.services.iotlambda;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;

/**
 * Class generated with configurable constructor props to enable creating an aws-iot to lambda integration.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-iot-lambda.IotToLambda")
public class IotToLambda extends software.amazon.awscdk.core.Construct {
    /**
     * Used by the jsii runtime to wrap an object that already exists on the JavaScript side.
     */
    protected IotToLambda(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a caller, such as the public constructor, defer creation of the JavaScript-side object.
     */
    protected IotToLambda(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Constructs a new instance.
     * <p>
     * @param scope the construct scope, in most cases &#39;this&#39;. This parameter is required.
     * @param id the construct ID, this is used to determine the construct&#39;s path and a logical ID in the AWS CloudFormation template for this resource. This parameter is required.
     * @param props the construct properties. This parameter is required.
     */
    public IotToLambda(@NotNull final software.amazon.awscdk.core.Construct scope, @NotNull final java.lang.String id, @NotNull final software.amazon.konstruk.services.iotlambda.IotToLambdaProps props) {
        // The super call must come first and only marks this object for jsii creation. The
        // JavaScript-side object is built by the next line. Arguments are null-checked in order,
        // so only the first missing one is reported.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public software.amazon.awscdk.services.iot.CfnTopicRule iotTopicRule() {
        // Each call goes through the jsii runtime. Nothing is cached on the Java side.
        return this.jsiiCall("iotTopicRule", software.amazon.awscdk.services.iot.CfnTopicRule.class);
    }

    @NotNull
    public software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.iotlambda.IotToLambda}.
     */
    public static final class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.iotlambda.IotToLambdaProps.Builder props;

        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // A fresh props builder per construct builder. Required props are checked only when
            // build() runs.
            this.props = new software.amazon.konstruk.services.iotlambda.IotToLambdaProps.Builder();
        }

        /**
         * @param deployLambda Boolean flag on whether to deploy a provided lambda directly.
         */
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            // Setters overwrite earlier values, so the last call wins. Null is passed through
            // unchecked.
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * @param iotTopicRuleProps User provided props for the IoT Topic Rule.
         */
        public Builder iotTopicRuleProps(final software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps) {
            this.props.iotTopicRuleProps(iotTopicRuleProps);
            return this;
        }

        /**
         * @param existingLambdaObj Allows use of a pre-existing lambda function.
         */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * @param lambdaFunctionProps Optional user provided props to override the default props for the lambdaFunction.
         */
        public Builder lambdaFunctionProps(final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link IotToLambda}
         * @throws NullPointerException if any required attribute was not provided
         */
        public software.amazon.konstruk.services.iotlambda.IotToLambda build() {
            // props.build() runs first, so a missing deployLambda or iotTopicRuleProps fails
            // before scope and id are checked.
            return new software.amazon.konstruk.services.iotlambda.IotToLambda(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
