/*
 * Drives the network calls for a goods search and list screen and sends every result to one
 * callback. The constructor builds all request objects, and each gets a listener that forwards its
 * result to the registered IGoodsListDataListener. The public request methods only hand their
 * arguments to the matching request object, so results come back later through that callback. The
 * one listener field is read at each callback, and results that arrive while it is null are
 * dropped. Failures differ per request: some go to the callback, some show a toast, and some are
 * ignored.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.search;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.QuerySpecialAdResult;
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
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsListNewNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.NewProductPriceAsyncNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.QuerySpecialAdRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SearchFiltrateNewRequest;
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
import com.zalbelia.homedoapp.net.request.member.GetCityRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest.IRequestListener;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class GoodsListNewDataGetter {

    /**
     * The single receiver for every result. It is read when each response arrives, not when the
     * request is sent, so a listener set after a request still gets that request's result.
     */
    private IGoodsListDataListener mListener;
    /**
     * Passed to every request object and to the property binding, and used to reach HttpConfig
     * when a city result is stored.
     */
    private Context mContext;
    private GoodsListNewNewRequest mGoodsListRequest;
    private SearchFiltrateNewRequest searchFiltrateRequest;//删选条件
    private BatchaddtMemberAttentionGoodsRequest batchaddtMemberAttentionGoodsRequest;
    private GetNewOneProductMultiCodePriceRequest multiCodePriceRequest;
    private ShopAdRequest shopAdRequest;
    private ShopListRequest shopListRequest;
    private GetConditionOldRequest getConditionOldRequest;
    private LiveListSearchRequest listSearchRequest;
    private PopupAdRequest popupAdRequest;
    private BottomBannerRequest bottomBannerRequest;
    private GoodsListNavPicRequest goodsListNavPicRequest;
    private GetCityRequest getCityRequest;
    private RedPaketListRequest redPaketListRequest;
    private NewProductPriceAsyncNewRequest productPriceAsyncRequest;
    private QuerySpecialAdRequest specialAdRequest;

    /**
     * Builds every request and its listener at once, so each public request method can use its
     * field without a null check. The listener can be set before or after this, because callbacks
     * read mListener only when they fire.
     */
    public GoodsListNewDataGetter(Context context) {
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
        initSpecialAdReqeust();
        initGetCity();
    }

    /**
     * 初始化批量关注请求
     */
    private void initBatchAttentionRequest() {
        batchaddtMemberAttentionGoodsRequest = new BatchaddtMemberAttentionGoodsRequest(mContext);
        // A successful batch attention call passes the raw response string to the callback.
        batchaddtMemberAttentionGoodsRequest.setListener(new IRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (mListener != null)
                    mListener.onSuccessAddAttention(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // A failure only shows a toast, and the callback gets no failure call, so the
                // caller must not wait for one.
                ToastUtils.showSmallCenter(info);
            }
        });
    }

    /**
     * 底部banner
     */
    private void initBottomBannerRequest() {
        bottomBannerRequest = new BottomBannerRequest(mContext);
        bottomBannerRequest.setListener(new IRequestListener<BottomBannerResult>() {
            @Override
            public void onSuccess(BottomBannerResult data) {
                if (mListener != null)
                    mListener.successBottomBanner(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // Bottom banner failures have their own callback instead of the shared onFail, so
                // the screen can tell them apart from list failures.
                if (mListener != null)
                    mListener.onFailBottomBanner(info);
            }
        });
    }


    private void initGetCity() {
        getCityRequest = new GetCityRequest(mContext);
        getCityRequest.setListener(new IRequestListener<CityResult>() {
            @Override
            public void onSuccess(CityResult data) {
                // The city is stored only when both the result and its data are present.
                if (data != null && data.getData() != null) {
                    // The city data is serialised to JSON with fastjson and saved in HttpConfig
                    // before the callback runs, so it is stored even when no listener is set.
                    HttpConfig.newInstance(mContext).setCity(JSON.toJSONString(data.getData()));
                }
                // The callback runs even when the data is null, so the listener must handle a null
                // or empty city result.
                if (mListener != null)
                    mListener.onSuccessCity(data);
            }

            // City failures are ignored: there is no toast and no callback.
            @Override
            public void onFailed(String info, int errCode) {

            }
        });
    }

    /**
     * 商品列表
     */
    private void initGoodsList() {
        mGoodsListRequest = new GoodsListNewNewRequest(mContext);
        mGoodsListRequest.setListener(new IRequestListener<GoodsListResult>() {
            @Override
            public void onSuccess(GoodsListResult data) {
                if (mListener != null)
                    mListener.onSuccessGetGoodsList(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // The goods list, live search and shop list failures all go to the shared onFail,
                // so the message alone does not show which request failed.
                if (mListener != null)
                    mListener.onFail(info);
            }
        });
    }

    /**
     * 商品属性
     */
    private void initGoodsPropertyList() {
        searchFiltrateRequest = new SearchFiltrateNewRequest(mContext);
        searchFiltrateRequest.setListener(new IRequestListener<SearchFiltrateResult>() {
            @Override
            public void onSuccess(SearchFiltrateResult data) {
                if (mListener != null)
                    mListener.successSearchFiltrate(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // Filter condition failures only show a toast and never reach the callback.
                ToastUtils.showSmallCenter(info);
            }
        });
    }

    /**
     * 直播
     */
    private void initLiveSearchListRequest() {
        listSearchRequest = new LiveListSearchRequest(mContext);
        listSearchRequest.setListener(new IRequestListener<LiveSearchBean>() {
            @Override
            public void onSuccess(LiveSearchBean data) {
                if (mListener != null) {
                    mListener.onSuccessLiveSearchList(data);
                }
            }

            @Override
            public void onFailed(String info, int errCode) {

                // Live search failures use the same shared onFail as the goods list.
                if (mListener != null)
                    mListener.onFail(info);
            }
        });
    }

    private void initNavPicRequest() {
        goodsListNavPicRequest = new GoodsListNavPicRequest(mContext);
        goodsListNavPicRequest.setListener(new IRequestListener<GoodsListNavPicResult>() {
            @Override
            public void onSuccess(GoodsListNavPicResult data) {
                if (mListener != null)
                    mListener.onShowNavPic(data);
            }

            // Nav picture failures are ignored, so the screen just gets no onShowNavPic call.
            @Override
            public void onFailed(String info, int errCode) {

            }
        });
    }

    private void initPopupAdRequest() {
        popupAdRequest = new PopupAdRequest(mContext);
        popupAdRequest.setListener(new IRequestListener<PopupAdResult>() {
            @Override
            public void onSuccess(PopupAdResult data) {
                if (mListener != null)
                    mListener.successPopup(data);
            }

            // Popup failures are ignored: there is no toast and no callback.
            @Override
            public void onFailed(String info, int errCode) {

            }
        });
    }

    private void initProductMorePrice() {
        multiCodePriceRequest = new GetNewOneProductMultiCodePriceRequest(mContext);
        multiCodePriceRequest.setListener(new IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onSuccess(MorePriceAsyncBean data) {
                if (mListener != null)
                    mListener.onSuccessMorePriceAsyncist(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // Multi-code price failures only show a toast.
                ToastUtils.showSmallCenter(info);
            }
        });
    }

    private void initProductPriceAsyncList() {
        productPriceAsyncRequest = new NewProductPriceAsyncNewRequest(mContext);
        productPriceAsyncRequest.setListener(new IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if (mListener != null)
                    mListener.onSuccessProductPriceAsyncist(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // Async price failures only show a toast, so prices left unfilled get no callback
                // to retry from.
                ToastUtils.showSmallCenter(info);
            }
        });
    }

    private void initRedPacketInfoRequest() {
        redPaketListRequest = new RedPaketListRequest(mContext);
        redPaketListRequest.setListener(new IRequestListener<RedPacketListBean>() {
            @Override
            public void onSuccess(RedPacketListBean data) {
                if (mListener != null)
                    mListener.onsuccessRedPacketInfo(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // Red packet failures have their own callback, separate from the shared onFail.
                if (mListener != null)
                    mListener.onPacketInfoFail(info);
            }
        });
    }

    private void initShopAdRequest() {
        shopAdRequest = new ShopAdRequest(mContext);
        shopAdRequest.setListener(new IRequestListener<ShopAdResult>() {
            @Override
            public void onSuccess(ShopAdResult data) {
                if (mListener != null)
                    mListener.onSuccessShopAd(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // Shop ad failures have their own callback, separate from the shared onFail.
                if (mListener != null)
                    mListener.onShopAdFail(info);
            }
        });
    }

    private void initShopListRequest() {
        shopListRequest = new ShopListRequest(mContext);
        shopListRequest.setListener(new IRequestListener<ShopListResult>() {
            @Override
            public void onSuccess(ShopListResult data) {
                if (mListener != null)
                    mListener.onSuccessShopList(data);
            }

            @Override
            public void onFailed(String info, int errCode) {
                // Shop list failures use the shared onFail.
                if (mListener != null)
                    mListener.onFail(info);
            }
        });
    }

    /**
     * 活动
     */
    private void initSpecialAdReqeust() {
        specialAdRequest = new QuerySpecialAdRequest(mContext);
        specialAdRequest.setListener(new IRequestListener<QuerySpecialAdResult>() {
            @Override
            public void onSuccess(QuerySpecialAdResult data) {
                if (mListener != null)
                    mListener.onShowSpecialAd(data);
            }

            // Special ad failures are ignored.
            @Override
            public void onFailed(String info, int errCode) {

            }
        });
    }

    /**
     * Public unlike the other setup methods, and calling it again swaps in a new request object
     * with a new listener.
     */
    public void initConditionOldRequest() {
        getConditionOldRequest = new GetConditionOldRequest(mContext);
        getConditionOldRequest.setListener(new IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onSuccess(GetProductPropertyListResult propertyListResult) {
                // When the result or its data is null, nothing is delivered and there is no
                // failure call either.
                if (mListener != null && propertyListResult != null && propertyListResult.getData() != null) {
                    //默认传1
                    int dataFrom = 1;
                    // The binding turns the raw property list into FilterData for the UI. The same
                    // dataFrom value goes to the binding and to the callback so both agree on
                    // where the data came from.
                    GetPropertyInfoModelBindingNew getPropertyInfoModelBindingNew = new GetPropertyInfoModelBindingNew(propertyListResult, mContext, dataFrom);
                    // In this class successGetProperty is only ever called with dataFrom 1.
                    mListener.successGetProperty(getPropertyInfoModelBindingNew.getUiData(), dataFrom);
                }
            }

            @Override
            public void onFailed(String info, int errCode) {
                ToastUtils.showSmallCenter(info);
            }
        });
    }

    /**
     * 请求底部banner
     */
    public void requestButtonBanner(String type) {
        // The type string is passed through unchanged.
        bottomBannerRequest.request(type);
    }

    /**
     * 请求条件筛选 -旧接口
     */
    public void requestConditionOld() {
        // Also called by requestShopList, so the filter conditions reload each time the shop list
        // loads.
        getConditionOldRequest.request();
    }

    /**
     * 批量添加关注
     */
    public void requestFans(List<ShoppingCartListResult.GroupList> groupLists) {
        // The result arrives as onSuccessAddAttention, and a failure only shows a toast.
        batchaddtMemberAttentionGoodsRequest.addAttention(groupLists);
    }

    public void requestSpecialAd(String keyWord, boolean agent, String agentCategoryId3, String promotionCategoryId3, String categoryId, boolean includePackage) {
        // All six arguments are passed on in the same order, and the result arrives as
        // onShowSpecialAd.
        specialAdRequest.requestSearchFiltrate(keyWord, agent, agentCategoryId3, promotionCategoryId3, categoryId, includePackage);
    }

    public void requestGetGoodsList(GoodsListParamsHolder holder) {
        // A keyword search clears the brand on the caller's own holder. For example, keywords
        // "sofa" with any brand set send brand "" instead. When keywords are null or empty the
        // brand is kept. The holder must not be null.
        if (!TextUtils.isEmpty(holder.getKeyWords()))
            holder.setBrand("");
        // The result arrives as onSuccessGetGoodsList, and a failure as onFail.
        mGoodsListRequest.requestGoodsList(holder);
    }

    public void requestGoodsProperty(GoodsListParamsHolder holder) {
        // Applies the same brand rule as requestGetGoodsList, so the filter conditions match the
        // list for the same holder.
        if (!TextUtils.isEmpty(holder.getKeyWords()))
            holder.setBrand("");
        // Uses the same holder as the goods list, and the result arrives as successSearchFiltrate.
        searchFiltrateRequest.requestSearchFiltrate(holder);
    }

    /**
     * 直播请求
     */
    public void requestLiveSearchList(LiveListParamsHolder holder) {
        // The result arrives as onSuccessLiveSearchList, and a failure as the shared onFail.
        listSearchRequest.requestLiveList(holder);
    }

    public void setOnGoodsListDataListener(IGoodsListDataListener listener) {
        // Replaces any earlier listener. Passing null stops all callbacks, though toasts and city
        // storage still happen.
        mListener = listener;
    }

    /**
     * 请求弹窗
     */
    public void requestPopupRequest(int type) {
        // The popup type is passed through unchanged, and the result arrives as successPopup.
        popupAdRequest.request(type);
    }

    /**
     * 根据商品id异步获取商品价格
     */
    public void requestProductPriceAsyncList(List<GoodsListResult.PriceAsyncList> ids, boolean isYearProduct) {
        // The id list and the year-product flag are passed on unchanged, and the result arrives as
        // onSuccessProductPriceAsyncist.
        productPriceAsyncRequest.requestProductPriceAsync(ids, isYearProduct);
    }

    public void requestMorePrice(long goodsId) {
        // Fetches the prices for one goods id, and the result arrives as
        // onSuccessMorePriceAsyncist.
        multiCodePriceRequest.requestMorePrice(goodsId);
    }

    /**
     * 请求店铺广告
     */
    public void requestShopAd(String keyword) {
        // The keyword is passed through unchanged. The result arrives as onSuccessShopAd, and a
        // failure as onShopAdFail.
        shopAdRequest.request(keyword);
    }

    /**
     * 请求店铺列表，同时刷新筛选条件
     */
    public void requestShopList(ShopListParamsHolder paramsHolder) {
        // Two separate async calls start here, so onSuccessShopList and successGetProperty can
        // arrive in either order.
        shopListRequest.requestShopList(paramsHolder);
        requestConditionOld();
    }

    /**
     * 请求红包信息
     */
    public void requestRedPacketInfo(String accountId, String categoryId, String keyword) {
        // All three values are passed on as given, and the result arrives as
        // onsuccessRedPacketInfo.
        redPaketListRequest.requestRedPacketInfo(accountId, categoryId, keyword);
    }

    /**
     * 导航图
     */
    public void requestShowGoodsListNavPic() {
        // Takes no arguments, and the result arrives as onShowNavPic.
        goodsListNavPicRequest.request();
    }

    /**
     * 定位城市
     */
    public void requestGetCity() {
        // A successful result is saved in HttpConfig before onSuccessCity is called.
        getCityRequest.requestGetCity();
    }

    /**
     * 商品列表接口回调
     */
    public interface IGoodsListDataListener {
        void onSuccessLiveSearchList(LiveSearchBean liveSearchResult);

        void successSearchFiltrate(SearchFiltrateResult filtrateResult);

        /**
         * This class always sends dataFrom as 1 and never sends null filter data.
         */
        void successGetProperty(FilterData filterData, int dataFrom);

        /**
         * Called only for a failed bottom banner request.
         */
        void onFailBottomBanner(String info);

        void successBottomBanner(BottomBannerResult bannerResult);

        void onSuccessGetGoodsList(GoodsListResult result);

        void onSuccessAddAttention(String s);

        /**
         * Shared failure callback for the goods list, live search and shop list requests.
         */
        void onFail(String info);

        void successPopup(PopupAdResult result);

        void onShowNavPic(GoodsListNavPicResult navPicList);

        /**
         * May receive a null result or a result with no data.
         */
        void onSuccessCity(CityResult result);

        /**
         * Carries the async price result for the id list sent to requestProductPriceAsyncList.
         */
        void onSuccessProductPriceAsyncist(ProductPriceAsyncBean asyncList);

        void onSuccessMorePriceAsyncist(MorePriceAsyncBean moreBeanList);

        void onSuccessShopList(ShopListResult result);

        /**
         * Called only for a failed shop ad request.
         */
        void onShopAdFail(String info);

        /**
         * Called only for a failed red packet request.
         */
        void onPacketInfoFail(String info);

        void onSuccessShopAd(ShopAdResult shopAdResult);

        void onsuccessRedPacketInfo(RedPacketListBean redPacketListBean);

        void onShowSpecialAd(QuerySpecialAdResult specialAdResult);
    }
}
