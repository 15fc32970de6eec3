/*
 * Gson target that exposes the status and message read from its JSON answer.
 */
package com.peldavan.steel.domain;

/**
 * 重置密码的返回结果
 */
public class Register {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
