/*
 * Holds a paged list of advertising-space entries. DataBean carries page, size and count with a
 * list of ItemsBean. Each item holds a BizResp, display and plan states, several name strings, an
 * ad-space type, slide index and size text, start and end times, a quantity and a creation time.
 * ItemsBean and BizResp implement Serializable, so an item can be written whole by Java
 * serialization; the outer response and DataBean do not implement it.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class AdSystemAdvertisingSpaceListResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * page, size and count are independent ints that default to 0. With size 20 and count 45 a
         * caller would expect three pages (45/20 rounded up), but nothing here computes or checks
         * that.
         */
        private int page;
        private int size;
        private int count;
        private List<ItemsBean> items;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Java serialization needs every non-transient field to be serializable. The primitives
         * and Strings are, and BizResp is declared Serializable too. A new object field added here
         * must also be serializable, or writing the item throws NotSerializableException.
         */
        public static class ItemsBean implements Serializable {

            private BizResp bizResp;
            /**
             * displayState, adSpaceType and userAdvertisingPlanDetailState are raw int codes that
             * default to 0; nothing here maps them to meanings.
             */
            private int displayState;
            private String advertisingPlanDetailName;
            private String platformName;
            private String channelName;
            private int adSpaceType;
            /**
             * Defaults to 0 when never assigned, which cannot be told apart from an explicit 0.
             */
            private int adSpaceSlideIndex;
            /**
             * Width and height share one string whose format is not fixed here, so callers must
             * split or parse it themselves.
             */
            private String adSpaceWidthAndHeight;
            /**
             * These times are longs, unlike the String times in other responses here, so start and
             * end compare as plain numbers in whatever unit was assigned.
             */
            private long advertisingStartTime;
            private long advertisingEndTime;
            private int quantity;
            private int userAdvertisingPlanDetailState;
            private long createTime;

            public BizResp getBizResp() {
                return bizResp;
            }

            public void setBizResp(BizResp bizResp) {
                this.bizResp = bizResp;
            }

            public int getDisplayState() {
                return displayState;
            }

            public void setDisplayState(int displayState) {
                this.displayState = displayState;
            }

            public String getAdvertisingPlanDetailName() {
                return advertisingPlanDetailName;
            }

            public void setAdvertisingPlanDetailName(String advertisingPlanDetailName) {
                this.advertisingPlanDetailName = advertisingPlanDetailName;
            }

            public String getPlatformName() {
                return platformName;
            }

            public void setPlatformName(String platformName) {
                this.platformName = platformName;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public int getAdSpaceType() {
                return adSpaceType;
            }

            public void setAdSpaceType(int adSpaceType) {
                this.adSpaceType = adSpaceType;
            }

            public int getAdSpaceSlideIndex() {
                return adSpaceSlideIndex;
            }

            public void setAdSpaceSlideIndex(int adSpaceSlideIndex) {
                this.adSpaceSlideIndex = adSpaceSlideIndex;
            }

            public String getAdSpaceWidthAndHeight() {
                return adSpaceWidthAndHeight;
            }

            public void setAdSpaceWidthAndHeight(String adSpaceWidthAndHeight) {
                this.adSpaceWidthAndHeight = adSpaceWidthAndHeight;
            }

            public long getAdvertisingStartTime() {
                return advertisingStartTime;
            }

            public void setAdvertisingStartTime(long advertisingStartTime) {
                this.advertisingStartTime = advertisingStartTime;
            }

            public long getAdvertisingEndTime() {
                return advertisingEndTime;
            }

            public void setAdvertisingEndTime(long advertisingEndTime) {
                this.advertisingEndTime = advertisingEndTime;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getUserAdvertisingPlanDetailState() {
                return userAdvertisingPlanDetailState;
            }

            public void setUserAdvertisingPlanDetailState(int userAdvertisingPlanDetailState) {
                this.userAdvertisingPlanDetailState = userAdvertisingPlanDetailState;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Nested in DataBean and used as the type of ItemsBean.bizResp; its single fileUrl is
         * stored unchanged.
         */
        public static class BizResp implements Serializable {

            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
