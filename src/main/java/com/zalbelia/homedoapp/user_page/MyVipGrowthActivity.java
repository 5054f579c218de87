/*
 * Shows the member's VIP growth page, a header and a paged row list in GrowthView, filled from
 * VipGrowthRequest. onCreate creates the dialog, then onLoginSuccess builds the request and view,
 * then loadGrowth attaches the response listener and requests page 1; loadGrowth needs both the
 * request and the dialog, so this order matters. Later refresh and load-more go from GrowthView's
 * listener straight to growthRequest.load and reuse that listener. The isAppendMode and isLoadMore
 * flags tell the listener whether to replace the rows or append to them.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.user.growth.VipGrowthRequest;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.activity.member.BlueTitleH5WebActivity;
import com.zalbelia.homedoapp.user_page.bean.VipGrowthData;
import com.zalbelia.homedoapp.user_page.view.GrowthView;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class MyVipGrowthActivity extends BaseActivity {

    private GrowthView growthView;
    private int pageIndex = 1;
    private VipGrowthRequest growthRequest;
    /**
     * Set by load-more and cleared only by refresh; while it is set, a non-append response leaves
     * the header as it is.
     */
    private boolean isLoadMore;
    private LoadingDialog loadingDialog;

    /**
     * Page size passed to GrowthView with each page of rows.
     */
    private int pageSize = 10;
    /**
     * True from a load-more request until its response or failure; decides between appending and
     * replacing.
     */
    private boolean isAppendMode = false;

    private LinearLayout noNetworkLayout;
    private LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_growth);
        contentLayout = (LinearLayout) findViewById(R.id.layout_with_net_new);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        loadingDialog = DialogUtil.createProgressDialog(this);
        onLoginSuccess();
        loadGrowth(pageIndex);
        TitleBarUtil.setPageTitle(this,"我的成长");
    }

    private void onLoginSuccess() {
        growthRequest = new VipGrowthRequest(this);
        growthView = new GrowthView(getWindow(),this);
        growthView.setListener(new GrowthView.GrowthViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 without the dialog; the response replaces the header
                // and rows.
                pageIndex = 1;
                isAppendMode = false;
                isLoadMore = false;
                growthRequest.load(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request and onFailed steps it back, so a failed
                // request for page 3 leaves pageIndex at 2.
                pageIndex++;
                isLoadMore = true;
                isAppendMode = true;
                growthRequest.load(pageIndex);
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onRuleClick() {
                Intent intent = new Intent(MyVipGrowthActivity.this, BlueTitleH5WebActivity.class);
                // Opens the points rules page in the web activity under its title.
                intent.putExtra("url","http://www.shop.example/mnews/vip.shtml?port=app");
                intent.putExtra("title","积分细则");
                startActivity(intent);
            }
        });
        loadingDialog.setMessage("加载中...");
    }

    private void loadGrowth(int pageIndex) {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        growthRequest.setListener(new BaseHttpRequest.IRequestListener<VipGrowthData>() {
            @Override
            public void onSuccess(VipGrowthData data) {
                handleGrowth(data);
            }

            public void handleGrowth(VipGrowthData data) {
                // Append mode is cleared on the first response, so a later refresh is not mistaken
                // for a page append. An empty page adds nothing. Here getRows() is also
                // null-checked.
                if (isAppendMode) {
                    isAppendMode = false;
                    if (data != null && data.getRows() != null && data.getRows().size() != 0) {
                        // Example: a load-more answered with 10 rows is appended, and 0 rows adds
                        // nothing; the dialog is not touched because load-more does not show it.
                        growthView.addData(data, pageSize);
                    }
                }else{
                    if (!isLoadMore) {
                        growthView.setHeaderData(data);
                    }
                    if (data != null && ((data.getRows() != null && data.getRows().size() != 0))) {
                        growthView.setData(data, pageSize);
                    }
                    // The dialog that loadGrowth shows is dismissed only on this replacing branch
                    // and on failure.
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                loadingDialog.dismiss();
                // This stops the view's refresh or load-more indicator before the error view
                // appears. A failed load-more steps pageIndex back.
                if (isAppendMode) {
                    isAppendMode = false;
                    MyVipGrowthActivity.this.pageIndex--;
                }
                growthView.stopLoading();
                showNoNetworkError(msg);
            }
        });
        growthRequest.load(pageIndex);
    }
}
