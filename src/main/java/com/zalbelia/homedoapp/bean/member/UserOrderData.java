/*
 * Holds the data for one order as a flat, serializable set of values: status, amounts, deposit and
 * final-payment figures, delivery and receiver details, and lists of packages, cost lines and
 * goods. Every method is a plain getter or setter, so whatever fills the bean decides what the
 * values mean and whether they agree with one another. The lists for packages, cost lines and
 * goods start as empty ArrayLists. Every other object field starts null, numbers start at zero and
 * flags start false until they are set. Setters store the exact objects passed in, so the bean and
 * its caller share any list handed in or read out.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.adapter.member.FreightDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-订单列表Bean
 */
public class UserOrderData implements Serializable {
    /**
     * Plain int with no range check. It reads 0 until set, and nothing here ties it to divType,
     * orderType or orderStatus.
     */
    private int type;
    /**
     * One of four status fields, with status, statusName and orderStatusDesc. No method derives
     * one from another, so code that changes one must update the others itself.
     */
    private EUserOrderStatus orderStatus;
    private String orderStatusDesc;         //整合结果显示文字
    /**
     * Int flag read and written only through its two accessors. It is 0 until set and is kept
     * apart from the status fields above.
     */
    private int deliverStatus;


    private String orderId;                 //订单id
    private String orderNo;
    private String accountId;
    private String projectId;
    /**
     * Text status, kept next to the enum orderStatus. A change to one does not reach the other.
     */
    private String status;
    private String statusName;
    private String date;
    /**
     * Money is held in two forms in this class. Doubles such as this one read 0.0 when never set.
     * Strings such as PayAmount read null when never set and are never parsed or checked here.
     */
    private double FavorableAmount;
    private int payModel;//支付方式
    private String orderBelong;

    /**
     * Kept as text exactly as received. An empty or non-numeric value is stored just the same.
     */
    private String PayAmount;              //预存款支付
    private String PayMsg;                //显示的文字内容
    private String orderType;               //订单类型


    /**
     * The deposit Strings (Deposit, PayableDeposit, depositPayed, depositPaymont, depositNeedPay)
     * are independent. No arithmetic here relates them, so a remaining amount is never recomputed
     * from a paid one.
     */
    private String Deposit;                 //订金
    /**
     * Text form of the freight charge, separate from the double FreightAmount. The two can
     * disagree, because each has its own setter.
     */
    private String FreightDetailAmount;     //运费
    private String remark;                  //备注
    private String shopName;                //网店名称
    private String productCount;            //单品数量
    private String ActualAmount;
    private String CycleTime;               //分期日期
    private String PayableDeposit;          //待付订金


    private String failureTime;             //失效时间
    private String expressNumber;
    private String serviceAccount;          //服务账号
    private String writer;
    /**
     * Unlike packages, orderCost and goodsList, this list has no initializer, so
     * getOrderGoodsDatas returns null until a list is set.
     */
    private List<UserOrderGoodsData> orderGoodsDatas;
    /**
     * Object fields like this one are written along with the order when it is serialized. Writing
     * fails with NotSerializableException if the object set here is of a class that is not
     * Serializable.
     */
    private FreightDetailBean freightDetailBean;
    private double IntegralPackageAmount;
    private double IntegralBalanceAmount;
    private String IntegralPresentScale;    //返现比例文字
    private String orderTime;               //下单时间
    private String receiver;
    private String receiverAddress;

    private double memberDiscount;
    private String AmountCycle;             //分期金额
    private String totalPrice;              //总额

    private boolean IsNegotiation;          //是否协商
    private boolean IsCanAutoCancel;


    public FreightDetailBean getFreightDetailBean() {
        return freightDetailBean;
    }

    public void setFreightDetailBean(FreightDetailBean freightDetailBean) {
        this.freightDetailBean = freightDetailBean;
    }


    private String ServiceFeeCount;        //增值服务件数
    private String ServiceFeePrice;        //增值服务费


