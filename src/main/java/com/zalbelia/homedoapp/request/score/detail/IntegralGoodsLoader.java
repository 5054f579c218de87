/*
 * Loads the detail of one score-mall item through its own listener interface rather than the
 * BaseHttpRequest one. setListener stores an IntegralGoodsLoadListener, and load builds goodsId
 * params and runs IntegralGoodsCmd. The callback forwards to onSuccess or onFailure. The listener
 * is read only when the response arrives, so it must be set by then.
 */
package com.zalbelia.homedoapp.request.score.detail;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.score_mall.goods_page.bean.IntergalGoodsDetailData;

import retrofit2.Response;

/**
 * 积分商城：积分商品详情
 */
public class IntegralGoodsLoader {

    private Context mContext;

    /**
     * Not the inherited mListener, since this class extends nothing; its failure method is
     * onFailure, not onFailed.
     */
    private IntegralGoodsLoadListener mListener;

    public IntegralGoodsLoader(Context context) {
        mContext = context;
    }

    /**
     * Replacing or clearing the listener also affects requests still in flight, because callbacks
     * read this field when they fire.
     */
    public void setListener(IntegralGoodsLoadListener listener) {
        mListener = listener;
    }

    private RequestParams getParams(String goodsId) {
        RequestParams params = new RequestParams();
        params.putJson("goodsId", goodsId);
        return params;
    }

    private HttpCommand newHttpCommand(String goodsId) {
        HttpCommand command = new IntegralGoodsCmd(mContext, getParams(goodsId));
        command.setCallback(new NewBaseCallback<IntergalGoodsDetailData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    // The base callback's onFailed is mapped to onFailure, with the same message
                    // and code.
                    mListener.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<IntergalGoodsDetailData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void load(String goodsId) {
        newHttpCommand(goodsId).execute();
    }

    /**
     * The detail type is spelled IntergalGoodsDetailData; implementers must use that name as it
     * stands.
     */
    public interface IntegralGoodsLoadListener {
        void onSuccess(IntergalGoodsDetailData goodsDetail);

        void onFailure(String error, int errorCode);
    }
}
