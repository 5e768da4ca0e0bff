/*
 * Abstract activity base that runs a navigation drawer, a play/pause button with a loading bar,
 * and a row of contact and social buttons through one click handler. Subclasses must assign
 * playButton, loadingBar, drawerLayout and remoteConfig before these methods run, since each is
 * used without a null check. The button switches between a loading state (bar visible) and a play
 * or pause state (image swapped, bar hidden), and onClick reads the bar's visibility to decide
 * what a tap on play does.
 */
package androidx;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zalretec.app.R;
import com.zalretec.app.ui.contact.ContactActivity;

public abstract class DrawerActivity extends BaseActivity implements View.OnClickListener, MenuItemListener, NavigationView.OnNavigationItemSelectedListener {

    public ImageView playButton;
    public RemoteConfig remoteConfig;
    public ProgressBar loadingBar;
    public DrawerLayout drawerLayout;

    /**
     * Shows the play image and hides the loading bar, which ends the loading state that onClick
     * checks.
     */
    public void showPlayButton(){
        loadResourceImage(playButton, R.drawable.bt_play_anim, R.drawable.bt_play);
        loadingBar.setVisibility(View.GONE);
    }

    public void showLoadingBar(){
        loadingBar.setVisibility(View.VISIBLE);
    }

    public void showPauseButton(){
        loadResourceImage(playButton, R.drawable.bt_pause_anim, R.drawable.bt_pause);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Closes every open drawer for any item; returning true tells NavigationView the item was
     * handled and should show as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Runs the image-loading chain on imageView with the two resource ids; any exception is
     * printed and not rethrown, so callers get no sign of a failed load.
     */
    public void loadResourceImage(ImageView imageView, int placeHolder, int error){
        try {
            bf.e(this)
                    .l(wl.class)
                    .a(hf.c)
                    .v(placeHolder)
                    .e(error)
                    .u(imageView);
        }catch(Exception e){e.printStackTrace();}
    }

    public void loadDrawableImage(ImageView imageView, int drawable){
        try {
            bf.e(this)
                    .l(Drawable.class)
                    .v(drawable)
                    .u(imageView);
        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_play:
                try {
                    // While the bar is visible a tap only shows the loading toast; otherwise the
                    // tap calls prepare() when isReady() is false, and play() runs only once
                    // isReady() is true.
                    if(loadingBar.getVisibility() == View.VISIBLE)
                        Toast.makeText(this, getString(R.string.string_loading), Toast.LENGTH_LONG).show();
                    else if(!q0.a_6.isReady())
                        q0.a_6.prepare();
                    else
                        q0.a_6.play();
                }catch (Exception e){
                    // Any failure in that sequence is reported with the same toast as a tap made
                    // while loading.
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.string_loading), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.bt_menu: {
                drawerLayout.openDrawer(GravityCompat.START, true);
                break;
            }
            // Each link reads its target from remoteConfig by key, with a string resource read
            // through remoteConfig's own context passed as the fallback argument.
            case R.id.bt_facebook : IntentHelper.openFacebook(this,
                    remoteConfig.getValue("facebook_id", remoteConfig.context.getString(R.string.facebook_schema)),
                    remoteConfig.getValue("facebook", remoteConfig.context.getString(R.string.facebook_url)), PageType.PAGE); break;
            case R.id.bt_instagram : IntentHelper.openSocialNetwork(this, SocialNetwork.INSTAGRAM, remoteConfig.getValue("instagram", remoteConfig.context.getString(R.string.instagram_url))); break;
            case R.id.bt_twitter : IntentHelper.openSocialNetwork(this, SocialNetwork.TWITTER, remoteConfig.getValue("twitter", remoteConfig.context.getString(R.string.twitter_url))); break;
            case R.id.bt_site : IntentHelper.openWebsite(this, remoteConfig.getValue("site", remoteConfig.context.getString(R.string.site_url))); break;
            // The email button opens ContactActivity carrying the remote appId, or the app string
            // resource, under the ID extra key.
            case R.id.bt_email : startActivity(new Intent(this, ContactActivity.class).putExtra(ExtraKeys.ID.key, remoteConfig.getValue("appId", remoteConfig.context.getString(R.string.app)))); break;
            case R.id.bt_whatsapp : IntentHelper.openWhatsApp(this, remoteConfig.getValue("whatsapp", remoteConfig.context.getString(R.string.whatsapp_number)), ContactType.PHONE); break;
            // The shared link is playstore_url followed directly by getPackageName(), with no
            // separator added between them.
            case R.id.bt_share : IntentHelper.share(this, getString(R.string.app_name), getString(R.string.playstore_url) + getPackageName()); break;
        }
    }
}
