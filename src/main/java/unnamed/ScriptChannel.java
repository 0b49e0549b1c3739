/*
 * A named channel with the messenger and the handler it uses; the registry keeps it strongly under
 * its id.
 */
package unnamed;

import android.os.Handler;

public final class ScriptChannel {
    public final MessengerHandle messenger;
    public final String channelName;
    public final Handler handler;

    public ScriptChannel(MessengerHandle messenger, String channelName, Handler handler) {
        this.messenger = messenger;
        this.channelName = channelName;
        this.handler = handler;
    }
}
