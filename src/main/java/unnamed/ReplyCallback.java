/*
 * Receives one reply value, which may be null.
 */
package unnamed;

public interface ReplyCallback {
    void onReply(Object reply);
}
