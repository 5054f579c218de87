/*
 * Wraps the network requests behind a product detail screen and routes each response to one
 * callback of a single registered listener. The constructor builds every request object and
 * attaches its response handler, so any public method can be called right after construction, and
 * each public method only forwards its arguments to the matching request. Add-to-cart and buy-now
 * calls first store the product id, count and button text in fields. Their response handlers later
 * read those fields to build an analytics event, which goes out through the upload request. Some
 * handlers also write server data into HttpConfig before notifying the listener.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.detail;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.GoodsDetailRecommendHolder;
import com.zalbelia.homedoapp.bean.MultiCodeMinPriceSkuIdBean;
import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.UserRedpackageStatusBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ComputerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodDetailSpuResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.IsCanJoinADelegationResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.StartHuopinData;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsComputerRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsDetailRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsDetailSkuRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsDetailSpuRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.IsCanJoinADelegationRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.OrderCacheKeyRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.OrderNewCacheKeyRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductBrowseRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.UserBehaviorsRequest;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsInfoResult;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.net.request.GetRedpakageRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetUserRedpakageStatusRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GoodsInfoRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.MultiCodeMinPriceSkuIdRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.PopupAdRequest;
import com.zalbelia.homedoapp.net.request.GoodsDetailRecommendRequest;
import com.zalbelia.homedoapp.net.request.MoreGoodsRequest;
import com.zalbelia.homedoapp.net.request.member.GetCityRequest;
import com.zalbelia.homedoapp.net.request.member.UploadObtarenRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns one instance of each request type and shares the single mListener among all their handlers.
 */
public class GoodsDetailDataGetter {

    /**
     * Gets no response listener, so the behavior updates sent through it report nothing back.
     */
    private UserBehaviorsRequest ubtRequest;
    private BatchaddtMemberAttentionGoodsRequest mAttentionRequest;
    private GoodsDetailRequest mDetailRequest;
    private ShopCartAddRequest mAddToShopcatrRequest;
    private GoodsDetailRecommendRequest mRecommendRequest;
    /**
     * Replaced with a new holder on each requestRecommend call; it holds only the parameters of
     * the latest recommendation page request.
     */
    private GoodsDetailRecommendHolder recommendHolder;
    private GoodsDetailSpuRequest mSpuRequest;
    private GoodsDetailSkuRequest goodsDetailSkuRequest;

    private GoodsComputerRequest mComputerRequest;
    private ProductBrowseRequest mBrowseRequest;
    private OrderCacheKeyRequest mOrderCacheKeyRequest;
    private OrderNewCacheKeyRequest orderNewCacheKeyRequest;

    /**
     * Passed to every request constructor and to HttpConfig.newInstance inside the handlers.
     */
    private Context context;
    private UploadObtarenRequest mUploadObtarenRequest;
    private GoodsInfoRequest goodsInfoRequest;
    private MoreGoodsRequest moreGoodsRequest;
    /**
     * May be null, so every handler checks it first; responses that arrive before a listener is
     * set still run their side effects, such as HttpConfig writes and analytics uploads.
     */
    private IGoodsDetailDataGetterListener mListener;
    private PopupAdRequest popupAdRequest;
    private IsCanJoinADelegationRequest isCanJoinADelegationRequest;
    private GetUserRedpakageStatusRequest getUserRedpackageStatusRequest;
    private MultiCodeMinPriceSkuIdRequest multiCodeMinPriceSkuIdRequest;
    private GetCityRequest getCityRequest;

    //商品ID
    private String goodsId;
    //商品数量
    private String goodsCount;
    /**
     * Built in initRedpakageRequest and only used by requestRedpakage after both ids parse as
     * longs.
     */
    private GetRedpakageRequest getRedpakageRequest;
    /**
     * Set by both cache-key request methods and read only when the event id is click_buy_now,
     * where it becomes btn_name.
     */
    private String buyText;
    private String getGoodsAttr;

    /**
     * Receives the results of this class's requests; each handler calls exactly one method here,
     * on success or on failure.
     */
    public interface IGoodsDetailDataGetterListener {

