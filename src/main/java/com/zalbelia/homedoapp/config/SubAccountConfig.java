/*
 * Stores a sub-account's feature permissions as boolean flags in a private SharedPreferences file
 * and reads them back. A single shared instance is built from the first Context passed to
 * getInstance. Each isX getter returns true when its key has never been written, so a fresh
 * install grants every permission until a setter stores false. Each setter and putCommonAccess
 * writes through one reused Editor and commits at once. getAccessData gathers a subset of the
 * flags into one AccessData object.
 */
package com.zalbelia.homedoapp.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbelia.homedoapp.bean.member.AccessData;

/**
 * 子账号配置管理
 * 
 */
public class SubAccountConfig {
	/**
	 * Lazily created by getInstance and then shared by every caller for the life of the process.
	 */
	private static SubAccountConfig instance;

	/**
	 * Name of the preferences file. Changing it starts from an empty file, so every getter falls
	 * back to its default of true.
	 */
	private static final String SP_VALUE = "info.sub_account";

	// 子账号权限，默认拥有全部权限
	private SharedPreferences sp;
	/**
	 * One Editor created in the constructor and reused by every setter. Each put is followed by
	 * commit, so no edit stays pending between calls.
	 */
	private SharedPreferences.Editor mEditor;
	/**
	 * The string values below are the keys on disk. Renaming a value orphans what was stored under
	 * it, and the permission reads as granted again.
	 */
	private static final String SP_KEY_PAY_GOODS_ORDER = "支付订单";
	private static final String SP_KEY_ADDITION_PAY_GOODS_ORDER = "附加支付订单";
	private static final String SP_KEY_ADDITION_CHECK_BALANCE = "附加查看余额";
	private static final String SP_KEY_PURCHASE_GOODS_ORDER = "采购商品";
	private static final String SP_KEY_ADDITION_CHECK_ALL_ORDER = "附加查看所有订单";

	private static final String SP_KEY_ADDRESS = "收货地址管理";
	private static final String SP_KEY_APPLY_TIXIAN_PASSWORD = "申请提现_充值_安全_密码";
	private static final String SP_KEY_DESIGN_SELF_ON_KEY_PURCHASE = "自助设计_一键下单";
	private static final String SP_KEY_DESIGN_CANCEL = "自助设计订单查看换货收货取消";
	private static final String SP_KEY_CHECK_SCORE_ORDER = "查看兑换订单";
	private static final String SP_KEY_PAY_SCORE_GOODS_ORDER = "积分兑换支付";
	private static final String SP_KEY_INVITE_FRIEND = "邀请好友";
	private static final String SP_KEY_CHECK_GOODS_ORDER = "查看商品订单";
	private static final String SP_KEY_BROWSE_HISTORY = "浏览历史";
	private static final String SP_KEY_ATTENTION_GOODS = "关注商品";
	private static final String SP_KEY_FCOUNT_PAY = "电信账期采购支付";
	private static final String SP_KEY_MAIN_ACCOUNT_ACCESS = "主账号权限";
	private static final String SP_KEY_SUB_ACCOUNT_MANAGE = "子帐号管理";
	private static final String SP_KEY_RED_PACKAGE = "我的红包";
	private static final String SP_KEY_RIGHT_COUNT = "我的权益";
	private static final String SP_KEY_HDM = "我的河币";
	private static final String SP_KEY_MESSAGE = "我的消息";
	private static final String SP_KEY_BALANCE = "我的余额";
	private static final String SP_KEY_CONSULT = "我的咨询";
	private static final String SP_KEY_COMPLAINT = "我的投诉";
	private static final String SP_KEY_VAT_INVOICE = "增票资质设置";
	private static final String SP_KEY_USER_ICON = "头像设置";
	private static final String SP_KEY_CACULATE_RESULT = "计算结果";
	private static final String SP_KEY_CHECK_PROJECT_ORDER = "查看工程订单";
	private static final String SP_KEY_SUBMIT_PROJECT_ORDER = "创建工程订单";
	private static final String SP_KEY_PERSONAL_INFO = "个人基本信息";
    /**
     * Several keys in this block have no getter or setter here. They can only be read or written
     * through putCommonAccess by callers who pass the same literal string.
     */
    private static final String SP_KEY_NO_ADDITION =  "无附加";
    private static final String SP_KEY_CHECK_VIP_PRICE =  "附加查看会员价";

