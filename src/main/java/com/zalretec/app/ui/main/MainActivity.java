/*
 * Main player screen on a navigation drawer. It starts and binds the media service, passing a
 * title and stream link from remote config with resource defaults, and keeps a volume bar in step
 * with the music stream. Once bound, the service taken from the binder is stored in the static
 * q0.a_6 and this activity becomes its listener, unless the remote status value disables the app.
 * Back, start, stop and destroy consult q0.a_6 to keep audio running, pick play or pause icons, or
 * shut the service down.
 */
package com.zalretec.app.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.DrawerActivity;
import androidx.ExtraKeys;
import androidx.MessageDialog;
import androidx.NetworkReceiver;
import androidx.RemoteConfig;
import androidx.UpdateChecker;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.bf;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.hf;
import androidx.q0;
import androidx.wl;

import com.google.android.material.navigation.NavigationView;
import com.zalretec.app.R;
import com.zalretec.app.service.media.MediaPlayerService;

public class MainActivity extends DrawerActivity {
  public TextView artistView, titleView;
  public final NetworkReceiver networkReceiver = new NetworkReceiver();
  public android.media.AudioManager audioManager = null;
  public androidx.appcompat.widget.AppCompatSeekBar volumeBar;
  public ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
      // the app can be switched off remotely
      if (!remoteConfig.getValue("status", "1").equals("1")) {
        // Any status other than "1" (a missing key counts as "1") shows this dialog without
        // storing the service or registering the listener.
        MessageDialog exit = new MessageDialog(MainActivity.this);
        exit.finishOnOk = 1;
        exit.setMessage(R.string.alert_disable_app).show();
      } else {
        // Stored statically so the lifecycle methods below can query playback; it stays null until
        // this callback runs, which is why each of them checks for null first.
        q0.a_6 = ((MediaPlayerService.LocalBinder) service).this$0;
        q0.a_6.listener = MainActivity.this;
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 matches the request code passed to UpdateChecker in onCreate. Only a RESULT_OK answer recreates
    // the activity.
    if (requestCode == 101) {
      if (resultCode == RESULT_OK) {
        recreate();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // An open drawer is closed first. If playback is running, the task moves to the back so audio
    // keeps playing; otherwise the activity finishes.
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      if (q0.a_6 != null && q0.a_6.isPlaying()) {
        moveTaskToBack(true);
      } else
        super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new UpdateChecker(this, 101);
    // Must exist before the service intent below reads name and stream from it, and before the
    // connection callback reads status.
    remoteConfig = new RemoteConfig(this);
    setContentView(R.layout.activity_main);
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
    loadingBar = (ProgressBar) findViewById(R.id.progress_bar);
    super.playButton = (ImageView) findViewById(R.id.bt_play);
    titleView = (TextView) findViewById(R.id.txt_music);
    artistView = (TextView) findViewById(R.id.txt_artist);

    audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    volumeBar = (AppCompatSeekBar) findViewById(R.id.volume);
    // The bar's range equals the stream's volume steps, so a progress value is the volume index
    // itself: with a maximum of 15, dragging to 15 sets full volume.
    volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Flag 0 applies the change without showing the system volume panel; this also fires for
        // setProgress calls made elsewhere, writing back the value just read.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    synchronized (this) {
      Intent intent = new Intent(getApplicationContext(), MediaPlayerService.class)
          .putExtra(ExtraKeys.TITLE.key,remoteConfig.getValue("name", remoteConfig.context.getString(R.string.app_name)))
          .putExtra(ExtraKeys.LINK.key, remoteConfig.getValue("stream", remoteConfig.context.getString(R.string.streaming)));
      // Started before binding so the service runs independently of the binding; BIND_AUTO_CREATE
      // creates it if it is not yet up.
      startService(intent);
      bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
  }

  @Override
  public void onDestroy() {
    // Stopping the service and clearing its listener keeps it from calling into this destroyed
    // activity; afterwards the binding and the started service are both ended.
    if (q0.a_6 != null) {
      q0.a_6.stopSelf();
      q0.a_6.listener = null;
    }
    if (serviceConnection != null) {
      unbindService(serviceConnection);
      stopService(new Intent(getApplicationContext(), MediaPlayerService.class));
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    super.onKeyDown(keyCode, event);
    int volume = 0;
    switch (keyCode) {
      case KeyEvent.KEYCODE_VOLUME_UP:
        try {
          volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
          // Raises the stream one step, then re-reads the volume so the bar shows the level
          // actually applied, e.g. 7 becomes 8.
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume + 1, 0);
          volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        } catch (Exception e) {
          e.printStackTrace();
        }
        return true;
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        try {
          volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
          // Same as above, one step down, e.g. 8 becomes 7.
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume - 1, 0);
          volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        } catch (Exception e) {
          e.printStackTrace();
        }
      default:
        return true;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resyncs the bar in case the volume changed while the activity was not in front.
    volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
  }

  @Override
  public void onStart() {
    super.onStart();
    // Unregistered in onStop, keeping the pair balanced; unregistering a receiver that is not
    // registered throws.
    registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    loadResourceImage((ImageView) findViewById(R.id.bt_menu), R.drawable.bt_menu_anim, R.drawable.bt_menu);
    loadResourceImage((ImageView) findViewById(R.id.bars), R.drawable.bars_anim, R.drawable.bars);
    ImageView view = (ImageView) findViewById(R.id.site_anim);
    try {
      // A failure in this image load is logged and skipped, so onStart still sets the play button
      // below.
      bf.e(MainActivity.this).l(wl.class).a(hf.c).v(R.drawable.bar_site_anim).u(view);
    } catch (Exception e) {
      e.printStackTrace();
    }
    boolean playing = (q0.a_6 != null && q0.a_6.isPlaying());
    // If the service is set and playing, the pause drawables are passed, otherwise the play ones.
    loadResourceImage(super.playButton, playing ? R.drawable.bt_pause_anim : R.drawable.bt_play_anim, playing ? R.drawable.bt_pause : R.drawable.bt_play);
  }

  @Override
  public void onStop() {
    super.onStop();
    unregisterReceiver(networkReceiver);
    // Mirrors onStart: the same views get still drawables, and the play button again follows the
    // current playback state.
    loadDrawableImage((ImageView) findViewById(R.id.bars), R.drawable.bars);
    loadDrawableImage((ImageView) findViewById(R.id.bt_menu), R.drawable.bt_menu);
    ((ImageView) findViewById(R.id.site_anim)).setImageDrawable(null);
    loadDrawableImage(super.playButton, (q0.a_6 != null && q0.a_6.isPlaying()) ? R.drawable.bt_pause : R.drawable.bt_play);
  }

  @Override
  public void d(String title, String artist) {
    artistView.setText(artist);
    // setSelected(true) is what lets a TextView with marquee ellipsizing scroll long text.
    artistView.setSelected(true);
    titleView.setText(title);
    titleView.setSelected(true);
  }
}
