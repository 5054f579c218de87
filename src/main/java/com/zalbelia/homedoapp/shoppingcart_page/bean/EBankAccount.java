/*
 * Fixed set of two bank accounts, each holding four string resource ids in the order display name,
 * company, opening bank and account number. The fields are public, so callers can read them
 * directly or through the getters.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import com.zalbelia.homedoapp.R;

/**
 * 银行账号
 */
public enum  EBankAccount {

    CMB(R.string.cmb_name,R.string.cmb_account_name,R.string.cmb_open_bank,R.string.cmb_account_no),
    BOCC(R.string.bocc_name,R.string.bocc_account_name,R.string.bocc_open_bank,R.string.bocc_account_no);


    public int nameResId;
    public int companyResId;
    public int bankResId;
    public int noResId;

    /**
     * Argument order must match the four ids listed in each constant above.
     */
    EBankAccount(int nameResId,int companyResId, int bankResId, int noResId){
        this.nameResId = nameResId;
        this.companyResId = companyResId;
        this.bankResId = bankResId;
        this.noResId = noResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getCompanyResId() {
        return companyResId;
    }

    public int getBankResId() {
        return bankResId;
    }

    public int getNoResId() {
        return noResId;
    }
}
