/*
 * Binds the tab listing projects the user has taken on: a recycler backed by ServicePointAdapter
 * plus an empty-state layout shown instead of it when there is nothing to list. Row taps go to the
 * IHomePageViewListener set via setListener, and expand toggles are handled locally by flipping
 * the matching items and redrawing.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.ServicePointAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class HomeUserLookOrderFragmentView {

    private Context context;
    private BGARefreshLayout bgaRefreshLayout;
    private IHomePageViewListener listener;
    private View view;
    private RelativeLayout emptyLayout;
    private NestedScrollView scrollView;
    private ServicePointAdapter servicePointAdapter;
    private TextView tvEmtyHit;

    public HomeUserLookOrderFragmentView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
        ImageView emptyImageView = (ImageView) view.findViewById(R.id.imgEmpty);
        emptyImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);
        scrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView category2rv = (RecyclerView) view.findViewById(R.id.category_home_rv);
        category2rv.setLayoutManager(linearLayoutManager);
        servicePointAdapter = new ServicePointAdapter(context, R.layout.find_project_home_item);
        category2rv.setAdapter(servicePointAdapter);
        // Row taps are forwarded only when a listener is set, so events before setListener are
        // dropped.
        servicePointAdapter.setListener(new ServicePointAdapter.CallBackListener() {
            @Override
            public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp itemsBean) {
                if (listener != null) {
                    listener.onItemListener(itemsBean);
                }
            }

            @Override
            public void onSystemExpandListener(MePostCrowdProjectBean.MePostProjectsResp bean) {
                // Flips the expanded flag on every item with the same demand id as the tapped one,
                // then redraws the whole list, since the positions of matching rows are not
                // tracked.
                for (MePostCrowdProjectBean.MePostProjectsResp systemBean : servicePointAdapter.getData()) {
                    if (bean.getDemandId() == systemBean.getDemandId()) {
                        systemBean.setExpand(!systemBean.isExpand());
                    }
                }
                servicePointAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setListener (IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the list to the adapter's addData without switching the empty-state views, so the
     * list area must already be visible.
     */
    public void addGoodsList (List<MePostCrowdProjectBean.MePostProjectsResp> list) {
        servicePointAdapter.addData(list);
    }

    /**
     * A null or empty list clears the adapter and shows the empty layout with a hint to look
     * through all projects. Otherwise the data is set and the refresh layout is shown in place of
     * the empty state.
     */
    public void updateGoodsList (List<MePostCrowdProjectBean.MePostProjectsResp> list) {
        if (list == null || list.isEmpty()) {
            servicePointAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("您还没有承接任何项目，在全部项目中查找并联系");
        } else {
            servicePointAdapter.setData(list);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    public interface IHomePageViewListener {
        void onItemListener (MePostCrowdProjectBean.MePostProjectsResp itemsBean);
    }
}
