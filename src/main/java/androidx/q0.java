package androidx;

import android.util.Patterns;
import android.widget.TextView;

import com.zalretec.app.R;
import com.zalretec.app.service.media.MediaPlayerService;

/**
 * The bound player service, and the checks of the contact form's fields.
 */
public final class q0 {
    /**
     * Null while no service is bound; the network receiver checks it before any use.
     */
    public static MediaPlayerService a_6;

    /** True when the field is filled; else the field shows an error and takes focus. */
    public static boolean t0(TextView field) {
        // Trimmed first, so a field holding only spaces counts as empty.
        return check(field, !X1(field).trim().isEmpty(), R.string.error_empty);
    }

    /** True when the field holds an e-mail address; else the field shows an error and takes focus. */
    public static boolean s0(TextView field) {
        // Trimmed first, so spaces around the address do not fail the pattern.
        return check(field, Patterns.EMAIL_ADDRESS.matcher(X1(field).trim()).matches(), R.string.error_email);
    }

    public static String X1(TextView field) {
        return field.getText().toString();
    }

    private static boolean check(TextView field, boolean valid, int error) {
        if (!valid) {
            field.setError(field.getContext().getString(error));
            // Focus moves so the user lands on the field that failed.
            field.requestFocus();
        }
        return valid;
    }
}
