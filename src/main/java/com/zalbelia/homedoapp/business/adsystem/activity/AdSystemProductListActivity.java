/*
 * Shows a two-column, paged product grid filtered by a category picked from a dropdown popup, in
 * one of four modes chosen by the "code" intent extra. initView reads the extras, sets the title
 * and apply type, and calls initPopView to build the adapters and inflate the popup once. initData
 * then creates the three requests and fires the first list request; it needs code, which initView
 * reads, so initView must have run first. Category responses reach showPop and setCateChannelData,
 * which fill the popup lists. Picks in the popup change goodsType, plateformCode and channelId,
 * and toRequestGoodsList rebuilds the list request from those fields through getHolder. page,
 * pageCount and isLoadMore are shared between the refresh-layout callbacks and the list request
 * listener.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemProCate1Adapter;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemProCate2Adapter;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemProCate3Adapter;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemProCateCommonAdapter;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemProductListAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProductListResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindChannelResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindDataResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemProListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemProChannelRequest;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemProductListRequest;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemWindRequest;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合作
 */

public class AdSystemProductListActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private LinearLayout cateLl;
    private ImageView cateIv;
    private TextView cateTv;
    private RelativeLayout dialogRl;
    private View dialogV;
    private View popView;

    private BGARefreshLayout refreshLayout;
    private RelativeLayout titleLayout;
    private RecyclerView cateCommonRv;
    private RecyclerView cate1Rv;
    private RecyclerView cate2Rv;
    private RecyclerView cate3Rv;
    private LinearLayout cateDialogLl;
    private AdSystemProductListRequest request;
    private AdSystemProChannelRequest channelRequest;
    private AdSystemWindRequest windRequest;
    private AdSystemProductListAdapter listAdapter;
    /**
     * Tells the list listener whether the response it handles should be appended or should replace
     * the grid, and whether to end the footer or the header.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number sent with each list request; refresh and new filters reset it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Number of pages computed from the last non-empty response; it stays 0 until then, so a
     * load-more before any data arrives stops at once.
     */
    private int pageCount = 0;
    private String code;
    private String goodsType;
    /**
     * Sent as platformCode when goodsType is "0", otherwise as categoryId3 (see getHolder), so it
     * may hold either kind of value.
     */
    private String plateformCode;
    private String categoryId2;
    private String categoryId3;
    /**
     * Empty or null means no channel filter; the synthetic "全部" channel also has an empty id.
     */
    private String channelId;
    /**
     * Cached level-one groups for code "1"; while empty, a tap on the category bar fetches them
     * again instead of opening the popup.
     */
    private List<AdSystemWindDataResponse.DataBean.ListBeanX> cate1List = new ArrayList<>();
    /**
     * Cached entries for codes "2" to "4", taken only from the first group of the response.
     */
    private List<AdSystemWindDataResponse.DataBean.ListBeanX.ListBean> cateCommonList = new ArrayList<>();

    private AdSystemProCate1Adapter cate1Adapter;
    private AdSystemProCate2Adapter cate2Adapter;
    private AdSystemProCate3Adapter cate3Adapter;
    private AdSystemProCateCommonAdapter commonAdapter;
    /**
     * Level-three channel list; once filled it always starts with the synthetic "全部" entry.
     */
    private List<AdSystemWindChannelResponse.DataBean.ItemsBean> cate3List = new ArrayList<>();
    /**
     * True while the popup is closed; the category bar sets it false when opening and the popup's
     * dismiss listener sets it back to true.
     */
    private boolean isDismiss = true;
    private boolean isInitFirstWind=true;//是否进入页面后初始化第一个广告类目组合
    /**
     * Passed as the "type" extra to ApplyCooperationActivity; initView maps code 1→2, 2→3, 3→1,
     * 4→4, and any other code leaves 0.
     */
    private int applyType=0;
    private PopupWindow popupWindow;
    /**
     * Pending selection for the common list; showPopmenu applies it once and then resets it to 0.
     */
    private int cateCommonPos;
    /**
     * Selected indexes in the level-one and level-two lists, used by showPopmenu to restore the
     * selection and pick the level-two list to show.
     */
    private int cate1Pos;
    private int cate2Pos;
    private int cate3Pos = 0;

    @Override
    protected void initData() {
        // Each request and its listener is created only once, so repeated calls to initData reuse
        // them.
        if(windRequest==null){
            windRequest=new AdSystemWindRequest(this);
            windRequest.setListener(new BaseHttpRequest.IRequestListener<AdSystemWindDataResponse>() {
                @Override
                public void onFailed(String message, int errorCode) {
                    ToastUtils.showSmallCenter(message);
                }

                @Override
                public void onSuccess(AdSystemWindDataResponse data) {
                    if(data!=null && data.getData()!=null){
                       AdSystemWindDataResponse.DataBean dataBean=data.getData();
                       showPop(dataBean.getList());
                    }
                }
            });
        }
        if(channelRequest==null){
            channelRequest=new AdSystemProChannelRequest(this);
            channelRequest.setListener(new BaseHttpRequest.IRequestListener<AdSystemWindChannelResponse>() {
                @Override
                public void onFailed(String message, int errorCode) {
                    ToastUtils.showSmallCenter(message);
                }

                @Override
                public void onSuccess(AdSystemWindChannelResponse data) {
                    if(data!=null && data.getData()!=null){
                        AdSystemWindChannelResponse.DataBean dataBean=data.getData();
                        setCateChannelData(dataBean);
                    }
                }
            });
        }
        if(request==null){
            request=new AdSystemProductListRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener<AdSystemProductListResponse>() {
                @Override
                public void onFailed(String message, int errorCode) {
                    ToastUtils.showSmallCenter(message);
                    // Undoing the increment made in onBGARefreshLayoutBeginLoadingMore makes the
                    // next load-more retry the same page.
                    if(isLoadMore){
                        page--;
                        refreshLayout.endLoadingMore();
                    }else{
                        refreshLayout.endRefreshing();
                    }
                }

                @Override
                public void onSuccess(AdSystemProductListResponse data) {
                    if(data!=null && data.getData()!=null){
                        AdSystemProductListResponse.DataBean dataBean=data.getData();
                        List<AdSystemProductListResponse.DataBean.ItemsBean> itemsBeanList=dataBean.getItems();
                        // An empty or null item list on a refresh clears the grid and ends the
                        // refresh state; on a load-more it keeps the loaded items and ends the
                        // loading footer. pageCount stays at its previous value.
                        if(itemsBeanList ==null || itemsBeanList.size()==0){
                            if(isLoadMore){
                                refreshLayout.endLoadingMore();
                                return;
                            }
                            listAdapter.setNewData(null);
                            refreshLayout.endRefreshing();
                            return;
                        }
                        int count=dataBean.getCount();
                        // Rounds up: count 23 with pageSize 10 gives q=3 and pageCount 3; count 20
                        // gives q=0 and pageCount 2.
                        int q=count%pageSize;
                        pageCount= q==0 ? count/pageSize : count/pageSize+1;
                        if(isLoadMore){
                            listAdapter.addData(itemsBeanList);
                            refreshLayout.endLoadingMore();
                        }else {
                            listAdapter.setNewData(itemsBeanList);
                            refreshLayout.endRefreshing();
                        }
                    }else if(isLoadMore){
                        refreshLayout.endLoadingMore();
                    }
                }
            });
        }
        // The first list request uses the filter values from the intent. For code "1" the category
        // tree is also loaded now, so showPop can match the title before the popup is ever opened.
        request.requestList(getHolder());
        if(code.equals("1")){
            windRequest.requestList(code);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        showShareIcon();//show分享图标
        // Keys match those written by toMyProCateActivity; a missing "code" makes the switch below
        // throw.
        code=getIntent().getStringExtra("code");
        goodsType=getIntent().getStringExtra("goodsType");
        plateformCode=getIntent().getStringExtra("platformCode");
        categoryId2=getIntent().getStringExtra("categoryId2");
        categoryId3=getIntent().getStringExtra("categoryId3");
        cateLl =findViewById(R.id.product_cate_ll);
        // Only code "1" shows the category bar; any other value leaves the title unset and the bar
        // as the layout defines it.
        switch (code){
            case "1":
                setMiddleTitle("广告合作");
                cateLl.setVisibility(View.VISIBLE);
                applyType=2;
                break;
            case "2":
                setMiddleTitle("城市合伙人");
                cateLl.setVisibility(View.GONE);
                applyType=3;
                break;
            case "3":
                setMiddleTitle("店铺入驻");
                cateLl.setVisibility(View.GONE);
                applyType=1;
                break;
            case "4":
                setMiddleTitle("代理招募");
                cateLl.setVisibility(View.GONE);
                applyType=4;
                break;
        }
        titleLayout=findViewById(R.id.title_layout);
        refreshLayout = findViewById(R.id.refresh_bga);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
        // onCreate makes the status bar transparent and lets the layout draw behind it, so the
        // title bar is padded by the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        // initPopView must come first, because initEvent attaches a listener to dialogV, which
        // initPopView inflates.
        initPopView();
        initEvent();
    }

    private void initEvent(){
        findViewById(R.id.product_cate_coorperate_iv).setOnClickListener(v -> {
            Intent intent=new Intent(this, ApplyCooperationActivity.class);
            intent.putExtra("type",applyType);
            startActivity(intent);
        });
        // Tapping dialogV inside the popup closes it and reloads page 1 with the current filter.
        dialogV.setOnClickListener(v -> {
            if(popupWindow!=null && popupWindow.isShowing()){
                popupWindow.dismiss();
                toRequestGoodsList();
            }
        });
        // Opening uses cached data when present. Otherwise it requests the category list, and the
        // popup opens later from showPop when the response arrives.
        cateLl.setOnClickListener(view -> {
            if (isDismiss) {//展开
                cateTv.setTextColor(Color.parseColor("#2F7BFF"));
                cateIv.setImageResource(R.drawable.ad_system_arrow_up_icon);
                isDismiss = false;
                switch (code) {
                    case "1":
                        if (cate1List.isEmpty()) {
                            windRequest.requestList(code);
                        } else {
                            showPopmenu(cateLl);
                        }
                        break;
                    case "2":
                    case "3":
                    case "4":
                        if (cateCommonList.isEmpty()) {
                            windRequest.requestList(code);
                        } else {
                            showPopmenu(cateLl);
                        }
                        break;
                }
            } else {
                // A second tap closes the popup and reloads the list, so a filter changed without
                // a final pick still takes effect.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    toRequestGoodsList();
                }
            }
        });
    }

    private void initPopView(){
        cateTv=findViewById(R.id.product_cate_tv);
        cateIv=findViewById(R.id.product_cate_iv);
        if(cate1Adapter == null){
            cate1Adapter = new AdSystemProCate1Adapter(R.layout.ad_system_product_popwindow_item_layout);
            // Picking a level-one group selects its first level-two entry and takes goodsType,
            // plateformCode and the title from it. It neither closes the popup nor reloads the
            // list.
            cate1Adapter.setOnItemClickListener((adapter, view, position) -> {
                AdSystemWindDataResponse.DataBean.ListBeanX listBean=(AdSystemWindDataResponse.DataBean.ListBeanX)adapter.getData().get(position);
                cate1Pos=position;
                cate1Adapter.setSelectPos(cate1Pos);
                cate1Adapter.notifyDataSetChanged();
                cate2Pos=0;
                cate2Adapter.setSelectPos(cate2Pos);
                cate2Adapter.setNewData(listBean.getList());
                String platformCode=listBean.getList().get(0).getMallAdParamData().getPlatformCode();
                goodsType=listBean.getList().get(0).getMallAdParamData().getGoodsType();
                plateformCode=listBean.getList().get(0).getMallAdParamData().getPlatformCode();
                cateTv.setText(listBean.getList().get(0).getTitle());
                // Choosing any group but the first clears the level-three list; a channel request
                // issued below may refill it.
                if(cate1Pos>0 && cate3Adapter != null){
                    cate3Adapter.setNewData(null);
                }
                if(!TextUtils.isEmpty(platformCode)){
                    // 非数字的平台编码才需要请求渠道列表
                    try {
                        // "123" parses, so channelId is cleared. "abc" throws
                        // NumberFormatException and the catch requests channels. A numeric string
                        // too large for an int, such as "99999999999", also throws and is handled
                        // like "abc".
                        Integer.parseInt(platformCode);
                        channelId="";
                    }catch (Exception e){
                        channelRequest.requestList(listBean.getList().get(0).getMallAdParamData().getPlatformCode());
                    }
                }
            });
        }
        if(cate2Adapter == null){
            cate2Adapter = new AdSystemProCate2Adapter(R.layout.ad_system_product_popwindow_item_layout);
            // A numeric code closes the popup and reloads at once. A non-numeric code under the
            // first group requests channels and keeps the popup open for a level-three pick; under
            // any other group it closes and reloads directly.
            cate2Adapter.setOnItemClickListener((adapter, view, position) -> {
                AdSystemWindDataResponse.DataBean.ListBeanX.ListBean listBean=(AdSystemWindDataResponse.DataBean.ListBeanX.ListBean)adapter.getData().get(position);
                cate2Pos=position;
                cate2Adapter.setSelectPos(cate2Pos);
                cate2Adapter.notifyDataSetChanged();
                goodsType=listBean.getMallAdParamData().getGoodsType();
                plateformCode=listBean.getMallAdParamData().getPlatformCode();
                cateTv.setText(listBean.getTitle());
                if(!TextUtils.isEmpty(plateformCode)){
                    try{
                        Integer.parseInt(plateformCode);
                        channelId="";
                        cate3Adapter.setNewData(null);
                        if(popupWindow!=null && popupWindow.isShowing()){
                            popupWindow.dismiss();
                            toRequestGoodsList();
                        }
                    }catch (Exception e) {
                        if (cate1Pos > 0) {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                                toRequestGoodsList();
                            }
                        }else{
                            channelRequest.requestList(listBean.getMallAdParamData().getPlatformCode());
                        }
                    }
                }
            });
        }
        if(cate3Adapter==null){
            cate3Adapter=new AdSystemProCate3Adapter(R.layout.ad_system_product_popwindow_child_item_layout);
            cate3Adapter.setOnItemClickListener((adapter, view, position) -> {
                // The chosen channel's id becomes the filter; "全部" clears it with an empty id. The
                // list reloads even when the popup is not showing.
                AdSystemWindChannelResponse.DataBean.ItemsBean listBean=(AdSystemWindChannelResponse.DataBean.ItemsBean)adapter.getData().get(position);
                cate3Adapter.notifyDataSetChanged();
                cateTv.setText(listBean.getName());
                channelId=listBean.getId();
                if(popupWindow!=null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                toRequestGoodsList();
            });
        }
        if(commonAdapter==null){
            commonAdapter=new AdSystemProCateCommonAdapter(R.layout.ad_system_product_popwindow_child_item_layout);
            // Updates the filter and reloads, but leaves the popup open until the bar or dialogV
            // is tapped.
            commonAdapter.setOnItemClickListener((adapter, view, position) -> {
                AdSystemWindDataResponse.DataBean.ListBeanX.ListBean listBean=(AdSystemWindDataResponse.DataBean.ListBeanX.ListBean)adapter.getData().get(position);
                plateformCode=listBean.getMallAdParamData().getPlatformCode();
                goodsType=listBean.getMallAdParamData().getGoodsType();
                cateTv.setText(listBean.getTitle());
                commonAdapter.setSelectPos(position);
                commonAdapter.notifyDataSetChanged();
                toRequestGoodsList();
            });
        }
        if(listAdapter==null){
            listAdapter=new AdSystemProductListAdapter(R.layout.ad_system_product_list_item_layout);
            // Items with goodsType 0 open the ad-system detail by goodsId; all others open
            // GoodsDetailActivity with productId.
            listAdapter.setOnItemClickListener((adapter, view, position) -> {
                AdSystemProductListResponse.DataBean.ItemsBean listBean=(AdSystemProductListResponse.DataBean.ItemsBean)adapter.getData().get(position);
                if(listBean.getGoodsType()==0){
                    AdSystemProductDetailActivity.toGoodsDetail(this,listBean.getGoodsId());
                }else{
                    Intent intent=new Intent(this, GoodsDetailActivity.class);
                    intent.putExtra("goodsId",listBean.getProductId());
                    startActivity(intent);
                }
            });
        }
        RecyclerView rv=findViewById(R.id.product_list_rv);
        rv.setLayoutManager(new GridLayoutManager(this,2));
        rv.setAdapter(listAdapter);

        // popView is inflated once and its adapters are attached here; each PopupWindow created by
        // showPopmenu reuses this same view.
        popView= LayoutInflater.from(this).inflate(R.layout.ad_system_product_cate_dialog_layout,null);
        dialogRl=popView.findViewById(R.id.ad_system_cate_dialog_rl);
        dialogV=popView.findViewById(R.id.ad_system_cate_dialog_v);
        cate1Rv=popView.findViewById(R.id.category1_rv);
        cate1Rv.setLayoutManager(new LinearLayoutManager(this));
        cate2Rv=popView.findViewById(R.id.category2_rv);
        cate2Rv.setLayoutManager(new LinearLayoutManager(this));
        cate3Rv=popView.findViewById(R.id.category3_rv);
        cate3Rv.setLayoutManager(new LinearLayoutManager(this));
        cateDialogLl=popView.findViewById(R.id.cate_dialog_ll);
        cateCommonRv=popView.findViewById(R.id.category_common_rv);
        cateCommonRv.setLayoutManager(new LinearLayoutManager(this));
        cateCommonRv.setAdapter(commonAdapter);
        cate1Rv.setAdapter(cate1Adapter);
        cate2Rv.setAdapter(cate2Adapter);
        cate3Rv.setAdapter(cate3Adapter);
    }

    /**
     * Fills the popup data from a category response and, for code "1", matches the current filter
     * to set the title and the selected positions.
     */
    private void showPop(List<AdSystemWindDataResponse.DataBean.ListBeanX> list){
        switch (code){
            case "1":
                cateCommonRv.setVisibility(View.GONE);
                cateDialogLl.setVisibility(View.VISIBLE);
                cate1List.clear();
                cate1List.addAll(list);
                for(int i=0;i<cate1List.size();i++){
                    List<AdSystemWindDataResponse.DataBean.ListBeanX.ListBean> l=cate1List.get(i).getList();
                    for(int j=0;j<l.size();j++){
                        AdSystemWindDataResponse.DataBean.ListBeanX.ListBean.MallAdParamDataBean b=l.get(j).getMallAdParamData();
                        // categoryId3 takes priority when non-empty. Otherwise plateformCode is
                        // matched against each level-two item, and the first match, at group i and
                        // item j, becomes cate1Pos and cate2Pos.
                        String tempPlatCode= TextUtils.isEmpty(categoryId3) ? plateformCode : categoryId3;
                        if(b.getPlatformCode().equals(tempPlatCode)){
                            cateTv.setText(l.get(j).getTitle());
                            cate1Pos=i;
                            cate2Pos=j;
                            // A match returns at once, so the popup-opening step at the end is
                            // skipped for this response.
                            return;
                        }
                    }
                }
                break;
            case "2":
            case "3":
            case "4":
                cateCommonList.clear();
                cateCommonList.addAll(list.get(0).getList());
                cateCommonRv.setVisibility(View.VISIBLE);
                cateDialogLl.setVisibility(View.GONE);
                isInitFirstWind=false;
                // Preselects the common entry whose platform code equals plateformCode; with no
                // match, cateCommonPos keeps its earlier value.
                for(int i=0;i<cateCommonList.size();i++){
                    if(cateCommonList.get(i).getMallAdParamData().getPlatformCode().equals(plateformCode)){
                        cateTv.setText(cateCommonList.get(i).getTitle());
                        cateCommonPos=i;
                        break;
                    }
                }
                break;
        }
        // For code "1" the first response only fills the cached data and title; later responses,
        // which come from tapping the category bar, also open the popup. Codes "2" to "4" load
        // only on a tap, so their responses always open it.
        if(!isInitFirstWind){
            showPopmenu(cateLl);
        }
        isInitFirstWind=false;
    }

    private void showPopmenu(View view) {
        // A new PopupWindow is built on every opening around the shared popView.
        popupWindow=new PopupWindow(this);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        switch (code){
            case "1":
                // With nothing cached the method returns before showing, leaving the bar in its
                // opened state until a later tap.
                if(cate1List.size()==0){
                    return;
                }
                // Positions are applied only when above zero; at zero the adapter keeps whatever
                // selection it already holds.
                if(cate1Pos>0){
                    cate1Adapter.setSelectPos(cate1Pos);
                }
                cate1Adapter.setNewData(cate1List);
                if(cate2Pos>0){
                    cate2Adapter.setSelectPos(cate2Pos);
                }
                cate2Adapter.setNewData(cate1List.get(cate1Pos).getList());
                List<AdSystemWindDataResponse.DataBean.ListBeanX.ListBean> listBeans=cate1List.get(cate1Pos).getList();
                // A numeric platform code sets the title right away. Otherwise channels are
                // requested, and setCateChannelData later sets the title to "全部" and resizes the
                // panel.
                if(listBeans!=null && listBeans.size()>0){
                    String platformCode=listBeans.get(cate2Pos).getMallAdParamData().getPlatformCode();
                    try{
                        Integer.parseInt(platformCode);
                        cateTv.setText(listBeans.get(cate2Pos).getTitle());
                    }catch (Exception e){
                        channelRequest.requestList(platformCode);
                    }
                }
                // Sizes the panel for the level-two list just loaded.
                calculateHeight();
                break;
            case "2":
            case "3":
            case "4":
                // Consumed once, so later openings keep the selection the adapter got from clicks.
                if(cateCommonPos>0){
                    commonAdapter.setSelectPos(cateCommonPos);
                    cateCommonPos=0;
                }
                commonAdapter.setNewData(cateCommonList);
                break;
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resets the bar's colour, arrow and isDismiss however the popup closed: an item pick,
        // dialogV, or the bar itself.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isDismiss = true;
                cateTv.setTextColor(Color.parseColor("#1E1F22"));
                cateIv.setImageResource( R.drawable.ad_system_product_cate_arrow_down_icon);
            }
        });
        // Anchored just below the category bar that was passed in.
        popupWindow.showAsDropDown(view);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.ad_system_product_list_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A transparent status bar with layout-fullscreen lets the content draw under it; initView
        // pads the title bar to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Argument order is code, platformCode, goodsType, categoryId2, categoryId3; a null context
     * does nothing.
     */
    public static void toMyProCateActivity(Context context, String code,String platformCode,String goodsType,String categoryId2,String categoryId3) {
        if (context == null) {
            return;
        }
        Intent target = new Intent(context, AdSystemProductListActivity.class);
        target.putExtra("code",code);
        target.putExtra("goodsType",goodsType);
        target.putExtra("platformCode",platformCode);
        target.putExtra("categoryId2",categoryId2);
        target.putExtra("categoryId3",categoryId3);
        context.startActivity(target);
    }

    /**
     * Builds a new request from the current filter fields and page on every call, so it must be
     * called after those fields are updated.
     */
    private AdSystemProListRequestHolder getHolder(){
        AdSystemProListRequestHolder requestHolder=new AdSystemProListRequestHolder();
        AdSystemProListRequestHolder.RequestHolder request=new AdSystemProListRequestHolder.RequestHolder();
        request.setCategoryId2(categoryId2);
        request.setGoodsType(goodsType);
        // For goodsType "0" plateformCode goes out as platformCode. Otherwise it goes out as
        // categoryId3 when non-empty, falling back to the intent's categoryId3. For example,
        // goodsType "1", plateformCode "" and categoryId3 "55" send categoryId3 "55".
        if(goodsType.equals("0")){
            request.setPlatformCode(plateformCode);
        }else{

            if(TextUtils.isEmpty(plateformCode)){
                request.setCategoryId3(categoryId3);
            }else{
                request.setCategoryId3(plateformCode);
            }
        }
        // channelId is only set by a level-three channel pick and reset to empty whenever a new
        // channel list arrives or a numeric level-two category is picked, so it carries the last
        // chosen channel into later list requests.
        request.setChannelId(channelId);
        request.setPage(page);
        request.setSize(pageSize);
        requestHolder.setRequest(request);
        return requestHolder;
    }

    /**
     * Switches the load-more footer between the end-of-list text with no icon and the normal
     * loading text with its icon.
     */
    private void updateLoadText(boolean isEnd) {
        BGARefreshViewHolder viewHolder = refreshLayout.getRefreshViewHolder();
        ImageView imageView = viewHolder.getImageView();
        TextView textView = viewHolder.getTextView();
        if (isEnd) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts at page 1 with the current filter, and the response replaces
        // the grid.
        page=1;
        isLoadMore=false;
        request.requestList(getHolder());
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isLoadMore=true;
        // page is raised before the check. With pageCount 3, a load-more on page 3 makes page 4,
        // which is above 3, so no request is sent and the footer closes after 500 ms. page keeps
        // growing on further attempts until a refresh resets it.
        page++;
        if (page > pageCount) {
            updateLoadText(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endLoadingMore();
                }
            }, 500);
            return true;
        }
        updateLoadText(false);
        request.requestList(getHolder());
        return true;
    }

    /**
     * The panel height is 30 dp plus 40 dp per level-two row; 5 rows give 230 dp, which is
     * converted to pixels. The cast requires dialogRl's parent to be a LinearLayout.
     */
    private void calculateHeight(){
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) dialogRl.getLayoutParams();
        int h =30+cate2Adapter.getData().size()*40;
        layoutParams.height= DimensUtils.dp2px(this,h);
        dialogRl.setLayoutParams(layoutParams);
    }

    /**
     * A new filter starts from page 1 as a refresh, so the response replaces the grid instead of
     * being appended.
     */
    private void toRequestGoodsList(){
        isLoadMore=false;
        page=1;
        request.requestList(getHolder());
    }

    public void setCateChannelData(AdSystemWindChannelResponse.DataBean dataBean){
        // Only code "1" has a level-three list; channelId is cleared on every response, so an old
        // channel never carries into a new platform.
        if(code.equals("1")){
            cate3List.clear();
            channelId="";
            if(dataBean.getItems()==null || dataBean.getItems().size()==0){
                cate3Adapter.setNewData(null);
            }else{
                // Adds a synthetic first entry named "全部" with an empty id, selects it and shows
                // its name in the bar, so that without a further pick there is no channel filter.
                AdSystemWindChannelResponse.DataBean.ItemsBean b=new AdSystemWindChannelResponse.DataBean.ItemsBean();
                b.setName("全部");
                b.setId("");
                cate3List.add(b);
                cate3List.addAll(dataBean.getItems());
                cate3Adapter.setSelectPos(0);
                cateTv.setText(cate3List.get(0).getName());
                cate3Adapter.setSelectPos(0);
                cate3Adapter.setNewData(cate3List);
            }
            // Runs on both paths, so the panel is resized even when the channel list comes back
            // empty.
            calculateHeight();
        }
    }

    @Override
    public void shareOnClickListener() {
        super.shareOnClickListener();
        // Share text, image and link all come from AppConfig; nothing on this screen changes them.
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(AppConfig.getInstance(this).getShareTitle());
        shareParams.setContent(AppConfig.getInstance(this).getShareContent());
        shareParams.setImgUrl(AppConfig.getInstance(this).getShareImagUrl());
        shareParams.setUrl(AppConfig.getInstance(this).getShareUrl());
        ShareViewForInvition shareViewForInvition = new ShareViewForInvition(MobSDK.getContext());
        shareViewForInvition.showPop(getWindow().getDecorView(),shareParams);
    }
}
