/*
 * Holds 36 on/off flags, each reached by its own is-getter and setter. A new object has every flag
 * false, since no constructor or initializer sets one. Each setter changes only its own field
 * without reading or checking any other, so the flags are independent and a caller enabling
 * several must call each setter.
 */
package com.zalbelia.homedoapp.bean.member;

public class AccessData {
    /**
     * The first seven flags sit together here, but their getters below come in a different order,
     * so find an accessor by name rather than by position.
     */
    private boolean mainAccountAccess;
    private boolean noAddition;
    private boolean checkProjectOrder;
    private boolean checkGoodsOrder;
    private boolean checkReturnExchange;
    private boolean applyReturnExchange;
    private boolean checkScoreOrder;

    /**
     * payOrder, additionPayOrder and zalbeliaMoney form the next group; payOrder and
     * additionPayOrder are separate fields, so one being true says nothing about the other.
     */
    private boolean payOrder;
    private boolean additionPayOrder;
    private boolean zalbeliaMoney;

    /**
     * Four more flags; each getter reads only the field its name gives, for example isVatInvoice
     * returns vatInvoice and nothing else.
     */
    private boolean redPackage;
    private boolean vatInvoice;
    private boolean consult;
    private boolean attentionGoods;

    /**
     * browseHistory stands alone between the hand-ordered groups above and the alphabetical block
     * below.
     */
    private boolean browseHistory;

    /**
     * The remaining 21 flags, from additionCheckAllOrder to userIcon, are in alphabetical order,
     * and their accessors below follow the same order.
     */
    private boolean additionCheckAllOrder;
    private boolean additionCheckBalance;
    private boolean additionCheckVipPrice;
    private boolean addressManager;
    /**
     * Unlike AccountData, where balance is a String amount such as 0.00, balance here is only a
     * boolean flag, so the two must not be confused when copying values between the classes.
     */
    private boolean balance;
    private boolean caculateResult;
    private boolean companyInfo;
    private boolean complaint;
    private boolean createProjectOrder;
    private boolean fcountPay;
    private boolean inviteFriend;
    private boolean loginPassword;
    private boolean message;
    private boolean personalInfo;
    private boolean purchaseGoods;
    private boolean rechargeOrTixianPwd;
    /**
     * The field is named right and read through isRight; it is one more independent flag, and
     * nothing in this code links it to the String rights in AccountData.
     */
    private boolean right;
    private boolean selfDesignCheckCancel;
    private boolean selfDesignOnKeyPurchase;
    private boolean subAccountManage;
    private boolean userIcon;

    /**
     * Each getter returns the stored primitive directly, so it never yields null and reads false
     * until its setter has run with true.
     */
    public boolean isAttentionGoods() {
        return attentionGoods;
    }

    /**
     * Each setter stores its argument as given; calling it twice with the same value has no
     * further effect, and no other flag changes.
     */
    public void setAttentionGoods(boolean attentionGoods) {
        this.attentionGoods = attentionGoods;
    }

    public boolean isBrowseHistory() {
        return browseHistory;
    }

    public void setBrowseHistory(boolean browseHistory) {
        this.browseHistory = browseHistory;
    }

    public boolean isConsult() {
        return consult;
    }

    public void setConsult(boolean consult) {
        this.consult = consult;
    }

    public boolean isVatInvoice() {
        return vatInvoice;
    }

    public void setVatInvoice(boolean vatInvoice) {
        this.vatInvoice = vatInvoice;
    }

    /**
     * mainAccountAccess is read and written like every other flag; nothing in this class makes it
     * override or imply the rest.
     */
    public boolean isMainAccountAccess() {
        return mainAccountAccess;
    }

    public void setMainAccountAccess(boolean mainAccountAccess) {
        this.mainAccountAccess = mainAccountAccess;
    }

    /**
     * noAddition and the addition flags are separate fields, so setting noAddition true leaves
     * additionPayOrder, additionCheckAllOrder and the others as they were.
     */
    public boolean isNoAddition() {
        return noAddition;
    }

    public void setNoAddition(boolean noAddition) {
        this.noAddition = noAddition;
    }

    public boolean isCheckProjectOrder() {
        return checkProjectOrder;
    }

    public void setCheckProjectOrder(boolean checkProjectOrder) {
        this.checkProjectOrder = checkProjectOrder;
    }

    /**
     * applyReturnExchange and checkReturnExchange are separate fields; either may be true while
     * the other is false.
     */
    public boolean isApplyReturnExchange() {
        return applyReturnExchange;
    }

    public void setApplyReturnExchange(boolean applyReturnExchange) {
        this.applyReturnExchange = applyReturnExchange;
    }

    public boolean isCheckGoodsOrder() {
        return checkGoodsOrder;
    }

    public void setCheckGoodsOrder(boolean checkGoodsOrder) {
        this.checkGoodsOrder = checkGoodsOrder;
    }

    public boolean isCheckReturnExchange() {
        return checkReturnExchange;
    }

