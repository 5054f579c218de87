/*
 * Shows one product's detail page. onCreate optionally plays a shared-element entry image, shows a
 * non-cancelable loading dialog and, after a delay, creates the two presenters that fetch the
 * detail, the first comments page and the default delivery address. Presenter callbacks push
 * results into GoodsDetailView, and the view, address popup and event bus report user actions back
 * through the listener methods here. State the callbacks and click handlers share includes the
 * product and SKU ids, the loaded detail, the comment page counter and the chosen province, city
 * and district. Handlers that read goodsDetail rely on onDetailLoaded having stored a non-empty
 * result.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.callback.HomePageCallback;
import com.zalbelia.homedoapp.callback.event.EventBus;
import com.zalbelia.homedoapp.goods_page.presenter.AddressPresenter;
import com.zalbelia.homedoapp.goods_page.presenter.GoodsDetailPresenter;
import com.zalbelia.homedoapp.goods_page.bean.AddressData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsPicInfoDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MoreQnaActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.PublishQnaActivity;
import com.zalbelia.homedoapp.goods_page.bean.GoodsCouponBean;
import com.zalbelia.homedoapp.goods_page.view.GoodsDetailView;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.user_page.view.AddressPopup;
import com.zalbelia.homedoapp.user_page.view.MenuPopup;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.models.goods.NewGoodsBaseDetailResult;

import java.util.List;

/**
 *      此界面的数据显示控制交给 {@link GoodsDetailView} 去处理
 *      而数据的加载则由本类通过 Presenter 发起。
 */
