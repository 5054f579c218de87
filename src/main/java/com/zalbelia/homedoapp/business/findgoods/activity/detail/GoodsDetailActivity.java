/*
 * Shows one product's detail page and turns taps on it into network requests, analytics events and
 * screen changes. onCreate reads the intent extras and sets up the shared-image transition.
 * onResume then posts initData, which builds the data getters, attaches their callbacks and sends
 * the first batch of requests. Each callback builds the GoodsDetailView on first use through
 * initView and pushes its result into it. The view and its page fragment call back through the
 * listener methods below for buying, sharing, address choice and customer service.
 * mGoodsDetailData, goodsId, promotionType, promotionId and zzid are shared state that later
 * actions read, so most actions assume a detail response has already arrived.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.ItemParamsBody;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.MultiCodeMinPriceSkuIdBean;
import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.UserRedpackageStatusBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.GoodsDetailView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.ShareViewForGoodsDetail;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ComputerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodDetailSpuResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.IsCanJoinADelegationResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.RedisBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.StartHuopinData;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailPageOneFragmentNew;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.DefaultAddressGetter;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.GoodsDetailDataGetter;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetTagRedisRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.PromotionQueueRequest;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsInfoResult;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.h5_refresh_obverser.RefreshObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.Base64Utils;
import com.zalbelia.homedoapp.utils.CallPhoneUtil;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.dialog.SendHuoPinRedPackageDialog;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends OldBaseActivity implements
        GoodsDetailView.IGoodsDetailViewListener,GoodsDetailPageOneFragmentNew.OnGoodsDetailPageOneListener,IObserver<Object>, SelectDeliveryAddressPop.IShowCittListener {
    /**
     * Intent extra keys read in onCreate. KEY_GOODS_ID holds the product id that every request
     * starts from, KEY_SHARE_ID seeds zzid, and KEY_IMAGE_URL decides whether the shared-element
     * image is shown and the data load is delayed.
     */
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_SHARE_ID = "zzid";//分享id
    public static final String KEY_PROMOTION_ID = "promotionId";
    public static final String KEY_IMAGE_URL = "image_url";
    /**
     * Request code for the login screen that sharing opens when the user is not logged in.
     */
    public static final int KEY_REQUEST_CODE_LOGIN = 1124;

    private GoodsDetailView mGoodsDetailView;
    private GoodsDetailDataGetter mGoodsDataGetter;

    /**
     * Starts as the intent extra, but onSuccessGetDetail overwrites it with the pid from the
     * response, so later requests and share links use the server's pid.
     */
    private String goodsId;
    private String id;

    /**
     * Set by onClickStartHuopin so that the next detail response goes straight on to buying.
     * onResume clears it, so a detail response that arrives after the page comes back does not
     * start a purchase.
     */
    private boolean jumpToSettle;
    private LoadingDialog mDialog;
    /**
     * Quantity saved by onClickStartHuopin for the buy step that onSuccessGetDetail runs once
     * fresh detail data arrives.
     */
    private int selectNum;
    /**
     * Shared-element placeholder image. It is null when no image URL was passed or below Lollipop,
     * and hidePic removes it from the layout once the real view is filled.
     */
    private ImageView imageView;

    /**
     * 排队拼单id
     */
    private String huopinId = "";
    /**
     * Derived in onSuccessGetDetail from the activity detail's type, or "0" when there is none.
     * The value "65536" switches sharing and zzid creation to their zzid form.
     */
    private String promotionType;// 商品促销类型
    /**
     * "0" unless the detail's templateType is "2". ClickBuyNow recomputes it from the huoPin and
     * group-buying data before building the settle key.
     */
    private String promotionId;   //促销活动id
    private String pinDanRuleId; //拼单ruleId
    private LinearLayout layoutWithNet;
    /**
     * Only declared here; onSuccessComputer receives a ComputerBean but does not store it.
     */
    private ComputerBean computerBean;
    /**
     * Last detail response, stamped with the local receive time. Sharing, service chat, Q&A, inner
     * shop and applyCustom read it without a null check of their own, except where noted.
     */
    private GetProductDeatilResult mGoodsDetailData;
    private DefaultAddressGetter mDefaultAddressGetter;
    /**
     * Promotion id sent with each detail request. onCreate replaces this default with the
     * KEY_PROMOTION_ID extra, which may be absent.
     */
    private String commitPromitionId = "0";
    /**
     * Default delivery address filled by DefaultAddressGetter. getAddressBeans turns these six
     * fields into the three-level list used by the address popup and by showCity.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    private String mSettingId;//客服ID
    /**
     * Public flag that several actions reset to false before a reload. The code shown here only
     * ever sets it to false.
     */
    public boolean isRefrenshTop = false;
    private int provinceId;
    private int cityId;
    private int districtId;
    private MoreDialog moreDialog = null;


    //分页推荐的页面数
    private int recommendPage = 1;
    private ShareViewForGoodsDetail mShareView;
    /**
     * Promotion id saved by requestSkuDillog so that the isCanJoinADelegation callback can request
     * the spec for the same promotion.
     */
    private String canTuanPromotionId;
    private GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail mActivityDetail;
    private int showRedPackage;
    private ObtarenDataGetter mObtarenDataGetter;
    /**
     * Share id from the intent. When it is empty and the page is a "65536" promotion,
     * onSuccessRedpakage builds one from pid and account id. It is passed into the new settle URL.
     */
    private String zzid;
    private AdvertPopupWin advertPopupWin;
    /**
     * Delay before initData runs in onResume. It is 500 when a transition image is loaded so the
     * animation can play first, otherwise 0.
     */
    private int mMills;// 加载数据的延时（毫秒）
    private SelectDeliveryAddressPop mSelectAddressPop;
    SendHuoPinRedPackageDialog redPackageDialog;


    /**
     * Opens this screen for a product id. Its "goodsId" extra matches KEY_GOODS_ID. A null context
     * is ignored, so callers do not need to check it.
     */
    public static void toGoodsDetail(Context context, String pid){
        if (context == null){
            return;
        }
        Intent intent = new Intent(context,GoodsDetailActivity.class);
        intent.putExtra("goodsId", pid);
        context.startActivity(intent);
    }
    /**
     * Reload path used when the network comes back. It shows the loading dialog again, and the
     * detail callbacks dismiss it on success or failure.
     */
    @Override
    protected void requestDataFromServer() {
        mDialog.show(this,mDialog);
        LogUtil.e("log1","12311111111");
        refreshHttpData();
    }



    /**
     * Runs on every resume, so each return to the page rebuilds the getters in initData and
     * re-sends all initial requests. The post goes through layoutWithNet, which onCreate must have
     * set, and waits mMills so a shared-image transition can finish.
     */
    @Override
    protected void onResume() {
        super.onResume();
        jumpToSettle = false;
        if (mGoodsDetailView != null) {
            mGoodsDetailView.videoResume();
        }
        layoutWithNet.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, mMills);
        StatusBarUtils.setStatusFont(this,true);
        // On the first resume the getter does not exist yet because initData is still pending, so
        // the city request here only happens on later resumes; initData sends its own.
        if (mGoodsDataGetter != null){
            mGoodsDataGetter.requestGetCity();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoodsDetailView != null) {
            mGoodsDetailView.videoStop();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mGoodsDetailView != null) {
            mGoodsDetailView.videoPause();
        }
        StatusBarUtils.setStatusFont(this,false);

    }

    /**
     * Builds fresh getters and wires every response callback, then fires the detail, SPU,
     * recommendation, browse, goods-info, more-goods, popup and city requests. The default-address
     * lookup starts last. The responses arrive in any order, so each callback creates the view
     * lazily through initView and checks it again because initView skips creation while the
     * activity is finishing.
     */
    private void initData() {
        mObtarenDataGetter = new ObtarenDataGetter(this);
        mGoodsDataGetter = new GoodsDetailDataGetter(this);
        mDefaultAddressGetter = new DefaultAddressGetter(this,goodsId);
        mDefaultAddressGetter.setListener(new DefaultAddressGetter.IDeliveryTimeListener() {
            @Override
            public void onSuccessDefaultAddress(String provinceName, String cityName, String districtName, int provinceId, int cityId, int districtId) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                    return;
                }
                LogUtil.e("onSuccessDefaultAddress", "----provinceName = " + provinceName);
                GoodsDetailActivity.this.provinceName = provinceName;
                GoodsDetailActivity.this.cityName = cityName;
                GoodsDetailActivity.this.provinceId = provinceId;
                GoodsDetailActivity.this.cityId = cityId;
                GoodsDetailActivity.this.districtName = districtName;
                GoodsDetailActivity.this.districtId = districtId;
                showCity(getAddressBeans());
            }

            @Override
            public void onSuccessDeliveryTime(DeliveryData data) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                    return;
                }
                mGoodsDetailView.setDeliveryTime(data);
            }
        });
        mGoodsDataGetter.setOnGoodsDetailDataListener(new GoodsDetailDataGetter.IGoodsDetailDataGetterListener() {

            // Pull-down is allowed only when the browse list is non-null and has at least one
            // item.
            @Override
            public void onSuccessBrowse(List<BrowseGoodsData> data) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                    return;
                }
                mGoodsDetailView.setCanPullDown((data != null && data.size() != 0));
            }

            // A non-empty cache key opens the settlement web page at the settle-pay URL plus the
            // key. An empty or null key silently does nothing.
            @Override
            public void onSuccessCacheKeyRequest(String data) {
                if (!TextUtils.isEmpty(data)) {
                    Intent intent = new Intent();
                    intent.setClass(GoodsDetailActivity.this, SettlementWebViewActivity.class);
                    intent.putExtra("url",
                            ConstUrl.getSettlePayUrl() + data);
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }

            // Same as the older key path, but the URL also carries zzid and promotionType. This is
            // the path that ClickBuyNow's requestNewCacheKey leads to.
            @Override
            public void onSuccessNewCacheKeyRequest(String data) {
                if (!TextUtils.isEmpty(data)) {
                    Intent intent = new Intent();
                    intent.setClass(GoodsDetailActivity.this, SettlementWebViewActivity.class);
                    intent.putExtra("url",
                            ConstUrl.getNewSettlePayUrl(data, zzid,promotionType));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }

            // Second half of onSelectGoodProperty. The server picks the lowest-priced SKU for the
            // chosen property, and that SKU id is reloaded with isChecked 1, so the detail comes
            // from the SKU id itself.
            @Override
            public void multiCodeMinPriceSkuId(MultiCodeMinPriceSkuIdBean data) {
                // 通过skuid 重新请求sku
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getSkuId())){
                    requestSpuAndSKuData(data.getData().getSkuId(),1,"");
                }
            }
            @Override
            public void onSuccessAddToShoppingCart() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }
                if (mGoodsDetailView == null) {
                    initView();
                }
                ToastUtils.showSmallCenter("成功加入进货单");
                mGoodsDetailView.successAddToShopCart();
            }

            @Override
            public void onSuccessAddAttention(String data) {
                obtarenAgentTrack();
            }

            @Override
            public void onSuccessRecommend(GoodsDetailRecommendGoodsList data) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    if (data.getData().getList().isEmpty()) {
                        LogUtil.e("onSuccessRecommend", "---canLoadMore = false");
                        mGoodsDetailView.setCanLoadMore(false);
                    } else {
                        mGoodsDetailView.setCanLoadMore(false);
                    }
                    // 给推荐商品加上埋点
                    GoodsDetailRecommendGoodsList.DataBean dataBean = data.getData();
                    if (dataBean == null){
                        return;
                    }
                    GoodsDetailRecommendGoodsList.DataBean.GoodsList goodbean;
                    if (dataBean.getList() != null && dataBean.getList().size() > 0){
                        int yeah = dataBean.getList().size() > 18 ? 19 : dataBean.getList().size();
                        for (int i = 0; i < yeah; i++) {
                            goodbean = dataBean.getList().get(i);
                            Map<String,Object> map = new HashMap<>();
                            map.put("$title","商品详情页");
                            map.put("module_name","商详页看后买");//模块名称
                            map.put("rank",i);//推荐位置
                            map.put("recommend_type","商品");//推荐对象类型
                            map.put("item_code",String.valueOf(goodbean.getRealproductId()));//商品编码
                            map.put("content_name",goodbean.getGoodsName());//推荐内容名称

                            // The two branches fill the same ids. Only goods_manage_type differs,
                            // and type 1 is the only value labelled self-operated.
                            if(goodbean.getType() == 1){
                                //自营
                                map.put("spu_id",String.valueOf(goodbean.getPid()));//SPUID
                                map.put("item_id",String.valueOf(goodbean.getProductId()));//商品ID
                                map.put("goods_manage_type","自营");//商品类型
                            } else {
                                //联营
                                map.put("spu_id",String.valueOf(goodbean.getPid()));//SPUID
                                map.put("item_id",String.valueOf(goodbean.getProductId()));//商品ID
                                map.put("goods_manage_type","联营");
                            }
                            ObtarenAgent.track(GoodsDetailActivity.this,"recommend_content",map);
                        }
                    }
                    mGoodsDetailView.updateMoreRecommend(data.getData().getList());
                }
            }

            @Override
            public void onFailRecommend(String msg, int resultCode) {
                if (mGoodsDetailView == null) {
                    return;
                }
                mGoodsDetailView.setCanLoadMore(false);
                mGoodsDetailView.loadComplete();
            }

            // The dialog is dismissed before the destroyed check, so it cannot be left showing
            // when the activity is already gone.
            @Override
            public void onFailRequest(String msg) {
                mDialog.dismiss(GoodsDetailActivity.this,mDialog);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }
                showNetworkError(msg);
            }

            // Main detail handler. A null body closes the page. Otherwise the response is stored,
            // a pending huopin purchase runs, and goodsId is switched to the response pid.
            // Promotion fields are derived next, then the red-package, spec and delivery-time
            // requests are sent, and the placeholder image is replaced by the real view.
            @Override
            public void onSuccessGetDetail(GetProductDeatilResult data) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }
                if (data ==null || data.getData() == null){
                    finish();
                    return;
                }
                mGoodsDetailData = data;
                mGoodsDetailData.getData().setCurrentTime(System.currentTimeMillis());
                // Only true after onClickStartHuopin. The buy step runs on the fresh data just
                // stored, with the saved quantity and "发起伙拼" as the request code.
                if (jumpToSettle) {
                    LogUtil.e("selectedNum","5---"+selectNum);
                    onClickBuyNow(selectNum, true, false,"发起伙拼");
                }
                LogUtil.e("sku切换","21344");
                layoutWithNet.setVisibility(View.VISIBLE);
                goodsId = "" + data.getData().getProductInfo().getGoodsInfo().getPid();
                showRedPackage = data.getData().getShowRedPackage();

                if (mGoodsDetailView == null) {
                    initView();
                }

                // The promotion fields are derived here. Example: templateType "1", activity type
                // 64, activity id 88 gives promotionType "64" and promotionId "0". With
                // templateType "2" the id would be "88". The JSON object is only logged.
                try {
                    JSONObject jsonObject = new JSONObject();
                    GetProductDeatilResult.DataBean.ActivityInfo activityInfo = data.getData().getActivityInfo();
                    String promotionTag = null;
                    String promotionName = null;
                    if (activityInfo == null || data.getData().getActivityInfo().getActivityDetail() == null) {
                        GoodsDetailActivity.this.promotionType = "0";
                        GoodsDetailActivity.this.promotionId = "0";
                    } else {
                        GoodsDetailActivity.this.promotionType = data.getData().getActivityInfo().getActivityDetail().getActivityType() + "";
                        if ("2".equals(data.getData().getTemplateType())) {
                            GoodsDetailActivity.this.promotionId = data.getData().getActivityInfo().getActivityDetail().getActivityId() + "";
                        }else{
                            GoodsDetailActivity.this.promotionId = "0";
                        }
                        promotionTag = data.getData().getActivityInfo().getActivityDetail().getActivityTextTag();
                        promotionName = data.getData().getActivityInfo().getActivityDetail().getActivityName();
                    }
                    jsonObject.put("promotionType", GoodsDetailActivity.this.promotionType);
                    jsonObject.put("promotionId", GoodsDetailActivity.this.promotionId);
                    jsonObject.put("productId", goodsId);
                    jsonObject.put("platform", "android");
                    if (!TextUtils.isEmpty(promotionTag)) {
                        jsonObject.put("promotionTag", promotionTag);
                    }
                    if (!TextUtils.isEmpty(promotionName)) {
                        jsonObject.put("promotionName", promotionName);
                    }
                    LogUtil.e("GrowingIO上传参数", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Needs the promotion fields just derived. Its response can replace zzid and sets
                // the share background on mGoodsDetailData.
                mGoodsDataGetter.requestRedpakage(goodsId,promotionId,showRedPackage,promotionType);
                mDialog.dismiss(GoodsDetailActivity.this,mDialog);

                if (mGoodsDetailView == null) {
                    return;
                }
                // Spec is requested with promotion "0". Delivery time uses the stored
                // default-address ids, which stay 0 until DefaultAddressGetter has answered.
                hidePic(data);
                mGoodsDetailView.setComputerInfo(data);
                mGoodsDataGetter.requestGoodsDetailSpec(goodsId,"0");
                mDefaultAddressGetter.getDeliveryTime(goodsId,String.valueOf(cityId),String.valueOf(provinceId),String.valueOf(districtId));

            }

            @Override
            public void onSuccessCity(CityResult data) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (data == null || mGoodsDetailView == null) {
                    return;
                }
                mGoodsDetailView.setCityData(data.getData());
            }

            @Override
            public void onSuccessComputer(ComputerBean data) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                }
            }

            @Override
            public void onSuccessGoodsInfo(GoodsInfoResult data) {
                anlysysGoodsDetailPageview(data);
            }

            @Override
            public void onSuccessMoreGoods(MoreActivityGoodsResult data) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                    return;
                }
                mGoodsDetailView.updateMoreGoodsView(data);
            }

            @Override
            public void onSuccessGoodsDetailSpu(GoodDetailSpuResult data) {
                if (data != null && mGoodsDetailView != null) {
                    mGoodsDetailView.setSpuData(data);
                }
            }

            @Override
            public void onSuccessGoodsDetailSpec(GetProductDeatilResult data) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }
                // Unlike most callbacks, this one does not create the view lazily, so it relies on
                // an earlier callback having built it.
                if (data != null){
                    if (data.getData() != null) {
                        mGoodsDetailView.updateSkuView(data);
                    }
                }

            }

            // Stores the share background on the current detail. mGoodsDetailData must already be
            // set, which holds because this request is only sent from onSuccessGetDetail.
            @Override
            public void onSuccessRedpakage(RedpakageBean data) {
                if (data != null && data.getData() != null) {
                    mGoodsDetailData.getData().setShareUrlBg(data.getData().getShareUrl());

                    //非分享好物
                    if (TextUtils.isEmpty(zzid) && "65536".equals(promotionType) && !TextUtils.isEmpty(data.getData().getPartServantImgUrl())) {
                        try {
                            zzid = URLEncoder.encode(Base64Utils.encodeToString(mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPid() + "_" + UserInfoConfig.getInstance(GoodsDetailActivity.this).getAccountId()), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    mGoodsDetailView.updateRedpakageView(data);
                }
            }

            @Override
            public void onSuccessStartHuopin(StartHuopinData data) {
                //成功发起伙拼
            }

            @Override
            public void onSuccessDeliveryTime(DeliveryData data) {

            }

            @Override
            public void onSuccessUserRedpackageStatus(UserRedpackageStatusBean data) {
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getMessage())) {
                    ToastUtils.showSmallCenter(data.getData().getMessage());
                    mGoodsDetailView.hideUserRedpackageStatus();
                }
            }

            // Answer to requestPopupRequest(1) in initData. The advert popup is anchored on the
            // decor view only when an ad URL is present.
            @Override
            public void successPopup(PopupAdResult data) {
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getAcUrl())) {
                    initAdvertPopView(getWindow().getDecorView(), data.getData().getAcUrl());
                }
            }

            // Reached from requestSkuDillog. The result body is not inspected: the SKU panel opens
            // in mode 20 and the spec is requested for the promotion id saved before the check.
            @Override
            public void isCanJoinADelegation(IsCanJoinADelegationResult data) {
                mGoodsDetailView.setNewPromotionId(canTuanPromotionId);
                mGoodsDetailView.skuViewShow(20);
                mGoodsDataGetter.requestGoodsDetailSpec(goodsId, canTuanPromotionId, 20);
            }
        });

        mGoodsDataGetter.requestGetCity();
        mGoodsDataGetter.requestDetail(goodsId, commitPromitionId);
        mGoodsDataGetter.requestGoodsDetailSpu(goodsId,1);
        mGoodsDataGetter.requestRecommend(goodsId, recommendPage);
        mGoodsDataGetter.requestBrowse();
        mGoodsDataGetter.getGoodsInfo(goodsId);
        mGoodsDataGetter.getMoreGoods(goodsId);
        mGoodsDataGetter.requestPopupRequest(1);

        mDefaultAddressGetter.init();
    }



    /**
     * 进客服咨询
     */
    private void entryServiceOnline(String settingId) {
        if (mGoodsDetailData == null) {
            return;
        }
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = "";
        chatParamsBody.startPageUrl = "";
        chatParamsBody.itemparams.appgoodsinfo_type = 3;
        chatParamsBody.itemparams.goods_name = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getGoodsName();
        chatParamsBody.itemparams.goods_price = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice();
        List<GetProductDeatilResult.DataBean.ProductInfo.ProductImgage> productImagesList = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getProductImgage();
        // The image is taken only when the product has at least one picture. The list itself must
        // be non-null.
        if(productImagesList.size()>0){
            chatParamsBody.itemparams.goods_image = productImagesList.get(0).getFileName();
        }
        chatParamsBody.itemparams.goods_url = ConstUrl.getSaleDetailUrl() + goodsId;
        LogUtil.e("bargain","----GoodsDetail   "+chatParamsBody.itemparams.goods_image);
        // Logged-in users get "wap," plus their operate id; guests get "wap".
        if (AppConfig.getInstance(this).isLogin()) {
            chatParamsBody.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            chatParamsBody.itemparams.itemparam = "wap";
        }
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;
        chatParamsBody.itemparams.goods_id = goodsId;
        chatParamsBody.itemparams.clicktoshow_type = 1;
        TianRunChatUtil.entryChat(GoodsDetailActivity.this,1,goodsId);
    }

    @Override
    public void onClickServiceOnlineIV(String settingId) {
        if (mGoodsDetailData == null) {
            return;
        }
        this.mSettingId = settingId;
        isShowCameraPermissionDialog();
    }

    /**
     * 这里是检查拍摄权限
     */
    private void isShowCameraPermissionDialog() {
        int REQUEST_CAMERA = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
        if (REQUEST_CAMERA != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "示例商城需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestCameraPermission();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }
    }

    /**
     * 这里是检查存储权限
     */
    private void isShowStoragePermissionDialog() {
        int REQUEST_CODE_STORAGE = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int REQUEST_CODE_WRITE_STORAGE = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (REQUEST_CODE_STORAGE != PackageManager.PERMISSION_GRANTED || REQUEST_CODE_WRITE_STORAGE != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "示例商城需要获取您的存储权限，以存储您的个人数据");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestStoragePermission();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {
            isShowAudioPermissionDialog();
        }
    }

    /**
     * Last check. When audio is granted, the chat opens with the setting id saved in
     * onClickServiceOnlineIV.
     */
    private void isShowAudioPermissionDialog() {
        int REQUEST_CODE_AUDIO = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
        if (REQUEST_CODE_AUDIO != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "示例商城需要获取您的语音权限，为你提供语音搜索功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestPermission();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {
            entryServiceOnline(mSettingId);
        }
    }

    /**
     * After the system grants audio, the chat opens at once. A refusal ends the chain with no
     * message.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                entryServiceOnline(mSettingId);
            }

            @Override
            public void failed() {

            }
        }, android.Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The 500 ms pause before the next explanation dialog leaves time for the system permission
     * dialog to close.
     */
    private void requestCameraPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                new Handler().postDelayed(()-> isShowStoragePermissionDialog(),500);
            }

            @Override
            public void failed() {

            }
        }, android.Manifest.permission.CAMERA);
    }

    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                new Handler().postDelayed(()-> isShowAudioPermissionDialog(),500);
            }

            @Override
            public void failed() {

            }
        }, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 点击立即购买
     */
    private void ClickBuyNow(int mSelectNum,boolean isActivity,boolean isFromSettle,String ruleId,String newPromotionId,int goodsDetailPromotionType,String requestCode) {

        LogUtil.e("selectedNum","6---"+isFromSettle);
        if (TextUtils.isEmpty(mSelectNum+"")){
            ToastUtils.showToast(GoodsDetailActivity.this,"购买数量不能为空");
            return;
        }
        if (!AppConfig.getInstance(GoodsDetailActivity.this).isLogin()) {
            startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
            return;
        }


        // Global flag read elsewhere in the app. It is set before the request, so it reflects the
        // latest buy attempt.
        BaseApplication.isActivityGoods = isActivity;
        if (mGoodsDetailData != null && mGoodsDetailData.getData() != null && mGoodsDetailData.getData().getActivityInfo() != null && mGoodsDetailData.getData().getActivityInfo().getActivityDetail() != null) {
            mActivityDetail = mGoodsDetailData.getData().getActivityInfo().getActivityDetail();
            // pinDanRuleId takes the huoPin rule id only for activity type 64 with a non-zero rule
            // and not from settle; every other case gives "0". Example: type 64, rule 7, not from
            // settle gives "7".
            if (!isFromSettle) {
                if (mActivityDetail.getActivityType() == 64
                        && mActivityDetail.getHuoPin().getRuleId() != 0) {
                    LogUtil.e("selectedNum","7---"+isFromSettle);
                    if (mGoodsDetailData.getData().getActivityInfo().getActivityDetail() != null) {
                        pinDanRuleId = mActivityDetail.getHuoPin().getRuleId() + "";
                    } else {
                        pinDanRuleId = "0";
                    }
                } else {
                    pinDanRuleId = "0";
                }
            } else {
                pinDanRuleId = "0";
            }

            // A huoPin type of "1" sends promotion "0"; otherwise the activity id is used.
            // Group-buying data then forces "0". Example: activity 300, huoPin type "2", no group
            // buying gives "300".
            if (mGoodsDetailData.getData().getActivityInfo().getActivityDetail().getHuoPin() != null) {
                if (mGoodsDetailData.getData().getActivityInfo().getActivityDetail().getHuoPin().getType() != null) {
                    String type = mGoodsDetailData.getData().getActivityInfo().getActivityDetail().getHuoPin().getType();
                    if ("1".equals(type)) {
                        promotionId = "0";
                    } else {
                        promotionId =  mActivityDetail.getActivityId() + "";
                    }
                } else {
                    promotionId =  mActivityDetail.getActivityId() + "";
                }
            } else {
                promotionId =  mActivityDetail.getActivityId() + "";
            }

            if (mGoodsDetailData.getData().getActivityInfo().getActivityDetail().getGroupBuyingInfoByProduct() != null) {
                // 集采的参数，promotionId 传0
                promotionId = "0";
            }
        } else {
            pinDanRuleId = "0";
            promotionId = "0";
        }

        // Set only when the first bottom-bar entry has type 22. It is passed through to the
        // cache-key request.
        boolean priviledge = false;
        if (mGoodsDetailData != null && mGoodsDetailData.getData() != null &&
                mGoodsDetailData.getData().getBottomInfo() != null && !mGoodsDetailData.getData().getBottomInfo().isEmpty()
                && mGoodsDetailData.getData().getBottomInfo().get(0).getType() == 22) {
            priviledge = true;
        }

        // The first branch runs only when ruleId is null or empty and the type is not 20, 18 or
        // 19. It sends no rule and the promotionId derived above. Every other call, such as one
        // with type 20, passes the caller's ruleId and newPromotionId. Both branches read
        // mGoodsDetailData directly.
        if (TextUtils.isEmpty(ruleId) && !"0".equals(ruleId) && goodsDetailPromotionType != 20 && goodsDetailPromotionType != 18 && goodsDetailPromotionType != 19) {
            mGoodsDataGetter.requestNewCacheKey(null,goodsId, mSelectNum + "", promotionId, null,requestCode,mGoodsDetailData.getData().getGoodsAttr(),priviledge);
        } else {
            mGoodsDataGetter.requestNewCacheKey(ruleId, goodsId,  mSelectNum + "", newPromotionId, null,requestCode,mGoodsDetailData.getData().getGoodsAttr(),priviledge);
        }
    }

    @Override
    public void onAddToshopCart(String goodsId, String goodsCount) {
        mGoodsDataGetter.requestAddToShopcart(goodsId, goodsCount);
        mGoodsDataGetter.updateShopcartBehaviors(goodsId);
    }

    @Override
    public void onClickBuyNow(int mSelectNum, boolean isActivity,boolean isFromSettle,String requestCode) {

        ClickBuyNow(mSelectNum, isActivity,isFromSettle,null,null, 0,requestCode);
    }

    @Override
    public void onClickBuyNow(int mSelectNum, boolean isActivity,boolean isFromSettle,String ruleId, String promotionId, int type,String requestCode) {

        ClickBuyNow(mSelectNum, isActivity,isFromSettle,ruleId,promotionId, type,requestCode);
    }


    @Override
    public void onClickStartHuopin( int selectNum) {
        this.selectNum = selectNum;
        if (CheckLoginTask.checkIsLogin(this, 0)) {
            if (selectNum < mGoodsDetailData.getData().getActivityInfo().getActivityDetail().getHuoPin().getLimitCount()) {
                ToastUtils.showToast(GoodsDetailActivity.this, "购买数量不能小于起订量");
                return;
            }
            //点击发起伙拼
            mDialog.show(GoodsDetailActivity.this,mDialog);
            jumpToSettle = true;
            isRefrenshTop = false;
            mGoodsDataGetter.requestDetail(goodsId, commitPromitionId);
            // 通知刷新数据
            RefreshObserverService.getInstance().notifyDataChanged(5000);
        }

    }

    @Override
    public void onClickStartPayHuopin() {
        Intent intent = new Intent(GoodsDetailActivity.this, UserOrdersActivity.class);
        intent.putExtra("order.show.status", EUserOrderStatus.WAIT_PAY);
        startActivity(intent);
    }

    @Override
    public void onGoToPublishQna() {
        entryPublishQNAActivity();
    }

    @Override
    public void onPublishQna() {
        entryPublishQNAActivity();
    }

    @Override
    public void promotionVerify(String ruleId, int selectNum, boolean isFromSettle) {
        PromotionQueueRequest promotionQueueRequest = new PromotionQueueRequest(this);
        promotionQueueRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
                LogUtil.e("promotionVerify","----code = "+code);
            }

            @Override
            public void onSuccess(Object aData) {
                onClickBuyNow(selectNum, isFromSettle,false,"发起伙拼");
            }
        });
    }

    @Override
    public void onClickFansGoodsBt(boolean isFans) {
        if (TextUtils.isEmpty(goodsId)){
            ToastUtils.showSmallCenter("商品数据异常");
            return;
        }
        List<ShoppingCartListResult.GroupList> productList = new ArrayList<>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(Long.valueOf(goodsId));
        groupList.setGroupId(0L);
        productList.add(groupList);
        mGoodsDataGetter.requestFans(productList);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
        if (mGoodsDetailView != null) {
            mGoodsDetailView.clearResource();
            mGoodsDetailView.videoDestroy();
            isRefrenshTop = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }



    /**
     * Opens the Q&A list with the product pid as "id" and the current SKU's goods id as "skuid".
     * It reads mGoodsDetailData without a null check.
     */
    private void entryWebViewActivity(String url) {
        Intent intent = new Intent(GoodsDetailActivity.this, MoreQnaActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", goodsId + "");
        intent.putExtra("skuid", "" + mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getGoodsId() + "");
        startActivity(intent);
    }

    /**
     * 进入发布QNA页面
     */
    private void entryPublishQNAActivity() {
        Intent intent = new Intent(GoodsDetailActivity.this, PublishQnaActivity.class);
        intent.putExtra("goodsId", "" + goodsId + "");
        intent.putExtra("skuId", "" + mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getGoodsId() + "");
        startActivity(intent);
    }

    @Override
    public void onMoreQna() {

        Intent intent = new Intent(GoodsDetailActivity.this, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getQNAUrl(AppConfig.getInstance(this).getAccesstoken(), goodsId, false));
        intent.putExtra("pid", "" + goodsId + "");
        intent.putExtra("goods.id", "" + mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getGoodsId() + "");
        startActivity(intent);
    }

    @Override
    public void onShowGoodsInfoHtml() {
        // 显示图文详情
        mGoodsDetailView.showmDetailTv();
    }

    @Override
    public void onSelectGoodProperty(String skuId) {
        isRefrenshTop = false;
        mGoodsDataGetter.requestMultiCodeMinPriceSkuId(skuId);
    }

    @Override
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }


    @Override
    public void changeAddress() {
        selectAddress();
    }

    @Override
    public void connectService() {
        onClickConnectServiceBt();
    }

    @Override
    public void entryServiceOnlineJicai() {
        entryServiceOnline("YOUR_SETTING_ID");
    }

    @Override
    public void entryZengpinDetail() {
        Intent intent = new Intent(GoodsDetailActivity.this, MaiZengActivity.class);
        intent.putExtra("goods_id", goodsId);
        startActivity(intent);
    }

    @Override
    public void getUserRedpackageStatus(String redPackageId, String promotionId) {

        mGoodsDataGetter.reqeustUserRedpackageStatus(redPackageId, promotionId);
    }

    @Override
    public void onClickConnectServiceBt() {
        CallPhoneUtil.callPhoneService(GoodsDetailActivity.this);
    }

    @Override
    public void onClickShoppingCartBt() {
        startActivity(new Intent(GoodsDetailActivity.this, ShoppingCartActivity.class));
    }

    @Override
    public void requestGoodsDetailSpec(int type, String promotionId) {
        mGoodsDataGetter.requestGoodsDetailSpec(goodsId, promotionId, type);
    }

    @Override
    public void requestGoodsDetail(int goodsDetailPromotionType) {
        mGoodsDetailView.skuViewShow(goodsDetailPromotionType);
        mGoodsDataGetter.requestGoodsDetailSpec(goodsId, promotionId, goodsDetailPromotionType);
    }

    @Override
    public void requestSkuDillog(String promotionId) {
        if (!AppConfig.getInstance(GoodsDetailActivity.this).isLogin()) {
            startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
            return;
        }
        canTuanPromotionId = promotionId;
        mGoodsDataGetter.requestIsCanJoinADelegation(promotionId);
    }

    @Override
    public void onSelectSpu(String goodsId,int isChecked,String realProducId) {
       requestSpuAndSKuData(goodsId,isChecked,realProducId);
    }

    /**
     * The SPU list is always reloaded with the given id. The detail comes from realProducId only
     * when isChecked is 0 and that id is non-empty; otherwise it uses the same id. Example:
     * isChecked 0 with realProducId "55" loads detail 55.
     */
    private void requestSpuAndSKuData(String goodsId,int isChecked,String realProducId ){
        if (isChecked == 0 && !TextUtils.isEmpty(realProducId)){
            mGoodsDataGetter.requestGoodsDetailSpu(goodsId,isChecked);
            mGoodsDataGetter.requestDetail(realProducId, commitPromitionId);
        }else{
            mGoodsDataGetter.requestGoodsDetailSpu(goodsId,isChecked);
            mGoodsDataGetter.requestDetail(goodsId, commitPromitionId);
        }
    }

    /**
     * 选择收获地址
     */
    @Override
    public void selectAddress() {
        if (mSelectAddressPop == null) {
            LogUtil.e("selectAddress","----provinceName = "+provinceName+"--provinceId = "+provinceId+
                    "--cityId = "+cityId+"--cityName = "+cityName);
            mSelectAddressPop = new SelectDeliveryAddressPop(this, getWindow(),getAddressBeans());
            mSelectAddressPop.setOnShowCittListener(this);
        }
        mSelectAddressPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mSelectAddressPop.backgroundAlpha(0.5f);
    }

    /**
     * Builds the province, city and district list the popup expects. Each entry's addressId is its
     * parent's id, with 0 for the province, and addressIdOr is its own id. Example: ids 11, 1101,
     * 110105 give (0,11), (11,1101), (1101,110105). Only the district entry is marked selected.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> addressBeans = new ArrayList<>();
        //左边
        SelectAddressBean selectAddressBean = new SelectAddressBean();
        selectAddressBean.setAddressName(provinceName);
        selectAddressBean.setAddressId( 0);
        selectAddressBean.setAddressIdOr( provinceId);
        selectAddressBean.setSelected(false);
        addressBeans.add(selectAddressBean);
        //中间
        SelectAddressBean selectAddressBean1 = new SelectAddressBean();
        selectAddressBean1.setAddressName(cityName);
        selectAddressBean1.setAddressId( provinceId);
        selectAddressBean1.setAddressIdOr(cityId);
        selectAddressBean1.setSelected(false);
        addressBeans.add(selectAddressBean1);
        //右边
        SelectAddressBean selectAddressBean2 = new SelectAddressBean();
        selectAddressBean2.setAddressName(districtName);
        selectAddressBean2.setAddressId( cityId);
        selectAddressBean2.setAddressIdOr(districtId);
        selectAddressBean2.setSelected(true);// 默认选中最右侧的数据
        addressBeans.add(selectAddressBean2);
        return addressBeans;
    }

    /**
     * 选择地址后回调
     *
     * @param pAddressBeans
     */
    @Override
    public void showCity(List<SelectAddressBean> pAddressBeans) {
        long addressIdOr1 = pAddressBeans.get(0).getAddressIdOr(); //省
        long addressIdOr2 = pAddressBeans.get(1).getAddressIdOr(); //市
        long addressIdOr3 = pAddressBeans.get(2).getAddressIdOr(); //区

        String mPvcName2 = pAddressBeans.get(0).getAddressName(); //省name
        String mCtyName2 = pAddressBeans.get(1).getAddressName(); //城市name
        String mZoneName2 = pAddressBeans.get(2).getAddressName(); //区域name

        mDefaultAddressGetter.getDeliveryTime(goodsId,String.valueOf(addressIdOr2),String.valueOf(addressIdOr1),String.valueOf(addressIdOr3));
        if (mGoodsDetailView != null){
            mGoodsDetailView.setDeliveryAddress(mPvcName2,mCtyName2,mZoneName2);
        }
    }

    @Override
    public void goToIdentify() {
        Intent intent = new Intent(GoodsDetailActivity.this, MemberIdentificationWebActivity.class);
        intent.putExtra("url", ConstUrl.getGoToIdentify());
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void jumpToApplyShipments(String url) {
        Intent intent = new Intent(GoodsDetailActivity.this, BridgeWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("share", true);
        startActivity(intent);
    }

    @Override
    public void jumpToInstructions() {
        Intent intent = new Intent(GoodsDetailActivity.this, BridgeWebviewActivity.class);
        intent.putExtra("url", ConstUrl.FREIGHT_INSTRUCTIONS);
        startActivity(intent);
    }

    /**
     * 去登录
     */
    @Override
    public void goToLogin() {
        startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
    }

    /**
     * 自定义
     */
    @Override
    public void applyCustom(List<RedisBean> redisBeanList) {
        final GetProductDeatilResult.DataBean data = mGoodsDetailData.getData();
        final GetProductDeatilResult.DataBean.ProductInfo productInfo = data.getProductInfo();
        GetTagRedisRequest getTagRedisRequest = new GetTagRedisRequest(this);
        BaseHttpRequest.IRequestListener<StringResult> aRequestListener = new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int resultCode) {
                mGoodsDetailView.hideSkuView();
            }

            @Override
            public void onSuccess(StringResult aData) {
                Intent intent = new Intent(GoodsDetailActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", productInfo.getCustomLinkUrl() +"&key="+ aData.getData());
                startActivity(intent);
            }
        };
        getTagRedisRequest.setListener(aRequestListener);
        if (mGoodsDetailData!=null &&productInfo!=null&&!TextUtils.isEmpty(productInfo.getCustomLinkUrl())) {
            getTagRedisRequest.getTagRedis(UserInfoConfig.getInstance(this).getAccountId().toString(), redisBeanList, data.getProductInfo().getGoodsInfo().getPid() + "");
        }
    }

    /**
     * 进入内部店铺
     */
    @Override
    public void entryInnerShop() {
        String url = ConstUrl.getInnerShopUrl(mGoodsDetailData.getData().getBrandInfo().getBid(), AppConfig.getInstance(this).getAccesstoken());
        Intent intent = new Intent(GoodsDetailActivity.this, InnerShopHomePageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("brand.id", mGoodsDetailData.getData().getBrandInfo().getBid());
        startActivity(intent);
    }

    /**
     * 进入内部店铺分类界面
     */
    @Override
    public void entryInnerShopCategory() {
        String url = ConstUrl.getInnerShopCategoryUrl(mGoodsDetailData.getData().getBrandInfo().getBid(), AppConfig.getInstance(this).getAccesstoken());
        Intent intent = new Intent(GoodsDetailActivity.this, InnerShopCategoryActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 商品页分享
     *
     * @param view
     */
    @Override
    public void share(View view) {

        goodsDetailShare(view);
    }


    /**
     * 好物页分享
     *
     * @param view
     */
    private void goodsDetailShare(View view) {
        if (mGoodsDetailData != null) {
            if (mShareView == null) {
                mShareView = new ShareViewForGoodsDetail(this, false,false);
                mShareView.setData(mGoodsDetailData);
            }

            ShareParams shareParams = getShareParams();
            mShareView.showPop(view, shareParams);
            mShareView.setOnRedChangeListener(new ShareViewForGoodsDetail.OnRedChangeListener() {
                @Override
                public void onComplete() {
                    LogUtil.e("ShareResult", "----4" + Thread.currentThread().getName() + "--onComplete");
                    //在主线程里更新UI哟
                    if (!AppConfig.getInstance(GoodsDetailActivity.this).isLogin()) {

                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                                        startActivityForResult(intent, KEY_REQUEST_CODE_LOGIN);
                                    }
                                });
                            }
                        }.start();

                    }
                }
            });
        }
    }

    private void refreshHttpData() {
        initData();
    }

    @Override
    public void refresh(String goodsId) {
        if (mGoodsDataGetter == null) {
            return;
        }
        isRefrenshTop = false;
        mGoodsDataGetter.requestDetail(goodsId, commitPromitionId);
        mGoodsDataGetter.requestRecommend(goodsId, recommendPage);
        mGoodsDataGetter.requestBrowse();
        showCity(getAddressBeans());

    }

    @Override
    public void getMoreRecommend() {
        mGoodsDataGetter.requestRecommend(goodsId, recommendPage);

    }

    /**
     * Creates the detail view once and registers this activity as its listener, but not while the
     * activity is finishing. That is why callers check for null again afterwards.
     */
    private void initView() {
        if (mGoodsDetailView == null) {
            if (!isFinishing()) {
                mGoodsDetailView = new GoodsDetailView(this, getWindow(),imageView);
                mGoodsDetailView.setOnGoodsDetailViewListener(GoodsDetailActivity.this);
                mGoodsDetailView.showNewShoppingCartItem();
            }
        }
    }



    /**
     * Posted with zero delay, so it runs after the current callback finishes. It fills the real
     * view and then drops the placeholder image from root_view.
     */
    private void hidePic(final GetProductDeatilResult detailResult) {
        layoutWithNet.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGoodsDetailView.updateView(detailResult);
                RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root_view);
                relativeLayout.removeView(imageView);
            }
        }, 0);
    }

    @Override
    public void onBackPressed() {
        // Finishing after the transition lets the shared image animate back to the screen that
        // opened this one.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMills = 0 ;
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            getWindow().setExitTransition(explode);
            if (getWindow() != null) {
                // 这里设置状态栏透明
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT); // 设置状态栏颜色,21版本支持
            }
        }

        /**
         * 设置输入法显示模式
         * 1.SOFT_INPUT_STATE_UNSPECIFIED:没有指定状态,系统会选择一个合适的状态或依赖于主题的设置
         * 2.SOFT_INPUT_STATE_UNCHANGED:不会改变输入法状态,不管是关闭还是打开
         * 3.SOFT_INPUT_STATE_HIDDEN:当用户进入到当前Activity的时候,收起软键盘
         * 4.SOFT_INPUT_STATE_ALWAYS_HIDDEN:当Activity窗口获取焦点时,始终收起软键盘
         * 5.SOFT_INPUT_STATE_VISIBLE:当用户进入到当前Activity的时候,显示状态的软键盘
         * 6.SOFT_INPUT_STATE_ALWAYS_VISIBLE:当前Activity窗口获取焦点时,显示状态的软键盘
         * 7.SOFT_INPUT_ADJUST_RESIZE:设置Activity的主窗口,总是会被调整大小,从而保证软键盘显示空间
         * 8.SOFT_INPUT_ADJUST_PAN:设置Activity的主窗口,不需要做适应性的调整
         * 按模式的种类:
         * 1.无关状态,类型为UNSPECIFIED,UNCHANGED
         * 2.显示状态,类型为VISIBLE,ALWAYS_VISIBLE
         * 3.隐藏状态,类型为HIDDEN,如SOFT_INPUT_STATE_ALWAYS_HIDDEN
         * 按调整类型:
         * 1.SOFT_INPUT_ADJUST_RESIZE:总是将HEIGHT调整为适合的大小
         * 2.SOFT_INPUT_ADJUST_PAN:不适合调整HEIGHT
         */
        // 设置键盘显示模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_goods_detail);
        // A transition image URL makes the placeholder show it and delays data loading by 500 ms.
        // Without a URL the placeholder is hidden and dropped. Below Lollipop imageView stays null
        // and mMills stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView = (ImageView) findViewById(R.id.goods_img);
            imageView.setVisibility(View.VISIBLE);
            ViewCompat.setTransitionName(imageView, "transitionImg");
            String url = getIntent().getStringExtra(KEY_IMAGE_URL);
            if (!TextUtils.isEmpty(url)) {
                GlideLoadUtils.getInstance().glideLoad(this, url, imageView, R.drawable.default_image);
                mMills = 500 ;
            }else{
                imageView.setVisibility(View.GONE);
                imageView = null;
                mMills = 0 ;
            }
        }
        // Registered here and unregistered in onDestroy. While registered, onChange receives
        // login-state changes.
        LoginObserverService.getInstance().registerObserver(this);//注册登陆观察者
        goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
        zzid = getIntent().getStringExtra(KEY_SHARE_ID);
        commitPromitionId = getIntent().getStringExtra(KEY_PROMOTION_ID);
        // Shown here but not cancellable. It is dismissed only by onSuccessGetDetail or
        // onFailRequest.
        mDialog = DialogTool.createWhiteLoaddingDialog(this);
        mDialog.setCancelable(false);
        mDialog.show(this,mDialog);

        layoutWithNet = (LinearLayout) findViewById(R.id.goods_detail_layout_with_net);
        // The price URLs depend on the intent's goodsId and are stored app-wide in AppConfig for
        // other screens to read.
        AppConfig.getInstance(this).setPriceCalculationUrl(ServerAddress.getPriceCalculationUrl(goodsId));
        AppConfig.getInstance(this).setTieredPricingUrl(ServerAddress.getTieredPricingUrl(goodsId));
    }


    /**
     * Skipped when the URL is empty, the network is down or the activity is destroyed. An existing
     * popup only reloads its page. A new one is built, wired so its links open a browser or
     * another product page, and shown at the bottom.
     */
    private void initAdvertPopView(final View v, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!AppConfig.getInstance(this).getNetStatus()) {
            return;
        }
        if (GlideLoadUtils.isDestroy(this)) {
            return;
        }
        if (advertPopupWin != null) {
            advertPopupWin.refreshH5(url);
        } else {
            advertPopupWin = new AdvertPopupWin(this, R.layout.view_advert_popup, url);
            advertPopupWin.setView(v);
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void jumpTo(String title, String url) {
                    Intent intent = new Intent(GoodsDetailActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("share", true);
                    startActivity(intent);
                }

                @Override
                public void jumpToGoods(String goodsId) {
                    Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    startActivity(intent);
                }

                @Override
                public void getVerificationCode(String Mobile) {
                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            advertPopupWin.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void showEvaluate() {
        if (mGoodsDetailView != null) {
            mGoodsDetailView.showEvaluate();
        }
    }

    @Override
    public void onChange(Object observerdData, int requestCode, int from) {
        if (requestCode == 2000){ // 登陆状态改变
            refresh(goodsId);
        }
    }

    @Override
    public void onShowSkuView(final View pView) {
        mGoodsDetailView.skuViewShow(-1);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean show) {
        if (show) {
            hideNoNetworkLayout();
            requestDataFromServer();
        } else {
            showNetworkError(null);
        }
    }



    /**
     * 点击菜单（分享）
     *
     * @param v
     */
    @Override
    public void showMenu(View v) {
        if (moreDialog == null) {
            moreDialog = new MoreDialog(this);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setShareData(1);
            moreDialog.setMoreListener(new MoreDialog.IMoreListener() {
                @Override
                public void clickShare() {
                    goodsDetailShare(getWindow().getDecorView());
                }

                @Override
                public void clickShopShare() {
                }
            });
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (moreDialog.isShowing()) {
                        moreDialog.dismiss();
                    }
                }
            });
        }

        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }



    /**
     * 获取分享参数
     *
     * @return
     */
    private ShareParams getShareParams() {
        ShareParams shareParams = new ShareParams();
        String title = mGoodsDetailData.getData().getShareTitle();
        String content = mGoodsDetailData.getData().getShareContent();
        shareParams.setTitle(title);
        shareParams.setContent(content);

        int r = UserInfoConfig.getInstance(this).getAccountId();

        if (!"65536".equals(promotionType)) {
            shareParams.setUrl(ConstUrl.URL_GOODSDETAIL_SHARE + mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPid() + "&r=" + r);
        } else {
            try {
                //zzid：要求经过base64加密的，要求做一下URLEncode
                shareParams.setUrl(ConstUrl.SHARE_URL + mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPid() + "&zzid=" + URLEncoder.encode(Base64Utils.encodeToString(mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPid() + "_" + UserInfoConfig.getInstance(this).getAccountId()), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String url = null;
        List<GetProductDeatilResult.DataBean.ProductInfo.ProductImgage> productImages = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getProductImgage();
        if (productImages != null && productImages.size() > 0) {
            url = productImages.get(0).getFileName();
            LogUtil.e("商品goods", url);

        }
        shareParams.setImgUrl(url);
        return shareParams;
    }

    /**
     * Sends one view_detail event for the product. Stock is "有货" when count is above 0, so a count
     * of 0 gives "无货". Promotion stock is "无货" at 0 or below.
     */
    private void anlysysGoodsDetailPageview(GoodsInfoResult pResult){
        if(pResult == null || pResult.getData() == null){
            return;
        }
        GoodsInfoResult.DataBean goodsInfoData = pResult.getData();
        Map<String,Object> pageMap = new HashMap<>();
        pageMap.put("$title","商品详情页");//页面标题
        pageMap.put("content_type","商品详情页");
        pageMap.put("item_id",goodsInfoData.getProductId());//商品id
        pageMap.put("item_code",goodsInfoData.getRealProductId());//商品code
        pageMap.put("item_u8_code",goodsInfoData.getCode());//商品u8货号
        pageMap.put("item_specific_module",goodsInfoData.getModel());//商品型号
        pageMap.put("item_name",goodsInfoData.getName());//商品名称
        pageMap.put("first_category_id",goodsInfoData.getCategoryId1());//一级目录id
        pageMap.put("second_category_id",goodsInfoData.getCategoryId2());//二级目录id
        pageMap.put("third_category_id",goodsInfoData.getCategoryId3());//三级目录id
        pageMap.put("first_category",goodsInfoData.getCategoryName1());//一级目录
        pageMap.put("second_category",goodsInfoData.getCategoryName2());//二级目录
        pageMap.put("third_category",goodsInfoData.getCategoryName3());//三级目录
        pageMap.put("string_price",goodsInfoData.getPrice());//平台售价
        pageMap.put("string_price_pro",goodsInfoData.getActivityPrice());//活动售价
        pageMap.put("string_stp_price1",goodsInfoData.getStepPrice1());//阶梯1价格
        pageMap.put("string_stp_price2",goodsInfoData.getStepPrice2());//阶梯2价格
        pageMap.put("string_stp_price3",goodsInfoData.getStepPrice3());//阶梯3价格
        pageMap.put("string_stp_price4",goodsInfoData.getStepPrice4());//阶梯4价格
        pageMap.put("string_stp_price5",goodsInfoData.getStepPrice5());//阶梯5价格
        pageMap.put("string_stp_num1",goodsInfoData.getStepNum1());//阶梯1数量
        pageMap.put("string_stp_num2",goodsInfoData.getStepNum2());//阶梯2数量
        pageMap.put("string_stp_num3",goodsInfoData.getStepNum3());//阶梯3数量
        pageMap.put("string_stp_num4",goodsInfoData.getStepNum4());//阶梯4数量
        pageMap.put("string_stp_num5",goodsInfoData.getStepNum5());//阶梯5数量
        pageMap.put("brand_id",goodsInfoData.getBrandId());//品牌ID
        pageMap.put("brand_name",goodsInfoData.getBrand());//品牌
        pageMap.put("min_buy_num",goodsInfoData.getOrderMinCount());//最小购买数量
        pageMap.put("min_buy_unit",goodsInfoData.getUnit());//最小购买单位
        pageMap.put("stock_status",goodsInfoData.getCount()>0?"有货":"无货");//库存状态
        pageMap.put("shelf_status",goodsInfoData.isSales()?"上架":"下架");//上下架状态
        pageMap.put("event_id",goodsInfoData.getPromotionId());//活动id
        pageMap.put("event_name",goodsInfoData.getPromotionName());//活动名称
        pageMap.put("activity_tag",goodsInfoData.getActivityTag());//活动标签
        pageMap.put("stock_status_pro",goodsInfoData.getCountPromotionAvailable()<=0?"无货":"有货");//活动内库存状态
        pageMap.put("shop_id",goodsInfoData.getShopId());//店铺id
        pageMap.put("shop_name",goodsInfoData.getShopName());//店铺名称

        ObtarenAgent.track(this,"view_detail",pageMap);
    }

    /**
     * Favor event built after a successful follow. It is skipped unless goods info is present. An
     * empty or null promotionId becomes 0; otherwise it holds digits from an int, so
     * Long.parseLong accepts it.
     */
    private void obtarenAgentTrack(){
        if (mGoodsDetailData != null && mGoodsDetailData.getData() != null && mGoodsDetailData.getData().getProductInfo() != null && mGoodsDetailData.getData().getProductInfo().getGoodsInfo() != null) {
            Map map = new HashMap();
            map.put("content_type", "商品");//内容类型 商品
            map.put("item_id", String.valueOf(mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPid())); // 内容ID（商品ID）SPUID
            map.put("item_name", mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getGoodsName());//内容名称（商品名称）

            Gson gson = new Gson();
            ObtarenHolder obtarenHolder = new ObtarenHolder();

            obtarenHolder.setEventId("favor");
            obtarenHolder.setJsonString(gson.toJson(map));
            obtarenHolder.setProductId(mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPid());
            obtarenHolder.setPromotionId(TextUtils.isEmpty(promotionId) ? 0 : Long.parseLong(promotionId));
            obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
            mObtarenDataGetter.uploadObtaren(obtarenHolder);
        }
    }
}
