/*
 * Shows a "no search results" screen that holds a fallback product list with a hot-activities
 * footer, an optional banner and three buttons. While it is built, it reads a cached JSON setting
 * to decide whether the right button opens a configured link or goes to MainActivity. Product list
 * events from the adapter, such as item taps, add-to-cart, price, share and similar-item actions,
 * are passed one for one to a NotResultListener set by the host. setData fills the list, the
 * footer and the banner from one GoodsListResult, and the notify methods later patch prices into
 * rows already shown.
 */
package com.zalbelia.homedoapp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.decoration.CustomGridItemDecor;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.HotActivityAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListNormalAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.youth.banner.util.LogUtils;

import java.util.List;

/**
 * 搜索无结果
 */
public class NewSearchNotResultNewView extends LinearLayout implements View.OnClickListener {

    private Button backSearchBtn, connectKefu, rightBtn;
    private NewGoodsListNormalAdapter mNormalAdapter;
    private RecyclerView mGoodsListRv;
    private RecyclerView hotActivityRv;
    private LinearLayout hotActivtyLl;
    private HotActivityAdapter hotActivityAdapter;
    private LinearLayoutManager normalLayoutManager;
    private BGABanner banner;
    //默认左边是客服  右边是返回首页
    private boolean rightStart;

    private View mFooterView; //热门活动
    private NotResultListener notResultListener;
    /**
     * Assigned only when checkStart sets rightStart to true, which is the only case in which
     * onClick reads it.
     */
    private HostNameResult.DataBean.SearchNoRespBean searchNoRespBean;

    public NewSearchNotResultNewView(Context context) {
        super(context);
        initView();

    }

