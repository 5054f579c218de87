/*
 * Shows one point-goods detail in a given root view and routes its three clicks to a
 * GoodsDetailView. The constructor only stores the activity, the root view and an optional detail.
 * attachView must run before any click works, because it registers the listeners and, when a
 * detail was passed in, fills the views right away. bindData can be called again later with newer
 * data and overwrites the picture and every text each time.
 */
package com.zalbelia.homedoapp.score_mall.goods_page.presenter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.score_mall.goods_page.bean.IntergalGoodsDetailData;
import com.zalbelia.homedoapp.util.ImageLoader;

/**
 * 积分商品详情第一页的展现：图片、名称、河币价、市场价、已兑换数量和描述。
 * 返回、分享、查看图文详情三个点击交给 GoodsDetailView。
 */
public class GoodsDetailPresenter {

    private Activity activity;
    private View rootView;
    /**
     * Kept so attachView can bind data given to the constructor; each bindData call replaces it.
     */
    private IntergalGoodsDetailData goodsDetail;
    private GoodsDetailView view;

    public GoodsDetailPresenter(Activity activity, View rootView, IntergalGoodsDetailData goodsDetail) {
        this.activity = activity;
        this.rootView = rootView;
        this.goodsDetail = goodsDetail;
    }

    /**
     * Each call replaces all three click listeners, and each listener captures the view passed to
     * this call.
     */
    public void attachView(final GoodsDetailView view) {
        this.view = view;
        rootView.findViewById(R.id.integral_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.refreshData();
            }
        });
        rootView.findViewById(R.id.integral_detail_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setupNoNetworkLayout(rootView);
            }
        });
        rootView.findViewById(R.id.look_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onBuyClick();
            }
        });
        if (goodsDetail != null) {
            bindData(goodsDetail);
        }
    }

    /**
     * Requires a non-null detail, since the first getter call would fail on null. Prices and
     * counts are joined to their fixed text exactly as the getters return them.
     */
    public void bindData(IntergalGoodsDetailData goodsDetail) {
        this.goodsDetail = goodsDetail;
        ImageLoader.getInstance().displayImage(goodsDetail.getIntergalPictureUrl(), (ImageView) rootView.findViewById(R.id.integral_detail_pic));
        ((TextView) rootView.findViewById(R.id.integral_detail_name)).setText(goodsDetail.getIntergalName());
        ((TextView) rootView.findViewById(R.id.integral_detail_price)).setText(goodsDetail.getIntergalHebiPrice() + "河币");
        TextView marketPrice = (TextView) rootView.findViewById(R.id.integral_detail_market_price);
        marketPrice.setText("市场价：¥" + goodsDetail.getIntergalMarketPrice());
        // setFlags replaces every paint flag with strike-through plus anti-aliasing, so any other
        // flags the text view's paint had are dropped.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) rootView.findViewById(R.id.integral_detail_sale_count)).setText("已兑换" + goodsDetail.getIntergalSaleCount() + "件");
        ((TextView) rootView.findViewById(R.id.integral_detail_description)).setText(goodsDetail.getIntergalDescription());
    }

    public interface GoodsDetailView {
        /** 返回 */
        void refreshData();

        /** 分享 */
        void setupNoNetworkLayout(View parentView);

        /** 查看图文详情 */
        void onBuyClick();
    }
}
