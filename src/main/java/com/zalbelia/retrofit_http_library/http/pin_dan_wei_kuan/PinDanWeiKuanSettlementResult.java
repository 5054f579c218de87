/*
 * Models a settlement response as plain getter and setter holders. The outer result extends
 * BaseHttpResult and carries a Data payload plus ip and date strings. Data gathers what a payment
 * step reads, such as balances, coupon and red-packet flags, pay type, order ids and a redirect
 * url. It also nests one Order record, one Identity record and a list of red-packet entries typed
 * by SettlementInitializeResult.HongBaoList. No method computes anything: each getter returns the
 * value last stored by its setter, so all parsing of the mostly String numbers and codes falls to
 * callers.
 */
package com.zalbelia.retrofit_http_library.http.pin_dan_wei_kuan;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.models.settle.SettlementInitializeResult;

import java.util.List;

/**
 * The annotation also covers the three nested classes, so the compiler and IDE stay silent about
 * everything in this file. Remove it to see those warnings again.
 */
@SuppressWarnings("all")
public class PinDanWeiKuanSettlementResult extends BaseHttpResult {
    /**
     * The payload is null in a fresh instance until setData runs, so chains such as
     * getData().getOrder() need a null check first.
     */
    private Data data;
    private String ip;
    /**
     * The date is stored as a String and nothing here parses it, so any date arithmetic requires
     * the caller to choose a format.
     */
    private String date; //时间


/*Order*/

    public static class Order{
        /**
         * One order record in which every field, amounts and codes included, is a String. An
         * absent value is therefore null rather than 0, and new BigDecimal(getAmount()) throws
         * NullPointerException when Amount was never set.
         */
        private String Id;
        private String OrderDate;
        private String DeliveryDate;
        private String Type;       //0:预付款订单类型, 1:普通单位货款订单
        private String Amount;   //总金额
        private String ReceivedAmount;
        private String ReceiptAmount; //实际付款
        private String CostAmount; //成本
        private String Deposit;
        private String ChannelType; //预存款类型 W微信、Z支付宝、H恒宝

        private String AccountId;
        private String OperatorId;
        private String IsCreditPeriod; //是否有信用期（0无，1有）
        private String IsCyclePeriod;
        private String FollowId;
        private String FollowRealName;
        private String PartnerAccountId; //经销商账号ID
        private String OriginalOrderId; //原始订单Id
        private String UserId;
        private String SubmitId; //承保Id
        private String Status;  //状态(1000:支付完成,1001:等待补货,3000:等待发货,4000:已发货,5000:货物已经拒收,500:等待质检,6000:订单已经完成)
        private String StatusTime;
        private String Level;
        private String Remark;
        private String DataId;
        private String Version;
        private String TransportTime;
        private String IsCustomerServiceConfirm;
        private String CycleTime;
        private String PayableDeposit;
        private String AmountCycle; //应付款周期
        private String IsNegotiation;
        private String IsCanAutoCancel;

        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        private String Mark  ;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            DeliveryDate = deliveryDate;
        }

        /**
         * Type is text, so test it with "0".equals(getType()) rather than ==. The == operator
         * compares String identity and can be false for equal text.
         */
        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public String getReceivedAmount() {
            return ReceivedAmount;
        }

        public void setReceivedAmount(String receivedAmount) {
            ReceivedAmount = receivedAmount;
        }

        /**
         * No link is kept between Amount and ReceiptAmount. A remaining sum such as 100.00 - 30.00
         * = 70.00 has to be worked out by the caller after parsing both values.
         */
        public String getReceiptAmount() {
            return ReceiptAmount;
        }

        public void setReceiptAmount(String receiptAmount) {
            ReceiptAmount = receiptAmount;
        }

        public String getCostAmount() {
            return CostAmount;
        }

        public void setCostAmount(String costAmount) {
            CostAmount = costAmount;
        }

        public String getDeposit() {
            return Deposit;
        }

        public void setDeposit(String deposit) {
            Deposit = deposit;
        }

