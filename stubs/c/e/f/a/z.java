package c.e.f.a;

import java.util.List;

/** Stand-in for QuickBlox's call session. */
public class z {
    public final List<Integer> opponents;
    public final b0 type;
    public boolean hungUp;

    z(List<Integer> opponents, b0 type) {
        this.opponents = opponents;
        this.type = type;
    }

    public void hangUp() {
        hungUp = true;
    }
}
