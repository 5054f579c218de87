/*
 * Holds a paged list of ad-efficacy rows. DataBean carries page, size and count with a list of
 * ItemsBean. Each item holds a numeric adEffectDataId, an adName, start and end time strings and
 * three actual figures. Unlike the per-date detail response, the actual PV, UV and click rate here
 * are Strings, so code shared between the two responses needs a conversion step.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AdSystemEfficacyDataListResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * page, size and count are independent ints that default to 0; nothing here derives one
         * from another or from items.size().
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

        public static class ItemsBean {

            /**
             * A long that defaults to 0 when never assigned, so 0 cannot be told apart from a
             * missing id.
             */
            private long adEffectDataId;
            private String adName;
            private String startTime;
            private String endTime;
            /**
             * The actual figures arrive as text, so a click rate must be parsed, with a fallback
             * for null or non-numeric values, before any arithmetic.
             */
            private String actualAdPv;
            private String actualAdUv;
            private String actualAdClickRate;

            public long getAdEffectDataId() {
                return adEffectDataId;
            }

            public void setAdEffectDataId(long adEffectDataId) {
                this.adEffectDataId = adEffectDataId;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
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

            public String getActualAdPv() {
                return actualAdPv;
            }

            public void setActualAdPv(String actualAdPv) {
                this.actualAdPv = actualAdPv;
            }

            public String getActualAdUv() {
                return actualAdUv;
            }

            public void setActualAdUv(String actualAdUv) {
                this.actualAdUv = actualAdUv;
            }

            public String getActualAdClickRate() {
                return actualAdClickRate;
            }

            public void setActualAdClickRate(String actualAdClickRate) {
                this.actualAdClickRate = actualAdClickRate;
            }
        }
    }
}
