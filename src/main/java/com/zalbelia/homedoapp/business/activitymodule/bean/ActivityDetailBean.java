/*
 * Models the payload of an activity detail response. The outer class extends NewBaseHttpResult and
 * adds a single data field, and the nested DataBean holds the activity's values as plain
 * properties. Callers reach every value through getData() and then a DataBean getter. Only
 * getReadCount() does more than return its field: it replaces a missing count with "0". Times come
 * in pairs, a long value and a ready-formatted string, and nothing here converts one into the
 * other.
 */
package com.zalbelia.homedoapp.business.activitymodule.bean;

import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ActivityDetailBean extends NewBaseHttpResult {
    /**
     * Null until setData is called or the field is otherwise assigned, so callers of getData()
     * need a null check before reading nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field has a plain getter and setter, and only getReadCount() substitutes a default. No
     * field is validated or derived from another, so the id and name pairs for city, area and
     * province, and each time and its formatted text, can disagree if they are set separately.
     */
    public static class DataBean {
        //活动id
        private String id;
        //活动标题
        private String title;
        //发起人
        private String sponsorName;
        //活动地址
        private String address;
        //所在城市ID
        private String cityId;
        //所在城市名称
        private String cityName;
        //所在区域ID
        private String areaId;
        //所在区域名称
        private String areaName;
        //亮点
        private String lightspot;
        //开始时间
        private long startTime;
        //开始时间格式化
        private String startTimeFormat;
        //结束时间
        private long endTime;
        //结束时间格式化
        private String endTimeFormat;
        //活动状态
        private int status;
        //活动状态名称
        private String statusName;
        //是否可以收藏
        private boolean canCollect;
        //价格
        private double price;
        //图片地址
        private String imageUrl;
        /**
         * Carried as an opaque string; nothing in this class reads or checks it.
         */
        private String channelCode;
        //阅读数
        private String readCount;
        //创建人
        private String createdBy;
        //内容
        private String content;
        //内容页连接
        private String contentUrl;
        //省份ID
        private String provinceId;
        //省份名称
        private String provinceName;
        /**
         * Held as text rather than a number, so any arithmetic on it needs parsing by the caller.
         */
        private String intervalKm;
        //活动提交地址
        private String submitUrl;
        //用户头像
        private String userIcon;

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getSubmitUrl() {
            return submitUrl;
        }

        public void setSubmitUrl(String submitUrl) {
            this.submitUrl = submitUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getLightspot() {
            return lightspot;
        }

        public void setLightspot(String lightspot) {
            this.lightspot = lightspot;
        }

        /**
         * Raw long form of the start. The display text comes from getStartTimeFormat() and is
         * never recomputed from this value.
         */
        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStartTimeFormat() {
            return startTimeFormat;
        }

        public void setStartTimeFormat(String startTimeFormat) {
            this.startTimeFormat = startTimeFormat;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getEndTimeFormat() {
            return endTimeFormat;
        }

        public void setEndTimeFormat(String endTimeFormat) {
            this.endTimeFormat = endTimeFormat;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public boolean isCanCollect() {
            return canCollect;
        }

        public void setCanCollect(boolean canCollect) {
            this.canCollect = canCollect;
        }

        /**
         * A double, so amounts such as 0.1 are binary approximations; format the value before
         * showing it.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        /**
         * Never returns null. A null or empty count is replaced by "0", and the replacement is
         * written back to the field, so the object itself changes on the first read. Example: a
         * response without readCount yields "0" here, and after setReadCount("") the next call
         * also turns it into "0".
         */
        public String getReadCount() {
            if (readCount == null || TextUtils.isEmpty(readCount)) {
                readCount = "0";
            }
            return readCount;
        }

        /**
         * Stores the value as given, including null or empty text; the "0" default is applied only
         * when getReadCount() runs.
         */
        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getIntervalKm() {
            return intervalKm;
        }

        public void setIntervalKm(String intervalKm) {
            this.intervalKm = intervalKm;
        }
    }

}
