/*
 * Shows a vertical list of recommended live broadcasts under a fixed heading and turns taps in
 * that list into navigation. The adapter starts empty and is filled only through refreshData. Its
 * RecommendListener sends a room tap to LiveOpenAction, using the item id as the course id, and
 * sends a product tap to goShopDetails. goShopDetails picks a native or web detail screen from the
 * product type and an app setting. Pull-down refresh is switched off, so the refresh-layout
 * callbacks do no work.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveBaseSearchAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBaseSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh delegate only because the refresh layout requires one; neither callback
 * loads data.
 */
public class LiveBaseSearchView extends LinearLayout implements BGARefreshLayout.BGARefreshLayoutDelegate{


    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    /**
     * Created empty in initView and never replaced, so refreshData always has an adapter to feed
     * after construction.
     */
    private LiveBaseSearchAdapter baseSearchAdapter;
    private Context mContext;
    private TextView tvTitle;
    private RelativeLayout rlDesc;

    public LiveBaseSearchView(Context context) {
        super(context);
        initView();
    }

    public LiveBaseSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveBaseSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each of the three constructors calls this, so the view is fully wired whether it is built in
     * code or inflated from XML.
     */
    private void initView(){
        mContext = getContext();
        // Attaching to this LinearLayout makes the inflated children direct descendants, which is
        // why findViewById on this view finds them below.
        LayoutInflater.from(mContext).inflate(R.layout.view_live_base_search,this,true);
        recyclerView = findViewById(R.id.live_recycle_view);
        refreshLayout = findViewById(R.id.live_refresh_layout);
        // The holder must be set before the layout is used, and the delegate below must be set for
        // it to report gestures.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext, true));
        refreshLayout.setDelegate(this);
        // Only the holder's visuals and load-more stay available; a pull-down gesture never starts
        // a refresh.
        refreshLayout.setPullDownRefreshEnable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list starts empty; items appear only after refreshData passes beans in.
        baseSearchAdapter = new LiveBaseSearchAdapter(mContext,new ArrayList<LiveBaseSearchBean>(),R.layout.item_live_base_search);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(baseSearchAdapter);
        // Tells the RecyclerView that content changes never resize it, so it can skip some layout
        // passes.
        recyclerView.setHasFixedSize(true);
        // Lets an enclosing scrolling parent handle the scroll instead of the inner list.
        recyclerView.setNestedScrollingEnabled(false);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("为您推荐其他精彩直播");
        rlDesc = findViewById(R.id.rl_desc);
        // The tag is read during construction, so only a tag that exists by then, such as
        // android:tag in layout XML, can reveal the description row.
        if(getTag()!=null && String.valueOf(getTag()).equals(mContext.getString(R.string.live_search_isdesc_tag))){
            rlDesc.setVisibility(VISIBLE);
        }else{
            rlDesc.setVisibility(GONE);
        }
        baseSearchAdapter.setRecommendListener(new LiveBaseSearchAdapter.RecommendListener() {
            @Override
            public void enterRoom(int position, LiveBaseSearchBean bean) {
                // Without an id there is no room to open, so the tap is ignored.
                if(bean == null || TextUtils.isEmpty(bean.getId())){
                    return;
                }
                H5Bean h5Bean = new H5Bean();
                h5Bean.setCourseId(bean.getId());
                new LiveOpenAction().action(mContext,h5Bean);
            }

            @Override
            public void onNormalShopClick(View v, int position, LiveLimitTimeShopBean.ShopData shopData) {
                Integer type = shopData.getType();
                String productId = shopData.getProductId();
                goShopDetails(type, productId);
            }
        });
    }

    /**
     * 跳转到商品详情
     */
    private void goShopDetails(Integer type, String productId) {
        // A missing type counts as 1, which falls through to the native GoodsDetailActivity
        // branch.
        if (type == null)
            type = 1;
        // Checked after the default so that a null type alone never aborts the jump; an empty
        // product id does.
        if (mContext == null || TextUtils.isEmpty(productId)) {
            return;
        }
        // Only type 2 consults the app setting; every other value, including the default 1, opens
        // GoodsDetailActivity.
        if (type == 2) {// 按配置跳原生页或h5
            if (HttpConfig.newInstance(mContext).getApp_IsNativePage()) {
                GoodsAllDetailActivity.ToGoodsLianYinActivity(mContext, productId + "", "");
            } else {
                Intent its = new Intent();
                its.setClass(mContext, BrowserWebViewActivity.class);
                // The web page is opened with the browser's title bar hidden and the product id
                // appended directly to the detail URL.
                its.putExtra("hide.title", true);
                its.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + productId);
                mContext.startActivity(its);
            }
        } else {// 跳到native
            Intent intent = new Intent();
            intent.setClass(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", productId);
            mContext.startActivity(intent);
        }
    }

    /**
     * Hands the whole list to the adapter, which receives the beans exactly as passed.
     */
    public void refreshData(List<LiveBaseSearchBean> beans){
        if(baseSearchAdapter!=null){
            baseSearchAdapter.setData(beans);
        }
    }

    /**
     * Left empty because pull-down refresh is disabled in initView.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Returns false, which starts no load-more work.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
