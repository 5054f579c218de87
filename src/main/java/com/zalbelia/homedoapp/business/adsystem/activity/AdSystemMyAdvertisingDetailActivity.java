/*
 * Shows a single ad's details and lets the user take it offline or delete it. initData reads the
 * ad id and state from the launching intent, and for states 4 and 7 also the rejection time and
 * reason. It then fetches the details by id and passes them, with the state, to the detail view,
 * which it expects initView to have created. The view calls back for edit, which only shows a
 * toast, and for offline and delete, which each ask for confirmation in a dialog. A successful
 * offline or delete closes the screen, and the list screen reloads on resume.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingDetailListResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.OfflineAdResponse;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemMyAdvertisingDetailRequest;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemOfflineAdRequest;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemUpdateAuditRejectionRequest;
import com.zalbelia.homedoapp.business.adsystem.view.AdSystemMyAdvertisingDetailDetailView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

/**
 * Description：广告详情
 */

public class AdSystemMyAdvertisingDetailActivity extends NewBaseActivity implements AdSystemMyAdvertisingDetailDetailView.AdSystemMyAdvertisingDetailListener, CommonAlertDialog.ICommonDialogListener {
    /**
     * Intent extra key for the ad id, also used by the list screen when it opens this one.
     */
    public static final String ID = "id";
    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private RelativeLayout titleLayout;
    private AdSystemMyAdvertisingDetailRequest request;
    private AdSystemUpdateAuditRejectionRequest uprequest;
    /**
     * Replaced in initData by the intent extra, which can be null if the extra is absent.
     */
    private String id = "";
    private AdSystemMyAdvertisingDetailDetailView detailView;
    private String lastModifiedTime;
    private String rebutReason;//驳回原因
    /**
     * Ad state from the intent, 0 if absent; it picks whether rejection info is shown and is
     * passed to updateInfo.
     */
    private int status;
    /**
     * The delete dialog is kept in a field because this activity is its listener, and the
     * onNegativeClick and onPositiveClick callbacks below dismiss it through this field.
     */
    private CommonAlertDialog mDialog;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_ad_system_my_advertising_detail;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            status = getIntent().getIntExtra("status", 0);
            // Only states 4 and 7, the codes behind the list's "被驳回" tab, carry a rejection time
            // and reason.
            if (4 == status || 7 == status) {
                lastModifiedTime = getIntent().getStringExtra("lastModifiedTime");
                rebutReason = getIntent().getStringExtra("rebutReason");
                // Relies on detailView having been created in initView.
                detailView.updataRebutReason(lastModifiedTime, rebutReason);
            }
        }
        request = new AdSystemMyAdvertisingDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemMyAdvertisingDetailListResponse>() {
            @Override
            public void onSuccess(final AdSystemMyAdvertisingDetailListResponse response) {
                if (response != null && response.getData() != null) {
                    // The intent's state is passed along with the fetched data.
                    detailView.updateInfo(response.getData(), status);
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);

            }
        });
        // The detail fetch starts as soon as the listener is set.
        request.request(id);
        // Sent when the delete dialog is confirmed; on success the screen closes.
        uprequest = new AdSystemUpdateAuditRejectionRequest(this);
        uprequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {

            @Override
            public void onSuccess(StringResult stringResult) {
                finish();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("广告详情");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);
        titleLayout = findViewById(R.id.layout_title);

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        detailView = new AdSystemMyAdvertisingDetailDetailView(this, getWindow());
        detailView.setListener(this);

    }


    @Override
    protected void initListeners() {

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // 以带到前台的方式启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


    @Override
    public void onEditListener() {
        ToastUtils.showSmallCenter("请登录青松网站进行编辑操作");
    }

    @Override
    public void onOfflineListener() {
        // The offline dialog is a local with its own listener, separate from the delete dialog
        // held in mDialog.
        final CommonAlertDialog dialog = new CommonAlertDialog(this, "温馨提示", "确定要下线此广告吗？", "取消", "确定");
        dialog.setPositiveTextColor(Color.parseColor("#D70505"));
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                dialog.dismissDialog();
            }

            @Override
            public void onPositiveClick() {
                dialog.dismissDialog();
                // A new offline request is created for each confirmation, and it closes the screen
                // only on success.
                AdSystemOfflineAdRequest requestSmall = new AdSystemOfflineAdRequest(AdSystemMyAdvertisingDetailActivity.this);
                requestSmall.setListener(new BaseHttpRequest.IRequestListener<OfflineAdResponse>() {
                    @Override
                    public void onSuccess(OfflineAdResponse response) {
                        ToastUtils.showSmallCenter("下线成功");
                        finish();
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        ToastUtils.showSmallCenter(msg);
                    }
                });
                requestSmall.request(id);
            }
        });
        dialog.showDialog();

    }

    @Override
    public void onDeleteListener() {
        // Each call replaces mDialog, so the activity callbacks always act on the most recent
        // delete dialog.
        mDialog = new CommonAlertDialog(this, "温馨提示", "确定要删除此广告吗？", "取消", "确定");
        mDialog.setPositiveTextColor(Color.parseColor("#D70505"));
        mDialog.setMessageGravity(Gravity.CENTER);
        mDialog.setListener(this);
        mDialog.showDialog();
    }

    @Override
    public void onNegativeClick() {
        mDialog.dismissDialog();
    }

    @Override
    public void onPositiveClick() {
        mDialog.dismissDialog();
        // Sends the delete request for this ad id; the listener set in initData finishes the
        // screen on success or shows the error message.
        uprequest.request(id);
    }
}
