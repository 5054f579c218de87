/*
 * Holds a cart-list response as a tree of plain data holders. CartListResult extends
 * BaseHttpResult and adds one DataBean, which splits the cart into shop-level groups (ZiYingBean,
 * LianYingBean), loose item and bundle lists, and a FailureShopCartBean. Items come in two shapes:
 * SingleProductListBean for one product, and TaoCanListBean for a bundle whose ItemListBean
 * entries describe products and SKU values. FailureShopCartBean's ProductListBean reuses
 * SingleProductListBean's nested price, step and gift types. No method computes anything: each
 * getter returns the stored reference and each setter replaces it, so calls need no order, and
 * unset fields stay null, 0 or false.
 */
package com.zalbelia.retrofit_http_library.models.cart;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * Adds the cart payload to whatever BaseHttpResult carries. No constructor is declared, so data
 * starts null and getData returns null until setData is called.
 */
public class CartListResult extends BaseHttpResult{

    /**
     * The only state this class adds. Nothing here creates a DataBean, so callers must null-check
     * it before reaching into any of its lists.
     */
    private DataBean data;

    /**
     * Returns the held DataBean instance itself. Changes made through it are seen by every other
     * holder of this result object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload in one assignment. Null is accepted and makes getData return null
     * again; no merging with an earlier DataBean takes place.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the cart into five slots that are set and read independently. None is derived from
     * another, so this code never moves, dedupes or counts an item across slots; a product placed
     * in two lists stays in both.
     */
    public static class DataBean {

        /**
         * A single object rather than a list. Its two lists hold failed single items as
         * ProductListBean and failed bundles as the same TaoCanListBean used elsewhere.
         */
        private FailureShopCartBean failureShopCart;
        /**
         * LianYingBean and ZiYingBean have identical fields but are separate classes. Code written
         * for one cannot take the other without a shared supertype or a field-by-field copy.
         */
        private List<LianYingBean> lianYing;
        /**
         * Ungrouped single items sit here beside the per-shop lists. An item reached from a group
         * and one reached from this list are the same class, so the same rendering or pricing code
         * can handle both.
         */
        private List<SingleProductListBean> singleProductList;
        /**
         * Bundles not tied to a shop group. Elements are the same TaoCanListBean class that the
         * groups and the failure section hold.
         */
        private List<TaoCanListBean> taoCanList;
        private List<ZiYingBean> ziYing;

        /**
         * Like every list getter in this file, this returns the held List object, not a copy.
         * Adding or removing elements through it edits this DataBean's state directly, and it
         * returns null when nothing was set.
         */
        public List<LianYingBean> getLianYing() {
            return lianYing;
        }

        public List<ZiYingBean> getZiYing() {
            return ziYing;
        }

        /**
         * Stores the given reference as is. A later change to the caller's list therefore shows up
         * here too, and passing null clears the slot.
         */
        public void setZiYing(List<ZiYingBean> ziYing) {
            this.ziYing = ziYing;
        }

        public FailureShopCartBean getFailureShopCart() {
            return failureShopCart;
        }

        /**
         * Accepts null, which leaves getFailureShopCart returning null. Callers reading the
         * failure lists need a check on this object and then on each list inside it.
         */
        public void setFailureShopCart(FailureShopCartBean failureShopCart) {
            this.failureShopCart = failureShopCart;
        }

        public void setLianYing(List<LianYingBean> lianYing) {
            this.lianYing = lianYing;
        }

        public List<SingleProductListBean> getSingleProductList() {
            return singleProductList;
        }

        public void setSingleProductList(List<SingleProductListBean> singleProductList) {
            this.singleProductList = singleProductList;
        }

        public List<TaoCanListBean> getTaoCanList() {
            return taoCanList;
        }

        public void setTaoCanList(List<TaoCanListBean> taoCanList) {
            this.taoCanList = taoCanList;
        }

        /**
         * Keeps the failed part of the cart in two lists that are filled and read independently;
         * neither list is derived from the other.
         */
        public static class FailureShopCartBean {
            private List<ProductListBean> productList;
            private List<TaoCanListBean> taoCanList;

            /**
             * Reads the productList field. Its elements are ProductListBean, a separate class from
             * the SingleProductListBean held by DataBean and the shop groups, so a loop written
             * for those lists will not compile against this one.
             */
            public List<ProductListBean> getSingleProductList() {
                return productList;
            }

