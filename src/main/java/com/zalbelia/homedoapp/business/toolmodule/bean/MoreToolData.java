/*
 * Holds the tool list from a response; each ToolResp carries display text, an icon, a link, a
 * package name, an int pcType and an installation flag. The class only stores values: nothing
 * checks that the links or package names are well formed, and unset fields keep Java defaults,
 * which are null strings, 0 and false.
 */
package com.zalbelia.homedoapp.business.toolmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MoreToolData extends NewBaseHttpResult {

    private List<ToolResp> data;

    public List<ToolResp> getData() {
        return data;
    }

    public void setData(List<ToolResp> data) {
        this.data = data;
    }

    /**
     * One tool entry with getters and setters only; the class never reads or acts on linkUrl or
     * packageName itself.
     */
    public static class ToolResp {

        private String name;
        private String introduction;
        private String icon;
        private String linkUrl;
        private String packageName;
        /**
         * Stored as the raw int received; no value is interpreted here.
         */
        private int pcType;
        /**
         * False until set, so an entry built without this field reads as not installed.
         */
        private boolean installation;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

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

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getPcType() {
            return pcType;
        }

        public void setPcType(int pcType) {
            this.pcType = pcType;
        }

        public boolean isInstallation() {
            return installation;
        }

        public void setInstallation(boolean installation) {
            this.installation = installation;
        }
    }
}
