package androidx.appcompat.app;

/** Stand-in for appcompat's ActionBar: l() hides the framework's action bar. */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void l() {
        actionBar.hide();
    }
}
