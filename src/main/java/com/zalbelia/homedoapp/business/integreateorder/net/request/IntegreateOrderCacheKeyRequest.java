/*
 * Obtains the cache key used when submitting a new integrated inquiry order. requestOrderCacheKey
 * reduces a MakeOrderHolder to a MakeOrderNewHolder that holds only the enquiry type, batch number
 * and product identifiers and counts. It serialises that object with Gson into a single string
 * parameter. IntegrateGetCacheKeyCmd sends that string, and the callback takes the key out of the
 * NewCachekeyResult and passes it to the inherited mListener as a String.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.NewCachekeyResult;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailProListBean;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.MakeOrderHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.MakeOrderNewHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.http.IntegrateGetCacheKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 获取提交生成集成询价单接口的cacheKey
 */

public class IntegreateOrderCacheKeyRequest extends BaseHttpRequest<String> {
    private Context mContext;

    public IntegreateOrderCacheKeyRequest(Context context) {
        mContext = context;
    }

    /**
     * Requires a non-null holder with a non-null enquiry, because both are dereferenced before any
     * check.
     */
    private RequestParams getParams(MakeOrderHolder makeOrderHolder) {
        RequestParams params = new RequestParams();

        MakeOrderNewHolder newHolder = new MakeOrderNewHolder();

        MakeOrderNewHolder.EnquireBean enquire = new MakeOrderNewHolder.EnquireBean();
        enquire.setEnquiryType(makeOrderHolder.getEnquiry().getEnquiryType());
        enquire.setBatchNum(makeOrderHolder.getEnquiry().getBatchNum());
        newHolder.setEnquiry(enquire);


        // A null or empty product list still produces a products field, serialised as an empty
        // array.
        List<IntegrateOrderDetailProListBean> proList = makeOrderHolder.getProducts();
        List<MakeOrderNewHolder.ProductNew> products_new = new ArrayList<>();
        if (proList != null && proList.size() > 0) {
            for (IntegrateOrderDetailProListBean bean : proList) {
                MakeOrderNewHolder.ProductNew product_new = new MakeOrderNewHolder.ProductNew();
                product_new.setProductId(bean.getProductId());
                product_new.setCount(bean.getCount());
                product_new.setApplyId(bean.getApplyId());
                // The detail bean's own id is sent as applyProductId, while applyId and productId
                // are copied as they are.
                product_new.setApplyProductId(bean.getId());
                products_new.add(product_new);
            }
        }
        newHolder.setProducts(products_new);

        // The whole order goes to the server as one JSON string under "value", which matches
        // IntegrateGetCacheKeyCmd.KEY_VALUE, and not as nested JSON.
        Gson gson = new Gson();
        String json2 = gson.toJson(newHolder);
        params.putJson("value", json2);
        return params;
    }

    private HttpCommand newHttpCommand(MakeOrderHolder makeOrderHolder) {
        HttpCommand cmd = new IntegrateGetCacheKeyCmd(mContext, getParams(makeOrderHolder));
        // The callback is typed NewCachekeyResult even though the request reports a String;
        // onSuccess performs that narrowing.
        cmd.setCallback(new NewBaseCallback<NewCachekeyResult>() {

            @Override
            public void onSuccess(Response<NewCachekeyResult> response) {
                // When the response carries no data, neither onSuccess nor onFailed is called, so
                // the listener receives nothing.
                if (mListener != null) {
                    if (response.body().getData() != null)
                        mListener.onSuccess(response.body().getData().getKey());
                }
            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return cmd;
    }

    /**
     * Each call requests a new key built from the current holder contents.
     */
    public void requestOrderCacheKey(MakeOrderHolder makeOrderHolder) {
        newHttpCommand(makeOrderHolder).execute();
    }
}
