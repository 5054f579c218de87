/*
 * Shows a paged list of entries, each with an amount and an expiry time, in a Dialog whose refresh
 * layout only loads more at the bottom. The caller drives loading through OnCallBackListener: the
 * layout asks loadMore for the next page, the caller passes rows to setData and then calls
 * endRefresh to stop the indicator. Close dismisses the dialog, while confirm only notifies the
 * listener.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaGiveDetailBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.List;

public class GiveHeDouDetailDialog extends Dialog implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {

    private OnCallBackListener listener;

    private Context context;
    private HeDouListAdapter heDouListAdapter;
    private BGARefreshLayout refreshLayout;


    public GiveHeDouDetailDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        setContentView(R.layout.give_hedou_detail_dialog);
        initView();
    }

    private void initView() {
        ImageView close = findViewById(R.id.close);
        TextView confirm = findViewById(R.id.confirm);

        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));
        // With pull-down refresh disabled, the pull gesture never starts a refresh, and loading
        // more at the bottom is the only gesture left.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = findViewById(R.id.list_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        heDouListAdapter = new HeDouListAdapter(context, R.layout.he_dou_list_adapter_item);
        recyclerView.setAdapter(heDouListAdapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the dialog; the listener decides what happens next.
                if (listener != null) {
                    listener.onConfirmListener();
                }

            }
        });
    }


    /**
     * Must be called when the caller's request finishes, because nothing here stops the indicator
     * by itself; pass true after a load-more and false after a refresh.
     */
    public void endRefresh(boolean isLoad) {
        if (isLoad) {
            refreshLayout.endLoadingMore();
            return;
        }
        refreshLayout.endRefreshing();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (listener != null) {
            return listener.loadMore();
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public void onRefreshLayoutMove(int moveY) {

    }

    /**
     * Null or empty lists are ignored, so an empty page neither adds rows nor clears the ones
     * shown. isLoad true adds the rows after the current ones, and false replaces them.
     */
    public void setData(List<ZalbeLiaGiveDetailBean> dataList, boolean isLoad) {
        if (dataList == null) return;
        if (dataList.isEmpty()) return;

        if (heDouListAdapter == null) return;

        if (isLoad) {
            heDouListAdapter.addData(dataList);
            return;
        }
        heDouListAdapter.setData(dataList);
    }

    public class HeDouListAdapter extends CommonRecyclerAdapter<ZalbeLiaGiveDetailBean> {


        public HeDouListAdapter(Context context, int layout) {
            // The adapter starts with no data; rows arrive only through setData.
            super(context, null, layout);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, ZalbeLiaGiveDetailBean data) {
            // A null item binds nothing, so the recycled view keeps its previous text.
            if (data == null) return;
            holder.setText(R.id.tv_money, data.getAmount());
            holder.setText(R.id.text, data.getExpiryTime());
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements this to fetch pages and handle confirm; the result of loadMore goes
     * straight back to the refresh layout.
     */
    public interface OnCallBackListener {
        void onConfirmListener();

        boolean loadMore();


        void refresh();
    }
}
