/*
 * Holds the home notice reply, made of a showType number and a list of items that each have an
 * icon and text.
 */
package com.zalbelia.homedoapp.activity.newhome.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 首页公告
 */
public class HomeNoticeResps extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive int, so an absent value reads as 0, and this class gives the numbers no
         * meaning.
         */
        private int showType;
        private List<ItemBean> items;

        public int getShowType() {
            return showType;
        }

        public List<ItemBean> getItems() {
            return items;
        }

        public static class ItemBean {
            private String icon;
            private String text;

            public String getIcon() {
                return icon;
            }

            public String getText() {
                return text;
            }
        }
    }
}
