package software.amazon.konstruk.services.apigatewaysqs;

/**
 * Construct combining an API Gateway REST API with an SQS queue.
 *
 * Properties:
 *    - allowCreateOperation:                         Set to true/false to keep create operation
 *    - allowDeleteOperation:                         Set to true/false to keep delete operation
 *    - allowReadOperation:                           Set to true/false to keep read operation
 *    - apiGatewayProps:                              Optional user provided properties
 *    - createRequestTemplate:                        Request Template to attach to the API Gateway Method
 *    - deployDeadLetterQueue:                        Set to true/false to keep the DLQ or not
 *    - encryptionKeyProps:                           Optional user provided props to override the default props for the CMK
 *    - queueProps:                                   Optional user provided props to override the default props for the SQS Queue
 *    - maxReceiveCount:                              Optional user provided Maximum Receive Count for receiving a single msg
 *
 * Exposes:
 *    - sqsQueue:                                     Amazon SQS Queue
 *    - api:                                          Amazon API Gateway API object
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-apigateway-sqs.ApiGatewayToSqs")
public class ApiGatewayToSqs extends software.amazon.awscdk.core.Construct {
    /**
     * Wraps an object that already exists on the jsii side; no new object is created.
     */
    protected ApiGatewayToSqs(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass choose how it is initialized without creating the backing object here.
     */
    protected ApiGatewayToSqs(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Constructs a new instance.
     *
     * @param scope This parameter is required.
     * @param id This parameter is required.
     * @param props This parameter is required.
     */
    public ApiGatewayToSqs(final @org.jetbrains.annotations.NotNull software.amazon.awscdk.core.Construct scope, final @org.jetbrains.annotations.NotNull java.lang.String id, final @org.jetbrains.annotations.NotNull software.amazon.konstruk.services.apigatewaysqs.ApiGatewayToSqsProps props) {
        // JSII mode defers creation so the next line can create the backing object with the real
        // arguments.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // Each argument is null-checked first. A missing one fails with a message naming it,
        // before any runtime call is made.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.apigateway.RestApi api() {
        // Fetched from the backing object on every call and not stored on this side.
        return this.jsiiCall("api", software.amazon.awscdk.services.apigateway.RestApi.class);
    }

    public @org.jetbrains.annotations.NotNull software.amazon.awscdk.services.sqs.Queue sqsQueue() {
        // Same as api(): fetched fresh on every call.
        return this.jsiiCall("sqsQueue", software.amazon.awscdk.services.sqs.Queue.class);
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.apigatewaysqs.ApiGatewayToSqs}.
     */
    public static final class Builder {
        /**
         * Scope and id are fixed at create(). Every other setting goes into a props builder that
         * is only turned into props in build().
         */
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.apigatewaysqs.ApiGatewayToSqsProps.Builder props;

        /**
         * Use this builder to create and configure a {@link software.amazon.konstruk.services.apigatewaysqs.ApiGatewayToSqs}.
         *
         * @param scope This parameter is required.
         * @param id This parameter is required.
         */
        public static Builder create(software.amazon.awscdk.core.Construct scope, java.lang.String id) {
            // Scope and id are not checked here. A null only fails when build() runs the
            // construct's constructor.
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new software.amazon.konstruk.services.apigatewaysqs.ApiGatewayToSqsProps.Builder();
        }

        /**
         * @param allowCreateOperation Set to true/false to keep create operation.
         */
        public Builder allowCreateOperation(java.lang.Boolean allowCreateOperation) {
            // Each setter forwards straight to the props builder. A repeated call keeps the last
            // value, and null clears the setting.
            props.allowCreateOperation(allowCreateOperation);
            return this;
        }

        /**
         * @param allowDeleteOperation Set to true/false to keep delete operation.
         */
        public Builder allowDeleteOperation(java.lang.Boolean allowDeleteOperation) {
            props.allowDeleteOperation(allowDeleteOperation);
            return this;
        }

        /**
         * @param allowReadOperation Set to true/false to keep read operation.
         */
        public Builder allowReadOperation(java.lang.Boolean allowReadOperation) {
            props.allowReadOperation(allowReadOperation);
            return this;
        }

        /**
         * @param apiGatewayProps Optional user provided properties.
         */
        public Builder apiGatewayProps(java.lang.Object apiGatewayProps) {
            // Typed as Object, so nothing here checks what is passed. The value is serialized as
            // it is when the props are sent.
            props.apiGatewayProps(apiGatewayProps);
            return this;
        }

        /**
         * @param createRequestTemplate Request Template to attach to the API Gateway Method.
         */
        public Builder createRequestTemplate(java.lang.String createRequestTemplate) {
            props.createRequestTemplate(createRequestTemplate);
            return this;
        }

        /**
         * @param deployDeadLetterQueue Set to true/false to keep the DLQ or not.
         */
        public Builder deployDeadLetterQueue(java.lang.Boolean deployDeadLetterQueue) {
            props.deployDeadLetterQueue(deployDeadLetterQueue);
            return this;
        }

        /**
         * @param encryptionKeyProps Optional user provided props to override the default props for the CMK.
         */
        public Builder encryptionKeyProps(java.lang.Object encryptionKeyProps) {
            props.encryptionKeyProps(encryptionKeyProps);
            return this;
        }

        /**
         * @param maxReceiveCount Optional user provided Maximum Receive Count for receiving a single msg.
         */
        public Builder maxReceiveCount(java.lang.Number maxReceiveCount) {
            // Any Number type is accepted; its value goes out as given.
            props.maxReceiveCount(maxReceiveCount);
            return this;
        }

        /**
         * @param queueProps Optional user provided props to override the default props for the SQS Queue.
         */
        public Builder queueProps(java.lang.Object queueProps) {
            props.queueProps(queueProps);
            return this;
        }

        /**
         * @return a newly built instance of {@link software.amazon.konstruk.services.apigatewaysqs.ApiGatewayToSqs}.
         */
        public software.amazon.konstruk.services.apigatewaysqs.ApiGatewayToSqs build() {
            // Each call builds fresh props from the current settings and creates a new construct.
            // Calling it twice with the same scope and id asks for two constructs under one id.
            return new software.amazon.konstruk.services.apigatewaysqs.ApiGatewayToSqs(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
