/*
 * Builds and shows the app's alert dialog, titled with the app name and holding the message
 * resource set before show(). The dialog cannot be cancelled, so OK is the only way out of it, and
 * OK finishes the activity only when finishOnOk is exactly 1.
 */
package androidx;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zalretec.app.R;

/**
 * The app's message dialog. With finishOnOk = 1 its OK closes the activity that shows it.
 */
public class MessageDialog {
    public final Activity activity;
    /**
     * Any value other than 1, including the default 0, leaves the activity open when OK is
     * pressed.
     */
    public int finishOnOk;
    private int message;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public MessageDialog setFinishOnOk(int finishOnOk) {
        this.finishOnOk = finishOnOk;
        return this;
    }

    public MessageDialog setMessage(int message) {
        this.message = message;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (finishOnOk == 1)
                        activity.finish();
                })
                .show();
    }
}
