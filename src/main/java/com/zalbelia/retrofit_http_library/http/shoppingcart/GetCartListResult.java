/*
 * Holds the result of a shopping-cart list request as a tree of plain objects. The outer result
 * carries ip, date and a Data node, and Data splits the cart into a list of TaoCan entries and a
 * list of SingleProduct entries. Each TaoCan holds ItemList entries, and each of those points to a
 * Product and a SkuActualPrice. Each SingleProduct holds a Sku under SkuPrice, a MaiZeng list and
 * a Step list under SetpList. No method computes anything: each getter returns the stored field
 * directly, so object and list references are shared with whoever set them. Fields that are never
 * set keep Java defaults, so callers walking the tree must check every reference level for null
 * and treat 0, 0.0 and false as possibly meaning "absent".
 */
package com.zalbelia.retrofit_http_library.http.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * Adds ip, date and the cart payload to whatever BaseHttpResult carries. Every type below is a
 * static nested class, so each one can be created on its own without an instance of this outer
 * result.
 */
public class GetCartListResult extends BaseHttpResult {

    /**
     * Kept as raw text; nothing here parses or validates it.
     */
    private String ip;
    /**
     * Plain text rather than a date type, so any parsing, comparison or formatting is left to
     * callers.
     */
    private String date;
    /**
     * Null until set, so callers must check it before reading either cart list.
     */
    private Data data;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Holds the two cart groupings side by side. An entry in one list has no link here to any
     * entry in the other, so code that builds totals must walk both lists.
     */
    public static class Data {

        /**
         * The capitalized field name is kept exactly as written. If a mapper that binds by field
         * name fills this object, renaming the field changes which key binds to it.
         */
        private List<TaoCan> TaoCanList;
        /**
         * Null until set. An empty list and a missing list are different states, and callers
         * reading it should handle both.
         */
        private List<SingleProduct> SingleProductList;

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * show up in this object.
         */
        public List<TaoCan> getTaoCanList() {
            return TaoCanList;
        }

        /**
         * The parameter name starts in lower case while the field starts in upper case, which is
         * why the plain assignment reaches the field. If the parameter were renamed to match the
         * field, the line would assign the parameter to itself and the field would stay null.
         */
        public void setTaoCanList(List<TaoCan> taoCanList) {
            TaoCanList = taoCanList;
        }

        public List<SingleProduct> getSingleProductList() {
            return SingleProductList;
        }

        public void setSingleProductList(List<SingleProduct> singleProductList) {
            SingleProductList = singleProductList;
        }
    }


    /**
     * 套餐
     */
    public static class TaoCan {

        /**
         * 套餐优惠价格
         */
        private double TaoCanPrice;
        /**
         * 商城价格
         */
        private double MallPrice;
        /**
         * TaoCan prices are plain doubles, so sums over many entries can show binary rounding. For
         * example, 0.1 + 0.2 gives 0.30000000000000004, so round before showing totals.
         */
        private double MarketPrice;
        /**
         * This is text while TaoCanPrice is a double, so it must be parsed before any comparison.
         * Double.parseDouble("12.50") gives 12.5, while a null or non-numeric value throws.
         */
        private String TaoCanPrice_Mobile;
        private double MallPrice_Mobile;
        private double MarketPrice_Mobile;
        /**
         * The field shares its name with the nested type ItemList. Java keeps field names and type
         * names apart, so both uses compile, but readers must tell them apart by position.
         */
        private List<ItemList> ItemList;
        /**
         * 购买数量
         */
        private int Count;
        /**
         * The getter is isSales() and the setter is setIsSales(). Code or tools that expect names
         * derived from the field, such as isIsSales or setSales, will not find them.
         */
        private boolean IsSales;
        /**
         * id
         */
        private String Id;
        /**
         * 商品名字
         */
        private String Name;
        /**
         * 多买多送，MOM，多少钱，DOM，多少件
         */
        private String PromotionType;
        /**
         * 套餐产品数量
         */
        private int TotalCount;

        /**
         * Returns the stored list reference or null. An empty list and an unset one are different
         * states for callers.
         */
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

