/*
 * Makes the entries of one batch from a layout and its span lengths.
 */
package unnamed;

public interface BatchFactory {
    ArraySequence createBatch(int batchId, ItemGroup layout, int[] preLayoutSpanLengths);
}
