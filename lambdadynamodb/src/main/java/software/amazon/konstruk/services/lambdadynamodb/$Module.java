/*
 * Registers this jsii module with the runtime and maps jsii type names to Java classes. When the
 * class initializes, load() reads a bundled resource of "fqn=className" lines into MODULE_TYPES.
 * resolveClass then looks up a name there and loads each class at most once per instance through a
 * cache. getDependencies names the modules the runtime needs alongside this one.
 */
package software.amazon.konstruk.services.lambdadynamodb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.amazon.jsii.JsiiModule;

public final class $Module extends JsiiModule {
    // Reads the "fqn=className" lines of the bundled type map.
    private static Map<String, String> load() {
    final Map<String, String> result = new HashMap<>();

    final ClassLoader cl = $Module.class.getClassLoader();
    try (
            final java.io.InputStream is = cl.getResourceAsStream(
            "software/amazon/konstruk/services/lambdadynamodb/$Module.txt");
            final java.io.Reader rd = new java.io.InputStreamReader(is, java.nio.charset.StandardCharsets.UTF_8);
            final java.io.BufferedReader br = new java.io.BufferedReader(rd)) {
            br.lines()
            .filter(line -> !line.trim().isEmpty())
            .forEach(line -> {
            // A limit of 2 splits only at the first '=', so "a.B=x.y.B" gives fqn "a.B" and class
            // "x.y.B". A non-blank line with no '=' leaves parts with one element and fails on the
            // next index.
            final String[] parts = line.split("=", 2);
            final String fqn = parts[0];
            final String className = parts[1];
            // If an fqn repeats, the later line wins.
            result.put(fqn, className);
        });
    } catch (java.io.IOException exception) {
            throw new java.io.UncheckedIOException(exception);
        }

    return result;
}

    /**
     * Runs once at class initialization, so a resource read error surfaces as an
     * UncheckedIOException then.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    /**
     * Keyed by binary class name and filled lazily by resolveClass.
     */
    private final Map<String, Class<?>> cache = new java.util.HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-lambda-dynamodb", "0.8.1", $Module.class, "aws-lambda-dynamodb@0.8.1.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
                software.amazon.awscdk.services.dynamodb.$Module.class,
                software.amazon.awscdk.services.lambda.$Module.class,
                software.amazon.awscdk.core.$Module.class,
                software.amazon.konstruk.services.core.$Module.class,
                software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(String fqn) throws ClassNotFoundException {
        // Unmapped names fail here, before anything is cached.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            // The checked exception is wrapped because computeIfAbsent's mapping function cannot
            // throw it.
            return Class.forName(binaryName);
        } catch (ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }
}
