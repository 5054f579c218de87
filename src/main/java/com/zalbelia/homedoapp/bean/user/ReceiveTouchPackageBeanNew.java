package com.zalbelia.homedoapp.bean.user;

public class ReceiveTouchPackageBeanNew {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class bottomTouchBean {
        private int triggerType;
        private String linkUrlH5;
        private String linkAppConfig;
        private String linkAppType;
        private String welfareType;
        private String voucher;
        private String popupPicUrlH5;

        public int getTriggerType() {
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
    }

    public static class DataBean {
        private bottomTouchBean leftTouch;
        private String bottomTouch;
        private bottomTouchBean popupTouch;

        public bottomTouchBean getLeftTouch() {
            return leftTouch;
        }

        public String getBottomTouch() {
            return bottomTouch;
        }

        public bottomTouchBean getPopupTouch() {
            return popupTouch;
        }
    }
}
