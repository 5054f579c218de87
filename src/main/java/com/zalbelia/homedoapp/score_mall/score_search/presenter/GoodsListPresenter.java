/*
 * Runs one point-goods search request for each loadGoods call and reports the returned page
 * through a LoadCallback. Each call creates a fresh ScoreGoodsSearchRequest, so overlapping calls
 * are independent and their replies may arrive in any order. The callback is read when each reply
 * arrives, and a reply that comes while none is set is dropped.
 */
package com.zalbelia.homedoapp.score_mall.score_search.presenter;

import android.app.Activity;

import com.zalbelia.homedoapp.request.score.search.ScoreGoodsSearchRequest;
import com.zalbelia.homedoapp.score_mall.score_search.ScoreGoodsListActivity;
import com.zalbelia.homedoapp.score_mall.score_search.bean.ScoreGoodsListData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

/**
 * 积分商品搜索结果的分页加载：按筛选条件请求一页商品，结果交给列表页的回调
 */
public class GoodsListPresenter {

    private Activity activity;
    private LoadCallback loadCallback;

    public GoodsListPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void loadGoods(ScoreGoodsListActivity.QueryParams queryParams) {
        ScoreGoodsSearchRequest request = new ScoreGoodsSearchRequest(activity);
        request.setListener(new BaseHttpRequest.IRequestListener<List<ScoreGoodsListData>>() {
            @Override
            public void onSuccess(List<ScoreGoodsListData> goodsList) {
                if (loadCallback != null) {
                    loadCallback.onSuccess(goodsList);
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (loadCallback != null) {
                    // The request's failure type is passed on unchanged as the callback's
                    // errorCode.
                    loadCallback.onFailure(message, type);
                }
            }
        });
        // Every query field, including page and page size, is read from QueryParams at this moment
        // and passed as a separate argument.
        request.request(queryParams.getCategory(), queryParams.getKeyword(), queryParams.getSortKey(),
                queryParams.getSortOrder(), queryParams.getFilter(), queryParams.getPage(), queryParams.getPageSize());
    }

    public interface LoadCallback {
        void onSuccess(List<ScoreGoodsListData> goodsList);

        void onFailure(String message, int errorCode);
    }
}
