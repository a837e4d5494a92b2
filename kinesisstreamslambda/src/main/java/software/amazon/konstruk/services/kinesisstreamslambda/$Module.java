/*
 * Registers this package with the JSII runtime and turns JSII type names into Java classes. When
 * the class initializes, a bundled text resource of fqn=className lines is read into a static map.
 * resolveClass checks a requested name against that map and loads the class once per instance
 * through a cache. getDependencies names the other modules this one relies on.
 */
package software.amazon.konstruk.services.kinesisstreamslambda;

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
 * This class loads the required JSII modules into the active JSII kernel.
 */
public final class $Module extends JsiiModule {
    /**
     * Filled once during class initialization; an I/O failure while reading is rethrown as
     * UncheckedIOException and so fails class initialization.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();
        try (
            final InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/kinesisstreamslambda/$Module.txt");
            final Reader rd = new InputStreamReader(is, StandardCharsets.UTF_8);
            final BufferedReader br = new BufferedReader(rd);
        ) {
            // Blank and whitespace-only lines are skipped, so the resource may contain empty
            // separator lines.
            br.lines().filter((line) -> !line.trim().isEmpty())
                      .forEach((line) -> {
                          // Format is one entry per line: <fqn>=<className>
                          final String[] parts = line.split("=", 2);
                          // The split limit of 2 means only the first '=' separates the parts, so
                          // "a.B=x.Y=z" gives fqn "a.B" and className "x.Y=z"; a line with no '='
                          // leaves no second part and reading it fails.
                          final String fqn = parts[0];
                          final String className = parts[1];
                          // If the same fqn appears twice, the later line replaces the earlier
                          // one.
                          result.put(fqn, className);
                      });
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        return result;
    }

    /**
     * Keyed by the Java binary class name, not the JSII name, and holds one entry per class
     * already loaded.
     */
    private final Map<String, Class<?>> cache = new HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-kinesisstreams-lambda", "0.8.1", $Module.class, "aws-kinesisstreams-lambda@0.8.1.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.iam.$Module.class,
            software.amazon.awscdk.services.kinesis.$Module.class,
            software.amazon.awscdk.services.kms.$Module.class,
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Names absent from the resource are rejected here, before any class loading is tried.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // computeIfAbsent calls findClass only on the first request for a class; if loading fails,
        // the RuntimeException propagates and nothing is cached.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
