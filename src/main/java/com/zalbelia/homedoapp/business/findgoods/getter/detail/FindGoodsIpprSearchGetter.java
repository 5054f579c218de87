/*
 * Wraps two requests for a goods search screen and forwards their results to one
 * FindGoodsListener. One request fetches a product list for a FindGoodsIpprResultParamsData, and
 * the other fetches activity prices for a batch of PriceAsyncList entries. The constructor only
 * builds the requests and attaches their handlers. Searches and price lookups start only when the
 * caller invokes requestFindGoodsData or requestProductPriceAsyncList.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.detail;

import android.content.Context;
import android.util.Log;

import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultParamsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.FindGoodsSearchRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductPriceAsyncRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

public class FindGoodsIpprSearchGetter {

    private Context context;

    private FindGoodsListener listener;
    FindGoodsSearchRequest findGoodsSearchRequest;
    private ProductPriceAsyncRequest productPriceAsyncRequest;
    private FindGoodsIpprResultParamsData paramsData;

    public FindGoodsIpprSearchGetter(Context context, FindGoodsIpprResultParamsData data) {
        this.context = context;
        paramsData = data;
        requestData();
        initProductPriceAsyncList();
    }

    private void initProductPriceAsyncList() {
        /**
         * 获取活动价格
         */
        productPriceAsyncRequest = new ProductPriceAsyncRequest(context);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                // Price results are forwarded only when a listener is present; otherwise they are
                // dropped.
                if (null != listener) {
                    listener.onSuccessProductPriceAsyncist(data);
                }
            }

            @Override
            public void onFailed(String errorMsg, int err) {

            }
        });
    }

    private void requestData() {
        findGoodsSearchRequest = new FindGoodsSearchRequest(context);
        findGoodsSearchRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onSuccess(GetProductListResult data) {
                // This logs the whole response at error level. Unlike the price handler, it calls
                // listener with no null check, so setListener must run before any search is
                // issued.
                Log.e("TAG","requestdata-------"+(data.toString()));
                listener.onSuccessFindGoodsResult(data);

            }

            @Override
            public void onFailed(String errorMsg, int err) {
                // The server's message and error code pass through unchanged.
                listener.onFailFindGoodsResult(errorMsg,err);
            }
        });
    }

    /**
     * Each call starts one asynchronous search. Its result or error arrives later at
     * onSuccessFindGoodsResult or onFailFindGoodsResult.
     */
    public void requestFindGoodsData(FindGoodsIpprResultParamsData findGoodsIpprResultParamsData) {
        findGoodsSearchRequest.requestFindGoodsData(findGoodsIpprResultParamsData);
    }

    /**
     * The entries use the type nested in GetProductListResult. Prices come back through
     * onSuccessProductPriceAsyncist.
     */
    public void requestProductPriceAsyncList(List<GetProductListResult.PriceAsyncList> priceAsyncList) {
        productPriceAsyncRequest.requestProductPriceAsync(priceAsyncList);
    }


    public void setListener(FindGoodsIpprSearchGetter.FindGoodsListener listener) {
        this.listener = listener;
    }

    public interface FindGoodsListener {
        void onSuccessFindGoodsResult(GetProductListResult sortData);

        void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBeanList);

        void onFailFindGoodsResult(String errorMsg, int err);
    }

}
