/*
 * Running totals and latest values, changed in place by playback events.
 */
package unnamed;

public final class PlaybackMetrics {
    public MetricsConfig pendingConfig;
    public int droppedFrames;
    public int playedFrames;
    public Object lastPayload;
}
