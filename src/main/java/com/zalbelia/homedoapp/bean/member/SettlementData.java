/*
 * Holds the whole state of one checkout screen as a mutable, serializable bean: address, invoice
 * choices, money amounts, HongBaoList selections, FAccount data and the inputs for a buy-now or a
 * cart order. Each method only reads or replaces one field. Any consistency between fields, such
 * as which input group is filled or how amounts add up, is left to callers. A new instance starts
 * with a generated queueId, PAGER ticket type, NONE bill type, an empty password and empty
 * goodsList and usedHongBaoList; other references start null and numbers start at zero.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SettlementInitializeResult;
import com.zalbelia.homedoapp.utils.IDGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 结算数据封装类，适用于3种情况（直接购买、购物车购买、拼团bean）
 */
@SuppressWarnings("unused")
public class SettlementData implements Serializable {
    private String dispatchType;
    /**
     * Stays 0 until setDefInvoiceType runs, because unlike ticketType and billType it has no
     * explicit initial value.
     */
    private int DefInvoiceType;
    private String DataKey;
    /**
     * Null until setAddress runs, so code that reads it before an address is chosen must handle
     * null.
     */
    private SelectAddressItemData address;   //收货地址
    private String dValue;
    private String eValue;
    private String agentId;
    /**
     * The three BillData slots are independent: changing billType clears none of them, so a reader
     * must pick the slot that matches billType itself.
     */
    private BillData normalBill;   //普通发票
    private BillData electronicBill;  //电子发票
    private BillData extraBill;  //增票
    private ETicketType ticketType = ETicketType.PAGER;  //发票类型
    private boolean extraBillValid;  //是否有效指增票
    /**
     * Starts at NONE, so a fresh instance reports no invoice until setBillType is called.
     */
    private BillData.TYPE billType = BillData.TYPE.NONE;  //发票类型，普通or电子or增票
    private String remark;   //订单备注
    /**
     * Generated once when the object is built, so each new instance gets its own id. Java
     * deserialization restores the stored value instead of running this initializer again, so a
     * deserialized copy keeps the same queue id.
     */
    private String queueId = IDGenerator.getUUID();   //队列号
    private boolean canUseRed;//是否显示红包图标
    private boolean showMiaoShaCode;  //是否显示秒杀码
    private String miaoShaCode;  //秒杀码
    /**
     * Money is kept as binary doubles, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004, not
     * 0.3, and totals need rounding before display or equality checks.
     */
    private double freight;  //运费
    private double producntSumAmount;   //商品总金额
    private double zalbeliaMoney;  //总共使用的和帮币
    /**
     * Starts as an empty list, so getGoodsList is non-null until setGoodsList stores a null.
     */
    private List<OrderProductData> goodsList = new ArrayList<>();   //商品列表
    /**
     * Nothing in this class ties this flag to which of the buy-now or cart input fields are
     * filled.
     */
    private boolean isFromCart;   //是否来自购物车
    private double HeibiFavorable;  //和帮币抵扣
    private double HongBaoFavorable;  // 红包
    private double FavorableAmount;  //系统优惠（促销）
    private double useZalbeLiaMoney;   //使用和帮币的金额
    private int productCount;   //商品个数
    private double balance;    //余额
    private double canGetHebi;  //本次订单获取和帮币
    /**
     * Kept as a String while freight and the other totals are doubles, so callers parse it before
     * doing arithmetic.
     */
    private String payMoney;    //订单需支付的钱
    private String orderType; //订单类型
    private String redId;   //红包id
    private double neiCaiAmount; //系统赠送优惠
    private String hongbaoAmount;  //红包抵扣
    private boolean hasLargeProduct;   //是否含有大件商品
    private double hebiRate;  //和帮币使用比例
    private double canNotUseHebi;  //不能使用的和帮币
    /**
     * The field has the same name as the nested type. In expression context the simple name
     * SkuActualPrice means this field, not the class, so SkuActualPrice.x reads through the field.
     */
    private SkuActualPrice SkuActualPrice;    //促销价
    /**
     * Same name clash as SkuActualPrice: the plain name FAccount in an expression refers to this
     * field.
     */
    private FAccount FAccount;   //赊购
    /**
     * Starts as an empty string rather than null, so it can be read before setPassword runs.
     */
    private String password = "";   //支付密码
    /**
     * Separate from HongBaoList: this list starts empty and holds the chosen entries, while
     * HongBaoList stays null until set.
     */
    private List<HongBaoList> usedHongBaoList = new ArrayList<>(); //已选择的红包列表
    private List<MaiZengList> MaiZengList;  //买一送一的列表
    private List<HongBaoList> HongBaoList;  //红包列表，服务器返回的
    private double InstallAmount;   //安装费
    /**
     * Read through getIsBaiTuan rather than an is-prefixed getter like the other boolean flags.
     */
    private boolean IsBaiTuan;  //是否是拼团数据
    private String LargeRemoteMsg;  //大件商品提示
    /**
     * Null until setfAccountCyleLists runs; its element type is a nested type of
     * SettlementInitializeResult.
     */
    private List<SettlementInitializeResult.FAccountCyleList> fAccountCyleLists;
    /**
     * All boolean flags start false, and several setters use names that differ from their getters,
     * such as setZhangqi with isZhangqi and setIsBanjia with isBanjia.
     */
    private boolean isZhangqi;  //是否账期支付
    private boolean isDiKou;  //是否底扣
    private boolean isFrozen;  // 是否冻结
    private boolean isBanjia;  //是否搬家点按件计费
    /**
     * Text input kept apart from the numeric useZalbeLiaMoney; no method here keeps the two in
     * step.
     */
    private String inputHebi;   //输入的和帮币
    private boolean canUseHebi;    //是否可以使用和帮币
    /**
     * Stored on its own, not computed from canNotUseRed and canNotUseHebi, so a caller changing
     * one of those must update this one too.
     */
    private double canNotUseRedAndHebi;    //不能使用的红包和和帮币总数
    private double canNotUseRed;       //不能使用的红包

