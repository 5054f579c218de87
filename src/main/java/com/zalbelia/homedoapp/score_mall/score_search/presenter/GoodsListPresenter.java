package com.zalbelia.homedoapp.score_mall.score_search.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.score_mall.score_search.ScoreGoodsListActivity;
import com.zalbelia.homedoapp.score_mall.score_search.bean.ScoreGoodsListData;

import java.util.List;

/**
 * 积分商品搜索结果的分页加载。
 * 服务端接口（net/api/ApiService）里没有积分商品搜索的接口（当前版本的积分商城是 H5 页面），
 * 所以请求以失败回调结束，列表页显示失败提示。
 */
public class GoodsListPresenter {

    public static final String MSG_NO_SERVICE = "暂不支持该操作";

    private Activity activity;
    private LoadCallback loadCallback;
    private Handler handler = new Handler(Looper.getMainLooper());

    public GoodsListPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void loadGoods(ScoreGoodsListActivity.QueryParams queryParams) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadCallback != null) {
                    loadCallback.onFailure(MSG_NO_SERVICE, -1);
                }
            }
        });
    }

    public interface LoadCallback {
        void onSuccess(List<ScoreGoodsListData> goodsList);

        void onFailure(String message, int errorCode);
    }
}
