// A Kinesis Firehose delivery stream that delivers into an S3 bucket.
import * as iam from '@aws-cdk/aws-iam';
import * as kinesisfirehose from '@aws-cdk/aws-kinesisfirehose';
import * as s3 from '@aws-cdk/aws-s3';
import * as cdk from '@aws-cdk/core';
import { buildS3Bucket } from '@aws-solutions-konstruk/core';

/**
 * Properties for KinesisFirehoseToS3
 */
export interface KinesisFirehoseToS3Props {
  /** Optional - user provided props to override the default props of the Kinesis Firehose delivery stream. */
  readonly kinesisFirehoseProps?: any;
  /** Optional - whether to create an S3 bucket to store the data. */
  readonly deployBucket?: boolean;
  /** Optional - existing instance of a bucket. */
  readonly existingBucketObj?: s3.Bucket;
  /** Optional - properties of the S3 bucket. */
  readonly bucketProps?: s3.BucketProps;
}

export class KinesisFirehoseToS3 extends cdk.Construct {
  private readonly s3Bucket: s3.Bucket;
  private readonly deliveryStream: kinesisfirehose.CfnDeliveryStream;

  constructor(scope: cdk.Construct, id: string, props: KinesisFirehoseToS3Props) {
    super(scope, id);
    this.s3Bucket = buildS3Bucket(this, props);

    // The role that Firehose assumes to write into the bucket (read the bucket, put and abort uploads).
    const role = new iam.Role(this, 'KinesisFirehoseRole', {
      assumedBy: new iam.ServicePrincipal('firehose.amazonaws.com'),
    });
    this.s3Bucket.grantRead(role);
    this.s3Bucket.grantPut(role);

    // Delivers to the bucket in 5 MB or 5 minute batches unless the user's props say otherwise.
    this.deliveryStream = new kinesisfirehose.CfnDeliveryStream(this, 'KinesisFirehose', {
      extendedS3DestinationConfiguration: {
        bucketArn: this.s3Bucket.bucketArn,
        roleArn: role.roleArn,
        bufferingHints: { intervalInSeconds: 300, sizeInMBs: 5 },
      },
      ...props.kinesisFirehoseProps,
    });
    // Firehose checks the role when the stream is created, so its policy must exist by then.
    this.deliveryStream.node.addDependency(role);
  }

  /** Returns the Kinesis Firehose delivery stream. */
  public kinesisFirehose(): kinesisfirehose.CfnDeliveryStream {
    return this.deliveryStream;
  }

  /** Returns the S3 bucket. */
  public bucket(): s3.Bucket {
    return this.s3Bucket;
  }
}
