/*
 * Holds the reply to a cart list request as a tree of plain data holders that only store and
 * return values. CartListResult adds one DataBean to whatever BaseHttpResult declares. DataBean
 * splits the cart into two lists of shop groups (ziYing and lianYing), a flat product list, a flat
 * TaoCan package list and one FailureShopCartBean. Every level reuses the same
 * SingleProductListBean and TaoCanListBean types, and each package breaks down into ItemListBean
 * entries with their own product, price and SKU holders. Getters return the stored reference as is
 * and setters store their argument without checks, so unset lists read as null and unset numbers
 * and flags read as 0 and false.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 购物车列表
 */

public class CartListResult extends BaseHttpResult {

    /**
     * The whole cart payload. It stays null until setData assigns it, so a chain such as
     * getData().getZiYing() must guard against a reply that produced no DataBean.
     */
    private DataBean data;

    /**
     * Returns the same DataBean instance, not a copy, so edits made through it change this result.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created without a CartListResult instance. The same element types
     * appear here and inside each shop group, so code that walks one product or package list works
     * for the top level and for every ZiYingBean or LianYingBean alike.
     */
    public static class DataBean {

        /**
         * A single holder rather than a list; its own product and package lists can each be null
         * independently of this field.
         */
        private FailureShopCartBean failureShopCart;
        /**
         * Null when never set, which is not the same as an empty list for a caller that calls
         * size() or iterates without a check.
         */
        private List<ZiYingBean> ziYing;
        /**
         * Elements have the same fields as ZiYingBean but belong to an unrelated class, so a
         * ZiYingBean cannot be added here and shared handling needs either two overloads or a copy
         * step.
         */
        private List<LianYingBean> lianYing;
        /**
         * Top-level lists with the same element types used inside the shop groups. Nothing here
         * keeps them in step with the per-shop lists, so an entry can appear in both places or in
         * only one, depending on what was stored.
         */
        private List<SingleProductListBean> singleProductList;
        private List<TaoCanListBean> taoCanList;

        /**
         * Returns the live list: removing an entry from the returned list also removes it from
         * this DataBean.
         */
        public List<SingleProductListBean> getSingleProductList() {
            return singleProductList;
        }

        /**
         * Keeps the caller's list object, so later changes to that list show through
         * getSingleProductList.
         */
        public void setSingleProductList(List<SingleProductListBean> singleProductList) {
            this.singleProductList = singleProductList;
        }

        public List<TaoCanListBean> getTaoCanList() {
            return taoCanList;
        }

        public void setTaoCanList(List<TaoCanListBean> taoCanList) {
            this.taoCanList = taoCanList;
        }

        public FailureShopCartBean getFailureShopCart() {
            return failureShopCart;
        }

        public void setFailureShopCart(FailureShopCartBean failureShopCart) {
            this.failureShopCart = failureShopCart;
        }

        public List<ZiYingBean> getZiYing() {
            return ziYing;
        }

        public void setZiYing(List<ZiYingBean> ziYing) {
            this.ziYing = ziYing;
        }

        public List<LianYingBean> getLianYing() {
            return lianYing;
        }

        public void setLianYing(List<LianYingBean> lianYing) {
            this.lianYing = lianYing;
        }

        /**
         * Holds entries kept apart from the shop groups. Packages use the shared TaoCanListBean,
         * so they can go through the same code as any other package, while products use their own
         * ProductListBean class.
         */
        public static class FailureShopCartBean {
            /**
             * Reachable only through getSingleProductList and setSingleProductList; no accessor
             * named after productList exists.
             */
            private List<ProductListBean> productList;
            private List<TaoCanListBean> taoCanList;

            /**
             * Reads the productList field and returns List<ProductListBean>, not the
             * List<SingleProductListBean> that the same-named accessor returns on DataBean and the
             * shop groups. The two list types are not assignable to each other, so callers cannot
             * share one variable for both.
             */
            public List<ProductListBean> getSingleProductList() {
                return productList;
            }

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
             * Has the same fields as SingleProductListBean but is a separate class, so it cannot
             * be passed where a SingleProductListBean is expected. Its price, step and MaiZeng
             * fields are typed with SingleProductListBean's nested classes, so those parts can be
             * handled by the same code as ordinary products.
             */
            public static class ProductListBean {

