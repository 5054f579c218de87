/*
 * Shows a share card for a product from a FenYongBean passed in the intent under KEY_GOODS_DETAIL,
 * drawn by GoodsShareQrcodeView. The view calls back through IQrcodeViewListener. share hands the
 * platform and parameters to PlatformShareImage, and close finishes the activity. The status bar
 * is made transparent in onCreate and its font style is switched on resume and reverted on pause.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.GoodsShareQrcodeView;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FenYongBean;
import com.zalbelia.homedoapp.share.PlatformShareImage;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 商品分享二维码页面（H5 发起），可分享到微信、朋友圈、QQ 或保存图片
 */
public class GoodsShareQrcodeActivity extends AppCompatActivity implements GoodsShareQrcodeView.IQrcodeViewListener {

    /**
     * Intent extra key under which callers put the serialized FenYongBean.
     */
    public static final String KEY_GOODS_DETAIL = "goods_detail";
    private GoodsShareQrcodeView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window flags are set before super.onCreate here. Both orders still apply them
        // before the content view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share_qrcode);
        mView = new GoodsShareQrcodeView(this, getWindow());
        mView.setListener(this);
        // getSerializableExtra returns null when the extra is absent; the view is then left
        // without data.
        FenYongBean data = (FenYongBean) getIntent().getSerializableExtra(KEY_GOODS_DETAIL);
        if (data != null) {
            mView.setData(data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void share(SharePlatform platform, ShareParams shareParams) {
        // A new PlatformShareImage is created for each share call, with this activity as context.
        PlatformShareImage.newInstance(this).share(this, platform, shareParams);
    }

    @Override
    public void close() {
        // Closing only finishes the page; nothing is returned to the caller.
        finish();
    }
}
