/*
 * Sizes hash maps: for 12 entries it returns 17, since 12 / 0.75 is 16.
 */
package unnamed;

public final class MapUtils {
    private MapUtils() {
    }

    // A hash map capacity that holds count entries at the default load factor without rehashing.
    public static int capacityFor(int count) {
        return (int) (count / 0.75f) + 1;
    }
}
