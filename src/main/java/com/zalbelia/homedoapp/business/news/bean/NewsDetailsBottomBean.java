/*
 * Serializable state for a news detail page's bottom area. It holds the news id, media id and
 * name, a like flag and count, a HomeData.BannerItem, and a ShareBean. Three nested holders sit
 * beside it: CommentBean for one comment with its own like state, RecommentBean for one
 * recommended entry, and ShareBean for the share payload, which NewsDetailsFitBottomBean also
 * uses. None of them checks input, copies values or keeps a flag in step with its count, so
 * whoever toggles a like must update both.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.bean.HomeData;

import java.io.Serializable;

public class NewsDetailsBottomBean implements Serializable {

    private String nbId;
    /**
     * mediaId has a setter but no getter, so nothing shown can read it back.
     */
    private String mediaId;
    private String mediaNumberName;
    /**
     * likeState and likeNum are independent fields. Setting likeState to true leaves a likeNum of
     * "5" at "5" until the caller also writes "6".
     */
    private boolean likeState;
    private String likeNum;
    /**
     * This field is not transient, so Java serialization of this bean also writes item and
     * shareBean. Both must therefore be serializable too, or writing fails with
     * NotSerializableException.
     */
    private HomeData.BannerItem item;
    private ShareBean shareBean;

    public String getNbId() {
        return nbId;
    }

    public void setNbId(String nbId) {
        this.nbId = nbId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaNumberName() {
        return mediaNumberName;
    }

    public void setMediaNumberName(String mediaNumberName) {
        this.mediaNumberName = mediaNumberName;
    }

    public boolean isLikeState() {
        return likeState;
    }

    public void setLikeState(boolean likeState) {
        this.likeState = likeState;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public HomeData.BannerItem getItem() {
        return item;
    }

    public void setItem(HomeData.BannerItem item) {
        this.item = item;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * One comment row: its id, author, icon, user name, text and date, plus its own like flag,
     * like count and showState flag.
     */
    public static class CommentBean implements Serializable {

        /**
         * As on the outer bean, the like flag and the like count change independently, so both
         * have to be written together.
         */
        private boolean commentLikeState;
        private String commentLikeNum;
        /**
         * showState is stored and returned exactly as given; nothing in this class sets or derives
         * it.
         */
        private boolean showState;
        private String commentId;
        private String createdBy;
        private String commentIcon;
        private String userName;
        private String commentContent;
        private String commentDate;
        /**
         * commentNickName has a setter but no getter, so it can be written but never read through
         * this class, unlike userName.
         */
        private String commentNickName;

        public boolean isCommentLikeState() {
            return commentLikeState;
        }

        public void setCommentLikeState(boolean commentLikeState) {
            this.commentLikeState = commentLikeState;
        }

        public String getCommentLikeNum() {
            return commentLikeNum;
        }

        public void setCommentLikeNum(String commentLikeNum) {
            this.commentLikeNum = commentLikeNum;
        }

        public boolean isShowState() {
            return showState;
        }

        public void setShowState(boolean showState) {
            this.showState = showState;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCommentIcon() {
            return commentIcon;
        }

        public void setCommentIcon(String commentIcon) {
            this.commentIcon = commentIcon;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }

        public void setCommentNickName(String commentNickName) {
            this.commentNickName = commentNickName;
        }
    }

    /**
     * One recommended entry with image, title, date and id strings, all set and returned
     * unchanged.
     */
    public static class RecommentBean implements Serializable {

        private String reCommentImage;
        private String reCommentTitle;
        private String reCommentDate;
        private String recommentId;

        public String getReCommentImage() {
            return reCommentImage;
        }

        public void setReCommentImage(String reCommentImage) {
            this.reCommentImage = reCommentImage;
        }

        public String getReCommentTitle() {
            return reCommentTitle;
        }

        public void setReCommentTitle(String reCommentTitle) {
            this.reCommentTitle = reCommentTitle;
        }

        public String getReCommentDate() {
            return reCommentDate;
        }

        public void setReCommentDate(String reCommentDate) {
            this.reCommentDate = reCommentDate;
        }

        public String getRecommentId() {
            return recommentId;
        }

        public void setRecommentId(String recommentId) {
            this.recommentId = recommentId;
        }
    }

    /**
     * Share payload: icon, title, content, media icon, media name, media time and the URL to
     * share. NewsDetailsFitBottomBean holds this same type, so changing these fields affects both
     * holders.
     */
    public static class ShareBean implements Serializable {

        private String shareIcon;
        private String shareTitle;
        private String shareContent;
        private String shareMediaIcon;
        private String shareMediaName;
        private String shareMediaTime;
        /**
         * shareUrl is a plain string. Nothing here checks that it is present or well formed.
         */
        private String shareUrl;

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareMediaIcon() {
            return shareMediaIcon;
        }

        public void setShareMediaIcon(String shareMediaIcon) {
            this.shareMediaIcon = shareMediaIcon;
        }

        public String getShareMediaName() {
            return shareMediaName;
        }

        public void setShareMediaName(String shareMediaName) {
            this.shareMediaName = shareMediaName;
        }

        public String getShareMediaTime() {
            return shareMediaTime;
        }

        public void setShareMediaTime(String shareMediaTime) {
            this.shareMediaTime = shareMediaTime;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
