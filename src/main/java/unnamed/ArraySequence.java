/*
 * A fixed list backed by the array it is given; SequenceBuilder passes in a fresh array.
 */
package unnamed;

// An unmodifiable list over its own copy of the elements, in the order they were added.
public final class ArraySequence extends ImmutableSequence {
    private final Object[] elements;

    ArraySequence(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        // Bad indices throw ArrayIndexOutOfBoundsException; add and remove throw
        // UnsupportedOperationException through AbstractList.
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
