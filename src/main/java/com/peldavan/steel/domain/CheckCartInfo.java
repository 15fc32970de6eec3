/*
 * Gson target for the cart page answer; only msg is exposed.
 */
package com.peldavan.steel.domain;

/**
 * 购物车页面的地址，msg 为相对服务器的路径
 */
public class CheckCartInfo {
    private int status;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
