// A KMS-encrypted Kinesis stream read by a Lambda function.
import * as kinesis from '@aws-cdk/aws-kinesis';
import * as kms from '@aws-cdk/aws-kms';
import * as lambda from '@aws-cdk/aws-lambda';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction } from '@aws-solutions-konstruk/core';

/**
 * Properties for KinesisStreamsToLambda.
 */
export interface KinesisStreamsToLambdaProps {
  /** deploy a new lambda function for the stack. */
  readonly deployLambda: boolean;
  /** optional user provided props to override the default props of the KMS key that encrypts the stream. */
  readonly encryptionKeyProps?: any;
  /** optional user provided props to override the default props of the event source mapping. */
  readonly eventSourceProps?: any;
  /** optional existing lambda function. */
  readonly existingLambdaObj?: lambda.Function;
  /** optional user provided props to override the default props for the Kinesis Stream. */
  readonly kinesisStreamProps?: any;
  /** optional user provided props for the lambda function. */
  readonly lambdaFunctionProps?: any;
}

/**
 * A Kinesis stream, encrypted with a KMS key of its own, that a Lambda function reads.
 */
export class KinesisStreamsToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly kinesisStream: kinesis.Stream;

  constructor(scope: cdk.Construct, id: string, props: KinesisStreamsToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // A rotating KMS key, and the stream encrypted with it; the user's props win over both.
    const key = new kms.Key(this, 'EncryptionKey', { enableKeyRotation: true, ...props.encryptionKeyProps });
    this.kinesisStream = new kinesis.Stream(this, 'KinesisStream', {
      encryption: kinesis.StreamEncryption.KMS,
      encryptionKey: key,
      ...props.kinesisStreamProps,
    });
    // The function reads the stream from its oldest record unless eventSourceProps say otherwise.
    this.fn.addEventSourceMapping('KinesisEventSource', {
      startingPosition: lambda.StartingPosition.TRIM_HORIZON,
      ...props.eventSourceProps,
      eventSourceArn: this.kinesisStream.streamArn,
    });
    // Read access (with decrypt on the key); the mapping also checks for kinesis:DescribeStream.
    this.kinesisStream.grantRead(this.fn);
    this.kinesisStream.grant(this.fn, 'kinesis:DescribeStream');
  }

  /** Returns the Lambda Function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the Kinesis stream. */
  public stream(): kinesis.Stream {
    return this.kinesisStream;
  }
}
