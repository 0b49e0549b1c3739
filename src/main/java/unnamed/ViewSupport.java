/*
 * Delivers committed content to an editor according to the SDK level, matching what the two
 * builders' build methods return.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.view.ContentInfo;

public final class ViewSupport {
    private ViewSupport() {
    }

    // Gives the content to the view; returns what it did not consume, or null when it took all.
    public static Object performReceiveContent(EditorView view, Object content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return view.performReceiveContent((ContentInfo) content);
        }
        // Below SDK 31 each clip item is coerced to text and appended in order, and the whole clip
        // counts as consumed.
        ClipData clip = (ClipData) content;
        for (int i = 0; i < clip.getItemCount(); i++) {
            view.append(clip.getItemAt(i).coerceToText(view.getContext()));
        }
        return null;
    }
}
