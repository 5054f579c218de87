/*
 * Holds nine independent boolean flags, each with its own getter and setter, that a caller sets to
 * record which of several goods-detail cases hold. Every flag starts false.
 */
package com.zalbelia.homedoapp.bean;

public class GoodsDetailActivityTypeHolder {

    /**
     * Nothing makes the flags exclusive: isNormal can be true alongside any other flag, and all
     * nine can be false at once, so code that branches on them must choose an order of checks.
     */
    private boolean isFenYong;
    private boolean isActivity;
    private boolean isBlackTechnology;
    private boolean isHuopin;
    /**
     * isNewHuopin and isHuopin are stored separately, so setting one leaves the other unchanged.
     */
    private boolean isNewHuopin;
    private boolean isPinTuan;
    private boolean isLadderPrice;
    private boolean isPresell;
    private boolean isNormal;

    public boolean isActivity() {
        return isActivity;
    }

    public boolean isBlackTechnology() {
        return isBlackTechnology;
    }

    public boolean isFenYong() {
        return isFenYong;
    }

    public boolean isHuopin() {
        return isHuopin;
    }

    public boolean isLadderPrice() {
        return isLadderPrice;
    }

    public boolean isNewHuopin() {
        return isNewHuopin;
    }

    public boolean isNormal() {
        return isNormal;
    }

    public boolean isPinTuan() {
        return isPinTuan;
    }

    public boolean isPresell() {
        return isPresell;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    public void setBlackTechnology(boolean blackTechnology) {
        isBlackTechnology = blackTechnology;
    }

    public void setFenYong(boolean fenYong) {
        isFenYong = fenYong;
    }

    public void setHuopin(boolean huopin) {
        isHuopin = huopin;
    }

    public void setLadderPrice(boolean ladderPrice) {
        isLadderPrice = ladderPrice;
    }

    public void setNewHuopin(boolean newHuopin) {
        isNewHuopin = newHuopin;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public void setPinTuan(boolean pinTuan) {
        isPinTuan = pinTuan;
    }

    public void setPresell(boolean presell) {
        isPresell = presell;
    }

}