            /**
             * The only writer of productList. It stores the reference unchanged and accepts null
             * or an empty list alike.
             */
            public void setSingleProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            public List<TaoCanListBean> getTaoCanList() {
                return taoCanList;
            }

            public void setTaoCanList(List<TaoCanListBean> taoCanList) {
                this.taoCanList = taoCanList;
            }

            /**
             * Has the same fields as SingleProductListBean, but its price, step and gift fields
             * are typed with SingleProductListBean's nested classes. Those sub-objects can
             * therefore be passed between the two item shapes without conversion, while the outer
             * objects still cannot.
             */
            public static class ProductListBean {

                private String Id;
                private String activityUrl;
                /**
                 * A primitive int, so an unset count reads as 0, not null. Zero cannot be told
                 * apart from a missing value, and negative numbers are stored as given.
                 */
                private int count;
                private String fileName;
                /**
                 * Element type is SingleProductListBean.MaiZengListBean, not the MaiZengListBean
                 * declared inside this class. Objects must be of that outer-nested type to go into
                 * this list.
                 */
                private List<SingleProductListBean.MaiZengListBean> maiZengList;
                private String manJianName;
                private String manJianUrl;
                /**
                 * Money-like values here, such as moreThanMoney and subtractMoney, are Strings.
                 * Nothing in this class parses or checks them, so any arithmetic must parse them
                 * first and cope with null or non-numeric text.
                 */
                private String moreThanMoney;
                private String name;
                /**
                 * Boolean flags such as neiCai, sales and usedCycle default to false when never
                 * set. This means false also stands for missing.
                 */
                private boolean neiCai;
                private String productId;
                /**
                 * A free-form String. No set of allowed status values is enforced here, so
                 * comparisons against expected values belong to the caller.
                 */
                private String productStatus;
                private boolean sales;
                /**
                 * A list of step entries kept beside the single step field. The two are
                 * independent: nothing ensures step is one of setpList's elements, and either can
                 * be null while the other is set.
                 */
                private List<SingleProductListBean.StepBean> setpList;
                /**
                 * An int that defaults to 0. It is stored separately from the shopId of any shop
                 * group, and nothing here keeps the two equal.
                 */
                private int shopId;
                /**
                 * Shares its type with SingleProductListBean's skuPrice. Any field added to that
                 * nested class appears on this item shape as well.
                 */
                private SingleProductListBean.SkuPriceBean skuPrice;
                private SingleProductListBean.StepBean step;
                private String subtractMoney;
                /**
                 * A plain int with no range check. Whatever the setter receives is kept, and an
                 * unset value reads as 0.
                 */
                private int subtractType;
                private boolean usedCycle;

                public String getProductStatus() {
                    return productStatus;
                }

