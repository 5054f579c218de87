/*
 * Pairs a list of HomeData banner items with a list of LiveLimitTimeShopBean entries, so both
 * travel together as one Serializable object. Both lists stay null until set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.bean.HomeData;

import java.io.Serializable;
import java.util.List;

public class LiveLessonsBean implements Serializable {

    private List<HomeData.BannerItem> bannerItem;
    private List<LiveLimitTimeShopBean> limitTimeShopBean;

    public List<HomeData.BannerItem> getBannerItem() {
        return bannerItem;
    }

    public void setBannerItem(List<HomeData.BannerItem> bannerItem) {
        this.bannerItem = bannerItem;
    }

    public List<LiveLimitTimeShopBean> getLimitTimeShopBean() {
        return limitTimeShopBean;
    }

    public void setLimitTimeShopBean(List<LiveLimitTimeShopBean> limitTimeShopBean) {
        this.limitTimeShopBean = limitTimeShopBean;
    }
}
