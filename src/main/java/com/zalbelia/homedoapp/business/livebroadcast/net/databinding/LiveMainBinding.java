/*
 * Turns a live-broadcast home response into the LiveMainBean that the screen renders by copying
 * each section of the response's data into UI-side beans. getUiData is the only entry point. It
 * reads the result held since construction, builds eight lists (top banner, code pictures,
 * schedule cards, everybody-watching, middle banner, limited-time sessions, selected banners,
 * bottom banner) and sets them all on one new bean. Each call builds fresh objects, so two calls
 * give two independent beans from the same result.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveChoice;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveStarCalendarBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveMainBinding implements IUiDataBinding<LiveMainBean, LiveMainResult> {
    /**
     * The response to convert. It may be null, in which case getUiData returns a bean with none of
     * its lists set.
     */
    private LiveMainResult mResult;
    private Context mContext;

    public LiveMainBinding(LiveMainResult resultBean, Context context) {
        this.mResult = resultBean;
        this.mContext = context;
    }

    @Override
    public LiveMainBean getUiData() {
        // The bean is created before the null check, so a null result, or a result without data,
        // still returns a non-null LiveMainBean. In that case none of the eight setters run, and
        // its lists keep whatever defaults LiveMainBean gives them.
        LiveMainBean data = new LiveMainBean();
        if (mResult != null&&mResult.getData()!=null) {
            // Every section below reads from this one data object. The sections are independent,
            // so a missing section leaves only its own list empty.
            LiveMainResult.DataBean dataBean = mResult.getData();
            //上方banner
            List<HomeData.BannerItem> bannerList = new ArrayList<>();
            List<LiveMainResult.DataBean.HomeBannerListBean> bannerDataBeans = dataBean.getHomeBannerList();
            // A null or empty source list leaves this list empty rather than null. Every section
            // below uses the same guard, so each list set at the end is non-null once data exists.
            if (bannerDataBeans != null && !bannerDataBeans.isEmpty()) {
                for (LiveMainResult.DataBean.HomeBannerListBean bannerBean : bannerDataBeans) {
                    HomeData.BannerItem bannerItem = new HomeData.BannerItem();
                    bannerItem.setPicUrl(bannerBean.getPicUrl());
                    bannerItem.setNative(bannerBean.isIsNative());
                    bannerItem.setLinkUrl(bannerBean.getLinkUrl());
                    bannerItem.setTitle(bannerBean.getTitle());
                    bannerItem.setParamsValue(bannerBean.getParamsValue());
                    bannerList.add(bannerItem);
                }
            }
            //二维码
            List<HomeData.BannerItem> codeList = new ArrayList<>();
            // Code pictures use the same HomeBannerListBean entry type as the top banner, so they
            // map through the same five fields into BannerItem.
            List<LiveMainResult.DataBean.HomeBannerListBean> codeDataBeans = dataBean.getCodePicture();
            if (codeDataBeans != null && !codeDataBeans.isEmpty()) {
                for (LiveMainResult.DataBean.HomeBannerListBean codeBean : codeDataBeans) {
                    HomeData.BannerItem codeItem = new HomeData.BannerItem();
                    codeItem.setPicUrl(codeBean.getPicUrl());
                    codeItem.setNative(codeBean.isIsNative());
                    codeItem.setLinkUrl(codeBean.getLinkUrl());
                    codeItem.setTitle(codeBean.getTitle());
                    codeItem.setParamsValue(codeBean.getParamsValue());
                    codeList.add(codeItem);
                }
            }
            //直播日程banner
            List<LiveStarCalendarBean> starBeanList = new ArrayList<>();
            // The left and right anchor entries are single objects, not lists. Each one that is
            // present yields one schedule card, left before right, so starBeanList holds 0, 1 or 2
            // items. For example, if only a right entry is present, the list holds just that
            // entry.
            LiveMainResult.DataBean.AnchorLeftBean lift = dataBean.getAnchorLeft();
            LiveMainResult.DataBean.AnchorRightBean right = dataBean.getAnchorRight();
            if (lift!=null){
                LiveStarCalendarBean starCalendarBean1=new LiveStarCalendarBean();
                starCalendarBean1.setPicUrl(lift.getPicUrl());
                starCalendarBean1.setNative(lift.isIsNative());
                starCalendarBean1.setLinkUrl(lift.getLinkUrl());
                starCalendarBean1.setTitle(lift.getTitle());
                starCalendarBean1.setParamsValue(lift.getParamsValue());
                starBeanList.add(starCalendarBean1);
            }
            if (right!=null){
                LiveStarCalendarBean starCalendarBean2=new LiveStarCalendarBean();
                starCalendarBean2.setPicUrl(right.getPicUrl());
                starCalendarBean2.setNative(right.isIsNative());
                starCalendarBean2.setLinkUrl(right.getLinkUrl());
                starCalendarBean2.setTitle(right.getTitle());
                starCalendarBean2.setParamsValue(right.getParamsValue());
                starBeanList.add(starCalendarBean2);
            }

            //大家都在看
            List<LiveLimitTimeShopBean> everList = new ArrayList<>();
            List<LiveMainResult.DataBean.EverybodyWatchingBean> limitTimeShops = dataBean.getEverybodyWatching();
            // Each everybody-watching entry becomes one LiveLimitTimeShopBean, in response order.
            // The course id is converted with String.valueOf; the lecturer name, photo and
            // introduction fill name, headUrl and object; and watchNum becomes personNum.
            if (limitTimeShops != null && !limitTimeShops.isEmpty()) {
                for (LiveMainResult.DataBean.EverybodyWatchingBean shop : limitTimeShops) {
                    LiveLimitTimeShopBean liveLimitTimeShopBean = new LiveLimitTimeShopBean();
                    liveLimitTimeShopBean.setCourseId(String.valueOf(shop.getCourseId()));
                    // The imgUrl and playImgOTO fields both take getPlayImgOTO, so they hold the
                    // same URL. playImgSTN is the only other image copied.
                    liveLimitTimeShopBean.setImgUrl(shop.getPlayImgOTO());
                    liveLimitTimeShopBean.setName(shop.getLecturerName());
                    liveLimitTimeShopBean.setTitle(shop.getTitle());
                    liveLimitTimeShopBean.setPersonNum(shop.getWatchNum());
                    liveLimitTimeShopBean.setHeadUrl(shop.getLecturerImg());
                    liveLimitTimeShopBean.setObject(shop.getLecturerIntroduce());
                    // A status that Integer.parseInt cannot read, such as "" or a non-numeric
                    // string, throws. The catch logs it and carries on, so state keeps the bean's
                    // default while the start time, images and products are still filled in and
                    // the item is still added. A status of "2" sets state 2.
                    try {
                        liveLimitTimeShopBean.setState(Integer.parseInt(shop.getStatus()));
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    liveLimitTimeShopBean.setStartTime(shop.getStartTime());
                    liveLimitTimeShopBean.setPlayImgOTO(shop.getPlayImgOTO());
                    liveLimitTimeShopBean.setPlayImgSTN(shop.getPlayImgSTN());
                    //商品
                    List<LiveLimitTimeShopBean.ShopData> shopDataList = new ArrayList<>();
                    // Each session gets its own product list, and a session with no products still
                    // gets an empty list, never null. Product ids are turned into strings with
                    // String.valueOf, in response order.
                    List<LiveMainResult.DataBean.EverybodyWatchingBean.ProductListBean> products = shop.getProductList();
                    if (products != null && !products.isEmpty()) {
                        for (LiveMainResult.DataBean.EverybodyWatchingBean.ProductListBean product : products) {
                            LiveLimitTimeShopBean.ShopData shopData = new LiveLimitTimeShopBean.ShopData();
                            shopData.setProductId(String.valueOf(product.getProductId()));
                            shopData.setProductName(product.getProductName());
                            shopData.setPriceText(product.getPriceText());
                            // Price and priceText are copied as given here, whereas the search
                            // binding's product mapping leaves both unset.
                            shopData.setPrice(product.getPrice());
                            shopData.setUrl(product.getUrl());
                            shopData.setType(product.getType());
                            shopData.setShopName(product.getShopName());
                            shopData.setShopUrl(product.getShopUrl());
                            shopData.setShopWapUrl(product.getShopWapUrl());
                            shopDataList.add(shopData);
                        }
                    }
                    liveLimitTimeShopBean.setShopItems(shopDataList);
                    everList.add(liveLimitTimeShopBean);
                }
            }
            //滑动banner
            List<HomeData.BannerItem> bannerListIn = new ArrayList<>();
            // The middle sliding banner has its own BannerInBean type but uses the same five-field
            // mapping into BannerItem as the top banner.
            List<LiveMainResult.DataBean.BannerInBean> bannerDataBeansIn = dataBean.getBannerIn();
            if (bannerDataBeansIn != null && !bannerDataBeansIn.isEmpty()) {
                for (LiveMainResult.DataBean.BannerInBean bannerBean : bannerDataBeansIn) {
                    HomeData.BannerItem bannerItem = new HomeData.BannerItem();
                    bannerItem.setPicUrl(bannerBean.getPicUrl());
                    bannerItem.setNative(bannerBean.isIsNative());
                    bannerItem.setLinkUrl(bannerBean.getLinkUrl());
                    bannerItem.setTitle(bannerBean.getTitle());
                    bannerItem.setParamsValue(bannerBean.getParamsValue());
                    bannerListIn.add(bannerItem);
                }
            }
            // Limited-time sessions repeat the everybody-watching mapping field for field,
            // including the status parse and product copy. They read from RestrictionRespListBean
            // and its ProductListBeanX products instead, so any change to LiveLimitTimeShopBean
            // has to be made in both blocks.
            List<LiveLimitTimeShopBean> limitList = new ArrayList<>();
            List<LiveMainResult.DataBean.RestrictionRespListBean> limitTimeShopsD = dataBean.getRestrictionRespList();
            if (limitTimeShopsD != null && !limitTimeShopsD.isEmpty()) {
                for (LiveMainResult.DataBean.RestrictionRespListBean shop : limitTimeShopsD) {
                    LiveLimitTimeShopBean liveLimitTimeShopBean = new LiveLimitTimeShopBean();
                    liveLimitTimeShopBean.setCourseId(String.valueOf(shop.getCourseId()));
                    liveLimitTimeShopBean.setImgUrl(shop.getPlayImgOTO());
                    liveLimitTimeShopBean.setName(shop.getLecturerName());
                    liveLimitTimeShopBean.setTitle(shop.getTitle());
                    liveLimitTimeShopBean.setPersonNum(shop.getWatchNum());
                    liveLimitTimeShopBean.setHeadUrl(shop.getLecturerImg());
                    liveLimitTimeShopBean.setObject(shop.getLecturerIntroduce());
                    try {
                        // As in the block above, an unparseable status is logged and state is left
                        // at its default.
                        liveLimitTimeShopBean.setState(Integer.parseInt(shop.getStatus()));
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    liveLimitTimeShopBean.setStartTime(shop.getStartTime());
                    liveLimitTimeShopBean.setPlayImgOTO(shop.getPlayImgOTO());
                    liveLimitTimeShopBean.setPlayImgSTN(shop.getPlayImgSTN());
                    //商品
                    List<LiveLimitTimeShopBean.ShopData> shopDataList = new ArrayList<>();
                    List<LiveMainResult.DataBean.RestrictionRespListBean.ProductListBeanX> products = shop.getProductList();
                    if (products != null && !products.isEmpty()) {
                        for (LiveMainResult.DataBean.RestrictionRespListBean.ProductListBeanX product : products) {
                            LiveLimitTimeShopBean.ShopData shopData = new LiveLimitTimeShopBean.ShopData();
                            shopData.setProductId(String.valueOf(product.getProductId()));
                            shopData.setProductName(product.getProductName());
                            shopData.setPriceText(product.getPriceText());
                            shopData.setPrice(product.getPrice());
                            shopData.setUrl(product.getUrl());
                            shopData.setType(product.getType());
                            shopData.setShopName(product.getShopName());
                            shopData.setShopUrl(product.getShopUrl());
                            shopData.setShopWapUrl(product.getShopWapUrl());
                            shopDataList.add(shopData);
                        }
                    }
                    liveLimitTimeShopBean.setShopItems(shopDataList);
                    limitList.add(liveLimitTimeShopBean);
                }
            }

            //精选其他的banner
            List<LiveChoice> choiceList = new ArrayList<>();
            // Selected banners map into LiveChoice rather than BannerItem, and the response's
            // picUrl is stored as imgUrl.
            List<LiveMainResult.DataBean.SelectedBannerListBean> selectedBannerList = dataBean.getSelectedBannerList();
            if (selectedBannerList != null && !selectedBannerList.isEmpty()) {
                for (LiveMainResult.DataBean.SelectedBannerListBean selectedBannerListBean : selectedBannerList) {
                    LiveChoice liveChoice = new LiveChoice();
                    liveChoice.setImgUrl(selectedBannerListBean.getPicUrl());
                    liveChoice.setNative(selectedBannerListBean.isIsNative());
                    liveChoice.setLinkUrl(selectedBannerListBean.getLinkUrl());
                    liveChoice.setTitle(selectedBannerListBean.getTitle());
                    liveChoice.setParamsValue(selectedBannerListBean.getParamsValue());
                    choiceList.add(liveChoice);
                }
            }
            //下方banner
            List<HomeData.BannerItem> bannerListB = new ArrayList<>();
            // The bottom banner uses BannerLowerBean with the same five-field copy into
            // BannerItem.
            List<LiveMainResult.DataBean.BannerLowerBean> bannerDataBeansB = dataBean.getBannerLower();
            if (bannerDataBeansB != null && !bannerDataBeansB.isEmpty()) {
                for (LiveMainResult.DataBean.BannerLowerBean bannerBean : bannerDataBeansB) {
                    HomeData.BannerItem bannerItem = new HomeData.BannerItem();
                    bannerItem.setPicUrl(bannerBean.getPicUrl());
                    bannerItem.setNative(bannerBean.isIsNative());
                    bannerItem.setLinkUrl(bannerBean.getLinkUrl());
                    bannerItem.setTitle(bannerBean.getTitle());
                    bannerItem.setParamsValue(bannerBean.getParamsValue());
                    bannerListB.add(bannerItem);
                }
            }
            // All eight lists are set together, and only after every section is built. A bean
            // therefore has none of them set (no data) or all of them, each possibly empty.
            data.setBannerItemList(bannerList);
            data.setCodePicture(codeList);
            data.setStarList(starBeanList);
            data.setEveryBodyLookLists(everList);
            data.setCenterBanner(bannerListIn);
            data.setLimitShopLists(limitList);
            data.setSelectedBannerListBeans(choiceList);
            data.setBottomBanner(bannerListB);
        }
        // The bean is returned even when nothing was copied, so callers never receive null.
        return data;
    }
}
