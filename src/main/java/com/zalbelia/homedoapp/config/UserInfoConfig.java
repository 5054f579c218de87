/*
 * Keeps the signed-in user's profile, flags and counters in one private SharedPreferences file
 * named by SP_NAME, reached through a single lazily created instance. Each getter reads one key
 * and falls back to a fixed default when the key is absent. Each setter puts one value through the
 * shared editor and commits it synchronously, so the value is on disk when the setter returns. A
 * getter and its setter must use the same type for a key: for example, accountId is an int, coin
 * is a String and is.open.zjb is a boolean.
 */
package com.zalbelia.homedoapp.config;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoConfig {
    private static final String SP_NAME = "userConfig";
    /**
     * The one instance for the process. It is created on the first getInstance call and returned
     * unchanged after that.
     */
    private static UserInfoConfig mInstance;

    /**
     * One editor shared by every setter. Each setter commits right after its put, so no edits are
     * left pending between calls.
     */
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharePre;

    /**
     * Boxed 0, unboxed when passed to getInt. Integer getters therefore return 0 rather than null
     * for a missing key.
     */
    private static final Integer DEFAULT_INTEGER = 0;
    private static final String DEFAULT_STRING = "";
    // User Info
    private static final String KEY_ACCOUNT_ID = "accountId";
    private static final String KEY_NICKNAME = "nickName";
    private static final String AUTHENTICATION_MARK = "authentication.mark";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_MSG_COUNT = "msgCount";
    private static final String KEY_SHOPCART_COUNT = "shopCartCount";
    private static final String KEY_COIN = "coin";
    private static final String KEY_LOGIN = "islogin";
    private static final String KEY_COMPANY_NAME = "com.company.name";
    private static final String KEY_USER_FILE_NAME_ = "fileName";
    private static final String ISZJB = "iszjb";
    private static final String KEY_AGENT_ID = "agentId";
    private static final String KEY_SALES_NAME = "salesName";
    private static final String MOBILE = "mobile";
    private static final String KEY_OPERATE_ID = "OperatorId";
    private static final String KEY_IS_NEICAI = "isNeiCai";
    private static final String KEY_IS_JICAI = "isJicai";
    private static final String KEY_USER_STATUS_FLAG = "statusflag";
    private static final String KEY_IS_USED_CYCLE = "isUsedCycle";
    private static final String KEY_SAFE_MOBILE = "safe.mobile";
    private static final String FULLFILENAME = "fullfilename";
    private static final String KEY_A_TYPE = "atype";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_IS_OPEN_ZJB = "is.open.zjb";
    private static final String KEY_XN_SETTING_ID = "xn_setting_id";
    private static final String KEY_XN_SERVICE_ID = "xn_service_id";

    private static final String KEY_IS_SURVEYED = "is_survey";
    private static final String KEY_IS_PARTNER = "is_partner";
    private static final String KEY_PARTNER_TYPE = "partner_type";

    /**
     * Opens, or creates, the preferences file in MODE_PRIVATE and takes its editor once for reuse.
     */
    private UserInfoConfig(Context contenxt) {
        mSharePre = contenxt.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEditor = mSharePre.edit();
    }

    /**
     * Only the Context from the first call is used to open the file. Later calls return the same
     * instance whatever Context they pass.
     */
    public static UserInfoConfig getInstance(Context contenxt) {
        if (mInstance == null) {
            mInstance = new UserInfoConfig(contenxt);
        }
        return mInstance;
    }

    public void clear() {
        // Removes every key in the file at once. Afterwards each getter returns its default, e.g.
        // isLogin false, getAtype "1", getCoin "0" and getAccountId 0.
        mEditor.clear().commit();
    }

    /**
     * getInt yields a primitive that is boxed here, so the result is never null. A missing key
     * gives 0.
     */
    public Integer getAccountId() {
        return mSharePre.getInt(KEY_ACCOUNT_ID, DEFAULT_INTEGER);
    }

    public Integer getAgentId() {
        return mSharePre.getInt(KEY_AGENT_ID, DEFAULT_INTEGER);
    }

    public String getAtype(){
        // Unlike most string keys here, the default is "1" rather than empty.
        return  mSharePre.getString(KEY_A_TYPE,"1");
    }

    public String getCoin() {
        // Coin is stored as a String. Its default is "0", not the empty string.
        return mSharePre.getString(KEY_COIN, "0");
    }

    public String getCompayName() {
        return mSharePre.getString(KEY_COMPANY_NAME, "");
    }

    public String getFullFileName() {
        return mSharePre.getString(FULLFILENAME, "");
    }

    public String getIsUsedCycle() {
        return mSharePre.getString(KEY_IS_USED_CYCLE, "");
    }

    public String getMobile() {
        return mSharePre.getString(MOBILE, "");
    }

    public Integer getMsgCount() {
        return mSharePre.getInt(KEY_MSG_COUNT, DEFAULT_INTEGER);
    }

    public String getNickName() {
        return mSharePre.getString(KEY_NICKNAME, "");
    }

    public Integer getOperateId() {
        return mSharePre.getInt(KEY_OPERATE_ID, DEFAULT_INTEGER);
    }

    public String getSafeMobile() {
        return mSharePre.getString(KEY_SAFE_MOBILE, "");
    }

    public String getSalesName() {
        return mSharePre.getString(KEY_SALES_NAME, "");
    }

    public Integer getShopCartCount() {
        return mSharePre.getInt(KEY_SHOPCART_COUNT, DEFAULT_INTEGER);
    }

    public String getUserFileName() {
        return mSharePre.getString(KEY_USER_FILE_NAME_, "");
    }

    public String getUserName() {
        return mSharePre.getString(KEY_USER_NAME, "");
    }

    public String getUserStatusFlag() {
        return mSharePre.getString(KEY_USER_STATUS_FLAG, "");
    }

    public String getUserType() {
        return mSharePre.getString(KEY_USER_TYPE, "");
    }
    /**
     * Reads the same key that setIsOpenZJB writes. It is false until that setter has stored true.
     */
    public boolean getIsOpenZJB() {
        return mSharePre.getBoolean(KEY_IS_OPEN_ZJB, false);
    }

    public String getXNSettingId() {
        // The default for this key is a fixed non-empty string, not empty like the other string
        // getters.
        return mSharePre.getString(KEY_XN_SETTING_ID, "YOUR_XN_SETTING_ID");
    }

    public String getXNServiceId() {
        return mSharePre.getString(KEY_XN_SERVICE_ID, "");
    }

    /**
     * Reads the ISZJB key written by setIsZjb. It is false when that key is unset.
     */
    public boolean isIsZjb() {
        return mSharePre.getBoolean(ISZJB, false);
    }

    public boolean isJicai() {
        return mSharePre.getBoolean(KEY_IS_JICAI, false);
    }

    /**
     * The login flag written by setLogin. It is false on a fresh install or after clear.
     */
    public boolean isLogin() {
        return mSharePre.getBoolean(KEY_LOGIN, false);
    }

    public boolean isNeiCai() {
        return mSharePre.getBoolean(KEY_IS_NEICAI, false);
    }
    public void setIsOpenZJB(boolean isOpenZJB){
        // commit writes synchronously before returning, so a following getIsOpenZJB sees the new
        // value.
        mEditor.putBoolean(KEY_IS_OPEN_ZJB, isOpenZJB).commit();
    }

    /**
     * Stored as an int. It must be read back with getInt, which getAccountId does.
     */
    public void setAccountId(int accountID) {
        mEditor.putInt(KEY_ACCOUNT_ID, accountID).commit();
    }

    public void setAgentId(int agentId) {
        mEditor.putInt(KEY_AGENT_ID, agentId).commit();
    }

    public void setAtype(String  aType) {
        mEditor.putString(KEY_A_TYPE, aType).commit();
    }

    public void setCoin(String coin) {
        mEditor.putString(KEY_COIN, coin).commit();
    }

    public void setCompanyName(String companyName) {
        mEditor.putString(KEY_COMPANY_NAME, companyName).commit();
    }

    public void setFullFileName(String fullfilename) {
        mEditor.putString(FULLFILENAME, fullfilename).commit();
    }

    public void setIsJicai(boolean isJicai) {
        mEditor.putBoolean(KEY_IS_JICAI, isJicai).commit();
    }

    public void setIsNeicai(boolean neiCai) {
        mEditor.putBoolean(KEY_IS_NEICAI, neiCai).commit();
    }

    public void setIsUsedCycle(String isUsedCycle) {
        mEditor.putString(KEY_IS_USED_CYCLE, isUsedCycle).commit();
    }

    /**
     * The argument is stored under the ISZJB key, whatever its parameter name says. It is read
     * back by isIsZjb.
     */
    public void setIsZjb(boolean isLogin) {
        mEditor.putBoolean(ISZJB, isLogin).commit();
    }

    public void setLogin(boolean isLogin) {
        mEditor.putBoolean(KEY_LOGIN, isLogin).commit();
    }

    /**
     * The argument is stored under the mobile key and read back by getMobile.
     */
    public void setMobile(String count) {
        mEditor.putString(MOBILE, count).commit();
    }

    /**
     * Stored as an int, so getMsgCount returns it directly. An unset count reads as 0.
     */
    public void setMsgCount(int msgCount) {
        mEditor.putInt(KEY_MSG_COUNT, msgCount).commit();
    }

    public void setNickName(String nickName) {
        mEditor.putString(KEY_NICKNAME, nickName).commit();
    }

    public void setOperateId(int operateId) {
        mEditor.putInt(KEY_OPERATE_ID, operateId).commit();
    }

    public void setSafeMobile(String safeMobile) {
        mEditor.putString(KEY_SAFE_MOBILE, safeMobile).commit();
    }

    public void setSalesName(String salesName) {
        mEditor.putString(KEY_SALES_NAME, salesName).commit();
    }

    public void setShopCartCount(int shopCartCount) {
        mEditor.putInt(KEY_SHOPCART_COUNT, shopCartCount).commit();
    }

    public void setUserFileName(String fileName) {
        mEditor.putString(KEY_USER_FILE_NAME_, fileName).commit();
    }

    public void setUserName(String userName) {
        mEditor.putString(KEY_USER_NAME, userName).commit();
    }

    public void setUserStatusFlag(String statusFlag) {
        mEditor.putString(KEY_USER_STATUS_FLAG, statusFlag).commit();
    }

    public void setUserType(String userType) {
        mEditor.putString(KEY_USER_TYPE, userType).commit();
    }

    public void setXNSettingId(String settingId) {
        // Once stored, this value replaces the non-empty default that getXNSettingId returns.
        mEditor.putString(KEY_XN_SETTING_ID, settingId).commit();
    }

    public void setXNServiceId(String serviceId) {
        mEditor.putString(KEY_XN_SERVICE_ID, serviceId).commit();
    }

    public boolean isSurveyed() {
        return mSharePre.getBoolean(KEY_IS_SURVEYED, false);
    }

    public void setSurvey(boolean survey) {
        mEditor.putBoolean(KEY_IS_SURVEYED, survey).commit();
    }

    /**
     * A boolean key, separate from the int stored by setPartnerType.
     */
    public boolean getPartner() {
        return mSharePre.getBoolean(KEY_IS_PARTNER, false);
    }

    public void setPartner(boolean partner) {
        mEditor.putBoolean(KEY_IS_PARTNER, partner).commit();
    }

    /**
     * The default is a literal 0, the same value DEFAULT_INTEGER holds.
     */
    public int getPartnerType() {
        return mSharePre.getInt(KEY_PARTNER_TYPE, 0);
    }

    public void setPartnerType(int type) {
        mEditor.putInt(KEY_PARTNER_TYPE, type).commit();
    }
}
