/*
 * Shows the user's credit records as a paged list with pull-to-refresh and load-more. onCreate
 * builds the progress dialog and the MyCreditVC view controller, then initData creates the data
 * getter, asks for the current page and attaches a listener for its result. The shared fields
 * mCurPage and isLoad are written by the controller's refresh and load callbacks and read back in
 * that listener. isLoad decides whether a result is appended or replaces the list, and whether a
 * failed request steps the page back.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.member.MyCreditData;
import com.zalbelia.homedoapp.getter.member.MyCreditDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.MyCreditVC;

public class MyCreditActivity extends OldBaseActivity {
    private BGARefreshLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    /**
     * Page size passed to the view controller with every result, so it can compare the item count
     * against a full page.
     */
    private int mPageSize = 10;
    private int mCurPage = 1;
    /**
     * True only while a load-more request is in flight; refresh and the first load leave it false.
     */
    private boolean isLoad = false;
    private MyCreditVC mViewController;
    /**
     * Created anew in each initData call; the refresh and load callbacks reuse whichever instance
     * was created last.
     */
    private MyCreditDataGetter MyCreditDataGetter;
    private Dialog mDialog;

    private void initData() {
        // 开始loading
        mDialog.show();
        MyCreditDataGetter = new MyCreditDataGetter(this);
        MyCreditDataGetter.requestZalbeLiaMoney(mCurPage);
        MyCreditDataGetter.setOnMyCreditDataListener(new MyCreditDataGetter.IMyCreditDataListener() {
            @Override
            public void onFailCreditData(String error, int code) {
                // Only a failed load-more rolls the page back. For example, if page 3 fails,
                // mCurPage returns to 2, and the next load asks for 3 again.
                if (isLoad) {
                    isLoad = false;
                    mCurPage--;
                }
                mDialog.dismiss();
                mViewController.failRequest();
                showNetworkError(error);
            }

            @Override
            public void onSuccessCreditData(MyCreditData credit) {
                // A load-more result is appended with setLoadData. A first-load or refresh result
                // replaces the list with setViewData and closes the dialog opened in initData.
                if (isLoad) {
                    isLoad = false;
                    mViewController.setLoadData(credit, mPageSize);
                } else {
                    mDialog.dismiss();
                    mViewController.setViewData(credit, mPageSize);
                }
            }

        });
    }

    private void initViewControll() {
        mViewController = new MyCreditVC(getWindow(), this);
        mViewController.setOnCreditListViewListener(new MyCreditVC.IOnCreditListViewListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and clears isLoad, so its result takes the
                // replace branch of the success listener.
                mCurPage = 1;
                isLoad = false;
                MyCreditDataGetter.requestZalbeLiaMoney(mCurPage);
            }

            @Override
            public void onLoad() {
                // The page is advanced before the request. After a failed load it is stepped back,
                // so the next load asks for the same page again.
                mCurPage++;
                isLoad = true;
                MyCreditDataGetter.requestZalbeLiaMoney(mCurPage);
            }

            @Override
            public void goback() {
                finish();
            }

            @Override
            public void toCreditListener( String token) {
                // The string is parsed as a URI and sent with ACTION_VIEW, so whichever app
                // handles that URI scheme opens it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData( Uri.parse(token));
                startActivity(intent);
            }

            @Override
            public void toHelpCenter() {
                Intent credit = new Intent(MyCreditActivity.this, BridgeWebviewActivity.class);
                credit.putExtra("url", ConstUrl.URL_HELP_CENTER);
                credit.putExtra("title", "帮助中心");
                startActivity(credit);
            }

        });
    }

    @Override
    protected void requestDataFromServer() {
        mCurPage = 1;
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView, so the layout is
        // drawn under a status bar with no background. 0x000000 has zero alpha, which makes the
        // bar fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (null != getWindow()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(0x000000);
            }

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycredit);
        // 创建加载对话框
        mDialog = DialogTool.createProgressDialog(MyCreditActivity.this);
        layoutWithNet = (BGARefreshLayout) findViewById(R.id.mycredit_refresh_layout);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // The controller is built before initData, because the getter's listener calls
        // mViewController on both success and failure.
        initViewControll();
        initData();
        LogUtil.i("页面", "我的授信");
    }


    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, false);
    }
}
