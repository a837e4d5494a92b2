package software.amazon.konstruk.services.kinesisfirehoses3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.amazon.jsii.JsiiModule;

/**
 * Maps the jsii type names of this module to Java class names, and lists the modules its types
 * depend on. The module has no Java classes of its own: its construct, which other patterns build
 * inside themselves, maps to the Construct it extends, so that Java code walking the construct tree
 * can take it.
 */
public final class $Module extends JsiiModule {
    /**
     * Read once from the "fqn=className" lines of the type map beside this class.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    private final Map<String, Class<?>> cache = new HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-kinesisfirehose-s3", "0.8.1", $Module.class, "aws-kinesisfirehose-s3@0.8.1.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
                software.amazon.awscdk.services.iam.$Module.class,
                software.amazon.awscdk.services.kinesisfirehose.$Module.class,
                software.amazon.awscdk.services.s3.$Module.class,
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
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), $Module::findClass);
    }

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        try (InputStream is = $Module.class.getClassLoader().getResourceAsStream(
                "software/amazon/konstruk/services/kinesisfirehoses3/$Module.txt");
                BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            br.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                final String[] parts = line.split("=", 2);
                result.put(parts[0], parts[1]);
            });
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return result;
    }

    private static Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }
}
