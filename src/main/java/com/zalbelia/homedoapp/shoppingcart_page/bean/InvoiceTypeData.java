/*
 * Two independent flags for the invoice title type. Nothing keeps them exclusive, so both may be
 * true or both false, and both start as false.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

/**
 * 电子发票抬头类型：企业或个人
 */
public class InvoiceTypeData {

    private boolean company;
    private boolean personal;

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public boolean isPersonal() {
        return personal;
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
    }
}
