/*
 * Holds one result page as plain mutable state: paging counters and a status code as ints, a typed
 * list of MsgBean records, and four lists whose element type is left open. No member computes or
 * validates anything, so each getter returns exactly what its setter last stored. A fresh instance
 * reports 0 for the ints and null for the lists until something fills them. MsgBean is a static
 * nested record of String fields, so it can be built on its own and placed into the msg list
 * without any outer instance.
 */
package com.peldavan.steel.domain;

import java.util.List;

public class SupermarkertHome {

    /**
     * Stored as given; no code links it to count or to the size of msg, so callers must not assume
     * that either relation holds.
     */
    private int totalPageNum;
    private int count;
    /**
     * Kept as a raw int, and no code here interprets its values; it stays 0 until setStatus is
     * called.
     */
    private int status;
    /**
     * The only list with a known element type. setMsg stores the caller's list itself rather than
     * a copy, so later edits to that list show through getMsg.
     */
    private List<MsgBean> msg;
    /**
     * This and the next three lists use a wildcard type: readers get elements only as Object and
     * can add nothing but null, so whatever calls the setter decides what they hold.
     */
    private List<?> pricedata;
    private List<?> ptoday;
    private List<?> typedata;
    private List<?> usermsg;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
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
     * Static nested, so constructing one needs no SupermarkertHome instance. Every field is a
     * String, so any arithmetic on a value requires the caller to parse it and to handle null or
     * malformed text.
     */
    public static class MsgBean {

        /**
         * Each field name starts with a capital letter, and its accessors reuse it directly (ComMk
         * gives getComMk and setComMk). Renaming a field therefore means renaming both accessors
         * and its entry in toString together.
         */
        private String ComMk;
        private String UID;
        private String IsStandard;
        private String CuoheReCom;
        private String GoodsID;
        private String GoodsName;
        private String FactoryName;
        private String ComNm;
        private String NubPerPic;
        private String PicNub;
        private String Material;
        private String Length;
        private String Storage;
        private String Specification;
        private String SuperReCom;
        private String PricePerTon;
        private String RealPrice;
        private String PayType;
        private String Tolerance;
        private String PlatePost;
        private String RealWeitPerPic;
        private String StadWeitPerPic;
        private String StoName;

        public String getComMk() {
            return ComMk;
        }

        public void setComMk(String ComMk) {
            this.ComMk = ComMk;
        }

        public String getComNm() {
            return ComNm;
        }

        public void setComNm(String ComNm) {
            this.ComNm = ComNm;
        }

        public String getCuoheReCom() {
            return CuoheReCom;
        }

        public void setCuoheReCom(String CuoheReCom) {
            this.CuoheReCom = CuoheReCom;
        }

        public String getFactoryName() {
            return FactoryName;
        }

        public void setFactoryName(String FactoryName) {
            this.FactoryName = FactoryName;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getIsStandard() {
            return IsStandard;
        }

        public void setIsStandard(String IsStandard) {
            this.IsStandard = IsStandard;
        }

        public String getLength() {
            return Length;
        }

        public void setLength(String Length) {
            this.Length = Length;
        }

        public String getMaterial() {
            return Material;
        }

        public void setMaterial(String Material) {
            this.Material = Material;
        }

        public String getNubPerPic() {
            return NubPerPic;
        }

        public void setNubPerPic(String NubPerPic) {
            this.NubPerPic = NubPerPic;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public String getPicNub() {
            return PicNub;
        }

        public void setPicNub(String PicNub) {
            this.PicNub = PicNub;
        }

        public String getPlatePost() {
            return PlatePost;
        }

        public void setPlatePost(String PlatePost) {
            this.PlatePost = PlatePost;
        }

        public String getPricePerTon() {
            return PricePerTon;
        }

        public void setPricePerTon(String PricePerTon) {
            this.PricePerTon = PricePerTon;
        }

        public String getRealPrice() {
            return RealPrice;
        }

        public void setRealPrice(String RealPrice) {
            this.RealPrice = RealPrice;
        }

        public String getRealWeitPerPic() {
            return RealWeitPerPic;
        }

        public void setRealWeitPerPic(String RealWeitPerPic) {
            this.RealWeitPerPic = RealWeitPerPic;
        }

        public String getSpecification() {
            return Specification;
        }

        public void setSpecification(String Specification) {
            this.Specification = Specification;
        }

        public String getStadWeitPerPic() {
            return StadWeitPerPic;
        }

        public void setStadWeitPerPic(String StadWeitPerPic) {
            this.StadWeitPerPic = StadWeitPerPic;
        }

        public String getStoName() {
            return StoName;
        }

        public void setStoName(String StoName) {
            this.StoName = StoName;
        }

        public String getStorage() {
            return Storage;
        }

        public void setStorage(String Storage) {
            this.Storage = Storage;
        }

        /**
         * Reads a field declared further down, after toString; Java resolves fields anywhere in
         * the class body, so the position has no effect on behaviour.
         */
        public String getStorageArea() {
            return StorageArea;
        }

        public void setStorageArea(String StorageArea) {
            this.StorageArea = StorageArea;
        }

        public String getStoreAddrDet() {
            return StoreAddrDet;
        }

        public void setStoreAddrDet(String StoreAddrDet) {
            this.StoreAddrDet = StoreAddrDet;
        }

        public String getSuperReCom() {
            return SuperReCom;
        }

        public void setSuperReCom(String SuperReCom) {
            this.SuperReCom = SuperReCom;
        }

        public String getTolerance() {
            return Tolerance;
        }

        public void setTolerance(String Tolerance) {
            this.Tolerance = Tolerance;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        /**
         * Concatenates every field in alphabetical order, including the two declared below. A null
         * field prints as the word null inside the quotes, so an unset value looks the same as a
         * stored text of null.
         */
        @Override
        public String toString() {
            return "MsgBean{" +
                    "ComMk='" + ComMk + '\'' +
                    ", ComNm='" + ComNm + '\'' +
                    ", CuoheReCom='" + CuoheReCom + '\'' +
                    ", FactoryName='" + FactoryName + '\'' +
                    ", GoodsID='" + GoodsID + '\'' +
                    ", GoodsName='" + GoodsName + '\'' +
                    ", IsStandard='" + IsStandard + '\'' +
                    ", Length='" + Length + '\'' +
                    ", Material='" + Material + '\'' +
                    ", NubPerPic='" + NubPerPic + '\'' +
                    ", PayType='" + PayType + '\'' +
                    ", PicNub='" + PicNub + '\'' +
                    ", PlatePost='" + PlatePost + '\'' +
                    ", PricePerTon='" + PricePerTon + '\'' +
                    ", RealPrice='" + RealPrice + '\'' +
                    ", RealWeitPerPic='" + RealWeitPerPic + '\'' +
                    ", Specification='" + Specification + '\'' +
                    ", StadWeitPerPic='" + StadWeitPerPic + '\'' +
                    ", StoName='" + StoName + '\'' +
                    ", Storage='" + Storage + '\'' +
                    ", StorageArea='" + StorageArea + '\'' +
                    ", StoreAddrDet='" + StoreAddrDet + '\'' +
                    ", SuperReCom='" + SuperReCom + '\'' +
                    ", Tolerance='" + Tolerance + '\'' +
                    ", UID='" + UID + '\'' +
                    '}';
        }

        /**
         * These fields behave like those at the top of the class: null until set, readable through
         * their accessors and included in toString.
         */
        private String StorageArea;
        private String StoreAddrDet;


    }
}
