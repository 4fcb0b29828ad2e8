package c.e.f.a;

import android.content.Context;

import java.util.List;

/** Stand-in for QuickBlox's call client. */
public class v {
    public static v v(Context context) { return new v(); }

    public z s(List<Integer> opponents, b0 type) { return new z(opponents); }
}