        /**
         * ChannelType holds whatever letter was set, and an unknown letter or null passes through
         * unchanged. A switch over it therefore needs a default branch, and a switch on a null
         * String throws NullPointerException.
         */
        public String getChannelType() {
            return ChannelType;
        }

        public void setChannelType(String channelType) {
            ChannelType = channelType;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String accountId) {
            AccountId = accountId;
        }

        public String getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(String operatorId) {
            OperatorId = operatorId;
        }

        /**
         * The flag is "0" or "1" as text. Boolean.parseBoolean("1") returns false, so test it with
         * "1".equals(...).
         */
        public String getIsCreditPeriod() {
            return IsCreditPeriod;
        }

        public void setIsCreditPeriod(String isCreditPeriod) {
            IsCreditPeriod = isCreditPeriod;
        }

        public String getIsCyclePeriod() {
            return IsCyclePeriod;
        }

        public void setIsCyclePeriod(String isCyclePeriod) {
            IsCyclePeriod = isCyclePeriod;
        }

        public String getFollowId() {
            return FollowId;
        }

        public void setFollowId(String followId) {
            FollowId = followId;
        }

        public String getFollowRealName() {
            return FollowRealName;
        }

        public void setFollowRealName(String followRealName) {
            FollowRealName = followRealName;
        }

        public String getPartnerAccountId() {
            return PartnerAccountId;
        }

        public void setPartnerAccountId(String partnerAccountId) {
            PartnerAccountId = partnerAccountId;
        }

        public String getOriginalOrderId() {
            return OriginalOrderId;
        }

