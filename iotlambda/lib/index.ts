// An IoT topic rule that invokes a Lambda function.
import * as iam from '@aws-cdk/aws-iam';
import * as iot from '@aws-cdk/aws-iot';
import * as lambda from '@aws-cdk/aws-lambda';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction } from '@aws-solutions-konstruk/core';

/**
 * Configurable properties for an IotToLambda construct.
 */
export interface IotToLambdaProps {
  /** Boolean flag on whether to deploy a provided lambda directly. */
  readonly deployLambda: boolean;
  /** User provided props for the IoT Topic Rule; with an existing function, its actions should invoke that function. */
  readonly iotTopicRuleProps: iot.CfnTopicRuleProps;
  /** Allows use of a pre-existing lambda function. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional user provided props to override the default props for the lambdaFunction. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

/**
 * Class generated with configurable constructor props to enable creating an aws-iot to lambda integration.
 */
export class IotToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly topicRule: iot.CfnTopicRule;

  constructor(scope: cdk.Construct, id: string, props: IotToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // A function deployed here joins the rule's actions; with an existing one the actions stand as given.
    let ruleProps = props.iotTopicRuleProps;
    if (props.deployLambda) {
      const payload = ruleProps.topicRulePayload as iot.CfnTopicRule.TopicRulePayloadProperty;
      const actions = (payload.actions ?? []) as iot.CfnTopicRule.ActionProperty[];
      ruleProps = {
        ...ruleProps,
        topicRulePayload: { ...payload, actions: [{ lambda: { functionArn: this.fn.functionArn } }, ...actions] },
      };
    }
    this.topicRule = new iot.CfnTopicRule(this, 'IotTopic', ruleProps);
    // IoT may invoke the function for this rule only.
    this.fn.addPermission('AwsIotLambdaInvokePermission', {
      principal: new iam.ServicePrincipal('iot.amazonaws.com'),
      sourceArn: this.topicRule.attrArn,
    });
  }

  /** Returns the IoT topic rule. */
  public iotTopicRule(): iot.CfnTopicRule {
    return this.topicRule;
  }

  /** Returns the Lambda Function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }
}
