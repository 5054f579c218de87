/*
 * Binds a goods-detail screen's views, looked up from a Window, to detail data, and wires their
 * clicks to popups, web pages, login and follow requests. The constructor finds and wires every
 * view at once through initView, so the window's layout must already hold every id it reads.
 * Callers then set a GoodsDetailListener, pass the city with setCityData, fill the main section
 * with setMainData, fill the shop, red-packet and bundle sections with setExpandData, and fill
 * recommendations with updateMoreRecommend. setMainData stores detailBean, which page changes, the
 * promotion dialog and address code read later. Shop and goods follow state lives in two booleans
 * that setExpandData seeds and each successful request flips.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivityCopy;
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
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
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
 * Keeps references to views owned by the window given to the constructor and changes them in
 * place; it only adds child views inside containers it already found.
 */
public class LianYinViewCopy {
    /**
     * Province, city and area ids of the user's address. setViewData copies them from the detail
     * bean unless isUseNativeAddress is true, and they are public so other classes can read the
     * current delivery region.
     */
    public String cityId;
    public String areraId;
    public String proId;
    private LinearLayout ll_banner;
    private BGABanner mBanner;
    private LinearLayout ll_price_loac;
    private RelativeLayout rl_pri;
    /**
     * 下单价格
     */
    private TextView tv_real_pic;
    /**
     * 零售价
     */
    private TextView tv_line_price;
    private View view_slae_line;
    /**
     * 主标题
     */
    private TextView tv_goods_name;
    /**
     * 副标题
     */
    private TextView tv_name_desc;
    /**
     * 选择配送日期
     */
    private TextView tv_send_date;
    private RelativeLayout rl_send_goods;
    private RelativeLayout rl_choose;
    private TextView tv_choose_content;
    private RelativeLayout rl_red_packet;

    private View delivery_red_layout_line;
    private TextView activityText;
    private TextView activityFanliTv;
    private RelativeLayout activityTextLayout;
    private ImageView activityIcon;
    private ImageView activityJiaobiaoIcon;
    /**
     * Last bean passed to setMainData, null until then. Page-change handling, the promotion dialog
     * guard and setViewData's address copy all read it.
     */
    SImpleDetailBean detailBean;
    private RedpakageWin redpakageDialog;
    private ImageView img_shop;
    private TextView tv_shop_name;
    private LinearLayout ll_shpp_owner;
    private TextView tv_shop_ownername;
    private LinearLayout ll_star;
    private ImageView img_add_atten;

    private TextView tv_atten;
    private TextView tv_goshop;
    private TextView tv_allgoods;
    private RelativeLayout rl_skill;
    private RelativeLayout rl_promotion;
    private TextView tv_goods_count;
    private LinearLayout ll_shop_all;
    private LinearLayout ll_shop_attention;
    private BGABanner mRecommendBanner;
    private RelativeLayout goodsRecommendLayout;

    /**
     * Used for resources, layout inflation and starting activities; when it is a
     * GoodsAllDetailActivityCopy, activity points at the same object.
     */
    Context context;
    /**
     * 倒计时样式view
     */
    TimeCountDownLayoutSecKill countDownLayout;
    private GoodsPicViewPager mViewPager;
    private SelectDeliveryAddressPop mSelectAddressPop;

    /**
     * Serves the image and video pages; its page count drives the over-drag check and the
     * last-page check in the pager listener.
     */
    private GoodsDetailPagerAdapter mPicAdapter;
    /**
     * 商品图片下面的小圆点
     */
    private IndicatorLayout mPicIndicator;
    /**
     * 商品角标
     */
    private TextView mPicPageTv;
    SalePropertyBean saleProperty;
    private PromotionPopupSecKill mPromotionDialog;
    private FlexboxLayout mServerLayout;
    private View line1;
    private LinearLayout promotion_detail_layout;

    private TextView tv_goods_atten;
    private LinearLayout ll_goods_attention;
    private ImageView img_goodsatten;
    private RelativeLayout rl_address_choose;
    private TextView tvCity;
    private SelectCityPopUtils selectCityPopUtils;
    /**
     * Address shown in the city row and handed to the city popup as its current selection.
     * setCityData always gives it a value, and the popup callbacks write into it only when it is
     * non-null.
     */
    private SelectAddressItemData cityData;
    private RelativeLayout rl_time;

    /**
     * Target of the activity banner and corner-icon clicks; while it is empty those clicks do
     * nothing.
     */
    private String titleTextLink = "";
    /**
     * Armed in onPageScrolled when a drag past the last image goes far enough. It is consumed once
     * in onPageScrollStateChanged when the pager starts settling, which then asks the listener to
     * show the goods info page.
     */
    Boolean showGoodsInfoPending = false;
    /**
     * positionOffsetPixels from the previous onPageScrolled call; the difference from the current
     * offset tells whether the drag offset is growing (delta >= 0) or shrinking.
     */
    int lastScrollOffset;
    private GoodsDetailListener mListener;
    /**
     * Promotion entries converted to the seckill bean type the promotion dialog takes.
     * updatePromotionInfo clears and refills this same list object, which is the one handed to the
     * dialog.
     */
    List<GoodsSeckillBean.DataBean.PromotionListBean> promotionList = new ArrayList<>();
    private PhotoClickListener mPhotoClickListener;
    /**
     * While false, setViewData overwrites proId, cityId and areraId from the bean's user address.
     */
    private boolean isUseNativeAddress = false;
    /**
     * Current follow states. setExpandData seeds them from the expand bean, each successful follow
     * request flips them, and the click listeners pass the current value to the request.
     */
    private boolean isAttentionShop = false;
    private boolean isAttentionGoods = false;
    /**
     * Created in initRequet with listeners that flip the follow flags; the follow clicks set in
     * updateShopView send through them.
     */
    ShopAttentionRequest shopAttentionRequest;
    GoodsAttentionRequest goodsAttentionRequest;
    SupportSendsRequest supportSendsRequest;
    /**
     * tv_turnover sits in the shop card and tv_turnover2 in the standalone row; updateShopView
     * fills one or the other depending on whether shop info exists.
     */
    private TextView tv_turnover, tv_turnover2;
    /**
     * Parts of the bundle-sale section, which extracted shows or hides together with the web view
     * and its divider.
     */
    RelativeLayout verbSaleLayout, answerLayout;
    View verbView, answerView;
    BridgeWebView verbWebView;
    View verbLine;
    private FlowLayout fl_redpacket;
    /**
     * URL loaded into the red-packet dialog. Only a non-empty link replaces it, so an expand bean
     * without one keeps the previous value.
     */
    String redPackageLink;
    private ServiceSeckillPopup serviceDialog;
    /**
     * Non-null only when the context is a GoodsAllDetailActivityCopy; updateBanner reads and sets
     * its isRefrenshTop flag.
     */
    private GoodsAllDetailActivityCopy activity;
    private LinearLayout ll_turnover;
    String spuId;
    private final Window window;

