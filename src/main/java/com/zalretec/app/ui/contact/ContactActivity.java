/*
 * Contact form screen. The send button, or Done in the message field, posts four text fields plus
 * app, device and radio details as a form to an endpoint read from resources. sendForm shows a
 * non-cancelable progress dialog and enqueues the request on OkHttp. Both callbacks hop back to
 * the UI thread to dismiss the dialog, then report the outcome with a toast or a dialog.
 */
package com.zalretec.app.ui.contact;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.ExtraKeys;
import androidx.MessageDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.q0;

import com.zalretec.app.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ContactActivity extends AppCompatActivity {
  public AutoCompleteTextView edtName,edtEmail,edtSubject,edtText;
  public ProgressDialog progressDialog;
  public String radio;

  // "Done" on the keyboard submits the form
  public static boolean handleEditorAction(Button button, TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE)
      button.performClick();
    // Returning false leaves the event unconsumed, so the editor still runs its default handling
    // for the action.
    return false;
  }

  /**
   * Static accessor used inside the callback lambdas to reach the dialog of the activity instance
   * that started the request.
   */
  public static ProgressDialog getProgressDialog(ContactActivity activity) {
    return activity.progressDialog;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Kept for sendForm, which posts it as the radio field; getStringExtra gives null when the
    // intent carries no such extra.
    radio = getIntent().getStringExtra(ExtraKeys.ID.key);

    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.string_sending));
    // Not cancelable, so the dialog stays up until one of the request callbacks dismisses it.
    progressDialog.setCancelable(false);

    edtName = (AutoCompleteTextView) findViewById(R.id.edtName);
    edtEmail = (AutoCompleteTextView) findViewById(R.id.edtEmail);
    edtText = (AutoCompleteTextView) findViewById(R.id.edtText);
    edtSubject = (AutoCompleteTextView) findViewById(R.id.edtSubject);

    Button btSend = (Button) findViewById(R.id.btSend);
    btSend.setOnClickListener(view -> {
      // sendForm runs only when all four q0 checks return true; the email field goes through a
      // different check than the other three.
      if (q0.t0(edtName) && q0.s0(edtEmail) && q0.t0(edtSubject) && q0.t0(edtText)) {
        sendForm();
      }
    });
    // Done in the message field goes through the same click listener, including the four checks.
    edtText.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(btSend, v, actionId, event));
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home)
      onBackPressed();
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Returns right after enqueueing the POST, so the dialog shown first is dismissed only from a
   * callback.
   */
  public final void sendForm() {
    progressDialog.show();
    Request.Builder request = new Request.Builder();
    // the contact endpoint is stored base64-encoded in the resources
    byte[] data = Base64.decode(getString(R.string.contact), Base64.DEFAULT);
    String text = new String(data);
    request.url(text);
    FormBody.Builder form = new FormBody.Builder();
    form.add("nome", q0.X1(edtName));
    form.add("email", q0.X1(edtEmail));
    form.add("assunto", q0.X1(edtSubject));
    // A message typed as two lines, "first" and "second", is sent as "first<br/>second".
    form.add("mensagem", q0.X1(edtText).replace("\n", "<br/>"));
    form.add("cliente", getResources().getString(R.string.id));
    form.add("radio", radio);
    // Sent as "Android " followed by the OS release string; the device field below joins
    // manufacturer and model with " - ".
    form.add("sistema", "Android "+Build.VERSION.RELEASE);
    form.add("dispositivo", Build.MANUFACTURER+" - "+Build.MODEL);
    request.method("POST", form.build());
    Request requestBody = request.build();

    OkHttpClient okHttpClient = new OkHttpClient();
    Call call = okHttpClient.newCall(requestBody);
    // OkHttp runs the call on its own worker thread and invokes the callback there, which is why
    // each branch posts its UI work with runOnUiThread.
    call.enqueue(new Callback() {
      @Override

      public void onFailure(Call call, IOException e) {
        call.cancel();
        runOnUiThread(() -> {
          if (ContactActivity.getProgressDialog(ContactActivity.this).isShowing())
            ContactActivity.getProgressDialog(ContactActivity.this).dismiss();
          Toast.makeText(ContactActivity.this, getString(R.string.alert_action), Toast.LENGTH_SHORT).show();
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        runOnUiThread(() -> {
          if (ContactActivity.getProgressDialog(ContactActivity.this).isShowing())
            ContactActivity.getProgressDialog(ContactActivity.this).dismiss();
          // When response.isSuccessful() is false, a toast is shown; otherwise a confirmation dialog replaces
          // it.
          if (!response.isSuccessful())
            Toast.makeText(ContactActivity.this, getString(R.string.string_avaliable), Toast.LENGTH_SHORT).show();
          else
            new MessageDialog(ContactActivity.this).setFinishOnOk(1).setMessage(R.string.alert_send).show();
        });
        // The body is never read, so closing here releases the connection; the posted lambda only
        // reads the status flag.
        response.close();
      }
    });
  }
}
