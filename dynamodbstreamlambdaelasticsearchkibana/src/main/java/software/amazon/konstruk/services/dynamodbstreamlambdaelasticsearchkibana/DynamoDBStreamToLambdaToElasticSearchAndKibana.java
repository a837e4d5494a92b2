package software.amazon.konstruk.services.dynamodbstreamlambdaelasticsearchkibana;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;

/**
 * The AWS CDK construct that creates a DynamoDB Stream Lambda ElasticSearch Kibana solution.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-dynamodb-stream-lambda-elasticsearch-kibana.DynamoDBStreamToLambdaToElasticSearchAndKibana")
public class DynamoDBStreamToLambdaToElasticSearchAndKibana extends software.amazon.awscdk.core.Construct {
    /**
     * Wraps an object reference that already exists in the jsii runtime and creates no new
     * construct.
     */
    protected DynamoDBStreamToLambdaToElasticSearchAndKibana(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * For subclasses that create the underlying object themselves. In JSII mode the runtime object
     * is only created by a later createNewObject call, as the public constructor does.
     */
    protected DynamoDBStreamToLambdaToElasticSearchAndKibana(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Constructs a new instance of the DynamoDBStreamToLambdaToElasticSearchAndKibana class.
     * @param scope represents the scope for all the resources.
     * @param id this is a scope-unique id.
     * @param props user provided props for the construct.
     */
    public DynamoDBStreamToLambdaToElasticSearchAndKibana(@NotNull final software.amazon.awscdk.core.Construct scope, @NotNull final java.lang.String id, @NotNull final DynamoDBStreamToLambdaToElasticSearchAndKibanaProps props) {
        // This super call only prepares the Java proxy. createNewObject then builds the construct
        // in the runtime from these three arguments, in this order. The requireNonNull checks run
        // first, so a null fails with a named Java message instead of a runtime error.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public java.util.List<software.amazon.awscdk.services.cloudwatch.Alarm> cloudwatchAlarms() {
        // Wrapped as unmodifiable, so callers cannot add or remove alarms through the returned
        // list. Each call fetches the list again from the runtime.
        return java.util.Collections.unmodifiableList(this.jsiiCall("cloudwatchAlarms", software.amazon.jsii.NativeType.listOf(software.amazon.jsii.NativeType.forClass(software.amazon.awscdk.services.cloudwatch.Alarm.class))));
    }

    @NotNull
    public software.amazon.awscdk.services.dynamodb.Table dynamoTable() {
        // Each accessor forwards to the runtime by member name. That string must match the name
        // the module exposes, or the call fails only at run time, not at compile time.
        return this.jsiiCall("dynamoTable", software.amazon.awscdk.services.dynamodb.Table.class);
    }

    @NotNull
    public software.amazon.awscdk.services.elasticsearch.CfnDomain elasticsearchDomain() {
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
     * A fluent builder for {@link software.amazon.konstruk.services.dynamodbstreamlambdaelasticsearchkibana.DynamoDBStreamToLambdaToElasticSearchAndKibana}.
     */
    public static final class Builder {
        /**
         * scope and id are stored unchecked. A null surfaces as a NullPointerException only when
         * build() calls the construct constructor.
         */
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final DynamoDBStreamToLambdaToElasticSearchAndKibanaProps.Builder props;

        /** Constructs a new instance of {@link software.amazon.konstruk.services.dynamodbstreamlambdaelasticsearchkibana.DynamoDBStreamToLambdaToElasticSearchAndKibana.Builder}. */
        public static Builder create(software.amazon.awscdk.core.Construct scope, java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Every setter below delegates to this props builder, so setting the same property
            // twice keeps the last value, and no check runs until build().
            this.props = new DynamoDBStreamToLambdaToElasticSearchAndKibanaProps.Builder();
        }

        /**
         * @return {@code this}
         * @param deployLambda Whether to deploy the Lambda function.
         */
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * @return {@code this}
         * @param domainName A name for the Elasticsearch domain.
         */
        public Builder domainName(final java.lang.String domainName) {
            this.props.domainName(domainName);
            return this;
        }

        /**
         * @return {@code this}
         * @param dynamoEventSourceProps Optional user provided props to override the default props for the DynamoDB Streams event source.
         * Optional
         */
        public Builder dynamoEventSourceProps(final software.amazon.awscdk.services.lambda.eventsources.DynamoEventSourceProps dynamoEventSourceProps) {
            this.props.dynamoEventSourceProps(dynamoEventSourceProps);
            return this;
        }

        /**
         * @return {@code this}
         * @param dynamoTableProps Optional user provided props to override the default props for the DynamoDB table.
         * Optional
         */
        public Builder dynamoTableProps(final software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps) {
            this.props.dynamoTableProps(dynamoTableProps);
            return this;
        }

        /**
         * @return {@code this}
         * @param esDomainProps Optional user provided props to override the default props for the Elasticsearch Service domain.
         * Optional
         */
        public Builder esDomainProps(final software.amazon.awscdk.services.elasticsearch.CfnDomainProps esDomainProps) {
            this.props.esDomainProps(esDomainProps);
            return this;
        }

        /**
         * @return {@code this}
         * @param existingLambdaObj An optional, existing Lambda Function object to be used in the stream.
         * Optional
         */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * @return {@code this}
         * @param lambdaFunctionProps Optional user provided props to override the default props for the Lambda function.
         * Optional
         */
        public Builder lambdaFunctionProps(final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link DynamoDBStreamToLambdaToElasticSearchAndKibana}
         * @throws NullPointerException if any required attribute was not provided
         */
        public DynamoDBStreamToLambdaToElasticSearchAndKibana build() {
            // props.build() is evaluated before the constructor runs. A missing deployLambda or
            // domainName therefore throws NullPointerException before anything is created in the
            // runtime.
            return new DynamoDBStreamToLambdaToElasticSearchAndKibana(
                    this.scope,
                    this.id,
                    this.props.build()
            );
        }
    }
}
