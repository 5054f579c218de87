/*
 * Loads data for a home tab: tag sub-info looked up by a URL suffix, a goods list for one category
 * and live bid prices for goods. The constructor builds three request objects that report to a
 * single RequestListener. The one exception is a failed price lookup, which shows a toast instead
 * of calling the listener. requestProductPriceAsyncList takes GoodsListResult.PriceAsyncList
 * entries, the type nested inside the goods list result.
 */
package com.zalbelia.homedoapp.getter.user;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.user.TagSubBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.HomeIndexBrandListRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.NewProductPriceAsyncRequest;
import com.zalbelia.homedoapp.net.request.TagSubRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class HomeTabDataGetter {
    TagSubRequest tagSubRequest;
    HomeIndexBrandListRequest brandListRequest;
    private NewProductPriceAsyncRequest productPriceAsyncRequest;
    private RequestListener listener;
    Context context;

    /**
     * Builds all three requests. Their order does not matter because none of them depends on
     * another.
     */
    public HomeTabDataGetter(Context context) {
        this.context = context;
        initBrandRequest();
        initGoodInfo();
        initProductPriceAsyncList();
    }
    /**
     * 初始化获取商品信息的实时竟标价请求
     */
    private void initProductPriceAsyncList() {
        productPriceAsyncRequest = new NewProductPriceAsyncRequest(context);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {

            @Override
            public void onFailed(String errorMsg, int code) {
                // A price failure is shown to the user as a small centred toast and is not passed
                // to the listener, which is why RequestListener has no failure method for this
                // request.
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if (listener != null) {
                    listener.onSuccessProductPriceAsyncist(data);
                }
            }
        });
    }

    private void initGoodInfo() {
        brandListRequest = new HomeIndexBrandListRequest(context);
        brandListRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsListResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (listener != null) {
                    listener.goodsFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(GoodsListResult data) {
                if (listener != null) {
                    listener.goodsInfoSuccess(data);
                }
            }
        });
    }

    /**
     * 初始化获取品牌id信息
     */
    public void initBrandRequest() {
        // Although it is public, this only recreates the tag request and its callback; calling it
        // again replaces tagSubRequest.
        tagSubRequest = new TagSubRequest(context);
        tagSubRequest.setListener(new BaseHttpRequest.IRequestListener<TagSubBean>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (listener != null) {
                    listener.failed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(TagSubBean data) {
                {
                    if (listener != null) {
                        listener.brandInfoSuccess(data);
                    }
                }
            }
        });
    }

    /**
     * 请求标签子信息
     */
    public void requestBrandId(String urlSuffix) {
        // The suffix is passed unchanged. Tag data arrives through brandInfoSuccess and failures
        // arrive through failed.
        tagSubRequest.requestTagSubInfo(urlSuffix);
    }

    public void requestGoodInfo(int pageNumber, String tagTwoId) {
        // Builds a fixed query: search type "1", category level "1", 20 items per page, empty
        // keywords and sort key "scdesc". Only the page number and the category id vary from call
        // to call.
        GoodsListParamsHolder holder = new GoodsListParamsHolder();
        holder.setSearchType("1");
        holder.setPageNo(pageNumber);
        holder.setPageSize(20);
        holder.setSortBy("scdesc");
        holder.setKeyWords("");
        holder.setCategoryId(tagTwoId);
        holder.setCategoryLevel("1");
        brandListRequest.requestGoodsList(holder);
    }

    public void requestProductPriceAsyncList(List<GoodsListResult.PriceAsyncList> priceAsyncList) {
        // The false flag is passed as given, and the result arrives through
        // onSuccessProductPriceAsyncist.
        productPriceAsyncRequest.requestProductPriceAsync(priceAsyncList, false);
    }

    /**
     * The tag and goods requests each have a success and a failure method here, while the price
     * request has a success method only.
     */
    public interface RequestListener {
        void failed(String errorMsg, int code);

        void brandInfoSuccess(TagSubBean data);

        void goodsFailed(String errorMsg, int code);

        void goodsInfoSuccess(GoodsListResult data);

        /**
         * 商品实时竞标价返回成功
         *
         * @param data
         */
        void onSuccessProductPriceAsyncist(ProductPriceAsyncBean data);

    }

    /**
     * May be set at any time, because each callback reads the listener when its response arrives.
     * While it is null, success results are skipped.
     */
    public void setRequestListener(RequestListener listener) {
        this.listener = listener;
    }
}
