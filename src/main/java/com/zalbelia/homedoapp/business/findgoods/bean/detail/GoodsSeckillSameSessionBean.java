/*
 * Lists other products offered in the same sale session: DataBean holds a count and a list of
 * itemsBean entries, each with product id, name, image URL and price as strings.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;
import java.util.List;

public class GoodsSeckillSameSessionBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * count arrives separately from items, and nothing here keeps it equal to items.size(); it
         * reads 0 when absent.
         */
        private int count;
        private List<itemsBean> items;

        public int getCount() {
            return count;
        }

        public List<itemsBean> getItems() {
            return items;
        }

        public static class itemsBean implements Serializable {
            private String imageUrl;
            private String price;
            private String productId;
            private String productName;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
