// A CloudFront distribution in front of an existing API Gateway REST API.
import * as apigateway from '@aws-cdk/aws-apigateway';
import * as cloudfront from '@aws-cdk/aws-cloudfront';
import * as cdk from '@aws-cdk/core';
import { buildSecurityHeadersAssociations } from '@aws-solutions-konstruk/core';

/**
 * Properties for CloudFrontToApiGateway.
 */
export interface CloudFrontToApiGatewayProps {
  /** Existing instance of API Gateway REST API Object. */
  readonly existingApiGatewayObj: apigateway.RestApi;
  /** User provided props to override the default props for the CloudFront Distribution. */
  readonly cloudFrontDistributionProps?: any;
  /** Optional - whether to insert HTTP security headers (default true). */
  readonly insertHttpSecurityHeaders?: boolean;
}

export class CloudFrontToApiGateway extends cdk.Construct {
  private readonly api: apigateway.RestApi;
  private readonly distribution: cloudfront.CloudFrontWebDistribution;

  constructor(scope: cdk.Construct, id: string, props: CloudFrontToApiGatewayProps) {
    super(scope, id);
    this.api = props.existingApiGatewayObj;
    // The origin is the API's execute-api domain, with its deployment stage as the path; a
    // Lambda@Edge function adds the security headers to origin responses unless turned off.
    const lambdaFunctionAssociations = buildSecurityHeadersAssociations(this, props.insertHttpSecurityHeaders);
    this.distribution = new cloudfront.CloudFrontWebDistribution(this, 'CloudFrontDistribution', {
      originConfigs: [{
        customOriginSource: {
          domainName: `${this.api.restApiId}.execute-api.${cdk.Aws.REGION}.${cdk.Aws.URL_SUFFIX}`,
          originPath: `/${this.api.deploymentStage.stageName}`,
        },
        behaviors: [{ isDefaultBehavior: true, lambdaFunctionAssociations }],
      }],
      ...props.cloudFrontDistributionProps,
    });
  }

  /** Returns the CloudFront distribution. */
  public cloudFrontWebDistribution(): cloudfront.CloudFrontWebDistribution {
    return this.distribution;
  }

  /** Returns the API Gateway REST API. */
  public restApi(): apigateway.RestApi {
    return this.api;
  }
}
