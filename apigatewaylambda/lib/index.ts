// An API Gateway REST API that proxies every request to a Lambda function, with an access log.
import * as apigateway from '@aws-cdk/aws-apigateway';
import * as lambda from '@aws-cdk/aws-lambda';
import * as logs from '@aws-cdk/aws-logs';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction } from '@aws-solutions-konstruk/core';

/**
 * Properties for the ApiGatewayToLambda construct.
 */
export interface ApiGatewayToLambdaProps {
  /** Whether the construct should deploy a Lambda Function or use an existing one from `existingLambdaObj`. */
  readonly deployLambda: boolean;
  /** Optional user provided props to override the default props for the API Gateway. */
  readonly apiGatewayProps?: any;
  /** Optional existing Lambda Function object to use instead of creating one. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional user provided props for a new Lambda Function. */
  readonly lambdaFunctionProps?: any;
}

export class ApiGatewayToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly api: apigateway.LambdaRestApi;

  constructor(scope: cdk.Construct, id: string, props: ApiGatewayToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // The stage writes its access log to a log group of its own, unless the user's deployOptions say otherwise.
    const logGroup = new logs.LogGroup(this, 'ApiAccessLogGroup');
    this.api = new apigateway.LambdaRestApi(this, 'LambdaRestApi', {
      ...props.apiGatewayProps,
      deployOptions: {
        accessLogDestination: new apigateway.LogGroupLogDestination(logGroup),
        accessLogFormat: apigateway.AccessLogFormat.jsonWithStandardFields(),
        ...props.apiGatewayProps?.deployOptions,
      },
      // The API always proxies to this pattern's function.
      handler: this.fn,
    });
  }

  /** Returns the Lambda Function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the REST API. */
  public restApi(): apigateway.LambdaRestApi {
    return this.api;
  }
}
