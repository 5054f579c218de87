/*
 * Shows a configurable list of live courses, each carrying product entries, inside a refresh
 * layout with an optional title row and "more" link. Construction inflates the layout, finds the
 * child views, applies the XML-configured flags and builds the adapter, then wires the click
 * handlers in that order. Callers push data through refreshData. Course clicks are routed by
 * source to a live room or the album screen, and product clicks are routed by product type to a
 * native or web detail page. The refresh callbacks only close their indicators after a short
 * delay.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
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
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveLimitTimeShopAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播专辑
 */
public class LiveLimitTimeShopView extends LinearLayout implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {


    private BGARefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private LiveLimitTimeShopAdapter liveLimitTimeShopAdapter;

    private Context mContext;

    private RelativeLayout titleBlock;
    private TextView tvTitle;
    private TextView tvMore;

    /**
     * Decides where dealItemClick sends a course and whether the "more" link acts. Only the
     * two-argument constructor sets it from XML; the other constructors leave it at 0.
     */
    private int source;//来源  特殊处理 0-我的专家  1-在线听课 2-专辑列表 3-凹凸课堂(直播)
    /**
     * When false the whole title row is hidden and isShowSubName has no effect.
     */
    private boolean isShowTitleBlock;
    private boolean isShowSubName;

    //item样式 true 单位显示下边 false 单位显示右下边
    private boolean orientation;

    //是否可以下拉刷新
    private boolean isRefresh;

    //是否可以上拉加载
    private boolean isLoadMore;

    private String title;//标题名
    private String subName;//子标题名 如查看更多 等


    public LiveLimitTimeShopView(Context context) {
        super(context);
        addView();
    }



    /**
     * Order matters here. initView must find the children before initData uses them, and initData
     * creates the adapter that initListener attaches to. Any field that initData reads must
     * already hold its value when this runs.
     */
    private void addView() {
        this.mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.live_limittime_shop_item,
                this,
                true);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tvMore.setOnClickListener(this);
        liveLimitTimeShopAdapter.setClickEventListener(new LiveLimitTimeShopAdapter.ClickEventListener() {
            @Override
            public void itemClick(int pos, LiveLimitTimeShopBean bean) {
                dealItemClick(bean);
            }

            @Override
            public void leftAboutClick(int pos, LiveLimitTimeShopBean bean) {

                ToastUtils.show("leftAbout");
            }

            @Override
            public void rightAboutClick(int pos, LiveLimitTimeShopBean bean) {
                ToastUtils.show("RightAbout");
            }

            @Override
            public void shopItemClick(int pos, LiveLimitTimeShopBean.ShopData bean) {
                goShopDetails(bean.getType(), bean.getProductId());
            }
        });

    }

    /**
     * A course with an empty id is ignored. Sources 0, 1 and 3 open the course through
     * LiveOpenAction, passing an H5Bean that carries the id. Source 2 opens LiveSingeActivity
     * instead. Any other value, including the -1 XML default, does nothing.
     */
    private void dealItemClick(LiveLimitTimeShopBean bean) {
        String courseId = bean.getCourseId();

        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        switch (source) {
//            0 我的专家 1 在线听课
            case 0:
            case 1:
                //跳转到直播间
                H5Bean bean1 = new H5Bean();
                bean1.setCourseId(courseId);
                new LiveOpenAction().action(mContext, bean1);
                break;
//            2-专辑列表
            case 2:
                Intent intent1 = new Intent(mContext, LiveSingeActivity.class);
                // The course id is written into the application-wide Param, which is stored back
                // before the activity starts.
                Param param = BaseApplication.getBaseApplication().getParam();
                param.classId = courseId;
                BaseApplication.getBaseApplication().setParam(param);
                mContext.startActivity(intent1);
                break;
//            3-凹凸课堂(直播)
            case 3:
                H5Bean bean2 = new H5Bean();
                bean2.setCourseId(courseId);
                new LiveOpenAction().action(mContext, bean2);
                break;
            default:
                break;
        }
    }

    private void goShopDetails(String productId) {
        if (mContext == null || TextUtils.isEmpty(productId)) {
            return;
        }
        //商品详情
        Intent intent = new Intent();
        intent.putExtra("goodsId", productId);
        intent.setClass(mContext, GoodsDetailActivity.class);
        mContext.startActivity(intent);

    }

    /**
     * A null type becomes 1. Type 2 opens GoodsAllDetailActivity when HttpConfig reports native
     * pages; otherwise it opens BrowserWebViewActivity with the title hidden and the detail URL
     * prefix followed by the id. Every other type opens GoodsDetailActivity with the id under
     * "goodsId", so a null type with id "88" opens GoodsDetailActivity for "88". Without a context
     * or with an empty id nothing opens.
     */
    private void goShopDetails(Integer type, String productId) {
        if (type == null) {
            type = 1;
        }
        if (mContext == null || TextUtils.isEmpty(productId)) {
            return;
        }
        if (type == 2) {
            if (HttpConfig.newInstance(mContext).getApp_IsNativePage()) {
                GoodsAllDetailActivity.ToGoodsLianYinActivity(mContext, "" + productId, "");
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, BrowserWebViewActivity.class);
                intent.putExtra("hide.title", true);
                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + productId);
                mContext.startActivity(intent);
            }
        } else {
            //商品详情
            Intent intent = new Intent();
            intent.setClass(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", productId);
            mContext.startActivity(intent);
        }
    }

    public LiveLimitTimeShopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in the LiveLimitTimeShopView styleable array, so each
        // index must match the order of the attributes there. When absent, source falls back to
        // -1, the flags to false and the strings to null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LiveLimitTimeShopView);
       source= typedArray.getInteger(3, -1);
