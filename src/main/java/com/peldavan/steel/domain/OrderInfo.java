/*
 * Holds one envelope of a status, two counts and untyped lists, whose msg part is a single MsgBean
 * of fifteen int counters rather than a list of rows. All members are plain fields behind getters
 * and setters, with no validation or derived values. Ints start at 0 and references at null until
 * they are set.
 */
package com.peldavan.steel.domain;

import java.util.List;

public class OrderInfo {

    private int status;
    /**
     * A single object, not a list. getMsg() returns null until setMsg is called, so callers
     * reading a counter must check for null first.
     */
    private MsgBean msg;
    private int count;
    private int goodsnum;
    /**
     * Untyped wildcard lists, filled and read only through their accessors; their elements come
     * out as Object.
     */
    private List<?> usermsg;
    private List<?> typedata;
    private List<?> pricedata;
    private List<?> ptoday;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MsgBean getMsg() {
        return msg;
    }

    /**
     * Keeps the passed reference, so counters later changed on that same MsgBean show through
     * getMsg().
     */
    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(int goodsnum) {
        this.goodsnum = goodsnum;
    }

    public List<?> getUsermsg() {
        return usermsg;
    }

    public void setUsermsg(List<?> usermsg) {
        this.usermsg = usermsg;
    }

    public List<?> getTypedata() {
        return typedata;
    }

    public void setTypedata(List<?> typedata) {
        this.typedata = typedata;
    }

    public List<?> getPricedata() {
        return pricedata;
    }

    public void setPricedata(List<?> pricedata) {
        this.pricedata = pricedata;
    }

    public List<?> getPtoday() {
        return ptoday;
    }

    public void setPtoday(List<?> ptoday) {
        this.ptoday = ptoday;
    }

    /**
     * Static nested type, so it can be built on its own and then handed to setMsg.
     */
    public static class MsgBean {

        /**
         * Each counter is an independent int with a default of 0. Nothing here keeps them
         * consistent with each other or with the outer count, so any sum across them must be
         * computed by the caller.
         */
        private int sunpay;
        private int spayed;
        private int sdelivered;
        private int saftersale;
        private int yudingpay;
        private int cunconfirm;
        private int cunpay;
        private int cpayed;
        private int cdelivered;
        private int caftersale;
        private int punconfirm;
        private int prefused;
        private int eunsigned;
        private int ecanceled;
        private int esigned;

        /**
         * The accessors appear in a different order from the fields. That order has no effect on
         * behaviour, so a new counter needs only a field and its own getter/setter pair.
         */
        public int getYudingpay() {
            return yudingpay;
        }

        public void setYudingpay(int yudingpay) {
            this.yudingpay = yudingpay;
        }

        public int getSunpay() {
            return sunpay;
        }

        public void setSunpay(int sunpay) {
            this.sunpay = sunpay;
        }

        public int getSpayed() {
            return spayed;
        }

        public void setSpayed(int spayed) {
            this.spayed = spayed;
        }

        public int getSdelivered() {
            return sdelivered;
        }

        public void setSdelivered(int sdelivered) {
            this.sdelivered = sdelivered;
        }

        public int getSaftersale() {
            return saftersale;
        }

        public void setSaftersale(int saftersale) {
            this.saftersale = saftersale;
        }

        public int getCunconfirm() {
            return cunconfirm;
        }

        public void setCunconfirm(int cunconfirm) {
            this.cunconfirm = cunconfirm;
        }

        public int getCunpay() {
            return cunpay;
        }

        public void setCunpay(int cunpay) {
            this.cunpay = cunpay;
        }

        public int getCpayed() {
            return cpayed;
        }

        public void setCpayed(int cpayed) {
            this.cpayed = cpayed;
        }

        public int getCdelivered() {
            return cdelivered;
        }

        public void setCdelivered(int cdelivered) {
            this.cdelivered = cdelivered;
        }

        public int getCaftersale() {
            return caftersale;
        }

        public void setCaftersale(int caftersale) {
            this.caftersale = caftersale;
        }

        public int getPunconfirm() {
            return punconfirm;
        }

        public void setPunconfirm(int punconfirm) {
            this.punconfirm = punconfirm;
        }

        public int getPrefused() {
            return prefused;
        }

        public void setPrefused(int prefused) {
            this.prefused = prefused;
        }

        public int getEunsigned() {
            return eunsigned;
        }

        public void setEunsigned(int eunsigned) {
            this.eunsigned = eunsigned;
        }

        public int getEcanceled() {
            return ecanceled;
        }

        public void setEcanceled(int ecanceled) {
            this.ecanceled = ecanceled;
        }

        public int getEsigned() {
            return esigned;
        }

        public void setEsigned(int esigned) {
            this.esigned = esigned;
        }
    }
}
