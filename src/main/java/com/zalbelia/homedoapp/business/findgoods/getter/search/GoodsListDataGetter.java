/*
 * Wraps the network requests behind the goods search screens (goods list, filter options, prices,
 * follow actions, shop and live lists, ads, red packets, nav pictures) behind one object. The
 * constructor builds each request with the shared Context and attaches an inner listener. The
 * public request methods only fire those prebuilt requests. Results come back through the single
 * IGoodsListDataListener held in mListener, or as a toast for some failures, and some failures are
 * dropped. The listener is null until setOnGoodsListDataListener is called, so any result that
 * arrives before then is discarded, because every callback checks mListener for null first.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.search;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.RedPacketListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.net.binding.GetPropertyInfoModelBindingNew;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetConditionOldRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsListNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.NewProductPriceAsyncRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SearchFiltrateRequest;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsListNavPicResult;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.business.findproject.net.request.GetNewOneProductMultiCodePriceRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GoodsListNavPicRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.PopupAdRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.RedPaketListRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ShopAdRequest;
import com.zalbelia.homedoapp.net.request.BottomBannerRequest;
import com.zalbelia.homedoapp.net.request.LiveListSearchRequest;
import com.zalbelia.homedoapp.net.request.ShopListRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * 商品列表相关数据请求和监听，统一由该获取类维护<br/>
 */
public class GoodsListDataGetter {

    /**
     * Main goods list request. Its failures go to the shared onFail callback, not to a dedicated
     * one.
     */
    private GoodsListNewRequest mGoodsListRequest;
    private SearchFiltrateRequest searchFiltrateRequest;
    private BottomBannerRequest bottomBannerRequest;
    private NewProductPriceAsyncRequest productPriceAsyncRequest;
    private BatchaddtMemberAttentionGoodsRequest batchaddtMemberAttentionGoodsRequest;
    private GetNewOneProductMultiCodePriceRequest multiCodePriceRequest;
    private ShopAdRequest shopAdRequest;
    private ShopListRequest shopListRequest;
    private LiveListSearchRequest listSearchRequest;
    private PopupAdRequest popupAdRequest;
    private RedPaketListRequest redPaketListRequest;
    private GoodsListNavPicRequest goodsListNavPicRequest;
    /**
     * Context handed to every request at construction, and later to the filter binding in the
     * condition callback.
     */
    private Context mContext;
    /**
     * Filter condition request. Unlike the other requests, it is built by a public init method,
     * and it is also triggered from requestShopList.
     */
    private GetConditionOldRequest getConditionOldRequest;

    /**
     * Every init call here must finish before any request method is used, since those methods
     * dereference the fields without null checks. Each init sets only its own field, so their
     * order among themselves does not matter. No listener is attached yet.
     */
    public GoodsListDataGetter(Context context) {
        mContext = context;
        initGoodsList();
        initGoodsPropertyList();
        initBatchAttentionRequest();
        initProductPriceAsyncList();
        initProductMorePrice();
        initShopAdRequest();
        initShopListRequest();
        initConditionOldRequest();
        initLiveSearchListRequest();
        initPopupAdRequest();
        initBottomBannerRequest();
        initRedPacketInfoRequest();
        initNavPicRequest();
    }

    /**
     * The single receiver of results. It is replaced rather than added to, so only the last
     * registered listener gets callbacks.
     */
    private IGoodsListDataListener mListener;

    /**
     * 类描述 : 监听接口 <br/>
     */
    public interface IGoodsListDataListener {
        /**
         * In the code shown, this is called only from the condition request, and type is always 1
         * there.
         */
        void successGetProperty(FilterData data, int type);

        /**
         * Shared failure path for the goods list, shop list and live search requests, so the
         * receiver cannot tell from this call which of them failed.
         */
        void onFail(String errMsg);

        /**
         * Failure path used only by the bottom banner request.
         */
        void onFailBottomBanner(String errMsg);

