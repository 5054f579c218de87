/*
 * Connects the search page to GoodsSearchNewDataGetter and passes loaded history and promotion
 * info on to a GoodsSearchCallback. init must run first: it sets this object as the getter's
 * listener and registers its observer. destroy unregisters that observer only. Only the history
 * and promotion success callbacks are forwarded. Hot keywords, banners, keyword matches and all
 * failures are ignored, so the page gets no callback when a load fails.
 */
package com.zalbelia.homedoapp.search.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CustomBannerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryHotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryKeyWordMatchJumpResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;
import com.zalbelia.homedoapp.business.findgoods.getter.search.GoodsSearchNewDataGetter;

import java.util.List;

/**
 * 商品搜索页的数据：搜索历史和搜索推广信息，由 GoodsSearchNewDataGetter 取得
 */
public class GoodsSearchPresenter implements GoodsSearchNewDataGetter.IGoodsSearchListener {

    private final GoodsSearchNewDataGetter dataGetter;
    /**
     * Read when each result arrives; results that come while it is null are dropped.
     */
    private GoodsSearchCallback callback;

    public GoodsSearchPresenter(Context context) {
        dataGetter = new GoodsSearchNewDataGetter(context);
    }

    /**
     * 监听数据回调，并在搜索历史变化时重新加载
     */
    public void init() {
        dataGetter.setOnIGoodsSearchListener(this);
        dataGetter.registerObserver();
    }

    public void setGoodsSearchCallback(GoodsSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * 加载搜索历史和搜索推广信息
     */
    public void loadSearchData() {
        // The two requests start back to back, and their results arrive through separate
        // callbacks, in no fixed order.
        dataGetter.getSearchHistory();
        dataGetter.getPromotionInfo();
    }

    public void saveHistory(String keyword) {
        dataGetter.addHistory(keyword);
    }

    public void clearHistory() {
        dataGetter.clearHistory();
    }

    /**
     * Undoes only the observer registration made in init; this presenter stays set as the getter's
     * listener.
     */
    public void destroy() {
        dataGetter.unRegisterObserver();
    }

    @Override
    public void successGetHistoryList(List<String> historyList) {
        if (callback != null) {
            // The list is forwarded as given, with no filtering or limit applied here.
            callback.onKeywordsLoaded(historyList);
        }
    }

    @Override
    public void successPromotionInfo(SearchPromotionInfoResult result) {
        if (callback != null) {
            callback.onPromotionInfoLoaded(result);
        }
    }

    @Override
    public void successGetHotKey(QueryHotKeyWordBean hotKeyWordBean) {
    }

    @Override
    public void failGetHotKey(String message, int status) {
    }

    @Override
    public void failGetHistoryList(String message, int status) {
    }

    @Override
    public void successBannerInfo(CustomBannerBean customBannerBean) {
    }

    @Override
    public void failBanner(String message) {
    }

    @Override
    public void failMatch(String message) {
    }

    @Override
    public void successMathcTo(QueryKeyWordMatchJumpResult result) {
    }

    public interface GoodsSearchCallback {
        void onKeywordsLoaded(List<String> searchHistories);

        void onPromotionInfoLoaded(SearchPromotionInfoResult searchResult);
    }
}
