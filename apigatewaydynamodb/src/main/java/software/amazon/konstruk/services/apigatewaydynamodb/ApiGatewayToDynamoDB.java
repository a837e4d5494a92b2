/*
 * Exposes to Java a JSII-backed construct that provides a DynamoDB table and a REST API. The
 * public constructor has the JSII engine create the backing object from scope, id and props, and
 * the two accessors fetch the resulting Table and RestApi by calling into that object. Builder
 * offers a fluent form: its setters forward into an ApiGatewayToDynamoDBProps.Builder, and build
 * freezes those props and passes them with scope and id to the public constructor.
 */
package software.amazon.konstruk.services.apigatewaydynamodb;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.core.Construct;
import software.amazon.awscdk.services.apigateway.RestApi;
import software.amazon.awscdk.services.dynamodb.Table;
import software.amazon.awscdk.services.dynamodb.TableProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;

@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-apigateway-dynamodb.ApiGatewayToDynamoDB")
public class ApiGatewayToDynamoDB extends Construct {

    /**
     * Wraps an object that already exists on the JSII side, so no new backing object is created.
     */
    protected ApiGatewayToDynamoDB(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass pick the initialization mode and take charge of creating its backing object.
     */
    protected ApiGatewayToDynamoDB(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public ApiGatewayToDynamoDB(final @NotNull Construct scope, final @NotNull String id, final @NotNull ApiGatewayToDynamoDBProps props) {
        // The proxy is put in JSII mode before createNewObject binds it to a new backing object
        // built from the three arguments.
        super(JsiiObject.InitializationMode.JSII);
        // Each argument is checked first, so a null scope, id or props fails with a
        // NullPointerException naming it before anything reaches the engine.
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public Table dynamoTable() {
        // Every call goes to the backing object rather than a Java field, and its result comes
        // back as a Table proxy.
        return this.jsiiCall("dynamoTable", Table.class);
    }

    @NotNull
    public RestApi restApi() {
        return this.jsiiCall("restApi", RestApi.class);
    }

    /**
     * scope and id are fixed at create time, but they are only checked for null when build runs
     * the public constructor.
     */
    public static final class Builder {
        private final Construct scope;
        private final String id;
        private final ApiGatewayToDynamoDBProps.Builder props;

        public static Builder create(final Construct scope, final String id) {
            return new Builder(scope, id);
        }

        private Builder(final Construct scope, final String id) {
            this.scope = scope;
            this.id = id;
            this.props = new ApiGatewayToDynamoDBProps.Builder();
        }

        /**
         * Passing null clears an earlier value, and options never set reach the props as null.
         */
        public Builder allowCreateOperation(final Boolean allowCreateOperation) {
            this.props.allowCreateOperation(allowCreateOperation);
            return this;
        }

        public Builder allowDeleteOperation(final Boolean allowDeleteOperation) {
            this.props.allowDeleteOperation(allowDeleteOperation);
            return this;
        }

        public Builder allowReadOperation(final Boolean allowReadOperation) {
            this.props.allowReadOperation(allowReadOperation);
            return this;
        }

        public Builder allowUpdateOperation(final Boolean allowUpdateOperation) {
            this.props.allowUpdateOperation(allowUpdateOperation);
            return this;
        }

        public Builder apiGatewayProps(final Object apiGatewayProps) {
            this.props.apiGatewayProps(apiGatewayProps);
            return this;
        }

        public Builder createRequestTemplate(final String createRequestTemplate) {
            this.props.createRequestTemplate(createRequestTemplate);
            return this;
        }

        public Builder dynamoTableProps(final TableProps dynamoTableProps) {
            this.props.dynamoTableProps(dynamoTableProps);
            return this;
        }

        public Builder updateRequestTemplate(final String updateRequestTemplate) {
            this.props.updateRequestTemplate(updateRequestTemplate);
            return this;
        }

        /**
         * Builds the configured instance.
         */
        public ApiGatewayToDynamoDB build() {
            // Each call builds a fresh props snapshot and a new construct, so setter calls made
            // afterwards do not affect constructs already built.
            return new ApiGatewayToDynamoDB(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
