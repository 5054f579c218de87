/*
 * Keeps the member fields that the app hands to H5 pages in a private SharedPreferences file named
 * send_to_h5_data, and builds them into one SendData object. A single lazily created instance
 * holds that file and one shared editor. The setters each write a slice of the state from
 * member-center, user-info, token, coin or version sources and commit it right away. getSendData
 * reads the keys back, each with its own default. clear wipes the whole file, after which
 * getSendData returns only defaults.
 */
package com.zalbelia.homedoapp.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbelia.homedoapp.bean.member.GetUserInfoResult;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.SendData;

public class H5SendDataConfig {
    /**
     * Created on the first getInstance call and then kept; later calls ignore the Context they
     * pass.
     */
    private static H5SendDataConfig mInstance;
    private static final String SP_NAME = "send_to_h5_data";
    private SharedPreferences mSharePre;
    /**
     * One editor is reused by every setter, and each put is followed by its own commit, so every
     * setter writes to disk synchronously before it returns.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * These strings are the names stored inside send_to_h5_data; renaming one leaves values
     * already saved under the old name unreadable through the new key.
     */
    private final String KEY_ID = "id";//用户Id
    private final String KEY_ACCOUNT_ID = "account.id";//会员Id
    private final String KEY_ROLE_ID = "role.id";//角色Id
    private final String KEY_AGENT_ID = "agent.id";//公司Id
    private final String KEY_OPERATOR_ID = "operator.id";//操作人的Id
    private final String KEY_TOKEN = "token";//会员用户请求后台的凭证
    private final String KEY_F_NAME = "fName";//真实姓名
    private final String KEY_NICK_NAME = "nick.name";//昵称
    private final String KEY_REAL_NAME = "real.name";//真实名称
    private final String KEY_NAME = "name";//用户名字
    private final String KEY_GENDER = "gender";//性别
    private final String KEY_TYPE_NAME = "type.name";
    private final String KEY_ACCOUNT_NATURE = "account.nature";//账户性质
    private final String KEY_TYPE_NAME_DESC = "type.name.describe";
    private final String KEY_IS_JICAI = "is.jicai";//是否能进入集采频道
    private final String KEY_IS_NEICAI = "is.neicai";//是否能进入内采频道
    private final String KEY_STATUS_FLAG = "status.flag";//状态标识
    private final String KEY_BABANCE = "balance";//余额
    private final String KEY_INTEGRAL_BABANCE = "integral.balance";//荷币余额
    private final String KEY_PACKAGE_COUNT = "package.count";//我的权益
    private final String KEY_CREDIT_AMOUNT = "credit.amount";//我的信用额度
    private final String KEY_RED_PACKET = "red.packet";//红包个数
    private final String KEY_SHOP_CARD_NUM = "shop.car.num";//个人中心会员信息--购物车数量
    private final String KEY_MSG_COUNT = "msg.count";//个人中心会员信息--消息数量
    private final String KEY_WAIT_PAY = "order.wait.pay";//个人中心会员信息--待付款
    private final String KEY_WAIT_SHIPMENT = "order.wait.shipment";//个人中心会员信息--待发货
    private final String KEY_FINISH = "order.wait.finish";//个人中心会员信息--完成
    private final String KEY_START_TIME = "start.time";//开始时间
    private final String KEY_END_TIME = "end.time";//结束时间
    private final String KEY_CREDIT_WAIT_DEAL = "credit.wait.deal";//我的信用订单--待处理
    private final String KEY_CREDIT_DELIVERED = "credit.delivered";//我的信用订单--已发货
    private final String KEY_CREDIT_ALL = "credit.all";//我的信用订单--全部订单
    private final String KEY_TELEPHONE = "telephone";//电话
    private final String KEY_ID_CARD_NUMBER = "id.card.number";//身份证号码
    private final String KEY_ID_CARD_FILE_NAME = "id.card.file.name";//身份证照片
    private final String KEY_FILE_NAME = "file.name";//头像
    private final String KEY_ADDRESS = "address";//地址
    private final String KEY_POSTAL = "postal";//邮编
    private final String KEY_VERSION = "version";//版本号
    private final String KEY_OTHER_PERMISSION = "other.permission";
    private final String KEY_INSERT_TIME = "insert.time";//插入时间
    private final String KEY_UPDATE_TIME = "update.time";
    private final String KEY_DELETE_TIME = "delete.time";
    private final String KEY_REMARK = "remark";
    private final String KEY_MARK = "mark";
    private final String KEY_IS_COUNSELOR = "is.counselor";//策划师认证标识，true为是策划师，否则非策划师
    private final String KEY_COIN = "coin";//玩币个数

