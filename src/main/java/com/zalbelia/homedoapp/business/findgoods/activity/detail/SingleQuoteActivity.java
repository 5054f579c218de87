/*
 * Shows a single-product quote screen. onCreate makes the status bar transparent, builds the title
 * layout, then creates SingleQuoteView and fills it from the product detail passed in the intent.
 * The view calls back into createQuote, which opens a share popup with the chosen name and price.
 * The status bar font is switched on resume and switched back on pause, so the setting holds only
 * while this screen is in front.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.SingleQuoteView;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.popupwindow.SingleQuoteSharePop;

/**
 * @description: 单品报价 Activity
 */
public class SingleQuoteActivity extends TitleActivity implements SingleQuoteView.IQuoteListener{

    public static final String KEY_GOODS_IMG = "img";
    public static final String KEY_GOODS_NAME = "name";
    public static final String KEY_GOODS_PRICE = "price";
    public static final String KEY_GOODS_DATA = "data";
    private GetProductDeatilResult data;
    private SingleQuoteView mVew;
    private SingleQuoteSharePop mSharePop;
    private String goodsImg;
    private String goodsName;
    private String goodsPrice;

    @Override
    protected void initContent() {
        setTitle("单品报价");
    }

    private void initView() {
        mVew = new SingleQuoteView(this,getWindow());
        mVew.setListener(this);
    }

    private void initData() {
        // Requires the KEY_GOODS_DATA extra. If it is absent, data is null and the chained getters
        // below throw. The product image list must also hold at least one entry, since only index
        // 0 is read.
        data = (GetProductDeatilResult)getIntent().getSerializableExtra(KEY_GOODS_DATA);
        // The displayed price prefers the original price and falls back to the current price when
        // the original is null or empty. For example, an original of "" and a price of "99" give
        // "99" for both price arguments passed to the view.
        String price  = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceOriginal();
        if(TextUtils.isEmpty(price)){
            price = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice();
        }
        mVew.setData(data.getData().getProductInfo().getGoodsInfo().getGoodsName(),data.getData().getProductInfo().getGoodsInfo().getProductImgage().get(0).getFileName(),
                price,data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && null != getWindow()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_single_quote);
        // initView must run before initData, because initData writes into mVew.
        initView();
        initData();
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

    @Override
    public void createQuote(String name, String price) {
        // The popup is built once, with the data and the price of the first call. Later calls
        // reuse it and only update name and price through the setters.
        if(mSharePop==null){
            mSharePop = new SingleQuoteSharePop(this,data,price);
        }
        mSharePop.setName(name);
        mSharePop.setPrice(price);
        mSharePop.showPop(getWindow().getDecorView());
    }

}
