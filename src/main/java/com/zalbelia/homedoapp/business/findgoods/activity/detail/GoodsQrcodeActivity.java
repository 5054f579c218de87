/*
 * Shows a product's QR code screen. The product detail arrives as a Serializable extra and is
 * handed to GoodsQrcodeView, which builds its UI on this activity's window. The view reports close
 * and share actions back through IQrcodeViewListener. A share first records an analytics event,
 * then shares an image to the chosen platform.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.GoodsQrcodeView;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.share.PlatformShareImage;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsQrcodeActivity extends AppCompatActivity implements GoodsQrcodeView.IQrcodeViewListener{
    public static final String KEY_GOODS_DETAIL = "goods_detail";
    private GoodsQrcodeView mView;
    private GetProductDeatilResult data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later this is set before super.onCreate and setContentView: the window
        // draws a transparent status bar and the layout extends under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&getWindow()!=null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_qrcode);
        // initView must come first, because initData calls setData on mView.
        initView();
        initData();
    }

    private void initData() {
        data = (GetProductDeatilResult) getIntent().getSerializableExtra(KEY_GOODS_DETAIL);
        mView.setData(data);
    }

    private void initView() {
        mView = new GoodsQrcodeView(this, getWindow());
        mView.setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // True on resume and false on pause, so the status bar font setting holds only while this
        // screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
    @Override
    public void close() {
        finish();
    }

    @Override
    public void share(SharePlatform platform, ShareParams shareParams) {
        // The event properties include the shared URL from shareParams; the event is tracked
        // before the share starts.
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "分享按钮");
        map.put("$title", "商品详情");
        map.put("$url", shareParams.getUrl());
        map.put("$static_type", "2");
        map.put("desc", "右上角分享");
        ObtarenAgent.track(this, "$share", map);
        PlatformShareImage.newInstance(this).share(this, platform, shareParams);
    }
}
