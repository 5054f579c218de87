/*
 * Holds the shopping cart as a tree of serializable beans: the outer object keeps a list of
 * groups, each group keeps a list of product items, and an item may carry gift entries and
 * set-meal entries. The outer list and each group's item list are created empty and have no
 * setters, so callers fill them through the getters, which hand back the lists themselves. Group
 * identity rests on parentName and item identity on shopCarId, so both must be set before the
 * beans are compared or put into hash-based sets or maps. Each group counts its on-sale items on
 * demand from its current list, with no cached count.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Root of the cart data; it and every nested type it holds implement Serializable, as do the
 * ArrayList and HashMap used inside, so the whole tree can be written out in one piece.
 */
public class ShoppingCartItemJava implements Serializable {

    /**
     * Created empty with the object and never replaced, since there is no setter; an empty list
     * means a cart with no groups.
     */
    private List<ProductGroupItem> productGroupItems=new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so adding or removing groups through it changes
     * this cart directly.
     */
    public List<ProductGroupItem> getProductGroupItems() {
        return productGroupItems;
    }

    /**
     * Lists the groups through each group's own toString output.
     */
    @Override
    public String toString() {
        return "ShoppingCartItem{" +
                "productGroupItems=" + productGroupItems +
                '}';
    }

    //购物车某活动组的list
    public static class ProductGroupItem implements Serializable{
        //购物车标题名称
        private String parentName;
        //店铺ID
        private int shopId;
        //运费显示
        private String yunfeiText;
        //购物车标题的list
        private List<ProductChildItem> list=new ArrayList<>();



        //余额显示
        private String balance;

        /**
         * Returns the group's own item list; with no setter, this is how items get added, and the
         * list starts empty rather than null.
         */
        public List<ProductChildItem> getList() {
            return list;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getYunfeiText() {
            return yunfeiText;
        }

        public void setYunfeiText(String yunfeiText) {
            this.yunfeiText = yunfeiText;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * Counts by walking the current list and checking each item's isOnSale flag, so it
         * reflects later changes at once; for example three items of which two are on sale give 2,
         * and an empty list gives 0.
         */
        public int getOnSaleSize()
        {
            int num=0;
            for (ProductChildItem item:list)
            {
                if (item.isOnSale())
                    num++;
            }
            return num;
        }

        @Override
        public String toString() {
            return "TitleItem{" +
                    "parentName='" + parentName + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * Two groups are equal when their parentName strings are equal, whatever their items, shop
         * or balance; parentName must be non-null on this object, because calling equals on a null
         * parentName throws NullPointerException, while a null parentName on the other group just
         * yields false.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ProductGroupItem)) return false;

            ProductGroupItem titleItem = (ProductGroupItem) o;

            return parentName.equals(titleItem.parentName);

        }

        /**
         * Agrees with equals by hashing parentName alone, so equal groups share a hash; a null
         * parentName throws NullPointerException here as well.
         */
        @Override
        public int hashCode() {
            return parentName.hashCode();
        }


    }

    //购物车数据
    public static class ProductChildItem implements Serializable{
        //是否折叠
        public boolean isFold=true;
        //购物车ID
        private String shopCarId;
        //商品ID
        private String productId;
        //价格
        private String money;
        //图片url
        private String picUrl;
        //图片描述
        private String picContent;
        //活动url
        private String activityUrl;
        //活动名称
        private String manJianName;
        //满减url
        private String manJianUrl;
        //当前可领取礼品的数目
        private int showCount;
        //商品最低购买数量
        private int minCount;
        //商品最大购买数量
        private int maxCount;
        //商品当前购买数量
        private int countNum;
        //满\买减
        private boolean isMaiJian;
        //满减金额
        private String moreThanMoney;
        //商品是满减商品
        private boolean isNormalMoreThan;
        //商品是满X件 减多少
        private boolean isUnitMoreThan;
        //商品是否含有赠品
        private boolean hasZengPin;
        //赠品条目
        private List<CartMaiZengBean> zengpinItems;
        //商品的价格区间
        private HashMap<int[],String> rangePriceList;
        //商品的减钱
        private String subStractMoney;
        //是否是内采商品
        private boolean isNeiCai;
        //抵扣现金（仅内采商品）
        private String priceMinus;

        //是否可以使用贺币
        private boolean canUseHebi;

        //是否享受红包优惠
        private boolean canUseRed;
        //商品是否可以使用账期
        private boolean canUseZhangQi;
        //商品活动id
        private String promotionId;
        //商品是否是套餐
        private boolean isTaoCan;
        //商品套餐条目
        private List<TaoCanItem> taoCanItems;
        //活动类型
        private String promotionType;

        //是否处于售卖状态
        private boolean isOnSale;

        //购物车中产品状态
        private String productStatus;

        //购物车是否来自手机端
        private boolean isTagMobile;

        //商品店铺id
        private int shopId;

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        /**
         * isFold is also a public field that starts true, so it can be read or written directly as
         * well as through this getter and setIsFold.
         */
        public boolean isFold() {
            return isFold;
        }

        public void setIsFold(boolean fold) {
            isFold = fold;
        }

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }


        public boolean isHasZengPin() {
            return hasZengPin;
        }

        public void setHasZengPin(boolean hasZengPin) {
            this.hasZengPin = hasZengPin;
        }

        /**
         * Null until setZengpinItems is called, and the setter stores the given list reference;
         * hasZengPin is a separate flag that nothing here keeps in step with this list.
         */
        public List<CartMaiZengBean> getZengpinItems() {
            return zengpinItems;
        }

        public void setZengpinItems(List<CartMaiZengBean> zengpinItems) {
            this.zengpinItems = zengpinItems;
        }

