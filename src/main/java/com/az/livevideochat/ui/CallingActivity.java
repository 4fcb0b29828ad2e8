package com.az.livevideochat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import com.az.livevideochat.App;
import com.az.livevideochat.utils.QbSessionManager;

public class CallingActivity extends BaseActivity {

    public Button hangUpButton;
    private long callStartedAt;

    public static void start(Context context, boolean isIncoming) {
        Intent intent = new Intent(context, CallingActivity.class);
        intent.putExtra("isIncoming", isIncoming);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hangUpButton = new Button(this);
        hangUpButton.setText("Hang up");
        setContentView(hangUpButton);
        App.getInstance().callingActivity = this;
        callStartedAt = SystemClock.elapsedRealtime();
        hangUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QbSessionManager sessionManager = QbSessionManager.getInstance(CallingActivity.this);
                sessionManager.getCurrentSession().hangUp();
                sessionManager.setSession(null);
                App.getInstance().useCallTime(SystemClock.elapsedRealtime() - callStartedAt);
                App.getInstance().callingActivity = null;
                FindStrangersActivity.start(CallingActivity.this, false);
                finish();
            }
        });
    }
}
