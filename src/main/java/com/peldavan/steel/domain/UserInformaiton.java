/*
 * Holds a mutable data record made of a status, a message, two counters and three untyped lists,
 * plus a nested UsermsgBean with a long set of account and company fields and, nested inside that,
 * a HeadmsgBean of message fields. Each field has a getter and setter that store and return the
 * value as given, with no checks, conversions or defaults beyond Java's zero and null. The code
 * with real behaviour is in the toString methods, which join the fields into one string, and in
 * UsermsgBean's equals and hashCode, which compare by UserID alone.
 */
package com.peldavan.steel.domain;

import java.util.List;

/**
 * A new instance has status, count and goodsnum at 0 and every reference field at null. Nothing
 * makes callers set usermsg or the lists before reading them, so a reader must check for null. No
 * equals or hashCode is declared at this level, so two instances with identical fields are still
 * unequal unless they are the same object.
 */
public class UserInformaiton {

    /**
     * An int that was never set reads as 0, so a 0 status can't be told apart from one that was
     * never assigned.
     */
    private int status;
    private String msg;
    /**
     * May be null. toString prints it through UsermsgBean.toString when set and as the bare word
     * null otherwise.
     */
    private UsermsgBean usermsg;
    /**
     * count and goodsnum are set independently of each other and of the lists below; nothing here
     * checks that either matches a list size.
     */
    private int count;
    private int goodsnum;
    /**
     * The wildcard type lets the setters accept a list of any element type. Callers reading
     * through the getters only see elements as Object and can't add non-null elements without a
     * cast, so they must know the element type from wherever the list was filled.
     */
    private List<?> typedata;
    private List<?> pricedata;
    private List<?> ptoday;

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

    public UsermsgBean getUsermsg() {
        return usermsg;
    }