    private static final String SP_KEY_GROUP_PURCHASE_ORDER = "集团采购订单";
    private static final String SP_KEY_COMPANY_INFO = "公司基本信息";
    private static final String SP_KEY_RECORD_SETTLE = "会员对账单结算";
    private static final String SP_KEY_SURCHARGE_SETTLE = "会员滞纳金结算";
    private static final String SP_KEY_APPLY_RETURN_EXCHANGE = "发起返修退换货";
    private static final String SP_KEY_CHECK_RETURN_EXCHANGE = "查看返修退换货";
    private static final String SP_KEY_MY_BANK_LOANS = "我的贷款";
    private static final String SP_KEY_LOGIN_PASSWORD = "密码设置";

	/**
	 * Double-checked locking. The unlocked null check skips the monitor once the instance exists.
	 * The check inside the lock stops two threads that both saw null from each building an
	 * instance.
	 */
	public static SubAccountConfig getInstance(Context context) {
		if (instance == null) {
			synchronized (SubAccountConfig.class) {
				// Only the Context from the call that builds the instance is used. Contexts passed
				// on later calls are ignored.
				if (instance == null) {
					instance = new SubAccountConfig(context);
				}
			}
		}
		return instance;
	}

	private SubAccountConfig(Context context) {
		// MODE_PRIVATE keeps the file readable only by this app's user id.
		sp = context.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
		// Created once here so every write shares one Editor instead of calling sp.edit() per
		// write.
		mEditor = sp.edit();
	}

    /**
     * Returns a new AccessData each call, filled from twelve getters: address, login password,
     * recharge/withdraw password, avatar, personal info, company info, VAT invoice, pay order,
     * rights, river coin, red package and balance. The values are read once at call time, so a
     * later setter does not change an object already returned.
     */
    public AccessData getAccessData(){
        AccessData data = new AccessData();
        data.setAddressManager(isAddressManager());
        data.setLoginPassword(isLoginPassword());
        data.setRechargeOrTixianPwd(isRechargeOrTixianPwd());
        data.setUserIcon(isUserIcon());
        data.setPersonalInfo(isPersonalInfo());
        data.setCompanyInfo(isCompanyInfo());
        data.setVatInvoice(isVatInvoice());

        data.setPayOrder(isPayOrder());
        data.setRight(isRight());
        data.setZalbeliaMoney(isZalbeliaMoney());
        data.setRedPackage(isRedPackage());
        data.setBalance(isBalance());
        return data;
    }

	/**
	 * The getters below all share one pattern. A missing key yields true, so "granted" is the
	 * default and only an explicit false revokes a permission.
	 */
	public boolean isAddressManager() {
		return sp.getBoolean(SP_KEY_ADDRESS, true);
	}

	public boolean isLoginPassword() {
		return sp.getBoolean(SP_KEY_LOGIN_PASSWORD, true);
	}

	public boolean isRechargeOrTixianPwd() {
		return sp.getBoolean(SP_KEY_APPLY_TIXIAN_PASSWORD, true);
	}

	/**
	 * Reads the plain pay-order flag. It is separate from the additional pay-order flag read by
	 * isAdditionPayOrder, and one can be true while the other is false.
	 */
	public boolean isPayOrder() {
		return sp.getBoolean(SP_KEY_PAY_GOODS_ORDER, true);
	}

	public boolean isPurchaseGoods() {
		return sp.getBoolean(SP_KEY_PURCHASE_GOODS_ORDER, true);
	}

	public boolean isAdditionPayOrder() {
		return sp.getBoolean(SP_KEY_ADDITION_PAY_GOODS_ORDER, true);
	}

	public boolean isAdditionCheckBalance() {
		return sp.getBoolean(SP_KEY_ADDITION_CHECK_BALANCE, true);
	}

	/**
	 * The field constant's name lacks the ADDITION prefix, but this method and
	 * setAdditionCheckVipPrice both use that same key, so they stay in step.
	 */
	public boolean isAdditionCheckVipPrice() {
		return sp.getBoolean(SP_KEY_CHECK_VIP_PRICE, true);
	}

	public boolean isAdditionCheckAllOrder() {
		return sp.getBoolean(SP_KEY_ADDITION_CHECK_ALL_ORDER, true);
	}

	public boolean isSelfDesignOnKeyPurchase() {
		return sp.getBoolean(SP_KEY_DESIGN_SELF_ON_KEY_PURCHASE, true);
	}

