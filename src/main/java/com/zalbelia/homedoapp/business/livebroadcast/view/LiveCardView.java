/*
 * Wraps a vertical RecyclerView of LiveCardBean items inside a LinearLayout, and the class is
 * marked deprecated. Each constructor inflates the layout into the view itself, finds the list and
 * attaches an empty LiveCardAdapter. refrestData and setClickListener only pass their arguments on
 * to that adapter.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveCardAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCardBean;
import com.zalbelia.homedoapp.business.livebroadcast.listener.HomeItemListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LiveCardView extends LinearLayout {

    private LiveCardAdapter cardAdapter;
    private RecyclerView recyclerView;

    public LiveCardView(Context context) {
        super(context);
        addView();
    }

    public LiveCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addView();
    }

    public LiveCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView();
    }

    /**
     * The layout must be inflated before initView, because findViewById searches the children
     * added by inflation.
     */
    private void addView() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_cardview_item, this, true);
        initView();
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; cards appear only after refrestData is called.
        cardAdapter = new LiveCardAdapter(getContext(), new ArrayList<LiveCardBean>(), R.layout.live_card_adapter_item);
        recyclerView.setAdapter(cardAdapter);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycle_view);
    }


    /**
     * Hands the whole list to the adapter, which receives the beans as given.
     */
    public void refrestData(List<LiveCardBean> beans){
        if(cardAdapter != null){
            cardAdapter.setData(beans);
        }
    }

    /**
     * Item clicks are reported through whatever HomeItemListener was last set on the adapter.
     */
    public void setClickListener(HomeItemListener listener){
        if(cardAdapter!=null){
            cardAdapter.setClickListener(listener);
        }
    }

}
