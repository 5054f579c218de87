/*
 * Lists the user's own activities with pull-to-refresh and paged load-more, plus a separate
 * summary of counts. initView finds the refresh layout in the host activity's window and creates
 * one MyActivityView, which renders data and reports type changes back. initData then builds both
 * requests once and starts a refresh. The refresh, load-more and type-change paths all share page,
 * isLoadMore, type and dataList. The single stateRequest listener reads isLoadMore to decide
 * whether a response replaces or extends the list and which loading state to end.
 */
package com.zalbelia.homedoapp.business.activitymodule.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyActivityCountBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.business.activitymodule.net.request.MyActivityByStateRequest;
import com.zalbelia.homedoapp.business.activitymodule.net.request.MyActivityCountRequest;
import com.zalbelia.homedoapp.business.activitymodule.view.MyActivityView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyFragment extends NewTitleFragment implements
        BGARefreshLayout.BGARefreshLayoutDelegate, MyActivityView.IMyActivityView {

    private ImageView backIv;

    private MyActivityByStateRequest stateRequest;
    private MyActivityCountRequest countRequest;
    private BGARefreshLayout bga;
    /**
     * Set by whichever path issued the last list request. The shared response listener reads it to
     * choose between appending and replacing, so only one list request should be in flight at a
     * time.
     */
    private boolean isLoadMore = false;
    /**
     * The 1-based page requested last; it is reset to 1 on refresh and on a type change.
     */
    private int page = 1;
    private int pageSize = 5;
    /**
     * Recomputed from the server's total on each successful response. It is zero until the first
     * response arrives, so a load-more before then finds page 2 > 0 and stops without a request.
     */
    private int pageCount = 0;
    private List<MyAllActivityByStateBean.DataBean.MyActivityRespsBean> dataList = new ArrayList<>();
    /**
     * Selected state filter, sent as its decimal string; it stays 0 until MyActivityView reports a
     * selection.
     */
    private int type = 0;
    private MyActivityView myActivityView;

    public static ActivityMyFragment newInstance() {
        return new ActivityMyFragment();
    }

    @Override protected void initData() {
        // Requests are built once; later calls to initData reuse them and their listeners.
        if (countRequest == null) {
            countRequest = new MyActivityCountRequest(mContext);
            countRequest.setListener(new BaseHttpRequest.IRequestListener<MyActivityCountBean>() {
                @Override public void onFailed(String msg, int code) {
                    ToastUtils.showSmallCenter(msg);
                }

                @Override public void onSuccess(MyActivityCountBean data) {
                    if (data != null && data.getData() != null) {
                        myActivityView.setCountData(data.getData());
                    }
                }
            });
        }
        if (stateRequest == null) {
            stateRequest = new MyActivityByStateRequest(mContext);
            stateRequest.setListener(new BaseHttpRequest.IRequestListener<MyAllActivityByStateBean>() {
                @Override public void onFailed(String msg, int code) {
                    ToastUtils.showSmallCenter(msg);
                    if (isLoadMore) {
                        // Rolls back the increment made when load-more started, so the next pull
                        // asks for the same page again.
                        page--;
                        bga.endLoadingMore();
                    } else {
                        bga.endRefreshing();
                    }
                }

                @Override public void onSuccess(MyAllActivityByStateBean data) {
                    if (data != null && data.getData() != null) {
                        int total = data.getData().getCount();
                        int b = total % pageSize;
                        // Ceiling division: a total of 12 with pageSize 5 leaves remainder 2, so
                        // 12/5+1 gives 3 pages, while a total of 10 gives exactly 2.
                        pageCount = b == 0 ? total / pageSize : total / pageSize + 1;
                        if (isLoadMore) {
                            bga.endLoadingMore();
                            if (data.getData().getItems() != null) {
                                dataList.addAll(data.getData().getItems());
                            }
                        } else {
                            // A refresh adopts the response's own list object rather than copying
                            // it, so later addAll and clear() act on that list. A null list
                            // becomes a new empty one.
                            dataList = data.getData().getItems() != null
                                    ? data.getData().getItems() : new ArrayList<>();
                            bga.endRefreshing();
                        }
                        myActivityView.setListData(dataList);
                    }
                }
            });
        }
        // Relies on bga having been set in initView, and on stateRequest being built above before
        // any refresh callback uses it.
        bga.beginRefreshing();
        countRequest.requestMyActivityCount();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Looked up through the activity's window, not rootView, so the layout must be in the host
        // activity's view tree.
        bga = getActivity().getWindow().findViewById(R.id.activity_my_bga);

        backIv = rootView.findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(v -> getActivity().finish());
        bga.setDelegate(this);
        bga.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
        // Guarded so the view wrapper, its listener and the status-bar font are set up only once,
        // even if initView runs again.
        if (myActivityView == null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
            myActivityView = new MyActivityView(getActivity().getWindow(),
                    getContext());
            myActivityView.setListener(this);
        }
    }

    /**
     * Switches the load-more footer's arrow and text; true hides the arrow and shows the
     * end-of-list text.
     */
    private void updateLoadText(boolean noMore) {
        BGARefreshViewHolder viewHodler = bga.getRefreshViewHolder();
        ImageView arrowImage = viewHodler.getImageView();
        TextView tv = viewHodler.getTextView();
        if (noMore) {
            arrowImage.setVisibility(View.GONE);
            tv.setText("没有更多了");
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            tv.setText("加载更多");
        }
    }

    @Override public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        isLoadMore = true;
        page++;
        // Past the last page, no request is sent. The footer shows the end text, and loading ends
        // 500 ms later on the thread that created the Handler. Example: with pageCount 3, page
        // becomes 4 here.
        if (page > pageCount) {
            updateLoadText(true);
            // 500毫秒后结束加载更多
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    refreshLayout.endLoadingMore();
                }
            }, 500);
            return true;
        }
        stateRequest.requestList(String.valueOf(type), String.valueOf(page),
                String.valueOf(pageSize));
        return true;
    }

    @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoadMore = false;
        page = 1;
        // Empties the list at once, so stale items are gone before the page-1 response replaces
        // it.
        if (dataList != null) {
            dataList.clear();
        }
        stateRequest.requestList(String.valueOf(type), String.valueOf(page),
                String.valueOf(pageSize));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate, giving a transparent status bar drawn behind
        // a full-screen layout on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getActivity().getWindow() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Applied on every API level; when the keyboard opens, the window pans instead of
        // resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by MyActivityView when another state is picked. It starts again from page 1 with an
     * emptied list, and since isLoadMore is false the response replaces dataList.
     */
    @Override public void requestListBySelectType(int type) {
        this.type = type;
        page = 1;
        isLoadMore = false;
        if (dataList != null) {
            dataList.clear();
        }
        stateRequest.requestList(String.valueOf(type), String.valueOf(page),
                String.valueOf(pageSize));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_fragment;
    }

    @Override
    public void onClick(View v) {

    }

}
