/*
 * Holds one paged video response: the top-level class extends NewBaseHttpResult and adds a
 * DataBean with count, pageNum, pageSize and a list of ListBean items. Each item carries text, URL
 * and counter fields plus a nested OriginBean. No nested class here implements Serializable,
 * unlike the matching item types in the follow and recommend beans, so none of these objects can
 * be written with Java serialization. Setters store and getters return the same references without
 * checks, and unset fields read null or 0.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class NewsInformationVideoBean extends NewBaseHttpResult {

    /**
     * Null until setData runs, so check getData() before reading the page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The paging ints default to 0 when unset; no method here derives a page count or checks
         * count against list.size().
         */
        private int count;
        private int pageNum;
        private int pageSize;
        /**
         * getList returns this same List, so changes made through it alter the bean.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public static class ListBean {

            private String author;
            private String code;
            private String contentUrl;
            private String createdTime;
            /**
             * imageUrl and videoUrl are stored as given, with no check that either is present or
             * well formed; a missing one reads null.
             */
            private String imageUrl;
            private String liked;
            /**
             * nbid is a long here but a String in the follow, recommend and message beans. Moving
             * an id between them needs a conversion such as String.valueOf(nbid) or
             * Long.parseLong(text), and the unset value here is 0, not null.
             */
            private long nbid;
            private OriginBean origin;
            private String postDate;
            /**
             * readNum and readNumText are separate strings that nothing keeps in step.
             */
            private String readNum;
            private String readNumText;
            /**
             * Typed as Object, so getSeriesId() carries no type. Check the runtime type with
             * instanceof before casting, or a wrong cast throws ClassCastException.
             */
            private Object seriesId;
            /**
             * status and vid are primitive ints, so unset values read 0 and cannot be told apart
             * from an explicit 0.
             */
            private int status;
            private String title;
            private int vid;
            private String videoUrl;

            public String getAuthor() {
                return author;
            }

            public String getCode() {
                return code;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLiked() {
                return liked;
            }

            public long getNbid() {
                return nbid;
            }

            public OriginBean getOrigin() {
                return origin;
            }

            public String getPostDate() {
                return postDate;
            }

            public String getReadNum() {
                return readNum;
            }

            public String getReadNumText() {
                return readNumText;
            }

            public Object getSeriesId() {
                return seriesId;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getVid() {
                return vid;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public void setNbid(long nbid) {
                this.nbid = nbid;
            }

            public void setOrigin(OriginBean origin) {
                this.origin = origin;
            }

            public void setPostDate(String postDate) {
                this.postDate = postDate;
            }

            public void setReadNum(String readNum) {
                this.readNum = readNum;
            }

            public void setReadNumText(String readNumText) {
                this.readNumText = readNumText;
            }

            public void setSeriesId(Object seriesId) {
                this.seriesId = seriesId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * Has the same six fields as the OriginBean types in the other beans but is a distinct
             * class, so values move between them only by copying each field.
             */
            public static class OriginBean {

                private String follow;
                private String originCode;
                private String originIcon;
                private String originId;
                private String originUrl;
                private String originWeb;

                public String getFollow() {
                    return follow;
                }

                public String getOriginCode() {
                    return originCode;
                }

                public String getOriginIcon() {
                    return originIcon;
                }

                public String getOriginId() {
                    return originId;
                }

                public String getOriginUrl() {
                    return originUrl;
                }

                public String getOriginWeb() {
                    return originWeb;
                }

                public void setFollow(String follow) {
                    this.follow = follow;
                }

                public void setOriginCode(String originCode) {
                    this.originCode = originCode;
                }

                public void setOriginIcon(String originIcon) {
                    this.originIcon = originIcon;
                }

                public void setOriginId(String originId) {
                    this.originId = originId;
                }

                public void setOriginUrl(String originUrl) {
                    this.originUrl = originUrl;
                }

                public void setOriginWeb(String originWeb) {
                    this.originWeb = originWeb;
                }
            }
        }
    }
}
