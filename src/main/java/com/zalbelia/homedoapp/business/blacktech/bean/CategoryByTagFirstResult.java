/*
 * Response model for a category page. data holds a banner list and a list of top-level categories,
 * each with its own child categories. Unlike the home beans, BannerList, Items and ChildList are
 * declared on the outer class rather than inside DataBean. The tree is exactly two levels deep,
 * since Items has a childList and ChildList has none. There is no logic: unset fields stay null,
 * false or 0.
 */
package com.zalbelia.homedoapp.business.blacktech.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class CategoryByTagFirstResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BannerList> bannerList;
        private List<Items> list;

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        public List<Items> getList() {
            return list;
        }

        public void setList(List<Items> list) {
            this.list = list;
        }
    }

    /**
     * A banner entry that names its image imgUrl rather than the picUrl used by the home beans,
     * and has no type. Its accessors are isNative and setNative.
     */
    public static class BannerList {

        private String imgUrl;
        private String linkUrl;
        private boolean isNative;
        private String paramsValue;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public boolean isNative() {
            return isNative;
        }

        public void setNative(boolean isNative) {
            this.isNative = isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }
    }

    /**
     * A top-level category with a long id, a name, an int level and a list of children that may be
     * null.
     */
    public static class Items {

        /**
         * A long here, while BlackTechHomeCatgegoryBean holds its ids as Strings.
         */
        private long categoryId;
        private String name;
        private int level;
        private List<ChildList> childList;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<ChildList> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildList> childList) {
            this.childList = childList;
        }
    }

    /**
     * A child category adds fileName and repeats level but has no childList, so nothing nests
     * below it.
     */
    public static class ChildList {

        private long categoryId;
        private String name;
        private String fileName;
        private int level;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
