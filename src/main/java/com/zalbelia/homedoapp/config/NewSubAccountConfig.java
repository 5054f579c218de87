/*
 * Decides whether the current sub-account may perform an action. Each permission key string gets a
 * numeric code, held as a string, from its position in a fixed list. The granted codes come in
 * through setAccountList and are kept in one shared static list. isAccess and isAccessWithoutToast
 * map a key to its code and check whether that code is in the list. While the list is null or
 * empty every check passes, so restrictions apply only after setAccountList receives a non-empty
 * list, and clearAccountList brings back the allow-all state.
 */
package com.zalbelia.homedoapp.config;

import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewSubAccountConfig {

    /**
     * Granted codes, stored by reference exactly as passed to setAccountList; null or empty means
     * no restriction is in force.
     */
    private static List<String> accountList;
    /**
     * Filled once in the static block with 42 entries, from "1" for SP_KEY_MAIN_ACCOUNT_ACCESS to
     * "42" for SP_KEY_GROUP_PURCHASE_ORDER; it is public and mutable, so outside edits change
     * every later check.
     */
    public static final HashMap<String, String> contrastMap = new HashMap<>();
    /**
     * The text of each constant is used as a map key, so two constants with identical text would
     * share one entry and one code.
     */
    public static final String SP_KEY_MAIN_ACCOUNT_ACCESS = "主账号权限";
    public static final String SP_KEY_NO_ADDITION = "无附加";
    public static final String SP_KEY_CHECK_VIP_PRICE = "附加查看会员价";
    public static final String SP_KEY_ADDITION_PAY_GOODS_ORDER = "附加支付订单";
    public static final String SP_KEY_ADDITION_CHECK_BALANCE = "附加查看余额";
    public static final String SP_KEY_ADDITION_CHECK_ALL_ORDER = "附加查看所有订单";
    public static final String SP_KEY_CHECK_GOODS_ORDER = "查看商品订单";
    public static final String SP_KEY_CHECK_PROJECT_ORDER = "查看工程订单";
    public static final String SP_KEY_PURCHASE_GOODS_ORDER = "采购商品";
    public static final String SP_KEY_SUBMIT_PROJECT_ORDER = "创建工程订单";
    public static final String SP_KEY_CHECK_SCORE_ORDER = "查看兑换订单";
    public static final String SP_KEY_ATTENTION_GOODS = "关注商品";
    public static final String SP_KEY_BROWSE_HISTORY = "浏览历史";
    public static final String SP_KEY_CONSULT = "我的咨询";
    public static final String SP_KEY_COMPLAINT = "我的投诉";
    public static final String SP_KEY_MESSAGE = "我的消息";
    public static final String SP_KEY_CHECK_RETURN_EXCHANGE = "查看返修退换货";
    public static final String SP_KEY_APPLY_RETURN_EXCHANGE = "发起返修退换货";
    public static final String SP_KEY_BALANCE = "我的余额";
    public static final String SP_KEY_HDM = "我的河币";
    public static final String SP_KEY_MY_REBATE = "我的抵扣河币";
    public static final String SP_KEY_RED_PACKAGE = "我的红包";
    public static final String SP_KEY_INVITE_FRIEND = "邀请好友";
    public static final String SP_KEY_RIGHT_COUNT = "我的权益";
    public static final String SP_KEY_COMPANY_INFO = "公司基本信息";
    public static final String SP_KEY_PERSONAL_INFO = "个人基本信息";
    public static final String SP_KEY_USER_ICON = "头像设置";
    public static final String SP_KEY_LOGIN_PASSWORD = "密码设置";
    public static final String SP_KEY_ADDRESS = "收货地址管理";
    public static final String SP_KEY_VAT_INVOICE = "增票资质设置";
    public static final String SP_KEY_SUB_ACCOUNT_MANAGE = "子帐号管理";
    public static final String SP_KEY_PAY_GOODS_ORDER = "支付订单";
    public static final String SP_KEY_PAY_SCORE_GOODS_ORDER = "积分兑换支付";
    public static final String SP_KEY_CACULATE_RESULT = "计算结果";
    public static final String SP_KEY_DESIGN_SELF_ON_KEY_PURCHASE = "自助设计_一键下单";
    public static final String SP_KEY_DESIGN_CANCEL = "自助设计订单查看换货收货取消";
    public static final String SP_KEY_APPLY_TIXIAN_PASSWORD = "申请提现_充值_安全_密码";
    public static final String SP_KEY_FCOUNT_PAY = "电信账期采购支付";
    public static final String SP_KEY_RECORD_SETTLE = "会员对账单结算";
    public static final String SP_KEY_SURCHARGE_SETTLE = "会员滞纳金结算";
    public static final String SP_KEY_MY_BANK_LOANS = "我的贷款";
    public static final String SP_KEY_GROUP_PURCHASE_ORDER = "集团采购订单";

    // Maps each permission key to its 1-based position in this list
    static {
        // Codes come from insertion order, so adding, removing or reordering an entry shifts the
        // code of every later key and changes which granted codes match.
        List<String> accessList = new ArrayList<>();
        accessList.add(SP_KEY_MAIN_ACCOUNT_ACCESS);
        accessList.add(SP_KEY_NO_ADDITION);
        accessList.add(SP_KEY_CHECK_VIP_PRICE);
        accessList.add(SP_KEY_ADDITION_PAY_GOODS_ORDER);
        accessList.add(SP_KEY_ADDITION_CHECK_BALANCE);
        accessList.add(SP_KEY_ADDITION_CHECK_ALL_ORDER);
        accessList.add(SP_KEY_CHECK_GOODS_ORDER);
        accessList.add(SP_KEY_CHECK_PROJECT_ORDER);
        accessList.add(SP_KEY_PURCHASE_GOODS_ORDER);
        accessList.add(SP_KEY_SUBMIT_PROJECT_ORDER);
        accessList.add(SP_KEY_CHECK_SCORE_ORDER);
        accessList.add(SP_KEY_ATTENTION_GOODS);
        accessList.add(SP_KEY_BROWSE_HISTORY);
        accessList.add(SP_KEY_CONSULT);
        accessList.add(SP_KEY_COMPLAINT);
        accessList.add(SP_KEY_MESSAGE);
        accessList.add(SP_KEY_CHECK_RETURN_EXCHANGE);
        accessList.add(SP_KEY_APPLY_RETURN_EXCHANGE);
        accessList.add(SP_KEY_BALANCE);
        accessList.add(SP_KEY_HDM);
        accessList.add(SP_KEY_MY_REBATE);
        accessList.add(SP_KEY_RED_PACKAGE);
        accessList.add(SP_KEY_INVITE_FRIEND);
        accessList.add(SP_KEY_RIGHT_COUNT);
        accessList.add(SP_KEY_COMPANY_INFO);
        accessList.add(SP_KEY_PERSONAL_INFO);
        accessList.add(SP_KEY_USER_ICON);
        accessList.add(SP_KEY_LOGIN_PASSWORD);
        accessList.add(SP_KEY_ADDRESS);
        accessList.add(SP_KEY_VAT_INVOICE);
        accessList.add(SP_KEY_SUB_ACCOUNT_MANAGE);
        accessList.add(SP_KEY_PAY_GOODS_ORDER);
        accessList.add(SP_KEY_PAY_SCORE_GOODS_ORDER);
        accessList.add(SP_KEY_CACULATE_RESULT);
        accessList.add(SP_KEY_DESIGN_SELF_ON_KEY_PURCHASE);
        accessList.add(SP_KEY_DESIGN_CANCEL);
        accessList.add(SP_KEY_APPLY_TIXIAN_PASSWORD);
        accessList.add(SP_KEY_FCOUNT_PAY);
        accessList.add(SP_KEY_RECORD_SETTLE);
        accessList.add(SP_KEY_SURCHARGE_SETTLE);
        accessList.add(SP_KEY_MY_BANK_LOANS);
        accessList.add(SP_KEY_GROUP_PURCHASE_ORDER);
        // Using i + 1 keeps codes 1-based; if a key appeared twice, the later put would overwrite
        // the earlier code.
        for (int i = 0; i < accessList.size(); i++) {
            contrastMap.put(accessList.get(i), String.valueOf(i + 1));
        }
    }

    /**
     * Empties the list in place instead of nulling the field, so the caller's list passed to
     * setAccountList is emptied too; afterwards size is 0 and all checks pass.
     */
    static void clearAccountList() {
        if (accountList != null) {
            accountList.clear();
        }
    }

    /**
     * Example with granted ["1", "7"]: SP_KEY_CHECK_GOODS_ORDER maps to "7" and returns true,
     * while SP_KEY_BALANCE maps to "19", shows the toast and returns false.
     */
    public static boolean isAccess(String SP_KEY) {
        if (accountList != null && accountList.size() > 0) {
            // A key missing from contrastMap yields null, which fails contains unless the list
            // holds a null, so unknown keys are denied while restrictions are active.
            String string = contrastMap.get(SP_KEY);
            if (accountList.contains(string)) {
                return true;
            } else {
                // The denial message appears only on this branch; allowed calls and the
                // unrestricted case stay silent.
                ToastUtils.show("当前操作未被授权，请联系主账号在【子账号管理】控制台进行授权");
                return false;
            }
        } else {
            // No granted codes loaded, so the action is allowed without any lookup.
            return true;
        }
    }

    /**
     * Applies the same rule as isAccess, so both methods always return the same result for the
     * same key; only the toast is left out.
     */
    public static boolean isAccessWithoutToast(String SP_KEY) {
        if (accountList != null && accountList.size() > 0) {
            String string = contrastMap.get(SP_KEY);
            if (accountList.contains(string)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it by the caller change the results at
     * once; passing null or an empty list lifts all restrictions.
     */
    public static void setAccountList(List<String> accountList) {
        NewSubAccountConfig.accountList = accountList;
    }
}
