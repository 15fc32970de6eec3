/*
 * Describes a category-detail response: a status, a plain-text msg, a count, a list of type names,
 * two untyped lists, and ptoday, a list of lists of price rows. PtodayBean holds one price row,
 * all as strings. Both classes store and return values unchanged and build a one-line text form in
 * toString. The outer toString prints ptoday through List.toString, which calls
 * PtodayBean.toString on each row.
 */
package com.peldavan.steel.domain;

import java.util.List;

/**
 * 获取商品类别中的详情
 */
public class DetailsOfTheseDays {

    private int status;
    private String msg;
    private int count;
    private List<?> usermsg;
    private List<String> typedata;
    private List<?> pricedata;
    /**
     * Nested two levels, with each inner list a group of rows, so reading one row takes two
     * indexes: getPtoday().get(0).get(2) is the third row of the first group. Either level may be
     * null or empty.
     */
    private List<List<PtodayBean>> ptoday;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<?> getUsermsg() {
        return usermsg;
    }

    public void setUsermsg(List<?> usermsg) {
        this.usermsg = usermsg;
    }

    public List<String> getTypedata() {
        return typedata;
    }

    public void setTypedata(List<String> typedata) {
        this.typedata = typedata;
    }

    public List<?> getPricedata() {
        return pricedata;
    }

    public void setPricedata(List<?> pricedata) {
        this.pricedata = pricedata;
    }

    public List<List<PtodayBean>> getPtoday() {
        return ptoday;
    }

    public void setPtoday(List<List<PtodayBean>> ptoday) {
        this.ptoday = ptoday;
    }

    @Override
    public String toString() {
        // Null fields print as the word null. msg is wrapped in single quotes but the lists are
        // not, so an unset msg prints as msg='null' while an unset list prints as ptoday=null.
        return "DetailsOfTheseDays{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", count=" + count +
                ", usermsg=" + usermsg +
                ", typedata=" + typedata +
                ", pricedata=" + pricedata +
                ", ptoday=" + ptoday +
                '}';
    }

    public static class PtodayBean {

        /**
         * Every field, including BasePrice, Price and Time, is a String, so any numeric or date
         * handling must parse it first.
         */
        private String PriceID;
        private String TypeID;
        private String Factory;
        /**
         * specification starts in lower case while the other fields start in upper case. Each
         * setter uses this. because its parameter has the field's exact name.
         */
        private String specification;
        private String BasePrice;
        private String Price;
        private String Time;
        private String chazhi;
        private String bili;

        public String getPriceID() {
            return PriceID;
        }

        public void setPriceID(String PriceID) {
            this.PriceID = PriceID;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getFactory() {
            return Factory;
        }

        public void setFactory(String Factory) {
            this.Factory = Factory;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getBasePrice() {
            return BasePrice;
        }

        public void setBasePrice(String BasePrice) {
            this.BasePrice = BasePrice;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getChazhi() {
            return chazhi;
        }

        public void setChazhi(String chazhi) {
            this.chazhi = chazhi;
        }

        public String getBili() {
            return bili;
        }

        public void setBili(String bili) {
            this.bili = bili;
        }

        @Override
        public String toString() {
            // Each field, null included, appears inside single quotes, e.g. PriceID='null' when
            // unset.
            return "PtodayBean{" +
                    "PriceID='" + PriceID + '\'' +
                    ", TypeID='" + TypeID + '\'' +
                    ", Factory='" + Factory + '\'' +
                    ", specification='" + specification + '\'' +
                    ", BasePrice='" + BasePrice + '\'' +
                    ", Price='" + Price + '\'' +
                    ", Time='" + Time + '\'' +
                    ", chazhi='" + chazhi + '\'' +
                    ", bili='" + bili + '\'' +
                    '}';
        }
    }
}
