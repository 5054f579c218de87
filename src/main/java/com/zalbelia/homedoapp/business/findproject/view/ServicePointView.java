/*
 * Binds a project list inside a Window: a RecyclerView fed by a ServicePointAdapter, wrapped in a
 * BGARefreshLayout, plus an empty-state layout that replaces it when there is no data. The
 * constructor looks up every view at once, so the Window's content view must already be set.
 * updateGoodsList replaces the whole list and switches between the list and the empty state, while
 * addGoodsList appends a further page without touching visibility. Item taps go to the listener
 * from setListener, and expand taps are handled here by flipping the expand flag on the adapter's
 * own items.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.ServicePointAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 接单项目
 */
public class ServicePointView {

    private Context context;
    private Window view;
    private ServicePointAdapter servicePointAdapter;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * Optional and checked on every tap, so taps made before setListener are dropped.
     */
    private IHomePageViewListener listener;

    public interface IHomePageViewListener{
        void onItemListener(MePostCrowdProjectBean.MePostProjectsResp data);
    }

    public ServicePointView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }


    private void initView(){
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView mBackGround = view.findViewById(R.id.imgEmpty);
        mBackGround.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerViewCategory = view.findViewById(R.id.category_home_rv);
        recyclerViewCategory.setLayoutManager(linearLayoutManager);
        servicePointAdapter = new ServicePointAdapter(context,R.layout.find_project_home_item);
        recyclerViewCategory.setAdapter(servicePointAdapter);
        // The adapter reports two kinds of tap here, and only plain item taps leave this class.
        servicePointAdapter.setListener(new ServicePointAdapter.CallBackListener() {
            @Override
            public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp data) {
                if (listener != null){
                    listener.onItemListener(data);
                }
            }

            @Override
            public void onSystemExpandListener(MePostCrowdProjectBean.MePostProjectsResp data) {
                // Flips the flag on every item whose demand id matches by ==, not only the first,
                // then redraws the whole list because the changed row's position is not known
                // here.
                List<MePostCrowdProjectBean.MePostProjectsResp> data1 = servicePointAdapter.getData();
                for (MePostCrowdProjectBean.MePostProjectsResp item : data1){
                    if (data.getDemandId() == item.getDemandId()){
                        item.setExpand(!item.isExpand());
                    }
                }
                servicePointAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Appends with no null or empty check and no visibility change, so an empty state shown
     * earlier stays visible; a fresh list should go through updateGoodsList.
     */
    public void addGoodsList(List<MePostCrowdProjectBean.MePostProjectsResp> dataList){
        servicePointAdapter.addData(dataList);
    }


    public void updateGoodsList(List<MePostCrowdProjectBean.MePostProjectsResp> dataList){
        // Null and empty are treated alike: the adapter is cleared, the refresh layout is hidden
        // and the placeholder with its hint text is shown.
        if (dataList == null || dataList.isEmpty()){
            servicePointAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无承接项目信息");
        }else {
            servicePointAdapter.setData(dataList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The hint is cleared so stale text does not linger once the list is visible again.
            tvEmtyHit.setText("");
        }
    }


}
