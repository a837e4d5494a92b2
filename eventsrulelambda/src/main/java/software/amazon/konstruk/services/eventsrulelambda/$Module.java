/*
 * Maps jsii fully qualified type names to Java binary class names and turns those names into
 * loaded classes on demand. The map is read once, during class initialization, from a bundled
 * resource of "fqn=className" lines. resolveClass checks a name against that map first, then loads
 * the class through a per-instance cache, so each binary name is looked up once and reused after
 * that. getDependencies lists the other modules whose types this one refers to.
 */
package software.amazon.konstruk.services.eventsrulelambda;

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
     * Built during class initialization, so an UncheckedIOException from load surfaces as a
     * failure to initialize this class.
     */
    private static final Map<String, String> MODULE_TYPES = load();

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();
        try (final InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/eventsrulelambda/$Module.txt")) {
            try (final Reader rd = new InputStreamReader(is, StandardCharsets.UTF_8)) {
                try (final BufferedReader br = new BufferedReader(rd)) {
                    // Blank or whitespace-only lines are skipped, and every other line must
                    // contain '='. The limit of 2 splits on the first '=' only, so "a.B=c.D" gives
                    // key "a.B" and value "c.D", and any later '=' stays in the value.
                    br.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                        final String[] parts = line.split("=", 2);
                        final String fqn = parts[0];
                        final String className = parts[1];
                        // A repeated fqn overwrites the earlier entry, so the last line wins.
                        result.put(fqn, className);
                    });
                }
            }
        } catch (final IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return result;
    }

    private final Map<String, Class<?>> cache = new HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-events-rule-lambda", "0.8.1", $Module.class, "aws-events-rule-lambda@0.8.1.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(software.amazon.awscdk.services.events.$Module.class, software.amazon.awscdk.services.iam.$Module.class, software.amazon.awscdk.services.lambda.$Module.class, software.amazon.awscdk.core.$Module.class, software.amazon.konstruk.services.core.$Module.class, software.constructs.$Module.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Unknown names fail here, before the cache is touched, so the cache only ever holds
        // classes for listed types.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // The cache is keyed by binary name, not by fqn. If the load fails, computeIfAbsent stores
        // nothing, so a later call tries again.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    /**
     * The checked ClassNotFoundException is wrapped because the function given to computeIfAbsent
     * may not throw checked exceptions.
     */
    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }
}
