/*
 * Wraps a player state whose playback settings reach the listener.
 */
package unnamed;

public final class PlayerSnapshot {
    public final PlayerState player;

    public PlayerSnapshot(PlayerState player) {
        this.player = player;
    }
}
