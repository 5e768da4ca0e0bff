/*
 * Exercises MainActivity against a MediaPlayerService bound through Start.launch, using
 * Robolectric's shadows for the media player, metadata, audio, dialogs, toasts and broadcasts. The
 * tests cover playing and pausing, the stream title and its fallback, the disable dialog, losing
 * the network, volume keys, the drawer, Back, and the update offer. The bound service in q0.a_6
 * and the AppStore offer are static, so reset clears them after each test. play() launches the
 * screen, presses play and runs the main looper so the prepared callback has already fired.
 */
package com.zalretec.app.ui.main;

import static com.zalretec.app.Start.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.AppStore;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.q0;

import com.zalretec.app.R;
import com.zalretec.app.Start;
import com.zalretec.app.service.media.MediaPlayerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test gets a created service whose binder Start.launch hands to the screen.
     */
    private final ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class).create();

    @After
    public void reset() {
        // Static state outlives a test, so it is cleared to keep one test's service or update
        // offer out of the next.
        q0.a_6 = null;
        AppStore.offer(null);
    }

    private MainActivity play() {
        MainActivity activity = Start.launch(service);
        activity.findViewById(R.id.bt_play).performClick();
        // Idling lets the shadow player finish preparing, so the stream is playing when play()
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playLoadsThenPlaysWithTheStreamsTitleThenPauses() throws Exception {
        String stream = app.getString(R.string.streaming);
        // Metadata is registered before the launch so that the worker thread's retriever finds
        // both tags for the stream URL.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(stream), MediaMetadataRetriever.METADATA_KEY_TITLE, "Song");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(stream), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Singer");
        MainActivity activity = Start.launch(service);
        // Binding stores the service in q0.a_6, and the rest of the test reaches the player
        // through it.
        assertEquals(service.get(), q0.a_6);
        View play = activity.findViewById(R.id.bt_play), spinner = activity.findViewById(R.id.progress_bar);

        play.performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // A second press while the stream loads only shows the string_loading toast.
        play.performClick();
        assertEquals(app.getString(R.string.string_loading), ShadowToast.getTextOfLatestToast());

        // Idling runs the prepared callback: ready is set, play() starts the player and hides the
        // spinner, and the metadata read begins.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(q0.a_6.isPlaying());
        assertEquals(View.GONE, spinner.getVisibility());
        // The tags are read on a worker thread and then posted, so the main looper is run until
        // the artist shows.
        assertTrue(idleUntil(() -> text(activity, R.id.txt_artist).equals("Singer")));
        assertEquals("Song", text(activity, R.id.txt_music));

        play.performClick();
        assertFalse(q0.a_6.isPlaying());
    }

    @Test
    public void aStreamWithoutTitleShowsTheStationsTitle() throws Exception {
        MainActivity activity = play();
        // No title tag is registered, so the service falls back to its TITLE extra, which the
        // screen's Intent sets to the app name.
        assertTrue(idleUntil(() -> text(activity, R.id.txt_music).equals(app.getString(R.string.app_name))));
    }

    @Test
    public void statusOtherThanOneShowsTheDisableDialogWhoseOkFinishes() {
        // With status "0", which is not "1", the screen shows the alert_disable_app dialog and
        // q0.a_6 stays null.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("status", "0").commit();
        MainActivity activity = Start.launch(service);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.alert_disable_app), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(q0.a_6);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void losingTheNetworkStopsThePlayer() {
        play();
        // NetworkReceiver sees EXTRA_NO_CONNECTIVITY set while the stream plays and calls stop(),
        // which releases the player and clears ready.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(q0.a_6.isPlaying());
        assertFalse(q0.a_6.isReady());
    }

    @Test
    public void volumeKeysMoveTheStreamAndTheBarWithinTheSystemsLimits() {
        AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting at the maximum shows the clamp: volume up is consumed and stays at max, then
        // volume down gives max - 1 on both the stream and the bar.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        MainActivity activity = Start.launch(service);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(max, activity.volumeBar.getProgress());
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(max - 1, activity.volumeBar.getProgress());
    }

    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms steps run about a second of simulated time, enough for the drawer's slide to
        // finish.
        for (int i = 0; i < 60; i++) { // the drawer moves while it is drawn
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesIt() {
        MainActivity activity = Start.launch(service);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.bt_menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, Back closes it and leaves the activity running.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeepsAPlayingStationAndFinishesAnIdleOne() {
        MainActivity activity = play();
        // Back while the stream plays keeps the screen open; once a press pauses it, Back finishes
        // the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.bt_play).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOfferedUpdateStartsItsFlowFor101() {
        AppStore.offer(new Intent("update"));
        MainActivity activity = Start.launch(service);
        // UpdateChecker starts the offered flow for result with request code 101.
        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
