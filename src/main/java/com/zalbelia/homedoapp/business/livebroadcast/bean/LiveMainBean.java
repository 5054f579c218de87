/*
 * Gathers the lists that make up one LiveMainBean model: top, code-picture, center and bottom
 * banners, a star calendar list, two LiveLimitTimeShopBean lists and a LiveChoice list. Only
 * codePicture and bottomBanner have getters in this class. The other lists are filled through
 * setters. Every list is stored by reference, so later changes to a list passed in show up in this
 * bean.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.bean.HomeData;

import java.io.Serializable;
import java.util.List;

public class LiveMainBean implements Serializable {

    private List<HomeData.BannerItem> bannerItemList;
    private List<HomeData.BannerItem> codePicture;
    private List<LiveStarCalendarBean> starList;
    /**
     * This list and limitShopLists both hold LiveLimitTimeShopBean, so one card type serves both
     * lists.
     */
    private List<LiveLimitTimeShopBean> everyBodyLookLists;
    private List<HomeData.BannerItem> centerBanner;
    private List<LiveLimitTimeShopBean> limitShopLists;
    private List<LiveChoice> selectedBannerListBeans;
    private List<HomeData.BannerItem> bottomBanner;

    public void setBannerItemList(List<HomeData.BannerItem> bannerItemList) {
        this.bannerItemList = bannerItemList;
    }

    public List<HomeData.BannerItem> getCodePicture() {
        return codePicture;
    }

    public void setCodePicture(List<HomeData.BannerItem> codePicture) {
        this.codePicture = codePicture;
    }

    public void setStarList(List<LiveStarCalendarBean> starList) {
        this.starList = starList;
    }

    public void setEveryBodyLookLists(List<LiveLimitTimeShopBean> everyBodyLookLists) {
        this.everyBodyLookLists = everyBodyLookLists;
    }

    public void setCenterBanner(List<HomeData.BannerItem> centerBanner) {
        this.centerBanner = centerBanner;
    }

    public void setLimitShopLists(List<LiveLimitTimeShopBean> limitShopLists) {
        this.limitShopLists = limitShopLists;
    }

    public void setSelectedBannerListBeans(List<LiveChoice> selectedBannerListBeans) {
        this.selectedBannerListBeans = selectedBannerListBeans;
    }

    public List<HomeData.BannerItem> getBottomBanner() {
        return bottomBanner;
    }

    public void setBottomBanner(List<HomeData.BannerItem> bottomBanner) {
        this.bottomBanner = bottomBanner;
    }
}