    /**
     * Views are looked up during construction, so the window must already have its content view
     * set. The instanceof check decides whether activity is set or stays null.
     */
    public LianYinViewCopy(Context context, Window window, String spuId) {
        this.context = context;
        if (this.context instanceof GoodsAllDetailActivityCopy) {
            this.activity = (GoodsAllDetailActivityCopy) this.context;
        }
        this.spuId = spuId;
        this.window = window;
        // context, spuId and window are assigned before initView, which builds adapters, popups
        // and requests with the context.
        initView(window);
    }

    /**
     * Wires the Q&A, promotion and selected-spec rows. Their views come from initViewPrice, which
     * initView calls earlier, and the listener calls are skipped while no GoodsDetailListener is
     * set.
     */
    private void BindListener() {
        answerLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPublishQna();
            }
        });
        // Tapping the promotion row opens, or first builds, the dialog in initSlaeDialog.
        rl_promotion.setOnClickListener(v -> initSlaeDialog());
        rl_choose.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onShowSkuView(v);
            }
        });
    }

    /**
     * Shows the bundle-sale section with its web view when the expand bean carries a non-empty
     * package link, and hides all four parts otherwise. A null bean or null data leaves the
     * section as it was.
     */
    private void extracted(ExpandBean pandBean) {

        if (pandBean != null && pandBean.getData() != null) {
            String url = pandBean.getData().getPackageLink();
            if (url != null && !TextUtils.isEmpty(url)) {
                verbWebView.setVisibility(View.VISIBLE);
                verbSaleLayout.setVisibility(View.VISIBLE);
                verbLine.setVisibility(View.VISIBLE);
                verbView.setVisibility(View.VISIBLE);

                // The cookie is set for the URL before loadUrl, so the first request of the page
                // already carries it.
                WebViewCookieUtil.newInstance(context).setCookie(url);
                verbWebView.loadUrl(url);
            } else {
                verbWebView.setVisibility(View.GONE);
                verbSaleLayout.setVisibility(View.GONE);
                verbLine.setVisibility(View.GONE);
                verbView.setVisibility(View.GONE);
            }
            // The row's click listener is set only when a more-link is present; with a null link,
            // any listener from an earlier call stays in place.
            if (pandBean.getData().getMorePackageLink() != null) {
                String moreLink = pandBean.getData().getMorePackageLink();
                verbSaleLayout.setOnClickListener(v -> {
                    if (moreLink != null && !TextUtils.isEmpty(moreLink)) {
                        BrowserWebViewActivity.toWebviewActivity(context, moreLink, true);
                    }
                });
            }
        }
    }


    /**
     * Wraps each image URL in a bean with an empty video URL, keeping the order. An empty list
     * gives an empty result; the list itself must not be null because size() is called on it.
     */
    private List<GoodsDetailsImageBean> filterBannerList(List<String> imageUrls) {
        List<GoodsDetailsImageBean> banners = new ArrayList<>();
        if (imageUrls.size() > 0) {

            for (String url : imageUrls) {
                GoodsDetailsImageBean bean = new GoodsDetailsImageBean();
                bean.setImageUrl(url);
                bean.setVideoUrl("");
                banners.add(bean);
            }
        }
        return banners;
    }

    /**
     * Builds a province, city and area chain for an address picker from the bean's user address.
     * Each entry's addressId is its parent's id and addressIdOr is its own id, with an empty id
     * read as 0; only the area entry is selected. For province 12, city 1201 and area 120105 the
     * pairs are (0,12), (12,1201) and (1201,120105). Without a user address or area name, one
     * selected placeholder entry is returned. It reads detailBean, so setMainData must run first.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> addressBeanList = new ArrayList<>();
        SImpleDetailBean.DataBean.UserAddressInfoBean userAddressInfo = detailBean.getData().getUserAddressInfo();
        if (userAddressInfo != null && !TextUtils.isEmpty(userAddressInfo.getAreaName())) {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName(userAddressInfo.getProvinceName());
            addressBean.setAddressId(0);
            addressBean.setAddressIdOr(TextUtils.isEmpty(userAddressInfo.getProvinceId()) ? 0 : Integer.valueOf(userAddressInfo.getProvinceId()));
            addressBean.setSelected(false);
            addressBeanList.add(addressBean);

            SelectAddressBean addressBean1 = new SelectAddressBean();
            addressBean1.setAddressName(userAddressInfo.getCityName());
            if (!TextUtils.isEmpty(userAddressInfo.getProvinceId())) {
                addressBean1.setAddressId(Integer.valueOf(userAddressInfo.getProvinceId()));
            }
            addressBean1.setAddressIdOr(TextUtils.isEmpty(userAddressInfo.getCityId()) ? 0 : Integer.valueOf(userAddressInfo.getCityId()));
            addressBean1.setSelected(false);
            addressBeanList.add(addressBean1);

            SelectAddressBean addressBean2 = new SelectAddressBean();
            addressBean2.setAddressName(userAddressInfo.getAreaName());
            addressBean2.setAddressId(Integer.valueOf(userAddressInfo.getCityId()));
            addressBean2.setAddressIdOr(TextUtils.isEmpty(userAddressInfo.getAreaId()) ? 0 : Integer.valueOf(userAddressInfo.getAreaId()));
            addressBean2.setSelected(true);
            addressBeanList.add(addressBean2);
        } else {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName("请选择");
            addressBean.setAddressId(0);
            addressBean.setSelected(true);
            addressBeanList.add(addressBean);
        }
        return addressBeanList;
    }


    /**
     * Builds one red-packet tag chip with centered 10sp text on a white background and 4dp
     * horizontal and 3dp vertical padding. It is disabled and unchecked, so it is drawn in its
     * non-interactive state.
     */
    private SkillTextView getSkillView(String s) {
        SkillTextView skillTextView = new SkillTextView(context);
        skillTextView.setGravity(Gravity.CENTER);
        skillTextView.setTextColor(context.getResources().getColor(R.color.NC48));
        skillTextView.setTextSize(10);
        skillTextView.setText(s);
        skillTextView.setEnabled(false);
        skillTextView.setChecked(false);

        skillTextView.setBackground(context.getResources().getDrawable(R.drawable.red_pakage_solid_white_bg));
        int horizontalPadding = ScreenUtils.dip2px(context, 4);
        int verticalPadding = ScreenUtils.dip2px(context, 3);
        skillTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        return skillTextView;

    }

    /**
     * Attaches the adapter once at setup; data arrives later through setRecommendBannerData. Auto
     * play is off, so pages change only when the user swipes.
     */
    private void initRecommendGoodsLayout(Window view) {
        goodsRecommendLayout = view.findViewById(R.id.goods_recommend_layout);
        mRecommendBanner = view.findViewById(R.id.recommend_goods_banner);
        SimpleRecommendBannerAdapter adapter = new SimpleRecommendBannerAdapter(context);
        mRecommendBanner.setAdapter(adapter);
        mRecommendBanner.setAutoPlayAble(false);
    }

    /**
     * Creates the red-packet dialog on first use and reuses it afterwards. Each show reloads
     * redPackageLink, so a link changed by a later setExpandData takes effect. Nothing happens
     * while the dialog is already showing.
     */
    private void initRedDialog() {
        if (redpakageDialog == null) {
            redpakageDialog = new RedpakageWin(context);
            redpakageDialog.setCanceledOnTouchOutside(true);
            redpakageDialog.setCancelable(true);
        }
        if (!redpakageDialog.isShowing()) {
            redpakageDialog.loadLinkUrl(redPackageLink);
            redpakageDialog.show();
        }
    }

    private void initRedpackageLayout(Window view) {
        fl_redpacket = view.findViewById(R.id.fl_redpacket);
        rl_red_packet = view.findViewById(R.id.rl_red_packet);
        delivery_red_layout_line = view.findViewById(R.id.red_line);
        rl_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until an expand bean has supplied a red-packet link.
                if (redPackageLink != null && !TextUtils.isEmpty(redPackageLink)) {
                    initRedDialog();
                }
            }
        });
    }

    /**
     * Both listeners flip the stored follow flag on success and restyle the views to match,
     * keeping the flag and the views in step. Failures change neither the flag nor the views.
     */
    private void initRequet() {
        shopAttentionRequest = new ShopAttentionRequest(context);
        shopAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                // The flag is flipped rather than read from the response: the request was sent
                // with the previous state, and success means that state has changed.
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
            public void onFailed(String msg, int code) {

            }
        });

        goodsAttentionRequest = new GoodsAttentionRequest(context);
        goodsAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                isAttentionGoods = !isAttentionGoods;
                if (isAttentionGoods) {
                    ToastUtils.showSmallCenter("关注成功");
                    tv_goods_atten.setText("已关注");
                    img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_selected));
                } else {
                    ToastUtils.showSmallCenter("取消成功");
                    tv_goods_atten.setText("关注");
                    img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_nomal));
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    /**
     * Creates the city popup and wires the city row to open it. It must run after initViewPrice,
     * which finds rl_address_choose and tvCity.
     */
    private void initSendAddress() {
        selectCityPopUtils = new SelectCityPopUtils(context);
        rl_address_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCityPopUtils != null) {
                    // The popup is shown over the window of OldBaseActivity.mCurrentActivity
                    // rather than the window passed to the constructor, with cityData as its
                    // current selection.
                    selectCityPopUtils.isShowPop(OldBaseActivity.mCurrentActivity.getWindow(), cityData, 1.0f);
                }
            }
        });
        selectCityPopUtils.setOnShowCityListener(new SelectCityPopUtils.SlectCityListener() {
            @Override
            public void addrData(SelectAddressItemData addrData) {
                // Copies the picked address into cityData field by field, so cityData stays the
                // same object that was handed to the popup.
                tvCity.setText(addrData.getProvinceName() + "  " + addrData.getCityName());
                if (cityData != null) {
                    cityData.setProvinceId(addrData.getProvinceId());
                    cityData.setProvinceName(addrData.getProvinceName());
                    cityData.setCityId(addrData.getCityId());
                    cityData.setCityName(addrData.getCityName());
                    cityData.setAddressId(addrData.getAddressId());
                    cityData.setAddress(addrData.getAddress());
                }
            }

            @Override
            public void cityList(List<SelectAddressBean> addressBeans) {
                // Needs at least two entries: index 0 is read as the province and index 1 as the
                // city, and their addressIdOr values become the ids. The street address fields are
                // cleared because only a region was chosen.
                if (addressBeans != null && addressBeans.size() > 1) {
                    tvCity.setText(addressBeans.get(0).getAddressName() + "  " + addressBeans.get(1).getAddressName());
                    if (cityData != null) {
                        cityData.setProvinceId(addressBeans.get(0).getAddressIdOr() + "");
                        cityData.setProvinceName(addressBeans.get(0).getAddressName());
                        cityData.setCityId(addressBeans.get(1).getAddressIdOr() + "");
                        cityData.setCityName(addressBeans.get(1).getAddressName());
                        cityData.setAddressId("");
                        cityData.setAddress("");
                    }
                }
            }

            @Override
            public void flushed() {
            }
        });
    }

    /**
     * Finds the shop header and follow views; updateShopView sets their content and click
     * listeners later.
     */
    private void initShopView(Window view) {
        //顶部店铺
        img_shop = view.findViewById(R.id.img_shop);
        tv_shop_name = view.findViewById(R.id.tv_shop_name);
        ll_shpp_owner = view.findViewById(R.id.ll_shpp_owner);
        tv_shop_ownername = view.findViewById(R.id.tv_shop_ownername);
        ll_star = view.findViewById(R.id.ll_star);
        img_add_atten = view.findViewById(R.id.img_add_atten);
        tv_atten = view.findViewById(R.id.tv_atten);
        tv_goshop = view.findViewById(R.id.tv_goshop);
        tv_allgoods = view.findViewById(R.id.tv_allgoods);


        //底部店铺
        ll_shop_all = view.findViewById(R.id.ll_shop_all);
        ll_shop_attention = view.findViewById(R.id.ll_shop_attention);


        img_goodsatten = view.findViewById(R.id.img_goodsatten);
    }

    /**
     * Replaces the red-packet tags with one chip per string; a null list just clears them.
     */
    private void initSkill(List<String> mTagData) {
        fl_redpacket.removeAllViews();
        if (mTagData != null) {
            for (String s : mTagData) {
                SkillTextView skillTextView = getSkillView(s);
                fl_redpacket.addView(skillTextView);
            }
        }
    }

    private void initSlaeDialog() {

        // This casts the context to GoodsAllDetailActivityCopy, the class the constructor checks.
        // The display metrics read here are not used further in this method.
        WindowManager wm = ((GoodsAllDetailActivityCopy) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        // The dialog is built only once, and the listener set here stays attached for every later
        // show.
        if (mPromotionDialog == null) {
            mPromotionDialog = new PromotionPopupSecKill(context);
            mPromotionDialog.setCanceledOnTouchOutside(true);
            mPromotionDialog.setCancelable(true);
            mPromotionDialog.setListener(new PromotionPopupSecKill.OnPromotionClickListener() {
                @Override
                public void entryPromotion(GoodsSeckillBean.DataBean.PromotionListBean data) {
                    // Type 13 goes to mListener.entryZengpinDetail. Any other type opens its URL
                    // in CommonWebViewActivity, and one without a URL does nothing.
                    if (data.getType() == 13) {
                        mListener.entryZengpinDetail();
                    } else {
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            Intent intent = new Intent(context, CommonWebViewActivity.class);
                            intent.putExtra("url", data.getUrl());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
        // The dialog is shown only after setMainData has stored a bean. It gets the shared
        // promotionList that updatePromotionInfo refills.
        if (!mPromotionDialog.isShowing() && detailBean != null) {
            mPromotionDialog.setData(promotionList);
            mPromotionDialog.show();
        }


    }

    /**
     * Order matters. initViewPrice finds the address, Q&A, promotion and web-view rows that
     * initSendAddress, initWebVerb and BindListener then wire, so it must run first.
     */
    private void initView(Window view) {
        initViewPrice(view);
        initSendAddress();
        initViewPager(view);
        initRedpackageLayout(view);
        initShopView(view);
        initRecommendGoodsLayout(view);
        initWebVerb();
        BindListener();
        initRequet();
    }

    private void initViewPager(Window view) {
        mViewPager = view.findViewById(R.id.goods_pic_page);
        mPicAdapter = new GoodsDetailPagerAdapter(context);
        mPicAdapter.setOnPageClickListener(new CommonPicPagerAdapter.OnPageClickListener() {
            @Override
            public void onClick(int pos, GoodsDetailsImageBean url) {
                // Pager positions 1 and up map to photo index pos - 1, and position 0 maps to
                // photo 0, so pos 3 opens photo 2. Taps before updateBanner has created a
                // PhotoClickListener are ignored.
                if (mPhotoClickListener != null) {
                    if (pos >= 1) {
                        mPhotoClickListener.onPhotoClick(pos - 1);
                    } else {
                        mPhotoClickListener.onPhotoClick(0);
                    }
                }
            }

            @Override
            public void onVideoClick(int pos, GoodsDetailsImageBean url, AliyunVodPlayerView aliyunVodPlayerView, RelativeLayout relativeLayout) {
                if (mListener != null) {
                    mListener.setVideoView(aliyunVodPlayerView, relativeLayout);
                }

            }

            @Override
            public void onVideoClose() {
                if (mListener != null) {
                    mListener.setVideoClose(false);
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // Pager height is the screen width minus 60dp. A 1080px screen at density 3 gives 1080 -
        // 180 = 900px.
        layoutParams.height = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 60);
        mViewPager.setLayoutParams(layoutParams);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // A pending jump fires once, when the drag is released and the pager starts
                // settling. The flag is cleared first so later settles do not repeat it.
                if (showGoodsInfoPending && state == ViewPager.SCROLL_STATE_SETTLING) {
                    showGoodsInfoPending = false;
                    mListener.onShowGoodsInfoHtml();

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // t is a third of the pager width. The jump is armed when the pager's motion value
                // is below -t and the page offset exceeds t. With two pages any position
                // qualifies; otherwise only the second-to-last page qualifies, and only while the
                // offset is not shrinking. A width of 900 gives t = 300, so a motion value of -350
                // with an offset of 320 arms it.
                int t = mViewPager.getWidth() / 3;
                float motionValue = mViewPager.getMotionValue();
                int delta = positionOffsetPixels - lastScrollOffset;
                if (mPicAdapter.getCount() == 2) {
                    if (motionValue + t < 0 && positionOffsetPixels > t) {
                        showGoodsInfoPending = true;
                    }
                } else if (position == mPicAdapter.getCount() - 2 && motionValue + t < 0 && positionOffsetPixels > t && delta >= 0) {
                    showGoodsInfoPending = true;
                }
                // Stored after the check so the next call's delta is measured against this offset.
                lastScrollOffset = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // The last adapter page passes true to setVideoClose, and every other page passes
                // false.
                boolean show = position == mPicAdapter.getCount() - 1;
                if (mListener != null) {
                    mListener.setVideoClose(show);
                }
                // Positions past the image count are clamped to the last image. With 4 image URLs,
                // position 4 becomes 3 and the counter shows 4/4.
                if (position + 1 > detailBean.getData().getImageUrls().size()) {
                    position = detailBean.getData().getImageUrls().size() - 1;
                }
                mPicPageTv.setText((position + 1) + "/" + detailBean.getData().getImageUrls().size());


            }
        });

        mViewPager.setAdapter(mPicAdapter);

        mPicIndicator = (IndicatorLayout) view.findViewById(R.id.indicator_view);
        // The dot indicator stays invisible; the page text shows the position instead.
        mPicIndicator.setVisibility(View.INVISIBLE);
        mPicPageTv = view.findViewById(R.id.pic_page_tv);
        mPicPageTv.setVisibility(View.VISIBLE);
        //活动
        activityIcon = view.findViewById(R.id.activity_icon);
        activityJiaobiaoIcon = view.findViewById(R.id.activity_jiaobiao_icon);
        activityText = view.findViewById(R.id.activity_text);
        activityTextLayout = view.findViewById(R.id.activity_text_layout);
        activityFanliTv = view.findViewById(R.id.activity_fanli_tv);

        // Both activity views open titleTextLink in BrowserWebViewActivity with the share extra
        // set to true.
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
     * Finds the price, countdown, promotion, delivery, spec, service, Q&A, bundle-sale and
     * turnover views. Every later setup and update method expects these fields to be set.
     */
    private void initViewPrice(Window view) {
        ll_price_loac = view.findViewById(R.id.ll_price_loac);
        rl_pri = view.findViewById(R.id.rl_pri);
        tv_goods_count = view.findViewById(R.id.tv_goods_count);
        ll_goods_attention = view.findViewById(R.id.ll_goods_attention);
        tv_goods_atten = view.findViewById(R.id.tv_goods_atten);
        tv_real_pic = view.findViewById(R.id.tv_real_pic);
        tv_line_price = view.findViewById(R.id.tv_line_price);
        rl_time = view.findViewById(R.id.rl_time);
        countDownLayout = (TimeCountDownLayoutSecKill) view.findViewById(R.id.activity_count_down_layout);
        ll_banner = view.findViewById(R.id.ll_banner);
        mBanner = (BGABanner) view.findViewById(R.id.seckill_banner);
        view_slae_line = view.findViewById(R.id.view_slae_line);
        rl_promotion = view.findViewById(R.id.rl_promotion);
        line1 = view.findViewById(R.id.line_1);
        promotion_detail_layout = view.findViewById(R.id.promotion_detail_layout);
        tv_send_date = view.findViewById(R.id.tv_send_date);
        rl_send_goods = view.findViewById(R.id.rl_send_goods);
        rl_address_choose = view.findViewById(R.id.rl_address_choose);
        tvCity = view.findViewById(R.id.tv_city);

        mServerLayout = view.findViewById(R.id.goods_detail_server_layout);
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_name_desc = view.findViewById(R.id.tv_name_desc);
        tv_choose_content = view.findViewById(R.id.tv_choose_content);
        rl_choose = view.findViewById(R.id.rl_choose);
        rl_skill = view.findViewById(R.id.rl_skill);

        //问大家
        answerLayout = view.findViewById(R.id.rl_answer);
        answerView = view.findViewById(R.id.view_answer);
        verbSaleLayout = view.findViewById(R.id.rl_verb_slae);
        verbWebView = view.findViewById(R.id.web_bg_verb);
        verbLine = view.findViewById(R.id.line_verb);
        verbView = view.findViewById(R.id.view_verb);

        ll_turnover = view.findViewById(R.id.ll_turnover);
        tv_turnover = view.findViewById(R.id.tv_turnover);
        tv_turnover2 = view.findViewById(R.id.tv_turnover2);

    }

    /**
     * 配置webview 的协议通道
     */
    private void initWebVerb() {
        // Pages in the bundle web view call the registerHDBridgeHandler channel. The name
        // fullgooddetail passes the page's spuid to startInSelf, browser opens its value in
        // BrowserWebViewActivity, and any other name falls back to CommonBridgeHandler's own
        // handling.
        verbWebView.registerHandler("registerHDBridgeHandler", new CommonBridgeHandler(context) {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
                if (h5Bean.getName().equals("fullgooddetail")) {
                    if (mListener != null) {
                        mListener.startInSelf(h5Bean.getSpuid());
                    }
                } else if (h5Bean.getName().equals("browser")) {
                    BrowserWebViewActivity.toWebviewActivity(context, h5Bean.getValue(), true);
                } else {
                    super.handler(data, function);
                }
            }
        });
    }

    /**
     * Hides the section on null or empty input. Otherwise at most 18 items are paged six per page,
     * so 20 items show as three pages of six, and 7 items show as one page of six and one page of
     * one.
     */
    private void setRecommendBannerData(List<MainRecommendGoodsResult.Items> categoryResults) {
        if (categoryResults == null || categoryResults.isEmpty()) {
            mRecommendBanner.setVisibility(View.GONE);
            goodsRecommendLayout.setVisibility(View.GONE);
        } else {
            List<List<MainRecommendGoodsResult.Items>> datas;
            if (categoryResults.size() > 18) {
                datas = subRecommendCount(categoryResults.subList(0, 18), 6);
            } else {
                datas = subRecommendCount(categoryResults, 6);
            }

            if (datas != null && datas.size() > 0) {
                mRecommendBanner.setData(R.layout.category_banner, datas, null);
            }
            mRecommendBanner.setVisibility(View.VISIBLE);
            goodsRecommendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Styles and fills the price, title, delivery and spec rows from the bean. An empty activity
     * type selects the plain white style with the price row aligned to the bottom; any non-empty
     * type selects the seckill style with the row centered vertically.
     */
    private void setViewData(SImpleDetailBean data) {
        if (data.getData().getActivityType() == null || TextUtils.isEmpty(data.getData().getActivityType())) {
            tv_real_pic.setTextColor(context.getResources().getColor(R.color.NC48));
            tv_line_price.setTextColor(context.getResources().getColor(R.color.NC48));
            tv_goods_count.setTextColor(context.getResources().getColor(R.color.NC48));
            tv_goods_count.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_3f3_2));
            rl_pri.setBackgroundColor(context.getResources().getColor(R.color.white));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_price_loac.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ll_price_loac.setLayoutParams(layoutParams);
        } else {
            tv_real_pic.setTextColor(context.getResources().getColor(R.color.white));
            tv_goods_count.setTextColor(context.getResources().getColor(R.color.white));
            tv_line_price.setTextColor(context.getResources().getColor(R.color.white));
            rl_pri.setBackground(context.getResources().getDrawable(R.drawable.goods_seckill_price_shape));
            tv_goods_count.setBackground(context.getResources().getDrawable(R.drawable.goods_seckill_count_shape));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_price_loac.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ll_price_loac.setLayoutParams(layoutParams);

        }
        // The price text goes through TextUtil.changMoneyTextSize with the sizes 12 and 10.
        tv_real_pic.setText(TextUtil.changMoneyTextSize(data.getData().getPrice() + "", 12, 10));
        if (data.getData().getPriceDesc() != null && !TextUtils.isEmpty(data.getData().getPriceDesc())) {
            tv_goods_count.setVisibility(View.VISIBLE);
            tv_goods_count.setText(data.getData().getPriceDesc());
        } else {
            tv_goods_count.setVisibility(View.GONE);
        }
        if (data.getData().getPriceOrigin() != null && !TextUtils.isEmpty(data.getData().getPriceOrigin())) {
            tv_line_price.setVisibility(View.VISIBLE);
            String priceOrigin = data.getData().getPriceOrigin();
            // Trailing zeros are trimmed only when a dot appears after the first character.
            // "12.50" becomes "12.5", and "12.00" becomes "12." and then "12"; "100" has no dot
            // and keeps its zeros.
            if (priceOrigin.indexOf(".") > 0) {
                //正则表达
                priceOrigin = priceOrigin.replaceAll("0+?$", "");//去掉多余的0
                priceOrigin = priceOrigin.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            tv_line_price.setText("￥" + priceOrigin);
            // setFlags replaces every paint flag, which drops anti-aliasing, so anti-aliasing is
            // turned back on next.
            tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_line_price.getPaint().setAntiAlias(true);// 抗锯齿
        } else {
            tv_line_price.setVisibility(View.GONE);
        }

        long countDown = 0;
        long nowDate = data.getData().getNowDate();
        long startDate = data.getData().getStartDate();
        long endDate = data.getData().getEndDate();
        String title = "";

        // Only countdown type 1 shows the timer, counting endDate - nowDate; now 1,000 and end
        // 61,000 give 60,000 in the bean's units. Other types hide the row and pass 0 with an
        // empty title.
        if (data.getData().getCountDownType() == 1) {
            countDown = endDate - nowDate;
            rl_time.setVisibility(View.VISIBLE);
            title = "距结束还剩";
        } else {
            rl_time.setVisibility(View.GONE);
        }
        countDownLayout.setTitle(title);
        countDownLayout.setTimer(countDown);
        ///主标题
        tv_goods_name.setText(data.getData().getGoodsName());
        CopyTextHelper.enableLongClickCopy(tv_goods_name, false);
        ///副标题
        if (data.getData().getSubName() != null && !TextUtils.isEmpty(data.getData().getSubName())) {
            tv_name_desc.setText(data.getData().getSubName());
            tv_name_desc.setVisibility(View.VISIBLE);
        } else {
            tv_name_desc.setVisibility(View.GONE);
        }
        //配送时间
        if (data.getData().getDeliverInfo() != null && !TextUtils.isEmpty(data.getData().getDeliverInfo())) {
            rl_send_goods.setVisibility(View.VISIBLE);
            tv_send_date.setText(data.getData().getDeliverInfo());
        } else {
            rl_send_goods.setVisibility(View.GONE);
        }
        //已选择内容
        if (data.getData().getPropertyInfo() != null && !TextUtils.isEmpty(data.getData().getPropertyInfo())) {
            rl_choose.setVisibility(View.VISIBLE);
            tv_choose_content.setText(data.getData().getPropertyInfo());
        } else {
            rl_choose.setVisibility(View.GONE);
        }
        //运费地址
        if (data.getData().getUserAddressInfo() != null) {
            String address = data.getData().getUserAddressInfo().getProvinceName() + ">" + data.getData().getUserAddressInfo().getCityName() + ">" + data.getData().getUserAddressInfo().getAreaName();//省市区
            // Copies the ids from detailBean, which setMainData set to this same bean just before.
            if (!isUseNativeAddress) {
                proId = detailBean.getData().getUserAddressInfo().getProvinceId();
                cityId = detailBean.getData().getUserAddressInfo().getCityId();
                areraId = detailBean.getData().getUserAddressInfo().getAreaId();
            }
        }


    }

    /**
     * 分割子集合
     *
     * @param items   集合
     * @param counter 每组数量
     * @return 分割后的子集合列表
     */
    private List<List<MainRecommendGoodsResult.Items>> subRecommendCount(List<MainRecommendGoodsResult.Items> items, int counter) {
        List<List<MainRecommendGoodsResult.Items>> lists = new ArrayList<>();
        int size = items.size();
        if (size > 0 && counter > 0) {
            // The group count is rounded up. With 14 items and counter 6: groupCount = 2,
            // remainder = 2, so groupCount = 3, giving groups [0,6), [6,12) and [12,14). The last
            // group takes the remainder. subList returns views backed by items, not copies.
            int groupCount = size / counter;
            int remainder = size % counter;
            if (remainder != 0) {
                groupCount += 1;
            }
            for (int j = 0; j < groupCount; j++) {
                if (j == groupCount - 1) {
                    List<MainRecommendGoodsResult.Items> list = items.subList(j * counter, size);
                    lists.add(list);
                } else {
                    List<MainRecommendGoodsResult.Items> list = items.subList(j * counter, (j + 1) * counter);
                    lists.add(list);
                }
            }
        } else {
            // An empty list or a non-positive counter yields one group holding the whole input, so
            // callers always get at least one group.
            lists.add(items);
        }


        return lists;
    }

    /**
     * Loads images and video into the pager only once. The activity's isRefrenshTop flag is
     * checked and set before any work, so later calls return early until something clears it. It
     * needs activity, so the context must be a GoodsAllDetailActivityCopy. A bean without images
     * leaves the pager untouched.
     */
    private void updateBanner(SImpleDetailBean secData) {
        if (secData.getData().getImageUrls() != null && secData.getData().getImageUrls().size() > 0) {
            List<String> imageUrls = secData.getData().getImageUrls();
            SImpleDetailBean.DataBean.ProductVideoInfoBean videoInfo = secData.getData().getProductVideoInfo();
            if (activity.isRefrenshTop) {
                return;
            }
            activity.isRefrenshTop = true;
            if (mListener != null) {
                // initDeal is called before the adapter receives the new data.
                mListener.initDeal();
            }
            mPicAdapter.setSimpleData(filterBannerList(imageUrls), videoInfo, secData);
            mPicIndicator.setViewPager(mViewPager, 0, imageUrls.size());
            // The adapter is set again so the pager rebuilds its pages from the new data.
            mViewPager.setAdapter(mPicAdapter);
            mPicIndicator.setVisibility(View.INVISIBLE);
            // A new PhotoClickListener holds the image list that pager taps index into.
            mPhotoClickListener = new PhotoClickListener(context);
            mPhotoClickListener.setImgList(imageUrls);
            // The page counter is hidden for a single image and starts at 1/N otherwise.
            if (imageUrls.size() <= 1) {
                mPicPageTv.setVisibility(View.GONE);
            } else {
                mPicPageTv.setVisibility(View.VISIBLE);
                mPicPageTv.setText("1/" + imageUrls.size());
            }
        }

    }


    /**
     * Converts each promotion into the seckill bean the dialog takes, then rebuilds the promotion
     * row; getPromotionList must not be null. An open dialog gets the new list at once, and a
     * closed one receives it the next time it opens.
     */
    private void updatePromotionInfo(SImpleDetailBean data) {
        promotionList.clear();
        List<SImpleDetailBean.DataBean.PromotionListBean> promotionList1 = data.getData().getPromotionList();
        for (SImpleDetailBean.DataBean.PromotionListBean bean : promotionList1) {
            GoodsSeckillBean.DataBean.PromotionListBean tmpBean = new GoodsSeckillBean.DataBean.PromotionListBean();
            tmpBean.setText(bean.getText());
            tmpBean.setType(bean.getType());
            tmpBean.setTag(bean.getTag());
            tmpBean.setUrl(bean.getUrl());
            promotionList.add(tmpBean);

        }


        // With no promotions, the row and its divider are hidden.
        if (promotionList1.size() == 0) {
            rl_promotion.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);

        } else {
            //重新填充数据
            if (mPromotionDialog != null && mPromotionDialog.isShowing()) {
                mPromotionDialog.setData(promotionList);
            }
            rl_promotion.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);

            promotion_detail_layout.removeAllViews();
            // UNSPECIFIED specs measure each text at its natural width before the item is attached
            // to any parent.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int max_w = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 92);
            for (SImpleDetailBean.DataBean.PromotionListBean promotion : promotionList1) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_item_promotion_goods_detail, null);
                TextView type = view.findViewById(R.id.icon_promotion_type);


                TextView promotionDes = view.findViewById(R.id.promotion_des);
                TextView promotionDetail = view.findViewById(R.id.promotion_detail);

                String promotion_title = promotion.getText();
                type.setText(promotion.getTag());
                promotionDes.setText(promotion_title);
                promotionDes.measure(widthSpec, heightSpec);
                type.measure(widthSpec, heightSpec);
                promotionDetail.measure(widthSpec, heightSpec);
                int deswidth = promotionDes.getMeasuredWidth();
                int desheight = promotionDes.getMeasuredHeight();
                // If the tag, description, detail and 20dp of spacing together exceed the screen
                // width minus 92dp, the description is narrowed to the space left. With max_w
                // 800px, a 100px tag, an 80px detail and 20dp = 60px, a 700px description (total
                // 940) is cut to 560px.
                if ((deswidth + type.getMeasuredWidth() + promotionDetail.getMeasuredWidth() + DimensUtils.dp2px(context, 20)) > max_w) {
                    ViewGroup.LayoutParams layoutParams = promotionDes.getLayoutParams();
                    layoutParams.width = max_w - type.getMeasuredWidth() - promotionDetail.getMeasuredWidth() - DimensUtils.dp2px(context, 20);
                    promotionDes.setLayoutParams(layoutParams);
                }
                promotion_detail_layout.addView(view);

            }
        }

    }


    /**
     * Shows the red-packet row with one chip per entry when the list is non-empty, and hides it
     * otherwise. getRedPackageList must not be null whenever data is present.
     */
    private void updateRedpakageView(ExpandBean pandBean) {
        if (pandBean != null && pandBean.getData() != null && pandBean.getData().getRedPackageLink() != null && !TextUtils.isEmpty(pandBean.getData().getRedPackageLink())) {
            redPackageLink = pandBean.getData().getRedPackageLink();
        }
        if (pandBean != null && pandBean.getData() != null && !pandBean.getData().getRedPackageList().isEmpty()) {
            rl_red_packet.setVisibility(View.VISIBLE);
            delivery_red_layout_line.setVisibility(View.VISIBLE);
            initSkill(pandBean.getData().getRedPackageList());
        } else {
            rl_red_packet.setVisibility(View.GONE);
            delivery_red_layout_line.setVisibility(View.GONE);
        }
    }

    /**
     * Shows up to three service titles inline and opens the full list in a popup on tap. With no
     * service info it returns before touching the views or the click listener, so earlier content
     * stays.
     */
    private void updateServiceProtection(SImpleDetailBean secData) {

        List<String> selectServiceBeans = new ArrayList<>();
        if (secData.getData().getServiceInfo() == null || secData.getData().getServiceInfo().size() == 0) {
            return;
        }
        List<SImpleDetailBean.DataBean.ServiceInfoBean> serviceInfos = secData.getData().getServiceInfo();
        for (int i = 0; i < serviceInfos.size(); i++) {
            SImpleDetailBean.DataBean.ServiceInfoBean serviceInfo = serviceInfos.get(i);
            selectServiceBeans.add(serviceInfo.getTitle());
            // The break comes after the add, so indexes 0 to 2 are kept; five services show three.
            if (i == 2) {
                break;
            }
        }

        if (selectServiceBeans.size() == 0) {
            return;
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensUtils.dp2px(context, 44));
            mServerLayout.removeAllViews();
            for (String serviceBean : selectServiceBeans) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_goods_detail_server_item, null, false);
                view.setLayoutParams(layoutParams);
                TextView text = view.findViewById(R.id.server_item);
                ImageView img = view.findViewById(R.id.service_item_icon);
                // Titles containing the character 不 get the nonsupport icon; others keep the
                // layout's default icon.
                if (serviceBean.contains("不")) {
                    img.setImageResource(R.drawable.nonsupport);
                }
                text.setText(serviceBean);
                text.setGravity(Gravity.CENTER_VERTICAL);
                mServerLayout.addView(view);
            }
            List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> serviceInfoList = new ArrayList<>();
            rl_skill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // On each tap the list is rebuilt from every service, not just the three shown
                    // inline.
                    serviceInfoList.clear();
                    for (SImpleDetailBean.DataBean.ServiceInfoBean serviceBean : serviceInfos) {
                        GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo serviceInfo = new GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo();
                        serviceInfo.setTitle(serviceBean.getTitle());
                        serviceInfo.setDescribe(serviceBean.getDescribe());
                        serviceInfo.setTagUrl(serviceBean.getTagUrl());
                        serviceInfoList.add(serviceInfo);
                    }
                    // The popup is made once and reused; tapping again while it shows does
                    // nothing.
                    if (serviceDialog == null) {
                        serviceDialog = new ServiceSeckillPopup(context);
                        serviceDialog.setCanceledOnTouchOutside(true);
                        serviceDialog.setCancelable(true);
                    }
                    if (!serviceDialog.isShowing()) {
                        serviceDialog.setData(serviceInfoList);
                        serviceDialog.show();
                    }

                }
            });

        }
    }

    /**
     * Without shop info, the shop card and the goods follow button are hidden, and turnover moves
     * to its own row, shown only for a positive count. With shop info, turnover sits in the card
     * and is INVISIBLE when zero so the card keeps its layout. Follow states, logo, name, type
     * badge, stars and click targets are then set.
     */
    private void updateShopView(ExpandBean expandBean, int turnover) {
        if (expandBean == null || expandBean.getData() == null || expandBean.getData().getShopInfo() == null) {
            ll_shop_all.setVisibility(View.GONE);
            ll_goods_attention.setVisibility(View.GONE);
            if (turnover > 0) {
                ll_turnover.setVisibility(View.VISIBLE);
                tv_turnover2.setText(NumberUtil.formatTransactionCount(turnover));
            } else {
                ll_turnover.setVisibility(View.GONE);
            }
            return;
        } else {
            ll_goods_attention.setVisibility(View.VISIBLE);
            ll_turnover.setVisibility(View.GONE);
            if (turnover > 0) {
                tv_turnover.setText("成交量" + NumberUtil.formatTransactionCount(turnover));
                tv_turnover.setVisibility(View.VISIBLE);
            } else {
                tv_turnover.setVisibility(View.INVISIBLE);
            }
        }
        ExpandBean.DataBean.ShopInfoBean shopInfo = expandBean.getData().getShopInfo();
        // The follow flags are seeded here; after that the request callbacks own them and flip
        // them on each success.
        isAttentionShop = expandBean.getData().isIsFavoriteShop();
        isAttentionGoods = expandBean.getData().isWhetherBrowse();
        if (isAttentionGoods) {
            tv_goods_atten.setText("已关注");
            img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_selected));
        } else {
            tv_goods_atten.setText("关注");
            img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_nomal));

        }
        ll_shop_all.setVisibility(View.VISIBLE);
        GlideLoadUtils.getInstance().glideLoad(context, shopInfo.getShopLogo(), img_shop, R.drawable.default_image);


        if (shopInfo.getShopName() != null) {
            tv_shop_name.setText(shopInfo.getShopName());
        }
        if (shopInfo.getZalbeLiaShopTypeName() == null || TextUtils.isEmpty(shopInfo.getZalbeLiaShopTypeName())) {
            ll_shpp_owner.setVisibility(View.GONE);
        } else {
            ll_shpp_owner.setVisibility(View.VISIBLE);
            tv_shop_ownername.setText(shopInfo.getZalbeLiaShopTypeName());
            // Every star shares one params object with a 1dp right margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_star.getLayoutParams();
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 1), 0);
            ll_star.removeAllViews();
            int stars = (int) StringUtils.toDouble(shopInfo.getStar());
            for (int i = 0; i < 5; i++) {
                ImageView view = new ImageView(context);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setLayoutParams(layoutParams);
                // Five star slots are filled up to the parsed star count, whose fraction is dropped;
                // null or non-numeric text fills none. A count of 3 gives three selected stars and
                // two unselected.
                if (i < stars) {
                    view.setImageDrawable(context.getResources().getDrawable(R.drawable.sim_star_select));
                } else {
                    view.setImageDrawable(context.getResources().getDrawable(R.drawable.sim_star_unselect));
                }
                ll_star.addView(view);
            }
        }

        if (isAttentionShop) {
            img_add_atten.setVisibility(View.GONE);
            tv_atten.setText("已关注");
            tv_atten.setTextColor(context.getResources().getColor(R.color.NC45));
            ll_shop_attention.setBackground(context.getResources().getDrawable(R.drawable.draft_choose_white_shape));
        } else {
            img_add_atten.setVisibility(View.VISIBLE);
            tv_atten.setText("关注");
            tv_atten.setTextColor(context.getResources().getColor(R.color.color_text_bff));
            ll_shop_attention.setBackground(context.getResources().getDrawable(R.drawable.atten_shape_bg));
        }

        // 跳转购物街店铺
        tv_goshop.setOnClickListener(v -> {
            if (shopInfo.getShopWapUrl() != null && !TextUtils.isEmpty(shopInfo.getShopWapUrl())) {
                BrowserWebViewActivity.toWebviewActivity(context, shopInfo.getShopWapUrl(), true);
            }
        });

        // This listener and both follow listeners send a logged-out user to LoginActivity instead
        // of acting. They capture shopInfo, so taps use the shop from this call until
        // setExpandData runs again.
        tv_allgoods.setOnClickListener(v -> {
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            if (shopInfo.getAllItemUrl() != null && !TextUtils.isEmpty(shopInfo.getAllItemUrl())) {
                BrowserWebViewActivity.toWebviewActivity(context, shopInfo.getAllItemUrl(), true);
            }
        });

        ll_shop_attention.setOnClickListener(v -> {
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }

            // The current flag is sent with the shop id and name; the success callback in
            // initRequet flips the flag and restyles the button.
            shopAttentionRequest.requestAttention(isAttentionShop, shopInfo.getShopId(), shopInfo.getShopName());

        });

        ll_goods_attention.setOnClickListener(v -> {
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            goodsAttentionRequest.requestGoodsAttention(isAttentionGoods, spuId);
        });


    }

    public void setMainData(SImpleDetailBean seckillBean) {
        // detailBean is stored before the updates because setViewData and later page changes read
        // it. The banner loads first, then promotions, then the price and title rows, then
        // services.
        detailBean = seckillBean;
        //商品banner展示
        updateBanner(seckillBean);
        //优惠活动
        updatePromotionInfo(seckillBean);
        //标题目录，商品配送等级
        setViewData(seckillBean);
        //服务保障
        updateServiceProtection(seckillBean);
    }

    /**
     * 填充推荐商品信息
     */
    public void updateMoreRecommend(List<MainRecommendGoodsResult.Items> datas) {
        setRecommendBannerData(datas);
    }

    /**
     * 加载附属信息
     *
     * @param pandBean 附属信息
     */
    public void setExpandData(ExpandBean pandBean, int turnover) {
        // Red packets load first, then the shop card and turnover, then the bundle section. With a
        // null bean the first two hide their parts and the bundle section is left as it was.
        updateRedpakageView(pandBean);
        updateShopView(pandBean, turnover);
        extracted(pandBean);
    }

    public void updatesImpleDetailBean(final SImpleDetailBean sImpleDetailBean) {
        if (sImpleDetailBean == null || sImpleDetailBean.getData() == null) {
            return;
        }


    }

    /**
     * 监听
     */
    public void setGoodslistener(GoodsDetailListener listener) {
        this.mListener = listener;
    }

    /**
     * Refreshes the popup's address list, then makes cityData a copy of the given city and shows
     * its province and city. A null argument gives an empty item, so popup callbacks can still
     * write into it, and the label is left unchanged.
     */
    public void setCityData(CityResult.DataBean cityResultBean) {
        if (selectCityPopUtils != null) {
            selectCityPopUtils.upDataAddrList();
        }
        if (cityResultBean != null) {
            SelectAddressItemData itemData = new SelectAddressItemData();
            itemData.setProvinceId(cityResultBean.getProvinceId());
            itemData.setProvinceName(cityResultBean.getProvinceName());
            itemData.setCityId(cityResultBean.getCityId());
            itemData.setCityName(cityResultBean.getCityName());
            itemData.setAddressId(cityResultBean.getAddressId());
            itemData.setAddress(cityResultBean.getAddress());
            tvCity.setText(cityResultBean.getProvinceName() + "  " + cityResultBean.getCityName());
            cityData = itemData;
        } else {
            cityData = new SelectAddressItemData();
        }
    }

    /**
     * Callbacks to the hosting screen. Called from this class: onShowGoodsInfoHtml after an
     * over-drag past the last image, onPublishQna from the Q&A row, setVideoView and setVideoClose
     * from the pager, initDeal before banner data loads, onShowSkuView from the spec row,
     * startInSelf from the web bridge and entryZengpinDetail from type 13 promotions.
     */
    public interface GoodsDetailListener {

        void onShowGoodsInfoHtml();

        void onPublishQna();

        void showEvaluate();

        void setVideoView(AliyunVodPlayerView aliyunVodPlayerView, RelativeLayout relativeLayout);

        void initDeal();

        void setVideoClose(boolean bool);

        void onShowSkuView(View view);

        void startInSelf(String spuId);

        void entryCounter(String type, String content);

        void entryZengpinDetail();
    }

}