                /**
                 * Primitive int, so an unset count reads as 0 and cannot be told apart from an
                 * explicit zero.
                 */
                private int count;
                /**
                 * Held as a String while shopId is an int: compare product ids with equals and
                 * shop ids with ==.
                 */
                private String productId;
                private String name;
                /**
                 * Numeric code with no meaning defined in this class. The related subtractMoney
                 * and moreThanMoney are text, so any arithmetic on them needs parsing by the
                 * caller.
                 */
                private int subtractType;
                private String subtractMoney;
                private String activityUrl;
                private String moreThanMoney;
                /**
                 * Typed with SingleProductListBean.SkuPriceBean rather than the SkuPriceBean
                 * nested below, so a price object taken from an ordinary product can be stored
                 * here directly.
                 */
                private SingleProductListBean.SkuPriceBean skuPrice;
                /**
                 * A single step held beside the setpList list. The class does not link this object
                 * to any list entry, so the two can disagree.
                 */
                private SingleProductListBean.StepBean step;
                /**
                 * Boolean flags default to false when unset, so a missing value and an explicit
                 * false look the same.
                 */
                private boolean neiCai;
                private boolean usedCycle;
                private String fileName;
                private boolean sales;
                private String productStatus;
                /**
                 * A second String identifier beside productId; nothing in this class relates the
                 * two.
                 */
                private String Id;
                /**
                 * Lets an entry be matched to a ZiYingBean or LianYingBean with the same shopId;
                 * an unset value reads as 0.
                 */
                private int shopId;
                private String manJianName;
                private String manJianUrl;
                /**
                 * Elements are SingleProductListBean.StepBean, the same type as the step field, so
                 * one instance can be referenced from both.
                 */
                private List<SingleProductListBean.StepBean> setpList;
                /**
                 * Elements are SingleProductListBean.MaiZengListBean, each with its own count,
                 * name and keyword fields, independent of this entry's count.
                 */
                private List<SingleProductListBean.MaiZengListBean> maiZengList;


                /**
                 * Returns the raw stored value; there is no derived or clamped quantity.
                 */
                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getSubtractType() {
                    return subtractType;
                }

                public void setSubtractType(int subtractType) {
                    this.subtractType = subtractType;
                }

                public String getSubtractMoney() {
                    return subtractMoney;
                }

                public void setSubtractMoney(String subtractMoney) {
                    this.subtractMoney = subtractMoney;
                }

                public String getActivityUrl() {
                    return activityUrl;
                }

                public void setActivityUrl(String activityUrl) {
                    this.activityUrl = activityUrl;
                }

                public String getMoreThanMoney() {
                    return moreThanMoney;
                }

                public void setMoreThanMoney(String moreThanMoney) {
                    this.moreThanMoney = moreThanMoney;
                }

                /**
                 * Returns the stored object itself, so calling setCount on it changes what this
                 * entry holds. Returns null if it was never set.
                 */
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

                public boolean isNeiCai() {
                    return neiCai;
                }

                public void setNeiCai(boolean neiCai) {
                    this.neiCai = neiCai;
                }

                public boolean isUsedCycle() {
                    return usedCycle;
                }

