/*
 * Shows a scene picture whose marked categories each lead to a paged goods list, using
 * SceneDataGetter for requests and SceneView for display. onCreate sets default query parameters
 * in paramsHolder and requests the scene by SCENE_ID. successScene hands the scene to the view and
 * asks for the first page of the default category. Each sort or category change reuses the same
 * paramsHolder and restarts at page 1, and loadMore moves one page forward. isLoadMore decides
 * whether the next list result replaces the list or goes through setLoadData, and each list result
 * may trigger a price request whose answer is pushed into the view.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.category;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.view.category.SceneView;
import com.zalbelia.homedoapp.business.findgoods.bean.category.SceneBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.getter.category.SceneDataGetter;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 场景采购：场景图上标出各类商品，点击后在弹窗里按分类查看商品列表
 */
public class SceneActivity extends OldBaseActivity implements SceneView.ISceneViewListener, SceneDataGetter.RequestListener {

    /**
     * Intent extra keys: the scene id to request and the title text.
     */
    public static final String SCENE_ID = "scene_id";
    public static final String SCENE_NAME = "scene_name";

    private SceneView sceneView;
    private SceneDataGetter dataGetter;
    private GoodsListParamsHolder paramsHolder;
    /**
     * 价格排序：true 升序，false 降序，每次点击切换
     */
    private boolean isPriceUp = false;
    /**
     * Set by loadMore and cleared by requestFirstPage; onSuccessGetGoodsList reads it to choose
     * setLoadData or setListData.
     */
    private boolean isLoadMore = false;
    /**
     * 点击“更多价格”时的商品位置，用于刷新对应的条目
     */
    private int morePricePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 透明状态栏，标题栏由 SceneView 按状态栏高度下移
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene);

        TextView titleTv = findViewById(R.id.scene_title_tv);
        titleTv.setText(getIntent().getStringExtra(SCENE_NAME));
        findViewById(R.id.scene_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sceneView = new SceneView(this, getWindow());
        sceneView.setListener(this);

        // These defaults apply until the user changes sort or category: page 1, 10 per page, sort
        // key vcdesc.
        paramsHolder = new GoodsListParamsHolder();
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(10);
        paramsHolder.setSearchType("1");
        paramsHolder.setSortBy("vcdesc");

        dataGetter = new SceneDataGetter(this);
        dataGetter.setRequestListener(this);
        dataGetter.requestScene(getIntent().getStringExtra(SCENE_ID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 分类弹窗在构造时注册了登录观察者，页面销毁时注销
        if (sceneView.mCategoryPopupWin != null) {
            LoginObserverService.getInstance().unRegisterObserver(sceneView.mCategoryPopupWin);
        }
    }

    /**
     * 从第一页重新请求当前分类的商品
     */
    private void requestFirstPage() {
        // Clearing isLoadMore here makes the next result replace the list rather than go through
        // setLoadData.
        isLoadMore = false;
        paramsHolder.setPageNo(1);
        dataGetter.requestGetGoodsList(paramsHolder);
    }

    // ---------- SceneView.ISceneViewListener ----------

    @Override
    public void selectCategory(SceneBean.DataBean.CoordinateList coordinateList) {
        if (coordinateList == null) {
            return;
        }
        // The category id is kept while sort options change, so later sort taps stay within this
        // category.
        paramsHolder.setCategoryId(coordinateList.getCategoryId());
        requestFirstPage();
    }

    @Override
    public void selcetByPrice() {
        // The flag is toggled before use, so the first press sends prasc and the next sends
        // prdesc; any custom filter set by the project option is cleared.
        isPriceUp = !isPriceUp;
        paramsHolder.setIsCustom("");
        paramsHolder.setSortBy(isPriceUp ? "prasc" : "prdesc");
        requestFirstPage();
    }

    @Override
    public void selcetByActivity() {
        paramsHolder.setIsCustom("");
        paramsHolder.setSortBy("scdesc");
        requestFirstPage();
    }

    @Override
    public void selcetByProject() {
        // 项目机型：只看定制商品
        paramsHolder.setIsCustom("1");
        paramsHolder.setSortBy("vcdesc");
        requestFirstPage();
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        // getPageNo returns a String, so it is parsed and increased ("1" becomes 2); a non-numeric
        // value would throw NumberFormatException.
        paramsHolder.setPageNo(Integer.parseInt(paramsHolder.getPageNo()) + 1);
        dataGetter.requestGetGoodsList(paramsHolder);
    }

    @Override
    public void onMorePrice(long listId, int projectId) {
        // Only the latest position is kept; a reply is applied with whatever position is stored
        // when it arrives.
        morePricePosition = projectId;
        dataGetter.requestMorePrice(listId);
    }

    @Override
    public void refresh() {
        requestFirstPage();
    }

    // ---------- SceneDataGetter.RequestListener ----------

    @Override
    public void successScene(SceneBean sceneBean) {
        if (sceneBean == null || sceneBean.getDate() == null) {
            return;
        }
        sceneView.setData(sceneBean);
        // 默认显示“全部”分类的商品
        if (sceneView.mBuilder != null) {
            // When the view built no mBuilder, no goods request is sent.
            paramsHolder.setCategoryId(sceneView.mBuilder.toString());
            requestFirstPage();
        }
    }

    @Override
    public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncListBean) {
        if (priceAsyncListBean != null && priceAsyncListBean.getData() != null) {
            sceneView.notifyAdapter(priceAsyncListBean.getData());
        }
    }

    @Override
    public void onSuccessGetGoodsList(GoodsListResult goodsListBeanList) {
        // The spinners stop before the null check, so an empty response still ends them.
        sceneView.endRefresh();
        if (goodsListBeanList == null || goodsListBeanList.getData() == null) {
            return;
        }
        GoodsListResult.Data data = goodsListBeanList.getData();
        // Example: page 2, size 10 and total 25 give 20 < 25, so more can load; page 3 gives 30,
        // which stops it.
        boolean canLoadMore = data.getPage() * data.getPageSize() < data.getTotal();
        if (isLoadMore) {
            sceneView.setLoadData(goodsListBeanList, canLoadMore);
        } else {
            sceneView.setListData(goodsListBeanList);
        }
        // Prices come in a separate request, sent only when the list result names goods for it.
        if (data.getPriceAsyncList() != null && !data.getPriceAsyncList().isEmpty()) {
            dataGetter.requestProductPriceAsyncList(data.getPriceAsyncList());
        }
    }

    @Override
    public void onSuccessMorePriceAsyncist(MorePriceAsyncBean morePriceAsyncBean) {
        if (morePriceAsyncBean != null && morePriceAsyncBean.getData() != null) {
            // The position saved in onMorePrice tells the view which row to update.
            sceneView.notifyMorePriceAdapter(morePriceAsyncBean.getData().getProductMultiCodeList(), morePricePosition);
        }
    }

    @Override
    public void failed(String msg, int stateCode) {
        // stateCode is not used; every failure just stops the spinners and shows msg.
        sceneView.endRefresh();
        ToastUtils.show(msg);
    }
}
