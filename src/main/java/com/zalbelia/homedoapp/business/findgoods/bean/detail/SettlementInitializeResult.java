/*
 * Defines a tree of plain mutable holder objects for one response, with no logic beyond field
 * access. The outer class adds data, date and ip to what it inherits from BaseHttpResult. Data is
 * the root: it reaches the order model, cart lines, a default product, grouped lines, packages,
 * coupon-like entries, billing-cycle options and invoice details through the other nested classes.
 * Every nested class is static and has no constructor, no field initializer and no validation, so
 * each object starts with null references, zero numbers and false flags until its setters are
 * called. Objects share no state and need no call order.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * The outer result adds three fields to BaseHttpResult and does not implement Serializable itself.
 * Without a declared constructor the compiler supplies a no-argument one, so a fresh instance has
 * data, date and ip all null. Code that chains getData().getOrderModel() must check each step for
 * null, because nothing here fills in a default.
 */
public class SettlementInitializeResult extends BaseHttpResult {

    /**
     * Root of the whole tree; every nested object in this file is reached through it, so a null
     * here means none of the settlement values are present.
     */
    private Data data;
    /**
     * Kept as raw text; nothing in this class parses it, so any date format check belongs at the
     * place that reads it.
     */
    private String date;
    /**
     * Stored as an unparsed String with no format check; null until setData's sibling setter setIp
     * is called.
     */
    private String ip;