        void onSuccessGetDetail(GetProductDeatilResult result);

        /**
         * 点击立即购买的方法获取C侧缓存key
         */
        void onSuccessNewCacheKeyRequest(String cacheKey);

        /**
         * Receives failures from the attention, detail, SPU, add-to-cart, delegation-check and
         * spec requests; the other requests report no failure here.
         */
        void onFailRequest(String errMssg);

        /**
         * Only the recommendation request fails through here, and unlike onFailRequest it also
         * passes the status code on.
         */
        void onFailRecommend(String errMssg, int code);

        /**
         * Called after any device id from the response has been stored in HttpConfig and before
         * the add_item_cart analytics event is uploaded.
         */
        void onSuccessAddToShoppingCart();

        void onSuccessAddAttention(String msg);

        /**
         * 成功获取spu
         */
        void onSuccessGoodsDetailSpu(GoodDetailSpuResult errMssg);

        /**
         * 成功获取商品属性列表
         */
        void onSuccessGoodsDetailSpec(GetProductDeatilResult errMssg);

        void onSuccessDeliveryTime(DeliveryData errMssg);

        void onSuccessStartHuopin(StartHuopinData errMssg) throws InterruptedException;

        void onSuccessGoodsInfo(GoodsInfoResult result);

        void onSuccessComputer(ComputerBean result);

        void onSuccessMoreGoods(MoreActivityGoodsResult moreActivityGoodsResult);

        void onSuccessRecommend(GoodsDetailRecommendGoodsList goodsDetailRecommendGoodsList);

        void successPopup(PopupAdResult popupAdResult);

        /**
         * Fed by the older cache-key request; a failure of that request never reaches the listener
         * and only uploads a failed click_buy_now event.
         */
        void onSuccessCacheKeyRequest(String result);

        void isCanJoinADelegation(IsCanJoinADelegationResult isCanJoinADelegationResult);

        void onSuccessUserRedpackageStatus(UserRedpackageStatusBean userRedpackageStatusBean);

        void onSuccessRedpakage(RedpakageBean redpakageBean);

        /**
         * Browse failures are ignored, so an error produces no callback at all.
         */
        void onSuccessBrowse(List<BrowseGoodsData> list);

        void multiCodeMinPriceSkuId(MultiCodeMinPriceSkuIdBean multiCodeMinPriceSkuIdBean);

        /**
         * By the time this runs, the response data has already been stored in HttpConfig as a
         * fastjson string, if it was present.
         */
        void onSuccessCity(CityResult cityResult);
    }

    /**
     * All request objects are created here through initRequest, so none of the request fields is
     * null once construction returns.
     */
    public GoodsDetailDataGetter(Context context) {
        this.context = context;
        initRequest();
    }

    /**
     * The boolean tells the behavior request whether the attention count goes up; no result comes
     * back.
     */
    public void updateAttentionBehaviors(String skuId, boolean isIncraseCount) {
        ubtRequest.goodsAttention(skuId, isIncraseCount);
    }

    /**
     * Always reports the add-to-cart behavior with true.
     */
    public void updateShopcartBehaviors(String skuId) {
        ubtRequest.goodsAddShopcart(skuId, true);
    }

    public void updateShareBehaviors(String skuId) {
        ubtRequest.goodsShare(skuId);
    }


    /**
     * The outcome arrives through onSuccessAddAttention with the raw response string, or through
     * onFailRequest.
     */
    public void requestFans(List<ShoppingCartListResult.GroupList> groupsList) {
        mAttentionRequest.addAttention(groupsList);
    }

    /**
     * The result comes back through onSuccessGetDetail, or the error through onFailRequest.
     */
    public void requestDetail(String skuId, String promotionCode) {
        LogUtils.e("==spu===：detail:" + skuId);
        mDetailRequest.requestGoodsDetail(skuId, promotionCode);
    }

