/*
 * Connects a window's refresh container, list and empty-state views to a UserLookWantByAdapter and
 * forwards item taps to one IHomePageViewListener. All views are looked up in the constructor, so
 * the window's content must already be inflated. updateGoodsList loads a fresh result and chooses
 * between the list and the empty layout, addGoodsList appends later pages, and setListener must be
 * called before taps are passed on.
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
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.UserLookWantByAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookWantByResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class UserLookWantByView {
    private Context context;
    private Window view;
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private UserLookWantByAdapter userLookWantByAdapter;
    /**
     * Null until setListener runs; each callback checks it, so taps before that are ignored.
     */
    private IHomePageViewListener mListener;
    public UserLookWantByView(Context mContext, Window mView) {
        context = mContext;
        view = mView;
        // context must be assigned first because setup loads a drawable and creates the layout
        // manager from it.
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
        // Disables nested scrolling, so the RecyclerView does not pass scroll events to its
        // parents.
        home_goods.setNestedScrollingEnabled(false);
        // Uses the same item layout as UserLookSourceView, with a different adapter class.
        userLookWantByAdapter = new UserLookWantByAdapter(context, R.layout.user_look_source_item);
        home_goods.setAdapter(userLookWantByAdapter);
        // The two click overloads behave alike, and the position is never used.
        userLookWantByAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserLookWantByResult.Items>() {
            @Override
            public void onItemClick(UserLookWantByResult.Items datainfo, int position) {
                if (mListener != null) {
                    mListener.entryProjectOrderDetail(datainfo);
                }
            }

            @Override
            public void onItemClick(UserLookWantByResult.Items datainfo) {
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
     * Only appends to the adapter; visibility is left as the last updateGoodsList set it.
     */
    public void addGoodsList(List<UserLookWantByResult.Items> result) {
        userLookWantByAdapter.addData(result);
    }
    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }
    /**
     * With items, the adapter data is replaced, the refresh layout is shown and the hint is
     * cleared. With null or an empty list, the adapter is cleared, the refresh layout is hidden
     * and the empty layout appears with its fixed hint text.
     */
    public void updateGoodsList(List<UserLookWantByResult.Items> result) {
        if (result != null && !result.isEmpty()) {
            userLookWantByAdapter.setData(result);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        } else {
            userLookWantByAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("您还未查看求购相关信息");
        }
    }
    public interface IHomePageViewListener {
        void entryProjectOrderDetail(UserLookWantByResult.Items datainfo);
    }
}
