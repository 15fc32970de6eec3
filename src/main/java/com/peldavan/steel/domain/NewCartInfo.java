/*
 * Holds one envelope of a status, two counts and several lists, where the entries are stored as a
 * list of lists of MsgBean rows. Every member is a plain field behind a getter and a setter, with
 * no validation, copying or derived values. Callers fill the object through the setters and read
 * it back through the getters, in any order, and instances share no state. The four List<?> fields
 * carry no element type, so readers must cast what they take out. The nested MsgBean holds one
 * row's attributes, mostly as Strings.
 */
package com.peldavan.steel.domain;

import java.util.List;

public class NewCartInfo {

    /**
     * The int fields default to 0 and the list fields to null until their setters run. A fresh
     * object therefore reports getGoodsnum() as 0 and getMsg() as null, not as an empty list.
     */
    private int goodsnum;
    private int status;
    private int count;
    /**
     * Two levels of lists: the outer list groups the inner lists, and each inner list holds
     * MsgBean rows. A reader needs two loops, and either level may be null or empty, as set.
     */
    private List<List<MsgBean>> msg;
    /**
     * Wildcard lists accept any element type through their setters, so nothing checks what they
     * hold; a reader gets Object elements and must cast them.
     */
    private List<?> usermsg;
    private List<?> typedata;
    private List<?> pricedata;
    private List<?> ptoday;

    public int getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(int goodsnum) {
        this.goodsnum = goodsnum;
    }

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

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getMsg().
     */
    public void setMsg(List<List<MsgBean>> msg) {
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
     * Static nested type, so rows can be created without an enclosing NewCartInfo.
     */
    public static class MsgBean {
        /**
         * Fields keep their capitalised names as they stand, and their accessors follow the usual
         * get/set form; for example, GoodsID pairs with getGoodsID and setGoodsID.
         */
        private String GoodsID;
        private String GoodsName;
        private String Material;
        private String Specification;
        private String Tolerance;
        private String Length;
        private String FactoryName;
        /**
         * Values such as NubPerPic, PicNub and RealPrice are typed String. Any arithmetic on them
         * needs parsing by the caller, and text that does not parse fails there, not in this
         * class.
         */
        private String NubPerPic;
        private String PicNub;
        private String StadWeitPerPic;
        private String RealWeitPerPic;
        private String RealPrice;
        private String PricePerTon;
        private String IsStandard;
        /**
         * StoreCode is typed Object, unlike its neighbours, so it can hold any value and readers
         * must check its type before using it.
         */
        private Object StoreCode;
        private String StoreAddrDet;
        private String StoName;
        private String Storage;
        private String UID;
        private String StorageArea;
        private String SuperReCom;
        private String CuoheReCom;
        private String PlatePost;
        private String CartID;
        /**
         * total and dun are the only numeric fields of the row and default to 0.0. Nothing here
         * computes them from the String fields, so they change only through their setters.
         */
        private double total;
        private double dun;
        /**
         * ischeck is a String, not a boolean, so any test of it is a text comparison made by the
         * caller, and a null value must be handled there.
         */
        private String ischeck;
        private String ComNm;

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

        public String getMaterial() {
            return Material;
        }

        public void setMaterial(String Material) {
            this.Material = Material;
        }

        public String getSpecification() {
            return Specification;
        }

        public void setSpecification(String Specification) {
            this.Specification = Specification;
        }

        public String getTolerance() {
            return Tolerance;
        }

        public void setTolerance(String Tolerance) {
            this.Tolerance = Tolerance;
        }

        public String getLength() {
            return Length;
        }

        public void setLength(String Length) {
            this.Length = Length;
        }

        public String getFactoryName() {
            return FactoryName;
        }

        public void setFactoryName(String FactoryName) {
            this.FactoryName = FactoryName;
        }

        public String getNubPerPic() {
            return NubPerPic;
        }

        public void setNubPerPic(String NubPerPic) {
            this.NubPerPic = NubPerPic;
        }

        public String getPicNub() {
            return PicNub;
        }

        public void setPicNub(String PicNub) {
            this.PicNub = PicNub;
        }

        public String getStadWeitPerPic() {
            return StadWeitPerPic;
        }

        public void setStadWeitPerPic(String StadWeitPerPic) {
            this.StadWeitPerPic = StadWeitPerPic;
        }

        public String getRealWeitPerPic() {
            return RealWeitPerPic;
        }

        public void setRealWeitPerPic(String RealWeitPerPic) {
            this.RealWeitPerPic = RealWeitPerPic;
        }

        public String getRealPrice() {
            return RealPrice;
        }

        public void setRealPrice(String RealPrice) {
            this.RealPrice = RealPrice;
        }

        public String getPricePerTon() {
            return PricePerTon;
        }

        public void setPricePerTon(String PricePerTon) {
            this.PricePerTon = PricePerTon;
        }

        public String getIsStandard() {
            return IsStandard;
        }

        public void setIsStandard(String IsStandard) {
            this.IsStandard = IsStandard;
        }

        public Object getStoreCode() {
            return StoreCode;
        }

        public void setStoreCode(Object StoreCode) {
            this.StoreCode = StoreCode;
        }

        public String getStoreAddrDet() {
            return StoreAddrDet;
        }

        public void setStoreAddrDet(String StoreAddrDet) {
            this.StoreAddrDet = StoreAddrDet;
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

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getStorageArea() {
            return StorageArea;
        }

        public void setStorageArea(String StorageArea) {
            this.StorageArea = StorageArea;
        }

        public String getSuperReCom() {
            return SuperReCom;
        }

        public void setSuperReCom(String SuperReCom) {
            this.SuperReCom = SuperReCom;
        }

        public String getCuoheReCom() {
            return CuoheReCom;
        }

        public void setCuoheReCom(String CuoheReCom) {
            this.CuoheReCom = CuoheReCom;
        }

        public String getPlatePost() {
            return PlatePost;
        }

        public void setPlatePost(String PlatePost) {
            this.PlatePost = PlatePost;
        }

        public String getCartID() {
            return CartID;
        }

        public void setCartID(String CartID) {
            this.CartID = CartID;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getDun() {
            return dun;
        }

        public void setDun(double dun) {
            this.dun = dun;
        }

        public String getIscheck() {
            return ischeck;
        }

        public void setIscheck(String ischeck) {
            this.ischeck = ischeck;
        }

        public String getComNm() {
            return ComNm;
        }

        public void setComNm(String ComNm) {
            this.ComNm = ComNm;
        }
    }
}
