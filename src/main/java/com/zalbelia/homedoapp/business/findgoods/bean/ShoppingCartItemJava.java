/*
 * Models a shopping cart as groups of product lines. ShoppingCartItemJava owns one list of
 * ProductGroupItem. Each group owns a list of ProductChildItem, and a child can carry lists of
 * TaoCanItem and CartMaiZengBean entries. Every type implements Serializable, so the whole tree
 * can go through Java serialization, but the two Spanned fields are transient and are left out.
 * Group equality rests on parentName and line equality on shopCarId, so hash-based collections
 * treat entries with the same key as one.
 */
package com.zalbelia.homedoapp.business.findgoods.bean;

import android.text.Spanned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartItemJava implements Serializable {

    /**
     * Starts as an empty ArrayList and has no setter. getProductGroupItems returns this same list,
     * so callers fill and edit it in place.
     */
    private List<ProductGroupItem> productGroupItems = new ArrayList<ProductGroupItem>();

    public List<ProductGroupItem> getProductGroupItems() {
        return productGroupItems;
    }

    @Override
    public String toString() {
        // Calls toString on each group, which in turn prints its children, so the text grows with
        // every group and line in the cart.
        return "ShoppingCartItem{" + "productGroupItems=" + productGroupItems + '}';
    }

    /**
     * An entry made only of strings, including Count, so a quantity here has to be parsed before
     * use. Fields whose names start with a capital still go through ordinary getters and setters.
     */
    public static class CartMaiZengBean implements Serializable{

        private String Count;
        private String FileNameDefault;
        private String Name;
        private String keyWord;
        private String productType;
        private String searchKeywords;

        public String getCount() {
            return Count;
        }

        public String getFileNameDefault() {
            return FileNameDefault;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getName() {
            return Name;
        }

        public String getProductType() {
            return productType;
        }

        public String getSearchKeywords() {
            return searchKeywords;
        }
        public void setCount(String count) {
            Count = count;
        }

        public void setFileNameDefault(String fileNameDefault) {
            FileNameDefault = fileNameDefault;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setSearchKeywords(String searchKeywords) {
            this.searchKeywords = searchKeywords;
        }
    }
    /**
     * Groups product lines under parentName, together with a shop id, a balanceBase string and two
     * Spanned display texts.
     */
    public static class ProductGroupItem implements Serializable{
        private String parentName;
        /**
         * Because both Spanned fields are transient, Java serialization skips them. After a round
         * trip both texts read null and must be built again.
         */
        private transient Spanned yunfeiTitle;
        private transient Spanned yunfeiText;

        public Spanned getYunfeiText() {
            return yunfeiText;
        }

        public Spanned getYunfeiTitle() {
            return yunfeiTitle;
        }

        public void setYunfeiText(Spanned yunfeiText) {
            this.yunfeiText = yunfeiText;
        }

        public void setYunfeiTitle(Spanned yunfeiTitle) {
            this.yunfeiTitle = yunfeiTitle;
        }

        /**
         * Starts empty and has no setter. getList hands out this list, so children are added to it
         * directly.
         */
        private List<ProductChildItem> list = new ArrayList<ProductChildItem>();
        private String balanceBase;


        public String getBalanceBase() {
            return balanceBase;
        }

        public List<ProductChildItem> getList() {
            return list;
        }

        public String getParentName() {
            return parentName;
        }

        public int getShopId() {
            return shopId;
        }

        private int shopId;

        public void setBalanceBase(String balanceBase) {
            this.balanceBase = balanceBase;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * Only parentName decides equality, so two groups with the same name but different shops
         * or children are equal. parentName must be set before equals or hashCode is called, since
         * both call methods on it.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductGroupItem)) {
                return false;
            }
            ProductGroupItem item = (ProductGroupItem) obj;
            return parentName.equals(item.parentName);
        }

        /**
         * Hashes the same single field that equals compares, which keeps the two consistent.
         */
        @Override
        public int hashCode() {
            return parentName.hashCode();
        }

        @Override
        public String toString() {
            // The label starts with "TitleItem" and includes each child's toString output.
            return "TitleItem{" + "parentName='" + parentName + '\''  + ", list=" + list + '}';
        }

        /**
         * Counts the children whose isOnSale flag is true. For children flagged true, false, true
         * it returns 2; for an empty list it returns 0.
         */
        public int getOnSaleSize() {
            int runSizeIndex=0;
            for (ProductChildItem item : list) {
                if (item.isOnSale()) {
                    runSizeIndex++;
                }
            }
            return runSizeIndex;
        }
    }

    /**
     * One TaoCanItem entry with a name, content, picture, a price string, a product id string, a
     * count, a shop id and two usage flags. Both flags are primitives and read false until set.
     */
    public static class TaoCanItem implements Serializable{

        private String itemContent;
        private int itemCount;
        private String itemName;
        private String itemPicUrl;
        private String itemPrice;
        private String itemProductId;
        private int shopId;
        private boolean canUseRed;
        private boolean canUseHebi;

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

        public String getItemContent() {
            return itemContent;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemPicUrl() {
            return itemPicUrl;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getItemProductId() {
            return itemProductId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemPicUrl(String itemPicUrl) {
            this.itemPicUrl = itemPicUrl;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemProductId(String itemProductId) {
            this.itemProductId = itemProductId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

    }

    /**
     * One cart line. It holds display text, price strings, counts and limits, many promotion
     * flags, optional TaoCanItem and CartMaiZengBean lists, a range price map, and the shopCarId
     * that identifies the line for equals and hashCode.
     */
    public static class ProductChildItem implements Serializable{
        private String picUrl;
        private String picContent;
        /**
         * showCount is a separate int from countNum; nothing here ties the two together.
         */
        private int showCount;
        private String promotionType;
        private boolean isTaoCan;
        /**
         * money, priceMinus, moreThanMoney and subStractMoney are all strings, so sums or
         * comparisons need parsing. As text, "10.00" sorts before "9.00".
         */
        private String money;
        private String priceMinus;
        private int countNum;
        private boolean canUseHebi;
        private boolean canUseRed;
        /**
         * 是否可以使用账期支付
         */
        private boolean canUseZhangQi;

        public boolean isCanUseHebi() {
            return canUseHebi;
        }

        public void setCanUseHebi(boolean canUseHebi) {
            this.canUseHebi = canUseHebi;
        }

        public boolean isCanUseZhangQi() {
            return canUseZhangQi;
        }

        public void setCanUseZhangQi(boolean canUseZhangQi) {
            this.canUseZhangQi = canUseZhangQi;
        }

        public boolean isCanUseRed() {
            return canUseRed;
        }


        public void setCanUseRed(boolean canUseRed) {
            this.canUseRed = canUseRed;
        }

        private String moreThanMoney;

        public String getMoreThanMoney() {
            return moreThanMoney;
        }

        public void setMoreThanMoney(String moreThanMoney) {
            this.moreThanMoney = moreThanMoney;
        }



        public boolean isMaiJian() {
            return isMaiJian;
        }

        /**
         * Setters for the isXxx boolean fields keep an Is prefix, such as setIsMaiJian,
         * setIsOnSale and setIsTaoCan.
         */
        public void setIsMaiJian(boolean isMaiJian) {
            this.isMaiJian = isMaiJian;
        }

        private String manJianUrl;
        private String manJianName;
        public String getManJianUrl() {
            return manJianUrl;
        }

        public void setManJianUrl(String manJianUrl) {
            this.manJianUrl = manJianUrl;
        }

        public String getManJianName() {
            return manJianName;
        }

        public void setManJianName(String manJianName) {
            this.manJianName = manJianName;
        }


        public List<TaoCanItem> getTaoCanItems() {
            return taoCanItems;
        }

        public void setTaoCanItems(List<TaoCanItem> taoCanItems) {
            this.taoCanItems = taoCanItems;
        }

        /**
         * Null until setTaoCanItems is called. The isTaoCan flag is stored separately and is not
         * checked against whether this list is set.
         */
        private List<TaoCanItem> taoCanItems ;

        /**
         * Public and mutable, so code can flip it directly or through setIsFold. It starts true
         * for each new line.
         */
        public boolean isFold = true;//是否折叠


        /**
         * The keys are int arrays, which use identity for equals and hashCode. A lookup finds a
         * price only with the same array object that was put in; a new array with equal contents
         * does not match.
         */
        private HashMap<int[], String> rangePriceList;
        private String productId;

        private String activityUrl;

        public boolean isOnSale() {
            return isOnSale;
        }

        public void setIsOnSale(boolean isOnSale) {
            this.isOnSale = isOnSale;
        }

        /**
         * Read by ProductGroupItem.getOnSaleSize to count on-sale lines; it defaults to false.
         */
        private boolean isOnSale;

        /**
         * productStatus is a string held apart from isOnSale; nothing here derives one from the
         * other.
         */
        public String getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        private String productStatus;

        public List<CartMaiZengBean> getZengpinItems() {
            return zengpinItems;
        }

        public void setZengpinItems(List<CartMaiZengBean> zengpinItems) {
            this.zengpinItems = zengpinItems;
        }

        /**
         * Null until set. hasZengPin is a separate flag and is not derived from this list.
         */
        private List<CartMaiZengBean> zengpinItems;

        public String getActivityUrl() {
            return activityUrl;
        }

        private boolean isNeiCai;

        public boolean isNeiCai() {
            return isNeiCai;
        }

        public void setIsNeiCai(boolean isNeiCai) {
            this.isNeiCai = isNeiCai;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }




        public String getShopCarId() {
            return shopCarId;
        }

        public void setShopCarId(String shopCarId) {
            this.shopCarId = shopCarId;
        }

        private String shopCarId;


        private String promotionId;
        private boolean hasZengPin;
        private boolean isNormalMoreThan;
        private String subStractMoney;
        public boolean isFold() {
            return isFold;
        }
        public HashMap<int[], String> getRangePriceList() {
            return rangePriceList;
        }
        /**
         * maxCount and minCount are stored as given; callers that keep countNum within them must
         * do that checking themselves.
         */
        public int getMaxCount() {
            return maxCount;
        }
        private int maxCount;

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setIsFold(boolean isFold) { this.isFold = isFold; }
        public void setRangePriceList(HashMap<int[], String> rangePriceList) {
            this.rangePriceList = rangePriceList;
        }
        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }
        public boolean isHasZengPin() {
            return hasZengPin;
        }

        public void setHasZengPin(boolean hasZengPin) {
            this.hasZengPin = hasZengPin;
        }

        public boolean isNormalMoreThan() {
            return isNormalMoreThan;
        }

        public void setIsNormalMoreThan(boolean isNormalMoreThan) {
            this.isNormalMoreThan = isNormalMoreThan;
        }

        public boolean isUnitMoreThan() {
            return isUnitMoreThan;
        }

        public void setIsUnitMoreThan(boolean isUnitMoreThan) {
            this.isUnitMoreThan = isUnitMoreThan;
        }

        private boolean isUnitMoreThan;


        public String getSubStractMoney() {
            return subStractMoney;
        }



        public void setSubStractMoney(String subStractMoney) {
            this.subStractMoney = subStractMoney;
        }

        private boolean isMaiJian;


        private boolean isTagMobile;
        public boolean isTagMobile() {
            return isTagMobile;
        }

        public void setIsTagMobile(boolean isTagMobile) {
            this.isTagMobile = isTagMobile;
        }

        public boolean isTaoCan() {
            return isTaoCan;
        }

        public void setIsTaoCan(boolean isTaoCan) {
            this.isTaoCan = isTaoCan;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }


        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public String getPicContent() {
            return picContent;
        }

        public int getMinCount() {
            return minCount;
        }

        public void setPicContent(String picContent) {
            this.picContent = picContent;
        }

        public void setMinCount(int minCount) {
            this.minCount = minCount;
        }

        private int minCount;//最小购买量

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * Each line stores its own shopId, independent of the shopId on the ProductGroupItem that
         * holds it.
         */
        private int shopId;

        public String getPriceMinus() {
            return priceMinus;
        }

        public void setPriceMinus(String priceMinus) {
            this.priceMinus = priceMinus;
        }

        public String getPromotionType() {
            return promotionType;
        }


        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        /**
         * Only shopCarId decides equality, so two lines with the same productId but different cart
         * ids count as two lines. shopCarId must be set before equals or hashCode is called, since
         * both call methods on it.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductChildItem)) {
                return false;
            }
            ProductChildItem item = (ProductChildItem) obj;

            return shopCarId.equals(item.shopCarId);
        }

        /**
         * Hashes the same field that equals compares, so lines can be kept in hash sets and maps
         * keyed by cart id.
         */
        @Override
        public int hashCode() {
            return shopCarId.hashCode();
        }


        @Override
        public String toString() {
            // Prints only picUrl, picContent, countNum and money, so two lines can print the same
            // text and still differ.
            return "TitleChildItem{" + "picUrl='" + picUrl + '\'' + ", picContent='" + picContent + '\'' +
                ", " + "countNum='" +
                countNum + '\'' +
                ", " +
                "money='" +
                money +
                '\'' +
                '}';
        }
    }


}