    public NewSearchNotResultNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewSearchNotResultNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * rightStart becomes true only if the cached string is non-empty, parses into a non-null bean
     * and that bean's search text is non-empty; an empty cache, a parse exception or empty text
     * all leave the right button on its MainActivity path.
     */
    private void checkStart() {
        String jsonResult = HttpConfig.newInstance(getContext()).getKeySearchNotResult();
        if (!TextUtils.isEmpty(jsonResult)) {
            try {
                Gson gson = new Gson();
                HostNameResult.DataBean.SearchNoRespBean searchNoRespBean = gson.fromJson(jsonResult, HostNameResult.DataBean.SearchNoRespBean.class);
                if (null != searchNoRespBean && !TextUtils.isEmpty(searchNoRespBean.getSearchNoText())) {
                    // 有配置且文案不为空时，右边按钮跳转配置的链接
                    this.rightStart = true;
                    this.searchNoRespBean = searchNoRespBean;
                } else {
                    this.rightStart = false;
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
                this.rightStart = false;
            }
        } else {
            this.rightStart = false;
        }
    }

    private void initListener() {
        connectKefu.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

    }

    private void initView() {
        // This runs before inflation, so the right button's behaviour is fixed when the view is
        // built and does not follow later changes to the cached setting.
        checkStart();

        LayoutInflater.from(getContext()).inflate(R.layout.view_new_search_null, this, true);

        mGoodsListRv = findViewById(R.id.list_view);
        // Inflated with no parent, so it is not added to this layout; it appears only through the
        // adapter's footer below the product list.
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.hot_activity_view_footer, null, false);
        hotActivtyLl = mFooterView.findViewById(R.id.hot_activity_top_layout);
        hotActivityRv = mFooterView.findViewById(R.id.search_null_hot_activity);
        backSearchBtn = findViewById(R.id.search_null_back_search);
        // The back button's label is set in code rather than taken from the layout.
        backSearchBtn.setText("修改关键词");
        connectKefu = findViewById(R.id.search_null_connect_kefu);
        rightBtn = findViewById(R.id.search_null_back_home);
        banner = findViewById(R.id.search_null_banner);

        backSearchBtn.setOnClickListener(this);
        connectKefu.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each banner image is stretched to fill the item and loaded with Glide from the
                // model's URL, using the local banner drawable as a fallback.
                GlideLoadUtils.getInstance().glideLoad(getContext(), model.getPicUrl(), itemView, R.drawable.searchresults_img_banner);
            }
        });

        banner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                BannerParamsBean bannerBean = new BannerParamsBean.Builder().setBannerUrl(model.getLinkUrl())
                        .setNative(model.isNative())
                        .setParamsJson(model.getParamsValue())
                        .setType(model.getType())
                        .builder();
                // The tap goes through LinkAppManager with an Activity cast of the context, so
                // this view must be hosted in an Activity for banner taps to work.
                LinkAppManager.getInstance((Activity) getContext()).toBannerAction(bannerBean);

                // Each banner tap also logs a resource-click event with the tapped item's position
                // as its rank, along with its title and link.
                CommonBuryingPoint.getInstance(getContext()).resourceClick(new ResourceClickBean.Builder()
                        .set$title("搜索")
                        .setDesc("搜索")
                        .setType("横幅广告")
                        .setModule_name("搜索无结果页-横幅广告")
                        .setRank(position)
                        .setName(model.getTitle())
                        .setLink_page_url(model.getLinkUrl())
                        .builder());

            }
        });

        // The banner width is the screen width minus 24dp, which matches its 12dp left and right
        // margins; on a 1080px screen where 24dp is 72px, w is 1008 and h is (1008 / 351) * 65 =
        // 186.67, truncated to 186px.
        int w = WindowSizeUtil.getScreenWidth(getContext());
        int bw = DensityUtil.dip2px(getContext(), 24);
        w = (w - bw);
        // 横幅宽高比 351:65
        int h = (int) ((w / 351f) * 65f);

        LayoutParams bp = new LayoutParams(LayoutParams.MATCH_PARENT, h);
        bp.leftMargin = DensityUtil.dip2px(getContext(), 12);
        bp.rightMargin = DensityUtil.dip2px(getContext(), 12);
        bp.topMargin = DensityUtil.dip2px(getContext(), 12);

        banner.setLayoutParams(bp);

        // Hot activities are laid out four per row in the footer grid, with a 3, 3 item
        // decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        CustomGridItemDecor customGridItemDecor = new CustomGridItemDecor(3, 3);
        hotActivityRv.addItemDecoration(customGridItemDecor);
        hotActivityRv.setLayoutManager(gridLayoutManager);
        // Both adapters start with null data and get their contents only through setData.
        hotActivityAdapter = new HotActivityAdapter(null, getContext(), R.layout.hot_activity_item);
        hotActivityRv.setAdapter(hotActivityAdapter);


        mNormalAdapter = new NewGoodsListNormalAdapter(getContext(), null, R.layout.view_item_search_goods_list_new);
        normalLayoutManager = new LinearLayoutManager(getContext());
        mGoodsListRv.setLayoutManager(normalLayoutManager);
        mGoodsListRv.setAdapter(mNormalAdapter);

        //底部的热门活动
        mNormalAdapter.setFooterView(mFooterView);
        // This empty add-to-cart callback is replaced by the one set further down, which forwards
        // to the listener.
        mNormalAdapter.setAddShopcartListener(new NewAddShopcartListener() {
            @Override
            public void addShopcart(GoodsListResult.ProductInfoList data, View img, int position, int adapterType) {

            }
        });

        // Only the one-argument item click is forwarded; the click with a position does nothing.
        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null) {
                    notResultListener.onGoodsItemClick(data);
                }
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList data, int position) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });


        // Overrides the earlier empty add-to-cart listener, passing the tapped image view and the
        // position through, along with the adapter type.
        mNormalAdapter.setAddShopcartListener(new NewAddShopcartListener() {
            @Override
            public void addShopcart(GoodsListResult.ProductInfoList data, View img, int position, int adapterType) {
                if (notResultListener != null) {
                    notResultListener.onAddShopcart(data, img, position, adapterType);
                }
            }
        });

        // Each menu action is forwarded only while a listener is set, and onBargain maps to the
        // listener's onDiscussPrice.
        mNormalAdapter.setMenuListener(new NewGoodsListMenuListener() {

            @Override
            public void onMorePrice(long spuId, int productcode_type) {
                if (notResultListener != null){
                    notResultListener.onMorePrice(spuId,productcode_type);
                }
            }

            @Override
            public void onFindSimilar(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null) {
                    notResultListener.onFindSimilar(data);
                }
            }

            @Override
            public void onBargain(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null) {
                    notResultListener.onDiscussPrice(data);
                }
            }

            @Override
            public void onShare(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null) {
                    notResultListener.onShare(data);
                }
            }

            @Override
            public void addShopCart(GoodsListResult.ProductInfoList data) {

                if (notResultListener != null) {
                    notResultListener.onAddShopCart(data);
                }

            }

            @Override
            public void onAttention(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null) {
                    notResultListener.onAttention(data);
                }
            }

            @Override
            public void onRecommend(String productCode) {
                if (notResultListener != null) {
                    notResultListener.onRecommend(productCode);
                }
            }

        });

        initListener();

    }

    /**
     * Passes price results to the adapter so that the matching rows refresh, not the whole list;
     * it does nothing if the adapter has not been created.
     */
    @SuppressLint("SuspiciousIndentation")
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> priceList) {

        if (mNormalAdapter != null) {
            mNormalAdapter.notifyPartItemData(priceList);
        }

    }

    /**
     * Unlike notifyAdapter, this does not check the adapter for null; type is passed on to the
     * adapter unchanged.
     */
    public void notifyMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> priceList, int type) {
        mNormalAdapter.notifyPartItemMorePriceData(priceList, type);
    }

    @Override
    public void onClick(View view) {
        // Every button, including the back one, is ignored until setNotResultListener has been
        // called.
        if (notResultListener == null) return;
        switch (view.getId()) {
            case R.id.search_null_back_search:
                ((Activity) getContext()).finish();
                break;
            case R.id.search_null_connect_kefu:
                notResultListener.leftBtnListener();
                break;
            case R.id.search_null_back_home:

                // With a configured link, the right button builds a banner action from the cached
                // URL, native flag and params, and runs it only when the context is an Activity;
                // otherwise it starts MainActivity.
                if (rightStart) {
                    BannerParamsBean bannerBean = new BannerParamsBean.Builder().setBannerUrl(searchNoRespBean.getSearchNoUrl())
                            .setNative(searchNoRespBean.isNative())
                            .setParamsJson(searchNoRespBean.getParamsValue())
                            .builder();
                    if (getContext() != null && getContext() instanceof Activity) {
                        LinkAppManager.getInstance((Activity) getContext()).toBannerAction(bannerBean);
                    }
                } else {
                    getContext().startActivity(new Intent(getContext(), MainActivity.class));
                }
                break;
        }
    }

    /**
     * resultModel and its data must be non-null; each of the three parts is handled separately.
     */
    public void setData(GoodsListResult resultModel) {
        GoodsListResult.Data data = resultModel.getData();
        List<GoodsListResult.ProductInfoList> list = data.getProductInfoList();
        List<GoodsListResult.MoreActivities> hotList = data.getMoreActivities();
        List<HomeData.BannerList> bannerList = data.getAdvertisingList();
        // A null or empty product list leaves whatever list the adapter already shows, rather than
        // clearing it.
        if (list != null && !list.isEmpty()) {
            mNormalAdapter.setData(list);
        }
        // The footer heading is hidden when there are no hot activities, and the grid keeps its
        // old data in that case.
        if (hotList != null && !hotList.isEmpty()) {
            hotActivtyLl.setVisibility(VISIBLE);
            hotActivityAdapter.setData(hotList);

        } else {
            hotActivtyLl.setVisibility(GONE);
        }
        // Only the first banner list is used; the banner is hidden when that list is missing or
        // its first entry has no items.
        if (bannerList != null && !bannerList.isEmpty()) {
            if (bannerList.get(0).getItems().isEmpty()) {
                banner.setVisibility(GONE);
            } else {
                // Autoplay is turned off for a single item, so one banner stays still while two or
                // more rotate.
                banner.setAutoPlayAble(bannerList.get(0).getItems().size() != 1);
                banner.setData(bannerList.get(0).getItems(), null);
                banner.setVisibility(VISIBLE);
            }
        } else {
            banner.setVisibility(GONE);
        }
    }

    public void setNotResultListener(NotResultListener notResultListener) {
        this.notResultListener = notResultListener;
    }

    /**
     * A null or empty string leaves the current left button label in place; setRightBtnText
     * follows the same rule for the right button.
     */
    public void setLeftBtnText(String str) {
        if (connectKefu != null && !TextUtils.isEmpty(str)) {
            connectKefu.setText(str);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setLeftVisibily(int visibily) {
        if (connectKefu != null) {
            connectKefu.setVisibility(visibily);
        }
    }

    /**
     * Takes a drawable resource id, which is applied with setBackgroundResource.
     */
    public void setRightBackGround(int background) {
        if (rightBtn != null) {
            rightBtn.setBackgroundResource(background);
        }
    }

    public void setRightBtnText(String str) {
        if (rightBtn != null && !TextUtils.isEmpty(str)) {
            rightBtn.setText(str);
        }
    }

    public void setRightVisibily(int visibily) {
        if (rightBtn != null) {
            rightBtn.setVisibility(visibily);
        }
    }

    /**
     * Callbacks the host implements: leftBtnListener fires from the left button, and the rest
     * mirror the product adapter's item, cart and menu events.
     */
    public interface NotResultListener {

        void leftBtnListener();

        void onGoodsItemClick(GoodsListResult.ProductInfoList data);

        void onAddShopcart(GoodsListResult.ProductInfoList data, View img, int position, int adapterType);

        void onDiscussPrice(GoodsListResult.ProductInfoList data);

        void onShare(GoodsListResult.ProductInfoList data);

        void onAttention(GoodsListResult.ProductInfoList data);

        void onAddShopCart(GoodsListResult.ProductInfoList data);

        void onFindSimilar(GoodsListResult.ProductInfoList data);

        void onRecommend(String productCode);

        void onMorePrice(long spuId,int productcode_type);
    }

}
