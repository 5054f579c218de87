/*
 * Drives the contacted-jobs list shown in a Window. During construction it resolves the refresh
 * container, the empty-state panel and the RecyclerView by id, installs an adapter of job items,
 * and reports taps through entryProjectDetail. Because the lookups happen in the constructor,
 * create it only after the window has its content. updateGoodsList swaps whole data sets and
 * toggles the empty state, whereas addGoodsList only appends.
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
import com.zalbelia.homedoapp.business.findsomeone.adapter.UserContactWorkAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactWorkBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class UserContactWorkView {
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    private UserContactWorkAdapter userContactWorkAdapter;
    private Context context;
    private Window view;
    private IHomePageViewListener mListener;

    public UserContactWorkView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initProjectList(Window view) {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = (ImageView) view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Disabling nested scrolling keeps the list from forwarding scroll events to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        userContactWorkAdapter = new UserContactWorkAdapter(context, R.layout.user_contact_work_item);
        recyclerView.setAdapter(userContactWorkAdapter);
        // A tap with or without a position reaches the same entryProjectDetail call, and a null
        // listener makes taps do nothing. Long presses do nothing.
        userContactWorkAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserContactWorkBean.ItemList>() {
            @Override
            public void onItemClick(UserContactWorkBean.ItemList item, int position) {
                if(mListener != null){
                    mListener.entryProjectDetail(item);
                }
            }
            @Override
            public void onItemClick(UserContactWorkBean.ItemList item) {
                if(mListener != null){
                    mListener.entryProjectDetail(item);
                }
            }
            @Override
            public void onItemLongClick() {
            }
        });

    }
    private void initView() {
        initProjectList(view);
    }

    /**
     * Only appends; visibility is not changed, so the list shows only if an earlier non-empty
     * updateGoodsList has made it visible.
     */
    public void addGoodsList(List<UserContactWorkBean.ItemList> goodsInformations) {
        userContactWorkAdapter.addData(goodsInformations);
    }

    public void setListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    public void updateGoodsList(List<UserContactWorkBean.ItemList> itemLists) {
        // Null or empty input clears the old rows, hides the list container and shows the panel
        // with the no-jobs message. Otherwise the adapter data is replaced, the list is shown and
        // the hint is cleared.
        if(itemLists == null || itemLists.isEmpty()){
            userContactWorkAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无联系的岗位信息");
        }else {
            userContactWorkAdapter.setData(itemLists);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Receives the job item whose row was tapped.
     */
    public interface IHomePageViewListener {
        void entryProjectDetail(UserContactWorkBean.ItemList itemList);
    }
}
