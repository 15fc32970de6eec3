/*
 * Gson target holding the status and message of the change-password answer.
 */
package com.peldavan.steel.domain;

/**
 * 修改密码的返回结果
 */
public class Password {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