public class NewGoodsDetailActivity extends BaseActivity implements HomePageCallback,
        GoodsDetailView.GoodsDetailViewListener,
        AddressPopup.AddressPopupListener{


    /**
     * Content layout revealed when a detail response arrives; it also serves as the handler for
     * the delayed posts.
     */
    private LinearLayout netLayout;
    /**
     * Blocks the screen from onCreate until onDetailLoaded or onLoadFailed dismisses it.
     */
    private LoadingDialog loadingDialog;
    private String goodsId;                 //当前商品的Id（不是商品sku）
    /**
     * SKU id taken from the detail's goods id; it is sent with goodsId to browse history and the
     * Q&A screens.
     */
    private String skuId;
    /**
     * Created in loadGoodsDetail, so it stays null until the first delayed post has run.
     */
    GoodsDetailPresenter detailPresenter;
    GoodsDetailView detailView;
    /**
     * Overwritten in onCreate by the "promotionId" extra, which is null when the launcher did not
     * pass one.
     */
    private String promotionId = "0";
    private MenuPopup menuPopup;
    /**
     * Next comment page to request, starting at 1; onCommentsLoaded increments it after each page
     * is shown, so onLoadMore asks for the following page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Last non-empty detail response; it is null until the first one arrives, and the chat
     * handlers return early while it is null.
     */
    private NewGoodsBaseDetailResult goodsDetail;
    /**
     * Shared-element image for the entry transition; it is null below Lollipop or when no image
     * url was passed.
     */
    private ImageView goodsImage;
    /**
     * String form of the server's promotion id, used only for browse history.
     */
    private String promotionIdText;

    /**
     * Hands the window and the possibly null transition image to GoodsDetailView and routes its
     * events to this activity's listener methods before the view sets itself up.
     */
    private void initDetailView() {
        detailView = new GoodsDetailView(this, getWindow(), goodsImage);

        detailView.setListener(this);//详情页分发
        detailView.initView();
        detailView.initData();
    }

    /**
     * Worked cases: on Lollipop or later with an image url, the image is shown under the shared
     * transition name and the first load waits 500 ms so the transition can play. Without a url,
     * the image view is hidden and nulled, and loading starts with no delay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Android 5.0执行一次转场效果
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(new Explode());
        }
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_goods_detail);
        int delay = 0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {

            goodsImage = (ImageView) findViewById(R.id.goods_img);
            goodsImage.setVisibility(View.VISIBLE);
            // This name has to match the one the launching screen gave its image, or the
            // shared-element transition has nothing to pair with.
            ViewCompat.setTransitionName(goodsImage,"transitionImg");
            String imgUrl = getIntent().getStringExtra("image_url");
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.getInstance().display(imgUrl, goodsImage);
                delay = 500;
            }else {
                goodsImage.setVisibility(View.GONE);
                // initDetailView runs after this, so GoodsDetailView is handed null in this case.
                goodsImage = null;
            }
        }
        initDetailView();

        // Events arrive in onEventReceived; onDestroy unregisters.
        EventBus.getInstance().register(this);

        goodsId = getIntent().getStringExtra("goodsId");
        // This value is used for every later detail load, including after SKU changes.
        promotionId = getIntent().getStringExtra("promotionId");
        TitleBarUtil.setTitle(this, getResources().getString(R.string.goods_detail));

        loadingDialog = DialogUtil.createLoadingDialog (this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        netLayout =  (LinearLayout) findViewById(R.id.goods_detail_layout_with_net );


        // loadGoodsDetail runs after the transition delay, which is 0 or 500 ms.
        netLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadGoodsDetail();
            }
        },delay);

        TitleBarUtil.setPageName(this,"商品详情");
    }

    /**
     * Creates both presenters and sets their callbacks before issuing any request: detail, first
     * comments page, presenter start, then default address.
     */
    private void loadGoodsDetail() {
        detailPresenter = new GoodsDetailPresenter(this);

        //地址加载相关
        addressPresenter = new AddressPresenter(this, goodsId);
        addressPresenter.setCallback(new AddressPresenter.AddressCallback() {
            @Override
            public void onAddressLoaded(AddressData data) {
                detailView.setAddress(data);
            }

            @Override
            public void onDefaultAddressLoaded(String provinceName, String cityName, String districtName, int provinceCode, int cityCode, int districtCode) {
                //加载成功后更新当前的地址和地址码
                LogUtil.debug("onSuccessDefaultAddress", "----provinceName = " + provinceName);
                // Stores the default region so the address popup opens on it and onSkuChanged
                // reloads address data with these codes.
                NewGoodsDetailActivity.this.provinceName = provinceName;
                NewGoodsDetailActivity.this.cityName = cityName;
                NewGoodsDetailActivity.this.provinceCode = provinceCode;
                NewGoodsDetailActivity.this.cityCode = cityCode;
                NewGoodsDetailActivity.this.districtName = districtName;
                NewGoodsDetailActivity.this.districtCode = districtCode;
                // Queries the address data for the current goods and updates the shown address
                // text.
                updateAddress(provinceName,provinceCode, cityName, cityCode,districtName, districtCode);
            }
        });

        detailPresenter.setCallback(new GoodsDetailPresenter.GoodsDetailCallback() {
            @Override
            public void onDetailLoaded(final NewGoodsBaseDetailResult result) {

                // isDestroyed only exists from API 17, so older devices skip this guard; a
                // response can arrive after the activity has closed.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    if( isDestroyed() ){
                        return ;
                    }
                }

                // The layout is revealed even for an empty result, and the loading dialog is
                // dismissed before the early return.
                netLayout.setVisibility(View.VISIBLE);
                if (result == null || result.getData() == null) {
                    loadingDialog.dismiss();
                    return;
                }

                goodsDetail = result;

                // From here goodsId holds the product id the server returned, replacing the intent
                // extra used for the first request; later comment, coupon, stock and address calls
                // use it.
                goodsId = result.getData().getProductId();
                skuId = result.getData().getGoodsId();
                // The concatenation turns the numeric id into text, e.g. 5 becomes "5".
                promotionIdText = "" + result.getData().getPromotionId();

                //添加浏览历史
                if(AccountManager.getInstance(NewGoodsDetailActivity.this).isLogin()){
                    // Browse history is recorded only for logged-in users.
                    detailPresenter.addBrowseHistory( skuId  ,goodsId,promotionIdText);
                }
                loadingDialog.dismiss();
                // A zero-delay post runs showDetail on a later main-loop pass, after the dialog
                // has been dismissed.
                netLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        detailView.showDetail(result);

                        //动画执行后才执行移除View
                        RelativeLayout root = (RelativeLayout) findViewById(R.id.root_view);
                        root.removeView(goodsImage);
                    }
                },0);
            }

            @Override
            public void onAddToCartSuccess() {
                // Same API 17 guard as for the detail callback.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    if( isDestroyed() ){
                        return ;
                    }
                }

                //加入购物车成功后刷新购物车
                ToastUtil.show("加入成功");
                // Reloads the cart display so it includes the item just added.
                detailView.refreshCart();
            }

            @Override
            public void onLoadFailed(String errMsg) {
                loadingDialog.dismiss();
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    if( isDestroyed() ){
                        return ;
                    }
                }
                // A failed detail load leaves the layout hidden and shows the error view with the
                // server message.
                showNoNetworkError(errMsg);
            }

            @Override
            public void onCommentsLoaded(GoodsCouponBean result) {
                // A null page is ignored and pageNo stays unchanged, so the next onLoadMore
                // requests the same page again.
                if( result == null ){
                    return ;
                }

                // Uses the server's page size. Example: total 25 with page size 10 gives 25 <= 10
                // false on page 1, so there is more; on page 3, 25 <= 30, so load-more stops.
                if( result.getTotal() <= pageNo * result.getPageSize() ){
                    detailView.setHasMore( false );
                }
                else{
                    detailView.setHasMore( true );
                }

                detailView.showComments( result.getList() );
                pageNo++;
            }


            @Override
            public void onBrowseLoaded(List<BrowseGoodsData> datas) {

                // The browse section is visible only for a non-empty list.
                detailView.setBrowseVisible( datas != null &&
                        datas.size() != 0) ;
            }



            @Override
            public void onPageError(String pageName, int position) {
                // Every page error stops load-more and shows the empty state, whatever the page
                // name or position.
                detailView.setHasMore( false );
                detailView.showEmpty();
            }
        });

        // The first requests use the intent's goodsId and promotionId.
        detailPresenter.loadDetail(goodsId,promotionId);
        detailPresenter.loadComments(goodsId, pageNo, pageSize);
        detailPresenter.start();
        addressPresenter.loadDefaultAddress();
        }

    @Override
    public void onPublishQnaClick() {
        openPublishQna();
    }

    /**
     * Reads both ids from goodsDetail, so it expects a detail to have loaded.
     */
    private void openPublishQna() {
        Intent intent = new Intent(this,PublishQnaActivity.class);
        intent.putExtra("goodsId", goodsDetail.getData().getProductId());
        intent.putExtra("skuId",goodsDetail.getData().getGoodsId());
        startActivity(intent);
    }

    @Override
    public void onEventReceived(Object o, int i, int i1) {

        // 事件码 2000 时按当前商品重新加载
        if (i == 2000) {
            // Reloads the detail and the address data for the current goodsId, using the stored
            // region codes.
            onSkuChanged(goodsId);

        }
    }

    @Override
    public void onBackPressed() {
        // Plays the shared-element transition in reverse before finishing.
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onBackClicked() {
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void share(final View view) {

    }

    @Override
    public void onImageClick(View view,int pos) {
        // The view keeps the images, so it only needs the tapped view and its index.
        detailView.showImage(view,pos);
    }

    @Override
    public void onLoginClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * One MenuPopup is created lazily and reused for each later tap.
     */
    @Override
    public void showMenu(View v) {
        if(menuPopup == null ){
            menuPopup = new MenuPopup(this);
        }
        menuPopup.show(v);
    }


    @Override
    public void onLoadMore() {
        // Requests page pageNo, which onCommentsLoaded has already advanced past the last shown
        // page.
        detailPresenter.loadComments(goodsId,pageNo,pageSize);
    }


    @Override
    public void onChatClick(String productId) {

        if (null == goodsDetail) {
            return;
        }

        // Logged-in members viewing a product with isJicai true and promotion type "128" chat
        // under a fixed setting id; everyone else uses the given product id. Putting the constant
        // first keeps a null type from throwing.
        if(AccountManager.getInstance(this).isLogin() && UserInfoManager.getInstance(this).isMember() &&
                goodsDetail.getData().isJicai() && "128".equals(goodsDetail.getData().getPromotionType()))
        {
            startChat("YOUR_CHAT_SETTING_ID");
        } else{
            startChat(productId);
        }

    }

    /**
     * Builds the chat goods card from the loaded detail. A price of zero is shown as "面议";
     * otherwise it is prefixed, so "12.5" becomes "￥12.5". The first product image is used when
     * there is one, and itemparam is "wap" or, when logged in, "wap," plus the user id, e.g.
     * "wap,123".
     */
    private void startChat(String productId) {
        if (null == goodsDetail) {
            return;
        }
        ChatParamsBody body = new ChatParamsBody();
        body.startPageTitle = "";
        body.startPageUrl = "";
        body.itemparams.appgoodsinfo_type = 3;
        body.itemparams.goods_name = goodsDetail.getData().getProductName();
        // The price text is parsed as a double, so both "0" and "0.00" count as zero.
        if (Double.valueOf(goodsDetail.getData().getPriceMobile()) == 0) {
            body.itemparams.goods_price = "面议";
        } else {
            body.itemparams.goods_price = "￥" + goodsDetail.getData().getPriceMobile();
        }
        if (goodsDetail.getData().getProductImgage().size() > 0) {
            body.itemparams.goods_image = goodsDetail.getData().getProductImgage().get(0);
        }
        body.itemparams.goods_url = goodsDetail.getData().getDetail();
        LogUtil.debug("bargain", "----GoodsDetail   " + body.itemparams.goods_image);
        if(AccountManager.getInstance(this).isLogin()) {
            body.itemparams.itemparam = "wap" + "," + UserInfoManager.getInstance(this).getUserId();
        } else {
            body.itemparams.itemparam = "wap";
        }
        body.itemparams.clientgoodsinfo_type = 1;
        body.itemparams.goods_id = goodsDetail.getData().getProductId();
        body.itemparams.clicktoshow_type = 1;
        ChatUtil.startChat(this, body, productId);
    }

    @Override
    public void onAddToCartClick(boolean isNeiCai) {

        // Coupons and stock load only when checkLogin returns true; the NeiCai flag comes from the
        // loaded detail.
        if (LoginChecker.checkLogin(this, 0)) {
            detailPresenter.loadCoupons(goodsId);
            detailPresenter.loadStock(goodsId,goodsDetail.getData().isNeiCai());
        }
    }


    @Override
    public void onCartClick() {
        // The cart opens only when checkLogin returns true.
        if (LoginChecker.checkLogin(this, 0)) {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSpecClick() {

    }

    @Override
    public void onSkuSelected(String sku) {

        //规格选择后重新查商品详情
        detailPresenter.loadDetail(sku,promotionId);
    }

    @Override
    public void onDetailBound(NewGoodsBaseDetailResult data, int promotionId) {

    }



    @Override
    public void onSpecSelected(String key, String value) {
        // Requires login, then passes the choice to both selectSpec overloads, first with key and
        // value, then with the key alone.
        if(LoginChecker.checkLogin(this, 0)){
        detailPresenter.selectSpec(key,value);
        detailPresenter.selectSpec(key);
        }
    }

    @Override
    public void onPromotionClick() {

    }

    @Override
    public void onStockClick() {

    }

    @Override
    public void onSpecChanged(int count) {

    }

    @Override
    public void onPriceClick() {

    }






    /**
     * Region of the current delivery address, filled in by onDefaultAddressLoaded; until then the
     * codes are 0 and the names are empty.
     */
    private int provinceCode;
    private int cityCode;
    private int districtCode;

    private AddressPresenter addressPresenter;
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    /**
     * Created once on the first address tap and reused afterwards.
     */
    private AddressPopup addressPopup;


    /**
     *
     * @param provinceName  省名
     * @param provinceCode  省代码
     * @param cityName      市名
     * @param cityCode      市代码
     * @param districtName  地区名
     * @param districtCode  地区代码
     */
    @Override
    public void updateAddress(String provinceName, int provinceCode,  String cityName, int cityCode,String districtName, int districtCode) {
        // Sends the codes as strings in the order city, province, district for the current goods.
        addressPresenter.loadAddress(goodsId, String.valueOf(cityCode), String.valueOf(provinceCode), String.valueOf(districtCode));
        detailView.setAddressText(provinceName, cityName, districtName);
    }

    @Override
    public void onAddressClick() {
        // Address taps open the region popup through onBackRequested2.
        onBackRequested2();
    }

    @Override
    public void onSkuChanged(String id) {
        // Both the detail and the address data follow the given id, while goodsId itself changes
        // only when the next detail response arrives.
        detailPresenter.loadDetail(id, promotionId);
        addressPresenter.loadAddress(id, String.valueOf(cityCode), String.valueOf(provinceCode), String.valueOf(districtCode));
    }

    @Override
    public void onDetailImageClick() {
        Intent intent = new Intent( this ,GoodsPicInfoDetailActivity.class);
        // The detail's html is handed to the picture-and-text screen.
        intent.putExtra("html", goodsDetail.getData().getDetail());
        startActivity(intent);
    }

    @Override
    public void onQnaButtonClick() {
        openPublishQna();
    }

    @Override
    public void onMoreQnaClick() {
        // The more-questions page url is built from the login token and the product id.
        String qnaUrl = UrlConfig.buildUrl(AccountManager.getInstance(this).getToken(), goodsDetail.getData().getProductId(), false);
        Intent intent =  new Intent(this, MoreQnaActivity.class);
        intent.putExtra("url",qnaUrl);
        intent.putExtra("id",goodsDetail.getData().getProductId());
        intent.putExtra("skuid",goodsDetail.getData().getGoodsId());
        startActivity(intent);
    }

    /**
     * The popup is built on first use with the region known at that moment, so later openings
     * reuse that instance. It is shown at the bottom of the decor view with the background dimmed
     * to half alpha.
     */
    @Override
    public void onBackRequested2() {
        if(addressPopup == null){
            addressPopup = new AddressPopup(this, 
                    getWindow(), 
                    provinceCode, 
                    cityCode, 
                    districtCode, 
                    provinceName, 
                    cityName, 
                    districtName);
            addressPopup.setListener(this);
        }

        addressPopup.showAtLocation( getWindow().getDecorView(), Gravity.BOTTOM ,0 ,0  );
        addressPopup.setBackgroundAlpha(0.5f);
    }

    @Override
    public void onAlreadyRegistered() {
        // Asks the detail view to reload its content.
        detailView.refreshDetail();
    }

    @Override
    public void onResetSuccess() {

        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        // Opens the fixed web page from UrlConfig.
        intent.putExtra("url", UrlConfig.WEB_URL);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {
    }

}
