package software.amazon.konstruk.tests;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import software.amazon.awscdk.core.App;
import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.lambda.Code;
import software.amazon.awscdk.services.lambda.FunctionProps;
import software.amazon.awscdk.services.lambda.Runtime;

/**
 * Builds stacks for the tests and reads their synthesized templates.
 */
public final class Templates {
    private Templates() {
    }

    /** A stack named "Test" in a new app. */
    public static Stack stack() {
        return new Stack(new App(), "Test");
    }

    /** Props of a small inline Node.js function. */
    public static FunctionProps functionProps() {
        return FunctionProps.builder()
                .runtime(Runtime.NODEJS_12_X)
                .handler("index.handler")
                .code(Code.fromInline("exports.handler = async () => null;"))
                .build();
    }

    /** Synthesizes the stack's app and returns the stack's template. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> synth(final Stack stack) {
        final App app = (App) stack.getNode().getRoot();
        return (Map<String, Object>) app.synth().getStackByName(stack.getStackName()).getTemplate();
    }

    /** The properties of each resource of the type, by logical id. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> resources(final Map<String, Object> template, final String type) {
        final Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        ((Map<String, Map<String, Object>>) template.get("Resources")).forEach((id, resource) -> {
            if (type.equals(resource.get("Type"))) {
                found.put(id, (Map<String, Object>) resource.getOrDefault("Properties", Map.of()));
            }
        });
        return found;
    }

    /** The logical id of the one resource of the type; fails unless there is exactly one. */
    public static String onlyId(final Map<String, Object> template, final String type) {
        final Map<String, Map<String, Object>> found = resources(template, type);
        if (found.size() != 1) {
            throw new AssertionError("expected one " + type + ", found " + found.keySet());
        }
        return found.keySet().iterator().next();
    }

    /** The properties of the one resource of the type; fails unless there is exactly one. */
    public static Map<String, Object> only(final Map<String, Object> template, final String type) {
        return resources(template, type).get(onlyId(template, type));
    }

    /** The logical id of the one resource of the type whose properties contain the fragment. */
    public static String idOf(final Map<String, Object> template, final String type, final String fragment) {
        final List<String> ids = resources(template, type).entrySet().stream()
                .filter(entry -> json(entry.getValue()).contains(fragment)).map(Map.Entry::getKey).toList();
        if (ids.size() != 1) {
            throw new AssertionError("expected one " + type + " with " + fragment + ", found " + ids);
        }
        return ids.get(0);
    }

    /** The JSON of the resource's ARN, as a template refers to it. */
    public static String arn(final String id) {
        return "{\"Fn::GetAtt\":[\"" + id + "\",\"Arn\"]}";
    }

    /** A value as JSON, for checking that a fragment is in it. */
    public static String json(final Object value) {
        try {
            return new ObjectMapper().writeValueAsString(value);
        } catch (JsonProcessingException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
