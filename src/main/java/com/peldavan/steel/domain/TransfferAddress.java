/*
 * Carries one response of address records: counts and a status code as ints, a list of Msgs
 * entries, and four lists of unspecified element type. An empty constructor leaves everything at
 * defaults, and an all-field constructor fills everything at once. Msgs is a non-static inner
 * class, so each entry is tied to an enclosing TransfferAddress and is created with outer.new
 * Msgs(...). No method checks or derives a value. The outer toString prints the msg list, which
 * for standard JDK lists prints each entry through Msgs.toString.
 */
package com.peldavan.steel.domain;

import java.util.List;

public class TransfferAddress {

    /**
     * No code relates this to goodsnum or to msg.size(); each value is set and read on its own.
     */
    private int count;
    private int goodsnum;
    private List<Msgs> msg;
    private List<?> pricedata;
    private List<?> ptoday;
    private int status;
    private List<?> typedata;
    private List<?> usermsg;

    /**
     * Leaves the ints at 0 and the lists at null, so getMsg must be checked or set before
     * iterating, or the loop throws NullPointerException.
     */
    public TransfferAddress() {
    }

    /**
     * Parameters run in alphabetical order with status sixth, after four other arguments, so the
     * ints are easy to misplace. Each list is stored by reference, not copied.
     */
    public TransfferAddress(int count, int goodsnum, List<Msgs> msg, List<?> pricedata, List<?> ptoday, int status, List<?> typedata, List<?> usermsg) {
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

    public List<Msgs> getMsg() {
        return msg;
    }

    public void setMsg(List<Msgs> msg) {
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

    @Override
    public String toString() {
        // Each list is appended through its own toString, so a null list prints as null rather
        // than as empty brackets.
        return "TransfferAddress{" +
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
     * Non-static inner class: each instance keeps a hidden reference to the TransfferAddress that
     * created it. Outside that class, one cannot be made without first having an outer instance.
     */
    public class Msgs {

        /**
         * Every value is a String, including IsDefault, so a caller choosing the default address
         * must compare text and handle null itself.
         */
        private String AddTime;
        private String Area;
        private String City;
        private String IsDefault;
        private String LinkAddr;
        private String LinkMan;
        private String LinkPhone;
        private String Province;
        private String ShipAddrID;
        private String UserID;

        public Msgs() {
        }

        /**
         * Arguments map one-to-one onto the fields in declaration order. All are Strings, so the
         * compiler cannot catch two swapped arguments such as linkMan and linkPhone.
         */
        public Msgs(String addTime, String area, String city, String isDefault, String linkAddr, String linkMan, String linkPhone, String province, String shipAddrID, String userID) {
            AddTime = addTime;
            Area = area;
            City = city;
            IsDefault = isDefault;
            LinkAddr = linkAddr;
            LinkMan = linkMan;
            LinkPhone = linkPhone;
            Province = province;
            ShipAddrID = shipAddrID;
            UserID = userID;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(String isDefault) {
            IsDefault = isDefault;
        }

        public String getLinkAddr() {
            return LinkAddr;
        }

        public void setLinkAddr(String linkAddr) {
            LinkAddr = linkAddr;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public void setLinkMan(String linkMan) {
            LinkMan = linkMan;
        }

        public String getLinkPhone() {
            return LinkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            LinkPhone = linkPhone;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String province) {
            Province = province;
        }

        public String getShipAddrID() {
            return ShipAddrID;
        }

        public void setShipAddrID(String shipAddrID) {
            ShipAddrID = shipAddrID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        @Override
        public String toString() {
            // A null field prints as null inside the quotes, identical to a stored text of null.
            return "Msgs{" +
                    "AddTime='" + AddTime + '\'' +
                    ", Area='" + Area + '\'' +
                    ", City='" + City + '\'' +
                    ", IsDefault='" + IsDefault + '\'' +
                    ", LinkAddr='" + LinkAddr + '\'' +
                    ", LinkMan='" + LinkMan + '\'' +
                    ", LinkPhone='" + LinkPhone + '\'' +
                    ", Province='" + Province + '\'' +
                    ", ShipAddrID='" + ShipAddrID + '\'' +
                    ", UserID='" + UserID + '\'' +
                    '}';
        }
    }
}
