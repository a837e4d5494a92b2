/*
 * Defines the options passed to CloudFrontToS3 as an interface whose getters all default to null,
 * so every option may be left unset. Builder holds the values a caller sets, and build() copies
 * them into an immutable Jsii$Proxy. The runtime can also create a proxy from an object reference,
 * reading each field by name. $jsii$toJson serializes only the fields that are set, wrapped with
 * the struct's type name. equals and hashCode compare the five fields by value.
 */
package software.amazon.konstruk.services.cloudfronts3;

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

@Jsii(
        module = $Module.class,
        fqn = "@aws-solutions-konstruk/aws-cloudfront-s3.CloudFrontToS3Props"
)
@Jsii.Proxy(
        CloudFrontToS3Props.Jsii$Proxy.class
)
public interface CloudFrontToS3Props extends JsiiSerializable {
    /**
     * Null means the option was not given, and $jsii$toJson then leaves it out.
     */
    @Nullable
    default BucketProps getBucketProps() {
        return null;
    }

    @Nullable
    default Object getCloudFrontDistributionProps() {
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

    @Nullable
    default Boolean getInsertHttpSecurityHeaders() {
        return null;
    }

    static CloudFrontToS3Props.Builder builder() {
        return new CloudFrontToS3Props.Builder();
    }

    /**
     * Each setter overwrites the previous value, so the last call wins. Passing null is the same
     * as never calling the setter. build() can be called more than once, and each call returns a
     * new proxy holding the values at that moment.
     */
    public static final class Builder {
        private BucketProps bucketProps;
        /**
         * Typed Object, so any value is accepted; it is serialized as given by valueToTree.
         */
        private Object cloudFrontDistributionProps;
        private Boolean deployBucket;
        private Bucket existingBucketObj;
        private Boolean insertHttpSecurityHeaders;

        public CloudFrontToS3Props.Builder bucketProps(BucketProps bucketProps) {
            this.bucketProps = bucketProps;
            return this;
        }

        public CloudFrontToS3Props.Builder cloudFrontDistributionProps(Object cloudFrontDistributionProps) {
            this.cloudFrontDistributionProps = cloudFrontDistributionProps;
            return this;
        }

        public CloudFrontToS3Props.Builder deployBucket(Boolean deployBucket) {
            this.deployBucket = deployBucket;
            return this;
        }

        public CloudFrontToS3Props.Builder existingBucketObj(Bucket existingBucketObj) {
            this.existingBucketObj = existingBucketObj;
            return this;
        }

        public CloudFrontToS3Props.Builder insertHttpSecurityHeaders(Boolean insertHttpSecurityHeaders) {
            this.insertHttpSecurityHeaders = insertHttpSecurityHeaders;
            return this;
        }

        public CloudFrontToS3Props build() {
            return new Jsii$Proxy(this.bucketProps, this.cloudFrontDistributionProps, this.deployBucket, this.existingBucketObj, this.insertHttpSecurityHeaders);
        }
    }

    /**
     * Immutable, since every field is final and set only in a constructor.
     */
    final class Jsii$Proxy extends JsiiObject implements CloudFrontToS3Props {
        private final BucketProps bucketProps;
        private final Object cloudFrontDistributionProps;
        private final Boolean deployBucket;
        private final Bucket existingBucketObj;
        private final Boolean insertHttpSecurityHeaders;

        /**
         * Used when the values live on the runtime side. Each field is read once here, so later
         * changes on that side are not seen through this proxy.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.bucketProps = this.jsiiGet("bucketProps", BucketProps.class);
            this.cloudFrontDistributionProps = this.jsiiGet("cloudFrontDistributionProps", Object.class);
            this.deployBucket = this.jsiiGet("deployBucket", Boolean.class);
            this.existingBucketObj = this.jsiiGet("existingBucketObj", Bucket.class);
            this.insertHttpSecurityHeaders = this.jsiiGet("insertHttpSecurityHeaders", Boolean.class);
        }

        /**
         * Path used by Builder.build(): values are stored directly and no jsiiGet call is made.
         */
        private Jsii$Proxy(BucketProps bucketProps, Object cloudFrontDistributionProps, Boolean deployBucket, Bucket existingBucketObj, Boolean insertHttpSecurityHeaders) {
            super(JsiiObject.InitializationMode.JSII);
            this.bucketProps = bucketProps;
            this.cloudFrontDistributionProps = cloudFrontDistributionProps;
            this.deployBucket = deployBucket;
            this.existingBucketObj = existingBucketObj;
            this.insertHttpSecurityHeaders = insertHttpSecurityHeaders;
        }

        public BucketProps getBucketProps() {
            return this.bucketProps;
        }

        public Object getCloudFrontDistributionProps() {
            return this.cloudFrontDistributionProps;
        }

        public Boolean getDeployBucket() {
            return this.deployBucket;
        }

        public Bucket getExistingBucketObj() {
            return this.existingBucketObj;
        }

        public Boolean getInsertHttpSecurityHeaders() {
            return this.insertHttpSecurityHeaders;
        }

        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;
            ObjectNode data = JsonNodeFactory.instance.objectNode();
            if (this.getBucketProps() != null) {
                data.set("bucketProps", om.valueToTree(this.getBucketProps()));
            }

            if (this.getCloudFrontDistributionProps() != null) {
                data.set("cloudFrontDistributionProps", om.valueToTree(this.getCloudFrontDistributionProps()));
            }

            if (this.getDeployBucket() != null) {
                data.set("deployBucket", om.valueToTree(this.getDeployBucket()));
            }

            if (this.getExistingBucketObj() != null) {
                data.set("existingBucketObj", om.valueToTree(this.getExistingBucketObj()));
            }

            if (this.getInsertHttpSecurityHeaders() != null) {
                data.set("insertHttpSecurityHeaders", om.valueToTree(this.getInsertHttpSecurityHeaders()));
            }

            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // Must match the fqn in the @Jsii annotation above so the runtime can identify the
            // struct.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-cloudfront-s3.CloudFrontToS3Props"));
            struct.set("data", data);
            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);
            return obj;
        }

