// A DynamoDB table whose stream of changes a Lambda function consumes.
import * as dynamodb from '@aws-cdk/aws-dynamodb';
import * as lambda from '@aws-cdk/aws-lambda';
import * as eventsources from '@aws-cdk/aws-lambda-event-sources';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction } from '@aws-solutions-konstruk/core';

/**
 * The properties for the DynamoDBStreamToLambda Construct.
 */
export interface DynamoDBStreamToLambdaProps {
  /** Whether to deploy the Lambda function. */
  readonly deployLambda: boolean;
  /** Optional - an existing Lambda Function object to be used in the stream. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional - user provided props to override the default props for the Lambda function. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
  /** Optional - user provided props to override the default props for the DynamoDB table. */
  readonly dynamoTableProps?: dynamodb.TableProps;
  /** Optional - user provided props to override the default props for the DynamoDB Streams event source. */
  readonly dynamoEventSourceProps?: eventsources.DynamoEventSourceProps;
}

export class DynamoDBStreamToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly table: dynamodb.Table;

  constructor(scope: cdk.Construct, id: string, props: DynamoDBStreamToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // The table is keyed by a string 'id' and streams new and old images, unless the user's props say otherwise.
    this.table = new dynamodb.Table(this, 'DynamoTable', {
      partitionKey: { name: 'id', type: dynamodb.AttributeType.STRING },
      stream: dynamodb.StreamViewType.NEW_AND_OLD_IMAGES,
      ...props.dynamoTableProps,
    });
    // The function reads the stream from its oldest record, unless the user's props say otherwise.
    this.fn.addEventSource(new eventsources.DynamoEventSource(this.table, {
      startingPosition: lambda.StartingPosition.TRIM_HORIZON,
      ...props.dynamoEventSourceProps,
    }));
  }

  /** Returns the Lambda Function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the DynamoDB table. */
  public dynamoTable(): dynamodb.Table {
    return this.table;
  }
}
