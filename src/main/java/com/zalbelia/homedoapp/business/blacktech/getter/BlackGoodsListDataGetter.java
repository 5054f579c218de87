/*
 * Bundles the network requests for goods lists in two parallel sets, regular and black-tech, plus
 * one batch-attention request. Each set has a list request, a property (filter) request, a
 * real-time price request and a multi-model price request. The constructor creates every request
 * once and gives it a listener that forwards results to the single IGoodsListDataListener. The
 * public request methods then only hand parameters to the matching request. List failures reach
 * the listener through onFail, other failures only show a toast, and property responses are
 * converted into FilterData before delivery.
 */
package com.zalbelia.homedoapp.business.blacktech.getter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.net.binding.GetPropertyInfoModelBindingNew;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetGoodsListNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetGoodsPropertyListNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductPriceAsyncRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetOneProductMultiCodePriceRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * Des:商品列表和搜索相关请求类
 */
public class BlackGoodsListDataGetter {

    /**
     * Passed to every request constructor and to the property binding.
     */
    private Context mContext;
    // 获取商品列表请求
    private GetGoodsListNewRequest mGoodsListRequest;
    //获取属性列表请求
    private GetGoodsPropertyListNewRequest mPropertyRequest;
    // 获取商品实时价格请求
    private ProductPriceAsyncRequest productPriceAsyncRequest;

    // 获取商品列表多型号价格
    private GetOneProductMultiCodePriceRequest multiCodePriceRequest;

    // 黑科技商品列表
    private GetGoodsListNewRequest blackGoodsListRequest;
    // 黑科技属性列表
    private GetGoodsPropertyListNewRequest blackPropertyRequest;
    // 黑科技商品实时价格请求
    private ProductPriceAsyncRequest blackProductPriceAsyncRequest;
    // 黑科技获取商品列表多型号价格
    private GetOneProductMultiCodePriceRequest blackMultiCodePriceRequest;

    //批量关注商品
    private BatchaddtMemberAttentionGoodsRequest batchaddtMemberAttentionGoodsRequest;

    /**
     * Single receiver for all results. Every forwarding callback checks it for null, so results
     * that arrive with no listener set are dropped.
     */
    private IGoodsListDataListener mListener;

    /**
     * One success method per request, with Black variants for the black-tech requests. onFail is
     * reached only from the two goods-list requests.
     */
    public interface IGoodsListDataListener {
        void onSuccessGetGoodsList(GetProductListResult data);

        void onSuccessGetBlackGoodsList(GetProductListResult data);

        void onSuccessMorePriceAsyncist(MorePriceAsyncBean data);

        void onSuccessBlackMorePriceAsyncist(MorePriceAsyncBean data);

        void onSuccessProductPriceAsyncist(ProductPriceAsyncBean data);

        void onSuccessBlackProductPriceAsyncist(ProductPriceAsyncBean data);

        void onFail(String msg);

        void successGetProperty(FilterData propertyList, int listType);

        void successGetBlackProperty(FilterData propertyList, int listType);

        /**
         * 批量添加关注
         */
        void onSuccessAddAttention(String data);


    }

