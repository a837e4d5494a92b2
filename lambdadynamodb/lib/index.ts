// A Lambda function with read and write access to a DynamoDB table.
import * as dynamodb from '@aws-cdk/aws-dynamodb';
import * as lambda from '@aws-cdk/aws-lambda';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction } from '@aws-solutions-konstruk/core';

/**
 * Properties for LambdaToDynamoDB Constructs Can accept an optional Lambda Function object if there is an existing Lambda Function in your solution that you would like to use instead of creating a new one.
 */
export interface LambdaToDynamoDBProps {
  /** Should one Lambda function be deployed? */
  readonly deployLambda: boolean;
  /** Optional - User provided properties for the DynamoDB table. */
  readonly dynamoTableProps?: dynamodb.TableProps;
  /** Optional - User provided object of a Lambda function. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional - User provided properties to override the default properties for the Lambda function. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

export class LambdaToDynamoDB extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly table: dynamodb.Table;

  constructor(scope: cdk.Construct, id: string, props: LambdaToDynamoDBProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // The table is keyed by a string 'id' unless the user's props say otherwise.
    this.table = new dynamodb.Table(this, 'DynamoTable', {
      partitionKey: { name: 'id', type: dynamodb.AttributeType.STRING },
      ...props.dynamoTableProps,
    });
    this.table.grantReadWriteData(this.fn);
    this.fn.addEnvironment('DDB_TABLE_NAME', this.table.tableName);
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
