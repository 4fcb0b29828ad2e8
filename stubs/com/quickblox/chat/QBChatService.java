package com.quickblox.chat;

import com.quickblox.users.model.QBUser;

/** Stand-in for QuickBlox's chat service. */
public class QBChatService {
    private static final QBChatService instance = new QBChatService();
    private QBUser user;

    public static QBChatService getInstance() { return instance; }

    public boolean isLoggedIn() { return user != null; }

    /**
     * Only stores user, unlike QuickBlox's server login.
     */
    public void login(QBUser user) { this.user = user; }

    public void logout() { user = null; }
}
