/*
 * Describes the shopping-cart response as plain data holders. The outer object has a numeric
 * status, a count and four untyped lists. Its msg object splits cart rows into two lists, abc124
 * and abc178. Both row types carry the same goods, weight, price and warehouse fields, all kept as
 * strings except StoreCode, total and dun. Nothing here validates, parses or computes: every
 * getter returns exactly what its setter last stored, or the Java default (null, 0 or 0.0) if that
 * setter never ran. Callers read msg, then iterate one or both row lists.
 */
package com.peldavan.steel.domain;

import java.util.List;

/**
 * 获取购物车中的商品信息
 */
public class CartInformation {
    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * Unlike msg in DetailsOfTheseDays (a String) and in Material (a list), msg here is a single
     * object holding the two row lists, so code shared across these responses cannot treat msg the
     * same way.
     */
    private MsgBean msg;
    /**
     * Stored on its own; nothing here ties it to the size of abc124 or abc178, so it may differ
     * from either.
     */
    private int count;
    /**
     * This and the next three lists have no element type, so each element read from them is an
     * Object that the caller must check and cast.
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

    public void setMsg(MsgBean msg) {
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
     * Holds the cart rows split by source; each list stays null until its setter runs, so readers
     * should null-check both before iterating.
     */
    public static class MsgBean {
        private List<Abc124Bean> abc124; //全国库
        private List<Abc178Bean> abc178; //本地现货库，随货必发
        public List<Abc178Bean> getAbc178() {
            return abc178;
        }

        public void setAbc178(List<Abc178Bean> abc178) {
            this.abc178 = abc178;
        }

        public List<Abc124Bean> getAbc124() {
            return abc124;
        }

        public void setAbc124(List<Abc124Bean> abc124) {
            this.abc124 = abc124;
        }
        /**
         * One cart row from the abc124 list. Its fields match Abc178Bean one for one, except that
         * total is an int here and a double there.
         */
        public static class Abc124Bean {
            private String GoodsID;//货品ID
            private String GoodsName;//货品名称
            private String Material;//材质
            private String Specification;//规格
            private String Tolerance;//公差
            private String Length;//长度
            private String FactoryName;//厂家
            /**
             * This quantity, and the weights and prices below, are Strings, so any arithmetic
             * needs a parse step first. Integer.parseInt or Double.parseDouble throws
             * NumberFormatException on an empty or non-numeric value.
             */
            private String NubPerPic;//每件支数
            private String PicNub;//件/张
            private String StadWeitPerPic;//标准重量/张
            private String RealWeitPerPic;//实际重量/张
            /**
             * Comparing two prices as text orders them by character, so "10" sorts before "9";
             * parse them first to get numeric order.
             */
            private String RealPrice;//实际出售价格
            private String PricePerTon;//每吨(支)价格
            /**
             * Held as a String, so checks against the two codes must compare strings, e.g.
             * "1".equals(getIsStandard()), not ints.
             */
            private String IsStandard;//标准(1)或重量(2)
            /**
             * Typed Object, so it can hold a value of any type, and a reader must test it with
             * instanceof before using it as a number or a string.
             */
            private Object StoreCode;//大仓代码
            private String StoreAddrDet;//送货仓具体位置
            private String StoName;//仓库名称
            private String Storage;//第几仓
            private String UID;//商品ID
            private String StorageArea;//仓库区域
            private String SuperReCom;//超市库推荐
            private String CuoheReCom;//撮合推荐（仓库）
            private String PlatePost;//貼板信息
            private String ComNm;//公司名称
            private String CartID;//购物车ID
            /**
             * An int here but a double in Abc178Bean. Copying a value from there needs a cast, and
             * (int) 2.5 gives 2, dropping the fraction.
             */
            private int total;
            /**
             * Primitive double, so it reads as 0.0 when never set.
             */
            private double dun;
            /**
             * A String rather than a boolean, so whatever marks a checked row must be compared as
             * text; it is null when unset.
             */
            private String ischeck;

