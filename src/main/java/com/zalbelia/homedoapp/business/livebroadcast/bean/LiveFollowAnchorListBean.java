/*
 * Holds one entry of an anchor follow list, as flat mutable fields with a getter and setter each
 * and no logic of their own. Ids, counts and totals are stored as strings, type is an int that
 * defaults to 0, and the follow and tag flags default to false. LiveHaveSearchResultBean embeds
 * this type as one of its two possible payloads.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

/**
 * Does not implement Serializable, unlike LiveDetailsBean, so Java serialization of an instance,
 * or of a holder that includes one, throws NotSerializableException.
 */
public class LiveFollowAnchorListBean {

    /*关注列表*/
    private String wid;
    /**
     * A String here but an Integer in LiveDetailsBean, so comparing the two needs a conversion,
     * and equals between "7" and Integer 7 is false.
     */
    private String anchorId;
    private String headUrl;
    private String anchorName;
    private String anchorTitle;
    private String anchorPost;
    private String playbackVolume;
    private String courseId;
    /**
     * cousorTotal and total are both text, and no code keeps them consistent with each other.
     */
    private String cousorTotal;
    private String total;
    /**
     * A primitive int, so an entry that never had its type set reads 0.
     */
    private int type;
    private boolean isFollow;
    /**
     * Accessors are isShowTag()/setShowTag(), so the property name is "showTag" while the field is
     * "isShowTag".
     */
    private boolean isShowTag ;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorPost() {
        return anchorPost;
    }

    public String getAnchorTitle() {
        return anchorTitle;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCousorTotal() {
        return cousorTotal;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPlaybackVolume() {
        return playbackVolume;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public String getWid() {
        return wid;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorPost(String anchorPost) {
        this.anchorPost = anchorPost;
    }

    public void setAnchorTitle(String anchorTitle) {
        this.anchorTitle = anchorTitle;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCousorTotal(String cousorTotal) {
        this.cousorTotal = cousorTotal;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setPlaybackVolume(String playbackVolume) {
        this.playbackVolume = playbackVolume;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
