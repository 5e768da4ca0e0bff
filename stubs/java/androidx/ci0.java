package androidx;

import android.net.Uri;

/**
 * Stand-in for a Google Play services measurement internal that no served package has under this name:
 * the content Uri of a package's flags.
 */
public final class ci0 {
    public static Uri a(String packageName) {
        return Uri.parse("content://" + packageName);
    }
}
