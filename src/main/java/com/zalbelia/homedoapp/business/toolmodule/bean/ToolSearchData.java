/*
 * Models a tool-search response whose payload is a list of tool columns directly, with no banner
 * section. ToolColsResp and ToolResp repeat the fields and accessors of the nested types in
 * ToolRecommendData but are separate classes. A value of one therefore cannot be passed where the
 * other is expected without copying it field by field. getData and getToolList return a new empty
 * list when their field is null, and that list is not stored back.
 */
package com.zalbelia.homedoapp.business.toolmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends NewBaseHttpResult. Unlike ToolRecommendData, the payload here is a bare List rather than
 * a wrapper object.
 */
public class ToolSearchData extends NewBaseHttpResult {

    private List<ToolColsResp> data;

    public List<ToolColsResp> getData() {
        // Never returns null. An absent payload gives a fresh empty list, so writes to that list
        // do not reach the bean.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<ToolColsResp> data) {
        this.data = data;
    }

    /**
     * A named column of search results identified by cid, holding its tools in toolList.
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
         * Null-safe, so a column with no tools iterates as empty.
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
     * One tool in a search result, with the same fields as ToolRecommendData.ToolResp. The two
     * types are not interchangeable.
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
         * Only a stored flag: nothing in this class checks the device, so it is whatever was set
         * or deserialized.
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

        /**
         * The setter name drops the "is" prefix, while the field keeps it.
         */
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
