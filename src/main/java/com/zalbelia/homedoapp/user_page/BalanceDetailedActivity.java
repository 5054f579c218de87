/*
 * Lists balance records with a drop-down filter in the title bar, pull-to-refresh and load-more.
 * Every load goes through loadDetails, which takes a page, a request type and whether to append.
 * Its reply updates records and hasMore, and while isFirstPage is set it also picks which of the
 * content and no-detail layouts shows. currentType remembers the chosen filter as 1 to 4, and the
 * refresh, load-more and retry paths map it to request types -1, 0, 1 and 4. The filter popup is
 * created on first open and reused after that; header clicks and the popup's dismiss listener both
 * flip isFilterOpen, and the arrow icon follows it.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.balance.detail.BalanceDetailRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.bean.MyBalanceDetailData;
import com.zalbelia.homedoapp.user_page.view.BalanceDetailAdapter;
import com.zalbelia.homedoapp.user_page.view.FilterPopupWindow;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.user_page.my_balance.my_balance_detail.GetMyBalanceDetailResult;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailedActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BalanceDetailAdapter.OnDataListener {
    private BalanceDetailAdapter detailAdapter;
    private BGARefreshLayout refreshLayout;
    private int currentType = 2;//当前点击选项 1其它 2全部 3转入 4转出
    /**
     * The last page asked for; a filter choice or a pull-to-refresh resets it to 1, and each
     * load-more raises it.
     */
    private int pageNumber = 1;
    private TextView filterText;
    private ImageView filterArrow;
    private LoadingDialog loadingDialog;
    private FilterPopupWindow filterPopup;
    private boolean isFilterOpen;
    private RelativeLayout titleLayout;
    private View filterView;
    private WindowManager windowManager;
    private ImageView allIcon;
    private ImageView otherIcon;
    private ImageView paycheckIcon;
    private ImageView takeMoneyIcon;
    private ImageView allSelectedIcon;
    private ImageView otherSelectedIcon;
    private ImageView paycheckSelectedIcon;
    private ImageView takeMoneySelectedIcon;
    private int screenHeight;
    private LinearLayout filterLayout;
    private boolean showLoading = true;
    private LinearLayout noNetworkLayout;
    private LinearLayout noDetailLayout;
    private LinearLayout netLayout;
    /**
     * Set when a filter is chosen and cleared by load-more; a reply switches between the content
     * and no-detail layouts only while it is set.
     */
    private boolean isFirstPage = true;
    /**
     * Set from the row count of the last non-null reply; load-more checks it before sending a
     * request.
     */
    private boolean hasMore;
    /**
     * Rows gathered over the pages of the current filter; a reply that does not append clears it
     * first.
     */
    private List<GetMyBalanceDetailResult.DataBean.Rows1Bean> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_balance_detailed);
        detailAdapter = new BalanceDetailAdapter(this, getWindow());
        detailAdapter.setOnDataListener(this);
        records = new ArrayList<>();
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        netLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        noDetailLayout = (LinearLayout) findViewById(R.id.layout_no_detail);
        // initRefresh creates the loading dialog and finds refreshLayout, and both are needed by
        // this first load and its finishRefresh.
        initRefresh();
        loadDetails(pageNumber, 0, true);
    }

    /**
     * 加载余额明细
     */
    private void loadDetails(int pageNo, int type, final boolean isAppend) {
        if (showLoading) {
            LoadingDialog dialog = loadingDialog;
            // When the dialog is a Dialog, the show goes through VdsAgent.showDialog; otherwise
            // show is called directly.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }

        // A new request and listener are made on each call, so every reply sees the isAppend value
        // of its own call.
        BalanceDetailRequest request = new BalanceDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {

            @Override
            public void onSuccess(Object result) {
                showDetails((MyBalanceDetailData) result);
            }

            public void showDetails(MyBalanceDetailData result) {
                if (isFirstPage) {
                    // Null rows choose the empty layout and end the load there.
                    if (result.getRows() != null) {
                        netLayout.setVisibility(View.VISIBLE);
                        noDetailLayout.setVisibility(View.GONE);
                    } else {
                        netLayout.setVisibility(View.GONE);
                        noDetailLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Even past the first page, null rows stop paging and leave records and the
                // adapter unchanged.
                if (result.getRows() == null) {
                    hasMore = false;
                    finishRefresh();
                    return;
                }
                // For example, a reply of 7 rows ends paging, while exactly 10 rows leave hasMore
                // set, so the next load-more still sends a request.
                if (result.getRows().size() < 10) {  //判断是否到达最后一页
                    hasMore = false;
                } else hasMore = true;
                if (isAppend) {//是否是刷新 true 加载更多
                    // Appending keeps the earlier pages: 10 rows followed by a reply of 4 give the
                    // adapter 14.
                    records.addAll(result.getRows());
                    detailAdapter.setData(records);
                } else {
                    records.clear();
                    records.addAll(result.getRows());
                    // On replace, the adapter gets the reply's own list, and records is refilled
                    // with the same rows so a later append builds on them.
                    detailAdapter.setData(result.getRows());
                }
                showLoading = true;
                finishRefresh();
            }

            @Override
            public void onFailed(String error, int errorCode) {
                // A failure only stops the indicators and shows the error; pageNumber and records
                // keep their values.
                finishRefresh();
                showNoNetworkError(error);

            }
        });
        request.loadPage(pageNo, type);
    }

    @Override
    protected void onRetry() {
        // Retry asks for page pageNumber in the current filter, appending only past the first page.
        int[] typeCodes = {-1, 0, 1, 4};
        // Example: pageNumber 3 with currentType 4 retries loadDetails(3, 4, true); pageNumber 1
        // with currentType 1 gives loadDetails(1, -1, false).
        loadDetails(pageNumber, typeCodes[currentType - 1], pageNumber > 1);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        loadingDialog = DialogUtil.createSimpleLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_recyclerview_refresh);
        refreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder rMV_refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(rMV_refreshViewHolder);
    }

    /**
     * 初始化头部过滤器
     */
    @Override
    protected void initTitle() {
        // Inflated against titleContainer only for its layout params, without attaching, then
        // installed by setTitleView; the label starts as the all filter to match the starting
        // currentType of 2.
        filterView = LayoutInflater.from(this).inflate(R.layout.view_balance_detail, titleContainer, false);
        filterLayout = (LinearLayout) filterView.findViewById(R.id.llayout_balance_detail);
        filterText = (TextView) filterView.findViewById(R.id.textview);
        filterText.setText("全部");
        filterArrow = (ImageView) filterView.findViewById(R.id.imageview);
        setTitleView(filterView);
        bindFilterClick();
    }

    /**
     * 绑定点击事件
     */
    private void bindFilterClick() {
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only a click while the menu is closed opens the popup and turns the arrow up;
                // the flag flips on every click.
                if (!isFilterOpen) {
                    filterArrow.setImageResource(R.drawable.screen_up);
                    showFilterPopup();
                }
                isFilterOpen = !isFilterOpen;
            }
        });
    }

    /**
     * 显示下拉菜单
     */
    private void showFilterPopup() {
        // The first call creates the popup; later calls dismiss it if it is still showing, and
        // then it is shown below the title layout with no offset.
        toggleFilterPopup();
        FilterPopupWindow popup = filterPopup;
        RelativeLayout anchor = titleLayout;
        // When the popup is a PopupWindow, the drop-down goes through VdsAgent.showAsDropDown with
        // the same anchor and offsets.
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(anchor, 0, 0);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popup, anchor, 0, 0);
        }
    }

    /**
     * 隐藏下拉菜单
     */
    public void dismissFilterPopup() {
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    /**
     * 创建下拉菜单
     */
    @SuppressWarnings("deprecation")
    private void createFilterPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pupwindow_balance_detail, null);
        bindPopupViews(popupView);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Sized to match the parent in both directions and focusable; with clipping off, the
        // window may reach past the screen bounds.
        filterPopup = new FilterPopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        filterPopup.setAnimationStyle(R.style.window_entry_from_top);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setClippingEnabled(false);
        // A semi-transparent black backdrop dims the list behind the menu.
        filterPopup.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Whenever the popup closes, by any path, the arrow turns back down and
                // isFilterOpen flips again.
                filterArrow.setImageResource(R.drawable.screen_down);
                isFilterOpen = !isFilterOpen;
            }
        });
    }

    /**
     * 设置弹窗点击事件
     */
    private void bindPopupViews(View popupView) {
        LinearLayout rechargeRecordLayout = (LinearLayout) popupView.findViewById(R.id.recharge_record);
        LinearLayout withdrawalsRecordLayout = (LinearLayout) popupView.findViewById(R.id.withdrawals_record);
        LinearLayout allRecordLayout = (LinearLayout) popupView.findViewById(R.id.all_record);
        LinearLayout otherLayout = (LinearLayout) popupView.findViewById(R.id.other);
        allIcon = (ImageView) popupView.findViewById(R.id.balance_detail_all);
        allSelectedIcon = (ImageView) popupView.findViewById(R.id.is_selected_all);
        takeMoneyIcon = (ImageView) popupView.findViewById(R.id.balance_detail_take_money);
        takeMoneySelectedIcon = (ImageView) popupView.findViewById(R.id.is_selected_take_money);
        paycheckIcon = (ImageView) popupView.findViewById(R.id.balance_detail_paycheck);
        paycheckSelectedIcon = (ImageView) popupView.findViewById(R.id.is_selected_paycheck);
        otherIcon = (ImageView) popupView.findViewById(R.id.balance_detail_other);
        otherSelectedIcon = (ImageView) popupView.findViewById(R.id.is_selected_other);
        // A tap on the area outside the menu's options closes the popup.
        popupView.findViewById(R.id.outside_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissFilterPopup();
            }
        });
        rechargeRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each option marks its own icon pair as selected, sets the label and reloads page
                // 1 of its type, replacing the list; it then stores pageNumber and currentType for
                // later refreshes. Transfer-in uses request type 1 and currentType 3.
                updateFilterSelection(paycheckIcon, paycheckSelectedIcon, takeMoneyIcon, takeMoneySelectedIcon, allIcon, allSelectedIcon, otherIcon, otherSelectedIcon);
                filterText.setText("转入");
                isFirstPage = true;
                loadDetails(1, 1, false);
                pageNumber = 1;
                currentType = 3;
                dismissFilterPopup();
            }
        });
        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                filterText.setText(getString(R.string.other));
                // The other option uses request type -1 and currentType 1.
                updateFilterSelection(otherIcon, otherSelectedIcon, takeMoneyIcon, takeMoneySelectedIcon, paycheckIcon, paycheckSelectedIcon, allIcon, allSelectedIcon);
                isFirstPage = true;
                loadDetails(1, -1, false);
                pageNumber = 1;
                currentType = 1;
                dismissFilterPopup();
            }
        });
        withdrawalsRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                filterText.setText("转出");
                // Transfer-out uses request type 4 and currentType 4.
                updateFilterSelection(takeMoneyIcon, takeMoneySelectedIcon, paycheckIcon, paycheckSelectedIcon, allIcon, allSelectedIcon, otherIcon, otherSelectedIcon);
                isFirstPage = true;
                loadDetails(1, 4, false);
                pageNumber = 1;
                currentType = 4;
                dismissFilterPopup();
            }
        });
        allRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                isFirstPage = true;
                // The all option uses request type 0 and currentType 2, the starting filter.
                loadDetails(1, 0, false);
                pageNumber = 1;
                currentType = 2;
                updateFilterSelection(allIcon, allSelectedIcon, takeMoneyIcon, takeMoneySelectedIcon, paycheckIcon, paycheckSelectedIcon, otherIcon, otherSelectedIcon);
                filterText.setText(getString(R.string.all));
                dismissFilterPopup();
            }
        });
    }

    /**
     * 更新筛选选中状态
     */
    private void updateFilterSelection(ImageView type1, ImageView selected1, ImageView type2, ImageView selected2, ImageView type3, ImageView selected3, ImageView type4, ImageView selected4) {
        // The first pair is the chosen option, so its icon is disabled and its check mark shown;
        // the other three icons are enabled with their marks hidden.
        type1.setEnabled(false);
        selected1.setVisibility(View.VISIBLE);
        type2.setEnabled(true);
        selected2.setVisibility(View.GONE);
        type3.setEnabled(true);
        selected3.setVisibility(View.GONE);
        type4.setEnabled(true);
        selected4.setVisibility(View.GONE);
    }

    /**
     * 切换下拉菜单状态
     */
    private void toggleFilterPopup() {
        // The popup is created on first use; after that this only closes it if it is showing.
        if (filterPopup != null) {
            dismissFilterPopup();
        } else {
            createFilterPopup();
        }
    }

    /**
     * 下拉刷新RefreshLayout
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull reloads page 1 of the current filter and replaces the list; isFirstPage keeps its
        // value, so after a load-more this reply does not switch the layouts.
        pageNumber = 1;
        switch (currentType) {
            case 1:
                loadDetails(pageNumber, -1, false);
                break;
            case 2:
                loadDetails(pageNumber, 0, false);
                break;
            case 3:
                loadDetails(pageNumber, 1, false);
                break;
            case 4:
                loadDetails(pageNumber, 4, false);
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true after sending the next page of the current filter, or false without any
        // request when the last reply left hasMore unset.
        pageNumber += 1;
        isFirstPage = false;
        boolean isCanLoadMore = true;
        if (hasMore) {
            switch (currentType) {
                case 1:
                    loadDetails(pageNumber, -1, true);
                    break;
                case 2:
                    loadDetails(pageNumber, 0, true);
                    break;
                case 3:
                    loadDetails(pageNumber, 1, true);
                    break;
                case 4:
                    loadDetails(pageNumber, 4, true);
                    break;
            }
        } else {
            isCanLoadMore = false;
        }
        return isCanLoadMore;
    }

    /**
     * 更新刷新UI
     */
    private void finishRefresh() {
        // Ends both the refresh and the load-more states and dismisses the dialog, so every load
        // path can call it when it finishes.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        loadingDialog.dismiss();
    }

    /**
     * 提示空白
     */
    @Override
    public void showLoadError() {
        // Called by the adapter through OnDataListener; hides the content layout, shows the
        // no-detail layout and stops the indicators.
        netLayout.setVisibility(View.GONE);
        noDetailLayout.setVisibility(View.VISIBLE);
        finishRefresh();
    }
}
