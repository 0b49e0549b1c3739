/*
 * Text helpers: substringAfter of a:b:c at ":" gives b:c, since only the first delimiter counts.
 */
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    // The text after the first delimiter, or the whole text when the delimiter is absent.
    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(index + delimiter.length());
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        // Compares as strings, so any CharSequence types work.
        return text.toString().contains(other);
    }
}
