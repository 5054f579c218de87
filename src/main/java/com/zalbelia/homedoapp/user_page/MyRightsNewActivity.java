/*
 * Shows a member's rights page with two tabs, rights changes and VIP change history, each loaded
 * page by page into a RightsView inside a pull-to-refresh layout. onCreate builds the views and
 * reads the starting tab from the launch intent, then requests page 1. Each later load goes
 * through loadData or straight to loadRights or loadVipHistory, and each response updates the
 * empty hint, grade header and hasMore before handing the data to RightsView. The tab clicks,
 * refresh callbacks and onResume all share pageIndex, hasMore, showLoading and the two load-more
 * flags, so each path resets them before it sends a request. A failed request ends the indicators
 * and shows the no-network error.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.user.rights.RightsInterestsRequest;
import com.zalbelia.homedoapp.request.user.history.VipChangeHistoryRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.bean.MyRightsInterestsData;
import com.zalbelia.homedoapp.user_page.view.RightsView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;

/**
 * 我的权益
 */

public class MyRightsNewActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,RightsView.RightsViewListener{

    /**
     * Pull-to-refresh container; this activity is its delegate, so pull-down and load-more
     * gestures arrive in the two onBGARefreshLayout callbacks.
     */
    private BGARefreshLayout refreshLayout;
    private RecyclerView rightsRecycler;
    /**
     * Grade names for which the grade header is shown; initViews fills it with V1 to V5 and 特级.
     */
    private ArrayList<String> gradeNames;
    private LinearLayout rightsTab;
    private LinearLayout vipTab;

    private LinearLayout nullDataLayout;
    private LinearLayout gradeLayout;

    private TextView renewText;
    private TextView emptyHintText;
    private TextView dividerText;
    private LoadingDialog loadingDialog;
    //上拉加载(加载更多)使用
    private int pageIndex = 1;
    /**
     * Passed to RightsView.setData with rights responses; true only while the response answers a
     * load-more request, and false after a pull-down, tab switch or resume.
     */
    private boolean isRightsLoadMore = false;
    /**
     * Whether another page may exist; set from the size of the last response and checked before
     * each load-more.
     */
    private boolean hasMore;
    //权益和权益变化模式
    private boolean isRightsMode = true;
    //用来标记是否需要显示加载框
    private boolean showLoading = true;
    /**
     * The VIP-history counterpart of isRightsLoadMore, passed to setData with history responses.
     */
    boolean isVipLoadMore = false;
    //返回页面时是否重新加载
    private boolean needRefresh = false;

