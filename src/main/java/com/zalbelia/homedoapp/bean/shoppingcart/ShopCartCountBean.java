/*
 * Wraps an int count under data; a missing data reads null, while a missing count reads 0.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

public class ShopCartCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
