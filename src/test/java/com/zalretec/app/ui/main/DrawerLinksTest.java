/*
 * Launches the main screen through Start.launch, clicks the drawer buttons and inspects the Intent
 * each click starts. The first test checks the Facebook, Twitter, site, WhatsApp, share and
 * contact targets; the contact ID comes from R.string.app unless an "appId" preference is stored.
 * The second test turns on activity checking so that unresolved intents fail. It then installs
 * handlers step by step to show the Instagram link falling back from the app, to the browser, to a
 * toast.
 */
package com.zalretec.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.ExtraKeys;

import com.zalretec.app.R;
import com.zalretec.app.Start;
import com.zalretec.app.service.media.MediaPlayerService;
import com.zalretec.app.ui.contact.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerLinksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MainActivity activity = Start.launch(Robolectric.buildService(MediaPlayerService.class).create());

    private Intent click(int button) {
        activity.findViewById(button).performClick();
        // Reading the next started activity also removes it, and the result is null when the click
        // started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "handler";
        // The resolve info is registered for exactly this Intent, including its package, so only a
        // matching Intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void eachButtonStartsItsTarget() {
        assertEquals(Uri.parse("fb://page/" + app.getString(R.string.facebook_schema)), click(R.id.bt_facebook).getData());
        assertEquals("com.twitter.android", click(R.id.bt_twitter).getPackage());
        assertEquals(Uri.parse(app.getString(R.string.site_url)), click(R.id.bt_site).getData());
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=" + app.getString(R.string.whatsapp_number)), click(R.id.bt_whatsapp).getData());

        // The share button starts a chooser that carries the ACTION_SEND Intent as its
        // EXTRA_INTENT.
        Intent send = click(R.id.bt_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.playstore_url) + "com.zalretec.app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent contact = click(R.id.bt_email);
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(app.getString(R.string.app), contact.getStringExtra(ExtraKeys.ID.key));
        // commit() writes synchronously, so the next click already reads "42" in place of the
        // resource value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("appId", "42").commit();
        assertEquals("42", click(R.id.bt_email).getStringExtra(ExtraKeys.ID.key));
    }

    @Test
    public void aNetworkOpensInItsAppWhereInstalledElseInTheBrowserElseNowhere() {
        // From here on, an Intent that no app resolves fails with ActivityNotFoundException, which
        // drives IntentHelper.open's fallback.
        shadowOf(app).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.instagram_url)));

        // Neither the Instagram app nor a browser resolves, so the fallback fails as well, a toast
        // is shown and no activity is recorded.
        assertNull(click(R.id.bt_instagram));
        assertEquals(app.getString(R.string.alert_action), ShadowToast.getTextOfLatestToast());
        installAppFor(browser);
        // A browser now resolves, so the Instagram-bound Intent fails and the fallback URL opens
        // with no package set.
        assertNull(click(R.id.bt_instagram).getPackage());
        installAppFor(new Intent(browser).setPackage("com.instagram.android"));
        // With the Instagram app installed, the first Intent succeeds and keeps its package.
        assertEquals("com.instagram.android", click(R.id.bt_instagram).getPackage());
    }
}
