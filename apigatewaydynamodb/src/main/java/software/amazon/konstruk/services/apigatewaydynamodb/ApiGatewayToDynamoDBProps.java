/*
 * Holds the construct's options as an immutable value that can cross into JSII. Callers fill an
 * ApiGatewayToDynamoDBProps.Builder and call build, which copies all eight fields into a
 * Jsii$Proxy. Values coming from the JSII side instead reach a Jsii$Proxy through its
 * object-reference constructor, which fetches each property once. Every getter declared on the
 * interface returns null, so an implementation that overrides none reports all options as unset.
 * $jsii$toJson turns a proxy into the struct form sent to JSII, and equals and hashCode compare
 * the eight fields by value.
 */
package software.amazon.konstruk.services.apigatewaydynamodb;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.dynamodb.TableProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;

/**
 * Configuration properties for the ApiGatewayToDynamoDB construct.
 */
@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-apigateway-dynamodb.ApiGatewayToDynamoDBProps")
@Jsii.Proxy(ApiGatewayToDynamoDBProps.Jsii$Proxy.class)
public interface ApiGatewayToDynamoDBProps extends JsiiSerializable {

    @Nullable
    default Boolean getAllowCreateOperation() {
        return null;
    }

    @Nullable
    default Boolean getAllowDeleteOperation() {
        return null;
    }

    @Nullable
    default Boolean getAllowReadOperation() {
        return null;
    }

    @Nullable
    default Boolean getAllowUpdateOperation() {
        return null;
    }

    /**
     * Typed as Object, so any value is accepted here and by the builder; $jsii$toJson serializes
     * it through Jackson, and equals compares it with its own equals.
     */
    @Nullable
    default Object getApiGatewayProps() {
        return null;
    }

    @Nullable
    default String getCreateRequestTemplate() {
        return null;
    }

    /**
     * Jsii$Proxy returns the stored reference as given, so a caller sees the same TableProps
     * instance that was passed to the builder.
     */
    @Nullable
    default TableProps getDynamoTableProps() {
        return null;
    }

