/*
 * Pairs an int type with two payload references, a LiveBaseSearchBean and a
 * LiveFollowAnchorListBean, so one list can hold mixed search rows.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

public class LiveHaveSearchResultBean {
    /**
     * Nothing here checks type against which payload is set. Either reference, or both, may be
     * null.
     */
    private int type;
    private LiveBaseSearchBean baseSearchBean;
    private LiveFollowAnchorListBean followAnchorListBean;

    public LiveBaseSearchBean getBaseSearchBean() {
        return baseSearchBean;
    }

    public LiveFollowAnchorListBean getFollowAnchorListBean() {
        return followAnchorListBean;
    }

    public int getType() {
        return type;
    }

    public void setBaseSearchBean(LiveBaseSearchBean baseSearchBean) {
        this.baseSearchBean = baseSearchBean;
    }

    public void setFollowAnchorListBean(LiveFollowAnchorListBean followAnchorListBean) {
        this.followAnchorListBean = followAnchorListBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
