/*
 * One entry of a batch: its batch id, the shared layout and options, its index within the layout,
 * and the support value taken from the span length at that index.
 */
package unnamed;

public final class TrackEntry {
    public final int batchId;
    public final ItemGroup group;
    public final int index;
    public final SelectionOptions options;
    public final int support;

    public TrackEntry(int batchId, ItemGroup group, int index, SelectionOptions options, int support) {
        this.batchId = batchId;
        this.group = group;
        this.index = index;
        this.options = options;
        this.support = support;
    }
}
