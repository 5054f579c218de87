/*
 * Response shape with three slots, left, bottom and popup, each holding a bottomTouchBean.
 * bottomTouchBean extends BannerItem, so it has whatever BannerItem carries, and it adds trigger,
 * link, welfare, voucher, popup picture, code and message strings. Any slot may be null, so each
 * is checked on its own.
 */
package com.zalbelia.homedoapp.bean.user;

import com.zalbelia.homedoapp.bean.HomeData.BannerItem;

public class ReceiveTouchPackageBeanNew {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The same type fills all three slots; despite its name, it is not limited to the bottom one.
     */
    public static class bottomTouchBean extends BannerItem {
        /**
         * All fields, including triggerType and linkAppConfig, are strings that are not parsed
         * here, so callers compare their text directly.
         */
        private String triggerType;
        private String linkUrlH5;
        private String linkAppConfig;
        private String linkAppType;
        private String welfareType;
        private String voucher;
        private String popupPicUrlH5;
        private String code;
        private String tipMessage;

        public String getTriggerType() {
            return triggerType;
        }

        public String getLinkUrlH5() {
            return linkUrlH5;
        }

        public String getLinkAppConfig() {
            return linkAppConfig;
        }

        public String getLinkAppType() {
            return linkAppType;
        }

        public String getWelfareType() {
            return welfareType;
        }

        public String getVoucher() {
            return voucher;
        }

        public String getPopupPicUrlH5() {
            return popupPicUrlH5;
        }

        public String getCode() {
            return code;
        }

        public String getTipMessage() {
            return tipMessage;
        }
    }

    public static class DataBean {
        private bottomTouchBean leftTouch;
        private bottomTouchBean bottomTouch;
        private bottomTouchBean popupTouch;

        public bottomTouchBean getLeftTouch() {
            return leftTouch;
        }

        public bottomTouchBean getBottomTouch() {
            return bottomTouch;
        }

        public bottomTouchBean getPopupTouch() {
            return popupTouch;
        }
    }
}
