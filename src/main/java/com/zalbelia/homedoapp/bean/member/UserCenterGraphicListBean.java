/*
 * Describes one graphic tile: an ad id, colours given as strings, description, icon, title, a
 * status, a target url, a display position, two open-mode flags, a type and a parameter string.
 * Every method reads or writes one field with no parsing, so colour and url strings stay exactly
 * as supplied.
 */
package com.zalbelia.homedoapp.bean.member;

    public class UserCenterGraphicListBean {
        /**
         * An unset adId reads 0.
         */
        private int adId;
        /**
         * The colour text is kept as is; nothing here parses it, so a null or badly formed value
         * reaches whatever uses it.
         */
        private String bgColor;
        private String desc;
        private String icon;
        private String title;
        private String subTitleColor;//副标题颜色
        private String mainTitleColor;//主标题颜色
        private int status;
        private String url;
        /**
         * Sets the display position. Nothing here sorts the list by it, so any ordering is done by
         * the caller.
         */
        private int showIndex;
        private boolean isNative;//是否原生
        private boolean isBrowserOpen;//是否调用原生浏览器 true 调用   false 调用app内嵌浏览器
        /**
         * The type and status ints read 0 when unset. paramsValue is a plain string handed back
         * unchanged.
         */
        private int type;
        private String paramsValue;

        public int getAdId() {
            return adId;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getMainTitleColor() {
            return mainTitleColor;
        }

        public String getParamsValue() { return paramsValue; }

        public int getShowIndex() { return showIndex; }

        public int getStatus() {
            return status;
        }

        public String getSubTitleColor() {
            return subTitleColor;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Reads isBrowserOpen. The matching writer is setBrowserOpen, not setIsBrowserOpen.
         */
        public boolean isBrowserOpen() {
            return isBrowserOpen;
        }

        /**
         * Reads isNative. Its writer is setNative, whose parameter is named aNative.
         */
        public boolean isNative() {
            return isNative;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBrowserOpen(boolean browserOpen) { isBrowserOpen = browserOpen; }

        public void setDesc(String desc) { this.desc = desc; }

        public void setIcon(String icon) { this.icon = icon; }

        public void setMainTitleColor(String mainTitleColor) { this.mainTitleColor = mainTitleColor; }

        /**
         * The parameter is named aNative, so this plain assignment writes the isNative field.
         */
        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        /**
         * Stores the parameter string without changing it.
         */
        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setShowIndex(int showIndex) { this.showIndex = showIndex; }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubTitleColor(String subTitleColor) { this.subTitleColor = subTitleColor; }

        public void setTitle(String title) { this.title = title; }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Stores the url text as given; it is not checked or made complete.
         */
        public void setUrl(String url) { this.url = url; }
    }
