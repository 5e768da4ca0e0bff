package androidx;

import android.net.Uri;

/**
 * Stand-in for a Google Play services measurement internal that no served package has under this name:
 * a factory of flags read from a content Uri.
 */
public final class hi0 {
    public final Uri uri;

    public hi0(Uri uri) {
        this.uri = uri;
    }
}
