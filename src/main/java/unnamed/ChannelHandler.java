/*
 * Routes callbacks from several subsystems through one class: each instance pairs a numeric kind
 * with a target object, and whichever interface method is called casts the target to the type that
 * its kind expects. Reply handling completes file-chooser, prompt and boolean callbacks. Value
 * consumers update playback metrics or notify player listeners. The channel message handler looks
 * up, creates, destroys or clears instances in an identifier registry. The method-call receiver
 * serves image picking, secure-window requests and a security report built from signing,
 * debugging, hooking, installed-tool and display checks.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Display;
import android.view.inputmethod.InputConnection;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import com.ssavrtc.astro.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

// Callback object shared by many call sites; {@code kind} selects what each method does.
public final class ChannelHandler implements ReplyCallback, ValueConsumer, FrameListener, BatchFactory, PositionMapper, MessageHandler, MethodCallReceiver {
    /**
     * Selects the behaviour of each switch below. The same number means different things in
     * onReply, accept and onMessage, since each method reads it on its own, and methods without a
     * switch ignore it.
     */
    public final int kind;
    /**
     * Object the selected behaviour acts on. Its runtime type must match what the kind expects, or
     * the cast inside the method throws ClassCastException.
     */
    public final Object target;

    /**
     * Fixes kind at 4 so that accept copies the load payload. Only loadData is kept; the other
     * arguments are not stored.
     */
    public ChannelHandler(EventSource source, LoadDetails loadDetails, LoadData loadData, IOException error, boolean canceled) {
        this.kind = 4;
        this.target = loadData;
    }

    /**
     * Stores the caller's kind and target; the source argument is not kept.
     */
    public ChannelHandler(EventSource source, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 5, whose accept branch only checks the metrics object for null; source and
     * value are not stored.
     */
    public ChannelHandler(EventSource source, Object target, long value) {
        this.kind = 5;
        this.target = target;
    }

    public ChannelHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReply(Object reply) {
        // Dispatches on kind. Any kind other than 21 to 25 takes the default branch, which treats
        // the target as another ChannelHandler wrapping a key event response handler.
        switch (this.kind) {
            case 21:
                FileChooserRequest request = (FileChooserRequest) this.target;
                // The reply must be a list of URI strings; any other element type fails the String
                // cast.
                List list = (List) reply;

                // Nothing is delivered once the request is inactive, so the callback then receives
                // no value at all.
                if (request.active) {
                    // The array length matches the list, so two strings give a two-element Uri
                    // array, and an empty list delivers an empty array rather than null.
                    Uri[] uris = new Uri[list.size()];

                    for (int i = 0; i < list.size(); i++) {
                        uris[i] = Uri.parse((String) list.get(i));
                    }

                    request.callback.onReceiveValue(uris);
                }
                return;

            case 22:
                ((BooleanCallback) this.target).onResult(null);
                return;

            case 23:
                ValueHolder holder = (ValueHolder) this.target;
                String response = (String) reply;
                JsPromptResult jsPromptResult = (JsPromptResult) holder.value;
                // A non-null reply confirms the prompt with that text, even when the text is
                // empty; a null reply cancels the prompt.
                if (response != null) {
                    jsPromptResult.confirm(response);
                    return;
                }
                jsPromptResult.cancel();
                return;

            case 24:
                ((BooleanCallback) this.target).onResult((Boolean) reply);
                return;

            case 25:
                ((DeferredTask) this.target).run();
                return;

            default:
                ChannelHandler keyEventHandler = (ChannelHandler) this.target;
                // Starts as not handled, so a null reply, or a JSON reply without a readable
                // boolean "handled" field, reports false.
                boolean handled = false;
                if (reply != null) {
                    try {
                        handled = ((JSONObject) reply).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                // The target is unwrapped twice: this handler's target is another handler, and
                // that handler's own target is the response handler.
                KeyEventResponseHandler responseHandler = (KeyEventResponseHandler) keyEventHandler.target;
                responseHandler.onResponse(handled);
                return;
        }
    }

    @Override
    public void accept(Object value) {
        // Kinds 2 to 5 expect playback metrics as the value. Kinds 7 to 10, and any other kind
        // such as 1 or 6, expect a player listener; the default branch needs media details as the
        // target.
        switch (this.kind) {

            case 2:
                ((PlaybackMetrics) value).pendingConfig = (MetricsConfig) this.target;
                return;

            case 3:
                PlaybackMetrics metrics = (PlaybackMetrics) value;
                DecoderTally tally = (DecoderTally) this.target;
                // Adds rather than assigns, so counts from several tallies accumulate: 3 dropped
                // frames followed by 2 leaves 5.
                metrics.droppedFrames += tally.droppedBufferCount;
                metrics.playedFrames += tally.renderedBufferCount;
                return;

            case 4:
                PlaybackMetrics loadMetrics = (PlaybackMetrics) value;
                LoadData loadData = (LoadData) this.target;
                loadMetrics.lastPayload = loadData.payload;
                return;

            case 5:
                PlaybackMetrics idleMetrics = (PlaybackMetrics) value;
                Objects.requireNonNull(idleMetrics);
                return;

            case 7:
                PlaybackSettings playbackSettings = (PlaybackSettings) this.target;
                ((PlayerListener) value).onPlaybackSettingsChanged(playbackSettings);
                return;

            case 8:
                AudioSettings audioSettings = (AudioSettings) this.target;
                ((PlayerListener) value).onAudioSettingsChanged(audioSettings);
                return;

            case 9:
                DeviceDetails deviceDetails = (DeviceDetails) this.target;
                ((PlayerListener) value).onDeviceDetailsChanged(deviceDetails);
                return;

            case 10:
                PlayerSnapshot snapshot = (PlayerSnapshot) this.target;
                ((PlayerListener) value).onPlaybackSettingsChanged(snapshot.player.playbackSettings);
                return;

            default:
                MediaDetails mediaDetails = (MediaDetails) this.target;
                ((PlayerListener) value).onMediaDetailsChanged(mediaDetails);
                return;
        }
    }

    @Override
    public void onFrame(long timeNanos, FrameInfo frame) {
        // Hands the frame, with its nanosecond timestamp, to the frame target held by the source;
        // kind is not used.
        CoreUtils.dispatchFrame(timeNanos, frame, ((FrameSource) this.target).frameTarget);
    }

    @Override
    public ArraySequence createBatch(int batchId, ItemGroup layout, int[] preLayoutSpanLengths) {
        // Ignores kind; the target must be selection options.
        SelectionOptions options = (SelectionOptions) this.target;

        SequenceBuilder builder = ImmutableSequence.builder();

        // Creates one entry per position in the group, each paired with the span length at the
        // same index. preLayoutSpanLengths must therefore hold at least layout.length values, or
        // an index exception follows.
        for (int i = 0; i < layout.length; i++) {
            builder.add(new TrackEntry(batchId, layout, i, options, preLayoutSpanLengths[i]));
        }
        return builder.build();
    }

    /**
     * Inserts content offered by an input method into the editor view. On N_MR1 and later with the
     * read-permission flag set, permission is requested before the content is read, and a failed
     * request returns false without inserting anything.
     */
    public boolean commitContent(InputContentWrapper inputContentInfo, int flags, Bundle opts) {
        EditorView editorView = (EditorView) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = inputContentInfo.impl.getInputContentInfo();
            // Copies the extras instead of changing the caller's bundle, then adds the content
            // info under the extra key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentImpl contentImpl = inputContentInfo.impl;
        // Wraps the content URI in a one-item clip that carries the content's description.
        ClipData clipData = new ClipData(contentImpl.getDescription(), new ClipData.Item(contentImpl.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform builder. Older levels fill the legacy builder's fields
        // directly. Both builders mark the source as the input method.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new PlatformContentInfoBuilder(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(contentImpl.getLinkUri());
        builder.setExtras(opts);
        // Returns true only when performReceiveContent returns null.
        return ViewSupport.performReceiveContent(editorView, builder.build()) == null;
    }

    @Override
    public long clampIndex(long timeUs) {
        SampleTable table = (SampleTable) this.target;
        // Converts microseconds to a sample index as sampleRate times timeUs divided by one
        // million, clamped to 0..sampleCount-1. With a rate of 44100, 500000 us gives 22050; a
        // negative time gives 0. Multiplying before dividing keeps sub-second precision.
        return NumberUtils.constrainValue((table.sampleRate * timeUs) / 1000000L, 0L, table.sampleCount - 1L);
    }

    @Override
    public void onMessage(Object message, ChannelReply reply) {
        // Each branch decodes its argument list, runs its action inside a try, and replies once
        // with a list. That list holds null at index 0 on success, or the wrapped error for any
        // throwable. Arguments are cast outside the try, so a cast failure there propagates to the
        // caller instead of being wrapped.
        switch (this.kind) {
            case 15: {
                InstanceApi instanceApi = (InstanceApi) this.target;
                ArrayList response = new ArrayList();
                Number number = (Number) ((ArrayList) message).get(0);
                try {
                    // Converts the numeric identifier to Long so registry keys share one type; a
                    // null number stays null.
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    WebChromeClient.CustomViewCallback customViewCallback = (WebChromeClient.CustomViewCallback) instanceApi.registry.getInstance(identifier);
                    // A null lookup result throws here, and the error is returned as an error
                    // reply instead of calling the callback.
                    Objects.requireNonNull(customViewCallback);
                    customViewCallback.onCustomViewHidden();
                    response.add(0, null);
                } catch (Throwable error) {
                    response = ChannelErrors.wrapError(error);
                }
                reply.onReply(response);
                return;
            }

            case 16: {
                ChannelReply channelReply = (ChannelReply) this.target;
                ArrayList response = new ArrayList();
                Number number = (Number) ((ArrayList) message).get(0);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    MessengerHandle messenger = channelReply.messenger;
                    // Builds a new callback API on the target's messenger and registers it under
                    // the caller-supplied identifier.
                    CallbackApi callbackApi = new CallbackApi(messenger);
                    channelReply.registry.addInstance(identifier, callbackApi);
                    response.add(0, null);
                } catch (Throwable error) {
                    response = ChannelErrors.wrapError(error);
                }
                reply.onReply(response);
                return;
            }

            case 17: {
                InstanceApi instanceApi = (InstanceApi) this.target;
                ArrayList response = new ArrayList();
                ArrayList arguments = (ArrayList) message;
                Number number = (Number) arguments.get(0);
                String origin = (String) arguments.get(1);
                Boolean allow = (Boolean) arguments.get(2);
                Boolean retain = (Boolean) arguments.get(3);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) instanceApi.registry.getInstance(identifier);
                    Objects.requireNonNull(callback);
                    // Forwards origin, allow and retain unchanged. A null Boolean fails unboxing
                    // for the primitive parameters and becomes an error reply.
                    callback.invoke(origin, allow, retain);
                    response.add(0, null);
                } catch (Throwable error) {
                    response = ChannelErrors.wrapError(error);
                }
                reply.onReply(response);
                return;
            }

            case 18: {
                ValueHolder holder = (ValueHolder) this.target;
                ArrayList response = new ArrayList();
                try {
                    InstanceRegistry registry = ((PluginState) holder.value).registry;
                    // Empties all four registry collections, dropping every identifier and every
                    // instance reference together.
                    registry.identifiers.clear();
                    registry.weakInstances.clear();
                    registry.strongInstances.clear();
                    registry.finalizedReferences.clear();
                    response.add(0, null);
                } catch (Throwable error) {
                    response = ChannelErrors.wrapError(error);
                }
                reply.onReply(response);
                return;
            }

            case 19: {
                InstanceApi instanceApi = (InstanceApi) this.target;
                ArrayList response = new ArrayList();
                Number number = (Number) ((ArrayList) message).get(0);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    InstanceRegistry registry = instanceApi.registry;
                    Object instance = registry.getInstance(identifier);
                    // Destroys only instances that implement Destroyable; other instances are just
                    // released from the registry.
                    if (instance instanceof Destroyable) {
                        ((Destroyable) instance).destroy();
                    }
                    // Purges collected references first, then drops the strong reference held for
                    // this identifier.
                    registry.purgeCollected();
                    registry.strongInstances.remove(identifier);
                    response.add(0, null);
                } catch (Throwable error) {
                    response = ChannelErrors.wrapError(error);
                }
                reply.onReply(response);
                return;
            }

            default: {
                ChannelContext context = (ChannelContext) this.target;
                ArrayList response = new ArrayList();
                ArrayList arguments = (ArrayList) message;
                Number number = (Number) arguments.get(0);
                String channelName = (String) arguments.get(1);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    MessengerHandle messenger = context.messenger;
                    Handler handler = context.handler;
                    // Creates a script channel bound to the message's channel name that posts
                    // through the context's handler, then registers it under the identifier.
                    ScriptChannel scriptChannel = new ScriptChannel(messenger, channelName, handler);
                    context.registry.addInstance(identifier, scriptChannel);
                    response.add(0, null);
                } catch (Throwable error) {
                    response = ChannelErrors.wrapError(error);
                }
                reply.onReply(response);
                return;
            }
        }
    }

    @Override
    public void onMethodCall(MethodCallRequest call, MethodCallResult result) {
        MainActivity activity = (MainActivity) this.target;
        String method = call.method;
        if (method != null) {
            // Compares string hash codes first and confirms each match with equals, so a different
            // name sharing a hash still falls through to notImplemented.
            int hashCode = method.hashCode();
            if (hashCode != -1833066117) {
                if (hashCode != -1457314374) {
                    // Applies the secure-window setting and replies true.
                    if (hashCode == 923664201 && method.equals("enforceSecureWindow")) {
                        activity.enforceSecureWindow();
                        ((PendingResult) result).success(Boolean.TRUE);
                        return;
                    }
                } else if (method.equals("pickImage")) {
                    // Stores the pending result on the activity before launching the chooser. On
                    // success nothing is replied here, which leaves the result for later
                    // completion.
                    PendingResult pendingResult = activity.pendingImageResult = (PendingResult) result;
                    try {
                        // Asks a system chooser for any openable image type.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        activity.startActivityForResult(Intent.createChooser(intent, "Select Building / Floor Plan Image"), 9102);
                        return;
                    } catch (Exception e) {
                        // If launching fails, clears the stored result and replies null, so the
                        // caller is not left waiting.
                        activity.pendingImageResult = null;
                        pendingResult.success(null);
                        return;
                    }
                }
            } else if (method.equals("getSecurityState")) {
                // Starts empty and stays empty when no signature can be read or hashed, because
                // every failure below is caught.
                String certSha256 = "";

                // Applies the secure window before any part of the report is gathered.
                activity.enforceSecureWindow();

                try {
                    PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                    String packageName = activity.getApplicationContext().getPackageName();
                    byte[] signatureBytes = null;
                    if (Build.VERSION.SDK_INT >= 28) {
                        // 134217728 = GET_SIGNING_CERTIFICATES
                        SigningInfo signingInfo = packageManager.getPackageInfo(packageName, 134217728).signingInfo;
                        Signature[] signers = null;
                        if (signingInfo != null) {
                            // With multiple signers the content signers are used; with a single
                            // signer the certificate history is used. In both cases only the first
                            // entry is hashed.
                            if (signingInfo.hasMultipleSigners()) {
                                signers = signingInfo.getApkContentsSigners();
                            } else {
                                signers = signingInfo.getSigningCertificateHistory();
                            }
                        }
                        if (signers != null) {
                            Signature signature = signers.length == 0 ? null : signers[0];
                            if (signature != null) {
                                signatureBytes = signature.toByteArray();
                            }
                        }
                    } else {
                        // 64 = GET_SIGNATURES
                        Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                        if (signatures != null) {
                            Signature signature = signatures.length == 0 ? null : signatures[0];
                            if (signature != null) {
                                signatureBytes = signature.toByteArray();
                            }
                        }
                    }
                    if (signatureBytes != null) {
                        // Hashes the first signer's encoded certificate with SHA-256, then joins
                        // the digest bytes with an empty separator, formatting each byte through
                        // the byte transform.
                        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatureBytes);
                        certSha256 = ArrayUtils.joinToString(digest, "", new ByteTransform(2), 30);
                    }
                } catch (Exception e) {
                    // signature unavailable: certSha256 stays empty
                }

                // flag 2 = FLAG_DEBUGGABLE
                boolean debuggable = (activity.getApplicationInfo().flags & 2) != 0;
                // Compares the running package name with a fixed expected name.
                boolean packageMatches = CoreUtils.areEqual(activity.getApplicationContext().getPackageName(), "com.ssavrtc.astro");
                // Debuggable builds accept any certificate. Otherwise the hash must equal the
                // fixed value, ignoring case. An empty hash therefore passes only on a debuggable
                // build.
                boolean certAccepted = debuggable || certSha256.equalsIgnoreCase("d1bea76a9367689e1e5050bea5d9c26b64b7e2f4cb072b0a1d6dd86d9b3f08eb");
                // A debuggable build is never valid, whatever its package or certificate. A
                // matching package and hash on a non-debuggable build gives true; every other
                // combination gives false.
                boolean isPackageValid = packageMatches && certAccepted && !debuggable;
                KeyValue packageValidEntry = new KeyValue("isPackageValid", Boolean.valueOf(isPackageValid));
                KeyValue certEntry = new KeyValue("certSha256", certSha256);
                KeyValue packageNameEntry = new KeyValue("packageName", activity.getApplicationContext().getPackageName());

                boolean debuggerAttached;
                // The runtime debugger APIs are checked first; the status file is read only when
                // they report nothing.
                if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                    debuggerAttached = true;
                } else {
                    debuggerAttached = false;
                    try {
                        File statusFile = new File("/proc/self/status");
                        if (statusFile.exists()) {
                            BufferedReader statusReader = new BufferedReader(new FileReader(statusFile));
                            boolean tracerFound = false;
                            try {
                                String line;
                                while ((line = statusReader.readLine()) != null) {
                                    // Trims both whitespace and space characters from each end of
                                    // the tracer field, then parses it. A non-number counts as 0,
                                    // and any value above 0 means another process is tracing this
                                    // one.
                                    if (line.startsWith("TracerPid:")) {
                                        String value = StringUtils.substringAfter(line, "TracerPid:");
                                        int start = 0;
                                        int end = value.length();
                                        while (start < end && (Character.isWhitespace(value.charAt(start)) || Character.isSpaceChar(value.charAt(start)))) {
                                            start++;
                                        }
                                        while (end > start && (Character.isWhitespace(value.charAt(end - 1)) || Character.isSpaceChar(value.charAt(end - 1)))) {
                                            end--;
                                        }
                                        int tracerPid;
                                        try {
                                            tracerPid = Integer.parseInt(value.substring(start, end));
                                        } catch (NumberFormatException e) {
                                            tracerPid = 0;
                                        }
                                        if (tracerPid > 0) {
                                            tracerFound = true;
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable t) {
                                // Closes the reader while keeping the original throwable, then
                                // rethrows it to the outer catch, which reports no debugger.
                                CloseUtils.closeFinally(statusReader, t);
                                throw t;
                            }
                            // Closes the reader on the normal path before the result is published.
                            statusReader.close();
                            debuggerAttached = tracerFound;
                        }
                    } catch (Exception e) {
                        // unreadable status file: report no debugger
                    }
                }
                KeyValue debuggerEntry = new KeyValue("isDebuggerAttached", Boolean.valueOf(debuggerAttached));

                // Fixed name fragments, each matched as a substring of every lowercased memory-map
                // line.
                List<String> hookLibraries = CollectionUtils.listOf(new String[]{"frida", "gum-js-loop", "xposed", "substrate", "libdexposed", "lsposed", "edxp"});
                boolean hookingFramework = false;
                try {
                    File mapsFile = new File("/proc/self/maps");
                    if (mapsFile.exists()) {
                        BufferedReader mapsReader = new BufferedReader(new FileReader(mapsFile));
                        boolean libraryFound = false;
                        try {
                            String line;
                            lines:
                            while ((line = mapsReader.readLine()) != null) {
                                // Lowercases with the root locale so matching does not depend on
                                // the device language.
                                String lowerLine = line.toLowerCase(Locale.ROOT);
                                for (String library : hookLibraries) {
                                    if (StringUtils.contains(lowerLine, library)) {
                                        libraryFound = true;
                                        // The labelled break leaves both loops at the first match,
                                        // so the rest of the file is not read.
                                        break lines;
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            CloseUtils.closeFinally(mapsReader, t);
                            throw t;
                        }
                        mapsReader.close();
                        hookingFramework = libraryFound;
                    }
                } catch (Exception e) {
                    // unreadable maps file: fall back to the stack trace check
                }
                // Runs only when the memory map shows nothing. It then scans the class names on
                // the current thread's stack for fixed package fragments.
                if (!hookingFramework) {
                    try {
                        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                        for (StackTraceElement element : stackTrace) {
                            String className = element.getClassName().toLowerCase(Locale.ROOT);
                            if (StringUtils.contains(className, "de.robv.android.xposed") || StringUtils.contains(className, "com.saurik.substrate")
                                    || StringUtils.contains(className, "lsposed")) {
                                hookingFramework = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // stack trace unavailable: report no hooking framework
                    }
                }
                KeyValue hookingEntry = new KeyValue("hasHookingFramework", Boolean.valueOf(hookingFramework));

                // Fixed package names; the first one the package manager can resolve marks these
                // tools as present.
                List piracyPackages = CollectionUtils.listOf(new String[]{"com.chelpus.lackypatcher", "com.dimonvideo.luckypatcher", "com.forpda.lp", "com.android.vending.billing.InAppBillingService.COIN", "com.android.vending.billing.InAppBillingService.LUCK", "catch_.me_.if_.you_.can_", "org.sbtools.gamehack"});
                PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                boolean piracyTools = false;
                for (Object piracyPackage : piracyPackages) {
                    try {
                        // A lookup that throws is caught and the loop moves on; a successful
                        // lookup sets the flag and ends the loop.
                        packageManager.getPackageInfo((String) piracyPackage, 0);
                        piracyTools = true;
                        break;
                    } catch (Exception e) {
                        // package not installed
                    }
                }
                KeyValue piracyEntry = new KeyValue("hasPiracyTools", Boolean.valueOf(piracyTools));

                boolean presentationDisplay = false;
                try {
                    Object systemService = activity.getSystemService(Context.DISPLAY_SERVICE);
                    DisplayManager displayManager = systemService instanceof DisplayManager ? (DisplayManager) systemService : null;
                    if (displayManager != null) {
                        // Checks presentation-category displays first. Only when there are none
                        // does it scan all displays for a non-default one that carries the
                        // presentation flag.
                        Display[] displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
                        if (displays != null && displays.length != 0) {
                            presentationDisplay = true;
                        } else {
                            Display[] allDisplays = displayManager.getDisplays();
                            for (Display display : allDisplays) {
                                if (display.getDisplayId() != Display.DEFAULT_DISPLAY && (display.getFlags() & Display.FLAG_PRESENTATION) != 0) {
                                    presentationDisplay = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // display service unavailable: report no presentation display
                }

                // The order of the entries sets the key order of the reply map, since
                // LinkedHashMap keeps insertion order.
                KeyValue[] entries = new KeyValue[7];
                entries[0] = packageValidEntry;
                entries[1] = certEntry;
                entries[2] = packageNameEntry;
                entries[3] = debuggerEntry;
                entries[4] = hookingEntry;
                entries[5] = piracyEntry;
                entries[6] = new KeyValue("hasPresentationDisplay", Boolean.valueOf(presentationDisplay));
                // Presizes the map with a capacity derived from the entry count before the seven
                // entries are copied in.
                Map state = new LinkedHashMap(MapUtils.capacityFor(entries.length));
                for (int i = 0; i < entries.length; i++) {
                    KeyValue entry = entries[i];
                    state.put(entry.key, entry.value);
                }
                ((PendingResult) result).success(state);
                return;
            }
        }
        ((PendingResult) result).notImplemented();
    }
}
