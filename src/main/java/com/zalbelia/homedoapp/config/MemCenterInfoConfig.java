/*
 * Caches the logged-in user's member-center summary in a private SharedPreferences file named
 * info.mem.center. saveMemCenter flattens a UserCenterData bean into string, int and boolean
 * entries in one batch. getUserCenterData rebuilds a bean from them, parsing stored number strings
 * back to ints and giving empty money fields the value "0". The single-field getters each read one
 * key with "" as the default. Every method is static and reopens the file by name from the given
 * Context, so all callers see the same data, and logOut erases all of it.
 */
package com.zalbelia.homedoapp.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.utils.LogUtil;

public class MemCenterInfoConfig {

    /**
     * File name shared by every accessor below; it is separate from send_to_h5_data, so clearing
     * one file leaves the other intact.
     */
    protected static final String MEM_CENTER_SP_NAME = "info.mem.center";
    private static MemCenterInfoConfig mInstance;
    private SharedPreferences mSharePre;
    private SharedPreferences.Editor mEditor;


    /**
     * These key strings are the persisted names; renaming one leaves values saved earlier
     * unreadable through the new key.
     */
    private static final String SP_KEY_AVATAR = "user.avatar";//头像
    private static final String SP_KEY_COMPANY_NAME = "user.company.name";//用户所在公司名
    /**
     * saveMemCenter writes neither user.id nor user.token, so getId and getToken return "" unless
     * those keys already hold a value.
     */
    private static final String SP_KEY_ID = "user.id";//用户ID
    private static final String SP_KEY_MESSAGE_NEW = "user.message";//新消息数
    private static final String SP_KEY_USER_NAME = "user.name";//用户名
    private static final String SP_KEY_USER_ENGLISH_NAME = "user.english.name";//用户名英文
    private static final String SP_KEY_WAITE_PAY = "user.waite_pay";//待付款订单数
    private static final String SP_KEY_WAITE_SEND = "user.waite_send";//待发货订单数
    private static final String SP_KEY_WAITE_RECIEVE = "user.waite_recieve";//已收货订单数
    private static final String SP_KEY_TOKEN = "user.token";//token
    private static final String SP_KEY_STATUS_FLAG = "user.status.flag";//审核状态
    private static final String SP_KEY_MOENY = "user.money";//余额
    private static final String SP_KEY_HEBI = "user.hebi";//荷币
    private static final String SP_KEY_MEM_LEVEL = "user.level";//会员等级
    private static final String SP_KEY_TYPE_DEC = "user.type_dec";
    private static final String SP_KEY_CREDIT = "user.credit";        //信用金额
    private static final String SP_KEY_RIGHTS = "user.rights";        //我的权益
    private static final String SP_KEY_RED_PACKAGE = "user.redpackage";     //红包个数
    private static final String SP_KEY_SCORE_ORDER_WAIT_HANDLE = "user.score_order_wait_handle";//待处理的积分订单
    private static final String SP_KEY_SCORE_ORDER_DELIVERED = "user.score_order_delivered";//已发货积分订单
    private static final String SP_KEY_SCORE_ORDER_ALL = "user.score_order_all";//全部积分订单
    private static final String KEY_IS_PARTNER = "is_partner";

    /**
     * Stored as an int, unlike most fields here, which are strings.
     */
    private static final String SP_KEY_IS_ZHIJIANBAO = "user.is.zhijianbao";//是否是职装宝

    public static void saveMemCenter(Context context, UserCenterData info) {
        // A null bean returns early and keeps whatever was stored before.
        if (info == null) {
            return;
        }
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePres.edit();
        // Under the SharedPreferences contract, putString with a null value removes that key, so a
        // null field is later read back as the getter's default.
        editor.putString(SP_KEY_AVATAR, info.getFileName());
        editor.putString(SP_KEY_COMPANY_NAME, info.getCompanyName());
        editor.putString(SP_KEY_USER_NAME, info.getRealName());
        editor.putString(SP_KEY_MEM_LEVEL, info.getLevelType());
        // Numeric fields are turned into strings by concatenation, for example a count of 5 is
        // stored as "5", and getUserCenterData parses them back.
        editor.putString(SP_KEY_MESSAGE_NEW, "" + info.getMsgCount());
        editor.putString(SP_KEY_WAITE_PAY, info.getWaitPay());
        editor.putString(SP_KEY_WAITE_SEND, info.getWaitShipments());
        editor.putString(SP_KEY_WAITE_RECIEVE, info.getFinish());
        editor.putString(SP_KEY_MOENY, "" + info.getBalance());
        editor.putString(SP_KEY_HEBI, "" + info.getIntegralBalance());
        editor.putString(SP_KEY_USER_ENGLISH_NAME, info.getEnglishName());
        editor.putString(SP_KEY_TYPE_DEC, info.getTypeNameDescribe());
        editor.putString(SP_KEY_CREDIT, info.getCreditAmount());
        editor.putString(SP_KEY_RIGHTS, "" + info.getPackageCount());
        editor.putString(SP_KEY_RED_PACKAGE, "" + info.getRedPacket());
        editor.putString(SP_KEY_SCORE_ORDER_WAIT_HANDLE, info.getScoreOrderWaitHandle());
        editor.putString(SP_KEY_SCORE_ORDER_DELIVERED, info.getScoreOrderDelivered());
        editor.putString(SP_KEY_SCORE_ORDER_ALL, info.getScoreAllOrders());
        editor.putInt(SP_KEY_IS_ZHIJIANBAO, info.getIsZhijianbao());
        editor.putBoolean(KEY_IS_PARTNER, info.isPartner());
        editor.putString(SP_KEY_STATUS_FLAG, info.getStatusFlag());
        // All puts are applied in this one commit, so readers see either the old set of values or
        // the whole new set.
        editor.commit();
    }

