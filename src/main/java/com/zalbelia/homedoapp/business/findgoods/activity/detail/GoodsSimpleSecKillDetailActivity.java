/*
 * Shows a flash-sale page keyed by spu, sku and promotion ids. onCreate fires the city lookup and
 * requestGoodsData, which asks for main info and sale properties in parallel. The main-info reply
 * may replace skuId, and it then chains the expand request with that id. GoodsSimpleView reports
 * actions through SeckillListener. Picking a property swaps skuId and reloads both requests.
 * Buying passes location ids supplied by the view to the order request, and its success opens
 * settlement; unlike the other seckill page, no location ids are kept here.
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
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.GoodsSimpleView;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SeckillOrderPayBean;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsExpandRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsSalePropertyRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsSimpleRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SeckillOrderPayRequest;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.GetCityRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.io.Serializable;

/**
 * 链赢秒杀商品详情（按 spu、sku 和活动查询）
 */
public class GoodsSimpleSecKillDetailActivity extends OldBaseActivity implements GoodsSimpleView.SeckillListener {

    /**
     * Intent extra keys that ToGoodsSimpleSecKillDetailActivity fills and onCreate reads.
     */
    public static final String KEY_SPU_ID = "seckill_spuId";
    public static final String KEY_SKU_ID = "seckill_goodsId";
    public static final String KEY_PROMOTION_ID = "seckill_promotionId";

    private GoodsSimpleView mSimpleView;
    private String spuId;
    private String skuId;
    private String promotionId;
    /**
     * Last successful main-info reply, kept for the gift list; null until the first success.
     */
    private SImpleDetailBean detailBean;

    private GoodsSimpleRequest simpleRequest;
    private GoodsExpandRequest expandRequest;
    private GoodsSalePropertyRequest salePropertyRequest;
    private SeckillOrderPayRequest orderPayRequest;
    private GetCityRequest getCityRequest;

    /**
     * 跳转至链赢秒杀商品详情
     */
    public static void ToGoodsSimpleSecKillDetailActivity(Context context, String spuId, String skuId, String promotionId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GoodsSimpleSecKillDetailActivity.class);
        intent.putExtra(KEY_SPU_ID, spuId);
        intent.putExtra(KEY_SKU_ID, skuId);
        intent.putExtra(KEY_PROMOTION_ID, promotionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_goods_simple_seckill_detail);
        spuId = getIntent().getStringExtra(KEY_SPU_ID);
        skuId = getIntent().getStringExtra(KEY_SKU_ID);
        promotionId = getIntent().getStringExtra(KEY_PROMOTION_ID);

        // The view gets the spu id at construction; the other ids reach it only through replies.
        mSimpleView = new GoodsSimpleView(this, getWindow(), spuId);
        mSimpleView.setOnSeckillClickListener(this);
        initRequests();

