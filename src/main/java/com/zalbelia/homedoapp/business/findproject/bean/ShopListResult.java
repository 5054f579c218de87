/*
 * Wraps one page of ShopList items under data, together with the count, page and size numbers.
 * There are no setters, so an unfilled data makes getData return null and unfilled numbers read as
 * 0.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class ShopListResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int count;
        private java.util.List<ShopList> items;
        private int page;
        private int size;

        public int getCount() {
            return count;
        }

        public java.util.List<ShopList> getItems() {
            return items;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }
    }
}
