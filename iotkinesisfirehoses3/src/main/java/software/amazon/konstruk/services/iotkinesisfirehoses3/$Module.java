/*
 * Maps jsii fully qualified type names to Java classes for this module. When the class loads, it
 * reads a UTF-8 resource of "fqn=className" lines into a static map. resolveClass looks a name up
 * in that map, rejects unknown names, and loads each class only once per instance through a cache.
 * The constructor registers the module name, version and bundled assembly archive. getDependencies
 * returns the other module classes.
 */
package software.amazon.konstruk.services.iotkinesisfirehoses3;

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
 * This class loads the required JSII type information.
 */
public final class $Module extends JsiiModule {
    /**
     * Filled during class initialization, so a failed read surfaces as an error when the class is
     * first used.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();
        try (final InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/iotkinesisfirehoses3/$Module.txt");
             final Reader rd = new InputStreamReader(is, StandardCharsets.UTF_8);
             final BufferedReader br = new BufferedReader(rd)) {
            br.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                // The limit of 2 splits only at the first '=', so a line like "a.B=x=y" maps "a.B"
                // to "x=y"; a repeated fqn keeps its last line.
                final String[] parts = line.split("=", 2);
                final String fqn = parts[0];
                final String className = parts[1];
                result.put(fqn, className);
            });
        } catch (final IOException exception) {
            // Rethrown unchecked because a static initializer cannot throw a checked exception.
            throw new UncheckedIOException(exception);
        }
        return result;
    }

    /**
     * Keyed by binary class name, not by fqn.
     */
    private final Map<String, java.lang.Class<?>> cache = new HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-iot-kinesisfirehose-s3", "0.8.1", $Module.class, "aws-iot-kinesisfirehose-s3@0.8.1.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.iam.$Module.class,
            software.amazon.awscdk.services.iot.$Module.class,
            software.amazon.awscdk.services.kinesisfirehose.$Module.class,
            software.amazon.awscdk.services.s3.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.kinesisfirehoses3.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Checked first so an unknown fqn raises the declared checked exception instead of passing
        // null to the cache.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            // Wrapped because the computeIfAbsent mapping function cannot throw a checked
            // exception.
            throw new RuntimeException(exception);
        }
    }
}
