/*
 * Closes a resource on a failure path so that a close error can't hide the first failure.
 */
package unnamed;

import java.io.Closeable;

public final class CloseUtils {
    private CloseUtils() {
    }

    // Closes after cause was thrown; a failure on close is kept as suppressed by cause.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            // cause must be non-null and differ from closeError, or addSuppressed itself throws.
            cause.addSuppressed(closeError);
        }
    }
}
