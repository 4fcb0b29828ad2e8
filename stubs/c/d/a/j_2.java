package c.d.a;

import android.view.View;

/** Stand-in for the dialog library's click listener. */
public interface j_2 {
    void a(a_2 dialog, View view);
}
