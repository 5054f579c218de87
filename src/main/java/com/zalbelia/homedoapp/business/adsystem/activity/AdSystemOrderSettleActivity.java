/*
 * Order settlement screen that hands a serialized AdSystemProDetailResultBean from the launching
 * intent to AdSystemOrderSettleView, which handles the display. When the view asks for a receipt,
 * toReceipt opens a web page for a result, and onActivityResult passes the returned type and id
 * back to the view. Each time the screen resumes, the view is asked to reload coins.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResultBean;
import com.zalbelia.homedoapp.business.adsystem.view.AdSystemOrderSettleView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class AdSystemOrderSettleActivity extends NewTitleActivity implements AdSystemOrderSettleView.ITabItemClickListener {
    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private RelativeLayout titleLayout;
    private AdSystemOrderSettleView activityView;
    private String id;
    private String type;
    private AdSystemProDetailResultBean bean;

    @Override
    protected void initView() {
        // Read before the view is built because setBean hands it over at once; it is null if the
        // extra is absent.
        bean = (AdSystemProDetailResultBean) getIntent().getSerializableExtra("bean");
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("订单结算");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);
        // The back arrow just closes the screen.
        left_back_iv.setOnClickListener(view -> finish() );
        titleLayout = findViewById(R.id.layout_title);
        // The window draws behind a transparent status bar set in onCreate, so the title bar is
        // padded down by its height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        // The view is built last, after the title bar is set up and the bean is read.
        activityView = new AdSystemOrderSettleView(this, getWindow());
        activityView.setBean(bean);
        activityView.setTabListener(this);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later the window lays content out under a transparent status bar that it
        // draws itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.ad_system_activity_order_settle;
    }

    @Override
    public void toReceipt() {
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        // Request code 100 links this launch to the check in onActivityResult.
        intent.putExtra("url", ConstUrl.getAdSystemTicketUrl() + "/advertising/app/invoice?shopId=zalbelia-b2b");
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the receipt page that carries data updates the receipt info; any
        // other result leaves the type and id fields as they were.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            type = data.getStringExtra("type");
            id = data.getStringExtra("id");
            activityView.setReceptInfo(type, id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activityView is null until initView runs; after that coins reload on every resume,
        // including when returning from the receipt page.
        if (activityView != null) {
            activityView.getCoins();
        }
    }
}