    /**
     * Stores id and count first, so the add-to-cart handlers can put them into the analytics event
     * when the response arrives.
     */
    public void requestAddToShopcart(String skuId, String count) {
        this.goodsId = skuId;
        this.goodsCount = count;
        ShopCartAddHolder shopCartAddHolder = new ShopCartAddHolder();
        List<ShopCartAddHolder.ShopCartAddList> lists = new ArrayList<>();
        ShopCartAddHolder.ShopCartAddList shopCartAddList = new ShopCartAddHolder.ShopCartAddList();
        // Both parses are unchecked: a non-numeric count or skuId throws NumberFormatException to
        // the caller before the request goes out, but after the fields above have been
        // overwritten.
        shopCartAddList.setCount(Integer.parseInt(count));
        shopCartAddList.setProductId(Long.valueOf(skuId));
        lists.add(shopCartAddList);
        shopCartAddHolder.setShopCartAddList(lists);
        mAddToShopcatrRequest.request(shopCartAddHolder);
    }

    /**
     * Asks for one page of recommendations starting at startNo; results go to onSuccessRecommend
     * and failures to onFailRecommend with their status.
     */
    public void requestRecommend(String skuId, int startNo) {
        recommendHolder = new GoodsDetailRecommendHolder();
        // A skuId that cannot be parsed, such as null or "abc", does not abort the call; the
        // holder gets 0 instead and the request is still sent.
        try {
            recommendHolder.setSkuId(Long.valueOf(skuId));
        } catch (Exception e) {
            recommendHolder.setSkuId(0L);
        }
        recommendHolder.setStartNo(startNo);
        // The page size is fixed, so startNo must step in whatever unit the server uses for a page
        // of 18 items.
        recommendHolder.setSize(18);
        mRecommendRequest.requestGoodsList(recommendHolder);
    }

    /**
     * Only one listener is kept; a second call replaces the first, and passing null silences all
     * callbacks.
     */
    public void setOnGoodsDetailDataListener(IGoodsDetailDataGetterListener listener) {
        mListener = listener;
    }

    /**
     * isAll is forwarded unchanged; the SPU result arrives through onSuccessGoodsDetailSpu.
     */
    public void requestGoodsDetailSpu(String skuId, int isAll) {
        LogUtils.e("==spu===：productID:" + skuId);
        mSpuRequest.requestGoodsDetailSpu(skuId, isAll);
    }

    /**
     * Same as the three-argument overload with isNew set to 0.
     */
    public void requestGoodsDetailSpec(String skuId, String promotionId) {
        goodsDetailSkuRequest.requestGoodsDetail(skuId, promotionId, 0);

    }

    /**
     * The result is delivered through onSuccessGoodsDetailSpec, separate from the detail result of
     * requestDetail.
     */
    public void requestGoodsDetailSpec(String skuId, String promotionId, int isNew) {
        goodsDetailSkuRequest.requestGoodsDetail(skuId, promotionId, isNew);

    }

    public void getGoodsInfo(String productId) {
        goodsInfoRequest.request(productId);
    }

    public void requestComputer(String productId, String promotionId) {
        mComputerRequest.requestComputerInfo(productId, promotionId);
    }

