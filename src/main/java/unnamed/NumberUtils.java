/*
 * Clamps into min through max: 5 with a range of 0 to 3 gives 3, and when min exceeds max, min
 * wins.
 */
package unnamed;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