    /**
     * Buy-now inputs: the count and promotion id default to 0 and the goods id to null when no
     * buy-now order is set.
     */
    private int countForBuyNow;    //立即购买数量
    private String goodsIdForBuyNow;  //立即购买Id
    private int promotionIdForBuyNow;  //立即购买使用的优惠券

    /**
     * Cart inputs: the array and the list are stored as the given references and are null until
     * set.
     */
    private String[] goodsIdsForCart;  //购物车结算的Id
    private List<ShoppingCartItemJava.ProductChildItem> taocanIdsForCart;  //购物车套餐结算

    /**
     * Each inner list is one group of OrderProductData; the outer list is null until setShopGroups
     * runs.
     */
    private List<List<OrderProductData>> shopGroups;  //购物车多商家结算
    /**
     * Another amount kept as text, unlike the numeric hebiRate and canGetHebi.
     */
    private String hebiAmount;
    private String ProductRuleId;   //大件商品费用配置
    private int ProductDjNum;
    private boolean chooseInstallService;  //是否选择安装服务
    private boolean chooseDebugService;   //是否选择调试服务

    private boolean isSafetyMobile;  //是否安全手机

    //套餐购买
    private String taocanForBuyNow;

    public SelectAddressItemData getAddress() {
        return address;
    }

