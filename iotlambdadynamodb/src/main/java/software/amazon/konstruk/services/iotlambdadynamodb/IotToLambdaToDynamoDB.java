package software.amazon.konstruk.services.iotlambdadynamodb;

/**
 * Provides an IoT topic rule connected to a Lambda function connected to a DynamoDB table.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-iot-lambda-dynamodb.IotToLambdaToDynamoDB")
@javax.annotation.Generated(value = "jsii-pacmak")
public class IotToLambdaToDynamoDB extends software.amazon.awscdk.core.Construct {

    protected IotToLambdaToDynamoDB(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected IotToLambdaToDynamoDB(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * @param scope This parameter is required.
     * @param id This parameter is required.
     * @param props This parameter is required.
     */
    public IotToLambdaToDynamoDB(final @org.jetbrains.annotations.NotNull software.amazon.awscdk.core.Construct scope, final @org.jetbrains.annotations.NotNull java.lang.String id, final @org.jetbrains.annotations.NotNull IotToLambdaToDynamoDBProps props) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.dynamodb.Table dynamoTable() {
        return this.jsiiCall("dynamoTable", software.amazon.awscdk.services.dynamodb.Table.class);
    }

    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.iot.CfnTopicRule iotTopicRule() {
        return this.jsiiCall("iotTopicRule", software.amazon.awscdk.services.iot.CfnTopicRule.class);
    }

    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        return this.jsiiCall("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.iotlambdadynamodb.IotToLambdaToDynamoDB}.
     */
    public static final class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.iotlambdadynamodb.IotToLambdaToDynamoDBProps.Builder props;

        /**
         * @param scope This parameter is required.
         * @param id This parameter is required.
         */
        public static Builder create(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new software.amazon.konstruk.services.iotlambdadynamodb.IotToLambdaToDynamoDBProps.Builder();
        }

        /**
         * @param deployLambda Whether to deploy a lambda function. This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(final java.lang.Boolean deployLambda) {
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * @param iotTopicRuleProps Configuration for CfnTopicRule instance which will provide payload to your lambda function. If you are using an existing lambda function you will want to populate an IotAction which references that lambda function in topicRulePayload.actions. This parameter is required.
         * @return {@code this}
         */
        public Builder iotTopicRuleProps(final software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps) {
            this.props.iotTopicRuleProps(iotTopicRuleProps);
            return this;
        }

        /**
         * @param dynamoTableProps Optional user provided props to override the default props for the DynamoDB.
         * @return {@code this}
         */
        public Builder dynamoTableProps(final software.amazon.awscdk.services.dynamodb.TableProps dynamoTableProps) {
            this.props.dynamoTableProps(dynamoTableProps);
            return this;
        }

        /**
         * @param existingLambdaObj Reference to a lambda function supplied by an incoming IotAction in props.iotTopicRuleProps.topicRulePayload.actions to the CfnTopicRule construct.
         * @return {@code this}
         */
        public Builder existingLambdaObj(final software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * @param lambdaFunctionProps User-provided props to override the default props for the Lambda function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * @returns a newly built instance of {@link software.amazon.konstruk.services.iotlambdadynamodb.IotToLambdaToDynamoDB}.
         */
        public software.amazon.konstruk.services.iotlambdadynamodb.IotToLambdaToDynamoDB build() {
            return new software.amazon.konstruk.services.iotlambdadynamodb.IotToLambdaToDynamoDB(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
