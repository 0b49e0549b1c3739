/*
 * A rate per second and a total count; indices run from 0 to the count minus one.
 */
package unnamed;

public final class SampleTable {
    public final int sampleRate;
    public final long sampleCount;

    public SampleTable(int sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
