/*
 * Holds the data part of a server reply that carries a user's four news activity lists: browsing
 * history, comments, favorites and likes. The outer class adds one field, data, to what it
 * inherits from NewBaseHttpResult, and DataBean holds the four lists, each with its own element
 * type. Each element type nests its own origin class. The four origin classes declare the same
 * seven String fields but are separate types, so an origin from one list can only be moved to an
 * element of another list by copying it field by field. No method here checks, converts or copies
 * anything: every getter returns the stored reference and every setter replaces it.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 用于 点赞，评论，收藏，查询保存的 历史记录对应的适配类
 */
public class NewsMoreOpetRationBean extends NewBaseHttpResult {


    /**
     * Null until it is set, so a reply whose data part was never filled leaves getData() returning
     * null; check it before reaching any of the four lists.
     */
    private DataBean data;

    /**
     * Returns the same DataBean instance held in the field, not a copy, so changes made through it
     * are seen by every other holder of this result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright; passing null clears it, and the previous DataBean is not
     * merged with the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Groups the four lists independently, so any of them may be null or empty while the others
     * hold items. Nothing here ties an entry in one list to an entry in another except matching
     * field values such as nbid.
     */
    public static class DataBean {
        /**
         * Browsing history entries; unlike likedList and commentsList, its element type has no
         * account, nickname, count or comment fields.
         */
        private List<BrowsehisListBean> browsehisList;

        /**
         * Comment entries; the element type declares the same sixteen fields as the liked element
         * type, so code handling one can be mirrored for the other, though the two are not
         * assignable to each other.
         */
        private List<CommentsListBean> commentsList;

        /**
         * Favorite entries; the element type declares the same eight fields as the
         * browsing-history element type.
         */
        private List<FavoriteListBean> favoriteList;

        /**
         * Liked entries; like the other three lists it is null, not empty, when it was never set.
         */
        private List<LikedListBean> likedList;


        /**
         * These four getters hand out the live List objects, so adding or removing items through a
         * returned list changes this bean's content directly.
         */
        public List<BrowsehisListBean> getBrowsehisList() {
            return browsehisList;
        }

        public List<CommentsListBean> getCommentsList() {
            return commentsList;
        }

        public List<FavoriteListBean> getFavoriteList() {
            return favoriteList;
        }

        public List<LikedListBean> getLikedList() {
            return likedList;
        }

        /**
         * These four setters keep the caller's List reference without copying it, so later changes
         * the caller makes to that list show up here too.
         */
        public void setBrowsehisList(List<BrowsehisListBean> browsehisList) {
            this.browsehisList = browsehisList;
        }

        public void setCommentsList(List<CommentsListBean> commentsList) {
            this.commentsList = commentsList;
        }

        public void setFavoriteList(List<FavoriteListBean> favoriteList) {
            this.favoriteList = favoriteList;
        }

        public void setLikedList(List<LikedListBean> likedList) {
            this.likedList = likedList;
        }


        // 点赞

        public static class LikedListBean {
            /**
             * Every field is a String except origin, and nothing here parses or validates them, so
             * empty strings and nulls pass through unchanged to whatever displays them.
             */
            private String accountId;
            /**
             * Counts such as commentNum and readNum are held as text, so a caller needing
             * arithmetic must parse them itself and handle a null or non-numeric value; for
             * example, Integer.parseInt on null throws NumberFormatException.
             */
            private String commentNum;
            private String comments;
            private String createdTime;
            /**
             * imageUrl and imgUrl are two separate fields with no fallback between them: reading
             * one never returns the other's value, so a caller that wants whichever is present
             * must check both.
             */
            private String imageUrl;
            private String imgUrl;
            /**
             * liked is a String, not a boolean, so any test of it compares text and must allow for
             * null.
             */
            private String liked;
            /**
             * nbid is a String in all four list element types here, while the search result item
             * stores nbid as a long. Matching an entry from these lists against a search item
             * therefore needs a conversion such as Long.parseLong, which throws on null or
             * non-digit text.
             */
            private String nbid;
            private String nickName;
            /**
             * origin is an object of this class's own origin type and is null when not set, so
             * reaching its fields needs a null check first.
             */
            private OriginBeanXXX origin;
            /**
             * readNum and readNumText are independent fields; setting one does not update the
             * other.
             */
            private String readNum;
            private String readNumText;
            private String title;
            private String type;
            private String userIcon;
            private String videoUrl;


