/*
 * Registers this module's jsii types with the runtime. A static map is read once, at class
 * initialization, from a bundled UTF-8 resource of "fqn=className" lines. resolveClass looks up a
 * jsii name in that map and loads the named class, caching it per instance. The constructor passes
 * the module's name, version and bundle file to the superclass, and getDependencies lists the
 * modules this one builds on.
 */
package software.amazon.konstruk.services.cognitoapigatewaylambda;

/**
 * A loader for the {@code @aws-solutions-konstruk/aws-cognito-apigateway-lambda}'s {@link software.amazon.jsii.JsiiModule}.
 */
public final class $Module extends software.amazon.jsii.JsiiModule {
    private static final java.util.Map<String, String> MODULE_TYPES = load();

    private static java.util.Map<String, String> load() {
        java.util.Map<String, String> result = new java.util.HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();

        try (final java.io.InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/cognitoapigatewaylambda/$Module.txt")) {
            try (final java.io.Reader rd = new java.io.InputStreamReader(is, java.nio.charset.StandardCharsets.UTF_8)) {
                try (final java.io.BufferedReader br = new java.io.BufferedReader(rd)) {
                    // Blank or whitespace-only lines are skipped before splitting, so they never
                    // reach the parts[1] access.
                    br.lines()
                            .filter(line -> !line.trim().isEmpty())
                            .forEach(line -> {
                                // Each line maps a JSII fqn to a Java class name: "<fqn>=<className>"
                                final String[] parts = line.split("=", 2);
                                // The split limit of 2 keeps any further "=" inside the class
                                // name, e.g. "a.B=x.Y" gives fqn "a.B" and class "x.Y".
                                final String fqn = parts[0];
                                final String className = parts[1];
                                // If an fqn appears on two lines, the later line's class name
                                // replaces the earlier one.
                                result.put(fqn, className);
                            });
                }
            }
        } catch (final java.io.IOException exception) {
            throw new java.io.UncheckedIOException(exception);
        }

        return result;
    }

    private final java.util.Map<String, Class<?>> cache = new java.util.HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-cognito-apigateway-lambda", "0.8.1", $Module.class, "aws-cognito-apigateway-lambda@0.8.1.jsii.tgz");
    }

    @Override
    public java.util.List<Class<? extends software.amazon.jsii.JsiiModule>> getDependencies() {
        return java.util.Arrays.asList(software.amazon.awscdk.services.apigateway.$Module.class, software.amazon.awscdk.services.cognito.$Module.class, software.amazon.awscdk.services.lambda.$Module.class, software.amazon.awscdk.core.$Module.class, software.amazon.konstruk.services.core.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Unknown names are rejected here with a checked ClassNotFoundException, before the cache
        // lookup.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }

        // The cache is keyed by Java class name, so each class is loaded at most once per
        // instance.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            // computeIfAbsent cannot pass on a checked exception, so ClassNotFoundException is
            // wrapped in a RuntimeException.
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }
}
