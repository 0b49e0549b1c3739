/*
 * Fills clip and source directly; build hands back the clip itself, which ViewSupport expects
 * below SDK 31.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

// Below SDK 31 the content is the clip alone: the editor takes only its text, so the link and
// extras are not kept.
public final class LegacyContentInfoBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;

    @Override
    public void setLinkUri(Uri linkUri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        // Returns null if clip was never set.
        return clip;
    }
}
