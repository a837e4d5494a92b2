/*
 * Registers this package's types with the jsii runtime. When the class loads, it reads a resource
 * that pairs each type name with a Java binary class name, and resolveClass uses that table to
 * load the matching Class on demand. getDependencies lists the other modules whose types this
 * module's types refer to.
 */
package software.amazon.konstruk.services.dynamodbstreamlambdaelasticsearchkibana;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.amazon.jsii.JsiiModule;

public final class $Module extends JsiiModule {
    /**
     * Maps a binary class name to its loaded Class for this instance. resolveClass fills it
     * lazily. It is a plain HashMap, so concurrent resolution is not synchronized.
     */
    private final Map<String, Class<?>> cache = new HashMap<>();

    /**
     * This module's FQN to binary name table.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    /**
     * Each non-blank line is split at the first '=' only, so "a.B=x.y.C" gives key "a.B" and value
     * "x.y.C", and any later '=' stays in the value. A line with the same key as an earlier one
     * overwrites it, because put keeps the last value. A non-blank line with no '=' yields a
     * one-element array, and parts[1] then throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> load() {
        Map<String, String> result = new HashMap<>();
        ClassLoader loader = $Module.class.getClassLoader();

        try (
                InputStream inputStream = loader.getResourceAsStream("software/amazon/konstruk/services/dynamodbstreamlambdaelasticsearchkibana/$Module.txt");
                Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(reader)
        ) {
            bufferedReader.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                String[] parts = line.split("=", 2);
                String fqn = parts[0];
                String className = parts[1];
                result.put(fqn, className);
            });
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so read errors are wrapped.
            // They surface as ExceptionInInitializerError the first time the class is used.
            throw new UncheckedIOException(e);
        }

        return result;
    }

    public $Module() {
        super("@aws-solutions-konstruk/aws-dynamodb-stream-lambda-elasticsearch-kibana", "0.8.1", $Module.class, "aws-dynamodb-stream-lambda-elasticsearch-kibana@0.8.1.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
                software.amazon.awscdk.services.cloudwatch.$Module.class,
                software.amazon.awscdk.services.cognito.$Module.class,
                software.amazon.awscdk.services.dynamodb.$Module.class,
                software.amazon.awscdk.services.elasticsearch.$Module.class,
                software.amazon.awscdk.services.lambda.$Module.class,
                software.amazon.awscdk.services.lambda.eventsources.$Module.class,
                software.amazon.awscdk.core.$Module.class,
                software.amazon.konstruk.services.dynamodbstreamlambda.$Module.class,
                software.amazon.konstruk.services.lambdaelasticsearchkibana.$Module.class,
                software.amazon.konstruk.services.core.$Module.class,
                software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Unknown names are rejected before the cache is touched, so the cache only ever holds
        // classes named in the table.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }

        // The cache is keyed by binary name, not type name. If findClass throws, nothing is
        // stored, and the next call for that name tries again.
        return this.cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    /**
     * computeIfAbsent takes a function that cannot throw checked exceptions. A table entry naming
     * a missing class therefore reaches the caller as RuntimeException, not
     * ClassNotFoundException.
     */
    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
