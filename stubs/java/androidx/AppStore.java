package androidx;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the app store's in-app update service, which this machine cannot reach: it offers no
 * update unless a test's own call to offer() sets one.
 */
public final class AppStore {
    private static Intent offered;

    /** Makes the store offer an update whose flow the given Intent starts; null offers none. */
    public static void offer(Intent updateFlow) {
        offered = updateFlow;
    }

    /** The flow of the update offered for the app, or null when none is offered. */
    public static Intent offeredUpdate(Context context) {
        return offered;
    }
}
