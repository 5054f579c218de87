/*
 * Groups the requests behind a brand's goods page: brand details, the goods list, asynchronous and
 * multi-code prices, search filters, product properties and batch attention adds. The constructor
 * creates seven requests and attaches each one's callback once, and no request is sent there. The
 * public request methods only forward their parameters. Results come back through the single
 * IGoodsListDataListener set with setOnGoodsListDataListener, which is read when each response
 * arrives. Failures of the price, attention and property requests only show a toast and do not
 * reach the listener.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.search;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.GoodsBrandBean;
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
import com.zalbelia.homedoapp.business.findgoods.net.request.HomeIndexBrandListRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.NewProductPriceAsyncRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SearchFiltrateRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetNewOneProductMultiCodePriceRequest;
import com.zalbelia.homedoapp.net.request.GoodsBrandRequest;
import com.zalbelia.homedoapp.net.request.LiveListSearchRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class GoodsBrandDataGetter {

    HomeIndexBrandListRequest goodsListRequest;
    GoodsBrandRequest brandRequest;
    private NewProductPriceAsyncRequest productPriceAsyncRequest;
    private GetNewOneProductMultiCodePriceRequest multiCodePriceRequest;
    private GetConditionOldRequest getConditionOldRequest;
    private SearchFiltrateRequest searchFiltrateRequest;
    private LiveListSearchRequest listSearchRequest;
    private Context mContext;
    private IGoodsListDataListener mListener;
    private BatchaddtMemberAttentionGoodsRequest batchaddtMemberAttentionGoodsRequest;


    /**
     * Each init method creates only its own request and callback, and none depends on another, so
     * their order here has no effect.
     */
    public GoodsBrandDataGetter(Context context) {
        this.mContext = context;
        initGoodsList();
        initProductPriceAsyncList();
        initBrandRequest();
        initProductMorePrice();
        initGoodsPropertyList();
        initBatchAttentionRequest();
        initConditionOldRequest();
    }

    /**
     * A failed attention add only toasts the message. The listener hears only of success, and
     * receives the raw string result.
     */
    private void initBatchAttentionRequest() {
        batchaddtMemberAttentionGoodsRequest = new BatchaddtMemberAttentionGoodsRequest(mContext);
        batchaddtMemberAttentionGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(String stringResult) {
                if (mListener != null) {
                    mListener.onSuccessAddAttention(stringResult);
                }
            }
        });
    }

    private void initBrandRequest() {
        brandRequest = new GoodsBrandRequest(mContext);
        brandRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsBrandBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onBrandFail(message);
                }
            }

            @Override
            public void onSuccess(GoodsBrandBean data) {
                if (mListener != null) {
                    mListener.onBrandInfo(data);
                }
            }
        });
    }

    private void initGoodsList() {
        goodsListRequest = new HomeIndexBrandListRequest(mContext);
        goodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsListResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onGoodsFail(message);
                }
            }

            @Override
            public void onSuccess(GoodsListResult data) {
                if (mListener != null) {
                    mListener.onSuccessGetGoodsList(data);
                }
            }
        });
    }

    /**
     * Sets up the search filter request used by requestsearchFiltr. Success goes to
     * successSearchFiltrate, and failure goes to the same onGoodsFail as the goods list.
     */
    private void initGoodsPropertyList() {
        searchFiltrateRequest = new SearchFiltrateRequest(mContext);
        searchFiltrateRequest.setListener(new BaseHttpRequest.IRequestListener<SearchFiltrateResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onGoodsFail(message);
                }
            }

            @Override
            public void onSuccess(SearchFiltrateResult data) {
                if (mListener != null) {
                    mListener.successSearchFiltrate(data);
                }
            }
        });
    }

    /**
     * Multi-code price failures only show a toast. Success goes to onSuccessMorePriceAsyncist.
     */
    private void initProductMorePrice() {
        multiCodePriceRequest = new GetNewOneProductMultiCodePriceRequest(mContext);
        multiCodePriceRequest.setListener(new BaseHttpRequest.IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter(message);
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
     * Async price failures only show a toast. Success goes to onSuccessProductPriceAsyncist.
     */
    private void initProductPriceAsyncList() {
        productPriceAsyncRequest = new NewProductPriceAsyncRequest(mContext);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if (mListener != null) {
                    mListener.onSuccessProductPriceAsyncist(data);
                }
            }
        });
    }


    /**
     * This method is public and is also called by the constructor. Calling it again replaces the
     * request and its callback with new instances.
     */
    public void initConditionOldRequest() {
        getConditionOldRequest = new GetConditionOldRequest(mContext);
        getConditionOldRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(GetProductPropertyListResult data) {
                // A response is converted only when a listener exists and both the result and its
                // data payload are non-null; otherwise it is dropped without notice. The binding
                // is built with level 1, and that same level 1 is reported to successGetProperty.
                if (mListener != null && data != null && data.getData() != null) {
                    FilterData ui = new GetPropertyInfoModelBindingNew(data, mContext, 1).getUiData();
                    mListener.successGetProperty(ui, 1);
                }
            }
        });
    }

    public void requestBrandInfo(long brandId) {
        brandRequest.requestGoodsBrand(brandId);
    }

    public void requestFans(List<ShoppingCartListResult.GroupList> list) {
        batchaddtMemberAttentionGoodsRequest.addAttention(list);
    }

    /**
     * When keywords are present, the brand is cleared on the caller's own holder, so the cleared
     * brand stays in the holder after this call. For example, keywords "sofa" with a brand set
     * becomes keywords "sofa" with brand "" before the list request is sent.
     */
    public void requestGetGoodsList(GoodsListParamsHolder holder) {
        if(!TextUtils.isEmpty(holder.getKeyWords())){
            holder.setBrand("");
        }
        goodsListRequest.requestGoodsList(holder);
    }

    public void requestProductPriceAsyncList(List<GoodsListResult.PriceAsyncList> list) {
        // The list is passed unchanged, and the second argument is always false from this getter.
        productPriceAsyncRequest.requestProductPriceAsync(list, false);
    }

    public void requestMorePrice(long goodsId) {
        multiCodePriceRequest.requestMorePrice(goodsId);
    }

    public void setOnGoodsListDataListener(IGoodsListDataListener listener) {
        mListener = listener;
    }

    /**
     * Applies the same keyword rule as requestGetGoodsList. The filters and the goods list
     * therefore use matching brand parameters when both are requested with one holder.
     */
    public void requestsearchFiltr(GoodsListParamsHolder holder) {
        if(!TextUtils.isEmpty(holder.getKeyWords())){
            holder.setBrand("");
        }
        searchFiltrateRequest.requestSearchFiltrate(holder);
    }


    /**
     * successGetProperty carries the filter level, which this getter always reports as 1.
     * onGoodsFail covers both goods list and search filter failures.
     */
    public interface IGoodsListDataListener {
        void onBrandInfo(GoodsBrandBean data);

        void onBrandFail(String message);

        void onSuccessGetGoodsList(GoodsListResult result);

        void onSuccessProductPriceAsyncist(ProductPriceAsyncBean data);

        void onSuccessMorePriceAsyncist(MorePriceAsyncBean data);

        void onSuccessAddAttention(String result);

        void onFail(String message);

        void onGoodsFail(String message);

        void successGetProperty(FilterData data, int levelNum);

        void successSearchFiltrate(SearchFiltrateResult data);
    }
}
