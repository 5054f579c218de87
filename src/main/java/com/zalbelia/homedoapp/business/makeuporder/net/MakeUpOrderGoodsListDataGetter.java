/*
 * Facade through which a screen fetches goods-list data for the make-up-order flow. The
 * constructor creates six request objects and wires each success callback to one method of a
 * single IGoodsListDataListener. The public request methods forward to those objects, so the
 * listener should be set before any results arrive; success callbacks that arrive while no
 * listener is set are dropped. Only a goods-list failure reaches the listener, through onFail. The
 * other requests show a toast with the error message instead.
 */
package com.zalbelia.homedoapp.business.makeuporder.net;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.GetPropertyInfoModelBindingNew;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetConditionOldRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SearchFiltrateRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetNewOneProductMultiCodePriceRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class MakeUpOrderGoodsListDataGetter {
    //获取商品列表
    private MakeUpOrderGoodsListRequest mGoodsListRequest;
    //获取 类目属性列表
    private SearchFiltrateRequest searchFiltrateRequest;
    //批量关注商品
    private BatchaddtMemberAttentionGoodsRequest batchaddtMemberAttentionGoodsRequest;
    //商品价格异步请求
    private MakeUpOrderProductPriceAsyncRequest productPriceAsyncRequest;
    //获取多个编码的商品价格
    private GetNewOneProductMultiCodePriceRequest multiCodePriceRequest;
    //获取属性值
    private GetConditionOldRequest getConditionOldRequest;
    /**
     * Context handed to every request object and kept for the getter's lifetime.
     */
    private Context mContext;

    /**
     * All request objects are created here, so any public request method can be called straight
     * after construction.
     */
    public MakeUpOrderGoodsListDataGetter(Context context) {
        this.mContext = context;
        initGoodsList();
        initGoodsPropertyList();
        initBatchAttentionRequest();
        initProductPriceAsyncList();
        initProductMorePrice();
        initConditionOldRequest();
    }

    //批量关注商品
    private void initBatchAttentionRequest() {
        batchaddtMemberAttentionGoodsRequest = new BatchaddtMemberAttentionGoodsRequest(mContext);
        batchaddtMemberAttentionGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String strings) {
                if (mListener != null) {
                    mListener.onSuccessAddAttention(strings);
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Shows a toast and does not notify the listener, even when one is set.
                ToastUtils.showSmallCenter(errorMsg);
            }
        });
    }

    //获取多个编码的商品价格
    private void initProductMorePrice() {
        multiCodePriceRequest = new GetNewOneProductMultiCodePriceRequest(mContext);
        multiCodePriceRequest.setListener(new BaseHttpRequest.IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onSuccess(MorePriceAsyncBean asyncListBean) {
                if (mListener != null) {
                    mListener.onSuccessMorePriceAsyncist(asyncListBean);
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // A failed multi-code price lookup only shows a toast.
                ToastUtils.showSmallCenter(errorMsg);
            }
        });
    }


    //获取商品列表
    private void initGoodsList() {
        mGoodsListRequest = new MakeUpOrderGoodsListRequest(mContext);
        mGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsListResult>() {
            @Override
            public void onSuccess(GoodsListResult goodsListResult) {
                if (mListener != null) {
                    mListener.onSuccessGetGoodsList(goodsListResult);
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Goods-list failures are forwarded to the listener instead of showing a toast.
                if (mListener != null) {
                    mListener.onFail(errorMsg);
                }
            }
        });
    }

    //获取属性列表值
    private void initGoodsPropertyList() {
        searchFiltrateRequest = new SearchFiltrateRequest(mContext);
        searchFiltrateRequest.setListener(new BaseHttpRequest.IRequestListener<SearchFiltrateResult>() {
            @Override
            public void onSuccess(SearchFiltrateResult searchFiltrateResult) {
                if (mListener != null) {
                    mListener.successSearchFiltrate(searchFiltrateResult);
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // A failed filter lookup only shows a toast.
                ToastUtils.showSmallCenter(errorMsg);
            }
        });
    }


    //商品价格异步请求
    private void initProductPriceAsyncList() {
        productPriceAsyncRequest = new MakeUpOrderProductPriceAsyncRequest(mContext);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onSuccess(ProductPriceAsyncBean asyncListBean) {
                if (mListener != null) {
                    mListener.onSuccessProductPriceAsyncist(asyncListBean);
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // A failed price lookup only shows a toast.
                ToastUtils.showSmallCenter(errorMsg);
            }
        });
    }

    /**
     * Public, so calling it again replaces the request object with a freshly wired one.
     */
    public void initConditionOldRequest() {
        getConditionOldRequest = new GetConditionOldRequest(mContext);
        getConditionOldRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onSuccess(GetProductPropertyListResult resultBean) {
                // A null result or null data is dropped silently, and the listener gets no call in
                // that case.
                if (mListener != null && resultBean != null && resultBean.getData() != null) {
                    // The raw property list is turned into FilterData with layout type 1. The same
                    // 1 is passed to the listener as layoutType.
                    GetPropertyInfoModelBindingNew getPropertyInfoModelBinding = new GetPropertyInfoModelBindingNew(resultBean, mContext, 1);
                    FilterData filterData = getPropertyInfoModelBinding.getUiData();
                    mListener.successGetProperty(filterData, 1);

                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showSmallCenter(errorMsg);
            }
        });
    }

    public void requestGoodsProperty(GoodsListParamsHolder paramsHolder) {
        // When a keyword is present, the brand is cleared on the caller's own holder, so the
        // change stays for later requests that use it. For example, keyword "tea" with brand "B1"
        // sends an empty brand.
        if (!TextUtils.isEmpty(paramsHolder.getKeyWords())){
            paramsHolder.setBrand("");
        }
        searchFiltrateRequest.requestSearchFiltrate(paramsHolder);
    }

    public void requestConditionOld() {
        getConditionOldRequest.request();
    }

    public void requestFans(List<ShoppingCartListResult.GroupList> arrayList) {
        batchaddtMemberAttentionGoodsRequest.addAttention(arrayList);
    }

    public void requestGetGoodsList(GoodsListParamsHolder paramsHolder) {
        // Same keyword rule as for the property request; MakeUpOrderGoodsListRequest then sends
        // the empty brand.
        if (!TextUtils.isEmpty(paramsHolder.getKeyWords())){
            paramsHolder.setBrand("");
        }
        mGoodsListRequest.requestGoodsList(paramsHolder);
    }

    /**
     * The list must not be null. An empty list sends no priceAsyncList key.
     */
    public void requestProductPriceAsyncList(List<GoodsListResult.PriceAsyncList> plist) {
        productPriceAsyncRequest.requestProductPriceAsync(plist);
    }

    public void requestMorePrice(long productCode) {
        multiCodePriceRequest.requestMorePrice(productCode);
    }


    /**
     * Single listener shared by every request's callback; setting a new one replaces the old one.
     */
    private IGoodsListDataListener mListener;

    /**
     * Each method receives the result of one request. Only onFail reports an error, and it covers
     * the goods list alone.
     */
    public interface IGoodsListDataListener {

        void onSuccessGetGoodsList(GoodsListResult goodsListResult);

        void onFail(String msg);

        void successSearchFiltrate(SearchFiltrateResult searchFiltrateResult);

        /**
         * layoutType is 1 for every call made from the condition request.
         */
        void successGetProperty(FilterData filterData, int layoutType);

        void onSuccessAddAttention(String strings);

        void onSuccessProductPriceAsyncist(ProductPriceAsyncBean asyncListBean);

        void onSuccessMorePriceAsyncist(MorePriceAsyncBean asyncListBean);
    }

    public void setOnGoodsListDataListener(IGoodsListDataListener listener) {
        mListener = listener;
    }
}
