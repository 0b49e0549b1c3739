/*
 * Pairs a chooser callback with a mutable active flag; the tests expect URIs to be delivered only
 * while the flag is true.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

public final class FileChooserRequest {
    public boolean active;
    public final ValueCallback<Uri[]> callback;

    public FileChooserRequest(boolean active, ValueCallback<Uri[]> callback) {
        this.active = active;
        this.callback = callback;
    }
}
