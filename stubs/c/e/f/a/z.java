package c.e.f.a;

import java.util.List;

/** Stand-in for QuickBlox's call session. */
public class z {
    public final List<Integer> opponents;
    public boolean hungUp;

    z(List<Integer> opponents) { this.opponents = opponents; }

    public void hangUp() { hungUp = true; }
}