        public void setOriginalOrderId(String originalOrderId) {
            OriginalOrderId = originalOrderId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getSubmitId() {
            return SubmitId;
        }

        public void setSubmitId(String submitId) {
            SubmitId = submitId;
        }

        /**
         * Status codes are Strings, so "1000" and "01000" differ under equals. Parse them with
         * Integer.parseInt before comparing them as numbers.
         */
        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getStatusTime() {
            return StatusTime;
        }

        public void setStatusTime(String statusTime) {
            StatusTime = statusTime;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String level) {
            Level = level;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String dataId) {
            DataId = dataId;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getTransportTime() {
            return TransportTime;
        }

        public void setTransportTime(String transportTime) {
            TransportTime = transportTime;
        }

        public String getIsCustomerServiceConfirm() {
            return IsCustomerServiceConfirm;
        }

        public void setIsCustomerServiceConfirm(String isCustomerServiceConfirm) {
            IsCustomerServiceConfirm = isCustomerServiceConfirm;
        }

        public String getCycleTime() {
            return CycleTime;
        }

        public void setCycleTime(String cycleTime) {
            CycleTime = cycleTime;
        }

        public String getPayableDeposit() {
            return PayableDeposit;
        }

        public void setPayableDeposit(String payableDeposit) {
            PayableDeposit = payableDeposit;
        }

        public String getAmountCycle() {
            return AmountCycle;
        }

        public void setAmountCycle(String amountCycle) {
            AmountCycle = amountCycle;
        }

        public String getIsNegotiation() {
            return IsNegotiation;
        }

        public void setIsNegotiation(String isNegotiation) {
            IsNegotiation = isNegotiation;
        }

        public String getIsCanAutoCancel() {
            return IsCanAutoCancel;
        }

        public void setIsCanAutoCancel(String isCanAutoCancel) {
            IsCanAutoCancel = isCanAutoCancel;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        /**
         * InsertTime, UpdateTime and DeleteTime are stored text only. Nothing in this class treats
         * a non-null DeleteTime as a change of state.
         */
        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }
    }
    /*Identity*/
    public static class Identity{
        /**
         * Describes the account behind the settlement. Apart from IsJiCai, every field is a String
         * that stays null until its setter runs.
         */
        private String Id;
        private String AccountId;
        private String AccountName;
        private String AccountRealName;
        private String MemberId; //会员Id
        private String AgentId;
        private String Grade;   //会员等级：010 钻石，020 铂金，030 黄金，040 白银，050 普通会员
        private String GradeName;
        private String SupplierId;
        private String PartnerId; //经销商Id
        private String CustomerId;  //客户Id
        private String OperatorId;
        private String FullFileName;
        private boolean IsJiCai; //是否集采(true)否(false)

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String accountId) {
            AccountId = accountId;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String accountName) {
            AccountName = accountName;
        }

        public String getAccountRealName() {
            return AccountRealName;
        }

        public void setAccountRealName(String accountRealName) {
            AccountRealName = accountRealName;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public String getAgentId() {
            return AgentId;
        }

        public void setAgentId(String agentId) {
            AgentId = agentId;
        }

        /**
         * Grade codes keep leading zeros, as in "010". Integer.parseInt turns that into 10 and
         * loses the stored form, so compare the text instead.
         */
        public String getGrade() {
            return Grade;
        }

        public void setGrade(String grade) {
            Grade = grade;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        public String getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(String supplierId) {
            SupplierId = supplierId;
        }

        public String getPartnerId() {
            return PartnerId;
        }

        public void setPartnerId(String partnerId) {
            PartnerId = partnerId;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String customerId) {
            CustomerId = customerId;
        }

        public String getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(String operatorId) {
            OperatorId = operatorId;
        }

        public String getFullFileName() {
            return FullFileName;
        }

        public void setFullFileName(String fullFileName) {
            FullFileName = fullFileName;
        }

        /**
         * IsJiCai is a primitive boolean, so an unset instance reports false, the same as an
         * explicit no. Under JavaBeans naming this getter maps to property jiCai while setIsJiCai
         * maps to isJiCai, so bean tools see two separate properties.
         */
        public boolean isJiCai() {
            return IsJiCai;
        }

        public void setIsJiCai(boolean isJiCai) {
            IsJiCai = isJiCai;
        }
    }

    /*Data*/

    public static class Data {
        /**
         * Settlement payload whose int flags default to 0 when never set. An unset IsCanUseRed
         * reads as 0, which its comment treats as not allowed. An unset PromotionType reads as 0,
         * the first coupon type listed, so an unset value can't be told from a real 0.
         */
        private int PromotionType;//PromotionType:优惠券的类型 0点点币抵扣券(按分钱金额进行使用),1默认红包(公共红包,与账户绑定,系统级别的),4抢购券(绑定账户且绑定抢购商品,只有符合条件才能使用),5标准券(当使用该券时,符合条件的标准品可从抢购包中进行使用)
        private String ReturnPrompt;
        private String ReturnParatext;//ReturnPrompt + ReturnParatext组合后为红色文本词条(原赠币词条)
        private int IsCanUseIntegral;
        private int IsCanUseRed;//是否能使用红包(1:是，0:否)
        private int IsSafetyMobile;//是否安全手机号(1:安全   0:不安全)
        private String BalanceAmount; //可用余额
        private String msg;//根据msg值 处理跳转或者备换方案success:正常取值failed_per_day:运营中取值
        private String OrderIds; //订单ID逗号分隔
        private String PayType;//支付方式
        private String CouponsData;//优惠券可以使用时取值，可以使用时会返回，空对象{}不可以使用
        private String Integral;  //积分余额
        private String IntegralBalance;//点点币余额
        private String RedirectUrl;
        private String key;
        private String IsCanPay;//是否能支付(0:超过最大金额 1:可以支付)
        private String TotalMoney;//TotalMoney优惠券金额
        private String rmb_hebi_scale;//人民币兑恒宝币数
        private Order Order;
        private String c;//服务号
        private Identity identity;
        private List<SettlementInitializeResult.HongBaoList> HongBaoList;//红包列表

        public int getPromotionType() {
            return PromotionType;
        }

        public void setPromotionType(int promotionType) {
            PromotionType = promotionType;
        }

        public String getReturnPrompt() {
            return ReturnPrompt;
        }

        public void setReturnPrompt(String returnPrompt) {
            ReturnPrompt = returnPrompt;
        }

        /**
         * Joining ReturnPrompt and ReturnParatext with + when one is null inserts the literal text
         * null. For example, "abc" + null gives "abcnull", so check both values before building
         * the combined text.
         */
        public String getReturnParatext() {
            return ReturnParatext;
        }

        public void setReturnParatext(String returnParatext) {
            ReturnParatext = returnParatext;
        }

        public int getIsCanUseIntegral() {
            return IsCanUseIntegral;
        }

        public void setIsCanUseIntegral(int isCanUseIntegral) {
            IsCanUseIntegral = isCanUseIntegral;
        }

        public int getIsCanUseRed() {
            return IsCanUseRed;
        }

        public void setIsCanUseRed(int isCanUseRed) {
            IsCanUseRed = isCanUseRed;
        }

        public int getIsSafetyMobile() {
            return IsSafetyMobile;
        }

        public void setIsSafetyMobile(int isSafetyMobile) {
            IsSafetyMobile = isSafetyMobile;
        }

        /**
         * BalanceAmount, Integral and IntegralBalance are Strings, so compare them as BigDecimal
         * values using compareTo. Under equals, new BigDecimal("50.0") and new BigDecimal("50.00")
         * differ, while compareTo returns 0.
         */
        public String getBalanceAmount() {
            return BalanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            BalanceAmount = balanceAmount;
        }

        /**
         * Compare msg with "success".equals(getMsg()) so that a null msg falls into the fallback
         * branch instead of throwing.
         */
        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Splitting OrderIds on commas: "12,34".split(",") gives two ids, but "".split(",") gives
         * one empty id and a null value throws. Check for null and empty first.
         */
        public String getOrderIds() {
            return OrderIds;
        }

        public void setOrderIds(String orderIds) {
            OrderIds = orderIds;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        /**
         * CouponsData is held as a single String, so any coupon fields inside it must be parsed by
         * the caller. The empty case described in its comment also has to be detected within that
         * text.
         */
        public String getCouponsData() {
            return CouponsData;
        }

        public void setCouponsData(String couponsData) {
            CouponsData = couponsData;
        }

        public String getIntegral() {
            return Integral;
        }

        public void setIntegral(String integral) {
            Integral = integral;
        }

        public String getIntegralBalance() {
            return IntegralBalance;
        }

        public void setIntegralBalance(String integralBalance) {
            IntegralBalance = integralBalance;
        }

        public String getRedirectUrl() {
            return RedirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            RedirectUrl = redirectUrl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * "1".equals(getIsCanPay()) is true only for the can-pay value in its comment. Under that
         * test, null, "0" and any other text all block payment.
         */
        public String getIsCanPay() {
            return IsCanPay;
        }

        public void setIsCanPay(String isCanPay) {
            IsCanPay = isCanPay;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            TotalMoney = totalMoney;
        }

        /**
         * The scale is a String. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on non-numeric text, so guard or default it before converting
         * money.
         */
        public String getRmb_hebi_scale() {
            return rmb_hebi_scale;
        }

        public void setRmb_hebi_scale(String rmb_hebi_scale) {
            this.rmb_hebi_scale = rmb_hebi_scale;
        }

        /**
         * The field shares its name with the nested Order type, so inside Data an expression such
         * as Order.x resolves to this field rather than the class. Use
         * PinDanWeiKuanSettlementResult.Order to reach the type.
         */
        public Order getOrder() {
            return Order;
        }

        public void setOrder(Order order) {
            Order = order;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public Identity getIdentity() {
            return identity;
        }

        public void setIdentity(Identity identity) {
            this.identity = identity;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by a caller show up here. It
         * returns null when never set. Its element type comes from SettlementInitializeResult, so
         * changes to that nested class reach this list too.
         */
        public List<SettlementInitializeResult.HongBaoList> getHongBaoList() {
            return HongBaoList;
        }

        public void setHongBaoList(List<SettlementInitializeResult.HongBaoList> hongBaoList) {
            HongBaoList = hongBaoList;
        }
    }

    public Data getData(){
        return data;
    }

    public void setData(Data data){
        this.data = data;
    }

    /**
     * The ip is kept as plain text with no format check.
     */
    public String getIp(){
        return ip;
    }

    public void setIp(String ip){
        this.ip = ip;
    }

    public String getDate(){
        return date;
    }

    public void setDate(String date){
        this.date = date;
    }

}
