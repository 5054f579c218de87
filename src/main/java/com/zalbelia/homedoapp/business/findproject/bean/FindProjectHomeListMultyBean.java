/*
 * Wraps one row for a multi-type list adapter: it can carry an ad entry, a project ItemList or
 * both, and getItemType returns the int from setType so the adapter can pick a layout. Nothing
 * ties type to which payload is set, and type reads 0 if never set.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerAdBean;

public class FindProjectHomeListMultyBean implements MultiItemEntity {


    private HomeBannerAdBean.DataBean.BannerListBean adList;
    private FindProjectBean.ItemList normalList;

    public HomeBannerAdBean.DataBean.BannerListBean getAdList() {
        return adList;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public FindProjectBean.ItemList getNormalList() {
        return normalList;
    }

    public int getType() {
        return type;
    }

    public void setAdList(HomeBannerAdBean.DataBean.BannerListBean adList) {
        this.adList = adList;
    }

    public void setNormalList(FindProjectBean.ItemList normalList) {
        this.normalList = normalList;
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
