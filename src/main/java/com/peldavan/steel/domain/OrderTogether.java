/*
 * Holds a paged envelope: a page total, a status, a count, a list of MsgBean rows and four untyped
 * lists, all as plain fields with getters and setters and no logic between them. The page total is
 * declared before the other fields but behaves like them. Nothing ties it to count or to the size
 * of msg, so a caller that sets one must set the others itself. MsgBean carries one row's
 * attributes, mostly as Strings, plus StoreCode as Object.
 */
package com.peldavan.steel.domain;

import java.util.List;

public class OrderTogether {

    /**
     * 总页数
     */
    private int totalPageNum;


    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    private int status;
    private int count;
    /**
     * A flat list of rows, unlike the list of lists in NewCartInfo. It is null until setMsg is
     * called, and the reference passed in is kept as is.
     */
    private List<MsgBean> msg;
    /**
     * Wildcard lists take any element type and hand back Object elements.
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

    /**
     * Static nested type holding one row. Many of its fields match NewCartInfo.MsgBean, but it is
     * a separate class, so values must be copied field by field to move between the two.
     */
    public static class MsgBean {

        /**
         * UID is declared first here; only the field order differs. ComMk and PayType are present
         * here but not in NewCartInfo.MsgBean, and this type has no CartID, total, dun or ischeck.
         */
        private String UID;
        private String GoodsID;
        private String GoodsName;
        private String Material;
        private String Specification;
        private String Tolerance;
        private String Length;
        private String FactoryName;
        /**
         * Numeric-looking values are typed String, so callers must parse them before arithmetic
         * and handle text that does not parse.
         */
        private String NubPerPic;
        private String PicNub;
        private String StadWeitPerPic;
        private String RealWeitPerPic;
        private String RealPrice;
        private String PricePerTon;
        private String IsStandard;
        /**
         * Object-typed, so it may hold any value; readers must check its type before casting.
         */
        private Object StoreCode;
        private String StoreAddrDet;
        private String StoName;
        private String Storage;
        private String ComNm;
        private String ComMk;
        private String StorageArea;
        private String SuperReCom;
        private String CuoheReCom;
        private String PlatePost;
        private String PayType;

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

        public String getComNm() {
            return ComNm;
        }

        public void setComNm(String ComNm) {
            this.ComNm = ComNm;
        }

        public String getComMk() {
            return ComMk;
        }

        public void setComMk(String ComMk) {
            this.ComMk = ComMk;
        }

        public String getPayType() {
            return PayType;
        }

        /**
         * The parameter name differs from the field name by case, so the plain assignment reaches
         * the field without this. Renaming the parameter to PayType would make the line assign the
         * parameter to itself.
         */
        public void setPayType(String payType) {
            PayType = payType;
        }
    }
}
