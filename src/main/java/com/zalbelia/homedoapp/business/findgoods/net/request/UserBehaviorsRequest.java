/*
 * Sends user-behaviour tracking events to the server and ignores the outcome. Each public method
 * first calls initParams to start a fresh RequestParams holding the appId. It then puts the event
 * name under "e" and a page type under "pageType" with putJson, and adds event-specific fields
 * with add. Finally it calls request, which wraps the params in a new UserBehaviorsCmd and
 * executes it. The params and httpCommand fields are overwritten by every event, so initParams
 * must run before any put in each method.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.net.http.UserBehaviorsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

/**
 * 记录用户行为数据收集
 */
public class UserBehaviorsRequest extends BaseHttpRequest<Object> {


    /**
     * App identifiers sent as "appId". The one-argument constructor uses KEY_APP_B2B.
     */
    public static final int KEY_APP_B2B = 110001;
    public static final int KEY_APP_QUDAO = 110002;
    public static final int KEY_APP_NEICAI = 110003;

    private Context context;
    private UserBehaviorsCmd httpCommand;
    /**
     * Starts as null and is replaced by initParams on every event. Putting values before
     * initParams would fail on the first event, and on later events it would add to the previous
     * event's params.
     */
    private RequestParams params;
    private int appId = KEY_APP_B2B;

    public UserBehaviorsRequest(Context context) {
        this(context, KEY_APP_B2B);
    }

    public UserBehaviorsRequest(Context context, int appId) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * The int is sent as a string, so KEY_APP_QUDAO goes out as "110002".
     */
    private void initParams() {
        params = new RequestParams();
        params.putJson("appId", appId + "");
    }

    /**
     * Both callback methods are empty, so success and failure are both ignored. httpCommand only
     * keeps the most recently started command.
     */
    private void request(RequestParams params) {
        httpCommand = new UserBehaviorsCmd(context, params);
        httpCommand.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errMessage, int errorCode) {
            }

