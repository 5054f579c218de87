package com.zalbelia.homedoapp.request.score.category;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 积分商城：分类列表
 * ApiService 中没有积分商城分类列表的接口，所以不发请求，像请求返回一样在主线程按失败回调
 */
public class CategoryListRequest extends BaseHttpRequest<Object> {

    // 没有接口时回调给调用方的提示
    private static final String MSG_NO_API = "暂不支持该操作";

    private Context mContext;

    public CategoryListRequest(Context context) {
        mContext = context;
    }

    public void execute(String categoryId) {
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
