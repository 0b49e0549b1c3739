/*
 * One more layer around InputContentImpl, passed to commitContent.
 */
package unnamed;

public final class InputContentWrapper {
    public final InputContentImpl impl;

    public InputContentWrapper(InputContentImpl impl) {
        this.impl = impl;
    }
}
