/*
 * Shows the wallet's account-detail list with pull-to-refresh, load-more paging and a drop-down
 * filter over all records, type "1" and type "2". onCreate wires BalanceDetailView and the refresh
 * layout, then loads page 1 unfiltered. Every later load goes through loadRecords, whose callback
 * fills the shared records list, sets hasMore from the page size and switches between the content
 * and empty layouts. The title's middle view, built in onLoginSuccess, opens a full-screen popup
 * whose items reset page to 1, store currentType and reload. Fields page, currentType, hasMore and
 * refreshing carry paging state between the refresh callbacks and the request callback.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_my_wallet.bean.WalletDetailBean;
import com.zalbelia.homedoapp.cps.cps_my_wallet.view.BalanceDetailView;
import com.zalbelia.homedoapp.net.wallet.WalletDetailRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *钱包--账户明细
 */
public class BalanceDetailedActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BalanceDetailView.BalanceDetailListener{


    private View titleView;
    private PopupWindow popupWindow;

    private LinearLayout withNetLayout;
    private LinearLayout noNetworkLayout3;
    private LinearLayout noDetailLayout;

    /**
     * Flipped by the title click and again by the popup's dismiss listener; the click only opens
     * the popup while this is false.
     */
    private boolean popupShowing;

    private LinearLayout detailLayout;

    private ImageView arrowImage;

    private TextView titleText2;

    private WindowManager windowManager;

    private int screenHeight;

    private BGARefreshLayout refreshLayout;

    private LoadingDialog loadingDialog;

    private BalanceDetailView balanceView;

    private RelativeLayout titleLayout2;
    /**
     * Set from the size of the last page received; load-more only sends a request while it is
     * true.
     */
    private boolean hasMore;

    /**
     * Active filter: "" for all, or "1" or "2" from the popup. The refresh callbacks only load for
     * these three values.
     */
    private String currentType = "";

    /**
     * Page of the last requested load, starting at 1; load-more increments it and a failed append
     * rolls it back.
     */
    private int page = 1;

    /**
     * Gates the loading dialog in loadRecords; the success path sets it back to true.
     */
    private boolean showLoading = true;

    /**
     * When true, the next success chooses between the content and empty layouts; load-more sets it
     * false so appended pages leave the layouts as they are.
     */
    private boolean refreshing = true;

