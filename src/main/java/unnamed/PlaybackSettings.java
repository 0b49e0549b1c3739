/*
 * Holds no fields; compared by identity in listener calls.
 */
package unnamed;

public class PlaybackSettings {
}
