package com.quickblox.users.model;

/** Stand-in for QuickBlox's user. */
public class QBUser {
    private String fullName;

    public String getFullName() { return fullName; }
}
