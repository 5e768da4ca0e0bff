package com.zalretec.app.ui.contact;

import static com.zalretec.app.Start.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.ExtraKeys;
import androidx.appcompat.app.AlertDialog;

import com.zalretec.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and server.
     */
    private final ContactActivity activity = Robolectric.buildActivity(ContactActivity.class,
            new Intent(app, ContactActivity.class).putExtra(ExtraKeys.ID.key, "7")).setup().get();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Serves the endpoint that R.string.contact names, answering with the given status. */
    private void serve(int status) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(status));
        // The response is queued before the server starts, so the first request receives this
        // status.
        server.start(InetAddress.getByName("127.0.0.1"), 18080);
    }

    private void fill(String email) {
        activity.edtName.setText("Ana");
        activity.edtEmail.setText(email);
        activity.edtSubject.setText("Hello");
        // The newline is expected in the body as an encoded <br/>, as
        // line%20one%3Cbr%2F%3Eline%20two.
        activity.edtText.setText("line one\nline two");
    }

    private void send() {
        activity.findViewById(R.id.btSend).performClick();
    }

    @Test
    public void emptyFieldsOrABadEmailShowAnErrorAndSendNothing() throws Exception {
        serve(200);
        // The Done action on the last field runs the same checks as the send button; with every
        // field empty, the name field is the one flagged.
        activity.edtText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(activity.edtName.getError());
        fill("not an address");
        send();
        // The other fields pass, but "not an address" fails the e-mail pattern; the request count
        // of zero shows that nothing was posted.
        assertNotNull(activity.edtEmail.getError());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aGoodFormPostsEveryFieldAndTheAnswersOkFinishes() throws Exception {
        serve(200);
        fill("ana@example.com");
        send();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        String body = request.getBody().readUtf8();
        // Fields are URL-encoded, so @ becomes %40 and a space becomes %20; radio=7 comes from the
        // ID extra, and dispositivo= only checks that the key is present.
        for (String field : new String[] {"nome=Ana", "email=ana%40example.com", "assunto=Hello", "mensagem=line%20one%3Cbr%2F%3Eline%20two",
                "cliente=" + app.getString(R.string.id), "radio=7", "sistema=Android%20", "dispositivo="})
            assertTrue(body, body.contains(field));
        // The answer arrives off the main thread, so the main looper is run until the dialog
        // appears.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(activity::isFinishing));
    }

    @Test
    public void aServerErrorSaysTheServiceIsNotAvailable() throws Exception {
        serve(500);
        fill("ana@example.com");
        send();
        // A 500 answer leads to the string_avaliable toast rather than the dialog.
        assertTrue(idleUntil(() -> app.getString(R.string.string_avaliable).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void noServerSaysSo() throws Exception {
        // No server was started, so the connection to the port fails and the screen shows the
        // alert_action toast.
        fill("ana@example.com");
        send();
        assertTrue(idleUntil(() -> app.getString(R.string.alert_action).equals(ShadowToast.getTextOfLatestToast())));
    }
}
