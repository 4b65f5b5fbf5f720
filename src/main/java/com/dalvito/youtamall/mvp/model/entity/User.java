package com.dalvito.youtamall.mvp.model.entity;

/**
 * One entry of the user list (/users).
 */
public class User {

    private int id;
    private String login;
    private String avatar_url;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatar_url;
    }
}
