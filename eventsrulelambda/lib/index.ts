// An events rule that invokes a Lambda function.
import * as events from '@aws-cdk/aws-events';
import * as iam from '@aws-cdk/aws-iam';
import * as lambda from '@aws-cdk/aws-lambda';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction } from '@aws-solutions-konstruk/core';

/**
 * Properties for EventsRuleToLambdaProps.
 */
export interface EventsRuleToLambdaProps {
  /** Boolean stating whether a new lambda should be deployed. */
  readonly deployLambda: boolean;
  /** Properties for the events.Rule object. */
  readonly eventRuleProps: events.RuleProps;
  /** Optional User provided existing Lambda object. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional User provided props for the Lambda function. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

/**
 * L3 Konstruct for an Events Rule & Lambda Function. An existing lambda object can be provided or it will be created by this Konstruct.
 */
export class EventsRuleToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly rule: events.Rule;

  constructor(scope: cdk.Construct, id: string, props: EventsRuleToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // The rule from the user's props, with the function as one more target.
    this.rule = new events.Rule(this, 'EventsRule', props.eventRuleProps);
    const fn = this.fn;
    this.rule.addTarget({ bind: () => ({ arn: fn.functionArn }) });
    // EventBridge may invoke the function for this rule only.
    this.fn.addPermission('AwsEventsLambdaInvokePermission', {
      principal: new iam.ServicePrincipal('events.amazonaws.com'),
      sourceArn: this.rule.ruleArn,
    });
  }

  /** Returns the events Rule. */
  public eventsRule(): events.Rule {
    return this.rule;
  }

  /** Returns the Lambda Function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }
}
