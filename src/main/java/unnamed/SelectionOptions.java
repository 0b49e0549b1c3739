/*
 * Holds no fields; every entry of a batch shares one instance.
 */
package unnamed;

public class SelectionOptions {
}
