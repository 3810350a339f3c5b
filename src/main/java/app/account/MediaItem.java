/*
 * Pairs a media Uri with a long timestamp, both set directly.
 */
package app.account;

import android.net.Uri;

public class MediaItem {
    public Uri uri;
    public long timestamp;
}
