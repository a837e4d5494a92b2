// Shared props and helpers of the konstruk patterns. The interfaces are the structs that the Java
// classes of software.amazon.konstruk.services.core name; the functions are called by the
// patterns' own TypeScript and never from Java, so jsii leaves them out of the assembly.
import * as cognito from '@aws-cdk/aws-cognito';
import * as kms from '@aws-cdk/aws-kms';
import * as lambda from '@aws-cdk/aws-lambda';
import * as s3 from '@aws-cdk/aws-s3';
import * as sqs from '@aws-cdk/aws-sqs';
import * as cdk from '@aws-cdk/core';

/**
 * Properties for building AWS Lambda functions
 */
export interface BuildLambdaFunctionProps {
  /** Should one Lambda function be deployed? */
  readonly deployLambda: boolean;
  /** Optional - existing Lambda function, used when deployLambda is false */
  readonly existingLambdaObj?: lambda.Function;
  /** Optional - properties of the new Lambda function, used when deployLambda is true */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

/**
 * Properties for building an SQS queue
 */
export interface BuildQueueProps {
  /** Optional - dead-letter queue of the new queue */
  readonly deadLetterQueue?: sqs.DeadLetterQueue;
  /** Optional - KMS key that encrypts the new queue */
  readonly encryptionKey?: kms.Key;
  /** Optional - user provided props to override the default props of the queue */
  readonly queueProps?: any;
}

/**
 * Properties for building an S3 bucket
 */
export interface BuildS3BucketProps {
  /** Optional - user provided props to override the default props of the bucket */
  readonly bucketProps?: s3.BucketProps;
  /** Optional - true builds a new bucket, false uses existingBucketObj */
  readonly deployBucket?: boolean;
  /** Optional - existing bucket */
  readonly existingBucketObj?: s3.Bucket;
}

/**
 * Properties for building an SNS topic
 */
export interface BuildTopicProps {
  /** Optional - whether the topic is encrypted */
  readonly enableEncryption?: boolean;
  /** Optional - KMS key that encrypts the topic */
  readonly encryptionKey?: kms.Key;
  /** Optional - user provided props to override the default props of the topic */
  readonly topicProps?: any;
}

/**
 * Property bag holding the Cognito resources and roles used for a domain.
 */
export interface CfnDomainOptions {
  /** The Arn of the authorized role created with the Cognito Identity Pool. */
  readonly cognitoAuthorizedRoleARN: string;
  /** The Cognito Identity Pool. */
  readonly identitypool: cognito.CfnIdentityPool;
  /** The Cognito User Pool. */
  readonly userpool: cognito.UserPool;
  /** The Arn of the service role created for the domain. */
  readonly serviceRoleARN?: string;
}

/**
 * Property bag holding the Cognito identity pool, user pool and user pool client.
 */
export interface CognitoOptions {
  /** The Cognito Identity Pool. */
  readonly identitypool: cognito.CfnIdentityPool;
  /** The Cognito User Pool. */
  readonly userpool: cognito.UserPool;
  /** The Cognito User Pool Client. */
  readonly userpoolclient: cognito.UserPoolClient;
}

/**
 * Builds a new function from lambdaFunctionProps when deployLambda is true, else hands back
 * existingLambdaObj; the one that the choice needs must be given.
 */
export function buildLambdaFunction(scope: cdk.Construct, props: BuildLambdaFunctionProps): lambda.Function {
  if (props.deployLambda) {
    if (!props.lambdaFunctionProps) {
      throw new Error('lambdaFunctionProps is required when deployLambda is true');
    }
    return new lambda.Function(scope, 'LambdaFunction', props.lambdaFunctionProps);
  }
  if (!props.existingLambdaObj) {
    throw new Error('existingLambdaObj is required when deployLambda is false');
  }
  return props.existingLambdaObj;
}
