/*
 * Maps jsii type names to Java classes for this package, so the jsii runtime can turn a type name
 * into a Java type. When the class is initialized, the static block calls load, which reads a
 * UTF-8 class-path resource of name=class lines into MODULE_TYPES. resolveClass checks a name
 * against that map, loads the class by reflection and keeps it in a per-instance cache. The
 * constructor gives the runtime the package name and the bundled archive, and getDependencies
 * names the modules whose types this one builds on.
 */
package software.amazon.konstruk.services.kinesisfirehoses3kinesisanalytics;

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
 * A Java bundle of 'aws-kinesisfirehose-s3-and-kinesisanalytics@0.8.1'.
 */
public final class $Module extends JsiiModule {
    /**
     * The static block fills this once, before any instance exists; keys are jsii type names and
     * values are Java binary class names.
     */
    private static final Map<String, String> MODULE_TYPES;

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();

        final ClassLoader classLoader = $Module.class.getClassLoader();
        // The resource must be on the class path of this class's loader, since the reader is built
        // directly on the returned stream.
        try (
                final InputStream inputStream = classLoader.getResourceAsStream("software/amazon/konstruk/services/kinesisfirehoses3kinesisanalytics/$Module.txt")
        ) {
            try (
                final Reader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)
            ) {
                try (
                        final BufferedReader reader = new BufferedReader(inputStreamReader)
                ) {
                    // Blank or whitespace-only lines are skipped, and every other line must
                    // contain "=" or parts[1] throws. Because of limit 2, only the first "="
                    // splits, so "a.B=x.y.B" maps "a.B" to "x.y.B". A repeated key keeps the class
                    // from its last line.
                    reader.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                        final String[] parts = line.split("=", 2);
                        final String fqn = parts[0];
                        final String className = parts[1];
                        result.put(fqn, className);
                    });
                }
            }
        } catch (final IOException exception) {
            // A read failure is rethrown unchecked so it can leave the static initializer.
            throw new UncheckedIOException(exception);
        }

        return result;
    }

    private final Map<String, Class<?>> cache;

    public $Module() {
        super("@aws-solutions-konstruk/aws-kinesisfirehose-s3-and-kinesisanalytics", "0.8.1", $Module.class, "aws-kinesisfirehose-s3-and-kinesisanalytics@0.8.1.jsii.tgz");
        this.cache = new HashMap<>();
    }

    @Override
    @SuppressWarnings("serial")
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(software.amazon.awscdk.services.iam.$Module.class, software.amazon.awscdk.services.kinesis.$Module.class, software.amazon.awscdk.services.kinesisanalytics.$Module.class, software.amazon.awscdk.services.kinesisfirehose.$Module.class, software.amazon.awscdk.services.s3.$Module.class, software.amazon.awscdk.core.$Module.class, software.amazon.konstruk.services.kinesisfirehoses3.$Module.class, software.amazon.konstruk.services.core.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // A name missing from the resource fails here, before any class loading is tried.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // The cache is keyed by class name, not by jsii name. If findClass throws, computeIfAbsent
        // stores nothing, so a later call tries again.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }

    static {
        MODULE_TYPES = load();
    }
}