        /**
         * Uses a getClass comparison rather than instanceof, so another implementation of
         * CloudFrontToS3Props never equals a proxy, even with the same values.
         */
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                CloudFrontToS3Props.Jsii$Proxy that = (CloudFrontToS3Props.Jsii$Proxy)o;
                // For each field in turn, two nulls count as equal, null against non-null is
                // unequal, and otherwise the field's own equals decides.
                if (this.bucketProps != null) {
                    if (!this.bucketProps.equals(that.bucketProps)) {
                        return false;
                    }
                } else if (that.bucketProps != null) {
                    return false;
                }

                if (this.cloudFrontDistributionProps != null) {
                    if (!this.cloudFrontDistributionProps.equals(that.cloudFrontDistributionProps)) {
                        return false;
                    }
                } else if (that.cloudFrontDistributionProps != null) {
                    return false;
                }

                if (this.deployBucket != null) {
                    if (!this.deployBucket.equals(that.deployBucket)) {
                        return false;
                    }
                } else if (that.deployBucket != null) {
                    return false;
                }

                if (this.existingBucketObj != null) {
                    if (!this.existingBucketObj.equals(that.existingBucketObj)) {
                        return false;
                    }
                } else if (that.existingBucketObj != null) {
                    return false;
                }

                if (this.insertHttpSecurityHeaders != null) {
                    if (!this.insertHttpSecurityHeaders.equals(that.insertHttpSecurityHeaders)) {
                        return false;
                    }
                } else if (that.insertHttpSecurityHeaders != null) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31 and 0 for null, so equal
            // proxies hash alike. With all fields null the result is 0. With only
            // insertHttpSecurityHeaders set to TRUE the result is Boolean.TRUE.hashCode(), which
            // is 1231. With only deployBucket set to TRUE, 1231 is multiplied by 31 twice, giving
            // 1182991.
            int result = this.bucketProps != null ? this.bucketProps.hashCode() : 0;
            result = 31 * result + (this.cloudFrontDistributionProps != null ? this.cloudFrontDistributionProps.hashCode() : 0);
            result = 31 * result + (this.deployBucket != null ? this.deployBucket.hashCode() : 0);
            result = 31 * result + (this.existingBucketObj != null ? this.existingBucketObj.hashCode() : 0);
            result = 31 * result + (this.insertHttpSecurityHeaders != null ? this.insertHttpSecurityHeaders.hashCode() : 0);
            return result;
        }
    }
}
