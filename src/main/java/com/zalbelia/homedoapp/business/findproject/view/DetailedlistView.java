/*
 * Drives a list screen inside a Window: a RecyclerView of offer items inside a refresh layout,
 * with an empty-state panel beside it. updateGoodsList replaces the rows and switches between the
 * list and the empty panel. addGoodsList appends rows without changing visibility. A row tap sends
 * that item to the listener. A tap on a child view flips the expand flag on every item that shares
 * the tapped item's offerId, then redraws the whole list.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.DetailedListAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.UserOfferBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

//查看清单界面
public class DetailedlistView {
    private Context context;
    /**
     * Kept so that initView, called from the constructor, can look views up; it must be assigned
     * before initView runs.
     */
    private Window view;
    private IHomePageViewListener listener;
    private DetailedListAdapter  detailedListAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    public DetailedlistView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView(){
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        // The empty-state image is set once here; only the hint text changes on each update.
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty mutable list so addGoodsList can append before any update.
        detailedListAdapter = new DetailedListAdapter(context, R.layout.detailed_list_list_item, new ArrayList<UserOfferBean.DataBean.ItemsBean>());
        recyclerView.setAdapter(detailedListAdapter);
        detailedListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != listener) {
                    listener.onItemListener((UserOfferBean.DataBean.ItemsBean)adapter.getItem(position));
                }
            }
        });
        detailedListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tap on a registered child view toggles items. For example, if rows 0 and 2
                // share an offerId and row 0's child is tapped, both rows flip their expanded
                // state and row 1 is unchanged. TextUtils.equals treats two nulls as equal, so all
                // items with a null offerId toggle together.
                UserOfferBean.DataBean.ItemsBean dataBean = (UserOfferBean.DataBean.ItemsBean)adapter.getItem(position) ;
                List<UserOfferBean.DataBean.ItemsBean> dataSource = adapter.getData();
                for (UserOfferBean.DataBean.ItemsBean item : dataSource) {
                    if(TextUtils.equals( dataBean.getOfferId() ,item.getOfferId())) {
                        item.setExpand(!item.isExpand());
                    }
                }
                // The whole list is redrawn because matching rows may sit anywhere in it.
                detailedListAdapter.notifyDataSetChanged();
            }
        });
    }

    public interface IHomePageViewListener {
        void onItemListener(UserOfferBean.DataBean.ItemsBean dataBean);
    }


    /**
     * Appends only. If the empty panel is showing, the refresh layout stays GONE, so
     * updateGoodsList with data is what makes the list visible.
     */
    public void addGoodsList(List<UserOfferBean.DataBean.ItemsBean> dataBeanList) {
        detailedListAdapter.addData(dataBeanList);
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public void updateGoodsList(List<UserOfferBean.DataBean.ItemsBean> dataBeanList) {
        // A null or empty list switches to the empty state; otherwise the rows are replaced and
        // the hint text is cleared.
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            detailedListAdapter.setNewData(dataBeanList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }else {
            // Clears the rows, hides the list and shows the empty panel with its hint.
            detailedListAdapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无清单信息");
        }
    }
}
