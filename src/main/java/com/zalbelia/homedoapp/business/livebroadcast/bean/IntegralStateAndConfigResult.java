/*
 * Response wrapper whose data holds a list of ListBean entries. Each entry combines a running
 * flag, an integral amount as text, an integer type and a time string. The nested classes only
 * carry values and do no validation.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 乐币配置与状态
 */
public class IntegralStateAndConfigResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * May be null when absent or never set. getList returns the stored list itself, so changes
         * made through it alter this bean.
         */
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * Has no setter and is never written in this class, so through the shown accessors it
             * can only be read; it defaults to false.
             */
            private boolean isRun;
            /**
             * Amount kept as a string, so summing entries needs parsing, and non-numeric text
             * would make Integer.parseInt throw.
             */
            private String integral;
            /**
             * Integer code that defaults to 0 when unset; no values are defined or checked here.
             */
            private int type;
            private String time;

            public boolean isIsRun() {
                return isRun;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
