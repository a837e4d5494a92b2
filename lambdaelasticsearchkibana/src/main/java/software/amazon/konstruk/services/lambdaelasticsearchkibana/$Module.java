/*
 * Registers the jsii module for this package, with its name, version and bundled tarball, lists
 * the jsii modules it depends on, and maps jsii fully qualified type names to Java classes. When
 * the class is first loaded, a static table is read from a UTF-8 classpath resource of
 * "fqn=className" lines. resolveClass looks up a name in that table and then loads the Java class
 * lazily, caching it per module instance by binary class name.
 */
package software.amazon.konstruk.services.lambdaelasticsearchkibana;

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
     * Built once during class initialization; if reading the resource fails, the
     * UncheckedIOException makes class initialization itself fail.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader classLoader = $Module.class.getClassLoader();

        try (final InputStream is = classLoader.getResourceAsStream("software/amazon/konstruk/services/lambdaelasticsearchkibana/$Module.txt")) {
            try (final Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
                try (final BufferedReader br = new BufferedReader(reader)) {
                    // Blank or whitespace-only lines are skipped. split with limit 2 splits only
                    // at the first '=', so "a.B=x.y.B" gives key "a.B" and value "x.y.B". Every
                    // other line must contain '=', or parts[1] throws
                    // ArrayIndexOutOfBoundsException.
                    br.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                        final String[] parts = line.split("=", 2);
                        final String fqn = parts[0];
                        final String className = parts[1];
                        // If an fqn appears twice, the later line overwrites the earlier one.
                        result.put(fqn, className);
                    });
                }
            }
        } catch (final IOException exception) {
            throw new UncheckedIOException(exception);
        }

        return result;
    }

    /**
     * Keyed by Java binary class name, not by jsii fqn, so two fqns that map to the same class
     * share one entry.
     */
    private final Map<String, Class<?>> cache = new HashMap<>();

    public $Module() {
        super(
            "@aws-solutions-konstruk/aws-lambda-elasticsearch-kibana",
            "0.8.1",
            $Module.class,
            "aws-lambda-elasticsearch-kibana@0.8.1.jsii.tgz"
        );
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.cloudwatch.$Module.class,
            software.amazon.awscdk.services.cognito.$Module.class,
            software.amazon.awscdk.services.elasticsearch.$Module.class,
            software.amazon.awscdk.services.iam.$Module.class,
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Rejects names missing from the table with a checked ClassNotFoundException before any
        // class loading is attempted.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // Each class is loaded at most once per instance. If findClass throws, computeIfAbsent
        // records nothing, so a later call tries again.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            // Class.forName uses the class loader of $Module, so the mapped classes must be
            // visible to it. A miss comes back as an unchecked RuntimeException because
            // computeIfAbsent cannot pass on checked exceptions.
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }
}