    /**
     * Null or empty ids return at once, and a non-numeric id such as "12a" is caught and only
     * printed, so no request is sent in either case.
     */
    public void getMoreGoods(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        try {
            moreGoodsRequest.getMoreGoods(Long.parseLong(productId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result reaches successPopup; failures are ignored.
     */
    public void requestPopupRequest(int areaId) {
        popupAdRequest.request(areaId);
    }

    public void requestIsCanJoinADelegation(String productId) {
        isCanJoinADelegationRequest.requestCanJoin(productId);
    }

    /**
     * The status result reaches onSuccessUserRedpackageStatus; failures produce no callback.
     */
    public void reqeustUserRedpackageStatus(String theGoodsId, String activityId) {
        getUserRedpackageStatusRequest.requestUserRedPakageStatus(theGoodsId, activityId);
    }

    public void requestMultiCodeMinPriceSkuId(String productId) {
        multiCodeMinPriceSkuIdRequest.requestMultiCodeMinPriceSkuId(productId);
    }

    public void requestGetCity() {
        getCityRequest.requestGetCity();
    }

    /**
     * Both ids must parse as longs; if either fails, including null, the exception is logged and
     * no request is sent, so the listener hears nothing.
     */
    public void requestRedpakage(String productId, String promotionId, int showRedPackage, String promotionType) {
        try {
            long productIdValue = Long.valueOf(productId);
            long promotionIdValue = Long.valueOf(promotionId);
            getRedpakageRequest.requestRedPakageData(productIdValue, promotionIdValue, showRedPackage, promotionType);
        } catch (Exception e) {
            LogUtils.e("=====函数requestRedpakage异常" + e.toString());
        }
    }

    /**
     * 获取商品缓存key
     */
    public void requestCacheKey(String productId, String count,String multiCodeSkuId,String promotionId,String orderFrom,String buyText) {
        // The id, count and button text stored here are read later by the click_buy_now analytics
        // in the response handler, so a newer call before the response arrives changes what is
        // reported.
        this.goodsId = productId;
        this.goodsCount = count;
        this.buyText=buyText;
        mOrderCacheKeyRequest.requestOrderCacheKey(productId, count,multiCodeSkuId,promotionId,orderFrom);
    }

    /**
     * 获取商品缓存key
     */
    public void requestNewCacheKey(String ruleId, String productId, String count,String promotionId,String orderFrom,String buyText,String promotionName,boolean isDirectPurchase) {
        // Stores the same tracking fields as requestCacheKey, because the new cache-key handlers
        // also upload click_buy_now events.
        this.goodsId = productId;
        this.goodsCount = count;
        this.buyText=buyText;
        this.getGoodsAttr=promotionName;
        orderNewCacheKeyRequest.requestOrderCacheKey(ruleId, productId, count,promotionId,orderFrom,promotionName,isDirectPurchase);
    }

    public void requestBrowse() {
        mBrowseRequest.requestBrowse();
    }


    /**
     * On success the listener receives the raw response string; on failure the error goes to
     * onFailRequest.
     */
    private void initAttentionRequest() {
        mAttentionRequest = new BatchaddtMemberAttentionGoodsRequest(context);
        mAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (mListener != null) {
                    mListener.onSuccessAddAttention(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {
                if (mListener != null) {
                    mListener.onFailRequest(error);
                }
            }
        });
    }

    /**
     * Handles the requestDetail response; the status code is dropped on failure.
     */
    private void initDetailRequest() {
        mDetailRequest = new GoodsDetailRequest(context);
        mDetailRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductDeatilResult>() {
            @Override
            public void onSuccess(GetProductDeatilResult result) {
                if (mListener != null) {
                    mListener.onSuccessGetDetail(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {
                if (mListener != null) {
                    mListener.onFailRequest(error);
                }
            }
        });
    }

    /**
     * Handles the requestGoodsDetailSpu response with the same success and failure routing as the
     * detail request.
     */
    private void initDetailSpuRequest() {
        mSpuRequest = new GoodsDetailSpuRequest(context);
        mSpuRequest.setListener(new BaseHttpRequest.IRequestListener<GoodDetailSpuResult>() {
            @Override
            public void onSuccess(GoodDetailSpuResult result) {
                if (mListener != null) {
                    mListener.onSuccessGoodsDetailSpu(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {
                if (mListener != null) {
                    mListener.onFailRequest(error);
                }
            }
        });
    }

    /**
     * On both outcomes the handler uploads an add_item_cart event built from goodsId and
     * goodsCount, which requestAddToShopcart set.
     */
    private void initAddToShoppingCartRequest() {
        mAddToShopcatrRequest = new ShopCartAddRequest(context);
        mAddToShopcatrRequest.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onSuccess(ShopCartAddResult result) {
                // Stores the device id from the response as the offline id; a null or empty id is
                // stored as an empty string, and nothing is stored if the result or its data is
                // null.
                if (result != null && result.getData() != null) {
                    HttpConfig.newInstance(context).setAppOffLineId(
                            TextUtils.isEmpty(result.getData().getDeviceId()) ? "" :
                                    result.getData().getDeviceId());
                }
                // The listener is told of success before the analytics upload, so an exception
                // thrown while building the event cannot stop this callback.
                if (mListener != null) {
                    mListener.onSuccessAddToShoppingCart();
                }
                analysysagentTrackSuccess("add_item_cart");

            }

            // The error text is passed both to the listener and into the failed event as its
            // reason.
            @Override
            public void onFailed(String error, int status) {
                if (mListener != null) {
                    mListener.onFailRequest(error);
                }
                analysysagentTrackFailed("add_item_cart", error );
            }
        });
    }

    /**
     * The only handler that passes the status code to the listener on failure.
     */
    private void initRecommendRequest() {
        mRecommendRequest = new GoodsDetailRecommendRequest(context);
        mRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsDetailRecommendGoodsList>() {
            @Override
            public void onSuccess(GoodsDetailRecommendGoodsList info) {
                if (mListener != null) {
                    mListener.onSuccessRecommend(info);
                }
            }

            // Calls onFailRecommend rather than onFailRequest, so the screen can tell
            // recommendation errors apart from the others.
            @Override
            public void onFailed(String error, int status) {
                if (mListener != null) {
                    mListener.onFailRecommend(error, status);
                }

            }
        });
    }

    /**
     * The list is passed on as received; nothing is checked for null or empty.
     */
    private void initBrowseRequest() {
        mBrowseRequest = new ProductBrowseRequest(context);
        mBrowseRequest.setListener(new BaseHttpRequest.IRequestListener<List<BrowseGoodsData>>() {
            @Override
            public void onSuccess(List<BrowseGoodsData> browseGoodsDataList) {
                if (mListener != null) {
                    mListener.onSuccessBrowse(browseGoodsDataList);
                }
            }

            // Failures are ignored here, so the listener gets no callback for a failed browse
            // request.
            @Override
            public void onFailed(String error, int status) {

            }
        });
    }

    /**
     * Only created; this request gets no response handler.
     */
    private void initUbtReuquest() {
        ubtRequest = new UserBehaviorsRequest(context);
    }

    /**
     * Both outcomes upload a click_buy_now event from the fields requestCacheKey stored.
     */
    private void initCacheKeyRequest() {
        mOrderCacheKeyRequest = new OrderCacheKeyRequest(context);
        mOrderCacheKeyRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String cacheKey) {
                if (mListener != null) {
                    mListener.onSuccessCacheKeyRequest(cacheKey);
                }
                analysysagentTrackSuccess("click_buy_now");
            }

            // The listener is not notified; only the failed analytics event is sent.
            @Override
            public void onFailed(String error, int status) {
                analysysagentTrackFailed("click_buy_now", error);
            }
        });
    }

    /**
     * Like the older cache-key handler, but success goes to onSuccessNewCacheKeyRequest.
     */
    private void initNewCacheKeyRequest() {
        orderNewCacheKeyRequest = new OrderNewCacheKeyRequest(context);
        orderNewCacheKeyRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String cacheKey) {
                if (mListener != null) {
                    mListener.onSuccessNewCacheKeyRequest(cacheKey);
                }
                analysysagentTrackSuccess("click_buy_now");
            }

            // As with the older cache-key request, a failure reaches no listener method and only
            // produces the tracking upload.
            @Override
            public void onFailed(String error, int status) {
                analysysagentTrackFailed("click_buy_now", error);

            }
        });
    }

