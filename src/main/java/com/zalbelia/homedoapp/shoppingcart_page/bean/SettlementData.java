/*
 * Holds the state of one settlement session as a serializable value object: the delivery address,
 * the bill choices, the goods being settled (flat and grouped by shop), the currency, coupon and
 * credit figures, and the inputs that describe either a cart order or a buy-now order. Every
 * member is a plain field behind a getter and setter, with no validation, no derived values and no
 * coupling between fields, so whatever a caller writes is exactly what later readers see. Three
 * nested Serializable classes carry credit-account, coupon and SKU-price sub-records. The only
 * logic is the constructor, which stamps each new instance with a generated queue id.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import com.zalbelia.homedoapp.bean.member.ETicketType;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.util.UniqueIdUtil;
import com.zalbelia.retrofit_http_library.models.settle.SettlementInitializeResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance needs every non-null field value to be Serializable at that
 * moment, including the elements inside its lists and the untyped elements of MaiZengList.
 * Otherwise writing the object throws NotSerializableException. No serialVersionUID is declared,
 * so the runtime derives one from the class shape, and adding or removing members changes it for
 * previously serialized copies.
 */
public class SettlementData implements Serializable {

    private SelectAddressItemData address;
    private BillData normalBill;
    private BillData extraBill;
    /**
     * Starts as an empty list, so a fresh instance returns a non-null list from getGoodsList until
     * setGoodsList stores null. The getter hands out this same list object, so adding to what it
     * returns changes this instance.
     */
    private List<OrderProductData> goodsList = new ArrayList<>();

    private BillData electronicBill;
    private double useZalbeLiaMoney;
    private double zalbeliaMoney;
    /**
     * A fresh instance reports PAGER here and NONE for billType until a setter replaces them. Both
     * setters accept null, after which these defaults are gone.
     */
    private ETicketType ticketType = ETicketType.PAGER;
    private BillData.TYPE billType = BillData.TYPE.NONE;

    /**
     * Stored as a double with no rounding here; any rounding or formatting to currency precision
     * is left to the code that reads it.
     */
    private double freight; //运费
    private String dispatchType;
    private String agentId;

    private String remark;

    private boolean extraBillValid;
    /**
     * Assigned in the constructor, not at declaration. Java deserialization does not run this
     * class's constructor, so a deserialized copy keeps the id it was written with instead of
     * getting a new one.
     */
    private String queueId;
    private boolean isFromCart;

    /**
     * Unlike goodsList this starts null, so a fresh instance returns null from getShopGroups and
     * callers must check before iterating. Nothing here keeps these groups consistent with
     * goodsList; each is set independently.
     */
    private List<List<OrderProductData>> shopGroups;
    private double FavorableAmount;
    /**
     * Kept as a String while the neighbouring amounts are doubles, so callers must parse it and
     * handle null or non-numeric text themselves.
     */
    private String BalanceAmount;
    private double InstallAmount;

    private int productCount;
    private double producntSumAmount;
    private String dValue;
    private String eValue;
    private boolean isZhangqi;
    private String inputHebi;
    //红包
    private String redId;
    private String DataKey;
    /**
     * The field has the same simple name as the nested FAccount type. Java resolves a simple name
     * in expression position, such as FAccount.something, to the field rather than the type, so
     * qualify it as SettlementData.FAccount when the type is meant.
     */
    private FAccount FAccount;

    private String payMoney;
    private String integeralBalanceAmount;
    private double neiCaiAmount;
    private boolean isDiKou;
    /**
     * Same field-and-type name clash as FAccount above; in expressions the simple name means this
     * field.
     */
    private SkuActualPrice SkuActualPrice;
    private List<SettlementInitializeResult.FAccountCyleList> fAccountCyleLists;

    private double canNotUseHebi;
    private double canNotUseRed;
    private double canNotUseRedAndHebi;
    private double canGetHebi;
    private boolean canUseHebi;
    private boolean canUseRed;
    private double hebiRate;
    private String password ="" ;
    private boolean isFrozen;

    private double balance;
    /**
     * Starts null, so getHongBaoList returns null on a fresh instance. The field shares its name
     * with the nested HongBaoList type, so qualify the type as SettlementData.HongBaoList where an
     * expression could mean either.
     */
    private List<HongBaoList> HongBaoList;
    /**
     * Starts as an empty list and is held separately from HongBaoList. Nothing in this class
     * checks that its entries also appear in that list or that the two stay in step.
     */
    private List<HongBaoList> usedHongBaoList = new ArrayList<>();
    public static class FAccount implements Serializable
    {
        /**
         * All credit figures are held as text, are null until set, and are never parsed or checked
         * here, so numeric handling belongs to the readers.
         */
        private String CreditAmount;
        private String UseCreditAmount;
        private String CycleByDay;
        private String CycleByMonth;
        private String AmountCycle;


