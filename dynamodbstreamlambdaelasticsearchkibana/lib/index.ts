// A DynamoDB table whose stream a Lambda function consumes, and an Elasticsearch domain (Kibana
// behind Cognito) that the function writes the changes to.
import * as cloudwatch from '@aws-cdk/aws-cloudwatch';
import * as cognito from '@aws-cdk/aws-cognito';
import * as dynamodb from '@aws-cdk/aws-dynamodb';
import * as elasticsearch from '@aws-cdk/aws-elasticsearch';
import * as lambda from '@aws-cdk/aws-lambda';
import * as eventsources from '@aws-cdk/aws-lambda-event-sources';
import * as cdk from '@aws-cdk/core';
import { DynamoDBStreamToLambda } from '@aws-solutions-konstruk/aws-dynamodb-stream-lambda';
import { LambdaToElasticSearchAndKibana } from '@aws-solutions-konstruk/aws-lambda-elasticsearch-kibana';

/**
 * The properties for the DynamoDBStreamToLambdaToElasticSearchAndKibana Construct.
 */
export interface DynamoDBStreamToLambdaToElasticSearchAndKibanaProps {
  /** Whether to deploy the Lambda function. */
  readonly deployLambda: boolean;
  /** A name for the Elasticsearch domain. */
  readonly domainName: string;
  /** Optional - user provided props to override the default props for the DynamoDB Streams event source. */
  readonly dynamoEventSourceProps?: eventsources.DynamoEventSourceProps;
  /** Optional - user provided props to override the default props for the DynamoDB table. */
  readonly dynamoTableProps?: dynamodb.TableProps;
  /** Optional - user provided props to override the default props for the Elasticsearch Service domain. */
  readonly esDomainProps?: elasticsearch.CfnDomainProps;
  /** Optional - an existing Lambda Function object to be used in the stream. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional - user provided props to override the default props for the Lambda function. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

/**
 * The AWS CDK construct that creates a DynamoDB Stream Lambda ElasticSearch Kibana solution.
 */
export class DynamoDBStreamToLambdaToElasticSearchAndKibana extends cdk.Construct {
  private readonly streamToLambda: DynamoDBStreamToLambda;
  private readonly lambdaToElasticSearch: LambdaToElasticSearchAndKibana;

  constructor(scope: cdk.Construct, id: string, props: DynamoDBStreamToLambdaToElasticSearchAndKibanaProps) {
    super(scope, id);
    // The table and the function that consumes its stream...
    this.streamToLambda = new DynamoDBStreamToLambda(this, 'DynamoDBStreamToLambda', {
      deployLambda: props.deployLambda,
      existingLambdaObj: props.existingLambdaObj,
      lambdaFunctionProps: props.lambdaFunctionProps,
      dynamoTableProps: props.dynamoTableProps,
      dynamoEventSourceProps: props.dynamoEventSourceProps,
    });
    // ...then the domain, which that same function may call.
    this.lambdaToElasticSearch = new LambdaToElasticSearchAndKibana(this, 'LambdaToElasticSearch', {
      deployLambda: false,
      existingLambdaObj: this.streamToLambda.lambdaFunction(),
      domainName: props.domainName,
      esDomainProps: props.esDomainProps,
    });
  }

  /** Returns the CloudWatch alarms on the domain's health. */
  public cloudwatchAlarms(): cloudwatch.Alarm[] {
    return this.lambdaToElasticSearch.cloudwatchAlarms();
  }

  /** Returns the DynamoDB table. */
  public dynamoTable(): dynamodb.Table {
    return this.streamToLambda.dynamoTable();
  }

  /** Returns the Elasticsearch domain. */
  public elasticsearchDomain(): elasticsearch.CfnDomain {
    return this.lambdaToElasticSearch.elasticsearchDomain();
  }

  /** Returns the Cognito identity pool. */
  public identityPool(): cognito.CfnIdentityPool {
    return this.lambdaToElasticSearch.identityPool();
  }

  /** Returns the Lambda Function. */
  public lambdaFunction(): lambda.Function {
    return this.streamToLambda.lambdaFunction();
  }

  /** Returns the Cognito user pool. */
  public userPool(): cognito.UserPool {
    return this.lambdaToElasticSearch.userPool();
  }

  /** Returns the Cognito user pool client. */
  public userPoolClient(): cognito.UserPoolClient {
    return this.lambdaToElasticSearch.userPoolClient();
  }
}
