/*
 * Maps JSII fully qualified type names to Java classes for this package. A static table is read
 * once, at class initialization, from a classpath resource of "fqn=className" lines. resolveClass
 * checks a requested name against that table, loads the named class by reflection and memoizes
 * each loaded class per module instance. getDependencies names the module classes of the packages
 * this one builds on.
 */
package software.amazon.konstruk.services.s3lambda;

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
 * JSII module descriptor for this package; resolves JSII type names to the Java classes listed in its type map.
 */
public final class $Module extends software.amazon.jsii.JsiiModule {
    /**
     * Built during static initialization, so an I/O error while reading the resource surfaces when
     * $Module is first initialized rather than at a later lookup.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    @SuppressWarnings("ConstantConditions")
    private static Map<String, String> load() {
        // Loading the mapping of JSII FQN to Java class names
        Map<String, String> result = new HashMap<>();

        ClassLoader cl = $Module.class.getClassLoader();
        try (
            InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/s3lambda/$Module.txt");
            Reader rd = new InputStreamReader(is, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(rd)
        ) {
            br.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                // A limit of 2 splits only at the first '=', so "a.B=x.y.B" yields fqn "a.B" and
                // class name "x.y.B". Each non-blank line needs an '=' or parts[1] is out of
                // bounds, and a repeated fqn keeps the class name from its last line.
                final String[] parts = line.split("=", 2);
                final String fqn = parts[0], className = parts[1];
                result.put(fqn, className);
            });
        } catch (IOException exception) {
            // A static field initializer cannot propagate a checked exception, so the IOException
            // is rethrown unchecked.
            throw new UncheckedIOException(exception);
        }

        return result;
    }


    /**
     * Keyed by Java binary class name and filled lazily by resolveClass.
     */
    private final Map<String, Class<?>> cache = new HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-s3-lambda", "0.8.1", $Module.class, "aws-s3-lambda@0.8.1.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.iam.$Module.class,
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.services.lambda.eventsources.$Module.class,
            software.amazon.awscdk.services.s3.$Module.class,
            software.amazon.awscdk.services.s3.notifications.$Module.class,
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
        // Unknown names fail before any class loading. For a known name, computeIfAbsent loads its
        // class at most once per key on this instance.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (ClassNotFoundException exception) {
            // The computeIfAbsent mapping function cannot throw checked exceptions, so a class
            // named in the table but not loadable surfaces as a RuntimeException wrapping the
            // ClassNotFoundException.
            throw new RuntimeException(exception);
        }
    }
}