    private  int giftNum;  //赠品数

    private String hebi;//折合合币


    private double InstallAmount ;  //安装费
    private double FreightAmount;

    /**
     * Boolean fields default to false, so an order built without calling the setter reads as not
     * timed.
     */
    private boolean isTimedDelivery;     //是否定时发货





    private boolean isBlancePay;
    private String receiverTel;
    private String splicingMsg;
    private String endTime;

    /**
     * Final-payment group: finalPayed, finalStatus, finalRemindText, finalPaymont and finalAmount
     * are separate Strings. None is computed from another, so each must be set on its own.
     */
    private String finalPayed;//已付尾款
    private String finalStatus;//尾款状态
    private String finalRemindText;//尾款提醒

    private String depositRemindText;

    public String getDepositRemindText() {
        return depositRemindText ;
    }


    private String finalPaymont;//剩余待付尾款
    private String depositStatus;//定金状态

    public String getDepositStatus() {
        return depositStatus;
    }

    private String depositPayed;//已付定金

    private String depositPaymont;//剩余待付定金


    /**
     * Total for the final payment, held as text. It is not checked against finalPayed plus
     * finalPaymont.
     */
    private String finalAmount;
    private String startTime;  //定金支付有效起始时间
    private String deliveryDate;//送货日期
    private boolean isDingjinDouble;//是否支持定金双倍

    private String deliveryWay;//配送方式

    /**
     * The getter sits above the field it reads. Java lets members refer to fields declared
     * anywhere in the class body, so this order has no effect.
     */
    public boolean isPinDan() {
        return isPinDan;
    }

    /**
     * The setter carries an Is prefix while the getter is isPinDan. Callers must use these exact
     * names, since no setPinDan exists.
     */
    public void setIsPinDan(boolean isPinDan) {
        this.isPinDan = isPinDan;
    }

    private boolean isPinDan; //是否拼单预售
    /**
     * Both rebate and coupon-freight amounts are doubles and read 0.0 when never set. Zero
     * therefore cannot be told apart from "not supplied".
     */
    private double rebateUseAmount;//返利使用金额
    private double couponFreightUseAmount;//运费优惠使用的代金券金额
    /**
     * Product total as text, separate from totalPrice and ActualAmount. No method relates the
     * three.
     */
    private  String ProductAmount;//商品总金额
    public double getRebateUseAmount() {
        return rebateUseAmount;
    }

    public void setRebateUseAmount(double rebateUseAmount) {
        this.rebateUseAmount = rebateUseAmount;
    }



    public double getCouponFreightUseAmount() {
        return couponFreightUseAmount;
    }

    public void setCouponFreightUseAmount(double couponFreightUseAmount) {
        this.couponFreightUseAmount = couponFreightUseAmount;
    }





    public String getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(String productAmount) {
        ProductAmount = productAmount;
    }



    /**
     * Returns isKillGoods, which is declared further down. The value is false until setKillGoods
     * is called. The getter uses the get prefix rather than is, so it must be called by this name.
     */
    public boolean getKillGoods() {
        return isKillGoods;
    }

    public void setKillGoods(boolean killGoods) {
        isKillGoods = killGoods;
    }


    /**
     * Returns the stored progress object itself, or null if none was set. Changes made through it
     * show up in this bean.
     */
    public GetOrderDetailsResult.DataBean.cancelOrderProgressBean getCancelOrderProgress() {
        return cancelOrderProgress;
    }

    public void setCancelOrderProgress(GetOrderDetailsResult.DataBean.cancelOrderProgressBean cancelOrderProgress) {
        this.cancelOrderProgress = cancelOrderProgress;
    }

