/*
 * Gson target for a list of factories. Field names, including the capitalised FactoryName, must
 * match the JSON keys, because Gson maps by field name here.
 */
package com.peldavan.steel.domain;

import java.util.List;

/**
 * 厂家列表
 */
public class SuperFactory {
    private int status;
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String FactoryName;
        /**
         * 拼音首字母，由 ListSort 设置
         */
        private String sign;

        public String getFactoryName() {
            return FactoryName;
        }

        public String getSign() {
            return sign;
        }

        /**
         * This is the only setter, so sign can be changed after parsing while FactoryName cannot.
         */
        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
