/*
 * builder collects elements in order, and the built sequence can't be changed afterwards.
 */
package unnamed;

import java.util.AbstractList;

// An unmodifiable list.
public abstract class ImmutableSequence extends AbstractList<Object> {
    public static SequenceBuilder builder() {
        return new SequenceBuilder();
    }
}