        public String getCycleByDay() {
            return CycleByDay;
        }

        public void setCycleByDay(String cycleByDay) {
            CycleByDay = cycleByDay;
        }

        public String getCycleByMonth() {
            return CycleByMonth;
        }

        public void setCycleByMonth(String cycleByMonth) {
            CycleByMonth = cycleByMonth;
        }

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

        public String getUseCreditAmount() {
            return UseCreditAmount;
        }

        public void setUseCreditAmount(String useCreditAmount) {
            UseCreditAmount = useCreditAmount;
        }
    }
    /**
     * Each instance holds one coupon entry. Most fields are private behind accessors, but
     * UsePlatformName is public, so it can also be written directly without going through its
     * setter.
     */
    public static class HongBaoList implements Serializable
    {
        private String Id;
        private String PackageId;
        private String IsUse;
        private String RiverQuota;
        private String Rule;
        private String CanUse;
        private String UsePlatform;
        /**
         * Public, unlike its siblings, so direct writes and setUsePlatformName both change the
         * same value.
         */
        public String UsePlatformName;
        private String IsReceive;
        private String StartDate;
        private String EndDate;
        private String PName;
        /**
         * Unset numeric and boolean fields read as their Java defaults: AmountAllow 0.0,
         * currencyType 0 and both Used flags false. A coupon that was never filled is therefore
         * indistinguishable here from one that explicitly holds those values.
         */
        private double AmountAllow;
        private int currencyType;
        private boolean IsCommonUsed;
        private boolean IsPromotionUsed;
        private String PromotionIds;

        public String getPromotionIds() {
            return PromotionIds;
        }

