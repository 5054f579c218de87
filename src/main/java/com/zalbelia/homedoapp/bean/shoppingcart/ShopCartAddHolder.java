/*
 * Request body for adding items to two carts in one call. shopCartAddList takes entries with
 * product, promotion and nested service lines, while systradeCartAddList takes entries keyed by
 * SKU with a quantity. Both lists start null, and the setters store whatever reference they are
 * given. The nested classes only carry values, so any ordering or consistency between the two
 * lists is left to the code that builds the request.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import java.util.List;

public class ShopCartAddHolder {

    /**
     * Entries of the first cart, each with its own list of service lines; null until set.
     */
    private List<ShopCartAddList> shopCartAddList;
    private List<SystradeCartAddList> systradeCartAddList;

    /**
     * One entry of the first cart. cartId, promotionId and productId are longs that read 0 when
     * never set, count is an int quantity, and zbShopCartItemReqList holds the service lines for
     * this product.
     */
    public static class ShopCartAddList {
        private long cartId;
        /**
         * The field is named isBundle while the accessors follow the bean pattern for a property
         * called bundle, so field-based and accessor-based mappers would use different names.
         */
        private boolean isBundle;
        private boolean isChecked;
        private int count;
        private long promotionId;
        private long productId;
        /**
         * May be null. Each element carries its own productId and count, and nothing here ties
         * them to the enclosing entry.
         */
        private List<ZbShopCartItemReqList> zbShopCartItemReqList;

        public long getCartId() {
            return cartId;
        }

        public void setCartId(long cartId) {
            this.cartId = cartId;
        }

        public boolean isBundle() {
            return isBundle;
        }

        public void setBundle(boolean bundle) {
            isBundle = bundle;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public List<ZbShopCartItemReqList> getZbShopCartItemReqList() {
            return zbShopCartItemReqList;
        }

        public void setZbShopCartItemReqList(List<ZbShopCartItemReqList> zbShopCartItemReqList) {
            this.zbShopCartItemReqList = zbShopCartItemReqList;
        }
    }

    /**
     * One service line: a count and a productId as in the parent, plus a service id held as an
     * int, narrower than the long product ids, and the service name.
     */
    public static class ZbShopCartItemReqList {

        private int count;
        private long productId;
        private int zbserviceId;
        private String zbserviceName;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public int getZbserviceId() {
            return zbserviceId;
        }

        public void setZbserviceId(int zbserviceId) {
            this.zbserviceId = zbserviceId;
        }

        public String getZbserviceName() {
            return zbserviceName;
        }

        public void setZbserviceName(String zbserviceName) {
            this.zbserviceName = zbserviceName;
        }
    }

    /**
     * Entry of the second cart, addressed by skuId with a long quantity rather than the int count
     * of ShopCartAddList. Moving a value between the two needs a range check, because anything
     * above Integer.MAX_VALUE (2147483647) does not fit.
     */
    public static class SystradeCartAddList {
        private boolean isBundle;
        private boolean isChecked;
        private long quantity;
        private long skuId;
        private long cartId;

        public long getCartId() {
            return cartId;
        }

        public void setCartId(long cartId) {
            this.cartId = cartId;
        }

        public boolean isBundle() {
            return isBundle;
        }

        public void setBundle(boolean bundle) {
            isBundle = bundle;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public long getQuantity() {
            return quantity;
        }

        public void setQuantity(long quantity) {
            this.quantity = quantity;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }
    }

    public List<ShopCartAddList> getShopCartAddList() {
        return shopCartAddList;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list also show up here.
     */
    public void setShopCartAddList(List<ShopCartAddList> shopCartAddList) {
        this.shopCartAddList = shopCartAddList;
    }

    public List<SystradeCartAddList> getSystradeCartAddList() {
        return systradeCartAddList;
    }

    public void setSystradeCartAddList(List<SystradeCartAddList> systradeCartAddList) {
        this.systradeCartAddList = systradeCartAddList;
    }
}
