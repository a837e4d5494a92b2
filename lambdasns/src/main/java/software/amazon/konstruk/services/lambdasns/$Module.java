/*
 * Resolves jsii type names to Java classes for this module. A static block reads "fqn=className"
 * lines from a bundled resource into one map shared by all instances. resolveClass checks a name
 * against that map, then loads the named class and caches it per instance. getDependencies lists
 * the modules whose types this one uses.
 */
package software.amazon.konstruk.services.lambdasns;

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

@SuppressWarnings("unused")
public final class $Module extends JsiiModule {
    private static final Map<String, String> MODULE_TYPES;

    static {
        final Map<String, String> moduleTypes = new HashMap<>();

        final ClassLoader cl = $Module.class.getClassLoader();
        try (final InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/lambdasns/$Module.txt")) {
            final Reader rd = new InputStreamReader(is, StandardCharsets.UTF_8);
            try (final BufferedReader br = new BufferedReader(rd)) {
                br.lines()
                    .filter(line -> !line.trim().isEmpty())
                    .forEach(line -> {
                        // The limit of 2 splits at the first "=" only, so "a.B=x.y.B" gives fqn
                        // "a.B" and class "x.y.B"; a non-blank line without "=" makes parts[1]
                        // throw ArrayIndexOutOfBoundsException.
                        final String[] parts = line.split("=", 2);
                        final String fqn = parts[0];
                        final String className = parts[1];
                        // A repeated fqn keeps the class name from its last line.
                        moduleTypes.put(fqn, className);
                    });
            }
        } catch (final IOException e) {
            // A static initializer cannot throw checked exceptions, so a read or close failure is
            // rethrown unchecked and class initialization fails.
            throw new UncheckedIOException(e);
        }

        MODULE_TYPES = moduleTypes;
    }

    private final Map<String, Class<?>> cache = new HashMap<>();

    @SuppressWarnings("unused")
    public $Module() {
        super("@aws-solutions-konstruk/aws-lambda-sns", "0.8.1", $Module.class, "aws-lambda-sns@0.8.1.jsii.tgz");
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // An unknown name fails with a checked exception before the cache is touched.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }

        // Each class is loaded at most once per instance; if loading throws, no entry is stored
        // and a later call tries again.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.kms.$Module.class,
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.services.sns.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException e) {
            // The mapping function of computeIfAbsent cannot throw checked exceptions, so callers
            // of resolveClass see a RuntimeException here rather than ClassNotFoundException.
            throw new RuntimeException(e);
        }
    }
}
