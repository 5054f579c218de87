/*
 * Serializable holder for an account's id and points total; the score is a long, so totals above
 * the int range still fit.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 账户资料（积分）
 */
public class AccountInfo implements Serializable {
    private int id;// 账户id
    private long score;// 积分

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
