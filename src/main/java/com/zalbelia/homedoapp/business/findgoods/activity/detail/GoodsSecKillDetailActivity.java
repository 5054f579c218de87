/*
 * Shows a flash-sale product page. onCreate reads the product and promotion ids from the intent
 * and builds a GoodsSeckillView, which reports user actions through SeckillListener. It then fires
 * three requests: the user's city, the sale info and the first page of same-session picks. The
 * city reply stores province and city ids and triggers the delivery-time lookup; an address picked
 * later replaces them and repeats it. Buying sends these ids with the quantity to create an order,
 * and success opens the settlement web page. initRequests must run before any request method,
 * since they use the fields it assigns.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.GoodsSeckillView;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillSameSessionBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SeckillOrderPayBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsSeckillRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsSeckillSameSessionRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductDeliveryTimeRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SeckillOrderPayRequest;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.GetCityRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 秒杀商品详情
 */
public class GoodsSecKillDetailActivity extends OldBaseActivity implements GoodsSeckillView.SeckillListener {

    /**
     * Intent extra keys that startToGoodsSeckill fills and onCreate reads.
     */
    public static final String KEY_PRODUCT_ID = "seckill_productId";
    public static final String KEY_PROMOTION_ID = "seckill_promotionId";
    /**
     * 同场次推荐每次换一批的数量
     */
    private static final int SAME_SESSION_SIZE = 4;

    private GoodsSeckillView mSeckillView;
    private String productId;
    private String promotionId;
    /**
     * Location ids sent to the delivery-time and order requests. They stay empty until the city
     * reply or an address pick sets them; areaId is only ever set to an empty string here.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";
    /**
     * 1-based page of the same-session list; changeBatch moves it.
     */
    private int sameSessionPage = 1;
    /**
     * Total from the last same-session reply; 0 until a reply with data arrives.
     */
    private int sameSessionCount;

    private GoodsSeckillRequest seckillRequest;
    private GoodsSeckillSameSessionRequest sameSessionRequest;
    private SeckillOrderPayRequest orderPayRequest;
    private ProductDeliveryTimeRequest deliveryTimeRequest;
    private GetCityRequest getCityRequest;

    /**
     * 跳转至秒杀商品详情
     */
    public static void startToGoodsSeckill(Context context, String productId, String promotionId) {
        // A null context returns without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GoodsSecKillDetailActivity.class);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        intent.putExtra(KEY_PROMOTION_ID, promotionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, content is laid out behind a transparent status bar instead of a
        // translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_goods_seckill_detail);
        productId = getIntent().getStringExtra(KEY_PRODUCT_ID);
        promotionId = getIntent().getStringExtra(KEY_PROMOTION_ID);

        // Built before initRequests, because the request listeners write into mSeckillView.
        mSeckillView = new GoodsSeckillView(this, getWindow());
        mSeckillView.setOnSeckillClickListener(this);
        initRequests();

        // The three requests run independently and may reply in any order; only the delivery time
        // waits on the city reply.
        getCityRequest.requestGetCity();
        requestSeckillInfo();
        requestSameSession();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Switches the status bar font style while this page is in front; onPause switches it
        // back.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    private void initRequests() {
        seckillRequest = new GoodsSeckillRequest(this);
        seckillRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsSeckillBean>() {
            @Override
            public void onSuccess(GoodsSeckillBean data) {
                // Replies without data are ignored and the view keeps what it shows.
                if (data != null && data.getData() != null) {
                    mSeckillView.setData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // showNetworkError comes from OldBaseActivity.
                showNetworkError(msg);
            }
        });

        sameSessionRequest = new GoodsSeckillSameSessionRequest(this);
        sameSessionRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsSeckillSameSessionBean>() {
            @Override
            public void onSuccess(GoodsSeckillSameSessionBean data) {
                if (data != null && data.getData() != null) {
                    // Stored so changeBatch knows when to wrap back to page 1.
                    sameSessionCount = data.getData().getCount();
                    mSeckillView.setSameSessionData(data);
                }
            }

            // A failed same-session load is ignored; the section keeps its previous contents.
            @Override
            public void onFailed(String msg, int code) {
            }
        });

        // 立即抢购：生成订单缓存后进入结算页
        orderPayRequest = new SeckillOrderPayRequest(this);
        orderPayRequest.setListener(new BaseHttpRequest.IRequestListener<SeckillOrderPayBean>() {
            @Override
            public void onSuccess(SeckillOrderPayBean data) {
                // The confirmation URL only gates the jump; the settlement page URL is built from
                // the returned key and productId.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getOrderConfirmationUrl())) {
                    Intent intent = new Intent(GoodsSecKillDetailActivity.this, SettlementWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getNewSettlePayUrl(data.getData().getKey(), "", productId));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // Shows the server's message as a small centred toast.
                ToastUtils.showSmallCenter(msg);
            }
        });

