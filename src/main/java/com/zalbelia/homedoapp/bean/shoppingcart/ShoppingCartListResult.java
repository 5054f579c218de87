/*
 * Holds the shopping-cart list response as a tree of plain data holders: the result, through its
 * parent NewBaseHttpResult, carries a list of DataBean groups, each group carries GroupList rows,
 * and each row may carry GiftItemList, TaoCanInfoList and ServiceSupportInfo lists plus its own
 * AmountResp and yunFeiResult. Apart from isPromotion, every method only stores or returns a
 * field, so no totals, counts or limits are computed or checked here. Lists are kept by reference,
 * so changes made through a getter alter the shared object. Every reference field stays null until
 * it is set, so readers must null-check before iterating.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 购物车列表
 */

public class ShoppingCartListResult extends NewBaseHttpResult {

    /**
     * Top-level list of cart groups. It is null until set, and setData keeps the caller's list
     * itself rather than a copy, so later edits to that list show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One cart group: header fields such as groupId, groupName and groupType, the group's
     * selection flag, an AmountResp summary, text totals, and the GroupList rows that belong to
     * it.
     */
    public static class DataBean {
        private long groupId;
        private int groupType;
        private String groupName;
        private String groupNameDesc;

        /**
         * Selection flag stored as an int and set to 0 when the object is built. Nothing here
         * limits it to 0 and 1, so any int passed to setIsChecked comes back unchanged.
         */
        private int isChecked = 0;

        /**
         * Group-level summary of the selected amount, count and saving. It is a separate object
         * from the AmountResp held by each GroupList row, and nothing in this class keeps the two
         * in step.
         */
        private AmountResp amountResp;
        /**
         * The three group totals are held as text, unlike the doubles in AmountResp. Any
         * arithmetic on them needs a parse first, and a null or non-numeric value would make that
         * parse fail.
         */
        private String totalPrice;
        private String totalDiscount;
        private String totalAfterDiscount;

        public AmountResp getAmountResp() {
            return amountResp;
        }

        public long getGroupId() {
            return groupId;
        }

