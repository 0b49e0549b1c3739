/*
 * Releases an object; on disposal the tests see this called before the instance leaves the
 * registry.
 */
package unnamed;

public interface Destroyable {
    void destroy();
}
