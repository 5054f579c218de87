/*
 * Models the tool-recommendation response as a tree of beans. The top-level result holds one
 * ToolTidyResp, which groups two banner lists and a list of tool columns, and each column carries
 * its own list of ToolResp entries. Every list getter returns a new empty ArrayList when its field
 * is null, so callers can iterate without null checks. That empty list is not stored back, so
 * adding to it leaves the bean unchanged. Setters only assign, and the nested types share nothing
 * beyond the references they hold.
 */
package com.zalbelia.homedoapp.business.toolmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the data payload to NewBaseHttpResult. getData can return null, and the fragment
 * checks for that before using it.
 */
public class ToolRecommendData extends NewBaseHttpResult {

    /**
     * Unlike the list fields below, this has no null-safe getter, so a missing payload stays null.
     */
    private ToolTidyResp data;

    public ToolTidyResp getData() {
        return data;
    }

    public void setData(ToolTidyResp data) {
        this.data = data;
    }

    /**
     * The accessor names differ from the field names. getFirstBanner and setFirstBanner use
     * bannerList, getSecondBanner and setSecondBanner use leftRightBannerList, and getToolColsResp
     * and setToolColsResp use list.
     */
    public static class ToolTidyResp {
        private List<Banner> bannerList;
        private List<Banner> leftRightBannerList;

        /**
         * 应用推荐
         */
        private List<ToolColsResp> list;

        /**
         * When bannerList is unset, this returns a fresh empty list, and anything added to that
         * list is lost.
         */
        public List<Banner> getFirstBanner() {
            return bannerList == null ? new ArrayList<>() : bannerList;
        }

        /**
         * Null-safe in the same way as getFirstBanner: a fresh empty list when leftRightBannerList
         * is unset.
         */
        public List<Banner> getSecondBanner() {
            return leftRightBannerList == null ? new ArrayList<>() : leftRightBannerList;
        }

        public void setFirstBanner(List<Banner> firstBanner) {
            this.bannerList = firstBanner;
        }

        public void setSecondBanner(List<Banner> secondBanner) {
            this.leftRightBannerList = secondBanner;
        }

        public List<ToolColsResp> getToolColsResp() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setToolColsResp(List<ToolColsResp> toolColsResp) {
            this.list = toolColsResp;
        }
    }

    /**
     * Plain holder for a banner's link, picture and title strings; any of the three may be null.
     */
    public static class Banner {
        private String linkUrl;
        private String picUrl;
        private String title;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A named column of tools identified by cid. The fragment passes cid and name to the more-apps
     * screen when its "more" action is tapped.
     */
    public static class ToolColsResp {
        private long cid;
        private int more;
        private String name;
        private List<ToolResp> toolList;

        public long getCid() {
            return cid;
        }

        public int getMore() {
            return more;
        }

        public String getName() {
            return name;
        }

        /**
         * Null-safe like the banner getters, so a column without tools yields an empty list rather
         * than null.
         */
        public List<ToolResp> getToolList() {
            return toolList == null ? new ArrayList<>() : toolList;
        }

        public void setCid(long cid) {
            this.cid = cid;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setToolList(List<ToolResp> toolList) {
            this.toolList = toolList;
        }
    }

    /**
     * One tool entry. The fragment branches on pcType: when it is 0, an installed app is opened by
     * packageName and an uninstalled one opens linkUrl. Any other value shows a share popup built
     * from name, introduction, icon and linkUrl.
     */
    public static class ToolResp {
        private long categoryId1;
        private long categoryId2;
        private String icon;
        private String introduction;
        private String lastModifiedBy;
        private String lastModifiedName;
        private String linkUrl;
        private String name;
        private String packageName;
        private int pcType;
        private String remark;
        private int sort;
        private long tid;
        private int type;
        /**
         * The field keeps the "is" prefix, while its accessors are isInstallation and
         * setInstallation.
         */
        private boolean isInstallation;

        public long getCategoryId1() {
            return categoryId1;
        }

        public long getCategoryId2() {
            return categoryId2;
        }

        public String getIcon() {
            return icon;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public String getLastModifiedName() {
            return lastModifiedName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPcType() {
            return pcType;
        }

        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public long getTid() {
            return tid;
        }

        public int getType() {
            return type;
        }

        public boolean isInstallation() {
            return isInstallation;
        }

        public void setCategoryId1(long categoryId1) {
            this.categoryId1 = categoryId1;
        }

        public void setCategoryId2(long categoryId2) {
            this.categoryId2 = categoryId2;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInstallation(boolean installation) {
            isInstallation = installation;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public void setLastModifiedName(String lastModifiedName) {
            this.lastModifiedName = lastModifiedName;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPcType(int pcType) {
            this.pcType = pcType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
