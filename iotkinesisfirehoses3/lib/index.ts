// An IoT topic rule that puts its messages through a Kinesis Firehose delivery stream into an S3 bucket.
import * as iam from '@aws-cdk/aws-iam';
import * as iot from '@aws-cdk/aws-iot';
import * as kinesisfirehose from '@aws-cdk/aws-kinesisfirehose';
import * as s3 from '@aws-cdk/aws-s3';
import * as cdk from '@aws-cdk/core';
import { KinesisFirehoseToS3 } from '@aws-solutions-konstruk/aws-kinesisfirehose-s3';

/**
 * Properties for IotToKinesisFirehoseToS3
 */
export interface IotToKinesisFirehoseToS3Props {
  /** Properties of the IoT Topic Rule, which routes IoT messages to the Kinesis Firehose service. */
  readonly iotTopicRuleProps: iot.CfnTopicRuleProps;
  /** Optional properties for the S3 Bucket. */
  readonly bucketProps?: s3.BucketProps;
  /** Whether to create an S3 Bucket to store the data. */
  readonly deployBucket?: boolean;
  /** Optional existing instance of a Bucket. */
  readonly existingBucketObj?: s3.Bucket;
  /** Optional properties for the Kinesis Firehose delivery stream. */
  readonly kinesisFirehoseProps?: any;
}

export class IotToKinesisFirehoseToS3 extends cdk.Construct {
  private readonly s3Bucket: s3.Bucket;
  private readonly deliveryStream: kinesisfirehose.CfnDeliveryStream;
  private readonly topicRule: iot.CfnTopicRule;

  constructor(scope: cdk.Construct, id: string, props: IotToKinesisFirehoseToS3Props) {
    super(scope, id);
    const firehoseToS3 = new KinesisFirehoseToS3(this, 'KinesisFirehoseToS3', props);
    this.s3Bucket = firehoseToS3.bucket();
    this.deliveryStream = firehoseToS3.kinesisFirehose();

    // The role that IoT assumes to put the messages into the delivery stream.
    const role = new iam.Role(this, 'IotActionsRole', {
      assumedBy: new iam.ServicePrincipal('iot.amazonaws.com'),
    });
    role.addToPolicy(new iam.PolicyStatement({
      actions: ['firehose:PutRecord', 'firehose:PutRecordBatch'],
      resources: [this.deliveryStream.attrArn],
    }));

    // The Firehose action joins the actions of the user's rule payload.
    const payload = props.iotTopicRuleProps.topicRulePayload as iot.CfnTopicRule.TopicRulePayloadProperty;
    const firehoseAction: iot.CfnTopicRule.ActionProperty = {
      firehose: { deliveryStreamName: this.deliveryStream.ref, roleArn: role.roleArn },
    };
    this.topicRule = new iot.CfnTopicRule(this, 'IotTopic', {
      ...props.iotTopicRuleProps,
      topicRulePayload: {
        ...payload,
        actions: [...(payload.actions as iot.CfnTopicRule.ActionProperty[]), firehoseAction],
      },
    });
  }

  /** Returns the S3 bucket. */
  public bucket(): s3.Bucket {
    return this.s3Bucket;
  }

  /** Returns the IoT topic rule. */
  public iotTopicRule(): iot.CfnTopicRule {
    return this.topicRule;
  }

  /** Returns the Kinesis Firehose delivery stream. */
  public kinesisFirehose(): kinesisfirehose.CfnDeliveryStream {
    return this.deliveryStream;
  }
}
