/*
 * Receives each frame together with its time in nanoseconds.
 */
package unnamed;

public interface FrameListener {
    void onFrame(long timeNanos, FrameInfo frame);
}
