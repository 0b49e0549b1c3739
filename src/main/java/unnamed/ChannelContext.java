package unnamed;

import android.os.Handler;

public final class ChannelContext {
    public final Object owner;
    public final MessengerHandle messenger;
    public final Handler handler;
    public final InstanceRegistry registry;

    public ChannelContext(Object owner, MessengerHandle messenger, Handler handler, InstanceRegistry registry) {
        this.owner = owner;
        this.messenger = messenger;
        this.handler = handler;
        this.registry = registry;
    }
}
