/*
 * Holds a list of activities. The nested DataBean carries a count and a list of ItemsBean. Each
 * item carries an activityId, title, cityName, exhibitionTime, activityStatic and typeId, plus its
 * own list of ActivityFileListBean entries that each hold a fileUrl. Lists stay null until
 * assigned, so code that iterates items or activityFileList needs a null check. count is separate
 * from items, and nothing here keeps the two in step.
 */
package com.zalbelia.homedoapp.business.activitynew.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class ActivityAssistantResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 and is never derived from items, so a list of 10 items can sit beside a
         * count of 57 if that is what was assigned.
         */
        private int count;
        private List<ItemsBean> items;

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
             * activityId and typeId are strings, so compare them with equals; as text, "10" sorts
             * before "9".
             */
            private String activityId;
            private String title;
            private String cityName;
            private String exhibitionTime;
            private String activityStatic;
            private String typeId;
            /**
             * Each entry wraps a single fileUrl, and the list may be null, empty or hold several
             * entries; nothing here picks a first or cover file.
             */
            private List<ActivityFileListBean> activityFileList;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getExhibitionTime() {
                return exhibitionTime;
            }

            public void setExhibitionTime(String exhibitionTime) {
                this.exhibitionTime = exhibitionTime;
            }

            public String getActivityStatic() {
                return activityStatic;
            }

            public void setActivityStatic(String activityStatic) {
                this.activityStatic = activityStatic;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public List<ActivityFileListBean> getActivityFileList() {
                return activityFileList;
            }

            public void setActivityFileList(List<ActivityFileListBean> activityFileList) {
                this.activityFileList = activityFileList;
            }

            public static class ActivityFileListBean {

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
}
