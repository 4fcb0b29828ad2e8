/*
 * Call screen with a single hang-up button. It registers itself on App, and hang-up ends the
 * stored session, charges the elapsed time against the call allowance and returns to the find
 * screen.
 */
package com.az.livevideochat.ui;

import android.content.*;
import android.os.*;
import android.view.View;
import android.widget.Button;

import com.az.livevideochat.App;
import com.az.livevideochat.utils.QbSessionManager;

public class CallingActivity extends BaseActivity {

    public Button hangUpButton;
    /**
     * Captured when the object is constructed, before onCreate, using the same clock hang-up
     * reads; elapsedRealtime keeps counting during deep sleep.
     */
    private final long callStartedAt = SystemClock.elapsedRealtime();

    public static void start(Context context, boolean isIncoming) {
        context.startActivity(new Intent(context, CallingActivity.class).putExtra("isIncoming", isIncoming));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hangUpButton = new Button(this);
        hangUpButton.setText("Hang up");
        setContentView(hangUpButton);
        App.getInstance().callingActivity = this;
        hangUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QbSessionManager.getInstance(CallingActivity.this).getCurrentSession().hangUp();
                // Cleared so later code sees no live session.
                QbSessionManager.getInstance(CallingActivity.this).setSession(null);
                // A call of 60,000 ms lowers the allowance from 1,800,000 to 1,740,000.
                App.getInstance().useCallTime(SystemClock.elapsedRealtime() - callStartedAt);
                App.getInstance().callingActivity = null;
                FindStrangersActivity.start(CallingActivity.this, false);
                finish();
            }
        });
    }
}
