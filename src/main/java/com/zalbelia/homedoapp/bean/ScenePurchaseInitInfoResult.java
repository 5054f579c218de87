/*
 * Response whose payload is a list of items, each with an image URL, a name and a sid. ItemList is
 * the type of one element, while DataBean.list holds the List itself.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class ScenePurchaseInitInfoResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ItemList {
        private String imgUrl;
        private String name;
        private String sid;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getSid() {
            return sid;
        }
    }

    public static class DataBean {
        private List<ItemList> list;

        public List<ItemList> getList() {
            return list;
        }
    }
}
