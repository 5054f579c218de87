/*
 * Loads recommended goods for the black-tech home page. The constructor builds the request and its
 * listener, and requestRecommendGoods sends the query described by a BlackTechHomeRecommendHolder.
 * Results reach the RequestListener that is set when they arrive. Without a listener, both success
 * and failure are dropped.
 */
package com.zalbelia.homedoapp.business.blacktech.getter;

import android.content.Context;

import com.zalbelia.homedoapp.business.blacktech.bean.BlackHomeRecommendGoodsList;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeRecommendHolder;
import com.zalbelia.homedoapp.business.blacktech.net.request.BlackHomeRecommendRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * Title: BlackTechHomeRecommandGetter
 * Description:获取推荐商品
 * com.zalbelia.homedoapp.business.blacktech.getter/BlackTechHomeRecommandGetter
 */
public class BlackTechHomeRecommandGetter {

    private Context context;

    private BlackHomeRecommendRequest mGetRecommendRequest;

    public BlackTechHomeRecommandGetter(Context context) {
        this.context = context;
        initRecommendList();
    }


    private void initRecommendList() {
        // Success is forwarded as successRecommend, and failure as failed with the request's
        // message and code.
        mGetRecommendRequest = new BlackHomeRecommendRequest(context);
        mGetRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<BlackHomeRecommendGoodsList>() {

            @Override
            public void onFailed(String msg, int code) {
                if (requestListener != null) {
                    requestListener.failed(msg, code);
                }
            }

            @Override
            public void onSuccess(BlackHomeRecommendGoodsList data) {
                if (requestListener != null) {
                    requestListener.successRecommend(data);
                }
            }
        });
    }


    /**
     * Passes the holder to the shared request object; results come back through successRecommend
     * or failed on the current listener.
     */
    public void requestRecommendGoods(BlackTechHomeRecommendHolder holder) {
        mGetRecommendRequest.requestGoodsList(holder);
    }


    private RequestListener requestListener;

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public interface RequestListener {
        void successRecommend(BlackHomeRecommendGoodsList goodsList);

        void failed(String errorMessage, int code);
    }
}
