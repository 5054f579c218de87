/*
 * Shows a member's rights-change history and VIP-change history as two tabs over one list, with
 * pull-down refresh and paged load-more. The boolean flag picks the tab. initData sends a page
 * request to getData for rights history or to resultData for VIP history. Both success callbacks
 * update the empty-state text, the needLoad paging flag, mCurPage and the shared MyRightsNewView,
 * then call goEnd. The starting tab comes from the STATUS intent extra, read in initView, which
 * onCreate must call before the first initData. Tab clicks, pull-down refresh and the onResume
 * reload all reset paging to page 1 before requesting again.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.MyRightsAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.MyRightsInterestsData;
import com.zalbelia.homedoapp.getter.member.MyRightsRecycleDataGetter;
import com.zalbelia.homedoapp.net.request.member.RightHistoryRequest;
import com.zalbelia.homedoapp.net.request.member.VipHistoryRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.MyRightsNewView;

import java.util.ArrayList;

/**
 * 我的权益
 */
public class MyRightsNewActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyRightsNewView.IMyRihgtsViewActionListener {
    /**
     * Intent extra key for the starting tab: false opens the VIP-history tab, and an absent extra
     * defaults to true, the rights tab.
     */
    public static final String STATUS = "status";
    private BGARefreshLayout mrefresh;
    private MyRightsRecycleDataGetter myRightsDetailGetter;
    private LinearLayout layoutWithoutNet, layoutWithNet, myRightsView;
    private LinearLayout layoutMyRightsChanged, layoutMyVipChanged;
    private RecyclerView myRightsRecycleView;
    private MyRightsNewView mRightsView;
    /**
     * True while the last page came back full, so load-more may ask for another page; each success
     * callback sets it from the row count, and a tab switch forces it to true.
     */
    private boolean needLoad;
    /**
     * Grade names for which the rights panel and its divider are shown; filled in initView.
     */
    private ArrayList<String> gradeName;
    private LoadingDialog mDialog;
    /**
     * Page requested next. Tab switches and pull-down refresh reset it to 1, and a successful
     * load-more adds 1 to it.
     */
    private int mCurPage = 1;
    /**
     * Marks a rights-tab load-more; passed to setViewData and skips the empty-state check. Set
     * when load-more starts, cleared on tab switch, pull-down refresh or the onResume reload.
     */
    private boolean isLoad = false;
    /**
     * Selects the tab: true for rights history, false for VIP history.
     */
    private boolean flag = true;
    /**
     * Whether the next request shows the loading dialog; gesture-driven loads clear it, and tab
     * switches set it again.
     */
    private boolean showDialog = true;
    /**
     * VIP-tab counterpart of isLoad, passed to setViewData by resultData.
     */
    boolean isVipLoadingMore = false;
    private TextView rightView;
    private boolean Status;
    private TextView noBianhua;
    private TextView cutOffLine;
    /**
     * Set when the pay button opens renewal or againLoading is called; onResume then reloads page
     * 1 and clears it.
     */
    private boolean isLoading = false;
    private boolean isFrist = true;
    private boolean isFristTwo = true;
    /**
     * Rows in a full page; a response with fewer rows ends load-more.
     */
    int pageSize = 10;

