/*
 * Shows a goods QR code screen. onCreate builds a GoodsQrcodeView over this window, then hands it
 * the GoodsDetailData carried in the "goods_detail" extra. The view reports back through its
 * listener: closing finishes the activity, and sharing is passed to the ShareManager singleton
 * with the chosen platform and parameters.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailData;
import com.zalbelia.homedoapp.goods_page.view.GoodsQrcodeView;
import com.zalbelia.homedoapp.share.ShareManager;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;

public class GoodsQrcodeActivity extends AppCompatActivity implements GoodsQrcodeView.QrcodeViewListener {

    private GoodsQrcodeView goodsQrcodeView;
    private GoodsDetailData goodsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_qrcode);
        // initView must run first, because loadGoodsDetail calls setGoodsDetail on the view it
        // creates.
        initView();
        loadGoodsDetail();
    }

    private void loadGoodsDetail() {
        Intent intent = getIntent();
        goodsDetail = (GoodsDetailData) intent.getSerializableExtra("goods_detail");
        goodsQrcodeView.setGoodsDetail(goodsDetail);
    }

    private void initView() {
        goodsQrcodeView = new GoodsQrcodeView(this, getWindow());
        goodsQrcodeView.setListener(this);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onShare(SharePlatform sharePlatform, ShareParams shareParams) {
        ShareManager.getInstance(this).share(this, sharePlatform, shareParams);
    }
}
