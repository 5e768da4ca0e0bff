package androidx;

import android.net.Uri;

/**
 * Stand-in for a Play services measurement internal (no served package has it): the content Uri of a package's flags.
 */
public final class ci0 {
    public static Uri a(String packageName) {
        return Uri.parse("content://" + packageName);
    }
}