        void onSuccessGetGoodsList(GoodsListResult data);

        void successSearchFiltrate(SearchFiltrateResult data);

        void successBottomBanner(BottomBannerResult data);

        void onSuccessAddAttention(String data);

        /**
         * Filled by the batch price request. The single-goods multi-code price arrives separately
         * through the next callback.
         */
        void onSuccessProductPriceAsyncist(ProductPriceAsyncBean asyncBean);
        void onSuccessMorePriceAsyncist(MorePriceAsyncBean morePriceAsyncBean);
        void onSuccessShopList(ShopListResult data);

        void onSuccessShopAd(ShopAdResult data);

        /**
         * Failure path for the shop ad request only.
         */
        void onShopAdFail(String shopAdFail);
        void onSuccessLiveSearchList(LiveSearchBean liveSearchBean);

        void successPopup(PopupAdResult popupAdResult);

        void onsuccessRedPacketInfo(RedPacketListBean redPacketListBean);

        /**
         * Failure path for the red packet request only.
         */
        void onPacketInfoFail(String info);

        /**
         * Only success is reported. Nav picture failures are ignored.
         */
        void onShowNavPic(GoodsListNavPicResult data);
    }

    /**
     * 注册事件
     */
    public void setOnGoodsListDataListener(IGoodsListDataListener listener) {
        // Passing null stops delivery. Results then fall through the null checks and are lost, not
        // queued.
        mListener = listener;
    }

