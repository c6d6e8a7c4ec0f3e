package app.metro.requestHandler;

/**
 * Compile-time constant, so every build gets this same label.
 */
public class ConstantsUtil {
    // These are defines related to the build types
    public static final String BUILD_NAME = "Development";
}
