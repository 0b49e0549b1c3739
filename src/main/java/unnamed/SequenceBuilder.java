/*
 * build copies the elements into a new array, so later adds leave sequences that were already
 * built unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SequenceBuilder {
    private final List<Object> elements = new ArrayList<>();

    public void add(Object element) {
        elements.add(element);
    }

    public ArraySequence build() {
        return new ArraySequence(elements.toArray());
    }
}
