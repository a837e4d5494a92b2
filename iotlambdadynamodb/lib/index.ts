// An IoT topic rule that invokes a Lambda function that uses a DynamoDB table.
import * as dynamodb from '@aws-cdk/aws-dynamodb';
import * as iot from '@aws-cdk/aws-iot';
import * as lambda from '@aws-cdk/aws-lambda';
import * as cdk from '@aws-cdk/core';
import { IotToLambda } from '@aws-solutions-konstruk/aws-iot-lambda';
import { LambdaToDynamoDB } from '@aws-solutions-konstruk/aws-lambda-dynamodb';

/**
 * Properties for IotToLambdaToDynamoDB.
 */
export interface IotToLambdaToDynamoDBProps {
  /** Whether to deploy a lambda function. */
  readonly deployLambda: boolean;
  /** Configuration for CfnTopicRule instance which will provide payload to your lambda function; with an existing function, its actions should invoke that function. */
  readonly iotTopicRuleProps: iot.CfnTopicRuleProps;
  /** Optional user provided props to override the default props for the DynamoDB. */
  readonly dynamoTableProps?: dynamodb.TableProps;
  /** Reference to a lambda function supplied by an incoming IotAction in props.iotTopicRuleProps.topicRulePayload.actions to the CfnTopicRule construct. */
  readonly existingLambdaObj?: lambda.Function;
  /** User-provided props to override the default props for the Lambda function. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

/**
 * Provides an IoT topic rule connected to a Lambda function connected to a DynamoDB table.
 */
export class IotToLambdaToDynamoDB extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly topicRule: iot.CfnTopicRule;
  private readonly table: dynamodb.Table;

  constructor(scope: cdk.Construct, id: string, props: IotToLambdaToDynamoDBProps) {
    super(scope, id);
    // The rule and the function it invokes...
    const iotToLambda = new IotToLambda(this, 'IotToLambda', {
      deployLambda: props.deployLambda,
      iotTopicRuleProps: props.iotTopicRuleProps,
      existingLambdaObj: props.existingLambdaObj,
      lambdaFunctionProps: props.lambdaFunctionProps,
    });
    this.fn = iotToLambda.lambdaFunction();
    this.topicRule = iotToLambda.iotTopicRule();
    // ...then the table that the same function uses.
    const lambdaToDynamoDB = new LambdaToDynamoDB(this, 'LambdaToDynamoDB', {
      deployLambda: false,
      existingLambdaObj: this.fn,
      dynamoTableProps: props.dynamoTableProps,
    });
    this.table = lambdaToDynamoDB.dynamoTable();
  }

  /** Returns the DynamoDB table. */
  public dynamoTable(): dynamodb.Table {
    return this.table;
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
