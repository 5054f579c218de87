/*
 * Shows the details of one advertising space, which the list screen passes in the intent under the
 * key data as a serialized item. No request is made: initData reads the item and hands it to
 * AdSystemAdvertisingSpaceDetailView, which initView must have created first. The view reports the
 * put-in action back through onPutInListener, which only shows a message telling the user to place
 * the ad on the website.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemAdvertisingSpaceListResponse;
import com.zalbelia.homedoapp.business.adsystem.view.AdSystemAdvertisingSpaceDetailView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * @discribe：广告位详情
 */
public class AdSystemAdvertisingSpaceDetailActivity extends NewBaseActivity implements AdSystemAdvertisingSpaceDetailView.AdSystemAdvertisingSpaceDetailListener {

    public static final String ID = "id";

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean data;
    private AdSystemAdvertisingSpaceDetailView detailView;
    private RelativeLayout titleLayout;

    @Override
    protected void initData() {

        if (getIntent() != null) {
            // If the extra is missing, data stays null and null is what the view receives.
            data = (AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean) getIntent().getSerializableExtra("data");
        }

        detailView.updateInfo(data);

    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("广告位详情");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The window draws under a transparent status bar from onCreate, so the title bar is
        // padded down by the status bar height.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this,true);
        }
        detailView = new AdSystemAdvertisingSpaceDetailView(this,getWindow());
        detailView.setListener(this);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags go on before super.onCreate so content extends under a transparent status
        // bar.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // An intent that only brought an existing task forward closes this new instance straight
        // away.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_ad_system_advertising_space_detail;
    }

    /**
     * 投放
     */
    @Override
    public void onPutInListener() {
        // Placing an ad is not done in the app; the user is told to use the website instead.
        ToastUtils.showSmallCenter("请登录示例商城网站进行投放操作");
    }
}
