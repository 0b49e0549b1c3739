/*
 * Groups the messenger, handler and registry that one message needs; in the tests a ScriptChannel
 * is made from them and registered.
 */
package unnamed;

import android.os.Handler;

public final class ChannelContext {
    public final MessengerHandle messenger;
    public final Handler handler;
    public final InstanceRegistry registry;

    public ChannelContext(MessengerHandle messenger, Handler handler, InstanceRegistry registry) {
        this.messenger = messenger;
        this.handler = handler;
        this.registry = registry;
    }
}
