/*
 * Commits input-method content to an editor and checks the ContentInfo that its receive-content
 * listener gets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommitContentTest {
    @Test
    public void committedContentReachesEditor() {
        EditorView editor = new EditorView(RuntimeEnvironment.getApplication());
        List<ContentInfo> received = new ArrayList<>();
        // Returning null tells the view that all of the payload was consumed.
        editor.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> {
            received.add(payload);
            return null;
        });
        Uri content = Uri.parse("content://com.example.keyboard/comet.png");
        Uri link = Uri.parse("https://example.com/comet");
        InputContentInfo info = new InputContentInfo(content, new ClipDescription("comet", new String[]{"image/png"}), link);
        Bundle opts = new Bundle();
        opts.putString("origin", "keyboard");

        // commitContent reports true once the content is delivered.
        assertTrue(new ChannelHandler(editor, 0).commitContent(new InputContentWrapper(new InputContentImpl(info)), 1, opts));
        ContentInfo payload = received.get(0);
        // The content URI becomes the clip's first item, and the source is the input method.
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(link, payload.getLinkUri());
        // The original InputContentInfo rides along in the extras under this key.
        assertSame(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // The caller's options are merged into the same extras.
        assertEquals("keyboard", payload.getExtras().getString("origin"));
        // The caller's bundle is left unchanged, so the extras are a copy.
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
