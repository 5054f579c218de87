/*
 * Wraps a ShopGoodsRequest so callers receive shop goods results through a simpler
 * RequestListener. The constructor builds the request and attaches an adapter once. getShopGoods
 * starts a request for a pid. The adapter forwards each success or failure to whichever
 * RequestListener is set when the response arrives, and drops it when none is set.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ShopGoodsData;
import com.zalbelia.homedoapp.net.request.ShopGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class ShopGoodsDataGetter {
    private Context context;
    private ShopGoodsRequest shopGoodsRequest;
    private RequestListener mListener;

    public ShopGoodsDataGetter(Context context) {
        this.context = context;
        initData();
    }

    public void getShopGoods(String pid) {
        // Relies on initData having built the request in the constructor. The result is not
        // returned here; it comes back through the listener given to setListener.
        shopGoodsRequest.requestShopGoods(pid);
    }

    private void initData() {
        shopGoodsRequest = new ShopGoodsRequest(context);
        shopGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<ShopGoodsData>() {
            @Override
            public void onFailed(String desc, int code) {
                if (mListener != null) {
                    mListener.failed(desc, code);
                }
            }

            @Override
            public void onSuccess(ShopGoodsData data) {
                if (mListener != null) {
                    mListener.success(data);
                }
            }
        });
    }

    public void setListener(RequestListener listener) {
        this.mListener = listener;
    }

    public interface RequestListener {
        void success(ShopGoodsData shopGoodsData);

        void failed(String desc, int code);
    }

}
