/*
 * Carries settlement details for one order as a serializable bean: order id, remark, a nested
 * Identity, red-packet count, amount and list, hebi count and rate, payability flags, tip text and
 * total. Every field is private and is read or written through its own getter and setter, with no
 * logic or validation between them, so whatever code fills the object decides every value. Both
 * this class and Identity implement Serializable, and the HongBaoList elements must also be
 * Serializable for the whole object to serialize.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拼单微信付款 结算对象
 *
 */
public class PinDanWeiKuanSettlementData implements Serializable{

    /**
     * Order identifier kept as a String with no format check; it stays null until setOrderId is
     * called.
     */
    private String orderId;

    /**
     * 订单留言
     */
    private String remark;

    /**
     * 合同主体
     */
    private Identity identity;

    /**
     * 红包数量
     */
    private int BalanceCount;

    /**
     * 红包总额
     */
    private String BalanceAmount;

    /**
     * 所有红包信息
     */
    private List<SettlementData.HongBaoList> HongBaoList;

    /**
     * 赫币数量
     */
    private int hebiCount;

    /**
     * 汇率
     */
    private String rmb_hebi_scale;

    /**
     * 是否可以使用赫币
     */
    private int IsCanUseIntegral;

    /**
     * 总计费用
     */
    private String totleMoney;
    /**
     * 拼单类型 是否获取双倍诚意金
     */
    private boolean isDingjinDouble;



    /**
     * The accessors follow the boolean bean pattern, so the property reads as dingjinDouble; the
     * field defaults to false when never set.
     */
    public boolean isDingjinDouble() {
        return isDingjinDouble;
    }

    public void setDingjinDouble(boolean dingjinDouble) {
        isDingjinDouble = dingjinDouble;
    }


    /**
     * Nested serializable holder of thirteen string slots and one boolean flag; this class gives
     * it setters and no getters.
     */
    public static class Identity implements Serializable{
        private String slot1;
        private String slot2;
        private String slot3;
        private String slot4;
        private String slot5;
        private String slot6;
        private String slot7;
        private String slot8;
        private String slot9;
        private String slot10;
        private String slot11;
        private String slot12;
        private String slot13;
        private boolean flag;

        public void setSlot1(String slot1) {
            this.slot1 = slot1;
        }

        public void setSlot2(String slot2) {
            this.slot2 = slot2;
        }

        public void setSlot3(String slot3) {
            this.slot3 = slot3;
        }

        public void setSlot4(String slot4) {
            this.slot4 = slot4;
        }

        public void setSlot5(String slot5) {
            this.slot5 = slot5;
        }

        public void setSlot6(String slot6) {
            this.slot6 = slot6;
        }

        public void setSlot7(String slot7) {
            this.slot7 = slot7;
        }

        public void setSlot8(String slot8) {
            this.slot8 = slot8;
        }

        public void setSlot9(String slot9) {
            this.slot9 = slot9;
        }

        public void setSlot10(String slot10) {
            this.slot10 = slot10;
        }

        public void setSlot11(String slot11) {
            this.slot11 = slot11;
        }

        public void setSlot12(String slot12) {
            this.slot12 = slot12;
        }

        public void setSlot13(String slot13) {
            this.slot13 = slot13;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Payability marker kept as a String, unlike the int flags IsCanUseIntegral and IsCanUseRed,
     * so compare it as text.
     */
    private String IsCanPay;

    /**
     * Balance value held as text; nothing here parses it into a number.
     */
    private String IntegralBalance;

    /*1：购买的商品不支持安全支付，请更换手机号码购买 0:微信支付*/
    private int IsSafetyMobile;

    /**
     * Free display text; null unless set.
     */
    private String tipsContent;

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public String getIntegralBalance() {
        return IntegralBalance;
    }

    public void setIntegralBalance(String integralBalance) {
        IntegralBalance = integralBalance;
    }

    /**
     * Int flag like IsCanUseIntegral; the accessors keep the Is prefix, so the bean property is
     * isCanUseRed rather than canUseRed.
     */
    private int IsCanUseRed;

    public int getIsCanUseIntegral() {
        return IsCanUseIntegral;
    }

    public void setIsCanUseIntegral(int isCanUseIntegral) {
        IsCanUseIntegral = isCanUseIntegral;
    }

    public int getIsCanUseRed() {
        return IsCanUseRed;
    }

    public void setIsCanUseRed(int isCanUseRed) {
        IsCanUseRed = isCanUseRed;
    }

    public int getIsSafetyMobile() {
        return IsSafetyMobile;
    }

    public void setIsSafetyMobile(int isSafetyMobile) {
        IsSafetyMobile = isSafetyMobile;
    }

    public int getBalanceCount() {
        return BalanceCount;
    }

    public void setBalanceCount(int balanceCount) {
        BalanceCount = balanceCount;
    }

    public String getBalanceAmount() {
        return BalanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        BalanceAmount = balanceAmount;
    }


    public int getHebiCount() {
        return hebiCount;
    }

    public void setHebiCount(int hebiCount) {
        this.hebiCount = hebiCount;
    }

    /**
     * The total stays a String, so any arithmetic on it must parse it first.
     */
    public String getTotleMoney() {
        return totleMoney;
    }

    public void setTotleMoney(String totleMoney) {
        this.totleMoney = totleMoney;
    }

    public String getIsCanPay() {
        return IsCanPay;
    }

    public void setIsCanPay(String isCanPay) {
        IsCanPay = isCanPay;
    }

    /**
     * The rate is a String; combining it with the int hebiCount needs parsing by the caller.
     */
    public String getRmb_hebi_scale() {
        return rmb_hebi_scale;
    }

    public void setRmb_hebi_scale(String rmb_hebi_scale) {
        this.rmb_hebi_scale = rmb_hebi_scale;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }


    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object.
     */
    public List<SettlementData.HongBaoList> getHongBaoList() {
        return HongBaoList;
    }

    /**
     * Stores the given reference without copying it; null is accepted.
     */
    public void setHongBaoList(List<SettlementData.HongBaoList> hongBaoList) {
        HongBaoList = hongBaoList;
    }

}