    /**
     * Type nested inside GetOrderDetailsResult.DataBean, so this bean depends on that result
     * class's layout for its cancel-progress, button and shop-info fields.
     */
    private GetOrderDetailsResult.DataBean.cancelOrderProgressBean cancelOrderProgress; //取消进度bean
    /**
     * Structured button data, held apart from the ButtonList String. The two are set separately,
     * and nothing keeps them in step.
     */
    private GetOrderDetailsResult.DataBean.ButtonListBean buttonBean;
    private GetOrderDetailsResult.DataBean.ShopInfo shopInfo; //店铺信息

    public GetOrderDetailsResult.DataBean.ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(GetOrderDetailsResult.DataBean.ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }




    public BillData getBillInfo() {
        return billInfo;
    }

    public void setBillInfo(BillData billInfo) {
        this.billInfo = billInfo;
    }

    /**
     * Declared below its accessors; member order in the class body does not matter in Java.
     */
    private BillData  billInfo;

    public void setServiceAccount(String serviceAccount) {
        this.serviceAccount = serviceAccount;
    }


    public String getSplicingMsg() {
        return splicingMsg;
    }

    public void setSplicingMsg(String splicingMsg) {
        this.splicingMsg = splicingMsg;
    }

    /**
     * Paired with IsCreditPeriod further down. The two flags are independent, so both can be true
     * at once.
     */
    private boolean IsCyclePeriod;          //是否分期

    public boolean isTimedDelivery() {
        return isTimedDelivery;
    }

    public void setTimedDelivery(boolean timedDelivery) {
        isTimedDelivery = timedDelivery;
    }

    public String getServiceAccount() {
        return serviceAccount;
    }

    private boolean IsCreditPeriod;         //是否垫资
    private String TailPayTime;             //客户尾款支付时间
    /**
     * Explicitly starts at 0, the same value an unset int field would get, so removing the
     * initializer would change nothing.
     */
    private int divType = 0;

    /**
     * Text form of the buttons, kept next to buttonBean. It is stored as given and not parsed
     * here.
     */
    private String ButtonList;              //按钮操作
    private double BalanceAmount;

    public boolean isReturn() {
        return isReturn;
    }

