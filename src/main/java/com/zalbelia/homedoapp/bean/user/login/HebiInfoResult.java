/*
 * Response type that holds an introduction text, several image URLs, an activity link and a list
 * of Items under data. Each item has a title, a num and a color, all strings.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class HebiInfoResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String introduction;
        private List<DataBean.Items> items;
        private String imgUrl;
        /**
         * imgUrl, firstImgUrl and activityImgUrl are independent, so any of them may be null while
         * the others are set.
         */
        private String firstImgUrl;
        private String activityImgUrl;
        private String activityUrl;

        public String getIntroduction() {
            return introduction;
        }

        public List<DataBean.Items> getItems() {
            return items;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getFirstImgUrl() {
            return firstImgUrl;
        }

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public static class Items {
            private String title;
            /**
             * num is text, so a value like "12" must be parsed before arithmetic, and a missing
             * one reads null.
             */
            private String num;
            /**
             * color is a raw string, and nothing here checks its format.
             */
            private String color;

            public String getTitle() {
                return title;
            }

            public String getNum() {
                return num;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
