package unnamed;

/**
 * Its length sets how many entries a batch holds.
 */
public final class ItemGroup {
    public final int length;

    public ItemGroup(int length) {
        this.length = length;
    }
}
