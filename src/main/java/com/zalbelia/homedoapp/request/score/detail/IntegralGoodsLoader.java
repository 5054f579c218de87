package com.zalbelia.homedoapp.request.score.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.homedoapp.score_mall.goods_page.bean.IntergalGoodsDetailData;

/**
 * 积分商城：积分商品详情
 * ApiService 中没有积分商品详情的接口，所以不发请求，像请求返回一样在主线程按失败回调
 */
public class IntegralGoodsLoader {

    // 没有接口时回调给调用方的提示
    private static final String MSG_NO_API = "暂不支持该操作";

    private Context mContext;

    private IntegralGoodsLoadListener mListener;

    public IntegralGoodsLoader(Context context) {
        mContext = context;
    }

    public void setListener(IntegralGoodsLoadListener listener) {
        mListener = listener;
    }

    public void load(String goodsId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onFailure(MSG_NO_API, BaseCallback.CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public interface IntegralGoodsLoadListener {
        void onSuccess(IntergalGoodsDetailData goodsDetail);

        void onFailure(String error, int errorCode);
    }
}
