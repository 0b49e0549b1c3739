/*
 * Checks the activity's method calls through its receiver and collects every reply in order: the
 * secure window flag, the image pick round trip, the security state map and unknown methods.
 */
package com.ssavrtc.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MethodCallRequest;
import unnamed.PendingResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<Object> replies = new ArrayList<>();
    /**
     * Records each reply in order, with notImplemented stored as a marker string so that it can be
     * told apart from a value.
     */
    private final PendingResult result = new PendingResult() {
        @Override
        public void success(Object reply) {
            replies.add(reply);
        }

        @Override
        public void notImplemented() {
            replies.add("notImplemented");
        }
    };
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void call(String method) {
        activity.methodCallReceiver.onMethodCall(new MethodCallRequest(method), result);
    }

    private int secureFlag() {
        return activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE;
    }

    @Test
    public void enforceSecureWindowSetsFlagAndRepliesTrue() {
        // The flag is clear before the call, so the later check proves that the call set it.
        assertEquals(0, secureFlag());
        call("enforceSecureWindow");
        assertNotEquals(0, secureFlag());
        // Exactly one reply, and it is true.
        assertEquals(List.of(true), replies);
    }

    @Test
    public void pickImageAnswersPickedUriAndNullOnCancel() {
        ShadowActivity shadow = shadowOf(activity);
        call("pickImage");
        // The chooser must be started for a result with code 9102, the code that onActivityResult
        // checks.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(9102, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7")));
        // Answering clears the pending call.
        assertNull(activity.pendingImageResult);

        call("pickImage");
        // Cancelling with no intent answers null rather than leaving the call waiting.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Both replies arrive in call order: the picked URI as a string, then null.
        assertEquals(Arrays.asList("content://media/external/images/7", null), replies);
        assertNull(activity.pendingImageResult);
    }

    @Test
    public void getSecurityStateRepliesSevenKeysInOrder() {
        call("getSecurityState");
        Map<?, ?> state = (Map<?, ?>) replies.get(0);
        // Key order is checked too, so the map must keep insertion order.
        assertEquals(List.of("isPackageValid", "certSha256", "packageName", "isDebuggerAttached", "hasHookingFramework",
                "hasPiracyTools", "hasPresentationDisplay"), new ArrayList<>(state.keySet()));
        // In this environment the package check fails while the name still matches the app's own.
        assertEquals(false, state.get("isPackageValid"));
        assertEquals("com.ssavrtc.astro", state.get("packageName"));
        // The security query also sets the secure flag.
        assertNotEquals(0, secureFlag());
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        call("openStarMap");
        // A null method name is answered the same way as an unknown one.
        call(null);
        assertEquals(List.of("notImplemented", "notImplemented"), replies);
    }
}
