/*
 * Shows the sign-in assistant's activities in pages of ten and lets a pull-to-refresh layout call
 * back into this class to reload or load more. A single request object and its listener are set up
 * once in initData. Every page load goes through getHolder, which packs the current page, pageSize
 * and globleType into the request body. The shared isLoadMore flag tells the listener whether to
 * append the result or replace the list. Tapping a row opens its detail screen, and the adapter's
 * permission callback asks for the camera before opening the scanner for that row's activity.
 */
package com.zalbelia.homedoapp.business.activitynew.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitynew.adapter.AssistantListAdapter;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityAssistantResponse;
import com.zalbelia.homedoapp.business.activitynew.net.request.ActivityAssistantRequest;
import com.zalbelia.homedoapp.business.activitynew.net.request.ActivityInspectListHolder;
import com.zalbelia.homedoapp.business.activitynew.view.ToastNoRepeatUtil;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类表述：活动助手列表
 */
public class ActivityAssistantListActivity extends NewBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AssistantListAdapter.IRquestPermission {


    /**
     * Created once in initData and reused by every refresh and load-more, so the listener set
     * there handles all responses.
     */
    private ActivityAssistantRequest request;

    private RecyclerView recyclerView;
    private AssistantListAdapter mAdapter;
    private BGARefreshLayout bga;
    /**
     * Set by the two refresh-layout callbacks right before each request; the shared listener reads
     * it to choose between appending and replacing, and which loading indicator to end.
     */
    private boolean isLoadMore = false;
    private LinearLayout barLl;
    private ImageView backIv;
    /**
     * page is 1-based and is what getHolder sends; pageCount is worked out from the server's total
     * on each success and stays 0 until the first response arrives, and it caps load-more.
     */
    private int page = 1, pageSize = 10, pageCount = 0;
    private TextView title;
    /**
     * Rows currently handed to the adapter; a refresh replaces it with the response's list and a
     * load-more appends to it.
     */
    private List<ActivityAssistantResponse.DataBean.ItemsBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusFont(this, true);
        barLl = findViewById(R.id.title_bar_rl);
        // Top padding equal to the status bar height keeps the title bar below the status bar,
        // because onCreate lets the layout draw underneath it.
        barLl.setPadding(0, statusHeight, 0, 0);
        backIv = findViewById(R.id.title_left_back_iv);
        recyclerView = findViewById(R.id.assistant_rv);
        bga = findViewById(R.id.assistant_bfl);
        title = findViewById(R.id.assistant_title_tv);

