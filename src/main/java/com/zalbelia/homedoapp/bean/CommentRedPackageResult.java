/*
 * Models a response whose payload nests one link URL two levels deep, through data, then
 * redPackageCig, then linkUrl. Nothing in the class supplies defaults, so callers must null-check
 * each level in turn.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class CommentRedPackageResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.RedPackageCigBean redPackageCig;

        public DataBean.RedPackageCigBean getRedPackageCig() {
            return redPackageCig;
        }

        public static class RedPackageCigBean {
            private String linkUrl;

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
