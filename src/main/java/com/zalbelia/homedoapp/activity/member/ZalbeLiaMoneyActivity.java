/*
 * Shows the user's balance page as a paged list. ZalbeLiaMoneyDataGetter requests a page and
 * ZalbeLiaMoneyVC renders the result. The controller reports refresh, load-more, help-centre and
 * back actions, which set mCurPage and isLoad before requesting. The response listener reads the
 * same two fields to append or replace data, and to roll the page back on failure. When a response
 * carries a non-zero notice number, a popup is shown centred and closed by a 3-second timer.
 * onDestroy cancels that timer and closes the popup.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaMoneyData;
import com.zalbelia.homedoapp.getter.member.ZalbeLiaMoneyDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.view.member.ZalbeLiaMoneyVC;
import com.zalbelia.homedoapp.view.member.ShowGetBlancePopwindow;

public class ZalbeLiaMoneyActivity extends OldBaseActivity {

    /**
     * Root refresh layout of the list content.
     */
    private BGARefreshLayout layoutWithNet;

    private LinearLayout layoutWithoutNet;

    /**
     * 业务请求
     **/
    private ZalbeLiaMoneyDataGetter zalbeLiaMoneyDataGetter;

    /**
     * view控制器
     **/
    private ZalbeLiaMoneyVC mViewController;

    /**
     * loading
     **/
    private Dialog mDialog;

    /**
     * 一页的大小
     **/
    private int mPageSize = 10;

    /**
     * 当前页面
     **/
    private int mCurPage = 1;
    /**
     * 是否是上拉加载更多
     **/
    private boolean isLoad = false;
    /**
     * 通知积分的popwindow
     **/
    private ShowGetBlancePopwindow popwindow;

    public static final int HEBI_REQUEST_CODE = 101;

    // 倒计时关闭popwindow
    CountDownTimer popupDismissTimer = new CountDownTimer(3000, 10) {

        // Ticks every 10 ms but does nothing. Only the finish at 3000 ms matters.
        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            // Closes the notice popup 3 seconds after the timer starts.
            popwindow.dismiss();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views and the popup must exist before initViewControll and initData,
        // because the response callbacks use mViewController and popwindow.
        setContentView(R.layout.activity_homedomoney);
        mDialog = DialogTool.createProgressDialog(this);
        layoutWithNet = (BGARefreshLayout) findViewById(R.id.homemoney_refresh_layout);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        popwindow = new ShowGetBlancePopwindow(this,getWindow());
        initViewControll();
        initData();
        LogUtil.i("页面", "我的河币");
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so onFinish cannot try to dismiss the popup after the
        // activity is gone.
        popupDismissTimer.cancel();
        if (popwindow != null && popwindow.isShowing()) {
            popwindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    private void initData() {
        requestData();
    }

    private void initViewControll() {
        mViewController = new ZalbeLiaMoneyVC(getWindow(), this);
        mViewController.setOnHomeMoneyListViewListener(new ZalbeLiaMoneyVC.IOnHomeMoneyListViewListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 in replace mode, using the getter created by the
                // latest requestData call.
                mCurPage = 1;
                isLoad = false;
                zalbeLiaMoneyDataGetter.requestZalbeLiaMoney(mCurPage);
            }

            @Override
            public void onLoad() {
                // Load-more asks for the next page in append mode. Example: after page 2, this
                // requests page 3.
                mCurPage++;
                isLoad = true;
                zalbeLiaMoneyDataGetter.requestZalbeLiaMoney(mCurPage);
            }

            @Override
            public void toHelpCenter() {

                Intent intent = new Intent(ZalbeLiaMoneyActivity.this, BridgeWebviewActivity.class);
                String url = ConstUrl.URL_HELP_CENTER;
                intent.putExtra("url", url);
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
            }

            @Override
            public void goback() {
                finish();
            }
        });
    }

    /**
     * Shows the progress dialog and creates a new getter each time. The field is replaced, so the
     * refresh and load-more callbacks always use the newest getter.
     */
    private void requestData() {
        mDialog.show();
        zalbeLiaMoneyDataGetter = new ZalbeLiaMoneyDataGetter(this);
        zalbeLiaMoneyDataGetter.requestZalbeLiaMoney(mCurPage);
        zalbeLiaMoneyDataGetter
                .setOnZalbeLiaMoneyDataListener(new ZalbeLiaMoneyDataGetter.IZalbeLiaMoneyDataListener() {

                    @Override
                    public void onFailZalbeLiaMoneyData(String msg, int code) {
                        // A failed load-more leaves append mode and steps the page back, so the
                        // next attempt asks for the same page again.
                        if (isLoad) {
                            isLoad = false;
                            mCurPage--;
                        }
                        mDialog.dismiss();
                        // The controller is told about the failure so it can end its refresh
                        // state. The dialog is closed on both paths.
                        mViewController.failRequest();
                        showNetworkError(msg);
                    }

                    @Override
                    public void onSuccessZalbeLiaMoneyData(
                            ZalbeLiaMoneyData resultData) {

                        // Zero means nothing to notify; otherwise the popup is centred
                        // and the screen is dimmed to 0.49 alpha.
                        if(resultData.getNoticeIntegralNum() != 0){
                            popwindow.setAccount(resultData.getNoticeIntegralNum());
                            View parentView = findViewById(R.id.homemoney_refresh_layout);
                            popwindow.showAtLocation(parentView,Gravity.CENTER, 0, 0);
                            popwindow.backgroundAlpha(0.49f);
                            // The timer starts only if the popup actually appeared; otherwise any
                            // running countdown is cancelled.
                            if (popwindow.isShowing()) {
                                popupDismissTimer.start();
                            }else {
                                popupDismissTimer.cancel();
                            }
                        }

                        // Load-more results are appended using the page size. The replace path
                        // also closes the progress dialog that requestData opened.
                        if (isLoad) {
                            isLoad = false;
                            mViewController.setLoadData(resultData, mPageSize);
                        } else {
                            mDialog.dismiss();
                            mViewController.setViewData(resultData, mPageSize);
                        }

                    }
                });

    }

}
