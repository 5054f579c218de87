/*
 * Wraps the banner result. Its list reuses the shared HomeData.BannerList type, so banners here
 * have the same fields as those in HomeData, and getBannerList returns the stored list or null.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 找人首页 banner
 */
public class HomeBannerBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<HomeData.BannerList> bannerList;

        public List<HomeData.BannerList> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<HomeData.BannerList> bannerList) {
            this.bannerList = bannerList;
        }
    }
}
