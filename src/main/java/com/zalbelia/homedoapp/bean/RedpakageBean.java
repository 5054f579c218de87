/*
 * Response with a share URL, an image URL, a text, an id, another text and a list of entries that
 * each wrap one redPackage string.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class RedpakageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each element wraps a single string, so reading the values means mapping every element
     * through getRedPackage.
     */
    public static class RedPackageList {
        private String redPackage;

        public String getRedPackage() {
            return redPackage;
        }
    }

    public static class DataBean {
        private String shareUrl;
        private String partServantImgUrl;
        /**
         * May be null when absent, so callers must treat a missing list and an empty list as
         * separate cases.
         */
        private List<RedPackageList> redPackageList;
        private String redPackageText;
        private String redPackageId;
        private String handlerHebiPresentText;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getPartServantImgUrl() {
            return partServantImgUrl;
        }

        public List<RedPackageList> getRedPackageList() {
            return redPackageList;
        }

        public String getRedPackageText() {
            return redPackageText;
        }

        public String getRedPackageId() {
            return redPackageId;
        }

        public String getHandlerHebiPresentText() {
            return handlerHebiPresentText;
        }
    }
}
