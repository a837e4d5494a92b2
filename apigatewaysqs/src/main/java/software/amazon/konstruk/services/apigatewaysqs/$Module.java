/*
 * Registers this package with the jsii runtime and maps its jsii type names to Java classes. A
 * static map is read once, at class load, from a UTF-8 resource of "fqn=className" lines.
 * resolveClass checks a name against that map, then loads the class by reflection and caches it in
 * this instance.
 */
package software.amazon.konstruk.services.apigatewaysqs;

public final class $Module extends software.amazon.jsii.JsiiModule {
    private static final java.util.Map<java.lang.String, java.lang.String> MODULE_TYPES = load();

    private static java.util.Map<java.lang.String, java.lang.String> load() {
        final java.util.Map<java.lang.String, java.lang.String> result = new java.util.HashMap<>();
        final ClassLoader classLoader = $Module.class.getClassLoader();
        try (
            final java.io.InputStream resourceStream = classLoader.getResourceAsStream("software/amazon/konstruk/services/apigatewaysqs/$Module.txt");
            final java.io.Reader reader = new java.io.InputStreamReader(resourceStream, java.nio.charset.StandardCharsets.UTF_8);
            final java.io.BufferedReader bufferedReader = new java.io.BufferedReader(reader);
        ) {
            // Blank lines are skipped, and each line is split at its first '=' only, so "a=b=c"
            // maps key "a" to "b=c"; a repeated key keeps its last value.
            bufferedReader.lines()
                .filter(line -> !line.trim().isEmpty())
                .forEach(line -> {
                    final java.lang.String[] parts = line.split("=", 2);
                    final java.lang.String fqn = parts[0];
                    final java.lang.String className = parts[1];
                    result.put(fqn, className);
                });
        } catch (final java.io.IOException e) {
            // Static initialisers cannot throw checked exceptions, so read failures surface as an
            // unchecked error that stops the class from loading.
            throw new java.io.UncheckedIOException(e);
        }

        return result;
    }

    /**
     * Keyed by Java binary class name, not jsii name.
     */
    private final java.util.Map<java.lang.String, java.lang.Class<?>> cache = new java.util.HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-apigateway-sqs", "0.8.1", $Module.class, "aws-apigateway-sqs@0.8.1.jsii.tgz");
    }

    @Override
    public java.util.List<java.lang.Class<? extends software.amazon.jsii.JsiiModule>> getDependencies() {
        return java.util.Arrays.asList(
            software.amazon.awscdk.services.apigateway.$Module.class,
            software.amazon.awscdk.services.iam.$Module.class,
            software.amazon.awscdk.services.kms.$Module.class,
            software.amazon.awscdk.services.sqs.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            software.amazon.konstruk.services.core.$Module.class,
            software.constructs.$Module.class
        );
    }

    @Override
    protected java.lang.Class<?> resolveClass(final java.lang.String fqn) throws java.lang.ClassNotFoundException {
        // Unknown names fail here, before any class loading is tried.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new java.lang.ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        // Each class is looked up at most once per module instance.
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private java.lang.Class<?> findClass(final java.lang.String binaryName) {
        try {
            return java.lang.Class.forName(binaryName);
        } catch (java.lang.ClassNotFoundException exception) {
            // Wrapped because computeIfAbsent's mapping function cannot throw checked exceptions.
            throw new java.lang.RuntimeException(exception);
        }
    }
}
