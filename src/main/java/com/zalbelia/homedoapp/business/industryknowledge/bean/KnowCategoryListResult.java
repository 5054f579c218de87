/*
 * Response model for a category list request: the inherited base result fields plus one data
 * payload. DateBean holds the category's display strings and counters together with a nested
 * HomeListBean. HomeListBean carries one page of items along with its paging numbers.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class KnowCategoryListResult extends NewBaseHttpResult {

    /**
     * Stays null until something sets it, so check it before reading nested values.
     */
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so an instance can exist without an outer result object.
     */
    public static class DateBean implements Serializable {

        private HomeListBean homeList;
        private String bigImgurl;
        private String categoryName;
        /**
         * The read and question counts are stored as strings, so any arithmetic on them needs
         * parsing first.
         */
        private String readNum;
        private String questionNum;

        public HomeListBean getHomeList() {
            return homeList;
        }

        public void setHomeList(HomeListBean homeList) {
            this.homeList = homeList;
        }

        public String getBigImgurl() {
            return bigImgurl;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        /**
         * Holds a page of items along with its page, size and count, with no generic element type.
         */
        public static class HomeListBean implements Serializable {

            /**
             * This is a raw List, so element types are not checked; callers cast each item to the
             * type they expect.
             */
            private List items;
            /**
             * When these ints are never set they stay at 0. count is a separate field and is not
             * derived from items.size().
             */
            private int page;
            private int size;
            private int count;

            public List getItems() {
                return items;
            }

            public void setItems(List items) {
                this.items = items;
            }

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
        }
    }
}
