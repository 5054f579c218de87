/*
 * Pairs two red packet entries of the ad reply's RedPackageRespListBean type into one object,
 * through two independent slots.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

/**
 * 将两个红包项合并为一组
 */

public class LiveSaleRpCombineBean {
    /**
     * Both slots start null and nothing here fills or checks them, so a reader must handle either
     * being null, including a pair that holds only bean1.
     */
    private LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean bean1;
    private LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean bean2;

    public LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean getBean1() {
        return bean1;
    }

    public LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean getBean2() {
        return bean2;
    }

    public void setBean1(LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean bean1) {
        this.bean1 = bean1;
    }

    public void setBean2(LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean bean2) {
        this.bean2 = bean2;
    }
}
