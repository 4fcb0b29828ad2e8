package c.d.a;

/** Stand-in for the dialog library's view holder. */
public class u {
    final int layoutId;

    public u(int layoutId) { this.layoutId = layoutId; }
}
