/*
 * Shows a recommended-goods grid with category tabs and an optional banner slider inside a
 * LinearLayout. Construction inflates the layout, wires the tab and request listeners, then asks
 * for the top category list. When that list arrives it fills the tabs and requests page 1 of
 * recommended goods. Each tab selection resets pageNum and reloads page 1, while the refresh
 * layout's load-more callback requests later pages. Every goods response is merged into dataList
 * and the grid is rebuilt from it. Banner data is pushed in from outside through setPosterData,
 * and slide clicks and exposures are reported to two tracking helpers.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.ItemParamsBody;

import com.obtaren.ObtarenAgent;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.decoration.HomeModuleDecoration;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.RecommendHolder;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.UserCenterGoodsAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.getter.category.GoodsHomeDataGetter;
import com.zalbelia.homedoapp.business.findgoods.interfaces.HomeGoodsListMenuListener;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.utils.ChildAnimationExample;
import com.zalbelia.homedoapp.business.news.utils.ShareUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.GetTopCategoryListRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.EmptyHeatView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCenterSRecommend extends LinearLayout implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private boolean init = false;
    private Context mContext;
    private UserCenterGoodsAdapter mGoodsAdapter;
    /**
     * Shared by the request callback and the tab listener; page 1 replaces it with the response
     * list, later pages append to it.
     */
    private List<RecommendGoodsList.DataBean.GoodsList> dataList;
    /**
     * Page last requested; it starts at 1, moves up by one per load-more and is reset to 1 on each
     * tab change.
     */
    private int pageNum = 1;
    /**
     * Category id of the selected tab, reused by every load-more request until another tab is
     * picked.
     */
    private String pid;

    private GoodsHomeDataGetter mGoodsHomeDataGetter;
    private ShareUtils mShareUtils;

    private BGARefreshLayout bgaRefreshLayout;
    //    轮播
    public static final String POSTER_KEY = "poster_key";
    /**
     * Container for the banner slider; it stays hidden until setPosterData receives at least one
     * banner group.
     */
    private RelativeLayout rlPoster;
    private SliderLayout sliderPoster;
    private PagerIndicator indicatorPoster;

    /**
     * Each slide carries its banner item in its bundle under POSTER_KEY, put there by
     * setPosterData, which is how this listener finds the clicked item.
     */
    private BaseSliderView.OnSliderClickListener onSliderClickListener = new BaseSliderView.OnSliderClickListener() {
        @Override
        public void onSliderClick(BaseSliderView slider) {
            HomeData.BannerItem item = (HomeData.BannerItem) slider.getBundle().getSerializable(POSTER_KEY);
            BannerParamsBean bannerParams = new BannerParamsBean.Builder().setBannerUrl(item.getLinkUrl())
                    .setNative(item.isNative())
                    .setParamsJson(item.getParamsValue())
                    .setType(item.getType())
                    .builder();
            Context context = mContext;
            // Link handling needs an Activity, so with any other context the click is only tracked
            // and no navigation happens.
            if (context instanceof Activity) {
                //点击轮播统一处理
                LinkAppManager.getInstance((Activity) context).toBannerAction(bannerParams);
            }
            CommonBuryingPoint.getInstance(mContext).resourceClick(new ResourceClickBean.Builder()
                    .setModule_name("APP我的-横幅广告")
                    .setType("横幅广告").setDesc("我的")
                    .setLocation("底部").setRank(0).setAd_space_type("单图")
                    .setLink_page_url(item.getLinkUrl()).builder());
            // The rank sent here is always 0, whatever slide was clicked.
            resourceClickTrackingPoint(item, 0);
        }
    };

    /**
     * Must run before any request, because mGoodsHomeDataGetter is created here and both the tab
     * listener and requestHeadInfo use it.
     */
    private void bodyListener() {
        mGoodsHomeDataGetter = new GoodsHomeDataGetter(getContext());
        mGoodsHomeDataGetter.setRequestListener(new GoodsHomeDataGetter.RequestListener() {
            @Override
            public void failed(String msg, int failedCode) {
                // Steps back the page that failed so the next load-more asks for it again; page 1
                // is never lowered, so pageNum stays at least 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Every outcome ends the load-more state, so the footer never stays stuck after a
                // request.
                bgaRefreshLayout.endLoadingMore();
            }

            @Override
            public void success(FindGoodsBean data) {
            }

            @Override
            public void successRecommend(RecommendGoodsList data) {
                // An empty or missing list leaves dataList and pageNum unchanged, so the next
                // load-more asks for the page after this one.
                if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().isEmpty()) {
                    bgaRefreshLayout.endLoadingMore();
                    return;
                }
                // Example: after page 1 returns 10 items, page 2 adds 10 more and the grid is
                // rebuilt with 20.
                if (pageNum > 1) {
                    dataList.addAll(data.getData().getList());
                } else {
                    dataList = data.getData().getList();
                }
                initRecommentList(dataList);
                bgaRefreshLayout.endLoadingMore();
            }
        });
    }


    public UserCenterSRecommend(Context context) {
        super(context);
        loadView();
    }

    public UserCenterSRecommend(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadView();
    }

    public UserCenterSRecommend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView();
    }

    private void loadView() {
        mContext = getContext();
        // Inflating with attachToRoot true places the layout's views directly under this view, so
        // findViewById in initView can find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_user_center_recommend, this, true);
        initView();
    }

    private void initView() {
        tabLayout = findViewById(R.id.home_goods_category_tab);
        recyclerView = findViewById(R.id.user_center_rv);
        bgaRefreshLayout = findViewById(R.id.user_center_refrensh_layout);
        rlPoster = findViewById(R.id.user_rl_poster);
        rlPoster.setVisibility(GONE);
        sliderPoster = findViewById(R.id.user_slider);
        indicatorPoster = findViewById(R.id.user_indicator);
        // Only load-more is used; onBGARefreshLayoutBeginRefreshing is empty because pull-down
        // refresh is turned off here.
        bgaRefreshLayout.setPullDownRefreshEnable(false);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        // Listeners are set up before the category request so the getter exists when that
        // request's callback fires.
        initListener();
        requestHeadInfo();
    }

    /**
     * Called after every successful goods response; it creates a new adapter and layout manager
     * each time instead of updating the old ones.
     */
    private void initRecommentList(final List<RecommendGoodsList.DataBean.GoodsList> goodsList) {
        mGoodsAdapter = new UserCenterGoodsAdapter(mContext, goodsList, R.layout.home_recommend_item_view);
        recyclerView.setAdapter(mGoodsAdapter);

        // Three spans per row, so ordinary items sit three to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header view set below, so goods item n sits at adapter
                // position n+1 and is looked up at index position-1. The header and any item whose
                // type is 1 fill the whole row. Example: position 4 checks goodsList[3].
                if (position == 0 || goodsList.get(position != 0 ? (position - 1) : 0).getType() == 1) {
                    return 3;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HomeModuleDecoration(mContext, 0, R.color.white));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, scrolling is left to the enclosing layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        //设置点击事件
        mGoodsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<RecommendGoodsList.DataBean.GoodsList>() {

            @Override
            public void onItemClick(RecommendGoodsList.DataBean.GoodsList data) {
                itemClick(data);
            }

            @Override
            public void onItemClick(RecommendGoodsList.DataBean.GoodsList data, int position) {
                itemClick(data);
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        // This header is what takes adapter position 0 and shifts every goods item down by one.
        mGoodsAdapter.setHeaderView(new EmptyHeatView(getContext()));
        //在列表滑动过程中，停止加载图片
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader imageLoader = ImageLoaderWrapper.getImageLoader();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        imageLoader.resume();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        imageLoader.pause();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        imageLoader.resume();
                        break;
                }
            }
        });

        mGoodsAdapter.setMenuListener(new HomeGoodsListMenuListener() {
            @Override
            public void onShare(RecommendGoodsList.DataBean.GoodsList item) {
                moreShare(item);
            }

            @Override
            public void onBargain(RecommendGoodsList.DataBean.GoodsList item) {
                bargain(item);
            }

            @Override
            public void onFindSimilar(RecommendGoodsList.DataBean.GoodsList item) {
                Intent intent = new Intent(getContext(), GoodsListNewActivity.class);
                // Extra value is the level-3 category id followed by ",3"; for example id 88 gives
                // "88,3".
                intent.putExtra("category", item.getCategoryId3() + "," + 3);
                getContext().startActivity(intent);
            }

            @Override
            public void addShopCart(RecommendGoodsList.DataBean.GoodsList item) {

            }

            @Override
            public void onRecommend(String tag, int index) {
                childItemClick(tag);
            }
        });

    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing and notifying first empties the grid while the new category's first
                // page loads.
                CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_recommend_uc));
                if (dataList != null) {
                    dataList.clear();
                    if (mGoodsAdapter != null) {
                        mGoodsAdapter.notifyDataSetChanged();
                    }
                }
                // Each tab's tag is the CategoryBean set in setTabData.
                CategoryBean categoryBean = (CategoryBean) tab.getTag();
                pid = categoryBean.getId();
                pageNum = 1;
                mGoodsHomeDataGetter.requestRecommendGoods(getRecommendHolder(pid, 1));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        bodyListener();
    }

    /**
     * Builds the request for one page of recommended goods; the page size is fixed at 10, so
     * pageNum 3 asks for the third block of ten.
     */
    public RecommendHolder getRecommendHolder(String categoryId, int pageNum) {
        RecommendHolder holder = new RecommendHolder();
        holder.setCategoryId(categoryId);
        holder.setPageNum(pageNum);
        holder.setPageSize(10);
        holder.setNeedMatch("1");
        holder.setType("1");
        return holder;
    }

    /**
     * The share helper is made once and reused; the popup only opens when the context is
     * MainActivity, and otherwise nothing is shown.
     */
    private void moreShare(RecommendGoodsList.DataBean.GoodsList bean) {
        if (mShareUtils == null) {
            mShareUtils = new ShareUtils(getContext(), 4, new ShareEnum[]{ShareEnum.WeChat, ShareEnum.WechatMoments, ShareEnum.QQ, ShareEnum.SinaWeibo, ShareEnum.DingDing});
        }
        if (mContext instanceof MainActivity) {
            mShareUtils.showPopuWindow(((MainActivity) mContext).getWindow().getDecorView(), getShareParams(bean), null);
        }
    }

    //商品分享参数
    private ShareParams getShareParams(RecommendGoodsList.DataBean.GoodsList bean) {
        ShareParams shareParams = new ShareParams();
        String title = bean.getGoodsName();
        String describe = bean.getSubName();
        shareParams.setTitle(title);
        shareParams.setContent(describe);
        int account = UserInfoConfig.getInstance(mContext).getAccountId();
        String pictureUrl = bean.getGoodsImgUrl();
        // Link is the base share URL plus the goods id and the account id; for example goods id
        // 123 and account 45 give SHARE_URL + "123&r=45".
        String url = ConstUrl.SHARE_URL + bean.getPid() + "&r=" + account;
        shareParams.setUrl(url);
        // The goods image URL is passed as the local image path.
        shareParams.setLocalImgPath(pictureUrl);
        return shareParams;
    }

    private void bargain(RecommendGoodsList.DataBean.GoodsList item) {
        ChatParamsBody tcChatParamBean = new ChatParamsBody();
        tcChatParamBean.startPageTitle = "";
        tcChatParamBean.startPageUrl = "";
        tcChatParamBean.itemparams.appgoodsinfo_type = 3;
        tcChatParamBean.itemparams.goods_name = item.getGoodsName();
        // The price goes through String.valueOf and is parsed back; if parsing fails price stays 0
        // and the "no price" label is used.
        String priceStr = String.valueOf(item.getGoodsPrice());
        double price = 0;
        try {
            price = Double.valueOf(priceStr);
        } catch (NumberFormatException e) {
        }
        // Example: a price of 0 shows the fixed negotiable-price text, and 12.5 shows "￥12.5".
        if (price == 0) {
            tcChatParamBean.itemparams.goods_price = "面议";
        } else {
            tcChatParamBean.itemparams.goods_price = "￥" + String.valueOf(item.getGoodsPrice());
        }
        tcChatParamBean.itemparams.goods_image = item.getGoodsImgUrl();
        LogUtil.e("bargain", "----" + tcChatParamBean.itemparams.goods_image);
        // Logged-in users add their operate id after "wap,"; guests send "wap" alone.
        if (AppConfig.getInstance(mContext).isLogin()) {
            tcChatParamBean.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(mContext).getOperateId();
        } else {
            tcChatParamBean.itemparams.itemparam = "wap";
        }
        tcChatParamBean.itemparams.clientgoodsinfo_type = 1;
        tcChatParamBean.itemparams.goods_id = String.valueOf(item.getPid());
        tcChatParamBean.itemparams.clicktoshow_type = 1;
        // Opens the chat with the goods id as text.
        TianRunChatUtil.entryChat(mContext, 1, String.valueOf(item.getPid()));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNum is incremented before the request is built, so the first load-more after a
        // page-1 load asks for page 2. A failed request steps pageNum back so that page is asked for again.
        mGoodsHomeDataGetter.requestRecommendGoods(getRecommendHolder(pid, ++pageNum));
        // Loading ends in bodyListener's callbacks, which call endLoadingMore on success, empty
        // data and failure alike.
        return true;
    }

    /**
     * 创建头部分类列表
     */
    private void requestHeadInfo() {
        GetTopCategoryListRequest categoryListRequest = new GetTopCategoryListRequest(getContext());
        categoryListRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> data) {
                // A null category list leaves the tabs empty and sends no goods request.
                if (data == null) return;
                setTabData(data);
                //先请求热门列表
                mGoodsHomeDataGetter.requestRecommendGoods(getRecommendHolder(null, 1));

            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }
        });
        // Argument 3 is passed to the top-category request as given.
        categoryListRequest.requestTopCategoryList(3);
    }

    private void setTabData(List<CategoryBean> dataBeans) {
        // Null or empty input adds no tabs, not even the fixed first tab.
        if (dataBeans == null || dataBeans.size() < 1) {
            return;
        }
        List<CategoryBean> tabData = new ArrayList<>();
        CategoryBean bean = new CategoryBean();
        bean.setCategoryName("河马甄品");
        tabData.addAll(dataBeans);
        // A fixed tab is put first; its bean has only a name set, so its id is whatever
        // CategoryBean holds by default.
        tabData.add(0, bean);
        for (int i = 0; i < tabData.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabData.get(i).getCategoryName());
            tab.setTag(tabData.get(i));
            tabLayout.addTab(tab);
        }
    }

    /**
     * 商品推荐列表子元素点击事件
     */
    private void childItemClick(String key) {
        // Records the tag click, then opens the goods list searching for that tag.
        CommonBuryingPoint.getInstance(mContext).resourceClick(new ResourceClickBean.Builder()
                .setModule_name(mContext.getString(R.string.res_value_new_recommend_uc))
                .setType(mContext.getString(R.string.res_value_other_uc))
                .setDesc(mContext.getString(R.string.res_value_other_uc))
                .builder());
        Intent intent = new Intent(mContext, GoodsListNewActivity.class);
        intent.putExtra("onSearch", key);
        mContext.startActivity(intent);
    }

    /**
     * 商品点击事件
     */
    private void itemClick(RecommendGoodsList.DataBean.GoodsList goodsList) {
        // Records the click with the goods id and name, then opens the detail page for that id.
        CommonBuryingPoint.getInstance(mContext).resourceClick(new ResourceClickBean.Builder()
                .setModule_name(mContext.getString(R.string.res_value_new_shop_uc))
                .setType(mContext.getString(R.string.res_value_other_uc))
                .setDesc(mContext.getString(R.string.res_value_other_uc))
                .setItem_id(String.valueOf(goodsList.getPid()))
                .setItem_name(goodsList.getGoodsName())
                .builder());

        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", String.valueOf(goodsList.getPid()));
        mContext.startActivity(intent);

    }

    //下面是设置海报的方法

    public void setPosterData(List<MemberCenterResult.DataBean.BannerListBean> bannerList) {
        // Only the first banner group is used; a null or empty list hides the banner area.
        if (bannerList != null && bannerList.size() > 0) {
            rlPoster.setVisibility(VISIBLE);
            // Old slides and indicator views are removed first, so repeated calls don't stack
            // banners.
            sliderPoster.removeAllSliders();
            indicatorPoster.removeAllViews();
            List<HomeData.BannerItem> bannerListItem = bannerList.get(0).getItems();
            for (int i = 0, len = bannerListItem.size(); i < len; i++) {
                // Items without a picture URL get no slide. Rank i still counts them, so with
                // items [a, no picture, c] the item c is reported at rank 2 though it is the
                // second slide.
                if (bannerListItem.get(i).getPicUrl() != null && !TextUtils.isEmpty(bannerListItem.get(i).getPicUrl())) {
                    TextSliderView textSliderView = new TextSliderView(getContext());
                    textSliderView
                            .description("")
                            .image(bannerListItem.get(i).getPicUrl())
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .error(R.drawable.banner_null)
                            .setOnSliderClickListener(onSliderClickListener);
                    //add your extra information
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(POSTER_KEY, bannerListItem.get(i));
                    textSliderView.bundle(bundle);
                    textSliderView.getView().findViewById(R.id.description_layout).setVisibility(GONE);
                    sliderPoster.addSlider(textSliderView);
                    exposureTrackingPoint(bannerListItem.get(i), i);
                }
            }
            // Auto-cycling is stopped and the indicator made invisible, so slides change only when
            // the user swipes.
            sliderPoster.stopAutoCycle();
            indicatorPoster.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            sliderPoster.setCustomIndicator(indicatorPoster);
            sliderPoster.setCustomAnimation(new ChildAnimationExample());
            sliderPoster.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            rlPoster.setVisibility(GONE);
        }

    }

    /**
     * Sends one exposure event per shown banner with its position and ad fields; a null banner is
     * skipped.
     */
    public void exposureTrackingPoint(HomeData.BannerItem banner, int i) {
        if (banner != null) {
            HashMap<String, Object> bannerAttr = new HashMap<>();
            bannerAttr.put("$title", "APP会员中心");
            bannerAttr.put("module_name", "APP会员中心-横幅广告");
            bannerAttr.put("location", "关于我们下方");
            bannerAttr.put("rank", i);
            bannerAttr.put("ad_id", banner.getAdId() + "");
            bannerAttr.put("ad_name", banner.getName());
            ObtarenAgent.track(mContext, "exposure", bannerAttr);
        }
    }

    /**
     * Same fields as the exposure event plus the link URL, sent as a resource_click event; a null
     * banner is skipped.
     */
    public void resourceClickTrackingPoint(HomeData.BannerItem banner, int i) {
        if (banner != null) {
            HashMap<String, Object> bannerAttr = new HashMap<>();
            bannerAttr.put("$title", "APP会员中心");
            bannerAttr.put("module_name", "APP会员中心-横幅广告");
            bannerAttr.put("location", "关于我们下方");
            bannerAttr.put("rank", i);
            bannerAttr.put("ad_id", banner.getAdId() + "");
            bannerAttr.put("ad_name", banner.getName());
            bannerAttr.put("link_page_url", banner.getLinkUrl());
            ObtarenAgent.track(mContext, "resource_click", bannerAttr);
        }
    }

}
