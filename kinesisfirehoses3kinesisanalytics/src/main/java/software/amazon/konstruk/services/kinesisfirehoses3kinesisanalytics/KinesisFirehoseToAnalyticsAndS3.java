/*
 * Java proxy for a jsii construct that wires a Firehose delivery stream, a Kinesis Analytics
 * application and an S3 bucket, all of which are built on the JavaScript side. The public
 * constructor, or Builder.build, which calls it, passes scope, id and props to JsiiEngine to
 * create the remote object. The three accessors then fetch its members by property name through
 * jsiiCall. Builder only holds scope and id and forwards each setting to a
 * KinesisFirehoseToAnalyticsAndS3Props.Builder, which it builds at the end.
 */
package software.amazon.konstruk.services.kinesisfirehoses3kinesisanalytics;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.core.Construct;
import software.amazon.awscdk.services.kinesisanalytics.CfnApplication;
import software.amazon.awscdk.services.kinesisfirehose.CfnDeliveryStream;
import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.s3.BucketProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;

@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-kinesisfirehose-s3-and-kinesisanalytics.KinesisFirehoseToAnalyticsAndS3")
public class KinesisFirehoseToAnalyticsAndS3 extends Construct {
    /**
     * Used when the runtime wraps an object that already exists on the jsii side, referred to by
     * objRef.
     */
    protected KinesisFirehoseToAnalyticsAndS3(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets subclasses choose how the base object is set up, without creating any remote object
     * here.
     */
    protected KinesisFirehoseToAnalyticsAndS3(final InitializationMode initializationMode) {
        super(initializationMode);
    }

    public KinesisFirehoseToAnalyticsAndS3(@NotNull final Construct scope, @NotNull final String id, @NotNull final KinesisFirehoseToAnalyticsAndS3Props props) {
        // The base is set up in JSII mode first so that createNewObject can attach this instance
        // to the new remote object. Scope, id and props are checked for null before anything is
        // sent, and the message names the argument that was missing.
        super(InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public Bucket bucket() {
        // Each call asks the jsii side again, because nothing is cached in Java; the same holds
        // for the other two accessors.
        return this.jsiiCall("bucket", Bucket.class);
    }

    @NotNull
    public CfnApplication kinesisAnalytics() {
        return this.jsiiCall("kinesisAnalytics", CfnApplication.class);
    }

    @NotNull
    public CfnDeliveryStream kinesisFirehose() {
        return this.jsiiCall("kinesisFirehose", CfnDeliveryStream.class);
    }

    /**
     * A fluent builder for {@link KinesisFirehoseToAnalyticsAndS3}.
     */
    public static final class Builder {
        private final Construct scope;

        private final String id;

        private final KinesisFirehoseToAnalyticsAndS3Props.Builder props;

        /**
         * @param scope Part of the construct tree.
         * @param id Scoped construct ID.
         */
        public static Builder create(final Construct scope, final String id) {
            return new Builder(scope, id);
        }

        private Builder(final Construct scope, final String id) {
            this.scope = scope;
            this.id = id;
            // Each construct builder gets its own props builder, so settings made on one Builder
            // never reach another.
            this.props = new KinesisFirehoseToAnalyticsAndS3Props.Builder();
        }

        public Builder bucketProps(final BucketProps bucketProps) {
            this.props.bucketProps(bucketProps);
            return this;
        }

        /**
         * @param deployBucket Boolean indicator whether to deploy an S3 bucket or not.
         */
        public Builder deployBucket(final Boolean deployBucket) {
            this.props.deployBucket(deployBucket);
            return this;
        }

        /**
         * @param existingBucketObj existing Bucket to use.
         */
        public Builder existingBucketObj(final Bucket existingBucketObj) {
            this.props.existingBucketObj(existingBucketObj);
            return this;
        }

        /**
         * Takes any Object, and the value is passed on unchecked to the props builder.
         */
        public Builder kinesisAnalyticsProps(final Object kinesisAnalyticsProps) {
            this.props.kinesisAnalyticsProps(kinesisAnalyticsProps);
            return this;
        }

        public Builder kinesisFirehoseProps(final Object kinesisFirehoseProps) {
            this.props.kinesisFirehoseProps(kinesisFirehoseProps);
            return this;
        }

        /**
         * A null scope or id is caught only here, by the constructor's checks. The props are built
         * at this call, so setters used afterwards do not change a construct that has already been
         * built.
         */
        public KinesisFirehoseToAnalyticsAndS3 build() {
            return new KinesisFirehoseToAnalyticsAndS3(
                    this.scope,
                    this.id,
                    this.props.build()
            );
        }
    }
}
