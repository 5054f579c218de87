/*
 * Wraps a response whose payload, reached through getData and setData, is a
 * HomeBannerBean.DataBean; the nested DataBean only stores and returns a list of
 * HomeData.BannerList entries, and no method here transforms either value.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerBean;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class FindProjectHomeAdBean extends NewBaseHttpResult {
    private HomeBannerBean.DataBean data;

    public HomeBannerBean.DataBean getData() {
        return data;
    }

    public void setData(HomeBannerBean.DataBean data) {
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