    /**
     * 初始化获取批量关注商品result
     */
    private void initBatchAttentionRequest() {
        // On success the raw string is passed to onSuccessAddAttention. A failure only shows a
        // centered toast and does not reach the listener.
        batchaddtMemberAttentionGoodsRequest = new BatchaddtMemberAttentionGoodsRequest(mContext);
        batchaddtMemberAttentionGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(String data) {
                if (mListener != null) {
                    mListener.onSuccessAddAttention(data);
                }
            }
        });

    }


    /*==================================================================================================
    请求结果result区
    =====================================================================================================*/


    /**
     * 初始化黑科技商品列表result
     */
    private void initBlackGoodsList() {
        // Failures are forwarded to onFail and successes to onSuccessGetBlackGoodsList, both
        // unchanged.
        blackGoodsListRequest = new GetGoodsListNewRequest(mContext);
        blackGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFail(msg);
                }
            }

            @Override
            public void onSuccess(GetProductListResult data) {
                if (mListener != null) {
                    mListener.onSuccessGetBlackGoodsList(data);
                }
            }
        });
    }


    /**
     * 初始化属性result
     */
    private void initBlackGoodsPropertyList() {
        // Results with a null body or null data are ignored. Otherwise
        // GetPropertyInfoModelBindingNew converts the response into FilterData, which is passed on
        // with listType 1; the regular property request passes 0, so a shared listener can tell
        // them apart.
        blackPropertyRequest = new GetGoodsPropertyListNewRequest(mContext);
        blackPropertyRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(GetProductPropertyListResult data) {
                if (mListener != null && data != null && data.getData() != null) {
                    //请求产品属性
                    GetPropertyInfoModelBindingNew bindingResult = new GetPropertyInfoModelBindingNew(data, BlackGoodsListDataGetter.this.mContext, 0);
                    mListener.successGetBlackProperty(bindingResult.getUiData(), 1);
                }
            }
        });
    }

    /**
     * 初始化获取多型号价格result
     */
    private void initBlackProductMorePrice() {
        // Fetches prices for several models of one product. Success reaches
        // onSuccessBlackMorePriceAsyncist; failure is shown only as a toast.
        blackMultiCodePriceRequest = new GetOneProductMultiCodePriceRequest(mContext);
        blackMultiCodePriceRequest.setListener(new BaseHttpRequest.IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(MorePriceAsyncBean data) {
                if (mListener != null) {
                    mListener.onSuccessBlackMorePriceAsyncist(data);
                }
            }
        });
    }

    /**
     * 初始化获取商品实时价格result
     */
    private void initBlackProductPriceAsyncList() {
        // Real-time prices for a batch of list items. Success goes to
        // onSuccessBlackProductPriceAsyncist; failure is shown only as a toast.
        blackProductPriceAsyncRequest = new ProductPriceAsyncRequest(mContext);
        blackProductPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if (mListener != null) {
                    mListener.onSuccessBlackProductPriceAsyncist(data);
                }
            }
        });
    }


    /**
     * 初始化商品列表result
     */
    private void initGoodsList() {
        // Same handling as the black-tech list request, except that success goes to
        // onSuccessGetGoodsList.
        mGoodsListRequest = new GetGoodsListNewRequest(mContext);
        mGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFail(msg);
                }
            }

            @Override
            public void onSuccess(GetProductListResult data) {
                if (mListener != null) {
                    mListener.onSuccessGetGoodsList(data);
                }
            }
        });
    }


    /**
     * 初始化属性result
     */
    private void initGoodsPropertyList() {
        // Same null checks and FilterData conversion as the black-tech property request, reported
        // through successGetProperty with listType 0.
        mPropertyRequest = new GetGoodsPropertyListNewRequest(mContext);
        mPropertyRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(GetProductPropertyListResult data) {
                if (mListener != null && data != null && data.getData() != null) {
                    //请求产品属性
                    GetPropertyInfoModelBindingNew bindingResult = new GetPropertyInfoModelBindingNew(data, BlackGoodsListDataGetter.this.mContext, 0);
                    mListener.successGetProperty(bindingResult.getUiData(), 0);
                }
            }
        });
    }

    /**
     * 初始化获取多型号价格result
     */
    private void initProductMorePrice() {
        // Regular multi-model price request. Success goes to onSuccessMorePriceAsyncist; failure
        // is shown only as a toast.
        multiCodePriceRequest = new GetOneProductMultiCodePriceRequest(mContext);
        multiCodePriceRequest.setListener(new BaseHttpRequest.IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(MorePriceAsyncBean data) {
                if (mListener != null) {
                    mListener.onSuccessMorePriceAsyncist(data);
                }
            }
        });
    }

    /**
     * 初始化获取商品实时价格result
     */
    private void initProductPriceAsyncList() {
        // Regular real-time price request. Success goes to onSuccessProductPriceAsyncist; failure
        // is shown only as a toast.
        productPriceAsyncRequest = new ProductPriceAsyncRequest(mContext);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if (mListener != null) {
                    mListener.onSuccessProductPriceAsyncist(data);
                }
            }
        });
    }


