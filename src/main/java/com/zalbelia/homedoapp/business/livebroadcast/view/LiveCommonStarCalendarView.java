/*
 * A compound LinearLayout that lays out LiveStarCalendarBean items in a two-column grid. Data
 * arrives through refreshData, and item clicks are forwarded by handing a listener to the adapter.
 * All three constructors call initView, so both public setters work on an adapter that already
 * exists. The background is pinned to the transparent colour resource, whatever colour a caller
 * passes.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveStarCalendarAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveStarCalendarBean;

import java.util.ArrayList;
import java.util.List;

public class LiveCommonStarCalendarView extends LinearLayout {

    private Context mContext;
    private LiveStarCalendarAdapter adapter;

    public LiveCommonStarCalendarView(Context context) {
        super(context);
        initView();
    }

    public LiveCommonStarCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveCommonStarCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * mContext is assigned first because both inflation and the setBackgroundColor override read
     * it.
     */
    private void initView() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.view_live_star_calendar, this, true);
        RecyclerView recyclerView = findViewById(R.id.star_calendar_recycle_view);
        // GridLayoutManager extends LinearLayoutManager, so it fits this variable. With span count
        // 2 and vertical orientation, items fill rows of two; for example, five items make three
        // rows, with one item in the last row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext,2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new LiveStarCalendarAdapter(mContext, new ArrayList<LiveStarCalendarBean>(), R.layout.item_live_star_calendar);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The list is passed to the adapter's setData unchanged, with no null or empty check here.
     */
    public void refreshData(List<LiveStarCalendarBean> liveStarCalendarBeans) {
        if (adapter != null)
            adapter.setData(liveStarCalendarBeans);
    }

    /**
     * The argument is ignored. Every call sets the transparent colour, so callers cannot tint this
     * view through this method.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
    }

    /**
     * The listener is stored on the adapter, so it can be attached at any time after construction.
     */
    public void setStarItemListener(LiveStarCalendarAdapter.StarClickListener listener) {
        if (adapter != null) {
            adapter.setStarClickListener(listener);
        }
    }
}
