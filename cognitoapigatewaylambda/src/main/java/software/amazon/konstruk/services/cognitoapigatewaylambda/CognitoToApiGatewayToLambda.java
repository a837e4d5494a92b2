package software.amazon.konstruk.services.cognitoapigatewaylambda;

/**
 * Either Deploys or consumes an existing Lambda for proxied consumption by API Gateway REST API with Cognito UserPool appropriate servers configured.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-cognito-apigateway-lambda.CognitoToApiGatewayToLambda")
public class CognitoToApiGatewayToLambda extends software.amazon.awscdk.core.Construct {
    /**
     * Wraps an object that already exists on the JSII side. Nothing new is created.
     */
    protected CognitoToApiGatewayToLambda(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Passes the mode straight to the superclass without creating a JSII object.
     */
    protected CognitoToApiGatewayToLambda(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * @param scope - represents the scope for all the resources.
     * @param id - this is a a scope-unique id.
     * @param props - user provided props for the construct.
     */
    public CognitoToApiGatewayToLambda(@org.jetbrains.annotations.NotNull final software.amazon.awscdk.core.Construct scope, @org.jetbrains.annotations.NotNull final java.lang.String id, @org.jetbrains.annotations.NotNull final software.amazon.konstruk.services.cognitoapigatewaylambda.CognitoToApiGatewayToLambdaProps props) {
        // The JSII mode defers creation so createNewObject can build the counterpart from the
        // three arguments. Each null is rejected here with a named message before anything crosses
        // to JSII.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        // Each call asks the JSII object for the property. No value is held on the Java side, so
        // the result always reflects the JSII object.
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.apigateway.RestApi restApi() {
        return this.jsiiCall("restApi", software.amazon.awscdk.services.apigateway.RestApi.class);
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.cognito.UserPool userPool() {
        return this.jsiiCall("userPool", software.amazon.awscdk.services.cognito.UserPool.class);
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.cognito.UserPoolClient userPoolClient() {
        return this.jsiiCall("userPoolClient", software.amazon.awscdk.services.cognito.UserPoolClient.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.cognitoapigatewaylambda.CognitoToApiGatewayToLambda}.
     */
    public static final class Builder {
        /**
         * @return a new instance of {@link Builder}.
         * @param scope - represents the scope for all the resources.
         * @param id - this is a a scope-unique id.
         */
        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            // scope and id are not checked here. A null one is rejected only when build() runs the
            // constructor.
            return new Builder(scope, id);
        }

        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.cognitoapigatewaylambda.CognitoToApiGatewayToLambdaProps.Builder props;

        /**
         * Props are collected in a props builder, so validation of required props waits until
         * build().
         */
        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new software.amazon.konstruk.services.cognitoapigatewaylambda.CognitoToApiGatewayToLambdaProps.Builder();
        }

        /**
         * @param deployLambda Setting to deploy a new Lambda function behind the API Gateway. Use False to use an existing Lambda function.
         * This parameter is required.
         */
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            // Required: if this is never called, build() fails with "deployLambda is required"
            // before any construct is created.
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * @param apiGatewayProps User provide props to override the default props for the API Gateway.
         */
        public Builder apiGatewayProps(final java.lang.Object apiGatewayProps) {
            // Typed as Object, so no Java type check is made on what is passed.
            this.props.apiGatewayProps(apiGatewayProps);
            return this;
        }

        /**
         * @param cognitoUserPoolClientProps Optional user provided props to override the default props for the Cognito User Pool Client.
         */
        public Builder cognitoUserPoolClientProps(final software.amazon.awscdk.services.cognito.UserPoolClientProps cognitoUserPoolClientProps) {
            this.props.cognitoUserPoolClientProps(cognitoUserPoolClientProps);
            return this;
        }

        /**
         * @param cognitoUserPoolProps User provide props to override the default props for the Cognito User Pool.
         */
        public Builder cognitoUserPoolProps(final software.amazon.awscdk.services.cognito.UserPoolProps cognitoUserPoolProps) {
            this.props.cognitoUserPoolProps(cognitoUserPoolProps);
            return this;
        }

        /**
         * @param existingLambdaObj Optional - instance of Lambda function object within your CDK app instead of having the construct create one.
         */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * @param lambdaFunctionProps User provided props to override the default props if deploying a new Lambda.
         */
        public Builder lambdaFunctionProps(final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * @returns a newly built instance of {@link CognitoToApiGatewayToLambda}.
         */
        public software.amazon.konstruk.services.cognitoapigatewaylambda.CognitoToApiGatewayToLambda build() {
            // props.build() runs first, so a missing deployLambda fails before scope and id are
            // checked. build() can be called again, each time creating a new construct from the
            // current values.
            return new software.amazon.konstruk.services.cognitoapigatewaylambda.CognitoToApiGatewayToLambda(
                    this.scope,
                    this.id,
                    this.props.build()
            );
        }
    }
}
