/*
 * Takes one boxed result, which can be null as well as true or false.
 */
package unnamed;

public interface BooleanCallback {
    void onResult(Boolean result);
}