    private H5SendDataConfig(Context context) {
        mSharePre = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEditor = mSharePre.edit();
    }

    public static H5SendDataConfig getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new H5SendDataConfig(context);
        }
        return mInstance;
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Removes every key in send_to_h5_data, including the token; afterwards getSendData gives,
        // for example, token "" and operatorId "0".
        mEditor.clear().commit();
    }

    /**
     * 返回HomedoApp发送给H5的对象
     *
     * @return SendData ZalbeliaApp发送给H5的对象
     */
    public SendData getSendData() {
        // A missing key falls back to the default given in its read: identity and text fields
        // become "", while counters such as package, message and order counts become "0".
        SendData data = new SendData();
        data.setId(mSharePre.getString(KEY_ID, ""));
        data.setAccountId(mSharePre.getString(KEY_ACCOUNT_ID, ""));
        data.setToken(mSharePre.getString(KEY_TOKEN, ""));
        data.setRoleIds(mSharePre.getString(KEY_ROLE_ID, ""));
        data.setAgentId(mSharePre.getString(KEY_AGENT_ID, ""));
        data.setOperatorId(mSharePre.getString(KEY_OPERATOR_ID, "0"));
        data.setfName(mSharePre.getString(KEY_F_NAME, ""));
        data.setNickname(mSharePre.getString(KEY_NICK_NAME, ""));
        data.setRealName(mSharePre.getString(KEY_REAL_NAME, ""));
        data.setName(mSharePre.getString(KEY_NAME, ""));
        data.setGender(mSharePre.getString(KEY_GENDER, ""));
        data.setTypeName(mSharePre.getString(KEY_TYPE_NAME, ""));
        data.setTypeNameDescribe(mSharePre.getString(KEY_TYPE_NAME_DESC, ""));
        data.setAccountNature(mSharePre.getString(KEY_ACCOUNT_NATURE, "0"));
        // Flags are stored as booleans but sent as strings: true becomes "1", while false or an
        // absent key becomes "0".
        data.setJiCai(mSharePre.getBoolean(KEY_IS_JICAI, false) ? "1" : "0");
        data.setNeiCai(mSharePre.getBoolean(KEY_IS_NEICAI, false) ? "1" : "0");
        data.setStatusFlag(mSharePre.getString(KEY_STATUS_FLAG, ""));
        data.setBalance(mSharePre.getString(KEY_BABANCE, ""));
        data.setIntegralBalance(mSharePre.getString(KEY_INTEGRAL_BABANCE, ""));
        data.setPackageCount(mSharePre.getString(KEY_PACKAGE_COUNT, "0"));
        data.setRedPacket(mSharePre.getString(KEY_RED_PACKET, ""));
        data.setCreditAmount(mSharePre.getString(KEY_CREDIT_AMOUNT, ""));
        data.setMsgCount(mSharePre.getString(KEY_MSG_COUNT, "0"));
        data.setShopCount(mSharePre.getString(KEY_SHOP_CARD_NUM, "0"));
        data.setWaitPay(mSharePre.getString(KEY_WAIT_PAY, "0"));
        data.setWaitShipments(mSharePre.getString(KEY_WAIT_SHIPMENT, "0"));
        data.setFinish(mSharePre.getString(KEY_FINISH, "0"));
        data.setStartTime(mSharePre.getString(KEY_START_TIME, ""));
        data.setEndTime(mSharePre.getString(KEY_END_TIME, ""));
        data.setCreditWaitDispose(mSharePre.getString(KEY_CREDIT_WAIT_DEAL, "0"));
        data.setCreditDelivered(mSharePre.getString(KEY_CREDIT_DELIVERED, "0"));
        data.setCreditAllOrders(mSharePre.getString(KEY_CREDIT_ALL, "0"));
        data.setTelephone(mSharePre.getString(KEY_TELEPHONE, ""));
        data.setIdCardNumber(mSharePre.getString(KEY_ID_CARD_NUMBER, ""));
        data.setIdCardFileName(mSharePre.getString(KEY_ID_CARD_FILE_NAME, ""));
        data.setFileName(mSharePre.getString(KEY_FILE_NAME, ""));
        data.setAddress(mSharePre.getString(KEY_ADDRESS, ""));
        data.setPostal(mSharePre.getString(KEY_POSTAL, ""));
        data.setVersion(mSharePre.getString(KEY_VERSION, ""));
        data.setOtherPermissions(mSharePre.getString(KEY_OTHER_PERMISSION, ""));
        data.setInsertTime(mSharePre.getString(KEY_INSERT_TIME, ""));
        data.setUpdateTime(mSharePre.getString(KEY_UPDATE_TIME, ""));
        data.setDeleteTime(mSharePre.getString(KEY_DELETE_TIME, ""));
        data.setMark(mSharePre.getString(KEY_MARK, ""));
        data.setRemark(mSharePre.getString(KEY_REMARK, ""));
        data.setCounselor(mSharePre.getBoolean(KEY_IS_COUNSELOR, false) ? "1" : "0");
        // accountName reuses the fName key, so in the result it always equals fName.
        data.setAccountName(mSharePre.getString(KEY_F_NAME, ""));
        // port is fixed to "app" and is not read from storage.
        data.setPort("app");
        return data;
    }

    /**
     * Stored under the same key that getSendData reads for the token.
     */
    public void setToken(String token) {
        mEditor.putString(KEY_TOKEN, token).commit();
    }

    /**
     * Writes both fName and realName from the base response's user name, plus the message count
     * and account nature; data and its base and count responses are dereferenced without checks,
     * so they must be non-null.
     */
    public void setMemberCenterData(MemberCenterResult.DataBean data) {
        mEditor.putString(KEY_F_NAME, data.getMemberBaseResp().getUserName()).commit();
        mEditor.putString(KEY_REAL_NAME, data.getMemberBaseResp().getUserName()).commit();
        // The message count is turned into a string by concatenation, for example 3 becomes "3".
        mEditor.putString(KEY_MSG_COUNT, data.getMemberNumResp().getMsgNum() + "").commit();
        mEditor.putString(KEY_ACCOUNT_NATURE, data.getMemberBaseResp().getAccountNature()).commit();
    }


    public void setUserInfoData(GetUserInfoResult.DataBean data) {

        // A null bean leaves all stored values as they were.
        if (null == data) return;
        // Under the SharedPreferences contract, putString with a null value removes the key, so a
        // null field makes getSendData return its default "".
        mEditor.putString(KEY_NICK_NAME, data.getNickName()).commit();
        mEditor.putString(KEY_GENDER, data.getGender()).commit();
        mEditor.putString(KEY_ID_CARD_NUMBER, data.getIdCardNumber()).commit();
        mEditor.putString(KEY_ID_CARD_FILE_NAME, data.getIdCardFileName()).commit();
        mEditor.putString(KEY_ADDRESS, data.getAddress()).commit();

    }


    /**
     * Reads the same account-nature key as getSendData but defaults to "" instead of "0" when
     * nothing is stored.
     */
    public String getIsZjb() {
        return mSharePre.getString(KEY_ACCOUNT_NATURE, "");
    }

    /**
     * The coin value is stored but is not part of the object built by getSendData.
     */
    public void setCoin(String coin) {
        mEditor.putString(KEY_COIN, coin).commit();
    }

    /**
     * 保存版本号
     *
     * @param version 版本号
     */
    public void setVersion(String version) {
        // Read back as the version field of getSendData, which defaults to "" until this is
        // called.
        mEditor.putString(KEY_VERSION, version).commit();
    }
}
