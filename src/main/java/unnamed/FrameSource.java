/*
 * Keeps the listener that frames dispatched for this source reach.
 */
package unnamed;

public final class FrameSource {
    public final FrameListener frameTarget;

    public FrameSource(FrameListener frameTarget) {
        this.frameTarget = frameTarget;
    }
}