    public void setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }


    /**
     * Written by setIsReturn and read by isReturn. It is false for a bean that never had the
     * setter called.
     */
    private boolean isReturn; //是否支持拒收


    public boolean isBlancePay() {
        return isBlancePay;
    }

    /**
     * Like the other Is-prefixed setters, the name differs from its getter isBlancePay. Both names
     * must be kept as they are for existing callers.
     */
    public void setIsBlancePay(boolean isBlancePay) {
        this.isBlancePay = isBlancePay;
    }

    public List<GetOrderDetailsResult.CardVoucherList> getCardVoucherList() {
        return cardVoucherList;
    }

    public void setCardVoucherList(List<GetOrderDetailsResult.CardVoucherList> cardVoucherList) {
        this.cardVoucherList = cardVoucherList;
    }

    public GetOrderDetailsResult.DataBean.InvoiceInfoBean getInvoiceInfoBean() {
        return invoiceInfoBean;
    }

    public void setInvoiceInfoBean(GetOrderDetailsResult.DataBean.InvoiceInfoBean invoiceInfoBean) {
        this.invoiceInfoBean = invoiceInfoBean;
    }

    /**
     * No initializer, so getCardVoucherList returns null until a list is set. The setter stores
     * the caller's list without copying it.
     */
    private List<GetOrderDetailsResult.CardVoucherList> cardVoucherList;//现金券

    private  GetOrderDetailsResult.DataBean.InvoiceInfoBean invoiceInfoBean; //发票信息


    public GetOrderDetailsResult.OrderNoticeResp getOrderNoticeResp() {
        return orderNoticeResp;
    }

    public void setOrderNoticeResp(GetOrderDetailsResult.OrderNoticeResp orderNoticeResp) {
        this.orderNoticeResp = orderNoticeResp;
    }

    /**
     * Object field like those above. Whatever is set here is returned unchanged by
     * getOrderNoticeResp.
     */
    private GetOrderDetailsResult.OrderNoticeResp   orderNoticeResp;    //通知客户



    public String getDepositPayed() {
        return depositPayed;
    }

    public void setDepositPayed(String depositPayed) {
        this.depositPayed = depositPayed;
    }

    public String getDepositPaymont() {
        return depositPaymont;
    }

    public void setDepositPaymont(String depositPaymont) {
        this.depositPaymont = depositPaymont;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public void setDepositRemindText(String depositRemindText) {
        this.depositRemindText = depositRemindText;
    }
    /**
     * Backing field for getKillGoods and setKillGoods near the top of the class.
     */
    private boolean isKillGoods;

    public GetOrderDetailsResult.DataBean.ButtonListBean getButtonBean() {
        return buttonBean;
    }

    public void setButtonBean(GetOrderDetailsResult.DataBean.ButtonListBean buttonBean) {
        this.buttonBean = buttonBean;
    }





    public String getFinalPayed() {
        return finalPayed;
    }

    public void setFinalPayed(String finalPayed) {
        this.finalPayed = finalPayed;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public String getFinalPaymont() {
        return finalPaymont;
    }

    public void setFinalPaymont(String finalPaymont) {
        this.finalPaymont = finalPaymont;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getFinalRemindText() {
        return finalRemindText;
    }

    public void setFinalRemindText(String finalRemindText) {
        this.finalRemindText = finalRemindText;
    }


    public String getDepositNeedPay() {
        return depositNeedPay;
    }

    public void setDepositNeedPay(String depositNeedPay) {
        this.depositNeedPay = depositNeedPay;
    }

    /**
     * Separate from depositPaymont and PayableDeposit, even though all three hold amounts still
     * owed on the deposit. Each is set on its own.
     */
    private  String depositNeedPay;//定金待付



    public String getOrderBelong() {
        return orderBelong;
    }

    public void  setOrderBelong(String orderBelong) {
        this.orderBelong = orderBelong;
    }






    public String getCycleTime() {
        return CycleTime;
    }

    /**
     * No this. is needed because Java names are case-sensitive, so the parameter cycleTime and the
     * field CycleTime are different names. The same holds for the other capitalized fields set
     * this way.
     */
    public void setCycleTime(String cycleTime) {
        CycleTime = cycleTime;
    }


    public String getAmountCycle() {
        return AmountCycle;
    }

    public void setAmountCycle(String amountCycle) {
        AmountCycle = amountCycle;
    }


    public String getActualAmount() {
        return ActualAmount;
    }

    public void setActualAmount(String actualAmount) {
        ActualAmount = actualAmount;
    }

    public double getMemberDiscount() {
        return memberDiscount;
    }


    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean.
     */
    public List<UserOrderGoodsData> getOrderGoodsDatas() {
        return orderGoodsDatas;
    }

    public void setOrderGoodsDatas(List<UserOrderGoodsData> orderGoodsDatas) {
        this.orderGoodsDatas = orderGoodsDatas;
    }



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads TransportTime, which is declared below. It is null until setTransportTime is called.
     */
    public String getTransportTime() {
        return TransportTime;
    }

    public void setTransportTime(String transportTime) {
        TransportTime = transportTime;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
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

    /**
     * Declared between accessors of other fields. Its own getter and setter are just above.
     */
    private String TransportTime;


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    public String getDeposit() {
        return Deposit;
    }

    /**
     * The parameter is also named Deposit and hides the field, so this. is required. Without it,
     * the parameter would be assigned to itself and the field would stay null.
     */
    public void setDeposit(String Deposit) {
        this.Deposit = Deposit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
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






    public String getFreightDetailAmount() {
        return FreightDetailAmount;
    }

    /**
     * Despite the parameter name freightAmount, this writes only the String FreightDetailAmount.
     * The double FreightAmount is changed by setFreightAmount alone.
     */
    public void setFreightDetailAmount(String freightAmount) {
        this.FreightDetailAmount = freightAmount;
    }
    public double getFreightAmount() {
        return FreightAmount;
    }

    /**
     * Sets the numeric freight only. The text FreightDetailAmount is left as it was.
     */
    public void setFreightAmount(double freightAmount) {
        this.FreightAmount = freightAmount;
    }
    public double getInstallAmount() {
        return InstallAmount;
    }

    public void setInstallAmount(double installAmount) {
        this.InstallAmount = installAmount;
    }





    public String getPayAmount() {
        return PayAmount;
    }

    /**
     * As in setDeposit, the parameter shares the field's name PayAmount, so this. is what makes
     * the assignment reach the field.
     */
    public void setPayAmount(String PayAmount) {
        this.PayAmount = PayAmount;
    }




    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }




    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public boolean isCanAutoCancel() {
        return IsCanAutoCancel;
    }

   /**
    * Writes the IsCanAutoCancel field. The explicit this. is not strictly needed here because the
    * parameter name starts with a lower-case letter.
    */
   public void setIsCanAutoCancel(boolean isCanAutoCancel) {
        this.IsCanAutoCancel =isCanAutoCancel;
    }



    /**
     * Returns the raw button text, or null if it was never set.
     */
    public String getButtonList() {
        return ButtonList;
    }

    public void setButtonList(String buttonList) {
        ButtonList = buttonList;
    }

    public boolean isNegotiation() {
        return IsNegotiation;
    }

    public void setIsNegotiation(boolean isNegotiation) {
        this.IsNegotiation = isNegotiation;
    }


    public void setIsCyclePeriod(boolean isCyclePeriod) {
        this.IsCyclePeriod = isCyclePeriod;
    }

    public boolean isCyclePeriod() {
        return IsCyclePeriod;
    }

    public void setIsCreditPeriod(boolean isCreditPeriod) {
        this.IsCreditPeriod = isCreditPeriod;
    }

    public boolean isCreditPeriod() {
        return IsCreditPeriod;
    }

    public void setTailPayTime(String tailPayTime) {
        this.TailPayTime = tailPayTime;
    }

    public String getTailPayTime() {
        return TailPayTime;
    }


    public double getIntegralPackageAmount() {
        return IntegralPackageAmount;
    }

    public void setIntegralPackageAmount(double integralPackageAmount) {
        IntegralPackageAmount = integralPackageAmount;
    }


    /**
     * Setter placed far from its getter getMemberDiscount. The value is stored as given, with no
     * range check, so negative or above-one values are kept unchanged.
     */
    public void setMemberDiscount(double memberDiscount){
        this.memberDiscount = memberDiscount;
    }

    public double getIntegralBalanceAmount() {
        return IntegralBalanceAmount;
    }

    public void setIntegralBalanceAmount(double integralBalanceAmount) {
        IntegralBalanceAmount = integralBalanceAmount;
    }

    public String getIntegralPresentScale() {
        return IntegralPresentScale;
    }

    public void setIntegralPresentScale(String integralPresentScale) {
        IntegralPresentScale = integralPresentScale;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }



    public String getPayMsg() {
        return PayMsg;
    }

    public void setPayMsg(String payMsg) {
        PayMsg = payMsg;
    }




    public String getPayableDeposit() {
        return PayableDeposit;
    }

    public void setPayableDeposit(String payableDeposit) {
        PayableDeposit = payableDeposit;
    }



    /**
     * Nested static class, so a Package holds no reference to an enclosing UserOrderData. It is
     * Serializable, because the enclosing class stores a list of these and is written whole.
     */
    public static class Package implements Serializable {
        /**
         * Returns this package's own list, not the order-level goodsList of the enclosing bean.
         */
        public List<CommonGoodsData> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<CommonGoodsData> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Starts empty, so a Package whose goods were never set yields an empty list rather than
         * null. Calling setGoodsList(null) still makes it null.
         */
        private List<CommonGoodsData> goodsList = new ArrayList<>();

        public String getExpressDate() {
            return expressDate;
        }

        public void setExpressDate(String expressDate) {
            this.expressDate = expressDate;
        }

        /**
         * Text date for this package, stored as given. Each package in an order has its own value.
         */
        private String expressDate;
        private String packageName;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getWarmPrompt() {
            return warmPrompt;
        }

        public void setWarmPrompt(String warmPrompt) {
            this.warmPrompt = warmPrompt;
        }

        private String warmPrompt;

        public boolean isWhetherShowPayToRemind() {
            return whetherShowPayToRemind;
        }

        public void setWhetherShowPayToRemind(boolean whetherShowPayToRemind) {
            this.whetherShowPayToRemind = whetherShowPayToRemind;
        }

        /**
         * Defaults to false, so a package built without the setter does not ask for the reminder.
         */
        private boolean whetherShowPayToRemind;
        private boolean isWuliu;

        public boolean isWuliu() {
            return isWuliu;
        }

        /**
         * The field is isWuliu, while the setter drops the is prefix and the getter keeps it, so
         * the pair reads as isWuliu and setWuliu.
         */
        public void setWuliu(boolean wuliu) {
            isWuliu = wuliu;
        }
    }

    /**
     * Inside this class, Package means the nested type above, which hides java.lang.Package. The
     * list starts empty and is replaced, not copied, by setPackages.
     */
    private List<Package> packages = new ArrayList<>();
    /**
     * Starts empty like packages. When serialized, its elements are written too, and writing fails
     * if any element's class is not Serializable.
     */
    private List<OrderCost> orderCost= new ArrayList<>();

    /**
     * Unlike the two lists above, this one has no initializer, so getPayInfo returns null until
     * set.
     */
    private List<PayData> payInfo;

    public List<PayData> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(List<PayData> payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Returns the live list; adding a Package through it adds to this order.
     */
    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public List<OrderCost> getOrderCost() {
        return orderCost;
    }

    /**
     * Replaces the whole list. Passing null makes getOrderCost return null from then on.
     */
    public void setOrderCost(List<OrderCost> orderCost) {
        this.orderCost = orderCost;
    }


    public boolean isDingjinDouble() {
        return isDingjinDouble;
    }

    /**
     * Setter named without the is prefix of the field isDingjinDouble, matching the getter
     * isDingjinDouble.
     */
    public void setDingjinDouble(boolean dingjinDouble) {
        isDingjinDouble = dingjinDouble;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getHebi() {
        return hebi;
    }

    public void setHebi(String hebi) {
        this.hebi = hebi;
    }

    public String getServiceFeeCount() {
        return ServiceFeeCount;
    }

    public void setServiceFeeCount(String serviceFeeCount) {
        this.ServiceFeeCount = serviceFeeCount;
    }

    public String getServiceFeePrice() {
        return ServiceFeePrice;
    }

    public void setServiceFeePrice(String serviceFeePrice) {
        this.ServiceFeePrice = serviceFeePrice;
    }

    /**
     * Returns 0 unless setDivType was called, per the initializer above.
     */
    public int getDivType() {
        return divType;
    }

    public void setDivType(int divType) {
        this.divType = divType;
    }


    /**
     * An order-level goods list, separate from the lists held by each Package. Nothing links the
     * two, so filling one leaves the other as it was.
     */
    public List<CommonGoodsData> getGoodsList () {
        return goodsList;
    }

    public void setGoodsList(List<CommonGoodsData> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Starts empty, so getGoodsList does not return null unless setGoodsList(null) was called.
     */
    private List<CommonGoodsData> goodsList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }


    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }


    /**
     * Read together with startTime below, but neither is checked against the other, so an end
     * earlier than the start is stored as given.
     */
    public String getEndTime() {
        return endTime;
    }


    public String getStartTime() {
        return startTime;
    }

    /**
     * Stored as text. No format or ordering against endTime is enforced here.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * The setter sits last, apart from getEndTime. It stores the value unchanged, including null.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
