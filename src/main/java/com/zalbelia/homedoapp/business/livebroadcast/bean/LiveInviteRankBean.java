/*
 * Serializable ranking row with head image URL, name, invite count, rank id and cId, all strings.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveInviteRankBean implements Serializable {

    private String headUrl;
    private String name;
    /**
     * Invite count as text, so sorting rows by it needs numeric parsing; as text, "10" would come
     * before "9".
     */
    private String inviteNum;
    private String rankId;
    /**
     * Effectively write-only in this class: setcId stores it, but no getter reads it back.
     */
    private String cId;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    /**
     * The lowercase c after set follows the field name cId as written.
     */
    public void setcId(String cId) {
        this.cId = cId;
    }
}
