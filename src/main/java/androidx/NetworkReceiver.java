package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Stops a playing stream when no network is left; the service then shows the play button again.
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Acts only on a total loss of network, and only when a service is bound and playing; the
        // null check must come first.
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) && q0.a_6 != null && q0.a_6.isPlaying())
            q0.a_6.stop();
    }
}