    /**
     * 获取头像
     */
    public static String getAvatar(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_AVATAR, "");
    }

    /**
     * 获取用户公司名
     */
    public static String getCompanyName(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_COMPANY_NAME, "");
    }

    /**
     * 获取用户ID
     */
    public static String getId(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_ID, "");
    }



    /**
     * 获取荷币
     */
    public static String getHebi(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_HEBI, "");
    }

    /**
     * 获取用户等级
     */
    public static String getMemLevel(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_MEM_LEVEL, "");
    }


    /**
     * 获取余额
     */
    public static String getMoeny(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_MOENY, "");
    }


    /**
     * 获取用户名
     */
    public static String getName(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_USER_NAME, "");
    }

    /**
     * 获取审核状态
     */
    public static String getStatusFlag(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_STATUS_FLAG, "");
    }

    /**
     * 获取Token
     */
    public static String getToken(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_TOKEN, "");
    }

    /**
     * Builds a fresh bean on every call from what is on disk; nothing is cached in memory.
     */
    public static UserCenterData getUserCenterData(Context context) {
        UserCenterData info = new UserCenterData();
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        info.setFileName(sharePres.getString(SP_KEY_AVATAR, ""));
        info.setCompanyName(sharePres.getString(SP_KEY_COMPANY_NAME, ""));
        info.setEnglishName(sharePres.getString(SP_KEY_USER_ENGLISH_NAME, ""));
        info.setRealName(sharePres.getString(SP_KEY_USER_NAME, ""));
        info.setLevelType(sharePres.getString(SP_KEY_MEM_LEVEL, ""));
        String msgCout = sharePres.getString(SP_KEY_MESSAGE_NEW, "");
        // An absent or empty message count leaves the bean's own value; a stored string that is
        // not a number makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(msgCout)) {
            info.setMsgCount(Integer.parseInt(msgCout));
        }
        // Logs the raw waitPay string before it is copied into the bean.
        LogUtil.i("count111222", sharePres.getString(SP_KEY_WAITE_PAY, ""));
        info.setWaitPay(sharePres.getString(SP_KEY_WAITE_PAY, ""));
        info.setWaitShipments(sharePres.getString(SP_KEY_WAITE_SEND, ""));
        info.setFinish(sharePres.getString(SP_KEY_WAITE_RECIEVE, ""));
        info.setTypeNameDescribe(sharePres.getString(SP_KEY_TYPE_DEC, ""));
        // Credit, rights and score-order fields default to "0" here, while names, level and order
        // counts default to "".
        info.setCreditAmount(sharePres.getString(SP_KEY_CREDIT, "0"));
        info.setPackageCount(sharePres.getString(SP_KEY_RIGHTS, "0"));
        // Unlike the message count, this is parsed without an empty check: a missing key parses
        // "0" to 0, but an empty stored string throws NumberFormatException.
        info.setRedPacket(Integer.parseInt(sharePres.getString(SP_KEY_RED_PACKAGE, "0")));
        info.setScoreOrderWaitHandle(sharePres.getString(SP_KEY_SCORE_ORDER_WAIT_HANDLE, "0"));
        info.setScoreOrderDelivered(sharePres.getString(SP_KEY_SCORE_ORDER_DELIVERED, "0"));
        info.setScoreAllOrders(sharePres.getString(SP_KEY_SCORE_ORDER_ALL, "0"));
        info.setIsZhijianbao(sharePres.getInt(SP_KEY_IS_ZHIJIANBAO, 0));
        info.setPartner(sharePres.getBoolean(KEY_IS_PARTNER, false));
        String balance = sharePres.getString(SP_KEY_MOENY, "");
        String hebi = sharePres.getString(SP_KEY_HEBI, "");
        // Balance and hebi fall back to "0" when absent or empty, so a cleared file yields balance
        // "0" and integralBalance "0".
        if (!TextUtils.isEmpty(balance)) {
            info.setBalance(balance);
        } else {
            info.setBalance("0");
        }
        if (!TextUtils.isEmpty(hebi)) {
            info.setIntegralBalance(hebi);
        } else {
            info.setIntegralBalance("0");
        }
        return info;
    }

    /**
     * 获取用户名
     */
    public static String getUserName(Context context) {
        // Reads the same key as getName, so both return the stored real name.
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_USER_NAME, "");
    }

    /**
     * 获取待付款订单数量
     */
    public static String getWaitePay(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_WAITE_PAY, "");
    }

    /**
     * 获取待发货订单数量
     */
    public static String getWaiteSend(Context context) {
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        return sharePres.getString(SP_KEY_WAITE_SEND, "");
    }

    public static void logOut(Context context) {
        // Clears every key of info.mem.center and commits synchronously; the send_to_h5_data file
        // is not touched here.
        SharedPreferences sharePres = context.getSharedPreferences(MEM_CENTER_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePres.edit();
        editor.clear();
        editor.commit();
    }
}
