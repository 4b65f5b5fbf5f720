package com.dalvito.youtamall.mvp.model.entity;

/**
 * The envelope every api answer comes in: {code, msg, data}. Used raw when data is not read.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
