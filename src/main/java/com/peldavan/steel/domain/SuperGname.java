/*
 * Holds an envelope of a status, a count, a list of MsgBean rows and four untyped lists, behind
 * plain accessors with no logic. Each MsgBean row holds String identifiers, a name, a path and a
 * description, all null until set.
 */
package com.peldavan.steel.domain;

import java.util.List;

public class SuperGname {

    private int status;
    private int count;
    /**
     * Null until setMsg is called; the list passed in is kept by reference, so the caller's later
     * changes show through getMsg().
     */
    private List<MsgBean> msg;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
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
     * Static nested type, so rows can be built without an outer SuperGname instance.
     */
    public static class MsgBean {

        private String MenuID;
        /**
         * PID and ProductPid are separate fields with separate accessors, so setting one does not
         * change the other.
         */
        private String PID;

        public String getPID() {
            return PID;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

        /**
         * These fields are declared after the PID accessors but behave the same as those above,
         * since declaration order has no effect.
         */
        private String ProductID;
        private String ProductName;
        private String ProductPid;
        private String ProductPath;
        private String ProductDesc;

        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductPid() {
            return ProductPid;
        }

        public void setProductPid(String ProductPid) {
            this.ProductPid = ProductPid;
        }

        public String getProductPath() {
            return ProductPath;
        }

        public void setProductPath(String ProductPath) {
            this.ProductPath = ProductPath;
        }

        public String getMenuID() {
            return MenuID;
        }

        public void setMenuID(String MenuID) {
            this.MenuID = MenuID;
        }

        public String getProductDesc() {
            return ProductDesc;
        }

        public void setProductDesc(String ProductDesc) {
            this.ProductDesc = ProductDesc;
        }
    }
}
