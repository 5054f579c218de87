/*
 * Binds a window's refresh container, list and empty-state views to a UserLookSourceAdapter and
 * passes item taps to one IHomePageViewListener. The constructor looks up every view at once, so
 * the window's content must already be set when it runs. Callers load a fresh result with
 * updateGoodsList, which also switches between the list and the empty layout, and append further
 * pages with addGoodsList. Taps reach the listener only after setListener has been called; before
 * that they are dropped.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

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
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.UserLookSourceAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookSourceResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class UserLookSourceView {
    private Context context;
    private Window view;
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private UserLookSourceAdapter userLookSourceAdapter;
    /**
     * Stays null until setListener is called, and every callback checks it first, so early taps do
     * nothing.
     */
    private UserLookSourceView.IHomePageViewListener mListener;
    public UserLookSourceView(Context mContext, Window mView) {
        context = mContext;
        view = mView;
        // Runs after context is assigned because the view setup reads resources and builds the
        // layout manager through it.
        initProjectList(view);
    }
    private void initProjectList(Window view) {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView home_goods = view.findViewById(R.id.category_home_rv);
        home_goods.setLayoutManager(layoutManager);
        // Stops the RecyclerView from sending nested scroll events to its parents.
        home_goods.setNestedScrollingEnabled(false);
        userLookSourceAdapter = new UserLookSourceAdapter(context, R.layout.user_look_source_item);
        home_goods.setAdapter(userLookSourceAdapter);
        // Both click overloads forward the tapped item the same way, so the position argument has
        // no effect.
        userLookSourceAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserLookSourceResult.Items>() {
            @Override
            public void onItemClick(UserLookSourceResult.Items datainfo, int position) {
                if (mListener != null) {
                    mListener.entryProjectOrderDetail(datainfo);
                }
            }

            @Override
            public void onItemClick(UserLookSourceResult.Items datainfo) {
                if (mListener != null) {
                    mListener.entryProjectOrderDetail(datainfo);
                }
            }
            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }
    /**
     * Appends to the adapter without changing visibility, so the list is only seen if an earlier
     * non-empty updateGoodsList has shown it.
     */
    public void addGoodsList(List<UserLookSourceResult.Items> result) {
        userLookSourceAdapter.addData(result);
    }
    public void setListener(UserLookSourceView.IHomePageViewListener listener) {
        mListener = listener;
    }
    /**
     * Non-empty input replaces the adapter data, shows the refresh layout and blanks the hint.
     * Null or empty input clears the adapter, hides the refresh layout and shows the empty layout
     * with a fixed hint, so an empty first load gives the empty state rather than a blank list.
     */
    public void updateGoodsList(List<UserLookSourceResult.Items> result) {
        if (result != null && !result.isEmpty()) {
            userLookSourceAdapter.setData(result);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        } else {
            userLookSourceAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("您还未查看货源相关信息");
        }
    }
    public interface IHomePageViewListener {
        void entryProjectOrderDetail(UserLookSourceResult.Items datainfo);
    }
}
