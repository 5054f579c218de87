/*
 * Shows the goods of one brand inside a category and lets the user filter, sort and page them.
 * Launch extras give the category, level, brand id and brand name. initView wires the views, then
 * asks GoodsBrandDataGetter for brand info; its reply fills the brand and attribute chip rows and
 * starts the first goods request, and onResume also requests page one. Filters, sorting and paging
 * all live in one shared GoodsListParamsHolder, which the chips, side drawer, sort tabs, source
 * toggle and load-more change before calling requestGetGoodsList again. Results return through the
 * getter's listener into a list adapter and a grid adapter kept in step, and prices arrive in a
 * second request.
 */
package com.zalbelia.homedoapp.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.brand.GoodsAttrbuteAdapter;
import com.zalbelia.homedoapp.adapter.brand.GoodsBrandAdapter;
import com.zalbelia.homedoapp.adapter.decoration.ListDecoraItemDecor;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.GoodsBrandBean;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.AnimatorPath;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListGridItemDecor;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathEvaluator;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListGridAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewGoodsListNormalAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.getter.search.GoodsBrandDataGetter;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;
import com.zalbelia.homedoapp.view.weight.GoodsScreenView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BrandGoodsActivity extends OldBaseActivity implements NewGoodsListMenuListener, NewAddShopcartListener {
    /**
     * Intent extra keys read in initView and written by toBrandGoodsActivity; both sides must use
     * the same strings or the extras arrive as null or 0.
     */
    private static final String KEY_CATEGORYID = "keyegoryId";
    private static final String KEY_CATEGORYLEVEL = "keyegoryLevel";
    private static final String KEY_BRANDID = "keybrandId";
    private static final String KEY_BRANDNAME = "keybrandName";

    private LinearLayout noNetworkLayout, tipsLayout;
    private RecyclerView goodsRv;
    private LinearLayoutManager normalLayoutManager;
    private GoodsListParamsHolder paramsHolder;
    private List<TabLayout> tabList;
    private GoodsListGridItemDecor gridItemDecoration;
    private ImageView mReturnUpBt, mShopCartIv, mShopcartNum, mAddShopcartTv;
    private NewGoodsListNormalAdapter mNormalAdapter;
    private NewGoodsListGridAdapter mGridAdapter;
    private AnimatorPath path;
    private Path mPath;
    private Dialog mProgressDialog;
    private GridLayoutManager gridLayoutManager;
    private TabLayout priceTb;
    private ShareView shareView;
    private GoodsScreenView goodsScreenView;
    private DrawerLayout mDrawerlayout;
    private LinearLayout mlinearLayout;
    private View mEmptyView;
    private Button goods_list_back_home, goods_list_connect_kefu;
    /**
     * Tracks which layout goodsRv currently shows. changeColumn reads it to pick the other layout,
     * then flips it.
     */
    private boolean isGrid = false;
    /**
     * Price sort direction: true sends "prasc", false sends "prdesc". It only toggles when the
     * price tab is clicked while it is already the active tab.
     */
    private boolean mIsPriceUp = false;
    /**
     * Product source toggle state, shared by the toolbar toggle and the drawer's type 7 entries.
     * true maps to productSource 2 and false to 0.
     */
    private boolean mLianYing = false;
    private ImageView changeListImage;          //列表样式切换
    /**
     * Last clicked sort tab. It starts on the "all" tab, so a first click on that tab does not
     * reload, because checkClick sees no change.
     */
    private int mLsatTabClickId = R.id.all_layout_tab;
    /**
     * Set by load-more and cleared when a page arrives or fails. It tells setListOrLoadData to
     * append instead of replace, and tells onGoodsFail to roll the page number back.
     */
    private boolean isLoad = false;
    /**
     * Whether another page exists, recomputed from each response by judgeWetherHasMoreData. When
     * false, load-more ends with the no-more-data footer.
     */
    private boolean isNeedLoad = true;
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;
    /**
     * Value passed by the last onMorePrice call and handed back to both adapters when the
     * multi-price reply arrives.
     */
    private int dialogType;
    NestedScrollView scrollView;
    SmartRefreshLayout refreshLayout;
    RecyclerView brandRv;
    GoodsBrandAdapter brandAdapter;
    RecyclerView attributeRv;
    GoodsAttrbuteAdapter attributeAdapter;
    LinearLayout chooseLayout;
    AppBarLayout appBarLayout;
    List<GoodsBrandBean.DataBean.BrandListBean> brandList;
    List<GoodsBrandBean.DataBean.PropValueListBean> propValueList;
    /**
     * Value entries chosen in the side drawer. The chip click handlers and the source toggle
     * remove their own types from this list before sending it again, so one selection does not
     * pile on top of another.
     */
    List<SearchFiltrateResult.ValueList> valueLists;
    String brandName;
    private long brandId;
    String categoryId, categoryLevel;
    TextView chooseTv, attributeTitleTv, titleTv, lianYingTv;
    ImageView chooseIv, searchIv, backIv;
    RelativeLayout lianYingLayout;
    /**
     * These three flags drive changeChosseStyle: the filter entry is highlighted while any of them
     * is true.
     */
    boolean isPropChecked = false;
    boolean isBrandChecked = false;
    boolean isSkuChecked = false;
    /**
     * Index into brandList of the selected brand chip; 0 is the synthetic first entry that setData
     * adds.
     */
    int brandPosition = 0;
    GoodsBrandDataGetter dataGetter;
    GoodsListResult goodsListResult;
    RelativeLayout titleLayout;

    /**
     * Content transitions must be requested before any content is set, so the window feature and
     * the Fade enter transition come before super.onCreate and setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            getWindow().setEnterTransition(fade);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // White status bar combined with a layout-fullscreen flag; setStatusFont is then
                // asked for dark text so the icons stay readable on white.
                getWindow().setStatusBarColor(Color.WHITE);
                StatusBarUtils.setStatusFont(this,true);   //控制字体的颜色
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sub_brand);
        initView();
    }


    /**
     * Reads the launch extras, finds views and builds every component before the first network
     * call. The order matters: initListViews creates the adapters and tabs, initParmars creates
     * paramsHolder, and initDataGetter registers the listener. All of these must exist before
     * requestBrandInfo replies, because that reply writes to the chip lists and reads
     * paramsHolder.
     */
    private void initView() {

        brandList = new ArrayList<>();
        propValueList = new ArrayList<>();
        categoryId = getIntent().getStringExtra(KEY_CATEGORYID);
        categoryLevel = getIntent().getStringExtra(KEY_CATEGORYLEVEL);
        brandName = getIntent().getStringExtra(KEY_BRANDNAME);
        // A missing brand id extra becomes 0, which is still passed to requestBrandInfo.
        brandId = getIntent().getLongExtra(KEY_BRANDID, 0);
        mProgressDialog = DialogTool.createProgressDialog(this);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        tipsLayout = (LinearLayout) findViewById(R.id.goods_list_right_tips_layout);
        mReturnUpBt = (ImageView) findViewById(R.id.return_up_bt);
        mShopCartIv = (ImageView) findViewById(R.id.entry_shop_cart);
        mShopcartNum = (ImageView) findViewById(R.id.shopping_cart_new_tag);
        mAddShopcartTv = (ImageView) findViewById(R.id.add_shop_cart);
        mEmptyView = findViewById(R.id.empty_view);
        goods_list_connect_kefu = findViewById(R.id.goods_list_connect_kefu);
        goods_list_back_home = findViewById(R.id.goods_list_back_home);
        scrollView = findViewById(R.id.net_scroll);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        brandRv = findViewById(R.id.rv_brand);
        attributeRv = findViewById(R.id.rv_good_attr);
        attributeTitleTv = findViewById(R.id.tv_good_attr);
        chooseLayout = findViewById(R.id.ll_goods_choose);
        appBarLayout = findViewById(R.id.app_bar);
        chooseTv = findViewById(R.id.tv_choose);
        chooseIv = findViewById(R.id.img_choose);
        initFilterView();
        initListViews();
        setTitleView();
        initBrandList();
        initParmars();
        initDataGetter();
        onBIndLisener();
        // This brand info request comes first. Both onBrandInfo and onBrandFail go on to request
        // the goods list, so the goods page loads even when brand info fails.
        if (dataGetter != null) {
            dataGetter.requestBrandInfo(brandId);
        }
    }

    /**
     * The back icon closes the activity. The search icon opens the search screen with a slide-in
     * animation and no exit animation for this screen.
     */
    private void setTitleView() {
        backIv = findViewById(R.id.title_left_back_iv);
        searchIv = findViewById(R.id.image_searchview);
        titleTv = findViewById(R.id.title_middle_tv);
        titleLayout = findViewById(R.id.layout_title);
        titleTv.setText(brandName);

        backIv.setOnClickListener(v -> {
            finish();
        });

        searchIv.setOnClickListener(v -> {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this,
                    R.anim.findgoods_search_in, 0);
            Intent intent = new Intent(this, NewSearchNewActivity.class);
            ContextCompat.startActivity(this, intent, options.toBundle());
        });
    }


    /**
     * One listener receives every reply from GoodsBrandDataGetter. Goods results and failures
     * finish the refresh and load-more spinners and close the progress dialog. Price and
     * multi-price replies are pushed into both adapters so that switching between list and grid
     * shows the same data.
     */
    private void initDataGetter() {
        dataGetter = new GoodsBrandDataGetter(this);
        dataGetter.setOnGoodsListDataListener(new GoodsBrandDataGetter.IGoodsListDataListener() {
            @Override
            public void onFail(String fail) {
                ToastUtils.showNormalCenter(fail);
            }

            @Override
            public void onSuccessGetGoodsList(GoodsListResult result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissProgressDialog();
                // Any nonzero getUseNoResultFillQuery value is treated as having no real results,
                // so the empty view is shown instead of the list.
                if (result.getData().getUseNoResultFillQuery() == 0) {
                    refreshGoodsList(result);
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void successGetProperty(FilterData data, int type) {

            }

            @Override
            public void successSearchFiltrate(SearchFiltrateResult data) {
                goodsScreenView.setGoodsScreenAdapter(data);
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean bean) {
                // Null or empty price replies are ignored, which leaves prices already shown
                // untouched.
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    return;
                }
                List<ProductPriceAsyncBean.DateBean> data = bean.getData();

                mNormalAdapter.notifyPartItemData(data);
                mGridAdapter.notifyPartItemData(data);
            }

            @Override
            public void onGoodsFail(String msg) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page. For example, if page 3 fails the holder returns to 2, and the next
                // load-more requests 3 again.
                if (isLoad) {
                    paramsHolder.setPageNo(Integer.valueOf(paramsHolder.getPageNo()) - 1);
                }
                isLoad = false;
            }

            @Override
            public void onSuccessMorePriceAsyncist(MorePriceAsyncBean data) {
                // Returns early when the reply, its data or its code list is missing or empty.
                if (data == null || data.getData() == null || data.getData().getProductMultiCodeList().isEmpty()) {
                    return;
                }
                mNormalAdapter.notifyPartItemMorePriceData(data.getData().getProductMultiCodeList(), dialogType);
                mGridAdapter.notifyPartItemMorePriceData(data.getData().getProductMultiCodeList(), dialogType);
            }

            @Override
            public void onSuccessAddAttention(String data) {

            }

            // A failed brand info request still loads goods, using the parameters built in
            // initParmars.
            @Override
            public void onBrandFail(String msg) {
                if (dataGetter != null) {
                    dataGetter.requestGetGoodsList(paramsHolder);
                }
            }

            // Chip rows are filled before the goods request goes out, so a brand selection
            // restored by setData is visible when results arrive.
            @Override
            public void onBrandInfo(GoodsBrandBean data) {
                if (data != null && data.getData() != null) {
                    setData(data);
                }

                if (dataGetter != null) {
                    dataGetter.requestGetGoodsList(paramsHolder);
                }
            }
        });
    }

    /**
     * 初始化过滤管理界面
     */

    private void initFilterView() {
        // The drawer hosts GoodsScreenView. Its callbacks either apply the selected values and
        // reload goods (finish), or only refresh the filter options through requestsearchFiltr
        // (reset and sku item), leaving the goods list as it is until the user confirms.
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerlayout.requestFocus();
        goodsScreenView = (GoodsScreenView) findViewById(R.id.goods_filter_view);
        mlinearLayout = (LinearLayout) findViewById(R.id.right_drawer_layout);
        goodsScreenView.setListener(new GoodsScreenView.CallBackListener() {
            // Syncs the chip rows with the drawer result. The drawer values replace those in
            // paramsHolder. For each value, the attribute chips, the source toggle and the brand
            // chip index are updated. Then exactly one brand chip, at brandPosition, is marked
            // selected. If no brand name matched any value, brandPosition keeps its previous chip.
            // The request restarts at page 1 and the drawer closes.
            @Override
            public void onFinishListener(List<SearchFiltrateResult.ValueList> valueLists) {
                BrandGoodsActivity.this.valueLists = valueLists;
                paramsHolder.setValueLists(BrandGoodsActivity.this.valueLists);
                for (SearchFiltrateResult.ValueList valueL : BrandGoodsActivity.this.valueLists) {
                    // In the drawer result, type 3 marks an attribute value: only the matching
                    // chip in the attribute row stays selected. Type 7 carries the
                    // self-run/joint-run source, which maps to productSource 0 or 2. Other types
                    // reset the source to 0 only when the list holds no type 7 entry.
                    if (valueL.getType() == 3) {
                        for (int i = 0; i < propValueList.size(); i++) {
                            if (propValueList.get(i).getSid().equals(valueL.getSid())) {
                                propValueList.get(i).setScelect(true);
                                continue;
                            }
                            propValueList.get(i).setScelect(false);
                        }

                    } else if (valueL.getType() == 7) {
                        if (valueL.getName().equals("自营")) {
                            mLianYing = false;
                            lianYingTv.setTextColor(mLianYing ? Color.parseColor("#2F7BFF") : Color.parseColor("#1E1F22"));
                            lianYingTv.getPaint().setFakeBoldText(mLianYing);
                            paramsHolder.setProductSource(0);
                        } else if (valueL.getName().equals("联营")) {
                            mLianYing = true;
                            lianYingTv.setTextColor(mLianYing ? Color.parseColor("#2F7BFF") : Color.parseColor("#1E1F22"));
                            lianYingTv.getPaint().setFakeBoldText(mLianYing);
                            paramsHolder.setProductSource(2);
                        }
                    } else if (!hasSourceEntry(BrandGoodsActivity.this.valueLists)) {
                        mLianYing = false;
                        lianYingTv.setTextColor(mLianYing ? Color.parseColor("#2F7BFF") : Color.parseColor("#1E1F22"));
                        lianYingTv.getPaint().setFakeBoldText(mLianYing);
                        paramsHolder.setProductSource(0);
                    }
                    // A brand chip is matched by comparing its display name with the value's name.
                    // The last matching value sets brandPosition, and non-matching chips are
                    // cleared here before the final pass below.
                    for (int i = 0; i < brandList.size(); i++) {
                        if (brandList.get(i).getBrandName().equals(valueL.getName())) {
                            brandPosition = i;
                        } else {
                            brandList.get(i).setSclect(false);
                        }
                    }
                }
                for (int i = 0; i < brandList.size(); i++) {
                    if (brandPosition == i) {
                        brandList.get(i).setSclect(true);

                    } else {
                        brandList.get(i).setSclect(false);
                    }
                }
                brandAdapter.notifyDataSetChanged();
                attributeAdapter.notifyDataSetChanged();
                // A new filter always restarts paging at page 1, so old pages are never mixed with
                // the new results.
                paramsHolder.setPageNo(1);
                if (dataGetter != null) {
                    dataGetter.requestGetGoodsList(paramsHolder);
                }
                mDrawerlayout.closeDrawers();
            }

            // Clears every drawer value and the sku highlight, then reloads only the drawer's
            // options. The goods list keeps its current contents.
            @Override
            public void onResetScrenListener() {
                paramsHolder.setValueLists(new ArrayList<>());
                isSkuChecked = false;
                changeChosseStyle();
                if (dataGetter != null) {
                    dataGetter.requestsearchFiltr(paramsHolder);
                }
            }

            // Stores the partial drawer selection and marks the filter entry as active. It then
            // refreshes the drawer options so they reflect this selection.
            @Override
            public void onSkuItemListener(List<SearchFiltrateResult.ValueList> valueLists) {
                paramsHolder.setValueLists(valueLists);
                isSkuChecked = true;
                changeChosseStyle();
                if (dataGetter != null) {
                    dataGetter.requestsearchFiltr(paramsHolder);
                }
            }
        });
    }

    /**
     * True when any entry carries type 7, the source type. onFinishListener uses it so that other
     * value types reset the source to 0 only when the drawer result carries no source choice.
     */
    private boolean hasSourceEntry(List<SearchFiltrateResult.ValueList> list) {
        for (SearchFiltrateResult.ValueList v : list) {
            if (v.getType() == 7) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets up two horizontal chip rows, one for brands and one for one attribute's values. Both
     * adapters start empty, and setData fills them. Each click updates paramsHolder, restarts at
     * page 1, reloads the goods, refreshes the filter highlight and shows the progress dialog.
     */
    private void initBrandList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brandRv.setLayoutManager(linearLayoutManager);
        brandAdapter = new GoodsBrandAdapter(null, this);
        brandRv.setAdapter(brandAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        attributeRv.setLayoutManager(linearLayoutManager2);
        attributeAdapter = new GoodsAttrbuteAdapter(null, this);
        attributeRv.setAdapter(attributeAdapter);

        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before a new brand is chosen, any drawer value whose name equals the currently
                // selected brand is removed. This keeps the brand from the drawer and the brand
                // from the chip from both being sent.
                if (valueLists != null && valueLists.size() > 0) {
                    Iterator iterator = valueLists.iterator();
                    while (iterator.hasNext()) {
                        String name = ((SearchFiltrateResult.ValueList) iterator.next()).getName();
                        if (brandList.get(brandPosition).getBrandName().equals(name)) {
                            iterator.remove();
                        }
                    }
                    paramsHolder.setValueLists(valueLists);
                }
                // Clicking the selected brand again deselects it, falls back to the first entry
                // and clears the brand parameter. This relies on setData having put the synthetic
                // entry at index 0.
                if (brandList.get(position).isSclect()) {
                    brandList.get(position).setSclect(false);
                    isBrandChecked = false;
                    brandList.get(0).setSclect(true);
                    paramsHolder.setBrand("");
                } else {

                    // Selection is matched by brand name, so every chip sharing the clicked name
                    // is marked. Position 0, the synthetic entry, clears the brand filter and does
                    // not count as a checked filter.
                    for (GoodsBrandBean.DataBean.BrandListBean brandBean : brandList) {
                        if (brandBean.getBrandName().equals(brandList.get(position).getBrandName())) {

                            brandBean.setSclect(true);
                            isBrandChecked = true;
                            brandPosition = position;
                            if (position == 0) {
                                paramsHolder.setBrand("");
                                isBrandChecked = false;
                            } else {
                                paramsHolder.setBrand(brandBean.getBrandId());
                            }
                        } else {
                            brandBean.setSclect(false);
                        }
                    }
                }
                // Brand clicks also clear the setZhouNian flag and restart paging, like the sort
                // tabs do.
                paramsHolder.setZhouNian(false);
                paramsHolder.setPageNo(1);
                if (dataGetter != null) {
                    dataGetter.requestGetGoodsList(paramsHolder);
                }
                changeChosseStyle();
                showProgressDialog();
                brandAdapter.notifyDataSetChanged();
            }
        });

        attributeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Attribute values from the drawer (type 3) are removed before the chip choice is
                // applied, so the chip row and the drawer do not send two attribute values.
                if (valueLists != null && valueLists.size() > 0) {
                    for (int i = 0; i < valueLists.size(); i++) {
                        if (valueLists.get(i).getType() == 3) {
                            valueLists.remove(i);
                        }
                    }
                    paramsHolder.setValueLists(valueLists);
                }
                // Deselecting the active attribute chip replaces the whole value list with an
                // empty one, which drops any other drawer values as well.
                if (propValueList.get(position).isScelect()) {
                    propValueList.get(position).setScelect(false);
                    isPropChecked = false;
                    paramsHolder.setValueLists(new ArrayList<>());
                } else {
                    // Selecting a chip builds a single ValueList entry copied from the chip's
                    // bean, and it becomes the only value sent. Its select flag is true because
                    // the bean was just marked selected.
                    for (GoodsBrandBean.DataBean.PropValueListBean propValueListBean : propValueList) {
                        if (propValueListBean.getSid().equals(propValueList.get(position).getSid())) {
                            propValueListBean.setScelect(true);
                            isPropChecked = true;
                            List<SearchFiltrateResult.ValueList> list = new ArrayList<>();
                            SearchFiltrateResult.ValueList sl = new SearchFiltrateResult.ValueList();
                            sl.setLevel(propValueListBean.getLevel() + "");
                            sl.setName(propValueListBean.getName());
                            sl.setParentId(propValueListBean.getParentId());
                            sl.setSid(propValueListBean.getSid());
                            sl.setType(propValueListBean.getType());
                            sl.setSelect(propValueListBean.isScelect());
                            list.add(sl);
                            paramsHolder.setZhouNian(false);
                            paramsHolder.setPageNo(1);
                            paramsHolder.setValueLists(list);
                        } else {
                            propValueListBean.setScelect(false);
                        }
                    }
                }
                if (dataGetter != null) {
                    dataGetter.requestGetGoodsList(paramsHolder);
                }
                changeChosseStyle();
                showProgressDialog();
                attributeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Starting query: page 1 with 10 items per page and the "vcdesc" sort, which is the same sort
     * the "all" tab sends, so the default tab and the first load agree.
     */
    private void initParmars() {
        paramsHolder = new GoodsListParamsHolder();
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(10);
        paramsHolder.setCategoryLevel(categoryLevel);
        paramsHolder.setCategoryId(categoryId);
        paramsHolder.setSortBy("vcdesc");
        paramsHolder.setSearchType("1");
    }

    /**
     * The filter entry opens the right drawer and asks for its options right away. This call does
     * not check dataGetter for null, unlike the other call sites.
     */
    private void onBIndLisener() {
        chooseLayout.setOnClickListener(view -> {
            mDrawerlayout.openDrawer(mlinearLayout);
            dataGetter.requestsearchFiltr(paramsHolder);
        });

        // 上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops at once when the last response showed no further page. Otherwise it asks
                // for the next page and sets isLoad so the reply is appended.
                if (!isNeedLoad) {
                    BrandGoodsActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    // 加载更多
                    int pageNo = Integer.valueOf(paramsHolder.getPageNo()) + 1;
                    // Next page number, one more than the page last requested. For example, from
                    // page 2 it requests 3.
                    paramsHolder.setPageNo(pageNo);
                    if (dataGetter != null) {
                        dataGetter.requestGetGoodsList(paramsHolder);
                    }
                    isLoad = true;
                }
            }
        });

        // 进入购物车
        mShopCartIv.setOnClickListener(new View.OnClickListener() {
            // Opens the shopping cart screen without passing any data.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BrandGoodsActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 更新列表数据或者加载更多数据UI
     *
     */
    private void setListOrLoadData(GoodsListResult goodsList) {
        // isLoad is cleared before the page is handled, so a later refresh replaces the list.
        // Price details are requested in both cases.
        if (isLoad) {
            isLoad = false;
            setLoadData(goodsList);
        } else {
            setListData(goodsList);
        }
        setGoodsListData(goodsList);
    }

    /**
     * Fills the chip rows from the brand info reply. When the reply has brands, the server list
     * replaces brandList, a synthetic entry is put at index 0 and the chip at brandPosition is
     * selected; at start that is the synthetic entry. clear() empties the old list object before
     * the field is pointed at the new one. An empty or missing brand list hides the row and leaves
     * brandList as it was. The attribute row follows the same rule without a synthetic entry.
     */
    public void setData(GoodsBrandBean goodsBrandBean) {
        attributeTitleTv.setText(goodsBrandBean.getData().getPropName());
        if (goodsBrandBean.getData().getBrandList() != null && goodsBrandBean.getData().getBrandList().size() > 0) {
            brandList.clear();
            brandList = goodsBrandBean.getData().getBrandList();
            brandRv.setVisibility(View.VISIBLE);
            GoodsBrandBean.DataBean.BrandListBean bean1 = new GoodsBrandBean.DataBean.BrandListBean();
            bean1.setBrandName("全部");
            brandList.add(0, bean1);
            brandList.get(brandPosition).setSclect(true);
            brandAdapter.setNewData(brandList);
        } else {
            brandRv.setVisibility(View.GONE);
        }

        if (goodsBrandBean.getData().getPropValueList() != null && goodsBrandBean.getData().getPropValueList().size() > 0) {
            propValueList.clear();
            propValueList = goodsBrandBean.getData().getPropValueList();
            attributeRv.setVisibility(View.VISIBLE);
            attributeAdapter.setNewData(propValueList);
        } else {
            attributeRv.setVisibility(View.GONE);
        }


    }

    //是否加载下一页
    private void judgeWetherHasMoreData(int page, int pageSize, int total) {
        // Another page exists while the items seen so far are fewer than the total. For example,
        // page 2 with page size 10 and total 20 gives 20 >= 20, so loading stops; page 1 with page
        // size 10 and total 25 gives 10 < 25, so it continues.
        if (page * pageSize >= total) {
            isNeedLoad = false;
        } else {
            isNeedLoad = true;
        }
    }

    private void refreshGoodsList(GoodsListResult result) {
        if (result == null && result.getData() == null && result.getData().getProductInfoList() == null && result.getData().getProductInfoList().isEmpty()) {
            showEmptyView();
        } else {
            // The latest result is kept in goodsListResult before the adapters are updated.
            goodsListResult = result;
            mEmptyView.setVisibility(View.GONE);
            setListOrLoadData(result);
        }
    }

    /**
     * Starts the second request for the prices of the items listed in priceAsyncList. The reply
     * comes back in onSuccessProductPriceAsyncist.
     */
    private void setGoodsListData(GoodsListResult goodsListResult) {
        if (!goodsListResult.getData().getPriceAsyncList().isEmpty()) {
            if (dataGetter != null) {
                dataGetter.requestProductPriceAsyncList(goodsListResult.getData().getPriceAsyncList());
            }
        }
    }

    /**
     * Updates the arrow on the price tab only. It relies on that tab being the one with
     * drawableRightIv set.
     */
    private void changePriceIv() {
        for (TabLayout tabLayout : tabList) {
            if (tabLayout.tabId == R.id.price_tab) {
                ImageView drawableRightIv = tabLayout.drawableRightIv;
                updatePriceStyle(drawableRightIv);
            }
        }
    }

    /**
     * 展示进度框
     */
    private void showProgressDialog() {
        // Shows the shared dialog only when it is not already visible, so repeated clicks do not
        // stack dialogs.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 初始化排序tab
     * tab1 全部 tab2 销量 tab3 价格
     */
    private void initTabLayout() {
        // Three sort tabs are added in screen order: all, sales, price. Only the price tab gets an
        // arrow image, and priceTb keeps a direct handle to it so the other tabs can reset its
        // arrow.
        tabList = new ArrayList<TabLayout>();
        TabLayout tabLayout1 = new TabLayout();
        tabLayout1.tabView = (RelativeLayout) findViewById(R.id.all_layout_tab);
        tabLayout1.tabTv = (TextView) findViewById(R.id.all_tab_text);
        tabLayout1.tabId = tabLayout1.tabView.getId();
        addTabCheckedListener(tabLayout1.tabView);
        tabList.add(tabLayout1);

        TabLayout tabLayout3 = new TabLayout();
        tabLayout3.tabView = (RelativeLayout) findViewById(R.id.sale_tab);
        tabLayout3.tabTv = (TextView) findViewById(R.id.sale_tab_text);
        tabLayout3.tabId = tabLayout3.tabView.getId();
        addTabCheckedListener(tabLayout3.tabView);
        tabList.add(tabLayout3);


        TabLayout tabLayout2 = new TabLayout();
        tabLayout2.tabView = (RelativeLayout) findViewById(R.id.price_tab);
        tabLayout2.tabTv = (TextView) findViewById(R.id.price_tab_text);
        tabLayout2.drawableRightIv = (ImageView) findViewById(R.id.price_tab_pic);
        tabLayout2.tabId = tabLayout2.tabView.getId();
        addTabCheckedListener(tabLayout2.tabView);
        tabList.add(tabLayout2);

        priceTb = tabLayout2;
        showTabCheckedStyle(tabList.get(0).tabId);
    }


    /**
     * True when tabId differs from the last clicked tab, which lets a tab skip reloading when it
     * is clicked again.
     */
    private boolean checkClick(int tabId) {
        return mLsatTabClickId != tabId ? true : false;
    }


    // itme切换样式
    public void changeColumn(boolean grid) {
        // An adapter's show position of -1 means no item menu is open. Any open menu is dismissed
        // before the adapter is swapped so it does not stay open.
        if (mNormalAdapter.getShowPosition() != -1) {
            mNormalAdapter.setShowPositionDismiss();
        }

        if (mGridAdapter.getShowPosition() != -1) {
            mGridAdapter.setShowPositionDismiss();
        }

        // The switch goes to the layout that is not current. Grid uses a two-column
        // GridLayoutManager with its own decoration added; the list layout removes that decoration
        // again. The ListDecoraItemDecor added in initGoodsList stays in both modes. The toggle
        // icon comes from the skin config URL when it is set, and from the bundled drawable
        // otherwise.
        if (!isGrid) {
            goodsRv.setLayoutManager(gridLayoutManager);
            goodsRv.addItemDecoration(gridItemDecoration);
            goodsRv.setAdapter(mGridAdapter);
            if (!(skinConfigurationInfo == null || skinConfigurationInfo.getProductlist() == null || TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getaSingleRowOfImagesInTheUpperRightCorner()))) {
                GlideLoadUtils.getInstance().glideLoad(this, skinConfigurationInfo.getProductlist().getaSingleRowOfImagesInTheUpperRightCorner(), changeListImage, R.drawable.icon_simple_list);
            } else {
                changeListImage.setImageResource(R.drawable.icon_simple_list);
            }
        } else {
            goodsRv.setLayoutManager(normalLayoutManager);
            goodsRv.removeItemDecoration(gridItemDecoration);
            goodsRv.setAdapter(mNormalAdapter);
            if (!(skinConfigurationInfo == null || skinConfigurationInfo.getProductlist() == null || TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getDoubleRowOfImagesInUpperRightCorner()))) {
                GlideLoadUtils.getInstance().glideLoad(this, skinConfigurationInfo.getProductlist().getDoubleRowOfImagesInUpperRightCorner(), changeListImage, R.drawable.icon_list_banshi);
            } else {
                changeListImage.setImageResource(R.drawable.icon_list_banshi);
            }
        }
        // Callers pass isGrid, so this flips the flag. For example, with isGrid false, the grid is
        // set up and isGrid becomes true.
        isGrid = !grid;
    }

    // 同步更新商品比价信息
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> partData) {
        // Pushes the same price updates into both adapters so the hidden layout stays current.
        mNormalAdapter.notifyPartItemData(partData);
        mGridAdapter.notifyPartItemData(partData);
    }

    /*---处理列表数据填充与下拉刷新---*/
    public void setListData(GoodsListResult goodsList) {
        // Replaces the contents of both adapters with a fresh page. A missing data block or an
        // empty product list shows the empty view. The grid adapter receives a reordered copy from
        // getgGridData, and the outer NestedScrollView goes back to the top because it, not
        // goodsRv, does the scrolling.
        if (goodsList == null || goodsList.getData() == null) {
            showEmptyView();
            return;
        }
        judgeWetherHasMoreData(goodsList.getData().getPage(), goodsList.getData().getPageSize(), goodsList.getData().getTotal());
        if (goodsList.getData().getProductInfoList() != null && goodsList.getData().getProductInfoList().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            goodsRv.setVisibility(View.VISIBLE);
            mShopCartIv.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mNormalAdapter.setData(goodsList.getData().getProductInfoList());
            mGridAdapter.setData(getgGridData(goodsList.getData().getProductInfoList()));

            scrollView.scrollTo(0, 0);
        } else
            showEmptyView();

    }

    /**
     * 获取grid模式Data
     */
    private List<GoodsListResult.ProductInfoList> getgGridData(List<GoodsListResult.ProductInfoList> data) {
        // Copies the list so the list adapter's order is not changed, then moves the item at index
        // 1 after the item at index 2 when there are at least 3 items. For example, [A,B,C,D]
        // becomes [A,C,D] and then [A,C,B,D]. Lists with fewer than 3 items keep their order.
        List<GoodsListResult.ProductInfoList> tmpList = new ArrayList<>();
        tmpList.addAll(data);
        if (tmpList.size() >= 3) {
            GoodsListResult.ProductInfoList tmp = tmpList.get(1);
            tmpList.remove(1);
            tmpList.add(2, tmp);
        }
        return tmpList;
    }

    /*填充加载更多数据*/
    public void setLoadData(GoodsListResult goodsList) {
        // Appends a page to both adapters. The grid copy gets the same index 1 and 2 swap within
        // this page only. A null result or data block is ignored, and isNeedLoad is left as it
        // was.
        if (goodsList == null || goodsList.getData() == null) {
            return;
        }
        judgeWetherHasMoreData(goodsList.getData().getPage(), goodsList.getData().getPageSize(), goodsList.getData().getTotal());
        mNormalAdapter.setLoadData(goodsList.getData().getProductInfoList());
        mGridAdapter.setLoadData(getgGridData(goodsList.getData().getProductInfoList()));
    }

    /**
     * When show is true, the no-network layout is hidden and the goods list reloads from page 1;
     * when false, the layout is shown.
     */
    @Override
    public void showOrHideNoNetWorkView(boolean show) {
        if (show) {
            noNetworkLayout.setVisibility(View.GONE);
            paramsHolder.setPageNo(1);
            dataGetter.requestGetGoodsList(paramsHolder);
        } else
            noNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The all and sales tabs reload only when the user moves to them from another tab, and they
     * reset the price arrow to its neutral image. The price tab always reloads. A repeat click
     * flips the direction, while a first click keeps the current direction. For example, starting
     * from false: first click sends "prdesc", second sends "prasc", third sends "prdesc".
     */
    private void tabClickListener(int tabId) {
        switch (tabId) {
            case R.id.all_layout_tab:
                if (checkClick(tabId)) {
                    paramsHolder.setZhouNian(false);
                    paramsHolder.setSortBy("vcdesc");
                    paramsHolder.setPageNo(1);
                    if (dataGetter != null) {
                        dataGetter.requestGetGoodsList(paramsHolder);
                    }
                    showProgressDialog();
                }
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.sale_tab:
                //---按销量排序---
                if (checkClick(tabId)) {
                    paramsHolder.setZhouNian(false);
                    paramsHolder.setSortBy("scdesc");
                    paramsHolder.setPageNo(1);
                    if (dataGetter != null) {
                        dataGetter.requestGetGoodsList(paramsHolder);
                    }
                    showProgressDialog();
                }
                mLsatTabClickId = tabId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.price_tab:
                if (!checkClick(tabId)) {
                    mIsPriceUp = !mIsPriceUp;
                }
                changePriceIv();
                paramsHolder.setZhouNian(false);
                paramsHolder.setSortBy(mIsPriceUp ? "prasc" : "prdesc");
                paramsHolder.setPageNo(1);
                if (dataGetter != null) {
                    dataGetter.requestGetGoodsList(paramsHolder);
                }
                showProgressDialog();
                mLsatTabClickId = tabId;
                break;
            default:
                break;
        }

    }

    /**
     * The highlight is updated before tabClickListener runs, because tabClickListener compares
     * against mLsatTabClickId before updating it.
     */
    private void addTabCheckedListener(RelativeLayout tabView) {
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                showTabCheckedStyle(id);
                tabClickListener(id);
            }
        });
    }

    /**
     * The clicked tab gets the NC37 color and bold text, and every other tab gets the default
     * color and normal weight.
     */
    private void showTabCheckedStyle(int id) {
        for (TabLayout tabLayout : tabList) {
            if (tabLayout.tabId == id) {
                tabLayout.tabTv.setTextColor(getResources().getColor(R.color.NC37));
                tabLayout.tabTv.getPaint().setFakeBoldText(true);
            } else {
                tabLayout.tabTv.setTextColor(Color.parseColor("#1E1F22"));
                tabLayout.tabTv.getPaint().setFakeBoldText(false);
            }
        }
    }

    // 更新价格箭头样式
    private void updatePriceStyle(ImageView drawableRightIv) {
        // Up arrow for ascending, down arrow for descending, following mIsPriceUp.
        drawableRightIv.setImageResource(mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom);
    }

    /**
     * Holds the views of one sort tab. drawableRightIv is set only for the price tab and is null
     * for the others.
     */
    private class TabLayout {
        private TextView tabTv;
        private ImageView drawableRightIv;
        private RelativeLayout tabView;
        private int tabId;
    }


    /*---返回顶部---*/
    public void sCrollToTop() {
        // Resets the collapsing app bar offset to 0 through its CoordinatorLayout behavior.
        // Nothing changes when the offset is already 0 or when the behavior is of another type.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();//获取到相关参数LayoutParams
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();//通过LayoutParams获取到Behavior
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);//设置偏移量
            }
        }
    }

    /**
     * Wires the product-source toggle and the layout switch, then builds the goods list and the
     * sort tabs. The toggle removes drawer source entries (type 7), flips mLianYing, resets the
     * sort to "vcdesc" and the page to 1, sets productSource to 2 or 0, updates its own color and
     * boldness and reloads.
     */
    void initListViews() {
        changeListImage = findViewById(R.id.change_list);
        lianYingLayout = (RelativeLayout) findViewById(R.id.filter_tab_lianying);
        lianYingTv = (TextView) findViewById(R.id.filter_tab_text);
        lianYingLayout.setOnClickListener(view -> {
            mLianYing = !mLianYing;
            if (valueLists != null && valueLists.size() > 0) {
                for (int i = 0; i < valueLists.size(); i++) {
                    if (valueLists.get(i).getType() == 7) {
                        valueLists.remove(i);
                    }
                }
                paramsHolder.setValueLists(valueLists);
            }
            paramsHolder.setZhouNian(false);
            paramsHolder.setSortBy("vcdesc");
            paramsHolder.setPageNo(1);
            paramsHolder.setProductSource(mLianYing ? 2 : 0);
            lianYingTv.setTextColor(mLianYing ? Color.parseColor("#2F7BFF") : Color.parseColor("#1E1F22"));
            lianYingTv.getPaint().setFakeBoldText(mLianYing);
            if (dataGetter != null) {
                dataGetter.requestGetGoodsList(paramsHolder);
            }
            showProgressDialog();
        });
        changeListImage.setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.change_list:
                    changeColumn(isGrid);
                    break;
                default:
                    break;
            }
        });

        initGoodsList();
        initTabLayout();
    }

    /*---列表默认状态：一列展示---*/
    private void initGoodsList() {
        // Both adapters start with no data and share this activity as their cart and menu
        // listener, so item actions behave the same in either layout. goodsRv starts in the list
        // layout. Its nested scrolling is turned off so the enclosing NestedScrollView handles
        // scrolling, and the return-up button resets the app bar.
        normalLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridItemDecoration = new GoodsListGridItemDecor();
        mNormalAdapter = new NewGoodsListNormalAdapter(this, null, R.layout.view_item_search_goods_list_new);
        mGridAdapter = new NewGoodsListGridAdapter(this, null, R.layout.view_item_search_goods_grid_new);

        mNormalAdapter.setAddShopcartListener(this);
        mGridAdapter.setAddShopcartListener(this);

        mNormalAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList item) {
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList item, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        mGridAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsListResult.ProductInfoList>() {
            @Override
            public void onItemClick(GoodsListResult.ProductInfoList item) {
            }

            @Override
            public void onItemClick(GoodsListResult.ProductInfoList item, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        mNormalAdapter.setMenuListener(this);
        mGridAdapter.setMenuListener(this);
        goodsRv = (RecyclerView) findViewById(R.id.list_view);
        goodsRv.setLayoutManager(normalLayoutManager);
        goodsRv.addItemDecoration(new ListDecoraItemDecor());
        goodsRv.setAdapter(mNormalAdapter);
        goodsRv.setHasFixedSize(true);
        goodsRv.setNestedScrollingEnabled(false);

        mReturnUpBt.setOnClickListener(view -> {
            sCrollToTop();
        });
    }


    /*---推荐关注---*/
    @Override
    public void onAttention(GoodsListResult.ProductInfoList data) {
        // Builds a single follow entry for the item. The group id is 0 when productSource is 1 and
        // 1 for every other source.
        List<ShoppingCartListResult.GroupList> attentionList = new ArrayList<ShoppingCartListResult.GroupList>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(data.getPid());
        groupList.setGroupId(data.getProductSource() == 1 ? 0L : 1L);
        attentionList.add(groupList);
        dataGetter.requestFans(attentionList);
    }

    /*---推荐分享---*/
    @Override
    public void onShare(GoodsListResult.ProductInfoList data) {


        // The share popup is created once and reused on later shares.
        if (shareView == null)
            shareView = new ShareView(this);

        shareView.showPop(getWindow().getDecorView(), getShareParams(data));
    }

    /**
     * Title and content come from the item's name and subname, and the image is its default file.
     * productSource 2 uses the shop goods detail URL plus the pid. Other sources use the general
     * share URL with the pid, then "&r=" and the current account id.
     */
    private ShareParams getShareParams(GoodsListResult.ProductInfoList data) {
        String title;
        String mContent;
        ShareParams param = new ShareParams();

        String productname = data.getName();
        title = productname;
        String productsub = data.getSubName();
        mContent = productsub;
        param.setTitle(title);
        param.setContent(mContent);
        String url;
        if (data.getProductSource() == 2)
            url = ConstUrl.SHARE_SHOP_GOODS_DETAIL_URL + data.getPid();
        else
            url = ConstUrl.SHARE_URL + data.getPid() + "&r=" + UserInfoConfig.getInstance(this).getAccountId();

        param.setUrl(url);
        String Imgurl = data.getFileNameDefault();
        param.setImgUrl(Imgurl);


        return param;
    }

    /**
     * Builds chat parameters for the item's name, price, image and id. The price field holds a
     * fixed text label when the price string does not parse or parses to 0, and "￥" plus the price
     * otherwise. The itemparam value adds the operate id after "wap" only for logged-in users. The
     * chat screen is then opened with mode 1 and the pid.
     */
    @Override
    public void onBargain(GoodsListResult.ProductInfoList data) {
        ChatParamsBody body = new ChatParamsBody();
        body.startPageTitle = "";
        body.startPageUrl = "";
        body.itemparams.appgoodsinfo_type = 3;
        body.itemparams.goods_name = data.getName();
        String goodsPrice = data.getStringGoodsPrice();
        double price = 0;
        try {
            price = Double.valueOf(goodsPrice);
        } catch (NumberFormatException e) {
        }
        if (price == 0) {
            body.itemparams.goods_price = "面议";
        } else {
            body.itemparams.goods_price = "￥" + data.getGoodsPrice();
        }
        body.itemparams.goods_image = data.getFileNameDefault();
        LogUtil.e("bargain", "----" + body.itemparams.goods_image);
        if (AppConfig.getInstance(this).isLogin()) {
            body.itemparams.itemparam = "wap" + "," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            body.itemparams.itemparam = "wap";
        }


        // 3 - 2 evaluates to 1.
        body.itemparams.clientgoodsinfo_type = 3 - 2;
        body.itemparams.goods_id = String.valueOf(data.getPid());
        body.itemparams.clicktoshow_type = 1;
        TianRunChatUtil.entryChat(this, 1, String.valueOf(data.getPid()));
    }

    @Override
    public void onRecommend(String pid) {
    }

    /**
     * Replaces paramsHolder with a fresh query on the item's third-level category. The brand,
     * drawer values, product source and current sort are all dropped. Later tab and chip clicks
     * change this new holder.
     */
    @Override
    public void onFindSimilar(GoodsListResult.ProductInfoList data) {
        paramsHolder = new GoodsListParamsHolder();
        paramsHolder.setCategoryId(String.valueOf(data.getCategoryId3()));
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(10);
        paramsHolder.setSortBy("vcdesc");
        paramsHolder.setSearchType("1");
        paramsHolder.setCategoryLevel("3");
        dataGetter.requestGetGoodsList(paramsHolder);
    }

    /**
     * The type is stored so the multi-price reply can be passed to the adapters with it.
     */
    @Override
    public void onMorePrice(long pid, int type) {
        dialogType = type;
        dataGetter.requestMorePrice(pid);
    }

    /**
     * Hides the list, the cart entry and the return-up button and shows the empty view. Its two
     * buttons go to the main screen or open chat with mode 4. The handlers are set again on each
     * call, and each call replaces the previous ones.
     */
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        goodsRv.setVisibility(View.GONE);
        mShopCartIv.setVisibility(View.GONE);
        mReturnUpBt.setVisibility(View.INVISIBLE);
        goods_list_back_home.setOnClickListener(view ->
                startActivity(new Intent(BrandGoodsActivity.this, MainActivity.class))

        );

        // 接入天润融通客服
        goods_list_connect_kefu.setOnClickListener(view -> TianRunChatUtil.entryChat(BrandGoodsActivity.this, 4, ""));
    }

    /**
     * Plays the add-to-cart animation only for logged-in users; otherwise it returns without
     * feedback. The item's image is loaded into the floating view, which then flies along a curve
     * from the touch point (coorX, coorY) to the cart icon. The end point is the icon's window
     * position shifted 5dp right and down, with the status bar height taken off the y value.
     */
    @Override
    public void addShopcart(final GoodsListResult.ProductInfoList data, View addShopTv, int coorX, int coorY) {
        if (!(AppConfig.getInstance(this).isLogin())) {
            return;
        }
        ImageLoaderWrapper.getImageLoader().displayImage(data.getFileNameDefault(), mAddShopcartTv);
        int[] popPos = new int[2];
        mShopCartIv.getLocationInWindow(popPos);
        mAddShopcartTv.clearAnimation();
        setPath(coorX, coorY, popPos[0] + DisplayUtil.dip2px(this, 5), popPos[1] - WindowSizeUtil.getStatusBarHeight(this) + DisplayUtil.dip2px(this, 5));
        startAnimatorPath(mAddShopcartTv, "fab", path);
    }

    /**
     * Sends an add-to-cart request at the item's minimum order count. productSource 1 fills the
     * shop cart list, productSource 2 fills the systrade list with the unchecked flag set, and
     * other sources send a holder with neither list set. On success, the returned device id, or an
     * empty string when blank, is stored as the offline id.
     */
    @Override
    public void addShopCart(GoodsListResult.ProductInfoList commodity) {
        ShopCartAddHolder holder = new ShopCartAddHolder();
        if (commodity.getProductSource() == 1) {
            List<ShopCartAddHolder.ShopCartAddList> shopCartAddList = new ArrayList<ShopCartAddHolder.ShopCartAddList>();
            ShopCartAddHolder.ShopCartAddList list = new ShopCartAddHolder.ShopCartAddList();
            list.setCount(commodity.getOrderMinCount());
            list.setProductId(commodity.getPid());
            shopCartAddList.add(list);
            holder.setShopCartAddList(shopCartAddList);
        } else if (commodity.getProductSource() == 2) {
            List<ShopCartAddHolder.SystradeCartAddList> systradeCartAddList = new ArrayList<>();
            ShopCartAddHolder.SystradeCartAddList systradeCartAdd = new ShopCartAddHolder.SystradeCartAddList();
            systradeCartAdd.setChecked(false);
            systradeCartAdd.setQuantity(commodity.getOrderMinCount());
            systradeCartAdd.setSkuId(commodity.getPid());
            systradeCartAddList.add(systradeCartAdd);
            holder.setSystradeCartAddList(systradeCartAddList);
        }
        ShopCartAddRequest addRequest = new ShopCartAddRequest(this);
        addRequest.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(ShopCartAddResult result) {
                if (result != null && result.getData() != null) {
                    HttpConfig.newInstance(BrandGoodsActivity.this).setAppOffLineId(TextUtils.isEmpty(result.getData().getDeviceId()) ? "" : result.getData().getDeviceId());
                }
                ToastUtils.showSmallCenter("成功加入进货单");

            }
        });
        addRequest.request(holder);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Each return to this screen reloads page 1 with the current filters, including the first
     * showing right after onCreate, and shows the progress dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paramsHolder.setPageNo(1);
        if (dataGetter != null) {
            dataGetter.requestGetGoodsList(paramsHolder);
        }
        showProgressDialog();
    }

    /*---展示进货车效果动画---*/
    private void startAnimatorPath(View v, String path, AnimatorPath checkPath) {
        // Runs two 500 ms animations one after the other, 1 s in total. First, the property named
        // by path is animated on this activity through PathEvaluator across the curve's points,
        // with deceleration. Then the floating image stretches vertically from 1 to 1.5 while it
        // fades out.
        mAddShopcartTv.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofObject(this, path, new PathEvaluator(), checkPath.getPoints().toArray());
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);

        PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f);
        PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mAddShopcartTv, propertyValuesHolderX, propertyValuesHolderY);
        animator.setDuration(500);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // At the end, the floating image is hidden and reset so the next run starts
                // visible, and the cart badge is shown.
                mAddShopcartTv.setVisibility(View.GONE);
                mAddShopcartTv.setScaleX(1.0f);
                mAddShopcartTv.setAlpha(1.0f);
                if (mShopcartNum.getVisibility() != View.VISIBLE) {
                    mShopcartNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(anim, animator);
        set.start();
    }

    /**
     * Builds a quadratic curve from the start point to the end point. The control point sits
     * halfway across and 500 px above the higher of the two points, so the image arcs upward.
     * Example: from (100, 800) to (600, 200), the control x is 350; since 800 > 200, control y is
     * 200 - 500 = -300.
     */
    public void setPath(int fromX, int fromY, int toX, int toY) {
        int mBesselX = (fromX + toX) / 2;
        path = new AnimatorPath();
        path.moveTo(fromX, fromY);
        int mBesselY;
        if (fromY <= toY) {
            mBesselY = fromY - 500;
        } else {
            mBesselY = toY - 500;
        }
        path.secondBesselCurveTo(mBesselX, mBesselY, toX, toY);
    }

    /*---读取皮肤配置---*/

    public void setSkin() {
        // Loads the stored skin config that changeColumn uses for the toggle icons. When it is
        // null, the bundled icons are used.
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);
    }

    /**
     * The progress dialog is closed here so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Highlights the filter entry while a brand chip, an attribute chip or a drawer sku choice is
     * active, and restores the default color and icon otherwise.
     */
    public void changeChosseStyle() {
        if (isPropChecked || isBrandChecked || isSkuChecked) {
            chooseTv.setTextColor(Color.parseColor("#2F7BFF"));
            chooseIv.setImageResource(R.drawable.goods_choose_select);
        } else {
            chooseTv.setTextColor(Color.parseColor("#4b4d55"));
            chooseIv.setImageResource(R.drawable.goods_choose);
        }
    }

    /**
     * Starts this screen with the category, level, brand id and brand name as extras. A null
     * context does nothing. The literal key for the brand id is the same string as KEY_BRANDID.
     */
    public static void toBrandGoodsActivity(Context con, String categoryId, String brandName, String categoryLevel, long brandId) {
        if (con == null) {
            return;
        }
        Intent goodsIntent = new Intent(con, BrandGoodsActivity.class);
        goodsIntent.putExtra(KEY_CATEGORYID, categoryId);
        goodsIntent.putExtra("keybrandId", brandId);
        goodsIntent.putExtra(KEY_BRANDNAME, brandName);
        goodsIntent.putExtra(KEY_CATEGORYLEVEL, categoryLevel);
        con.startActivity(goodsIntent);
    }
}
