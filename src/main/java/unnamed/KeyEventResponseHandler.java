package unnamed;

/**
 * Told whether one key event was handled.
 */
public interface KeyEventResponseHandler {
    void onResponse(boolean handled);
}
