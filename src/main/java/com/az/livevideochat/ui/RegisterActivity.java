/*
 * Registration screen; start opens it with a plain intent.
 */
package com.az.livevideochat.ui;

import android.content.*;

public class RegisterActivity extends BaseActivity {

    public static void start(Context context, String name, String email, String photo) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
}
