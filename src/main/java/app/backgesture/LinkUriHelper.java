/*
 * Passes the given URI to the ContentInfo builder's setLinkUri and adds nothing else.
 */
package app.backgesture;

import android.net.Uri;
import android.view.ContentInfo;

public final class LinkUriHelper {

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
