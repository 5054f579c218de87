/*
 * Shows the user's return and repair requests as a paged, searchable list, loaded through
 * UserCenterRefundListRequest and drawn by UserCenterGoodsReOrBackView. The network status picks
 * which layout is visible. When the network is available, the view and request are built and page
 * 1 is requested. The view's callbacks and the request listener share the paging fields (mCurPage,
 * isLoad, isSearch, searchContent): callbacks set them before each request, and the listener reads
 * them to decide between replacing and appending rows. Tapping an item opens one of two web detail
 * pages; the second is opened for a result, so returning from it can trigger a reload.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.UserCenterGoodsReOrRepaireAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.RefundListResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.UserCenterRefundListRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.UserCenterGoodsReOrBackView;

/**
 * 描述:我的返修/退货
 **/
public class UserCenterGoodsReOrBackActivity extends TitleActivity {
    /**
     * Request code for the detail page. onActivityResult reloads only when this code comes back
     * and hasCanceled is true.
     */
    public static int KEY_CANCEL_CODE = 1001;
    public static final String K_ID = "id";

    private UserCenterGoodsReOrBackView mView;

    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;

    /**
     * Passed to the view with each result set; the request itself receives only the page number
     * and search text.
     */
    private int mPageSize = 10;
    private int mCurPage = 1;
    /**
     * True while the pending request should append a further page. It is cleared on success or
     * failure and by every page-1 request.
     */
    private boolean isLoad = false;
    /**
     * Passed to setViewData for non-append results: true after a search, false after the search
     * text is deleted.
     */
    private boolean isSearch;

    private String searchContent = "";

    private UserCenterRefundListRequest refundListRequest;

    private Dialog mProgressDialog;

    /**
     * Static and only read in this class; with KEY_CANCEL_CODE it decides whether returning from
     * the detail page reloads the list.
     */
    public static boolean hasCanceled;

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.user_page_return_fixed_goods));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 with the current searchContent, so an active search filter is kept.
        if (requestCode == KEY_CANCEL_CODE && hasCanceled) {
            mCurPage = 1;
            isLoad = false;
            refundListRequest.requestRefundList(mCurPage,searchContent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later, lays the content out under a transparent status bar; this runs
        // before the title layout is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_goods_repaire_or_back);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // The layouts must be looked up first, because a true status shows them and also builds
        // the view and starts the first request.
        showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());

        LogUtil.i("页面","返修/退货");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the status bar font with false while paused; onResume sets it back with true.
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // The dialog exists here only when initView has run first, as showOrHideNoNetWorkView
        // does.
        if (mProgressDialog != null && !isDestroyed()){
            mProgressDialog.show();
        }
        refundListRequest = new UserCenterRefundListRequest(this);
        refundListRequest.requestRefundList(mCurPage,searchContent);
        refundListRequest.setUserCenterReOrBackListener(new UserCenterRefundListRequest.UserCenterReOrBackListener() {
            @Override
            public void onFailed(String str, int code) {
                // Rolls back a failed append so the next onLoad retries the same page; for
                // example, a failed page 3 returns mCurPage to 2.
                if (isLoad) {
                    isLoad = false;
                    mCurPage -= 1;
                }
                ToastUtils.show(str);
                mView.failRequest();
                mProgressDialog.dismiss();
            }

            @Override
            public void onSuccess(RefundListResult data) {
                mProgressDialog.dismiss();
                // A result with null data, inner data or items only dismisses the dialog and
                // leaves the list as it is.
                if (null != data
                        && null != data.getData()
                        && null != data.getData().getItems()) {
                    // A non-append result replaces the list, and an append adds its rows; isLoad
                    // is cleared only in the append case.
                    if (!isLoad) {
                        mView.setViewData(data.getData().getItems(), mPageSize,isSearch);
                    } else {
                        isLoad = false;
                        mView.setLoadData(data.getData().getItems(), mPageSize);
                    }
                }
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView(){
        mProgressDialog = DialogTool.createProgressDialog(this);
        mView = new UserCenterGoodsReOrBackView(getWindow(),this);
        mView.setOnGoodsReOrBackViewActionListener(new UserCenterGoodsReOrBackView.IGoodsReOrBackViewActionListener() {
            @Override
            public void onItemClickListener(int position, UserCenterGoodsReOrRepaireAdapter mAdapter) {
                RefundListResult.DataBean.ListBean item = mAdapter.getItem(position);
                // dataType 1 opens the browser page by service number. Other types open the bridge
                // page with the account id and wait for a result.
                if (item.getDataType() == 1) {
                    Intent intent = new Intent(UserCenterGoodsReOrBackActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getMemberLianYinReturnDetailsUrl(item.getServiceNo()));
                    intent.putExtra("key.refresh", "1122");
                    intent.putExtra("hide.title", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(UserCenterGoodsReOrBackActivity.this, BridgeWebviewActivity.class);
                    intent.putExtra("url", ConstUrl.getMemberReturnDetailsUrl(item.getServiceNo(), "" + UserInfoConfig.getInstance(UserCenterGoodsReOrBackActivity.this).getAccountId()));
                    // Tells the detail page whether cancelling the refund application applies,
                    // which is only when appStatus is 10.
                    intent.putExtra("has.cancel.refund.apply", mAdapter.getItem(position).getAppStatus() == 10 ? true : false);
                    intent.putExtra("title","退换货详情");
                    startActivityForResult(intent,KEY_CANCEL_CODE);
                }
            }
            @Override
            public void onRefresh() {
                mCurPage = 1;
                isLoad = false;
                refundListRequest.requestRefundList(mCurPage,searchContent);
            }
            @Override
            public void onLoad() {
                // The page advances before the request; onFailed moves it back if the load fails.
                mCurPage += 1;
                isLoad = true;
                refundListRequest.requestRefundList(mCurPage,searchContent);
            }
            @Override
            public void onDeleteClicked() {
                // Clearing the search reloads page 1 without a filter, and isSearch is false so
                // the view treats it as a plain list.
                mProgressDialog.show();
                mCurPage = 1;
                isLoad = false;
                isSearch = false;
                searchContent = "";
                refundListRequest.requestRefundList(mCurPage,searchContent);
            }

            @Override
            public void onSearchClicked(String str) {
                // The dialog is made non-cancelable here. Since the same dialog object is reused,
                // later shows stay non-cancelable too.
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                mCurPage = 1;
                isLoad = false;
                isSearch = true;
                searchContent = str;
                refundListRequest.requestRefundList(mCurPage,searchContent);
            }
        });
    }

    @Override
    public void showOrHideNoNetWorkView(boolean show) {
        if (show) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            // This builds a new view and request each time it is called with true, and reloads
            // from page 1.
            initView();
            // Each new request object starts from page 1 in replace mode, whatever paging state
            // existed before the network returned.
            mCurPage = 1;
            isLoad = false;
            initData();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }
}