    public void setUsermsg(UsermsgBean usermsg) {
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

    public List<?> getTypedata() {
        return typedata;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list are
     * seen through getTypedata, and changes made through the getter's result reach the caller's
     * list. The same holds for pricedata and ptoday.
     */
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

    @Override
    public String toString() {
        // Built by plain string concatenation, so null fields print as null and do not throw. For
        // example, status 1, msg "ok" and nothing else set gives UserInformaiton{status=1,
        // msg='ok', usermsg=null, count=0, goodsnum=0, typedata=null, pricedata=null,
        // ptoday=null}. Lists print through their own toString.
        return "UserInformaiton{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", usermsg=" + usermsg +
                ", count=" + count +
                ", goodsnum=" + goodsnum +
                ", typedata=" + typedata +
                ", pricedata=" + pricedata +
                ", ptoday=" + ptoday +
                '}';
    }

    /**
     * Declared static, so it can be built with new UserInformaiton.UsermsgBean() and needs no
     * enclosing UserInformaiton. A non-static inner class would need an enclosing instance, so a
     * no-argument reflective construction would not work. Its equality depends only on UserID, as
     * defined at the end of the class.
     */
    public static class UsermsgBean {

        /**
         * The fields keep capitalised names, while the accessors follow the getX/setX pattern.
         * Under the JavaBeans naming rule, a property name derived from an accessor can differ
         * from its field name. For example, getComNm gives the property comNm while the field is
         * ComNm. getUserID keeps UserID because its first two letters are upper case. A mapper
         * that matches by field and one that matches by accessor can therefore see different
         * names.
         */
        private String UserID;
        private String ComNm;
        private String ComMk;
        private String TelNum;
        private String VCode;
        /**
         * Fields typed Object hold whatever value is assigned, with no conversion. A reader must
         * test the runtime type with instanceof before casting, or a ClassCastException follows.
         */
        private Object Account;
        private String IfFobd;
        private String IsAgree;
        private String Password;
        private String Random;
        private Object ComCd;
        private String ComAddrDet;
        private String ComPhone;
        private String ComEmail;
        private String BusiLic;
        private String DepBank;
        private String DepBankAcc;
        private String RatePayer;
        private String OthLiMan;
        private String OthLiPh;
        private String LegalPs;
        private String Papers;
        private String ThrPap;
        private String BusiLicScan;
        private String TaxReg;
        private String OrgScan;
        private String OpAccScan;
        private String BusiCertAuth;
        private Object SerAgr;
        private Object EntPro;
        private Object EntScale;
        private Object AnSaVol;
        private Object Storeroom;
        private Object IsExp;
        private String ComIntro;
        private String MainItems;
        private String GroupID;
        private Object BreachNum;
        private Object LoginNum;
        private Object LastLoTime;
        private Object LoginPermit;
        private String RegTime;
        private String AuthTime;
        private Object CanTakeMoney;
        private Object LockMoney;
        private Object ExpLinkMan;
        private Object Sex;
        private String ExpFax;
        private Object PricePerTon;
        private Object ParentID;
        private String ApplStatus;
        private String ApplLevel;
        /**
         * area, state and city are lower-case, so for these three the field name and the
         * accessor-derived property name are the same.
         */
        private String area;
        private String state;
        private String city;
        private String AskTime;
        private String ComLogo;
        private String IsRecommend;
        private String LinkMan;
        private String LinkPhone;
        /**
         * Held as text, not as a number. Arithmetic needs the caller to parse it first, and
         * parsing with a standard parser such as BigDecimal's String constructor throws
         * NumberFormatException on null-free text that is not numeric.
         */
        private String Balance;
        private Object LastBalTime;
        /**
         * msgnum is an int and defaults to 0. cartnum and csnum are Strings and default to null,
         * so an unset count reads differently depending on which of these fields is used.
         */
        private int msgnum;
        private String cartnum;
        private String csnum;

        public String getUserID() {
            return UserID;
        }

        /**
         * The parameter has the same name as the field, so the this. qualifier is required.
         * Without it the assignment would write the parameter to itself and leave the field
         * unchanged. Every setter in these classes depends on the same qualifier.
         */
        public void setUserID(String UserID) {
            this.UserID = UserID;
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

        public String getTelNum() {
            return TelNum;
        }

        public void setTelNum(String TelNum) {
            this.TelNum = TelNum;
        }

        public String getVCode() {
            return VCode;
        }

        public void setVCode(String VCode) {
            this.VCode = VCode;
        }

        public Object getAccount() {
            return Account;
        }

        public void setAccount(Object Account) {
            this.Account = Account;
        }

        public String getIfFobd() {
            return IfFobd;
        }

        public void setIfFobd(String IfFobd) {
            this.IfFobd = IfFobd;
        }

        public String getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(String IsAgree) {
            this.IsAgree = IsAgree;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getRandom() {
            return Random;
        }

        public void setRandom(String Random) {
            this.Random = Random;
        }

        public Object getComCd() {
            return ComCd;
        }

        public void setComCd(Object ComCd) {
            this.ComCd = ComCd;
        }

        public String getComAddrDet() {
            return ComAddrDet;
        }

        public void setComAddrDet(String ComAddrDet) {
            this.ComAddrDet = ComAddrDet;
        }

        public String getComPhone() {
            return ComPhone;
        }

        public void setComPhone(String ComPhone) {
            this.ComPhone = ComPhone;
        }

        public String getComEmail() {
            return ComEmail;
        }

        public void setComEmail(String ComEmail) {
            this.ComEmail = ComEmail;
        }

        public String getBusiLic() {
            return BusiLic;
        }

        public void setBusiLic(String BusiLic) {
            this.BusiLic = BusiLic;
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

        public String getRatePayer() {
            return RatePayer;
        }

        public void setRatePayer(String RatePayer) {
            this.RatePayer = RatePayer;
        }

        public String getOthLiMan() {
            return OthLiMan;
        }

        public void setOthLiMan(String OthLiMan) {
            this.OthLiMan = OthLiMan;
        }

        public String getOthLiPh() {
            return OthLiPh;
        }

        public void setOthLiPh(String OthLiPh) {
            this.OthLiPh = OthLiPh;
        }

        public String getLegalPs() {
            return LegalPs;
        }

        public void setLegalPs(String LegalPs) {
            this.LegalPs = LegalPs;
        }

        public String getPapers() {
            return Papers;
        }

        public void setPapers(String Papers) {
            this.Papers = Papers;
        }

        public String getThrPap() {
            return ThrPap;
        }

        public void setThrPap(String ThrPap) {
            this.ThrPap = ThrPap;
        }

        public String getBusiLicScan() {
            return BusiLicScan;
        }

        public void setBusiLicScan(String BusiLicScan) {
            this.BusiLicScan = BusiLicScan;
        }

        public String getTaxReg() {
            return TaxReg;
        }

        public void setTaxReg(String TaxReg) {
            this.TaxReg = TaxReg;
        }

        public String getOrgScan() {
            return OrgScan;
        }

        public void setOrgScan(String OrgScan) {
            this.OrgScan = OrgScan;
        }

        public String getOpAccScan() {
            return OpAccScan;
        }

        public void setOpAccScan(String OpAccScan) {
            this.OpAccScan = OpAccScan;
        }

        public String getBusiCertAuth() {
            return BusiCertAuth;
        }

        public void setBusiCertAuth(String BusiCertAuth) {
            this.BusiCertAuth = BusiCertAuth;
        }

        public Object getSerAgr() {
            return SerAgr;
        }

        public void setSerAgr(Object SerAgr) {
            this.SerAgr = SerAgr;
        }

        public Object getEntPro() {
            return EntPro;
        }

        public void setEntPro(Object EntPro) {
            this.EntPro = EntPro;
        }

        public Object getEntScale() {
            return EntScale;
        }

        public void setEntScale(Object EntScale) {
            this.EntScale = EntScale;
        }

        public Object getAnSaVol() {
            return AnSaVol;
        }

        public void setAnSaVol(Object AnSaVol) {
            this.AnSaVol = AnSaVol;
        }

        public Object getStoreroom() {
            return Storeroom;
        }

        public void setStoreroom(Object Storeroom) {
            this.Storeroom = Storeroom;
        }

        public Object getIsExp() {
            return IsExp;
        }

        public void setIsExp(Object IsExp) {
            this.IsExp = IsExp;
        }

        public String getComIntro() {
            return ComIntro;
        }

        public void setComIntro(String ComIntro) {
            this.ComIntro = ComIntro;
        }

        public String getMainItems() {
            return MainItems;
        }

        public void setMainItems(String MainItems) {
            this.MainItems = MainItems;
        }

        public String getGroupID() {
            return GroupID;
        }

        public void setGroupID(String GroupID) {
            this.GroupID = GroupID;
        }

        public Object getBreachNum() {
            return BreachNum;
        }

        public void setBreachNum(Object BreachNum) {
            this.BreachNum = BreachNum;
        }

        public Object getLoginNum() {
            return LoginNum;
        }

        public void setLoginNum(Object LoginNum) {
            this.LoginNum = LoginNum;
        }

        public Object getLastLoTime() {
            return LastLoTime;
        }

        public void setLastLoTime(Object LastLoTime) {
            this.LastLoTime = LastLoTime;
        }

        public Object getLoginPermit() {
            return LoginPermit;
        }

        public void setLoginPermit(Object LoginPermit) {
            this.LoginPermit = LoginPermit;
        }

        public String getRegTime() {
            return RegTime;
        }

        public void setRegTime(String RegTime) {
            this.RegTime = RegTime;
        }

        public String getAuthTime() {
            return AuthTime;
        }

        public void setAuthTime(String AuthTime) {
            this.AuthTime = AuthTime;
        }

        public Object getCanTakeMoney() {
            return CanTakeMoney;
        }

        public void setCanTakeMoney(Object CanTakeMoney) {
            this.CanTakeMoney = CanTakeMoney;
        }

        public Object getLockMoney() {
            return LockMoney;
        }

        public void setLockMoney(Object LockMoney) {
            this.LockMoney = LockMoney;
        }

        public Object getExpLinkMan() {
            return ExpLinkMan;
        }

        public void setExpLinkMan(Object ExpLinkMan) {
            this.ExpLinkMan = ExpLinkMan;
        }

        public Object getSex() {
            return Sex;
        }

        public void setSex(Object Sex) {
            this.Sex = Sex;
        }

        public String getExpFax() {
            return ExpFax;
        }

        public void setExpFax(String ExpFax) {
            this.ExpFax = ExpFax;
        }

        public Object getPricePerTon() {
            return PricePerTon;
        }

        public void setPricePerTon(Object PricePerTon) {
            this.PricePerTon = PricePerTon;
        }

        public Object getParentID() {
            return ParentID;
        }

        public void setParentID(Object ParentID) {
            this.ParentID = ParentID;
        }

        public String getApplStatus() {
            return ApplStatus;
        }

        public void setApplStatus(String ApplStatus) {
            this.ApplStatus = ApplStatus;
        }

        public String getApplLevel() {
            return ApplLevel;
        }

        public void setApplLevel(String ApplLevel) {
            this.ApplLevel = ApplLevel;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAskTime() {
            return AskTime;
        }

        public void setAskTime(String AskTime) {
            this.AskTime = AskTime;
        }

        public String getComLogo() {
            return ComLogo;
        }

        public void setComLogo(String ComLogo) {
            this.ComLogo = ComLogo;
        }

        public String getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(String IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public void setLinkMan(String LinkMan) {
            this.LinkMan = LinkMan;
        }

        public String getLinkPhone() {
            return LinkPhone;
        }

        public void setLinkPhone(String LinkPhone) {
            this.LinkPhone = LinkPhone;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public Object getLastBalTime() {
            return LastBalTime;
        }

        public void setLastBalTime(Object LastBalTime) {
            this.LastBalTime = LastBalTime;
        }

        public int getMsgnum() {
            return msgnum;
        }

        public void setMsgnum(int msgnum) {
            this.msgnum = msgnum;
        }

        public String getCartnum() {
            return cartnum;
        }

        public void setCartnum(String cartnum) {
            this.cartnum = cartnum;
        }

        public String getCsnum() {
            return csnum;
        }

        public void setCsnum(String csnum) {
            this.csnum = csnum;
        }

        /**
         * The identity check returns early for the same object. Comparing getClass rather than
         * using instanceof means an instance of a subclass is never equal to a plain UsermsgBean,
         * and the check keeps equals symmetric.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UsermsgBean that = (UsermsgBean) o;

            // Only UserID is compared; every other field is ignored. Two beans with UserID "A" but
            // different ComNm values are equal. Two beans whose UserID is null on both sides are
            // also equal, while one null and one non-null UserID are not.
            return UserID != null ? UserID.equals(that.UserID) : that.UserID == null;
        }

        @Override
        public int hashCode() {
            // Matches equals: the same UserID always gives the same hash, and a null UserID hashes
            // to 0. Because the hash comes from a mutable field, calling setUserID on a bean
            // already held as a HashMap key or HashSet element leaves it filed under its old hash,
            // and lookups for it then fail. Set UserID before inserting the bean.
            return UserID != null ? UserID.hashCode() : 0;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and Object fields are not, so a null
            // shows up in two forms. An unset UserID prints as UserID='null', while an unset
            // Account prints as Account=null. Object fields print through their own toString.
            return "UsermsgBean{" +
                    "UserID='" + UserID + '\'' +
                    ", ComNm='" + ComNm + '\'' +
                    ", ComMk='" + ComMk + '\'' +
                    ", TelNum='" + TelNum + '\'' +
                    ", VCode='" + VCode + '\'' +
                    ", Account=" + Account +
                    ", IfFobd='" + IfFobd + '\'' +
                    ", IsAgree='" + IsAgree + '\'' +
                    ", Password='" + Password + '\'' +
                    ", Random='" + Random + '\'' +
                    ", ComCd=" + ComCd +
                    ", ComAddrDet='" + ComAddrDet + '\'' +
                    ", ComPhone='" + ComPhone + '\'' +
                    ", ComEmail='" + ComEmail + '\'' +
                    ", BusiLic='" + BusiLic + '\'' +
                    ", DepBank='" + DepBank + '\'' +
                    ", DepBankAcc='" + DepBankAcc + '\'' +
                    ", RatePayer='" + RatePayer + '\'' +
                    ", OthLiMan='" + OthLiMan + '\'' +
                    ", OthLiPh='" + OthLiPh + '\'' +
                    ", LegalPs='" + LegalPs + '\'' +
                    ", Papers='" + Papers + '\'' +
                    ", ThrPap='" + ThrPap + '\'' +
                    ", BusiLicScan='" + BusiLicScan + '\'' +
                    ", TaxReg='" + TaxReg + '\'' +
                    ", OrgScan='" + OrgScan + '\'' +
                    ", OpAccScan='" + OpAccScan + '\'' +
                    ", BusiCertAuth='" + BusiCertAuth + '\'' +
                    ", SerAgr=" + SerAgr +
                    ", EntPro=" + EntPro +
                    ", EntScale=" + EntScale +
                    ", AnSaVol=" + AnSaVol +
                    ", Storeroom=" + Storeroom +
                    ", IsExp=" + IsExp +
                    ", ComIntro='" + ComIntro + '\'' +
                    ", MainItems='" + MainItems + '\'' +
                    ", GroupID='" + GroupID + '\'' +
                    ", BreachNum=" + BreachNum +
                    ", LoginNum=" + LoginNum +
                    ", LastLoTime=" + LastLoTime +
                    ", LoginPermit=" + LoginPermit +
                    ", RegTime='" + RegTime + '\'' +
                    ", AuthTime='" + AuthTime + '\'' +
                    ", CanTakeMoney=" + CanTakeMoney +
                    ", LockMoney=" + LockMoney +
                    ", ExpLinkMan=" + ExpLinkMan +
                    ", Sex=" + Sex +
                    ", ExpFax='" + ExpFax + '\'' +
                    ", PricePerTon=" + PricePerTon +
                    ", ParentID=" + ParentID +
                    ", ApplStatus='" + ApplStatus + '\'' +
                    ", ApplLevel='" + ApplLevel + '\'' +
                    ", area='" + area + '\'' +
                    ", state='" + state + '\'' +
                    ", city='" + city + '\'' +
                    ", AskTime='" + AskTime + '\'' +
                    ", ComLogo='" + ComLogo + '\'' +
                    ", IsRecommend='" + IsRecommend + '\'' +
                    ", LinkMan='" + LinkMan + '\'' +
                    ", LinkPhone='" + LinkPhone + '\'' +
                    ", Balance='" + Balance + '\'' +
                    ", LastBalTime=" + LastBalTime +
                    ", msgnum=" + msgnum +
                    ", cartnum='" + cartnum + '\'' +
                    ", csnum='" + csnum + '\'' +
                    '}';
        }

        /**
         * Static and nested inside UsermsgBean, so it is named as
         * UserInformaiton.UsermsgBean.HeadmsgBean and can be created without any enclosing
         * instance. It declares no equals, hashCode or toString, so it compares by identity and
         * prints in Object's default class-name-and-hash form.
         */
        public static class HeadmsgBean {

            /**
             * All ten fields are Strings and start as null; none is converted or checked when set.
             */
            private String MsgLogID;
            private String SentToUserID;
            private String MsgContent;
            private String SentTime;
            private String MsgType;
            /**
             * Flag-like fields such as IsLook and IsDeleted are plain Strings, not booleans, so
             * callers compare the text themselves and must allow for null.
             */
            private String IsLook;
            private String SysOrMng;
            private String IsDeleted;
            private String ordercode;
            /**
             * A separate field from UserInformaiton.msg despite sharing its name. Setting one
             * never changes the other.
             */
            private String msg;

            public String getMsgLogID() {
                return MsgLogID;
            }

            public void setMsgLogID(String MsgLogID) {
                this.MsgLogID = MsgLogID;
            }

            public String getSentToUserID() {
                return SentToUserID;
            }

            public void setSentToUserID(String SentToUserID) {
                this.SentToUserID = SentToUserID;
            }

            public String getMsgContent() {
                return MsgContent;
            }

            public void setMsgContent(String MsgContent) {
                this.MsgContent = MsgContent;
            }

            public String getSentTime() {
                return SentTime;
            }

            public void setSentTime(String SentTime) {
                this.SentTime = SentTime;
            }

            public String getMsgType() {
                return MsgType;
            }

            public void setMsgType(String MsgType) {
                this.MsgType = MsgType;
            }

            public String getIsLook() {
                return IsLook;
            }

            public void setIsLook(String IsLook) {
                this.IsLook = IsLook;
            }

            public String getSysOrMng() {
                return SysOrMng;
            }

            public void setSysOrMng(String SysOrMng) {
                this.SysOrMng = SysOrMng;
            }

            public String getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(String IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * Like every setter here, it stores the value as given, including null.
             */
            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
