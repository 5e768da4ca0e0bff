package androidx;

import android.app.Activity;
import android.content.Intent;

/**
 * Asks the app store for an update of the app and, when one is offered, starts its flow for result
 * with the given request code.
 */
public class UpdateChecker {
    public UpdateChecker(Activity activity, int requestCode) {
        // Null means no update is offered; then nothing starts and no result comes back.
        Intent updateFlow = AppStore.offeredUpdate(activity);
        if (updateFlow != null)
            activity.startActivityForResult(updateFlow, requestCode);
    }
}
