package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailData;
import com.zalbelia.homedoapp.goods_page.view.QuotePopup;
import com.zalbelia.homedoapp.goods_page.view.QuoteView;

/**
 * Single-item quote screen: reads the GoodsDetailData passed as the "data" extra and shows its
 * name, first banner image and market price in QuoteView. A confirm opens a QuotePopup with the
 * chosen spec and price.
 */
public class SingleQuoteActivity extends TitleActivity implements QuoteView.QuoteViewListener {
    private QuoteView quoteView;
    private GoodsDetailData goodsDetail;
    private QuotePopup quotePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_single_quote);

        // The view has to exist before bindData writes into it.
        initQuoteView();
        bindData();

    }

    private void bindData( ) {
       goodsDetail = (GoodsDetailData) getIntent().getSerializableExtra("data");
        // Expects the "data" extra to be present and to have at least one banner image, since the
        // first one is read directly.
        quoteView.setData(goodsDetail.getGoodsName(),
                goodsDetail.getBannerImgList().get(0).getUrl(),
                goodsDetail.getMarketPrice());
    }


    private void initQuoteView() {
        quoteView = new QuoteView(this, getWindow());
        quoteView.setListener(this);
    }


    @Override
    protected void initTitleBar() {
        setTitleText("单品报价");
    }

    @Override
    public void onQuoteConfirm(String spec, String price) {
        // The popup is built once with the first confirmed price. Spec and price are set on every
        // confirm, so the reused popup shows the latest choice.
        if(quotePopup == null) {
            quotePopup = new QuotePopup(this, goodsDetail, price);
        }

        quotePopup.setSpec(spec);
        quotePopup.setPrice(price);

        quotePopup.show(getWindow().getDecorView());
    }




}
