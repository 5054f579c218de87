/*
 * Fetches tail-goods product data over the network and hands every result to one caller-supplied
 * listener. The constructor builds four requests (goods list, filter properties, batch attention,
 * async prices) and gives each a callback that forwards its result to mListener. The public
 * request methods only start those requests, so all results come back later through
 * IGoodsListDataListener. requestGetGoodsList starts both the goods-list request and the property
 * request with the same holder.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.getter;

import android.content.Context;
import android.text.TextUtils;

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
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

public class TailGoodsProductGetter {
    private Context mContext;
    private GetGoodsListNewRequest mGoodsListRequest;
    private GetGoodsPropertyListNewRequest mPropertyRequest;

    private ProductPriceAsyncRequest productPriceAsyncRequest;
    private BatchaddtMemberAttentionGoodsRequest batchaddtMemberAttentionGoodsRequest;

    /**
     * The one listener shared by all four request callbacks; each callback checks it for null, so
     * any response that arrives before setOnGoodsListDataListener is called is dropped.
     */
    private IGoodsListDataListener mListener;

    /**
     * Each init method creates its request and attaches its callback, so every public request
     * method can be called as soon as the constructor returns.
     */
    public TailGoodsProductGetter(Context context) {
        this.mContext = context;
        initGoodsList();
        initGoodsPropertyList();
        initBatchAttentionRequest();
        initProductPriceAsyncList();
    }

    private void initBatchAttentionRequest() {
        batchaddtMemberAttentionGoodsRequest = new BatchaddtMemberAttentionGoodsRequest(mContext);
        batchaddtMemberAttentionGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                if(mListener != null) {
                    // The raw response string is passed through unparsed.
                    mListener.onSuccessAddAttention(data);
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if(mListener != null) {
                    mListener.onFail(errorMsg);
                }
            }
        });
    }

    private void initGoodsList(){
        mGoodsListRequest = new GetGoodsListNewRequest(mContext);
        mGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onSuccess(GetProductListResult data) {
                if(mListener != null) {
                    mListener.onSuccessGetGoodsList(data);
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if(mListener != null) {
                    mListener.onFail(errorMsg);
                }
            }
        });
    }

    private void initGoodsPropertyList() {
        mPropertyRequest = new GetGoodsPropertyListNewRequest(mContext);
        mPropertyRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onSuccess(GetProductPropertyListResult data) {
                // Only a response with a non-null payload is converted into FilterData; a null
                // result or null payload reaches neither successGetProperty nor onFail.
                if(mListener != null && data != null && data.getData() != null) {
                    GetPropertyInfoModelBindingNew getPropertyInfoModelBinding=new
                            GetPropertyInfoModelBindingNew(data, mContext,
                            0);
                    mListener.successGetProperty(getPropertyInfoModelBinding.getUiData());
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if(mListener != null) {
                    mListener.onFail(errorMsg);
                }
            }
        });
    }

    private void initProductPriceAsyncList() {
        productPriceAsyncRequest = new ProductPriceAsyncRequest(mContext);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if(mListener != null) {
                    mListener.onSuccessProductPriceAsyncist(data);
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {

            }
        });
    }

    /**
     * The outcome comes back through onSuccessAddAttention, or through onFail on error.
     */
    public void requestFans(List<ShoppingCartListResult.GroupList> groupLists) {
        batchaddtMemberAttentionGoodsRequest.addAttention(groupLists);
    }

    /**
     * When a keyword is present the brand is set to "" on the caller's own holder before sending,
     * so a holder with keyword "sofa" and any brand goes out with brand "". The change stays on
     * the holder after the call.
     */
    public void requestGetGoodsList(GoodsListParamsHolder holder){
        if(!TextUtils.isEmpty(holder.getKeyWords())) {
            holder.setBrand("");
        }
        mGoodsListRequest.requestGoodsList(holder);
        
        // Both requests use the same already-adjusted holder, and each response reaches the
        // listener through its own callback.
        requestGoodsProperty(holder);
    }

    public void requestGoodsProperty(GoodsListParamsHolder holder) {
        // The same keyword-clears-brand rule is repeated so that direct callers of this method get
        // it as well.
        if(!TextUtils.isEmpty(holder.getKeyWords())) {
            holder.setBrand("");
        }
        mPropertyRequest.requestGoodsList(holder);
    }

    public void requestProductPriceAsyncList(List<GetProductListResult.PriceAsyncList> priceAsyncLists){
        // Results are delivered to onSuccessProductPriceAsyncist.
        productPriceAsyncRequest.requestProductPriceAsync(priceAsyncLists);
    }

    public void setOnGoodsListDataListener(IGoodsListDataListener listener) {
        this.mListener = listener;
    }

    /**
     * onFail is shared by the list, property and attention requests and receives only the message,
     * because their callbacks drop the error code.
     */
    public interface IGoodsListDataListener {
        public void onSuccessGetGoodsList(GetProductListResult data);
        public void successGetProperty(FilterData goodsListSearchModel);
        public void onFail(String errorMsg);
        
        public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean bean);

        public void onSuccessAddAttention(String data);
    }
}
