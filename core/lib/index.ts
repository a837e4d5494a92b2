// Shared props and helpers of the konstruk patterns. The interfaces are the structs that the Java
// classes of software.amazon.konstruk.services.core name; the functions are called by the
// patterns' own TypeScript and never from Java, so jsii leaves them out of the assembly.
import * as cloudfront from '@aws-cdk/aws-cloudfront';
import * as cloudwatch from '@aws-cdk/aws-cloudwatch';
import * as cognito from '@aws-cdk/aws-cognito';
import * as elasticsearch from '@aws-cdk/aws-elasticsearch';
import * as iam from '@aws-cdk/aws-iam';
import * as kms from '@aws-cdk/aws-kms';
import * as lambda from '@aws-cdk/aws-lambda';
import * as s3 from '@aws-cdk/aws-s3';
import * as sns from '@aws-cdk/aws-sns';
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

/**
 * deployBucket true builds a new bucket (S3-managed encryption, no public access) over bucketProps;
 * false hands back existingBucketObj, which must then be given; unset uses existingBucketObj when
 * given, else builds a new bucket.
 */
export function buildS3Bucket(scope: cdk.Construct, props: BuildS3BucketProps, bucketId = 'S3Bucket'): s3.Bucket {
  if (props.deployBucket === false || (props.deployBucket === undefined && props.existingBucketObj)) {
    if (!props.existingBucketObj) {
      throw new Error('existingBucketObj is required when deployBucket is false');
    }
    return props.existingBucketObj;
  }
  return new s3.Bucket(scope, bucketId, {
    encryption: s3.BucketEncryption.S3_MANAGED,
    blockPublicAccess: s3.BlockPublicAccess.BLOCK_ALL,
    ...props.bucketProps,
  });
}

/**
 * A queue encrypted with encryptionKey (or a key of its own when none is given), with the dead-letter
 * queue when one is given; queueProps win over these defaults.
 */
export function buildQueue(scope: cdk.Construct, id: string, props: BuildQueueProps): sqs.Queue {
  return new sqs.Queue(scope, id, {
    encryption: sqs.QueueEncryption.KMS,
    encryptionMasterKey: props.encryptionKey,
    deadLetterQueue: props.deadLetterQueue,
    ...props.queueProps,
  });
}

/**
 * A dead-letter queue encrypted with the key, taking a message after maxReceiveCount receives (3
 * when unset); none when deployDeadLetterQueue is false.
 */
export function buildDeadLetterQueue(scope: cdk.Construct, encryptionKey?: kms.Key,
  deployDeadLetterQueue?: boolean, maxReceiveCount?: number): sqs.DeadLetterQueue | undefined {
  if (deployDeadLetterQueue === false) {
    return undefined;
  }
  return {
    queue: buildQueue(scope, 'DeadLetterQueue', { encryptionKey }),
    maxReceiveCount: maxReceiveCount ?? 3,
  };
}

/**
 * A topic from topicProps, encrypted with encryptionKey or a new KMS key unless enableEncryption is
 * false; returned with that key, which a publisher needs too.
 */
export function buildTopic(scope: cdk.Construct, props: BuildTopicProps): [sns.Topic, kms.Key | undefined] {
  const masterKey = props.enableEncryption === false
    ? undefined
    : props.encryptionKey ?? new kms.Key(scope, 'EncryptionKey', { enableKeyRotation: true });
  return [new sns.Topic(scope, 'SnsTopic', { masterKey, ...props.topicProps }), masterKey];
}

/**
 * A user pool with a Cognito domain prefixed with the domain name, its client, and an identity pool
 * for that client: what Kibana signs users in with.
 */
export function buildCognitoOptions(scope: cdk.Construct, domainName: string): CognitoOptions {
  const userpool = new cognito.UserPool(scope, 'CognitoUserPool', {
    signInAliases: { username: true, email: true },
  });
  userpool.addDomain('UserPoolDomain', { cognitoDomain: { domainPrefix: domainName } });
  const userpoolclient = new cognito.UserPoolClient(scope, 'CognitoUserPoolClient', { userPool: userpool });
  const identitypool = new cognito.CfnIdentityPool(scope, 'CognitoIdentityPool', {
    allowUnauthenticatedIdentities: false,
    cognitoIdentityProviders: [{
      clientId: userpoolclient.userPoolClientId,
      providerName: userpool.userPoolProviderName,
    }],
  });
  return { identitypool, userpool, userpoolclient };
}

/**
 * The role that the identity pool gives signed-in users, and the role that the Elasticsearch
 * service assumes to configure Cognito for Kibana; their ARNs with the pools.
 */
export function buildCfnDomainOptions(scope: cdk.Construct, options: CognitoOptions): CfnDomainOptions {
  const authorizedRole = new iam.Role(scope, 'CognitoAuthorizedRole', {
    assumedBy: new iam.FederatedPrincipal('cognito-identity.amazonaws.com', {
      'StringEquals': { 'cognito-identity.amazonaws.com:aud': options.identitypool.ref },
      'ForAnyValue:StringLike': { 'cognito-identity.amazonaws.com:amr': 'authenticated' },
    }, 'sts:AssumeRoleWithWebIdentity'),
  });
  new cognito.CfnIdentityPoolRoleAttachment(scope, 'IdentityPoolRoleMapping', {
    identityPoolId: options.identitypool.ref,
    roles: { authenticated: authorizedRole.roleArn },
  });
  const serviceRole = new iam.Role(scope, 'CognitoKibanaConfigureRole', {
    assumedBy: new iam.ServicePrincipal('es.amazonaws.com'),
    managedPolicies: [iam.ManagedPolicy.fromAwsManagedPolicyName('AmazonESCognitoAccess')],
  });
  return {
    cognitoAuthorizedRoleARN: authorizedRole.roleArn,
    identitypool: options.identitypool,
    userpool: options.userpool,
    serviceRoleARN: serviceRole.roleArn,
  };
}

