/*
 * Dropped and rendered buffer counts; the tests apply one tally twice and expect both totals
 * doubled.
 */
package unnamed;

public final class DecoderTally {
    public final int droppedBufferCount;
    public final int renderedBufferCount;

    public DecoderTally(int droppedBufferCount, int renderedBufferCount) {
        this.droppedBufferCount = droppedBufferCount;
        this.renderedBufferCount = renderedBufferCount;
    }
}
