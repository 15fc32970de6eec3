/*
 * Holds an envelope of two counts, a status, a list of Msg records and four untyped lists. A
 * no-argument constructor builds an empty object, and an all-fields constructor assigns each value
 * as given. Msg records carry only String fields and form a non-static inner class, so each one is
 * tied to an enclosing PayAccount instance. Both types override toString to print every field.
 */
package com.peldavan.steel.domain;

import java.util.List;

/**
 * 账户列表
 */
public class PayAccount {

    private int count;
    private int goodsnum;
    private List<Msg> msg;
    private List<?> pricedata;
    private List<?> ptoday;
    private int status;
    private List<?> typedata;
    private List<?> usermsg;

    /**
     * Leaves the ints at 0 and the lists at null.
     */
    public PayAccount() {}

    /**
     * Stores the parameters in the order given, without checks or copying. The lists are kept by
     * reference, so later changes by the caller show through the getters.
     */
    public PayAccount(int count, int goodsnum, List<Msg> msg, List<?> pricedata, List<?> ptoday, int status, List<?> typedata, List<?> usermsg) {
        this.count = count;
        this.goodsnum = goodsnum;
        this.msg = msg;
        this.pricedata = pricedata;
        this.ptoday = ptoday;
        this.status = status;
        this.typedata = typedata;
        this.usermsg = usermsg;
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

    /**
     * The accessor pair is named MsgList although the field is msg, so code that looks for getMsg
     * or setMsg on this type will not find them.
     */
    public List<Msg> getMsgList() {
        return msg;
    }

    public void setMsgList(List<Msg> msg) {
        this.msg = msg;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<?> getTypedata() {
        return typedata;
    }

    public void setTypedata(List<?> typedata) {
        this.typedata = typedata;
    }

    public List<?> getUsermsg() {
        return usermsg;
    }

    public void setUsermsg(List<?> usermsg) {
        this.usermsg = usermsg;
    }

    /**
     * String concatenation prints null fields as null and calls each list's toString. For standard
     * list types that in turn uses each Msg's toString.
     */
    @Override
    public String toString() {
        return "PayAccount{" +
                "count=" + count +
                ", goodsnum=" + goodsnum +
                ", msg=" + msg +
                ", pricedata=" + pricedata +
                ", ptoday=" + ptoday +
                ", status=" + status +
                ", typedata=" + typedata +
                ", usermsg=" + usermsg +
                '}';
    }

    /**
     * Non-static inner class: creating one outside this class needs an enclosing instance, as in
     * account.new Msg(), and each Msg keeps a reference to that PayAccount.
     */
    public class Msg {

        private String DepBank;
        private String DepBankAcc;
        private String IsDefault;
        private String OpenBankID;
        private String OpenTime;
        private String OwType;
        private String UserID;

        public Msg() {
        }

        /**
         * Assigns every field straight from the arguments. The names differ from the fields only
         * by case, so no this prefix is needed.
         */
        public Msg(String depBank, String depBankAcc, String isDefault, String openBankID, String openTime, String owType, String userID) {
            DepBank = depBank;
            DepBankAcc = depBankAcc;
            IsDefault = isDefault;
            OpenBankID = openBankID;
            OpenTime = openTime;
            OwType = owType;
            UserID = userID;
        }

        public String getDepBank() {
            return DepBank;
        }

        public void setDepBank(String DepBank) {
            this.DepBank = DepBank;
        }

        public String getDepBankAcc() {
            return DepBankAcc;
        }

        public void setDepBankAcc(String DepBankAcc) {
            this.DepBankAcc = DepBankAcc;
        }

        public String getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(String IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getOpenBankID() {
            return OpenBankID;
        }

        public void setOpenBankID(String OpenBankID) {
            this.OpenBankID = OpenBankID;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String OpenTime) {
            this.OpenTime = OpenTime;
        }

        public String getOwType() {
            return OwType;
        }

        public void setOwType(String OwType) {
            this.OwType = OwType;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        @Override
        public String toString() {
            // Wraps each field in quotes, so a null field prints as 'null' with the quotes around
            // it.
            return "Msg{" +
                    "DepBank='" + DepBank + '\'' +
                    ", DepBankAcc='" + DepBankAcc + '\'' +
                    ", IsDefault='" + IsDefault + '\'' +
                    ", OpenBankID='" + OpenBankID + '\'' +
                    ", OpenTime='" + OpenTime + '\'' +
                    ", OwType='" + OwType + '\'' +
                    ", UserID='" + UserID + '\'' +
                    '}';
        }
    }
}