    /**
     * Only success reaches the listener, through onSuccessComputer.
     */
    private void initComputerRequest() {
        mComputerRequest = new GoodsComputerRequest(context);
        mComputerRequest.setListener(new BaseHttpRequest.IRequestListener<ComputerBean>() {
            @Override
            public void onSuccess(ComputerBean result) {
                if (mListener != null) {
                    mListener.onSuccessComputer(result);
                }
            }

            // Failures of this request are ignored.
            @Override
            public void onFailed(String error, int status) {

            }
        });
    }

    /**
     * Only a successful red packet response reaches the listener.
     */
    private void initRedpakageRequest() {
        getRedpakageRequest = new GetRedpakageRequest(context);
        getRedpakageRequest.setListener(new BaseHttpRequest.IRequestListener<RedpakageBean>() {
            @Override
            public void onSuccess(RedpakageBean result) {
                if (mListener != null) {
                    mListener.onSuccessRedpakage(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {

            }
        });
    }

    /**
     * Forwards goods info to onSuccessGoodsInfo; errors are ignored.
     */
    private void initGoodsInfoRequest() {
        goodsInfoRequest = new GoodsInfoRequest(context);
        goodsInfoRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsInfoResult>() {
            @Override
            public void onSuccess(GoodsInfoResult result) {
                if (mListener != null) {
                    mListener.onSuccessGoodsInfo(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {

            }
        });
    }

    /**
     * Forwards the more-goods result to onSuccessMoreGoods; errors are ignored.
     */
    private void initMoreGoodsRequest() {
        moreGoodsRequest = new MoreGoodsRequest(context);
        moreGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<MoreActivityGoodsResult>() {
            @Override
            public void onSuccess(MoreActivityGoodsResult result) {
                if (mListener != null) {
                    mListener.onSuccessMoreGoods(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {

            }
        });
    }

    /**
     * Forwards the popup ad result to successPopup; errors are ignored.
     */
    private void initPopupAdRequest() {
        popupAdRequest = new PopupAdRequest(context);
        popupAdRequest.setListener(new BaseHttpRequest.IRequestListener<PopupAdResult>() {
            @Override
            public void onSuccess(PopupAdResult result) {
                if (mListener != null) {
                    mListener.successPopup(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {

            }
        });
    }

    /**
     * Unlike most of the handlers that follow it, this one also reports failures through
     * onFailRequest.
     */
    private void initIsCanJoinADelegation() {
        isCanJoinADelegationRequest = new IsCanJoinADelegationRequest(context);
        isCanJoinADelegationRequest.setListener(new BaseHttpRequest.IRequestListener<IsCanJoinADelegationResult>() {
            @Override
            public void onSuccess(IsCanJoinADelegationResult result) {
                if (mListener != null) {
                    mListener.isCanJoinADelegation(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {
                if (mListener != null) {
                    mListener.onFailRequest(error);
                }
            }
        });
    }

    /**
     * Failures of the red packet status request produce no callback.
     */
    private void initUserRedpackageStatusRequest() {
        getUserRedpackageStatusRequest = new GetUserRedpakageStatusRequest(context);
        getUserRedpackageStatusRequest.setListener(new BaseHttpRequest.IRequestListener<UserRedpackageStatusBean>() {
            @Override
            public void onSuccess(UserRedpackageStatusBean result) {
                if (mListener != null) {
                    mListener.onSuccessUserRedpackageStatus(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {

            }
        });
    }

    /**
     * The analytics uploads send through this request; both outcomes are ignored, so a failed
     * upload goes unnoticed.
     */
    private void initUploadObtarenRequest() {
        mUploadObtarenRequest = new UploadObtarenRequest(context);
        mUploadObtarenRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult info) {
            }

            @Override
            public void onFailed(String error, int status) {

            }
        });
    }

    /**
     * Only success is forwarded, through multiCodeMinPriceSkuId.
     */
    private void initMultiCodeMinPriceSkuIdRequest() {
        multiCodeMinPriceSkuIdRequest = new MultiCodeMinPriceSkuIdRequest(context);
        multiCodeMinPriceSkuIdRequest.setListener(new BaseHttpRequest.IRequestListener<MultiCodeMinPriceSkuIdBean>() {
            @Override
            public void onSuccess(MultiCodeMinPriceSkuIdBean result) {
                if (mListener != null) {
                    mListener.multiCodeMinPriceSkuId(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {
            }
        });
    }

    /**
     * Saves the city data into HttpConfig before notifying the listener, so the saved value is
     * already current when onSuccessCity runs.
     */
    private void initGetCity() {
        getCityRequest = new GetCityRequest(context);
        getCityRequest.setListener(new BaseHttpRequest.IRequestListener<CityResult>() {
            @Override
            public void onSuccess(CityResult result) {
                // Serializes only getData(), not the whole result; a null result or null data
                // skips the write, but the listener is still called.
                if (result != null && result.getData() != null) {
                    HttpConfig.newInstance(context).setCity(JSON.toJSONString(result.getData()));
                }
                if (mListener != null) {
                    mListener.onSuccessCity(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {
            }
        });
    }

    /**
     * Used both by callers and by the two analytics methods below, all through the same request
     * object.
     */
    public void uploadObtaren(ObtarenHolder param) {
        mUploadObtarenRequest.uploadObtaren(param);
    }

    /**
     * Each init method only creates its own request and sets its handler, so the order does not
     * matter to them; all of them must run before any public request method is used.
     */
    private void initRequest() {
        initAttentionRequest();
        initDetailRequest();
        initDetailSpuRequest();
        initAddToShoppingCartRequest();
        initRecommendRequest();
        initBrowseRequest();
        initUbtReuquest();
        initNewCacheKeyRequest();
        initCacheKeyRequest();
        initGoodsDetailSpecRequest();
        initRedpakageRequest();
        initUserRedpackageStatusRequest();
        initUploadObtarenRequest();
        initGoodsInfoRequest();
        initPopupAdRequest();
        initMoreGoodsRequest();
        initIsCanJoinADelegation();
        initMultiCodeMinPriceSkuIdRequest();
        initGetCity();
        initComputerRequest();
    }

    /**
     * Serves both requestGoodsDetailSpec overloads; success goes to onSuccessGoodsDetailSpec and
     * failure to onFailRequest.
     */
    private void initGoodsDetailSpecRequest() {
        goodsDetailSkuRequest = new GoodsDetailSkuRequest(context);
        goodsDetailSkuRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductDeatilResult>() {
            @Override
            public void onSuccess(GetProductDeatilResult result) {
                if (mListener != null) {
                    mListener.onSuccessGoodsDetailSpec(result);
                }
            }

            @Override
            public void onFailed(String error, int status) {
                if (mListener != null) {
                    mListener.onFailRequest(error);
                }
            }
        });
    }

    /**
     * 请求成功后,上传统计埋点
     */
    private void analysysagentTrackSuccess(String agentId) {
        // Builds the event from the shared fields, so it describes the latest add-to-cart or
        // cache-key call, not necessarily the one whose response this is.
        Map cartbuyParams = new HashMap();
        cartbuyParams.put("item_id", goodsId);
        // goodsCount must be a numeric string; for example count "2" gives item_count 2, while
        // null or "abc" throws NumberFormatException out of the response handler.
        cartbuyParams.put("item_count", (Integer.parseInt(goodsCount)));
        cartbuyParams.put("is_success", true);
        // Buy-now events carry the button text; every other event, such as add_item_cart, gets a
        // fixed location value instead.
        if (agentId.equals("click_buy_now")) {
            cartbuyParams.put("btn_name", buyText);
        } else {
            cartbuyParams.put("location", "商品详情页");
        }
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId(agentId);
        obtarenHolder.setJsonString(gson.toJson(cartbuyParams));
        // goodsId must also parse as a long; for example "1001" becomes product id 1001 while
        // item_id keeps the string "1001".
        obtarenHolder.setProductId(Long.parseLong(goodsId));
        obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        uploadObtaren(obtarenHolder);
    }

    /**
     * 请求失败后,上传统计埋点
     */
    private void analysysagentTrackFailed(String agentId, String error) {
        // Builds the same fields as the success event, with is_success set to false.
        Map cartbuyParams = new HashMap();
        cartbuyParams.put("item_id", goodsId);
        cartbuyParams.put("item_count", (Integer.parseInt(goodsCount)));
        cartbuyParams.put("is_success", false);
        // The only field the success event lacks; it holds the error text the handler received,
        // and the same numeric-string requirements apply to goodsCount and goodsId.
        cartbuyParams.put("reason", error);
        if (agentId.equals("click_buy_now")) {
            cartbuyParams.put("btn_name", buyText);
        } else {
            cartbuyParams.put("location", "商品详情页");
        }
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId(agentId);
        obtarenHolder.setJsonString(gson.toJson(cartbuyParams));
        obtarenHolder.setProductId(Long.parseLong(goodsId));
        obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        uploadObtaren(obtarenHolder);
    }

}