    public Data getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getIp() {
        return ip;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Root holder for the settlement values. Numbers are split between String fields (payAmount,
     * BalanceAmount, ProducntSumAmount and others) and primitive fields (double amounts, int
     * flags), so a caller has to know which form each one uses. Primitive fields cannot tell an
     * absent value from zero: FreightAmount reads 0.0 whether it was never set or set to 0. Lists
     * and nested objects stay null, not empty, until set.
     */
    public static class Data {

        /**
         * Plain String key with no format rule enforced here; null until setDataKey is called.
         */
        private String DataKey;
        /**
         * The field shares its name with its type. That is legal Java; in expression context a
         * name that could be a variable or a type resolves to the variable, so getFAccount returns
         * the field, and static members of the FAccount class would need the qualified name.
         */
        private FAccount FAccount;
        /**
         * Primitive double, so an unset amount reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double FavorableAmount;
        /**
         * Primitive double with the same zero default as FavorableAmount; any sum with other
         * doubles carries binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so
         * displayed totals need explicit rounding.
         */
        private double FreightAmount;
        /**
         * Boolean read through getIsBaiTuan rather than an is-prefixed getter, so bean tools that
         * derive property names from accessors see a property named isBaiTuan.
         */
        private boolean IsBaiTuan;
        /**
         * An int, not a boolean, unlike TaoCanList.IsCanUseIntegral and
         * SkuPrice.promotionIsCanUseIntegral; which int values mean yes or no is not fixed in this
         * class, and an unset value reads as 0.
         */
        private int IsCanUseIntegral;
        /**
         * Int flag with the same shape as IsCanUseIntegral; ShoppingGroupBean keeps its own int
         * copy of both flags for each group, and setting one does not change the other.
         */
        private int IsCanUseRed;
        /**
         * Its getter is isLargeProduct while its setter is setIsLargeProduct, so accessor-based
         * bean tools derive different property names from the two methods; tools that bind by
         * field name see IsLargeProduct.
         */
        private boolean IsLargeProduct;
        /**
         * Int rather than boolean; defaults to 0 when unset.
         */
        private int IsSafetyMobile;
        /**
         * Free text with no length or content rule; null until set.
         */
        private String Msg;
        /**
         * Int code; defaults to 0, so an unset order type reads the same as a type whose code is
         * 0.
         */
        private int OrderType;
        /**
         * A total held as text. Callers must parse it before arithmetic:
         * Double.parseDouble("128.50") gives 128.5, while null throws NullPointerException and
         * non-numeric text throws NumberFormatException.
         */
        private String ProducntSumAmount;
        /**
         * Primitive int count, zero when unset.
         */
        private int ProductDjNum;
        /**
         * Primitive boolean, false when unset, so an absent value behaves the same as an explicit
         * false.
         */
        private boolean ShowNECaptcha;
        /**
         * Double rather than int, so a fractional value can be held; zero when unset.
         */
        private double TotalIntegral;
        /**
         * Stored as received, with no check that it is a well-formed URL.
         */
        private String UrlResult;
        /**
         * Held as a String, unlike the int counts on this class; its accessors are getpCount and
         * setpCount, keeping the lower-case letter after get and set.
         */
        private String pCount;
        private String p;
        /**
         * Another field named the same as its type; getOrderModel and setOrderModel read and write
         * this field, and the setter needs this. because its parameter has the identical name.
         */
        private OrderModel OrderModel;
        /**
         * Its SkuActualPrice member is the small class nested inside DefaultShopping, not the
         * top-level SkuActualPrice used by ItemList, so the two price records are not
         * interchangeable.
         */
        private DefaultShopping DefaultShopping;
        /**
         * Flat list of cart lines; null, not empty, until setShoppingList runs, so iterating it
         * needs a null check first.
         */
        private List<ShoppingList> ShoppingList;
        /**
         * Each element carries its own ShoppingList and TaocanList, so the same item types appear
         * both in the flat lists on Data and inside groups; nothing here keeps the two views in
         * step.
         */
        private List<ShoppingGroupBean> ShoppingGroup;
        /**
         * Read through isBanjia and written through setIsBanjia; false when unset.
         */
        private boolean IsBanjia;
        /**
         * One of three double totals with near-identical names (NoCanUseRedTotal,
         * NoCanUseIntegralTotal, NoCanUserTotal); each has its own getter and setter and none is
         * derived from the others here.
         */
        private double NoCanUseRedTotal;
        /**
         * Independent double, zero when unset; not computed from the line items in this class.
         */
        private double NoCanUseIntegralTotal;
        /**
         * A separate field from NoCanUseRedTotal and NoCanUseIntegralTotal despite the similar
         * name; each has its own accessors.
         */
        private double NoCanUserTotal;
        /**
         * Text only; null when unset.
         */
        private String LargeRemoteMsg;
        /**
         * Double amount, zero when unset; not summed from line items anywhere in this class.
         */
        private double InstallAmount;
        /**
         * Double total, zero when unset; the per-line IsNeiCai flags on ShoppingList are not
         * aggregated into it by this code.
         */
        private double TotalNeiCaiAmount;
        /**
         * Plain String, independent of the Company fields on the invoice classes; setting one does
         * not update the others.
         */
        private String NormalInvoiceCompayName;
        /**
         * The capital-C spelling TaoCanList differs from ShoppingGroupBean's TaocanList; Java
         * names are case-sensitive, so they are two distinct fields to any name-matching binder.
         */
        private List<TaoCanList> TaoCanList;
        /**
         * Its elements implement Serializable, but this list field belongs to Data, which does
         * not, so Java serialization of Data as a whole is not supported by this class.
         */
        private List<HongBaoList> HongBaoList;
        //支付金额
        private String payAmount;
        //闲置余额
        private String BalanceAmount;
        //闲置积分
        private String IntegralBalanceAmount;
        /**
         * Elements are Serializable cycle options; the list itself is null until set and is
         * returned by reference.
         */
        private List<FAccountCyleList> FAccountCyleList;
        //默认的发票类型
        private int DefInvoiceType;
        /**
         * Shares all 33 field names with MemberVatInvoice; the only type difference is StatusFlag,
         * a String here and an int there.
         */
        private Invoicemodel Invoicemodel;
        //积分使用比例
        private double IntegralPresentScale;
        //使用平台币金额
        private double HeibiFavorable;
        //使用红包金额
        private double HongBaoFavorable;

        public double getHeibiFavorable() {
            return HeibiFavorable;
        }

        /**
         * No this. is needed because the parameter heibiFavorable differs in case from the field
         * HeibiFavorable, and Java treats the two as separate names.
         */
        public void setHeibiFavorable(double heibiFavorable) {
            HeibiFavorable = heibiFavorable;
        }

        public double getHongBaoFavorable() {
            return HongBaoFavorable;
        }

        public void setHongBaoFavorable(double hongBaoFavorable) {
            HongBaoFavorable = hongBaoFavorable;
        }

        public List<FAccountCyleList> getFAccountCyleList() {
            return FAccountCyleList;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list are visible
         * through getFAccountCyleList.
         */
        public void setFAccountCyleList(List<FAccountCyleList> FAccountCyleList) {
            this.FAccountCyleList = FAccountCyleList;
        }

        public int getDefInvoiceType() {
            return DefInvoiceType;
        }

        public void setDefInvoiceType(int defInvoiceType) {
            DefInvoiceType = defInvoiceType;
        }

        public Invoicemodel getInvoicemodel() {
            return Invoicemodel;
        }

        public void setInvoicemodel(Invoicemodel invoicemodel) {
            Invoicemodel = invoicemodel;
        }

        public double getIntegralPresentScale() {
            return IntegralPresentScale;
        }

        public void setIntegralPresentScale(double integralPresentScale) {
            IntegralPresentScale = integralPresentScale;
        }

        public String getIntegralBalanceAmount() {
            return IntegralBalanceAmount;
        }

        public void setIntegralBalanceAmount(String integralBalanceAmount) {
            IntegralBalanceAmount = integralBalanceAmount;
        }

        public String getBalanceAmount() {
            return BalanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            BalanceAmount = balanceAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public List<HongBaoList> getHongBaoList() {
            return HongBaoList;
        }

        /**
         * Assigns the field directly because the lower-case parameter name does not shadow it.
         */
        public void setHongBaoList(List<HongBaoList> hongBaoList) {
            HongBaoList = hongBaoList;
        }

        /**
         * Getter and setter for ShoppingGroup are separated by the FAccount accessors; their order
         * in the class has no effect.
         */
        public List<ShoppingGroupBean> getShoppingGroup() {
            return ShoppingGroup;
        }

        public FAccount getFAccount() {
            return FAccount;
        }

        public void setFAccount(FAccount FAccount) {
            // The parameter has the same name as the field, so this. is required; a bare FAccount
            // = FAccount would assign the parameter to itself and leave the field null.
            this.FAccount = FAccount;
        }

        public void setShoppingGroup(List<ShoppingGroupBean> ShoppingGroup) {
            this.ShoppingGroup = ShoppingGroup;
        }

        public List<TaoCanList> getTaoCanList() {
            return TaoCanList;
        }

        public void setTaoCanList(List<TaoCanList> taoCanList) {
            TaoCanList = taoCanList;
        }

        public DefaultShopping getDefaultShopping() {
            return DefaultShopping;
        }

        public void setDefaultShopping(DefaultShopping defaultShopping) {
            DefaultShopping = defaultShopping;
        }

        public String getDataKey() {
            return DataKey;
        }

        public double getFavorableAmount() {
            return FavorableAmount;
        }

        public double getFreightAmount() {
            return FreightAmount;
        }

        /**
         * Named getIsBaiTuan and returning a primitive boolean, so callers get false when the
         * value was never set.
         */
        public boolean getIsBaiTuan() {
            return IsBaiTuan;
        }

        public int getIsCanUseIntegral() {
            return IsCanUseIntegral;
        }

        public int getIsCanUseRed() {
            return IsCanUseRed;
        }

        /**
         * Returns the primitive flag; false both when unset and when set false.
         */
        public boolean isLargeProduct() {
            return IsLargeProduct;
        }

        public int getIsSafetyMobile() {
            return IsSafetyMobile;
        }

        public String getMsg() {
            return Msg;
        }

        public int getOrderType() {
            return OrderType;
        }

        public String getProducntSumAmount() {
            return ProducntSumAmount;
        }

        public int getProductDjNum() {
            return ProductDjNum;
        }

        public boolean isShowNECaptcha() {
            return ShowNECaptcha;
        }

        public double getTotalIntegral() {
            return TotalIntegral;
        }

        public String getUrlResult() {
            return UrlResult;
        }

        /**
         * Returns the raw text; converting it with Integer.parseInt("3") gives 3, while null or
         * text such as "3.0" throws.
         */
        public String getpCount() {
            return pCount;
        }

        public String getP() {
            return p;
        }


        public OrderModel getOrderModel() {
            return OrderModel;
        }

        public void setOrderModel(OrderModel OrderModel) {
            this.OrderModel = OrderModel;
        }

        public List<ShoppingList> getShoppingList() {
            return ShoppingList;
        }

        public void setShoppingList(List<ShoppingList> ShoppingList) {
            this.ShoppingList = ShoppingList;
        }

        /**
         * Paired with setIsBanjia, so the is-prefixed getter and the setter do not share a derived
         * bean property name.
         */
        public boolean isBanjia() {
            return IsBanjia;
        }

        public double getNoCanUseRedTotal() {
            return NoCanUseRedTotal;
        }

        public double getNoCanUseIntegralTotal() {
            return NoCanUseIntegralTotal;
        }

        public double getNoCanUserTotal() {
            return NoCanUserTotal;
        }

        public String getLargeRemoteMsg() {
            return LargeRemoteMsg;
        }

        public double getInstallAmount() {
            return InstallAmount;
        }

        public double getTotalNeiCaiAmount() {
            return TotalNeiCaiAmount;
        }

        public String getNormalInvoiceCompayName() {
            return NormalInvoiceCompayName;
        }

        /**
         * The parameter name equals the field name, so the this. qualifier is what makes the
         * assignment reach the field.
         */
        public void setDataKey(String DataKey) {
            this.DataKey = DataKey;
        }

        public void setFavorableAmount(double FavorableAmount) {
            this.FavorableAmount = FavorableAmount;
        }

        public void setFreightAmount(double FreightAmount) {
            this.FreightAmount = FreightAmount;
        }

        public void setIsBaiTuan(boolean IsBaiTuan) {
            this.IsBaiTuan = IsBaiTuan;
        }

        public void setIsCanUseIntegral(int IsCanUseIntegral) {
            this.IsCanUseIntegral = IsCanUseIntegral;
        }

        public void setIsCanUseRed(int IsCanUseRed) {
            this.IsCanUseRed = IsCanUseRed;
        }

        public void setIsLargeProduct(boolean IsLargeProduct) {
            this.IsLargeProduct = IsLargeProduct;
        }

        public void setIsSafetyMobile(int IsSafetyMobile) {
            this.IsSafetyMobile = IsSafetyMobile;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public void setProducntSumAmount(String ProducntSumAmount) {
            this.ProducntSumAmount = ProducntSumAmount;
        }

        public void setProductDjNum(int ProductDjNum) {
            this.ProductDjNum = ProductDjNum;
        }

        public void setShowNECaptcha(boolean ShowNECaptcha) {
            this.ShowNECaptcha = ShowNECaptcha;
        }

        public void setTotalIntegral(double TotalIntegral) {
            this.TotalIntegral = TotalIntegral;
        }

        public void setUrlResult(String UrlResult) {
            this.UrlResult = UrlResult;
        }

        public void setpCount(String pCount) {
            this.pCount = pCount;
        }

        public void setP(String p) {
            this.p = p;
        }


        public void setIsBanjia(boolean IsBanjia) {
            this.IsBanjia = IsBanjia;
        }

        public void setNoCanUseRedTotal(double NoCanUseRedTotal) {
            this.NoCanUseRedTotal = NoCanUseRedTotal;
        }

        public void setNoCanUseIntegralTotal(double NoCanUseIntegralTotal) {
            this.NoCanUseIntegralTotal = NoCanUseIntegralTotal;
        }

        public void setNoCanUserTotal(double NoCanUserTotal) {
            this.NoCanUserTotal = NoCanUserTotal;
        }

        public void setLargeRemoteMsg(String LargeRemoteMsg) {
            this.LargeRemoteMsg = LargeRemoteMsg;
        }

        public void setInstallAmount(double InstallAmount) {
            this.InstallAmount = InstallAmount;
        }

        public void setTotalNeiCaiAmount(double TotalNeiCaiAmount) {
            this.TotalNeiCaiAmount = TotalNeiCaiAmount;
        }

        public void setNormalInvoiceCompayName(String NormalInvoiceCompayName) {
            this.NormalInvoiceCompayName = NormalInvoiceCompayName;
        }
    }

    /**
     * Four credit-related values, all held as Strings. Arithmetic needs parsing first: new
     * BigDecimal("5000.00").subtract(new BigDecimal("1200.50")) gives 3799.50 with no binary
     * rounding, while Double.parseDouble would give an approximate result.
     */
    public static class FAccount {

        /**
         * A String, so any day or month unit it carries is not interpreted here.
         */
        private String AmountCycle;
        /**
         * Text amount; comparing two such Strings directly orders them by characters, so
         * "1000".compareTo("900") is negative even though 1000 is larger; parse before comparing.
         */
        private String CreditAmount;
        private String hasCreditAmount;
        /**
         * Independent from hasCreditAmount and CreditAmount; nothing here checks that used plus
         * available adds up to the total.
         */
        private String useCreditAmount;

        public String getAmountCycle() {
            return AmountCycle;
        }

        public void setAmountCycle(String amountCycle) {
            AmountCycle = amountCycle;
        }

        public String getCreditAmount() {
            return CreditAmount;
        }

        public void setCreditAmount(String creditAmount) {
            CreditAmount = creditAmount;
        }

        public String getHasCreditAmount() {
            return hasCreditAmount;
        }

        public void setHasCreditAmount(String hasCreditAmount) {
            this.hasCreditAmount = hasCreditAmount;
        }

        public String getUseCreditAmount() {
            return useCreditAmount;
        }

        public void setUseCreditAmount(String useCreditAmount) {
            this.useCreditAmount = useCreditAmount;
        }
    }

    /**
     * The only nested class on Data's side whose list elements implement Serializable without the
     * list owner doing so. No serialVersionUID is declared, so Java computes one from the class
     * shape, and adding or removing a field changes it and makes earlier serialized instances
     * unreadable.
     */
    public static class FAccountCyleList implements Serializable{

        /**
         * Three Strings kept side by side; nothing ties CycleByDay, CycleByMonth and CycleShow
         * together, so a caller that shows CycleShow must not assume the other two are non-null.
         */
        private String CycleByDay;
        private String CycleByMonth;
        private String CycleShow;

        public String getCycleByDay() {
            return CycleByDay;
        }

        public void setCycleByDay(String CycleByDay) {
            this.CycleByDay = CycleByDay;
        }

        public String getCycleByMonth() {
            return CycleByMonth;
        }

        public void setCycleByMonth(String CycleByMonth) {
            this.CycleByMonth = CycleByMonth;
        }

        public String getCycleShow() {
            return CycleShow;
        }

        public void setCycleShow(String CycleShow) {
            this.CycleShow = CycleShow;
        }
    }

    /**
     * Order header values. Nearly all scalars are Strings, including amounts, times, ids and the
     * flag-like IsCyclePeriod, IsCreditPeriod and IsCustomerServiceConfirm. Structured parts are
     * the ChannelType and orderItem lists, three invoice objects and the address list. No field is
     * computed from another.
     */
    public static class OrderModel {

        /**
         * A String here, while SkuActualPrice.accountId is an int; comparing them needs a
         * conversion such as Integer.parseInt(accountId) or String.valueOf(accountId).
         */
        private String AccountId;
        /**
         * Sent as an array, such as ["1"].
         */
        private List<String> ChannelType;
        /**
         * Text code; the same field name also appears as a String on MemberVatInvoice and
         * Invoicemodel, each set independently.
         */
        private String DispatchType;
        /**
         * Amount held as text; parse before arithmetic, for example Double.parseDouble("99.90")
         * gives 99.9.
         */
        private String ReceiptAmount;
        private String UserId;
        private String Amount;
        private String Deposit;
        /**
         * Plain String alongside three structured invoice objects; the two are separate fields and
         * setting one does not fill the other.
         */
        private String t_order_invoice;
        /**
         * Sent as an array, such as [].
         */
        private List<Object> orderItem;
        /**
         * Unparsed text; any date arithmetic needs parsing with a format that matches the stored
         * text.
         */
        private String OrderDate;
        //配送时间
        private String DeliveryDate;
        private String Status;
        private String StatusTime;
        private String Version;
        private String TransportTime;
        private String InsertTime;
        private String Type;

        /**
         * A String even though the name suggests a record; it is not linked to the ShoppingList
         * data on Data.
         */
        private String t_member_shopcart;
        private String Level;
        private String Mark;
        private String PartnerAccountId;
        private String Id;
        private String CostAmount;
        private String SubmitId;
        private String DataId;
        /**
         * Flag carried as text, so a test must compare Strings and handle null.
         */
        private String IsCyclePeriod;
        private String OperatorId;
        private String IsCustomerServiceConfirm;
        private String IsCreditPeriod;
        /**
         * Declared with the MemberNormalInvoice type, so it has the same 22 String fields as
         * MemberNormalInvoice and is read through getMemberEleInvoice.
         */
        private MemberNormalInvoice MemberEleInvoice;
        private String Remark;
        private String OriginalOrderId;
        /**
         * Field named the same as its type; the setter assigns it without this. because the
         * parameter memberNormalInvoice differs in case.
         */
        private MemberNormalInvoice MemberNormalInvoice;
        /**
         * Structured VAT invoice; its StatusFlag is an int, while the normal invoice keeps it as a
         * String.
         */
        private MemberVatInvoice MemberVatInvoice;
        private String DeleteTime;
        private String UpdateTime;
        private String ReceivedAmount;
        private String FollowId;
        private String FollowRealName;

        /**
         * The accessors appear above the field they use; Java fields are in scope throughout the
         * class body, so declaration order does not matter.
         */
        public List<TMemberAddress> getT_member_address() {
            return t_member_address;
        }

        public void setT_member_address(List<TMemberAddress> t_member_address) {
            this.t_member_address = t_member_address;
        }

        /**
         * Null until set; an address list with several entries marked IsDefault is not prevented
         * here.
         */
        private List<TMemberAddress> t_member_address;


        /**
         * Text amount, separate from Amount, ReceiptAmount and Deposit; no relation between them
         * is enforced.
         */
        public String getReceivedAmount() {
            return ReceivedAmount;
        }

        public void setReceivedAmount(String receivedAmount) {
            ReceivedAmount = receivedAmount;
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

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(String operatorId) {
            OperatorId = operatorId;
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

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getT_member_shopcart() {
            return t_member_shopcart;
        }

        public void setT_member_shopcart(String t_member_shopcart) {
            this.t_member_shopcart = t_member_shopcart;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String level) {
            Level = level;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }

        public String getPartnerAccountId() {
            return PartnerAccountId;
        }

        public void setPartnerAccountId(String partnerAccountId) {
            PartnerAccountId = partnerAccountId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCostAmount() {
            return CostAmount;
        }

        public void setCostAmount(String costAmount) {
            CostAmount = costAmount;
        }

        public String getSubmitId() {
            return SubmitId;
        }

        public void setSubmitId(String submitId) {
            SubmitId = submitId;
        }

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String dataId) {
            DataId = dataId;
        }

        public String getIsCyclePeriod() {
            return IsCyclePeriod;
        }

        public void setIsCyclePeriod(String isCyclePeriod) {
            IsCyclePeriod = isCyclePeriod;
        }

        public String getIsCustomerServiceConfirm() {
            return IsCustomerServiceConfirm;
        }

        public void setIsCustomerServiceConfirm(String isCustomerServiceConfirm) {
            IsCustomerServiceConfirm = isCustomerServiceConfirm;
        }

        public String getIsCreditPeriod() {
            return IsCreditPeriod;
        }

        public void setIsCreditPeriod(String isCreditPeriod) {
            IsCreditPeriod = isCreditPeriod;
        }

        public MemberNormalInvoice getMemberEleInvoice() {
            return MemberEleInvoice;
        }

        /**
         * Takes a MemberNormalInvoice, matching the declared type of MemberEleInvoice.
         */
        public void setMemberEleInvoice(MemberNormalInvoice memberEleInvoice) {
            MemberEleInvoice = memberEleInvoice;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getOriginalOrderId() {
            return OriginalOrderId;
        }

        public void setOriginalOrderId(String originalOrderId) {
            OriginalOrderId = originalOrderId;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String AccountId) {
            this.AccountId = AccountId;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes elements changes this
         * object's state.
         */
        public List<String> getChannelType() {
            return ChannelType;
        }

        /**
         * Keeps the given reference without copying, so the caller and this object share one list.
         */
        public void setChannelType(List<String> ChannelType) {
            this.ChannelType = ChannelType;
        }

        public String getDispatchType() {
            return DispatchType;
        }

        public void setDispatchType(String DispatchType) {
            this.DispatchType = DispatchType;
        }

        public String getReceiptAmount() {
            return ReceiptAmount;
        }

        public void setReceiptAmount(String ReceiptAmount) {
            this.ReceiptAmount = ReceiptAmount;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getDeposit() {
            return Deposit;
        }

        public void setDeposit(String Deposit) {
            this.Deposit = Deposit;
        }


        public String getT_order_invoice() {
            return t_order_invoice;
        }

        public void setT_order_invoice(String t_order_invoice) {
            this.t_order_invoice = t_order_invoice;
        }

        /**
         * Elements are typed Object, so their runtime class depends on whatever filled the list;
         * callers must check with instanceof before casting.
         */
        public List<Object> getOrderItem() {
            return orderItem;
        }

        public void setOrderItem(List<Object> orderItem) {
            this.orderItem = orderItem;
        }

        public MemberNormalInvoice getMemberNormalInvoice() {
            return MemberNormalInvoice;
        }

        public void setMemberNormalInvoice(MemberNormalInvoice memberNormalInvoice) {
            MemberNormalInvoice = memberNormalInvoice;
        }

        public MemberVatInvoice getMemberVatInvoice() {
            return MemberVatInvoice;
        }

        public void setMemberVatInvoice(MemberVatInvoice memberVatInvoice) {
            MemberVatInvoice = memberVatInvoice;
        }
    }

    /**
     * Twenty-two fields, all Strings, covering title, taxpayer code, company bank and contact
     * details and timestamps. Unlike MemberVatInvoice it has no AddressId, DispatchType or YunFei
     * fields, and its StatusFlag is text rather than an int.
     */
    public static class MemberNormalInvoice {

        private String AccountId;
        private String Address;
        private String Company;
        private String CompanyAddress;
        private String CompanyBankName;
        private String CompanyBankNumber;
        private String CompanyPhone;
        private String Content;
        private String DeleteTime;
        private String GeneralType;
        private String Id;
        private String InsertTime;
        private String Mark;
        private String Mobile;
        private String Recipient;
        /**
         * A String here; the same name is an int on MemberVatInvoice and a String on Invoicemodel,
         * so code handling all three cannot share one comparison.
         */
        private String StatusFlag;
        /**
         * Stored as given; no length or character check is applied.
         */
        private String TaxpayerCode;
        private String Title;
        private String TitleType;
        private String Type;
        private String UpdateTime;
        private String Version;

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String AccountId) {
            this.AccountId = AccountId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getCompanyBankName() {
            return CompanyBankName;
        }

        public void setCompanyBankName(String CompanyBankName) {
            this.CompanyBankName = CompanyBankName;
        }

        public String getCompanyBankNumber() {
            return CompanyBankNumber;
        }

        public void setCompanyBankNumber(String CompanyBankNumber) {
            this.CompanyBankNumber = CompanyBankNumber;
        }

        public String getCompanyPhone() {
            return CompanyPhone;
        }

        public void setCompanyPhone(String CompanyPhone) {
            this.CompanyPhone = CompanyPhone;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getGeneralType() {
            return GeneralType;
        }

        public void setGeneralType(String GeneralType) {
            this.GeneralType = GeneralType;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String Recipient) {
            this.Recipient = Recipient;
        }

        public String getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(String StatusFlag) {
            this.StatusFlag = StatusFlag;
        }

        public String getTaxpayerCode() {
            return TaxpayerCode;
        }

        public void setTaxpayerCode(String TaxpayerCode) {
            this.TaxpayerCode = TaxpayerCode;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTitleType() {
            return TitleType;
        }

        public void setTitleType(String TitleType) {
            this.TitleType = TitleType;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }
    }

    /**
     * Thirty-three fields with exactly the same names as Invoicemodel, all Strings except
     * StatusFlag, which is an int. Code that copies between the two types field by field must
     * convert that one value, for example Integer.parseInt("1") gives 1.
     */
    public static class MemberVatInvoice {

        private String AccountId;
        private String Address;
        private String AddressId;
        private String AgentId;
        private String Company;
        private String CompanyAddress;
        private String CompanyBankName;
        private String CompanyBankNumber;
        private String CompanyPhone;
        private String Content;
        private String DeleteTime;
        private String DispatchType;
        private String GeneralType;
        private String Hebi;
        private String Id;
        private String InsertTime;
        private String Mark;
        private String Mobile;
        private String OrderRemark;
        private String Pcount;
        private String ProductIds;
        private String QueueId;
        private String Recipient;
        /**
         * Primitive int, so an unset flag reads as 0 and cannot be told apart from an explicit 0.
         */
        private int StatusFlag;
        private String TaxpayerCode;
        private String Title;
        private String TitleType;
        private String Type;
        private String UpdateSendTime;
        private String UpdateTime;
        private String Version;
        /**
         * Freight value held as text; parse it before adding it to any double amount.
         */
        private String YunFei;
        /**
         * The only lower-case field name in this class; name-matching binders treat the case as
         * significant.
         */
        private String orderchanneltype;

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String AccountId) {
            this.AccountId = AccountId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddressId() {
            return AddressId;
        }

        public void setAddressId(String AddressId) {
            this.AddressId = AddressId;
        }

        public String getAgentId() {
            return AgentId;
        }

        public void setAgentId(String AgentId) {
            this.AgentId = AgentId;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getCompanyBankName() {
            return CompanyBankName;
        }

        public void setCompanyBankName(String CompanyBankName) {
            this.CompanyBankName = CompanyBankName;
        }

        public String getCompanyBankNumber() {
            return CompanyBankNumber;
        }

        public void setCompanyBankNumber(String CompanyBankNumber) {
            this.CompanyBankNumber = CompanyBankNumber;
        }

        public String getCompanyPhone() {
            return CompanyPhone;
        }

        public void setCompanyPhone(String CompanyPhone) {
            this.CompanyPhone = CompanyPhone;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getDispatchType() {
            return DispatchType;
        }

        public void setDispatchType(String DispatchType) {
            this.DispatchType = DispatchType;
        }

        public String getGeneralType() {
            return GeneralType;
        }

        public void setGeneralType(String GeneralType) {
            this.GeneralType = GeneralType;
        }

        public String getHebi() {
            return Hebi;
        }

        public void setHebi(String Hebi) {
            this.Hebi = Hebi;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getOrderRemark() {
            return OrderRemark;
        }

        public void setOrderRemark(String OrderRemark) {
            this.OrderRemark = OrderRemark;
        }

        public String getPcount() {
            return Pcount;
        }

        public void setPcount(String Pcount) {
            this.Pcount = Pcount;
        }

        public String getProductIds() {
            return ProductIds;
        }

        public void setProductIds(String ProductIds) {
            this.ProductIds = ProductIds;
        }

        public String getQueueId() {
            return QueueId;
        }

        public void setQueueId(String QueueId) {
            this.QueueId = QueueId;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String Recipient) {
            this.Recipient = Recipient;
        }

        public int getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(int StatusFlag) {
            this.StatusFlag = StatusFlag;
        }

        public String getTaxpayerCode() {
            return TaxpayerCode;
        }

        public void setTaxpayerCode(String TaxpayerCode) {
            this.TaxpayerCode = TaxpayerCode;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTitleType() {
            return TitleType;
        }

        public void setTitleType(String TitleType) {
            this.TitleType = TitleType;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getUpdateSendTime() {
            return UpdateSendTime;
        }

        public void setUpdateSendTime(String UpdateSendTime) {
            this.UpdateSendTime = UpdateSendTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getYunFei() {
            return YunFei;
        }

        public void setYunFei(String YunFei) {
            this.YunFei = YunFei;
        }

        public String getOrderchanneltype() {
            return orderchanneltype;
        }

        public void setOrderchanneltype(String orderchanneltype) {
            this.orderchanneltype = orderchanneltype;
        }
    }

    /**
     * Eighteen fields, all Strings except the boolean IsDefault. Nothing links an address to
     * OrderModel beyond its presence in the t_member_address list.
     */
    public static class TMemberAddress {

        private String AccountId;
        private String Address;
        private String Company;
        private String DeleteTime;
        private String DistrictId;
        private String Email;
        private String Id;
        private String InsertTime;
        /**
         * Primitive boolean read through getIsDefault; nothing here ensures only one address in a
         * list is marked, so code choosing a default must handle zero or several true entries.
         */
        private boolean IsDefault;
        private String Mark;
        private String Mobile;
        /**
         * Kept as text, so leading zeros in a postcode survive; an int field would lose them.
         */
        private String Postcode;
        private String Recipient;
        /**
         * Text value; no range is checked.
         */
        private String RemoteLevel;
        private String Tag;
        private String Telephone;
        private String UpdateTime;
        private String Version;

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String accountId) {
            AccountId = accountId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String company) {
            Company = company;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getDistrictId() {
            return DistrictId;
        }

        public void setDistrictId(String districtId) {
            DistrictId = districtId;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public boolean getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean isDefault) {
            IsDefault = isDefault;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getPostcode() {
            return Postcode;
        }

        public void setPostcode(String postcode) {
            Postcode = postcode;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String recipient) {
            Recipient = recipient;
        }

        public String getRemoteLevel() {
            return RemoteLevel;
        }

        public void setRemoteLevel(String remoteLevel) {
            RemoteLevel = remoteLevel;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }


    /**
     * One cart line. Most values are Strings, including prices, costs and counts; DeductibleRate
     * is a double, IsReturn, IsNeiCai and IsUsedCycle are booleans, SkuPrice holds promotion
     * pricing and MaiZengList lists attached extras. DefaultShopping keeps a similar set of names
     * but types every flag as a String and uses a different price class.
     */
    public static class ShoppingList {

        private String AttentionCount;
        private String AverageCost;
        private String Brand;
        private String CategoryId1;
        private String CategoryId2;
        private String CategoryId3;
        private String Code;
        private String Cost;
        private String CostMobile;
        private String CurrentCost;
        private String DataId;
        /**
         * The only double among the pricing values on this line; zero when unset.
         */
        private double DeductibleRate;
        private String DeleteTime;
        private String DepositRate;
        private String FileName;
        private String FileNameDefault;
        private String Id;
        private String InsertTime;
        private String IsCustom;
        private String IsInventory;
        private String JiCaiPrice;
        private String JiCaiPriceMobile;
        private String Mark;
        private String Model;
        private String Name;
        private String PackCount;
        private String PackUnit;
        /**
         * Price as text; to multiply by a count, parse both, for example
         * Double.parseDouble("12.5") * Integer.parseInt("4") gives 50.0.
         */
        private String Price;
        private String PriceMobile;
        private String SendTimes;
        private String SendTimes2;
        /**
         * Typed SkuPrice, while DefaultShopping uses its own nested SkuActualPrice and ItemList
         * uses the top-level one; the three price shapes differ.
         */
        private SkuPrice SkuPrice;
        private String SubName;
        private String Status;
        private String IsDirectDelivery;
        private String KeyWord;
        private String IsSales;
        private String GoodsId;
        private String U8Name;
        /**
         * Count, ProductCount, CartCount and SalesCount are four separate String fields; none is
         * derived from another here.
         */
        private String Count;
        private String ProductCount;
        private String CartCount;
        private String SalesCount;
        private String Version;
        private String UpdateTime;
        private String LastCost;
        private String LastPurchaseTime;
        private String SearchKeywords;
        private String MinCost;
        /**
         * Order limits held as text; comparing them as Strings orders "10" before "9", so parse
         * before comparing.
         */
        private String OrderMinCount;
        private String OrderStepCount;
        private String SumAmount;
        /**
         * A boolean here but a String on DefaultShopping, so the same name needs different
         * handling in the two classes.
         */
        private boolean IsReturn;
        private boolean IsNeiCai;

        private String SupplierId;
        private String VisitCount;
        private String SalesStatus;

        /**
         * Its accessors drop the Is prefix: isUsedCycle and setUsedCycle.
         */
        private boolean IsUsedCycle;

        /**
         * Null until set; the elements implement Serializable but this class does not.
         */
        private List<MaiZengList> MaiZengList;
        private String Sku;

        public String getSalesStatus() {
            return SalesStatus;
        }

        public void setSalesStatus(String salesStatus) {
            SalesStatus = salesStatus;
        }

        public String getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(String supplierId) {
            SupplierId = supplierId;
        }

        public String getVisitCount() {
            return VisitCount;
        }

        public void setVisitCount(String visitCount) {
            VisitCount = visitCount;
        }

        /**
         * Reads the primitive, so false both for unset and for explicitly false.
         */
        public boolean isUsedCycle() {
            return IsUsedCycle;
        }

        public void setUsedCycle(boolean usedCycle) {
            IsUsedCycle = usedCycle;
        }

        /**
         * Uses get rather than is for a boolean, unlike isNeiCai right below.
         */
        public boolean getIsReturn() {
            return IsReturn;
        }

        public void setIsReturn(boolean isReturn) {
            IsReturn = isReturn;
        }

        /**
         * Getter isNeiCai pairs with setter setIsNeiCai, so accessor-derived property names differ
         * between the two.
         */
        public boolean isNeiCai() {
            return IsNeiCai;
        }

        public void setIsNeiCai(boolean isNeiCai) {
            IsNeiCai = isNeiCai;
        }

        public String getDepositRate() {
            return DepositRate;
        }

        public void setDepositRate(String depositRate) {
            DepositRate = depositRate;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String fileNameDefault) {
            FileNameDefault = fileNameDefault;
        }

        public String getLastCost() {
            return LastCost;
        }

        public void setLastCost(String lastCost) {
            LastCost = lastCost;
        }

        public String getLastPurchaseTime() {
            return LastPurchaseTime;
        }

        public void setLastPurchaseTime(String lastPurchaseTime) {
            LastPurchaseTime = lastPurchaseTime;
        }

        public String getSearchKeywords() {
            return SearchKeywords;
        }

        public void setSearchKeywords(String searchKeywords) {
            SearchKeywords = searchKeywords;
        }

        public String getMinCost() {
            return MinCost;
        }

        public void setMinCost(String minCost) {
            MinCost = minCost;
        }

        public String getOrderMinCount() {
            return OrderMinCount;
        }

        public void setOrderMinCount(String orderMinCount) {
            OrderMinCount = orderMinCount;
        }

        public String getOrderStepCount() {
            return OrderStepCount;
        }

        public void setOrderStepCount(String orderStepCount) {
            OrderStepCount = orderStepCount;
        }

        public String getSumAmount() {
            return SumAmount;
        }

        public void setSumAmount(String sumAmount) {
            SumAmount = sumAmount;
        }

        public String getIsInventory() {
            return IsInventory;
        }

        public void setIsInventory(String isInventory) {
            IsInventory = isInventory;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public List<MaiZengList> getMaiZengList() {
            return MaiZengList;
        }

        public void setMaiZengList(List<MaiZengList> maiZengList) {
            MaiZengList = maiZengList;
        }

        public String getSendTimes2() {
            return SendTimes2;
        }

        public void setSendTimes2(String sendTimes2) {
            SendTimes2 = sendTimes2;
        }

        public String getSendTimes() {
            return SendTimes;
        }

        public void setSendTimes(String sendTimes) {
            SendTimes = sendTimes;
        }

        public String getAttentionCount() {
            return AttentionCount;
        }

        public void setAttentionCount(String AttentionCount) {
            this.AttentionCount = AttentionCount;
        }

        public String getAverageCost() {
            return AverageCost;
        }

        public void setAverageCost(String averageCost) {
            AverageCost = averageCost;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getCategoryId1() {
            return CategoryId1;
        }

        public void setCategoryId1(String CategoryId1) {
            this.CategoryId1 = CategoryId1;
        }

        public String getCategoryId2() {
            return CategoryId2;
        }

        public void setCategoryId2(String CategoryId2) {
            this.CategoryId2 = CategoryId2;
        }

        public String getCategoryId3() {
            return CategoryId3;
        }

        public void setCategoryId3(String CategoryId3) {
            this.CategoryId3 = CategoryId3;
        }

        public String getCost() {
            return Cost;
        }

        public void setCost(String Cost) {
            this.Cost = Cost;
        }

        public String getCostMobile() {
            return CostMobile;
        }

        public void setCostMobile(String CostMobile) {
            this.CostMobile = CostMobile;
        }

        public String getCurrentCost() {
            return CurrentCost;
        }

        public void setCurrentCost(String CurrentCost) {
            this.CurrentCost = CurrentCost;
        }

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String DataId) {
            this.DataId = DataId;
        }

        public double getDeductibleRate() {
            return DeductibleRate;
        }

        public void setDeductibleRate(double DeductibleRate) {
            this.DeductibleRate = DeductibleRate;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getIsCustom() {
            return IsCustom;
        }

        public void setIsCustom(String IsCustom) {
            this.IsCustom = IsCustom;
        }

        public String getJiCaiPrice() {
            return JiCaiPrice;
        }

        public void setJiCaiPrice(String JiCaiPrice) {
            this.JiCaiPrice = JiCaiPrice;
        }

        public String getJiCaiPriceMobile() {
            return JiCaiPriceMobile;
        }

        public void setJiCaiPriceMobile(String JiCaiPriceMobile) {
            this.JiCaiPriceMobile = JiCaiPriceMobile;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPackCount() {
            return PackCount;
        }

        public void setPackCount(String PackCount) {
            this.PackCount = PackCount;
        }

        public String getPackUnit() {
            return PackUnit;
        }

        public void setPackUnit(String PackUnit) {
            this.PackUnit = PackUnit;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getPriceMobile() {
            return PriceMobile;
        }

        public void setPriceMobile(String PriceMobile) {
            this.PriceMobile = PriceMobile;
        }

        public SkuPrice getSkuPrice() {
            return SkuPrice;
        }

        public void setSkuPrice(SkuPrice SkuPrice) {
            this.SkuPrice = SkuPrice;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String SubName) {
            this.SubName = SubName;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getIsDirectDelivery() {
            return IsDirectDelivery;
        }

        public void setIsDirectDelivery(String IsDirectDelivery) {
            this.IsDirectDelivery = IsDirectDelivery;
        }

        public String getKeyWord() {
            return KeyWord;
        }

        public void setKeyWord(String KeyWord) {
            this.KeyWord = KeyWord;
        }

        public String getIsSales() {
            return IsSales;
        }

        public void setIsSales(String IsSales) {
            this.IsSales = IsSales;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getU8Name() {
            return U8Name;
        }

        public void setU8Name(String U8Name) {
            this.U8Name = U8Name;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getProductCount() {
            return ProductCount;
        }

        public void setProductCount(String ProductCount) {
            this.ProductCount = ProductCount;
        }

        public String getCartCount() {
            return CartCount;
        }

        public void setCartCount(String CartCount) {
            this.CartCount = CartCount;
        }

        public String getSalesCount() {
            return SalesCount;
        }

        public void setSalesCount(String SalesCount) {
            this.SalesCount = SalesCount;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getSku() {
            return Sku;
        }

        public void setSku(String Sku) {
            this.Sku = Sku;
        }
    }


    /**
     * Promotion pricing attached to a ShoppingList line; thirteen fields mixing text prices,
     * boolean permission flags, int codes and a double scale. Thresholds such as
     * promotionMoreThanMoney are text and need parsing before any comparison.
     */
    public static class SkuPrice {

        /**
         * Text, while the top-level SkuActualPrice keeps deposit as a double.
         */
        private String deposit;
        private String priceMinus;
        private String price_agent;
        private String price_mobile;
        private String promotionId;
        /**
         * Double scale, zero when unset, so an absent scale cannot be distinguished from a real
         * zero.
         */
        private double promotionIntegralPresentScale;
        private boolean promotionIsCanUseIntegral;
        private boolean promotionIsCanUseRed;
        /**
         * Threshold held as text. Compared as text, "100".compareTo("99.5") is negative because
         * '1' sorts before '9', so parse both with Double.parseDouble before testing whether an
         * amount reaches it.
         */
        private String promotionMoreThanMoney;
        /**
         * Text amount; parse it before subtracting it from any total.
         */
        private String promotionSubtractMoney;
        /**
         * Int code, zero when unset; the meaning of each value is not defined in this class.
         */
        private int promotionSubtractType;
        private String promotionType;
        /**
         * An int here, a String on DefaultShopping.SkuActualPrice and an int on the top-level
         * SkuActualPrice.
         */
        private int promotion_canBuy;

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getPriceMinus() {
            return priceMinus;
        }

        public void setPriceMinus(String priceMinus) {
            this.priceMinus = priceMinus;
        }

        public String getPrice_agent() {
            return price_agent;
        }

        public void setPrice_agent(String price_agent) {
            this.price_agent = price_agent;
        }

        public String getPrice_mobile() {
            return price_mobile;
        }

        public void setPrice_mobile(String price_mobile) {
            this.price_mobile = price_mobile;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public double getPromotionIntegralPresentScale() {
            return promotionIntegralPresentScale;
        }

        public void setPromotionIntegralPresentScale(double promotionIntegralPresentScale) {
            this.promotionIntegralPresentScale = promotionIntegralPresentScale;
        }

        public boolean isPromotionIsCanUseIntegral() {
            return promotionIsCanUseIntegral;
        }

        public void setPromotionIsCanUseIntegral(boolean promotionIsCanUseIntegral) {
            this.promotionIsCanUseIntegral = promotionIsCanUseIntegral;
        }

        public boolean isPromotionIsCanUseRed() {
            return promotionIsCanUseRed;
        }

        public void setPromotionIsCanUseRed(boolean promotionIsCanUseRed) {
            this.promotionIsCanUseRed = promotionIsCanUseRed;
        }

        public String getPromotionMoreThanMoney() {
            return promotionMoreThanMoney;
        }

        public void setPromotionMoreThanMoney(String promotionMoreThanMoney) {
            this.promotionMoreThanMoney = promotionMoreThanMoney;
        }

        public String getPromotionSubtractMoney() {
            return promotionSubtractMoney;
        }

        public void setPromotionSubtractMoney(String promotionSubtractMoney) {
            this.promotionSubtractMoney = promotionSubtractMoney;
        }

        public int getPromotionSubtractType() {
            return promotionSubtractType;
        }

        public void setPromotionSubtractType(int promotionSubtractType) {
            this.promotionSubtractType = promotionSubtractType;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public int getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotion_canBuy(int promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
        }
    }

    /**
     * Three Strings per extra item, with Count as text. Implements Serializable with no declared
     * serialVersionUID, so changing its fields changes the computed serial version.
     */
    public static class MaiZengList implements Serializable {
        private String Count;
        private String FileNameDefault;
        private String Name;

        public String getCount() {
            return Count;
        }

        public void setCount(String count) {
            Count = count;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String fileNameDefault) {
            FileNameDefault = fileNameDefault;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * Id, Name and Value are plain Strings, each null until its setter is called.
     */
    public static class SkuList {

        private String Id;
        private String Name;
        private String Value;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

    /**
     * One coupon-like entry. It implements Serializable, and every field is a String, double, int
     * or boolean. UsePlatformName is public and also has accessors; both paths reach the same
     * field.
     */
    public static class HongBaoList implements Serializable {

        private String Id;
        private String RiverQuota;
        private String UsePlatform;
        /**
         * Double amount, zero when unset.
         */
        private double AmountAllow;
        /**
         * Int code, zero when unset.
         */
        private int CurrencyType;
        private String EndDate;
        private String PName;
        public String UsePlatformName;

        /**
         * Accessors drop the Is prefix: isCommonUsed and setCommonUsed, and the same holds for
         * IsPromotionUsed.
         */
        private boolean IsCommonUsed;
        private boolean IsPromotionUsed;
        private String PackageId;
        private String PromotionIds;
        private String StartDate;
        private String Rule;
        /**
         * IsUse, CanUse and IsReceive are Strings, not booleans, so tests must compare text and
         * handle null; Boolean.parseBoolean returns true only for a case-insensitive "true".
         */
        private String IsUse;
        private String CanUse;
        private String IsReceive;

        public String getUsePlatformName() {
            return UsePlatformName;
        }

        public void setUsePlatformName(String usePlatformName) {
            UsePlatformName = usePlatformName;
        }

        public String getCanUse() {
            return CanUse;
        }

        public void setCanUse(String canUse) {
            CanUse = canUse;
        }

        public String getIsUse() {
            return IsUse;
        }

        public void setIsUse(String isUse) {
            IsUse = isUse;
        }

        public String getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(String isReceive) {
            IsReceive = isReceive;
        }

        public String getRule() {
            return Rule;
        }

        public void setRule(String rule) {
            Rule = rule;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRiverQuota() {
            return RiverQuota;
        }

        public void setRiverQuota(String RiverQuota) {
            this.RiverQuota = RiverQuota;
        }

        public String getUsePlatform() {
            return UsePlatform;
        }

        public void setUsePlatform(String UsePlatform) {
            this.UsePlatform = UsePlatform;
        }

        public double getAmountAllow() {
            return AmountAllow;
        }

        public void setAmountAllow(double AmountAllow) {
            this.AmountAllow = AmountAllow;
        }

        public int getCurrencyType() {
            return CurrencyType;
        }

        public void setCurrencyType(int CurrencyType) {
            this.CurrencyType = CurrencyType;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getPName() {
            return PName;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public String getPackageId() {
            return PackageId;
        }

        public void setPackageId(String PackageId) {
            this.PackageId = PackageId;
        }

        public String getPromotionIds() {
            return PromotionIds;
        }

        public void setPromotionIds(String PromotionIds) {
            this.PromotionIds = PromotionIds;
        }

        public boolean isCommonUsed() {
            return IsCommonUsed;
        }

        public void setCommonUsed(boolean commonUsed) {
            IsCommonUsed = commonUsed;
        }

        public boolean isPromotionUsed() {
            return IsPromotionUsed;
        }

        public void setPromotionUsed(boolean promotionUsed) {
            IsPromotionUsed = promotionUsed;
        }
    }

    /**
     * A package of items with its own prices, counts, freight info and item list. It does not
     * implement Serializable, although its ItemList elements do. Every price is a primitive double
     * with a separate _Mobile variant, and no price is derived from another here.
     */
    public static class TaoCanList {

        private String Id;
        private String Name;
        private double TaoCanPrice;
        private double MarketPrice;
        /**
         * The _Mobile prices are separate doubles set independently of their plain counterparts.
         */
        private double MarketPrice_Mobile;
        private double MallPrice;
        private double TaoCanPrice_Mobile;
        private double MallPrice_Mobile;
        private String PromotionType;
        /**
         * TotalCount and Count are both ints, zero when unset; nothing here checks one against the
         * other.
         */
        private int TotalCount;
        private boolean IsSales;
        /**
         * The field name Operation_Freight differs from its type name OperationFreight, and its
         * accessors keep the underscore.
         */
        private OperationFreight Operation_Freight;
        private int Count;
        private double IntegralPresentScale;
        /**
         * List of Serializable items, each with its own top-level SkuActualPrice and Product.
         */
        private List<ItemList> ItemList;
        /**
         * A boolean here while Data and ShoppingGroupBean use ints for the same name; its getter
         * is isCanUseIntegral and its setter setIsCanUseIntegral.
         */
        private boolean IsCanUseIntegral;
        private boolean IsCanUseRed;
        private boolean IsUsedCycle;

        public boolean isUsedCycle() {
            return IsUsedCycle;
        }

        public void setUsedCycle(boolean usedCycle) {
            IsUsedCycle = usedCycle;
        }

        public boolean isCanUseIntegral() {
            return IsCanUseIntegral;
        }

        public void setIsCanUseIntegral(boolean isCanUseIntegral) {
            IsCanUseIntegral = isCanUseIntegral;
        }

        public boolean isCanUseRed() {
            return IsCanUseRed;
        }

        public void setIsCanUseRed(boolean isCanUseRed) {
            IsCanUseRed = isCanUseRed;
        }

        public double getTaoCanPrice_Mobile() {
            return TaoCanPrice_Mobile;
        }

        public void setTaoCanPrice_Mobile(double taoCanPrice_Mobile) {
            TaoCanPrice_Mobile = taoCanPrice_Mobile;
        }

        public double getMarketPrice_Mobile() {
            return MarketPrice_Mobile;
        }

        public void setMarketPrice_Mobile(double marketPrice_Mobile) {
            MarketPrice_Mobile = marketPrice_Mobile;
        }

        public double getMallPrice_Mobile() {
            return MallPrice_Mobile;
        }

        public void setMallPrice_Mobile(double mallPrice_Mobile) {
            MallPrice_Mobile = mallPrice_Mobile;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getTaoCanPrice() {
            return TaoCanPrice;
        }

        public void setTaoCanPrice(double TaoCanPrice) {
            this.TaoCanPrice = TaoCanPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public double getMallPrice() {
            return MallPrice;
        }

        public void setMallPrice(double MallPrice) {
            this.MallPrice = MallPrice;
        }

        public String getPromotionType() {
            return PromotionType;
        }

        public void setPromotionType(String PromotionType) {
            this.PromotionType = PromotionType;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public boolean isSales() {
            return IsSales;
        }

        public void setIsSales(boolean IsSales) {
            this.IsSales = IsSales;
        }

        public OperationFreight getOperation_Freight() {
            return Operation_Freight;
        }

        public void setOperation_Freight(OperationFreight Operation_Freight) {
            this.Operation_Freight = Operation_Freight;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public double getIntegralPresentScale() {
            return IntegralPresentScale;
        }

        public void setIntegralPresentScale(double IntegralPresentScale) {
            this.IntegralPresentScale = IntegralPresentScale;
        }

        public List<ItemList> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemList> ItemList) {
            this.ItemList = ItemList;
        }
    }

    /**
     * Four Strings with no parsing; ArrivalDate1 and ArrivalDate2 stay text and nothing here
     * orders them.
     */
    public static class OperationFreight {
        private String Id;
        private String SendTimes;
        private String ArrivalDate1;
        private String ArrivalDate2;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getSendTimes() {
            return SendTimes;
        }

        public void setSendTimes(String SendTimes) {
            this.SendTimes = SendTimes;
        }

        public String getArrivalDate1() {
            return ArrivalDate1;
        }

        public void setArrivalDate1(String ArrivalDate1) {
            this.ArrivalDate1 = ArrivalDate1;
        }

        public String getArrivalDate2() {
            return ArrivalDate2;
        }

        public void setArrivalDate2(String ArrivalDate2) {
            this.ArrivalDate2 = ArrivalDate2;
        }
    }

    /**
     * One package item. It implements Serializable and holds a top-level SkuActualPrice and a
     * Product, both Serializable too, so an ItemList can be written with Java serialization as
     * long as the promotionId list inside the price record is itself a serializable list at
     * runtime.
     */
    public static class ItemList implements Serializable {
        private String Id;
        /**
         * Refers to the top-level SkuActualPrice, because ItemList is not inside DefaultShopping,
         * where the simple name would mean the nested class.
         */
        private SkuActualPrice SkuActualPrice;
        private String ProductId;
        /**
         * A single String id, while SkuActualPrice.promotionId is a List<Integer>; matching them
         * needs parsing, for example Integer.valueOf("260") equals list element 260.
         */
        private String PromotinoId;
        private Product Product;
        /**
         * Cost, CostMobile, Price and PriceMobile are doubles, zero when unset.
         */
        private double Cost;
        private double CostMobile;
        private double Price;
        private double PriceMobile;
        /**
         * Int count, zero when unset.
         */
        private int PackageCount;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String getPromotinoId() {
            return PromotinoId;
        }

        public void setPromotinoId(String PromotinoId) {
            this.PromotinoId = PromotinoId;
        }

        public Product getProduct() {
            return Product;
        }

        public void setProduct(Product Product) {
            this.Product = Product;
        }

        public SkuActualPrice getSkuActualPrice() {
            return SkuActualPrice;
        }

        public void setSkuActualPrice(SkuActualPrice SkuActualPrice) {
            this.SkuActualPrice = SkuActualPrice;
        }

        public double getCost() {
            return Cost;
        }

        public void setCost(double Cost) {
            this.Cost = Cost;
        }

        public double getCostMobile() {
            return CostMobile;
        }

        public void setCostMobile(double CostMobile) {
            this.CostMobile = CostMobile;
        }

        public int getPackageCount() {
            return PackageCount;
        }

        public void setPackageCount(int PackageCount) {
            this.PackageCount = PackageCount;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getPriceMobile() {
            return PriceMobile;
        }

        public void setPriceMobile(double PriceMobile) {
            this.PriceMobile = PriceMobile;
        }
    }

    /**
     * Four Strings for a package item's product; implements Serializable with no declared
     * serialVersionUID.
     */
    public static class Product implements Serializable{

        private String Id;
        private String Name;
        private String FileNameDefault;
        private String GoodsId;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String FileNameDefault) {
            this.FileNameDefault = FileNameDefault;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }
    }

    /**
     * Actual-price record. promotionId comes as an array such as [260,258,262], and promotionType
     * and promotionChannelType as text such as "1,1,1"; these three read as null when missing.
     * The other ids are ints, except productId, which is a long, and prices are doubles, so their
     * missing keys read as 0 or false.
     */
    public static class SkuActualPrice implements Serializable{

        private double deposit;
        private int agentId;
        private double price;
        private double price_mobile;
        private boolean isAgent;
        private double price_agent;
        private double price_market;
        private boolean isJicai;
        private double price_jicai;
        private double price_market_mobile;
        private double price_jicai_mobile;
        private double price_agent_mobile;
        private int promotion_canBuy;
        /**
         * Elements are boxed Integers, so compare them with equals: two separately boxed values of
         * 300 compared with == can be false, because only -128 to 127 are guaranteed cached.
         */
        private List<Integer> promotionId;
        /**
         * Splitting the text with split(",") turns "1,1,1" into three Strings; nothing here checks
         * that the number of parts matches promotionId's size.
         */
        private String promotionType;
        private int promotionAccountType;
        private String promotionChannelType;
        /**
         * The count fields are primitive ints, so unset limits read as 0, the same as an explicit
         * zero.
         */
        private int count;
        private int count_salesCount;
        private int count_normal_buyMin;
        private int count_normal_buyMax;
        private String promotion_startDate;
        private String promotion_endDate;
        /**
         * An int here but a String on OrderModel; convert one side before comparing.
         */
        private int accountId;
        private boolean promotionIsCanUseIntegral;
        private boolean promotionIsCanUseRed;
        private String vipLevel;
        private double price_promotion_mobile;
        private double price_promotion;
        private int promotionItemId;
        private int count_promotion_available;
        private int count_promotion_plan;
        private int count_promotion_notAgent_buyMax;
        private int count_promotion_buyMin;
        private int count_buyMin;
        private int count_buyMax;
        /**
         * The only long in this class; ItemList.ProductId is a String, so matching needs
         * Long.parseLong, for example Long.parseLong("123") == 123L.
         */
        private long productId;

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public int getCount_buyMin() {
            return count_buyMin;
        }

        public void setCount_buyMin(int count_buyMin) {
            this.count_buyMin = count_buyMin;
        }

        public int getCount_buyMax() {
            return count_buyMax;
        }

        public void setCount_buyMax(int count_buyMax) {
            this.count_buyMax = count_buyMax;
        }

        public int getCount_normal_buyMin() {
            return count_normal_buyMin;
        }

        public void setCount_normal_buyMin(int count_normal_buyMin) {
            this.count_normal_buyMin = count_normal_buyMin;
        }

        public int getCount_normal_buyMax() {
            return count_normal_buyMax;
        }

        public void setCount_normal_buyMax(int count_normal_buyMax) {
            this.count_normal_buyMax = count_normal_buyMax;
        }

        public int getCount_promotion_available() {
            return count_promotion_available;
        }

        public void setCount_promotion_available(int count_promotion_available) {
            this.count_promotion_available = count_promotion_available;
        }

        public int getCount_promotion_plan() {
            return count_promotion_plan;
        }

        public void setCount_promotion_plan(int count_promotion_plan) {
            this.count_promotion_plan = count_promotion_plan;
        }

        public int getCount_promotion_notAgent_buyMax() {
            return count_promotion_notAgent_buyMax;
        }

        public void setCount_promotion_notAgent_buyMax(int count_promotion_notAgent_buyMax) {
            this.count_promotion_notAgent_buyMax = count_promotion_notAgent_buyMax;
        }

        public int getCount_promotion_buyMin() {
            return count_promotion_buyMin;
        }

        public void setCount_promotion_buyMin(int count_promotion_buyMin) {
            this.count_promotion_buyMin = count_promotion_buyMin;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice_mobile() {
            return price_mobile;
        }

        public void setPrice_mobile(double price_mobile) {
            this.price_mobile = price_mobile;
        }

        /**
         * isAgent pairs with setIsAgent, and isJicai with setIsJicai, so the is-getters and
         * set-setters derive different bean property names.
         */
        public boolean isAgent() {
            return isAgent;
        }

        public void setIsAgent(boolean isAgent) {
            this.isAgent = isAgent;
        }

        public double getPrice_agent() {
            return price_agent;
        }

        public void setPrice_agent(double price_agent) {
            this.price_agent = price_agent;
        }

        public double getPrice_market() {
            return price_market;
        }

        public void setPrice_market(double price_market) {
            this.price_market = price_market;
        }

        public boolean isJicai() {
            return isJicai;
        }

        public void setIsJicai(boolean isJicai) {
            this.isJicai = isJicai;
        }

        public double getPrice_jicai() {
            return price_jicai;
        }

        public void setPrice_jicai(double price_jicai) {
            this.price_jicai = price_jicai;
        }

        public double getPrice_market_mobile() {
            return price_market_mobile;
        }

        public void setPrice_market_mobile(double price_market_mobile) {
            this.price_market_mobile = price_market_mobile;
        }

        public double getPrice_jicai_mobile() {
            return price_jicai_mobile;
        }

        public void setPrice_jicai_mobile(double price_jicai_mobile) {
            this.price_jicai_mobile = price_jicai_mobile;
        }

        public double getPrice_agent_mobile() {
            return price_agent_mobile;
        }

        public void setPrice_agent_mobile(double price_agent_mobile) {
            this.price_agent_mobile = price_agent_mobile;
        }

        public int getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotion_canBuy(int promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
        }

        public List<Integer> getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(List<Integer> promotionId) {
            this.promotionId = promotionId;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public int getPromotionAccountType() {
            return promotionAccountType;
        }

        public void setPromotionAccountType(int promotionAccountType) {
            this.promotionAccountType = promotionAccountType;
        }

        public String getPromotionChannelType() {
            return promotionChannelType;
        }

        public void setPromotionChannelType(String promotionChannelType) {
            this.promotionChannelType = promotionChannelType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount_salesCount() {
            return count_salesCount;
        }

        public void setCount_salesCount(int count_salesCount) {
            this.count_salesCount = count_salesCount;
        }

        public String getPromotion_startDate() {
            return promotion_startDate;
        }

        public void setPromotion_startDate(String promotion_startDate) {
            this.promotion_startDate = promotion_startDate;
        }

        public String getPromotion_endDate() {
            return promotion_endDate;
        }

        public void setPromotion_endDate(String promotion_endDate) {
            this.promotion_endDate = promotion_endDate;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public boolean isPromotionIsCanUseIntegral() {
            return promotionIsCanUseIntegral;
        }

        public void setPromotionIsCanUseIntegral(boolean promotionIsCanUseIntegral) {
            this.promotionIsCanUseIntegral = promotionIsCanUseIntegral;
        }

        public boolean isPromotionIsCanUseRed() {
            return promotionIsCanUseRed;
        }

        public void setPromotionIsCanUseRed(boolean promotionIsCanUseRed) {
            this.promotionIsCanUseRed = promotionIsCanUseRed;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public double getPrice_promotion_mobile() {
            return price_promotion_mobile;
        }

        public void setPrice_promotion_mobile(double price_promotion_mobile) {
            this.price_promotion_mobile = price_promotion_mobile;
        }

        public double getPrice_promotion() {
            return price_promotion;
        }

        public void setPrice_promotion(double price_promotion) {
            this.price_promotion = price_promotion;
        }

        public int getPromotionItemId() {
            return promotionItemId;
        }

        public void setPromotionItemId(int promotionItemId) {
            this.promotionItemId = promotionItemId;
        }
    }

    /**
     * Thirty-three String fields whose names match MemberVatInvoice one for one; here StatusFlag
     * is a String, so copying between the two needs a conversion for that field only.
     */
    public static class Invoicemodel {

        private String Id;
        private String AccountId;
        private String AddressId;
        private String ProductIds;
        private String TitleType;
        private String Type;
        private String Title;
        private String GeneralType;
        private String Address;
        private String Mobile;
        private String Recipient;
        private String Content;
        private String InsertTime;
        private String DeleteTime;
        private String UpdateTime;
        private String Mark;
        private String Version;
        /**
         * Text here, int on MemberVatInvoice; an unset value is null rather than 0.
         */
        private String StatusFlag;
        private String DispatchType;
        private String YunFei;
        private String Pcount;
        private String OrderRemark;
        private String Hebi;
        private String CompanyPhone;
        private String CompanyBankNumber;
        private String CompanyBankName;
        private String CompanyAddress;
        private String Company;
        private String TaxpayerCode;
        private String AgentId;
        private String QueueId;
        private String UpdateSendTime;
        private String orderchanneltype;

        /**
         * Accessors for QueueId, UpdateSendTime and orderchanneltype come before the rest; member
         * order has no effect.
         */
        public String getQueueId() {
            return QueueId;
        }

        public void setQueueId(String queueId) {
            QueueId = queueId;
        }

        public String getUpdateSendTime() {
            return UpdateSendTime;
        }

        public void setUpdateSendTime(String updateSendTime) {
            UpdateSendTime = updateSendTime;
        }

        public String getOrderchanneltype() {
            return orderchanneltype;
        }

        public void setOrderchanneltype(String orderchanneltype) {
            this.orderchanneltype = orderchanneltype;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String AccountId) {
            this.AccountId = AccountId;
        }

        public String getAddressId() {
            return AddressId;
        }

        public void setAddressId(String AddressId) {
            this.AddressId = AddressId;
        }

        public String getProductIds() {
            return ProductIds;
        }

        public void setProductIds(String ProductIds) {
            this.ProductIds = ProductIds;
        }

        public String getTitleType() {
            return TitleType;
        }

        public void setTitleType(String TitleType) {
            this.TitleType = TitleType;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getGeneralType() {
            return GeneralType;
        }

        public void setGeneralType(String GeneralType) {
            this.GeneralType = GeneralType;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String Recipient) {
            this.Recipient = Recipient;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(String StatusFlag) {
            this.StatusFlag = StatusFlag;
        }

        public String getDispatchType() {
            return DispatchType;
        }

        public void setDispatchType(String DispatchType) {
            this.DispatchType = DispatchType;
        }

        public String getYunFei() {
            return YunFei;
        }

        public void setYunFei(String YunFei) {
            this.YunFei = YunFei;
        }

        public String getPcount() {
            return Pcount;
        }

        public void setPcount(String Pcount) {
            this.Pcount = Pcount;
        }

        public String getOrderRemark() {
            return OrderRemark;
        }

        public void setOrderRemark(String OrderRemark) {
            this.OrderRemark = OrderRemark;
        }

        public String getHebi() {
            return Hebi;
        }

        public void setHebi(String Hebi) {
            this.Hebi = Hebi;
        }

        public String getCompanyPhone() {
            return CompanyPhone;
        }

        public void setCompanyPhone(String CompanyPhone) {
            this.CompanyPhone = CompanyPhone;
        }

        public String getCompanyBankNumber() {
            return CompanyBankNumber;
        }

        public void setCompanyBankNumber(String CompanyBankNumber) {
            this.CompanyBankNumber = CompanyBankNumber;
        }

        public String getCompanyBankName() {
            return CompanyBankName;
        }

        public void setCompanyBankName(String CompanyBankName) {
            this.CompanyBankName = CompanyBankName;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public String getTaxpayerCode() {
            return TaxpayerCode;
        }

        public void setTaxpayerCode(String TaxpayerCode) {
            this.TaxpayerCode = TaxpayerCode;
        }

        public String getAgentId() {
            return AgentId;
        }

        public void setAgentId(String AgentId) {
            this.AgentId = AgentId;
        }
    }

    /**
     * The default product record. It has most of ShoppingList's names, but every scalar here is a
     * String, including IsReturn, and it lacks DeductibleRate, IsNeiCai, IsUsedCycle and
     * SendTimes2. Its price record is the small nested SkuActualPrice declared at its end.
     */
    public static class DefaultShopping {

        private String AttentionCount;
        private String AverageCost;
        private String Brand;
        private String CategoryId1;
        private String CategoryId2;
        private String CategoryId3;
        private String Code;
        private String Cost;
        private String CostMobile;
        private String CurrentCost;
        private String DataId;
        private String DeleteTime;
        private String DepositRate;
        private String FileName;
        private String FileNameDefault;
        private String Id;
        private String InsertTime;
        private String IsCustom;
        private String IsInventory;
        private String JiCaiPrice;
        private String JiCaiPriceMobile;
        private String Mark;
        private String Model;
        private String Name;
        private String PackCount;
        private String PackUnit;
        private String Price;
        private String PriceMobile;
        private String SendTimes;
        /**
         * Inside DefaultShopping the simple name SkuActualPrice resolves to the nested class
         * below, shadowing the top-level class with the same name.
         */
        private SkuActualPrice SkuActualPrice;
        private String Status;
        private String IsDirectDelivery;
        private String KeyWord;
        private String IsSales;
        /**
         * A String here, unlike ShoppingList.IsReturn, which is a boolean.
         */
        private String IsReturn;
        private String GoodsId;
        private String U8Name;
        /**
         * Count, ProductCount, CartCount and SalesCount are text; Integer.parseInt("2") gives 2,
         * and null throws NumberFormatException.
         */
        private String Count;
        private String ProductCount;
        private String CartCount;
        private String SalesCount;
        private String Version;
        private String UpdateTime;
        private String LastCost;
        private String LastPurchaseTime;
        private String SearchKeywords;
        private String MinCost;
        private String OrderMinCount;
        private String OrderStepCount;
        private String SumAmount;
        private String VisitCount;
        private String SalesStatus;
        private String Sku;
        /**
         * Uses the top-level MaiZengList type, since no nested class of that name exists here.
         */
        private List<MaiZengList> MaiZengList;
        private String SubName;
        private String SupplierId;

        public String getSalesStatus() {
            return SalesStatus;
        }

        public void setSalesStatus(String salesStatus) {
            SalesStatus = salesStatus;
        }

        public String getVisitCount() {
            return VisitCount;
        }

        public void setVisitCount(String visitCount) {
            VisitCount = visitCount;
        }

        public String getIsSales() {
            return IsSales;
        }

        public void setIsSales(String isSales) {
            IsSales = isSales;
        }

        public String getLastCost() {
            return LastCost;
        }

        public void setLastCost(String lastCost) {
            LastCost = lastCost;
        }

        public String getLastPurchaseTime() {
            return LastPurchaseTime;
        }

        public void setLastPurchaseTime(String lastPurchaseTime) {
            LastPurchaseTime = lastPurchaseTime;
        }

        public String getSearchKeywords() {
            return SearchKeywords;
        }

        public void setSearchKeywords(String searchKeywords) {
            SearchKeywords = searchKeywords;
        }

        public String getMinCost() {
            return MinCost;
        }

        public void setMinCost(String minCost) {
            MinCost = minCost;
        }

        public String getOrderMinCount() {
            return OrderMinCount;
        }

        public void setOrderMinCount(String orderMinCount) {
            OrderMinCount = orderMinCount;
        }

        public String getOrderStepCount() {
            return OrderStepCount;
        }

        public void setOrderStepCount(String orderStepCount) {
            OrderStepCount = orderStepCount;
        }

        public String getSumAmount() {
            return SumAmount;
        }

        public void setSumAmount(String sumAmount) {
            SumAmount = sumAmount;
        }

        public String getIsInventory() {
            return IsInventory;
        }

        public void setIsInventory(String isInventory) {
            IsInventory = isInventory;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getSku() {
            return Sku;
        }

        public void setSku(String sku) {
            Sku = sku;
        }

        public List<MaiZengList> getMaiZengList() {
            return MaiZengList;
        }

        public void setMaiZengList(List<MaiZengList> maiZengList) {
            MaiZengList = maiZengList;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String subName) {
            SubName = subName;
        }

        public String getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(String supplierId) {
            SupplierId = supplierId;
        }

        public String getAttentionCount() {
            return AttentionCount;
        }

        public void setAttentionCount(String AttentionCount) {
            this.AttentionCount = AttentionCount;
        }

        public String getAverageCost() {
            return AverageCost;
        }

        public void setAverageCost(String averageCost) {
            AverageCost = averageCost;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getCategoryId1() {
            return CategoryId1;
        }

        public void setCategoryId1(String CategoryId1) {
            this.CategoryId1 = CategoryId1;
        }

        public String getCategoryId2() {
            return CategoryId2;
        }

        public void setCategoryId2(String CategoryId2) {
            this.CategoryId2 = CategoryId2;
        }

        public String getCategoryId3() {
            return CategoryId3;
        }

        public void setCategoryId3(String CategoryId3) {
            this.CategoryId3 = CategoryId3;
        }

        public String getCost() {
            return Cost;
        }

        public void setCost(String Cost) {
            this.Cost = Cost;
        }

        public String getCostMobile() {
            return CostMobile;
        }

        public void setCostMobile(String CostMobile) {
            this.CostMobile = CostMobile;
        }

        public String getCurrentCost() {
            return CurrentCost;
        }

        public void setCurrentCost(String CurrentCost) {
            this.CurrentCost = CurrentCost;
        }

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String DataId) {
            this.DataId = DataId;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getDepositRate() {
            return DepositRate;
        }

        public void setDepositRate(String DepositRate) {
            this.DepositRate = DepositRate;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String FileNameDefault) {
            this.FileNameDefault = FileNameDefault;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getIsCustom() {
            return IsCustom;
        }

        public void setIsCustom(String IsCustom) {
            this.IsCustom = IsCustom;
        }

        public String getJiCaiPrice() {
            return JiCaiPrice;
        }

        public void setJiCaiPrice(String JiCaiPrice) {
            this.JiCaiPrice = JiCaiPrice;
        }

        public String getJiCaiPriceMobile() {
            return JiCaiPriceMobile;
        }

        public void setJiCaiPriceMobile(String JiCaiPriceMobile) {
            this.JiCaiPriceMobile = JiCaiPriceMobile;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPackCount() {
            return PackCount;
        }

        public void setPackCount(String PackCount) {
            this.PackCount = PackCount;
        }

        public String getPackUnit() {
            return PackUnit;
        }

        public void setPackUnit(String PackUnit) {
            this.PackUnit = PackUnit;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getPriceMobile() {
            return PriceMobile;
        }

        public void setPriceMobile(String PriceMobile) {
            this.PriceMobile = PriceMobile;
        }

        public String getSendTimes() {
            return SendTimes;
        }

        public void setSendTimes(String SendTimes) {
            this.SendTimes = SendTimes;
        }

        /**
         * Returns the nested DefaultShopping.SkuActualPrice; assigning the result to a variable of
         * the top-level SkuActualPrice type does not compile.
         */
        public SkuActualPrice getSkuActualPrice() {
            return SkuActualPrice;
        }

        public void setSkuActualPrice(SkuActualPrice SkuActualPrice) {
            this.SkuActualPrice = SkuActualPrice;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getIsDirectDelivery() {
            return IsDirectDelivery;
        }

        public void setIsDirectDelivery(String IsDirectDelivery) {
            this.IsDirectDelivery = IsDirectDelivery;
        }

        public String getKeyWord() {
            return KeyWord;
        }

        public void setKeyWord(String KeyWord) {
            this.KeyWord = KeyWord;
        }

        public String getIsReturn() {
            return IsReturn;
        }

        public void setIsReturn(String IsReturn) {
            this.IsReturn = IsReturn;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getU8Name() {
            return U8Name;
        }

        public void setU8Name(String U8Name) {
            this.U8Name = U8Name;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getProductCount() {
            return ProductCount;
        }

        public void setProductCount(String ProductCount) {
            this.ProductCount = ProductCount;
        }

        public String getCartCount() {
            return CartCount;
        }

        public void setCartCount(String CartCount) {
            this.CartCount = CartCount;
        }

        public String getSalesCount() {
            return SalesCount;
        }

        public void setSalesCount(String SalesCount) {
            this.SalesCount = SalesCount;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        /**
         * Static nested price record with four Strings. It is a different class from the top-level
         * SkuActualPrice; code outside DefaultShopping must write DefaultShopping.SkuActualPrice
         * to name it.
         */
        public static class SkuActualPrice {

            /**
             * A single String, unlike the List<Integer> promotionId of the top-level price record.
             */
            private String promotionId;
            private String promotionType;
            /**
             * Text here, while SkuPrice and the top-level SkuActualPrice hold an int.
             */
            private String promotion_canBuy;
            /**
             * A separate field from DefaultShopping.CartCount; setting one does not change the
             * other.
             */
            private String CartCount;

            public String getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public String getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(String promotionType) {
                this.promotionType = promotionType;
            }

            public String getPromotion_canBuy() {
                return promotion_canBuy;
            }

            public void setPromotion_canBuy(String promotion_canBuy) {
                this.promotion_canBuy = promotion_canBuy;
            }

            public String getCartCount() {
                return CartCount;
            }

            public void setCartCount(String CartCount) {
                this.CartCount = CartCount;
            }
        }
    }

    /**
     * One group of cart lines with its own int flags, shop name, line list and package list. Its
     * flag fields are declared after their accessors, which Java allows.
     */
    public static class ShoppingGroupBean {

        /**
         * Int flags like Data's, unlike TaoCanList's booleans of the same name; zero when unset.
         */
        private int IsCanUseIntegral;
        private int IsCanUseRed;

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

        /**
         * Plain text, null when unset; nothing here checks that groups have distinct names.
         */
        private String ShopName;
        private List<ShoppingList> ShoppingList;
        /**
         * Spelled TaocanList, differing in case from Data's TaoCanList; name-matching binders
         * treat these as different fields.
         */
        private List<TaoCanList> TaocanList;

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public List<ShoppingList> getShoppingList() {
            return ShoppingList;
        }

        public void setShoppingList(List<ShoppingList> ShoppingList) {
            this.ShoppingList = ShoppingList;
        }

        public List<TaoCanList> getTaocanList() {
            return TaocanList;
        }

        public void setTaocanList(List<TaoCanList> TaocanList) {
            this.TaocanList = TaocanList;
        }

    }
}
