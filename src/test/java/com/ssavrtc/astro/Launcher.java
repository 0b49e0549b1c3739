/*
 * Plays the Flutter side once: builds and resumes the activity, sends four method calls in a row,
 * and prints each reply or not implemented.
 */
package com.ssavrtc.astro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MethodCallRequest;
import unnamed.PendingResult;

// Starts the app under Robolectric and plays the Flutter side: sends method calls, prints replies.
// Not part of the test run; the README's start command runs it.
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The tests expect openStarMap to be answered as not implemented.
        for (String method : new String[]{"enforceSecureWindow", "getSecurityState", "pickImage", "openStarMap"}) {
            activity.methodCallReceiver.onMethodCall(new MethodCallRequest(method), new PendingResult() {
                @Override
                public void success(Object reply) {
                    System.out.println(method + " -> " + reply);
                }

                @Override
                public void notImplemented() {
                    System.out.println(method + " -> not implemented");
                }
            });
            // pickImage answers only after a chooser result arrives, so one is fed in right away,
            // before the next call.
            if (method.equals("pickImage")) {
                Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/42"));
                // receiveResult matches the started intent to find the request code, and the
                // picked URI is then printed as the reply.
                shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, picked);
            }
        }
    }
}