            public String getAccountId() {
                return accountId;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getComments() {
                return comments;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLiked() {
                return liked;
            }

            public String getNbid() {
                return nbid;
            }

            public String getNickName() {
                return nickName;
            }

            /**
             * Returns the nested origin reference itself, so modifying it alters this entry.
             */
            public OriginBeanXXX getOrigin() {
                return origin;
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

            public String getUserIcon() {
                return userIcon;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public void setNbid(String nbid) {
                this.nbid = nbid;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * Accepts only OriginBeanXXX; an OriginBeanX, OriginBeanXX or OriginBean with the same
             * values will not compile here, so copy the seven fields across instead.
             */
            public void setOrigin(OriginBeanXXX origin) {
                this.origin = origin;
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

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * Declares the same seven fields as the other three origin classes in this file but is
             * a separate type, so an edit to one is not reflected in the others and must be
             * repeated in all four to keep them alike.
             */
            public static class OriginBeanXXX {
                /**
                 * follow is text rather than a boolean, like liked above; compare it as a string
                 * and allow for null.
                 */
                private String follow;
                private String originCode;
                private String originIcon;
                private String originId;
                private String originTitle;
                private String originUrl;
                private String originWeb;

                /**
                 * These accessors only read and write their own field; nothing derives originUrl
                 * from originId or any other field, so each must be set separately.
                 */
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

                public String getOriginTitle() {
                    return originTitle;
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

                public void setOriginTitle(String originTitle) {
                    this.originTitle = originTitle;
                }

                public void setOriginUrl(String originUrl) {
                    this.originUrl = originUrl;
                }

                public void setOriginWeb(String originWeb) {
                    this.originWeb = originWeb;
                }


            }
        }


        // 收藏

        public static class FavoriteListBean {
            /**
             * Unlike the liked and comment element types, this one has no accountId, nickName,
             * userIcon, comments, counts or liked flag, so the favorites list cannot supply those
             * values for display.
             */
            private String createdTime;
            /**
             * imageUrl and imgUrl again stand side by side without fallback, as in the liked
             * element type.
             */
            private String imageUrl;
            private String imgUrl;
            private String nbid;
            /**
             * Typed as OriginBeanXX, the origin class declared inside this class.
             */
            private OriginBeanXX origin;
            private String title;
            private String type;
            private String videoUrl;


            public String getCreatedTime() {
                return createdTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNbid() {
                return nbid;
            }

            public OriginBeanXX getOrigin() {
                return origin;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setNbid(String nbid) {
                this.nbid = nbid;
            }

            /**
             * Takes only OriginBeanXX, so an origin read from another list must be copied field by
             * field before it can be stored here.
             */
            public void setOrigin(OriginBeanXX origin) {
                this.origin = origin;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * Matches the other origin classes field for field; any change to its fields has to be
             * repeated in the other three to keep them alike.
             */
            public static class OriginBeanXX {
                private String follow;
                private String originCode;
                private String originIcon;
                private String originId;
                private String originTitle;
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

                public String getOriginTitle() {
                    return originTitle;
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

                public void setOriginTitle(String originTitle) {
                    this.originTitle = originTitle;
                }

                public void setOriginUrl(String originUrl) {
                    this.originUrl = originUrl;
                }

                public void setOriginWeb(String originWeb) {
                    this.originWeb = originWeb;
                }

            }
        }

        // 评论

        public static class CommentsListBean {
            /**
             * Same sixteen fields in the same order as LikedListBean, yet a separate type, so a
             * helper written for one list's entries will not accept the other's.
             */
            private String accountId;
            /**
             * commentNum is text, so sorting by it compares characters: "9" sorts after "10"
             * unless it is parsed to a number first.
             */
            private String commentNum;
            private String comments;
            private String createdTime;
            private String imageUrl;
            private String imgUrl;
            private String liked;
            private String nbid;
            private String nickName;
            /**
             * Typed as OriginBeanX, which is distinct from the liked entry's OriginBeanXXX despite
             * identical fields.
             */
            private OriginBeanX origin;
            private String readNum;
            private String readNumText;
            private String title;
            private String type;
            private String userIcon;
            private String videoUrl;


            public String getAccountId() {
                return accountId;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getComments() {
                return comments;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLiked() {
                return liked;
            }

            public String getNbid() {
                return nbid;
            }

            public String getNickName() {
                return nickName;
            }

            /**
             * Returns the stored origin reference, which is null if none was set.
             */
            public OriginBeanX getOrigin() {
                return origin;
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

            public String getUserIcon() {
                return userIcon;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public void setNbid(String nbid) {
                this.nbid = nbid;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOrigin(OriginBeanX origin) {
                this.origin = origin;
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

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * Another copy of the seven origin fields, bound to comment entries; it shares no code
             * with its three twins.
             */
            public static class OriginBeanX {
                private String follow;
                private String originCode;
                private String originIcon;
                private String originId;
                private String originTitle;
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

                public String getOriginTitle() {
                    return originTitle;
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

                public void setOriginTitle(String originTitle) {
                    this.originTitle = originTitle;
                }

                public void setOriginUrl(String originUrl) {
                    this.originUrl = originUrl;
                }

                public void setOriginWeb(String originWeb) {
                    this.originWeb = originWeb;
                }


            }
        }


        // 最近浏览

        public static class BrowsehisListBean {
            /**
             * The field list matches FavoriteListBean exactly, with OriginBean as its origin type;
             * the two remain unrelated types.
             */
            private String createdTime;
            private String imageUrl;
            private String imgUrl;
            private String nbid;
            /**
             * OriginBean is the only origin class here without a suffix, and it is not
             * interchangeable with OriginBeanX, OriginBeanXX or OriginBeanXXX.
             */
            private OriginBean origin;
            private String title;
            private String type;
            private String videoUrl;


            public String getCreatedTime() {
                return createdTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNbid() {
                return nbid;
            }

            /**
             * Hands back the stored origin reference, or null when none was set.
             */
            public OriginBean getOrigin() {
                return origin;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setNbid(String nbid) {
                this.nbid = nbid;
            }

            public void setOrigin(OriginBean origin) {
                this.origin = origin;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * Fourth copy of the same origin fields; if a field is added to one origin class, the
             * other three keep lacking it until they are edited the same way.
             */
            public static class OriginBean {
                private String follow;
                private String originCode;
                private String originIcon;
                private String originId;
                private String originTitle;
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

                public String getOriginTitle() {
                    return originTitle;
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

                public void setOriginTitle(String originTitle) {
                    this.originTitle = originTitle;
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
