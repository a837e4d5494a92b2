/*
 * Java-side handle for a jsii construct whose resources are built by the jsii runtime rather than
 * in Java. The public constructor passes scope, id and props to the JsiiEngine, which creates the
 * runtime object bound to this instance. Each accessor then asks the runtime for one property by
 * name and converts the result to the matching CDK type. The nested Builder collects props through
 * a props builder and hands them to the public constructor in build().
 */
package software.amazon.konstruk.services.lambdaelasticsearchkibana;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.NativeType;

/**
 * The fqn here is the key that $Module.resolveClass maps back to this class when the runtime
 * returns an object of this type.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-lambda-elasticsearch-kibana.LambdaToElasticSearchAndKibana")
public class LambdaToElasticSearchAndKibana extends software.amazon.awscdk.core.Construct {
    /**
     * Wraps an object that already exists in the runtime, for example one handed back from a call.
     */
    protected LambdaToElasticSearchAndKibana(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass or the public constructor skip object creation here, so the engine can
     * create it afterwards.
     */
    protected LambdaToElasticSearchAndKibana(final InitializationMode initializationMode) {
        super(initializationMode);
    }

    public LambdaToElasticSearchAndKibana(@NotNull final software.amazon.awscdk.core.Construct scope, @NotNull final java.lang.String id, @NotNull final LambdaToElasticSearchAndKibanaProps props) {
        super(InitializationMode.JSII);
        // Null checks run before anything is sent to the runtime, so a missing argument fails with
        // a NullPointerException that names it.
        JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public java.util.List<software.amazon.awscdk.services.cloudwatch.Alarm> cloudwatchAlarms() {
        // The list is wrapped as unmodifiable, so a caller cannot add or remove alarms through it.
        return java.util.Collections.unmodifiableList(this.jsiiCall("cloudwatchAlarms", NativeType.listOf(NativeType.forClass(software.amazon.awscdk.services.cloudwatch.Alarm.class))));
    }

    @NotNull
    public software.amazon.awscdk.services.elasticsearch.CfnDomain elasticsearchDomain() {
        // Each call to an accessor goes back to the runtime; the result is not cached on the Java
        // side.
        return this.jsiiCall("elasticsearchDomain", software.amazon.awscdk.services.elasticsearch.CfnDomain.class);
    }

    @NotNull
    public software.amazon.awscdk.services.cognito.CfnIdentityPool identityPool() {
        return this.jsiiCall("identityPool", software.amazon.awscdk.services.cognito.CfnIdentityPool.class);
    }

    @NotNull
    public software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    @NotNull
    public software.amazon.awscdk.services.cognito.UserPool userPool() {
        return this.jsiiCall("userPool", software.amazon.awscdk.services.cognito.UserPool.class);
    }

    @NotNull
    public software.amazon.awscdk.services.cognito.UserPoolClient userPoolClient() {
        return this.jsiiCall("userPoolClient", software.amazon.awscdk.services.cognito.UserPoolClient.class);
    }

    /**
     * Fluent builder that keeps scope and id fixed and forwards each setting to a props builder,
     * so settings can be given in any order.
     */
    public static final class Builder {
        private final software.amazon.awscdk.core.Construct scope;

        private final java.lang.String id;

        private final LambdaToElasticSearchAndKibanaProps.Builder props;

        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Each Builder gets its own props builder; calling a setter again replaces the earlier
            // value.
            this.props = new LambdaToElasticSearchAndKibanaProps.Builder();
        }

        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        public Builder domainName(final java.lang.String domainName) {
            this.props.domainName(domainName);
            return this;
        }

        public Builder esDomainProps(final software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps) {
            this.props.esDomainProps(esDomainProps);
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
         * props.build() checks that deployLambda and domainName were set and throws
         * NullPointerException otherwise, so no construct is created with incomplete props.
         */
        public LambdaToElasticSearchAndKibana build() {
            return new LambdaToElasticSearchAndKibana(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
