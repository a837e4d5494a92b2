package software.amazon.konstruk.services.lambdadynamodb;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.services.dynamodb.Table;
import software.amazon.awscdk.services.dynamodb.TableProps;
import software.amazon.awscdk.services.lambda.Function;
import software.amazon.awscdk.services.lambda.FunctionProps;
import software.amazon.jsii.Jsii;

/**
 * Java proxy for the jsii type named in fqn. The construct itself lives in the jsii runtime, and
 * the accessors call across to it.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-lambda-dynamodb.LambdaToDynamoDB")
public class LambdaToDynamoDB extends software.amazon.awscdk.core.Construct {
    /**
     * Wraps an object the runtime already holds; no new object is created.
     */
    protected LambdaToDynamoDB(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass pick how the runtime object is created.
     */
    protected LambdaToDynamoDB(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Creates a new instance of LambdaToDynamoDB.
     */
     public LambdaToDynamoDB(final @NotNull software.amazon.awscdk.core.Construct scope, final @NotNull java.lang.String id, final @NotNull software.amazon.konstruk.services.lambdadynamodb.LambdaToDynamoDBProps props) {
        // JSII mode defers creation so that the next line can create the runtime object with these
        // arguments. Nulls are rejected in Java, with the argument's name, before anything is
        // sent.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * Returns the DynamoDB table.
     */
    @NotNull
    public Table dynamoTable() {
        // This class keeps no copy of the table; the value comes from the runtime.
        return this.jsiiCall("dynamoTable", Table.class);
    }

    /**
     * Returns the Lambda Function.
     */
    @NotNull
    public Function lambdaFunction() {
        return this.jsiiCall("lambdaFunction", Function.class);
    }

    /**
     * Collects props one field at a time. Scope and id are not checked until build creates the
     * construct.
     */
    public static final class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.lambdadynamodb.LambdaToDynamoDBProps.Builder props;

        public static Builder create(software.amazon.awscdk.core.Construct scope, java.lang.String id) {
            return new Builder(scope, id);
        }

        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new software.amazon.konstruk.services.lambdadynamodb.LambdaToDynamoDBProps.Builder();
        }

        /**
         * Should one Lambda function be deployed?
         * 
         * @return {@code this}
         */
        public Builder deployLambda(Boolean deployLambda) {
            // This is the only required property; build throws NullPointerException if it was
            // never set.
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * Optional - User provided properties for the DynamoDB table.
         * 
         * @return {@code this}
         */
        public Builder dynamoTableProps(TableProps dynamoTableProps) {
            this.props.dynamoTableProps(dynamoTableProps);
            return this;
        }

        /**
         * Optional - User provided object of a Lambda function. Used when the user has already deployed one outside this construct that they want to use with this construct.
         * 
         * @return {@code this}
         */
        public Builder existingLambdaObj(Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * Optional - User provided properties to override the default properties for the Lambda function.
         * 
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        public LambdaToDynamoDB build() {
            // Each call builds a new props object and a new construct.
            return new software.amazon.konstruk.services.lambdadynamodb.LambdaToDynamoDB(this.scope, this.id, this.props.build());
        }
    }
}
