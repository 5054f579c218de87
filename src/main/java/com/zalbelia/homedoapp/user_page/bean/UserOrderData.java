/*
 * Gathers what describes one user order into one Serializable object with getters and setters and
 * no logic of its own. This covers its number, status, amounts, deposit and tail payment state,
 * delivery and receiver details, billing and payment records, and its goods. Most money values are
 * text and are stored unparsed, while freight, install, discount and point-related amounts are
 * doubles. The common goods list, the packages and the order cost entries start as empty
 * ArrayLists so they can be filled through their getters; the other lists start null until set.
 * The nested OrderPackage groups goods under a title with a selection flag.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.homedoapp.bean.CommonGoodsData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no serialVersionUID declared, any change to the fields changes the derived one and breaks
 * reading older data. Every non-transient field is written as well, so CommonGoodsData,
 * UserOrderGoodsData, BillData, PayData and the order status type have to be Serializable for
 * writeObject to succeed.
 */
public class UserOrderData implements Serializable {

    private String projectId;

    private int giftNum;// 赠送种子数量
    private String orderNo;// 订单编号
    private String orderTime;// 下单日期
    private String statusName;// 状态名字
    private String productCount;// 产品种类
    /**
     * No initializer, so getOrderGoodsDatas returns null until setOrderGoodsDatas runs, unlike
     * goodsList and packages below.
     */
    private List<UserOrderGoodsData> orderGoodsDatas;
    /**
     * One String, not a list; it is stored and returned unchanged.
     */
    private String ButtonList;
    /**
     * Defaults to 0; the setter accepts any int.
     */
    private int type;

    /**
     * These three amounts are strings that are never parsed here, so any arithmetic on them needs
     * a parse by the caller, and an empty or null value is kept as it is.
     */
    private String ActualAmount;//应付款
    private String PayAmount;
    private String ProductAmount;//商品金额

    /**
     * These doubles hold binary fractions, so sums of them can show rounding: 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    private double FreightAmount;//运费
    private double InstallAmount;//安装费
    private double FavorableAmount;//优惠费用
    private double BalanceAmount;//积分账户金额
    private double IntegralBalanceAmount;//可抵扣金额
    private double IntegralPackageAmount;//可使用积分兑换现金

    /**
     * Deposit, PayableDeposit and AmountCycle are text as well; the type does not tell a
     * percentage from an amount, so reading Deposit is left to the caller.
     */
    private String Deposit;//定金百分比数额/需要支付定金
    private String PayableDeposit;//可支付的定金额度
    /**
     * IsCreditPeriod and IsCyclePeriod are separate booleans, both false by default; nothing here
     * stops both being true at once.
     */
    private boolean IsCreditPeriod;//是否是信用额度订单
    private boolean IsCyclePeriod;//是否是循环额度订单
    private String AmountCycle;//周期内额度
    private boolean isPinDan;//是否是拼单
    private boolean IsNegotiation;//是否为定制货物
    /**
     * The setter stores any int, so values other than the two noted above are kept as given; a
     * fresh object holds 0.
     */
    private int payModel;//0 - 全款支付 1 - 定金/尾款支付
    private String PayMsg; //支付提示
    private boolean IsCanAutoCancel;
    private String TransportTime;// 运输周期
    private String CycleTime;//定制周期
    private String serviceAccount;// 工程师电话
    private String shopName;// 店铺名字
    private String depositPayed;// 已付定金
    private String finalAmount;// 应付尾款
    private String finalPayed;// 已付尾款


    /**
     * Stored as text; no date format is parsed or checked.
     */
    private String TailPayTime;

    /**
     * Both status fields start at 0, which matches neither noted value, so on a fresh object a
     * test for 1 or for 2 fails until the setter runs.
     */
    private int finalStatus;//1:已支付 2：需要支付
    private int depositStatus;//1:已支付 2：需要支付
    private String finalRemindText;
    private String depositRemindText;
    /**
     * 运证费详情
     */
    private String FreightDetailAmount;
    /**
     * Defaults to 0.0 until setCouponFreightUseAmount runs.
     */
    private double couponFreightUseAmount;//可使用优惠券优惠金额

    private String totalPrice;//订单总价
    private String depositNeedPay;//定金需支付的数额
    private String hebi;//合币
    private String ServiceFeePrice;//增项货物总价
    private String ServiceFeeCount;//增项数量
    private String orderBelong;
    private String orderType;



