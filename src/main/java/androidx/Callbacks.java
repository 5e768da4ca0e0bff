package androidx;

import android.content.Context;

import java.io.IOException;

/**
 * Hooks called over the life of a session.
 */
public interface Callbacks {
    void onStart();

    void onStop();

    void onMessage(Context context, String message);

    void onStatus(Session.Status status);

    void onFinish();

    /**
     * Declared to throw IOException, so every caller must handle it or pass it on.
     */
    boolean isCancelled() throws IOException;
}
