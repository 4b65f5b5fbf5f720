/*
 * Holds one token string parsed from an api answer; null when absent.
 */
package com.dalvito.youtamall.mvp.model.entity;

public class TokenResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
