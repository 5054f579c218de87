/*
 * Shows a list screen of shop history records with pull-to-refresh and load-more. initView sets up
 * the refresh layout and a HistoryShopFragmentView that renders the list, and initData then fills
 * that list from HistoryShopResult.getTest(). The refresh and load-more callbacks fetch nothing:
 * they only move the page counter, set isLoading and post endRefresh, which reads isLoading to
 * decide which animation to stop. The shared static handler runs those posted steps.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.member.HistoryShopResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

public class HistoryShopFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener,HistoryShopFragmentView.IHomePageViewListener {

    /**
     * Static, so every instance shares it; the no-argument Handler binds to the looper of
     * whichever thread first initializes this class.
     */
    private static Handler handler = new Handler();

    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Starts at 1, grows by one for each accepted load-more and goes back to 1 on refresh.
     */
    private int page = 1;
    private int size = DEFAULT_PAGE_SIZE;
    /**
     * Gate for load-more: while false, onBGARefreshLayoutBeginLoadingMore refuses and leaves page
     * unchanged.
     */
    private boolean canLoadMore = true;
    /**
     * True after a load-more starts and false after a refresh starts; endRefresh reads it when the
     * posted task runs, not when it was posted.
     */
    private boolean isLoading = false;
    private BGARefreshLayout refreshLayout;
    private HistoryShopFragmentView historyShopFragmentView;

    /**
     * Stops the animation that matches the last started action: endLoadingMore when isLoading is
     * true, otherwise endRefreshing.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Must run before any refresh callback can arrive, because endRefresh dereferences
     * refreshLayout.
     */
    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    public static HistoryShopFragment newInstance() {
        return new HistoryShopFragment();
    }

    @Override
    public void goToOtherPlace() {
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    protected void initData() {
        // Relies on initView having already created historyShopFragmentView; an empty or null list
        // switches the screen to its empty-state layout.
        historyShopFragmentView.updateGoodsList(HistoryShopResult.getTest());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initRefreshLayout(view);
        // The helper looks up the same home_refresh view, so both this class and the helper
        // control that one layout.
        historyShopFragmentView = new HistoryShopFragmentView(getActivity(), view);
        historyShopFragmentView.setListener(this);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more is starting, and page stays as it is.
        if (!canLoadMore) {
            return false;
        }

        // Set before the post so the later endRefresh picks endLoadingMore; for example page 1
        // becomes 2 and the loading footer closes on the handler's next turn.
        isLoading = true;
        page++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        });
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        // Because isLoading is cleared on the line above, the delay below is always 1000 ms; if a
        // load-more starts within that second, the pending endRefresh will call endLoadingMore
        // instead.
        isLoading = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.history_shop_fragment_view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemListener(HistoryShopResult historyShopResult) {

    }
}