        public boolean isTaoCan() {
            return isTaoCan;
        }

        public void setIsTaoCan(boolean isTaoCan) {
            this.isTaoCan = isTaoCan;
        }

        /**
         * Also null until set; isTaoCan is set on its own and is not derived from whether this
         * list is present or empty.
         */
        public List<TaoCanItem> getTaoCanItems() {
            return taoCanItems;
        }

        public void setTaoCanItems(List<TaoCanItem> taoCanItems) {
            this.taoCanItems = taoCanItems;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        /**
         * The item keeps its own shopId, separate from the one on its group; nothing in this class
         * checks that the two agree.
         */
        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public boolean isTagMobile() {
            return isTagMobile;
        }

        public void setIsTagMobile(boolean isTagMobile) {
            this.isTagMobile = isTagMobile;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        /**
         * This flag is what the owning group's getOnSaleSize counts.
         */
        public boolean isOnSale() {
            return isOnSale;
        }

        public void setIsOnSale(boolean onSale) {
            isOnSale = onSale;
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

        public boolean isCanUseZhangQi() {
            return canUseZhangQi;
        }

        public void setCanUseZhangQi(boolean canUseZhangQi) {
            this.canUseZhangQi = canUseZhangQi;
        }

        /**
         * The map's keys are int arrays, and Java arrays hash and compare by identity, so get or
         * containsKey finds an entry only when given the very array object that was put; a new
         * array holding the same numbers misses, while iterating the entries works regardless.
         */
        public HashMap<int[], String> getRangePriceList() {
            return rangePriceList;
        }

        public void setRangePriceList(HashMap<int[], String> rangePriceList) {
            this.rangePriceList = rangePriceList;
        }

        public boolean isNormalMoreThan() {
            return isNormalMoreThan;
        }

        public void setIsNormalMoreThan(boolean normalMoreThan) {
            isNormalMoreThan = normalMoreThan;
        }

        public boolean isUnitMoreThan() {
            return isUnitMoreThan;
        }

        public void setIsUnitMoreThan(boolean unitMoreThan) {
            isUnitMoreThan = unitMoreThan;
        }

        public String getMoreThanMoney() {
            return moreThanMoney;
        }

        public void setMoreThanMoney(String moreThanMoney) {
            this.moreThanMoney = moreThanMoney;
        }

        public String getSubStractMoney() {
            return subStractMoney;
        }

        public void setSubStractMoney(String subStractMoney) {
            this.subStractMoney = subStractMoney;
        }

        public boolean isMaiJian() {
            return isMaiJian;
        }

        public void setIsMaiJian(boolean maiJian) {
            isMaiJian = maiJian;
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

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public boolean isNeiCai() {
            return isNeiCai;
        }

        public void setIsNeiCai(boolean neiCai) {
            isNeiCai = neiCai;
        }

        public String getPriceMinus() {
            return priceMinus;
        }

        public void setPriceMinus(String priceMinus) {
            this.priceMinus = priceMinus;
        }

        public String getShopCarId() {
            return shopCarId;
        }

        public void setShopCarId(String shopCarId) {
            this.shopCarId = shopCarId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicContent() {
            return picContent;
        }

        public void setPicContent(String picContent) {
            this.picContent = picContent;
        }

        public int getMinCount() {
            return minCount;
        }

        public void setMinCount(int minCount) {
            this.minCount = minCount;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getCountNum() {
            return countNum;
        }

        /**
         * The count setters store values as given; nothing in this class keeps countNum within the
         * range from minCount to maxCount.
         */
        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        /**
         * Prints only picUrl, picContent, countNum and money, so the other fields never appear in
         * text built from it.
         */
        @Override
        public String toString() {
            return "TitleChildItem{" +
                    "picUrl='" + picUrl + '\'' +
                    ", picContent='" + picContent + '\'' +
                    ", countNum='" + countNum + '\'' +
                    ", money='" + money + '\'' +
                    '}';
        }

        /**
         * Items are equal when their shopCarId strings match, regardless of product, count or
         * price; shopCarId must be set on this object first, since equals throws
         * NullPointerException when it is null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ProductChildItem)) return false;

            ProductChildItem that = (ProductChildItem) o;

            return shopCarId.equals(that.shopCarId);

        }

        /**
         * Hashes shopCarId alone to agree with equals, and likewise needs a non-null shopCarId.
         */
        @Override
        public int hashCode() {
            return shopCarId.hashCode();
        }
    }

    /**
     * One entry of the set-meal list held by a ProductChildItem; a plain serializable bean with no
     * equals or hashCode of its own, so two entries compare by identity.
     */
    public static class TaoCanItem implements Serializable {
        private int shopId;
        private String itemName;
        private String itemPicUrl;
        private String itemContent;
        private int itemCount;
        private String itemPrice;
        private String itemProductId;

        //是否可以使用贺币
        private boolean canUseHebi;

        //是否享受红包优惠
        private boolean canUseRed;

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

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemPicUrl() {
            return itemPicUrl;
        }

        public void setItemPicUrl(String itemPicUrl) {
            this.itemPicUrl = itemPicUrl;
        }

        public String getItemContent() {
            return itemContent;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemProductId() {
            return itemProductId;
        }

        public void setItemProductId(String itemProductId) {
            this.itemProductId = itemProductId;
        }
    }

    /**
     * One gift entry in a ProductChildItem's zengpinItems list; all its values, the count
     * included, are kept as strings, so any arithmetic on them needs parsing first.
     */
    public static class CartMaiZengBean implements Serializable {
        private String Name;
        private String Count;
        private String FileNameDefault;
        private String searchKeywords;
        private String productType;
        private String keyWord;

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

}
