/*
 * Resolves jsii type names to Java classes for this module. A static initializer reads a bundled
 * UTF-8 resource of "fqn=className" lines into a shared map, once per class load. Each instance
 * answers resolveClass by looking up the class name, loading it with Class.forName and caching the
 * result. The constructor hands the module name, version and bundled archive to the JsiiModule
 * base.
 */
package software.amazon.konstruk.services.apigatewaylambda;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import software.amazon.jsii.JsiiModule;

/**
 * This {@link JsiiModule} describes the
 * <strong>@aws-solutions-konstruk/aws-apigateway-lambda@0.8.1</strong> NPM module. It maps jsii type names to
 * Java class names, read from the <code>$Module.txt</code> resource, and loads those classes on demand.
 */
public final class $Module extends JsiiModule {
    /**
     * Filled once in the static initializer and only read afterwards; shared by all instances.
     */
    private static final Map<String, String> MODULE_TYPES;

    /**
     * Keyed by Java class name rather than jsii fqn, so two fqns naming the same class share one
     * entry.
     */
    private final Map<String, Class<?>> cache;

    static {
        MODULE_TYPES = load();
    }

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader classLoader = $Module.class.getClassLoader();
        try (
            final InputStream stream = classLoader
                .getResourceAsStream("software/amazon/konstruk/services/apigatewaylambda/$Module.txt");
            final Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            final BufferedReader buffered = new BufferedReader(reader)
        ) {
            // each non-blank line has the form "<jsii fqn>=<java class name>"
            buffered.lines()
                    .filter(line -> !line.trim().isEmpty())
                    .forEach(line -> {
                        // The limit of 2 splits only at the first '=', so "a=b=c" gives fqn "a"
                        // and class name "b=c".
                        final String[] parts = line.split("=", 2);
                        final String fqn = parts[0];
                        final String className = parts[1];
                        result.put(fqn, className);
                    });
        } catch (final IOException exception) {
            // Wrapped as unchecked because a static initializer cannot throw checked exceptions;
            // it surfaces as ExceptionInInitializerError.
            throw new UncheckedIOException(exception);
        }
        return result;
    }

    /**
     * Creates a new instance of the loader.
     */
    public $Module() {
        super("@aws-solutions-konstruk/aws-apigateway-lambda", "0.8.1", $Module.class, "aws-apigateway-lambda@0.8.1.jsii.tgz");
        this.cache = new HashMap<>();
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Unknown fqns fail here with a checked exception before any class loading is tried.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // computeIfAbsent loads each class at most once per instance; a failed load throws from
        // findClass and stores no entry.
        cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
        return cache.get(MODULE_TYPES.get(fqn));
    }

    @Override
    public java.util.List<java.lang.Class<? extends software.amazon.jsii.JsiiModule>> getDependencies() {
        return java.util.Arrays.asList(
            software.amazon.awscdk.services.apigateway.$Module.class,
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.services.logs.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            // Unchecked because findClass serves as the mapping function for computeIfAbsent,
            // which cannot throw checked exceptions.
            throw new RuntimeException(exception);
        }
    }
}
