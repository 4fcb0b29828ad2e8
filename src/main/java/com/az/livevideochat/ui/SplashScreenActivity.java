/*
 * Entry screen that signs the stored user into chat when one exists, then always opens the find
 * screen with false and finishes itself.
 */
package com.az.livevideochat.ui;

import android.os.Bundle;

import com.az.livevideochat.services.CallService;

public class SplashScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserManager.hasCurrentUser()) {
            CallService.start(this, UserManager.getCurrentUser());
        }
        FindStrangersActivity.start(this, false);
        finish();
    }
}
