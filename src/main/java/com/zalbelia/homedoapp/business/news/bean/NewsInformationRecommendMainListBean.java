/*
 * Holds one paged channel response: the top-level class extends NewBaseHttpResult and adds a
 * Serializable DataBean whose channel fields, count, pageNum and pageSize sit beside a list of
 * ListBean items. Each item mixes article fields with ad fields and a nested OriginBean. All three
 * nested classes implement Serializable, so a page or a single item can be written with Java
 * serialization. There is no logic: setters store and getters return the same references, and
 * unset fields read null, 0 or false.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class NewsInformationRecommendMainListBean extends NewBaseHttpResult {

    /**
     * Null until setData runs; check getData() before reaching the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because ListBean and OriginBean are Serializable too, writing a DataBean writes every item
     * and origin. A non-null list must itself be a serializable List implementation, or writing
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private String channelCode;
        private String channelName;
        /**
         * Unlike the follow bean, the paging ints sit directly on DataBean. They default to 0 when
         * unset, and nothing here compares count with list.size().
         */
        private int count;
        private int pageNum;
        private int pageSize;
        /**
         * getList hands back this same List, so callers that add or remove through it change the
         * bean's state.
         */
        private List<ListBean> list;

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelName() {
            return channelName;
        }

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

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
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

        public static class ListBean implements Serializable {

            /**
             * adId and adSpaceId are primitive longs, so an item whose ids were never set reads 0
             * for both, which cannot be told apart from an explicit id of 0.
             */
            private long adId;
            private String adName;
            private long adSpaceId;
            private String adSpaceName;
            private String author;
            private String code;
            private String contentUrl;
            private String createdTime;
            /**
             * The field is named isNative, but its accessors are isNative() and setNative, so
             * java.beans introspection sees a boolean property named native. A tool that binds
             * fields by name sees isNative instead, and renaming either side changes which key
             * matches.
             */
            private boolean isNative;
            private String keyword;
            /**
             * liked is text, not boolean, so checks on it are string comparisons.
             */
            private String liked;
            private String nbid;
            private OriginBean origin;
            private String paramsValue;
            private String postDate;
            /**
             * readNum and readNumText are independent strings; setting one does not update the
             * other.
             */
            private String readNum;
            private String readNumText;
            private String title;
            private String type;
            /**
             * imgs is null until set; handle an empty list and null as separate cases.
             */
            private List<String> imgs;

            public long getAdId() {
                return adId;
            }

            public String getAdName() {
                return adName;
            }

            public long getAdSpaceId() {
                return adSpaceId;
            }

            public String getAdSpaceName() {
                return adSpaceName;
            }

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

            public List<String> getImgs() {
                return imgs;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getLiked() {
                return liked;
            }

            public String getNbid() {
                return nbid;
            }

            public OriginBean getOrigin() {
                return origin;
            }

            public String getParamsValue() {
                return paramsValue;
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

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public boolean isNative() {
                return isNative;
            }

            public void setAdId(long adId) {
                this.adId = adId;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public void setAdSpaceId(long adSpaceId) {
                this.adSpaceId = adSpaceId;
            }

            public void setAdSpaceName(String adSpaceName) {
                this.adSpaceName = adSpaceName;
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

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            /**
             * The parameter is named aNative, so the bare isNative on the left already means the
             * field and needs no this. prefix. Renaming the parameter to isNative would make this
             * line assign the parameter to itself.
             */
            public void setNative(boolean aNative) {
                isNative = aNative;
            }

            public void setNbid(String nbid) {
                this.nbid = nbid;
            }

            public void setOrigin(OriginBean origin) {
                this.origin = origin;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * A separate type from the OriginBean classes in the follow and video beans despite
             * identical fields, so an origin must be copied field by field to move between them.
             */
            public static class OriginBean implements Serializable {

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