        public void setMallPrice(double mallPrice) {
            MallPrice = mallPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public String getTaoCanPrice_Mobile() {
            return TaoCanPrice_Mobile;
        }

        public void setTaoCanPrice_Mobile(String taoCanPrice_Mobile) {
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

        public void setCount(int count) {
            Count = count;
        }

        public boolean isSales() {
            return IsSales;
        }

        public void setIsSales(boolean isSales) {
            IsSales = isSales;
        }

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

        public String getPromotionType() {
            return PromotionType;
        }

        public void setPromotionType(String promotionType) {
            PromotionType = promotionType;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }
    }

    /**
     * Represents one member of a TaoCan. Each entry carries its own price and cost pairs, plus
     * references to its product and to its actual-price record.
     */
    public static class ItemList {

        /**
         * 套餐价格
         */
        private double Price;
        /**
         * The Mobile values are stored separately from their plain counterparts. Nothing here
         * derives one from the other or keeps them equal, and an unset value reads as 0.0.
         */
        private double PriceMobile;
        private double Cost;
        private double CostMobile;
        /**
         * 单个产品个数
         */
        private int PackageCount;
        /**
         * This id is a String, while SkuActualPrice holds its ids as int. Matching the two needs a
         * conversion, for example String.valueOf(42) gives "42".
         */
        private String Id;
        /**
         * The name is kept exactly as spelled, together with getPromotinoId and setPromotinoId.
         * Renaming the field would also change the accessor names that callers use.
         */
        private String PromotinoId;
        /**
         * The product id appears here, as Product.Id and as SkuActualPrice.productId, and nothing
         * here checks that the three values agree.
         */
        private String ProductId;
        /**
         * The field and its type share the name Product, and the same pattern holds for
         * SkuActualPrice below. Java resolves each use by context, and both references stay null
         * until set.
         */
        private Product Product;
        private SkuActualPrice SkuActualPrice;

        public int getPackageCount() {
            return PackageCount;
        }

        public void setPackageCount(int packageCount) {
            PackageCount = packageCount;
        }

        public Product getProduct() {
            return Product;
        }

        public void setProduct(Product product) {
            Product = product;
        }

        public SkuActualPrice getSkuActualPrice() {
            return SkuActualPrice;
        }

        public void setSkuActualPrice(SkuActualPrice skuActualPrice) {
            SkuActualPrice = skuActualPrice;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getPromotinoId() {
            return PromotinoId;
        }

        public void setPromotinoId(String promotinoId) {
            PromotinoId = promotinoId;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public double getCost() {
            return Cost;
        }

        public void setCost(double cost) {
            Cost = cost;
        }

        public double getPriceMobile() {
            return PriceMobile;
        }

        public void setPriceMobile(double priceMobile) {
            PriceMobile = priceMobile;
        }

        public double getCostMobile() {
            return CostMobile;
        }

        public void setCostMobile(double costMobile) {
            CostMobile = costMobile;
        }
    }

    /**
     * A minimal product view made of an id, a name and FileNameDefault, all plain strings stored
     * as given without checks.
     */
    public static class Product {

        private String Id;
        private String Name;
        private String FileNameDefault;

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

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public void setFileNameDefault(String fileNameDefault) {
            FileNameDefault = fileNameDefault;
        }
    }

    /**
     * 单品
     */
    public static class SingleProduct {

        /**
         * Read through isNeiCai() and written through setIsNeiCai(), the same split naming used
         * for IsSales. It defaults to false when never set.
         */
        private boolean IsNeiCai;
        /**
         * The field is named SkuPrice but its type is Sku. The accessors follow the field name,
         * getSkuPrice and setSkuPrice, so search for those rather than getSku.
         */
        private Sku SkuPrice;
        /**
         * Null until set. Each MaiZeng entry in it keeps its Count as text rather than as a
         * number.
         */
        private List<MaiZeng>  MaiZengList;
        /**
         * 购物车的id
         */
        private String Id;

        /**
         * sku的数量
         */
        private int Count;
        /**
         * Version, DeleteTime, UpdateTime and InsertTime are all plain text. Ordering them as
         * strings only matches time order when every value uses the same fixed-width format, so
         * parse them before comparing.
         */
        private String Version;
        private String DeleteTime;
        private String FileName;
        /**
         * Stored as given, with no range check; it reads 0 when never set.
         */
        private int Mark;
        private boolean IsSales;
        /**
         * 单品名字
         */
        private String Name;
        /**
         * A single double; the same rounding caution given for TaoCan prices applies when summing
         * it with Count.
         */
        private double Price;
        private String AccountId;
        private String UpdateTime;
        private String InsertTime;
        /**
         * PromotionId is text here, as it is in Sku, but an int in SkuActualPrice, so lookups
         * across these types need a conversion.
         */
        private String PromotionId;
        private String Tag;
        private String ProductId;

        /**
         * 阶梯的活动
         */
        private List<Step> SetpList;
        /**
         * Stored as text; nothing here checks its form or whether it is empty.
         */
        private String ActivityUrl;
        /**
         * 满额活动的   1 减这么多     2  满这么多送  3 满这么多减这么多
         */
        private String SubtractMoney;
        /**
         * MoreThanMoney and SubtractMoney are strings, while SubtractType is an int. For example,
         * checking a cart total of 120.0 against MoreThanMoney "100" first needs
         * Double.parseDouble("100"), giving 100.0, and then 120.0 >= 100.0 holds.
         */
        private String MoreThanMoney;
        /**
         * This int reads 0 when never set, so a caller branching on it needs a case for that
         * default.
         */
        private int SubtractType;

        public int getSubtractType() {
            return SubtractType;
        }

        public void setSubtractType(int subtractType) {
            SubtractType = subtractType;
        }

        public String getMoreThanMoney() {
            return MoreThanMoney;
        }

        public void setMoreThanMoney(String moreThanMoney) {
            MoreThanMoney = moreThanMoney;
        }

        public String getSubtractMoney() {
            return SubtractMoney;
        }

        public void setSubtractMoney(String subtractMoney) {
            SubtractMoney = subtractMoney;
        }

        public String getActivityUrl() {
            return ActivityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            ActivityUrl = activityUrl;
        }

        /**
         * The name is kept as spelled in the field, getter and setter. The list holds Step entries
         * and is null until set.
         */
        public List<Step> getSetpList() {
            return SetpList;
        }

        public void setSetpList(List<Step> setpList) {
            SetpList = setpList;
        }

        public boolean isNeiCai() {
            return IsNeiCai;
        }

        public void setIsNeiCai(boolean neiCai) {
            IsNeiCai = neiCai;
        }

        public Sku getSkuPrice() {
            return SkuPrice;
        }

        public void setSkuPrice(Sku skuPrice) {
            SkuPrice = skuPrice;
        }

        public List<MaiZeng> getMaiZengList() {
            return MaiZengList;
        }

        public void setMaiZengList(List<MaiZeng> maiZengList) {
            MaiZengList = maiZengList;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public int getMark() {
            return Mark;
        }

        public void setMark(int mark) {
            Mark = mark;
        }

        public boolean isSales() {
            return IsSales;
        }

        public void setIsSales(boolean isSales) {
            IsSales = isSales;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String accountId) {
            AccountId = accountId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String promotionId) {
            PromotionId = promotionId;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }
    }



    /**
     * Holds a price and promotion snapshot for a SingleProduct, reached through getSkuPrice().
     * Unlike the other types, its fields are lower case with underscores. Its setters use this.
     * because each parameter has the same name as its field; without this., the assignment would
     * hit the parameter.
     */
    public static class Sku {

        /**
         * This is text, not a number, so it must be parsed before any arithmetic.
         */
        private String priceMinus;
        private boolean promotionIsCanUseIntegral;
        private boolean promotionIsCanUseRed;
        private double promotionIntegralPresentScale;
        /**
         * promotion_canBuy is a String here but an int in SkuActualPrice, so the setters with the
         * same name take different types in the two classes.
         */
        private String promotion_canBuy;
        private String promotionId;
        /**
         * count_buyMax, count and count_buyMin are plain ints. Nothing here keeps count between
         * the two bounds; for example, a count of 12 with a max of 10 is stored without complaint.
         */
        private int count_buyMax;
        private int count;
        private int count_buyMin;
        private double price;
        private double price_market;
        private double price_agent;
        private double price_jicai;
        /**
         * Text, while price, price_market, price_agent and price_jicai are doubles; parse it
         * before comparing it with them.
         */
        private String  price_mobile;
        private String promotionType;

        public String getPriceMinus() {
            return priceMinus;
        }

        public void setPriceMinus(String priceMinus) {
            this.priceMinus = priceMinus;
        }

        /**
         * Each boolean getter is named is plus the field name, so isPromotionIsCanUseIntegral()
         * returns promotionIsCanUseIntegral.
         */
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

        public double getPromotionIntegralPresentScale() {
            return promotionIntegralPresentScale;
        }

        public void setPromotionIntegralPresentScale(double promotionIntegralPresentScale) {
            this.promotionIntegralPresentScale = promotionIntegralPresentScale;
        }

        public String getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotion_canBuy(String promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
        }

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

        public int getCount_buyMax() {
            return count_buyMax;
        }

        public void setCount_buyMax(int count_buyMax) {
            this.count_buyMax = count_buyMax;
        }

        public int getCount_buyMin() {
            return count_buyMin;
        }

        public void setCount_buyMin(int count_buyMin) {
            this.count_buyMin = count_buyMin;
        }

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

        public String getPrice_mobile() {
            return price_mobile;
        }

        public void setPrice_mobile(String price_mobile) {
            this.price_mobile = price_mobile;
        }
    }

    /**
     * 阶梯的活动
     */
    public static class Step {

        /**
         * A single tier with an id, a Level and a MinNum to MaxNum range. Nothing here checks that
         * MinNum is no greater than MaxNum, or that tiers in one list do not overlap.
         */
        private String Id;
        private String Level;
        private int MinNum;
        private int MaxNum;
        /**
         * The tier price is text. For a tier with MinNum 1, MaxNum 5 and Price "9.90", parse it to
         * 9.9 before multiplying, so 3 units give about 29.7, subject to double rounding.
         */
        private String Price;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String level) {
            Level = level;
        }

        public int getMinNum() {
            return MinNum;
        }

        public void setMinNum(int minNum) {
            MinNum = minNum;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int maxNum) {
            MaxNum = maxNum;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }
    }

    /**
     * A MaiZeng entry made of a name, a count and FileNameDefault, all kept as text exactly as
     * set.
     */
    public static class MaiZeng {

        private String Name;
        /**
         * Count is a String here, unlike the int Count fields elsewhere. Integer.parseInt("2")
         * gives 2, while null or "2.0" throws.
         */
        private  String Count;
        private  String FileNameDefault;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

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
    }


    /**
     * A detailed price record reached from ItemList.getSkuActualPrice(). Its ids and type codes
     * are ints, its prices and deposit are doubles, and its dates and vipLevel are text.
     */
    public static class SkuActualPrice {

        private boolean promotionIsCanUseIntegral;
        private boolean promotionIsCanUseRed;
        /**
         * isAgent and isJicai keep the is prefix in the field name. That gives the getters
         * isAgent() and isJicai() and the setters setIsAgent and setIsJicai.
         */
        private boolean isAgent;
        private boolean isJicai;
        /**
         * The class holds several bounds: count_buyMin and count_buyMax, count_normal_buyMin and
         * count_normal_buyMax, count_promotion_buyMin and count_promotion_notAgent_buyMax. None of
         * them are checked against each other or against count.
         */
        private int count_buyMin;
        private int count_buyMax;
        private int count_normal_buyMin;
        private int count_normal_buyMax;
        /**
         * Int ids read 0 when never set, so this object cannot tell an unset id from an id of 0.
         */
        private int promotionItemId;
        private int productId;
        private int promotionId;
        /**
         * promotionType is an int here but a String in TaoCan and Sku, so comparing across types
         * needs a conversion such as Integer.parseInt.
         */
        private int promotionType;
        /**
         * 促销的频道，暂定这个参数
         */
        private int promotionChannelType;
        /**
         * The promotion price sits beside the plain price, and nothing here chooses between them
         * or checks the promotion dates.
         */
        private double price_promotion;
        /**
         * 促销账户筛选，暂定这个参数
         */
        private int promotionAccountType;
        private double price;
        private double price_market;
        private double price_agent;
        private double price_jicai;
        private double deposit;
        /**
         * The mobile price counterparts are doubles here, unlike Sku.price_mobile and
         * TaoCan.TaoCanPrice_Mobile, which are text.
         */
        private  double price_mobile;
        private double price_market_mobile;
        private double price_agent_mobile;
        private double price_jicai_mobile;
        private double price_promotion_mobile;
        /**
         * Start and end are raw text, so checking whether a promotion is current means parsing
         * both.
         */
        private String promotion_startDate;
        private String promotion_endDate;
        private int agentId;
        private int accountId;
        /**
         * This is text, not a number, so it must be parsed before any ordering by level.
         */
        private String vipLevel;
        private int count_salesCount;
        private int count;
        /**
         * An int here but a String in Sku.
         */
        private int promotion_canBuy;
        /**
         * count_promotion_plan, count_promotion_available and count_salesCount are independent
         * ints. Nothing here derives one from the others; for example, a plan of 100 with
         * count_salesCount 30 does not set available to 70.
         */
        private int count_promotion_plan;
        private int count_promotion_available;
        private int count_promotion_buyMin;
        private int count_promotion_notAgent_buyMax;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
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

        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public int getPromotionChannelType() {
            return promotionChannelType;
        }

        public void setPromotionChannelType(int promotionChannelType) {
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

        public int getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotion_canBuy(int promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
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

        public double getPrice_mobile() {
            return price_mobile;
        }

        public void setPrice_mobile(double price_mobile) {
            this.price_mobile = price_mobile;
        }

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
         * Returns 0.0 both when the deposit is zero and when it was never set.
         */
        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }
    }
}
