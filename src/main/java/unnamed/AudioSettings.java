/*
 * Holds no fields, so an instance compares equal only to itself.
 */
package unnamed;

public class AudioSettings {
}
