/*
 * Maps JSII fully qualified type names to Java classes for one JSII module. At class
 * initialization, the static map is filled from a bundled text resource of "fqn=className" lines.
 * At run time, resolveClass looks each requested fqn up in that map and loads the class by its
 * binary name, caching it per instance. The constructor passes the module name, version and bundle
 * file name to the base class, and getDependencies names the other modules this one needs.
 */
package software.amazon.konstruk.services.iotlambda;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.amazon.jsii.JsiiModule;

/**
 * This module contains the JSII type declarations and JVM runtime bindings for
 * the JSII module {@code @aws-solutions-konstruk/aws-iot-lambda@0.8.1}.
 *
 * @see software.amazon.jsii.JsiiModule
 */
@SuppressWarnings("unchecked")
public final class $Module extends JsiiModule {
    /**
     * Filled once when the class initializes, so a missing or unreadable resource fails class
     * initialization itself.
     */
    private static final Map<String, String> MODULE_TYPES = load();
    /**
     * Load the type metadata into a Map.
     */
    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();
        try (
            final InputStream stream = cl.getResourceAsStream("software/amazon/konstruk/services/iotlambda/$Module.txt");
            final Reader reader = new InputStreamReader(stream, java.nio.charset.StandardCharsets.UTF_8);
            final BufferedReader bufferedReader = new BufferedReader(reader)) {
            // Blank lines are skipped, and the split limit of 2 cuts only at the first '=', so
            // "a.B=x.y.B" maps "a.B" to "x.y.B".
            bufferedReader.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                final String[] parts = line.split("=", 2);
                final String fqn = parts[0];
                final String className = parts[1];
                result.put(fqn, className);
            });
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return result;
    }

    /**
     * A cache for resolved classes, keyed by binary class name.
     */
    private final Map<String, Class<?>> cache;

    public $Module() {
        super("@aws-solutions-konstruk/aws-iot-lambda", "0.8.1", $Module.class, "aws-iot-lambda@0.8.1.jsii.tgz");
        cache = new HashMap<>();
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(software.amazon.awscdk.services.iam.$Module.class, software.amazon.awscdk.services.iot.$Module.class, software.amazon.awscdk.services.lambda.$Module.class, software.amazon.awscdk.core.$Module.class, software.amazon.konstruk.services.core.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Names absent from the resource are rejected before the cache is touched, so the cache
        // only ever holds listed classes.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // The cache is keyed by class name, not by fqn, and computeIfAbsent loads each class at
        // most once per instance.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (ClassNotFoundException exception) {
            // The mapping function passed to computeIfAbsent cannot throw a checked exception, so
            // the ClassNotFoundException is wrapped.
            throw new RuntimeException(exception);
        }
    }
}
