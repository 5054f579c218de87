/*
 * Holds the reply of a settlement call as a tree of plain objects. The outer class keeps data,
 * date and ip next to whatever BaseHttpResult holds. Data branches into FAccount and
 * FAccountCyleList, ShoppingGroup groups with their own TaocanList and ShoppingList, a top-level
 * TaoCanList whose ItemList entries carry SkuActualPrice and Product, HongBaoList entries,
 * Invoicemodel, and OrderModel with its invoice and address holders. Each method only reads or
 * writes one field, and none of the classes overrides equals or hashCode, so two objects with the
 * same values are still unequal. Getters hand back the stored reference, so a list taken from a
 * getter and changed is changed inside the owning object as well.
 */
package com.zalbelia.retrofit_http_library.models.settle;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level reply object. data carries the settlement payload, and date and ip are kept as raw
 * text. Nothing here parses or checks date or ip, so any formatting or comparison of them is up to
 * the caller.
 */
public class SettlementInitializeResult extends BaseHttpResult {

    /**
     * Holds null until setData runs or a mapper fills it. Callers chaining getData().getX() must
     * check it first, or the chained call throws NullPointerException.
     */
    private Data data;
    private String date;
    private String ip;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
    /**
     * Credit figures for the account. The sample sends them as text such as "0.0000" and
     * "7000.0000", and they are kept as Strings. Arithmetic needs a parse first:
     * Double.parseDouble("7000.0000") gives 7000.0, a null field makes the same call throw
     * NullPointerException, and an empty string makes it throw NumberFormatException. Unlike
     * FAccountCyleList beside it, this class is not Serializable.
     */
    public static class FAccount {

        /**
         * UseCreditAmount : 0.0000
         * CreditAmount : 7000.0000
         * AmountCycle : -1
         */

        private String hasCreditAmount;//已用页面
        /**
         * This is a text amount, so parse it before comparing or adding. As strings, "10.0000"
         * sorts before "9.0000" because '1' comes before '9'.
         */
        private String useCreditAmount;//剩余额度
        private String CreditAmount;//账户信用额度
        /**
         * The sample value "-1" is the same text as the CycleShow of the first FAccountCyleList
         * sample entry. Matching the two here is a plain String equals, and this class does no
         * numeric conversion.
         */
        private String AmountCycle;//结算周期(月结)

        public String getHasCreditAmount() {
            return hasCreditAmount;
        }

        public void setHasCreditAmount(String hasCreditAmount) {
            this.hasCreditAmount = hasCreditAmount;
        }

        public String getAmountCycle() {
            return AmountCycle;
        }

        /**
         * This works without "this." because the parameter amountCycle differs in case from the
         * field AmountCycle, so the bare capitalized name is the field. If the parameter were
         * renamed to AmountCycle, this line would assign the parameter to itself and leave the
         * field untouched. The same holds for the other setters that drop "this.".
         */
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
            return useCreditAmount;
        }

