/*
 * Collects the calls a goods detail screen makes behind one object: main and expanded info, sale
 * properties, customer service, order pay info, browse history, recommendations, the city list,
 * add-to-cart and a behaviour report. The constructor builds each request once and gives it a
 * handler that forwards to the single SimpleListener. The public methods only start calls; results
 * come back later through that listener. Four calls (main, expand, sale property, order pay) share
 * requestfaild for failures. The city and cart handlers also write into HttpConfig before
 * notifying.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.detail;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalbelia.homedoapp.bean.KeFuData;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SeckillOrderPayBean;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsBrowserRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsExpandRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsSalePropertyRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsSimpleRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SeckillOrderPayRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.UserBehaviorsRequest;
import com.zalbelia.homedoapp.net.request.GetAppProductRecommendRequest;
import com.zalbelia.homedoapp.net.request.KeFuRequest;
import com.zalbelia.homedoapp.net.request.member.GetCityRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

import java.util.ArrayList;
import java.util.List;

public class LianYinDataGetter {

    Context appContext;

    GoodsSimpleRequest simpleInfoRequest;

    GoodsExpandRequest expandInfoRequest;

    KeFuRequest keFuRequest;

    GoodsSalePropertyRequest salePropertyRequest;

    SeckillOrderPayRequest seckillOrderPayRequest;

    GoodsBrowserRequest goodsBrowserRequest;
    private GetAppProductRecommendRequest productRecommendRequest;



    /**
     * The only receiver for every result. Each handler checks it for null, so results that arrive
     * while it is unset are dropped, though any HttpConfig write still happens.
     */
    private SimpleListener simpleListener;
    private GetCityRequest getCityRequest;
    private ShopCartAddRequest  mAddToShopcatrRequest;
    private UserBehaviorsRequest ubtRequest;


    public LianYinDataGetter(Context context) {
        appContext = context;
        initRequest();
        initGetCity();
        // The behaviour request gets no listener, so its outcome never reaches SimpleListener.
        ubtRequest=new UserBehaviorsRequest(context);
    }


    private void initGetCity() {
        getCityRequest=new GetCityRequest(appContext);
        getCityRequest.setListener(new BaseHttpRequest.IRequestListener<CityResult>() {
            @Override
            public void onSuccess(CityResult data) {
                if (null != data && data.getData() != null) {
                    // The city list is cached as a JSON string only when data and its list are
                    // non-null. The listener is then called even when they are null.
                    HttpConfig.newInstance(appContext).setCity(JSON.toJSONString(data.getData()));
                }

                if (null != simpleListener) {
                    simpleListener.onSuccessCity(data);
                }
            }
            @Override
            public void onFailed(String errorMsg, int err) {

            }
        });
    }


    private void initRequest() {
/**
 *  初始化
 */

        simpleInfoRequest = new GoodsSimpleRequest(appContext);
        simpleInfoRequest.setListener(new BaseHttpRequest.IRequestListener<SImpleDetailBean>() {
            @Override
            public void onSuccess(SImpleDetailBean data) {
                if (null != simpleListener) {
                    simpleListener.mainInfoSuccess(data);
                }
            }

            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != simpleListener) {
                    // Failures of main info, expand info, sale properties and order pay all arrive
                    // here with only the message; the error code is discarded.
                    simpleListener.requestfaild(errorMsg);
                }
            }
        });
/**
 *  扩展
 */
        expandInfoRequest = new GoodsExpandRequest(appContext);
        expandInfoRequest.setListener(new BaseHttpRequest.IRequestListener<ExpandBean>() {
            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != simpleListener) {
                    simpleListener.requestfaild(errorMsg);
                }
            }

            @Override
            public void onSuccess(ExpandBean data) {
                if (null != simpleListener) {
                    simpleListener.expandSuccess(data);
                }
            }
        });


        /**
         *  客服53
         */
        keFuRequest = new KeFuRequest(appContext);
        keFuRequest.setListener(new BaseHttpRequest.IRequestListener<KeFuData>() {
            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != simpleListener) {
                    // Customer-service failures have their own callback, so they can be told apart
                    // from the shared requestfaild.
                    simpleListener.kefuFaild(errorMsg);
                }
            }

            @Override
            public void onSuccess(KeFuData data) {
                if (null != simpleListener) {
                    simpleListener.kefuSuccess(data);
                }
            }
        });

        /**
         *  销售属性
         */
        salePropertyRequest = new GoodsSalePropertyRequest(appContext);
        salePropertyRequest.setListener(new BaseHttpRequest.IRequestListener<SalePropertyBean>() {
            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != simpleListener) {
                    simpleListener.requestfaild(errorMsg);
                }
            }

            @Override
            public void onSuccess(SalePropertyBean data) {
                if (null != simpleListener) {
                    simpleListener.requestSaleProSuccess(data);
                }
            }
        });


        seckillOrderPayRequest = new SeckillOrderPayRequest(appContext);
        seckillOrderPayRequest.setListener(new BaseHttpRequest.IRequestListener<SeckillOrderPayBean>() {
            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != simpleListener) {
                    simpleListener.requestfaild(errorMsg);
                }
            }

            @Override
            public void onSuccess(SeckillOrderPayBean data) {
                if (null != simpleListener) {
                    simpleListener.orderPaySuccess(data);
                }
            }
        });

        goodsBrowserRequest = new GoodsBrowserRequest(appContext);
        goodsBrowserRequest.setListener(new BaseHttpRequest.IRequestListener<HistoryBroswerBean>() {
            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != simpleListener) {
                    // Browse history failures also get a dedicated callback, browserFaild.
                    simpleListener.browserFaild(errorMsg);
                }
            }

            @Override
            public void onSuccess(HistoryBroswerBean data) {
                if (null != simpleListener) {
                    simpleListener.broswerSuccess(data);
                }
            }
        });


        mAddToShopcatrRequest = new ShopCartAddRequest(appContext);
        mAddToShopcatrRequest.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onSuccess(ShopCartAddResult data) {
                if (null != data  && data.getData()!= null) {
                    // The cart response's device id is stored as the offline id. When it is null
                    // or empty, the empty string is stored instead, so this line never passes null
                    // to HttpConfig.
                    HttpConfig.newInstance(appContext).setAppOffLineId(TextUtils.isEmpty(data.getData().getDeviceId())?"":data.getData().getDeviceId());
                }
                if (null != simpleListener) {
                    // Success carries no payload; the listener only learns that the add worked.
                    simpleListener.onSuccessAddToShoppingCart();
                }
            }

            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != simpleListener) {
                    // Cart failures go to onFailRequest, not requestfaild.
                    simpleListener.onFailRequest(errorMsg);
                }
            }
        });

        productRecommendRequest=new GetAppProductRecommendRequest(appContext);
        productRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<MainRecommendGoodsResult>() {

            @Override
            public void onSuccess(MainRecommendGoodsResult data) {

                if (null != simpleListener) {
                    simpleListener.moreGoodsInfoSuccess(data);
                }

            }

            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != simpleListener) {
                    // Recommendation failures report through moreGoodsInfoFaild with just the
                    // message.
                    simpleListener.moreGoodsInfoFaild(errorMsg);
                }
            }
        });
    }