                public void setProductStatus(String productStatus) {
                    this.productStatus = productStatus;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public boolean isUsedCycle() {
                    return usedCycle;
                }

                public void setUsedCycle(boolean usedCycle) {
                    this.usedCycle = usedCycle;
                }

                public List<SingleProductListBean.StepBean> getSetpList() {
                    return setpList;
                }

                public void setSetpList(List<SingleProductListBean.StepBean> setpList) {
                    this.setpList = setpList;
                }

                public String getId() {
                    return Id;
                }

                /**
                 * The parameter shadows the field because both are named Id, so this. is required.
                 * Without it the line would assign the parameter to itself, and getId would keep
                 * returning null.
                 */
                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getActivityUrl() {
                    return activityUrl;
                }

                public void setActivityUrl(String activityUrl) {
                    this.activityUrl = activityUrl;
                }

                public String getManJianName() {
                    return manJianName;
                }

                public void setManJianName(String manJianName) {
                    this.manJianName = manJianName;
                }

                public String getManJianUrl() {
                    return manJianUrl;
                }

                public void setManJianUrl(String manJianUrl) {
                    this.manJianUrl = manJianUrl;
                }

                public int getCount() {
                    return count;
                }

                /**
                 * Stores the value unchanged. For example, setCount(-3) followed by getCount()
                 * returns -3, because no bound is applied.
                 */
                public void setCount(int count) {
                    this.count = count;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getMoreThanMoney() {
                    return moreThanMoney;
                }

                public void setMoreThanMoney(String moreThanMoney) {
                    this.moreThanMoney = moreThanMoney;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isNeiCai() {
                    return neiCai;
                }

                public void setNeiCai(boolean neiCai) {
                    this.neiCai = neiCai;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public boolean isSales() {
                    return sales;
                }

                public void setSales(boolean sales) {
                    this.sales = sales;
                }

                public SingleProductListBean.SkuPriceBean getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(SingleProductListBean.SkuPriceBean skuPrice) {
                    this.skuPrice = skuPrice;
                }

                public SingleProductListBean.StepBean getStep() {
                    return step;
                }

                public void setStep(SingleProductListBean.StepBean step) {
                    this.step = step;
                }

                public String getSubtractMoney() {
                    return subtractMoney;
                }

                public void setSubtractMoney(String subtractMoney) {
                    this.subtractMoney = subtractMoney;
                }

                public int getSubtractType() {
                    return subtractType;
                }

                public void setSubtractType(int subtractType) {
                    this.subtractType = subtractType;
                }

                /**
                 * Returns the held gift list or null. Callers iterating it must handle both the
                 * null and the empty case.
                 */
                public List<SingleProductListBean.MaiZengListBean> getMaiZengList() {
                    return maiZengList;
                }

                public void setMaiZengList(List<SingleProductListBean.MaiZengListBean> maiZengList) {
                    this.maiZengList = maiZengList;
                }

                /**
                 * Has the same six fields as SingleProductListBean.MaiZengListBean but is a
                 * distinct type. Java does not convert between the two, so moving data across
                 * means copying each field.
                 */
                public static class MaiZengListBean {
                    private int count;
                    private String fileNameDefault;
                    private String keyWord;
                    private String name;
                    private String productType;
                    /**
                     * keyWord and searchKeywords are two separate Strings. Their setters do not
                     * touch each other, so one can be set while the other stays null.
                     */
                    private String searchKeywords;

                    public String getKeyWord() {
                        return keyWord;
                    }

                    public void setKeyWord(String keyWord) {
                        this.keyWord = keyWord;
                    }

                    public String getProductType() {
                        return productType;
                    }

                    public void setProductType(String productType) {
                        this.productType = productType;
                    }

                    public String getSearchKeywords() {
                        return searchKeywords;
                    }

                    public void setSearchKeywords(String searchKeywords) {
                        this.searchKeywords = searchKeywords;
                    }

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public String getFileNameDefault() {
                        return fileNameDefault;
                    }

                    public void setFileNameDefault(String fileNameDefault) {
                        this.fileNameDefault = fileNameDefault;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Distinct from SingleProductListBean.StepBean even though the fields match. The
                 * step and setpList fields of the enclosing class are typed with that other class.
                 */
                public static class StepBean {

                    /**
                     * The field names start with a capital letter and match their setter
                     * parameters exactly. Each setter therefore relies on this. to reach the
                     * field.
                     */
                    private int MaxNum;
                    private int MinNum;
                    /**
                     * The price is held as a String beside two int bounds. Comparing or summing
                     * prices means parsing this text first.
                     */
                    private String Price;

                    public int getMaxNum() {
                        return MaxNum;
                    }

                    /**
                     * Stores the value with no comparison to MinNum. For example, setMinNum(5)
                     * then setMaxNum(2) leaves MinNum at 5 and MaxNum at 2.
                     */
                    public void setMaxNum(int MaxNum) {
                        this.MaxNum = MaxNum;
                    }

                    public int getMinNum() {
                        return MinNum;
                    }

                    public void setMinNum(int MinNum) {
                        this.MinNum = MinNum;
                    }

                    public String getPrice() {
                        return Price;
                    }

                    public void setPrice(String Price) {
                        this.Price = Price;
                    }
                }

                /**
                 * Field-for-field match of SingleProductListBean.SkuPriceBean, declared as a
                 * separate class. A value of one type cannot be assigned where the other is
                 * expected.
                 */
                public static class SkuPriceBean {

                    private int count;
                    /**
                     * count_buyMin and count_buyMax are set separately and never compared. A
                     * holder can therefore carry a minimum greater than its maximum, and both read
                     * 0 when unset.
                     */
                    private int count_buyMax;
                    private int count_buyMin;
                    private String priceMinus;
                    private String price_mobile;
                    private String promotionId;
                    private boolean promotionIsCanUseIntegral;
                    private boolean promotionIsCanUseRed;
                    private String promotionType;
                    /**
                     * Held as a String, unlike the two boolean promotion flags above it. Reading
                     * it as a yes or no answer means parsing the text, which this class does not
                     * do.
                     */
                    private String promotion_canBuy;

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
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

                    public String getPriceMinus() {
                        return priceMinus;
                    }

                    public void setPriceMinus(String priceMinus) {
                        this.priceMinus = priceMinus;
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
                }
            }
        }

        /**
         * A bundle entry with its own counts, price string and status, plus itemList describing
         * the products inside. This one class is used by DataBean, both shop groups and
         * FailureShopCartBean.
         */
        public static class TaoCanListBean {

            private String Id;
            /**
             * count and totalCount are independent ints. totalCount is not computed from count or
             * from the item totals, so items with totalCount 2 and 3 leave this field at whatever
             * its setter last received.
             */
            private int count;
            /**
             * May be null or empty. Nothing here requires a bundle to list at least one item, so
             * callers must not assume get(0) exists.
             */
            private List<ItemListBean> itemList;
            private String name;
            private String productStatus;
            private String promotionType;
            private boolean sales;
            private int shopId;
            /**
             * The bundle price is a String, kept apart from the price_mobile values of the items
             * inside. No sum ties the two together.
             */
            private String taoCanPrice_Mobile;
            private int totalCount;
            private boolean usedCycle;

            public String getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(String productStatus) {
                this.productStatus = productStatus;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public boolean isUsedCycle() {
                return usedCycle;
            }

            public void setUsedCycle(boolean usedCycle) {
                this.usedCycle = usedCycle;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(String promotionType) {
                this.promotionType = promotionType;
            }

            public boolean isSales() {
                return sales;
            }

            public void setSales(boolean sales) {
                this.sales = sales;
            }

            public String getTaoCanPrice_Mobile() {
                return taoCanPrice_Mobile;
            }

            public void setTaoCanPrice_Mobile(String taoCanPrice_Mobile) {
                this.taoCanPrice_Mobile = taoCanPrice_Mobile;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * Describes one product inside a bundle: an id, a small ProductBean with name and
             * image file name, actual-price data, and a list of SKU attribute entries.
             */
            public static class ItemListBean {

                /**
                 * packageCount and totalCount are separate ints with no relation enforced. Each
                 * defaults to 0 and is stored exactly as given.
                 */
                private int packageCount;
                /**
                 * Can be null even when productId is set. Setting one of the two does not fill in
                 * or check the other.
                 */
                private ProductBean product;
                private String productId;
                /**
                 * Holds only a price string and the two promotion flags. This is a subset of
                 * SkuPriceBean's fields, declared as its own class.
                 */
                private SkuActualPriceBean skuActualPrice;
                private List<SkuListBean> skuList;
                private int totalCount;
                /**
                 * An int with no fixed set of values checked here. An unset type reads as 0.
                 */
                private int type;

                public int getPackageCount() {
                    return packageCount;
                }

                public void setPackageCount(int packageCount) {
                    this.packageCount = packageCount;
                }

                public ProductBean getProduct() {
                    return product;
                }

                public void setProduct(ProductBean product) {
                    this.product = product;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public SkuActualPriceBean getSkuActualPrice() {
                    return skuActualPrice;
                }

                public void setSkuActualPrice(SkuActualPriceBean skuActualPrice) {
                    this.skuActualPrice = skuActualPrice;
                }

                public int getTotalCount() {
                    return totalCount;
                }

                public void setTotalCount(int totalCount) {
                    this.totalCount = totalCount;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Returns the held SKU list itself. Sorting or filtering it in place changes what
                 * every later reader of this item sees.
                 */
                public List<SkuListBean> getSkuList() {
                    return skuList;
                }

                public void setSkuList(List<SkuListBean> skuList) {
                    this.skuList = skuList;
                }

                /**
                 * Only a name and an image file name. The product id lives on the enclosing
                 * ItemListBean, not here.
                 */
                public static class ProductBean {

                    private String fileNameDefault;
                    private String name;

                    public String getFileNameDefault() {
                        return fileNameDefault;
                    }

                    public void setFileNameDefault(String fileNameDefault) {
                        this.fileNameDefault = fileNameDefault;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                public static class SkuActualPriceBean {

                    private String price_mobile;
                    private boolean promotionIsCanUseIntegral;
                    private boolean promotionIsCanUseRed;

                    /**
                     * A String price. Like the other money fields in this file, it has to be
                     * parsed before any arithmetic.
                     */
                    public String getPrice_mobile() {
                        return price_mobile;
                    }

                    public void setPrice_mobile(String price_mobile) {
                        this.price_mobile = price_mobile;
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
                }

                /**
                 * Each entry is an Id, Name and Value triple of Strings. Nothing checks that Ids
                 * are unique within a skuList, so duplicate entries are kept.
                 */
                public static class SkuListBean {

                    private String Id;
                    private String Name;
                    private String Value;

                    public String getId() {
                        return Id;
                    }

                    /**
                     * The parameter is the lower-case id, so the plain assignment Id = id reaches
                     * the field without this. If the parameter were renamed to Id, the line would
                     * assign the parameter to itself and leave the field unchanged.
                     */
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
            }
        }

        /**
         * The main single-item shape, reused by DataBean and both shop groups. Its nested
         * SkuPriceBean, StepBean and MaiZengListBean also type ProductListBean's fields, so
         * editing these nested classes changes both item shapes.
         */
        public static class SingleProductListBean {
            private String productStatus;
            /**
             * Id is distinct from productId. Both are free Strings set by separate setters, and
             * nothing here derives one from the other.
             */
            private String Id;
            private String activityUrl;
            private int count;
            private String fileName;
            private List<MaiZengListBean> maiZengList;
            private String manJianName;
            private String manJianUrl;
            private String moreThanMoney;
            private String name;
            private boolean neiCai;
            private String productId;
            private boolean sales;
            private int shopId;
            private SkuPriceBean skuPrice;
            /**
             * A single step value, independent of setpList below. Neither is checked against
             * skuPrice or count.
             */
            private StepBean step;
            private String subtractMoney;
            private int subtractType;
            private boolean usedCycle;
            /**
             * Declared last but handled like the other lists: stored by reference, returned
             * without copying, and null when never set.
             */
            private List<StepBean> setpList;

            public String getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(String productStatus) {
                this.productStatus = productStatus;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public boolean isUsedCycle() {
                return usedCycle;
            }

            public void setUsedCycle(boolean usedCycle) {
                this.usedCycle = usedCycle;
            }

            public List<StepBean> getSetpList() {
                return setpList;
            }

            public void setSetpList(List<StepBean> setpList) {
                this.setpList = setpList;
            }

            public String getId() {
                return Id;
            }

            /**
             * Needs this. because the parameter Id has the same name as the field. Dropping it
             * would make the assignment a no-op on the parameter.
             */
            public void setId(String Id) {
                this.Id = Id;
            }

            public String getActivityUrl() {
                return activityUrl;
            }

            public void setActivityUrl(String activityUrl) {
                this.activityUrl = activityUrl;
            }

            public String getManJianName() {
                return manJianName;
            }

            public void setManJianName(String manJianName) {
                this.manJianName = manJianName;
            }

            public String getManJianUrl() {
                return manJianUrl;
            }

            public void setManJianUrl(String manJianUrl) {
                this.manJianUrl = manJianUrl;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getMoreThanMoney() {
                return moreThanMoney;
            }

            public void setMoreThanMoney(String moreThanMoney) {
                this.moreThanMoney = moreThanMoney;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isNeiCai() {
                return neiCai;
            }

            public void setNeiCai(boolean neiCai) {
                this.neiCai = neiCai;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public boolean isSales() {
                return sales;
            }

            public void setSales(boolean sales) {
                this.sales = sales;
            }

            public SkuPriceBean getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(SkuPriceBean skuPrice) {
                this.skuPrice = skuPrice;
            }

            public StepBean getStep() {
                return step;
            }

            public void setStep(StepBean step) {
                this.step = step;
            }

            public String getSubtractMoney() {
                return subtractMoney;
            }

            public void setSubtractMoney(String subtractMoney) {
                this.subtractMoney = subtractMoney;
            }

            public int getSubtractType() {
                return subtractType;
            }

            public void setSubtractType(int subtractType) {
                this.subtractType = subtractType;
            }

            public List<MaiZengListBean> getMaiZengList() {
                return maiZengList;
            }

            public void setMaiZengList(List<MaiZengListBean> maiZengList) {
                this.maiZengList = maiZengList;
            }

            /**
             * Shared by both item shapes through typed fields. Every field is set independently,
             * and there is no method that works out a final price from them.
             */
            public static class SkuPriceBean {

                private int count;
                /**
                 * Buy limits are plain ints stored unchecked. For example, a holder set with
                 * count_buyMin 10 and count_buyMax 1 keeps both values exactly as given.
                 */
                private int count_buyMax;
                private int count_buyMin;
                private String priceMinus;
                /**
                 * price_mobile and priceMinus are both Strings. No subtraction or formatting
                 * happens in this class.
                 */
                private String price_mobile;
                private String promotionId;
                /**
                 * Both promotion flags default to false when unset, so false cannot be told apart
                 * from an absent value.
                 */
                private boolean promotionIsCanUseIntegral;
                private boolean promotionIsCanUseRed;
                private String promotionType;
                private String promotion_canBuy;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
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

                public String getPriceMinus() {
                    return priceMinus;
                }

                public void setPriceMinus(String priceMinus) {
                    this.priceMinus = priceMinus;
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
            }

            /**
             * Holds a numeric range and a price String, used by the step and setpList fields of
             * both item shapes.
             */
            public static class StepBean {

                private int MaxNum;
                private int MinNum;
                private String Price;

                public int getMaxNum() {
                    return MaxNum;
                }

                public void setMaxNum(int MaxNum) {
                    this.MaxNum = MaxNum;
                }

                public int getMinNum() {
                    return MinNum;
                }

                /**
                 * Stores the lower bound as given, including values above MaxNum or below zero.
                 */
                public void setMinNum(int MinNum) {
                    this.MinNum = MinNum;
                }

                public String getPrice() {
                    return Price;
                }

                public void setPrice(String Price) {
                    this.Price = Price;
                }
            }

            /**
             * A gift-list entry type, referenced by both item shapes' maiZengList fields. Its
             * count is an int that reads 0 when unset.
             */
            public static class MaiZengListBean {

                private int count;
                private String fileNameDefault;
                private String keyWord;
                private String name;
                private String productType;
                private String searchKeywords;

                public String getKeyWord() {
                    return keyWord;
                }

                public void setKeyWord(String keyWord) {
                    this.keyWord = keyWord;
                }

                public String getProductType() {
                    return productType;
                }

                public void setProductType(String productType) {
                    this.productType = productType;
                }

                public String getSearchKeywords() {
                    return searchKeywords;
                }

                public void setSearchKeywords(String searchKeywords) {
                    this.searchKeywords = searchKeywords;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getFileNameDefault() {
                    return fileNameDefault;
                }

                public void setFileNameDefault(String fileNameDefault) {
                    this.fileNameDefault = fileNameDefault;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * A per-shop group holding a shopId, a shopName, and the shop's single items and bundles.
         * Its fields match LianYingBean exactly.
         */
        public static class ZiYingBean {

            /**
             * The group's shopId is an int that defaults to 0. It is not copied into or checked
             * against the shopId of the items inside.
             */
            private int shopId;
            private String shopName;
            /**
             * Either list can be null independently. A group with items but no bundles may return
             * null from getTaoCanList rather than an empty list.
             */
            private List<SingleProductListBean> singleProductList;
            private List<TaoCanListBean> taoCanList;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public List<SingleProductListBean> getSingleProductList() {
                return singleProductList;
            }

            public void setSingleProductList(List<SingleProductListBean> singleProductList) {
                this.singleProductList = singleProductList;
            }

            public List<TaoCanListBean> getTaoCanList() {
                return taoCanList;
            }

            public void setTaoCanList(List<TaoCanListBean> taoCanList) {
                this.taoCanList = taoCanList;
            }

        }

        /**
         * Same layout and behaviour as ZiYingBean: plain fields, reference-returning list getters,
         * and setters that overwrite without checks.
         */
        public static class LianYingBean {

            private int shopId;
            private String shopName;
            /**
             * Elements are the shared SingleProductListBean type. The same item objects could also
             * appear in the top-level singleProductList, since nothing here keeps the slots apart.
             */
            private List<SingleProductListBean> singleProductList;
            private List<TaoCanListBean> taoCanList;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public List<SingleProductListBean> getSingleProductList() {
                return singleProductList;
            }

            public void setSingleProductList(List<SingleProductListBean> singleProductList) {
                this.singleProductList = singleProductList;
            }

            public List<TaoCanListBean> getTaoCanList() {
                return taoCanList;
            }

            public void setTaoCanList(List<TaoCanListBean> taoCanList) {
                this.taoCanList = taoCanList;
            }
        }
    }
}
