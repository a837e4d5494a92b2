/*
 * Java handle for a jsii construct that exposes a CloudFront web distribution, an API Gateway REST
 * API and a Lambda function, all built on the jsii side. The public constructor creates the
 * backing object through JsiiEngine from scope, id and props. The three accessors then fetch the
 * resulting resources by name. The nested Builder collects settings into a
 * CloudFrontToApiGatewayToLambdaProps.Builder and calls that constructor from build.
 */
package software.amazon.konstruk.services.cloudfrontapigatewaylambda;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;

@Jsii(module = software.amazon.konstruk.services.cloudfrontapigatewaylambda.$Module.class, fqn = "@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda.CloudFrontToApiGatewayToLambda")
public class CloudFrontToApiGatewayToLambda extends software.amazon.awscdk.core.Construct {

    /**
     * Wraps an object that already exists on the jsii side, identified by objRef, without creating
     * a new one.
     */
    protected CloudFrontToApiGatewayToLambda(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets subclasses choose how the superclass initialises instead of creating the backing object
     * here.
     */
    protected CloudFrontToApiGatewayToLambda(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public CloudFrontToApiGatewayToLambda(@NotNull final software.amazon.awscdk.core.Construct scope, @NotNull final String id, @NotNull final CloudFrontToApiGatewayToLambdaProps props) {
        // The superclass is set up in JSII mode, and createNewObject then builds the backing
        // object from scope, id and props in that order. Each argument is null-checked first, so a
        // missing one throws NullPointerException naming it before anything is created.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public software.amazon.awscdk.services.cloudfront.CloudFrontWebDistribution cloudFrontWebDistribution() {
        // All three accessors follow this pattern: jsiiCall invokes the member of the given name
        // on the backing object and returns the result as the stated class.
        return this.jsiiCall("cloudFrontWebDistribution", software.amazon.awscdk.services.cloudfront.CloudFrontWebDistribution.class);
    }

    @NotNull
    public software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    @NotNull
    public software.amazon.awscdk.services.apigateway.RestApi restApi() {
        return this.jsiiCall("restApi", software.amazon.awscdk.services.apigateway.RestApi.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.cloudfrontapigatewaylambda.CloudFrontToApiGatewayToLambda}.
     */
    public final static class Builder {
        /**
         * scope and id are held unchanged until build; props accumulates every other setting.
         */
        private final software.amazon.awscdk.core.Construct scope;
        private final String id;
        private final CloudFrontToApiGatewayToLambdaProps.Builder props;

        /**
         * @return a new instance of {@link Builder}.
         */
        public static Builder create(final software.amazon.awscdk.core.Construct scope, final String id) {
            // Nothing is checked here; a null scope or id only fails when build calls the
            // constructor.
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final String id) {
            this.scope = scope;
            this.id = id;
            this.props = new CloudFrontToApiGatewayToLambdaProps.Builder();
        }

        /**
         * Each setter forwards to the props builder and returns this for chaining; deployLambda is
         * the one setting that build insists on.
         */
        public Builder deployLambda(final Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        public Builder apiGatewayProps(final software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps) {
            this.props.apiGatewayProps(apiGatewayProps);
            return this;
        }

        /**
         * Typed as Object, so any value is accepted and passed through as given.
         */
        public Builder cloudFrontDistributionProps(final Object cloudFrontDistributionProps) {
            this.props.cloudFrontDistributionProps(cloudFrontDistributionProps);
            return this;
        }

        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        public Builder insertHttpSecurityHeaders(final Boolean insertHttpSecurityHeaders) {
            this.props.insertHttpSecurityHeaders(insertHttpSecurityHeaders);
            return this;
        }

        public Builder lambdaFunctionProps(final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * @returns a newly built instance of {@link CloudFrontToApiGatewayToLambda}.
         */
        public CloudFrontToApiGatewayToLambda build() {
            // props.build() is evaluated before the constructor runs, so a missing deployLambda
            // throws first, ahead of the scope and id checks.
            return new CloudFrontToApiGatewayToLambda(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
