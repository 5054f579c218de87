/*
 * Binds and fills the upper part of a goods detail screen from views found in a Window: the
 * picture/video pager, the price and countdown row, promotions, service tags, red packet chips,
 * the bundle web page, the shop card, the delivery address picker and the recommendation banner.
 * The constructor looks up every view and wires the fixed listeners. setMainData then pushes the
 * basic detail bean, setExpandData the extended bean with shop, red packet and activity data, and
 * updateMoreRecommend fills the recommendation pages. State kept between those calls (detailBean,
 * promotionList, the attention flags, redPackageLink, cityData) is what the click handlers and
 * popups read later. Actions that belong to the hosting screen go out through the
 * GoodsDetailListener given to setGoodslistener.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.android.flexbox.FlexboxLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.CommonPicPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.GoodsDetailPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailsImageBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.interfaces.PhotoClickListener;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsAttentionRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ShopAttentionRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SupportSendsRequest;
import com.zalbelia.homedoapp.business.shopstreet.adapter.SimpleRecommendBannerAdapter;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.CommonBridgeHandler;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CopyTextHelper;
import com.zalbelia.homedoapp.utils.CreatDrawableImagShape;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SelectCityPopUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.popupwindow.PromotionPopupSecKill;
import com.zalbelia.homedoapp.view.popupwindow.RedpakageWin;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;
import com.zalbelia.homedoapp.view.popupwindow.ServiceSeckillPopup;
import com.zalbelia.homedoapp.view.viewpager.GoodsPicViewPager;
import com.zalbelia.homedoapp.view.weight.FlowLayout;
import com.zalbelia.homedoapp.view.weight.IndicatorLayout;
import com.zalbelia.homedoapp.view.weight.SkillTextView;
import com.zalbelia.homedoapp.view.weight.TimeCountDownLayoutSecKill;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain helper, not a View subclass: it only holds references to views already inflated in the
 * window and updates them when new data arrives.
 */
public class LianYinView {
    /**
     * Set only when the context is a GoodsAllDetailActivity; updateBanner reads and sets its
     * isRefrenshTop flag through this reference.
     */
    private GoodsAllDetailActivity activity;

    private ImageView activity_icon, activity_jiaobiao_icon;
    private TextView activity_text;
    RelativeLayout answerLayout;
    View answerView, verbLine, verbView;
    private BGABanner mBanner;
    private View delivery_red_layout_line;
    BridgeWebView verbWebView;
    RelativeLayout packageLayout;
    private RelativeLayout rl_red_packet;
    /**
     * Copies of the current promotions in the bean type that PromotionPopupSecKill takes;
     * updatePromotionInfo rebuilds it and initSlaeDialog hands it to the dialog.
     */
    List<GoodsSeckillBean.DataBean.PromotionListBean> promotionList = new ArrayList<GoodsSeckillBean.DataBean.PromotionListBean>();
    private FlowLayout fl_redpacket;
    private TextView activityText;
    private ImageView activityIcon;
    private ImageView activityJiaobiaoIcon;
    private RelativeLayout activityTextLayout;
    private FlexboxLayout mServerLayout;
    private TextView activityFanliTv;
    private GoodsDetailPagerAdapter mPicAdapter;
    /** 其他推荐横幅 */
    private BGABanner mRecommendBanner;
    TimeCountDownLayoutSecKill countDownLayout;
    private View view_slae_line;
    private TextView tv_goods_count;
    private TextView tv_goods_atten;
    private TextView tv_real_pic;
    private TextView tv_line_price;
    private TextView tv_send_date;
    private TextView tv_choose_content;
    private TextView tv_turnover;
    private RelativeLayout rl_choose;
    private TextView tvCity;
    private SelectCityPopUtils selectCityPopUtils;
    /**
     * The three region ids are public so the hosting screen can read the chosen province, city and
     * area; setViewData refills them from the server address unless isUseNativeAddress is set.
     */
    public String proId;
    public String cityId;
    public String areraId;
    private TextView tv_turnover2;
    private LinearLayout ll_shpp_owner, ll_shop_all, ll_shop_attention, ll_turnover, ll_goods_attention;
    private LinearLayout ll_banner;
    String spuId;
    private LinearLayout ll_star;
    private ImageView img_add_atten;
    private TextView tv_atten, tv_shop_name, tv_shop_ownername, tv_goshop, tv_allgoods;
    /** 商品副标题 */
    private TextView tv_name_desc;

    private View line1;
    private LinearLayout promotion_detail_layout;
    private SelectDeliveryAddressPop mSelectAddressPop;
    private TextView mPicPageTv;
    private RelativeLayout rl_activity_text;
    private GoodsDetailListener mListener;
    private RelativeLayout rl_address_choose, rl_skill;
    private RelativeLayout goodsRecommendLayout;
    private RelativeLayout rl_time, rl_promotion;
    private RelativeLayout goodPicLayout;
    private TextView tv_goods_name;
    private ImageView img_shop;
    private LinearLayout ll_price_loac;
    private ImageView img_goodsatten;
    private IndicatorLayout mPicIndicator;
    private GoodsPicViewPager mViewPager;
    private RelativeLayout rl_pri;
    /**
     * positionOffsetPixels from the previous onPageScrolled call; the difference to the current
     * value tells whether a swipe on the last picture is still moving forward.
     */
    int lastPageOffsetPixels;
    /**
     * Both attention flags start from the extended bean in updateShopView, are flipped by each
     * successful request in initRequet, and are sent as the current state with the next request.
     */
    private boolean isAttentionShop = false;
    private boolean isAttentionGoods = false;
    private RelativeLayout rl_send_goods;
    Context context;
    SImpleDetailBean detailBean;
    private RedpakageWin redpakageDialog;
    private PromotionPopupSecKill mPromotionDialog;
    private ServiceSeckillPopup serviceDialog;
    /**
     * Holds the last non-empty red packet link; an extended bean without a link leaves the earlier
     * value in place, and the red packet row only opens the dialog while this is non-empty.
     */
    String redPackageLink;
    private PhotoClickListener mPhotoClickListener;
    /**
     * Set in onPageScrolled when the user drags far past the last picture and cleared in
     * onPageScrollStateChanged once the pager starts settling, which is when the goods info page
     * is requested.
     */
    Boolean showInfoPending = false;
    /**
     * The three request objects are created once in initRequet; the click handlers in
     * updateShopView reuse them, so their listeners stay bound to this instance.
     */
    ShopAttentionRequest shopAttentionRequest;
    GoodsAttentionRequest goodsAttentionRequest;
    SupportSendsRequest supportSendsRequest;
    SalePropertyBean salePropertyBean;
    private final Window window;
    /** 本地数据 */
    private SelectAddressItemData cityData;
    /** 标记是否选择了本地网络地址 */
    private boolean isUseNativeAddress = false;
    /**
     * Read by the click handlers that initViewPager puts on the activity strip and corner icon;
     * while it is empty those handlers return without opening a page.
     */
    private String titleTextLink = "";

    /**
     * Stores context and spuId before initView runs, because the listeners created there capture
     * them; spuId is the id sent with the goods attention request.
     */
    public LianYinView(Context context, Window view, String spuId) {
        this.context = context;
        if (context instanceof GoodsAllDetailActivity) {
            activity = (GoodsAllDetailActivity) context;
        }
        this.spuId = spuId;
        window = view;
        initView(view);
    }

