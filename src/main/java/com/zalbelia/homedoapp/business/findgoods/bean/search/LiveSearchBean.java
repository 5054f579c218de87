/*
 * Response model for live search: the root holds DataBean, which bundles the classification list,
 * the course entries, the status label texts and paging info. Each ListBean course entry reuses
 * ClassifyListBean for its own classifications and nests ProductRespsBean for its linked products.
 * So one classification type serves both the top-level list and the per-course tags. Apart from
 * ClassifyListBean.setClassifyName, every field is read-only once filled.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class LiveSearchBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Same element type as ListBean.classifies, so code that handles one list can handle the
         * other.
         */
        private List<ClassifyListBean> classifyList;
        private List<ListBean> list;
        private LiveStatusBean liveStatus;
        private PageBean page;

        public List<ClassifyListBean> getClassifyList() {
            return classifyList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public LiveStatusBean getLiveStatus() {
            return liveStatus;
        }

        public PageBean getPage() {
            return page;
        }

        public static class ClassifyListBean implements Serializable {
            private String classifyId;
            private String classifyName;

            public String getClassifyId() {
                return classifyId;
            }

            public String getClassifyName() {
                return classifyName;
            }

            /**
             * The only setter in this model; renaming changes the instance itself, so every list
             * that holds the same object shows the new name.
             */
            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }
        }

        public static class ListBean implements Serializable {
            /**
             * Lists of ClassifyListBean and ProductRespsBean per course, each possibly null.
             */
            private List<LiveSearchBean.DataBean.ClassifyListBean> classifies;
            private String courseId;
            private String lecturerImg;
            private String lecturerIntroduce;
            private String lecturerName;
            /**
             * An int code per course, not to be confused with DataBean.liveStatus, which is a
             * LiveStatusBean of label strings; both are read through a getter named getLiveStatus.
             */
            private int liveStatus;
            private String playImg;
            /**
             * An int whose values are not interpreted anywhere here.
             */
            private int playType;
            private List<ProductRespsBean> productResps;
            /**
             * startTime, subscribeTimes and totalWatchTimes are strings, so any arithmetic or date
             * handling needs parsing by the caller, and Integer.parseInt on non-numeric text
             * throws NumberFormatException.
             */
            private String startTime;
            private String subscribeTimes;
            private String title;
            private String totalWatchTimes;

            public List<LiveSearchBean.DataBean.ClassifyListBean> getClassifies() {
                return classifies;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getLecturerImg() {
                return lecturerImg;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getPlayImg() {
                return playImg;
            }

            public int getPlayType() {
                return playType;
            }

            public List<ProductRespsBean> getProductResps() {
                return productResps;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getSubscribeTimes() {
                return subscribeTimes;
            }

            public String getTitle() {
                return title;
            }

            public String getTotalWatchTimes() {
                return totalWatchTimes;
            }

            public static class ProductRespsBean implements Serializable {
                /**
                 * A long, unlike courseId and classifyId in this file, which are strings; it reads
                 * 0 when never filled.
                 */
                private long productId;
                private String productImg;
                private int type;

                public long getProductId() {
                    return productId;
                }

                public String getProductImg() {
                    return productImg;
                }

                public int getType() {
                    return type;
                }
            }
        }

        /**
         * Holds three label strings rather than a state code.
         */
        public static class LiveStatusBean implements Serializable {
            private String appointmentLabel;
            private String liveTags;
            private String playbackTab;

            public String getAppointmentLabel() {
                return appointmentLabel;
            }

            public String getLiveTags() {
                return liveTags;
            }

            public String getPlaybackTab() {
                return playbackTab;
            }
        }

        /**
         * Paging numbers as ints, all 0 when never filled. For example, total 45 with pageSize 20
         * spans 3 pages (45 / 20 rounded up). Nothing here computes that, and pageSize can be 0.
         */
        public static class PageBean implements Serializable {
            private int page;
            private int pageSize;
            private int total;

            public int getPage() {
                return page;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
