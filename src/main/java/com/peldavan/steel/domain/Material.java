/*
 * Describes a response whose msg is a list of MsgBean rows, alongside a status, a count and four
 * untyped lists. Each MsgBean holds string identifiers, a name, a path and a description, with
 * MenuID typed as Object. Values pass through the setters and getters unchanged, and unset fields
 * read as null or 0.
 */
package com.peldavan.steel.domain;

import java.util.List;

public class Material {

    /**
     * Primitive ints, so status and count read as 0 when never set.
     */
    private int status;
    private int count;
    /**
     * A list here, while CartInformation uses an object and DetailsOfTheseDays a string, so each
     * of these response classes needs its own msg handling.
     */
    private List<MsgBean> msg;
    /**
     * These untyped lists yield plain Objects, which the caller must check and cast before use.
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

    public static class MsgBean {

        /**
         * PID, ProductID and ProductPid are separate strings, and nothing in this class relates
         * them to each other.
         */
        private String PID;
        private String ProductID;
        private String ProductName;
        private String ProductPid;
        private String ProductPath;
        /**
         * Typed Object, so callers must check its runtime type before treating it as a number or a
         * string.
         */
        private Object MenuID;
        private String ProductDesc;

        public String getPID() {
            return PID;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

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

        public Object getMenuID() {
            return MenuID;
        }

        public void setMenuID(Object MenuID) {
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
