package software.amazon.konstruk.services.iotkinesisfirehoses3;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.core.Construct;
import software.amazon.jsii.Jsii;

/**
 * The fqn must match a key in the module's type table so that resolveClass can map the jsii type
 * back to this class.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-iot-kinesisfirehose-s3.IotToKinesisFirehoseToS3")
public class IotToKinesisFirehoseToS3 extends software.amazon.awscdk.core.Construct {

    /**
     * Used by the jsii runtime to wrap an object that already exists on the JavaScript side.
     */
    protected IotToKinesisFirehoseToS3(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets a subclass run the JavaScript-side creation itself, the way the public constructor
     * does.
     */
    protected IotToKinesisFirehoseToS3(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public IotToKinesisFirehoseToS3(@NotNull final Construct scope, @NotNull final java.lang.String id, @NotNull final IotToKinesisFirehoseToS3Props props) {
        // JSII mode stops the superclass from creating anything. The next line then creates the
        // JavaScript-side object. Each argument is null-checked in order before that call, so a
        // null scope, id or props fails before any object is created.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), Objects.requireNonNull(props, "props is required") });
    }

    /**
     * A fluent builder for {@link software.amazon.konstruk.services.iotkinesisfirehoses3.IotToKinesisFirehoseToS3}.
     */
    public static final class Builder {
        /**
         * Scope and id go straight to the constructor. Every other setting goes into the props
         * builder.
         */
        private final Construct scope;
        private final java.lang.String id;
        private final software.amazon.konstruk.services.iotkinesisfirehoses3.IotToKinesisFirehoseToS3Props.Builder props;
        /** Constructs a new instance of {@link software.amazon.konstruk.services.iotkinesisfirehoses3.IotToKinesisFirehoseToS3}.
         * @param scope scope This parameter is required.
         * @param id id This parameter is required.
         * @return a new instance of {@link IotToKinesisFirehoseToS3} builder.
         */
        public static Builder create(final Construct scope, final java.lang.String id) {
            // Nothing is checked here. Null arguments surface only when build() calls the
            // constructor.
            return new Builder(scope, id);
        }

        private Builder(final Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Each builder owns a fresh props builder, so setter calls accumulate there until
            // build().
            this.props = new software.amazon.konstruk.services.iotkinesisfirehoses3.IotToKinesisFirehoseToS3Props.Builder();
        }

        /**
         * Properties of the IoT Topic Rule, which routes IoT messages to the Kinesis Firehose service.
         * @return this
         * @param iotTopicRuleProps iotTopicRuleProps This parameter is required.
         */
        public IotToKinesisFirehoseToS3.Builder iotTopicRuleProps(final software.amazon.awscdk.services.iot.CfnTopicRuleProps iotTopicRuleProps) {
            this.props.iotTopicRuleProps(iotTopicRuleProps);
            return this;
        }

        /**
         * Optional properties for the S3 Bucket.
         * @return this
         * @param bucketProps bucketProps
         */
        public IotToKinesisFirehoseToS3.Builder bucketProps(final software.amazon.awscdk.services.s3.BucketProps bucketProps) {
            this.props.bucketProps(bucketProps);
            return this;
        }

        /**
         * Whether to create an S3 Bucket to store the data.
         * @return this
         * @param deployBucket deployBucket
         */
        public IotToKinesisFirehoseToS3.Builder deployBucket(final java.lang.Boolean deployBucket) {
            this.props.deployBucket(deployBucket);
            return this;
        }

        /**
         * Optional existing instance of a Bucket.
         * @return this
         * @param existingBucketObj existingBucketObj
         */
        public IotToKinesisFirehoseToS3.Builder existingBucketObj(final software.amazon.awscdk.services.s3.Bucket existingBucketObj) {
            this.props.existingBucketObj(existingBucketObj);
            return this;
        }

        /**
         * Optional properties for the Kinesis Firehose delivery stream.
         * @return this
         * @param kinesisFirehoseProps kinesisFirehoseProps
         */
        public IotToKinesisFirehoseToS3.Builder kinesisFirehoseProps(final java.lang.Object kinesisFirehoseProps) {
            // Typed as Object, so any value is accepted here and passed on unchanged.
            this.props.kinesisFirehoseProps(kinesisFirehoseProps);
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link IotToKinesisFirehoseToS3}
         * @throws NullPointerException if any required attribute was not provided
         */
        public IotToKinesisFirehoseToS3 build() {
            // Arguments are evaluated first, so props.build() throws NullPointerException for a
            // missing iotTopicRuleProps before scope or id are checked.
            return new IotToKinesisFirehoseToS3(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }

    @NotNull
    public software.amazon.awscdk.services.s3.Bucket bucket() {
        // Each call invokes the bucket() method of the JavaScript object and converts the result to
        // the given Java class.
        return this.jsiiCall("bucket", software.amazon.awscdk.services.s3.Bucket.class);
    }

    @NotNull
    public software.amazon.awscdk.services.iot.CfnTopicRule iotTopicRule() {
        return this.jsiiCall("iotTopicRule", software.amazon.awscdk.services.iot.CfnTopicRule.class);
    }

    @NotNull
    public software.amazon.awscdk.services.kinesisfirehose.CfnDeliveryStream kinesisFirehose() {
        return this.jsiiCall("kinesisFirehose", software.amazon.awscdk.services.kinesisfirehose.CfnDeliveryStream.class);
    }
}
