/*
 * Holds one channel response as plain mutable objects with no logic of their own. The top-level
 * class extends NewBaseHttpResult and adds one DataBean, which carries the channel code and name,
 * a text field, a paged LikeListBean of items with their OriginBean, and two plain lists of
 * FollowListBean and SuggestListBean entries. Values go in only through setters and come out
 * through getters. Nothing checks, converts or copies them, so object fields read null and int
 * fields read 0 until set. Only ListBean, OriginBean and FollowListBean implement Serializable;
 * DataBean, LikeListBean and SuggestListBean do not.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class NewsInformationFollowMainListBean extends NewBaseHttpResult {

    /**
     * Null until setData runs, so a chain like getData().getFollowList() throws
     * NullPointerException on a response whose data was never set; check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, so only its Serializable parts, not the whole DataBean, can be written
     * with Java serialization. likeList wraps its items together with paging fields, while
     * followList and suggestList are bare lists with no count or page of their own.
     */
    public static class DataBean {

        private String channelCode;
        private String channelName;
        private LikeListBean likeList;
        /**
         * Each list getter returns this same List object, so adding to or clearing the returned
         * list changes the bean, and a null list stays distinct from an empty one.
         */
        private List<FollowListBean> followList;
        private List<SuggestListBean> suggestList;
        private String textDesc;

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelName() {
            return channelName;
        }

        public List<FollowListBean> getFollowList() {
            return followList;
        }

        public LikeListBean getLikeList() {
            return likeList;
        }

        public List<SuggestListBean> getSuggestList() {
            return suggestList;
        }

        public String getTextDesc() {
            return textDesc;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setFollowList(List<FollowListBean> followList) {
            this.followList = followList;
        }

        public void setLikeList(LikeListBean likeList) {
            this.likeList = likeList;
        }

        public void setSuggestList(List<SuggestListBean> suggestList) {
            this.suggestList = suggestList;
        }

        public void setTextDesc(String textDesc) {
            this.textDesc = textDesc;
        }

        /**
         * Paging wrapper around the item list: count, pageNum and pageSize are ints, so an absent
         * value reads as 0 rather than null, and nothing here ties count to list.size().
         */
        public static class LikeListBean {

            /**
             * No method derives a page total. A caller dividing count by pageSize in int
             * arithmetic truncates, so 45 / 20 gives 2, and rounding up as (45 + 20 - 1) / 20
             * gives 3. A pageSize left at 0 throws ArithmeticException in that division.
             */
            private int count;
            private List<ListBean> list;
            private int pageNum;
            private int pageSize;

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

            /**
             * Serializable item, so serializing one also writes origin and imgs. OriginBean must
             * keep implementing Serializable, and a non-null imgs must be a serializable List
             * implementation, or writing throws NotSerializableException.
             */
            public static class ListBean implements Serializable {

                private String author;
                private String code;
                private String contentUrl;
                private String createdTime;
                /**
                 * Held as text, not boolean, so any check on it is a string comparison; nothing
                 * here parses it.
                 */
                private String liked;
                private String nbid;
                private OriginBean origin;
                private String postDate;
                /**
                 * readNum and readNumText are set separately and nothing keeps them in step;
                 * updating one leaves the other as it was.
                 */
                private String readNum;
                private String readNumText;
                /**
                 * Primitive int, so an item whose status was never set reads 0, which cannot be
                 * told apart from an explicit 0.
                 */
                private int status;
                private String title;
                private String type;
                /**
                 * Null until setImgs runs; code iterating it must treat null and an empty list as
                 * separate cases.
                 */
                private List<String> imgs;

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

                public String getLiked() {
                    return liked;
                }

                public String getNbid() {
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

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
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

                public void setLiked(String liked) {
                    this.liked = liked;
                }

                public void setNbid(String nbid) {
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

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Declared inside ListBean, so its full name is LikeListBean.ListBean.OriginBean.
                 * The OriginBean classes in the other bean files have the same fields but are
                 * unrelated types, so values must be copied field by field between them.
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

        /**
         * Implements Serializable, while SuggestListBean, which has the same eight fields, does
         * not. The two are distinct types, so an entry cannot move from suggestList to followList
         * without being copied field by field.
         */
        public static class FollowListBean implements Serializable {

            private String code;
            private String follow;
            private String icon;
            /**
             * mid and code are separate strings; nothing here links them or checks that either is
             * unique within the list.
             */
            private String mid;
            private String name;
            /**
             * sort is text, so ordering by it compares characters and "10" sorts before "9"; parse
             * it to a number first for numeric order.
             */
            private String sort;
            private String title;
            private String type;

            public String getCode() {
                return code;
            }

            public String getFollow() {
                return follow;
            }

            public String getIcon() {
                return icon;
            }

            public String getMid() {
                return mid;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Not Serializable, so unlike FollowListBean it cannot be written with Java serialization,
         * and code that requires a Serializable item cannot take one directly.
         */
        public static class SuggestListBean {

            private String code;
            private String follow;
            private String icon;
            private String mid;
            private String name;
            private String sort;
            private String title;
            private String type;

            public String getCode() {
                return code;
            }

            public String getFollow() {
                return follow;
            }

            public String getIcon() {
                return icon;
            }

            public String getMid() {
                return mid;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

}
