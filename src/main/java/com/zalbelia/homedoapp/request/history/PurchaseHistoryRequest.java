package com.zalbelia.homedoapp.request.history;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 历史购买：买过的商品或品牌（分页）
 * ApiService 中没有历史购买买过的商品或品牌的接口，所以不发请求，像请求返回一样在主线程按失败回调
 */
public class PurchaseHistoryRequest extends BaseHttpRequest<Object> {

    // 品牌每页条数
    public static final int BRAND_PAGE_SIZE = 20;

    // 商品每页条数
    public static final int PRODUCT_PAGE_SIZE = 10;

    // 没有接口时回调给调用方的提示
    private static final String MSG_NO_API = "暂不支持该操作";

    private Context mContext;

    public PurchaseHistoryRequest(Context context) {
        mContext = context;
    }

    /**
     * @param type "1" 商品，"2" 品牌
     */
    public void request(int pageIndex, String type) {
        notifyNoApi();
    }

    // 与请求一样异步回调，调用方可在发出请求后再设置监听
    private void notifyNoApi() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onFailed(MSG_NO_API, BaseCallback.CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