    public String getAgentId() {
        return agentId;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * The getter comes before the field it reads; the field is still an ordinary instance field.
     */
    public String getBalanceAmount() {
        return BalanceAmount;
    }

    private String BalanceAmount; //积分抵扣金额

    public String getIntegeralBalanceAmount() {
        return integeralBalanceAmount;
    }

    public void setIntegeralBalanceAmount(String integeralBalanceAmount) {
        this.integeralBalanceAmount = integeralBalanceAmount;
    }

    /**
     * A separate field from BalanceAmount with its own accessors, even though both carry the same
     * note.
     */
    private String integeralBalanceAmount; //积分抵扣金额

    public BillData.TYPE getBillType() {
        return billType;
    }

    public double getCanGetHebi() {
        return canGetHebi;
    }

    public double getCanNotUseHebi() {
        return canNotUseHebi;
    }

    public double getCanNotUseRed() {
        return canNotUseRed;
    }

    public double getCanNotUseRedAndHebi() {
        return canNotUseRedAndHebi;
    }

    public int getCountForBuyNow() {
        return countForBuyNow;
    }

    public String getDataKey() {
        return DataKey;
    }

    public int getDefInvoiceType() {
        return DefInvoiceType;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public BillData getElectronicBill() {
        return electronicBill;
    }

    public BillData getExtraBill() {
        return extraBill;
    }

    public FAccount getFAccount() {
        return FAccount;
    }

    public double getFavorableAmount() {
        return FavorableAmount;
    }

    public double getFreight() {
        return freight;
    }

    public String getGoodsIdForBuyNow() {
        return goodsIdForBuyNow;
    }

    /**
     * Returns the stored array itself, so writes into it change this object.
     */
    public String[] getGoodsIdsForCart() {
        return goodsIdsForCart;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items changes this object's goods.
     */
    public List<OrderProductData> getGoodsList() {
        return goodsList;
    }

    public String getHebiAmount() {
        return hebiAmount;
    }

    public double getHebiRate() {
        return hebiRate;
    }

    public double getHeibiFavorable() {
        return HeibiFavorable;
    }

    public double getZalbeliaMoney() {
        return zalbeliaMoney;
    }

    public double getHongBaoFavorable() {
        return HongBaoFavorable;
    }

    public List<HongBaoList> getHongBaoList() {
        return HongBaoList;
    }

    public String getHongbaoAmount() {
        return hongbaoAmount;
    }

    public String getInputHebi() {
        return inputHebi;
    }

    public double getInstallAmount() {
        return InstallAmount;
    }

    /**
     * Its get-prefix makes JavaBeans introspection treat the property as isBaiTuan, matching
     * setIsBaiTuan.
     */
    public boolean getIsBaiTuan() {
        return IsBaiTuan;
    }

    public String getLargeRemoteMsg() {
        return LargeRemoteMsg;
    }

    public List<MaiZengList> getMaiZengList() {
        return MaiZengList;
    }

    public String getMiaoShaCode() {
        return miaoShaCode;
    }

    public double getNeiCaiAmount() {
        return neiCaiAmount;
    }

    public BillData getNormalBill() {
        return normalBill;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPassword() {
        return password;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public double getProducntSumAmount() {
        return producntSumAmount;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getProductDjNum() {
        return ProductDjNum;
    }

    public String getProductRuleId() {
        return ProductRuleId;
    }

    public int getPromotionIdForBuyNow() {
        return promotionIdForBuyNow;
    }

    /**
     * Returns the id built at construction unless setQueueId has replaced it.
     */
    public String getQueueId() {
        return queueId;
    }

    public String getRedId() {
        return redId;
    }

    public String getRemark() {
        return remark;
    }

    public List<List<OrderProductData>> getShopGroups() {
        return shopGroups;
    }

    public SkuActualPrice getSkuActualPrice() {
        return SkuActualPrice;
    }

    public String getTaocanForBuyNow() {
        return taocanForBuyNow;
    }

    public List<ShoppingCartItemJava.ProductChildItem> getTaocanIdsForCart() {
        return taocanIdsForCart;
    }

    public ETicketType getTicketType() {
        return ticketType;
    }

    public double getUseZalbeLiaMoney() {
        return useZalbeLiaMoney;
    }

    /**
     * Returns the live list, so changes made through it change the selection held here.
     */
    public List<HongBaoList> getUsedHongBaoList() {
        return usedHongBaoList;
    }

    public String getdValue() {
        return dValue;
    }

    public String geteValue() {
        return eValue;
    }

    public List<SettlementInitializeResult.FAccountCyleList> getfAccountCyleLists() {
        return fAccountCyleLists;
    }

    /**
     * Under JavaBeans naming this getter gives property banjia while setIsBanjia gives isBanjia,
     * so tools that pair getters with setters treat them as two properties.
     */
    public boolean isBanjia() {
        return isBanjia;
    }

    public boolean isCanUseHebi() {
        return canUseHebi;
    }

    public boolean isCanUseRed() {
        return canUseRed;
    }

    public boolean isChooseDebugService() {
        return chooseDebugService;
    }

    public boolean isChooseInstallService() {
        return chooseInstallService;
    }

    public boolean isDiKou() {
        return isDiKou;
    }

    public boolean isExtraBillValid() {
        return extraBillValid;
    }

    public boolean isFromCart() {
        return isFromCart;
    }

    public boolean isFrozen() {
        return isFrozen;
    }

    public boolean isHasLargeProduct() {
        return hasLargeProduct;
    }

    public boolean isSafetyMobile() {
        return isSafetyMobile;
    }

    public boolean isShowMiaoShaCode() {
        return showMiaoShaCode;
    }

    public boolean isZhangqi() {
        return isZhangqi;
    }

    public void setAddress(SelectAddressItemData address) {
        this.address = address;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceAmount(String BalanceAmount) {
        this.BalanceAmount = BalanceAmount;
    }

    public void setBillType(BillData.TYPE billType) {
        this.billType = billType;
    }

    public void setCanGetHebi(double canGetHebi) {
        this.canGetHebi = canGetHebi;
    }

    public void setCanNotUseHebi(double canNotUseHebi) {
        this.canNotUseHebi = canNotUseHebi;
    }

    public void setCanNotUseRed(double canNotUseRed) {
        this.canNotUseRed = canNotUseRed;
    }

    public void setCanNotUseRedAndHebi(double canNotUseRedAndHebi) {
        this.canNotUseRedAndHebi = canNotUseRedAndHebi;
    }

    public void setCanUseHebi(boolean canUseHebi) {
        this.canUseHebi = canUseHebi;
    }

    public void setCanUseRed(boolean canUseRed) {
        this.canUseRed = canUseRed;
    }

    public void setChooseDebugService(boolean chooseDebugService) {
        this.chooseDebugService = chooseDebugService;
    }

    public void setChooseInstallService(boolean chooseInstallService) {
        this.chooseInstallService = chooseInstallService;
    }

    public void setCountForBuyNow(int countForBuyNow) {
        this.countForBuyNow = countForBuyNow;
    }

    public void setDataKey(String dataKey) {
        DataKey = dataKey;
    }

    public void setDefInvoiceType(int defInvoiceType) {
        DefInvoiceType = defInvoiceType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setElectronicBill(BillData electronicBill) {
        this.electronicBill = electronicBill;
    }

    public void setExtraBill(BillData extraBill) {
        this.extraBill = extraBill;
    }

    public void setExtraBillValid(boolean extraBillValid) {
        this.extraBillValid = extraBillValid;
    }

    public void setFAccount(FAccount FAccount) {
        this.FAccount = FAccount;
    }

    public void setFavorableAmount(double FavorableAmount) {
        this.FavorableAmount = FavorableAmount;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setGoodsIdForBuyNow(String goodsIdForBuyNow) {
        this.goodsIdForBuyNow = goodsIdForBuyNow;
    }

    public void setGoodsIdsForCart(String[] goodsIdsForCart) {
        this.goodsIdsForCart = goodsIdsForCart;
    }

    /**
     * Stores the reference as given; passing null replaces the initial empty list, and
     * getGoodsList then returns null.
     */
    public void setGoodsList(List<OrderProductData> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHasLargeProduct(boolean hasLargeProduct) {
        this.hasLargeProduct = hasLargeProduct;
    }

    public void setHebiAmount(String hebiAmount) {
        this.hebiAmount = hebiAmount;
    }

    public void setHebiRate(double hebiRate) {
        this.hebiRate = hebiRate;
    }

    public void setHeibiFavorable(double HeibiFavorable) {
        this.HeibiFavorable = HeibiFavorable;
    }

    public void setZalbeliaMoney(double zalbeliaMoney) {
        this.zalbeliaMoney = zalbeliaMoney;
    }

    public void setHongBaoFavorable(double HongBaoFavorable) {
        this.HongBaoFavorable = HongBaoFavorable;
    }

    public void setHongBaoList(List<HongBaoList> HongBaoList) {
        this.HongBaoList = HongBaoList;
    }

    public void setHongbaoAmount(String hongbaoAmount) {
        this.hongbaoAmount = hongbaoAmount;
    }

    public void setInputHebi(String inputHebi) {
        this.inputHebi = inputHebi;
    }

    public void setInstallAmount(double InstallAmount) {
        this.InstallAmount = InstallAmount;
    }

    public void setIsBaiTuan(boolean IsBaiTuan) {
        this.IsBaiTuan = IsBaiTuan;
    }

    /**
     * Pairs with isBanjia even though the names do not follow the usual setX/isX pattern.
     */
    public void setIsBanjia(boolean banjia) {
        isBanjia = banjia;
    }

    public void setIsDiKou(boolean isDiKou) {
        this.isDiKou = isDiKou;
    }

    public void setIsFromCart(boolean isFromCart) {
        this.isFromCart = isFromCart;
    }

    public void setIsFrozen(boolean isFrozen) {
        this.isFrozen = isFrozen;
    }

    public void setIsSafetyMobile(boolean safetyMobile) {
        isSafetyMobile = safetyMobile;
    }

    public void setLargeRemoteMsg(String largeRemoteMsg) {
        LargeRemoteMsg = largeRemoteMsg;
    }

    public void setMaiZengList(List<MaiZengList> MaiZengList) {
        this.MaiZengList = MaiZengList;
    }

    public void setMiaoShaCode(String miaoShaCode) {
        this.miaoShaCode = miaoShaCode;
    }

    public void setNeiCaiAmount(double neiCaiAmount) {
        this.neiCaiAmount = neiCaiAmount;
    }

    public void setNormalBill(BillData normalBill) {
        this.normalBill = normalBill;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setProducntSumAmount(double producntSumAmount) {
        this.producntSumAmount = producntSumAmount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductDjNum(int ProductDjNum) {
        this.ProductDjNum = ProductDjNum;
    }

    public void setProductRuleId(String ProductRuleId) {
        this.ProductRuleId = ProductRuleId;
    }

    public void setPromotionIdForBuyNow(int promotionIdForBuyNow) {
        this.promotionIdForBuyNow = promotionIdForBuyNow;
    }

    /**
     * Overwrites the id generated at construction; the generated one is lost.
     */
    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopGroups(List<List<OrderProductData>> shopGroups) {
        this.shopGroups = shopGroups;
    }

    public void setShowMiaoShaCode(boolean showMiaoShaCode) {
        this.showMiaoShaCode = showMiaoShaCode;
    }

    /**
     * The left-hand SkuActualPrice resolves to the field, since a variable name wins over a type
     * name in expression context.
     */
    public void setSkuActualPrice(SkuActualPrice skuActualPrice) {
        SkuActualPrice = skuActualPrice;
    }

    public void setTaocanForBuyNow(String taocanForBuyNow) {
        this.taocanForBuyNow = taocanForBuyNow;
    }

    public void setTaocanIdsForCart(List<ShoppingCartItemJava.ProductChildItem> taocanIdsForCart) {
        this.taocanIdsForCart = taocanIdsForCart;
    }

    public void setTicketType(ETicketType ticketType) {
        this.ticketType = ticketType;
    }

    public void setUseZalbeLiaMoney(double useZalbeLiaMoney) {
        this.useZalbeLiaMoney = useZalbeLiaMoney;
    }

    /**
     * Stores the given reference as is; the initial empty list is dropped.
     */
    public void setUsedHongBaoList(List<HongBaoList> useRedData) {
        usedHongBaoList = useRedData;
    }

    /**
     * Pairs with isZhangqi despite the different name pattern.
     */
    public void setZhangqi(boolean sPro) {
        isZhangqi = sPro;
    }

    public void setdValue(String dValue) {
        this.dValue = dValue;
    }

    public void seteValue(String eValue) {
        this.eValue = eValue;
    }

    public void setfAccountCyleLists(List<SettlementInitializeResult.FAccountCyleList> fAccountCyleLists) {
        this.fAccountCyleLists = fAccountCyleLists;
    }

    /**
     * FAccount values are all kept as Strings, so amounts and cycle lengths need parsing before
     * arithmetic.
     */
    public static class FAccount implements Serializable {
        private String AmountCycle;
        private String CreditAmount;
        private String CycleByDay;
        private String CycleByMonth;
        private String UseCreditAmount;

        public String getAmountCycle() {
            return AmountCycle;
        }

        public String getCreditAmount() {
            return CreditAmount;
        }

        public String getCycleByDay() {
            return CycleByDay;
        }

        public String getCycleByMonth() {
            return CycleByMonth;
        }

        public String getUseCreditAmount() {
            return UseCreditAmount;
        }

        public void setAmountCycle(String AmountCycle) {
            this.AmountCycle = AmountCycle;
        }

        public void setCreditAmount(String CreditAmount) {
            this.CreditAmount = CreditAmount;
        }

        public void setCycleByDay(String CycleByDay) {
            this.CycleByDay = CycleByDay;
        }

        public void setCycleByMonth(String CycleByMonth) {
            this.CycleByMonth = CycleByMonth;
        }

        public void setUseCreditAmount(String UseCreditAmount) {
            this.UseCreditAmount = UseCreditAmount;
        }
    }

    /**
     * Mixes types: AmountAllow is a double while RiverQuota, CanUse, IsReceive and IsUse are
     * Strings, even though the sample gives numbers for all of them.
     */
    public static class HongBaoList implements Serializable {

        /**
         * AmountAllow : 1000
         * CanUse : 0
         * Id : 143
         * IsReceive : 0
         * IsUse : 0
         * PromotionIds :
         * Rule : 订单金额满1000元可使用
         * IsCommonUsed : false
         * UsePlatform : 3
         * RiverQuota : 1000
         * PackageId : 1597
         * PName : 大型砝码出题红包
         * IsPromotionUsed : true
         */

        private double AmountAllow;
        /**
         * The sample shows 0 for these flags; held as Strings, they must be compared as text, for
         * example "0".equals(...), not as ints.
         */
        private String CanUse;
        private String Id;
        private String EndDate;     // 过期时间
        private String IsReceive;
        private String IsUse;
        private String PromotionIds;
        private String StartDate;
        private String Rule;

        private boolean IsCommonUsed;  //是否为通用红包
        private String UsePlatform; //红包用途说明 "1", //1:神州详情页；2：购物车；3：确认订单面板；4：通用红包可用'
        /**
         * Unlike the other fields this one is public, so it can be changed directly as well as
         * through its accessors.
         */
        public String UsePlatformName;//红包用途说明
        /**
         * A String while AmountAllow is a double, even though the sample gives 1000 for both.
         */
        private String RiverQuota;  //使用订单额度，等于使用额度

        private String PackageId;
        private String PName;

        // currencyType 1:人民币 2:和帮币  5:代金券；
        private int currencyType;

        public String getRiverQuota() {
            return RiverQuota;
        }

        public void setRiverQuota(String riverQuota) {
            RiverQuota = riverQuota;
        }

        public String getUsePlatform() {
            return UsePlatform;
        }

        public void setUsePlatform(String usePlatform) {
            UsePlatform = usePlatform;
        }

        public String getUsePlatformName() {
            return UsePlatformName;
        }

        public void setUsePlatformName(String usePlatformName) {
            UsePlatformName = usePlatformName;
        }

        /**
         * Reads IsPromotionUsed, which is declared just below; field order in the class does not
         * affect this.
         */
        public boolean isPromotionUsed() {
            return IsPromotionUsed;
        }

        private boolean IsPromotionUsed;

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

        /**
         * Pairs with setCommonUsed; neither method uses the Is prefix of the field.
         */
        public boolean isCommonUsed() {
            return IsCommonUsed;
        }

        public void setPromotionUsed(boolean promotionUsed) {
            IsPromotionUsed = promotionUsed;
        }

        public double getAmountAllow() {
            return AmountAllow;
        }

        public void setAmountAllow(double AmountAllow) {
            this.AmountAllow = AmountAllow;
        }

        public String getCanUse() {
            return CanUse;
        }

        public void setCanUse(String CanUse) {
            this.CanUse = CanUse;
        }

        public void setCommonUsed(boolean commonUsed) {
            IsCommonUsed = commonUsed;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(String IsReceive) {
            this.IsReceive = IsReceive;
        }

        public String getIsUse() {
            return IsUse;
        }

        public void setIsUse(String IsUse) {
            this.IsUse = IsUse;
        }

        public String getPromotionIds() {
            return PromotionIds;
        }

        public void setPromotionIds(String PromotionIds) {
            this.PromotionIds = PromotionIds;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getRule() {
            return Rule;
        }

        public void setRule(String Rule) {
            this.Rule = Rule;
        }

        /**
         * Returns 0 when never set, which matches none of the listed codes.
         */
        public int getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(int currencyType) {
            this.currencyType = currencyType;
        }
    }

    /**
     * All three promotion values are Strings, although the sample shows promotionType as a number.
     */
    public static class SkuActualPrice implements Serializable {

        /**
         * "promotionType":1,"promotion_canBuy":"0","promotionId":""
         */

        private String promotionId;
        private String promotionType;
        private String promotion_canBuy;

        public String getPromotionId() {
            return promotionId;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setPromotion_canBuy(String promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
        }
    }

    /**
     * Count is a String, so the sample value 1 must be parsed before any arithmetic.
     */
    public static class MaiZengList implements Serializable {


        /**
         * Count : 1
         * FileNameDefault : 20160111095718866_1092.jpg
         * Name : Apms B4无线网卡
         */

        private String Count;
        private String FileNameDefault;
        private String Name;

        public String getCount() {
            return Count;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public String getName() {
            return Name;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public void setFileNameDefault(String FileNameDefault) {
            this.FileNameDefault = FileNameDefault;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
