package com.zalretec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalretec.app.service.media.MediaPlayerService;
import com.zalretec.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/**
 * The start: Robolectric is the host that starts MainActivity. This class does the host's part:
 * it hands the bound MediaPlayerService to the screen and starts it with the screen's Intent, tells
 * the media player the stream exists, launches MainActivity, prints the texts it shows and writes the
 * window to target/main-screen.png. Run it with `mvn -B -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Set before runClasses, since Robolectric reads its properties when the runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        // Traces go to stderr; the exit code is 0 only when every test passed.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Binds the player service as the host does, then launches the screen; the caller's service starts with the screen's Intent. */
    public static MainActivity launch(ServiceController<MediaPlayerService> service) {
        Application app = RuntimeEnvironment.getApplication();
        // Binding this component yields the test's own binder, so the screen receives this service
        // instance and not a new one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.get().onBind(null));
        // Without registered media info the shadow player cannot prepare the stream url.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getString(R.string.streaming)), new ShadowMediaPlayer.MediaInfo());
        // setup runs create through resume, so the screen has already bound and started the
        // service.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The service gets the Intent the screen started it with, so the title and link extras
        // arrive as they do in the app.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        return activity;
    }

    /** Runs the main thread's work until done holds, for at most five seconds; gives done's last answer. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms; work that other threads post to the main thread only runs when it is
        // idled here.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return true;
        }
        // One last check after the deadline, so a late success still counts.
        return done.getAsBoolean();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch(Robolectric.buildService(MediaPlayerService.class).create());
        // 40 rounds of 50 ms give background loads about two seconds to post back.
        for (int i = 0; i < 40; i++) { // images load on Glide's threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // Uses the laid-out window's size; a zero width or height would throw here.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            // Quality is ignored for PNG, which is lossless; the target directory must already
            // exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/main-screen.png");
    }

    private static void printTexts(View view) {
        // Hidden subtrees are skipped, so only visible texts are printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
