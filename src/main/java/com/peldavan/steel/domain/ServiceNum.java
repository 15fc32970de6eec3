/*
 * Holds a count, a goods number, two separate String fields named mes and msg, and a status, all
 * set and read through plain accessors with no logic; toString prints all five.
 */
package com.peldavan.steel.domain;

public class ServiceNum {
    private int count;
    private int goodsnum;
    /**
     * mes and msg are distinct fields, so setting one leaves the other null.
     */
    private String mes;

    private String msg;

    /**
     * Defaults to 0 until setStatus is called.
     */
    private int status;

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsnum(int goodsnum) {
        this.goodsnum = goodsnum;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public int getGoodsnum() {
        return goodsnum;
    }

    public String getMes() {
        return mes;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ServiceNum{" +
                "count=" + count +
                ", goodsnum=" + goodsnum +
                ", mes='" + mes + '\'' +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                '}';
    }
}