    /**
     * Requests one page of rights history; requestCode is the page number sent to
     * requestRightsHistory. Both callbacks end in goEnd, so indicators and the dialog stop whether
     * or not the call succeeds.
     */
    private void getData(final int requestCode) {
        if (showDialog) {
            mDialog.show();
        }

        RightHistoryRequest request = new RightHistoryRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<MyRightsInterestsData>() {
            @Override
            public void onFailed(String msg, int statusCode) {
                goEnd();
                showNetworkError(msg);

            }

            @Override
            public void onSuccess(MyRightsInterestsData myRightsAdapterData) {
                //待缴费的时候去掉 续费这个按钮

                if (myRightsAdapterData.getVipStatus().equals("缴费处理中")) {
                    rightView.setVisibility(View.GONE);
                } else {
                    rightView.setVisibility(View.GONE);
                }


                // Only a non-load-more response decides the empty state: no rows shows the empty
                // message, hides the list and disables pull-down refresh; any rows re-enable
                // refresh and show the list.
                if (isFrist && !isLoad) {
                    if (myRightsAdapterData.getRows() == null || myRightsAdapterData.getRows().size() == 0) {
                        noBianhua.setVisibility(View.VISIBLE);
                        noBianhua.setText("您还未有任何的权益变化记录");
                        mrefresh.setPullDownRefreshEnable(false);
                        myRightsRecycleView.setVisibility(View.GONE);
                        mDialog.dismiss();
                    } else {
                        noBianhua.setVisibility(View.GONE);
                        mrefresh.setPullDownRefreshEnable(true);
                        myRightsRecycleView.setVisibility(View.VISIBLE);
                    }

                }

                // The grade in the response, for example V3, shows the rights panel and divider; a
                // grade outside gradeName hides both.
                if (gradeName.contains(myRightsAdapterData.getGradeName())) {
                    //判断会员等级是否为VIP
                    myRightsView.setVisibility(View.VISIBLE);
                    cutOffLine.setVisibility(View.VISIBLE);
                } else {
                    myRightsView.setVisibility(View.GONE);
                    cutOffLine.setVisibility(View.GONE);
                }
                mRightsView.setViewData(myRightsAdapterData, isLoad);
                //判断下拉刷新是否走完
                if (myRightsAdapterData.getRows() == null || myRightsAdapterData.getRows().size() < pageSize) {
                    // With pageSize 10, a page of 7 rows sets needLoad false and stops load-more;
                    // 10 rows leaves it true, so the next gesture asks for mCurPage + 1.
                    needLoad = false;
                } else {
                    needLoad = true;
                }
                mCurPage = requestCode;
                goEnd();
            }
        });
        request.requestRightsHistory(requestCode);
    }

    /**
     * Called from both callbacks of both requests, so every finished request clears whichever
     * indicator or dialog started it.
     */
    private void goEnd() {
        mrefresh.endRefreshing();
        mrefresh.endLoadingMore();
        mDialog.dismiss();
    }

    /**
     * Routes a page request to the tab chosen by flag.
     */
    private void initData(int pageNum) {
        if (flag) {
            getData(pageNum);
        } else {
            resultData(pageNum);
        }
    }

    private void initView() {
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setMessage("加载中...");


        // contains on this list compares the response grade with equals, so the names must match
        // exactly.
        gradeName = new ArrayList<>();
        gradeName.add("V1");
        gradeName.add("V2");
        gradeName.add("V3");
        gradeName.add("V4");
        gradeName.add("V5");
        gradeName.add("特级");
        layoutMyRightsChanged = (LinearLayout) findViewById(R.id.my_rights_change);
        layoutMyVipChanged = (LinearLayout) findViewById(R.id.my_vip_change);
        myRightsView = (LinearLayout) findViewById(R.id.my_rights_view);
        noBianhua = (TextView) findViewById(R.id.no_bianhua);
        cutOffLine = (TextView) findViewById(R.id.feng_ge_tv);
        myRightsRecycleView = (RecyclerView) findViewById(R.id.my_rights_recycle_view);

        // Pay button in the title bar; clicking it opens VipRenewActivity and sets isLoading, so
        // coming back reloads page 1 through onResume.
        rightView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightView.setText("缴费");
        rightView.setVisibility(View.GONE);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyRightsNewActivity.this, VipRenewActivity.class);
                startActivity(intent);
                isLoading = true;

            }
        });
        setRightView2(rightView);

        // The refresh layout reports gestures to this activity through the delegate methods below.
        mrefresh = (BGARefreshLayout) findViewById(R.id.rl_recyclerview_refresh);
        mrefresh.setDelegate(this);
        mrefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));


        // Acts only when the VIP tab is active: swaps the tab colours, resets paging to page 1
        // with the dialog shown, and blanks the list and message until the response arrives.
        layoutMyRightsChanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag) {
                    layoutMyRightsChanged.setBackgroundColor(getResources().getColor(R.color.T5));
                    layoutMyVipChanged.setBackgroundColor(getResources().getColor(R.color.T4));
                    flag = true;
                    mCurPage = 1;
                    isLoad = false;
                    isVipLoadingMore = false;
                    needLoad = true;
                    showDialog = true;
                    initData(mCurPage);
                    noBianhua.setVisibility(View.VISIBLE);
                    myRightsRecycleView.setVisibility(View.GONE);
                    noBianhua.setText("");
                    rightView.setVisibility(View.GONE);
                }
            }
        });

        // Mirror of the rights-tab handler: acts only when the rights tab is active, and also
        // hides the rights panel and divider.
        layoutMyVipChanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    layoutMyRightsChanged.setBackgroundColor(getResources().getColor(R.color.T4));
                    layoutMyVipChanged.setBackgroundColor(getResources().getColor(R.color.T5));
                    flag = false;
                    mCurPage = 1;
                    isLoad = false;
                    isVipLoadingMore = false;
                    needLoad = true;
                    showDialog = true;
                    initData(mCurPage);
                    myRightsView.setVisibility(View.GONE);
                    cutOffLine.setVisibility(View.GONE);
                    rightView.setVisibility(View.GONE);
                    myRightsRecycleView.setVisibility(View.GONE);
                    noBianhua.setVisibility(View.VISIBLE);
                    noBianhua.setText("");

                }
            }
        });
        // The extra picks the starting tab; when false, the VIP tab is highlighted and views that
        // belong only to the rights tab are hidden.
        Status = getIntent().getBooleanExtra(STATUS, true);
        if (!Status) {
            rightView.setVisibility(View.GONE);
            myRightsView.setVisibility(View.GONE);
            cutOffLine.setVisibility(View.GONE);
            layoutMyRightsChanged.setBackgroundColor(getResources().getColor(R.color.T4));
            layoutMyVipChanged.setBackgroundColor(getResources().getColor(R.color.T5));
        }

        // flag must be set here before onCreate calls initData, or the first request would go to
        // the rights tab whatever the extra says.
        flag = Status;

    }

    /**
     * Requests one page of VIP history, mirroring getData; unlike getData it leaves needLoad
     * unchanged when rows is null and treats only a non-null empty list as empty.
     */
    private void resultData(final int pageNum) {
        if (showDialog) {
            mDialog.show();
        }
        VipHistoryRequest request = new VipHistoryRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<MyRightsInterestsData>() {
            @Override
            public void onFailed(String msg, int statusCode) {
                goEnd();
                showNetworkError(msg);


            }

            @Override
            public void onSuccess(MyRightsInterestsData myRightsAdapterData) {
                if (myRightsAdapterData != null) {

                    if (myRightsAdapterData.getRows() != null) {
                        if (myRightsAdapterData.getRows().size() < pageSize) {
                            needLoad = false;
                        } else {
                            //判断下拉刷新是否走完
                            needLoad = true;
                        }
                    }

                    // Empty state for a non-load-more response; a null rows list takes the else
                    // branch and shows the list.
                    if (isFristTwo && !isVipLoadingMore) {
                        if (myRightsAdapterData.getRows() != null && myRightsAdapterData.getRows().size() == 0) {
                            noBianhua.setVisibility(View.VISIBLE);
                            noBianhua.setText("您还未有任何的VIP变化历程记录");
                            myRightsRecycleView.setVisibility(View.GONE);
                            mrefresh.setPullDownRefreshEnable(false);
                            mDialog.dismiss();
                        } else {
                            noBianhua.setVisibility(View.GONE);
                            mrefresh.setPullDownRefreshEnable(true);
                            myRightsRecycleView.setVisibility(View.VISIBLE);
                        }

                    }

                }


                // Runs even when the response is null, in which case setViewData receives null.
                mCurPage = pageNum;
                mRightsView.setViewData(myRightsAdapterData, isVipLoadingMore);
                goEnd();

            }
        });
        request.requestVipHistory(pageNum);


    }

    @Override
    protected void initContent() {
        setTitleText(R.string.my_rights_title);
    }

    @Override
    public void onItemClickListener() {

    }

    @Override
    public void onItemClickListener(int id, MyRightsAdapter mAdapter) {

    }

    @Override
    public void againLoading() {
        isLoading = true;

    }

    @Override
    protected void requestDataFromServer() {
        // Reloads the current tab at the current page.
        initData(mCurPage);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later the window draws its own status bar background, made transparent,
        // with the content laid out beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        initTitleActivity(savedInstanceState, R.layout.activity_my_rights_new);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net_new);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);

        initView();
        // initView has already set flag from the extra, so this first load goes to the chosen tab
        // with the dialog shown.
        initData(mCurPage);
        mRightsView = new MyRightsNewView(getWindow(), this);
        mRightsView.setOnMyRihgtsAdapterViewActionListener(this);

    }

    @Override
    public void onRefresh() {
        // Reloads the current page of the active tab, not page 1.
        initData(mCurPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showDialog = false;
        // The page advances only once the next page loads. Returning false tells the layout that
        // no more data is being loaded.
        if (needLoad) {
            // isLoad or isVipLoadingMore marks the request as load-more, so its response skips the
            // empty-state check.
            if (flag) {
                isLoad = true;
                getData(mCurPage + 1);
            } else {
                isVipLoadingMore = true;
                resultData(mCurPage + 1);
            }
            return true;

        } else {
            return false;
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts at page 1 without the dialog and clears the active tab's load-more flag, so the
        // response is handled as a first page.
        showDialog = false;
        mCurPage = 1;
        if (flag) {
            isLoad = false;
            getData(mCurPage);
        } else {

            isVipLoadingMore = false;
            resultData(mCurPage);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes false on pause and true on resume, so the status-bar font setting holds only
        // while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        LogUtil.i("isloading", isLoading + "");
        // Reloads from page 1 once renewal or a retry has set isLoading, and clears it.
        if (isLoading) {
            isLoading = false;
            mCurPage = 1;
            isLoad = false;
            isVipLoadingMore = false;
            initData(mCurPage);
        }
    }

    @Override
    public void onLoad() {

    }
}
