/*
 * Puts two requests behind one callback interface: the goods home data and a recommended goods
 * list. The constructor builds both requests and gives each an adapter listener that forwards
 * results to requestListener when it is set. Both requests report failure through the same failed
 * method, so the callback alone does not show which request failed. The listener can be set or
 * replaced at any time; results that arrive while it is null are dropped.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.category;

import android.content.Context;

import com.zalbelia.homedoapp.bean.RecommendHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsHomeRequest;
import com.zalbelia.homedoapp.net.request.RecommendRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class GoodsHomeDataGetter {
    private GoodsHomeRequest mGoodsHomeRequest;
    private Context context;
    private RecommendRequest mGetRecommendRequest ;

    private RequestListener requestListener;

    /**
     * Both requests are ready when the constructor returns, so the request methods need no further
     * setup.
     */
    public GoodsHomeDataGetter(Context context) {
        this.context = context;
        initData();
        initRecommendList();
    }

    private void initData() {
        mGoodsHomeRequest = new GoodsHomeRequest(context);
        mGoodsHomeRequest.setListener(new BaseHttpRequest.IRequestListener<FindGoodsBean>() {
            @Override
            public void onSuccess(FindGoodsBean data) {
                // This null check lets results come back before setRequestListener is called
                // without an error; they are simply lost.
                if (requestListener != null) {
                    requestListener.success(data);
                }
            }

            @Override
            public void onFailed(String msg, int stateCode) {
                if (requestListener != null) {
                    requestListener.failed(msg, stateCode);
                }
            }
        });

    }

    private void initRecommendList() {
        mGetRecommendRequest = new RecommendRequest(context);
        mGetRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<RecommendGoodsList>() {
            @Override
            public void onSuccess(RecommendGoodsList data) {
                if (requestListener != null) {
                    requestListener.successRecommend(data);
                }
            }

            @Override
            public void onFailed(String msg, int stateCode) {
                // Shares failed with the goods home request, with the same message and state code.
                if (requestListener != null) {
                    requestListener.failed(msg, stateCode);
                }
            }
        });
    }

    public void requestGoodsHome() {
        mGoodsHomeRequest.requestGoodsHome();
    }

    public void requestRecommendGoods(RecommendHolder holder) {
        mGetRecommendRequest.requestGoodsList(holder);
    }

    /**
     * Only one listener is kept; setting a new one replaces the previous one for both requests.
     */
    public void setRequestListener(RequestListener listener) {
        this.requestListener = listener;
    }

    public interface RequestListener {
        void success(FindGoodsBean data);

        void failed(String msg, int stateCode);

        void successRecommend(RecommendGoodsList data);
    }
}