    /**
     * These gate the empty-state handling of rights and history responses; both start true.
     */
    private boolean rightsPageActive = true;
    private boolean vipPageActive = true;
    /**
     * Starting tab read from the launch intent; initViews copies it into isRightsMode at its end.
     */
    private boolean initialRightsMode;
    private LinearLayout noNetworkLayout;
    private LinearLayout contentLayout;
    private RightsView rightsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_rights_new);
        contentLayout = (LinearLayout)findViewById(R.id.layout_with_net_new);
        noNetworkLayout = (LinearLayout)findViewById(R.id.layout_no_network);

        // initViews must run before loadData: it creates loadingDialog, which the load methods
        // show, and it sets isRightsMode from the intent, which decides which request loadData
        // sends.
        initViews();
        loadData(pageIndex);

        rightsView = new RightsView(getWindow(),this);
        rightsView.setListener(this);
        TitleBarUtil.setPageTitle(this,"我的权益");
    }

    @Override
    protected void initTitle() {
        setTitleText(R.string.my_rights_title);
    }

    /**
     * Sends the request for the tab chosen by isRightsMode; used for the first load, tab switches,
     * reloadData and onResume.
     */
    private void loadData(int index) {
        if (isRightsMode) {
            loadRights(index);
        } else {
            loadVipHistory(index);
        }
    }

    /**
     * The parameter shadows the field, and the requested page is stored in the field only on
     * success. A failed load-more therefore leaves pageIndex at the last page that arrived: on
     * page 2, load-more asks for 3, and if that fails the next load-more asks for 3 again.
     */
    private void loadRights(final int pageIndex) {
        // showLoading is false for pull-down and load-more, where the layout's own indicator shows
        // progress instead of the dialog.
        if(showLoading){
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) loadingDialog);
            }
        }

        RightsInterestsRequest request = new RightsInterestsRequest(MyRightsNewActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<MyRightsInterestsData>() {
            @Override
            public void onSuccess(MyRightsInterestsData data) {
                MyRightsNewActivity.this.pageIndex = pageIndex;
                handleRights(data);
            }

            public void handleRights(MyRightsInterestsData data) {
                if (!data.getVipStatus().equals("缴费处理中")) {
                    renewText.setVisibility(View.GONE);
                } else {
                    renewText.setVisibility(View.GONE);
                }
                if (rightsPageActive) {
                    // A null or empty row list shows the empty hint, hides the list and turns off
                    // pull-down refresh; the dialog is dismissed here and again by finishLoading.
                    if (data.getRows() == null || data.getRows().size() == 0) {
                        emptyHintText.setVisibility(View.VISIBLE);
                        emptyHintText.setText("您还未有任何的权益变化记录");
                        refreshLayout.setPullDownRefreshEnable(false);
                        rightsRecycler.setVisibility(View.GONE);
                        loadingDialog.dismiss();

                    } else {
                        emptyHintText.setVisibility(View.GONE);
                        refreshLayout.setPullDownRefreshEnable(true);
                        rightsRecycler.setVisibility(View.VISIBLE);
                    }
                }
                String gradeName = data.getGradeName();
                //判断返回的权益等级是不是“V1”~"V5"、“特级”，否则不显示
                if (!gradeNames.contains(gradeName)) {
                    // Example: a gradeName of "V3" takes the else branch and shows the header and
                    // divider; a null or any other name hides both.
                    gradeLayout.setVisibility(View.GONE);
                    dividerText.setVisibility(View.GONE);
                } else {
                    gradeLayout.setVisibility(View.VISIBLE);
                    dividerText.setVisibility(View.VISIBLE);
                }
                // Data goes to RightsView on every success, with the load-more flag telling it
                // whether this answers a load-more request.
                rightsView.setData(data,isRightsLoadMore);
                // With pageSize 10, a page of 7 rows clears hasMore and stops further load-more; a
                // full page of 10 keeps it set, so one more request may return zero rows.
                if (data.getRows() == null || data.getRows().size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                finishLoading();
            }

            @Override
            public void onFailed(String errMsg, int method) {
                // finishLoading runs first so the refresh header, load-more footer and dialog all
                // close before the error view shows; pageIndex keeps its old value.
                finishLoading();
                showNoNetworkError(errMsg);
            }
        });
        request.load(pageIndex);
    }

    @Override
    protected void reloadData() {
        loadData(pageIndex);
    }

    /**
     * Rows in a full page, shared by both tabs to decide hasMore.
     */
    int pageSize = 10;
    /**
     * Mirrors loadRights for the VIP history request, with the same dialog rule, the same
     * page-index update on success and the same failure path.
     */
    private void loadVipHistory(final int pageIndex) {
        if(showLoading){
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) loadingDialog);
            }
        }
        VipChangeHistoryRequest request = new VipChangeHistoryRequest(MyRightsNewActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<MyRightsInterestsData>() {
            @Override
            public void onSuccess(MyRightsInterestsData data) {
                MyRightsNewActivity.this.pageIndex = pageIndex;
                handleVipHistory(data);
            }

            public void handleVipHistory(MyRightsInterestsData data) {
                // A null response skips the hasMore and hint updates but is still passed to
                // RightsView below.
                if (data != null) {
                    if (data.getRows() != null) {
                        // Here hasMore is cleared when fewer than pageSize rows arrive. With
                        // pageSize 10, exactly 10 rows keeps paging on. A null row list leaves
                        // hasMore as it was.
                        if (data.getRows().size() < pageSize) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                    }
                    if (vipPageActive) {
                        // Unlike the rights branch, only a non-null empty list shows the empty
                        // hint; a null list falls to the else branch and shows the list.
                        if (data.getRows() != null && data.getRows().size() == 0) {
                            emptyHintText.setVisibility(View.VISIBLE);
                            emptyHintText.setText("您还未有任何的VIP变化历程记录");
                            rightsRecycler.setVisibility(View.GONE);
                            refreshLayout.setPullDownRefreshEnable(false);
                            loadingDialog.dismiss();
                        } else {
                            emptyHintText.setVisibility(View.GONE);
                            refreshLayout.setPullDownRefreshEnable(true);
                            rightsRecycler.setVisibility(View.VISIBLE);
                        }
                    }
                }
                rightsView.setData(data,isVipLoadMore);
                finishLoading();
            }

            @Override
            public void onFailed(String errMsg, int method) {
                finishLoading();
                showNoNetworkError(errMsg);
            }
        });
        request.load(pageIndex);
    }

    private void initViews() {
        // Created here, before the first load in onCreate shows it.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        gradeNames = new ArrayList<>();
        gradeNames.add("V1");
        gradeNames.add("V2");
        gradeNames.add("V3");
        gradeNames.add("V4");
        gradeNames.add("V5");
        gradeNames.add("特级");
        rightsTab = (LinearLayout) findViewById(R.id.my_rights_change);
        vipTab = (LinearLayout) findViewById(R.id.my_vip_change);
        nullDataLayout = (LinearLayout) findViewById(R.id.my_rights_null_data_ll);
        gradeLayout = (LinearLayout) findViewById(R.id.my_rights_view);
        emptyHintText = (TextView) findViewById(R.id.no_bianhua);
        dividerText = (TextView) findViewById(R.id.feng_ge_tv);

        rightsRecycler = (RecyclerView) findViewById(R.id.my_rights_recycle_view);

        // Inflated without a parent and handed to the title bar as its right view.
        renewText = (TextView) View.inflate(this,R.layout.view_title_right_text,null);
        renewText.setText("缴费");
        renewText.setVisibility(View.GONE);
        renewText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                Intent intent = new Intent(MyRightsNewActivity.this, VipRenewActivity.class);
                startActivity(intent);
                // Set so that onResume reloads page 1 when the user returns from the renew screen.
                needRefresh = true;
            }
        });
        setTitleRightView(renewText);

        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_recyclerview_refresh);
        // Registering this activity as delegate routes pull-down and load-more to the callbacks
        // below.
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshStyle = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshStyle);

        //权益変化
        rightsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                // Acts only when switching from the history tab, so clicking the active tab does
                // nothing. Paging resets to page 1 with hasMore set and the dialog enabled, then
                // the list is hidden and the hint blanked until the response fills them.
                if (!isRightsMode) {
                    rightsTab.setBackgroundColor(getResources().getColor(R.color.T5));
                    vipTab.setBackgroundColor(getResources().getColor(R.color.T4));
                    isRightsMode = true;
                    pageIndex = 1;
                    isRightsLoadMore = false;
                    isVipLoadMore = false;
                    hasMore = true;
                    showLoading = true;
                    loadData(pageIndex);
                    emptyHintText.setVisibility(View.VISIBLE);
                    rightsRecycler.setVisibility(View.GONE);
                    emptyHintText.setText("");
                    renewText.setVisibility(View.GONE);
                }
            }

        });
        vipTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                // Same reset as the rights tab in the other direction; the grade header and
                // divider are also hidden because only rights responses set them.
                if (isRightsMode) {
                    rightsTab.setBackgroundColor(getResources().getColor(R.color.T4));
                    vipTab.setBackgroundColor(getResources().getColor(R.color.T5));
                    isRightsMode = false;
                    pageIndex = 1;
                    isRightsLoadMore = false;
                    isVipLoadMore = false;
                    hasMore = true;
                    showLoading = true;
                    loadData(pageIndex);
                    gradeLayout.setVisibility(View.GONE);
                    dividerText.setVisibility(View.GONE);
                    renewText.setVisibility(View.GONE);
                    rightsRecycler.setVisibility(View.GONE);
                    emptyHintText.setVisibility(View.VISIBLE);
                    emptyHintText.setText("");
                }
            }
        });
        // status 为 true 时显示权益变化，否则显示VIP变化历程
        initialRightsMode = getIntent().getBooleanExtra("status", true);
        // When the page starts on the history tab, the tab colours and the rights-only header are
        // set here, because no tab click runs at start.
        if (!initialRightsMode) {
            renewText.setVisibility(View.GONE);
            gradeLayout.setVisibility(View.GONE);
            dividerText.setVisibility(View.GONE);
            rightsTab.setBackgroundColor(getResources().getColor(R.color.T4));
            vipTab.setBackgroundColor(getResources().getColor(R.color.T5));
        }
        // Set last so the first loadData in onCreate picks the requested tab.
        isRightsMode = initialRightsMode;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads page 1 of the current tab without the dialog; the response then sets
        // hasMore again.
        showLoading = false;
        pageIndex = 1;
        if (isRightsMode) {
            isRightsLoadMore = false;
            loadRights(pageIndex);
        } else {
            isVipLoadMore = false;
            loadVipHistory(pageIndex);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean loadMore = true;

        showLoading = false;
        // The next page is requested only while hasMore is set, and pageIndex advances when it
        // arrives. Returning false tells BGARefreshLayout not to show the load-more footer.
        if (hasMore) {
            // Example: with pageIndex 2 on the rights tab, this asks for page 3 and marks the
            // response as load-more.
            if (isRightsMode) {
                isRightsLoadMore = true;
                loadRights(pageIndex + 1);
            } else {
                isVipLoadMore = true;
                loadVipHistory(pageIndex + 1);
            }
        } else {
            loadMore = false;
        }
        return loadMore;
    }

    private void finishLoading() {
        // Both indicators end whichever one started the request, and the dialog is dismissed even
        // if it was not shown.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        loadingDialog.dismiss();
    }

    /**
     * 标记返回页面时重新加载数据
     */
    @Override
    public void onNeedRefresh() {
        // Called by RightsView through RightsViewListener; the reload happens in the next
        // onResume.
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("isloading",needRefresh + "");
        // needRefresh is cleared here and the list reloads from page 1, so a later resume reloads
        // only if it is set again.
        if (needRefresh){
            needRefresh = false;
            pageIndex = 1;
            isRightsLoadMore = false;
            isVipLoadMore = false;
            loadData(pageIndex);
        }
    }
}
