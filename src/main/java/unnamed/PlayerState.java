/*
 * Holds the playback settings of one player state.
 */
package unnamed;

public final class PlayerState {
    public final PlaybackSettings playbackSettings;

    public PlayerState(PlaybackSettings playbackSettings) {
        this.playbackSettings = playbackSettings;
    }
}
