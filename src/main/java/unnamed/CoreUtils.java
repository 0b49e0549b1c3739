/*
 * areEqual treats two nulls as equal; dispatchFrame just hands one frame to its target.
 */
package unnamed;

import java.util.Objects;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void dispatchFrame(long timeNanos, FrameInfo frame, FrameListener target) {
        target.onFrame(timeNanos, frame);
    }
}
