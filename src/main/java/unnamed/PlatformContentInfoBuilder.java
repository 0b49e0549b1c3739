/*
 * Wraps ContentInfo.Builder from SDK 31; the clip and source are fixed at construction, while the
 * link and extras stay optional.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

// SDK 31 and later: builds the platform's ContentInfo.
public final class PlatformContentInfoBuilder implements ContentInfoBuilder {
    private final ContentInfo.Builder builder;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        // ViewSupport casts this result to ContentInfo on SDK 31 and later.
        return builder.build();
    }
}
