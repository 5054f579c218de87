package com.zalbelia.homedoapp.request.settle.area;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.settle.GetInSaleAreaResult;

import java.util.List;

/**
 * 结算：商品在收货地址是否可售
 * ApiService 中没有结算商品在收货地址是否可售的接口，所以不发请求，像请求返回一样在主线程按失败回调
 */
public class SaleAreaRequest extends BaseHttpRequest<GetInSaleAreaResult> {

    // 没有接口时回调给调用方的提示
    private static final String MSG_NO_API = "暂不支持该操作";

    private Context mContext;

    public SaleAreaRequest(Context context) {
        mContext = context;
    }

    public void querySaleArea(String[] goodsIds, List<ShoppingCartItemJava.ProductChildItem> taocanItems, String addressId, String dataKey) {
        notifyNoApi();
    }

    /**
     * 立即购买：单个商品（或套餐）在收货地区是否可售
     */
    public void send(String goodsId, int productCount, int promotionType, String taocanId, int orderType,
                     String productRuleId, String districtId, String dataKey) {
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
