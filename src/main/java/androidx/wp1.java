package androidx;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zalretec.app.R;

/**
 * The app's message dialog. With b = 1 its OK closes the activity that shows it.
 */
public class wp1 {
    public final Activity a;
    public int b;
    private int message;

    public wp1(Activity activity) {
        a = activity;
    }

    public wp1 f(int close) {
        b = close;
        return this;
    }

    public wp1 d(int message) {
        this.message = message;
        return this;
    }

    public void e() {
        new AlertDialog.Builder(a)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (b == 1)
                        a.finish();
                })
                .show();
    }
}
