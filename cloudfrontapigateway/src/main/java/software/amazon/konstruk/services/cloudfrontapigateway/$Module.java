/*
 * Registers a jsii module and resolves jsii fully qualified type names to Java classes. A static
 * initializer reads a name-to-class table from a classpath text resource once, when the class is
 * initialized, and all instances share that table. resolveClass checks the table first, then loads
 * the mapped class and caches it per instance. getDependencies names the other modules that this
 * one builds on.
 */
package software.amazon.konstruk.services.cloudfrontapigateway;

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
 * The $Module class is used internally by jsii.
 */
public final class $Module extends JsiiModule {
    /**
     * Filled during class initialization, before any constructor runs, so every instance sees the
     * same table and it is never rebuilt.
     */
    private final static Map<String, String> MODULE_TYPES = load();

    /**
     * Keyed by Java binary name, so resolving the same type again reuses the loaded Class instead
     * of calling Class.forName a second time.
     */
    private final Map<String, Class<?>> cache;

    public $Module() {
        super("@aws-solutions-konstruk/aws-cloudfront-apigateway", "0.8.1", $Module.class,
                "aws-cloudfront-apigateway@0.8.1.jsii.tgz");
        cache = new HashMap<>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.apigateway.$Module.class, 
            software.amazon.awscdk.services.cloudfront.$Module.class, 
            software.amazon.awscdk.services.lambda.$Module.class, 
            software.amazon.awscdk.services.logs.$Module.class, 
            software.amazon.awscdk.core.$Module.class, 
            software.amazon.konstruk.services.core.$Module.class, 
            software.constructs.$Module.class
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // An unlisted name fails here with the checked exception, before any class loading is
        // tried.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }

        return this.cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
    }

    /**
     * Wraps the checked exception because the function given to computeIfAbsent cannot throw one.
     * A listed name whose class cannot be loaded surfaces unchecked, and nothing is cached for it.
     */
    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Loads the module types map from the "$Module.txt" resource file.
     *
     * @return a map of JSII FQN to Java class names.
     */
    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader cl = $Module.class.getClassLoader();
        try (final InputStream inputStream = cl.getResourceAsStream(
            "software/amazon/konstruk/services/cloudfrontapigateway/$Module.txt"); 
            final Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            final BufferedReader bufferedReader = new BufferedReader(reader)) {
            // Blank lines are skipped. Each other line splits on its first "=" only, so
            // "a.B=x.y.B" gives the key "a.B" and the class "x.y.B". A repeated key keeps the last
            // line's value.
            bufferedReader.lines()
                .filter(line -> !line.trim().isEmpty())
                .forEach(line -> {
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
}
