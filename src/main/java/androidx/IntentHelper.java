package androidx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zalretec.app.R;

/**
 * Opens the drawer's links: in the network's app where one handles it, else in the browser, else a
 * toast says that nothing can open it.
 */
public final class IntentHelper {

    public static void openFacebook(Activity activity, String pageId, String url, PageType type) {
        // The page id goes after the scheme; when no app takes that link, url opens in the
        // browser.
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(type.link + pageId)), url);
    }

    public static void openSocialNetwork(Activity activity, SocialNetwork network, String url) {
        // setPackage limits the intent to the network's own app; when it is not installed, the
        // same url goes to the browser.
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(network.packageName), url);
    }

    public static void openWebsite(Activity activity, String url) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
    }

    public static void openWhatsApp(Activity activity, String number, ContactType type) {
        // Goes through the browser path, so a missing handler ends in the toast with no second
        // try.
        openWebsite(activity, type.link + number);
    }

    public static void share(Activity activity, String subject, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick an app; with no fallback url, a failure only shows the
        // toast.
        open(activity, Intent.createChooser(send, subject), null);
    }

    /** Starts the intent; where no app handles it, opens the fallback url in the browser. */
    private static void open(Activity activity, Intent intent, String fallbackUrl) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // openWebsite passes null as its fallback, so this recursion goes at most one level
            // deep.
            if (fallbackUrl != null)
                openWebsite(activity, fallbackUrl);
            else
                Toast.makeText(activity, R.string.alert_action, Toast.LENGTH_LONG).show();
        }
    }
}
