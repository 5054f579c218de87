/*
 * Shows the detail screen for one integrated order, identified by the applyId extra that
 * skipToDetail puts into the launching intent. initView reads applyId, builds
 * IntegrateOrderDetailView on this window and registers the activity for its tab and ad clicks.
 * initData starts the ad request, while onResume creates a fresh detail request and reloads each
 * time the screen comes to the foreground. Both results are passed into the view, and failures
 * show the server message as a toast. A checkbox holds isCanOrder, which is sent with each detail
 * request and triggers a reload when it changes.
 */
package com.zalbelia.homedoapp.business.integreateorder.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateDetailAdBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegrateDetailAdRequest;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegrateOrderDetailRequest;
import com.zalbelia.homedoapp.business.integreateorder.view.IntegrateOrderDetailView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class IntegrateOrderDetailActivity extends NewBaseActivity implements IntegrateOrderDetailView.ITabItemClickListener {
    /*********************************** 标题Layout的控件*****************************************/
    private TextView title;    //标题
    private ImageView left_back_iv; //左返回箭头
    private ImageView right_share_iv; //右上角分享
    private ImageView moreMenuIv; //右上角更多操作
    private RelativeLayout titleLayout;
    private IntegrateOrderDetailView activityView;
    /**
     * Null until the first onResume, and replaced by a new instance, listener included, on every
     * resume.
     */
    private IntegrateOrderDetailRequest request;
    private IntegrateDetailAdRequest adRequest;

    private CheckBox workOrderCb;
    /**
     * Starts true and is sent as the last argument of each detail request; only the checkbox
     * listener changes it.
     */
    private boolean isCanOrder =true;

    /**
     * Starts this screen for the given applyId; the "applyId" key must match the one initView
     * reads back.
     */
    public static void skipToDetail(Context context,String applyId){
        Intent intent = new Intent(context, IntegrateOrderDetailActivity.class);
        intent.putExtra("applyId",applyId);
        context.startActivity(intent);
    }
    private String applyId;
    /**
     * Loads ad content for the view. A null response or one without data leaves the view
     * unchanged, and a failure only shows a toast.
     */
    @Override
    protected void initData() {
        adRequest = new IntegrateDetailAdRequest(this);
        adRequest.setListener(new BaseHttpRequest.IRequestListener<IntegrateDetailAdBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(IntegrateDetailAdBean bean) {
                if(bean==null || bean.getData()==null){
                    return;
                }
                List<IntegrateDetailAdBean.DataBean> adItems = bean.getData();
                activityView.setAdData(adItems);
            }
        });
        adRequest.requestList();
    }

    @Override
    protected void initView() {
        // If the launcher left out the extra, applyId is null, and that null goes to the view and
        // to every detail request.
        applyId = getIntent().getStringExtra("applyId");
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        moreMenuIv = (ImageView) findViewById(R.id.more_menu_iv);
        moreMenuIv.setVisibility(View.GONE);

        title.setVisibility(View.VISIBLE);
        title.setText("整单详情");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        activityView = new IntegrateOrderDetailView(this,getWindow());
        activityView.setmTabListener(this);
        activityView.setIntentData(applyId);
        activityView.setTabListener(this);
        //点击返回
        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        moreMenuIv.setOnClickListener(view -> {
            showMenu();
        });

        // On API 21+ onCreate lets content draw under a transparent status bar, so the title bar
        // is padded down by the status bar height to stay visible, and the status bar font style
        // is set through StatusBarUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        workOrderCb = findViewById(R.id.check_can_order_work);
        workOrderCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCanOrder = isChecked;
                // Refetches the detail whenever the box changes. A change before onResume has
                // created request only records the state; onResume then loads with it.
                if (request != null) {
                    request.request(applyId,true,isCanOrder);
                }
            }
        });
    }

    private void showMenu(){

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.integrate_order_detail_layout;
    }
    /**
     * Turns the tapped ad into a BannerParamsBean carrying link URL, native flag, JSON parameters
     * and type, and hands it to LinkAppManager, which carries out the navigation.
     */
    @Override
    public void onAdItemClick(IntegrateDetailAdBean.DataBean.ItemsBean bean) {
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(bean.getLinkUrl())
                .setNative(bean.isIsNative())
                .setParamsJson(bean.getParamsValue())
                .setType(bean.getType()).builder();
        LinkAppManager.getInstance(this).toBannerAction(bannerParamsBean);

    }
    @TargetApi(21)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 21+ the window draws its own system bar backgrounds, drops the translucent flag
        // and lays content out full screen behind a transparent status bar; initView adds the
        // matching title padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏透明
        }
        super.onCreate(savedInstanceState);

        // 被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Calling finish inside onCreate makes the system go straight to onDestroy without
            // onResume, so no detail request is sent for this launch.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request is built on each resume so the detail reloads whenever the screen returns,
        // using the current isCanOrder; the checkbox listener reuses this same instance.
        request = new IntegrateOrderDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<IntegrateOrderDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(IntegrateOrderDetailBean bean) {
                // Responses without data are ignored, leaving whatever detail is already shown in
                // place.
                if(bean==null || bean.getData()==null){
                    return;
                }
                IntegrateOrderDetailBean.DataBean data = bean.getData();
                activityView.setData(data);
            }
        });
        request.request(applyId,true,isCanOrder);

    }

}
