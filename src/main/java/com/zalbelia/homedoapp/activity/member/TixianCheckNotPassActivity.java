/*
 * Shows the details of a withdrawal order. onCreate lays out the page with a transparent status
 * bar, shows a loading dialog and requests the order details by the id passed in ORDER_ID. On
 * success it reveals the network layout and hands the window and the response to
 * TixianNotPassView, which renders the page.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.TixianInfoBean;
import com.zalbelia.homedoapp.net.request.member.GetDepositCashDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.TixianNotPassView;

public class TixianCheckNotPassActivity extends TitleActivity {
    private LoadingDialog mDialog;
    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    TixianNotPassView notPassView;
    /**
     * Intent extra key for the order id whose details are requested.
     */
    public static String ORDER_ID = "order_id";

    private void initData(){
        GetDepositCashDetailRequest getDepositCashDetailRequest = new GetDepositCashDetailRequest(this);
        getDepositCashDetailRequest.setListener(new BaseHttpRequest.IRequestListener<TixianInfoBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // On failure the content layout is left as it is and the base class shows the
                // error.
                mDialog.dismiss();
                showNetworkError(errorMsg);
            }

            @Override
            public void onSuccess(TixianInfoBean data) {
                mDialog.dismiss();
                // The content layout is made visible before the view binder fills it.
                layoutWithNet.setVisibility(View.VISIBLE);
                // The binder receives the whole window, so it looks up its own views, and the
                // reference is kept in a field.
                notPassView  = new TixianNotPassView(getWindow(),data);
            }
        });
        // getStringExtra returns null when the extra is missing, and that null is then passed to
        // the request.
        getDepositCashDetailRequest.requestGetDepositCashDetailRequest(getIntent().getStringExtra(ORDER_ID));
    }

    @Override
    protected void initContent() {
        setTitle("申请转出");
    }

    @Override
    protected void requestDataFromServer(){

        // Repeats the same detail request that onCreate starts.
        initData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow()!=null){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //取消半透明状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏颜色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_tixian_check_not_pass);

        // Runs after initTitleActivity so that the title view exists; it pads the title below the
        // transparent status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_network);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        mDialog = DialogTool.createProgressDialog(this);
        // Dismissed in both request callbacks.
        mDialog.show();

        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Status bar font is switched on resume and restored on pause.
        StatusBarUtils.setStatusFont(this, false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
