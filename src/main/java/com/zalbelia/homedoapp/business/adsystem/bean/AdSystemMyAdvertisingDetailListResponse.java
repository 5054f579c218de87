/*
 * Holds the payload for one advertisement's details. The outer result inherits NewBaseHttpResult's
 * members and wraps a single DataBean with names, a link, a time window, a file reference and two
 * int codes. Nothing is validated or converted, and values are stored and returned exactly as set.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class AdSystemMyAdvertisingDetailListResponse extends NewBaseHttpResult {

    /**
     * Stays null unless it is set, so callers check it before reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String adSpaceName;
        private String adName;
        private String linkUrl;
        /**
         * startTime and endTime are kept as text in whatever form they were set; nothing parses
         * them or checks that the start comes before the end.
         */
        private String startTime;
        private String endTime;
        /**
         * startUsing and fileType are int codes that nothing here interprets; an unset one reads
         * 0, which cannot be told apart from a 0 that was actually set.
         */
        private int startUsing;
        private int fileType;
        private String fileUrl;
        private String dimensions;

        public String getAdSpaceName() {
            return adSpaceName;
        }

        public void setAdSpaceName(String adSpaceName) {
            this.adSpaceName = adSpaceName;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStartUsing() {
            return startUsing;
        }

        public void setStartUsing(int startUsing) {
            this.startUsing = startUsing;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getDimensions() {
            return dimensions;
        }

        public void setDimensions(String dimensions) {
            this.dimensions = dimensions;
        }
    }
}
