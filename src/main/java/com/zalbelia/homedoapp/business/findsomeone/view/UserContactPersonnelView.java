/*
 * Binds a list screen inside a given Window. It finds the refresh layout, the empty-state layout
 * and the RecyclerView by id, attaches an adapter of contacted-personnel items, and forwards item
 * taps to an IHomePageViewListener. The constructor looks up the views at once, so the window's
 * content must already be set. updateGoodsList replaces the data and switches between the list and
 * the empty state, while addGoodsList only appends to the adapter and leaves visibility as it is.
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
import com.zalbelia.homedoapp.business.findsomeone.adapter.UserContactPersonnelAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactPersonnelBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class UserContactPersonnelView {
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    private UserContactPersonnelAdapter userContactPersonnelAdapter;
    private Context context;
    private Window view;
    private IHomePageViewListener mListener;

    public UserContactPersonnelView(Context context, Window view) {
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
        // Nested scrolling is turned off, so the RecyclerView does not pass its scrolls to
        // scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);
        userContactPersonnelAdapter = new UserContactPersonnelAdapter(context, R.layout.user_contact_personnel_item);
        recyclerView.setAdapter(userContactPersonnelAdapter);
        // Both click overloads lead to the same callback. mListener is read at tap time, so
        // setListener may be called after construction. Long presses are ignored.
        userContactPersonnelAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserContactPersonnelBean.ItemList>() {
            @Override
            public void onItemClick(UserContactPersonnelBean.ItemList item, int position) {
                if(mListener != null){
                    mListener.entryProjectOrderDetail(item);
                }
            }
            @Override
            public void onItemClick(UserContactPersonnelBean.ItemList item) {
                if(mListener != null){
                    mListener.entryProjectOrderDetail(item);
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
     * Appends without touching the empty state, so after an empty update the new rows stay hidden
     * until updateGoodsList receives a non-empty list.
     */
    public void addGoodsList(List<UserContactPersonnelBean.ItemList> goodsInformations) {
        userContactPersonnelAdapter.addData(goodsInformations);
    }

    public void setListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    public void updateGoodsList(List<UserContactPersonnelBean.ItemList> itemLists) {
        // A null or empty list clears the adapter, hides the refresh layout and shows the empty
        // layout with a no-contacts message. Any other list replaces the adapter data and reverses
        // the visibility.
        if(itemLists == null || itemLists.isEmpty()){
            userContactPersonnelAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无联系的人才信息");
        }else {
            userContactPersonnelAdapter.setData(itemLists);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    public interface IHomePageViewListener {
        void entryProjectOrderDetail(UserContactPersonnelBean.ItemList itemList);
    }
}
