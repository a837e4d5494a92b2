/*
 * Registers this library as a jsii module so the runtime can map jsii type names to Java classes.
 * A static map, loaded once from a bundled resource of "fqn=className" lines, decides which names
 * `resolveClass` accepts. Accepted classes are loaded with `Class.forName` on first request and
 * cached per instance. The constructor passes the package name, version and bundled tarball to
 * `JsiiModule`.
 */
package software.amazon.konstruk.services.lambdas3;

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
    private static final Map<String, String> MODULE_TYPES = load();

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();
        try(
            final InputStream is =
                    cl.getResourceAsStream("software/amazon/konstruk/services/lambdas3/$Module.txt");
            final Reader rd = new InputStreamReader(is, StandardCharsets.UTF_8);
            final BufferedReader br = new BufferedReader(rd)) {
            // Blank lines are skipped, and the split limit of 2 keeps any later "=" inside the
            // class name. For example, "a.B=x.y.B" maps a.B to x.y.B.
            br.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                final String[] parts = line.split("=", 2);
                final String fqn = parts[0];
                final String className = parts[1];
                result.put(fqn, className);
            });
        } catch(final IOException exception) {
            // `load` runs from a static field initializer, which cannot throw a checked exception,
            // so the `IOException` is wrapped.
            throw new UncheckedIOException(exception);
        }
        return result;
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.services.s3.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }

    private final Map<String, Class<?>> cache;

    public $Module() {
        super("@aws-solutions-konstruk/aws-lambda-s3", "0.8.1", $Module.class, "aws-lambda-s3@0.8.1.jsii.tgz");
        this.cache = new HashMap<>();
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Unknown names are rejected before the cache is touched, so only types listed in the
        // resource are ever loaded.
        if(!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // The cache is keyed by Java class name, so each class is looked up with `forName` only
        // once per module instance.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch(final ClassNotFoundException exception) {
            // A type listed in the module map that cannot be loaded is not recoverable
            throw new RuntimeException(exception);
        }
    }
}
