package software.amazon.konstruk.services.apigatewaylambda;

/**
 * Construct that connects an API Gateway REST API to a Lambda Function.
 */
@software.amazon.jsii.Jsii(module = software.amazon.konstruk.services.apigatewaylambda.$Module.class, fqn = "@aws-solutions-konstruk/aws-apigateway-lambda.ApiGatewayToLambda")
public class ApiGatewayToLambda extends software.amazon.awscdk.core.Construct {
    /**
     * Used when the runtime hands back an object that already exists; it wraps that reference
     * instead of creating a new object.
     */
    protected ApiGatewayToLambda(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected ApiGatewayToLambda(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public ApiGatewayToLambda(@org.jetbrains.annotations.NotNull final software.amazon.awscdk.core.Construct scope, @org.jetbrains.annotations.NotNull final java.lang.String id, @org.jetbrains.annotations.NotNull final software.amazon.konstruk.services.apigatewaylambda.ApiGatewayToLambdaProps props) {
        // JSII mode builds the Java peer without a backing object, and createNewObject then
        // creates one in the jsii runtime and binds it to this. The null checks run before that
        // call, so a missing argument fails before anything is created.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        // Each call asks the jsii runtime by name, and nothing is held on the Java side.
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.apigateway.LambdaRestApi restApi() {
        return this.jsiiCall("restApi", software.amazon.awscdk.services.apigateway.LambdaRestApi.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.apigatewaylambda.ApiGatewayToLambda}.
     */
    public final static class Builder {
        private final software.amazon.awscdk.core.Construct scope;

        private final java.lang.String id;

        private final software.amazon.konstruk.services.apigatewaylambda.ApiGatewayToLambdaProps.Builder props;

        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Starts empty. deployLambda must be set before build(), since it is the only required
            // property.
            this.props = new software.amazon.konstruk.services.apigatewaylambda.ApiGatewayToLambdaProps.Builder();
        }

        /**
         * @param deployLambda whether the construct should deploy a Lambda Function or use an existing one from `existingLambdaObj`.
         * @return {@code this}
         */
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * @param apiGatewayProps optional user provided props for the API Gateway.
         * @return {@code this}
         */
        public Builder apiGatewayProps(final java.lang.Object apiGatewayProps) {
            this.props.apiGatewayProps(apiGatewayProps);
            return this;
        }

        /**
         * @param existingLambdaObj an existing Lambda Function object to use instead of creating one.
         * @return {@code this}
         */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * @param lambdaFunctionProps optional user provided props for a new Lambda Function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(final java.lang.Object lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * @returns a newly built instance of {@link software.amazon.konstruk.services.apigatewaylambda.ApiGatewayToLambda}.
         */
        public software.amazon.konstruk.services.apigatewaylambda.ApiGatewayToLambda build() {
            // Arguments are evaluated before the constructor runs, so props.build() throws
            // NullPointerException for an unset deployLambda before scope or id are checked.
            return new software.amazon.konstruk.services.apigatewaylambda.ApiGatewayToLambda(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
