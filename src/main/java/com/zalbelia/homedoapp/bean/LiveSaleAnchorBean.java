/*
 * Describes an anchor's profile and live sessions. data holds the name, image, counts,
 * introduction and a follow flag, plus a liveData list of session entries. Play volume and fan
 * counts arrive as strings, while totalNumber is an int. Each session has a reservation flag with
 * a setter, so it can be changed in place on the list element.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class LiveSaleAnchorBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String lecturerName;
        private String lecturerImg;
        /**
         * This is a primitive int, 0 when absent. It is stored separately from liveData, so
         * nothing makes it equal liveData.size().
         */
        private int totalNumber;
        private List<DataBean.LiveDataBean> liveData;
        private String lecturerIntroduce;
        private String playVolume;
        private String numberOfFans;
        /**
         * Reads false when absent, so a missing value looks the same as not following.
         */
        private boolean whetherToFollow;

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerImg() {
            return lecturerImg;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public List<DataBean.LiveDataBean> getLiveData() {
            return liveData;
        }

        public String getLecturerIntroduce() {
            return lecturerIntroduce;
        }

        public String getPlayVolume() {
            return playVolume;
        }

        public String getNumberOfFans() {
            return numberOfFans;
        }

        public boolean isWhetherToFollow() {
            return whetherToFollow;
        }

        public static class LiveDataBean {
            private String playImgoto;
            /**
             * An int code with no meaning defined in this class, which reads as 0 when absent.
             */
            private int status;
            private String startTime;
            /**
             * The only mutable field in a session entry, changed through setReservation on the
             * shared element.
             */
            private boolean reservation;
            private List<DataBean.LiveDataBean.QuotationInfoRespsBean> quotationInfoResps;
            private String totalWatchTimes;
            private String title;
            private String courseId;

            public String getPlayImgoto() {
                return playImgoto;
            }

            public int getStatus() {
                return status;
            }

            public String getStartTime() {
                return startTime;
            }

            public boolean isReservation() {
                return reservation;
            }

            public void setReservation(boolean reservation) {
                this.reservation = reservation;
            }

            public List<DataBean.LiveDataBean.QuotationInfoRespsBean> getQuotationInfoResps() {
                return quotationInfoResps;
            }

            public String getTotalWatchTimes() {
                return totalWatchTimes;
            }

            public String getTitle() {
                return title;
            }

            public String getCourseId() {
                return courseId;
            }

            /**
             * Declares no fields, so an element of quotationInfoResps exposes nothing beyond its
             * presence in the list.
             */
            public static class QuotationInfoRespsBean {
            }
        }
    }
}
