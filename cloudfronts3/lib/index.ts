// A CloudFront distribution serving the content of an S3 bucket.
import * as cloudfront from '@aws-cdk/aws-cloudfront';
import * as s3 from '@aws-cdk/aws-s3';
import * as cdk from '@aws-cdk/core';
import { buildS3Bucket, buildSecurityHeadersAssociations } from '@aws-solutions-konstruk/core';

/**
 * Properties for CloudFrontToS3.
 */
export interface CloudFrontToS3Props {
  /** Optional - user provided props to override the default props for the S3 bucket. */
  readonly bucketProps?: s3.BucketProps;
  /** Optional - user provided props to override the default props for the CloudFront Distribution. */
  readonly cloudFrontDistributionProps?: any;
  /** Optional - true builds a new bucket, false uses existingBucketObj; unset uses existingBucketObj when given. */
  readonly deployBucket?: boolean;
  /** Optional - existing S3 bucket to serve. */
  readonly existingBucketObj?: s3.Bucket;
  /** Optional - whether to insert HTTP security headers (default true). */
  readonly insertHttpSecurityHeaders?: boolean;
}

export class CloudFrontToS3 extends cdk.Construct {
  private readonly s3Bucket: s3.Bucket;
  private readonly distribution: cloudfront.CloudFrontWebDistribution;

  constructor(scope: cdk.Construct, id: string, props: CloudFrontToS3Props) {
    super(scope, id);
    this.s3Bucket = buildS3Bucket(this, props);
    // CloudFront reads the bucket through an origin access identity: the distribution adds the
    // bucket policy that lets the identity get its objects.
    const originAccessIdentity = new cloudfront.OriginAccessIdentity(this, 'CloudFrontOriginAccessIdentity');
    const lambdaFunctionAssociations = buildSecurityHeadersAssociations(this, props.insertHttpSecurityHeaders);
    this.distribution = new cloudfront.CloudFrontWebDistribution(this, 'CloudFrontDistribution', {
      originConfigs: [{
        s3OriginSource: { s3BucketSource: this.s3Bucket, originAccessIdentity },
        behaviors: [{ isDefaultBehavior: true, lambdaFunctionAssociations }],
      }],
      ...props.cloudFrontDistributionProps,
    });
  }

  /** Returns the S3 bucket. */
  public bucket(): s3.Bucket {
    return this.s3Bucket;
  }

  /** Returns the CloudFront distribution. */
  public cloudFrontWebDistribution(): cloudfront.CloudFrontWebDistribution {
    return this.distribution;
  }
}
