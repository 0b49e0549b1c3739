package unnamed;

public final class InputContentWrapper {
    public final Object impl;

    public InputContentWrapper(InputContentImpl impl) {
        this.impl = impl;
    }
}
