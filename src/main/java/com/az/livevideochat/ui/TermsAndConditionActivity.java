package com.az.livevideochat.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.az.livevideochat.R;

public class TermsAndConditionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView rules = new TextView(this);
        rules.setText(R.string.rules);
        setContentView(rules);
    }
}
