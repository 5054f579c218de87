/*
 * Order-management screen that lists ad-system orders by payment state, with pull-to-refresh and
 * paging. The chosen tab and the page number feed getHolder, which builds the body for
 * AdSystemOrderListRequest. The request's listener replaces the list after a refresh and appends
 * items after a load-more, and it tells the two apart by isLoading. page, size, selectType,
 * canLoadMore and isLoading are the shared paging state: each refresh, tab switch and resume
 * resets page to 1, while load-more increments it and a failed load-more rolls it back. Tapping an
 * order opens its detail screen, and tapping pay opens the cashier web page.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemOrderListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemOrderListRequest;
import com.zalbelia.homedoapp.business.adsystem.view.ADSystemOrderView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ADSystemOrderActivity extends NewBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, ADSystemOrderView.IHomePageViewListener {

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private RelativeLayout titleLayout;

    private ADSystemOrderView adSystemOrderView;
    //刷新下拉列表
    private BGARefreshLayout refreshLayout;
    //订单列表请求
    private AdSystemOrderListRequest request;
    //数据刷新
    private static Handler handler = new Handler();

    //当前请求页码 从 1 开始
    private int page = 1;
    /**
     * The items per page, which also decide whether more pages exist.
     */
    private int size = 10;
    //选中的类目状态
    private String selectType = "";
    //可以加载下一页
    private boolean canLoadMore = true;
    //是否是加载状态
    private boolean isLoading = false;

    /**
     * Uses adSystemOrderView created in initView to set up the tabs; no request is sent here, and
     * loading is started by onResume, pull-to-refresh and tab selection.
     */
    @Override
    protected void initData() {
        page = 1;
        selectType = "";
        //设置默认的标签值
        int defaultCategory = getIntent().getIntExtra("index", 0);
        // The index extra picks the default tab: 0, or a missing extra, means all orders with an
        // empty state, and any other value is sent as its string, e.g. 2 becomes "2".
        if (defaultCategory == 0) {
            selectType = "";
        } else {
            selectType = defaultCategory + "";
        }
        adSystemOrderView.updateTabStateLayout(initTabType());
        adSystemOrderView.setTabStateDefaultChoose(defaultCategory);
        request = new AdSystemOrderListRequest(this);
        // One listener answers refresh, tab switch, resume and load-more alike; isLoading, read
        // when the response arrives, decides which case it is handling.
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemOrderListResponse>() {

            @Override
            public void onFailed(final String msg, int code) {
                // On failure the matching indicator is stopped, and for a load-more the page
                // increment is undone so the same page is requested next time.
                endRefresh();
                if (isLoading) {
                    page--;
                    isLoading = false;
                }
                hideLoadingBar();
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(final AdSystemOrderListResponse response) {
                if (response != null && response.getData() != null) {
                    // More pages exist while size times page is below the total count: size 10,
                    // page 2, count 25 gives 20 < 25 so load-more stays on, while page 3 gives 30
                    // and stops it.
                    canLoadMore = response.getData().getSize() * response.getData().getPage() < response.getData().getCount();
                } else {
                    // An empty response stops paging only for a refresh; during a load-more it
                    // ends the footer.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }
                    hideLoadingBar();
                    return;
                }
                // A load-more appends the new page to the list instead of replacing it.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    if (adSystemOrderView != null) {
                        adSystemOrderView.addGoodsList(response.getData().getItems());
                    }
                    isLoading = false;
                    hideLoadingBar();
                    return;
                }
                // isLoading is false at this point, so the refresh result replaces the list after
                // 500 ms; the runnable keeps the response until then.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (adSystemOrderView != null) {
                            adSystemOrderView.updateGoodsList(response.getData().getItems());
                        }
                    }
                }, isLoading ? 0 : 500);
                hideLoadingBar();


            }
        });
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("订单管理");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        initRefreshLayout();
        // On Lollipop and later the title bar is padded by the status bar height, because onCreate
        // lets the layout extend under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        // Must exist before initData configures its tabs; this activity receives its item, pay and
        // tab callbacks.
        adSystemOrderView = new ADSystemOrderView(this, getWindow());
        adSystemOrderView.setListener(this);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_adsystem_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These window flags are set before super.onCreate; they make the status bar transparent
        // and let the content draw beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        Intent rawIntent = getIntent();

        // If the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // itself right after creation.
        if ((rawIntent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.adsystem_order_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    //获取所有标签
    private List<String> initTabType() {

        List<String> categoryIds = new ArrayList<>();
        categoryIds.add("全部");
        categoryIds.add("待付款");
        categoryIds.add("已付款");

        return categoryIds;
    }

    /**
     * Stops whichever indicator matches the mode: refreshing for page-1 loads, loading-more for
     * appended pages.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * 获取订单列表请求体
     *
     * @return
     */
    private AdSystemOrderListRequestHolder getHolder() {
        // Snapshot of the current paging state, e.g. the second tab on its second page gives page
        // 2, size 10, state "1".
        AdSystemOrderListRequestHolder holder = new AdSystemOrderListRequestHolder();
        AdSystemOrderListRequestHolder.RequestHolder requestHolder = new AdSystemOrderListRequestHolder.RequestHolder();
        requestHolder.setPage(page);
        requestHolder.setSize(size);
        requestHolder.setState(selectType);
        holder.setRequest(requestHolder);
        return holder;
    }

    //左滑右滑
    @Override
    public void onRefreshLayoutMove(int mLastMoveX) {

    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reload starts again from page 1 in refresh mode.
        page = 1;
        isLoading = false;
        // isLoading was just cleared, so the indicator is stopped 1000 ms later whether or not the
        // response has arrived.
        request.requestList(getHolder());
        //模拟刷新时间
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load-more was started.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // page is bumped before the request, and it is rolled back if the request fails.
        page++;
        request.requestList(getHolder());
        // canLoadMore is still true here, so this returns true once a request has been sent.
        return canLoadMore;
    }

    /**
     * 订单列表 item被选择
     *
     * @param dataBean
     */
    @Override
    public void onItemListener(AdSystemOrderListResponse.DataBean.ItemsBean dataBean) {
        // The order number is passed as a string under id, together with the order status.
        Intent intent = new Intent(this, ADSystemOrderDetailActivity.class);
        intent.putExtra("id", String.valueOf(dataBean.getOrderNo()));
        intent.putExtra("status", dataBean.getStatus());
        startActivity(intent);
    }

    /**
     * 待支付 item 被选中
     *
     * @param dataBean
     */
    @Override
    public void onToPayItemListener(AdSystemOrderListResponse.DataBean.ItemsBean dataBean) {
        // A null item is ignored; otherwise the cashier page for the order number opens in the
        // in-app browser with the pay and settlement flags set.
        if (dataBean == null) return;
        String orderNO = String.valueOf(dataBean.getOrderNo());
        Intent intent = new Intent();
        intent.setClass(this, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getServiceCashierAdSystemUrl(orderNO));
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "收银台");
        intent.putExtra("id", orderNO);
        startActivity(intent);
    }

    /**
     * 状态选中
     *
     * @param type
     */
    @Override
    public void onStateSelectListener(String type) {
        // Ignored until initData has created the request.
        if (request == null) return;
        isLoading = false;
        page = 1;
        // Switching tabs restarts from page 1 of the newly selected state, again in refresh mode
        // with a 1000 ms indicator stop.
        selectType = getSelectState(type);
        request.requestList(getHolder());
        //模拟刷新时间
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    /**
     * Maps the three labels from initTabType to request states: the first gives an empty state,
     * the second "1", the third "2", and any other label also falls back to empty.
     */
    private String getSelectState(String type) {
        if (TextUtils.equals("全部", type)) {
            return "";
        } else if (TextUtils.equals("待付款", type)) {
            return "1";
        } else if (TextUtils.equals("已付款", type)) {
            return "2";
        } else {
            return "";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font setting applied on resume is undone while the screen is paused.
        StatusBarUtils.setStatusFont(this, false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Each resume reloads page 1 of the current tab in refresh mode, so the list is replaced
        // after the 500 ms delay in onSuccess.
        if (request != null) {
            page = 1;
            isLoading = false;
            request.requestList(getHolder());
        }
    }
}