                public void setUsedCycle(boolean usedCycle) {
                    this.usedCycle = usedCycle;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public boolean isSales() {
                    return sales;
                }

                public void setSales(boolean sales) {
                    this.sales = sales;
                }

                public String getProductStatus() {
                    return productStatus;
                }

                public void setProductStatus(String productStatus) {
                    this.productStatus = productStatus;
                }

                public String getId() {
                    return Id;
                }

                /**
                 * The parameter shadows the capitalized field Id, so the this qualifier is what
                 * makes the value reach the field; without it the setter would only reassign its
                 * own parameter.
                 */
                public void setId(String Id) {
                    this.Id = Id;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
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

                /**
                 * Returns the live list; changes to it are seen by every holder of this entry.
                 */
                public List<SingleProductListBean.StepBean> getSetpList() {
                    return setpList;
                }

                public void setSetpList(List<SingleProductListBean.StepBean> setpList) {
                    this.setpList = setpList;
                }

                public List<SingleProductListBean.MaiZengListBean> getMaiZengList() {
                    return maiZengList;
                }

                public void setMaiZengList(List<SingleProductListBean.MaiZengListBean> maiZengList) {
                    this.maiZengList = maiZengList;
                }

                /**
                 * Declares the same ten fields as SingleProductListBean.SkuPriceBean in a
                 * different order. The skuPrice field above uses that other class, so an instance
                 * of this one cannot be stored there without copying each field.
                 */
                public static class SkuPriceBean {

                    /**
                     * Stored as given: nothing checks that count_buyMin does not exceed
                     * count_buyMax or that count lies between them. For example, with a minimum of
                     * 2 and a maximum of 5, a requested 7 becomes 5 only if the caller clamps it
                     * with Math.min(Math.max(7, 2), 5).
                     */
                    private int count_buyMax;
                    private int count_buyMin;
                    private String price_mobile;
                    /**
                     * Text codes with no values defined here, so tests against them must use
                     * equals rather than ==.
                     */
                    private String promotionType;
                    private String promotion_canBuy;
                    private String priceMinus;
                    /**
                     * Default to false when unset, so a missing flag reads the same as an explicit
                     * false.
                     */
                    private boolean promotionIsCanUseRed;
                    private boolean promotionIsCanUseIntegral;
                    private int count;
                    private String promotionId;


                    public String getPriceMinus() {
                        return priceMinus;
                    }

                    public void setPriceMinus(String priceMinus) {
                        this.priceMinus = priceMinus;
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

                    public String getPrice_mobile() {
                        return price_mobile;
                    }

                    public void setPrice_mobile(String price_mobile) {
                        this.price_mobile = price_mobile;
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

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public String getPromotionId() {
                        return promotionId;
                    }

                    public void setPromotionId(String promotionId) {
                        this.promotionId = promotionId;
                    }
                }

                /**
                 * Same three fields as SingleProductListBean.StepBean. The step and setpList
                 * fields above are typed with that other class, not this one.
                 */
                public static class StepBean {

                    /**
                     * MaxNum and MinNum default to 0 and Price is text. No ordering is enforced,
                     * so a MinNum of 10 with a MaxNum of 5 is stored as is.
                     */
                    private int MaxNum;
                    private int MinNum;
                    private String Price;

                    public int getMaxNum() {
                        return MaxNum;
                    }

                    /**
                     * The parameter has the same name as the capitalized field, so the this
                     * qualifier is required for the assignment to land on the field.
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
                 * Same six fields as SingleProductListBean.MaiZengListBean; the maiZengList field
                 * above holds that other type.
                 */
                public static class MaiZengListBean {

                    /**
                     * Unset counts read as 0.
                     */
                    private int count;
                    private String name;
                    private String keyWord;
                    private String productType;
                    private String searchKeywords;
                    /**
                     * Shares its name with ItemListBean.ProductBean's field, but the two classes
                     * are unrelated.
                     */
                    private String fileNameDefault;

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

                    public String getFileNameDefault() {
                        return fileNameDefault;
                    }

                    public void setFileNameDefault(String fileNameDefault) {
                        this.fileNameDefault = fileNameDefault;
                    }
                }

            }
        }

        /**
         * One shop group: shopId and shopName identify it, and the two lists hold its products and
         * packages. Its fields and accessors match LianYingBean's, but the classes are unrelated,
         * so neither can stand in for the other.
         */
        public static class ZiYingBean {

            /**
             * The entries inside also carry their own shopId; nothing here checks that they match
             * this one.
             */
            private int shopId;
            private String shopName;
            /**
             * Either list can be null while the other is filled, so each needs its own null check.
             */
            private List<SingleProductListBean> singleProductList;
            private List<TaoCanListBean> taoCanList;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * Returns the live list, so removing a product through it changes this group.
             */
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
         * Shaped exactly like ZiYingBean, and kept in the separate lianYing list of DataBean.
         */
        public static class LianYingBean {

            /**
             * Unset shop ids read as 0.
             */
            private int shopId;
            private String shopName;
            private List<SingleProductListBean> singleProductList;
            private List<TaoCanListBean> taoCanList;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * Returns the stored list without copying; null if never set.
             */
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
         * The product entry used at the top of DataBean and inside every shop group. Its price,
         * step and MaiZeng details sit in the three nested classes below, which ProductListBean
         * also reuses.
         */
        public static class SingleProductListBean {

            /**
             * Primitive int: a product with no stored count reads as 0, which looks the same as a
             * quantity of zero.
             */
            private int count;
            /**
             * A String, so ids are compared with equals; productId and Id are separate fields with
             * no link enforced here.
             */
            private String productId;
            private String name;
            /**
             * Numeric code whose values are not defined in this class. The money fields beside it
             * are Strings: for example, new BigDecimal("12.50") yields 12.50, while a null value
             * throws NullPointerException and "abc" throws NumberFormatException, so callers must
             * check before parsing.
             */
            private int subtractType;
            private String subtractMoney;
            private String activityUrl;
            private String moreThanMoney;
            /**
             * Can be null when unset, so getSkuPrice().getPrice_mobile() needs a guard.
             */
            private SkuPriceBean skuPrice;
            /**
             * A single step beside setpList; the class keeps no link between this object and the
             * list's entries.
             */
            private StepBean step;
            /**
             * Primitive flags that read false when unset.
             */
            private boolean neiCai;
            private boolean usedCycle;
            private String fileName;
            private boolean sales;
            private String productStatus;
            private String Id;
            /**
             * Used to group or match products against a shop group's shopId; reads 0 when unset.
             */
            private int shopId;
            /**
             * Text fields stored independently of activityUrl; setting one does not change the
             * others.
             */
            private String manJianName;
            private String manJianUrl;
            private List<StepBean> setpList;
            /**
             * Each element carries its own count, separate from this product's count.
             */
            private List<MaiZengListBean> maiZengList;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSubtractType() {
                return subtractType;
            }

            public void setSubtractType(int subtractType) {
                this.subtractType = subtractType;
            }

            public String getSubtractMoney() {
                return subtractMoney;
            }

            public void setSubtractMoney(String subtractMoney) {
                this.subtractMoney = subtractMoney;
            }

            public String getActivityUrl() {
                return activityUrl;
            }

            public void setActivityUrl(String activityUrl) {
                this.activityUrl = activityUrl;
            }

            public String getMoreThanMoney() {
                return moreThanMoney;
            }

            public void setMoreThanMoney(String moreThanMoney) {
                this.moreThanMoney = moreThanMoney;
            }

            /**
             * Returns the stored SkuPriceBean itself, so calling setCount or setPrice_mobile on it
             * changes this product's price data.
             */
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

            public boolean isNeiCai() {
                return neiCai;
            }

            public void setNeiCai(boolean neiCai) {
                this.neiCai = neiCai;
            }

            public boolean isUsedCycle() {
                return usedCycle;
            }

            public void setUsedCycle(boolean usedCycle) {
                this.usedCycle = usedCycle;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public boolean isSales() {
                return sales;
            }

            public void setSales(boolean sales) {
                this.sales = sales;
            }

            public String getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(String productStatus) {
                this.productStatus = productStatus;
            }

            public String getId() {
                return Id;
            }

            /**
             * The this qualifier is needed because the parameter shadows the capitalized field Id.
             */
            public void setId(String Id) {
                this.Id = Id;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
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

            /**
             * Returns the live list; null if never set.
             */
            public List<StepBean> getSetpList() {
                return setpList;
            }

            public void setSetpList(List<StepBean> setpList) {
                this.setpList = setpList;
            }

            public List<MaiZengListBean> getMaiZengList() {
                return maiZengList;
            }

            public void setMaiZengList(List<MaiZengListBean> maiZengList) {
                this.maiZengList = maiZengList;
            }

            /**
             * Price and purchase-limit details for one product; also the declared type of
             * ProductListBean.skuPrice, so both product classes share this holder.
             */
            public static class SkuPriceBean {

                /**
                 * No validation ties these limits together: a maximum of 3 and a minimum of 5 are
                 * both accepted as given, and any clamping of a quantity is left to the caller.
                 */
                private int count_buyMax;
                private int count_buyMin;
                /**
                 * Price kept as text, such as "12.50", so it must be parsed before any sums or
                 * comparisons.
                 */
                private String price_mobile;
                /**
                 * Text codes, including promotionId below, compared with equals; their meanings
                 * are not defined in this class.
                 */
                private String promotionType;
                private String promotion_canBuy;
                /**
                 * Both flags default to false when unset.
                 */
                private boolean promotionIsCanUseRed;
                private boolean promotionIsCanUseIntegral;
                /**
                 * Separate from SingleProductListBean.count; setting one does not update the
                 * other.
                 */
                private int count;
                /**
                 * Also text, so the same null and format checks apply before parsing.
                 */
                private String priceMinus;
                private String promotionId;

                public String getPriceMinus() {
                    return priceMinus;
                }

                public void setPriceMinus(String priceMinus) {
                    this.priceMinus = priceMinus;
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

                public String getPrice_mobile() {
                    return price_mobile;
                }

                public void setPrice_mobile(String price_mobile) {
                    this.price_mobile = price_mobile;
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
                 * Returns this holder's own count, not the product's.
                 */
                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getPromotionId() {
                    return promotionId;
                }

                public void setPromotionId(String promotionId) {
                    this.promotionId = promotionId;
                }
            }

            /**
             * One step made of MinNum, MaxNum and Price. It is used both as the single step field
             * and as the element type of setpList, so one instance may be shared by both.
             */
            public static class StepBean {

                /**
                 * Default to 0 when unset; no check keeps MinNum at or below MaxNum.
                 */
                private int MaxNum;
                private int MinNum;
                /**
                 * Text price, so it must be parsed before arithmetic.
                 */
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

                public void setMinNum(int MinNum) {
                    this.MinNum = MinNum;
                }

                public String getPrice() {
                    return Price;
                }

                /**
                 * The parameter shadows the capitalized field Price, so the this qualifier is what
                 * stores the value.
                 */
                public void setPrice(String Price) {
                    this.Price = Price;
                }
            }

            /**
             * An element of maiZengList, holding its own count, name, keywords, product type and
             * file name.
             */
            public static class MaiZengListBean {

                /**
                 * Unset counts read as 0.
                 */
                private int count;
                private String name;
                /**
                 * keyWord and searchKeywords are separate fields; setting one leaves the other
                 * untouched.
                 */
                private String keyWord;
                private String productType;
                private String searchKeywords;
                private String fileNameDefault;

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

                public String getFileNameDefault() {
                    return fileNameDefault;
                }

                public void setFileNameDefault(String fileNameDefault) {
                    this.fileNameDefault = fileNameDefault;
                }
            }
        }

        /**
         * A package entry with its own id, name, counts, price and status, plus itemList for the
         * products it contains. The same class is used in DataBean, in both shop groups and in
         * FailureShopCartBean, so every package list in the reply has this shape.
         */
        public static class TaoCanListBean {
            /**
             * String identifier compared with equals; unrelated to the productId of its items.
             */
            private String Id;
            private String name;
            /**
             * count and totalCount are separate ints. Nothing recomputes one from the other or
             * from the items' counts.
             */
            private int count;
            private int totalCount;
            private boolean sales;
            private boolean usedCycle;
            private String activityUrl;
            /**
             * Package-level price text, held apart from each item's skuActualPrice.price_mobile;
             * nothing here sums the items into it.
             */
            private String taoCanPrice_Mobile;
            /**
             * Text code compared with equals; its values are not defined in this class.
             */
            private String promotionType;
            /**
             * Reads 0 when unset, like the other shopId fields.
             */
            private int shopId;
            private String productStatus;
            /**
             * Null when unset; an empty list and a missing one need separate handling.
             */
            private List<ItemListBean> itemList;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            /**
             * Stores the value only, leaving totalCount and each item's packageCount and
             * totalCount unchanged, so code that changes a quantity must update those itself if it
             * relies on them.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public boolean isSales() {
                return sales;
            }

            public void setSales(boolean sales) {
                this.sales = sales;
            }

            public boolean isUsedCycle() {
                return usedCycle;
            }

            public void setUsedCycle(boolean usedCycle) {
                this.usedCycle = usedCycle;
            }

            public String getActivityUrl() {
                return activityUrl;
            }

            public void setActivityUrl(String activityUrl) {
                this.activityUrl = activityUrl;
            }

            public String getTaoCanPrice_Mobile() {
                return taoCanPrice_Mobile;
            }

            public void setTaoCanPrice_Mobile(String taoCanPrice_Mobile) {
                this.taoCanPrice_Mobile = taoCanPrice_Mobile;
            }

            public String getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(String promotionType) {
                this.promotionType = promotionType;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(String productStatus) {
                this.productStatus = productStatus;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * One product inside a package: productId identifies it, product carries its name and
             * file name, skuActualPrice carries its price and flags, and skuList carries Name, Id
             * and Value entries.
             */
            public static class ItemListBean {

                private String productId;
                /**
                 * Numeric code with no values defined in this class; reads 0 when unset.
                 */
                private int type;
                /**
                 * Can be null, so product.getName() needs a guard.
                 */
                private ProductBean product;
                /**
                 * packageCount and totalCount are independent ints; neither is derived from the
                 * package's count here.
                 */
                private int packageCount;
                private int totalCount;
                /**
                 * A reduced price holder, not a SkuPriceBean; it has no purchase limits or count.
                 */
                private SkuActualPriceBean skuActualPrice;
                /**
                 * Live list of attribute entries, returned without copying.
                 */
                private List<SkuListBean> skuList;

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public ProductBean getProduct() {
                    return product;
                }

                public void setProduct(ProductBean product) {
                    this.product = product;
                }

                public int getPackageCount() {
                    return packageCount;
                }

                public void setPackageCount(int packageCount) {
                    this.packageCount = packageCount;
                }

                public int getTotalCount() {
                    return totalCount;
                }

                public void setTotalCount(int totalCount) {
                    this.totalCount = totalCount;
                }

                public SkuActualPriceBean getSkuActualPrice() {
                    return skuActualPrice;
                }

                public void setSkuActualPrice(SkuActualPriceBean skuActualPrice) {
                    this.skuActualPrice = skuActualPrice;
                }

                public List<SkuListBean> getSkuList() {
                    return skuList;
                }

                public void setSkuList(List<SkuListBean> skuList) {
                    this.skuList = skuList;
                }

                /**
                 * Carries only a name and a file name for display; it is not interchangeable with
                 * the product entry classes above.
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

                /**
                 * Shares three fields with SkuPriceBean (price_mobile and the two promotion flags)
                 * but is unrelated to it, so values must be copied field by field to move between
                 * them.
                 */
                public static class SkuActualPriceBean {

                    /**
                     * Price as text; parse it before adding items together.
                     */
                    private String price_mobile;
                    private boolean promotionIsCanUseRed;
                    private boolean promotionIsCanUseIntegral;

                    public String getPrice_mobile() {
                        return price_mobile;
                    }

                    public void setPrice_mobile(String price_mobile) {
                        this.price_mobile = price_mobile;
                    }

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
                }

                /**
                 * Each entry holds three independent Strings. The list keeps whatever order it was
                 * given, and duplicate Name or Id values are not prevented.
                 */
                public static class SkuListBean {

                    private String Name;
                    private String Id;
                    private String Value;

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public String getId() {
                        return Id;
                    }

                    /**
                     * The parameter shadows the capitalized field Id, so the this qualifier is
                     * required for the assignment to take effect.
                     */
                    public void setId(String Id) {
                        this.Id = Id;
                    }

                    public String getValue() {
                        return Value;
                    }

                    /**
                     * Same shadowing as the other capitalized fields: without the this qualifier
                     * the field would keep its old value.
                     */
                    public void setValue(String Value) {
                        this.Value = Value;
                    }
                }
            }
        }
    }
}
