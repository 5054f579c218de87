/*
 * A compound LinearLayout that shows a titled section with a vertical list of LiveChoice items.
 * Each constructor runs the same sequence: inflate, look up views, configure them, then attach the
 * click listener. Items reach the list only through refreshData. The pull-to-refresh and load-more
 * callbacks fetch nothing; they just end their animation after a delay. Tapping the "more" label
 * opens BrowserWebViewActivity on a fixed URL constant.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveChoiceAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveChoice;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveChoiceView extends LinearLayout implements  View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView tvTitle;
    private TextView tvMore;
    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    private LiveChoiceAdapter choiceAdapter;

    public LiveChoiceView(Context context) {
        super(context);
        addView();
    }

    public LiveChoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addView();
    }

    public LiveChoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView();
    }
    /**
     * The layout is inflated with attachToRoot true, so its children become children of this view
     * and findViewById on this view can reach them. initView must run before initData and
     * initListener, because both dereference the fields it assigns.
     */
    private void addView(){
        LayoutInflater.from(getContext()).inflate(R.layout.live_choice_item, this,true);
        initView();
        initData();
        initListener();
    }

    private void initData(){
        tvTitle.setText("精选专栏");
        tvMore.setVisibility(VISIBLE);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(),false));
        // With nested scrolling off, the RecyclerView stops dispatching nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);


        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list. Rows appear only after refreshData hands it data.
        choiceAdapter = new LiveChoiceAdapter(getContext(),new ArrayList <LiveChoice>(),R.layout.live_choice_adapter_item);
        recyclerView.setAdapter(choiceAdapter);
    }

    private void initListener(){
        tvMore.setOnClickListener(this);
    }

    private void initView(){
        recyclerView = (RecyclerView)findViewById(R.id.recycle_view);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.live_refresh);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvMore = (TextView)findViewById(R.id.tv_more);

    }


    /**
     * No data is loaded here. A Handler bound to the calling thread's looper calls endLoadingMore
     * after 2000 ms, so the footer simply shows for two seconds.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                        refreshLayout.endLoadingMore();
            }
        }, 2000);
        return true;
    }

    /**
     * As with load-more, nothing is fetched. The header closes after 1000 ms through a Handler on
     * the current looper.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // Only the tv_more id is handled; clicks on any other view fall through the switch and do
        // nothing.
        switch (v.getId()){
            case R.id.tv_more:
                // The activity is started from the view's own context with two extras: the lesson
                // URL constant under "url" and true under "share".
                Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.LIVE_FIND_LESSON);
                intent.putExtra("share", true);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Passes the list straight to the adapter's setData, with no null or empty check here.
     * choiceAdapter is assigned during construction, so the guard does not block calls made after
     * the constructor.
     */
    public void refreshData(List<LiveChoice> datas){
        if (choiceAdapter != null){
            choiceAdapter.setData(datas);
        }
    }


}
