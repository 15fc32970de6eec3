/*
 * Gson target whose status, userid and msg fields take the values of the matching JSON keys;
 * toString prints all three for logging.
 */
package com.peldavan.steel.domain;

/**
 * 登录、退出、加入购物车的返回结果
 */
public class Login {
    private int status;
    private String userid;
    public String msg;

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "Login{status=" + status + ", userid='" + userid + "', msg='" + msg + "'}";
    }
}
