/*
 * Builds the list sent back as the error reply for a failed channel message.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

public final class ChannelErrors {
    private ChannelErrors() {
    }

    // The error reply: the throwable's class name, its message and its stack trace.
    public static ArrayList<Object> wrapError(Throwable error) {
        ArrayList<Object> reply = new ArrayList<>(3);
        reply.add(error.getClass().getName());
        // getMessage can be null, so the second element may be null.
        reply.add(error.getMessage());
        reply.add(Log.getStackTraceString(error));
        return reply;
    }
}