//在/res/attrs.xml自己自定义属性 来获取或者设置view属性，<attr name="XXX" format="string" />

       isShowTitleBlock= typedArray.getBoolean(4,false);
       isShowSubName= typedArray.getBoolean(5,false);
       orientation= typedArray.getBoolean(1,false);
       isRefresh= typedArray.getBoolean(2,false);
       isLoadMore= typedArray.getBoolean(0,false);
        title= typedArray.getString(6);
        subName= typedArray.getString(7);
        // addView runs only after every attribute is stored, because initData reads these fields.
        addView();
        typedArray.recycle();
    }

    /**
     * Like the one-argument constructor, this skips attribute reading: the title row stays hidden,
     * pull-down refresh is off and source is 0.
     */
    public LiveLimitTimeShopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView();
    }

    private void initData() {
        if (isShowTitleBlock) {
            titleBlock.setVisibility(View.VISIBLE);
            tvTitle.setText(title);

            if(isShowSubName){
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setText(subName);
            }else {
                tvMore.setVisibility(View.GONE);
            }
        } else {
              titleBlock.setVisibility(View.GONE);
        }
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext, isLoadMore));
        refreshLayout.setPullDownRefreshEnable(isRefresh);
        refreshLayout.setDelegate(this);

//        列表自身不嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LiveLimitDecor(mContext));
        //item样式 true 单位显示下边 false 单位显示右下边
        int layoutId=orientation?R.layout.item_lessons_list: R.layout.live_limittimeshop_adapter_item;
        // orientation picks the item layout (true gives item_lessons_list) and is also passed to
        // the adapter, which starts with an empty list.
        liveLimitTimeShopAdapter = new LiveLimitTimeShopAdapter(mContext, new ArrayList<LiveLimitTimeShopBean>(), layoutId,orientation);
        recyclerView.setAdapter(liveLimitTimeShopAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initView() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);

        titleBlock = (RelativeLayout) findViewById(R.id.rl_id);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMore = (TextView) findViewById(R.id.tv_more);

    }

    /**
     * No data is fetched. The indicator is closed after 500 ms through a Handler bound to the
     * calling thread's looper; pull-down refresh below works the same way.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        new Handler().postDelayed(() -> {
            // 延时后在UI线程结束上拉加载
            refreshLayout.endLoadingMore();
        }, 500);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new Handler().postDelayed(() -> {
            // 延时后在UI线程结束下拉刷新
            refreshLayout.endRefreshing();
        }, 500);

    }

    @Override
    public void onClick(View view) {
        // Only the "more" label is handled. It opens the shop page in BrowserWebViewActivity with
        // sharing enabled only when source is 2.
        switch (view.getId()) {
            case R.id.tv_more:
                if (source == 2){//查看更多
                    Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.LIVE_LIMIT_SHOP);
                    intent.putExtra("share",true);
                    mContext.startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 设置数据,
     *
     * @param datas   数据源,
     * @param startPos true时重新加载
     */
    public void refreshData(List<LiveLimitTimeShopBean> datas, boolean startPos) {
        // With startPos true, a null or empty list hides the whole view, while a non-empty list
        // shows the view and replaces the adapter data. With startPos false the list is appended
        // and visibility is left alone, so three items added after an empty first page stay
        // hidden.
        if ((null == datas || datas.isEmpty()) && startPos) {
            LiveLimitTimeShopView.this.setVisibility(GONE);
            return;
        }
        if (liveLimitTimeShopAdapter != null) {
            if (startPos) {
                LiveLimitTimeShopView.this.setVisibility(VISIBLE);
                liveLimitTimeShopAdapter.setData(datas);
            } else {
                liveLimitTimeShopAdapter.addData(datas);
            }
        }
    }


}