            public String getGoodsID() {
                return GoodsID;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, so the
             * bare name on the left is the field and no this. is needed. If the parameter were
             * renamed to GoodsID, this line would assign the parameter to itself and leave the
             * field unset.
             */
            public void setGoodsID(String goodsID) {
                GoodsID = goodsID;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public String getMaterial() {
                return Material;
            }

            public void setMaterial(String material) {
                Material = material;
            }

            public String getSpecification() {
                return Specification;
            }

            public void setSpecification(String specification) {
                Specification = specification;
            }

            public String getTolerance() {
                return Tolerance;
            }

            public void setTolerance(String tolerance) {
                Tolerance = tolerance;
            }

            public String getLength() {
                return Length;
            }

            public void setLength(String length) {
                Length = length;
            }

            public String getFactoryName() {
                return FactoryName;
            }

            public void setFactoryName(String factoryName) {
                FactoryName = factoryName;
            }

            public String getNubPerPic() {
                return NubPerPic;
            }

            public void setNubPerPic(String nubPerPic) {
                NubPerPic = nubPerPic;
            }

            public String getPicNub() {
                return PicNub;
            }

            public void setPicNub(String picNub) {
                PicNub = picNub;
            }

            public String getStadWeitPerPic() {
                return StadWeitPerPic;
            }

            public void setStadWeitPerPic(String stadWeitPerPic) {
                StadWeitPerPic = stadWeitPerPic;
            }

            public String getRealWeitPerPic() {
                return RealWeitPerPic;
            }

            public void setRealWeitPerPic(String realWeitPerPic) {
                RealWeitPerPic = realWeitPerPic;
            }

            public String getRealPrice() {
                return RealPrice;
            }

            public void setRealPrice(String realPrice) {
                RealPrice = realPrice;
            }

            public String getPricePerTon() {
                return PricePerTon;
            }

            public void setPricePerTon(String pricePerTon) {
                PricePerTon = pricePerTon;
            }

            public String getIsStandard() {
                return IsStandard;
            }

            public void setIsStandard(String isStandard) {
                IsStandard = isStandard;
            }

            public Object getStoreCode() {
                return StoreCode;
            }

            public void setStoreCode(Object storeCode) {
                StoreCode = storeCode;
            }

            public String getStoreAddrDet() {
                return StoreAddrDet;
            }

            public void setStoreAddrDet(String storeAddrDet) {
                StoreAddrDet = storeAddrDet;
            }

            public String getStoName() {
                return StoName;
            }

            public void setStoName(String stoName) {
                StoName = stoName;
            }

            public String getStorage() {
                return Storage;
            }

            public void setStorage(String storage) {
                Storage = storage;
            }

            public String getUID() {
                return UID;
            }

            /**
             * Here the parameter has exactly the field's name, so this. is required. Without it
             * the parameter would be assigned to itself and the field would stay unchanged.
             */
            public void setUID(String UID) {
                this.UID = UID;
            }

            public String getStorageArea() {
                return StorageArea;
            }

            public void setStorageArea(String storageArea) {
                StorageArea = storageArea;
            }

            public String getSuperReCom() {
                return SuperReCom;
            }

            public void setSuperReCom(String superReCom) {
                SuperReCom = superReCom;
            }

            public String getCuoheReCom() {
                return CuoheReCom;
            }

            public void setCuoheReCom(String cuoheReCom) {
                CuoheReCom = cuoheReCom;
            }

            public String getPlatePost() {
                return PlatePost;
            }

            public void setPlatePost(String platePost) {
                PlatePost = platePost;
            }

            public String getCartID() {
                return CartID;
            }

            public void setCartID(String cartID) {
                CartID = cartID;
            }

            public int getTotal() {
                return total;
            }

            /**
             * Accepts only an int, so passing a double needs an explicit cast, which truncates
             * toward zero.
             */
            public void setTotal(int total) {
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
            /**
             * ComNm's accessors sit after ischeck's rather than in field order; the order has no
             * effect on behaviour.
             */
            public String getComNm() {
                return ComNm;
            }

            public void setComNm(String comNm) {
                ComNm = comNm;
            }
        }
        /**
         * One cart row from the abc178 list, with the same fields and accessors as Abc124Bean. The
         * only difference is that total is a double, so code handling both row types cannot use
         * one total type without converting.
         */
        public static class Abc178Bean {
            private String GoodsID;//货品ID
            private String GoodsName;//货品名称
            private String Material;//材质
            private String Specification;//规格
            private String Tolerance;//公差
            private String Length;//长度
            private String FactoryName;//厂家
            private String NubPerPic;//每件支数
            private String PicNub;//件/张
            private String StadWeitPerPic;//标准重量/张
            private String RealWeitPerPic;//实际重量/张
            private String RealPrice;//实际出售价格
            private String PricePerTon;//每吨(支)价格
            private String IsStandard;//标准(1)或重量(2)
            private Object StoreCode;//大仓代码
            private String StoreAddrDet;//送货仓具体位置
            private String StoName;//仓库名称
            private String Storage;//第几仓
            private String UID;//商品ID
            private String StorageArea;//仓库区域
            private String SuperReCom;//超市库推荐
            private String CuoheReCom;//撮合推荐（仓库）
            private String PlatePost;//貼板信息
            private String ComNm;//公司名称
            private String CartID;//购物车ID
            /**
             * A double here, so a value such as 2.5 is kept whole, whereas Abc124Bean.setTotal
             * would need it cast to 2.
             */
            private double total;
            private double dun;
            private String ischeck;

            public String getGoodsID() {
                return GoodsID;
            }

            /**
             * As in Abc124Bean, field and parameter differ only in the case of the first letter,
             * so the unqualified name on the left is the field.
             */
            public void setGoodsID(String goodsID) {
                GoodsID = goodsID;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public String getMaterial() {
                return Material;
            }

            public void setMaterial(String material) {
                Material = material;
            }

            public String getSpecification() {
                return Specification;
            }

            public void setSpecification(String specification) {
                Specification = specification;
            }

            public String getTolerance() {
                return Tolerance;
            }

            public void setTolerance(String tolerance) {
                Tolerance = tolerance;
            }

            public String getLength() {
                return Length;
            }

            public void setLength(String length) {
                Length = length;
            }

            public String getFactoryName() {
                return FactoryName;
            }

            public void setFactoryName(String factoryName) {
                FactoryName = factoryName;
            }

            public String getNubPerPic() {
                return NubPerPic;
            }

            public void setNubPerPic(String nubPerPic) {
                NubPerPic = nubPerPic;
            }

            public String getPicNub() {
                return PicNub;
            }

            public void setPicNub(String picNub) {
                PicNub = picNub;
            }

            public String getStadWeitPerPic() {
                return StadWeitPerPic;
            }

            public void setStadWeitPerPic(String stadWeitPerPic) {
                StadWeitPerPic = stadWeitPerPic;
            }

            public String getRealWeitPerPic() {
                return RealWeitPerPic;
            }

            public void setRealWeitPerPic(String realWeitPerPic) {
                RealWeitPerPic = realWeitPerPic;
            }

            public String getRealPrice() {
                return RealPrice;
            }

            public void setRealPrice(String realPrice) {
                RealPrice = realPrice;
            }

            public String getPricePerTon() {
                return PricePerTon;
            }

            public void setPricePerTon(String pricePerTon) {
                PricePerTon = pricePerTon;
            }

            public String getIsStandard() {
                return IsStandard;
            }

            public void setIsStandard(String isStandard) {
                IsStandard = isStandard;
            }

            public Object getStoreCode() {
                return StoreCode;
            }

            public void setStoreCode(Object storeCode) {
                StoreCode = storeCode;
            }

            public String getStoreAddrDet() {
                return StoreAddrDet;
            }

            public void setStoreAddrDet(String storeAddrDet) {
                StoreAddrDet = storeAddrDet;
            }

            public String getStoName() {
                return StoName;
            }

            public void setStoName(String stoName) {
                StoName = stoName;
            }

            public String getStorage() {
                return Storage;
            }

            public void setStorage(String storage) {
                Storage = storage;
            }

            public String getUID() {
                return UID;
            }

            /**
             * As in Abc124Bean.setUID, the parameter and field share one name, which makes this.
             * necessary.
             */
            public void setUID(String UID) {
                this.UID = UID;
            }

            public String getStorageArea() {
                return StorageArea;
            }

            public void setStorageArea(String storageArea) {
                StorageArea = storageArea;
            }

            public String getSuperReCom() {
                return SuperReCom;
            }

            public void setSuperReCom(String superReCom) {
                SuperReCom = superReCom;
            }

            public String getCuoheReCom() {
                return CuoheReCom;
            }

            public void setCuoheReCom(String cuoheReCom) {
                CuoheReCom = cuoheReCom;
            }

            public String getPlatePost() {
                return PlatePost;
            }

            public void setPlatePost(String platePost) {
                PlatePost = platePost;
            }

            public String getCartID() {
                return CartID;
            }

            public void setCartID(String cartID) {
                CartID = cartID;
            }

            public double getTotal() {
                return total;
            }

            /**
             * Takes a double, so an int from Abc124Bean.getTotal widens without loss, e.g. 3
             * becomes 3.0.
             */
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

            public void setComNm(String comNm) {
                ComNm = comNm;
            }
        }
    }
}
