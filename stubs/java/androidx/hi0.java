package androidx;

import android.net.Uri;

/**
 * Stand-in for a Play services measurement internal (no served package has it): a factory of flags read from a content Uri.
 */
public final class hi0 {
    public final Uri uri;

    public hi0(Uri uri) {
        this.uri = uri;
    }
}
