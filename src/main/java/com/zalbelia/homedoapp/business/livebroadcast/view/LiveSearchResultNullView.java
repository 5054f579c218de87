/*
 * Fallback panel shown when a search finds no direct results but returns followed anchors or
 * recommended items; each of its two sections is visible only when its list is non-empty.
 * Pull-to-refresh is passed to the owning LiveSearchResultHaveView registered through
 * setRquestEntity, whose search callbacks then call endRefrsh. Load-more is always refused.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBaseSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.List;

public class LiveSearchResultNullView extends LinearLayout implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Context mContext;
    private LiveFollowAnchorView followAnchorView;
    private LiveBaseSearchView searchView;
    private BGARefreshLayout refreshLayout;
    /**
     * Owner view that runs the search; while it is null, a pull gesture triggers no reload.
     */
    private LiveSearchResultHaveView haveView;
    public LiveSearchResultNullView(Context context) {
        super(context);
        initView();
    }

    public LiveSearchResultNullView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveSearchResultNullView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.view_live_have_search_result_null, this, true);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.follow_refresh_layout);
        // The second ZalbeliaRefreshViewHolder argument is false here, while the result list passes
        // true.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext, false));
        //设置是否开启下拉刷新功能
        refreshLayout.setPullDownRefreshEnable(true);
        //设置刷新代理，只有在这个代理中执行相应的刷新、加载更多等方法
        refreshLayout.setDelegate(this);
        followAnchorView = (LiveFollowAnchorView) findViewById(R.id.search_null_follow);
        searchView = (LiveBaseSearchView) findViewById(R.id.search_null_base);

    }

    public void setRquestEntity(LiveSearchResultHaveView haveView) {
        this.haveView = haveView;
    }

    /**
     * The reload restarts the owner's search at page 1, and the owner's callbacks end this
     * layout's refresh through endRefrsh.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (null != haveView) {
            haveView.refreshData();
        }
    }

    /**
     * Only the refreshing state needs ending, because load-more never starts in this panel.
     */
    public void endRefrsh() {
        if (null != refreshLayout) {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, because this panel has no further pages to request.
        return false;
    }

    /**
     * A null or empty list hides its section, so both sections can be hidden at the same time.
     */
    public void refresData(List<LiveFollowAnchorListBean> followAnchorList, List<LiveBaseSearchBean> searchList) {
        if (null != followAnchorView) {
            if (null != followAnchorList && !followAnchorList.isEmpty()) {
                followAnchorView.setVisibility(VISIBLE);
                followAnchorView.refresSetData(followAnchorList);
            } else {
                followAnchorView.setVisibility(GONE);
            }

        }
        if (searchView != null) {
            if (null != searchList && !searchList.isEmpty()) {
                searchView.setVisibility(VISIBLE);
                searchView.refreshData(searchList);
            } else {
                searchView.setVisibility(GONE);
            }
        }

    }

}
