/*
 * Three-level tag model. data holds a title, a subtitle and a list of groups, and each group has a
 * title, an image, a selectType string and its own list of tags. Only the per-tag check flag can
 * be changed, through setCheck, so selection state lives on the tag objects inside the received
 * lists.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class UserTagBean {
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public static class DateBean {
        private String subTitle;
        private String title;
        private List<DateBean.TagList> list;

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public List<DateBean.TagList> getList() {
            return list;
        }

        public static class TagList {
            private List<DateBean.TagList.CustomizedTagsList> customizedTagsList;
            private String title;
            private String imgUrl;
            /**
             * Held as a string, and nothing here restricts its values or enforces single or
             * multiple selection.
             */
            private String selectType;

            public List<DateBean.TagList.CustomizedTagsList> getCustomizedTagsList() {
                return customizedTagsList;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getSelectType() {
                return selectType;
            }

            public static class CustomizedTagsList {
                /**
                 * Reads false when absent, and setCheck changes it in place on the shared element,
                 * so any list holding that tag sees the change.
                 */
                private boolean check;
                private String tid;
                private String name;

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public String getTid() {
                    return tid;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
