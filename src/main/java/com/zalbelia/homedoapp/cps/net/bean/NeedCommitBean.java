/*
 * Holds the values sent when committing a need: the need id, the pricing, deposit and sign-up
 * schemes as strings, and the invoice choice as an int. It is filled either in one step by the
 * five-argument constructor or field by field through the setters.
 */
package com.zalbelia.homedoapp.cps.net.bean;

public class NeedCommitBean {
    /**
     * With this constructor the strings stay null and the int stays 0 until they are set.
     */
    public NeedCommitBean() {
    }

    public NeedCommitBean(String pid, String quotationPrice, String pbond, String bidScheme, int isNeedActingInvoice) {
        this.pid = pid;
        this.quotationPrice = quotationPrice;
        this.pbond = pbond;
        this.bidScheme = bidScheme;
        this.isNeedActingInvoice = isNeedActingInvoice;
    }


    /**
     * The fields have no access modifier, so classes in this package can read and write them
     * without the getters and setters.
     */
    String pid; //需求ID
    String quotationPrice;  //定价方案
    String pbond;   //保证金方案
    String bidScheme;   //报名方案
    int isNeedActingInvoice;    //是否需要代开发票


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBidScheme() {
        return bidScheme;
    }

    public void setBidScheme(String bidScheme) {
        this.bidScheme = bidScheme;
    }

    public String getQuotationPrice() {
        return quotationPrice;
    }

    public void setQuotationPrice(String quotationPrice) {
        this.quotationPrice = quotationPrice;
    }

    public String getPbond() {
        return pbond;
    }

    public void setPbond(String pbond) {
        this.pbond = pbond;
    }

    public int getIsNeedActingInvoice() {
        return isNeedActingInvoice;
    }

    public void setIsNeedActingInvoice(int isNeedActingInvoice) {
        this.isNeedActingInvoice = isNeedActingInvoice;
    }
}