        // This activity receives the refresh and load-more callbacks defined below.
        bga.setDelegate(this);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        bga.setRefreshViewHolder(refreshViewHolder);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        if (null == mAdapter) {
            mAdapter = new AssistantListAdapter(this);
        }
        // A plain click opens the detail screen with the tapped row's activityId; the click
        // arrives as an Object and is cast to the list's item type.
        mAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o) {
                ActivityAssistantResponse.DataBean.ItemsBean bean = (ActivityAssistantResponse.DataBean.ItemsBean) o;
                Intent intent = new Intent(ActivityAssistantListActivity.this, AssistantDetailActivity.class);
                intent.putExtra("activityId", bean.getActivityId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(Object o, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        // Lets the adapter call onRequest with a row position when that row needs the camera.
        mAdapter.setiRquestPermission(this);
        mAdapter.setResId(R.layout.activity_assistant_list_item_adapter);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_assistant_list;
    }

    /**
     * Depends on title and backIv having already been found in initView; sets up the shared
     * response listener, then fires the first request for page 1.
     */
    @Override
    protected void initData() {
        title.setText("活动签到助手");
        if (null == request) {
            request = new ActivityAssistantRequest(this);
        }
        request.setListener(new BaseHttpRequest.IRequestListener<ActivityAssistantResponse>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
                // A failed load-more undoes the page increment made in
                // onBGARefreshLayoutBeginLoadingMore, so the next attempt asks for the same page
                // again.
                if (isLoadMore) {
                    page -= 1;
                    bga.endLoadingMore();
                } else {
                    bga.endRefreshing();
                }
            }

            @Override
            public void onSuccess(ActivityAssistantResponse data) {
                // A null response or null data leaves the list as it was and ends neither loading
                // indicator.
                if (null != data && null != data.getData()) {
                    List<ActivityAssistantResponse.DataBean.ItemsBean> items = data.getData().getItems();
                    int count = data.getData().getCount();
                    // Rounds count / pageSize up: count 25 gives remain 5 and pageCount 3, count
                    // 20 gives pageCount 2, and count 0 gives 0.
                    int remain = count % pageSize;
                    pageCount = remain == 0 ? count / pageSize : count / pageSize + 1;

                    if (isLoadMore) {
                        mList.addAll(items);
                        bga.endLoadingMore();
                    } else {
                        // A refresh adopts the response's own item list as mList, so later
                        // load-mores append to that list.
                        mList = data.getData().getItems();
                        bga.endRefreshing();
                    }
                    mAdapter.setData(mList);
                }
            }
        });
        request.requestList(getHolder());
        backIv.setOnClickListener(v -> finish());
    }

    @Override
    protected void initListeners() {
    }


    /**
     * Builds a fresh request body from the current page on each call, so callers must update page
     * before calling it.
     */
    private ActivityInspectListHolder getHolder() {
        ActivityInspectListHolder holder = new ActivityInspectListHolder();
        ActivityInspectListHolder.InspectTicketListRequest inspectTicketListRequest = new ActivityInspectListHolder.InspectTicketListRequest();
        inspectTicketListRequest.setGlobalType(globleType);
        inspectTicketListRequest.setPage(page);
        inspectTicketListRequest.setSize(pageSize);
        holder.setRequest(inspectTicketListRequest);
        return holder;
    }

    private int globleType = 2;

    /**
     * Advances page first; once it passes pageCount (for example page 4 with pageCount 3), no
     * request is sent, the footer shows the no-more text and is closed after 500 ms. Returns true
     * to the layout in both cases.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        isLoadMore = true;
        page += 1;
        if (page > pageCount) {
            updateLoadText(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endLoadingMore();
                }
            }, 500);
        } else {
            request.requestList(getHolder());
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always starts over at page 1 and puts the listener in replace mode.
        page = 1;
        isLoadMore = false;
        request.requestList(getHolder());
    }

    /**
     * Window flags are set before super.onCreate: a transparent status bar with the layout drawn
     * under it, which initView offsets with padding, and pan mode for the soft keyboard.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        //5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow()!=null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            //将状态栏设置成透明色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //添加下面这行代码使键盘顶起布局，这是为了防止键盘挡住 InputView。
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        super.onCreate(savedInstanceState);
    }

    /**
     * Switches the load-more footer between the no-more state, with the arrow hidden, and the
     * default load-more state.
     */
    private void updateLoadText(boolean isNull) {
        BGARefreshViewHolder viewHolder = bga.getRefreshViewHolder();
        ImageView iv = viewHolder.getImageView();
        TextView tv = viewHolder.getTextView();
        if (isNull) {
            iv.setVisibility(View.GONE);
            tv.setText("没有更多了");
        } else {
            iv.setVisibility(View.VISIBLE);
            tv.setText("加载更多");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastNoRepeatUtil.getInstance().detachToast();
    }

    /**
     * Called by the adapter with a row position; only once the camera permission is granted does
     * it read that row from the adapter's current data and open the scanner for its activityId,
     * otherwise it shows a toast asking for the permission.
     */
    @Override
    public void onRequest(int position) {
        final int newPosition = position;
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void failed() {
                ToastUtils.showSmallCenter("请授予相机权限后再次打开");
            }

            @Override
            public void success() {
                ActivityAssistantResponse.DataBean.ItemsBean bean = mAdapter.getData().get(newPosition);
                ActivityQrCodingActivity.skipToActivityQRCode(ActivityAssistantListActivity.this, bean.getActivityId());
            }
        }, Manifest.permission.CAMERA);

    }
}