/**
 * An Elasticsearch domain named domainName with Kibana behind Cognito, which the authorized role may
 * call; esDomainProps win over these defaults.
 */
export function buildElasticSearch(scope: cdk.Construct, domainName: string, options: CfnDomainOptions,
  esDomainProps?: elasticsearch.CfnDomainProps): elasticsearch.CfnDomain {
  const domain = new elasticsearch.CfnDomain(scope, 'ElasticsearchDomain', {
    domainName,
    elasticsearchVersion: '6.8',
    elasticsearchClusterConfig: { instanceType: 'r5.large.elasticsearch', instanceCount: 2, zoneAwarenessEnabled: true },
    ebsOptions: { ebsEnabled: true, volumeSize: 10 },
    encryptionAtRestOptions: { enabled: true },
    nodeToNodeEncryptionOptions: { enabled: true },
    snapshotOptions: { automatedSnapshotStartHour: 1 },
    cognitoOptions: {
      enabled: true,
      identityPoolId: options.identitypool.ref,
      userPoolId: options.userpool.userPoolId,
      roleArn: options.serviceRoleARN,
    },
    accessPolicies: new iam.PolicyDocument({
      statements: [new iam.PolicyStatement({
        principals: [new iam.ArnPrincipal(options.cognitoAuthorizedRoleARN)],
        actions: ['es:ESHttp*'],
        resources: [`arn:${cdk.Aws.PARTITION}:es:${cdk.Aws.REGION}:${cdk.Aws.ACCOUNT_ID}:domain/${domainName}/*`],
      })],
    }),
    ...esDomainProps,
  });
  // Kibana's Cognito setup needs the user pool's Cognito domain to exist first.
  domain.node.addDependency(options.userpool);
  return domain;
}

/**
 * Alarms on the health of the domain: cluster status red and yellow, low free storage space and
 * high JVM memory pressure.
 */
export function buildElasticSearchCWAlarms(scope: cdk.Construct, domainName: string): cloudwatch.Alarm[] {
  const alarm = (id: string, metricName: string, statistic: string, threshold: number,
    comparisonOperator: cloudwatch.ComparisonOperator, alarmDescription: string) =>
    new cloudwatch.Metric({
      namespace: 'AWS/ES',
      metricName,
      dimensions: { DomainName: domainName, ClientId: cdk.Aws.ACCOUNT_ID },
      statistic,
      period: cdk.Duration.minutes(1),
    }).createAlarm(scope, id, { threshold, evaluationPeriods: 1, comparisonOperator, alarmDescription });
  const atLeast = cloudwatch.ComparisonOperator.GREATER_THAN_OR_EQUAL_TO_THRESHOLD;
  return [
    alarm('StatusRedAlarm', 'ClusterStatus.red', 'max', 1, atLeast,
      'At least one primary shard and its replicas are not allocated to a node.'),
    alarm('StatusYellowAlarm', 'ClusterStatus.yellow', 'max', 1, atLeast,
      'At least one replica shard is not allocated to a node.'),
    alarm('FreeStorageSpaceTooLowAlarm', 'FreeStorageSpace', 'min', 2000,
      cloudwatch.ComparisonOperator.LESS_THAN_OR_EQUAL_TO_THRESHOLD,
      'A node in the cluster is down to 2000 MiB of free storage space.'),
    alarm('JVMMemoryPressureTooHighAlarm', 'JVMMemoryPressure', 'max', 80, atLeast,
      'JVM memory pressure on a node is at 80% or more.'),
  ];
}

/**
 * Unless insertHttpSecurityHeaders is false, a Lambda@Edge function on origin responses that adds
 * the usual HTTP security headers, as the associations that a distribution's default behavior takes.
 */
export function buildSecurityHeadersAssociations(scope: cdk.Construct,
  insertHttpSecurityHeaders?: boolean): cloudfront.LambdaFunctionAssociation[] | undefined {
  if (insertHttpSecurityHeaders === false) {
    return undefined;
  }
  const headers = {
    'Strict-Transport-Security': 'max-age=63072000; includeSubdomains; preload',
    'X-Content-Type-Options': 'nosniff',
    'X-Frame-Options': 'DENY',
    'X-XSS-Protection': '1; mode=block',
    'Referrer-Policy': 'same-origin',
  };
  const fn = new lambda.Function(scope, 'SetHttpSecurityHeaders', {
    runtime: lambda.Runtime.NODEJS_12_X,
    handler: 'index.handler',
    code: lambda.Code.fromInline(`const headers = ${JSON.stringify(headers)};
exports.handler = async (event) => {
  const response = event.Records[0].cf.response;
  for (const [key, value] of Object.entries(headers)) {
    response.headers[key.toLowerCase()] = [{ key, value }];
  }
  return response;
};`),
  });
  return [{ eventType: cloudfront.LambdaEdgeEventType.ORIGIN_RESPONSE, lambdaFunction: fn.currentVersion }];
}
