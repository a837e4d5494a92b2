// A Lambda function that calls an Elasticsearch domain, with Kibana behind Cognito and alarms on
// the domain's health.
import * as cloudwatch from '@aws-cdk/aws-cloudwatch';
import * as cognito from '@aws-cdk/aws-cognito';
import * as elasticsearch from '@aws-cdk/aws-elasticsearch';
import * as iam from '@aws-cdk/aws-iam';
import * as lambda from '@aws-cdk/aws-lambda';
import * as cdk from '@aws-cdk/core';
import {
  buildCfnDomainOptions, buildCognitoOptions, buildElasticSearch, buildElasticSearchCWAlarms, buildLambdaFunction,
} from '@aws-solutions-konstruk/core';

/**
 * The properties for the LambdaToElasticSearchAndKibana Construct.
 */
export interface LambdaToElasticSearchAndKibanaProps {
  /** Whether to deploy the Lambda function. */
  readonly deployLambda: boolean;
  /** A name for the Elasticsearch domain. */
  readonly domainName: string;
  /** Optional - user provided props to override the default props for the Elasticsearch Service domain. */
  readonly esDomainProps?: elasticsearch.CfnDomainProps;
  /** Optional - an existing Lambda Function object to be used. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional - user provided props to override the default props for the Lambda function. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

export class LambdaToElasticSearchAndKibana extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly userpool: cognito.UserPool;
  private readonly userpoolclient: cognito.UserPoolClient;
  private readonly identitypool: cognito.CfnIdentityPool;
  private readonly domain: elasticsearch.CfnDomain;
  private readonly alarms: cloudwatch.Alarm[];

  constructor(scope: cdk.Construct, id: string, props: LambdaToElasticSearchAndKibanaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);

    // Cognito signs Kibana users in; the domain lets its authenticated role in.
    const cognitoOptions = buildCognitoOptions(this, props.domainName);
    this.userpool = cognitoOptions.userpool;
    this.userpoolclient = cognitoOptions.userpoolclient;
    this.identitypool = cognitoOptions.identitypool;
    const cfnDomainOptions = buildCfnDomainOptions(this, cognitoOptions);
    this.domain = buildElasticSearch(this, props.domainName, cfnDomainOptions, props.esDomainProps);
    this.alarms = buildElasticSearchCWAlarms(this, props.domainName);

    // The function may call the domain's HTTP API, and finds it through DOMAIN_ENDPOINT.
    this.fn.addToRolePolicy(new iam.PolicyStatement({
      actions: ['es:ESHttp*'],
      resources: [`${this.domain.attrArn}/*`],
    }));
    this.fn.addEnvironment('DOMAIN_ENDPOINT', this.domain.attrDomainEndpoint);
  }

  /** Returns the CloudWatch alarms on the domain's health. */
  public cloudwatchAlarms(): cloudwatch.Alarm[] {
    return this.alarms;
  }

  /** Returns the Elasticsearch domain. */
  public elasticsearchDomain(): elasticsearch.CfnDomain {
    return this.domain;
  }

  /** Returns the Cognito identity pool. */
  public identityPool(): cognito.CfnIdentityPool {
    return this.identitypool;
  }

  /** Returns the Lambda Function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the Cognito user pool. */
  public userPool(): cognito.UserPool {
    return this.userpool;
  }

  /** Returns the Cognito user pool client. */
  public userPoolClient(): cognito.UserPoolClient {
    return this.userpoolclient;
  }
}