    public void setCheckReturnExchange(boolean checkReturnExchange) {
        this.checkReturnExchange = checkReturnExchange;
    }

    public boolean isCheckScoreOrder() {
        return checkScoreOrder;
    }

    public void setCheckScoreOrder(boolean checkScoreOrder) {
        this.checkScoreOrder = checkScoreOrder;
    }

    public boolean isPayOrder() {
        return payOrder;
    }

    public void setPayOrder(boolean payOrder) {
        this.payOrder = payOrder;
    }

    public boolean isAdditionPayOrder() {
        return additionPayOrder;
    }

    public void setAdditionPayOrder(boolean additionPayOrder) {
        this.additionPayOrder = additionPayOrder;
    }

    /**
     * zalbeliaMoney only gates a feature and carries no amount.
     */
    public boolean isZalbeliaMoney() {
        return zalbeliaMoney;
    }

    public void setZalbeliaMoney(boolean zalbeliaMoney) {
        this.zalbeliaMoney = zalbeliaMoney;
    }

    public boolean isRedPackage() {
        return redPackage;
    }

    public void setRedPackage(boolean redPackage) {
        this.redPackage = redPackage;
    }

    public boolean isAdditionCheckAllOrder() {
        return additionCheckAllOrder;
    }

    public void setAdditionCheckAllOrder(boolean additionCheckAllOrder) {
        this.additionCheckAllOrder = additionCheckAllOrder;
    }

    public boolean isAdditionCheckBalance() {
        return additionCheckBalance;
    }

    public void setAdditionCheckBalance(boolean additionCheckBalance) {
        this.additionCheckBalance = additionCheckBalance;
    }

    public boolean isAdditionCheckVipPrice() {
        return additionCheckVipPrice;
    }

    public void setAdditionCheckVipPrice(boolean additionCheckVipPrice) {
        this.additionCheckVipPrice = additionCheckVipPrice;
    }

    public boolean isAddressManager() {
        return addressManager;
    }

    public void setAddressManager(boolean addressManager) {
        this.addressManager = addressManager;
    }

    public boolean isBalance() {
        return balance;
    }

    public void setBalance(boolean balance) {
        this.balance = balance;
    }

    public boolean isCaculateResult() {
        return caculateResult;
    }

    public void setCaculateResult(boolean caculateResult) {
        this.caculateResult = caculateResult;
    }

    public boolean isCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(boolean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public boolean isComplaint() {
        return complaint;
    }

    public void setComplaint(boolean complaint) {
        this.complaint = complaint;
    }

    public boolean isCreateProjectOrder() {
        return createProjectOrder;
    }

    public void setCreateProjectOrder(boolean createProjectOrder) {
        this.createProjectOrder = createProjectOrder;
    }

    public boolean isFcountPay() {
        return fcountPay;
    }

    public void setFcountPay(boolean fcountPay) {
        this.fcountPay = fcountPay;
    }

    public boolean isInviteFriend() {
        return inviteFriend;
    }

    public void setInviteFriend(boolean inviteFriend) {
        this.inviteFriend = inviteFriend;
    }

    public boolean isLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(boolean loginPassword) {
        this.loginPassword = loginPassword;
    }

    public boolean isMessage() {
        return message;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }

    public boolean isPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(boolean personalInfo) {
        this.personalInfo = personalInfo;
    }

    public boolean isPurchaseGoods() {
        return purchaseGoods;
    }

    public void setPurchaseGoods(boolean purchaseGoods) {
        this.purchaseGoods = purchaseGoods;
    }

    /**
     * rechargeOrTixianPwd, like caculateResult above, is used exactly as spelled, and any code
     * that maps flags by name must match that spelling.
     */
    public boolean isRechargeOrTixianPwd() {
        return rechargeOrTixianPwd;
    }

    public void setRechargeOrTixianPwd(boolean rechargeOrTixianPwd) {
        this.rechargeOrTixianPwd = rechargeOrTixianPwd;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isSelfDesignCheckCancel() {
        return selfDesignCheckCancel;
    }

    public void setSelfDesignCheckCancel(boolean selfDesignCheckCancel) {
        this.selfDesignCheckCancel = selfDesignCheckCancel;
    }

    public boolean isSelfDesignOnKeyPurchase() {
        return selfDesignOnKeyPurchase;
    }

    public void setSelfDesignOnKeyPurchase(boolean selfDesignOnKeyPurchase) {
        this.selfDesignOnKeyPurchase = selfDesignOnKeyPurchase;
    }

    public boolean isSubAccountManage() {
        return subAccountManage;
    }

    public void setSubAccountManage(boolean subAccountManage) {
        this.subAccountManage = subAccountManage;
    }

    public boolean isUserIcon() {
        return userIcon;
    }

    /**
     * Like every setter here, this one neither validates nor notifies, so a reader sees the change
     * only when it calls the getter again.
     */
    public void setUserIcon(boolean userIcon) {
        this.userIcon = userIcon;
    }
}
