/*
 * Gson target for the verification-code answer. status has a getter, msg is read as a public
 * field, and toString shows both.
 */
package com.peldavan.steel.domain;

/**
 * 获取验证码的返回结果
 */
public class Vcode {
    private int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "Vcode{status=" + status + ", msg='" + msg + "'}";
    }
}
