package androidx;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The remote values kept in the app's SharedPreferences, each read with a default for when none is kept.
 */
public class RemoteConfig {
    public final Context context;

    public RemoteConfig(Context context) {
        this.context = context;
    }

    public String getValue(String key, String defaultValue) {
        // Reads the default preferences on every call, so a value written later is seen at once.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
