/*
 * Carries account balances, amounts, permission flags, an order id, a nested Identity of ids and
 * names, and a list of SettlementData.HongBaoList entries as one plain data object. There is no
 * logic: each setter stores its argument and each getter hands it back unchanged, so any checking
 * or parsing is left to callers. The outer class and Identity both implement Serializable, so an
 * instance together with its identity can go through Java serialization, provided the objects in
 * its list can as well.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;
import java.util.List;

public class PinDanWeiKuanSettlementData implements Serializable {

    /**
     * Amounts such as this one, totleMoney, rmb_hebi_scale and IntegralBalance are kept as
     * Strings. Callers must parse them before doing arithmetic, and must handle null, which each
     * one holds until its setter runs.
     */
    private String BalanceAmount;
    /**
     * Counts such as this one and hebiCount are primitive ints. An object that was never filled
     * reads 0, which cannot be told apart from a real zero.
     */
    private int BalanceCount;
    private Identity identity;
    private String c;
    /**
     * The getter is isDingjinDouble() and the setter is setDingjinDouble(), so under JavaBeans
     * naming the property is dingjinDouble, not isDingjinDouble. False is also what it reads when
     * nothing has set it.
     */
    private boolean isDingjinDouble;
    private String orderId;
    private String rmb_hebi_scale;
    private String tipsContent;
    private String totleMoney;
    /**
     * The element type is SettlementData.HongBaoList, a nested class of another bean. The setter
     * keeps the caller's list itself and the getter returns that same list, so a change made on
     * either side is seen by both.
     */
    private List<SettlementData.HongBaoList> HongBaoList;
    private int hebiCount;

    /**
     * Identity is stored by reference and stays null until this setter runs, so code reading
     * getIdentity() must check for null before reaching into its fields.
     */
    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    private String IntegralBalance;
    /**
     * IsCanPay is a String while the three Is flags below it are ints, so the two kinds need
     * different checks; nothing here turns them into booleans.
     */
    private String IsCanPay;
    private int IsCanUseIntegral;
    private int IsCanUseRed;
    private int IsSafetyMobile;

    public void setBalanceAmount(String BalanceAmount) {
        this.BalanceAmount = BalanceAmount;
    }

    public void setBalanceCount(int BalanceCount) {
        this.BalanceCount = BalanceCount;
    }


    public void setC(String c) {
        this.c = c;
    }

    public void setDingjinDouble(boolean isDingjinDouble) {
        this.isDingjinDouble = isDingjinDouble;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRmb_hebi_scale(String rmb_hebi_scale) {
        this.rmb_hebi_scale = rmb_hebi_scale;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public void setTotleMoney(String totleMoney) {
        this.totleMoney = totleMoney;
    }

    public void setHongBaoList(List<SettlementData.HongBaoList> HongBaoList) {
        this.HongBaoList = HongBaoList;
    }

    public void setHebiCount(int hebiCount) {
        this.hebiCount = hebiCount;
    }

    public void setIntegralBalance(String IntegralBalance) {
        this.IntegralBalance = IntegralBalance;
    }

    public void setIsCanPay(String IsCanPay) {
        this.IsCanPay = IsCanPay;
    }

    public void setIsCanUseIntegral(int IsCanUseIntegral) {
        this.IsCanUseIntegral = IsCanUseIntegral;
    }

    public void setIsCanUseRed(int IsCanUseRed) {
        this.IsCanUseRed = IsCanUseRed;
    }

    public void setIsSafetyMobile(int IsSafetyMobile) {
        this.IsSafetyMobile = IsSafetyMobile;
    }

    public String getBalanceAmount() {
        return BalanceAmount;
    }

    public int getBalanceCount() {
        return BalanceCount;
    }

    public String getC() {
        return c;
    }

    public boolean isDingjinDouble() {
        return isDingjinDouble;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRmb_hebi_scale() {
        return rmb_hebi_scale;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public String getTotleMoney() {
        return totleMoney;
    }

    public List<SettlementData.HongBaoList> getHongBaoList() {
        return HongBaoList;
    }

    public int getHebiCount() {
        return hebiCount;
    }

    public String getIntegralBalance() {
        return IntegralBalance;
    }

    public String getIsCanPay() {
        return IsCanPay;
    }

    public int getIsCanUseIntegral() {
        return IsCanUseIntegral;
    }

    public int getIsCanUseRed() {
        return IsCanUseRed;
    }

    public int getIsSafetyMobile() {
        return IsSafetyMobile;
    }

    public Identity getIdentity() {
        return identity;
    }


    /**
     * It is static nested, so it can be built and filled without an outer instance. It is
     * Serializable in its own right, which keeps it working when serialized as part of the outer
     * object.
     */
    public static class Identity implements Serializable {

        private String CustomerId;
        private String Grade;
        private String Id;
        /**
         * It is read through isJiCai() but written through setIsJiCai(), so JavaBeans
         * introspection sees jiCai for reading and isJiCai for writing.
         */
        private boolean IsJiCai;
        /**
         * Every other identity field is a String, ids included, so ids must be compared with
         * equals rather than ==.
         */
        private String MemberId;
        private String GradeName;
        private String AgentId;
        private String FullFileName;
        private String AccountId;
        private String AccountRealName;
        private String SupplierId;
        private String AccountName;
        private String OperatorId;
        private String PartnerId;

        public void setCustomerId(String CustomerId) {
            this.CustomerId = CustomerId;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsJiCai(boolean IsJiCai) {
            this.IsJiCai = IsJiCai;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public void setAgentId(String AgentId) {
            this.AgentId = AgentId;
        }

        public void setFullFileName(String FullFileName) {
            this.FullFileName = FullFileName;
        }

        public void setAccountId(String AccountId) {
            this.AccountId = AccountId;
        }

        public void setAccountRealName(String AccountRealName) {
            this.AccountRealName = AccountRealName;
        }

        public void setSupplierId(String SupplierId) {
            this.SupplierId = SupplierId;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public void setOperatorId(String OperatorId) {
            this.OperatorId = OperatorId;
        }

        public void setPartnerId(String PartnerId) {
            this.PartnerId = PartnerId;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public String getGrade() {
            return Grade;
        }

        public String getId() {
            return Id;
        }

        public boolean isJiCai() {
            return IsJiCai;
        }

        public String getMemberId() {
            return MemberId;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getAgentId() {
            return AgentId;
        }

        public String getFullFileName() {
            return FullFileName;
        }

        public String getAccountId() {
            return AccountId;
        }

        public String getAccountRealName() {
            return AccountRealName;
        }

        public String getSupplierId() {
            return SupplierId;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getOperatorId() {
            return OperatorId;
        }

        public String getPartnerId() {
            return PartnerId;
        }
    }
}