    /**
     * Rows accumulated across appended pages; the whole list is handed to the view on each append.
     */
    private List<WalletDetailBean.Record> records;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState,R.layout.activity_cps_balance_detailed);

        balanceView = new BalanceDetailView(this,getWindow());
        balanceView.setDetailListener(this);
        records = new ArrayList<WalletDetailBean.Record>();
        titleLayout2 = (RelativeLayout)findViewById(R.id.blue_layout_title);

        withNetLayout = (LinearLayout)findViewById(R.id.layout_with_net);
        noNetworkLayout3 = (LinearLayout)findViewById(R.id.layout_no_network);
        noDetailLayout = (LinearLayout) findViewById(R.id.layout_no_detail);


        // initRefresh creates loadingDialog, so it must run before the first loadRecords, which
        // shows that dialog.
        initRefresh();

        loadRecords(page,"",true);

    }

    /**
     * Requests one page of the given type. With append true the rows are added to records; with
     * false they replace it. The page argument is sent, not the field, so callers may update the
     * field after calling.
     */
    private void loadRecords(int page,String type,final boolean append){
        if(showLoading){
            LoadingDialog dialog = loadingDialog;
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
        WalletDetailRequest request = new WalletDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener(){
            @Override
            public void onSuccess(Object result) {
                WalletDetailBean bean = (WalletDetailBean)result;
                // Only a refresh-style load switches layouts: a non-null list shows the content
                // layout, a null list shows the empty one.
                if(refreshing){
                    if(bean.getRecords() != null){
                        withNetLayout.setVisibility(View.VISIBLE);
                        noDetailLayout.setVisibility(View.GONE);
                    }else{
                        withNetLayout.setVisibility(View.GONE);
                        noDetailLayout.setVisibility(View.VISIBLE);
                    }

                }
                // A null list ends paging and leaves records and the view untouched.
                if(bean.getRecords() == null){
                    hasMore = false;
                    showLoading = true;
                    finishLoading();
                    return;
                }
                // A full page of 10 rows means another page may exist: 10 rows sets hasMore, 7
                // rows clears it.
                if(bean.getRecords().size()<10){
                    hasMore = false;
                }else{
                    hasMore = true;
                }

                if(append){
                    records.addAll(bean.getRecords());
                    balanceView.setRecords(records);
                }else{
                    // On replace, records is cleared and refilled so later appends build on the
                    // new first page, while the view receives the response list itself.
                    records.clear();
                    records.addAll(bean.getRecords());
                    balanceView.setRecords(bean.getRecords());

                }

                showLoading = true;
                finishLoading();


            }

            @Override
            public void onFailed(String s, int i) {
                // A failed append of page 3 moves page back to 2, so the next load-more asks for
                // page 3 again; page 1 and replacing loads are left unchanged.
                if(append && BalanceDetailedActivity.this.page > 1){
                    BalanceDetailedActivity.this.page = BalanceDetailedActivity.this.page - 1;
                }
                finishLoading();
                showNoNetworkError(s);

            }
        });
        request.requestRecords(page,type);

    }

    @Override
    protected void requestDataFromServer() {
        // Reloads page 1 of the current filter and replaces the list.
        page = 1;
        refreshing = true;
        loadRecords(page,currentType,false);
    }

    private void initRefresh() {
        // The dialog is created here with its message, before any load can show it.
        loadingDialog = DialogUtil.createMessageLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_recyclerview_refresh);
        refreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    protected void onLoginSuccess(){
        // The inflated middle view supplies detailLayout, titleText2 and arrowImage, which the
        // click handler, the popup items and the dismiss listener all use, so the binding must
        // follow this inflation.
        titleView = View.inflate(this, R.layout.view_cps_balance_detail, null);
        detailLayout = (LinearLayout)titleView.findViewById(R.id.llayout_balance_detail);
        titleText2 = (TextView) titleView.findViewById(R.id.textview);
        titleText2.setText("明细");
        titleText2.setTextColor(getResources().getColor(R.color.C1));
        arrowImage = (ImageView) titleView.findViewById(R.id.imageview);
        setMiddleView(titleView);

        bindTitleClick();

    }


    private void bindTitleClick(){

        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opening swaps the arrow image; the image is restored in the popup's dismiss
                // listener.
                if(!popupShowing){
                    arrowImage.setImageResource(R.drawable.cps_wallet_cw);
                    showPopup();
                }

                popupShowing = !popupShowing;
            }
        });


    }

    /**
     * togglePopup builds the popup on the first call and dismisses it if showing on later calls;
     * the popup is then anchored below the blue title layout. A PopupWindow goes through
     * VdsAgent.showAsDropDown, anything else through showAsDropDown directly.
     */
    private void showPopup() {
        togglePopup();
        PopupWindow popupWindow1 = popupWindow;
        RelativeLayout view = titleLayout2;
        if (!(popupWindow1 instanceof PopupWindow)) {
            popupWindow1.showAsDropDown(view);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popupWindow1, view);
        }
    }



    public void dismissPopup(){
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * The menu items are wired on the inflated view before the PopupWindow wraps it. The window is
     * full screen and focusable, accepts outside touches and has a semi-transparent black
     * background; on dismiss the arrow image is reset and popupShowing is flipped.
     */
    private void createPopup() {

        final View popupView = LayoutInflater.from(this).inflate(R.layout.pupwindow_cps_balance_detail,
                null);
        showMoreMenuPopup(popupView);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                arrowImage.setImageResource(R.drawable.cps_wallet_js);
                popupShowing = !popupShowing;
            }
        });


    }


    /**
     * Each filter item sets the title text, marks refreshing so the result picks the content or
     * empty layout, loads page 1 replacing the list, then records page and currentType for later
     * refresh and load-more calls and closes the popup. Tapping the outside view only closes it.
     */
    private void showMoreMenuPopup(View popView) {

        LinearLayout withdrawalsLayout = (LinearLayout) popView.findViewById(R.id.withdrawals_record);
        LinearLayout allRecordLayout = (LinearLayout) popView.findViewById(R.id.all_record);
        LinearLayout otherLayout = (LinearLayout)popView.findViewById(R.id.other);
        View outsideView = (View) popView.findViewById(R.id.outside_view);

        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissPopup();
            }
        });


        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);


                titleText2.setText("收益");
                refreshing = true;
                // page and currentType are updated after the call; this does not change the
                // request, since loadRecords sends its arguments.
                loadRecords(1,"1",false);

                page = 1;
                currentType = "1";

                dismissPopup();

            }
        });

        withdrawalsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                titleText2.setText("提现");
                refreshing = true;
                loadRecords(1,"2",false);

                page = 1;
                currentType = "2";

                dismissPopup();
            }
        });

        allRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                refreshing = true;
                loadRecords(1,"",false);

                page = 1;
                currentType = "";

                titleText2.setText(getString(R.string.all));

                dismissPopup();

            }
        });
    }


    /**
     * Only the first call creates the popup; later calls reuse it and dismiss it if it is showing.
     */
    private void togglePopup() {
        if (popupWindow != null) {
            dismissPopup();
        } else {
            createPopup();
        }
    }

    /**
     * Pull-down reload of page 1 for the current filter, replacing the list; refreshing is not
     * changed here.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        page = 1;
        switch (currentType) {
            case "1":
                loadRecords(page, "1",false);
                break;
            case "2":
                loadRecords(page, "2",false);
                break;
            case "":
                loadRecords(page, "",false);
                break;

            default:
                break;
        }

    }

    /**
     * Advances page and clears refreshing, then requests the next page only while hasMore is true;
     * the return value reports whether a request was sent.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        page = page + 1;

        refreshing = false;

        boolean hasReturn = true;

        if (hasMore) {
            switch (currentType) {
                case "1":
                    loadRecords(page, "1",true);
                    break;
                case "2":
                    loadRecords(page, "2",true);
                    break;
                case "":
                    loadRecords(page, "",true);
                    break;

                default:
                    break;
            }
        } else {
            hasReturn = false;
        }

        return hasReturn;
    }

    /**
     * Ends both the pull-down and load-more states and dismisses the dialog, so every outcome can
     * call it whichever gesture started the load.
     */
    private void finishLoading() {

        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        loadingDialog.dismiss();

    }

    /**
     * Called back by BalanceDetailView: switches to the empty layout and stops any loading in
     * progress.
     */
    @Override
    public void showEmptyDetail() {
        withNetLayout.setVisibility(View.GONE);
        noDetailLayout.setVisibility(View.VISIBLE);

        finishLoading();
    }
}
