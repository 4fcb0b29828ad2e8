package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for appcompat's AppCompatActivity. */
public class AppCompatActivity extends Activity {
    /**
     * Never null here, unlike appcompat.
     */
    public ActionBar getSupportActionBar() { return new ActionBar(); }

    public class ActionBar {
        public void hide() { getActionBar().hide(); }
    }
}
