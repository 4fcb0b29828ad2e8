package com.az.livevideochat.ui;

import android.content.Context;
import android.content.Intent;

public class RegisterActivity extends BaseActivity {

    public static void start(Context context, String name, String email, String photo) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("email", email);
        intent.putExtra("photo", photo);
        context.startActivity(intent);
    }
}
