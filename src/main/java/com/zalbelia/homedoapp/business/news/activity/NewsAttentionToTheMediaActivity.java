/*
 * Shows the user's followed media in a pull-to-refresh list, lets them reorder it by dragging rows
 * up and down, and sends the new order to the server. initView builds the title bar, list and
 * adapter, attaches the drag helper, shows the loading dialog and calls requestData. initData
 * registers click listeners on the adapter that initView created, so initView must run first.
 * dataList is shared state: requestData replaces it with the server's list, the drag callbacks
 * swap entries in it, and requestSort serializes its ids. currentPosition and targetPosition
 * remember the last drag so a failed sort can swap it back.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsAttenToTheMediaAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsAattentionToTheMediaBean;
import com.zalbelia.homedoapp.business.news.bean.NewsHomePageParamsBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsAlreadMediaSortRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsAlreadyFollowRequest;
import com.zalbelia.homedoapp.business.news.utils.DataTools;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 已关注的媒体界面
 */
public class NewsAttentionToTheMediaActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView mNews_tv_more_manager;
    private ImageView mNews_iv_more_search;
    private BGARefreshLayout mNews_refreshlayout_already_follow;
    private RecyclerView mNews_rv_already_follow;
    private LoadingDialog loaddingDialog;
    /**
     * 数据为空布局
     */
    private DataNullLayout nullLayout;

    /**
     * 导到查询全部媒体界面
     */
    public static final int TOTHEMEDIA_REQUEST = 1015;

    /**
     * Receives dataList through setData after each load and after each finished drag.
     */
    private NewsAttenToTheMediaAdapter mediaAdapter;
    /**
     * Stays null until requestData first runs, which makes it an empty list. A successful load
     * replaces the whole reference, and drags reorder it in place.
     */
    private List<NewsAattentionToTheMediaBean.DataBean> dataList;
    /**
     * 拖动的view当前所在位置
     */
    private int currentPosition = 0;
    /**
     * 拖动的view目标所在位置
     */
    private int targetPosition = 0;
    /**
     * 手指触摸的坐标
     */
    private int[] motionEventLocation = new int[]{0, 0};

    /**
     * Layout that holds the refresh layout, RecyclerView and empty-data layout looked up in
     * initView.
     */
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_attention_to_the_media;
    }

    @Override
    protected void initListeners() {
        // Only sets the inherited status-bar flag; the click listeners are attached in initData.
        statusBarEnabled = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch point is stored before the event is passed to any child view, so it always
        // holds the coordinates of the latest event.
        motionEventLocation[0] = (int) ev.getX();
        motionEventLocation[1] = (int) ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Created when the field is initialized and attached to the list in initView. It allows
     * vertical drags only, with swiping turned off.
     */
    ItemTouchHelper dragSortHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        // Runs when a drag ends. It restores the scale that onSelectedChanged enlarged, hands the
        // reordered dataList back to the adapter, then submits the order. For example, dragging
        // row 0 to row 2 in [A,B,C] leaves [B,C,A], and those ids are sent in that order.
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setScaleX(1.0F);
            viewHolder.itemView.setScaleY(1.0F);
            super.clearView(recyclerView, viewHolder);
            Log.e("TAG", "------===clearView");
            for (NewsAattentionToTheMediaBean.DataBean dataBean : dataList) {
                Log.e("TAG", "------===clearView" + dataBean.getName());
            }
            mediaAdapter.setData(dataList);
            requestSort();
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            Log.e("TAG", "===MoveMent");
            int dragAndDropFlags = 0;
            currentPosition = viewHolder.getAdapterPosition();
            if (viewHolder instanceof NewsAttenToTheMediaAdapter.MediaViewHolder) {
                //说明可以上下拖动
                dragAndDropFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int[] more = new int[2];
                ((NewsAttenToTheMediaAdapter.MediaViewHolder) viewHolder).mNews_iv_alread_media_follow_more.getLocationOnScreen(more);
                int dp20 = DataTools.dip2px(NewsAttentionToTheMediaActivity.this, 20);
                final int left = more[0];
                final int top = more[1];
                /**
                 * 提供振动反馈
                 */
                Vibrator vibrator = (Vibrator) NewsAttentionToTheMediaActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 20 ms as tactile feedback when a media row is picked up.
                vibrator.vibrate(20);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                }
            }

            // The swipe flags are 0, so swiping never starts and onSwiped only logs.
            return makeMovementFlags(dragAndDropFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            targetPosition = target.getAdapterPosition();
            Log.e("TAG", "viewHolder" + fromPosition + "--" + targetPosition);
            if (targetPosition < fromPosition) {
                Collections.swap(dataList, fromPosition, targetPosition);
            } else {
                Collections.swap(dataList, fromPosition, targetPosition);
            }
            // notifyItemMoved keeps the dragged view bound, so the drag can continue. A full
            // data-set refresh would rebind the rows under the finger.
            recyclerView.getAdapter().notifyItemMoved(fromPosition, targetPosition);
            // Returning true tells the helper the move was applied, so it keeps tracking the new
            // position.
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setScaleX(1.05F);
                viewHolder.itemView.setScaleY(1.1F);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            Log.e("TAG", "------===onswiped");
        }
    });

    @Override
    protected void initData() {
        // The right title area opens the all-media screen. It uses TOTHEMEDIA_REQUEST, so
        // onActivityResult reloads the list when that screen returns RESULT_OK.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewsAttentionToTheMediaActivity.this, NewsAllMediaActivity.class);
                startActivityForResult(intent, TOTHEMEDIA_REQUEST);
            }


        });
        // A row click passes that media's icon, mid, name and title, with follow set to "1", to
        // the media homepage. It reuses the same request code, so returning from there with
        // RESULT_OK also reloads.
        mediaAdapter.setItemListner(new NewsAttenToTheMediaAdapter.NewsClickItemListener() {
            @Override
            public void clickItemListener(int postion) {
                if (dataList != null) {
                    NewsAattentionToTheMediaBean.DataBean dataBean = dataList.get(postion);
                    Intent intent = new Intent();
                    intent.setClass(NewsAttentionToTheMediaActivity.this, MediaHomepageActivity.class);

                    NewsHomePageParamsBean newsHomePageParamsBean = new NewsHomePageParamsBean();
                    newsHomePageParamsBean.setFollow("1");
                    newsHomePageParamsBean.setIcon(dataBean.getIcon());
                    newsHomePageParamsBean.setMid(dataBean.getMid());
                    newsHomePageParamsBean.setName(dataBean.getName());
                    newsHomePageParamsBean.setTitle(dataBean.getTitle());
                    intent.putExtra("key_params", newsHomePageParamsBean);
                    startActivityForResult(intent, TOTHEMEDIA_REQUEST);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Builds the title bar before the list, so the inherited middle and right layouts exist
        // when they are styled.
        super.initView();
        setMiddleTitle("\u5df2\u5173\u6ce8\u5a92\u4f53");
        View headerView = getLayoutInflater().inflate(R.layout.news_right_view, null);
        setRightView(headerView);
        mNews_tv_more_manager = findViewById(R.id.news_tv_more_manager);
        mNews_iv_more_search = findViewById(R.id.news_iv_more_search);
        mNews_iv_more_search.setImageResource(R.drawable.icon_media_add);
        mNews_tv_more_manager.setText("\u65b0\u5a92\u4f53");
        // The middle title is not clickable. Its first child is restyled only when it is a
        // TextView.
        mMiddleLayout.setEnabled(false);
        View nothing = mMiddleLayout.getChildAt(0);
        if (nothing instanceof TextView) {
            ((TextView) nothing).setTextSize(16.0F);
            ((TextView) nothing).setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        loaddingDialog = DialogTool.createLoaddingDialog(this);
        loaddingDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        mNews_refreshlayout_already_follow = findViewById(R.id.news_refreshlayout_already_follow);
        mNews_rv_already_follow = findViewById(R.id.news_rv_already_follow);
        nullLayout = findViewById(R.id.news_attention_null);
        mNews_refreshlayout_already_follow.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        // With this activity as the delegate, a pull-to-refresh calls requestData again.
        mNews_refreshlayout_already_follow.setDelegate(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mNews_rv_already_follow.setLayoutManager(linearLayoutManager);
        mediaAdapter = new NewsAttenToTheMediaAdapter();


        mNews_rv_already_follow.setAdapter(mediaAdapter);
        //将ItemTouchHelper和RecycleView绑定
        dragSortHelper.attachToRecyclerView(mNews_rv_already_follow);
        // The dialog is dismissed in both the success and failure callbacks of requestData.
        loaddingDialog.show();
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this screen's request code and a RESULT_OK result. Other results keep
        // the current list.
        if (requestCode == TOTHEMEDIA_REQUEST && resultCode == RESULT_OK) {
            requestData();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more, because the whole followed list comes back in one
        // request.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the screen is visible the status-bar font setting is true; it is set back to false
        // when the screen is paused.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * 请求已关注的媒体列表数据
     */
    private void requestData() {
        // Guarantees a non-null list, so the drag callbacks and requestSort can iterate before the
        // first response arrives.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        NewsAlreadyFollowRequest followRequest = new NewsAlreadyFollowRequest(this);
        followRequest.setNewsListener(new NewsAlreadyFollowRequest.NewsListener() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // On failure the empty layout is shown, and the refresh and loading indicators are
                // stopped.
                nullLayout.setVisibility(View.VISIBLE);
                mNews_refreshlayout_already_follow.endRefreshing();
                if (loaddingDialog.isShowing()) {
                    loaddingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(NewsAattentionToTheMediaBean bean) {
                if (loaddingDialog.isShowing()) {
                    loaddingDialog.dismiss();
                }
                mNews_refreshlayout_already_follow.endRefreshing();
                // A null bean, null data or empty data shows the empty layout. dataList and the
                // adapter keep whatever they held before.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    nullLayout.setVisibility(View.GONE);
                    // The server's list object becomes dataList, so later drags reorder that same
                    // list.
                    dataList = bean.getData();
                    mediaAdapter.setData(dataList);
                } else {
                    nullLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The request is sent with an empty parameter map.
        followRequest.requestNewsData(new HashMap<>());
    }

    /**
     * 提交已关注媒体的排序，失败时撤回拖动
     */
    private void requestSort() {
        // Builds the ids in the current display order. Each mid string is parsed with
        // Integer.parseInt, so a non-numeric mid throws NumberFormatException. Mids "7","3","9"
        // are sent as the JSON array [7,3,9].
        List<Integer> sortList = new ArrayList<>();
        for (NewsAattentionToTheMediaBean.DataBean dataBean : dataList) {
            sortList.add(Integer.parseInt(dataBean.getMid()));
        }
        String ids = new Gson().toJson(sortList);
        NewsAlreadMediaSortRequest followRequest = new NewsAlreadMediaSortRequest(this);
        followRequest.setNewsListener(new NewsAlreadMediaSortRequest.NewsListener() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // On failure, the entries at the drag's start and end positions are swapped back.
                // For a one-step move such as 1 to 2, this restores the original order.
                Collections.swap(dataList, targetPosition, currentPosition);
                mNews_rv_already_follow.getAdapter().notifyItemMoved(targetPosition, currentPosition);
            }

            @Override
            public void onSuccess(NewBaseHttpResult bean) {
            }
        });
        followRequest.requestNewsData(ids);
    }

}
