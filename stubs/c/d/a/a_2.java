package c.d.a;

import android.app.Dialog;
import android.content.Context;
import android.view.*;

/** Stand-in for the dialog library's dialog and builder. */
public class a_2 extends Dialog implements View.OnClickListener {
    private j_2 listener;

    a_2(Context context) { super(context); }

    public static a_2 s(Context context) { return new a_2(context); }

    public a_2 y(u holder) {
        setContentView(holder.layoutId);
        return this;
    }

    public a_2 z(int gravity) { return this; }

    public a_2 x(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public a_2 A(j_2 listener) {
        this.listener = listener;
        return this;
    }

    public a_2 a() {
        ViewGroup content = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setOnClickListener(this);
        }
        return this;
    }

    @Override
    public void onClick(View view) { listener.a(this, view); }

    public void w() { show(); }

    public void l() { dismiss(); }

    public View m(int id) { return findViewById(id); }
}