/*===============================================================================================
请求区
 ================================================================================================*/


    /**
     * 请求商品列表
     */
    public void requestGetGoodsList(GoodsListParamsHolder goodsListParamsHolder) {
        // When keywords are present, the brand on the caller's holder is set to an empty string
        // before sending, and the holder stays changed after the call. The same holder then drives
        // the property request, so the list and its filters are fetched together.
        if (!TextUtils.isEmpty(goodsListParamsHolder.getKeyWords())) {
            goodsListParamsHolder.setBrand("");
        }
        mGoodsListRequest.requestGoodsList(goodsListParamsHolder);
        requestGoodsProperty(goodsListParamsHolder);
    }

    /**
     * 请求商品属性
     */
    public void requestGoodsProperty(GoodsListParamsHolder goodsListParamsHolder) {
        // The brand reset is repeated here because this method can also be called on its own.
        if (!TextUtils.isEmpty(goodsListParamsHolder.getKeyWords())) {
            goodsListParamsHolder.setBrand("");
        }
        mPropertyRequest.requestGoodsList(goodsListParamsHolder);
    }


    /**
     * 请求加关注
     */
    public void requestFans(List<ShoppingCartListResult.GroupList> data) {
        // Sends the given groups in one batch; the result arrives at onSuccessAddAttention.
        batchaddtMemberAttentionGoodsRequest.addAttention(data);

    }

    /**
     * 请求商品实时价格
     */
    public void requestProductPriceAsyncList(List<GetProductListResult.PriceAsyncList> data) {
        // Results arrive asynchronously at onSuccessProductPriceAsyncist.
        productPriceAsyncRequest.requestProductPriceAsync(data);
    }

    /**
     * 请求商品多型号实时价格
     */
    public void requestMorePrice(long productId) {
        // Results arrive at onSuccessMorePriceAsyncist.
        multiCodePriceRequest.requestMorePrice(productId);
    }


    /**
     * 请求黑科技商品列表
     */
    public void requestBlackGetGoodsList(GoodsListParamsHolder goodsListParamsHolder) {
        // Mirrors requestGetGoodsList but uses the black-tech list and property requests, so
        // results come back through the Black callbacks.
        if (!TextUtils.isEmpty(goodsListParamsHolder.getKeyWords())) {
            goodsListParamsHolder.setBrand("");
        }
        blackGoodsListRequest.requestGoodsList(goodsListParamsHolder);
        //获取搜索属性
        requestBlackGoodsProperty(goodsListParamsHolder);

    }

    /**
     * 请求商品属性
     */
    public void requestBlackGoodsProperty(GoodsListParamsHolder goodsListParamsHolder) {
        // Same brand reset as requestGoodsProperty. Results come back through
        // successGetBlackProperty with listType 1.
        if (!TextUtils.isEmpty(goodsListParamsHolder.getKeyWords())) {
            goodsListParamsHolder.setBrand("");
        }
        blackPropertyRequest.requestGoodsList(goodsListParamsHolder);
    }


    /**
     * 请求商品实时价格
     */
    public void requestBlackProductPriceAsyncList(List<GetProductListResult.PriceAsyncList> data) {
        // Results arrive at onSuccessBlackProductPriceAsyncist.
        blackProductPriceAsyncRequest.requestProductPriceAsync(data);
    }

    /**
     * 请求商品多型号实时价格
     */
    public void requestBlackMorePrice(long productId) {
        // Results arrive at onSuccessBlackMorePriceAsyncist.
        blackMultiCodePriceRequest.requestMorePrice(productId);
    }


    /**
     * Each request is created and given its listener here, so the public request methods can be
     * used right after construction. The outer listener may be set later, as long as it is set
     * before results arrive.
     */
    public BlackGoodsListDataGetter(Context context) {
        mContext = context;
        initGoodsList();
        initGoodsPropertyList();
        initBatchAttentionRequest();
        initProductPriceAsyncList();
        initProductMorePrice();


        //黑科技===========================
        initBlackGoodsList();
        initBlackGoodsPropertyList();
        initBlackProductPriceAsyncList();
        initBlackProductMorePrice();
    }

    /**
     * 设置获取商品回调
     */
    public void setOnGoodsListDataListener(IGoodsListDataListener listener) {
        // Replaces any earlier listener. Setting null silences every forwarding callback, though
        // the failures that show toasts still show them.
        mListener = listener;
    }

}
