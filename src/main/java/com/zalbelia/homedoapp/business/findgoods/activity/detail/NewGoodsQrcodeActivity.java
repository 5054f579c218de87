/*
 * Shows a product QR code screen. onCreate makes the status bar transparent, inflates the layout,
 * reads the product detail from the launching Intent and hands it to a NewGoodsQrcodeView built
 * over this activity's window. The activity registers itself as that view's listener: close ends
 * the screen, and share passes the chosen platform and parameters to PlatformShareImage.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.NewGoodsQrcodeView;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.share.PlatformShareImage;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;

public class NewGoodsQrcodeActivity extends AppCompatActivity implements NewGoodsQrcodeView.QrcodeViewListener {

    /**
     * Intent extra key; callers must store a serializable GetProductDeatilResult under it, because
     * onCreate casts the extra to that type.
     */
    public static final String KEY_GOODS_DETAIL = "goods_detail";
    NewGoodsQrcodeView qrcodeView;
    private GetProductDeatilResult data;

    @Override
    public void close() {
        finish();
    }

   
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_qrcode_new);
        qrcodeView = new NewGoodsQrcodeView(this,getWindow());
        // If the extra is absent, the cast yields null and null is what setData receives.
        data = (GetProductDeatilResult) getIntent().getSerializableExtra(KEY_GOODS_DETAIL);
        qrcodeView.setData(data);
        qrcodeView.setQrListener(this);
    }

    @Override
    public void share(SharePlatform platform, ShareParams params) {
        PlatformShareImage.newInstance(this).share(this,platform,params);
    }
}
