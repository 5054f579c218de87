/*
 * Response model for one page of shops: a data block with the page number, page size, total count
 * and the shop entries. Fields left out of a response stay null or zero.
 */
package com.zalbelia.homedoapp.business.shopstreet.bean;

import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class ShopStreetPageResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int page;
        private int size;
        private int count;
        /**
         * Entries use FindGoodsBean.ShopList, a different type from the ShopList nested in
         * StreetIndexResult.
         */
        private List<FindGoodsBean.ShopList> items;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<FindGoodsBean.ShopList> getItems() {
            return items;
        }

        public void setItems(List<FindGoodsBean.ShopList> items) {
            this.items = items;
        }
    }
}
