package androidx;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens that show the drawer.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
