/*
 * Builds the method-call receiver in onCreate with this activity as its target, and answers a
 * waiting image pick when the chooser returns. pendingImageResult links the two steps: a result
 * with request code 9102 is answered only while it is set, and it is cleared once answered.
 */
package com.ssavrtc.astro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import unnamed.ChannelHandler;
import unnamed.MethodCallReceiver;
import unnamed.PendingResult;

public class MainActivity extends Activity {
    // Receives the method calls that the Flutter side sends; onMethodCall does not depend on kind.
    public MethodCallReceiver methodCallReceiver;
    public PendingResult pendingImageResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        methodCallReceiver = new ChannelHandler(this, 0);
    }

    public void enforceSecureWindow() {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9102 && pendingImageResult != null) {
            // A cancel, a missing intent or an intent without data all reply null.
            boolean picked = resultCode == RESULT_OK && data != null && data.getData() != null;
            pendingImageResult.success(picked ? data.getData().toString() : null);
            pendingImageResult = null;
        }
    }
}
