/*
 * Builds one stack in a CDK app and adds the pattern with a Node.js 12 function whose handler code
 * is inline. It then synthesizes the app and writes that stack's template as indented JSON.
 */
package software.amazon.konstruk.example;

import com.fasterxml.jackson.databind.ObjectMapper;

import software.amazon.awscdk.core.App;
import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.lambda.Code;
import software.amazon.awscdk.services.lambda.FunctionProps;
import software.amazon.awscdk.services.lambda.Runtime;
import software.amazon.konstruk.services.lambdadynamodb.LambdaToDynamoDB;

/**
 * A CDK app with one pattern: a Lambda function that reads and writes a DynamoDB table. Prints
 * the synthesized CloudFormation template as JSON.
 */
public final class ExampleApp {
    public static void main(final String[] args) throws Exception {
        final App app = new App();
        final Stack stack = new Stack(app, "ExampleStack");

        // The returned pattern is not kept, because creating it under the stack is enough for its
        // resources to appear in the template.
        LambdaToDynamoDB.Builder.create(stack, "LambdaToDynamoDB")
                .deployLambda(true)
                .lambdaFunctionProps(FunctionProps.builder()
                        .runtime(Runtime.NODEJS_12_X)
                        .handler("index.handler")
                        .code(Code.fromInline("exports.handler = async () => ({ statusCode: 200 });"))
                        .build())
                .build();

        // The stack is looked up by the name it was given above. synth runs after all constructs
        // are added, so the template holds all of them.
        final Object template = app.synth().getStackByName("ExampleStack").getTemplate();
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(template));
    }
}