    private String deliveryWay;// 配送方式
    private String remark;// 订单备注
    private String receiver;// 收货人
    private String receiverTel;// 收货电话号码
    private String receiverAddress;// 收货人地址
    /**
     * billInfo and payInfo have no initializer and are null until their setters run; their getters
     * return whatever was stored.
     */
    private BillData billInfo;
    private List<PayData> payInfo;// 支付数据
    private String accountId; // 月结账户
    /**
     * 是否使用预存款支付
     */
    private boolean isBlancePay;
    private boolean isReturn;
    private boolean isDingjinDouble;//是否双倍定金

    private String splicingMsg;

    private EUserOrderStatus orderStatus;
    /**
     * Initialised to an empty ArrayList, so getGoodsList returns a list ready to add to.
     * setGoodsList replaces it, and passing null makes later getGoodsList calls return null.
     */
    private List<CommonGoodsData> goodsList = new ArrayList<>();
    private List<OrderPackage> packages = new ArrayList<>();
    /**
     * Typed as List<Object>, so any object can be added. When this order is serialized, each
     * element has to be Serializable itself, or writing fails with NotSerializableException.
     */
    private List<Object> orderCost = new ArrayList<>();
    private String date;

    public boolean isDingjinDouble() {
        return isDingjinDouble;
    }

    public void setDingjinDouble(boolean dingjinDouble) {
        isDingjinDouble = dingjinDouble;
    }

    public String getServiceFeePrice() {
        return ServiceFeePrice;
    }

    public void setServiceFeePrice(String serviceFeePrice) {
        ServiceFeePrice = serviceFeePrice;
    }

    public String getServiceFeeCount() {
        return ServiceFeeCount;
    }

    public void setServiceFeeCount(String serviceFeeCount) {
        ServiceFeeCount = serviceFeeCount;
    }

    public double getCouponFreightUseAmount() {
        return couponFreightUseAmount;
    }

    public void setCouponFreightUseAmount(double couponFreightUseAmount) {
        this.couponFreightUseAmount = couponFreightUseAmount;
    }

    public String getFreightDetailAmount() {
        return FreightDetailAmount;
    }

    public void setFreightDetailAmount(String freightDetailAmount) {
        FreightDetailAmount = freightDetailAmount;
    }

    public String getTailPayTime() {
        return TailPayTime;
    }

    public void setTailPayTime(String tailPayTime) {
        TailPayTime = tailPayTime;
    }

    public String getServiceAccount() {
        return serviceAccount;
    }

