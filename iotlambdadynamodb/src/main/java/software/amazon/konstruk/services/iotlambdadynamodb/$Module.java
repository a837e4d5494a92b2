package software.amazon.konstruk.services.iotlambdadynamodb;

@javax.annotation.Generated(value = "jsii-pacmak")
public final class $Module extends software.amazon.jsii.JsiiModule {
    private static final java.util.Map<String, String> MODULE_TYPES = load();

    private static java.util.Map<String, String> load() {
        final java.util.Map<String, String> result = new java.util.HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();

        try (
            final java.io.InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/iotlambdadynamodb/$Module.txt");
            final java.io.Reader rd = new java.io.InputStreamReader(is, java.nio.charset.StandardCharsets.UTF_8);
            final java.io.BufferedReader br = new java.io.BufferedReader(rd);
        ) {
            br.lines().filter(line -> ! line.trim().isEmpty()).forEach(line -> {
                final String[] parts = line.split("=", 2);
                final String fqn = parts[0];
                final String className = parts[1];
                result.put(fqn, className);
            });
        } catch (final java.io.IOException exception) {
            throw new java.io.UncheckedIOException(exception);
        }

        return result;
    }

    private final java.util.Map<String, Class<?>> cache = new java.util.HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-iot-lambda-dynamodb", "0.8.1", $Module.class, "aws-iot-lambda-dynamodb@0.8.1.jsii.tgz");
    }

    @Override
    public java.util.List<Class<? extends software.amazon.jsii.JsiiModule>> getDependencies() {
        return java.util.Arrays.asList(
            software.amazon.awscdk.services.dynamodb.$Module.class, 
            software.amazon.awscdk.services.iot.$Module.class, 
            software.amazon.awscdk.services.lambda.$Module.class, 
            software.amazon.awscdk.core.$Module.class, 
            software.amazon.konstruk.services.iotlambda.$Module.class, 
            software.amazon.konstruk.services.lambdadynamodb.$Module.class, 
            software.amazon.konstruk.services.core.$Module.class, 
            software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        if (! MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }
}
