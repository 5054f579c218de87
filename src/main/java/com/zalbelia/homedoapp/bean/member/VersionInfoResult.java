/*
 * Extends NewBaseHttpResult with a single data object that holds an upgrade flag, upgrade text, an
 * upgrade type and a version string, all reached through getData.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class VersionInfoResult extends NewBaseHttpResult{


    /**
     * data : {"needUpgrade":false,"upgradeContent":"2、1111111111111111111111111111\n2、2222222222222222222222222222\n2、33333333333333333333333333333","upgradeType":1,"versionCode":"6.0.9"}
     * success : true
     */

    private DataBean data;

    /**
     * Returns null until setData is called, so callers must check it before reading the upgrade
     * fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * needUpgrade : false
         * upgradeContent : 2、1111111111111111111111111111
         2、2222222222222222222222222222
         2、33333333333333333333333333333
         * upgradeType : 1
         * versionCode : 6.0.9
         */

        private boolean needUpgrade;
        /**
         * May hold several lines separated by \n, as in the sample above; the text is stored as
         * given.
         */
        private String upgradeContent;
        /**
         * Starts at 0 until set; this class gives no meaning to particular values.
         */
        private int upgradeType;
        private String versionCode;

        public String getUpgradeContent() {
            return upgradeContent;
        }

        public int getUpgradeType() {
            return upgradeType;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public boolean isNeedUpgrade() {
            return needUpgrade;
        }

        public void setNeedUpgrade(boolean needUpgrade) {
            this.needUpgrade = needUpgrade;
        }

        public void setUpgradeContent(String upgradeContent) {
            this.upgradeContent = upgradeContent;
        }

        public void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }
}
