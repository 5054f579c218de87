/*
 * Holds a parsed search reply on top of the NewBaseHttpResult envelope, with the payload in data.
 * DataBean carries a paged item list, a single lecturer, a list of recommended lecturers and a
 * list of recommended items. The recommended items reuse PageRespsBean.ItemsBean, so one item type
 * serves both item lists. Each item nests its products as ProductRespsBean, and each lecturer may
 * hold a CurrentCourseBean. Every accessor reads or writes one field directly, and unset
 * references stay null.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class LiveSearchReuslt extends NewBaseHttpResult {

    /**
     * Null until assigned, so callers check it before reaching into the payload.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All four payload fields are independent, and any of them may be null; ItemsBean appears both
     * in pageResps.items and in recommendLiveBroadcasts.
     */
    public static class DataBean {

        /**
         * Paged items together with their page, size and count.
         */
        private PageRespsBean pageResps;

        /**
         * A single lecturer, typed the same as the entries of recommendLecturers, so code that
         * reads one shape reads the other.
         */
        private LecturerRespBean lecturerResp;
        private List<LecturerRespBean> recommendLecturers;

        /**
         * Typed as a bare list of ItemsBean, not as RecommendLiveBroadcastsBean, so it carries no
         * page, size or count of its own.
         */
        private List<PageRespsBean.ItemsBean> recommendLiveBroadcasts;

        /**
         * Returns the stored object itself, not a copy.
         */
        public PageRespsBean getPageResps() {
            return pageResps;
        }

        public void setPageResps(PageRespsBean pageResps) {
            this.pageResps = pageResps;
        }

        public LecturerRespBean getLecturerResp() {
            return lecturerResp;
        }

        public void setLecturerResp(LecturerRespBean lecturerResp) {
            this.lecturerResp = lecturerResp;
        }

        public List<LecturerRespBean> getRecommendLecturers() {
            return recommendLecturers;
        }

        public void setRecommendLecturers(List<LecturerRespBean> recommendLecturers) {
            this.recommendLecturers = recommendLecturers;
        }

        public List<PageRespsBean.ItemsBean> getRecommendLiveBroadcasts() {
            return recommendLiveBroadcasts;
        }

        public void setRecommendLiveBroadcasts(List<PageRespsBean.ItemsBean> recommendLiveBroadcasts) {
            this.recommendLiveBroadcasts = recommendLiveBroadcasts;
        }

        /**
         * Has the same page, size, count and items shape as PageRespsBean and reuses its ItemsBean
         * type for the items.
         */
        public static class RecommendLiveBroadcastsBean {
            private int page;
            private int size;
            private int count;

            private List<PageRespsBean.ItemsBean> items;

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

            public List<PageRespsBean.ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<PageRespsBean.ItemsBean> items) {
                this.items = items;
            }

        }

        /**
         * One lecturer: id, name, image, introduction, course and play counts, a follow flag, a
         * tag and the current course.
         */
        public static class LecturerRespBean {
            /**
             * The id is a long, so narrowing it to int would cut off values above 2147483647.
             */
            private long lecturerId;
            private String lecturerName;
            private String lecturerImg;
            private String lecturerIntroduce;
            /**
             * Counts are ints defaulting to 0, so a missing count reads the same as a real zero.
             */
            private int courseNum;
            private int playNum;
            /**
             * Uses the isIs/setIs accessor form, so bean tools name the property isFollowed.
             */
            private boolean isFollowed;
            private String lectureTag;

            /**
             * Null unless assigned, so reading its ids needs a null check first.
             */
            private CurrentCourseBean currentCourse;

            public long getLecturerId() {
                return lecturerId;
            }

            public void setLecturerId(long lecturerId) {
                this.lecturerId = lecturerId;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getLecturerImg() {
                return lecturerImg;
            }

            public void setLecturerImg(String lecturerImg) {
                this.lecturerImg = lecturerImg;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public void setLecturerIntroduce(String lecturerIntroduce) {
                this.lecturerIntroduce = lecturerIntroduce;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(int courseNum) {
                this.courseNum = courseNum;
            }

            public int getPlayNum() {
                return playNum;
            }

            public void setPlayNum(int playNum) {
                this.playNum = playNum;
            }

            public boolean isIsFollowed() {
                return isFollowed;
            }

            public void setIsFollowed(boolean isFollowed) {
                this.isFollowed = isFollowed;
            }

            public String getLectureTag() {
                return lectureTag;
            }

            public void setLectureTag(String lectureTag) {
                this.lectureTag = lectureTag;
            }

            public CurrentCourseBean getCurrentCourse() {
                return currentCourse;
            }

            public void setCurrentCourse(CurrentCourseBean currentCourse) {
                this.currentCourse = currentCourse;
            }

            /**
             * Holds the two ids of the lecturer's current course; courseId is an int here while
             * ItemsBean.courseId is a long, so comparing them widens this value to long.
             */
            public static class CurrentCourseBean {
                private int courseId;
                private int webinarId;

                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public int getWebinarId() {
                    return webinarId;
                }

                public void setWebinarId(int webinarId) {
                    this.webinarId = webinarId;
                }
            }
        }

        /**
         * One page of items: page, size and count are ints defaulting to 0, and items is null
         * rather than empty when never assigned.
         */
        public static class PageRespsBean {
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
             * One item, used both in a page and in the recommended list: title, start time, status
             * code and its text, watch count, lecturer text, image, course id and attached
             * products.
             */
            public static class ItemsBean {
                private String title;
                /**
                 * The start time is kept as a string and is not parsed here.
                 */
                private String startTime;
                /**
                 * The status code and statusName are stored separately, so nothing here keeps the
                 * two in step.
                 */
                private int status;
                private String statusName;
                private int totalWatchTimes;
                private String lecturerIntroduce;
                private String playImg;
                private String lecturerName;
                /**
                 * A long course id, wider than the int CurrentCourseBean.courseId.
                 */
                private long courseId;

                /**
                 * Products attached to the item; null when never assigned.
                 */
                private List<ProductRespsBean> productResps;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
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

                public int getTotalWatchTimes() {
                    return totalWatchTimes;
                }

                public void setTotalWatchTimes(int totalWatchTimes) {
                    this.totalWatchTimes = totalWatchTimes;
                }

                public String getLecturerIntroduce() {
                    return lecturerIntroduce;
                }

                public void setLecturerIntroduce(String lecturerIntroduce) {
                    this.lecturerIntroduce = lecturerIntroduce;
                }

                public String getPlayImg() {
                    return playImg;
                }

                public void setPlayImg(String playImg) {
                    this.playImg = playImg;
                }

                public String getLecturerName() {
                    return lecturerName;
                }

                public void setLecturerName(String lecturerName) {
                    this.lecturerName = lecturerName;
                }

                public long getCourseId() {
                    return courseId;
                }

                public void setCourseId(long courseId) {
                    this.courseId = courseId;
                }

                public List<ProductRespsBean> getProductResps() {
                    return productResps;
                }

                public void setProductResps(List<ProductRespsBean> productResps) {
                    this.productResps = productResps;
                }

                /**
                 * One product: a numeric id, a name, an image, a shop name and two shop urls.
                 */
                public static class ProductRespsBean {
                    private long productId;
                    private String productName;
                    private String productImg;
                    private String shopName;
                    private String shopUrl;
                    /**
                     * Both shop urls are stored as given, with no check of either.
                     */
                    private String shopWapUrl;
                    /**
                     * A boxed Integer, unlike the other numeric fields, so it can be null;
                     * unboxing a null value, as in int t = getType(), throws NullPointerException.
                     */
                    private Integer type;

                    public Integer getType() {
                        return type;
                    }

                    public void setType(Integer type) {
                        this.type = type;
                    }
                    public long getProductId() {
                        return productId;
                    }

                    public void setProductId(long productId) {
                        this.productId = productId;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    public String getProductImg() {
                        return productImg;
                    }

                    public void setProductImg(String productImg) {
                        this.productImg = productImg;
                    }

                    public String getShopName() {
                        return shopName;
                    }

                    public void setShopName(String shopName) {
                        this.shopName = shopName;
                    }

                    public String getShopUrl() {
                        return shopUrl;
                    }

                    public void setShopUrl(String shopUrl) {
                        this.shopUrl = shopUrl;
                    }

                    public String getShopWapUrl() {
                        return shopWapUrl;
                    }

                    public void setShopWapUrl(String shopWapUrl) {
                        this.shopWapUrl = shopWapUrl;
                    }
                }
            }
        }
    }
}
