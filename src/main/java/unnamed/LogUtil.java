/*
 * Logging entry points whose bodies are empty, so every message is discarded.
 */
package unnamed;

public final class LogUtil {

    public static void debug(String msg) {
    }

    public static void info(String msg) {
    }
}
