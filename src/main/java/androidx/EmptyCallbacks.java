/*
 * No-op implementation of Callbacks: every lifecycle, message and status hook does nothing, and
 * isCancelled always reports false.
 */
package androidx;

import android.content.Context;

import java.io.IOException;

public class EmptyCallbacks implements Callbacks {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onMessage(Context context, String message) {
    }

    @Override
    public void onStatus(Session.Status status) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public boolean isCancelled() throws IOException {
        return false;
    }
}
