/*
 * Handles one decoded channel message and answers through its reply.
 */
package unnamed;

public interface MessageHandler {
    void onMessage(Object message, ChannelReply reply);
}
