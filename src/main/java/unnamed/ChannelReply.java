/*
 * Carries the messenger and registry a handler may need, and passes every reply straight to the
 * sender's callback without buffering.
 */
package unnamed;

// The reply side of one channel message; the sender hands in where its reply goes.
public final class ChannelReply {
    public final MessengerHandle messenger;
    public final InstanceRegistry registry;
    private final ReplyCallback sender;

    public ChannelReply(MessengerHandle messenger, InstanceRegistry registry, ReplyCallback sender) {
        this.messenger = messenger;
        this.registry = registry;
        this.sender = sender;
    }

    public void onReply(Object reply) {
        // The sender must not be null when a reply is made, or this throws NullPointerException.
        sender.onReply(reply);
    }
}
