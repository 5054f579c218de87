/*
 * Drives a list of followed posts in a window. Construction binds the refresh container, the
 * empty-state panel and the RecyclerView, and installs UserFollowPostAdapter. Full loads go
 * through updateGoodsList, which swaps in the data or shows the empty panel, and later pages go
 * through addGoodsList. Taps on a post, from either click callback, go to entryProjectDetail on
 * the listener set with setListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findsomeone.adapter.UserFollowPostAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPostBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * Description：我的关注-岗位
 */
public class FollowPostView {

    private Context context;
    private Window view;
    private UserFollowPostAdapter followPostAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * This is null until setListener is called, and taps made before then are dropped.
     */
    private IHomePageViewListener mListener;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    public FollowPostView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }


    private void initProjectList(Window view) {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        // Only the empty-state image is set here; its hint text is filled in by updateGoodsList.
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling turned off, the list does not pass nested scroll events to its
        // parents.
        recyclerView.setNestedScrollingEnabled(false);
        followPostAdapter = new UserFollowPostAdapter(context, R.layout.user_follow_post_adapter_item);
        recyclerView.setAdapter(followPostAdapter);
        followPostAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserFollowPostBean.ItemList>() {
            @Override
            public void onItemClick(UserFollowPostBean.ItemList itemList) {
                if (mListener != null) {
                    mListener.entryProjectDetail(itemList);
                }
            }

            @Override
            public void onItemClick(UserFollowPostBean.ItemList itemList, int type) {
                if (mListener != null) {
                    mListener.entryProjectDetail(itemList);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    private void initView() {
        initProjectList(view);
    }

    public void addGoodsList(List<UserFollowPostBean.ItemList> projectList) {
        // Adds rows after the existing ones and leaves the empty panel and refresh container as
        // they are, so the first page belongs in updateGoodsList.
        followPostAdapter.addData(projectList);

    }

    public void setListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    public void updateGoodsList(List<UserFollowPostBean.ItemList> projectList) {
        // Null counts as empty: the adapter is cleared, the refresh container is hidden and the
        // empty panel is shown with its hint. Otherwise the list replaces the adapter data, the
        // container is shown, the panel is hidden and the hint is blanked.
        if (projectList == null || projectList.isEmpty()) {
            //清空列表数据
            followPostAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无关注岗位信息");
        } else {
            followPostAdapter.setData(projectList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Host callback for opening the detail of a followed post.
     */
    public interface IHomePageViewListener {

        void entryProjectDetail(UserFollowPostBean.ItemList itemList);

    }
}
