/*
 * Shows a paged list of the user's participated activities, with pull-to-refresh and load-more. A
 * pull, or the beginRefreshing call in initData, resets to page 1 and asks
 * MyActivityByStateRequest for pageSize items. Load-more raises page and asks for the next page
 * until page passes pageCount. The shared fields page, isLoadMore and dataList let the one request
 * listener decide whether a reply replaces the list or extends it. Either way, the result is then
 * pushed to MyParticipateView.
 */
package com.zalbelia.homedoapp.business.activitymodule.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.business.activitymodule.net.request.MyActivityByStateRequest;
import com.zalbelia.homedoapp.business.activitymodule.view.MyParticipateView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyParticipateActivty extends NewBaseActivity implements MyParticipateView.IMyParticipateView, BGARefreshLayout.BGARefreshLayoutDelegate {
    private MyParticipateView myParticipateView;
    private ImageView backIv;
    private BGARefreshLayout bga;

    private MyActivityByStateRequest stateRequest;

    //上拉加载更多
    private boolean isLoadMore = false;

    /**
     * One-based page sent to the server: a refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private int pageSize = 5;
    /**
     * Page total worked out from the last reply's count; it stays 0 until a reply arrives.
     */
    private int pageCount = 0;
    /**
     * Sent as the first argument of every page request and never changed here.
     */
    private int type = 0;

    /**
     * Rows shown so far: a refresh empties it, a load-more reply appends to it, and a refresh
     * reply replaces it.
     */
    private List<MyAllActivityByStateBean.DataBean.MyActivityRespsBean> dataList = new ArrayList<>();

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_activitymoudle_my_participate_layout;
    }

    @Override
    protected void initView() {
        bga = (BGARefreshLayout) findViewById(R.id.activity_my_bga);
        backIv = (ImageView) findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(v -> finish());
        // This activity takes the refresh and load-more callbacks, and the holder draws the footer
        // whose image and text updateLoadText changes.
        bga.setDelegate(this);
        bga.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        // Built only once, even if initView runs again.
        if (myParticipateView == null) {
            StatusBarUtils.setStatusFont(this, true);
            myParticipateView = new MyParticipateView(getWindow(), this);
            myParticipateView.setListener(this);
        }
    }

    @Override
    protected void initData() {
        // The request and its listener are made once; later calls only start a refresh.
        if (stateRequest == null) {
            stateRequest = new MyActivityByStateRequest(this);
            stateRequest.setListener(new BaseHttpRequest.IRequestListener<MyAllActivityByStateBean>() {
                @Override
                public void onFailed(String message, int errorCode) {
                    ToastUtils.showSmallCenter(message);
                    // Undo the page++ from load-more so the next pull asks for the same page
                    // again.
                    if (isLoadMore) {
                        page--;
                        bga.endLoadingMore();

                    } else {
                        bga.endRefreshing();
                    }

                }

                @Override
                public void onSuccess(MyAllActivityByStateBean data) {
                    if (data != null && data.getData() != null) {
                        int totalCount = data.getData().getCount();
                        // Ceiling division: 12 items at 5 per page give 12/5+1 = 3 pages, 10 give
                        // 2, and 0 give 0.
                        pageCount = totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
                        if (isLoadMore) {

                            bga.endLoadingMore();
                            if (data.getData().getItems() != null) {
                                dataList.addAll(data.getData().getItems());
                            }

                        } else {
                            // A refresh reply becomes the whole list; null items give an empty
                            // list.
                            dataList = data.getData().getItems() != null
                                    ? data.getData().getItems() : new ArrayList<>();
                            bga.endRefreshing();

                        }
                        myParticipateView.setListData(dataList);
                    }
                }
            });
        }
        // Shows the header and, through the delegate set in initView, runs
        // onBGARefreshLayoutBeginRefreshing to load page 1.
        bga.beginRefreshing();

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Past the last page it shows the end text and closes the footer after 500 ms; otherwise it
     * requests the next page. Returning true keeps the footer shown.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isLoadMore = true;
        page++;
        // With pageCount 3, a fourth pull makes page 4 and ends here without a request; with
        // pageCount 0 the very first pull ends here.
        if (page > pageCount) {
            updateLoadText(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endLoadingMore();
                }
            }, 500);
        } else {
            stateRequest.requestList(String.valueOf(type), String.valueOf(page), String.valueOf(pageSize));
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoadMore = false;
        page = 1;
        // Emptied before the request is sent; the reply then replaces it.
        if (dataList != null) {
            dataList.clear();
        }
        stateRequest.requestList(String.valueOf(type), String.valueOf(page), String.valueOf(pageSize));
    }

    /**
     * true hides the footer image and shows the no-more text; false shows the image again with the
     * load-more text.
     */
    private void updateLoadText(boolean isLoadMore) {
        BGARefreshViewHolder bgaRefreshViewHolder = bga.getRefreshViewHolder();
        final ImageView imageView = bgaRefreshViewHolder.getImageView();
        TextView textView = bgaRefreshViewHolder.getTextView();
        if (isLoadMore) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 21 and up the status bar turns transparent and content is laid out under it; all
        // window setup happens before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Applied on every version, so the window pans rather than resizes when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }
}
