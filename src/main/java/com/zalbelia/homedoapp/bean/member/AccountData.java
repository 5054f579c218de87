/*
 * Holds one member's account summary as a flat set of fields, each with a getter and setter.
 * Amounts such as balance, creditAmount, hemoney and myRebateAmount are Strings like 0.00.
 * isCycle, isVipStatus, redpackage and status are ints. Unset ints read 0 and unset Strings read
 * null.
 */
package com.zalbelia.homedoapp.bean.member;

public class AccountData {

    /**
     * balance : 0.00
     * creditAmount : 1000
     * hemoney : 2364.00
     * isCycle : 0
     * isVipStatus : 1
     * operation : 2013-12-18 14:06:14,2015-09-10 15:21:39
     * redpackage : 480
     * rights : 1
     * status : 1
     * userType : 1
     * vipDeadLine : 2017-08-07
     */

    private String balance;
    private String creditAmount;
    /**
     * creditUrl, userName, userPic, zalbeLiaCoinNum, isShowRights, myRebateAmount and
     * myRebateAmountUrl are not in the sample above; they keep their defaults unless set.
     */
    private String creditUrl;
    private String hemoney;
    private int isCycle;
    private int isVipStatus;
    /**
     * operation is stored as one string; in the sample it holds two timestamps joined by a comma,
     * and nothing here splits or parses them.
     */
    private String operation;
    private int redpackage;
    /**
     * rights and userType are Strings even though the sample shows them as 1, so comparing them
     * needs string equality, not numeric comparison.
     */
    private String rights;
    private int status;
    private String userName;
    private String userPic;
    private String userType;
    /**
     * vipDeadLine stays an unparsed string; any date check must parse it first and handle null or
     * a bad format.
     */
    private String vipDeadLine;
    private String zalbeLiaCoinNum;
    private boolean isShowRights;
    private String myRebateAmount;
    private String myRebateAmountUrl;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCreditUrl() {
        return creditUrl;
    }

    public void setCreditUrl(String creditUrl) {
        this.creditUrl = creditUrl;
    }

    public String getHemoney() {
        return hemoney;
    }

    public void setHemoney(String hemoney) {
        this.hemoney = hemoney;
    }

    public int getIsCycle() {
        return isCycle;
    }

    public void setIsCycle(int isCycle) {
        this.isCycle = isCycle;
    }

    public int getIsVipStatus() {
        return isVipStatus;
    }

    public void setIsVipStatus(int isVipStatus) {
        this.isVipStatus = isVipStatus;
    }

    public String getMyRebateAmount() {
        return myRebateAmount;
    }

    public void setMyRebateAmount(String myRebateAmount) {
        this.myRebateAmount = myRebateAmount;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * redpackage is an int while balance and hemoney are decimal strings, so it holds whole
     * numbers only, such as 480 in the sample.
     */
    public int getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(int redpackage) {
        this.redpackage = redpackage;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    /**
     * The getter is isShowRights but the setter is setIsShowRights, so accessor-based tools can
     * see this property under two different names.
     */
    public boolean isShowRights() {
        return isShowRights;
    }

    public void setIsShowRights(boolean isShowRights) {
        this.isShowRights = isShowRights;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVipDeadLine() {
        return vipDeadLine;
    }

    public String getMyRebateAmountUrl() {
        return myRebateAmountUrl;
    }

    public void setMyRebateAmountUrl(String myRebateAmountUrl) {
        this.myRebateAmountUrl = myRebateAmountUrl;
    }

    public void setVipDeadLine(String vipDeadLine) {
        this.vipDeadLine = vipDeadLine;
    }

    public String getZalbeLiaCoinNum() {
        return zalbeLiaCoinNum;
    }

    public void setZalbeLiaCoinNum(String zalbeLiaCoinNum) {
        this.zalbeLiaCoinNum = zalbeLiaCoinNum;
    }
}
