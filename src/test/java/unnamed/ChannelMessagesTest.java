/*
 * Drives ChannelHandler directly with numbered message kinds and targets, checking what lands in
 * the registry, which callbacks run and each reply: SUCCESS for handled messages and an error list
 * for failures. Reply callbacks with their own kinds are tested through onReply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelMessagesTest {
    /**
     * A void message's success reply is a one-element list holding null.
     */
    private static final List<Object> SUCCESS = Collections.singletonList(null);

    private final InstanceRegistry registry = new InstanceRegistry();
    private final InstanceApi api = new InstanceApi(registry);
    private final MessengerHandle messenger = new MessengerHandle() {
    };
    private final List<Object> replies = new ArrayList<>();
    private final List<Object> calls = new ArrayList<>();

    private void send(int kind, Object target, Object... arguments) {
        // A fresh handler is made for each message, with the arguments in a mutable list and every
        // reply appended to replies.
        new ChannelHandler(target, kind).onMessage(new ArrayList<>(Arrays.asList(arguments)), new ChannelReply(null, null, replies::add));
    }

    @Test
    public void registersCallbackApiAndScriptChannelUnderTheirIds() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The ChannelReply target supplies the messenger, and argument 3L becomes the id of the
        // new CallbackApi.
        send(16, new ChannelReply(messenger, registry, null), 3L);
        // The id is sent as the Integer 4 but stored under the Long 4L.
        send(20, new ChannelContext(messenger, handler, registry), 4, "starChannel");
        assertSame(messenger, ((CallbackApi) registry.getInstance(3L)).messenger);
        ScriptChannel channel = (ScriptChannel) registry.getInstance(4L);
        assertEquals("starChannel", channel.channelName);
        assertSame(handler, channel.handler);
        // The channel is also kept strongly, so it survives until it is removed.
        assertSame(channel, registry.strongInstances.get(4L));
        assertEquals(List.of(SUCCESS, SUCCESS), replies);
    }

    @Test
    public void invokesCustomViewAndGeolocationCallbacks() {
        registry.addInstance(1L, (WebChromeClient.CustomViewCallback) () -> calls.add("hidden"));
        registry.addInstance(2L, (GeolocationPermissions.Callback) (origin, allow, retain) -> calls.addAll(List.of(origin, allow, retain)));
        send(15, api, 1);
        // Arguments after the id reach the callback in order: origin, allow, retain.
        send(17, api, 2, "https://sky.example", true, false);
        assertEquals(List.of("hidden", "https://sky.example", true, false), calls);
        assertEquals(List.of(SUCCESS, SUCCESS), replies);
    }

    @Test
    public void unknownIdGetsErrorReply() {
        // No instance has id 9, so the lookup yields null, and the resulting NullPointerException
        // comes back as the error reply instead of being thrown.
        send(17, api, 9, "https://sky.example", true, false);
        List<?> error = (List<?>) replies.get(0);
        assertEquals(NullPointerException.class.getName(), error.get(0));
        // Element 2 is the stack trace text, which names the failing method.
        assertTrue(((String) error.get(2)).contains("ChannelHandler.onMessage"));
        assertEquals(1, replies.size());
    }

    @Test
    public void clearsRegistry() {
        registry.addInstance(5L, "planet");
        // The clear message empties all four maps, not just the strong one.
        send(18, new ValueHolder(new PluginState(registry)));
        assertTrue(registry.identifiers.isEmpty() && registry.weakInstances.isEmpty());
        assertTrue(registry.strongInstances.isEmpty() && registry.finalizedReferences.isEmpty());
        assertNull(registry.getInstance(5L));
        assertEquals(List.of(SUCCESS), replies);
    }

    @Test
    public void disposesInstanceAfterDestroyingIt() {
        // The callback records whether the instance is still registered when it is destroyed.
        registry.addInstance(6L, (Destroyable) () -> calls.add(registry.strongInstances.containsKey(6L)));
        send(19, api, 6);
        // true here means destroy runs before the strong entry is removed.
        assertEquals(List.of(true), calls);
        assertFalse(registry.strongInstances.containsKey(6L));
        assertEquals(List.of(SUCCESS), replies);
    }

    @Test
    public void deliversFileChooserUrisOnlyWhileActive() {
        FileChooserRequest request = new FileChooserRequest(true, uris -> calls.addAll(Arrays.asList(uris)));
        ChannelHandler handler = new ChannelHandler(request, 21);
        // The strings become Uri values and reach the callback as one array.
        handler.onReply(List.of("content://a/1", "content://a/2"));
        request.active = false;
        // Once active is set to false, the reply is dropped.
        handler.onReply(List.of("content://a/3"));
        assertEquals(List.of(Uri.parse("content://a/1"), Uri.parse("content://a/2")), calls);
    }

    @Test
    public void confirmsJsPromptAndCancelsOnNull() {
        JsPromptResult prompt = new JsPromptResult(calls::add);
        // A non-null reply confirms the prompt with that text.
        new ChannelHandler(new ValueHolder(prompt), 23).onReply("Orion");
        assertTrue(prompt.getResult());
        assertEquals("Orion", prompt.getStringResult());
        JsPromptResult cancelled = new JsPromptResult(calls::add);
        // A null reply cancels the prompt instead.
        new ChannelHandler(new ValueHolder(cancelled), 23).onReply(null);
        assertTrue(shadowOf(cancelled).wasCancelled());
        // Only the confirmed prompt reaches the listener here.
        assertEquals(List.of(prompt), calls);
    }

    @Test
    public void runsBooleanCallbacksAndDeferredTask() {
        new ChannelHandler((BooleanCallback) calls::add, 24).onReply(true);
        // Kind 24 passes the Boolean on; kind 22 calls back with null whatever the reply.
        new ChannelHandler((BooleanCallback) calls::add, 22).onReply(true);
        // The task runs even for a null reply.
        new ChannelHandler((DeferredTask) () -> calls.add("ran"), 25).onReply(null);
        assertEquals(Arrays.asList(true, null, "ran"), calls);
    }

    @Test
    public void reportsKeyEventHandledOnlyForHandledTrue() throws Exception {
        // The outer handler reads the JSON reply, and the inner one wraps the key event handler.
        ChannelHandler handler = new ChannelHandler(new ChannelHandler((KeyEventResponseHandler) calls::add, 0), 26);
        for (String message : new String[]{"{\"handled\": true}", "{\"handled\": false}", "{}", "{\"handled\": \"maybe\"}"}) {
            handler.onReply(new JSONObject(message));
        }
        handler.onReply(null);
        // Only a literal boolean true counts as handled; false, a missing key, a string and a null
        // reply all give false.
        assertEquals(List.of(true, false, false, false, false), calls);
    }
}