        // The city lookup and the goods requests run independently and may reply in any order.
        getCityRequest.requestGetCity();
        requestGoodsData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    private void initRequests() {
        simpleRequest = new GoodsSimpleRequest(this);
        simpleRequest.setListener(new BaseHttpRequest.IRequestListener<SImpleDetailBean>() {
            @Override
            public void onSuccess(SImpleDetailBean data) {
                // Empty replies return early, leaving skuId, detailBean and the expand data
                // unchanged.
                if (data == null || data.getData() == null) {
                    return;
                }
                detailBean = data;
                // The server's sku replaces the requested one only when non-empty, so a page
                // opened without a sku adopts the returned one.
                if (!TextUtils.isEmpty(data.getData().getSkuId())) {
                    skuId = data.getData().getSkuId();
                }
                mSimpleView.setData(data);
                // 扩展信息（红包、店铺、角标）用主信息返回的 sku 查询
                expandRequest.requestExpandInfo(spuId, skuId);
            }

            @Override
            public void onFailed(String msg, int code) {
                showNetworkError(msg);
            }
        });

        expandRequest = new GoodsExpandRequest(this);
        expandRequest.setListener(new BaseHttpRequest.IRequestListener<ExpandBean>() {
            @Override
            public void onSuccess(ExpandBean data) {
                // The reply goes to the view unchecked, null included.
                mSimpleView.setExpandData(data);
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });

        // Sale properties load alongside the main info, never chained after it.
        salePropertyRequest = new GoodsSalePropertyRequest(this);
        salePropertyRequest.setListener(new BaseHttpRequest.IRequestListener<SalePropertyBean>() {
            @Override
            public void onSuccess(SalePropertyBean data) {
                if (data != null) {
                    mSimpleView.setSalePropertyData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });

        // 立即抢购：生成订单缓存后进入结算页
        orderPayRequest = new SeckillOrderPayRequest(this);
        orderPayRequest.setListener(new BaseHttpRequest.IRequestListener<SeckillOrderPayBean>() {
            @Override
            public void onSuccess(SeckillOrderPayBean data) {
                // As on the other seckill page, the confirmation URL only gates the jump; the page
                // URL is built from the key and the current skuId.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getOrderConfirmationUrl())) {
                    Intent intent = new Intent(GoodsSimpleSecKillDetailActivity.this, SettlementWebViewActivity.class);
                    // skuId is the field's current value, possibly changed by a property pick or
                    // the main-info reply.
                    intent.putExtra("url", ConstUrl.getNewSettlePayUrl(data.getData().getKey(), "", skuId));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });

        getCityRequest = new GetCityRequest(this);
        getCityRequest.setListener(new BaseHttpRequest.IRequestListener<CityResult>() {
            @Override
            public void onSuccess(CityResult data) {
                // An empty reply and a failure both give the view null.
                mSimpleView.setCityData(data == null ? null : data.getData());
            }

            @Override
            public void onFailed(String msg, int code) {
                mSimpleView.setCityData(null);
            }
        });
    }

    private void requestGoodsData() {
        // Both requests use the same current ids, so they stay in step after a sku change.
        simpleRequest.requestSimpleInfo(spuId, promotionId, skuId);
        salePropertyRequest.requestSaleInfo(spuId, promotionId, skuId);
    }

    @Override
    protected void requestDataFromServer() {
        requestGoodsData();
    }

    @Override
    public void secKillBuy(int type, String skuId, String provinceId, String cityId, String areaId) {
        // spuId and the sku from the view fill the two id slots; the view also supplies the
        // location ids and the int passed as type.
        orderPayRequest.requestOrderPayInfo(provinceId, cityId, areaId, spuId, skuId, type, "item", 0L);
    }

    @Override
    public void onClickProperty(String skuId) {
        // The field is set before the reload, so both requests, the expand chain and a later order
        // all use the new sku.
        this.skuId = skuId;
        requestGoodsData();
    }

    @Override
    public void entryKefu() {
        TianRunChatUtil.entryChat(this, 1, spuId);
    }

    @Override
    public void entryZengpinDetail() {
        // Taps before the main info has loaded do nothing.
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        Intent intent = new Intent(this, MaiZengListActivity.class);
        // The gift list is cast to Serializable so it can travel as an intent extra.
        intent.putExtra("goods_data", (Serializable) detailBean.getData().getItemGifts());
        startActivity(intent);
    }

    @Override
    public void refresh() {
        requestGoodsData();
    }

    @Override
    public void loadGoodsIntroduce() {
        Intent intent = new Intent(this, PublishQnaActivity.class);
        // The spu and the current sku go to the Q&A page under separate keys.
        intent.putExtra("goodsId", spuId);
        intent.putExtra("skuId", skuId);
        startActivity(intent);
    }

    @Override
    public void goToGoodDetailActivity(String id) {
        // Opens the full detail page with the same spu and the id given by the view.
        GoodsAllDetailActivity.ToGoodsLianYinActivity(this, spuId, id);
    }

    @Override
    public void onGoToShop(String shopUrl) {
        // Empty shop URLs are ignored.
        if (!TextUtils.isEmpty(shopUrl)) {
            Intent intent = new Intent(this, BrowserWebViewActivity.class);
            intent.putExtra("url", shopUrl);
            startActivity(intent);
        }
    }

    @Override
    public void onClickShoppingCartBt() {
        startActivity(new Intent(this, ShoppingCartActivity.class));
    }
}
