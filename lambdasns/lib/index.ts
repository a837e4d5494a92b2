// A Lambda function that publishes to an SNS topic.
import * as kms from '@aws-cdk/aws-kms';
import * as lambda from '@aws-cdk/aws-lambda';
import * as sns from '@aws-cdk/aws-sns';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction, buildTopic } from '@aws-solutions-konstruk/core';

/**
 * Properties for LambdaToSns.
 */
export interface LambdaToSnsProps {
  /** Whether or not to deploy the Lambda function. */
  readonly deployLambda: boolean;
  /** Optional - whether the topic is encrypted (default true). */
  readonly enableEncryption?: boolean;
  /** Optional - KMS key that encrypts the topic (default a new key). */
  readonly encryptionKey?: kms.Key;
  /** Optional - an existing Lambda function object to be used for this solution. */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional - user provided props to override the default props for the Lambda function. */
  readonly lambdaFunctionProps?: any;
  /** Optional - user provided props to override the default props for the SNS topic. */
  readonly topicProps?: any;
}

export class LambdaToSns extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly topic: sns.Topic;

  constructor(scope: cdk.Construct, id: string, props: LambdaToSnsProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    // Publishing to an encrypted topic needs its key too.
    const [topic, encryptionKey] = buildTopic(this, props);
    this.topic = topic;
    this.topic.grantPublish(this.fn);
    encryptionKey?.grantEncryptDecrypt(this.fn);
    this.fn.addEnvironment('SNS_TOPIC_ARN', this.topic.topicArn);
    this.fn.addEnvironment('SNS_TOPIC_NAME', this.topic.topicName);
  }

  /** Returns the Lambda function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the SNS topic. */
  public snsTopic(): sns.Topic {
    return this.topic;
  }
}
