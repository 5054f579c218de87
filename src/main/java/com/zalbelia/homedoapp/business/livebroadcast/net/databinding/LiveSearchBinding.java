/*
 * Converts a live search response into a LiveSearchBean holding paging info and three lists. The
 * search-hit list mixes an optional anchor card (type 0) with video entries (type 1), and
 * recommended anchors and recommended videos fill the other two lists. Both anchor sources go
 * through getFollowItem and both video sources through getDataList, so a change to either helper
 * affects searched and recommended items alike.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBaseSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveHaveSearchResultBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchReuslt;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.MoneyUnit;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchBinding implements IUiDataBinding<LiveSearchBean, LiveSearchReuslt> {
    private LiveSearchReuslt mResult;
    private Context mContext;

    public LiveSearchBinding(LiveSearchReuslt resultBean, Context context) {
        this.mResult = resultBean;
        this.mContext = context;
    }

    @Override
    public LiveSearchBean getUiData() {
        // With a null result or no data, the returned bean has neither paging nor lists set.
        LiveSearchBean data = new LiveSearchBean();
        if (mResult != null && mResult.getData() != null) {
            LiveSearchReuslt.DataBean dataBean = mResult.getData();
            //搜索到的主播
            LiveSearchReuslt.DataBean.LecturerRespBean lectureResp = dataBean.getLecturerResp();
            //搜索到的视频
            LiveSearchReuslt.DataBean.PageRespsBean pageRespsBean = dataBean.getPageResps();
            // Paging fields are copied only when the page block exists. Without it, total, page
            // and size keep the bean's defaults.
            if (pageRespsBean != null) {
                data.setTotal(pageRespsBean.getCount());
                data.setPage(pageRespsBean.getPage());
                data.setSize(pageRespsBean.getSize());
            }
            List<LiveHaveSearchResultBean> haveList = new ArrayList<>();
            // The searched anchor card goes at the head of the hit list only when there is no page
            // block, no items, or the page is 1. For example, page 2 with items omits the card,
            // while page 2 with no items still shows it.
            if (lectureResp != null && (pageRespsBean == null || pageRespsBean.getItems() == null || pageRespsBean.getItems().isEmpty() || pageRespsBean.getPage() == 1)) {
                LiveHaveSearchResultBean resultBean = new LiveHaveSearchResultBean();
                resultBean.setType(0);
                LiveFollowAnchorListBean followAnchorListBean = getFollowItem(lectureResp);
                resultBean.setFollowAnchorListBean(followAnchorListBean);
                haveList.add(resultBean);
            }
            if (pageRespsBean != null && pageRespsBean.getItems() != null && !pageRespsBean.getItems().isEmpty()) {
                // Video entries follow the anchor card in response order, each one typed 1.
                for (LiveSearchReuslt.DataBean.PageRespsBean.ItemsBean item : dataBean.getPageResps().getItems()) {
                    LiveHaveSearchResultBean liveSearch = new LiveHaveSearchResultBean();
                    liveSearch.setType(1);
                    liveSearch.setBaseSearchBean(getDataList(item));
                    haveList.add(liveSearch);
                }
            }
            //推荐的主播
            List<LiveFollowAnchorListBean> followList = new ArrayList<>();
            List<LiveSearchReuslt.DataBean.LecturerRespBean> followItem = dataBean.getRecommendLecturers();
            if (followItem != null && !followItem.isEmpty()) {
                for (LiveSearchReuslt.DataBean.LecturerRespBean lecturerRespBean : followItem) {
                    LiveFollowAnchorListBean liveFollow = getFollowItem(lecturerRespBean);
                    followList.add(liveFollow);
                }
            }
            //推荐的视频
            List<LiveBaseSearchBean> recommendList = new ArrayList<>();
            // Recommended videos reuse the searched-item type, so they go through the same
            // getDataList mapping.
            List<LiveSearchReuslt.DataBean.PageRespsBean.ItemsBean> recommend = dataBean.getRecommendLiveBroadcasts();
            if (recommend != null && !recommend.isEmpty()) {
                for (LiveSearchReuslt.DataBean.PageRespsBean.ItemsBean liveDa : recommend) {
                    LiveBaseSearchBean liveDatas = getDataList(liveDa);
                    recommendList.add(liveDatas);
                }
            }
            data.setHaveList(haveList);
            data.setFollowList(followList);
            data.setRecommendList(recommendList);
        }

        return data;
    }

    /**
     * Builds one video entry. The course id and watch count become strings, text fields go through
     * DateTools.filterString, the watch count goes through filterString_zero, and status is copied
     * unchanged. Each product becomes a ShopData whose url is the product image; price and
     * priceText are not set here. A video with no products gets an empty list.
     */
    private LiveBaseSearchBean getDataList(LiveSearchReuslt.DataBean.PageRespsBean.ItemsBean item) {
        LiveBaseSearchBean liveBaseSearchBean = new LiveBaseSearchBean();
        liveBaseSearchBean.setId(String.valueOf(item.getCourseId()));
        liveBaseSearchBean.setTitle(DateTools.filterString(item.getTitle()));
        liveBaseSearchBean.setImageUrl(DateTools.filterString(item.getPlayImg()));
        liveBaseSearchBean.setName(DateTools.filterString(item.getLecturerName()));
        liveBaseSearchBean.setDesc(DateTools.filterString(item.getLecturerIntroduce()));
        liveBaseSearchBean.setNumber(DateTools.filterString_zero(String.valueOf(item.getTotalWatchTimes())));
        liveBaseSearchBean.setTime(DateTools.filterString(item.getStartTime()));
        liveBaseSearchBean.setStatus(item.getStatus());
        List<LiveLimitTimeShopBean.ShopData> shopDataList = new ArrayList<>();
        if (item.getProductResps() != null && !item.getProductResps().isEmpty()) {
            for (LiveSearchReuslt.DataBean.PageRespsBean.ItemsBean.ProductRespsBean productRespsBean : item.getProductResps()) {
                LiveLimitTimeShopBean.ShopData shopData = new LiveLimitTimeShopBean.ShopData();
                shopData.setProductId(String.valueOf(productRespsBean.getProductId()));
                shopData.setUrl(DateTools.filterString(productRespsBean.getProductImg()));
                shopData.setProductName(DateTools.filterString(productRespsBean.getProductName()));
                shopData.setType(productRespsBean.getType());
                shopData.setShopName(productRespsBean.getShopName());
                shopData.setShopUrl(productRespsBean.getShopUrl());
                shopData.setShopWapUrl(productRespsBean.getShopWapUrl());
                shopDataList.add(shopData);
            }
        }
        liveBaseSearchBean.setShopItems(shopDataList);
        return liveBaseSearchBean;
    }

    /**
     * Builds one anchor entry from a lecturer record. It is used for both the searched anchor and
     * each recommended one.
     */
    private LiveFollowAnchorListBean getFollowItem(LiveSearchReuslt.DataBean.LecturerRespBean lecturerRespBean) {
        LiveFollowAnchorListBean liveFollow = new LiveFollowAnchorListBean();
        liveFollow.setAnchorId(String.valueOf(lecturerRespBean.getLecturerId()));
        liveFollow.setHeadUrl(lecturerRespBean.getLecturerImg());
        liveFollow.setAnchorName(lecturerRespBean.getLecturerName());
        liveFollow.setAnchorPost(lecturerRespBean.getLecturerIntroduce());
        //播放量
        String playbackVolume = MoneyUnit.getPlayNum(String.valueOf(lecturerRespBean.getPlayNum()), MoneyUnit.MONEYUNIT.万);
        liveFollow.setPlaybackVolume(playbackVolume);
        liveFollow.setCousorTotal(String.valueOf(lecturerRespBean.getCourseNum()));
        StringBuilder strTotal = new StringBuilder();
        // The total line joins the two counts and drops either one that is exactly "0". With play
        // count "3" and course count "5" it reads 3播放 · 5个视频; with play count "0" it reads only
        // 5个视频; with both "0" it is empty. If only the course count is "0", the string ends with
        // the separator.
        if (!liveFollow.getPlaybackVolume().equals("0")) {
            strTotal.append(liveFollow.getPlaybackVolume());
            strTotal.append("播放 · ");
        }
        if (!liveFollow.getCousorTotal().equals("0")) {
            strTotal.append(liveFollow.getCousorTotal());
            strTotal.append("个视频");
        }
        //总量
        liveFollow.setTotal(strTotal.toString());
        //标签
        String tag = lecturerRespBean.getLectureTag();
        // An empty or null tag hides the tag and leaves anchorTitle unset. Otherwise the tag is
        // shown and stored as the title.
        if (TextUtils.isEmpty(tag)) {
            liveFollow.setShowTag(false);
        } else {
            liveFollow.setShowTag(true);
            liveFollow.setAnchorTitle(tag);
        }
        //主播是否在直播
        if (lecturerRespBean.getCurrentCourse() == null || TextUtils.isEmpty(String.valueOf(lecturerRespBean.getCurrentCourse().getCourseId()))) {
            liveFollow.setType(0);
        } else {
            liveFollow.setType(1);
            liveFollow.setCourseId(String.valueOf(lecturerRespBean.getCurrentCourse().getCourseId()));
            liveFollow.setWid(String.valueOf(lecturerRespBean.getCurrentCourse().getWebinarId()));
        }
        // The follow flag is copied last and does not affect the type or the tag.
        liveFollow.setFollow(lecturerRespBean.isIsFollowed());
        return liveFollow;
    }
}