    public void setServiceAccount(String serviceAccount) {
        this.serviceAccount = serviceAccount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDepositPayed() {
        return depositPayed;
    }

    public void setDepositPayed(String depositPayed) {
        this.depositPayed = depositPayed;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getFinalPayed() {
        return finalPayed;
    }

    public void setFinalPayed(String finalPayed) {
        this.finalPayed = finalPayed;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public int getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(int finalStatus) {
        this.finalStatus = finalStatus;
    }

    public String getDepositRemindText() {
        return depositRemindText;
    }

    public void setDepositRemindText(String depositRemindText) {
        this.depositRemindText = depositRemindText;
    }

    public String getFinalRemindText() {
        return finalRemindText;
    }

    public void setFinalRemindText(String finalRemindText) {
        this.finalRemindText = finalRemindText;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public List<UserOrderGoodsData> getOrderGoodsDatas() {
        return orderGoodsDatas;
    }

    public void setOrderGoodsDatas(List<UserOrderGoodsData> orderGoodsDatas) {
        this.orderGoodsDatas = orderGoodsDatas;
    }

    public boolean isBlancePay() {
        return isBlancePay;
    }

    public void setIsBlancePay(boolean isBlancePay) {
        this.isBlancePay = isBlancePay;
    }

    public double getFreightAmount() {
        return FreightAmount;
    }

    public void setFreightAmount(double freightAmount) {
        FreightAmount = freightAmount;
    }

    public double getInstallAmount() {
        return InstallAmount;
    }

    public void setInstallAmount(double installAmount) {
        InstallAmount = installAmount;
    }

    public double getFavorableAmount() {
        return FavorableAmount;
    }

    public void setFavorableAmount(double favorableAmount) {
        FavorableAmount = favorableAmount;
    }

    public double getBalanceAmount() {
        return BalanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        BalanceAmount = balanceAmount;
    }

    public double getIntegralBalanceAmount() {
        return IntegralBalanceAmount;
    }

    public void setIntegralBalanceAmount(double integralBalanceAmount) {
        IntegralBalanceAmount = integralBalanceAmount;
    }

    public double getIntegralPackageAmount() {
        return IntegralPackageAmount;
    }

    public void setIntegralPackageAmount(double integralPackageAmount) {
        IntegralPackageAmount = integralPackageAmount;
    }

    public String getButtonList() {
        return ButtonList;
    }

    public void setButtonList(String buttonList) {
        ButtonList = buttonList;
    }

    public String getActualAmount() {
        return ActualAmount;
    }

    public void setActualAmount(String actualAmount) {
        ActualAmount = actualAmount;
    }

    public String getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(String payAmount) {
        PayAmount = payAmount;
    }

    public String getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(String productAmount) {
        ProductAmount = productAmount;
    }

    public String getDepositNeedPay() {
        return depositNeedPay;
    }

    public void setDepositNeedPay(String depositNeedPay) {
        this.depositNeedPay = depositNeedPay;
    }

    public String getHebi() {
        return hebi;
    }

    public void setHebi(String hebi) {
        this.hebi = hebi;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String deposit) {
        Deposit = deposit;
    }

    public boolean isCreditPeriod() {
        return IsCreditPeriod;
    }

    public void setIsCreditPeriod(boolean isCreditPeriod) {
        IsCreditPeriod = isCreditPeriod;
    }

    public boolean isCyclePeriod() {
        return IsCyclePeriod;
    }

    public void setIsCyclePeriod(boolean isCyclePeriod) {
        IsCyclePeriod = isCyclePeriod;
    }

    public boolean isPinDan() {
        return isPinDan;
    }

    public void setIsPinDan(boolean isPinDan) {
        this.isPinDan = isPinDan;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public String getPayMsg() {
        return PayMsg;
    }

    public void setPayMsg(String payMsg) {
        PayMsg = payMsg;
    }

    public String getTransportTime() {
        return TransportTime;
    }

    public void setTransportTime(String transportTime) {
        TransportTime = transportTime;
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

    public boolean isNegotiation() {
        return IsNegotiation;
    }

    public void setIsNegotiation(boolean isNegotiation) {
        IsNegotiation = isNegotiation;
    }

    /**
     * Reads a field declared further down; Java lets methods use a field before the line that
     * declares it.
     */
    public String getIntegralPresentScale() {
        return IntegralPresentScale;
    }

    public void setIntegralPresentScale(String integralPresentScale) {
        IntegralPresentScale = integralPresentScale;
    }

    public boolean isCanAutoCancel() {
        return IsCanAutoCancel;
    }

    public void setIsCanAutoCancel(boolean canAutoCancel) {
        IsCanAutoCancel = canAutoCancel;
    }

    /**
     * Held as text, so the zero-versus-positive rule in this comment needs the value parsed first.
     * It is null until setIntegralPresentScale runs, and null is neither 0 nor above it.
     */
    private String IntegralPresentScale;//合币折算百分比 0:不开放使用 大于0:赠送比例

    /**
     * Replaces the list reference instead of copying elements, so the caller's list becomes this
     * order's list.
     */
    public void setGoodsList(List<CommonGoodsData> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderCost(List<Object> orderCost) {
        this.orderCost = orderCost;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public String getSplicingMsg() {
        return splicingMsg;
    }

    public void setSplicingMsg(String splicingMsg) {
        this.splicingMsg = splicingMsg;
    }

    public void setBillInfo(BillData billInfo) {
        this.billInfo = billInfo;
    }

    public void setPayInfo(List<PayData> payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Returns the live list; adding to it changes this order's cost entries directly.
     */
    public List<Object> getOrderCost() {
        return orderCost;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderBelong() {
        return orderBelong;
    }

    public void setOrderBelong(String orderBelong) {
        this.orderBelong = orderBelong;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public BillData getBillInfo() {
        return billInfo;
    }

    public List<PayData> getPayInfo() {
        return payInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this order.
     */
    public List<CommonGoodsData> getGoodsList() {
        return goodsList;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Non-null on a fresh object because of the initializer, and it stays so unless setPackages is
     * given null.
     */
    public List<OrderPackage> getPackages() {
        return packages;
    }

    /**
     * Keeps the given reference, so the caller and this order share one list of packages.
     */
    public void setPackages(List<OrderPackage> packages) {
        this.packages = packages;
    }


    /**
     * Serializable, because the enclosing class stores a list of these and is written whole,
     * packages included.
     */
    public static class OrderPackage implements Serializable {
        /**
         * title and subtitle start null; nothing here requires them to be set.
         */
        private String title;
        private String subtitle;
        /**
         * Defaults to false. Each package keeps its own flag, and nothing here clears the flag on
         * other packages when one is selected.
         */
        private boolean selected;
        /**
         * Starts empty and has no setter, so goods are added through the list that getGoods
         * returns.
         */
        private List<CommonGoodsData> goods = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Returns the live list, so adding to it fills this package directly.
         */
        public List<CommonGoodsData> getGoods() {
            return goods;
        }

    }
}
