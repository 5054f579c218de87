/*
 * Shows a paged list of balance-detail rows that the user can filter through a dropdown popup
 * opened from the header. Every load goes through initData, which sends a page number and a filter
 * code to GetMyBalanceDetailRequest, then either appends the rows to mData (next page) or replaces
 * them (refresh or new filter). The fields type, mCurPage, needLoad and isFrist are shared by the
 * refresh delegate, the popup rows and requestDataFromServer. type picks the filter code (1→-1,
 * 2→0, 3→1, 4→4), mCurPage holds the last page asked for, and needLoad decides whether a pull-up
 * sends a request. initView must run before any load, because each load ends in goEnd, which uses
 * mDialog and mrefresh.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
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

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.bean.member.MyBalanceDetailData;
import com.zalbelia.homedoapp.net.request.member.GetMyBalanceDetailRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.BalanceDetailedView;
import com.zalbelia.homedoapp.view.member.SupportPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailedActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BalanceDetailedView.IBalanceDetailedViewListion {
    private LoadingDialog mDialog;
    private BalanceDetailedView balanceDetailedView;
    private BGARefreshLayout mrefresh;
    private List<GetMyBalanceDetailResult.DataBean.RowsBean> mData;
    private TextView tv_Balance;
    /**
     * Selected filter, from 1 to 4, starting at 2. requestDataFromServer indexes its code table
     * with type - 1, so a value outside 1..4 would throw ArrayIndexOutOfBoundsException there.
     */
    private int type = 2;
    private int mCurPage = 1;
    /**
     * Set after each successful response; it is true only when the last page came back with at
     * least 10 rows.
     */
    private boolean needLoad;
    private boolean showDialog = true;
    private RelativeLayout layout_title;
    private View view;
    private LinearLayout llayoutBalanceDetail;
    private ImageView iv_Balance;
    /**
     * Tracks whether the dropdown is open. The header click and the popup's dismiss listener each
     * flip it.
     */
    private boolean flag;
    private ImageView balanceDetailAll, isSelectedAll;
    private ImageView balanceDetailTakeMoney, isSelectedTakeMoney;
    private ImageView balanceDetailPaycheck, isSelectedPaycheck;
    private ImageView balanceDetailOther, isSelectedOther;
    private SupportPopupWindow popupWindow;
    private int yPos;
    private WindowManager windowManager;
    /**
     * True at start and after each filter change, false after a pull-up. Only responses received
     * while it is true switch between the list layout and the empty-detail layout.
     */
    private boolean isFrist = true;
    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet, layoutNoDetail;

    /**
     * Builds the popup on first use. Later calls only dismiss the existing popup if it is showing,
     * so startPupWindow can show the same instance again.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            hidePop();
            return;
        } else {
            initPopuptWindow();
        }

    }

    public void hidePop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Ends both the pull-down and pull-up animations and closes the loading dialog, whichever of
     * them started the load.
     */
    private void goEnd() {
        mrefresh.endRefreshing();
        mrefresh.endLoadingMore();
        mDialog.dismiss();
    }

    /**
     * 请求数据
     */
    private void initData(final int mCurPage, final int howMuchPer, final boolean limit) {
        // The second argument is the filter code sent alongside the page number (see
        // requestDataFromServer). When limit is true the page is appended to mData; when false the
        // list is replaced.
        if (showDialog) {
            mDialog.show();
        }
        GetMyBalanceDetailRequest request = new GetMyBalanceDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<MyBalanceDetailData>() {
            @Override
            public void onSuccess(MyBalanceDetailData data) {
                // Pull-to-refresh does not reset isFrist, so after a pull-up a refresh leaves the
                // current layout as it is.
                if (isFrist) {
                    if (data.getRows() != null) {
                        layoutWithNet.setVisibility(View.VISIBLE);
                        layoutNoDetail.setVisibility(View.GONE);
                    } else {
                        layoutWithNet.setVisibility(View.GONE);
                        layoutNoDetail.setVisibility(View.VISIBLE);
                    }
                }

                // A null rows list stops pull-up loading and keeps the list's current contents;
                // only the indicators are ended.
                if (data.getRows() == null) {
                    needLoad = false;
                    showDialog = true;
                    goEnd();
                    return;
                }

                // A page shorter than 10 rows is treated as the last. For example, 7 rows set
                // needLoad to false, so the next pull-up returns false without a request, while
                // exactly 10 rows allow another page.
                if (data.getRows().size() < 10) {
                    needLoad = false;
                } else {
                    needLoad = true;
                }

                // In replace mode the view receives the response list itself, while mData keeps
                // its own copy of the rows for later appends.
                if (limit) {
                    mData.addAll(data.getRows());
                    balanceDetailedView.setData(mData);
                } else {
                    mData.clear();
                    mData.addAll(data.getRows());
                    balanceDetailedView.setData(data.getRows());
                }
                showDialog = true;
                goEnd();
            }

            @Override
            public void onFailed(String errorMessage, int requestCode) {
                // Rolls back the page counter after a failed append so the same page is asked for
                // again. For example, a pull-up from page 2 sets mCurPage to 3; if the request
                // fails, mCurPage returns to 2 and the next pull-up retries page 3. Comparing with
                // the field skips the rollback if another load has changed the page in the
                // meantime.
                if (limit && mCurPage > 1 && BalanceDetailedActivity.this.mCurPage == mCurPage) {
                    BalanceDetailedActivity.this.mCurPage = mCurPage - 1;
                }
                goEnd();
                showNetworkError(errorMessage);
            }
        });
        request.requestMyBalanceDetail(mCurPage, howMuchPer);
    }

    /**
     * 初始化引用自定义的view
     */
    private void initView() {
        // Creates the loading dialog and registers this activity with the refresh layout as the
        // delegate for both pull-down and pull-up.
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setMessage("加载中...");
        mrefresh = (BGARefreshLayout) findViewById(R.id.rl_recyclerview_refresh);
        mrefresh.setDelegate(this);
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mrefresh.setRefreshViewHolder(normalRefreshViewHolder);
    }

    @Override
    protected void initContent() {
        // Replaces the middle of the title area with a tappable label and arrow that open the
        // filter dropdown. Each popup row rewrites the label with its filter's name.
        view = LayoutInflater.from(this).inflate(R.layout.view_balance_detail, middleLayout, false);
        llayoutBalanceDetail = (LinearLayout) view.findViewById(R.id.llayout_balance_detail);
        tv_Balance = (TextView) view.findViewById(R.id.textview);
        tv_Balance.setText("全部");
        tv_Balance.setTextColor(ContextCompat.getColor(this, R.color.color_complex_tab_not_sel));
        tv_Balance.setTextSize(16);
        iv_Balance = (ImageView) view.findViewById(R.id.imageview);
        setMiddleView(view);
        setOnListener();
    }

    private void setOnListener() {
        llayoutBalanceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dropdown only while it is closed. The popup's dismiss listener flips
                // the flag back when the popup closes.
                if (!flag) {
                    iv_Balance.setImageResource(R.drawable.screen_up);
                    startPupWindow();
                }
                flag = !flag;
            }
        });
    }

    @Override
    protected void requestDataFromServer() {
        // Reloads page mCurPage of the current filter, appending only past the first page.
        int[] typeCodes = {-1, 0, 1, 4};
        // For example, type 3 gives typeCodes[2] = 1, the same code the recharge_record popup row
        // sends.
        initData(mCurPage, typeCodes[type - 1], mCurPage > 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later, content is laid out under a transparent status bar instead of a
        // translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_balance_detailed);
        // The list view is built over this window. It calls back into isBalbnceDetail, which
        // switches to the empty-detail layout.
        balanceDetailedView = new BalanceDetailedView(this, getWindow());
        balanceDetailedView.setOnBalanceDetailedViewListion(this);
        // mData must exist before the first load, because a successful response appends into it.
        mData = new ArrayList<>();
        layout_title = (RelativeLayout) findViewById(R.id.layout_title);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        layoutNoDetail = (LinearLayout) findViewById(R.id.layout_no_detail);
        initView();
        // First load: page 1 with filter code 0, matching the default type 2, in append mode. On
        // an empty mData, appending has the same effect as replacing.
        initData(mCurPage, 0, true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always restarts from page 1 of the current filter and replaces the list.
        mCurPage = 1;
        switch (type) {
            case 1:
                initData(1, -1, false);
                break;
            case 2:
                initData(1, 0, false);
                break;
            case 3:
                initData(1, 1, false);
                break;
            case 4:
                initData(1, 4, false);
                break;
        }
    }

    /**
     * 上拉加载（需要判断是已经加载）
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        mCurPage += 1;
        isFrist = false;
        // Returns true only when a request is sent, and that request later ends the indicator
        // through goEnd. Returns false when needLoad says there are no more pages.
        if (needLoad) {
            switch (type) {
                case 1:
                    initData(mCurPage, -1, true);
                    break;
                case 2:
                    initData(mCurPage, 0, true);
                    break;
                case 3:
                    initData(mCurPage, 1, true);
                    break;
                case 4:
                    initData(mCurPage, 4, true);
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The popup fills the screen, is focusable and outside-touchable, and draws unclipped over a
     * colored background. Its dismiss listener resets the arrow and the flag so the header can
     * open it again.
     */
    private void initPopuptWindow() {
        //弹出popupwindow的布局
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.pupwindow_balance_detail, null);
        initPopView(popupWindow_view);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        yPos = windowManager.getDefaultDisplay().getHeight();
        //申明pupwindow
        popupWindow = new SupportPopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //给pupwindow设置动画
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_Balance.setImageResource(R.drawable.screen_down);
                flag = !flag;
            }
        });
    }

    /**
     * Each of the four rows marks itself as selected, renames the header label, resets to page 1
     * with isFrist set, loads its filter in replace mode and closes the popup. The request
     * receives its page and code as arguments, so setting mCurPage and type after initData still
     * sends the right request. type is what later refreshes and pull-ups use.
     */
    private void initPopView(View popupWindow_view) {
        LinearLayout recharge_record = (LinearLayout) popupWindow_view.findViewById(R.id.recharge_record);
        LinearLayout withdrawals_record = (LinearLayout) popupWindow_view.findViewById(R.id.withdrawals_record);
        LinearLayout all_record = (LinearLayout) popupWindow_view.findViewById(R.id.all_record);
        LinearLayout other = (LinearLayout) popupWindow_view.findViewById(R.id.other);
        balanceDetailAll = (ImageView) popupWindow_view.findViewById(R.id.balance_detail_all);
        isSelectedAll = (ImageView) popupWindow_view.findViewById(R.id.is_selected_all);
        balanceDetailTakeMoney = (ImageView) popupWindow_view.findViewById(R.id.balance_detail_take_money);
        isSelectedTakeMoney = (ImageView) popupWindow_view.findViewById(R.id.is_selected_take_money);
        balanceDetailPaycheck = (ImageView) popupWindow_view.findViewById(R.id.balance_detail_paycheck);
        isSelectedPaycheck = (ImageView) popupWindow_view.findViewById(R.id.is_selected_paycheck);
        balanceDetailOther = (ImageView) popupWindow_view.findViewById(R.id.balance_detail_other);
        isSelectedOther = (ImageView) popupWindow_view.findViewById(R.id.is_selected_other);
        View outside_view = popupWindow_view.findViewById(R.id.outside_view);
        outside_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePop();
            }
        });
        recharge_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAndHide(balanceDetailPaycheck, isSelectedPaycheck, balanceDetailTakeMoney, isSelectedTakeMoney, balanceDetailAll, isSelectedAll, balanceDetailOther, isSelectedOther);
                tv_Balance.setText("转入");
                isFrist = true;
                initData(1, 1, false);
                mCurPage = 1;
                type = 3;
                hidePop();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_Balance.setText(getString(R.string.other));
                showAndHide(balanceDetailOther, isSelectedOther, balanceDetailTakeMoney, isSelectedTakeMoney, balanceDetailPaycheck, isSelectedPaycheck, balanceDetailAll, isSelectedAll);
                isFrist = true;
                initData(1, -1, false);
                mCurPage = 1;
                type = 1;
                hidePop();
            }
        });

        withdrawals_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_Balance.setText("转出");
                showAndHide(balanceDetailTakeMoney, isSelectedTakeMoney, balanceDetailPaycheck, isSelectedPaycheck, balanceDetailAll, isSelectedAll, balanceDetailOther, isSelectedOther);
                isFrist = true;
                initData(1, 4, false);
                mCurPage = 1;
                type = 4;
                hidePop();
            }
        });

        all_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFrist = true;
                initData(1, 0, false);
                mCurPage = 1;
                type = 2;
                showAndHide(balanceDetailAll, isSelectedAll, balanceDetailTakeMoney, isSelectedTakeMoney, balanceDetailPaycheck, isSelectedPaycheck, balanceDetailOther, isSelectedOther);
                tv_Balance.setText(getString(R.string.all));
                hidePop();
            }
        });

    }

    /**
     * The first pair is the selected row: its icon is disabled and its check mark shown. The other
     * three rows get enabled icons and hidden marks, so the order of the arguments decides which
     * filter looks selected.
     */
    private void showAndHide(ImageView imgvShowTop, ImageView imgvShowAfter, ImageView imgvHiddenTop, ImageView imgvHiddenAfter, ImageView imgvHiddenTop1, ImageView imgvHiddenAfter1, ImageView imgvHiddenTop2, ImageView imgvHiddenAfter2) {
        imgvShowTop.setEnabled(false);
        imgvShowAfter.setVisibility(View.VISIBLE);
        imgvHiddenTop.setEnabled(true);
        imgvHiddenAfter.setVisibility(View.GONE);
        imgvHiddenTop1.setEnabled(true);
        imgvHiddenAfter1.setVisibility(View.GONE);
        imgvHiddenTop2.setEnabled(true);
        imgvHiddenAfter2.setVisibility(View.GONE);
    }

    /**
     * On Android N and later, the popup height is cut to the space below the anchor's visible
     * bottom. For example, a real height of 2000 from SupportPopupWindow.getRealHeight() and an
     * anchor bottom of 300 give a height of 1700. Earlier versions show the popup at its set size.
     */
    public static void showAsDropDown(final PopupWindow pw, final View anchor, final int xoff, final int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = SupportPopupWindow.getRealHeight() - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Anchors the dropdown under the title bar with no offset, after getPopupWindow has either
     * built it or closed the open one.
     */
    private void startPupWindow() {
        getPopupWindow();
        popupWindow.showAsDropDown(layout_title, 0, 0);
    }

    /**
     * Called by BalanceDetailedView. Switches to the empty-detail layout and ends any running load
     * indicators.
     */
    @Override
    public void isBalbnceDetail() {
        layoutWithNet.setVisibility(View.GONE);
        layoutNoDetail.setVisibility(View.VISIBLE);
        goEnd();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The status-bar font mode turned on in onResume is turned off again whenever the screen
        // leaves the foreground.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
