/*
 * Builds the screen shown when a search returns no results: a banner, a list of goods with a
 * footer grid of activities, and three buttons. All views are created and wired once while the
 * view is constructed. setData then fills the list, grid and banner, and the notify methods
 * refresh prices in the list. Clicks from the adapters and buttons are forwarded to one
 * NotResultListener, so nothing reaches the host until setNotResultListener has been called. What
 * the right button does depends on a JSON value read from HttpConfig when the view is built.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every constructor ends in initView, so the view is set up the same way whether it is inflated
 * from XML or created in code.
 */
public class NewSearchNotResultView extends LinearLayout implements View.OnClickListener {


    private Button connectKefu, rightBtn;
    private RecyclerView mGoodsListRv;
    private NewGoodsListNormalAdapter mNormalAdapter;
    private LinearLayoutManager normalLayoutManager;
    private NotResultListener notResultListener;
    private BGABanner banner;
    private Button backSearchBtn;
    private HotActivityAdapter hotActivityAdapter;
    private RecyclerView hotActivityRv;
    private View mFooterView;
    /**
     * Set only when checkStart accepts the configured JSON; onClick reads it only while rightStart
     * is true, so it is never read while still null.
     */
    private HostNameResult.DataBean.SearchNoRespBean searchNoRespBean;
    /**
     * True only when the configured JSON was parsed and has a non-empty search-no text; it selects
     * which action the right button takes.
     */
    private boolean rightStart;

    public NewSearchNotResultView(Context context) {
        super(context);
        initView();
    }

    public NewSearchNotResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public NewSearchNotResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Reads the JSON string from HttpConfig and tries to parse it. An empty string skips parsing.
     * A parse exception is logged and ends the same way as a missing text: rightStart becomes
     * false and searchNoRespBean keeps its previous value.
     */
    private void checkStart() {
        String keySearchNotResult = HttpConfig.newInstance(getContext()).getKeySearchNotResult();
        if (!TextUtils.isEmpty(keySearchNotResult)) {
            try {
                // The local variable is assigned to the field only after the text check passes, so
                // a half-valid config never replaces the field.
                HostNameResult.DataBean.SearchNoRespBean searchNoRespBean = new Gson().fromJson(keySearchNotResult, HostNameResult.DataBean.SearchNoRespBean.class);
                if (searchNoRespBean != null && !TextUtils.isEmpty(searchNoRespBean.getSearchNoText())) {
                    rightStart = true;
                    this.searchNoRespBean = searchNoRespBean;
                    return;
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
        // Reached on an empty string, a parse error, a null result or an empty search-no text.
        rightStart = false;
    }

    private void initListener() {
        connectKefu.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this LinearLayout, so the
     * findViewById calls below search this view's own tree.
     */
    private void initView() {
        checkStart();
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_search_null, this, true);
        mGoodsListRv = (RecyclerView) findViewById(R.id.list_view);

        // The footer is inflated with no parent and is not attached, so its grid has to be found
        // through mFooterView rather than this view; it joins the list only when it is handed to
        // the goods adapter as its footer.
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.hot_activity_view_footer, null, false);
        hotActivityRv = (RecyclerView) mFooterView.findViewById(R.id.search_null_hot_activity);
        backSearchBtn = (Button) findViewById(R.id.search_null_back_search);
        connectKefu = (Button) findViewById(R.id.search_null_connect_kefu);
        rightBtn = (Button) findViewById(R.id.search_null_back_home);
        banner = (BGABanner) findViewById(R.id.search_null_banner);
        backSearchBtn.setOnClickListener(this);
        connectKefu.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        // Each banner page fills its image to the view bounds and shows the placeholder drawable
        // until the picture loads.
        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {

            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, final HomeData.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(getContext(), model.getPicUrl(), itemView, R.drawable.searchresults_img_banner);

            }
        });
        // A banner click opens the item's link through LinkAppManager and then records the click,
        // with the page index as its rank. The cast assumes the view's context is an Activity.
        banner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                // 广告跳转

                final BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                        .setBannerUrl(model.getLinkUrl())
                        .setNative(model.isNative())
                        .setParamsJson(model.getParamsValue())
                        .setType(model.getType())
                        .builder();
                LinkAppManager.getInstance(((Activity)getContext())).toBannerAction(bannerParamsBean);
                // 广告点击埋点
                CommonBuryingPoint.getInstance(getContext())
                        .resourceClick(new ResourceClickBean.Builder()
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
        // The banner height keeps a 351:65 ratio with the width left after the 12dp side margins.
        // For example, on a 1080px screen where 24dp is 72px: (1080 - 72) / 351 * 65 is about
        // 186.7, truncated to 186px.
        int width = (int) ((WindowSizeUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(),24)) / 351F * 65F);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        ((LinearLayout.LayoutParams) layoutParams).leftMargin = DensityUtil.dip2px(getContext(), 12);
        ((LinearLayout.LayoutParams) layoutParams).rightMargin = DensityUtil.dip2px(getContext(), 12);
        ((LinearLayout.LayoutParams) layoutParams).topMargin = DensityUtil.dip2px(getContext(), 12);
        banner.setLayoutParams(layoutParams);

        // Activities are laid out four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        CustomGridItemDecor decoration = new CustomGridItemDecor(3, 3);
        hotActivityRv.addItemDecoration(decoration);
        hotActivityRv.setLayoutManager(gridLayoutManager);
        // Both adapters start with no data; setData supplies the items later.
        hotActivityAdapter = new HotActivityAdapter(null, getContext(), R.layout.hot_activity_item);
        hotActivityRv.setAdapter(hotActivityAdapter);

        mNormalAdapter = new NewGoodsListNormalAdapter(getContext(), null, R.layout.view_item_search_goods_list_new);
        normalLayoutManager = new LinearLayoutManager(getContext());
        mGoodsListRv.setLayoutManager(normalLayoutManager);
        mGoodsListRv.setAdapter(mNormalAdapter);
        // Placing the activity grid as the goods list footer makes it scroll below the products
        // inside the same RecyclerView.
        mNormalAdapter.setFooterView(mFooterView);
        // 购物车监听
        mNormalAdapter.setAddShopcartListener(new NewAddShopcartListener() {
            @Override
            public void addShopcart(GoodsListResult.ProductInfoList data, View view, int code, int pos) {

            }
        });

        // item 点击事件
        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList model, int pos) {

            }

