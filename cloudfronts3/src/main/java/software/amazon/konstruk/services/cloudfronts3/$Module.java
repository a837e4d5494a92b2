/*
 * Maps type names of a packaged JavaScript module to Java class names and loads those classes on
 * demand for the jsii runtime. When the class initializes, the static block calls load, which
 * reads a UTF-8 resource of "name=className" lines into MODULE_TYPES. resolveClass then looks up a
 * requested name in that map and loads the class through findClass, keeping loaded classes per
 * instance in cache. The constructor passes the module name, the archive name and this class to
 * JsiiModule, and getDependencies lists the other module classes this one relies on.
 */
package software.amazon.konstruk.services.cloudfronts3;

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
     * Filled once by the static block and only read after that; keys are type names and values are
     * binary class names.
     */
    private static final Map<String, String> MODULE_TYPES;

    /**
     * Blank or whitespace-only lines are dropped. Each other line is split at its first '=' only,
     * so "a.B=x.B=z" gives key "a.B" and value "x.B=z". A repeated key overwrites the earlier
     * value. A line with no '=' yields a one-element array, so parts[1] throws and class
     * initialization fails.
     */
    private static Map<String, String> load() {
        Map<String, String> result = new HashMap<>();
        ClassLoader cl = $Module.class.getClassLoader();
        // getResourceAsStream returns null when the resource is absent.
        try (InputStream stream = cl.getResourceAsStream("software/amazon/konstruk/services/cloudfronts3/$Module.txt")) {
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                try (BufferedReader br = new BufferedReader(reader)) {
                    br.lines().filter((line) -> {
                        return !line.trim().isEmpty();
                    }).forEach((line) -> {
                        String[] parts = line.split("=", 2);
                        String fqn = parts[0];
                        String className = parts[1];
                        result.put(fqn, className);
                    });
                }

                return result;
            }
        } catch (IOException exception) {
            // Rethrown unchecked so the failure can leave the static initializer, where it
            // surfaces as an ExceptionInInitializerError.
            throw new UncheckedIOException(exception);
        }
    }

    private final Map<String, Class<?>> cache = new HashMap<>();

    public $Module() {
        super("@aws-solutions-konstruk/aws-cloudfront-s3", "0.8.1", $Module.class, "aws-cloudfront-s3@0.8.1.jsii.tgz");
    }

    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(software.amazon.awscdk.services.cloudfront.$Module.class, software.amazon.awscdk.services.s3.$Module.class, software.amazon.awscdk.core.$Module.class, software.amazon.konstruk.services.core.$Module.class, software.constructs.$Module.class);
    }

    protected Class<?> resolveClass(String fqn) throws ClassNotFoundException {
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        } else {
            // The cache is keyed by class name, not type name, so two type names that map to one
            // class share an entry. If findClass throws, computeIfAbsent stores nothing and the
            // exception propagates.
            return this.cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
        }
    }

    private Class<?> findClass(String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (ClassNotFoundException exception) {
            // Wrapped because the method reference given to computeIfAbsent cannot throw a checked
            // exception.
            throw new RuntimeException(exception);
        }
    }

    static {
        // Runs load before any instance exists, so resolveClass always sees the filled map.
        MODULE_TYPES = load();
    }
}