        deliveryTimeRequest = new ProductDeliveryTimeRequest(this);
        deliveryTimeRequest.setListener(new BaseHttpRequest.IRequestListener<DeliveryData>() {
            @Override
            public void onSuccess(DeliveryData data) {
                if (data != null) {
                    mSeckillView.setAddressData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });

        getCityRequest = new GetCityRequest(this);
        getCityRequest.setListener(new BaseHttpRequest.IRequestListener<CityResult>() {
            @Override
            public void onSuccess(CityResult data) {
                // An empty reply still reaches the view as null, but ids are only updated and
                // delivery time only asked for when a city came back.
                CityResult.DataBean city = data == null ? null : data.getData();
                mSeckillView.setCityData(city);
                if (city != null) {
                    provinceId = city.getProvinceId();
                    cityId = city.getCityId();
                    // areaId is still empty here, so the lookup is by province and city only.
                    deliveryTimeRequest.getDeliveryTime(productId, cityId, provinceId, areaId);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // The view gets null on failure, the same as an empty reply.
                mSeckillView.setCityData(null);
            }
        });
    }

    private void requestSeckillInfo() {
        seckillRequest.requestGoodsSecKillInfo(promotionId, productId);
    }

    private void requestSameSession() {
        sameSessionRequest.requestGoodsSecKillSameSessionInfo(promotionId, productId, sameSessionPage, SAME_SESSION_SIZE);
    }

    /**
     * The base class's reload hook refetches only the sale info, not the city or the same-session
     * list.
     */
    @Override
    protected void requestDataFromServer() {
        requestSeckillInfo();
    }

    @Override
    public void secKillBuy(int selectCount, String activityId) {
        // productId fills both id slots of the order request; the quantity comes from the view,
        // and "item" and 0L are fixed.
        orderPayRequest.requestOrderPayInfo(provinceId, cityId, areaId, productId, productId, selectCount, "item", 0L);
    }

    @Override
    public void onClickShoppingCartBt() {
        startActivity(new Intent(this, ShoppingCartActivity.class));
    }

    @Override
    public void goToGoodDetailActivity(String productId) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        // The same product id opens the regular goods detail page.
        intent.putExtra(GoodsDetailActivity.KEY_GOODS_ID, productId);
        startActivity(intent);
    }

    @Override
    public void loadGoodsIntroduce() {
        Intent intent = new Intent(this, PublishQnaActivity.class);
        // The product id is sent under both "goodsId" and "skuId".
        intent.putExtra("goodsId", productId);
        intent.putExtra("skuId", productId);
        startActivity(intent);
    }

    @Override
    public void entryKefu() {
        // Opens customer chat for this product, passing 1 and the product id.
        TianRunChatUtil.entryChat(this, 1, productId);
    }

    @Override
    public void entryZengpinDetail() {
        // Opens the gift page for this product.
        Intent intent = new Intent(this, MaiZengActivity.class);
        intent.putExtra(MaiZengActivity.GOODS_ID, productId);
        startActivity(intent);
    }

    @Override
    public void jumpToInstructions() {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        // Opens the fixed freight instructions page in the bridge web view.
        intent.putExtra("url", ConstUrl.FREIGHT_INSTRUCTIONS);
        startActivity(intent);
    }

    @Override
    public void onShowGoodsInfoHtml() {
    }

    @Override
    public void refreshGoods() {
        // Refresh reloads only the sale info.
        requestSeckillInfo();
    }

    @Override
    public void updateAdressIfo(SelectAddressItemData bean) {
        // bean is used without a null check. The area is reset to empty, so the delivery time is
        // asked for at city level.
        provinceId = bean.getProvinceId();
        cityId = bean.getCityId();
        areaId = "";
        deliveryTimeRequest.getDeliveryTime(productId, cityId, provinceId, areaId);
    }

    @Override
    public void sameSessionGoods(String productId) {
        // Opens another instance of this page for the picked product under the same promotion;
        // this one stays on the back stack.
        startToGoodsSeckill(this, productId, promotionId);
    }

    /**
     * 换一批：翻到下一页，到最后一页后回到第一页
     */
    @Override
    public void changeBatch() {
        // With count 10 and size 4: page 1 gives 4 < 10 so page 2, page 2 gives 8 < 10 so page 3,
        // page 3 gives 12 ≥ 10 so back to 1. A count of 0 always yields page 1.
        sameSessionPage = sameSessionPage * SAME_SESSION_SIZE < sameSessionCount ? sameSessionPage + 1 : 1;
        requestSameSession();
    }

    @Override
    public void onBannerClickListener(GoodsSeckillBean.DataBean.AdvertisementBean.ItemsBean model) {
        // Banner taps without a link are ignored.
        if (model != null && !TextUtils.isEmpty(model.getLinkUrl())) {
            Intent intent = new Intent(this, BrowserWebViewActivity.class);
            intent.putExtra("url", model.getLinkUrl());
            startActivity(intent);
        }
    }
}
