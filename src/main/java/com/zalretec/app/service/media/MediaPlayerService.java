/*
 * Plays the stream at the link from the start Intent and reports loading, playing and paused
 * states to the listener. onStartCommand stores the title and link; prepare() frees any earlier
 * player, builds a new one and prepares it asynchronously. When preparation finishes, the service
 * marks itself ready, starts playback and reads the stream's title and artist on a worker thread,
 * then posts them back to the main thread. Errors, stop() and onDestroy all go through release(),
 * which clears the ready flag and drops the player. The link and listener must be set before
 * prepare() is called.
 */
package com.zalretec.app.service.media;

import android.app.Service;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.ExtraKeys;
import androidx.MenuItemListener;

import java.util.HashMap;

/**
 * Plays the station's stream (the LINK extra) and tells the listener what it does.
 */
public class MediaPlayerService extends Service {
    /**
     * prepare() and play() call the listener without a null check, so it must be set first; stop()
     * and the metadata post both check it.
     */
    public MenuItemListener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * Ready is true only from the prepared callback until the next release(), so while it is false
     * the player may be null.
     */
    private boolean ready;
    private String title, link;

    /** Hands the bound service to the screen. */
    public static class LocalBinder extends Binder {
        public final MediaPlayerService this$0;

        LocalBinder(MediaPlayerService service) {
            this$0 = service;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent keeps the title and link from an earlier start.
        if (intent != null) {
            title = intent.getStringExtra(ExtraKeys.TITLE.key);
            link = intent.getStringExtra(ExtraKeys.LINK.key);
        }
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // new start commands are waiting.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isPlaying() {
        // Ready is checked first, so that after release() the null player is never touched.
        return ready && player.isPlaying();
    }

    /** Loads the stream; once prepared it plays. */
    public void prepare() throws Exception {
        // Freeing the earlier player first means that calling prepare() again leaves only one
        // player alive.
        release();
        player = new MediaPlayer();
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            // Returning true marks the error as handled, so MediaPlayer does not also call its
            // completion listener.
            return true;
        });
        player.setOnPreparedListener(mp -> {
            ready = true;
            // A freshly prepared player is not yet playing, so play() starts it and shows the
            // pause button.
            play();
            readMetadata();
        });
        player.setDataSource(link);
        player.prepareAsync();
        listener.showLoadingBar();
    }

    /** Pauses a playing stream and resumes a paused one. */
    public void play() {
        if (player.isPlaying()) {
            player.pause();
            listener.showPlayButton();
        } else {
            player.start();
            listener.showPauseButton();
        }
    }

    /** Releases the player and shows the play button again. */
    public void stop() {
        release();
        if (listener != null)
            listener.showPlayButton();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    private void release() {
        // The flag is cleared before the player goes, so isPlaying() answers false from then on.
        ready = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Reads the stream's title and artist off the main thread; the station's title stands for a missing one. */
    private void readMetadata() {
        new Thread(() -> {
            String streamTitle = null, artist = null;
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(link, new HashMap<>());
                streamTitle = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, a stream with no title tag but an artist "Singer" is shown with the
            // station's title and "Singer".
            String shownTitle = streamTitle != null ? streamTitle : title;
            String shownArtist = artist;
            // The worker thread cannot touch the listener's views, so the result is posted to the
            // main looper.
            mainThread.post(() -> {
                if (listener != null)
                    listener.d(shownTitle, shownArtist);
            });
        }).start();
    }
}
