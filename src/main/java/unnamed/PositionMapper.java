/*
 * Maps a time in microseconds to a sample index.
 */
package unnamed;

public interface PositionMapper {
    long clampIndex(long timeUs);
}
