package com.obnolia.wh41nv.model;

/**
 * The server's reply: code 200 when the request succeeded, msg to show otherwise, and data.
 */
public class NetWordResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
