/*
 * Manages a list of followed personnel inside a window. Construction binds the refresh container,
 * the empty-state panel and the RecyclerView, and attaches UserFollowPersonnelAdapter.
 * updateGoodsList replaces the list and switches between the list and the empty panel, while
 * addGoodsList appends a further page. Both click variants on an item are forwarded to
 * entryProjectOrderDetail on the listener set through setListener.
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
import com.zalbelia.homedoapp.business.findsomeone.adapter.UserFollowPersonnelAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPersonnelBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * Description：我的关注－人才
 */
public class FollowPersonnelView {
    private Context context;
    private Window view;
    private UserFollowPersonnelAdapter followPersonnelAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * This is null until setListener is called, and item taps are ignored while it is null.
     */
    private IHomePageViewListener mListener;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    public FollowPersonnelView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }


    private void initProjectList(Window view) {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        // Only the empty-state image is fixed here; its hint text changes later in
        // updateGoodsList.
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit =  view.findViewById(R.id.tvEmtyHit);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView =  view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not send nested scroll events to its parents.
        recyclerView.setNestedScrollingEnabled(false);
        followPersonnelAdapter = new UserFollowPersonnelAdapter(context, R.layout.user_follow_personnel_adapter_item);
        recyclerView.setAdapter(followPersonnelAdapter);
        followPersonnelAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserFollowPersonnelBean.ItemList>() {
            @Override
            public void onItemClick(UserFollowPersonnelBean.ItemList itemList) {
                if (mListener != null) {
                    mListener.entryProjectOrderDetail(itemList);
                }
            }

            @Override
            public void onItemClick(UserFollowPersonnelBean.ItemList itemList, int type) {
                if (mListener != null) {
                    mListener.entryProjectOrderDetail(itemList);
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

    public void addGoodsList(List<UserFollowPersonnelBean.ItemList> projectList) {
        // Appends after the current rows and leaves the visibility of the container and empty
        // panel unchanged. The first page should therefore go through updateGoodsList so that the
        // list container is shown.
        followPersonnelAdapter.addData(projectList);

    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }
    public void updateGoodsList(List<UserFollowPersonnelBean.ItemList> projectList ){
        // Null and empty are treated alike: the adapter is cleared, the refresh container is
        // hidden and the empty panel is shown with its hint. Any non-empty list replaces the
        // adapter data and reverses the visibility.
        if (projectList==null||projectList.isEmpty()) {
            //清空列表数据
            followPersonnelAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无关注人才信息");
        }else{
            followPersonnelAdapter.setData(projectList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Host callback for opening the detail of a tapped personnel entry.
     */
    public interface IHomePageViewListener {

        void entryProjectOrderDetail(UserFollowPersonnelBean.ItemList itemList);
    }
}
