/*
 * Two public String fields, is_vip and private_key, with no behavior.
 */
package com.dalvito.youtamall.mvp.model.entity;

public class LoginResponse {

    public String is_vip;
    public String private_key;
}