    /**
     * Applies the extended bean in a fixed order: red packet row, shop card and turnover, bundle
     * page, then the activity strip over the picture. A null bean or null data leaves every view
     * as it was.
     */
    public void setExpandData(final ExpandBean pandBean, int turnover, String unit) {
        if (pandBean == null || pandBean.getData() == null) {
            return;
        }

        updateRedpakageView(pandBean);
        updateShopView(pandBean, turnover, unit);
        extracted(pandBean);

        // With a corner image, the strip text is pushed 100dp right to clear the image and 32dp
        // down, centred vertically, and the picture area gets the shape background built from
        // getGoodsPicShapeBg; without one the text is centred 20dp from the top and the background
        // is removed.
        if (pandBean.getData().getActivityImgUrl() != null && !TextUtils.isEmpty(pandBean.getData().getActivityImgUrl())) {
            int paddingLeft = ScreenUtils.dip2px(this.context, 100);//左边大图的宽
            int paddingTop = ScreenUtils.dip2px(this.context, 32);//顶部距离
            activity_text.setPadding(paddingLeft,paddingTop,0,0);
            activity_text.setGravity(Gravity.CENTER_VERTICAL);
            activity_jiaobiao_icon.setVisibility(View.VISIBLE);
            goodPicLayout.setBackground(CreatDrawableImagShape.creatImagShape(context,pandBean.getData().getGoodsPicShapeBg()));
            GlideLoadUtils.getInstance().glideLoad(context, pandBean.getData().getActivityImgUrl(), activity_jiaobiao_icon);
        } else {
            int paddingTop = ScreenUtils.dip2px(this.context, 20);//顶部距离
            activity_text.setPadding(0,paddingTop,0,0);
            activity_text.setGravity(Gravity.CENTER);
            goodPicLayout.setBackground(null);
            activity_jiaobiao_icon.setVisibility(View.GONE);
        }
        if (pandBean.getData().getTitleText() != null && !TextUtils.isEmpty(pandBean.getData().getTitleText())) {
            // When the activity strip is shown, the page counter is lifted to 45dp above the
            // bottom so it sits above the strip; without a strip it goes back to 5dp.
            RelativeLayout.LayoutParams iconLP = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
            iconLP.bottomMargin = DisplayUtil.dip2px(context,45);
            mPicPageTv.setLayoutParams(iconLP);
            rl_activity_text.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, pandBean.getData().getTitleBackgroundImgUrl(), activity_icon);
            // The title text goes through Html.fromHtml, so markup in the server text renders as
            // styled text instead of showing as tags.
            activity_text.setText(Html.fromHtml(pandBean.getData().getTitleText()));

        } else {
            RelativeLayout.LayoutParams iconLP = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
            iconLP.bottomMargin = DisplayUtil.dip2px(context,5);
            mPicPageTv.setLayoutParams(iconLP);
            rl_activity_text.setVisibility(View.GONE);
        }