	public boolean isSelfDesignCheckCancel() {
		return sp.getBoolean(SP_KEY_DESIGN_CANCEL, true);
	}

	public boolean isCheckScoreOrder() {
		return sp.getBoolean(SP_KEY_CHECK_SCORE_ORDER, true);
	}

	public boolean isPayScoreOrder() {
		return sp.getBoolean(SP_KEY_PAY_SCORE_GOODS_ORDER, true);
	}

	public boolean isInviteFrient() {
		return sp.getBoolean(SP_KEY_INVITE_FRIEND, true);
	}

	public boolean isCheckGoodsOrder() {
		return sp.getBoolean(SP_KEY_CHECK_GOODS_ORDER, true);
	}

	public boolean isBrowseHidtory() {
		return sp.getBoolean(SP_KEY_BROWSE_HISTORY, true);
	}

	public boolean isAttentionGoods() {
		return sp.getBoolean(SP_KEY_ATTENTION_GOODS, true);
	}

	public boolean isFcountPay() {
		return sp.getBoolean(SP_KEY_FCOUNT_PAY, true);
	}

	/**
	 * Like every other flag here, this defaults to true when unset. A sub-account with no stored
	 * flags reads as having main-account access.
	 */
	public boolean isMainAccountAccess() {
		return sp.getBoolean(SP_KEY_MAIN_ACCOUNT_ACCESS, true);
	}

	public boolean isSubAccountManage() {
		return sp.getBoolean(SP_KEY_SUB_ACCOUNT_MANAGE, true);
	}

	public boolean isRedPackage() {
		return sp.getBoolean(SP_KEY_RED_PACKAGE, true);
	}

	public boolean isRight() {
		return sp.getBoolean(SP_KEY_RIGHT_COUNT, true);
	}

	public boolean isZalbeliaMoney() {
		return sp.getBoolean(SP_KEY_HDM, true);
	}

	public boolean isMessage() {
		return sp.getBoolean(SP_KEY_MESSAGE, true);
	}

	public boolean isBalance() {
		return sp.getBoolean(SP_KEY_BALANCE, true);
	}

	/**
	 * Generic setter taking the raw key string. The key must equal one of the constants above
	 * exactly, or the write lands under a new key that no getter reads. commit blocks the calling
	 * thread until the write finishes.
	 */
	public void putCommonAccess(String key, boolean isChecked) {
		mEditor.putBoolean(key, isChecked).commit();
	}

	public boolean isConsult() {
		return sp.getBoolean(SP_KEY_CONSULT, true);
	}

	public boolean isComplaint() {
		return sp.getBoolean(SP_KEY_COMPLAINT, true);
	}

	public boolean isVatInvoice() {
		return sp.getBoolean(SP_KEY_VAT_INVOICE, true);
	}

	public boolean isUserIcon() {
		return sp.getBoolean(SP_KEY_USER_ICON, true);
	}

	public boolean isCaculateResult() {
		return sp.getBoolean(SP_KEY_CACULATE_RESULT, true);
	}

	public boolean isCheckProjectOrder() {
		return sp.getBoolean(SP_KEY_CHECK_PROJECT_ORDER, true);
	}

	public boolean isCreateProjectOrder() {
		return sp.getBoolean(SP_KEY_SUBMIT_PROJECT_ORDER, true);
	}

	public boolean isPersonalInfo() {
		return sp.getBoolean(SP_KEY_PERSONAL_INFO, true);
	}

	public boolean isApplyReturnExchange() {
		return sp.getBoolean(SP_KEY_APPLY_RETURN_EXCHANGE, true);
	}

	public boolean isCheckReturnExchange() {
		return sp.getBoolean(SP_KEY_CHECK_RETURN_EXCHANGE, true);
	}

