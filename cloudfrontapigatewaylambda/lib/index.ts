// A CloudFront distribution in front of a regional API Gateway REST API backed by a Lambda function.
import * as apigateway from '@aws-cdk/aws-apigateway';
import * as cloudfront from '@aws-cdk/aws-cloudfront';
import * as lambda from '@aws-cdk/aws-lambda';
import * as cdk from '@aws-cdk/core';
import { CloudFrontToApiGateway } from '@aws-solutions-konstruk/aws-cloudfront-apigateway';
import { buildLambdaFunction } from '@aws-solutions-konstruk/core';

/**
 * Properties for CloudFrontToApiGatewayToLambda.
 */
export interface CloudFrontToApiGatewayToLambdaProps {
  /** Should one Lambda function be deployed? */
  readonly deployLambda: boolean;
  /** Optional - user provided props to override the default props for the API Gateway REST API; its handler is always the function. */
  readonly apiGatewayProps?: apigateway.LambdaRestApiProps;
  /** Optional - user provided props to override the default props for the CloudFront Distribution. */
  readonly cloudFrontDistributionProps?: any;
  /** Optional - existing Lambda function, used when deployLambda is false. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional - whether to insert HTTP security headers (default true). */
  readonly insertHttpSecurityHeaders?: boolean;
  /** Optional - properties of the new Lambda function, used when deployLambda is true. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

export class CloudFrontToApiGatewayToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly api: apigateway.RestApi;
  private readonly distribution: cloudfront.CloudFrontWebDistribution;

  constructor(scope: cdk.Construct, id: string, props: CloudFrontToApiGatewayToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // A regional API unless the user's props say otherwise; its handler is always the function.
    this.api = new apigateway.LambdaRestApi(this, 'LambdaRestApi', {
      endpointConfiguration: { types: [apigateway.EndpointType.REGIONAL] },
      ...props.apiGatewayProps,
      handler: this.fn,
    });
    this.distribution = new CloudFrontToApiGateway(this, 'CloudFrontToApiGateway', {
      existingApiGatewayObj: this.api,
      cloudFrontDistributionProps: props.cloudFrontDistributionProps,
      insertHttpSecurityHeaders: props.insertHttpSecurityHeaders,
    }).cloudFrontWebDistribution();
  }

  /** Returns the CloudFront distribution. */
  public cloudFrontWebDistribution(): cloudfront.CloudFrontWebDistribution {
    return this.distribution;
  }

  /** Returns the Lambda function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the API Gateway REST API. */
  public restApi(): apigateway.RestApi {
    return this.api;
  }
}
