package software.amazon.konstruk.services.cloudfrontapigateway;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObjectRef;

/**
 * resolveClass in $Module looks up this fqn to find this class.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-cloudfront-apigateway.CloudFrontToApiGateway")
public class CloudFrontToApiGateway extends software.amazon.awscdk.core.Construct {

    /**
     * Wraps an object that already exists on the jsii side, identified by objRef.
     */
    protected CloudFrontToApiGateway(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass create the object itself instead of through the public constructor.
     */
    protected CloudFrontToApiGateway(final InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * @param scope This parameter is required.
     * @param id This parameter is required.
     * @param props This parameter is required.
     */
    public CloudFrontToApiGateway(final @NotNull software.amazon.awscdk.core.Construct scope, final @NotNull java.lang.String id, final @NotNull software.amazon.konstruk.services.cloudfrontapigateway.CloudFrontToApiGatewayProps props) {
        // JSII mode creates no object yet. The next line asks the engine to create it with this
        // instance as the Java side.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // Null checks run before the engine call, so a missing argument fails here with a named
        // message. The order scope, id, props is the order the engine receives.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public software.amazon.awscdk.services.cloudfront.CloudFrontWebDistribution cloudFrontWebDistribution() {
        // Every call goes through jsii to the live object; nothing is cached on this side.
        return this.jsiiCall("cloudFrontWebDistribution", software.amazon.awscdk.services.cloudfront.CloudFrontWebDistribution.class);
    }

    @NotNull
    public software.amazon.awscdk.services.apigateway.RestApi restApi() {
        return this.jsiiCall("restApi", software.amazon.awscdk.services.apigateway.RestApi.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.cloudfrontapigateway.CloudFrontToApiGateway}.
     */
    public static final class Builder {
        /**
         * scope and id are fixed at create. Only props accumulate through the setters.
         */
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.cloudfrontapigateway.CloudFrontToApiGatewayProps.Builder props;

        /**
         * @return a new instance of {@link Builder}.
         * @param scope This parameter is required.
         * @param id This parameter is required.
         */
        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Starts with empty props. build fails unless existingApiGatewayObj was set.
            this.props = new software.amazon.konstruk.services.cloudfrontapigateway.CloudFrontToApiGatewayProps.Builder();
        }

        /**
         * @return {@code this}
         * @param existingApiGatewayObj Existing instance of API Gateway REST API Object.
         */
        public Builder existingApiGatewayObj(software.amazon.awscdk.services.apigateway.RestApi existingApiGatewayObj) {
            this.props.existingApiGatewayObj(existingApiGatewayObj);
            return this;
        }

        /**
         * @return {@code this}
         * @param cloudFrontDistributionProps User provided props for the CloudFront Distribution.
         */
        public Builder cloudFrontDistributionProps(Object cloudFrontDistributionProps) {
            this.props.cloudFrontDistributionProps(cloudFrontDistributionProps);
            return this;
        }

        /**
         * @return {@code this}
         * @param insertHttpSecurityHeaders Optional - whether to insert HTTP security headers.
         */
        public Builder insertHttpSecurityHeaders(Boolean insertHttpSecurityHeaders) {
            this.props.insertHttpSecurityHeaders(insertHttpSecurityHeaders);
            return this;
        }

        /**
         * @return a newly built instance of {@link CloudFrontToApiGateway}.
         */
        public software.amazon.konstruk.services.cloudfrontapigateway.CloudFrontToApiGateway build() {
            // props.build() runs first, so a missing existingApiGatewayObj throws a
            // NullPointerException before any object is created.
            return new software.amazon.konstruk.services.cloudfrontapigateway.CloudFrontToApiGateway(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
