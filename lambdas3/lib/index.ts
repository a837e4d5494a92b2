// A Lambda function with access to an S3 bucket.
import * as lambda from '@aws-cdk/aws-lambda';
import * as s3 from '@aws-cdk/aws-s3';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction, buildS3Bucket } from '@aws-solutions-konstruk/core';

/**
 * The properties for the LambdaToS3 class.
 */
export interface LambdaToS3Props {
  /** Whether or not to deploy the Lambda function. */
  readonly deployLambda: boolean;
  /** Permissions to allow the AWS Lambda function to access the S3 Bucket: Read, Write, Delete (default Read and Write). */
  readonly bucketPermissions?: string[];
  /** Optional parameters to override when creating the S3 Bucket used by the solution. */
  readonly bucketProps?: s3.BucketProps;
  /** Whether or not to deploy a S3 bucket. */
  readonly deployBucket?: boolean;
  /** An existing S3 Bucket to be used for this solution. */
  readonly existingBucketObj?: s3.Bucket;
  /** An existing Lambda function object to be used for this solution. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional user provided props to override the default props for the Lambda function. */
  readonly lambdaFunctionProps?: any;
}

/**
 * A construct connecting an AWS Lambda Function to an S3 bucket.
 */
export class LambdaToS3 extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly bucket: s3.Bucket;

  constructor(scope: cdk.Construct, id: string, props: LambdaToS3Props) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    this.bucket = buildS3Bucket(this, props);
    // Each named permission is one grant on the bucket; read and write when none are named.
    for (const permission of props.bucketPermissions ?? ['Read', 'Write']) {
      switch (permission) {
        case 'Read': this.bucket.grantRead(this.fn); break;
        case 'Write': this.bucket.grantWrite(this.fn); break;
        case 'Delete': this.bucket.grantDelete(this.fn); break;
        default: throw new Error(`Unknown bucket permission '${permission}': use Read, Write or Delete`);
      }
    }
    this.fn.addEnvironment('S3_BUCKET_NAME', this.bucket.bucketName);
  }

  /** Returns the Lambda function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the S3 Bucket. */
  public s3Bucket(): s3.Bucket {
    return this.bucket;
  }
}
