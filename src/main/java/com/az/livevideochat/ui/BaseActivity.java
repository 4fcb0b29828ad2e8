/*
 * Common activity parent; initBaseActivity is an empty hook for subclasses.
 */
package com.az.livevideochat.ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    protected void initBaseActivity() {
    }
}
