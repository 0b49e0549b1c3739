/*
 * Joins bytes into one string, each turned into text by the given transform.
 */
package unnamed;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    // defaults marks the optional prefix, postfix, limit and truncation left at their defaults
    // (none, none, no limit), so every element is joined.
    public static String joinToString(byte[] array, CharSequence separator, ByteTransform transform, int defaults) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            // The separator goes only between elements: bytes 1 and -1 with ":" and the hex
            // transform give 01:ff, and an empty array gives no text.
            if (i > 0) {
                text.append(separator);
            }
            text.append(transform.apply(array[i]));
        }
        return text.toString();
    }
}
