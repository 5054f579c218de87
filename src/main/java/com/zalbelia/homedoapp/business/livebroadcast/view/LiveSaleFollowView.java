/*
 * Shows the followed lecturers and the collected live items on one page, each section hidden when
 * it is empty, with an empty view when both are. The constructor only keeps the context and root
 * view; initView must be called next to bind views, attach the two adapters and start a refresh.
 * Each pull-to-refresh calls getSaleGoodsInfo, whose reply fills the two adapters and sets the two
 * empty flags that decide whether the empty view is shown. Loading more is always refused.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.decoration.GoodsSaleModuleDecoration;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveAttentionBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSaleAttentionRequest;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSaleGoodsActivity;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter.LiveSaleAttentionAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter.LiveSaleCollectAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

/**
 * 直播卖货 关注
 */

public class LiveSaleFollowView implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private Context context;
    private View view;
    private RecyclerView rv_folow,rv_collect;
    private LiveSaleAttentionAdapter attentionAdapter; //关注
    private LiveSaleCollectAdapter collectAdapter; // 收藏
    private LinearLayout ll_sale_coolect,ll_sale_attention,ll_follow_empty;
    private BGARefreshLayout refreshLayout;
    TextView emptyTipText; // 空列表提示

    private LiveSaleAttentionRequest attentionRequest;

    /**
     * Both flags are rewritten by every successful reply and read together to decide whether the
     * empty view is shown.
     */
    boolean attentionEmpty = false; // 是否无数据
    boolean collectEmpty = false;

    /**
     * No view is bound here; every other method relies on initView having run first.
     */
    public LiveSaleFollowView( Context context, View view){
    this.context = context;
    this.view = view;
    }

    /**
     * 设置空视图展示
     */
    private void setEmptyView() {
        ll_follow_empty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        emptyTipText.setOnClickListener((View v)->((LiveSaleGoodsActivity)context).switchToTab());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getSaleGoodsInfo();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * 获取数据源
     */
    public void getSaleGoodsInfo(){
        attentionRequest = new LiveSaleAttentionRequest(context);
        attentionRequest.setNewsListener(new LiveSaleAttentionRequest.NewsListener() {
            @Override
            public void onSuccess(LiveAttentionBean liveAttentionBean) {
                if(refreshLayout!=null){
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
                // The refresh layout is made visible again here because setEmptyView hides it
                // after an earlier empty reply.
                refreshLayout.setVisibility(View.VISIBLE);
                if(liveAttentionBean!=null && liveAttentionBean.getData()!=null){
                    // A null or empty lecturer list hides the followed section and marks it empty;
                    // the adapter keeps its previous data.
                    if(liveAttentionBean.getData().getLecturerSAttentions()!=null && liveAttentionBean.getData().getLecturerSAttentions().size()>0){
                        attentionEmpty = false;
                        rv_folow.setVisibility(View.VISIBLE);
                        ll_sale_attention.setVisibility(View.VISIBLE);
                        attentionAdapter.setNewData(liveAttentionBean.getData().getLecturerSAttentions());
                    }else {
                        attentionEmpty = true;
                        rv_folow.setVisibility(View.GONE);
                        ll_sale_attention.setVisibility(View.GONE);
                    }
                    // Same rule for the collected items: null or zero size hides the section and
                    // marks it empty.
                    if(liveAttentionBean.getData().getLiveRelatedInfos()!=null && liveAttentionBean.getData().getLiveRelatedInfos().size()>0){
                        ll_sale_coolect.setVisibility(View.VISIBLE);
                        rv_collect.setVisibility(View.VISIBLE);
                        collectEmpty = false;
                        collectAdapter.setNewData(liveAttentionBean.getData().getLiveRelatedInfos());
                    }else {
                        collectEmpty = true;
                        rv_collect.setVisibility(View.GONE);
                        ll_sale_coolect.setVisibility(View.GONE);
                    }
                }else {
                    //数据不符合规范，直接显示空页面
                    collectEmpty = true;
                    attentionEmpty = true;
                }
                //如果关注收藏均没内容，显示空视图
                if(attentionEmpty && collectEmpty){
                    setEmptyView();
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if(refreshLayout!=null){
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }

            }
        });
        attentionRequest.requestNewsData();
    }
    /**
     * 初始化数据
     */
    public void initData(){
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    /**
     * 初始化视图
     */
    public void initView(){

        rv_folow = view.findViewById(R.id.rv_folow);
        rv_collect = view.findViewById(R.id.rv_collect);
        ll_sale_coolect = view.findViewById(R.id.ll_sale_coolect);
        ll_sale_attention = view.findViewById(R.id.ll_sale_attention);
        ll_follow_empty = view.findViewById(R.id.ll_follow_empty);
        emptyTipText = view.findViewById(R.id.tv_empty_tip);

        refreshLayout = view.findViewById(R.id.refresh);
        //设置代理
        refreshLayout.setDelegate(this);
        //设置是否能下拉刷新
        refreshLayout.setPullDownRefreshEnable(true);
        // The refresh view holder is created with the same context that the adapters use.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, false));

        // 关注
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The followed list starts empty and is filled by setNewData after each successful reply.
        attentionAdapter = new LiveSaleAttentionAdapter(null,context);
        rv_folow.setLayoutManager(layoutManager);
        rv_folow.setNestedScrollingEnabled(false);
        rv_folow.setHasFixedSize(true);
        rv_folow.setAdapter(attentionAdapter);

        // 收藏
        GoodsSaleModuleDecoration itemDecoration =
                new GoodsSaleModuleDecoration(context,6, R.color.white);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);// 表示一行有2项

        // The decoration is added once here; calling initView again would add it a second time.
        rv_collect.addItemDecoration(itemDecoration);
        collectAdapter = new LiveSaleCollectAdapter(null,context);
        rv_collect.setLayoutManager(gridLayoutManager);
        rv_collect.setNestedScrollingEnabled(false);
        rv_collect.setHasFixedSize(true);
        rv_collect.setAdapter(collectAdapter);
        initData();
    }
}