            @Override
            public void onSuccess(Response response) {
            }
        });

        httpCommand.execute();
    }

    public void googsListClick(String sku, boolean isNeicai) {
        initParams();
        params.putJson("e", "searchlistclick");
        // isNeicai picks the page type: true gives "neicaisrchlistclk", false gives
        // "b2bsrchlistclk".
        params.putJson("pageType", isNeicai ? "neicaisrchlistclk" : "b2bsrchlistclk");
        params.add("skuId", sku);
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void homeTab(String tabName) {
        initParams();
        params.putJson("e", "clickcount");
        params.putJson("pageType", "homepage");
        params.add("position", "bottomMenu");
        params.add("tabName", tabName);
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void homeSearch() {
        initParams();
        params.putJson("e", "clickcount");
        params.putJson("pageType", "homepage");
        params.add("position", "topSearch");
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void tipsClick(String id, String tips, int position, String input) {
        initParams();
        params.putJson("e", "tipclick");
        params.putJson("pageType", "tiplistclick");
        params.add("id", id);
        params.add("word", tips);
        // The int position is sent as a string, so 3 becomes "3".
        params.add("pos", "" + position);
        params.add("inputword", input);
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void homeCategory(String tabName, String brandId) {
        initParams();
        params.putJson("e", "clickcount");
        params.putJson("pageType", "homepage");
        params.add("position", "tabMenu");
        params.add("tabName", tabName);
        params.add("tabId", brandId);
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void homeCustom(String tabName, String brandId) {
        initParams();
        params.putJson("e", "clickcount");
        params.putJson("pageType", "homepage");
        params.add("position", "customMenu");
        params.add("menuName", tabName);
        // A null brandId is sent as an empty string, so "menuUrl" is always present.
        params.add("menuUrl", (brandId == null ? "" : brandId));
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void homeService(String tabName, String brandId) {
        initParams();
        params.putJson("e", "clickcount");
        params.putJson("pageType", "homepage");
        params.add("position", "serviceMenu");
        params.add("menuName", tabName);
        params.add("menuUrl", (brandId == null ? "" : brandId));
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void homeRecommend(String adId) {
        initParams();
        params.putJson("e", "reclistclick");
        params.putJson("pageType", "homebclk");
        params.add("skuId", adId);
        // Each placement sends a fixed slotId string; hotBrand and hotSell both use "100002".
        params.add("slotId", "100001");
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void hotMarket(String adId) {
        initParams();
        params.putJson("e", "reclistclick");
        params.putJson("pageType", "topsaleclk");
        params.add("categoryId", adId);
        // The category level is always sent as "1".
        params.add("categoryLevel", "1");
        params.add("slotId", "100004");
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void hotBrand(String brandId) {
        initParams();
        params.putJson("e", "reclistclick");
        params.putJson("pageType", "topsaleclk");
        params.add("brandId", brandId);
        params.add("slotId", "100002");
        request(params);
    }

    /**
     * 首页梳理数据采集逻辑
     */
    public void hotSell(String goodsId) {
        initParams();
        params.putJson("e", "reclistclick");
        params.putJson("pageType", "topsaleclk");
        params.add("skuId", goodsId);
        params.add("slotId", "100002");
        request(params);
    }

    public void goodsDetailRecommend(String productId) {
        initParams();
        params.putJson("e", "reclistclick");
        params.putJson("pageType", "b2bdetaillbclk");
        params.add("skuId", productId);
        params.add("slotId", "000102");
        request(params);
    }

    public void goodsAddShopcart(String productId, boolean isFromeDetail) {
        initParams();
        params.putJson("e", "addtocart");
        // isFromeDetail picks "detailcartclk" when true and "listcartclk" otherwise.
        params.putJson("pageType", (isFromeDetail ? "detailcartclk" : "listcartclk"));
        params.add("skuId", productId);
        request(params);
    }

    public void goodsAttention(String productId, boolean isFromDetail) {
        initParams();
        params.putJson("e", "fav");
        params.putJson("pageType", "detailfavclk");
        params.add("skuId", productId);
        request(params);
    }

    public void memberCenterRecommend(String productId) {
        initParams();
        params.putJson("e", "reclistclick");
        params.putJson("pageType", "profilebclk");
        params.add("skuId", productId);
        params.add("slotId", "100101");
        request(params);
    }

    public void shopcartRecommend(String productId) {
        initParams();
        params.putJson("e", "reclistclick");
        params.putJson("pageType", "cartbclk");
        params.add("skuId", productId);
        params.add("slotId", "100201");
        request(params);
    }

    public void searchClick(String keyword, boolean isNeicai) {
        initParams();
        params.putJson("e", "search");
        // The event is "search" with page type "neicaisearch" or "b2bsearch"; the term goes under
        // the key "Keyword" as written.
        params.putJson("pageType", isNeicai ? "neicaisearch" : "b2bsearch");
        params.add("Keyword", keyword);
        request(params);
    }

    public void payOrder(String orderId, String payMode) {
        initParams();
        params.putJson("e", "orderpay");
        params.putJson("pageType", "orderpayclk");
        params.add("payModeId", payMode);
        params.add("orderId", orderId);
        request(params);
    }

    public void goodsShare(String productId) {
        initParams();
        params.putJson("e", "share");
        params.putJson("pageType", "detailshareclk");
        params.add("skuId", productId);
        request(params);
    }

    public void orderExchangeOrFund(String orderId, boolean isFund) {
        initParams();
        params.putJson("e", "orderrefund");
        params.putJson("pageType", "orderrefundclk");
        params.add("orderId", orderId);
        // isFund true sends option "refund"; false sends "exchange".
        params.add("option", isFund ? "refund" : "exchange");
        request(params);
    }

    public void orderCancel(String orderId) {
        initParams();
        params.putJson("e", "ordercancel");
        params.putJson("pageType", "ordercancelclk");
        params.add("orderId", orderId);
        request(params);
    }

    public void settlePageRecommend(String productId) {
        initParams();
        params.putJson("e", "reclistclick");
        params.putJson("pageType", "orderpaybclk");
        params.add("skuId", productId);
        params.add("slotId", "100301");
        request(params);
    }

    public void createOrder(String productId, String orderId) {
        initParams();
        params.putJson("e", "ordercreate");
        params.putJson("pageType", "ordercrtclk");
        // Carries a single skuId together with the orderId.
        params.add("skuId", productId);
        params.add("orderId", orderId);
        request(params);
    }
}