    private void initGoodsList() {
        mGoodsListRequest = new GoodsListNewRequest(mContext);
        mGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFail(msg);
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
     * Sets up the filter option request. Failures here show a toast instead of reaching the
     * listener.
     */
    private void initGoodsPropertyList() {
        searchFiltrateRequest = new SearchFiltrateRequest(mContext);
        searchFiltrateRequest.setListener(new BaseHttpRequest.IRequestListener<SearchFiltrateResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The message is shown directly as a small centered toast. The listener is not
                // told about the failure.
                ToastUtils.showSmallCenter(msg);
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
     * 广告图请求初始化
     */
    private void initBottomBannerRequest() {
        // Both outcomes reach the listener, through the banner-specific failure and success
        // callbacks.
        bottomBannerRequest = new BottomBannerRequest(mContext);
        bottomBannerRequest.setListener(new BaseHttpRequest.IRequestListener<BottomBannerResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailBottomBanner(msg);
                }

            }

            @Override
            public void onSuccess(BottomBannerResult data) {
                if (mListener != null) {
                    mListener.successBottomBanner(data);
                }
            }
        });

    }
    //商品价格异步接口
    private void initProductPriceAsyncList() {
        // Asynchronous price lookup for goods already listed. Failures are shown as a toast and
        // not sent to the listener.
        productPriceAsyncRequest = new NewProductPriceAsyncRequest(mContext);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onFailed(String error, int errorNumber) {
                ToastUtils.showSmallCenter(error);
            }

            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if(mListener!=null) {
                    mListener.onSuccessProductPriceAsyncist(data);
                }

            }
        });
    }
    private void initShopAdRequest() {
        // Shop ad is one of the few requests whose failure has its own listener callback.
        shopAdRequest=new ShopAdRequest(mContext);
        shopAdRequest.setListener(new BaseHttpRequest.IRequestListener<ShopAdResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onShopAdFail(msg);
                }

            }

            @Override
            public void onSuccess(ShopAdResult data) {
                if(mListener!=null){
                    mListener.onSuccessShopAd(data);
                }
            }
        });

    }

    private void initNavPicRequest() {
        // Fetches the navigation picture for the goods list.
        goodsListNavPicRequest = new GoodsListNavPicRequest(mContext);
        goodsListNavPicRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsListNavPicResult>() {
            @Override
            public void onSuccess(GoodsListNavPicResult data) {
                if(mListener!=null){
                    mListener.onShowNavPic(data);
                }
            }

            // Deliberately empty: a failed nav picture request produces neither a toast nor a
            // listener call.
            @Override
            public void onFailed(String msg, int code) {

            }
        });

    }

    private void initShopListRequest() {
        // Failures share onFail with the goods list and live search requests.
        shopListRequest=new ShopListRequest(mContext);
        shopListRequest.setListener(new BaseHttpRequest.IRequestListener<ShopListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFail(msg);
                }

            }

            @Override
            public void onSuccess(ShopListResult data) {
                if(mListener!=null){
                    mListener.onSuccessShopList(data);
                }
            }
        });

    }
    private void initLiveSearchListRequest() {
        // Live search results go to onSuccessLiveSearchList, and failures go to the shared onFail.
        listSearchRequest= new LiveListSearchRequest(mContext);
        listSearchRequest.setListener(new BaseHttpRequest.IRequestListener<LiveSearchBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFail(msg);
                }

            }

            @Override
            public void onSuccess(LiveSearchBean data) {
                if(mListener!=null){
                    mListener.onSuccessLiveSearchList(data);
                }
            }
        });

    }
    private void initPopupAdRequest() {
        // Popup ad request. Only success is forwarded.
        popupAdRequest=new PopupAdRequest(mContext);
        popupAdRequest.setListener(new BaseHttpRequest.IRequestListener<PopupAdResult>() {
            @Override
            public void onFailed(String msg, int code) {

            }

            @Override
            public void onSuccess(PopupAdResult data) {
                if(mListener!=null){
                    mListener.successPopup(data);
                }

            }
        });

    }
    private void initProductMorePrice() {
        // Price request for a single goods item with several codes. Failures are shown as a toast.
        multiCodePriceRequest = new GetNewOneProductMultiCodePriceRequest(mContext);
        multiCodePriceRequest.setListener(new BaseHttpRequest.IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onFailed(String error, int errorNumber) {
                ToastUtils.showSmallCenter(error);
            }

            @Override
            public void onSuccess(MorePriceAsyncBean data) {
                if(mListener!=null){
                    mListener.onSuccessMorePriceAsyncist(data);
                }
            }
        });
    }
    private void initBatchAttentionRequest() {
        // Batch follow-goods request. The server's String result is passed to
        // onSuccessAddAttention unchanged.
        batchaddtMemberAttentionGoodsRequest = new BatchaddtMemberAttentionGoodsRequest(mContext);

        batchaddtMemberAttentionGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int code) {
                // A failed follow shows the message as a toast, and the listener is not called.
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(String data) {
                if (mListener != null) {
                    mListener.onSuccessAddAttention( data);
                }


            }
        });
    }


    /**
     * 获取底部广告图
     */
    public void requestButtonBanner(String type) {
        // The type string is forwarded as is. The result comes back through successBottomBanner or
        // onFailBottomBanner.
        bottomBannerRequest.request(type);
    }

    /**
     * 请求筛选条件
     */
    public void requestGoodsProperty(GoodsListParamsHolder params) {
        // When a keyword is present, the brand is cleared on the caller's own params object before
        // sending, so the change persists in that holder. For example, keywords "sofa" with brand
        // "A" is sent with brand "". TextUtils.isEmpty treats both null and "" as no keyword, and
        // in that case the brand is kept.
        if (!TextUtils.isEmpty(params.getKeyWords())) {
            params.setBrand("");
        }
        searchFiltrateRequest.requestSearchFiltrate(params);
    }

    public void requestGetGoodsList(GoodsListParamsHolder params) {
        // Same keyword-over-brand rule as the filter request, applied to the same holder type, so
        // the list and its filters are built from matching parameters.
        if (!TextUtils.isEmpty(params.getKeyWords())) {
            params.setBrand("");
        }

        mGoodsListRequest.requestGoodsList(params);

    }
    /**
     * Forwards the cart group list to the batch follow request. The outcome arrives through
     * onSuccessAddAttention or a toast.
     */
    public void requestFans(List<ShoppingCartListResult.GroupList> purchaseList) {
        batchaddtMemberAttentionGoodsRequest.addAttention(purchaseList);
    }
    public void requestProductPriceAsyncList(List<GoodsListResult.PriceAsyncList> priceAsyncLists,boolean isYearProduct) {
        // isYearProduct is passed straight through to the price request. This getter does not
        // interpret it.
        productPriceAsyncRequest.requestProductPriceAsync(priceAsyncLists,isYearProduct);
    }

    public void requestMorePrice(long goodsId){
        // Single-goods price lookup by goods id. The result returns through
        // onSuccessMorePriceAsyncist.
        multiCodePriceRequest.requestMorePrice(goodsId);
    }


    /**
     * The keyword selects the shop ad. The result returns through onSuccessShopAd or onShopAdFail.
     */
    public void requestShopAd(String keyword) {
        shopAdRequest.request(keyword);
    }
    public void requestShopList(ShopListParamsHolder shopListParamsHolder) {
        shopListRequest.requestShopList(shopListParamsHolder);
        // Each shop list request also fires the filter condition request. The two answers arrive
        // independently, through onSuccessShopList and successGetProperty, in whatever order the
        // network returns them.
        requestConditionOld();

    }
    public void requestLiveSearchList(LiveListParamsHolder liveListParamsHolder){
        // The live list parameters are forwarded unchanged. The result comes back through
        // onSuccessLiveSearchList or onFail.
        listSearchRequest.requestLiveList(liveListParamsHolder);
    }

    public void requestPopupRequest(int templeType){
        // The template type is forwarded to the popup ad request. Only success reaches the
        // listener.
        popupAdRequest.request(templeType);
    }

    public void requestRedPacketInfo(String accountId, String categoryId, String keyword){
        // All three identifiers are forwarded unchanged. The outcome arrives through
        // onsuccessRedPacketInfo or onPacketInfoFail.
        redPaketListRequest.requestRedPacketInfo(accountId,categoryId,keyword);
    }
    public void requestShowGoodsListNavPic(){
        // Takes no parameters. Only a successful response is passed on, through onShowNavPic.
        goodsListNavPicRequest.request();
    }

    /**
     * Red packet request. Both success and failure have dedicated listener callbacks.
     */
    private void initRedPacketInfoRequest(){
        redPaketListRequest=new RedPaketListRequest(mContext);
        redPaketListRequest.setListener(new BaseHttpRequest.IRequestListener<RedPacketListBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onPacketInfoFail(msg);
                }

            }

            @Override
            public void onSuccess(RedPacketListBean data) {
                if(mListener!=null){
                    mListener.onsuccessRedPacketInfo(data);
                }
            }
        });

    }



    /**
     * This method is public, and calling it again replaces the request and listener built in the
     * constructor with new ones.
     */
    public void initConditionOldRequest(){
        getConditionOldRequest=new GetConditionOldRequest(mContext);
        getConditionOldRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // Failures of the condition request appear only as a toast.
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(GetProductPropertyListResult data) {
                // The nested checks require the listener, the response and its data all to be
                // non-null. If any of them is null, the response is dropped without a message.
                if (mListener != null) {
                    if (null != data) {
                        if (null != data.getData()) {
                            // The raw property result is converted through the binding with mode 1
                            // into FilterData. The same 1 is then passed as the type argument of
                            // successGetProperty.
                            GetPropertyInfoModelBindingNew getPropertyInfoModel = new GetPropertyInfoModelBindingNew(data, mContext, 1);
                            FilterData filterData=getPropertyInfoModel.getUiData();
                            mListener.successGetProperty(filterData,1);
                        }
                    }
                }
            }
        });
    }
    /**
     * Can be called on its own, and requestShopList also calls it. The result returns through
     * successGetProperty.
     */
    public void requestConditionOld() {
        getConditionOldRequest.request();
    }
}