        // A new listener is set on every call and captures this call's pandBean, so a tap always
        // uses the latest title link. rl_activity_text is looked up with the same id as
        // activityTextLayout, so this replaces the listener set in initViewPager.
        rl_activity_text.setOnClickListener(v -> {
            if (TextUtils.isEmpty(pandBean.getData().getTitleLink())) {
                return;
            }
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", pandBean.getData().getTitleLink());
            intent.putExtra("share", true);
            context.startActivity(intent);
        });


    }

    /**
     * Shows the bundle offer section only when a package link is present, loading that page into
     * the bridge web view; otherwise all four parts of the section are hidden together.
     */
    private void extracted(ExpandBean pandBean) {
        if (pandBean == null || pandBean.getData() == null) {
            return;
        }
        // 商详套装优惠
        String packageLink = pandBean.getData().getPackageLink();
            if(packageLink!=null && !TextUtils.isEmpty(packageLink)){
                verbWebView.setVisibility(View.VISIBLE);
                packageLayout.setVisibility(View.VISIBLE);
                verbLine.setVisibility(View.VISIBLE);
                verbView.setVisibility(View.VISIBLE);
                // Cookies are written for the link before loadUrl so the first request of the
                // embedded page already carries them.
                WebViewCookieUtil.newInstance(context).setCookie(packageLink);
                verbWebView.loadUrl(packageLink);
            }else{
                verbWebView.setVisibility(View.GONE);
                packageLayout.setVisibility(View.GONE);
                verbLine.setVisibility(View.GONE);
                verbView.setVisibility(View.GONE);
            }

        // The tap handler is only replaced when a "more" link is given; if a later bean has none,
        // the listener from an earlier call stays. The empty check inside still blocks an empty
        // string from opening the browser.
        if (pandBean.getData().getMorePackageLink() != null) {
            String url = pandBean.getData().getMorePackageLink();

            packageLayout.setOnClickListener(v -> {
                if (url != null && !TextUtils.isEmpty(url)) {
                    BrowserWebViewActivity.toWebviewActivity(context, url, true);
                }
            });
        }
    }

    /**
     * 商品详情
     * @param seckillBean
     */
    public void setMainData(SImpleDetailBean seckillBean) {
        // detailBean is stored before the helpers run because setViewData reads the address ids
        // through it, and the pager's onPageSelected and initSlaeDialog read it later. Each helper
        // dereferences getData(), so a bean with null data is not accepted here.
        this.detailBean = seckillBean;
        updateBanner(seckillBean);
        updatePromotionInfo(seckillBean);
        setViewData(seckillBean);

        updateServiceProtection(seckillBean);
    }

    public void setGoodslistener(GoodsDetailListener listener) {
        this.mListener = listener;
    }

    /**
     * Needs answerLayout, rl_promotion and rl_choose, which initViewPrice binds, so initView calls
     * it after that step. The promotion row opens the dialog built from promotionList; the other
     * two forward to the listener.
     */
    private void BindListener() {
        answerLayout.setOnClickListener(view -> {
            if (mListener != null) mListener.onPublishQna();
        });

        rl_promotion.setOnClickListener(view -> initSlaeDialog());
        rl_choose.setOnClickListener(view -> {
            if (mListener != null) mListener.onShowSkuView(view);
        });

    }

    /**
     * Fills the price row, countdown, title, subtitle, delivery text and chosen spec, hiding each
     * row whose text is null or empty.
     */
    private void setViewData(SImpleDetailBean seckillBean) {

        // A non-empty activity type switches to the sale style: white text on the seckill shapes
        // and the price block centred vertically; otherwise dark text on white with the block
        // aligned to the parent bottom.
        if (seckillBean.getData().getActivityType() != null && !TextUtils.isEmpty(seckillBean.getData().getActivityType())) {
            tv_real_pic.setTextColor(context.getResources().getColor(R.color.white));
            tv_goods_count.setTextColor(context.getResources().getColor(R.color.white));
            tv_line_price.setTextColor(context.getResources().getColor(R.color.white));

            rl_pri.setBackground(context.getResources().getDrawable(R.drawable.goods_seckill_price_shape));
            tv_goods_count.setBackground(context.getResources().getDrawable(R.drawable.goods_seckill_count_shape));
            // addRule changes the existing params object, so the rule set here stays on those
            // params when the other branch runs on a later call.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_price_loac.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            ll_price_loac.setLayoutParams(lp);

        } else {
            tv_real_pic.setTextColor(context.getResources().getColor(R.color.NC48));
            tv_line_price.setTextColor(context.getResources().getColor(R.color.NC48));
            tv_goods_count.setTextColor(context.getResources().getColor(R.color.NC48));

            tv_goods_count.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_3f3_2));
            rl_pri.setBackgroundColor(context.getResources().getColor(R.color.white));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_price_loac.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ll_price_loac.setLayoutParams(lp);

        }

        // The price is turned into a string and passed with sizes 12 and 10 to
        // TextUtil.changMoneyTextSize, whose styled result is set directly on the view.
        tv_real_pic.setText(TextUtil.changMoneyTextSize(seckillBean.getData().getPrice() + "", 12, 10));

        if (seckillBean.getData().getPriceDesc() != null && !TextUtils.isEmpty(seckillBean.getData().getPriceDesc())) {

            tv_goods_count.setVisibility(View.VISIBLE);
            tv_goods_count.setText(seckillBean.getData().getPriceDesc());

        } else {

            tv_goods_count.setVisibility(View.GONE);
        }
        //原价
        if (seckillBean.getData().getPriceOrigin() != null && !TextUtils.isEmpty(seckillBean.getData().getPriceOrigin())) {
            tv_line_price.setVisibility(View.VISIBLE);

            String orginPrice = seckillBean.getData().getPriceOrigin();
            // Trailing zeros are trimmed only when a dot appears after the first character:
            // "12.50" becomes "12.5", "12.00" becomes "12." and then "12", while "100" is left
            // alone because it has no dot.
            if (orginPrice.indexOf(".") > 0) {
                //正则表达
                orginPrice = orginPrice.replaceAll("0+?$", "");  //去掉多余的0
                orginPrice = orginPrice.replaceAll("[.]$", "");  //如最后一位是.则去掉
            }
            tv_line_price.setText("￥" + orginPrice);
            // The strike-through flag is set on the view's Paint so the original price reads as
            // crossed out; anti-aliasing keeps the line smooth.
            tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_line_price.getPaint().setAntiAlias(true);

        } else {
            tv_line_price.setVisibility(View.GONE);

        }

        String title;
        // Only countdown type 1 shows the timer, counting end minus now in the unit the dates use:
        // now 1000 and end 61000 give 60000. Any other type hides the row and sets an empty title
        // with a zero timer.
        long countdown = 0;

        long nowTime = seckillBean.getData().getNowDate();
        long startTime = seckillBean.getData().getStartDate();
        long endTime = seckillBean.getData().getEndDate();
        if (seckillBean.getData().getCountDownType() == 1) {
            title = "距结束还剩";
            countdown = endTime - nowTime;
            rl_time.setVisibility(View.VISIBLE);
        } else {
            title = "";
            rl_time.setVisibility(View.GONE);
        }
        countDownLayout.setTitle(title);
        countDownLayout.setTimer(countdown);

        //套装标题
        tv_goods_name.setText(seckillBean.getData().getGoodsName());
        // Lets the user copy the goods name by long press; what the false argument selects is left
        // to CopyTextHelper.
        CopyTextHelper.enableLongClickCopy(tv_goods_name, false);

        // 商品副标题
        if (seckillBean.getData().getSubName() != null && !TextUtils.isEmpty(seckillBean.getData().getSubName())) {
            tv_name_desc.setText(seckillBean.getData().getSubName());
            tv_name_desc.setVisibility(View.VISIBLE);
        } else {
            tv_name_desc.setVisibility(View.GONE);
        }
        //送达说明

        if (seckillBean.getData().getDeliverInfo() != null && !TextUtils.isEmpty(seckillBean.getData().getDeliverInfo())) {
            rl_send_goods.setVisibility(View.VISIBLE);
            tv_send_date.setText(seckillBean.getData().getDeliverInfo());//配送时间描述
        } else {
            rl_send_goods.setVisibility(View.GONE);
        }
        //选择

        if (seckillBean.getData().getPropertyInfo() != null && !TextUtils.isEmpty(seckillBean.getData().getPropertyInfo())) {
            rl_choose.setVisibility(View.VISIBLE);
            tv_choose_content.setText(seckillBean.getData().getPropertyInfo());//规格参数
        } else {
            rl_choose.setVisibility(View.GONE);
        }

        // The province, city and area ids of the server address become the current selection,
        // unless isUseNativeAddress marks that a local address was picked, in which case the
        // public ids keep their value.
        if (seckillBean.getData().getUserAddressInfo() != null) {
            String disanStr = seckillBean.getData().getUserAddressInfo().getProvinceName() + ">" + seckillBean.getData().getUserAddressInfo().getCityName() + ">" + seckillBean.getData().getUserAddressInfo().getAreaName();
            if (!isUseNativeAddress) {
                proId = detailBean.getData().getUserAddressInfo().getProvinceId();
                cityId = detailBean.getData().getUserAddressInfo().getCityId();
                areraId = detailBean.getData().getUserAddressInfo().getAreaId();
            }
        }

    }

    /**
     * Builds the province, city and area chain that an address picker expects: addressId holds the
     * parent's id (0 for the province) and addressIdOr the entry's own id, with only the area
     * marked selected. Without an area name it returns a single selected "请选择" placeholder. It
     * reads detailBean, so setMainData must have run.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> addressBeans = new ArrayList<>();
        SImpleDetailBean.DataBean.UserAddressInfoBean addressInfo = detailBean.getData().getUserAddressInfo();
        if (addressInfo != null && !TextUtils.isEmpty(addressInfo.getAreaName())) {
            // 省
            SelectAddressBean province = new SelectAddressBean();
            province.setAddressName(addressInfo.getProvinceName());
            province.setAddressId(0);
            // Integer.valueOf is used for the id strings, so an empty id becomes 0L, but a
            // non-numeric one throws NumberFormatException.
            province.setAddressIdOr(TextUtils.isEmpty(addressInfo.getProvinceId()) ? 0L : Integer.valueOf(addressInfo.getProvinceId()));
            province.setSelected(false);
            addressBeans.add(province);
            // 市
            SelectAddressBean city = new SelectAddressBean();
            city.setAddressName(addressInfo.getCityName());
            if (!TextUtils.isEmpty(addressInfo.getProvinceId())) {
                city.setAddressId(Integer.valueOf(addressInfo.getProvinceId()));
            }
            city.setAddressIdOr(TextUtils.isEmpty(addressInfo.getCityId()) ? 0L : Integer.valueOf(addressInfo.getCityId()));
            city.setSelected(false);
            addressBeans.add(city);
            // 区
            SelectAddressBean area = new SelectAddressBean();
            area.setAddressName(addressInfo.getAreaName());
            // The area's parent is the city id, parsed the same way as above.
            area.setAddressId(Integer.valueOf(addressInfo.getCityId()));
            area.setAddressIdOr(!TextUtils.isEmpty(addressInfo.getAreaId()) ? Integer.valueOf(addressInfo.getAreaId()) : 0L);
            area.setSelected(true);
            addressBeans.add(area);
        } else {
            SelectAddressBean empty = new SelectAddressBean();
            empty.setAddressName("请选择");
            empty.setAddressId(0);
            empty.setSelected(true);
            addressBeans.add(empty);
        }
        return addressBeans;
    }

    /**
     * Receives the address chosen elsewhere: the popup list is refreshed first, then cityData is
     * replaced and the label shows province and city separated by two spaces.
     */
    public void setCityData(CityResult.DataBean data) {
        if (selectCityPopUtils != null) {
            selectCityPopUtils.upDataAddrList();
        }
        if (data != null) {
            SelectAddressItemData addressItemData = new SelectAddressItemData();
            addressItemData.setProvinceId(data.getProvinceId());
            addressItemData.setProvinceName(data.getProvinceName());
            addressItemData.setCityId(data.getCityId());
            addressItemData.setCityName(data.getCityName());
            addressItemData.setAddressId(data.getAddressId());
            addressItemData.setAddress(data.getAddress());
            tvCity.setText(data.getProvinceName() + "  " + data.getCityName());

            this.cityData = addressItemData;
        } else {
            // A null result still leaves a non-null empty object, so the picker callbacks in
            // initSendAddress have something to update in place.
            cityData = new SelectAddressItemData();
        }
    }

    /**
     * Creates the city picker and routes its callbacks: a picked full address or a province/city
     * pair updates the label and cityData in place, and flushed asks the hosting screen to reload.
     */
    private void initSendAddress() {
        //选择送货地点入口
        selectCityPopUtils = new SelectCityPopUtils(context);
        rl_address_choose.setOnClickListener(v -> {
            if (selectCityPopUtils != null) {
                // The popup is attached to the window of OldBaseActivity.mCurrentActivity, not the
                // window held by this class, and receives cityData as the current selection.
                selectCityPopUtils.isShowPop(OldBaseActivity.mCurrentActivity.getWindow(), cityData, 1.0f);
            }
        });
        selectCityPopUtils.setOnShowCityListener(new SelectCityPopUtils.SlectCityListener() {
            @Override
            public void addrData(SelectAddressItemData data) {
                tvCity.setText(data.getProvinceName() + "  " + data.getCityName());
                // cityData is updated field by field instead of replaced; if setCityData has not
                // run yet it is null and only the label changes.
                if (cityData != null) {
                    cityData.setProvinceId(data.getProvinceId());
                    cityData.setProvinceName(data.getProvinceName());
                    cityData.setCityId(data.getCityId());
                    cityData.setCityName(data.getCityName());
                    cityData.setAddressId(data.getAddressId());
                    cityData.setAddress(data.getAddress());
                }
            }

            @Override
            public void cityList(List<SelectAddressBean> tList) {
                // Needs at least two entries, province at index 0 and city at index 1; a
                // one-element list changes nothing.
                if (tList != null && tList.size() > 1) {
                    tvCity.setText(tList.get(0).getAddressName() + "  " + tList.get(1).getAddressName());
                    if (cityData != null) {
                        cityData.setProvinceId(tList.get(0).getAddressIdOr() + "");
                        cityData.setProvinceName(tList.get(0).getAddressName());
                        cityData.setCityId(tList.get(1).getAddressIdOr() + "");
                        cityData.setCityName(tList.get(1).getAddressName());
                        // A region picked from the list has no concrete delivery address, so the
                        // address id and text are cleared rather than left from an earlier choice.
                        cityData.setAddressId("");
                        cityData.setAddress("");
                    }
                }
            }

            @Override
            public void flushed() {
                // The picker signals that the selection changed, and the hosting screen reloads
                // the detail through refresh.
                if (mListener != null) mListener.refresh();
            }
        });

    }

    /**
     * Mirrors the promotions into promotionList and redraws one inflated row per promotion; the
     * server list is iterated directly, so it must not be null. With no promotions the row and its
     * divider line are hidden.
     */
    private void updatePromotionInfo(SImpleDetailBean seckillBean) {
        promotionList.clear();
        List<SImpleDetailBean.DataBean.PromotionListBean> promotions = seckillBean.getData().getPromotionList();
        // promotionList is rebuilt from scratch each time. It holds copies in the dialog's own
        // bean type, with text, type, tag and url.
        for (SImpleDetailBean.DataBean.PromotionListBean data : promotions) {
            GoodsSeckillBean.DataBean.PromotionListBean item = new GoodsSeckillBean.DataBean.PromotionListBean();
            item.setText(data.getText());
            item.setType(data.getType());
            item.setTag(data.getTag());
            item.setUrl(data.getUrl());
            promotionList.add(item);
        }

        if (promotions.size() == 0) {
            rl_promotion.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        } else {
            // If the promotion dialog is already open, it gets the new list at once, so a refresh
            // shows up without reopening it.
            if (mPromotionDialog != null && mPromotionDialog.isShowing()) {
                mPromotionDialog.setData(promotionList);
            }

            rl_promotion.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            promotion_detail_layout.removeAllViews();
            // UNSPECIFIED specs let each text view report its natural single-line width, which is
            // then compared with the space left in the row.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Width budget per row: screen width minus 92dp. For example, on a 1080px screen at
            // density 3 the budget is 1080 - 276 = 804px; with a 120px tag, a 90px detail label
            // and 20dp (60px) of spacing, total is 534px, so content measuring 700px is capped at
            // 534px.
            int maxWith = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 92);
            for (SImpleDetailBean.DataBean.PromotionListBean data : promotions) {
                View itemview = LayoutInflater.from(context).inflate(R.layout.view_item_promotion_goods_detail, null);
                TextView tagTextview = itemview.findViewById(R.id.icon_promotion_type);
                TextView contentTextView = itemview.findViewById(R.id.promotion_des);
                TextView detailTextView = itemview.findViewById(R.id.promotion_detail);
                String content = data.getText();
                tagTextview.setText(data.getTag());
                contentTextView.setText(content);

                contentTextView.measure(width, height);
                tagTextview.measure(width, height);
                detailTextView.measure(width, height);
                int measuredWidth = contentTextView.getMeasuredWidth();
                int measuredHeight = contentTextView.getMeasuredHeight();

                int meawidth = tagTextview.getMeasuredWidth();
                int measuredWidth1 = detailTextView.getMeasuredWidth();
                // Only text wider than the remaining space gets a fixed width; shorter text keeps
                // its wrap width from the layout.
                int total = maxWith - meawidth - measuredWidth1 - DimensUtils.dp2px(context, 20);
                if (measuredWidth > total) {
                    ViewGroup.LayoutParams layoutParams = contentTextView.getLayoutParams();
                    layoutParams.width = total;
                    contentTextView.setLayoutParams(layoutParams);
                }
                promotion_detail_layout.addView(itemview);
            }
        }
    }

    /**
     * Registers the handler that the bundle offer page calls through the JS bridge, so that page
     * can open goods or links in the app.
     */
    private void initWebVerb() {
        // 套装优惠
        verbWebView.registerHandler("registerHDBridgeHandler", new CommonBridgeHandler(context) {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
                // Two message names are handled here: "fullgooddetail" asks the hosting screen to
                // show another spu in the same screen, and "browser" opens the given value in the
                // in-app browser. Every other name goes to CommonBridgeHandler.
                if (h5Bean.getName().equals("fullgooddetail")) {
                    if (mListener != null) mListener.startInSelf(h5Bean.getSpuid());
                } else if (h5Bean.getName().equals("browser")) {
                    BrowserWebViewActivity.toWebviewActivity(context, h5Bean.getValue(), true);
                } else {
                    super.handler(data, function);
                }
            }
        });
    }

    /**
     * Wraps each image url in a GoodsDetailsImageBean with an empty video url, keeping the order;
     * an empty list gives an empty result.
     */
    private List<GoodsDetailsImageBean> filterBannerList(List<String> images) {
        List<GoodsDetailsImageBean> data = new ArrayList<>();
        if (images.size() > 0) {
            for (String url : images) {
                GoodsDetailsImageBean image = new GoodsDetailsImageBean();
                image.setImageUrl(url);
                image.setVideoUrl("");
                data.add(image);
            }
        }
        return data;
    }

    /**
     * Fills the picture pager the first time a bean with images arrives. Beans without images
     * change nothing, and the video info is passed separately to the adapter.
     */
    private void updateBanner(SImpleDetailBean seckillBean) {
        if (seckillBean.getData().getImageUrls() != null && seckillBean.getData().getImageUrls().size() > 0) {
            List<String> images = seckillBean.getData().getImageUrls();
            //视频信息
            SImpleDetailBean.DataBean.ProductVideoInfoBean videoBeans = seckillBean.getData().getProductVideoInfo();
            // isRefrenshTop lives on the hosting activity; once set, later calls return here, so
            // refreshed data does not rebuild the pager, indicator or counter.
            if (activity.isRefrenshTop) {
                return;
            }
            activity.isRefrenshTop = true;
            // The hosting screen is told through initDeal before the adapter gets its data and is
            // attached to the pager.
            if (mListener != null) mListener.initDeal();
            mPicAdapter.setSimpleData(filterBannerList(images), videoBeans, seckillBean);// 传入视频数据到视频里面
            mPicIndicator.setViewPager(mViewPager, 0, images.size());
            mViewPager.setAdapter(mPicAdapter);//给viewpager加上adapter
            mPicIndicator.setVisibility(View.INVISIBLE);

            // A fresh PhotoClickListener holds the plain image list; the pager's onClick uses it
            // to open the tapped photo.
            mPhotoClickListener = new PhotoClickListener(context);
            mPhotoClickListener.setImgList(images);
            // The counter is hidden for a single image and starts at "1/N" otherwise;
            // onPageSelected updates it from then on.
            if (images.size() <= 1) {
                mPicPageTv.setVisibility(View.GONE);
            } else {
                mPicPageTv.setVisibility(View.VISIBLE);
                mPicPageTv.setText("1" + "/" + images.size());
            }

        }

    }

    /**
     * Splits up to 18 recommended items into pages of 6 for the banner, giving at most three
     * pages; a null or empty list hides the banner and its section.
     */
    private void setRecommendBannerData(List<MainRecommendGoodsResult.Items> data) {
        if (data != null && !data.isEmpty()) {
            // 最多加载三页
            List<List<MainRecommendGoodsResult.Items>> itemLists = null;

            // Example: 25 items are cut to 18 and give three full pages; 14 items give pages of 6,
            // 6 and 2.
            if (data.size() > 18) {
                itemLists = subRecommendCount(data.subList(0, 18), 6);
            } else {
                itemLists = subRecommendCount(data, 6);
            }

            if (itemLists != null && itemLists.size() > 0) {
                mRecommendBanner.setData(R.layout.category_banner, itemLists, null);
            }
            mRecommendBanner.setVisibility(View.VISIBLE);
            goodsRecommendLayout.setVisibility(View.VISIBLE);
        } else {
            mRecommendBanner.setVisibility(View.GONE);
            goodsRecommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the shop card and the goods attention button from the extended bean. Without shop info
     * the card and goods attention are hidden, and the turnover moves to its own row in
     * ll_turnover.
     */
    @SuppressLint("SetTextI18n")
    private void updateShopView(ExpandBean content, int turnover, String unit) {
        if (content != null && content.getData() != null && content.getData().getShopInfo() != null) {

            ll_goods_attention.setVisibility(View.VISIBLE);
            ll_turnover.setVisibility(View.GONE);
            // With a shop, the turnover shows inside the card with the "成交量" prefix; a zero or
            // negative count makes that text invisible but keeps its space.
            if (turnover > 0) {
                tv_turnover.setText("成交量" + NumberUtil.formatTransactionCount(turnover));
                tv_turnover.setVisibility(View.VISIBLE);
            } else {
                tv_turnover.setVisibility(View.INVISIBLE);
            }

            ExpandBean.DataBean.ShopInfoBean shopInfo = content.getData().getShopInfo();//商家店铺信息
            // Both flags come straight from the server here, so each new extended bean overrides
            // any toggles made since the last load.
            isAttentionShop = content.getData().isIsFavoriteShop();
            //是否关注商品
            isAttentionGoods = content.getData().isWhetherBrowse();
            if (isAttentionGoods) {
                tv_goods_atten.setText("已关注");
                img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_selected));
            } else {
                tv_goods_atten.setText("关注");
                img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_nomal));
            }



            //店铺信息
            ll_shop_all.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, shopInfo.getShopLogo(), img_shop, R.drawable.default_image);
            if (shopInfo.getShopName() != null) {
                tv_shop_name.setText(shopInfo.getShopName());
            }
            if (shopInfo.getZalbeLiaShopTypeName() != null && !TextUtils.isEmpty(shopInfo.getZalbeLiaShopTypeName())) {
                ll_shpp_owner.setVisibility(View.VISIBLE);
                tv_shop_ownername.setText(shopInfo.getZalbeLiaShopTypeName());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_star.getLayoutParams();
                params.setMargins(0, 0, DensityUtil.dip2px(context, 1), 0);
                ll_star.removeAllViews();
                // Always draws five star views, filling as many as the integer part of the star
                // value: "3.7" gives three filled and two empty. All five share one params object
                // with a 1dp right margin.
                for (int i = 0; i < 5; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(params);
                    if (i < (int) StringUtils.toDouble(shopInfo.getStar())) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.sim_star_select));
                    } else {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.sim_star_unselect));
                    }
                    ll_star.addView(imageView);
                }
            } else {
                ll_shpp_owner.setVisibility(View.GONE);
            }
            // These styles match the ones the shop attention success callback applies, so the
            // server state and a local toggle look the same.
            if (isAttentionShop) {
                //　已经关注了
                img_add_atten.setVisibility(View.GONE);
                tv_atten.setText("已关注");
                tv_atten.setTextColor(context.getResources().getColor(R.color.NC45));
                ll_shop_attention.setBackground(context.getResources().getDrawable(R.drawable.draft_choose_white_shape));
            } else {
                //未关注
                img_add_atten.setVisibility(View.VISIBLE);
                tv_atten.setText("关注");
                tv_atten.setTextColor(context.getResources().getColor(R.color.color_text_bff));
                ll_shop_attention.setBackground(context.getResources().getDrawable(R.drawable.atten_shape_bg));

            }

            //去店铺
            tv_goshop.setOnClickListener(v -> {
                // The shop link is read when tapped from the shopInfo captured in this call; an
                // empty link does nothing.
                if (shopInfo.getShopWapUrl() != null && !TextUtils.isEmpty(shopInfo.getShopWapUrl())) {
                    BrowserWebViewActivity.toWebviewActivity(context, shopInfo.getShopWapUrl(), true);
                }
            });
            //全部商品
            tv_allgoods.setOnClickListener(v -> {
                // Logged-out users are sent to the login screen and the tap ends there; this gate
                // is repeated on both attention buttons.
                if (!AppConfig.getInstance(context).isLogin()) {
                    Intent login = new Intent(context, LoginActivity.class);
                    context.startActivity(login);
                    return;
                }
                if (shopInfo.getAllItemUrl() != null && !TextUtils.isEmpty(shopInfo.getAllItemUrl())) {
                    BrowserWebViewActivity.toWebviewActivity(context, shopInfo.getAllItemUrl(), true);
                }
            });
            //店铺关注
            ll_shop_attention.setOnClickListener(v -> {
                if (!AppConfig.getInstance(context).isLogin()) {
                    Intent login = new Intent(context, LoginActivity.class);
                    context.startActivity(login);
                    return;
                }
                // The current flag is sent with the request, so the server toggles from that
                // state; the local flag flips only in the success callback.
                shopAttentionRequest.requestAttention(isAttentionShop, shopInfo.getShopId(), shopInfo.getShopName());
            });
            //商品关注
            ll_goods_attention.setOnClickListener(v -> {
                if (!AppConfig.getInstance(context).isLogin()) {
                    Intent login = new Intent(context, LoginActivity.class);
                    context.startActivity(login);
                    return;
                }
                // The goods attention request uses the spuId given to the constructor, not an id
                // from the bean.
                goodsAttentionRequest.requestGoodsAttention(isAttentionGoods, spuId);
            });
        } else {//套装没有店铺信息
            // A bundle has no shop info, so the card and goods attention are hidden and the
            // formatted turnover goes into ll_turnover when it is above zero.
            ll_shop_all.setVisibility(View.GONE);
            ll_goods_attention.setVisibility(View.GONE);
            if (turnover > 0) {
                ll_turnover.setVisibility(View.VISIBLE);
                tv_turnover2.setText(NumberUtil.formatTransactionCount(turnover));
            } else {
                ll_turnover.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 商品 关注
     */
    private void initRequet() {
        //关注店铺
        shopAttentionRequest = new ShopAttentionRequest(context);
        // Creates the two attention requests once. On success each flips its flag and restyles its
        // button with a toast; on failure nothing changes, so the button keeps the old state.
        shopAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                // The flag is flipped before the UI is drawn, so the branch below shows the new
                // state: following shows "已关注" and hides the plus icon.
                isAttentionShop = !isAttentionShop;
                if (isAttentionShop) {
                    ToastUtils.showSmallCenter("关注成功");
                    img_add_atten.setVisibility(View.GONE);
                    tv_atten.setText("已关注");
                    tv_atten.setTextColor(context.getResources().getColor(R.color.NC45));
                    ll_shop_attention.setBackground(context.getResources().getDrawable(R.drawable.draft_choose_white_shape));
                } else {
                    ToastUtils.showSmallCenter("取消成功");
                    img_add_atten.setVisibility(View.VISIBLE);
                    tv_atten.setText("关注");
                    tv_atten.setTextColor(context.getResources().getColor(R.color.color_text_bff));
                    ll_shop_attention.setBackground(context.getResources().getDrawable(R.drawable.atten_shape_bg));

                }
            }

            @Override
            public void onFailed(String error, int errorCode) {
            }
        });
        //关注商品
        goodsAttentionRequest = new GoodsAttentionRequest(context);
        goodsAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                // The goods button only swaps its text and heart icon; unlike the shop button it
                // keeps its background.
                isAttentionGoods = !isAttentionGoods;
                if (isAttentionGoods) {
                    //　已经关注了
                    ToastUtils.showSmallCenter("关注成功");
                    tv_goods_atten.setText("已关注");
                    img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_selected));
                } else {
                    //未关注
                    ToastUtils.showSmallCenter("取消成功");

                    tv_goods_atten.setText("关注");
                    img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_nomal));

                }
            }

            @Override
            public void onFailed(String error, int errorCode) {
            }
        });
    }

    private void initView(Window window) {
        // The order matters: initViewPrice binds the views that BindListener and initWebVerb use
        // and sets up the address picker, and initRequet creates the requests that the later shop
        // card click handlers call.
        initViewPrice(window);
        initViewPager(window);
        initRedpackageLayout(window);
        initShopView(window);
        initRecommendGoodsLayout(window);
        initWebVerb();
        BindListener();
        initRequet();

    }

    /**
     * 商品轮播图
     *
     * @param view
     */
    private void initViewPager(Window view) {

        // Sets up the picture pager with its adapter and the page listeners, then binds the
        // indicator, the page counter and the activity strip views.
        mViewPager = view.findViewById(R.id.goods_pic_page);
        mPicAdapter = new GoodsDetailPagerAdapter(context);

        mPicAdapter.setOnPageClickListener(new CommonPicPagerAdapter.OnPageClickListener() {

            @Override
            public void onClick(int index, GoodsDetailsImageBean url) {
                // Adapter index 1 opens photo 0, index 2 photo 1 and so on, while index 0 also
                // opens photo 0; nothing happens before updateBanner has created the photo
                // listener.
                if (mPhotoClickListener != null) {
                    if (index >= 1) {
                        mPhotoClickListener.onPhotoClick(index - 1);
                    } else {
                        mPhotoClickListener.onPhotoClick(0);
                    }
                }
            }

            @Override
            public void onVideoClick(int index, GoodsDetailsImageBean bean, AliyunVodPlayerView liveVodPlayer, RelativeLayout coverImg) {
                // The tapped video player and its cover are handed to the hosting screen, which
                // controls playback.
                if (mListener != null) mListener.setVideoView(liveVodPlayer, coverImg);
            }

            @Override
            public void onVideoClose() {
                if (mListener != null) mListener.setVideoClose(false);
            }
        });


        // The pager is made square-ish: its height is the screen width minus 60dp, for example
        // 1080 - 180 = 900px at density 3.
        ViewGroup.LayoutParams params1 = mViewPager.getLayoutParams();
        params1.height = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 60);
        mViewPager.setLayoutParams(params1);
        // 上拉显示详细信息的判断
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                // The trigger distance is a third of the pager width. getMotionValue comes from
                // GoodsPicViewPager; a value below minus that distance, together with the page
                // offset beyond it, counts as a strong drag past the end.
                int screenWidth = mViewPager.getWidth() / 3;
                float value = mViewPager.getMotionValue();
                int offset = positionOffsetPixels - lastPageOffsetPixels;

                // With an adapter count of 2, the drag check runs on any position; otherwise it
                // runs only on the second-to-last position and only while the offset is not
                // shrinking, so a swipe going back does not set the flag.
                if (mPicAdapter.getCount() == 2) {
                    // 只有一张图片时 直接上拉
                    if (value + screenWidth < 0 && positionOffsetPixels > screenWidth) {
                        showInfoPending = true;
                    }
                } else {
                    if (position == mPicAdapter.getCount() - 2) {
                        if (value + screenWidth < 0 && positionOffsetPixels > screenWidth && offset >= 0) {
                            showInfoPending = true;
                        }
                    }
                }

                // Saved after the checks so the next callback can compute offset against this one.
                lastPageOffsetPixels = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // The last adapter position is treated as the video page, and the listener is told
                // whether it is now on it.
                boolean isVideoCur = position == mPicAdapter.getCount() - 1;
                if (mListener != null) mListener.setVideoClose(isVideoCur);

                // The counter is clamped to the image count: with 3 images, position 3 gives "3/3"
                // instead of "4/3". This reads detailBean, so a page change before setMainData
                // cannot be handled here.
                if (position + 1 > detailBean.getData().getImageUrls().size()) {
                    position = detailBean.getData().getImageUrls().size() - 1;
                }
                mPicPageTv.setText((position + 1) + "/" + detailBean.getData().getImageUrls().size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // The goods info page is requested once per drag: the flag is cleared before
                // calling out, and only on SETTLING, so it fires as the pager springs back.
                // mListener is called without a null check here, so it must be set by then.
                if (showInfoPending && state == ViewPager.SCROLL_STATE_SETTLING) {
                    showInfoPending = false;
                    mListener.onShowGoodsInfoHtml();
                }

            }
        });
        mViewPager.setAdapter(mPicAdapter);

        mPicIndicator = view.findViewById(R.id.indicator_view);
        mPicIndicator.setVisibility(View.INVISIBLE);

        mPicPageTv = view.findViewById(R.id.pic_page_tv);
        mPicPageTv.setVisibility(View.VISIBLE);
        activityIcon = (ImageView) view.findViewById(R.id.activity_icon);
        activityJiaobiaoIcon = (ImageView) view.findViewById(R.id.activity_jiaobiao_icon);
        activityText = (TextView) view.findViewById(R.id.activity_text);
        activityTextLayout = (RelativeLayout) view.findViewById(R.id.activity_text_layout);
        activityFanliTv = (TextView) view.findViewById(R.id.activity_fanli_tv);

        // This tap handler and the one on the corner icon read titleTextLink and open the browser
        // with sharing on; setExpandData later puts its own listener on the same strip view.
        activityTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(titleTextLink)) {
                    return;
                }
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", titleTextLink);
                intent.putExtra("share", true);
                context.startActivity(intent);
            }
        });
        activityJiaobiaoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(titleTextLink)) {
                    return;
                }
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", titleTextLink);
                intent.putExtra("share", true);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 限时秒杀
     *
     * @param view
     */
    private void initViewPrice(Window view) {
        // Binds the price, countdown, promotion, delivery, service, spec, Q&A, bundle, address and
        // turnover views. Several fields are bound twice under different names, for example
        // activity_text and activityText.
        goodPicLayout = view.findViewById(R.id.good_pic_layout);
        rl_activity_text = (RelativeLayout) view.findViewById(R.id.activity_text_layout);

        activity_icon = (ImageView) view.findViewById(R.id.activity_icon);
        activity_text = (TextView) view.findViewById(R.id.activity_text);
        activity_jiaobiao_icon = (ImageView) view.findViewById(R.id.activity_jiaobiao_icon);
        ll_price_loac = (LinearLayout) view.findViewById(R.id.ll_price_loac);
        rl_pri = (RelativeLayout) view.findViewById(R.id.rl_pri);
        tv_goods_count = (TextView) view.findViewById(R.id.tv_goods_count);
        ll_goods_attention = (LinearLayout) view.findViewById(R.id.ll_goods_attention);
        tv_goods_atten = (TextView) view.findViewById(R.id.tv_goods_atten);

        tv_real_pic = (TextView) view.findViewById(R.id.tv_real_pic);
        tv_line_price = (TextView) view.findViewById(R.id.tv_line_price);
        //倒计时
        rl_time = (RelativeLayout) view.findViewById(R.id.rl_time);
        countDownLayout = (TimeCountDownLayoutSecKill) view.findViewById(R.id.activity_count_down_layout);
        // 秒杀banner
        ll_banner = (LinearLayout) view.findViewById(R.id.ll_banner);
        mBanner = (BGABanner) view.findViewById(R.id.seckill_banner);

        view_slae_line = view.findViewById(R.id.view_slae_line);

        rl_promotion = (RelativeLayout) view.findViewById(R.id.rl_promotion);
        line1 = view.findViewById(R.id.line_1);
        promotion_detail_layout = view.findViewById(R.id.promotion_detail_layout);
        //配送方式描述
        tv_send_date = (TextView) view.findViewById(R.id.tv_send_date);
        //配送方式
        rl_send_goods = (RelativeLayout) view.findViewById(R.id.rl_send_goods);
        //服务角标
        mServerLayout = view.findViewById(R.id.goods_detail_server_layout);
        //套装标题
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        //商品副标题
        tv_name_desc = view.findViewById(R.id.tv_name_desc);
        //选择描述
        tv_choose_content = view.findViewById(R.id.tv_choose_content);

        //选择
        rl_choose = view.findViewById(R.id.rl_choose);
        rl_skill = view.findViewById(R.id.rl_skill);
        //答疑解惑
        answerLayout = (RelativeLayout) view.findViewById(R.id.rl_answer);
        answerView = view.findViewById(R.id.view_answer);
        //套装描述
        packageLayout = view.findViewById(R.id.rl_verb_slae);
        verbWebView = view.findViewById(R.id.web_bg_verb);
        verbLine = view.findViewById(R.id.line_verb);
        verbView = view.findViewById(R.id.view_verb);
        //地址
        rl_address_choose = (RelativeLayout) view.findViewById(R.id.rl_address_choose);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        // 数量
        ll_turnover = view.findViewById(R.id.ll_turnover);
        tv_turnover = view.findViewById(R.id.tv_turnover);
        tv_turnover2 = view.findViewById(R.id.tv_turnover2);

        // Runs last because the picker's tap handler and callbacks use rl_address_choose and
        // tvCity, which are bound just above.
        initSendAddress();


    }

    //更新服务保障
    private void updateServiceProtection(SImpleDetailBean secData) {
        // Shows at most three service titles as tags and opens a dialog with the full list on tap.
        // An empty or null list returns before anything is cleared, so earlier tags and the
        // earlier tap handler stay.
        List<String> tagArray = new ArrayList<>();
        //获得服务保障的数据
        if (secData.getData().getServiceInfo() != null && secData.getData().getServiceInfo().size() != 0) {
            final List<SImpleDetailBean.DataBean.ServiceInfoBean> serviceInfoList = secData.getData().getServiceInfo();
            for (int i = 0; i < serviceInfoList.size(); i++) {
                tagArray.add(serviceInfoList.get(i).getTitle());
                // The loop stops after index 2, so only the first three titles become tags; a list
                // of five shows three.
                if (i == 2) {
                    break;
                }
            }
            if (tagArray.size() == 0) return;
            // Each tag gets a fixed height of 44dp and wraps its width; the old tags are removed
            // first so a refresh does not stack rows.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensUtils.dp2px(this.context, 44));
            mServerLayout.removeAllViews();
            for (String tag : tagArray) {
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.view_goods_detail_server_item, null, false);
                itemView.setLayoutParams(layoutParams);
                TextView textView = (TextView) itemView.findViewById(R.id.server_item);
                ImageView icon = (ImageView) itemView.findViewById(R.id.service_item_icon);
                // Any title containing "不" gets the nonsupport icon; other titles keep the icon
                // from the item layout.
                if (tag.contains("不")) {
                    icon.setImageResource(R.drawable.nonsupport);
                }
                textView.setText(tag);
                textView.setGravity(Gravity.CENTER_VERTICAL);

                mServerLayout.addView(itemView);
            }

            //服务保障点击事件
            final List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> serviceInfos = new ArrayList<>();
            rl_skill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On each tap the full service list, not only the three shown, is converted to
                    // the dialog's bean type. The converted list is rebuilt from this call's data,
                    // so repeated taps do not duplicate entries.
                    serviceInfos.clear();
                    for (SImpleDetailBean.DataBean.ServiceInfoBean item : serviceInfoList) {
                        GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo ser = new GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo();
                        ser.setTitle(item.getTitle());
                        ser.setDescribe(item.getDescribe());
                        ser.setTagUrl(item.getTagUrl());
                        serviceInfos.add(ser);
                    }
                    // The dialog is created once and reused; data is set only when it is not
                    // already showing.
                    if(serviceDialog==null) {
                        serviceDialog = new ServiceSeckillPopup(context);
                        serviceDialog.setCanceledOnTouchOutside(true);
                        serviceDialog.setCancelable(true);
                    }
                    if(!serviceDialog.isShowing()) {
                        serviceDialog.setData(serviceInfos);
                        serviceDialog.show();
                    }

                }
            });


        }
    }

    /**
     * 店铺信息
     *
     * @param window
     */
    private void initShopView(Window window) {
        //店铺信息
        img_shop = window.findViewById(R.id.img_shop);
        // Binds the shop card views; their content and click handlers are set later in
        // updateShopView.
        tv_shop_name = window.findViewById(R.id.tv_shop_name);
        ll_shpp_owner = window.findViewById(R.id.ll_shpp_owner);
        tv_shop_ownername = window.findViewById(R.id.tv_shop_ownername);
        ll_star = window.findViewById(R.id.ll_star);
        img_add_atten = window.findViewById(R.id.img_add_atten);
        tv_atten = window.findViewById(R.id.tv_atten);
        tv_goshop = window.findViewById(R.id.tv_goshop);
        tv_allgoods = window.findViewById(R.id.tv_allgoods);
        ll_shop_all = window.findViewById(R.id.ll_shop_all);
        ll_shop_attention = window.findViewById(R.id.ll_shop_attention);
        img_goodsatten = window.findViewById(R.id.img_goodsatten);


    }

    /**
     * 其他推荐
     *
     * @param view
     */
    private void initRecommendGoodsLayout(Window view) {
        // The recommendation banner gets its adapter once and auto-play is turned off, so pages
        // change only by swipe.
        goodsRecommendLayout = (RelativeLayout) view.findViewById(R.id.goods_recommend_layout);
        mRecommendBanner = view.findViewById(R.id.recommend_goods_banner);
        SimpleRecommendBannerAdapter adapter = new SimpleRecommendBannerAdapter(context);
        mRecommendBanner.setAdapter(adapter);
        mRecommendBanner.setAutoPlayAble(false);
    }

    /**
     * Splits data into consecutive pages of count items, rounding the page count up. Example: 14
     * items and count 6 give 14 / 6 = 2 plus one for the remainder, so pages [0,6), [6,12) and
     * [12,14). Pages are subList views over the same list. An empty list or a count of 0 or less
     * gives one page holding data as is.
     */
    private List<List<MainRecommendGoodsResult.Items>> subRecommendCount(List<MainRecommendGoodsResult.Items> data, int count) {
        List<List<MainRecommendGoodsResult.Items>> itemLists = new ArrayList<>();
        int len = data.size();
        // 向上取整
        if (len > 0 && count > 0) {
            int tCount = len / count;
            if (len % count != 0) {
                tCount++;
            }

            for (int i = 0; i < tCount; ++i) {
                List<MainRecommendGoodsResult.Items> tItems = null;
                if (i == tCount - 1) {
                    tItems = data.subList(i * count, len);
                } else {
                    tItems = data.subList(i * count, (i + 1) * count);
                }
                itemLists.add(tItems);
            }
        } else {
            itemLists.add(data);
        }
        return itemLists;
    }

    /**
     * 更新红包
     *
     * @param content
     */
    private void updateRedpakageView(ExpandBean content) {
        //红包弹窗数据
        if (content != null && content.getData() != null && content.getData().getRedPackageLink() != null && !TextUtils.isEmpty(content.getData().getRedPackageLink())) {
            //记录红包的连接
            redPackageLink = content.getData().getRedPackageLink();
        }

        // Chips are shown whenever the red packet list is non-empty, even without a link;
        // getRedPackageList is called directly, so the bean must provide a list.
        if (content != null && content.getData() != null && !content.getData().getRedPackageList().isEmpty()) {
            rl_red_packet.setVisibility(View.VISIBLE);
            delivery_red_layout_line.setVisibility(View.VISIBLE);
            initSkill(content.getData().getRedPackageList());
        } else {
            rl_red_packet.setVisibility(View.GONE);
            delivery_red_layout_line.setVisibility(View.GONE);
        }
    }

    /**
     * 红包
     *
     * @param window
     */
    private void initRedpackageLayout(Window window) {
        // Binds the red packet row; tapping it opens the dialog only once a link has been
        // recorded.
        fl_redpacket = (FlowLayout) window.findViewById(R.id.fl_redpacket);
        rl_red_packet = (RelativeLayout) window.findViewById(R.id.rl_red_packet);
        delivery_red_layout_line = window.findViewById(R.id.red_line);
        //红包弹窗
        rl_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redPackageLink != null && !TextUtils.isEmpty(redPackageLink)) {
                    initRedDialog();
                }
            }
        });
    }

    // 优惠券
    private void initSkill(List<String> mTagData) {
        // Clears the earlier chips and adds one per text, so repeated calls do not pile up; a null
        // list just leaves the row empty.
        fl_redpacket.removeAllViews();
        if (mTagData != null) {
            for (String data : mTagData) {
                SkillTextView tagview = getSkillView(data);
                fl_redpacket.addView(tagview);

            }
        }

    }

    //优惠券数据
    private SkillTextView getSkillView(String text) {
        // Builds one non-interactive chip: disabled and unchecked, 10sp text centred on a white
        // rounded background, with 4dp side and 3dp vertical padding.
        SkillTextView textView = new SkillTextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.NC48));
        textView.setTextSize(10);
        textView.setText(text);
        textView.setEnabled(false);
        textView.setChecked(false);
        textView.setBackground(context.getResources().getDrawable(R.drawable.red_pakage_solid_white_bg));
        int paPx = ScreenUtils.dip2px(context, 4);
        int verticalPx = ScreenUtils.dip2px(context, 3);
        textView.setPadding(paPx, verticalPx, paPx, verticalPx);
        return textView;
    }

    //红包 dialog
    private void initRedDialog() {

        // The red packet dialog is created once and reused; the link is loaded only when it is not
        // already on screen, so a second tap does not reload the page.
        if (redpakageDialog == null) {
            redpakageDialog = new RedpakageWin(context);
            redpakageDialog.setCanceledOnTouchOutside(true);
            redpakageDialog.setCancelable(true);
        }
        if (redpakageDialog.isShowing()) {
        } else {
            redpakageDialog.loadLinkUrl(redPackageLink);
            redpakageDialog.show();
        }
    }

    //促销 dialog
    private void initSlaeDialog() {
        // Casts the context to GoodsAllDetailActivity to reach the window manager. The dialog is
        // built once, with the tap routing set at creation.
        WindowManager wm1 = ((GoodsAllDetailActivity)context).getWindowManager();
        DisplayMetrics metric1 = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(metric1);
        if(mPromotionDialog==null) {
            mPromotionDialog = new PromotionPopupSecKill(context);
            mPromotionDialog.setCanceledOnTouchOutside(true);
            mPromotionDialog.setCancelable(true);
            mPromotionDialog.setListener(new PromotionPopupSecKill.OnPromotionClickListener() {
                @Override
                public void entryPromotion(GoodsSeckillBean.DataBean.PromotionListBean data) {
                    // Promotion type 13 is handled by the hosting screen through
                    // entryZengpinDetail; every other type opens its url in CommonWebViewActivity
                    // and does nothing when the url is empty.
                    if (data.getType() == 13) {
                        mListener.entryZengpinDetail();
                    } else {
                        if (data.getUrl() == null || TextUtils.isEmpty(data.getUrl())) {
                            return;
                        }
                        Intent intent = new Intent(context, CommonWebViewActivity.class);
                        intent.putExtra("url", data.getUrl());
                        context.startActivity(intent);
                    }
                }
            });
        }

        if (mPromotionDialog.isShowing()) {
        } else {
            // The dialog opens only after setMainData has stored a bean, and gets the
            // promotionList that updatePromotionInfo last built.
            if (detailBean != null) {
                mPromotionDialog.setData(promotionList);
                mPromotionDialog.show();
            }
        }
    }

    /**
     * Public entry for the recommendation list; all paging and hiding is done in
     * setRecommendBannerData.
     */
    public void updateMoreRecommend(List<MainRecommendGoodsResult.Items> dataBeans) {
        setRecommendBannerData(dataBeans);
    }

    public void updatesImpleDetailBean(final SImpleDetailBean content) {
        if (content == null || content.getData() == null) {
            return;
        }

    }

    /**
     * Callbacks to the hosting screen. In this class refresh comes from the address picker,
     * initDeal from the first banner fill, onShowGoodsInfoHtml from the drag past the last
     * picture, startInSelf from the bundle page, entryZengpinDetail from promotion type 13, and
     * the two video methods from the pager.
     */
    public interface GoodsDetailListener {

        void entryCounter(String times, String spu);

        void entryZengpinDetail();

        void setVideoView(AliyunVodPlayerView videoView, RelativeLayout coverImg);

        void setVideoClose(boolean isVideo);
        //显示提问
        void onPublishQna();
        //选择属性
        void onShowSkuView(View v);
//        打开套装商品详情
        void startInSelf(String spuID);
//        跳转评论列表
        void showEvaluate();

        void refresh();

        void initDeal();

        void onShowGoodsInfoHtml();
    }

}
