// An S3 bucket whose events invoke a Lambda function.
import * as lambda from '@aws-cdk/aws-lambda';
import * as eventsources from '@aws-cdk/aws-lambda-event-sources';
import * as s3 from '@aws-cdk/aws-s3';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction, buildS3Bucket } from '@aws-solutions-konstruk/core';

/**
 * Properties for the S3ToLambda Konstruct
 */
export interface S3ToLambdaProps {
  /** Whether to deploy the Lambda Function specified in the pattern. */
  readonly deployLambda: boolean;
  /** Optional user provided properties for bucket. */
  readonly bucketProps?: s3.BucketProps;
  /** Whether to deploy S3 bucket. */
  readonly deployBucket?: boolean;
  /** Existing instance of S3 Bucket object. */
  readonly existingBucketObj?: s3.Bucket;
  /** Optional existing Lambda function. */
  readonly existingLambdaObj?: lambda.Function;
  /** User provided props for Lambda function. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
  /** S3 event source properties for lambda (default object-created events). */
  readonly s3EventSourceProps?: eventsources.S3EventSourceProps;
}

/**
 * A Konstruk to deploy a pattern for S3 -> Lambda
 */
export class S3ToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly bucket: s3.Bucket;

  constructor(scope: cdk.Construct, id: string, props: S3ToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    this.bucket = buildS3Bucket(this, props);
    // The bucket notifies the function of the events named, object-created ones unless the user says otherwise.
    this.fn.addEventSource(new eventsources.S3EventSource(this.bucket,
      props.s3EventSourceProps ?? { events: [s3.EventType.OBJECT_CREATED] }));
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
