// A Kinesis Firehose delivery stream into an S3 bucket, read as input by a Kinesis Analytics application.
import * as iam from '@aws-cdk/aws-iam';
import * as kinesisanalytics from '@aws-cdk/aws-kinesisanalytics';
import * as kinesisfirehose from '@aws-cdk/aws-kinesisfirehose';
import * as s3 from '@aws-cdk/aws-s3';
import * as cdk from '@aws-cdk/core';
import { KinesisFirehoseToS3 } from '@aws-solutions-konstruk/aws-kinesisfirehose-s3';

/**
 * Properties for KinesisFirehoseToAnalyticsAndS3
 */
export interface KinesisFirehoseToAnalyticsAndS3Props {
  /** Optional - properties of the S3 bucket. */
  readonly bucketProps?: s3.BucketProps;
  /** Optional - whether to deploy an S3 bucket or not. */
  readonly deployBucket?: boolean;
  /** Optional - existing bucket to use. */
  readonly existingBucketObj?: s3.Bucket;
  /** Optional - user provided props to override the default props of the Kinesis Analytics application. */
  readonly kinesisAnalyticsProps?: any;
  /** Optional - user provided props to override the default props of the Kinesis Firehose delivery stream. */
  readonly kinesisFirehoseProps?: any;
}

export class KinesisFirehoseToAnalyticsAndS3 extends cdk.Construct {
  private readonly s3Bucket: s3.Bucket;
  private readonly deliveryStream: kinesisfirehose.CfnDeliveryStream;
  private readonly application: kinesisanalytics.CfnApplication;

  constructor(scope: cdk.Construct, id: string, props: KinesisFirehoseToAnalyticsAndS3Props) {
    super(scope, id);
    const firehoseToS3 = new KinesisFirehoseToS3(this, 'KinesisFirehoseToS3', props);
    this.s3Bucket = firehoseToS3.bucket();
    this.deliveryStream = firehoseToS3.kinesisFirehose();

    // The role that Kinesis Analytics assumes to read the delivery stream.
    const role = new iam.Role(this, 'KinesisAnalyticsRole', {
      assumedBy: new iam.ServicePrincipal('kinesisanalytics.amazonaws.com'),
    });
    role.addToPolicy(new iam.PolicyStatement({
      actions: ['firehose:DescribeDeliveryStream', 'firehose:Get*'],
      resources: [this.deliveryStream.attrArn],
    }));

    // One input reading the stream's JSON records into a single 'data' column, unless the user's
    // props say otherwise.
    this.application = new kinesisanalytics.CfnApplication(this, 'KinesisAnalytics', {
      inputs: [{
        namePrefix: 'SOURCE_SQL_STREAM',
        kinesisFirehoseInput: { resourceArn: this.deliveryStream.attrArn, roleArn: role.roleArn },
        inputSchema: {
          recordEncoding: 'UTF-8',
          recordFormat: {
            recordFormatType: 'JSON',
            mappingParameters: { jsonMappingParameters: { recordRowPath: '$' } },
          },
          recordColumns: [{ name: 'data', sqlType: 'VARCHAR(1024)', mapping: '$.data' }],
        },
      }],
      ...props.kinesisAnalyticsProps,
    });
    // Kinesis Analytics checks the role when the application is created, so its policy must exist by then.
    this.application.node.addDependency(role);
  }

  /** Returns the S3 bucket. */
  public bucket(): s3.Bucket {
    return this.s3Bucket;
  }

  /** Returns the Kinesis Analytics application. */
  public kinesisAnalytics(): kinesisanalytics.CfnApplication {
    return this.application;
  }

  /** Returns the Kinesis Firehose delivery stream. */
  public kinesisFirehose(): kinesisfirehose.CfnDeliveryStream {
    return this.deliveryStream;
  }
}