        public void setUseCreditAmount(String useCreditAmount) {
            this.useCreditAmount = useCreditAmount;
        }
    }

    /**
     * One entry of Data's FAccountCyleList, with three text values. It implements Serializable but
     * declares no serialVersionUID, so the JVM derives one from the class shape. Adding, removing
     * or retyping a field changes that number, and reading back bytes written before the change
     * then throws InvalidClassException.
     */
    public static class FAccountCyleList implements Serializable{

        /**
         * CycleShow : -1
         * CycleByDay : 31
         * CycleByMonth : 1
         */
        private String CycleShow;
        /**
         * In the sample, entries with CycleByMonth "2" carry CycleByDay "1" through "31", and
         * entries with "1" carry values such as "31", "25" and "30". Two sample entries hold
         * non-digit text here, so Integer.parseInt on this field can throw NumberFormatException.
         */
        private String CycleByDay;
        /**
         * The sample list uses just "1" and "2" here: 5 of its 36 entries carry "1" and the other
         * 31 carry "2". Grouping the list by this value is a text comparison.
         */
        private String CycleByMonth;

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

        /**
         * In 35 of the 36 sample entries CycleShow equals CycleByDay. The first entry differs,
         * with CycleShow "-1" against CycleByDay "31", so code that shows one of the two cannot
         * use the other in its place.
         */
        public String getCycleShow() {
            return CycleShow;
        }

        public void setCycleShow(String cycleShow) {
            CycleShow = cycleShow;
        }
    }

    /**
     * Main payload of the reply: scalar totals and flags, plus references to the nested account,
     * cycle, group, list, invoice and order holders. Its flags IsCanUseIntegral, IsCanUseRed and
     * IsSafetyMobile are ints, while TaoCanList holds booleans under the same names, so each level
     * needs its own test (== 1 against a true check). Data is not Serializable, so passing a whole
     * Data through ObjectOutputStream throws NotSerializableException even though some of its
     * children are serializable.
     */
    public static class Data {
        /**
         * DefInvoiceType : 1
         * DataKey : 001
         * OrderType : 1 是否品牌，1为品牌 0无品牌
         * NormalInvoiceCompayName :
         * TotalNeiCaiAmount : 0.0
         * NoCanUseIntegralTotal : 0
         * NoCanUseRedTotal : 0
         * NoCanUserTotal : 0
         * TotalIntegral : 0
         * IntegralPresentScale : 1
         * IsCanUseIntegral : 1
         * IsCanUseRed : 1
         * IsSafetyMobile : 0
         * FAccount : {"UseCreditAmount":"0.0000","CreditAmount":"7000.0000","AmountCycle":"-1"}
         * FAccountCyleList : [{"CycleShow":"-1","CycleByDay":"31","CycleByMonth":"1"},{"CycleShow":"25","CycleByDay":"25","CycleByMonth":"1"},{"CycleShow":"30","CycleByDay":"30","CycleByMonth":"1"},{"CycleShow":"房抵1","CycleByDay":"房抵1","CycleByMonth":"1"},{"CycleShow":"房抵2","CycleByDay":"房抵2","CycleByMonth":"1"},{"CycleShow":"1","CycleByDay":"1","CycleByMonth":"2"},{"CycleShow":"2","CycleByDay":"2","CycleByMonth":"2"},{"CycleShow":"3","CycleByDay":"3","CycleByMonth":"2"},{"CycleShow":"4","CycleByDay":"4","CycleByMonth":"2"},{"CycleShow":"5","CycleByDay":"5","CycleByMonth":"2"},{"CycleShow":"6","CycleByDay":"6","CycleByMonth":"2"},{"CycleShow":"7","CycleByDay":"7","CycleByMonth":"2"},{"CycleShow":"8","CycleByDay":"8","CycleByMonth":"2"},{"CycleShow":"9","CycleByDay":"9","CycleByMonth":"2"},{"CycleShow":"10","CycleByDay":"10","CycleByMonth":"2"},{"CycleShow":"11","CycleByDay":"11","CycleByMonth":"2"},{"CycleShow":"12","CycleByDay":"12","CycleByMonth":"2"},{"CycleShow":"13","CycleByDay":"13","CycleByMonth":"2"},{"CycleShow":"14","CycleByDay":"14","CycleByMonth":"2"},{"CycleShow":"15","CycleByDay":"15","CycleByMonth":"2"},{"CycleShow":"16","CycleByDay":"16","CycleByMonth":"2"},{"CycleShow":"17","CycleByDay":"17","CycleByMonth":"2"},{"CycleShow":"18","CycleByDay":"18","CycleByMonth":"2"},{"CycleShow":"19","CycleByDay":"19","CycleByMonth":"2"},{"CycleShow":"20","CycleByDay":"20","CycleByMonth":"2"},{"CycleShow":"21","CycleByDay":"21","CycleByMonth":"2"},{"CycleShow":"22","CycleByDay":"22","CycleByMonth":"2"},{"CycleShow":"23","CycleByDay":"23","CycleByMonth":"2"},{"CycleShow":"24","CycleByDay":"24","CycleByMonth":"2"},{"CycleShow":"25","CycleByDay":"25","CycleByMonth":"2"},{"CycleShow":"26","CycleByDay":"26","CycleByMonth":"2"},{"CycleShow":"27","CycleByDay":"27","CycleByMonth":"2"},{"CycleShow":"28","CycleByDay":"28","CycleByMonth":"2"},{"CycleShow":"29","CycleByDay":"29","CycleByMonth":"2"},{"CycleShow":"30","CycleByDay":"30","CycleByMonth":"2"},{"CycleShow":"31","CycleByDay":"31","CycleByMonth":"2"}]
         * HongBaoList : [{"CanUse":"3000.0","UsePlatformName":"全品牌","PackageId":"28","PName":"10元红包礼包","UsePlatform":"0","IsReceive":"2","IsUse":"0","StartDate":"2016-02-17","Id":"241","RiverQuota":"","EndDate":"2099-02-28"},{"CanUse":"3000.0","UsePlatformName":"全品牌","PackageId":"25","PName":"20元红包礼包","UsePlatform":"0","IsReceive":"2","IsUse":"0","StartDate":"2016-01-29","Id":"200","RiverQuota":"","EndDate":"2099-01-30"},{"CanUse":"3000.0","UsePlatformName":"全品牌","PackageId":"24","PName":"30元红包礼包","UsePlatform":"0","IsReceive":"2","IsUse":"0","StartDate":"2016-01-21","Id":"189","RiverQuota":"50","EndDate":"2099-01-30"}]
         * InstallAmount : 0
         * Msg :
         * BalanceAmount : 0.0000
         * FreightAmount : 119
         * pCount : 1
         */

        private int DefInvoiceType;//通用；增值发票；电子发票
        /**
         * The sample value "001" is text with leading zeros. A String keeps those zeros, while
         * reading the same value into an int would yield 1.
         */
        private String DataKey;
        /**
         * An absent key leaves the primitive at 0. Under the existing comment that is the no-brand
         * case, so a missing value and an explicit 0 cannot be told apart.
         */
        private int OrderType;//是否品牌，1为品牌 0无品牌
        /**
         * The sample sends an empty string here, so check isEmpty as well as null before showing
         * it.
         */
        private String NormalInvoiceCompayName;//公司名称
        /**
         * Money is held as a double, which carries binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004 in Java. Round totals built from these double fields before display
         * or comparison.
         */
        private double TotalNeiCaiAmount;//参与内采的商品总额
        /**
         * This total and the next two arrive as 0 in the sample. Being primitives they are never
         * null, so unset and zero both read 0.0.
         */
        private double NoCanUseIntegralTotal;
        private double NoCanUseRedTotal;
        private double NoCanUserTotal;
        /**
         * The sample sends 0. The value is a double, so an integral point count arrives as n.0 and
         * needs a cast or Math.round to become an int count.
         */
        private double TotalIntegral;//积分
        /**
         * The sample sends 1. No method in this class applies this scale to TotalIntegral or to
         * any amount, so any conversion between points and money is done by callers.
         */
        private double IntegralPresentScale;
        /**
         * This flag is an int, not a boolean. The sample sends 1, so test with == 1.
         * ShoppingGroupBean keeps its own int flag of the same name and TaoCanList a boolean one,
         * and nothing here links the three levels.
         */
        private int IsCanUseIntegral;//是否可以使用积分
        private int IsCanUseRed;//是否可以使用红包
        /**
         * Int flag, sent as 0 in the sample. A missing key also reads 0.
         */
        private int IsSafetyMobile;//是否开启了安全手机
        /**
         * The field and its type share the name Invoicemodel. Java keeps variable and type names
         * in separate namespaces, so the declaration compiles, and the getter's return type still
         * names the nested class.
         */
        private Invoicemodel Invoicemodel;
        /**
         * The sample sends 0. This is a double, unlike OrderModel's amounts, which are text.
         */
        private double InstallAmount;//安装费
        /**
         * The sample sends an empty string, so a blank Msg and a missing one both need handling
         * before display.
         */
        private String Msg;
        /**
         * Order record carried inside the settlement reply. Its amounts are Strings even where
         * Data holds the matching totals as doubles.
         */
        private OrderModel OrderModel;
        /**
         * A text amount sitting next to double amounts such as FreightAmount. Combining them needs
         * a parse first: Double.parseDouble("0.0000") plus 119.0 gives 119.0.
         */
        private String BalanceAmount;//余额
        /**
         * The sample sends 119 as a bare number, which this double reads as 119.0.
         */
        private double FreightAmount;
        /**
         * A text count, sent as 1 in the sample. The accessors keep the lowercase p, as getpCount
         * and setpCount, which matters when searching for them.
         */
        private String pCount;//产品数量
        /**
         * The field takes the same name as its nested type. In the type positions of the getter
         * and setter, the name still resolves to the FAccount class.
         */
        private FAccount FAccount;
        /**
         * The field spelling, including "Cyle", matches the sample key character for character.
         * The getter returns this same list object, so sorting or filtering what it returns
         * changes Data's copy too.
         */
        private List<FAccountCyleList> FAccountCyleList;
        /**
         * Each ShoppingGroupBean carries its own TaocanList and ShoppingList, while Data also
         * holds a top-level TaoCanList and ShoppingList. These are separate lists, and nothing in
         * this class keeps the two levels in step.
         */
        private List<ShoppingGroupBean> ShoppingGroup;//商品数据
        /**
         * A list of TaoCanList entries. Each entry holds an ItemList of members with their own
         * SkuActualPrice and Product.
         */
        private List<TaoCanList> TaoCanList;
        /**
         * A list of HongBaoList entries, one object per entry, as in the three-entry sample. The
         * getter returns the live list.
         */
        private List<HongBaoList> HongBaoList;
        /**
         * The only field in this block that starts with a lowercase letter, so its accessors are
         * getPayAmount and setPayAmount. It is a text amount like BalanceAmount.
         */
        private String payAmount;
        private String IntegralBalanceAmount;
        /**
         * The spelling "Producnt" carries into getProducntSumAmount and setProducntSumAmount, so a
         * search for the correctly spelled word will not find these accessors.
         */
        private String ProducntSumAmount;

        /**
         * A single item record whose type declares its own nested SkuActualPrice. That nested
         * class is distinct from the top-level SkuActualPrice used by ItemList.
         */
        private DefaultShopping DefaultShopping;
        /**
         * A double amount, 0.0 when unset. It sits beside HongBaoFavorable and HeibiFavorable, and
         * nothing here adds those two into it.
         */
        private double FavorableAmount;
        /**
         * Top-level cart lines, each one a ShoppingList object. The same type also appears inside
         * every ShoppingGroupBean.
         */
        private List<ShoppingList> ShoppingList;
        private String UrlResult;
        private String p;
        /**
         * A boolean read through getIsBaiTuan rather than an is-prefixed getter. Together with
         * setIsBaiTuan this forms one JavaBeans property named isBaiTuan, and it reads false when
         * unset.
         */
        private boolean IsBaiTuan;
        /**
         * Read with isShowNECaptcha and set with setShowNECaptcha, which together form the
         * JavaBeans property showNECaptcha. It reads false when unset.
         */
        private boolean ShowNECaptcha;
        /**
         * Int count, 0 when unset.
         */
        private int ProductDjNum;
        public int getProductDjNum() {
            return ProductDjNum;
        }

        public void setProductDjNum(int productDjNum) {
            ProductDjNum = productDjNum;
        }

        public boolean isShowNECaptcha() {
            return ShowNECaptcha;
        }

        public void setShowNECaptcha(boolean showNECaptcha) {
            ShowNECaptcha = showNECaptcha;
        }

        public boolean getIsBaiTuan() {
            return IsBaiTuan;
        }

        public void setIsBaiTuan(boolean isBaiTuan) {
            IsBaiTuan = isBaiTuan;
        }

        /**
         * This getter reads a field that is declared only further down. Java allows a method to
         * use a field declared later in the class, so the order of members has no effect here.
         */
        public double getHongBaoFavorable() {
            return HongBaoFavorable;
        }

        public void setHongBaoFavorable(double hongBaoFavorable) {
            HongBaoFavorable = hongBaoFavorable;
        }

        /**
         * A double amount that defaults to 0.0. Its accessors sit above it, and FavorableAmount is
         * a separate field.
         */
        private double HongBaoFavorable;

        public double getHeibiFavorable() {
            return HeibiFavorable;
        }

        public void setHeibiFavorable(double heibiFavorable) {
            HeibiFavorable = heibiFavorable;
        }

        /**
         * A double amount that defaults to 0.0, next to HongBaoFavorable. Nothing here sums the
         * two.
         */
        private double HeibiFavorable;

        public String getLargeRemoteMsg() {
            return LargeRemoteMsg;
        }

        public void setLargeRemoteMsg(String largeRemoteMsg) {
            LargeRemoteMsg = largeRemoteMsg;
        }

        /**
         * Text message kept alongside IsLargeProduct. It is null when unset.
         */
        private String LargeRemoteMsg;
        //是否大件安装
        public boolean isLargeProduct() {
            // The getter isLargeProduct and the setter setIsLargeProduct name different JavaBeans
            // properties, largeProduct and isLargeProduct. Tools that pair accessors by property
            // name therefore see one read-only and one write-only property, while direct calls are
            // unaffected.
            return IsLargeProduct;
        }

        public void setIsLargeProduct(boolean isLargeProduct) {
            IsLargeProduct = isLargeProduct;
        }

        /**
         * Same pattern as the pair above: isBanjia and setIsBanjia map to the bean properties
         * banjia and isBanjia. Both read and write the one field IsBanjia.
         */
        public boolean isBanjia() {
            return IsBanjia;
        }

        public void setIsBanjia(boolean isBanjia) {
            IsBanjia = isBanjia;
        }

        /**
         * Both booleans start false and stay so unless set. A reply without these keys therefore
         * reads as "no" for each.
         */
        private boolean IsLargeProduct;
        private boolean IsBanjia;
        /**
         * An int code. The sample sends 1, and an absent key reads 0, which the existing comment's
         * list of three kinds does not name.
         */
        public int getDefInvoiceType() {
            return DefInvoiceType;
        }

        public void setDefInvoiceType(int defInvoiceType) {
            DefInvoiceType = defInvoiceType;
        }

        public String getDataKey() {
            return DataKey;
        }

        public void setDataKey(String dataKey) {
            DataKey = dataKey;
        }

        /**
         * Returns the stored list itself, not a copy. The sample nests one group holding one
         * TaocanList entry and one ShoppingList entry.
         */
        public List<ShoppingGroupBean> getShoppingGroup() {
            return ShoppingGroup;
        }

        public void setShoppingGroup(List<ShoppingGroupBean> shoppingGroup) {
            ShoppingGroup = shoppingGroup;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public String getNormalInvoiceCompayName() {
            return NormalInvoiceCompayName;
        }

        public void setNormalInvoiceCompayName(String normalInvoiceCompayName) {
            NormalInvoiceCompayName = normalInvoiceCompayName;
        }

        public double getTotalNeiCaiAmount() {
            return TotalNeiCaiAmount;
        }

        public void setTotalNeiCaiAmount(double totalNeiCaiAmount) {
            TotalNeiCaiAmount = totalNeiCaiAmount;
        }

        public double getNoCanUseIntegralTotal() {
            return NoCanUseIntegralTotal;
        }

        public void setNoCanUseIntegralTotal(double noCanUseIntegralTotal) {
            NoCanUseIntegralTotal = noCanUseIntegralTotal;
        }

        public double getNoCanUseRedTotal() {
            return NoCanUseRedTotal;
        }

        public void setNoCanUseRedTotal(double noCanUseRedTotal) {
            NoCanUseRedTotal = noCanUseRedTotal;
        }

        public double getNoCanUserTotal() {
            return NoCanUserTotal;
        }

        public void setNoCanUserTotal(double noCanUserTotal) {
            NoCanUserTotal = noCanUserTotal;
        }

        public double getTotalIntegral() {
            return TotalIntegral;
        }

        public void setTotalIntegral(double totalIntegral) {
            TotalIntegral = totalIntegral;
        }

        public double getIntegralPresentScale() {
            return IntegralPresentScale;
        }

        public void setIntegralPresentScale(double integralPresentScale) {
            IntegralPresentScale = integralPresentScale;
        }

        /**
         * Returns the raw int. Callers comparing it with TaoCanList.isCanUseIntegral must first
         * turn 1 into true themselves.
         */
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

        public FAccount getFAccount() {
            return FAccount;
        }

        /**
         * The parameter has exactly the field's name FAccount, so "this." is required. Without it,
         * the assignment copies the parameter onto itself and the field keeps its old value.
         * setDefaultShopping, setInvoicemodel and setOrderModel rely on the same rule.
         */
        public void setFAccount(FAccount FAccount) {
            this.FAccount = FAccount;
        }

        public List<FAccountCyleList> getFAccountCyleList() {
            return FAccountCyleList;
        }

        public void setFAccountCyleList(List<FAccountCyleList> FAccountCyleList) {
            this.FAccountCyleList = FAccountCyleList;
        }

        public List<TaoCanList> getTaoCanList() {
            return TaoCanList;
        }

        public void setTaoCanList(List<TaoCanList> taoCanList) {
            TaoCanList = taoCanList;
        }

        /**
         * Returns the live list, so removing an entry through it removes that entry from Data.
         */
        public List<HongBaoList> getHongBaoList() {
            return HongBaoList;
        }

        public void setHongBaoList(List<HongBaoList> hongBaoList) {
            HongBaoList = hongBaoList;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getIntegralBalanceAmount() {
            return IntegralBalanceAmount;
        }

        public void setIntegralBalanceAmount(String integralBalanceAmount) {
            IntegralBalanceAmount = integralBalanceAmount;
        }

        public String getProducntSumAmount() {
            return ProducntSumAmount;
        }

        public void setProducntSumAmount(String producntSumAmount) {
            ProducntSumAmount = producntSumAmount;
        }

        public DefaultShopping getDefaultShopping() {
            return DefaultShopping;
        }

        public void setDefaultShopping(DefaultShopping DefaultShopping) {
            this.DefaultShopping = DefaultShopping;
        }

        public double getFavorableAmount() {
            return FavorableAmount;
        }

        public void setFavorableAmount(double favorableAmount) {
            FavorableAmount = favorableAmount;
        }

        public List<ShoppingList> getShoppingList() {
            return ShoppingList;
        }

        public void setShoppingList(List<ShoppingList> shoppingList) {
            ShoppingList = shoppingList;
        }

        public String getUrlResult() {
            return UrlResult;
        }

        public void setUrlResult(String urlResult) {
            UrlResult = urlResult;
        }

        /**
         * Plain String accessor for the field p, with no conversion.
         */
        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public Invoicemodel getInvoicemodel() {
            return Invoicemodel;
        }

        public void setInvoicemodel(Invoicemodel Invoicemodel) {
            this.Invoicemodel = Invoicemodel;
        }

        public double getInstallAmount() {
            return InstallAmount;
        }

        public void setInstallAmount(double installAmount) {
            InstallAmount = installAmount;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public OrderModel getOrderModel() {
            return OrderModel;
        }

        public void setOrderModel(OrderModel OrderModel) {
            this.OrderModel = OrderModel;
        }

        public String getBalanceAmount() {
            return BalanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            BalanceAmount = balanceAmount;
        }

        public double getFreightAmount() {
            return FreightAmount;
        }

        public void setFreightAmount(double freightAmount) {
            FreightAmount = freightAmount;
        }

        /**
         * The lowercase p makes this getpCount rather than getPCount. JavaBeans introspection
         * derives the property name pCount from it.
         */
        public String getpCount() {
            return pCount;
        }

        public void setpCount(String pCount) {
            this.pCount = pCount;
        }

    }

    /**
     * One HongBaoList entry. Except for CurrencyType, AmountAllow and the two booleans, every
     * value is a String, so flags are tested on text. "1".equals(getIsUse()) is true only for "1",
     * and false for "0", for "" and for null without throwing. Implements Serializable with no
     * declared serialVersionUID, so changing the field set breaks reading back older serialized
     * bytes.
     */
    public static class HongBaoList implements Serializable {
        /**
         * CanUse : 3000.0  满3000可以使用
         * UsePlatformName : 全品牌
         * PackageId : 28
         * PName : 10元红包礼包
         * UsePlatform : 0 平台使用：0：全平台；1：航富;2:德普龙;3:多乐满
         * IsReceive : 2//1.已领取,2.未领取
         * IsUse : 0     1.已使用,0.未使用
         * StartDate : 2016-02-17
         * Id : 241
         * RiverQuota : //是否内采商品7：1:1；8：1：0
         * EndDate : 2099-02-28   结束时间
         */

        private String CanUse;//满x元可以使用
        /**
         * Declared public, unlike its neighbours, so it can be read or written directly as well as
         * through the accessors. Both routes touch the same field.
         */
        public String UsePlatformName;//类型
        private String PackageId;
        private String PName;
        /**
         * The sample sends "0" as text. Compare with equals, not ==, since == tests String
         * identity rather than content.
         */
        private String UsePlatform;
        /**
         * The sample sends "2" as text for each of the three entries. The existing comment lists
         * the codes, and the test is a String equals.
         */
        private String IsReceive;//1为已领取，2为未领取
        private String IsUse;//1为已使用，0为未使用
        private String StartDate;//开始使用开始时间
        /**
         * The entry's own id, separate from PackageId. The samples pair Id "241" with PackageId
         * "28", so the two cannot be used for each other.
         */
        private String Id;
        /**
         * The sample sends "" for two entries and "50" for the third. Check for an empty string
         * before Double.parseDouble, which throws NumberFormatException on "".
         */
        private String RiverQuota;//当前是否可以使用黑币
        private String EndDate;//结束的时间
        /**
         * Free text with no sample value shown. It is null when unset.
         */
        private String Rule;//说明
        /**
         * A single String despite the plural name. Turning it into separate ids is left to
         * callers.
         */
        private String PromotionIds;
        public String getPromotionIds() {
            return PromotionIds;
        }

        public void setPromotionIds(String promotionIds) {
            PromotionIds = promotionIds;
        }

        /**
         * isCommonUsed and setCommonUsed form one bean property, commonUsed. The same holds for
         * promotionUsed just below.
         */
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

        /**
         * An absent key reads 0, the first code in the existing list, so a missing value looks
         * exactly like code 0.
         */
        private int CurrencyType;//面额  货币：0：加币；1：美元；2：人名币；3：泰铢；4:满减劵
        /**
         * A double amount, while the CanUse threshold is text. Comparing the two means parsing
         * CanUse first: "3000.0" gives 3000.0, which can then be tested against a cart total.
         */
        private double AmountAllow;//使用面额
        /**
         * Both default to false and have no sample key. They read false until set.
         */
        private boolean IsCommonUsed;
        private boolean IsPromotionUsed;

        public int getCurrencyType() {
            return CurrencyType;
        }

        public void setCurrencyType(int currencyType) {
            CurrencyType = currencyType;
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
     * Invoice record sent with the reply, with every field a String, including numeric-looking
     * ones such as StatusFlag, YunFei and Pcount (sample "1", "12", "1"). MemberVatInvoice
     * declares the same field names, but its StatusFlag is an int. Copying from here to there
     * therefore needs Integer.parseInt(StatusFlag), which throws NumberFormatException on "".
     */
    public static class Invoicemodel {//发票内容
        /**
         * CompanyBankNumber : 123
         * Type :
         * CompanyAddress :
         * StatusFlag : 1
         * ProductIds :
         * AgentId : 0
         * DispatchType : 2
         * CompanyPhone :
         * TaxpayerCode :
         * Mark :
         * InsertTime : 2016-12-29 18:07:48
         * Mobile :
         * Version : 1
         * OrderRemark :
         * Content : 快速消费品
         * Company : 开心乐园有限公司
         * Recipient :
         * QueueId : 0
         * UpdateTime : 2016-12-29 18:07:48
         * YunFei : 12
         * TitleType : 2
         * GeneralType : 1
         * CompanyBankName :
         * Title : 654321
         * AddressId :
         * Pcount : 1
         * UpdateSendTime : 2016-12-29 18:04:29
         * DeleteTime :
         * AccountId : 10216
         * Address : 九
         * Id : 50127
         */

        private String CompanyBankNumber;//CompanyBankNumber公司银行账号,默认值""
        private String Type;//默认值"",这里气味什么不知道
        private String CompanyAddress;//默认值:""
        /**
         * Text here, but an int in MemberVatInvoice. Code moving this value between the two types
         * has to convert it.
         */
        private String StatusFlag;//默认值：0
        private String ProductIds;//默认值：""
        private String AgentId;
        private String DispatchType;//是否把发票和订单一起发货0是1否
        private String CompanyPhone;//默认值：""
        private String TaxpayerCode;//默认值：""
        private String Mark;//默认值：""
        /**
         * The sample uses a "year-month-day hour:minute:second" text form. Parsing it needs a
         * matching pattern, since this class keeps it as a plain String.
         */
        private String InsertTime;
        private String Mobile;  //默认值：""
        /**
         * The sample sends "1" as text, so it must be parsed before any numeric comparison.
         */
        private String Version;
        private String OrderRemark;//默认值：""
        private String Content;//发票内容默认值：""
        private String Company;//默认公司名称值：""
        private String Recipient;//默认值：""
        private String QueueId;
        private String UpdateTime;//2016-12-29 18:07:48,默认值：""
        /**
         * The sample sends "12" as text. This is separate from Data.FreightAmount, which the
         * sample sends as the number 119, so the two need not agree.
         */
        private String YunFei;
        private String TitleType;//发票类型 title_type：1：个人；2：公司
        private String GeneralType;//发票通用类型 0(空):其它、1:增值发票；2：电子发票
        private String CompanyBankName;//默认值：""
        private String Title;//发票抬头
        private String AddressId;
        /**
         * Capital P here, while Data uses pCount. These are separate fields on separate classes,
         * both held as text.
         */
        private String Pcount;
        private String UpdateSendTime;
        private String DeleteTime;
        private String AccountId;
        private String Address;
        private String Id;
        /**
         * Lowercase, unlike its neighbours, so its accessors are getOrderchanneltype and
         * setOrderchanneltype. The sample has no key for it.
         */
        private String orderchanneltype;//订单来源
        private String Hebi;//哈比金额

        public String getHebi() {
            return Hebi;
        }

        public void setHebi(String hebi) {
            Hebi = hebi;
        }

        public String getOrderchanneltype() {
            return orderchanneltype;
        }

        public void setOrderchanneltype(String orderchanneltype) {
            this.orderchanneltype = orderchanneltype;
        }

        public String getCompanyBankNumber() {
            return CompanyBankNumber;
        }

        public void setCompanyBankNumber(String CompanyBankNumber) {
            // Every setter in this class writes through "this." because each parameter has the
            // field's exact name. Dropping "this." would make the assignment a no-op.
            this.CompanyBankNumber = CompanyBankNumber;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(String StatusFlag) {
            this.StatusFlag = StatusFlag;
        }

        public String getProductIds() {
            return ProductIds;
        }

        public void setProductIds(String ProductIds) {
            this.ProductIds = ProductIds;
        }

        public String getAgentId() {
            return AgentId;
        }

        public void setAgentId(String AgentId) {
            this.AgentId = AgentId;
        }

        public String getDispatchType() {
            return DispatchType;
        }

        public void setDispatchType(String DispatchType) {
            this.DispatchType = DispatchType;
        }

        public String getCompanyPhone() {
            return CompanyPhone;
        }

        public void setCompanyPhone(String CompanyPhone) {
            this.CompanyPhone = CompanyPhone;
        }

        public String getTaxpayerCode() {
            return TaxpayerCode;
        }

        public void setTaxpayerCode(String TaxpayerCode) {
            this.TaxpayerCode = TaxpayerCode;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getOrderRemark() {
            return OrderRemark;
        }

        public void setOrderRemark(String OrderRemark) {
            this.OrderRemark = OrderRemark;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String Recipient) {
            this.Recipient = Recipient;
        }

        public String getQueueId() {
            return QueueId;
        }

        public void setQueueId(String QueueId) {
            this.QueueId = QueueId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getYunFei() {
            return YunFei;
        }

        public void setYunFei(String YunFei) {
            this.YunFei = YunFei;
        }

        public String getTitleType() {
            return TitleType;
        }

        public void setTitleType(String TitleType) {
            this.TitleType = TitleType;
        }

        public String getGeneralType() {
            return GeneralType;
        }

        public void setGeneralType(String GeneralType) {
            this.GeneralType = GeneralType;
        }

        public String getCompanyBankName() {
            return CompanyBankName;
        }

        public void setCompanyBankName(String CompanyBankName) {
            this.CompanyBankName = CompanyBankName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAddressId() {
            return AddressId;
        }

        public void setAddressId(String AddressId) {
            this.AddressId = AddressId;
        }

        public String getPcount() {
            return Pcount;
        }

        public void setPcount(String Pcount) {
            this.Pcount = Pcount;
        }

        public String getUpdateSendTime() {
            return UpdateSendTime;
        }

        public void setUpdateSendTime(String UpdateSendTime) {
            this.UpdateSendTime = UpdateSendTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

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

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }

    /**
     * One TaoCanList entry. Prices are doubles in desktop and _Mobile pairs, counts are ints and
     * flags are booleans, plus the ItemList members and an Operation_Freight record. The sample
     * has no Operation_Freight key. This class is not Serializable, even though its ItemList
     * entries are.
     */
    public static class TaoCanList {
        /**
         * MarketPrice : 0
         * MallPrice : 0
         * Name : 20160901满400减80
         * Id : 62
         * ItemList : [{"Price":"880.0000","PromotinoId":"262","Id":"4345","CostMobile":"530.0000","ProductId":"4345","Cost":"669.0000","SkuActualPrice":{"deposit":0,"price_mobile":"530.0000","price_agent":"880.0000","price_market":"880.0000","price_jicai":"0.0000","count":114,"promotion_normal_canBuy":0,"promotion_canBuy":114,"accountId":0,"vipLevel":"","agentId":0,"isAgent":false,"isJicai":false,"productId":4345,"price":"669.0000","promotionType":"1","promotionId":[262],"promotionChannelType":"1","promotionAccountType":4,"promotionItemId":1,"count_normal_buyMin":1,"count_normal_buyMax":0,"count_promotion_plan":120,"count_promotion_available":114,"count_promotion_buyMin":1,"count_promotion_notAgent_buyMax":1,"count_promotion_buyMax":1},"Product":{"GoodsId":"4345","Id":"4345","Name":"志邦尼澜叠加组","FileNameDefault":"logo/22aa0230-f6b3-4b74-8a1f-e6565c8d044b_thumb1.jpg"}},{"Price":"451.0000","PromotinoId":"258","CostMobile":"271.0000","Id":"4299","ProductId":"4299","PackageCount":1,"Cost":"338.0000","SkuActualPrice":{"deposit":0,"price_mobile":"271.0000","price_agent":"451.0000","price_market":"451.0000","price_jicai":"0.0000","count":587,"promotion_normal_canBuy":0,"promotion_canBuy":1215,"accountId":0,"vipLevel":"","agentId":0,"isAgent":false,"isJicai":false,"productId":4299,"price":"338.0000","promotionType":"1,1,1","promotionId":[260,258,262],"promotionChannelType":"0,0,0","promotionAccountType":5,"promotionItemId":20,"count_normal_buyMin":1,"count_normal_buyMax":0,"count_promotion_plan":628,"count_promotion_available":100000,"count_promotion_buyMin":1,"count_promotion_notAgent_buyMax":1,"count_promotion_buyMax":100000},"Product":{"GoodsId":"4299","Id":"4299","Name":"蓝调伦斯利系列","FileNameDefault":"logo/cf93c6c9-c163-4e04-8b5b-2dfd91f5aade_1fe392a5-49c5-4442-8350-a6bca0262f15001.jpg"}}]
         * Count : 1
         * IsCanUseIntegral : true
         * IsCanUseRed : true
         * TotalCount : 2
         * IsUsedCycle : false
         * IntegralPresentScale : 1
         * IsSales : true
         * PromotionType : 76,76
         */

        private double MarketPrice;
        private double MallPrice;
        /**
         * No sample key exists for the _Mobile fields, so they read 0.0 there. Code choosing
         * between the desktop and mobile figures cannot rely on the mobile one being set.
         */
        private double MarketPrice_Mobile;
        private double MallPrice_Mobile;
        /**
         * The sample has no key for TaoCanPrice or TaoCanPrice_Mobile, so these stay 0.0 unless
         * the server sends them.
         */
        private double TaoCanPrice;
        private double TaoCanPrice_Mobile;
        private String Name;
        private String Id;
        /**
         * The sample sends Count 1 and TotalCount 2, and its ItemList has two entries. Nothing
         * here checks TotalCount against the list size.
         */
        private int Count;
        private int TotalCount;

        /**
         * This accessor pair sits above the field it reads, which Java permits. The underscore in
         * the name carries into getOperation_Freight and setOperation_Freight.
         */
        public OperationFreight getOperation_Freight() {
            return Operation_Freight;
        }

        public void setOperation_Freight(OperationFreight operation_Freight) {
            Operation_Freight = operation_Freight;
        }

        private boolean IsCanUseIntegral;
        private boolean IsCanUseRed;
        /**
         * A boolean flag read through isUsedCycle and set through setUsedCycle, so both map to the
         * one bean property usedCycle.
         */
        private boolean IsUsedCycle;
        private double IntegralPresentScale;
        private boolean IsSales;
        /**
         * The sample sends "76,76" as one text. Splitting on "," gives two parts, the same count
         * as the two ItemList entries in that sample, and nothing here enforces the match.
         */
        private String PromotionType;
        /**
         * A list of member objects. The field, its type and the getter all use the name ItemList,
         * while each element is a single member.
         */
        private List<ItemList> ItemList;
        private OperationFreight Operation_Freight;




        public double getIntegralPresentScale() {
            return IntegralPresentScale;
        }

        public void setIntegralPresentScale(double integralPresentScale) {
            IntegralPresentScale = integralPresentScale;
        }

        /**
         * The getter isCanUseIntegral pairs with the setter setIsCanUseIntegral, so bean
         * introspection sees canUseIntegral as read-only and isCanUseIntegral as write-only.
         * isCanUseRed and setIsCanUseRed split the same way.
         */
        public boolean isCanUseIntegral() {
            return IsCanUseIntegral;
        }

        public void setIsCanUseIntegral(boolean IsCanUseIntegral) {
            this.IsCanUseIntegral = IsCanUseIntegral;
        }

        public boolean isCanUseRed() {
            return IsCanUseRed;
        }

        public void setIsCanUseRed(boolean IsCanUseRed) {
            this.IsCanUseRed = IsCanUseRed;
        }

        public boolean isUsedCycle() {
            return IsUsedCycle;
        }

        public void setUsedCycle(boolean UsedCycle) {
            IsUsedCycle = UsedCycle;
        }

        public List<ItemList> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemList> itemList) {
            ItemList = itemList;
        }

        public double getTaoCanPrice() {
            return TaoCanPrice;
        }

        public void setTaoCanPrice(double taoCanPrice) {
            TaoCanPrice = taoCanPrice;
        }

        public double getMallPrice() {
            return MallPrice;
        }

        public void setMallPrice(double MallPrice) {
            this.MallPrice = MallPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public double getTaoCanPrice_Mobile() {
            return TaoCanPrice_Mobile;
        }

        public void setTaoCanPrice_Mobile(double taoCanPrice_Mobile) {
            TaoCanPrice_Mobile = taoCanPrice_Mobile;
        }

        public double getMallPrice_Mobile() {
            return MallPrice_Mobile;
        }

        public void setMallPrice_Mobile(double mallPrice_Mobile) {
            MallPrice_Mobile = mallPrice_Mobile;
        }

        public double getMarketPrice_Mobile() {
            return MarketPrice_Mobile;
        }

        public void setMarketPrice_Mobile(double marketPrice_Mobile) {
            MarketPrice_Mobile = marketPrice_Mobile;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public boolean isSales() {
            return IsSales;
        }

        public void setIsSales(boolean IsSales) {
            this.IsSales = IsSales;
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
    }

    /**
     * One member of a TaoCanList, Serializable together with its SkuActualPrice and Product
     * children. Writing an ItemList with ObjectOutputStream also needs the runtime List in
     * SkuActualPrice.promotionId to be serializable, or writeObject throws
     * NotSerializableException. No serialVersionUID is declared.
     */
    public static class ItemList implements Serializable {
        /**
         * Price : 880.0000
         * PromotinoId : 262
         * Id : 4345
         * CostMobile : 530.0000
         * ProductId : 4345
         * Cost : 669.0000
         * SkuActualPrice : {"deposit":0,"price_mobile":"530.0000","price_agent":"880.0000","price_market":"880.0000","price_jicai":"0.0000","count":114,"promotion_normal_canBuy":0,"promotion_canBuy":114,"accountId":0,"vipLevel":"","agentId":0,"isAgent":false,"isJicai":false,"productId":4345,"price":"669.0000","promotionType":"1","promotionId":[262],"promotionChannelType":"1","promotionAccountType":4,"promotionItemId":1,"count_normal_buyMin":1,"count_normal_buyMax":0,"count_promotion_plan":120,"count_promotion_available":114,"count_promotion_buyMin":1,"count_promotion_notAgent_buyMax":1,"count_promotion_buyMax":1}
         * Product : {"GoodsId":"4345","Id":"4345","Name":"志邦尼澜叠加组","FileNameDefault":"logo/22aa0230-f6b3-4b74-8a1f-e6565c8d044b_thumb1.jpg"}
         */

        private double Price;
        private double Cost;
        /**
         * No PriceMobile key appears in the samples, so there it keeps 0.0, while CostMobile
         * carries 530.0 in the first item.
         */
        private double PriceMobile;
        private double CostMobile;
        /**
         * The spelling "PromotinoId" matches the sample key. The first sample sends "262", the
         * single element of its SkuActualPrice.promotionId [262], and the second sends "258", one
         * of [260,258,262].
         */
        private String PromotinoId;
        /**
         * The sample sends Id and ProductId as the same text ("4345", "4299"), and Product.GoodsId
         * and Product.Id repeat it.
         */
        private String Id;
        /**
         * The field has no initializer, so an ItemList whose PackageCount is never set holds 0.
         * The first sample item carries no PackageCount key, while the second sends 1.
         */
        private int PackageCount;//默认1

        public int getPackageCount() {
            return PackageCount;
        }

        public void setPackageCount(int packageCount) {
            PackageCount = packageCount;
        }

        private String ProductId;
        /**
         * The field is named after its type. Within ItemList the simple type name SkuActualPrice
         * resolves to the top-level nested class, not the one inside DefaultShopping.
         */
        private SkuActualPrice SkuActualPrice;
        private Product Product;

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            this.Price = price;
        }

        public double getCost() {
            return Cost;
        }

        public void setCost(double cost) {
            this.Cost = cost;
        }

        public double getPriceMobile() {
            return PriceMobile;
        }

        public void setPriceMobile(double priceMobile) {
            this.PriceMobile = priceMobile;
        }


        public double getCostMobile() {
            return CostMobile;
        }

        public void setCostMobile(double costMobile) {
            this.CostMobile = costMobile;
        }

        public String getPromotinoId() {
            return PromotinoId;
        }

        public void setPromotinoId(String PromotinoId) {
            this.PromotinoId = PromotinoId;
        }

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

        public SkuActualPrice getSkuActualPrice() {
            return SkuActualPrice;
        }

        public void setSkuActualPrice(SkuActualPrice SkuActualPrice) {
            this.SkuActualPrice = SkuActualPrice;
        }

        public Product getProduct() {
            return Product;
        }

        public void setProduct(Product Product) {
            this.Product = Product;
        }

    }

    /**
     * Per-item price and purchase-limit record used by ItemList. DefaultShopping.SkuActualPrice
     * shares this simple name but holds four String fields. Inside DefaultShopping the simple name
     * resolves to that inner class, so the two types cannot be assigned to each other.
     */
    public static class SkuActualPrice implements Serializable {
        /**
         * deposit : 0
         * price_mobile : 530.0000
         * price_agent : 880.0000
         * price_market : 880.0000
         * price_jicai : 0.0000
         * count : 114
         * promotion_normal_canBuy : 0
         * promotion_canBuy : 114
         * accountId : 0
         * vipLevel :
         * agentId : 0
         * isAgent : false
         * isJicai : false
         * productId : 4345
         * price : 669.0000
         * promotionType : 1
         * promotionId : [262]
         * promotionChannelType : 1
         * promotionAccountType : 4
         * promotionItemId : 1
         * count_normal_buyMin : 1
         * count_normal_buyMax : 0
         * count_promotion_plan : 120
         * count_promotion_available : 114
         * count_promotion_buyMin : 1
         * count_promotion_notAgent_buyMax : 1
         * count_promotion_buyMax : 1
         */

        private boolean promotionIsCanUseRed;
        private boolean promotionIsCanUseIntegral;


        public boolean isPromotionIsCanUseRed() {
            return promotionIsCanUseRed;
        }

        public void setPromotionIsCanUseRed(boolean promotionIsCanUseRed) {
            this.promotionIsCanUseRed = promotionIsCanUseRed;
        }

        public boolean isPromotionIsCanUseIntegral() {
            return promotionIsCanUseIntegral;
        }

        public void setPromotionIsCanUseIntegral(boolean promotionIsCanUseIntegral) {
            this.promotionIsCanUseIntegral = promotionIsCanUseIntegral;
        }

        /**
         * price : "480.0000"
         * price_market : "880.0000"
         * price_agent : "299.0000"
         * price_jicai : "0.0000"
         * count : 823
         * count_buyMin : 2
         * count_buyMax : 20
         * count_salesCount : 21
         * accountId : 10087
         * vipLevel : 0
         * agentId : 7
         * isAgent : false
         * isJicai : false
         * productId : 107563
         * promotion_canBuy : 0
         */

        private double price;
        /**
         * In the first sample price_market and price_agent are both "880.0000" and price_jicai is
         * "0.0000". A price_jicai of 0.0 cannot be told apart from an unset value.
         */
        private double price_market;
        private double price_agent;
        private double price_jicai;
        /**
         * The samples send 114 and 823, both as bare numbers, which suit this int.
         */
        private int count;
        /**
         * The second sample gives a count_buyMin of 2 and a count_buyMax of 20. Nothing here
         * checks that buyMin does not exceed buyMax.
         */
        private int count_buyMin;
        private int count_buyMax;
        private int count_salesCount;
        /**
         * An int here, while the order and invoice holders keep AccountId as text. Matching them
         * needs Integer.parseInt on the String side.
         */
        private int accountId;
        /**
         * Text even where the sample sends "0". The other sample sends "", so a blank value is
         * normal.
         */
        private String vipLevel;
        private int agentId;
        /**
         * isAgent() and setIsAgent name the bean properties agent and isAgent, so
         * introspection-based tools see them apart. isJicai and setIsJicai split the same way.
         */
        private boolean isAgent;
        private boolean isJicai;
        private int productId;
        /**
         * 0：不可购买，1：密保手机认证，2：TA认证，3：登录
         */
        private int promotion_canBuy;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice_market() {
            return price_market;
        }

        public void setPrice_market(double price_market) {
            this.price_market = price_market;
        }

        public double getPrice_agent() {
            return price_agent;
        }

        public void setPrice_agent(double price_agent) {
            this.price_agent = price_agent;
        }

        public double getPrice_jicai() {
            return price_jicai;
        }

        public void setPrice_jicai(double price_jicai) {
            this.price_jicai = price_jicai;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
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

        public int getCount_salesCount() {
            return count_salesCount;
        }

        public void setCount_salesCount(int count_salesCount) {
            this.count_salesCount = count_salesCount;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public boolean isAgent() {
            return isAgent;
        }

        public void setIsAgent(boolean isAgent) {
            this.isAgent = isAgent;
        }

        public boolean isJicai() {
            return isJicai;
        }

        public void setIsJicai(boolean isJicai) {
            this.isJicai = isJicai;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotion_canBuy(int promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
        }

        /**
         * The samples send an array such as [262] or [260,258,262] for this key.
         */
        private List<Integer> promotionId;

        /**
         * Returns the live list. Sorting it, for example, reorders the ids inside this object as
         * well.
         */
        public List<Integer> getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(List<Integer> promotionId) {
            this.promotionId = promotionId;
        }

        /**
         * Held as text: the samples send "1,1,1" and "0,0,0" for these keys when a product is in
         * several promotions.
         */
        private String promotionType;
        /**
         * The samples send "1" and "0,0,0". Like promotionType, a multi-part value stays one
         * comma-joined String, here paired with the three ids [260,258,262].
         */
        private String promotionChannelType;
        /**
         * The samples send 4 and 5 as bare numbers.
         */
        private int promotionAccountType;
        /**
         * The samples send 1 and 20.
         */
        private int promotionItemId;
        /**
         * No sample key, so it reads 0.0 unless set. This is separate from the plain price field
         * above.
         */
        private double price_promotion;
        /**
         * The samples send 1 for count_normal_buyMin and 0 for count_normal_buyMax. A max of 0 is
         * therefore a value the server really sends, not only an unset default.
         */
        private int count_normal_buyMin;
        private int count_normal_buyMax;
        /**
         * In the first sample count_promotion_available (114) is below count_promotion_plan (120).
         * In the second it is 100000, above a plan of 628, so neither field can be assumed to
         * bound the other.
         */
        private int count_promotion_plan;
        private int count_promotion_available;
        /**
         * The samples send 1 for both count_promotion_buyMin and count_promotion_notAgent_buyMax.
         */
        private int count_promotion_buyMin;
        private int count_promotion_notAgent_buyMax;
        /**
         * Kept as text with no sample key. Comparing the start and end means parsing both, since
         * this class holds no date type.
         */
        private String promotion_startDate;
        private String promotion_endDate;

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public String getPromotionChannelType() {
            return promotionChannelType;
        }

        public void setPromotionChannelType(String promotionChannelType) {
            this.promotionChannelType = promotionChannelType;
        }

        public int getPromotionAccountType() {
            return promotionAccountType;
        }

        public void setPromotionAccountType(int promotionAccountType) {
            this.promotionAccountType = promotionAccountType;
        }

        public int getPromotionItemId() {
            return promotionItemId;
        }

        public void setPromotionItemId(int promotionItemId) {
            this.promotionItemId = promotionItemId;
        }

        public double getPrice_promotion() {
            return price_promotion;
        }

        public void setPrice_promotion(double price_promotion) {
            this.price_promotion = price_promotion;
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

        public int getCount_promotion_plan() {
            return count_promotion_plan;
        }

        public void setCount_promotion_plan(int count_promotion_plan) {
            this.count_promotion_plan = count_promotion_plan;
        }

        public int getCount_promotion_available() {
            return count_promotion_available;
        }

        public void setCount_promotion_available(int count_promotion_available) {
            this.count_promotion_available = count_promotion_available;
        }

        public int getCount_promotion_buyMin() {
            return count_promotion_buyMin;
        }

        public void setCount_promotion_buyMin(int count_promotion_buyMin) {
            this.count_promotion_buyMin = count_promotion_buyMin;
        }

        public int getCount_promotion_notAgent_buyMax() {
            return count_promotion_notAgent_buyMax;
        }

        public void setCount_promotion_notAgent_buyMax(int count_promotion_notAgent_buyMax) {
            this.count_promotion_notAgent_buyMax = count_promotion_notAgent_buyMax;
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

        /**
         * The samples send "530.0000" and "271.0000" as text, which this double reads as 530.0 and
         * 271.0.
         */
        private double price_mobile;

        public double getPrice_mobile() {
            return price_mobile;
        }

        public void setPrice_mobile(double price_mobile) {
            this.price_mobile = price_mobile;
        }

        /**
         * None of these four mobile prices has a sample key, so they read 0.0 there while
         * price_mobile is set.
         */
        private double price_market_mobile;
        private double price_agent_mobile;
        private double price_jicai_mobile;
        private double price_promotion_mobile;

        public double getPrice_market_mobile() {
            return price_market_mobile;
        }

        public void setPrice_market_mobile(double price_market_mobile) {
            this.price_market_mobile = price_market_mobile;
        }

        public double getPrice_agent_mobile() {
            return price_agent_mobile;
        }

        public void setPrice_agent_mobile(double price_agent_mobile) {
            this.price_agent_mobile = price_agent_mobile;
        }

        public double getPrice_jicai_mobile() {
            return price_jicai_mobile;
        }

        public void setPrice_jicai_mobile(double price_jicai_mobile) {
            this.price_jicai_mobile = price_jicai_mobile;
        }

        public double getPrice_promotion_mobile() {
            return price_promotion_mobile;
        }

        public void setPrice_promotion_mobile(double price_promotion_mobile) {
            this.price_promotion_mobile = price_promotion_mobile;
        }

        /**
         * The samples send 0. Because it is a double, an absent deposit also reads 0.0.
         */
        private double deposit;

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }
    }

    /**
     * Product summary inside an ItemList. It is Serializable with four String fields and no
     * declared serialVersionUID. In the samples GoodsId and Id are equal and repeat the enclosing
     * ItemList's ProductId.
     */
    public static class Product implements Serializable {
        /**
         * GoodsId : 4345
         * Id : 4345
         * Name : 志邦尼澜叠加组
         * FileNameDefault : logo/22aa0230-f6b3-4b74-8a1f-e6565c8d044b_thumb1.jpg
         */
        private String GoodsId;
        private String Id;
        private String Name;
        /**
         * A relative path under a "logo/" prefix in the samples. This class does not build a full
         * address from it, so callers must add a base.
         */
        private String FileNameDefault;

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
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

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String FileNameDefault) {
            this.FileNameDefault = FileNameDefault;
        }
    }

    /**
     * One group of cart content: ShopName, int IsCanUseRed and IsCanUseIntegral flags, and its own
     * TaocanList and ShoppingList. The sample shows a single group holding one TaocanList entry
     * with two items and one ShoppingList entry. It is not Serializable.
     */
    public static class ShoppingGroupBean {
        /**
         * TaocanList : [{"MarketPrice":0,"MallPrice":0,"Name":"20160901满400减80","Id":"62","ItemList":[{"Price":"880.0000","PromotinoId":"262","Id":"4345","CostMobile":"530.0000","ProductId":"4345","Cost":"669.0000","SkuActualPrice":{"deposit":0,"price_mobile":"530.0000","price_agent":"880.0000","price_market":"880.0000","price_jicai":"0.0000","count":114,"promotion_normal_canBuy":0,"promotion_canBuy":114,"accountId":0,"vipLevel":"","agentId":0,"isAgent":false,"isJicai":false,"productId":4345,"price":"669.0000","promotionType":"1","promotionId":[262],"promotionChannelType":"1","promotionAccountType":4,"promotionItemId":1,"count_normal_buyMin":1,"count_normal_buyMax":0,"count_promotion_plan":120,"count_promotion_available":114,"count_promotion_buyMin":1,"count_promotion_notAgent_buyMax":1,"count_promotion_buyMax":1},"Product":{"GoodsId":"4345","Id":"4345","Name":"志邦尼澜叠加组","FileNameDefault":"logo/22aa0230-f6b3-4b74-8a1f-e6565c8d044b_thumb1.jpg"}},{"Price":"451.0000","PromotinoId":"258","CostMobile":"271.0000","Id":"4299","ProductId":"4299","PackageCount":1,"Cost":"338.0000","SkuActualPrice":{"deposit":0,"price_mobile":"271.0000","price_agent":"451.0000","price_market":"451.0000","price_jicai":"0.0000","count":587,"promotion_normal_canBuy":0,"promotion_canBuy":1215,"accountId":0,"vipLevel":"","agentId":0,"isAgent":false,"isJicai":false,"productId":4299,"price":"338.0000","promotionType":"1,1,1","promotionId":[260,258,262],"promotionChannelType":"0,0,0","promotionAccountType":5,"promotionItemId":20,"count_normal_buyMin":1,"count_normal_buyMax":0,"count_promotion_plan":628,"count_promotion_available":100000,"count_promotion_buyMin":1,"count_promotion_notAgent_buyMax":1,"count_promotion_buyMax":100000},"Product":{"GoodsId":"4299","Id":"4299","Name":"蓝调伦斯利系列","FileNameDefault":"logo/cf93c6c9-c163-4e04-8b5b-2dfd91f5aade_1fe392a5-49c5-4442-8350-a6bca0262f15001.jpg"}}],"Count":1,"IsCanUseIntegral":true,"IsCanUseRed":true,"TotalCount":2,"IsUsedCycle":false,"IntegralPresentScale":1,"IsSales":true,"PromotionType":"76,76"}]
         * ShoppingList : [{"FileNameDefault":"logo/cf93c6c9-c163-4e04-8b5b-2dfd91f5aade_1fe392a5-49c5-4442-8350-a6bca0262f15001.jpg","Sku":"63511_01_01_01","Cost":"338.0000","GoodsId":"4299","OrderMinCount":"1","Price":"451.0000","IsDirectDelivery":false,"PackUnit":"fdht","SupplierId":"16","Id":"5778","IsInventory":true,"Count":"1","PackCount":1,"IsCustom":false,"AttentionCount":0,"IsSales":true,"CartCount":0,"AverageCost":0,"CurrentCost":0,"DataId":"50b040-4299","SalesCount":2075,"SumAmount":0,"Code":"63511","Name":"蓝调伦斯利系列单人床","Version":1,"Status":1,"OrderStepCount":1}]
         */

        private String ShopName;
        /**
         * Int flags at group level, reading 0 when absent. The sample group has no key for either.
         */
        private int IsCanUseRed;
        private int IsCanUseIntegral;

        public int getIsCanUseRed() {
            return IsCanUseRed;
        }

        public void setIsCanUseRed(int isCanUseRed) {
            IsCanUseRed = isCanUseRed;
        }

        public int getIsCanUseIntegral() {
            return IsCanUseIntegral;
        }

        public void setIsCanUseIntegral(int isCanUseIntegral) {
            IsCanUseIntegral = isCanUseIntegral;
        }

        /**
         * Spelled with a lowercase c, matching the sample key "TaocanList", while Data's field is
         * TaoCanList. The two names differ by the case of that letter.
         */
        private List<TaoCanList> TaocanList;
        private List<ShoppingList> ShoppingList;

        /**
         * The qualified type name refers to the same nested ShoppingList class as the field's
         * declaration. The getter returns that stored list.
         */
        public List<SettlementInitializeResult.ShoppingList> getShoppingList() {
            return ShoppingList;
        }

        public void setShoppingList(List<SettlementInitializeResult.ShoppingList> shoppingList) {
            ShoppingList = shoppingList;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public List<SettlementInitializeResult.TaoCanList> getTaocanList() {
            return TaocanList;
        }

        public void setTaocanList(List<SettlementInitializeResult.TaoCanList> taocanList) {
            TaocanList = taocanList;
        }


    }

    /**
     * Order record returned with the reply. Almost every value is a String, amounts and flags
     * included. It holds MemberVatInvoice and two MemberNormalInvoice fields for the invoice
     * kinds, a TMemberAddress list, and the ChannelType and orderItem lists. No method computes
     * anything from these fields.
     */
    public static class OrderModel {
        /**
         * CostAmount : 1123.00
         * DataId : 50b040-4299   格式：厂商Id-商品Id,用逗号隔开  材料+安装,6af019-905930,6af019-958811
         * PartnerAccountId : 166
         * IsCustomerServiceConfirm : -1
         * DispatchType : 2
         * Deposit : 0.00
         * Mark :
         * InsertTime : 2016-12-29 18:07:48
         * SubmitId : 10216
         * Version : 0
         * FollowId : 0
         * OperatorId : 0
         * Amount : 1242.00
         * DeliveryDate : --
         * OrderDate : 2016-12-29 18:07:48
         * t_order_invoice : 50127
         * t_member_shopcart : 10216
         * UpdateTime : 2016-12-29 18:04:29
         * UserId :
         * OriginalOrderId : 0
         * Status : 4
         * DeleteTime :
         * TransportTime : 0
         * StatusTime : 2016-12-29 18:07:48
         * AccountId : 10216
         * IsCreditPeriod : -1
         * Level : A
         * Id : 50127
         * ReceiptAmount : 1123.00
         * Remark :
         * MemberNormalInvoice : {}
         * Type :
         * ReceivedAmount :
         * orderItem : []
         * ChannelType:["1"]是否渠道订单
         */
        private String DispatchType; //是否把发票和订单一起是否处罚发货0是1否
        /**
         * The sample sends "-1". Test it with "-1".equals(getIsCreditPeriod()), which also returns
         * false without throwing when the field is null.
         */
        private String IsCreditPeriod; //是否月结,是否账期1:是否包含账期。-1为包含，0为不包含
        private String IsCustomerServiceConfirm;//0是在线支付,1高级会员可用余额
        /**
         * The sample sends "0.00" as text. Parse it before arithmetic, since "0.00".equals("0") is
         * false even though both mean zero.
         */
        private String Deposit; //订金.默认值：0
        private String InsertTime; //订单添加时间默认值：""
        private String SubmitId; //提交者. 默认值：""
        private String FollowId;//单子id
        private String OperatorId; //默认值：""
        /**
         * In the sample, Amount "1242.00" minus ReceiptAmount "1123.00" leaves 119.00, the same
         * figure as FreightAmount in the Data sample. CostAmount is also "1123.00". Nothing in
         * this class computes or enforces any of these relations.
         */
        private String Amount;//付款金额,默认值：0
        private String OrderDate;//下单时间(yyyy-mm-dd hh:mm:ss)默认值：""
        /**
         * The field and type share the name MemberVatInvoice. In expression position the bare name
         * refers to this field, because Java prefers a variable over a type when a simple name
         * could mean either.
         */
        private MemberVatInvoice MemberVatInvoice;//包含增值发票,SpecialInvoice专用发票：
        /**
         * The sample sends "A". This is a text comparison, so case matters: "a".equals("A") is
         * false.
         */
        private String Level;//交易用户会员级别(A B C D)
        /**
         * The sample sends "50127", the same text as t_order_invoice and the Invoicemodel Id in
         * the samples.
         */
        private String Id;//订单id
        private String ReceiptAmount;//订单总价
        private String Remark;//订单留言
        private String Mark;//分期认证:NoInstall不需要安装
        /**
         * The sample sends "4" as text. Compare with equals, since the value is a String and not a
         * number.
         */
        private String Status;//订单状态(初始化订单, 等待确认, 取消订单, 已申请发货, 已发货, 对账完成)
        private String PartnerAccountId;
        /**
         * The sample sends "--" rather than an empty value, so a blank check alone does not tell
         * whether a delivery date is set.
         */
        private String DeliveryDate;//空
        private String TransportTime;//发货时间,默认值：""
        private String AccountId;//交易用户的id
        /**
         * No sample key, so it is null until sent. Text comparison applies, as for IsCreditPeriod.
         */
        private String IsCyclePeriod;//是账期还整月
        /**
         * Typed MemberNormalInvoice, like the MemberNormalInvoice field below. The two are
         * separate references and can hold different records, but both can be read with the same
         * code.
         */
        private MemberNormalInvoice MemberEleInvoice;//电子发票

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }

        public MemberNormalInvoice getMemberEleInvoice() {
            return MemberEleInvoice;
        }

        public void setMemberEleInvoice(MemberNormalInvoice memberEleInvoice) {
            MemberEleInvoice = memberEleInvoice;
        }

        public String getIsCyclePeriod() {
            return IsCyclePeriod;
        }

        public void setIsCyclePeriod(String isCyclePeriod) {
            IsCyclePeriod = isCyclePeriod;
        }

        public String getFollowRealName() {
            return FollowRealName;
        }

        public void setFollowRealName(String followRealName) {
            FollowRealName = followRealName;
        }

        /**
         * Text, null until set. Its accessors sit above it.
         */
        private String FollowRealName;//提交者(订单跟进客服名称)订单：空



        /**
         * The sample sends an empty string. The existing list gives the bracketed names this text
         * can carry.
         */
        private String Type;//     " [SpecialInvoice]增值发票
        // [NormalInvoice]普通发票
        // [AutoOrder]自动下单
        // [JiaoBangSelf]交帮自提
        // [OrderCar]包车订单
        // [DischargePlan]计划排放
        // [PayToGo]在线支付，余额中出
        // [CreditPayToGo]限额支付，信用额度
        // [HuaLianHua]联华华商通订单
        // [ItemOrder],
        // [BindTogether]组合订单"

        private String ReceivedAmount;
        /**
         * The sample sends an empty array for this key.
         */
        private List<Object> orderItem;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        /**
         * Elements are typed Object, so each needs an instanceof check before use. A cast to the
         * wrong type throws ClassCastException.
         */
        public List<Object> getOrderItem() {
            return orderItem;
        }

        public void setOrderItem(List<Object> orderItem) {
            this.orderItem = orderItem;
        }

        public String getCostAmount() {
            return CostAmount;
        }

        public void setCostAmount(String costAmount) {
            CostAmount = costAmount;
        }

        private String CostAmount;
        /**
         * Text in the "supplier-goods" form. Splitting the sample "50b040-4299" on "-" gives
         * "4299" as the second part, the same as the sample GoodsId. Several pairs are joined by
         * commas, so split on "," first.
         */
        private String DataId;

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String dataId) {
            DataId = dataId;
        }

        public String getReceivedAmount() {
            return ReceivedAmount;
        }

        public void setReceivedAmount(String receivedAmount) {
            ReceivedAmount = receivedAmount;
        }


        public String getPartnerAccountId() {
            return PartnerAccountId;
        }

        public void setPartnerAccountId(String partnerAccountId) {
            PartnerAccountId = partnerAccountId;
        }

        public String getIsCustomerServiceConfirm() {
            return IsCustomerServiceConfirm;
        }

        public void setIsCustomerServiceConfirm(String isCustomerServiceConfirm) {
            IsCustomerServiceConfirm = isCustomerServiceConfirm;
        }

        public String getDispatchType() {
            return DispatchType;
        }

        public void setDispatchType(String dispatchType) {
            DispatchType = dispatchType;
        }

        public String getDeposit() {
            return Deposit;
        }

        public void setDeposit(String deposit) {
            Deposit = deposit;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getSubmitId() {
            return SubmitId;
        }

        public void setSubmitId(String submitId) {
            SubmitId = submitId;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getFollowId() {
            return FollowId;
        }

        public void setFollowId(String followId) {
            FollowId = followId;
        }

        public String getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(String operatorId) {
            OperatorId = operatorId;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            DeliveryDate = deliveryDate;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        /**
         * The sample sends "50127", the same text as this order's Id and the Invoicemodel Id.
         */
        public String getT_order_invoice() {
            return t_order_invoice;
        }

        public void setT_order_invoice(String t_order_invoice) {
            this.t_order_invoice = t_order_invoice;
        }

        /**
         * The sample sends "10216", the same text as this order's AccountId and SubmitId.
         */
        public String getT_member_shopcart() {
            return t_member_shopcart;
        }

        public void setT_member_shopcart(String t_member_shopcart) {
            this.t_member_shopcart = t_member_shopcart;
        }

        public MemberVatInvoice getMemberVatInvoice() {
            return MemberVatInvoice;
        }

        public void setMemberVatInvoice(MemberVatInvoice MemberVatInvoice) {
            this.MemberVatInvoice = MemberVatInvoice;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getOriginalOrderId() {
            return OriginalOrderId;
        }

        public void setOriginalOrderId(String originalOrderId) {
            OriginalOrderId = originalOrderId;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getTransportTime() {
            return TransportTime;
        }

        public void setTransportTime(String transportTime) {
            TransportTime = transportTime;
        }

        public String getStatusTime() {
            return StatusTime;
        }

        public void setStatusTime(String statusTime) {
            StatusTime = statusTime;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String accountId) {
            AccountId = accountId;
        }

        /**
         * Returns the live list of TMemberAddress entries, or null when none was set.
         */
        public List<TMemberAddress> getT_member_address() {
            return t_member_address;
        }

        public void setT_member_address(List<TMemberAddress> t_member_address) {
            this.t_member_address = t_member_address;
        }

        public String getIsCreditPeriod() {
            return IsCreditPeriod;
        }

        public void setIsCreditPeriod(String isCreditPeriod) {
            IsCreditPeriod = isCreditPeriod;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String level) {
            Level = level;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getReceiptAmount() {
            return ReceiptAmount;
        }

        public void setReceiptAmount(String receiptAmount) {
            ReceiptAmount = receiptAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public MemberNormalInvoice getMemberNormalInvoice() {
            return MemberNormalInvoice;
        }

        public void setMemberNormalInvoice(MemberNormalInvoice memberNormalInvoice) {
            MemberNormalInvoice = memberNormalInvoice;
        }

        private String UpdateTime;
        private String UserId;
        private String OriginalOrderId;
        private String t_order_invoice;
        private String t_member_shopcart;
        private String Version;
        private String DeleteTime;
        private String StatusTime;
        /**
         * Holds TMemberAddress entries.
         */
        private List<TMemberAddress> t_member_address;
        private MemberNormalInvoice MemberNormalInvoice;

        /**
         * Returns the live list. The sample sends one element, "1".
         */
        public List<String> getChannelType() {
            return ChannelType;
        }

        public void setChannelType(List<String> channelType) {
            ChannelType = channelType;
        }

        /**
         * The sample sends an array, ["1"].
         */
        private List<String> ChannelType;

    }

    /**
     * A saved address entry inside OrderModel's t_member_address. IsDefault is the only boolean,
     * and the rest are Strings, numeric ones like DistrictId (sample "2449") and Id included.
     */
    public static class TMemberAddress {
        /**
         * IsDefault : false
         * Tag :
         * Address :
         * Mobile :
         * Id : 10439
         * Version : 1
         * Company :
         * DeleteTime :
         * DistrictId : 2449
         * Email :
         * Mark :
         * UpdateTime : 2016-12-05 20:39:46
         * InsertTime : 2016-10-14 16:11:52
         * AccountId : 10216
         * Postcode :
         * Recipient :
         * Telephone :
         * RemoteLevel :
         */

        private boolean IsDefault;
        private String Tag;
        private String Address;
        private String Mobile;
        private String Id;
        private String Version;
        private String Company;
        private String DeleteTime;
        private String DistrictId;
        private String Email;
        private String Mark;
        private String UpdateTime;
        private String InsertTime;
        private String AccountId;
        private String Postcode;
        private String Recipient;
        private String Telephone;
        /**
         * The sample sends an empty string. This holder does nothing with the value.
         */
        private String RemoteLevel;

        public String getRemoteLevel() {
            return RemoteLevel;
        }

        public void setRemoteLevel(String remoteLevel) {
            RemoteLevel = remoteLevel;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public boolean getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getDistrictId() {
            return DistrictId;
        }

        public void setDistrictId(String DistrictId) {
            this.DistrictId = DistrictId;
        }

        public String getPostcode() {
            return Postcode;
        }

        public void setPostcode(String Postcode) {
            this.Postcode = Postcode;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String AccountId) {
            this.AccountId = AccountId;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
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

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String Recipient) {
            this.Recipient = Recipient;
        }
    }

    /**
     * Invoice holder used twice in OrderModel, for MemberNormalInvoice and MemberEleInvoice, with
     * every field a String. Its 22 names are a subset of Invoicemodel's. Invoicemodel adds
     * ProductIds, AgentId, DispatchType, OrderRemark, QueueId, YunFei, AddressId, Pcount,
     * UpdateSendTime, orderchanneltype and Hebi.
     */
    public static class MemberNormalInvoice {
        /**
         * TitleType : 2//标题类型(1个人,2公司)
         * GeneralType : 0//发票类型(空其他,1增值发票,2电子发票)
         * UpdateTime : 0001-01-01 00:00:00//修改时间
         * StatusFlag : 0
         * Type :
         * CompanyBankNumber : //开户行帐号
         * CompanyAddress :
         * CompanyBankName : //开户行名称
         * Title : //发票抬头
         * CompanyPhone :
         * TaxpayerCode :
         * Mark :
         * DeleteTime : 0001-01-01 00:00:00
         * InsertTime : 0001-01-01 00:00:00
         * AccountId : 0
         * Address :
         * Mobile :
         * Id : 50035
         * Content : 家装建材//内容
         * Recipient : //收票人
         * Company : //公司
         */


        private String Type;
        private String CompanyAddress;
        private String UpdateTime;
        /**
         * Text here, as in Invoicemodel, while MemberVatInvoice keeps StatusFlag as an int.
         */
        private String StatusFlag;
        private String TitleType;
        private String CompanyBankNumber;
        private String GeneralType;
        private String CompanyBankName;
        private String Title;
        private String CompanyPhone;
        private String TaxpayerCode;
        private String Mark;
        private String DeleteTime;
        private String InsertTime;
        private String AccountId;
        private String Address;
        private String Mobile;
        /**
         * The sample sends "50035", which differs from the order's Id "50127". These invoice ids
         * are separate from order ids.
         */
        private String Id;
        private String Version;
        private String Content;
        private String Recipient;
        private String Company;

        public String getCompanyBankNumber() {
            return CompanyBankNumber;
        }

        public void setCompanyBankNumber(String CompanyBankNumber) {
            this.CompanyBankNumber = CompanyBankNumber;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getTitleType() {
            return TitleType;
        }

        public void setTitleType(String TitleType) {
            this.TitleType = TitleType;
        }

        public String getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(String StatusFlag) {
            this.StatusFlag = StatusFlag;
        }

        public String getGeneralType() {
            return GeneralType;
        }

        public void setGeneralType(String GeneralType) {
            this.GeneralType = GeneralType;
        }

        public String getCompanyBankName() {
            return CompanyBankName;
        }

        public void setCompanyBankName(String CompanyBankName) {
            this.CompanyBankName = CompanyBankName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCompanyPhone() {
            return CompanyPhone;
        }

        public void setCompanyPhone(String CompanyPhone) {
            this.CompanyPhone = CompanyPhone;
        }

        public String getTaxpayerCode() {
            return TaxpayerCode;
        }

        public void setTaxpayerCode(String TaxpayerCode) {
            this.TaxpayerCode = TaxpayerCode;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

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

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String Recipient) {
            this.Recipient = Recipient;
        }
    }

    /**
     * Same 33 field names as Invoicemodel, all text except StatusFlag, which is an int here. Code
     * filling one from the other can copy every String field directly and convert only StatusFlag.
     */
    public static class MemberVatInvoice {//增值发票

        private String CompanyBankNumber;
        private String Type;
        private String CompanyAddress;
        /**
         * An int here, reading 0 when the key is absent. The text form in the other invoice
         * holders needs Integer.parseInt to match it.
         */
        private int StatusFlag;
        private String ProductIds;
        private String AgentId;
        private String DispatchType;
        private String CompanyPhone;
        private String TaxpayerCode;
        private String Mark;
        private String InsertTime;
        private String Mobile;
        private String Version;
        private String OrderRemark;
        private String Content;
        private String Company;
        private String Recipient;
        private String QueueId;
        private String UpdateTime;
        private String YunFei;
        private String TitleType;
        private String GeneralType;
        private String CompanyBankName;
        private String Title;
        private String AddressId;
        private String Pcount;
        private String UpdateSendTime;
        private String DeleteTime;
        private String AccountId;
        private String Address;
        private String Id;
        /**
         * Lowercase like its twin in Invoicemodel, so its accessors are getOrderchanneltype and
         * setOrderchanneltype.
         */
        private String orderchanneltype;
        private String Hebi;

        public String getHebi() {
            return Hebi;
        }

        public void setHebi(String hebi) {
            Hebi = hebi;
        }

        public String getOrderchanneltype() {
            return orderchanneltype;
        }

        public void setOrderchanneltype(String orderchanneltype) {
            this.orderchanneltype = orderchanneltype;
        }

        public String getCompanyBankNumber() {
            return CompanyBankNumber;
        }

        public void setCompanyBankNumber(String CompanyBankNumber) {
            this.CompanyBankNumber = CompanyBankNumber;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public int getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(int StatusFlag) {
            this.StatusFlag = StatusFlag;
        }

        public String getProductIds() {
            return ProductIds;
        }

        public void setProductIds(String ProductIds) {
            this.ProductIds = ProductIds;
        }

        public String getAgentId() {
            return AgentId;
        }

        public void setAgentId(String AgentId) {
            this.AgentId = AgentId;
        }

        public String getDispatchType() {
            return DispatchType;
        }

        public void setDispatchType(String DispatchType) {
            this.DispatchType = DispatchType;
        }

        public String getCompanyPhone() {
            return CompanyPhone;
        }

        public void setCompanyPhone(String CompanyPhone) {
            this.CompanyPhone = CompanyPhone;
        }

        public String getTaxpayerCode() {
            return TaxpayerCode;
        }

        public void setTaxpayerCode(String TaxpayerCode) {
            this.TaxpayerCode = TaxpayerCode;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getOrderRemark() {
            return OrderRemark;
        }

        public void setOrderRemark(String OrderRemark) {
            this.OrderRemark = OrderRemark;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String Recipient) {
            this.Recipient = Recipient;
        }

        public String getQueueId() {
            return QueueId;
        }

        public void setQueueId(String QueueId) {
            this.QueueId = QueueId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getYunFei() {
            return YunFei;
        }

        public void setYunFei(String YunFei) {
            this.YunFei = YunFei;
        }

        public String getTitleType() {
            return TitleType;
        }

        public void setTitleType(String TitleType) {
            this.TitleType = TitleType;
        }

        public String getGeneralType() {
            return GeneralType;
        }

        public void setGeneralType(String GeneralType) {
            this.GeneralType = GeneralType;
        }

        public String getCompanyBankName() {
            return CompanyBankName;
        }

        public void setCompanyBankName(String CompanyBankName) {
            this.CompanyBankName = CompanyBankName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAddressId() {
            return AddressId;
        }

        public void setAddressId(String AddressId) {
            this.AddressId = AddressId;
        }

        public String getPcount() {
            return Pcount;
        }

        public void setPcount(String Pcount) {
            this.Pcount = Pcount;
        }

        public String getUpdateSendTime() {
            return UpdateSendTime;
        }

        public void setUpdateSendTime(String UpdateSendTime) {
            this.UpdateSendTime = UpdateSendTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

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

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }

    /**
     * A single item record in which every value is a String, including flags like IsDirectDelivery
     * and counts like Count, plus MaiZengList entries and its own nested SkuActualPrice. The
     * sample sends several of these as bare booleans and numbers (false, 0, 1), so whatever fills
     * the object has to turn them into text.
     */
    public static class DefaultShopping {
        /**
         * AttentionCount : 0
         * SumAmount : 0
         * FileNameDefault : logo/f4f5d7c6-4c78-411e-ab60-6a27fd177c2b_4a5da0ee-a0a2-436d-a1cc-ec77d7069031104.jpg
         * Sku : 2686_01_01_01
         * Cost : 562.0000
         * GoodsId : 4241
         * OrderMinCount : 1
         * Price : 749.0000
         * IsDirectDelivery : false
         * Id : 5175
         * SupplierId : 16
         * CostMobile : 450.0000
         * IsInventory : true
         * Count : 1
         * IsCustom : false
         * PackCount : 1
         * IsSales : true
         * CartCount : 0
         * PackUnit : 张
         * AverageCost : 562
         * DataId : 50b040-4241
         * SalesCount : 93
         * Code : 2686
         * ProductCount : 0
         * Name : 荣升拷贝经典系列 布艺沙发
         * Version : 1
         * Status : 1
         * DeleteTime : 0001-01-01 00:00:00
         */
        private String AttentionCount;
        private String SumAmount;
        private String FileNameDefault;
        private String Sku;
        private String Cost;
        private String GoodsId;
        private String OrderMinCount;
        private String Price;
        /**
         * Held as text. Boolean.parseBoolean(getIsDirectDelivery()) gives true only for "true",
         * ignoring case, and false for null, so a missing value reads as false.
         */
        private String IsDirectDelivery;
        private String Id;
        private String SupplierId;
        private String CostMobile;
        private String IsInventory;
        /**
         * The sample sends 1. Integer.parseInt is needed before quantity arithmetic, and it throws
         * NumberFormatException on null.
         */
        private String Count;
        private String IsCustom;
        private String PackCount;
        private String IsSales;
        private String CartCount;
        private String PackUnit;
        /**
         * The sample sends AverageCost 562 and Cost "562.0000". These are equal as numbers, but
         * "562".equals("562.0000") is false, so compare the two only after parsing.
         */
        private String AverageCost;
        /**
         * The same "supplier-goods" text form as OrderModel.DataId. The sample "50b040-4241" ends
         * in "4241", matching the sample GoodsId.
         */
        private String DataId;
        private String SalesCount;
        private String Code;
        private String ProductCount;
        private String Name;
        /**
         * No sample key, so it stays null unless sent. It sits beside Cost, CostMobile and
         * AverageCost as another text cost.
         */
        private String LastCost;

        public String getAttentionCount() {
            return AttentionCount;
        }


        public void setAttentionCount(String AttentionCount) {
            this.AttentionCount = AttentionCount;
        }

        public String getSumAmount() {
            return SumAmount;
        }

        public void setSumAmount(String SumAmount) {
            this.SumAmount = SumAmount;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String FileNameDefault) {
            this.FileNameDefault = FileNameDefault;
        }

        public String getSku() {
            return Sku;
        }

        public void setSku(String Sku) {
            this.Sku = Sku;
        }

        public String getCost() {
            return Cost;
        }

        public void setCost(String Cost) {
            this.Cost = Cost;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getOrderMinCount() {
            return OrderMinCount;
        }

        public void setOrderMinCount(String OrderMinCount) {
            this.OrderMinCount = OrderMinCount;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getIsDirectDelivery() {
            return IsDirectDelivery;
        }

        public void setIsDirectDelivery(String IsDirectDelivery) {
            this.IsDirectDelivery = IsDirectDelivery;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(String SupplierId) {
            this.SupplierId = SupplierId;
        }

        public String getCostMobile() {
            return CostMobile;
        }

        public void setCostMobile(String CostMobile) {
            this.CostMobile = CostMobile;
        }

        public String getIsInventory() {
            return IsInventory;
        }

        public void setIsInventory(String IsInventory) {
            this.IsInventory = IsInventory;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getIsCustom() {
            return IsCustom;
        }

        public void setIsCustom(String IsCustom) {
            this.IsCustom = IsCustom;
        }

        public String getPackCount() {
            return PackCount;
        }

        public void setPackCount(String PackCount) {
            this.PackCount = PackCount;
        }

        public String getIsSales() {
            return IsSales;
        }

        public void setIsSales(String IsSales) {
            this.IsSales = IsSales;
        }

        public String getCartCount() {
            return CartCount;
        }

        public void setCartCount(String CartCount) {
            this.CartCount = CartCount;
        }

        public String getPackUnit() {
            return PackUnit;
        }

        public void setPackUnit(String PackUnit) {
            this.PackUnit = PackUnit;
        }

        public String getAverageCost() {
            return AverageCost;
        }

        public void setAverageCost(String AverageCost) {
            this.AverageCost = AverageCost;
        }

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String DataId) {
            this.DataId = DataId;
        }

        public String getSalesCount() {
            return SalesCount;
        }

        public void setSalesCount(String SalesCount) {
            this.SalesCount = SalesCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getProductCount() {
            return ProductCount;
        }

        public void setProductCount(String ProductCount) {
            this.ProductCount = ProductCount;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String SubName) {
            this.SubName = SubName;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getSearchKeywords() {
            return SearchKeywords;
        }

        public void setSearchKeywords(String SearchKeywords) {
            this.SearchKeywords = SearchKeywords;
        }

        public String getVisitCount() {
            return VisitCount;
        }

        public void setVisitCount(String VisitCount) {
            this.VisitCount = VisitCount;
        }

        public String getDepositRate() {
            return DepositRate;
        }

        public void setDepositRate(String DepositRate) {
            this.DepositRate = DepositRate;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getOrderStepCount() {
            return OrderStepCount;
        }

        public void setOrderStepCount(String OrderStepCount) {
            this.OrderStepCount = OrderStepCount;
        }

        public String getJiCaiPrice() {
            return JiCaiPrice;
        }

        public void setJiCaiPrice(String JiCaiPrice) {
            this.JiCaiPrice = JiCaiPrice;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getCategoryId3() {
            return CategoryId3;
        }

        public void setCategoryId3(String CategoryId3) {
            this.CategoryId3 = CategoryId3;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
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

        public String getCurrentCost() {
            return CurrentCost;
        }

        public void setCurrentCost(String CurrentCost) {
            this.CurrentCost = CurrentCost;
        }

        public String getU8Name() {
            return U8Name;
        }

        public void setU8Name(String U8Name) {
            this.U8Name = U8Name;
        }

        public String getLastPurchaseTime() {
            return LastPurchaseTime;
        }

        public void setLastPurchaseTime(String LastPurchaseTime) {
            this.LastPurchaseTime = LastPurchaseTime;
        }

        /**
         * These fields are declared below their accessors. Member order in Java does not affect
         * access, so moving them changes nothing.
         */
        private String SubName;
        private String Mark;
        private String InsertTime;
        private String SearchKeywords;
        private String VisitCount;
        private String DepositRate;
        private String UpdateTime;
        private String OrderStepCount;
        private String JiCaiPrice;
        private String Status;
        private String DeleteTime;
        private String CategoryId3;
        private String FileName;
        private String CategoryId1;
        private String CategoryId2;
        private String CurrentCost;
        private String U8Name;
        private String LastPurchaseTime;
        private String Version;

        /**
         * A list of MaiZengList entries, each with a Name, Count and FileNameDefault. The getter
         * returns the live list.
         */
        private List<MaiZengList> MaiZengList;
        /**
         * Inside DefaultShopping the simple name SkuActualPrice resolves to the nested class
         * declared below, not the top-level one, so this field holds the four-String version.
         */
        private SkuActualPrice SkuActualPrice;

        public List<MaiZengList> getMaiZengList() {
            return MaiZengList;
        }

        public void setMaiZengList(List<MaiZengList> MaiZengList) {
            this.MaiZengList = MaiZengList;
        }

        public SkuActualPrice getSkuActualPrice() {
            return SkuActualPrice;
        }

        public void setSkuActualPrice(SkuActualPrice SkuActualPrice) {
            this.SkuActualPrice = SkuActualPrice;
        }

        public String getLastCost() {
            return LastCost;
        }

        public void setLastCost(String lastCost) {
            LastCost = lastCost;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String model) {
            Model = model;
        }

        public String getKeyWord() {
            return KeyWord;
        }

        public void setKeyWord(String keyWord) {
            KeyWord = keyWord;
        }

        public String getSendTimes() {
            return SendTimes;
        }

        public void setSendTimes(String sendTimes) {
            SendTimes = sendTimes;
        }

        public String getJiCaiPriceMobile() {
            return JiCaiPriceMobile;
        }

        public void setJiCaiPriceMobile(String jiCaiPriceMobile) {
            JiCaiPriceMobile = jiCaiPriceMobile;
        }

        public String getSalesStatus() {
            return SalesStatus;
        }

        public void setSalesStatus(String salesStatus) {
            SalesStatus = salesStatus;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getPriceMobile() {
            return PriceMobile;
        }

        public void setPriceMobile(String priceMobile) {
            PriceMobile = priceMobile;
        }

        public String getMinCost() {
            return MinCost;
        }

        public void setMinCost(String minCost) {
            MinCost = minCost;
        }

        public String getIsReturn() {
            return IsReturn;
        }

        public void setIsReturn(String isReturn) {
            IsReturn = isReturn;
        }

        private String Brand;
        private String Model;
        private String KeyWord;
        private String SendTimes;
        private String JiCaiPriceMobile;
        private String PriceMobile;
        private String MinCost;
        /**
         * Text here, but a boolean on ShoppingList. Code reading both item kinds must parse this
         * one with Boolean.parseBoolean.
         */
        private String IsReturn;
        private String SalesStatus;

        /**
         * Shadows the top-level SkuActualPrice inside DefaultShopping. It holds four Strings,
         * promotionId being one String rather than the outer class's List<Integer>, and it adds
         * CartCount, which the outer class lacks. Code outside DefaultShopping must name it
         * DefaultShopping.SkuActualPrice.
         */
        public static class SkuActualPrice {
            private String CartCount;
            private String promotionId;
            private String promotionType;
            /**
             * Text here, while the top-level SkuActualPrice and SkuPrice keep promotion_canBuy as
             * an int.
             */
            private String promotion_canBuy;

            public String getCartCount() {
                return CartCount;
            }

            public void setCartCount(String CartCount) {
                this.CartCount = CartCount;
            }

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
    }

    /**
     * One cart line, used both at Data level and inside each ShoppingGroupBean. Most values are
     * Strings. DeductibleRate is a double, IsNeiCai, IsUsedCycle and IsReturn are booleans, and
     * there is a SkuPrice record and a list of MaiZengList entries. The class is not Serializable.
     */
    public static class ShoppingList {

        /**
         * FileNameDefault : logo/cf93c6c9-c163-4e04-8b5b-2dfd91f5aade_1fe392a5-49c5-4442-8350-a6bca0262f15001.jpg
         * Sku : 63511_01_01_01
         * Cost : 338.0000
         * GoodsId : 4299
         * OrderMinCount : 1
         * Price : 451.0000
         * IsDirectDelivery : false
         * PackUnit : fdht
         * SupplierId : 16
         * Id : 5778
         * IsInventory : true
         * Count : 1
         * PackCount : 1
         * IsCustom : false
         * AttentionCount : 0
         * IsSales : true
         * CartCount : 0
         * AverageCost : 0
         * CurrentCost : 0
         * DataId : 50b040-4299
         * SalesCount : 2075
         * SumAmount : 0
         * Code : 63511
         * Name : 蓝调伦斯利系列单人床
         * Version : 1
         * Status : 1
         * OrderStepCount : 1
         */
        private String SumAmount;

        public double getDeductibleRate() {
            return DeductibleRate;
        }

        public void setDeductibleRate(double deductibleRate) {
            DeductibleRate = deductibleRate;
        }
        /**
         * A double with no sample key, reading 0.0 when unset. Its accessors sit above it.
         */
        private double DeductibleRate;

        public boolean isNeiCai() {
            return IsNeiCai;
        }

        public void setIsNeiCai(boolean isNeiCai) {
            IsNeiCai = isNeiCai;
        }

        /**
         * Data.TotalNeiCaiAmount is a separate total sent by the server. Nothing here sums the
         * lines that have IsNeiCai true into it.
         */
        private boolean IsNeiCai;//是否参与内采

        public List<MaiZengList> getMaiZengList() {
            return MaiZengList;
        }

        public void setMaiZengList(List<MaiZengList> maiZengList) {
            MaiZengList = maiZengList;
        }

        private List<MaiZengList> MaiZengList;

        public SkuPrice getSkuPrice() {
            return SkuPrice;
        }

        public void setSkuPrice(SkuPrice skuPrice) {
            SkuPrice = skuPrice;
        }

        /**
         * A SkuPrice record holding this line's promotion figures. It is null until set.
         */
        private SkuPrice SkuPrice;

        public String getSendTimes2() {
            return SendTimes2;
        }

        public void setSendTimes2(String sendTimes2) {
            SendTimes2 = sendTimes2;
        }

        /**
         * Text beside SendTimes. Both are kept as sent, with no parsing.
         */
        private String SendTimes2;

        /**
         * isUsedCycle and setUsedCycle form one bean property, usedCycle. It reads false when
         * unset.
         */
        public boolean isUsedCycle() {
            return IsUsedCycle;
        }

        public void setUsedCycle(boolean usedCycle) {
            IsUsedCycle = usedCycle;
        }

        private boolean IsUsedCycle;

        public String getLastCost() {
            return LastCost;
        }

        public void setLastCost(String lastCost) {
            LastCost = lastCost;
        }

        private String LastCost;

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String model) {
            Model = model;
        }

        public String getKeyWord() {
            return KeyWord;
        }

        public void setKeyWord(String keyWord) {
            KeyWord = keyWord;
        }

        public String getSendTimes() {
            return SendTimes;
        }

        public void setSendTimes(String sendTimes) {
            SendTimes = sendTimes;
        }

        public String getJiCaiPriceMobile() {
            return JiCaiPriceMobile;
        }

        public void setJiCaiPriceMobile(String jiCaiPriceMobile) {
            JiCaiPriceMobile = jiCaiPriceMobile;
        }

        public String getSalesStatus() {
            return SalesStatus;
        }

        public void setSalesStatus(String salesStatus) {
            SalesStatus = salesStatus;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getPriceMobile() {
            return PriceMobile;
        }

        public void setPriceMobile(String priceMobile) {
            PriceMobile = priceMobile;
        }

        public String getMinCost() {
            return MinCost;
        }

        public void setMinCost(String minCost) {
            MinCost = minCost;
        }

        /**
         * A boolean here, read through getIsReturn, while DefaultShopping keeps IsReturn as text.
         */
        public boolean getIsReturn() {
            return IsReturn;
        }

        public void setIsReturn(boolean isReturn) {
            IsReturn = isReturn;
        }

        private String Brand;
        private String Model;
        private String KeyWord;
        private String SendTimes;
        private String JiCaiPriceMobile;
        private String PriceMobile;//手机端价格
        private String MinCost;
        private  boolean IsReturn;
        private String SalesStatus;

        public String getAttentionCount() {
            return AttentionCount;
        }

        public void setAttentionCount(String attentionCount) {
            AttentionCount = attentionCount;
        }

        private String AttentionCount;

        public String getSumAmount() {
            return SumAmount;
        }

        public void setSumAmount(String sumAmount) {
            SumAmount = sumAmount;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String fileNameDefault) {
            FileNameDefault = fileNameDefault;
        }

        public String getSku() {
            return Sku;
        }

        public void setSku(String sku) {
            Sku = sku;
        }

        public String getCost() {
            return Cost;
        }

        public void setCost(String cost) {
            Cost = cost;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public String getOrderMinCount() {
            return OrderMinCount;
        }

        public void setOrderMinCount(String orderMinCount) {
            OrderMinCount = orderMinCount;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getIsDirectDelivery() {
            return IsDirectDelivery;
        }

        public void setIsDirectDelivery(String isDirectDelivery) {
            IsDirectDelivery = isDirectDelivery;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(String supplierId) {
            SupplierId = supplierId;
        }

        public String getCostMobile() {
            return CostMobile;
        }

        public void setCostMobile(String costMobile) {
            CostMobile = costMobile;
        }

        public String getIsInventory() {
            return IsInventory;
        }

        public void setIsInventory(String isInventory) {
            IsInventory = isInventory;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String count) {
            Count = count;
        }

        public String getIsCustom() {
            return IsCustom;
        }

        public void setIsCustom(String isCustom) {
            IsCustom = isCustom;
        }

        public String getPackCount() {
            return PackCount;
        }

        public void setPackCount(String packCount) {
            PackCount = packCount;
        }

        public String getIsSales() {
            return IsSales;
        }

        public void setIsSales(String isSales) {
            IsSales = isSales;
        }

        public String getCartCount() {
            return CartCount;
        }

        public void setCartCount(String cartCount) {
            CartCount = cartCount;
        }

        public String getPackUnit() {
            return PackUnit;
        }

        public void setPackUnit(String packUnit) {
            PackUnit = packUnit;
        }

        public String getAverageCost() {
            return AverageCost;
        }

        public void setAverageCost(String averageCost) {
            AverageCost = averageCost;
        }

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String dataId) {
            DataId = dataId;
        }

        public String getSalesCount() {
            return SalesCount;
        }

        public void setSalesCount(String salesCount) {
            SalesCount = salesCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getProductCount() {
            return ProductCount;
        }

        public void setProductCount(String productCount) {
            ProductCount = productCount;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String subName) {
            SubName = subName;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getSearchKeywords() {
            return SearchKeywords;
        }

        public void setSearchKeywords(String searchKeywords) {
            SearchKeywords = searchKeywords;
        }

        public String getVisitCount() {
            return VisitCount;
        }

        public void setVisitCount(String visitCount) {
            VisitCount = visitCount;
        }

        public String getDepositRate() {
            return DepositRate;
        }

        public void setDepositRate(String depositRate) {
            DepositRate = depositRate;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getOrderStepCount() {
            return OrderStepCount;
        }

        public void setOrderStepCount(String orderStepCount) {
            OrderStepCount = orderStepCount;
        }

        public String getJiCaiPrice() {
            return JiCaiPrice;
        }

        public void setJiCaiPrice(String jiCaiPrice) {
            JiCaiPrice = jiCaiPrice;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getCategoryId3() {
            return CategoryId3;
        }

        public void setCategoryId3(String categoryId3) {
            CategoryId3 = categoryId3;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public String getCategoryId1() {
            return CategoryId1;
        }

        public void setCategoryId1(String categoryId1) {
            CategoryId1 = categoryId1;
        }

        public String getCategoryId2() {
            return CategoryId2;
        }

        public void setCategoryId2(String categoryId2) {
            CategoryId2 = categoryId2;
        }

        public String getCurrentCost() {
            return CurrentCost;
        }

        public void setCurrentCost(String currentCost) {
            CurrentCost = currentCost;
        }

        public String getU8Name() {
            return U8Name;
        }

        public void setU8Name(String u8Name) {
            U8Name = u8Name;
        }

        public String getLastPurchaseTime() {
            return LastPurchaseTime;
        }

        public void setLastPurchaseTime(String lastPurchaseTime) {
            LastPurchaseTime = lastPurchaseTime;
        }

        private String SubName;
        private String Mark;
        private String InsertTime;//购物车商品添加时间
        private String SearchKeywords;
        private String VisitCount;
        private String DepositRate;
        private String UpdateTime;
        private String OrderStepCount;
        private String JiCaiPrice;
        private String Name;
        private String Status;
        private String DeleteTime;
        private String CategoryId3;
        private String FileName;
        private String CategoryId1;
        private String CategoryId2;
        private String CurrentCost;
        private String U8Name;
        private String LastPurchaseTime;
        /**
         * The sample path starts with "logo/" and is relative. Callers add any base themselves.
         */
        private String FileNameDefault;//pc图片
        private String Sku;//Sku规格
        private String AverageCost;//平均成本价
        private String GoodsId;//产品Id
        private String CostMobile;//手机版成本价
        private String Cost;//成本价
        /**
         * The sample sends "451.0000" as text. Double.parseDouble gives 451.0, and parsing is
         * needed before multiplying by Count.
         */
        private String Price;//价格
        private String OrderMinCount;//起订量，默认：1
        private String PackCount;//装箱量   12
        private String IsCustom;//是否定制产品字段  false
        /**
         * Held as text. Boolean.parseBoolean gives true for "true" in any case and false for null
         * or any other text.
         */
        private String IsInventory;//是否有库存 约定：true：有库存；false：无库存  true
        private String Id;//套装内商品sku Id 1146
        private String ProductCount;//大套装内商品数 0
        private String Code;//商品编码
        private String PackUnit;//商品的计量单位 g
        private String Version;


        private String SupplierId;//商品厂商Id
        private String SalesCount;//当前商品的总销量  0
        /**
         * Splitting the sample "50b040-4299" on "-" gives "4299" as the second part, the same text
         * as the sample GoodsId. Several pairs are joined by commas, so split on "," first.
         */
        private String DataId;//格式：厂商Id-商品Id,用逗号隔开
        /**
         * The sample sends "1". Integer.parseInt gives 1 and throws NumberFormatException on "" or
         * other non-digit text.
         */
        private String Count; //当前已加入购物车数量  1
        private String CartCount;//商品总购买库存   200
        private String IsSales;//有效状态 约定：false：已下架；true：在售
        private String IsDirectDelivery;//约定 true：直送商品；false：非直送商品

    }

    /**
     * One MaiZengList entry with three Strings. It implements Serializable with no declared
     * serialVersionUID, so the same rule applies as for the other serializable holders: changing
     * the fields breaks reading back older serialized data.
     */
    public static class MaiZengList implements Serializable {
        /**
         * Count : 1
         * FileNameDefault : logo/f4f5d7c6-4c78-411e-ab60-6a27fd177c2b_3e045b75-7e4d-4a94-b7d8-9294fcdb5241104.jpg
         * Name : 荣升拷贝经典系列 床伴
         */

        private String Name;
        /**
         * The sample sends "1" as text, so parse it before adding quantities.
         */
        private String Count;
        private String FileNameDefault;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String FileNameDefault) {
            this.FileNameDefault = FileNameDefault;
        }
    }

    /**
     * Promotion figures attached to a ShoppingList line. Ids and money are Strings, while
     * promotion_canBuy, promotionSubtractType, the two flags and the scale have primitive types.
     * It is not Serializable, unlike the top-level SkuActualPrice.
     */
    public static class SkuPrice {

        /**
         * One String here, while the top-level SkuActualPrice holds promotionId as a
         * List<Integer>. Code handling both has to convert between the two forms.
         */
        private String promotionId;
        private String promotionType;
        /**
         * An int here, as in the top-level SkuActualPrice, reading 0 when absent.
         */
        private int promotion_canBuy;
        private boolean promotionIsCanUseRed;
        private boolean promotionIsCanUseIntegral;
        private double promotionIntegralPresentScale;
        private String price_agent;//用于当前活动是否满足条件的判断 大于起订量满足条件
        private String priceMinus;//下单立减价格

        public int getPromotionSubtractType() {
            return promotionSubtractType;
        }

        public void setPromotionSubtractType(int promotionSubtractType) {
            this.promotionSubtractType = promotionSubtractType;
        }

        /**
         * An absent key reads 0, which is neither of the two codes in the existing comment, so
         * callers need a path for that case.
         */
        private int promotionSubtractType;//1满数立减2满金额立减
        /**
         * Stays null when the key is absent. Double.parseDouble(null) throws NullPointerException,
         * so check before parsing this and promotionSubtractMoney.
         */
        private String promotionMoreThanMoney;//满足了多少钱
        private String promotionSubtractMoney; //下单立减.promotionSubtractType为2 时减的金额


        /**
         * Text here, while SkuActualPrice.price_mobile is a double. The samples show it as
         * "530.0000"-style text, which parses to 530.0.
         */
        private String price_mobile;//手机版价格

        public  String getPrice_mobile() {
            return price_mobile;
        }

        public void setPrice_mobile(String price_mobile) {
            this.price_mobile = price_mobile;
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




        public String getPriceMinus() {
            return priceMinus;
        }

        public void setPriceMinus(String priceMinus) {
            this.priceMinus = priceMinus;
        }
        public int getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotion_canBuy(int promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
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

        /**
         * A double scale, 0.0 when absent. Data.IntegralPresentScale is a separate value, and
         * nothing here picks between them.
         */
        public double getPromotionIntegralPresentScale() {
            return promotionIntegralPresentScale;
        }

        public void setPromotionIntegralPresentScale(double promotionIntegralPresentScale) {
            this.promotionIntegralPresentScale = promotionIntegralPresentScale;
        }

        public String getPrice_agent() {
            return price_agent;
        }

        public void setPrice_agent(String price_agent) {
            this.price_agent = price_agent;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        /**
         * Text here, while SkuActualPrice.deposit is a double. Parse it before comparing the two.
         */
        private String deposit;


        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

    }

    /**
     * Delivery timing attached to a TaoCanList entry, held as four Strings. The sample
     * ArrivalDate2 "26-30" holds a range in one text, and splitting on "-" gives "26" and "30".
     * ArrivalDate1 is empty in the sample.
     */
    public static class OperationFreight {

        /**
         * SendTimes : 3
         * Id : 45
         * ArrivalDate1 :
         * ArrivalDate2 : 26-30
         */

        private String SendTimes;
        private String Id;
        private String ArrivalDate1;
        private String ArrivalDate2;

        public String getSendTimes() {
            return SendTimes;
        }

        public void setSendTimes(String SendTimes) {
            this.SendTimes = SendTimes;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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
     * Three text values per entry: Id, Name and Value. Since equals is not overridden, two entries
     * with the same values compare unequal and do not merge in a HashSet.
     */
    public static class SkuList {

        private String Id;
        private String Name;
        private String Value;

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

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
