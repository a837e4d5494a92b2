// A Lambda function that consumes an encrypted SQS queue with a dead-letter queue.
import * as kms from '@aws-cdk/aws-kms';
import * as lambda from '@aws-cdk/aws-lambda';
import * as eventsources from '@aws-cdk/aws-lambda-event-sources';
import * as sqs from '@aws-cdk/aws-sqs';
import * as cdk from '@aws-cdk/core';
import { buildDeadLetterQueue, buildLambdaFunction, buildQueue } from '@aws-solutions-konstruk/core';

/**
 * Properties for SqsToLambda.
 */
export interface SqsToLambdaProps {
  /** Whether to deploy a new lambda function. */
  readonly deployLambda: boolean;
  /** Whether to deploy a new SQS DeadletterQueue (default true). */
  readonly deployDeadLetterQueue?: boolean;
  /** Encryption Props: the KMS key props of the queues' key. */
  readonly encryptionKeyProps?: any;
  /** Existing instance of Lambda Function object. */
  readonly existingLambdaObj?: lambda.Function;
  /** User provided props for the Lambda function. */
  readonly lambdaFunctionProps?: any;
  /** The maximum receive count for the dead-letter queue (default 3). */
  readonly maxReceiveCount?: number;
  /** User provided props for the Amazon SQS Queue. */
  readonly queueProps?: any;
}

export class SqsToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly queue: sqs.Queue;

  constructor(scope: cdk.Construct, id: string, props: SqsToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // One key encrypts the queue and its dead-letter queue.
    const encryptionKey = new kms.Key(this, 'EncryptionKey', props.encryptionKeyProps);
    const deadLetterQueue = buildDeadLetterQueue(this, encryptionKey, props.deployDeadLetterQueue, props.maxReceiveCount);
    this.queue = buildQueue(this, 'SqsQueue', { queueProps: props.queueProps, encryptionKey, deadLetterQueue });
    // The event source also grants the function the right to consume the queue and decrypt with the key.
    this.fn.addEventSource(new eventsources.SqsEventSource(this.queue));
  }

  /** Returns the Lambda function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the SQS queue. */
  public sqsQueue(): sqs.Queue {
    return this.queue;
  }
}
