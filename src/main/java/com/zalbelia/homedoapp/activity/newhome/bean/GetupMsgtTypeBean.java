/*
 * Holds the message-settings reply, a list of message kinds that each carry an int id, msgName,
 * name and two flags.
 */
package com.zalbelia.homedoapp.activity.newhome.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 消息设置：各类消息是否展示
 */
public class GetupMsgtTypeBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CanShowExpressBean> canShowExpress;

        public List<CanShowExpressBean> getCanShowExpress() {
            return canShowExpress;
        }

        public static class CanShowExpressBean {
            /**
             * A primitive int, so a missing id reads as 0.
             */
            private int id;
            private String msgName;
            private String name;
            /**
             * A primitive boolean, so a missing value reads as false.
             */
            private boolean canShow;
            /**
             * A boxed Boolean, unlike canShow, so it can be null, and unboxing getCanOper() into a
             * boolean without a null check throws NullPointerException.
             */
            private Boolean canOper;

            public int getId() {
                return id;
            }

            public String getMsgName() {
                return msgName;
            }

            public String getName() {
                return name;
            }

            public boolean isCanShow() {
                return canShow;
            }

            public Boolean getCanOper() {
                return canOper;
            }
        }
    }
}