    @Nullable
    default String getUpdateRequestTemplate() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link ApiGatewayToDynamoDBProps}
     */
    static Builder builder() {
        // Each call returns a new builder with every field starting as null.
        return new Builder();
    }

    /**
     * A builder for {@link ApiGatewayToDynamoDBProps}
     */
    public static final class Builder {
        /**
         * All fields are nullable wrappers; a field left unset is passed to the proxy as null and
         * later omitted from the JSON form.
         */
        private Boolean allowCreateOperation;
        private Boolean allowDeleteOperation;
        private Boolean allowReadOperation;
        private Boolean allowUpdateOperation;
        private Object apiGatewayProps;
        private String createRequestTemplate;
        private TableProps dynamoTableProps;
        private String updateRequestTemplate;

        /**
         * Sets the value of {@link ApiGatewayToDynamoDBProps#getAllowCreateOperation}
         * @return {@code this}
         */
        public Builder allowCreateOperation(Boolean allowCreateOperation) {
            // The last call wins, and passing null clears an earlier value.
            this.allowCreateOperation = allowCreateOperation;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToDynamoDBProps#getAllowDeleteOperation}
         * @return {@code this}
         */
        public Builder allowDeleteOperation(Boolean allowDeleteOperation) {
            this.allowDeleteOperation = allowDeleteOperation;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToDynamoDBProps#getAllowReadOperation}
         * @return {@code this}
         */
        public Builder allowReadOperation(Boolean allowReadOperation) {
            this.allowReadOperation = allowReadOperation;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToDynamoDBProps#getAllowUpdateOperation}
         * @return {@code this}
         */
        public Builder allowUpdateOperation(Boolean allowUpdateOperation) {
            this.allowUpdateOperation = allowUpdateOperation;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToDynamoDBProps#getApiGatewayProps}
         * @return {@code this}
         */
        public Builder apiGatewayProps(Object apiGatewayProps) {
            this.apiGatewayProps = apiGatewayProps;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToDynamoDBProps#getCreateRequestTemplate}
         * @return {@code this}
         */
        public Builder createRequestTemplate(String createRequestTemplate) {
            this.createRequestTemplate = createRequestTemplate;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToDynamoDBProps#getDynamoTableProps}
         * @return {@code this}
         */
        public Builder dynamoTableProps(TableProps dynamoTableProps) {
            this.dynamoTableProps = dynamoTableProps;
            return this;
        }

        /**
         * Sets the value of {@link ApiGatewayToDynamoDBProps#getUpdateRequestTemplate}
         * @return {@code this}
         */
        public Builder updateRequestTemplate(String updateRequestTemplate) {
            this.updateRequestTemplate = updateRequestTemplate;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link ApiGatewayToDynamoDBProps}
         */
        public ApiGatewayToDynamoDBProps build() {
            // The builder keeps its fields, so building again gives an equal but separate proxy,
            // and later setter calls leave proxies already built unchanged.
            return new Jsii$Proxy(allowCreateOperation, allowDeleteOperation, allowReadOperation, allowUpdateOperation, apiGatewayProps, createRequestTemplate, dynamoTableProps, updateRequestTemplate);
        }
    }

    /**
     * An implementation for {@link ApiGatewayToDynamoDBProps}
     */
    public static final class Jsii$Proxy extends JsiiObject implements ApiGatewayToDynamoDBProps {
        /**
         * The final fields make a proxy immutable once constructed, and the getters below only
         * return them.
         */
        private final Boolean allowCreateOperation;
        private final Boolean allowDeleteOperation;
        private final Boolean allowReadOperation;
        private final Boolean allowUpdateOperation;
        private final Object apiGatewayProps;
        private final String createRequestTemplate;
        private final TableProps dynamoTableProps;
        private final String updateRequestTemplate;

        /**
         * Constructor that initializes the object from a JSII object reference.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // The base constructor binds the reference first because every jsiiGet below reads
            // from that bound object.
            super(objRef);
            // Each property is fetched once here and kept in a final field, so later getter calls
            // do not go back to the JSII side.
            this.allowCreateOperation = this.jsiiGet("allowCreateOperation", Boolean.class);
            this.allowDeleteOperation = this.jsiiGet("allowDeleteOperation", Boolean.class);
            this.allowReadOperation = this.jsiiGet("allowReadOperation", Boolean.class);
            this.allowUpdateOperation = this.jsiiGet("allowUpdateOperation", Boolean.class);
            this.apiGatewayProps = this.jsiiGet("apiGatewayProps", Object.class);
            this.createRequestTemplate = this.jsiiGet("createRequestTemplate", String.class);
            this.dynamoTableProps = this.jsiiGet("dynamoTableProps", TableProps.class);
            this.updateRequestTemplate = this.jsiiGet("updateRequestTemplate", String.class);
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        private Jsii$Proxy(final Boolean allowCreateOperation, final Boolean allowDeleteOperation, final Boolean allowReadOperation, final Boolean allowUpdateOperation, final Object apiGatewayProps, final String createRequestTemplate, final TableProps dynamoTableProps, final String updateRequestTemplate) {
            // Values come straight from the builder without null checks, so any of the eight
            // fields may be null.
            super(JsiiObject.InitializationMode.JSII);
            this.allowCreateOperation = allowCreateOperation;
            this.allowDeleteOperation = allowDeleteOperation;
            this.allowReadOperation = allowReadOperation;
            this.allowUpdateOperation = allowUpdateOperation;
            this.apiGatewayProps = apiGatewayProps;
            this.createRequestTemplate = createRequestTemplate;
            this.dynamoTableProps = dynamoTableProps;
            this.updateRequestTemplate = updateRequestTemplate;
        }

        /**
         * The getters are final, so they cannot drift from the fields that equals and hashCode
         * read directly.
         */
        @Override
        public final Boolean getAllowCreateOperation() {
            return this.allowCreateOperation;
        }

        @Override
        public final Boolean getAllowDeleteOperation() {
            return this.allowDeleteOperation;
        }

        @Override
        public final Boolean getAllowReadOperation() {
            return this.allowReadOperation;
        }

        @Override
        public final Boolean getAllowUpdateOperation() {
            return this.allowUpdateOperation;
        }

        @Override
        public final Object getApiGatewayProps() {
            return this.apiGatewayProps;
        }

        @Override
        public final String getCreateRequestTemplate() {
            return this.createRequestTemplate;
        }

        @Override
        public final TableProps getDynamoTableProps() {
            return this.dynamoTableProps;
        }

        @Override
        public final String getUpdateRequestTemplate() {
            return this.updateRequestTemplate;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // Null fields are left out of data rather than written as JSON null, so a proxy with
            // no options set yields an empty data object.
            if (this.getAllowCreateOperation() != null) {
                data.set("allowCreateOperation", om.valueToTree(this.getAllowCreateOperation()));
            }
            if (this.getAllowDeleteOperation() != null) {
                data.set("allowDeleteOperation", om.valueToTree(this.getAllowDeleteOperation()));
            }
            if (this.getAllowReadOperation() != null) {
                data.set("allowReadOperation", om.valueToTree(this.getAllowReadOperation()));
            }
            if (this.getAllowUpdateOperation() != null) {
                data.set("allowUpdateOperation", om.valueToTree(this.getAllowUpdateOperation()));
            }
            if (this.getApiGatewayProps() != null) {
                // valueToTree converts the Object value with the shared JsiiObjectMapper, so its
                // JSON shape depends on how that mapper handles the runtime type.
                data.set("apiGatewayProps", om.valueToTree(this.getApiGatewayProps()));
            }
            if (this.getCreateRequestTemplate() != null) {
                data.set("createRequestTemplate", om.valueToTree(this.getCreateRequestTemplate()));
            }
            if (this.getDynamoTableProps() != null) {
                data.set("dynamoTableProps", om.valueToTree(this.getDynamoTableProps()));
            }
            if (this.getUpdateRequestTemplate() != null) {
                data.set("updateRequestTemplate", om.valueToTree(this.getUpdateRequestTemplate()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // The fqn is the same name given in the interface's @Jsii annotation and tells the
            // receiver which struct type data belongs to.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-apigateway-dynamodb.ApiGatewayToDynamoDBProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            // After the identity shortcut, the getClass check restricts equality to other
            // Jsii$Proxy instances, so another implementation of the interface holding the same
            // values is never equal to a proxy.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ApiGatewayToDynamoDBProps.Jsii$Proxy that = (ApiGatewayToDynamoDBProps.Jsii$Proxy) o;

            // Each field is compared null-safely: two nulls match, null against a value does not,
            // and otherwise the field's own equals decides.
            if (this.allowCreateOperation != null ? !this.allowCreateOperation.equals(that.allowCreateOperation) : that.allowCreateOperation != null) return false;
            if (this.allowDeleteOperation != null ? !this.allowDeleteOperation.equals(that.allowDeleteOperation) : that.allowDeleteOperation != null) return false;
            if (this.allowReadOperation != null ? !this.allowReadOperation.equals(that.allowReadOperation) : that.allowReadOperation != null) return false;
            if (this.allowUpdateOperation != null ? !this.allowUpdateOperation.equals(that.allowUpdateOperation) : that.allowUpdateOperation != null) return false;
            // The two props objects are compared by their own equals, so whether nested values
            // count as equal depends on how those types define it.
            if (this.apiGatewayProps != null ? !this.apiGatewayProps.equals(that.apiGatewayProps) : that.apiGatewayProps != null) return false;
            if (this.createRequestTemplate != null ? !this.createRequestTemplate.equals(that.createRequestTemplate) : that.createRequestTemplate != null) return false;
            if (this.dynamoTableProps != null ? !this.dynamoTableProps.equals(that.dynamoTableProps) : that.dynamoTableProps != null) return false;
            return this.updateRequestTemplate != null ? this.updateRequestTemplate.equals(that.updateRequestTemplate) : that.updateRequestTemplate == null;
        }

        @Override
        public final int hashCode() {
            // Fields are folded in declaration order with multiplier 31 and null contributing 0;
            // these must be the same fields equals compares, so equal proxies hash alike.
            int result = this.allowCreateOperation != null ? this.allowCreateOperation.hashCode() : 0;
            result = 31 * result + (this.allowDeleteOperation != null ? this.allowDeleteOperation.hashCode() : 0);
            result = 31 * result + (this.allowReadOperation != null ? this.allowReadOperation.hashCode() : 0);
            result = 31 * result + (this.allowUpdateOperation != null ? this.allowUpdateOperation.hashCode() : 0);
            result = 31 * result + (this.apiGatewayProps != null ? this.apiGatewayProps.hashCode() : 0);
            result = 31 * result + (this.createRequestTemplate != null ? this.createRequestTemplate.hashCode() : 0);
            result = 31 * result + (this.dynamoTableProps != null ? this.dynamoTableProps.hashCode() : 0);
            // Example: with only allowUpdateOperation set to true (hash 1231), the result is 1231
            // after that field, then four more multiplications by 31 give 1231 × 923521 =
            // 1,136,854,351; larger values wrap in int arithmetic.
            result = 31 * result + (this.updateRequestTemplate != null ? this.updateRequestTemplate.hashCode() : 0);
            return result;
        }
    }
}
