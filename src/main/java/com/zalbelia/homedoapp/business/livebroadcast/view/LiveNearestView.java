/*
 * Shows a fixed title above a two-column grid of items supplied through refreshData. The class is
 * marked deprecated. Every constructor inflates the layout and builds the adapter at once, so
 * refreshData and setClickListener work right after construction.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveNearestAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveNearestBean;
import com.zalbelia.homedoapp.business.livebroadcast.listener.HomeItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 大家都在看
 */
@Deprecated
public class LiveNearestView extends LinearLayout{
    private RecyclerView recyclerView;

    private LiveNearestAdapter nearestAdapter;

    private TextView tvTitle;
    private TextView tvMore;


    public LiveNearestView(Context context) {
        super(context);
        addView();
    }



    private void addView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_nearest_item,
                this,
                true);
        initView(view);
        initData();
    }

    private void initData() {
        tvTitle.setText("大家都在看");

//        列表自身不嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        GridLayoutManager manager=new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LiveNearestDecor(getContext()));
        // The adapter starts with an empty list and the live_nearest_adapter_item row layout.
        nearestAdapter = new LiveNearestAdapter(getContext(), new ArrayList<LiveNearestBean>(), R.layout.live_nearest_adapter_item);
        recyclerView.setAdapter(nearestAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public LiveNearestView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addView();
    }



    public LiveNearestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView();
    }
    private void initView(View view){
        recyclerView=(RecyclerView) view.findViewById(R.id.recycle_view);


        tvTitle=(TextView) view.findViewById(R.id.tv_title);
        tvMore=(TextView) view.findViewById(R.id.tv_more);

    }



    /**
     * 设置数据,
     * @param datas   数据源,
     *
     */
    public void refreshData(List<LiveNearestBean> datas) {
        // Each call replaces the adapter's whole list with datas. There is no append path, and
        // visibility is not changed.
        if (nearestAdapter!=null){

            nearestAdapter.setData(datas);
        }

    }

    /**
     * Forwards the listener to the adapter, which every constructor creates before this can be
     * called.
     */
    public  void setClickListener(HomeItemListener listener){
        if(nearestAdapter!=null){
            nearestAdapter.setClickListener(listener);
        }
    }

}
