/*
 * Settings struct for the construct above, holding five optional values that travel to the jsii
 * side as JSON. The interface getters default to null. Builder collects values, and build makes a
 * Jsii$Proxy that holds them in final fields. The runtime can also make a proxy from an object
 * reference, reading each property once. $jsii$toJson wraps the non-null values with the struct's
 * type name, and equals and hashCode compare the five fields by value.
 */
package software.amazon.konstruk.services.kinesisfirehoses3kinesisanalytics;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.s3.BucketProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;

/**
 * KinesisFirehoseToAnalyticsAndS3Props.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-kinesisfirehose-s3-and-kinesisanalytics.KinesisFirehoseToAnalyticsAndS3Props")
@Jsii.Proxy(KinesisFirehoseToAnalyticsAndS3Props.Jsii$Proxy.class)
public interface KinesisFirehoseToAnalyticsAndS3Props extends JsiiSerializable {
    /**
     * Null means unset: an implementation that keeps this default reports no bucket settings, and
     * the same applies to the other four getters.
     */
    @Nullable
    default BucketProps getBucketProps() {
        return null;
    }

    @Nullable
    default Boolean getDeployBucket() {
        return null;
    }

    @Nullable
    default Bucket getExistingBucketObj() {
        return null;
    }

    /**
     * Typed as Object, so any value is accepted, and its shape is not checked in Java.
     */
    @Nullable
    default Object getKinesisAnalyticsProps() {
        return null;
    }

    @Nullable
    default Object getKinesisFirehoseProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link KinesisFirehoseToAnalyticsAndS3Props}
     */
    static Builder builder() {
        // Each call returns a new builder with every field null.
        return new Builder();
    }

    /**
     * A builder for {@link KinesisFirehoseToAnalyticsAndS3Props}
     */
    static final class Builder {
        /**
         * The builder fields start null and stay null unless set. No setter checks its argument,
         * and passing null clears a field that was set before.
         */
        private BucketProps bucketProps;

        private Boolean deployBucket;

        private Bucket existingBucketObj;

        private Object kinesisAnalyticsProps;

        private Object kinesisFirehoseProps;

        /**
         * Sets the value of {@link KinesisFirehoseToAnalyticsAndS3Props#getBucketProps}.
         * @param bucketProps type: {@link BucketProps}.
         * @return {@code this}
         */
        public Builder bucketProps(final BucketProps bucketProps) {
            this.bucketProps = bucketProps;
            return this;
        }

        /**
         * Sets the value of {@link KinesisFirehoseToAnalyticsAndS3Props#getDeployBucket}.
         * @param deployBucket type: {@link Boolean}.
         * @return {@code this}
         */
        public Builder deployBucket(final Boolean deployBucket) {
            this.deployBucket = deployBucket;
            return this;
        }

        /**
         * Sets the value of {@link KinesisFirehoseToAnalyticsAndS3Props#getExistingBucketObj}.
         * @param existingBucketObj type: {@link Bucket}.
         * @return {@code this}
         */
        public Builder existingBucketObj(final Bucket existingBucketObj) {
            this.existingBucketObj = existingBucketObj;
            return this;
        }

        /**
         * Sets the value of {@link KinesisFirehoseToAnalyticsAndS3Props#getKinesisAnalyticsProps}.
         * @param kinesisAnalyticsProps type: {@link Object}.
         * @return {@code this}
         */
        public Builder kinesisAnalyticsProps(final Object kinesisAnalyticsProps) {
            this.kinesisAnalyticsProps = kinesisAnalyticsProps;
            return this;
        }

        /**
         * Sets the value of {@link KinesisFirehoseToAnalyticsAndS3Props#getKinesisFirehoseProps}.
         * @param kinesisFirehoseProps type: {@link Object}.
         * @return {@code this}
         */
        public Builder kinesisFirehoseProps(final Object kinesisFirehoseProps) {
            this.kinesisFirehoseProps = kinesisFirehoseProps;
            return this;
        }

        /**
         * Builds the configured instance.
         *
         * @return a new instance of {@link KinesisFirehoseToAnalyticsAndS3Props}
         */
        public KinesisFirehoseToAnalyticsAndS3Props build() {
            // No field is required, so an empty builder yields a struct whose getters all return
            // null. The current values are copied into the proxy's final fields, so later setter
            // calls do not change a struct already built, and the builder can be reused to build
            // more.
            return new Jsii$Proxy(
                    this.bucketProps,
                    this.deployBucket,
                    this.existingBucketObj,
                    this.kinesisAnalyticsProps,
                    this.kinesisFirehoseProps
            );
        }
    }

    /**
     * An implementation for {@link KinesisFirehoseToAnalyticsAndS3Props}
     */
    final class Jsii$Proxy extends JsiiObject implements KinesisFirehoseToAnalyticsAndS3Props {
        /**
         * These fields are final, so a built struct never changes. equals and hashCode therefore
         * stay stable as long as the objects held keep their own hashes.
         */
        private final BucketProps bucketProps;

        private final Boolean deployBucket;

        private final Bucket existingBucketObj;

        private final Object kinesisAnalyticsProps;

        private final Object kinesisFirehoseProps;

        /**
         * Constructor that initializes the object based on values retrieved from the
         * JsiiObject.
         *
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // The base must be linked to objRef before jsiiGet can read properties. Each property
            // is fetched once here, so later changes on the jsii side are not seen through the
            // getters.
            super(objRef);
            this.bucketProps = this.jsiiGet("bucketProps", BucketProps.class);
            this.deployBucket = this.jsiiGet("deployBucket", Boolean.class);
            this.existingBucketObj = this.jsiiGet("existingBucketObj", Bucket.class);
            this.kinesisAnalyticsProps = this.jsiiGet("kinesisAnalyticsProps", Object.class);
            this.kinesisFirehoseProps = this.jsiiGet("kinesisFirehoseProps", Object.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final BucketProps bucketProps, final Boolean deployBucket, final Bucket existingBucketObj, final Object kinesisAnalyticsProps, final Object kinesisFirehoseProps) {
            // JSII mode sets up the base without reading from any remote object; the field values
            // come only from the Builder.
            super(JsiiObject.InitializationMode.JSII);
            this.bucketProps = bucketProps;
            this.deployBucket = deployBucket;
            this.existingBucketObj = existingBucketObj;
            this.kinesisAnalyticsProps = kinesisAnalyticsProps;
            this.kinesisFirehoseProps = kinesisFirehoseProps;
        }

        @Override
        public BucketProps getBucketProps() {
            return this.bucketProps;
        }

        @Override
        public Boolean getDeployBucket() {
            return this.deployBucket;
        }

        @Override
        public Bucket getExistingBucketObj() {
            return this.existingBucketObj;
        }

        @Override
        public Object getKinesisAnalyticsProps() {
            return this.kinesisAnalyticsProps;
        }

        @Override
        public Object getKinesisFirehoseProps() {
            return this.kinesisFirehoseProps;
        }

        @Override
        @SuppressWarnings("unchecked")
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;

            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // A null value is left out rather than written as JSON null, so an unset field is
            // absent from data. For example, with only deployBucket set to true, data becomes
            // {"deployBucket": true}, and an empty struct gives {}.
            if (this.getBucketProps() != null) {
                data.set("bucketProps", om.valueToTree(this.getBucketProps()));
            }
            if (this.getDeployBucket() != null) {
                data.set("deployBucket", om.valueToTree(this.getDeployBucket()));
            }
            if (this.getExistingBucketObj() != null) {
                data.set("existingBucketObj", om.valueToTree(this.getExistingBucketObj()));
            }
            if (this.getKinesisAnalyticsProps() != null) {
                data.set("kinesisAnalyticsProps", om.valueToTree(this.getKinesisAnalyticsProps()));
            }
            if (this.getKinesisFirehoseProps() != null) {
                data.set("kinesisFirehoseProps", om.valueToTree(this.getKinesisFirehoseProps()));
            }

            // The envelope tags data with the struct's full jsii name so the receiving side knows
            // which type to build. The result has the form {"$jsii.struct": {"fqn": name, "data":
            // {...}}}.
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-kinesisfirehose-s3-and-kinesisanalytics.KinesisFirehoseToAnalyticsAndS3Props"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // This compares getClass instead of using instanceof, so another implementation of the
            // interface holding the same values is never equal to a proxy.
            if (o == null || getClass() != o.getClass()) return false;

            final KinesisFirehoseToAnalyticsAndS3Props.Jsii$Proxy that = (KinesisFirehoseToAnalyticsAndS3Props.Jsii$Proxy) o;

            // Each field is compared with a null-safe equals: two nulls count as equal, while one
            // null and one value count as different.
            if (this.bucketProps != null ? !this.bucketProps.equals(that.bucketProps) : that.bucketProps != null) return false;
            if (this.deployBucket != null ? !this.deployBucket.equals(that.deployBucket) : that.deployBucket != null) return false;
            if (this.existingBucketObj != null ? !this.existingBucketObj.equals(that.existingBucketObj) : that.existingBucketObj != null) return false;
            if (this.kinesisAnalyticsProps != null ? !this.kinesisAnalyticsProps.equals(that.kinesisAnalyticsProps) : that.kinesisAnalyticsProps != null) return false;
            return this.kinesisFirehoseProps != null ? this.kinesisFirehoseProps.equals(that.kinesisFirehoseProps) : that.kinesisFirehoseProps == null;
        }

        @Override
        public int hashCode() {
            // Combines the same five fields that equals compares, using the multiplier 31 and
            // counting null as 0. With every field null the hash is 0. With only deployBucket
            // true, whose Boolean hash is 1231, the running result goes 0, 1231, 38161, 1182991,
            // 36672721.
            int result = this.bucketProps != null ? this.bucketProps.hashCode() : 0;
            result = 31 * result + (this.deployBucket != null ? this.deployBucket.hashCode() : 0);
            result = 31 * result + (this.existingBucketObj != null ? this.existingBucketObj.hashCode() : 0);
            result = 31 * result + (this.kinesisAnalyticsProps != null ? this.kinesisAnalyticsProps.hashCode() : 0);
            result = 31 * result + (this.kinesisFirehoseProps != null ? this.kinesisFirehoseProps.hashCode() : 0);
            return result;
        }
    }
}
