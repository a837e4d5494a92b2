/*
 * Loads, once when the class is initialised, a map from jsii type names to Java binary class names
 * out of a text resource, and uses that map to turn a type name into a loaded Class on request.
 * The constructor hands JsiiModule the module name, version and archive name. getDependencies
 * lists the modules this one builds on. resolveClass checks the static map first, then loads each
 * class with Class.forName and caches it per instance.
 */
package software.amazon.konstruk.services.cloudfrontapigatewaylambda;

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
 * Describes this jsii module: its type map and the modules it depends on.
 */
public final class $Module extends JsiiModule {
  /**
   * Filled once in the static block and shared by every instance; keys are jsii type names and
   * values are binary names for Class.forName.
   */
  private static final Map<String, String> MODULE_TYPES;

  static {
    final Map<String, String> moduleTypes = new HashMap<>();
    final ClassLoader cl = $Module.class.getClassLoader();
    // The resource must be visible to this class's loader; if it is not, getResourceAsStream
    // returns null and the reader constructor throws before any line is read.
    try (final InputStream is = cl.getResourceAsStream("software/amazon/konstruk/services/cloudfrontapigatewaylambda/$Module.txt")) {
      try (final Reader rd = new InputStreamReader(is, StandardCharsets.UTF_8)) {
        try (final BufferedReader br = new BufferedReader(rd)) {
          // Blank or whitespace-only lines are skipped. Each other line is split at its first '='
          // only, so "a=b=c" maps "a" to "b=c". A line with no '=' has no parts[1] and aborts
          // class initialisation. A repeated key keeps its last value.
          br.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
            final String[] parts = line.split("=", 2);
            final String fqn = parts[0];
            final String className = parts[1];
            moduleTypes.put(fqn, className);
          });
        }
      }
    } catch (final IOException exception) {
      // Static initialisers cannot throw checked exceptions, so the I/O failure is wrapped, and
      // the class then fails to initialise.
      throw new UncheckedIOException(exception);
    }
    MODULE_TYPES = moduleTypes;
  }

  /**
   * Keyed by binary class name, so Class.forName runs at most once per name for this instance.
   */
  private final Map<String, Class<?>> cache = new HashMap<>();

  public $Module() {
    super("@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda", "0.8.1", $Module.class, "aws-cloudfront-apigateway-lambda@0.8.1.jsii.tgz");
  }

  @Override
  public List<Class<? extends JsiiModule>> getDependencies() {
    return Arrays.asList(
      software.amazon.awscdk.services.apigateway.$Module.class,
      software.amazon.awscdk.services.cloudfront.$Module.class,
      software.amazon.awscdk.services.lambda.$Module.class,
      software.amazon.awscdk.services.logs.$Module.class,
      software.amazon.awscdk.core.$Module.class,
      software.amazon.konstruk.services.cloudfrontapigateway.$Module.class,
      software.amazon.konstruk.services.core.$Module.class,
      software.constructs.$Module.class
    );
  }

  @Override
  protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
    // Unknown names fail with a checked ClassNotFoundException before the cache is touched.
    if (!MODULE_TYPES.containsKey(fqn)) {
      throw new ClassNotFoundException("Unknown JSII type: " + fqn);
    }
    return cache.computeIfAbsent(MODULE_TYPES.get(fqn), this::findClass);
  }

  /**
   * Wraps ClassNotFoundException in a RuntimeException because computeIfAbsent's mapping function
   * cannot throw checked exceptions. A name listed in the map whose class cannot be loaded
   * therefore surfaces unchecked.
   */
  private Class<?> findClass(final String binaryName) {
    try {
      return Class.forName(binaryName);
    } catch (final ClassNotFoundException exception) {
      throw new RuntimeException(exception);
    }
  }
}