            // Only this single-argument overload passes the item on to the listener.
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList item) {
                if (notResultListener != null) {
                    notResultListener.onGoodsItemClick(item);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        // 加入购物车
        mNormalAdapter.setAddShopcartListener(new NewAddShopcartListener() {
            @Override
            public void addShopcart(GoodsListResult.ProductInfoList data, View view, int code, int pos) {
                if (notResultListener != null) {
                    notResultListener.onAddShopcart(data, view, code, pos);
                }
            }
        });

        // 点击事件回调
        mNormalAdapter.setMenuListener(new NewGoodsListMenuListener() {
            @Override
            public void onShare(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null) {
                    notResultListener.onShare(data);
                }
            }

            // 点击量多短代码
            @Override
            public void onMorePrice(long pid,int position) {
                if (notResultListener != null){
                    notResultListener.onMorePrice(pid, position);
                }
            }

            // 关注
            @Override
            public void onAttention(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null){
                    notResultListener.onAttention(data);
                }
            }

            // 找相似
            @Override
            public void onFindSimilar(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null){
                    notResultListener.onFindSimilar(data);
                }
            }

            // 砍价
            @Override
            public void onBargain(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null){
                    notResultListener.onDiscussPrice(data);
                }
            }

            // 添加到购物车
            @Override
            public void addShopCart(GoodsListResult.ProductInfoList data) {
                if (notResultListener != null){
                    notResultListener.onAddShopCart(data);
                }
            }

            // 推荐
            @Override
            public void onRecommend(String categoryName) {
                if (notResultListener != null) {
                    notResultListener.onRecommend(categoryName);
                }
            }
        });

        initListener();
    }

    // 更新商品售价
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> dateBeen) {
        if (mNormalAdapter != null) {
            mNormalAdapter.notifyPartItemData(dateBeen);
        }
    }

    // 更新商品的量多c码
    public void notifyMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> productMultiCodeLists,int position){
        mNormalAdapter.notifyPartItemMorePriceData(productMultiCodeLists,position);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, none of the three buttons reacts, including the two that do not
        // call the listener.
        if (notResultListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_null_back_home:
                // With a valid config, the right button opens the configured link, and only when
                // the context is an Activity. Otherwise it starts MainActivity.
                if (rightStart){
                    BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                            .setBannerUrl(searchNoRespBean.getSearchNoUrl())
                            .setNative(searchNoRespBean.isNative())
                            .setParamsJson(searchNoRespBean.getParamsValue())
                            .builder();

                    if (getContext() != null  && getContext() instanceof Activity){
                        LinkAppManager.getInstance(((Activity) getContext())).toBannerAction(bannerParamsBean);
                    }
                } else {
                    getContext().startActivity(new Intent(getContext(), MainActivity.class));
                }
                break;
            // The back-to-search button closes the hosting Activity and returns to whatever screen
            // lies beneath it.
            case R.id.search_null_back_search:
                ((Activity) getContext()).finish();
                break;
            // This button's action is left entirely to the host through leftBtnListener.
            case R.id.search_null_connect_kefu:
                notResultListener.leftBtnListener();
                break;
            default:
                break;
        }
    }

    /**
     * Expects a non-null result with non-null data. A section is replaced only when its new list
     * is non-empty, so a null or empty list keeps whatever the list or grid already shows. The
     * banner, however, is hidden whenever there are no ads.
     */
    public void setData(GoodsListResult goodsListResult) {
        GoodsListResult.Data data = goodsListResult.getData();
        List<GoodsListResult.ProductInfoList> listResults = data.getProductInfoList();
        List<GoodsListResult.MoreActivities> moreActivities = data.getMoreActivities();
        List<HomeData.BannerList> advertisingList = data.getAdvertisingList();

        if (listResults != null && !listResults.isEmpty()) {
            mNormalAdapter.setData(listResults);
        }
        if (moreActivities != null && !moreActivities.isEmpty()) {
            hotActivityAdapter.setData(moreActivities);
        }
        if (advertisingList != null && !advertisingList.isEmpty()) {
            // Only the first advertising list is shown; any further lists are ignored.
            List<HomeData.BannerItem> items = advertisingList.get(0).getItems();
            if (!items.isEmpty()) {
                // Auto-play is turned off for a single picture: one item gives false, three items
                // give true.
                banner.setAutoPlayAble(items.size() != 1);
                banner.setData(items, null);
                banner.setVisibility(VISIBLE);
            } else {
                banner.setVisibility(GONE);
            }
        } else {
            banner.setVisibility(GONE);
        }
    }

    /**
     * A null or empty text is ignored and the button keeps its current label.
     */
    public void setLeftBtnText(String text){
        if (connectKefu != null && !TextUtils.isEmpty(text)) {
            connectKefu.setText(text);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it directly to
     * connectKefu.
     */
    public void setLeftVisibily(int viisibily){
        if (connectKefu != null){
            connectKefu.setVisibility(viisibily);
        }
    }

    public void setNotResultListener(NotResultListener notResultListener){
        this.notResultListener = notResultListener;
    }

    /**
     * Takes a drawable resource id and applies it as the right button's background.
     */
    public void setRightBackGround(int ID){
        if (rightBtn != null){
            rightBtn.setBackgroundResource(ID);
        }
    }

    /**
     * As with the left button, an empty text leaves the current label in place.
     */
    public void setRightBtnText(String text){
        if (rightBtn != null && !TextUtils.isEmpty(text)) {
            rightBtn.setText(text);
        }
    }

    /**
     * Takes a View visibility constant and applies it directly to rightBtn.
     */
    public void setRightVisibily(int viisibily){
        if (rightBtn != null){
            rightBtn.setVisibility(viisibily);
        }
    }

    /**
     * Implemented by the host. The item callbacks are invoked from the goods adapter's listeners
     * and leftBtnListener from the connectKefu button, each only after the null check on the
     * registered listener.
     */
    public interface NotResultListener {

        void onGoodsItemClick(GoodsListResult.ProductInfoList data);

        void onShare(GoodsListResult.ProductInfoList data);

        void onMorePrice(long pid,int position);

        void onAttention(GoodsListResult.ProductInfoList data);

        void onFindSimilar(GoodsListResult.ProductInfoList data);

        void onDiscussPrice(GoodsListResult.ProductInfoList data);

        void onAddShopCart(GoodsListResult.ProductInfoList data);

        void leftBtnListener();

        /**
         * Called from the adapter's add-to-cart listener with the view, code and position, whereas
         * onAddShopCart is called from the menu with only the item.
         */
        void onAddShopcart(GoodsListResult.ProductInfoList data, View view, int code, int pos);

        void onRecommend(String categoryName);
    }
}
