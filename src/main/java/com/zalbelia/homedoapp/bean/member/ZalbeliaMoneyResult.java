/*
 * Response type that holds a sum, a promptsNum and a list of entries, each with an insert time, a
 * value and a name; every value, including the counts, is a string.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class ZalbeliaMoneyResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * sum and promptsNum are text, so comparing them as numbers needs parsing, and nothing
         * here checks that sum equals the total of the list values.
         */
        private String sum;
        private String promptsNum;
        private List<DataBean.ListBean> list;

        public String getSum() {
            return sum;
        }

        public String getPromptsNum() {
            return promptsNum;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String insertTime;
            /**
             * value reads null when absent.
             */
            private String value;
            private String name;

            public String getInsertTime() {
                return insertTime;
            }

            public String getValue() {
                return value;
            }

            public String getName() {
                return name;
            }
        }
    }
}