	/**
	 * The setters below each store a value under the same key their matching getter reads. commit
	 * writes synchronously, so a getter called right after sees the new value.
	 */
	public void setAddressManager(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_ADDRESS, isCheck).commit();
	}

	public void setLoginPassword(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_LOGIN_PASSWORD, isCheck).commit();
	}

	public void setRechargeOrTixianPwd(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_APPLY_TIXIAN_PASSWORD, isCheck).commit();
	}

	public void setPayOrder(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_PAY_GOODS_ORDER, isCheck).commit();
	}

	public void setPurchaseGoods(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_PURCHASE_GOODS_ORDER, isCheck).commit();
	}

	public void setAdditionPayOrder(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_ADDITION_PAY_GOODS_ORDER, isCheck).commit();
	}

	public void setAdditionCheckBalance(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_ADDITION_CHECK_BALANCE, isCheck).commit();
	}

	/**
	 * Writes under the same key that isAdditionCheckVipPrice reads, so the two stay paired despite
	 * the constant's shorter name.
	 */
	public void setAdditionCheckVipPrice(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_CHECK_VIP_PRICE, isCheck).commit();
	}

	public void setAdditionCheckAllOrder(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_ADDITION_CHECK_ALL_ORDER, isCheck).commit();
	}

	public void setSelfDesignOnKeyPurchase(boolean isCheck) {
         mEditor.putBoolean(SP_KEY_DESIGN_SELF_ON_KEY_PURCHASE, isCheck).commit();
	}

	public void setSelfDesignCheckCancel(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_DESIGN_CANCEL, isCheck).commit();
	}

	public void setCheckScoreOrder(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_CHECK_SCORE_ORDER, isCheck).commit();
	}

	public void setPayScoreOrder(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_PAY_SCORE_GOODS_ORDER, isCheck).commit();
	}

	public void setInviteFrient(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_INVITE_FRIEND, isCheck).commit();
	}

	public void setCheckGoodsOrder(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_CHECK_GOODS_ORDER, isCheck).commit();
	}

	public void setBrowseHidtory(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_BROWSE_HISTORY, isCheck).commit();
	}

	public void setAttentionGoods(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_ATTENTION_GOODS, isCheck).commit();
	}

	public void setFcountPay(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_FCOUNT_PAY, isCheck).commit();
	}

	/**
	 * Stores the flag that isMainAccountAccess reads. Writing false is the only way to make that
	 * getter return false.
	 */
	public void setMainAccountAccess(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_MAIN_ACCOUNT_ACCESS, isCheck).commit();
	}

	public void setSubAccountManage(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_SUB_ACCOUNT_MANAGE, isCheck).commit();
	}

	public void setRedPackage(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_RED_PACKAGE, isCheck).commit();
	}

	public void setRight(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_RIGHT_COUNT, isCheck).commit();
	}

	public void setZalbeliaMoney(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_HDM, isCheck).commit();
	}

	public void setMessage(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_MESSAGE, isCheck).commit();
	}

	public void setBalance(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_BALANCE, isCheck).commit();
	}

	public void setConsult(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_CONSULT, isCheck).commit();
	}

	public void setComplaint(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_COMPLAINT, isCheck).commit();
	}

	public void setVatInvoice(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_VAT_INVOICE, isCheck).commit();
	}

	public void setUserIcon(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_USER_ICON, isCheck).commit();
	}

	public void setCaculateResult(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_CACULATE_RESULT, isCheck).commit();
	}

	public void setCheckProjectOrder(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_CHECK_PROJECT_ORDER, isCheck).commit();
	}

	public void setCreateProjectOrder(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_SUBMIT_PROJECT_ORDER, isCheck).commit();
	}

	public void setPersonalInfo(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_PERSONAL_INFO, isCheck).commit();
	}

	public void setApplyReturnExchange(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_APPLY_RETURN_EXCHANGE, isCheck).commit();
	}

	public void setCheckReturnExchange(boolean isCheck) {
		mEditor.putBoolean(SP_KEY_CHECK_RETURN_EXCHANGE, isCheck).commit();
	}

    /**
     * Defaults to true like the others. Nothing here ties this flag to the individual addition
     * flags, so storing it does not change them.
     */
    public boolean isNoAddition() {
        return sp.getBoolean(SP_KEY_NO_ADDITION, true);
    }

    /**
     * Writes only this key. Callers that want the addition flags to agree with it must set them
     * separately.
     */
    public void setNoAddition(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_NO_ADDITION, isCheck).commit();
    }

    /**
     * Included in getAccessData, so a change stored here shows up in the next AccessData built.
     * Objects built earlier keep the old value.
     */
    public boolean isCompanyInfo() {
        return sp.getBoolean(SP_KEY_COMPANY_INFO,true);
    }

    /**
     * Commits immediately, like every setter in this class. A false stored here is what makes
     * isCompanyInfo and the companyInfo field of the next getAccessData result read as false.
     */
    public void setCompanyInfo(boolean isCheck) {
        mEditor.putBoolean(SP_KEY_COMPANY_INFO,isCheck).commit();
    }

}