/**
 *  ---------------------------------------------------------发起请求---------------------------------------------------------------
 */


    public void requestMainData(String spuId, String activityId, String skuId) {
        // This starts the main info call; the result arrives at mainInfoSuccess or requestfaild.
        simpleInfoRequest.requestSimpleInfo(spuId, activityId, skuId);
    }

    public void requestExpandData(String spuId, String skuId) {
        expandInfoRequest.requestExpandInfo(spuId, skuId);
    }

    /**
     * The result arrives at kefuSuccess or kefuFaild.
     */
    public void get53KefuUrl(String companyId, String spuId) {
        keFuRequest.requestKefu(companyId, spuId);
    }

    public void requestSalePropertyData(String spuId, String activityId, String skuId) {
        // The result arrives at requestSaleProSuccess or requestfaild.
        salePropertyRequest.requestSaleInfo(spuId, activityId, skuId);
    }

    public void requestOrderPayInfo(int mSelectNum, String buyText, String proId, String cityId, String
            areraId, String spuId, String goodsId) {
        // The arguments are reordered for the request: the ids come first, then mSelectNum, then
        // the fixed values "item" and 0L.
        seckillOrderPayRequest.requestOrderPayInfo(proId, cityId, areraId, spuId, goodsId,
                mSelectNum,"item",0L);
    }

    public void requestBrowse(String spuid) {
        // The result arrives at broswerSuccess or browserFaild.
        goodsBrowserRequest.requestHistoryInfo(spuid);
    }

    public void requestRecommend(int type) {
        // Sends the fixed values 18 and 1 together with the caller's type. The result arrives at
        // moreGoodsInfoSuccess.
        productRecommendRequest.request(18,1,type);
    }


    public void setSimpleListener(SimpleListener simpleListener) {
        this.simpleListener = simpleListener;
    }

    /**
     * Builds a one-item cart payload, left unchecked, where goodsId is the sku id. Both strings go
     * through Long.parseLong, so a non-numeric value throws NumberFormatException before any
     * request is sent. For example, goodsCount "2" with goodsId "1001" adds quantity 2 of sku
     * 1001.
     */
    public void requestAddToShopcart(String goodsId,String goodsCount) {

        ShopCartAddHolder shopCartAddDataHolder=new ShopCartAddHolder();
        List<ShopCartAddHolder.SystradeCartAddList> list=new ArrayList<>();
        ShopCartAddHolder.SystradeCartAddList dataBean = new ShopCartAddHolder.SystradeCartAddList();
        dataBean.setChecked(false);
        dataBean.setQuantity(Long.parseLong(goodsCount));
        dataBean.setSkuId(Long.parseLong(goodsId));
        list.add(dataBean);
        shopCartAddDataHolder.setSystradeCartAddList(list);
        mAddToShopcatrRequest.request(shopCartAddDataHolder);
    }

    public void updateShopcartBehaviors(String id) {
        // Reports an add-to-cart behaviour for id with the flag true; nothing comes back to the
        // listener.
        ubtRequest.goodsAddShopcart(id,true);
    }

    public void requestGetCity() {
        // The result goes to onSuccessCity after the list is cached in HttpConfig; failures
        // produce no callback.
        getCityRequest.requestGetCity();
    }

    /**
     * Each method matches one request handler above. Only the customer-service, browse, cart and
     * recommendation calls have their own failure methods.
     */
    public interface SimpleListener {
        void mainInfoSuccess(SImpleDetailBean data);

        void onFailRequest(String errorMsg);

        void kefuSuccess(KeFuData data);

        void kefuFaild(String errorMsg);

        void requestfaild(String errorMsg);

        void expandSuccess(ExpandBean data);

        void requestSaleProSuccess(SalePropertyBean data);

        void orderPaySuccess(SeckillOrderPayBean data);

        void browserFaild(String errorMsg);

        void broswerSuccess(HistoryBroswerBean data);

        void moreGoodsInfoSuccess(MainRecommendGoodsResult data);

        void moreGoodsInfoFaild(String errorMsg);

        void onSuccessAddToShoppingCart();
        
        void onSuccessCity(CityResult data);

    }
}
