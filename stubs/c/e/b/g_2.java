package c.e.b;

import com.quickblox.users.model.QBUser;

/** Stand-in for QuickBlox's chat service. */
public class g_2 {
    private static final g_2 instance = new g_2();
    private QBUser user;

    public static g_2 y() { return instance; }

    public boolean P() { return user != null; }

    public void login(QBUser user) { this.user = user; }

    public void logout() { user = null; }
}