        /**
         * Returns the groupList field, which is declared after the methods. Java lets members
         * appear in any order, so its position has no effect.
         */
        public List<GroupList> getGroupList() {
            return groupList;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupNameDesc() {
            return groupNameDesc;
        }

        public int getGroupType() {
            return groupType;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public String getTotalAfterDiscount() {
            return totalAfterDiscount;
        }

        public String getTotalDiscount() {
            return totalDiscount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setAmountResp(AmountResp amountResp) {
            this.amountResp = amountResp;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupList(List<GroupList> groupList) {
            this.groupList = groupList;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupNameDesc(String groupNameDesc) {
            this.groupNameDesc = groupNameDesc;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public void setTotalAfterDiscount(String totalAfterDiscount) {
            this.totalAfterDiscount = totalAfterDiscount;
        }

        public void setTotalDiscount(String totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Rows of this group. With no initializer it stays null until setGroupList is called, so
         * an empty group may show up as null instead of an empty list.
         */
        private List<GroupList> groupList;
    }

    /**
     * Totals for the selected goods, used both per group in DataBean and per row in GroupList. All
     * three fields default to 0 when unset.
     */
    public static class AmountResp {
        /**
         * Money is held as binary floating point. For example, adding 0.1 and 0.2 gives
         * 0.30000000000000004, so values summed from several rows should be rounded before they
         * are shown.
         */
        private double selectedTotalAmount;// 选中商品的总价格
        private int selectedCount;// 选中商品的总数量
        private double selectedSaveAmount;// 选中优惠的钱

        public double getSelectedTotalAmount() {
            return selectedTotalAmount;
        }

        public int getSelectedCount() {
            return selectedCount;
        }

        public double getSelectedSaveAmount() {
            return selectedSaveAmount;
        }

        public void setSelectedCount(int selectedCount) {
            this.selectedCount = selectedCount;
        }

        public void setSelectedSaveAmount(double selectedSaveAmount) {
            this.selectedSaveAmount = selectedSaveAmount;
        }

        public void setSelectedTotalAmount(double selectedTotalAmount) {
            this.selectedTotalAmount = selectedTotalAmount;
        }
    }

    /**
     * One row under a group. Besides goods data it has header-like fields and flags such as
     * isGroup, isBundleExpand and isVisibilityTitle, so a single list of these objects can hold
     * both header and goods entries.
     */
    public static class GroupList {
        /**
         * Row-level selection flag starting at 0. It is separate from DataBean.isChecked, and no
         * code here copies one into the other.
         */
        private int isChecked = 0;

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        private String activityTypeDesc;
        private int orderMaxCount;
        /**
         * groupType, groupId, groupName and groupNameDesc repeat fields of DataBean, so a row can
         * carry its group's header values without a reference to its parent.
         */
        private int groupType;
        private long shopId;
        /**
         * promotionSubtractMoney and promotionMoreThanMoney are two separate values. No method
         * here relates them to goodsPrice or to the totals.
         */
        private double promotionSubtractMoney;
        private String shopName;
        private boolean isGroup = false;// 是否是分组
        private boolean isVisibilityTitle;
        private String unUseTextDesc;
        private boolean whetherSales;
        /**
         * orderMinCount, orderMaxCount and stock are only stored. Nothing in this class checks
         * goodsCount against them, so any range check has to happen wherever the count is changed.
         */
        private int orderMinCount;
        private int stock;
        private double priceMinus;// 优惠价格
        private int giftCount;
        /**
         * List of gifts for this row. Its size does not have to match giftCount, because both are
         * set on their own.
         */
        private List<GiftItemList> giftItemList;

        private String usedCycleText;
        private String goodsName;
        private int goodsCount;
        /**
         * Holds one entry per item inside a bundled row. Whether it is shown expanded is tracked
         * separately by isBundleExpand.
         */
        private List<TaoCanInfoList> taoCanInfoList;// 含套餐信息的商品
        private double promotionMoreThanMoney;
        private List<ServiceSupportInfo> serviceSupportList;
        private String goodsImgUrl;
        private AmountResp amountResp;
        private long promotionId;
        /**
         * cartId holds one cart entry id and cartIds holds a list of them. Both are set
         * independently, and nothing here requires cartIds to contain cartId.
         */
        private long cartId;
        private String activityTypeName;
        private long groupId;
        private List<Long> cartIds;
        private double goodsPrice;
        private String insertTime;
        private String specInfo;
        /**
         * Read by isPromotion, which treats any nonzero value as a promotion. Changing how type
         * values are assigned changes that result.
         */
        private int type;
        private int promotionType;
        private String linkText;
        /**
         * Reached only through getLinUrl and setLinUrl, since no accessor named after linkUrl
         * exists. Search for the Lin spelling when tracing its use.
         */
        private String linkUrl;
        private String invalidReasonText;
        private String updateTime;
        /**
         * Uses the DataBean nested in CalculateShopCarYunFeiResult, a different type from this
         * file's DataBean despite the same simple name.
         */
        private CalculateShopCarYunFeiResult.DataBean yunFeiResult;
        /**
         * Explicitly starts false, as isGroup does. The isVisibility flags below also start false,
         * by the Java default for boolean fields.
         */
        private boolean isBundleExpand=false;// 是否展开
        private String unit;
        private String groupName;
        private String groupNameDesc;
        private String isTimeDeliveryTip;
        private boolean isVisibilityCertification;// 是否显示资质图标
        private boolean isVisibilityLine;// 分割线
        /**
         * Long id kept on each row and on each TaoCanInfoList entry. Nothing here links the two
         * values.
         */
        private long pid;

        public String getActivityTypeDesc() {
            return activityTypeDesc;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public AmountResp getAmountResp() {
            return amountResp;
        }

        public long getCartId() {
            return cartId;
        }

        public List<Long> getCartIds() {
            return cartIds;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public List<GiftItemList> getGiftItemList() {
            return giftItemList;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupNameDesc() {
            return groupNameDesc;
        }

        public int getGroupType() {
            return groupType;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getInvalidReasonText() {
            return invalidReasonText;
        }

        public String getIsTimeDeliveryTip() {
            return isTimeDeliveryTip;
        }

        /**
         * Returns the linkUrl field. The accessor name drops the k, so code or tools that match
         * accessors to fields by name will see two different spellings.
         */
        public String getLinUrl() {
            return linkUrl;
        }

        public String getLinkText() {
            return linkText;
        }

        public int getOrderMaxCount() {
            return orderMaxCount;
        }

        public int getOrderMinCount() {
            return orderMinCount;
        }

        public long getPid() {
            return pid;
        }

        public double getPriceMinus() {
            return priceMinus;
        }

        public long getPromotionId() {
            return promotionId;
        }

        public double getPromotionMoreThanMoney() {
            return promotionMoreThanMoney;
        }

        public double getPromotionSubtractMoney() {
            return promotionSubtractMoney;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public List<ServiceSupportInfo> getServiceSupportList() {
            return serviceSupportList;
        }

        public long getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public int getStock() {
            return stock;
        }

        public List<TaoCanInfoList> getTaoCanInfoList() {
            return taoCanInfoList;
        }

        public int getType() {
            return type;
        }

        public String getUnUseTextDesc() {
            return unUseTextDesc;
        }

        public String getUnit() {
            return unit;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUsedCycleText() {
            return usedCycleText;
        }

        public CalculateShopCarYunFeiResult.DataBean getYunFeiResult() {
            return yunFeiResult;
        }

        /**
         * Getter for a UI-style state flag that only setBundleExpand changes. It is kept on the
         * row object, so it lasts only as long as that object is reused.
         */
        public boolean isBundleExpand() {
            return isBundleExpand;
        }

        public boolean isGroup() {
            return isGroup;
        }

        /**
         * Derived, not stored, and has no setter: it is true whenever type is not 0. For example,
         * type 0 gives false, while type 2 or type -1 gives true.
         */
        public boolean isPromotion() {
            return type != 0;
        }

        public boolean isVisibilityCertification() {
            return isVisibilityCertification;
        }

        public boolean isVisibilityLine() {
            return isVisibilityLine;
        }

        public boolean isVisibilityTitle() {
            return isVisibilityTitle;
        }

        public boolean isWhetherSales() {
            return whetherSales;
        }

        public void setActivityTypeDesc(String activityTypeDesc) {
            this.activityTypeDesc = activityTypeDesc;
        }

        public void setActivityTypeName(String activityTypeName) {
            this.activityTypeName = activityTypeName;
        }

        public void setAmountResp(AmountResp amountResp) {
            this.amountResp = amountResp;
        }

        /**
         * Writes isBundleExpand. The setter name drops the is prefix, following the usual pattern
         * for boolean bean properties.
         */
        public void setBundleExpand(boolean bundleExpand) {
            isBundleExpand = bundleExpand;
        }

        public void setCartId(long cartId) {
            this.cartId = cartId;
        }

        public void setCartIds(List<Long> cartIds) {
            this.cartIds = cartIds;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public void setGiftItemList(List<GiftItemList> giftItemList) {
            this.giftItemList = giftItemList;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Writes isGroup. Like the other boolean setters, its name drops the is prefix of the
         * field.
         */
        public void setGroup(boolean group) {
            isGroup = group;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupNameDesc(String groupNameDesc) {
            this.groupNameDesc = groupNameDesc;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setInvalidReasonText(String invalidReasonText) {
            this.invalidReasonText = invalidReasonText;
        }

        public void setIsTimeDeliveryTip(String isTimeDeliveryTip) {
            this.isTimeDeliveryTip = isTimeDeliveryTip;
        }

        /**
         * Stores into linkUrl despite the shorter method name. It pairs with getLinUrl.
         */
        public void setLinUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public void setOrderMaxCount(int orderMaxCount) {
            this.orderMaxCount = orderMaxCount;
        }

        public void setOrderMinCount(int orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPriceMinus(double priceMinus) {
            this.priceMinus = priceMinus;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public void setPromotionMoreThanMoney(double promotionMoreThanMoney) {
            this.promotionMoreThanMoney = promotionMoreThanMoney;
        }

        public void setPromotionSubtractMoney(double promotionSubtractMoney) {
            this.promotionSubtractMoney = promotionSubtractMoney;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public void setServiceSupportList(List<ServiceSupportInfo> serviceSupportList) {
            this.serviceSupportList = serviceSupportList;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTaoCanInfoList(List<TaoCanInfoList> taoCanInfoList) {
            this.taoCanInfoList = taoCanInfoList;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnUseTextDesc(String unUseTextDesc) {
            this.unUseTextDesc = unUseTextDesc;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUsedCycleText(String usedCycleText) {
            this.usedCycleText = usedCycleText;
        }

        /**
         * The three visibility setters below each write their is-prefixed field directly and do no
         * other work.
         */
        public void setVisibilityCertification(boolean visibilityCertification) {
            isVisibilityCertification = visibilityCertification;
        }

        public void setVisibilityLine(boolean visibilityLine) {
            isVisibilityLine = visibilityLine;
        }

        public void setVisibilityTitle(boolean visibilityTitle) {
            isVisibilityTitle = visibilityTitle;
        }

        public void setWhetherSales(boolean whetherSales) {
            this.whetherSales = whetherSales;
        }

        public void setYunFeiResult(CalculateShopCarYunFeiResult.DataBean yunFeiResult) {
            this.yunFeiResult = yunFeiResult;
        }
    }

    /**
     * One service-support label shown for a row, carrying only a title. Rows without support data
     * leave serviceSupportList null.
     */
    public static class ServiceSupportInfo {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One item inside a bundled row. It holds a subset of GroupList's goods fields, including its
     * own price, count and sale flag, and these are not summed into the parent row here.
     */
    public static class TaoCanInfoList {
        private int goodsCount;
        /**
         * Per-item sale flag. It can differ from the whetherSales of the parent GroupList, since
         * each is set on its own.
         */
        private boolean whetherSales;
        private String goodsName;
        private String invalidReasonText;
        private String goodsImgUrl;
        private double goodsPrice;
        private String specInfo;
        private long pid;

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getInvalidReasonText() {
            return invalidReasonText;
        }

        public long getPid() {
            return pid;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public boolean isWhetherSales() {
            return whetherSales;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setInvalidReasonText(String invalidReasonText) {
            this.invalidReasonText = invalidReasonText;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setWhetherSales(boolean whetherSales) {
            this.whetherSales = whetherSales;
        }
    }


    /**
     * One gift attached to a row, identified by itemId and skuId, with its quantity, title and
     * spec text.
     */
    public static class GiftItemList {
        /**
         * Quantity of this one gift. It is separate from GroupList.giftCount, and no code here
         * sums these values into that count.
         */
        private int giftNum;
        private long itemId;
        /**
         * skuId and itemId are both plain longs that default to 0 when absent, so a 0 here cannot
         * be told apart from a missing value.
         */
        private long skuId;
        private String specInfo;
        private String title;

        public int getGiftNum() {
            return giftNum;
        }

        public long getItemId() {
            return itemId;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public String getTitle() {
            return title;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
