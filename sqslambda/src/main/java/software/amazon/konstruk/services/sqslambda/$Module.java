/*
 * Maps JSII type names from this module to Java classes and lists the modules it depends on. On
 * class initialization, load reads a bundled text resource of "fqn=className" lines into a static
 * map. resolveClass checks each requested name against that map and loads the named class through
 * a per-instance cache, so each class is looked up at most once per module instance.
 */
package software.amazon.konstruk.services.sqslambda;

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
     * Filled once when the class initializes; an I/O failure surfaces as an
     * ExceptionInInitializerError caused by UncheckedIOException.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    private static Map<String, String> load() {
        Map<String, String> result = new HashMap<>();
        ClassLoader classLoader = $Module.class.getClassLoader();
        try (
            InputStream stream = classLoader.getResourceAsStream("software/amazon/konstruk/services/sqslambda/$Module.txt");
            Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(reader)
        ) {
            bufferedReader.lines()
                .filter(line -> !line.trim().isEmpty())
                .forEach(line -> {
                    // The limit of 2 splits only at the first '=', so "a=b=c" maps "a" to "b=c"; a
                    // non-blank line with no '=' yields one element and parts[1] throws.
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

    private final Map<String, Class<?>> cache = new HashMap<>();

    public $Module() {
        // Passes the module name, its version, this class and the bundled assembly file name to
        // JsiiModule.
        super("@aws-solutions-konstruk/aws-sqs-lambda", "0.8.1", $Module.class, "aws-sqs-lambda@0.8.1.jsii.tgz");
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Names missing from the resource fail here with a checked exception before any class
        // loading is tried.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // The cache is keyed by class name, so two type names mapped to the same class share one
        // load; if findClass throws, computeIfAbsent stores nothing.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            // The single-argument forName uses the loader that loaded $Module.
            return Class.forName(binaryName);
        } catch (ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.kms.$Module.class,
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.services.lambda.eventsources.$Module.class,
            software.amazon.awscdk.services.sqs.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }
}