        public void setPromotionIds(String promotionIds) {
            PromotionIds = promotionIds;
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

        public int getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(int currencyType) {
            this.currencyType = currencyType;
        }

        public double getAmountAllow() {
            return AmountAllow;
        }

        public void setAmountAllow(double amountAllow) {
            AmountAllow = amountAllow;
        }

        public String getRule() {
            return Rule;
        }

        public void setRule(String rule) {
            Rule = rule;
        }

        public String getCanUse() {
            return CanUse;
        }

        public void setCanUse(String canUse) {
            CanUse = canUse;
        }

        public String getUsePlatformName() {
            return UsePlatformName;
        }

        public void setUsePlatformName(String usePlatformName) {
            UsePlatformName = usePlatformName;
        }

        public String getPackageId() {
            return PackageId;
        }

        public void setPackageId(String packageId) {
            PackageId = packageId;
        }

        public String getPName() {
            return PName;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public String getUsePlatform() {
            return UsePlatform;
        }

        public void setUsePlatform(String usePlatform) {
            UsePlatform = usePlatform;
        }

        public String getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(String isReceive) {
            IsReceive = isReceive;
        }

        public String getIsUse() {
            return IsUse;
        }

        public void setIsUse(String isUse) {
            IsUse = isUse;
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

        public void setId(String id) {
            Id = id;
        }

        public String getRiverQuota() {
            return RiverQuota;
        }

        public void setRiverQuota(String riverQuota) {
            RiverQuota = riverQuota;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }
    }
    /**
     * Elements are untyped, so readers must cast them. For serialization each element must itself
     * be Serializable at write time.
     */
    private List<Object> MaiZengList;

    public String getProductRuleId() {
        return ProductRuleId;
    }

    public void setProductRuleId(String productRuleId) {
        ProductRuleId = productRuleId;
    }


    /**
     * Declared after its own accessors; field order has no effect in Java, so the getter and
     * setter above read and write this field.
     */
    private String ProductRuleId;

    /**
     * Starts null on a fresh instance. This and goodsIdsForCart appear to describe the cart order,
     * while the fields below describe buy-now, and both groups can hold values at once, since
     * nothing here clears one group when the other is set or ties either to isFromCart.
     */
    private List<ShoppingCartItemJava.ProductChildItem> taocanIdsForCart;

    /**
     * The array is stored and returned by reference, so writing into the array a caller passed in,
     * or into the one the getter returns, changes this instance's contents.
     */
    private String[] goodsIdsForCart;
    private String goodsIdForBuyNow;
    private int countForBuyNow;
    /**
     * An int defaulting to 0 on a fresh instance, while promotionId inside SkuActualPrice is a
     * String, so comparing the two needs an explicit conversion.
     */
    private int promotionIdForBuyNow;
    private String taocanForBuyNow;
    private String orderType;
    //安装服务
    private boolean chooseInstallService;
    private boolean chooseDebugService;
    private boolean showMiaoShaCode;
    private String miaoShaCode;
    private int ProductDjNum;

    private boolean IsBaiTuan;

    private double HeibiFavorable;
    private double HongBaoFavorable;
    private boolean hasLargeProduct;
    private boolean isBanjia;
    private String LargeRemoteMsg;
    private String hebiAmount;
    private String hongbaoAmount;
    private boolean isSafetyMobile;
    private int DefInvoiceType;

    public int getDefInvoiceType() {
        return DefInvoiceType;
    }

    public void setDefInvoiceType(int defInvoiceType) {
        DefInvoiceType = defInvoiceType;
    }

    public String getHebiAmount() {
        return hebiAmount;
    }

    public void setHebiAmount(String hebiAmount) {
        this.hebiAmount = hebiAmount;
    }

    public String getHongbaoAmount() {
        return hongbaoAmount;
    }

    public void setHongbaoAmount(String hongbaoAmount) {
        this.hongbaoAmount = hongbaoAmount;
    }

    public boolean isFromCart() {
        return isFromCart;
    }

    public void setIsFromCart(boolean isFromCart) {
        this.isFromCart = isFromCart;
    }

    public List<ShoppingCartItemJava.ProductChildItem> getTaocanIdsForCart() {
        return taocanIdsForCart;
    }

    public void setTaocanIdsForCart(List<ShoppingCartItemJava.ProductChildItem> taocanIdsForCart) {
        this.taocanIdsForCart = taocanIdsForCart;
    }

    public String[] getGoodsIdsForCart() {
        return goodsIdsForCart;
    }

    public void setGoodsIdsForCart(String[] goodsIdsForCart) {
        this.goodsIdsForCart = goodsIdsForCart;
    }

    public String getGoodsIdForBuyNow() {
        return goodsIdForBuyNow;
    }

    public void setGoodsIdForBuyNow(String goodsIdForBuyNow) {
        this.goodsIdForBuyNow = goodsIdForBuyNow;
    }

    public int getCountForBuyNow() {
        return countForBuyNow;
    }

    public void setCountForBuyNow(int countForBuyNow) {
        this.countForBuyNow = countForBuyNow;
    }

    public int getPromotionIdForBuyNow() {
        return promotionIdForBuyNow;
    }

    public void setPromotionIdForBuyNow(int promotionIdForBuyNow) {
        this.promotionIdForBuyNow = promotionIdForBuyNow;
    }

    public String getTaocanForBuyNow() {
        return taocanForBuyNow;
    }

    public void setTaocanForBuyNow(String taocanForBuyNow) {
        this.taocanForBuyNow = taocanForBuyNow;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public boolean isBanjia() {
        return isBanjia;
    }

    /**
     * Setter name carries the Is prefix while the getter is isBanjia, so property names seen by
     * reflection-based mappers differ between read and write.
     */
    public void setIsBanjia(boolean is) {
        this.isBanjia = is;
    }

    public String getLargeRemoteMsg() {
        return LargeRemoteMsg;
    }

    public void setLargeRemoteMsg(String largeRemoteMsg) {
        LargeRemoteMsg = largeRemoteMsg;
    }

    public boolean isHasLargeProduct() {
        return hasLargeProduct;
    }

    public void setHasLargeProduct(boolean hasLargeProduct) {
        this.hasLargeProduct = hasLargeProduct;
    }

    public double getHeibiFavorable() {
        return HeibiFavorable;
    }

    public void setHeibiFavorable(double heibiFavorable) {
        HeibiFavorable = heibiFavorable;
    }

    public double getHongBaoFavorable() {
        return HongBaoFavorable;
    }

    public void setHongBaoFavorable(double hongBaoFavorable) {
        HongBaoFavorable = hongBaoFavorable;
    }

    /**
     * A boolean getter named with get rather than is; callers looking it up by convention must use
     * this exact name.
     */
    public boolean getIsBaiTuan() {
        return IsBaiTuan;
    }

    public void setIsBaiTuan(boolean isBaiTuan) {
        IsBaiTuan = isBaiTuan;
    }

    public int getProductDjNum() {
        return ProductDjNum;
    }

    public void setProductDjNum(int productDjNum) {
        ProductDjNum = productDjNum;
    }

    public List<SettlementInitializeResult.FAccountCyleList> getfAccountCyleLists() {
        return fAccountCyleLists;
    }

    public void setfAccountCyleLists(List<SettlementInitializeResult.FAccountCyleList> fAccountCyleLists) {
        this.fAccountCyleLists = fAccountCyleLists;
    }

    public boolean isChooseInstallService() {
        return chooseInstallService;
    }

    public void setChooseInstallService(boolean chooseInstallService) {
        this.chooseInstallService = chooseInstallService;
    }

    public boolean isChooseDebugService() {
        return chooseDebugService;
    }

    public void setChooseDebugService(boolean chooseDebugService) {
        this.chooseDebugService = chooseDebugService;
    }

    public boolean isShowMiaoShaCode() {
        return showMiaoShaCode;
    }

    public void setShowMiaoShaCode(boolean showMiaoShaCode) {
        this.showMiaoShaCode = showMiaoShaCode;
    }

    public String getMiaoShaCode() {
        return miaoShaCode;
    }

    public void setMiaoShaCode(String miaoShaCode) {
        this.miaoShaCode = miaoShaCode;
    }

    public boolean isZhangqi() {
        return isZhangqi;
    }

    public void setZhangqi(boolean zhangqi) {
        isZhangqi = zhangqi;
    }

    public String getInputHebi() {
        return inputHebi;
    }

    public void setInputHebi(String inputHebi) {
        this.inputHebi = inputHebi;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getDataKey() {
        return DataKey;
    }

    public void setDataKey(String dataKey) {
        DataKey = dataKey;
    }

    public double getCanNotUseHebi() {
        return canNotUseHebi;
    }

    public void setCanNotUseHebi(double canNotUseHebi) {
        this.canNotUseHebi = canNotUseHebi;
    }

    public double getCanNotUseRed() {
        return canNotUseRed;
    }

    public void setCanNotUseRed(double canNotUseRed) {
        this.canNotUseRed = canNotUseRed;
    }

    public double getCanNotUseRedAndHebi() {
        return canNotUseRedAndHebi;
    }

    public void setCanNotUseRedAndHebi(double canNotUseRedAndHebi) {
        this.canNotUseRedAndHebi = canNotUseRedAndHebi;
    }

    public double getCanGetHebi() {
        return canGetHebi;
    }

    public void setCanGetHebi(double canGetHebi) {
        this.canGetHebi = canGetHebi;
    }

    public String getdValue() {
        return dValue;
    }

    public void setdValue(String dValue) {
        this.dValue = dValue;
    }

    public String geteValue() {
        return eValue;
    }

    public void seteValue(String eValue) {
        this.eValue = eValue;
    }

    /**
     * Replaces the id the constructor generated; later getQueueId calls return whatever was stored
     * last, including null.
     */
    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public boolean isDiKou() {
        return isDiKou;
    }

    public boolean isSafetyMobile() {
        return isSafetyMobile;
    }

    public void setIsSafetyMobile(boolean isSafetyMobile) {
        this.isSafetyMobile = isSafetyMobile;
    }

    public boolean isCanUseHebi() {
        return canUseHebi;
    }

    public void setCanUseHebi(boolean canUseHebi) {
        this.canUseHebi = canUseHebi;
    }

    public boolean isCanUseRed() {
        return canUseRed;
    }

    public void setCanUseRed(boolean canUseRed) {
        this.canUseRed = canUseRed;
    }

    public double getHebiRate() {
        return hebiRate;
    }

    public void setHebiRate(double hebiRate) {
        this.hebiRate = hebiRate;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(boolean isFrozen) {
        this.isFrozen = isFrozen;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getIntegeralBalanceAmount() {
        return integeralBalanceAmount;
    }

    /**
     * Returns null until setSkuActualPrice is called, since the field has no initializer.
     */
    public SkuActualPrice getSkuActualPrice() {
        return SkuActualPrice;
    }

    public void setSkuActualPrice(SkuActualPrice skuActualPrice) {
        SkuActualPrice = skuActualPrice;
    }

    /**
     * Holds three promotion values, all as text; promotion_canBuy is a String rather than a
     * boolean, so callers decide how to read it and must handle null.
     */
    public static class SkuActualPrice implements Serializable
    {
        private String promotionId;
        private String promotion_canBuy;
        private String promotionType;

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public String getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotion_canBuy(String promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }
    }

    public List<Object> getMaiZengList() {
        return MaiZengList;
    }

    public void setMaiZengList(List<Object> maiZengList) {
        this.MaiZengList = maiZengList;
    }

    /**
     * Replaces the initial empty list; passing null makes getUsedHongBaoList return null
     * afterwards, so callers that rely on the non-null default lose it.
     */
    public void setUsedHongBaoList(List<HongBaoList> usedHongBaoList) {
        this.usedHongBaoList = usedHongBaoList;
    }

    public List<HongBaoList> getUsedHongBaoList() {
        return usedHongBaoList;
    }

    public void setIntegeralBalanceAmount(String integeralBalanceAmount) {
        this.integeralBalanceAmount = integeralBalanceAmount;
    }
    /**
     * Kept as text like BalanceAmount; nothing here relates it to the double amounts such as
     * freight or FavorableAmount.
     */
    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setIsDiKou(boolean isDiKou) {
        this.isDiKou = isDiKou;
    }

    public void setNeiCaiAmount(double neiCaiAmount) {
        this.neiCaiAmount = neiCaiAmount;
    }

    public double getNeiCaiAmount() {
        return neiCaiAmount;
    }

    /**
     * Field initializers run before this body, so a new instance already has its empty lists and
     * default enums when the queue id is assigned. Example: new SettlementData() gives
     * getGoodsList().size() == 0, getTicketType() == PAGER, getShopGroups() == null, and a queue
     * id from UniqueIdUtil.generate().
     */
    public SettlementData() {
        queueId = UniqueIdUtil.generate();
    }

    public List<HongBaoList> getHongBaoList() {
        return HongBaoList;
    }

    public void setHongBaoList(List<HongBaoList> hongBaoList) {
        HongBaoList = hongBaoList;
    }

    public FAccount getFAccount() {
        return FAccount;
    }

    public void setFAccount(FAccount FAccount) {
        this.FAccount = FAccount;
    }

    /**
     * Stores the caller's list by reference, not a copy, so later changes to that list show
     * through getGoodsList.
     */
    public void setGoodsList(List<OrderProductData> goodsList) {
        this.goodsList = goodsList;
    }

    public BillData getElectronicBill() {
        return electronicBill;
    }

    public void setElectronicBill(BillData electronicBill) {
        this.electronicBill = electronicBill;
    }

    public List<List<OrderProductData>> getShopGroups() {
        return shopGroups;
    }

    /**
     * Stores the outer list by reference; inner lists are also shared with the caller.
     */
    public void setShopGroups(List<List<OrderProductData>> shopGroups) {
        this.shopGroups = shopGroups;
    }

    public double getFavorableAmount() {
        return FavorableAmount;
    }

    public void setFavorableAmount(double favorableAmount) {
        FavorableAmount = favorableAmount;
    }

    public String getBalanceAmount() {
        return BalanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        BalanceAmount = balanceAmount;
    }

    public double getInstallAmount() {
        return InstallAmount;
    }

    public void setInstallAmount(double installAmount) {
        InstallAmount = installAmount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public double getProducntSumAmount() {
        return producntSumAmount;
    }

    public void setProducntSumAmount(double producntSumAmount) {
        this.producntSumAmount = producntSumAmount;
    }

    public boolean isExtraBillValid() {
        return extraBillValid;
    }

    public void setExtraBillValid(boolean extraBillValid) {
        this.extraBillValid = extraBillValid;
    }

    /**
     * Returns the constructor-generated id unless setQueueId replaced it.
     */
    public String getQueueId() {
        return queueId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getUseZalbeLiaMoney() {
        return useZalbeLiaMoney;
    }

    public void setUseZalbeLiaMoney(double useZalbeLiaMoney) {
        this.useZalbeLiaMoney = useZalbeLiaMoney;
    }

    public ETicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(ETicketType ticketType) {
        this.ticketType = ticketType;
    }

    public double getZalbeliaMoney() {
        return zalbeliaMoney;
    }

    public List<OrderProductData> getGoodsList() {
        return goodsList;
    }

    public SelectAddressItemData getAddress() {
        return address;
    }

    public BillData getNormalBill() {
        return normalBill;
    }

    public BillData getExtraBill() {
        return extraBill;
    }

    /**
     * Separate from useZalbeLiaMoney; the two doubles are set independently and nothing here
     * compares them.
     */
    public void setZalbeliaMoney(double zalbeliaMoney) {
        this.zalbeliaMoney = zalbeliaMoney;
    }

    public void setAddress(SelectAddressItemData address) {
        this.address = address;
    }

    public void setNormalBill(BillData normalBill) {
        this.normalBill = normalBill;
    }

    public void setExtraBill(BillData extraBill) {
        this.extraBill = extraBill;
    }

    public BillData.TYPE getBillType() {
        return billType;
    }

    /**
     * Accepts any value including null, which replaces the NONE default; nothing here checks it
     * against normalBill, extraBill or electronicBill.
     */
    public void setBillType(BillData.TYPE billType) {
        this.billType = billType;
    }
}
