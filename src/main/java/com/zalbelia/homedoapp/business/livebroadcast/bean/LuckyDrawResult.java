package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * Response model that carries an icon, a link URL and a text inside a nested data block, on top of
 * the shared base result. Values are stored as given, with no checks.
 */
public class LuckyDrawResult extends NewBaseHttpResult {

    /**
     * data : {"icon":"string","linkUrl":"string","writingText":"string"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three values are plain Strings, null until set; whoever shows this data must handle a
     * missing icon, link or text.
     */
    public static class DataBean {
        /**
         * icon : string
         * linkUrl : string
         * writingText : string
         */

        private String icon;
        private String linkUrl;
        private String writingText;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getWritingText() {
            return writingText;
        }

        public void setWritingText(String writingText) {
            this.writingText = writingText;
        }
    }
}
