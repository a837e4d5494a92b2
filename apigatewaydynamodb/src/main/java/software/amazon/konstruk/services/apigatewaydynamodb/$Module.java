/*
 * Maps JSII fully qualified type names to Java classes for this module. When the class
 * initializes, it reads a bundled text resource of name=class lines into MODULE_TYPES.
 * resolveClass then looks names up in that table, loading each Java class on first request and
 * caching it per instance. The constructor registers the module's JSII name and assembly resource
 * with the base class, and getDependencies lists the module classes it builds on.
 */
package software.amazon.konstruk.services.apigatewaydynamodb;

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

/**
 * This allows the Java language to interact natively with the JSII module.
 * If you are looking at this class to understand source code for the construct library, you can ignore this class.
 */
public final class $Module extends JsiiModule {
    /**
     * Filled once during class initialization, so an exception while reading the resource fails
     * class initialization itself and no instance can exist without the full table.
     */
    private static final Map<String, String> MODULE_TYPES = load();
    /**
     * Keyed by Java binary class name, not by JSII name, so two JSII names mapped to the same
     * class share one entry.
     */
    private final Map<String, Class<?>> cache = new HashMap<>();

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();
        try (final InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/apigatewaydynamodb/$Module.txt");
             final Reader rd = new InputStreamReader(is, StandardCharsets.UTF_8);
             final BufferedReader br = new BufferedReader(rd)) {
            // Blank or whitespace-only lines are skipped, but every other line must contain '=',
            // otherwise parts[1] below throws ArrayIndexOutOfBoundsException.
            br.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                // The limit of 2 splits only at the first '=', so a line k=v=w yields key k and
                // class name v=w; a repeated key keeps the value from the later line.
                final String[] parts = line.split("=", 2);
                final String fqn = parts[0];
                final String className = parts[1];
                result.put(fqn, className);
            });
        } catch (final IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return result;
    }

    public $Module() {
        super("@aws-solutions-konstruk/aws-apigateway-dynamodb", "0.8.1", $Module.class, "aws-apigateway-dynamodb@0.8.1.jsii.tgz");
    }

    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.apigateway.$Module.class,
            software.amazon.awscdk.services.dynamodb.$Module.class,
            software.amazon.awscdk.services.iam.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // findClass runs only when the class name is not yet cached, and if it throws,
        // computeIfAbsent stores nothing, so the next request for that name tries again.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            // computeIfAbsent's mapping function cannot throw checked exceptions, so a missing
            // class reaches the caller as a RuntimeException wrapping ClassNotFoundException.
            throw new RuntimeException(exception);
        }
    }
}
