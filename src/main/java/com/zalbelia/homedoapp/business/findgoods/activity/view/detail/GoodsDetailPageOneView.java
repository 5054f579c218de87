/*
 * Builds and refreshes the first page of a product detail screen from a GetProductDeatilResult.
 * The constructor binds every sub-view through the init methods and then calls updateView, which
 * stores the result in the shared data field and shows one price or activity layout, chosen by
 * template type and activity type. Later responses arrive through public methods such as
 * updateComputerInfo, updateDeliveryTime, updateRedpakageView and updateMoreRecommend, and each
 * one writes its own section. Taps in sub-layouts, popups and bridge web views go to an
 * IGoodsDetailPageOneViewListener, which must be set for most of them to act. Many handlers read
 * data, so they assume updateView has already stored a complete result.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.obtaren.ObtarenAgent;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.GoodsDetailActivityTypeHolder;
import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.CommonPicPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.GoodsDetailPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.MoreActivityGoodsAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.RedpackageAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailsImageBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.interfaces.PhotoClickListener;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.business.shopstreet.adapter.RecommendBannerAdapter;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.CommonBridgeHandler;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.CreatDrawableImagShape;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.GoodsJudgeTask;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SelectCityPopUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.popupwindow.PromotionPopupHuopin;
import com.zalbelia.homedoapp.view.popupwindow.RedpakagePopupHuopin;
import com.zalbelia.homedoapp.view.popupwindow.ServiceProtectionPopup;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;
import com.zalbelia.homedoapp.view.viewpager.GoodsPicViewPager;
import com.zalbelia.homedoapp.view.weight.GoodsDetailActivityLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailBlackTechnologyLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailFenYongLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailHuoPinLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailLadderPriceLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailNewHuoPinLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailNormalLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailPinTuanHuiLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailPresellLayout;
import com.zalbelia.homedoapp.view.weight.IndicatorLayout;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain holder of view references and screen state, not a View subclass; its fields are declared
 * throughout the class body, and every method works on views bound by the three-argument
 * constructor.
 */
public class GoodsDetailPageOneView {

    /**
     * Read by selectDeal, which moves the pager to position - 1; written only through setPosition.
     */
    private int position = 0;
    /**
     * Starts at 1 and is incremented only by showSkuView, in the branch where the goods are not
     * sold out and stock covers the minimum order count.
     */
    private int skuSelectCount = 1;
    /**
     * Filled from product info in updateComputerInfo; while it is empty, taps on the activity
     * title strip and on the corner icon return without tracking or opening a page.
     */
    private String titleTextLink = "";

    /**
     * Last value passed to updateRedpakageView; hideUserRedpackageStatus reads it to decide
     * whether the red package section stays visible.
     */
    private RedpakageBean redpackageBean;
    private RecyclerView redpackageRv;

    /**
     * Set only when the context is a GoodsDetailActivity; setPicList reads and sets its
     * isRefrenshTop flag so that the picture pager is filled once per activity.
     */
    private GoodsDetailActivity activity;

    /**
     * Binds no views and leaves context null, so the update and init methods, which all touch
     * views or context, cannot be used on an instance made this way.
     */
    public GoodsDetailPageOneView() {
    }

    /**
     * Context is stored before initView because the init steps pass it to adapters, popups and
     * bridge handlers; updateView then fills the bound views, and returns early if the result or
     * its data is null.
     */
    public GoodsDetailPageOneView(Context context, View view, GetProductDeatilResult goodsDetailData) {
        this.context = context;
        if (context instanceof GoodsDetailActivity) {
            activity = (GoodsDetailActivity) context;
        }
        initView(view);
        updateView(goodsDetailData);
    }

    /**
     * Refreshes the address popup's list first, then copies the city result into a new
     * SelectAddressItemData that later popup selections change in place. A null result stores an
     * empty item, so cityData is non-null afterwards, but the city label keeps its old text. The
     * label shows province and city separated by two spaces.
     */
    public void setCityData(CityResult.DataBean cityResultData) {

        if (selectCityPopUtils != null) {
            selectCityPopUtils.upDataAddrList();
        }

        if (cityResultData != null) {
            SelectAddressItemData cityData = new SelectAddressItemData();
            cityData.setProvinceId(cityResultData.getProvinceId());
            cityData.setProvinceName(cityResultData.getProvinceName());
            cityData.setCityId(cityResultData.getCityId());
            cityData.setCityName(cityResultData.getCityName());
            cityData.setAddressId(cityResultData.getAddressId());
            cityData.setAddress(cityResultData.getAddress());
            tvCity.setText(cityResultData.getProvinceName() + "  " + cityResultData.getCityName());
            this.cityData = cityData;
        } else {
            this.cityData = new SelectAddressItemData();
        }

    }

    /**
     * Each init step only binds views and listeners; no product data is read here.
     * ObtarenDataGetter is created last, but it is used only from click handlers, so it exists
     * before any tracking call.
     */
    private void initView(View view) {
        initViewPager(view);
        initActivityInfoLayout(view);
        initNormalPriceLayout(view);
        initPromotionLayout(view);
        initServiceProtectionLayout(view);
        initQnaLyout(view);
        initGoodsInfoWebview(view);
        initBrandInfoLayout(view);
        initSkuSelectLayout(view);
        initRedpackageLayout(view);
        initRecommendGoodsLayout(view);
        initDeliveryLayout(view);
        initEvaluateLayout(view);
        initTheDeliveryLayout(view);
        initSendAddress(view);
        initInquiryBatch(view);
        vipFlagLl = view.findViewById(R.id.vip_flag_ll);
        vipFlagTv = view.findViewById(R.id.vip_flag_text);
        mObtarenDataGetter = new ObtarenDataGetter(context);
    }

    /**
     * The city popup is created here, before setCityData can run, so setCityData's null check only
     * matters for an instance built without initView.
     */
    private void initSendAddress(View view) {
        selectCityPopUtils = new SelectCityPopUtils(context);
        rlChangeAddr = view.findViewById(R.id.rl_change_addr);
        tvCity = view.findViewById(R.id.tv_city);
        rlChangeAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCityPopUtils != null) {
                    // Opens the popup over the window of the static
                    // OldBaseActivity.mCurrentActivity rather than over this view's context,
                    // passing the current cityData, which is still null until setCityData has run.
                    selectCityPopUtils.isShowPop(OldBaseActivity.mCurrentActivity.getWindow(), cityData, 1f);
                }
            }
        });

        selectCityPopUtils.setOnShowCityListener(new SelectCityPopUtils.SlectCityListener() {
            @Override
            public void addrData(SelectAddressItemData data) {
                // The label is updated even when cityData is null; only the copy into cityData is
                // skipped in that case.
                tvCity.setText(data.getProvinceName() + "  " + data.getCityName());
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
            public void cityList(List<SelectAddressBean> listCity) {
                // Needs at least two levels, read as province at index 0 and city at index 1; a
                // list with zero or one entry changes neither the label nor cityData.
                if (listCity != null && listCity.size() > 1) {
                    tvCity.setText(listCity.get(0).getAddressName() + "  " + listCity.get(1).getAddressName());
                    if (cityData != null) {
                        // Appending an empty string turns the numeric id returned by
                        // getAddressIdOr into the String the setter takes.
                        cityData.setProvinceId(listCity.get(0).getAddressIdOr() + "");
                        cityData.setProvinceName(listCity.get(0).getAddressName());
                        cityData.setCityId(listCity.get(1).getAddressIdOr() + "");
                        cityData.setCityName(listCity.get(1).getAddressName());
                        // A choice made from the city list carries only province and city, so any
                        // street address id and text from an earlier selection are cleared.
                        cityData.setAddressId("");
                        cityData.setAddress("");
                    }
                }
            }

            @Override
            public void flushed() {
                if (mListener != null) {
                    // Asks the listener to reload by the product pid as a string; this reads data,
                    // so it expects updateView to have stored a result.
                    mListener.refresh("" + data.getData().getProductInfo().getGoodsInfo().getPid());
                }
            }
        });
    }

    /**
     * Only binds the delivery row; updateView decides its visibility and updateTheDelivery writes
     * the date text.
     */
    private void initTheDeliveryLayout(View view) {
        sendDelivery = view.findViewById(R.id.send_delivery);
        sendDeliveryLine = view.findViewById(R.id.send_delivery_line);
        theDeliveryDate = view.findViewById(R.id.the_delivery_date);
    }

    private ImageView ivXinpin;

    /**
     * Binds one layout per price or activity variant; updateView later makes one of them visible
     * through showOrHideLayout. Each listener registered below null-checks mListener and forwards
     * the callback unchanged, so with no listener set these taps do nothing.
     */
    private void initActivityInfoLayout(View view) {
        goodPicLayout = view.findViewById(R.id.good_pic_layout);
        ivXinpin = view.findViewById(R.id.iv_xinpin);
        mPresellLayout = view.findViewById(R.id.goods_detail_presell_layout);
        mFenYongLayout = view.findViewById(R.id.goods_detail_fenyonng_layout);
        mActivityLayout = view.findViewById(R.id.goods_detail_activity_layout);
        mBlackTechnologyLayout = view.findViewById(R.id.goods_detail_black_technology_layout);
        mLadderPriceLayout = view.findViewById(R.id.goods_detail_ladder_price_layout);
        mHuoPinLayout = view.findViewById(R.id.goods_detail_huopin_layout);
        mNewHuoPinLayout = view.findViewById(R.id.goods_detail_new_huopin_layout);
        mPinTuanLayout = view.findViewById(R.id.goods_detail_pintuan_layout);

        // This layout's entryCounter body is empty, so counter taps from it reach nobody; only
        // showCantuanSku is forwarded, with the promotion id as requestSkuDillog's argument.
        mNewHuoPinLayout.setActivityListener(new GoodsDetailNewHuoPinLayout.HuoPinListener() {
            @Override
            public void entryCounter(String title, String url) {

            }

            @Override
            public void showCantuanSku(String promotionId) {
                if (mListener != null) {
                    mListener.requestSkuDillog(promotionId);
                }
            }
        });

        mFenYongLayout.setActivityListener(new GoodsDetailFenYongLayout.ActivityListener() {
            @Override
            public void entryCounter(String title, String url) {
                if (mListener != null) {
                    mListener.entryCounter(title, url);
                }
            }

            @Override
            public void refresh() {
                if (mListener != null) {
                    mListener.refresh("" + data.getData().getProductInfo().getGoodsInfo().getPid());

                }
            }
        });



        mActivityLayout.setActivityListener(new GoodsDetailActivityLayout.ActivityListener() {
            @Override
            public void entryCounter(String title, String url) {
                if (mListener != null) {
                    mListener.entryCounter(title, url);
                }
            }

            @Override
            public void refresh() {
                if (mListener != null) {
                    mListener.refresh("" + data.getData().getProductInfo().getGoodsInfo().getPid());
                }
            }
        });

        // The ladder price layout forwards only counter entries; it has no refresh callback.
        mLadderPriceLayout.setActivityListener(new GoodsDetailLadderPriceLayout.ActivityListener() {
            @Override
            public void entryCounter(String title, String url) {
                if (mListener != null) {
                    mListener.entryCounter(title, url);
                }
            }
        });

        // The huopin and pintuan layouts use the same three forwarded callbacks, so the listener
        // cannot tell which of the two layouts sent them.
        mHuoPinLayout.setActivityListener(new GoodsDetailHuoPinLayout.HuoPinListener() {
            @Override
            public void entryCounter(String title, String url) {
                if (mListener != null) {
                    mListener.entryCounter(title, url);
                }
            }

            @Override
            public void entryToTuanInfo(String promotionName, String promotionUrl) {
                if (mListener != null) {
                    mListener.entryToTuanInfo(promotionName, promotionUrl);
                }
            }

            @Override
            public void showHuoPinPrompt(int type) {
                if (mListener != null) {
                    mListener.showHuoPinPrompt(type);
                }
            }
        });

        mPinTuanLayout.setActivityListener(new GoodsDetailPinTuanHuiLayout.HuoPinListener() {
            @Override
            public void entryCounter(String title, String url) {
                if (mListener != null) {
                    mListener.entryCounter(title, url);
                }
            }

            @Override
            public void entryToTuanInfo(String promotionName, String promotionUrl) {
                if (mListener != null) {
                    mListener.entryToTuanInfo(promotionName, promotionUrl);
                }
            }

            @Override
            public void showHuoPinPrompt(int type) {
                if (mListener != null) {
                    mListener.showHuoPinPrompt(type);
                }
            }
        });
    }

    /**
     * The normal layout's showSkuView goes straight to onShowSkuView; the private showSkuView
     * method with its stock check is not on this path.
     */
    private void initNormalPriceLayout(View view) {
        mNormalLayout = view.findViewById(R.id.goods_detail_normal_layout);
        mNormalLayout.setNormalListener(new GoodsDetailNormalLayout.NormalListener() {

            @Override
            public void entryCounter(String title, String url) {
                if (mListener != null) {
                    mListener.entryCounter(title, url);
                }
            }

            @Override
            public void goToIdentify() {
                if (mListener != null) {
                    mListener.goToIdentify();
                }
            }

            @Override
            public void goToLogin() {
                if (mListener != null) {
                    mListener.goToLogin();
                }
            }

            @Override
            public void showSkuView(View view) {
                if (mListener != null) {
                    mListener.onShowSkuView(view);
                }
            }
        });
    }

    /**
     * The promotion popup is created once here; updatePromotionInfo replaces its list on each
     * refresh, and choosing an entry in it goes through entryPromotionDetail.
     */
    private void initPromotionLayout(View view) {
        mPromotionLayout = view.findViewById(R.id.promotion_layout);
        mPromotionDetailLayout = view.findViewById(R.id.promotion_detail_layout);
        mPromotionDivider = view.findViewById(R.id.promotion_divider);
        mPromotionMoreIv = view.findViewById(R.id.more_promotion_icon);
        mPromotionPop = new PromotionPopupHuopin(context);
        mPromotionPop.setListener(new PromotionPopupHuopin.OnPromotionClickListener() {
            @Override
            public void entryPromotion(GetProductDeatilResult.DataBean.ProductInfo.PromotionList promotionData) {
                entryPromotionDetail(promotionData);
            }
        });
    }

    /**
     * Promotion types 6 and 7 go to the listener's entryZengpinDetail. Any other type opens its
     * url in CommonWebViewActivity under the "url" extra, and a promotion with an empty url does
     * nothing.
     */
    private void entryPromotionDetail(GetProductDeatilResult.DataBean.ProductInfo.PromotionList promotionData) {
        if (promotionData.getType() == 6 || promotionData.getType() == 7) {

            mListener.entryZengpinDetail();
        } else if (!TextUtils.isEmpty(promotionData.getUrl())) {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("url", promotionData.getUrl());
            context.startActivity(intent);
        }
    }

    /**
     * Only binds the views; updateServiceProtection installs the click handler and fills the row
     * items.
     */
    private void initServiceProtectionLayout(View view) {
        mServiceProtectionLayout = view.findViewById(R.id.service_protection_layout);
        mServerLayout = (FlexboxLayout) view.findViewById(R.id.goods_detail_server_layout);

    }

    /**
     * Both Q&A entry points notify the listener first and then record a tracking event;
     * obtarenAgentTrack silently skips the event when data lacks goods info.
     */
    private void initQnaLyout(View view) {
        mPublishAdviseLayout = view.findViewById(R.id.publish_advise_layout);
        TextView publishText = (TextView) view.findViewById(R.id.publish_advise);
        publishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPublishQna();
                }
                obtarenAgentTrack("详情描述按钮", "我要咨询");
            }
        });
        RelativeLayout moreQns = (RelativeLayout) view.findViewById(R.id.goods_detail_query_title_layout);
        moreQns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMoreQna();
                }
                obtarenAgentTrack("详情描述按钮", "商品问答");
            }
        });

    }

    private void initGoodsInfoWebview(View view) {
        mQnaWv = (BridgeWebView) view.findViewById(R.id.goods_qna_webview);
        // Messages whose parsed name is "publiccomment" are routed to onPublishQna, and their
        // callback function is never invoked; every other message falls through to
        // CommonBridgeHandler's own handling.
        mQnaWv.registerHandler("registerHDBridgeHandler",  new CommonBridgeHandler(context) {

            @Override
            public void handler(String data, CallBackFunction function) {
                if ("publiccomment".equals(H5BeanParseManager.getInstance().parse(data).getName())) {
                    if (mListener != null) {
                        mListener.onPublishQna();
                    }
                } else {
                    super.handler(data, function);
                }
            }
        });
        queryCount = (TextView) view.findViewById(R.id.goods_detail_query_count);
        queryCountTitle = (TextView) view.findViewById(R.id.goods_detail_query_count_tv);
    }

    /**
     * The brand buttons forward to the listener and record tracking events; text and icon are
     * written later by updateBrandInfoLayout.
     */
    private void initBrandInfoLayout(View view) {
        mBrandShopLayout = (RelativeLayout) view.findViewById(R.id.brand_info_layout);
        mBrandName = (TextView) view.findViewById(R.id.brand_name);
        mBrandIcon = (ImageView) view.findViewById(R.id.brand_icon);
        mBrandSubtitle = (TextView) view.findViewById(R.id.brand_subtitle);
        mBrandCategory = (Button) view.findViewById(R.id.brand_category);
        mBrandEntryShop = (Button) view.findViewById(R.id.brand_entry_shop);
        mBrandCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.entryInnerShopCategory();
                }
                obtarenAgentTrack("详情描述按钮", "查看分类");
            }
        });
        mBrandEntryShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.entryInnerShop();
                }
                obtarenAgentTrack("详情描述按钮", "进入店铺");
            }
        });
    }

    private void initSkuSelectLayout(View view) {
        mSelectedContent = (TextView) view.findViewById(R.id.select_property_content);
        mSelectLayout = (RelativeLayout) view.findViewById(R.id.select_property_layout);
        select_property_line = view.findViewById(R.id.select_property_line);
        // Requests 19 when the activity type is 32768, the value of NEW_HUOPIN, and 0 in every
        // other case; the check assumes data has been stored by updateView.
        mSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Without activity info or detail, the click asks for 0 like any other type.
                    if (data.getData().getActivityInfo() != null && data.getData().getActivityInfo().getActivityDetail() != null
                            && data.getData().getActivityInfo().getActivityDetail().getActivityType() == 32768) {
                        mListener.requestGoodsDetail(19);
                    } else {
                        mListener.requestGoodsDetail(0);
                    }
                }
            }
        });

    }

    private void initRedpackageLayout(View view) {
        redpackageRv = view.findViewById(R.id.redpackage_rv);

        // The red package popup is created before any data exists; updateRedpakageView reloads its
        // content and the bottom-view click shows it.
        redpakagePopupHuopin = new RedpakagePopupHuopin(context);
        mRedpackageLayout = view.findViewById(R.id.redpackage_layout);
        mRedpackageTopView = view.findViewById(R.id.redpackage_top_view);
        mRedpackgeTopText = (AppCompatTextView) view.findViewById(R.id.redpackage_top_text);
        mRedpackageBottomView = (RelativeLayout) view.findViewById(R.id.redpackage_bottom_view);


        delivery_red_layout_line = view.findViewById(R.id.delivery_red_layout_line);

        // Passes the pid, promotionId and groupBuyingRuleItemId as strings, using the values set
        // by the last updateView call.
        mRedpackageBottomView.setOnClickListener(view1 -> {
            redpakagePopupHuopin.showPop("" + data.getData().getProductInfo().getGoodsInfo().getPid(), "" + promotionId, groupBuyingRuleItemId);
        });
    }

    /**
     * The adapter is set once; setRecommendBannerData later supplies pages of six goods, and
     * auto-play is off, so pages change only when the user swipes.
     */
    private void initRecommendGoodsLayout(View view) {
        goodsRecommendLayout = (RelativeLayout) view.findViewById(R.id.goods_recommend_layout);
        mRecommendBanner = (BGABanner) view.findViewById(R.id.recommend_goods_banner);
        RecommendBannerAdapter recommendBannerAdapter = new RecommendBannerAdapter(context);
        mRecommendBanner.setAdapter(recommendBannerAdapter);
        mRecommendBanner.setAutoPlayAble(false);
    }

    private void initDeliveryLayout(View view) {
        freeShippingInfo = view.findViewById(R.id.free_shipping_info);
    }

    /**
     * The evaluate web view gets the common bridge handler with no overrides, unlike the Q&A web
     * view.
     */
    private void initEvaluateLayout(View view) {
        mEvaluateLayout = (RelativeLayout) view.findViewById(R.id.goods_detail_evaluate_title_layout);
        mEvaluateHasTv = (TextView) view.findViewById(R.id.goods_detail_evaluate_count_tv);
        mEvaluateCountTv = (TextView) view.findViewById(R.id.goods_detail_evaluate_count);
        mEvaluateWebView = (BridgeWebView) view.findViewById(R.id.goods_detail_evaluate_web);
        mEvaluateWebView.registerHandler("registerHDBridgeHandler",  new CommonBridgeHandler(context));
        mEvaluateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.showEvaluate();
                }
                obtarenAgentTrack("详情描述按钮", "商品评价");
            }
        });
        // Runs while evaluateCount is still 0, so the section starts with the "no evaluation" text
        // and a hidden web view until updateComputerInfo supplies a count.
        setEvaluateCount();
    }

    /**
     * Sets up the main picture pager. Taps open photos, video taps go to the listener, and a swipe
     * past the end of the pages triggers onShowGoodsInfoHtml through the showGoodsInfoOnScroll
     * flag.
     */
    private void initViewPager(View view) {

        mViewPager = (GoodsPicViewPager) view.findViewById(R.id.goods_pic_page);
        mPicAdapter = new GoodsDetailPagerAdapter(context);
        mPicAdapter.setOnPageClickListener(new CommonPicPagerAdapter.OnPageClickListener() {
            @Override
            public void onClick(int position, GoodsDetailsImageBean mGoodsDetailsImageBean) {

                // Taps are ignored until setPicList creates mPhotoClickListener, and the tracking
                // event is sent only when that listener exists.
                if (mPhotoClickListener != null) {
                    // Adapter position p of 1 or more opens photo p - 1 and position 0 opens photo
                    // 0; for example, tapping position 3 opens index 2 of the image list.
                    if (position >= 1) {
                        mPhotoClickListener.onPhotoClick(position - 1);
                    } else {
                        mPhotoClickListener.onPhotoClick(0);
                    }
                    obtarenAgentTrack("主图视频","主图");

                }
            }

            @Override
            public void onVideoClick(int position, GoodsDetailsImageBean mGoodsDetailsImageBean, AliyunVodPlayerView videoView, RelativeLayout relativeLayout) {
                if (mListener != null) {
                    mListener.setVideoView(videoView, relativeLayout);
                }

                obtarenAgentTrack("主图视频","视频");

            }

            @Override
            public void onVideoClose() {
                if (mListener != null) {
                    mListener.setVideoClose(false);
                }
            }
        });
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        // The pager is a square-ish area as wide as the screen less 60dp; for example, a 1080px
        // screen at density 3 gives 1080 - 180 = 900px of height.
        lp.height = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 60);
        mViewPager.setLayoutParams(lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Consumes the flag that onPageScrolled set, so onShowGoodsInfoHtml fires once per
                // qualifying swipe, and only when the pager starts settling.
                if (showGoodsInfoOnScroll && state == ViewPager.SCROLL_STATE_SETTLING) {
                    showGoodsInfoOnScroll = false;
                    mListener.onShowGoodsInfoHtml();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The threshold is a third of the pager width; for a 900px pager it is 300, so the
                // motion value must be below -300 and the page offset above 300 pixels.
                int absScrollX = mViewPager.getWidth() / 3;
                float viewPagerScrollX = mViewPager.getMotionValue();
                int directionX = (positionOffsetPixels - lastScrollOffset);
                // With exactly two adapter pages the flag is set from any position. Otherwise only
                // the second-to-last page qualifies, and only while the offset is not shrinking,
                // that is while directionX is 0 or more.
                if (mPicAdapter.getCount() == 2) {
                    if ((viewPagerScrollX + absScrollX < 0) && positionOffsetPixels > absScrollX) { // 倒数第一页
                        showGoodsInfoOnScroll = true;
                    }
                } else if (position == (mPicAdapter.getCount() - 2)) {
                    if ((viewPagerScrollX + absScrollX < 0) && positionOffsetPixels > absScrollX && directionX >= 0) { // 倒数第一页
                        showGoodsInfoOnScroll = true;
                    }
                }
                // Kept for the next callback so that directionX can be computed as the change in
                // offset.
                lastScrollOffset = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {

                // The listener is told to close the video whenever a page other than the last
                // adapter page is selected.
                boolean isLastPageVideo = position == (mPicAdapter.getCount() - 1);
                if (mListener != null) {
                    mListener.setVideoClose(isLastPageVideo);
                }
                int positionTv = position;
                // Clamps the counter when the adapter has more pages than images; with 4 images
                // and 5 pages, selecting position 4 gives 5 > 4, so the text reads "4/4".
                if ((position + 1) > data.getData().getProductInfo().getGoodsInfo().getProductImgage().size()) {
                    positionTv = data.getData().getProductInfo().getGoodsInfo().getProductImgage().size() - 1;
                }
                mPicPageTv.setText((positionTv + 1) + "/" + data.getData().getProductInfo().getGoodsInfo().getProductImgage().size());
            }
        });
        mViewPager.setAdapter(mPicAdapter);
        mPicIndicator = (IndicatorLayout) view.findViewById(R.id.indicator_view);
        // The dot indicator stays invisible, and the "n/N" text counter is used instead.
        mPicIndicator.setVisibility(View.INVISIBLE);
        mPicPageTv = (TextView) view.findViewById(R.id.pic_page_tv);
        mPicPageTv.setVisibility(View.VISIBLE);
        activityIcon = view.findViewById(R.id.activity_icon);
        activityJiaobiaoIcon = view.findViewById(R.id.activity_jiaobiao_icon);
        activityText = view.findViewById(R.id.activity_text);
        activityTextLayout = view.findViewById(R.id.activity_text_layout);
        activityFanliTv = view.findViewById(R.id.activity_fanli_tv);
        mBirthWeb = view.findViewById(R.id.activity_ad_web);
        mBirthWeb.registerHandler("registerHDBridgeHandler",  new CommonBridgeHandler(context));
        // The strip and the corner icon do the same thing: record a btn_click event carrying the
        // link, then open the link in BrowserWebViewActivity with sharing enabled.
        activityTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(titleTextLink)) {
                    return;
                }
                Map<String, Object> obtarenProperty = new HashMap<>();
                obtarenProperty.put("$title", "商详页");
                obtarenProperty.put("btn_name", "商详页-限时达标礼");
                obtarenProperty.put("desc", "商详页");
                obtarenProperty.put("link_page_url", titleTextLink);
                ObtarenAgent.track(context, "btn_click", obtarenProperty);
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
                Map<String, Object> obtarenProperty = new HashMap<>();
                obtarenProperty.put("$title", "商详页");
                obtarenProperty.put("btn_name", "商详页-限时达标礼");
                obtarenProperty.put("desc", "商详页");
                obtarenProperty.put("link_page_url", titleTextLink);
                ObtarenAgent.track(context, "btn_click", obtarenProperty);
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", titleTextLink);
                intent.putExtra("share", true);
                context.startActivity(intent);
            }
        });
    }

    private void initInquiryBatch(View view) {
        inquiryLayout = view.findViewById(R.id.inquiry_layout);
        applyShipmentsRl = view.findViewById(R.id.apply_shipments_rl);
        inquirDetailTv = view.findViewById(R.id.inquiry_detail_tv);
        applyShipmentsTv = view.findViewById(R.id.apply_shipments_tv);
        inquiryDivider = view.findViewById(R.id.inquiry_divider);
        // Inquiry taps go to the OnOnePageTextClick receiver, not to mListener; they do nothing
        // until setNextPageOnText has been called.
        inquirDetailTv.setOnClickListener(v -> {
            if (onTextClick != null)
                onTextClick.inquirOnLineServer();
        });
        // Sends the url stored by the last updateInquiryAndApply that had apply text; it is null
        // before any such call.
        applyShipmentsTv.setOnClickListener(v -> {

            if (mListener != null)
                mListener.jumpToApplyShipments(ubatchOrderUrl);
        });
    }

    /**
     * Builds a string map of event type, button name, pid and goods name, serializes it with Gson
     * into an ObtarenHolder tagged "click_item_btn" and SELF_SUPPORTING, and uploads it. Nothing
     * is sent if any link from data down to goods info is null.
     */
    private void obtarenAgentTrack(String eventIndex, String name) {
        if (data != null && data.getData() != null && data.getData().getProductInfo() != null && data.getData().getProductInfo().getGoodsInfo() != null) {

            Map<String, String> obtarenMap = new HashMap<>();
            obtarenMap.put("type", eventIndex);
            obtarenMap.put("btn_name", name);
            obtarenMap.put("item_id",String.valueOf(data.getData().getProductInfo().getGoodsInfo().getPid()));
            obtarenMap.put("item_name",data.getData().getProductInfo().getGoodsInfo().getGoodsName());
            Gson gson = new Gson();
            ObtarenHolder obtarenHolder = new ObtarenHolder();
            obtarenHolder.setEventId("click_item_btn");
            obtarenHolder.setJsonString(gson.toJson(obtarenMap));
            obtarenHolder.setProductId(data.getData().getProductInfo().getGoodsInfo().getPid());
            obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
            mObtarenDataGetter.uploadObtaren(obtarenHolder);
        }

    }

    /**
     * Collects the image file names in list order; an empty list gives an empty result. setPicList
     * hands these names to the photo viewer.
     */
    private List<String> filterBannerList(List<GetProductDeatilResult.DataBean.ProductInfo.ProductImgage> imgageList) {
        List<String> bannerList = new ArrayList<>();
        if (imgageList.size() > 0) {

            for (GetProductDeatilResult.DataBean.ProductInfo.ProductImgage bean : imgageList) {
                bannerList.add(bean.getFileName());

            }
        }
        return bannerList;
    }

    /**
     * Same walk as filterBannerList, but each entry keeps both the image url and the video url for
     * the pager adapter.
     */
    private List<GoodsDetailsImageBean> filterBannerList_video(List<GetProductDeatilResult.DataBean.ProductInfo.ProductImgage> imgageList) {
        List<GoodsDetailsImageBean> bannerList = new ArrayList<>();
        if (imgageList.size() > 0) {

            for (GetProductDeatilResult.DataBean.ProductInfo.ProductImgage bean : imgageList) {
                GoodsDetailsImageBean bean_goods = new GoodsDetailsImageBean();
                bean_goods.setImageUrl(bean.getFileName());
                bean_goods.setVideoUrl(bean.getVideoUrl());
                bannerList.add(bean_goods);

            }
        }
        return bannerList;
    }

    /**
     * The size is taken as sp and scaled by scaledDensity; for example, 14 at scaledDensity 3
     * gives a 42px paint, and the measured width is truncated to an int.
     */
    private int getTextWidth(String text, int textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * textSize);
        return (int) paint.measureText(text);
    }

    /**
     * Every branch calls onShowSkuView. The branches differ only in whether skuSelectCount is
     * incremented, which needs goods that are not sold out, not isDisscussPriceGoods, and stock at
     * least the order minimum.
     */
    private void showSkuView(View v) {
        if (mListener != null) {
            if (GoodsJudgeTask.isSoldOutGoods(data)) {
                mListener.onShowSkuView(v);
                return;
            }
            if (!GoodsJudgeTask.isDisscussPriceGoods(data) && data.getData().getProductInfo().getSkuInfo().getStock()
                    >= data.getData().getProductInfo().getSkuInfo().getOrderMinCount()) {
                mListener.onShowSkuView(v);
                skuSelectCount++;
            } else {
                mListener.onShowSkuView(v);
            }
        }
    }

    /**
     * This overload does not touch the black technology layout, so that layout keeps whatever
     * visibility it had before.
     */
    private void showOrHideLayout(boolean activity, boolean huopin, boolean newHuopin, boolean pinTuan, boolean ladderPrice, boolean normal, boolean fenYong, boolean presell) {
        mActivityLayout.setVisibility(activity ? View.VISIBLE : View.GONE);
        mHuoPinLayout.setVisibility(huopin ? View.VISIBLE : View.GONE);
        mNewHuoPinLayout.setVisibility(newHuopin ? View.VISIBLE : View.GONE);
        mPinTuanLayout.setVisibility(pinTuan ? View.VISIBLE : View.GONE);
        mLadderPriceLayout.setVisibility(ladderPrice ? View.VISIBLE : View.GONE);
        mNormalLayout.setVisibility(normal ? View.VISIBLE : View.GONE);
        mFenYongLayout.setVisibility(fenYong ? View.VISIBLE : View.GONE);
        mPresellLayout.setVisibility(presell ? View.VISIBLE : View.GONE);
    }

    /**
     * This overload sets all nine variant layouts, including black technology, from the holder's
     * flags in one pass.
     */
    private void showOrHideLayout(GoodsDetailActivityTypeHolder goodsDetailActivityTypeHolder) {
        mActivityLayout.setVisibility(goodsDetailActivityTypeHolder.isActivity() ? View.VISIBLE : View.GONE);
        mHuoPinLayout.setVisibility(goodsDetailActivityTypeHolder.isHuopin() ? View.VISIBLE : View.GONE);
        mNewHuoPinLayout.setVisibility(goodsDetailActivityTypeHolder.isNewHuopin() ? View.VISIBLE : View.GONE);
        mPinTuanLayout.setVisibility(goodsDetailActivityTypeHolder.isPinTuan() ? View.VISIBLE : View.GONE);
        mLadderPriceLayout.setVisibility(goodsDetailActivityTypeHolder.isLadderPrice() ? View.VISIBLE : View.GONE);
        mNormalLayout.setVisibility(goodsDetailActivityTypeHolder.isNormal() ? View.VISIBLE : View.GONE);
        mFenYongLayout.setVisibility(goodsDetailActivityTypeHolder.isFenYong() ? View.VISIBLE : View.GONE);
        mBlackTechnologyLayout.setVisibility(goodsDetailActivityTypeHolder.isBlackTechnology() ? View.VISIBLE : View.GONE);
        mPresellLayout.setVisibility(goodsDetailActivityTypeHolder.isPresell() ? View.VISIBLE : View.GONE);
    }

    //刷新界面
    public void updateView(GetProductDeatilResult data) {
        // A null result or null data leaves every view and field from the previous call unchanged.
        if (data == null || data.getData() == null) {
            return;
        }
        // Stored before any view work because click handlers and later section updates read this
        // field instead of the argument.
        this.data = data;
        if (this.data.getData() != null) {
            // The VIP banner is hidden when the flag is true; when shown, its text is replaced
            // only by non-empty server text, otherwise the previous text stays.
            if (data.getData().isVipFlag()) {
                vipFlagLl.setVisibility(View.GONE);
            } else {
                vipFlagLl.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.getData().getVipText())){
                    vipFlagTv.setText(data.getData().getVipText());
                }
            }

        }
        // The activity id becomes promotionId only for template types "2" and "4"; any other case
        // uses 0. The red package popup receives this value.
        if (data.getData().getActivityInfo() != null && data.getData().getActivityInfo().getActivityDetail() != null) {
            if ("2".equals(data.getData().getTemplateType()) || "4".equals(data.getData().getTemplateType())) {
                promotionId = data.getData().getActivityInfo().getActivityDetail().getActivityId();
            } else {
                promotionId = 0;
            }

        } else {
            promotionId = 0;
        }
        // Defaults to the string "0" when there is no rule item id, so the popup always receives a
        // non-null value.
        if (data.getData().getActivityInfo() != null && data.getData().getActivityInfo().getActivityDetail() != null && data.getData().getActivityInfo().getActivityDetail().getGroupBuyingRuleItemId() != null) {
            groupBuyingRuleItemId = data.getData().getActivityInfo().getActivityDetail().getGroupBuyingRuleItemId();
        } else {
            groupBuyingRuleItemId = "0";
        }
        // The template type must be a numeric string; Integer.valueOf throws NumberFormatException
        // for null or non-numeric text.
        int templateType = Integer.valueOf(data.getData().getTemplateType());
        holder = new GoodsDetailActivityTypeHolder();
        // Template 1 shows the normal layout, 2 chooses by activity type, and 4 shows black
        // technology. Any other value leaves the variant layouts as they were but still runs the
        // section updates below.
        if (templateType == 1) {
            /**
             * 普通详情
             * */
            showOrHideLayout(false, false, false, false, false, true, false, false);
            updateNormalPrice(data);
        } else if (templateType == 2) {
            // Returning here also skips the banner, promotion, service, SKU, Q&A, brand and
            // delivery updates for this result.
            if (data.getData().getActivityInfo() == null || data.getData().getActivityInfo().getActivityDetail() == null) {
                return;
            }
            int activityType = data.getData().getActivityInfo().getActivityDetail().getActivityType();

            // 64 is the value of HUOPIN_PRICE. Huopin type "2" shows the huopin layout and "1"
            // shows pintuan; any other type changes no layout.
            if (activityType == 64) {
                /**
                 * 活品详情
                 * */
                if ("2".equals(data.getData().getActivityInfo().getActivityDetail().getHuoPin().getType())) {
                    showOrHideLayout(false, true, false, false, false, false, false, false);
                    updateHuoPinInfo(data);
                } else if ("1".equals(data.getData().getActivityInfo().getActivityDetail().getHuoPin().getType())) {
                    showOrHideLayout(false, false, false, true, false, false, false, false);
                    updatePinTuanInfo(data);
                }
            } else if (activityType == 65536) {
                /**
                 * 分佣详情
                 * */
                showOrHideLayout(false, false, false, false, false, false, true, false);
                updateFenYongInfo(data);
            } else if (activityType == 16384) {
                /**
                 * 阶梯价格
                 * */
                showOrHideLayout(false, false, false, false, true, false, false, false);
                updateLadderPriceInfo(data);
            } else if (activityType == 32768) {
                /**
                 * 新活品详情
                 * */
                showOrHideLayout(false, false, true, false, false, false, false, false);
                updateNewHuoPinInfo(data);
            } else if (activityType == 262144) {
                /**
                 * 预售
                 * */
                holder.setPresell(true);
                showOrHideLayout(holder);
                updatePresellInfo(data);
            } else {
                showOrHideLayout(true, false, false, false, false, false, false, false);
                updateActivityInfo(data);
            }
        } else if (templateType == 4) {
            /**
             * 黑科技专场
             * */
            holder.setBlackTechnology(true);
            showOrHideLayout(holder);
            updateBlackTechnologyInfo(data);
        }
        // These section updates run for every template that reaches here; updateBanner calls
        // setPicList, which fills the pager only once per activity.
        updateBanner(data);
        updatePromotionInfo(data);
        updateServiceProtection(data);
        updateSkuSelectInfo(data);
        updateQNA(data);
        updateInquiryAndApply(data);
        // Status text types 1, 3, 4 and 5 hide the delivery row. Nothing in updateView shows it
        // again, so once hidden it stays hidden for later results.
        if (this.data.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 1
                || this.data.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 3
                || this.data.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 4
                || this.data.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 5) {

            sendDelivery.setVisibility(View.GONE);
            sendDeliveryLine.setVisibility(View.GONE);
        }
        // Also hidden when there is no deliver info or no date, whatever the status type.
        if (this.data.getData().getDeliverInfo() == null || TextUtils.isEmpty(this.data.getData().getDeliverInfo().getDeliverDate())) {
            sendDelivery.setVisibility(View.GONE);
            sendDeliveryLine.setVisibility(View.GONE);

        }
        updateBrandInfoLayout(data);
        // Called after data is stored because setEvaluateWeb builds its URL from this result's
        // pid.
        setEvaluateWeb();
        // The delivery date is written only when deliver info is present.
        if (this.data.getData().getDeliverInfo() != null) {
            updateTheDelivery(data);
        }
    }

    private void updateTheDelivery(GetProductDeatilResult data) {
        // Formats the date with SpannableStringUtils, highlighting it in the NC37 color; the
        // caller ensures deliver info is non-null.
        theDeliveryDate.setText(SpannableStringUtils.getGoodsSendTimeString(data.getData().getDeliverInfo().getDeliverDate(), context.getResources().getColor(R.color.NC37)));
    }

    /**
     * Each row is shown only when its text is non-empty. The url is stored only when apply text
     * exists, so an earlier url is kept when a later result has no apply text.
     */
    private void updateInquiryAndApply(GetProductDeatilResult data) {
        if (!TextUtils.isEmpty(data.getData().getEnquiryText())) {
            inquiryLayout.setVisibility(View.VISIBLE);
            inquirDetailTv.setText(data.getData().getEnquiryText());
        } else {
            inquiryLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getData().getUbatchOrderText())) {
            applyShipmentsTv.setText(data.getData().getUbatchOrderText());
            ubatchOrderUrl = data.getData().getUbatchOrderUrl();
            applyShipmentsRl.setVisibility(View.VISIBLE);
        } else {
            applyShipmentsRl.setVisibility(View.GONE);
        }
    }

    private void updateBrandInfoLayout(GetProductDeatilResult data) {
        GetProductDeatilResult.DataBean.BrandInfo brandInfo = data.getData().getBrandInfo();
        // A null brand info leaves the brand layout's visibility and content as the previous
        // result set them.
        if (brandInfo != null) {
            mBrandShopLayout.setVisibility(View.VISIBLE);
            mBrandName.setText(brandInfo.getName());
            mBrandSubtitle.setText(brandInfo.getDescribe());
            GlideLoadUtils.getInstance().glideLoad(context, brandInfo.getImgUrl(), mBrandIcon, R.drawable.default_image);

        }
    }

    private void updateServiceProtection(final GetProductDeatilResult dataS) {
        final GetProductDeatilResult data = dataS;
        // The click handler is installed before the null checks, so it exists even when service
        // info is absent. The popup is built on the first tap from that result's service list and
        // reused for every later tap.
        mServiceProtectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceProtectionPopup == null) {
                    serviceProtectionPopup = new ServiceProtectionPopup(context, data.getData().getProductInfo().getServiceInfo());
                }
                serviceProtectionPopup.showPop();
            }
        });
        List<String> serverList = new ArrayList<>();
        if (data == null || data.getData() == null || data.getData().getProductInfo() == null || data.getData().getProductInfo().getServiceInfo() == null) {
            return;
        }
        List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> lists = data.getData().getProductInfo().getServiceInfo();
        if (lists.size() > 0) {
            // Takes at most three titles because the loop breaks after index 2; for example, five
            // entries give titles 0, 1 and 2.
            for (int i = 0; i < lists.size(); i++) {
                serverList.add(lists.get(i).getTitle());
                if (i == 2) break;
            }
        }
        // An empty list returns before removeAllViews, so rows from an earlier result stay on
        // screen.
        if (serverList.size() == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensUtils.dp2px(context, 44));
        // Cleared before adding so that repeated updates do not duplicate rows; each row is 44dp
        // high with content width.
        mServerLayout.removeAllViews();
        for (String s : serverList) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_goods_detail_server_item, null, false);
            view.setLayoutParams(layoutParams);
            TextView serVerItemTv = (TextView) view.findViewById(R.id.server_item);
            ImageView imageView = view.findViewById(R.id.service_item_icon);
            // A title containing "不" gets the nonsupport icon; any other title keeps the item
            // layout's default icon.
            if (s.contains("不")) {
                imageView.setImageResource(R.drawable.nonsupport);
            }
            serVerItemTv.setText(s);
            serVerItemTv.setGravity(Gravity.CENTER_VERTICAL);
            mServerLayout.addView(view);
        }
    }

    /**
     * These update methods pass the whole result to the matching variant layout, which reads its
     * own fields from it.
     */
    private void updatePresellInfo(GetProductDeatilResult data) {
        mPresellLayout.setPresellData(data, context);
    }

    private void updateActivityInfo(GetProductDeatilResult data) {
        mActivityLayout.setActivityData(data, context);
    }

    private void updateLadderPriceInfo(GetProductDeatilResult data) {
        mLadderPriceLayout.setActivityData(data, context);
    }

    private void updateBlackTechnologyInfo(GetProductDeatilResult data) {
        mBlackTechnologyLayout.setActivityData(data, context);
    }

    private void updatePinTuanInfo(GetProductDeatilResult data) {
        mPinTuanLayout.setActivityData(data, context);
    }

    private void updateNewHuoPinInfo(GetProductDeatilResult data) {
        mNewHuoPinLayout.setActivityData(data, context);
    }

    private void updateHuoPinInfo(GetProductDeatilResult data) {
        mHuoPinLayout.setActivityData(data, context);
    }

    private void updateFenYongInfo(GetProductDeatilResult data) {
        mFenYongLayout.setFenYongData(data, context);
    }

    private void updateNormalPrice(GetProductDeatilResult data) {
        mNormalLayout.setNormalData(data, context);
    }


    private void updateSkuSelectInfo(GetProductDeatilResult data) {
        // The row and its divider are hidden when the selected properties are null or empty;
        // TextUtils.isEmpty already covers null.
        if (data.getData().getProductInfo().getSkuInfo().getSelectedProperties() == null || TextUtils.isEmpty(data.getData().getProductInfo().getSkuInfo().getSelectedProperties())) {
            mSelectLayout.setVisibility(View.GONE);
            select_property_line.setVisibility(View.GONE);
        } else {
            mSelectLayout.setVisibility(View.VISIBLE);
            select_property_line.setVisibility(View.VISIBLE);
            mSelectedContent.setText(data.getData().getProductInfo().getSkuInfo().getSelectedProperties());
        }
    }

    /**
     * For each property group whose pid parses to the product pid, appends "name：value" pairs,
     * with a comma after the first pair when the group has more than one. Within the first
     * matching group it stops after two pairs; for example, color red, size L and weight 1 give
     * "color：red，size：L". A non-numeric pid makes Long.parseLong throw.
     */
    private String getSelectedProperty(GetProductDeatilResult data, boolean synchronous) {
        List<GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuPropertyList> skuProperties = data.getData().getProductInfo().getSkuInfo().getSkuPropertyList();
        int count = 0;
        StringBuilder sb = new StringBuilder();
        if (skuProperties != null && skuProperties.size() > 0) {
            for (GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuPropertyList skuProperty : skuProperties) {
                if (Long.parseLong(skuProperty.getPid()) == data.getData().getProductInfo().getGoodsInfo().getPid()) {
                    for (GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuPropertyList.Property property : skuProperty.getProperty()) {
                        sb.append(property.getName() + "：" + property.getValue());
                        if (count == 0 && skuProperty.getProperty().size() > 1) {
                            sb.append("，");
                        }
                        count++;
                        if (count == 2) {
                            break;
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    private void updatePromotionInfo(final GetProductDeatilResult data) {
        // Keeps this result in mData, separate from data, which updateView sets.
        this.mData = data;
        List<GetProductDeatilResult.DataBean.ProductInfo.PromotionList> promotionList = data.getData().getProductInfo().getGoodsInfo().getPromotionList();
        if (promotionList == null || promotionList.size() == 0) {
            mPromotionLayout.setVisibility(View.GONE);
            mPromotionDivider.setVisibility(View.GONE);
        } else {
            mPromotionPop.setData(promotionList);
            mPromotionLayout.setVisibility(View.VISIBLE);
            mPromotionDivider.setVisibility(View.VISIBLE);
            mPromotionDetailLayout.removeAllViews();
            // Unspecified measure specs give each view its natural width, which the truncation
            // below needs.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // The text width cap is the screen width less 92dp, less the tag and detail widths,
            // less 20dp. On a 1080px screen at density 3 with tag 90 and detail 60, that is 1080 -
            // 276 - 150 - 60 = 594, so a 700px text is cut to 594.
            int maxWidth = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 92);
            for (GetProductDeatilResult.DataBean.ProductInfo.PromotionList p : promotionList) {
                View promotionLayout = LayoutInflater.from(context).inflate(R.layout.view_item_promotion_goods_detail, null);
                TextView type = (TextView) promotionLayout.findViewById(R.id.icon_promotion_type);
                TextView text = (TextView) promotionLayout.findViewById(R.id.promotion_des);
                TextView detail = (TextView) promotionLayout.findViewById(R.id.promotion_detail);
                String promotionDetail = p.getText();
                type.setText(p.getTag());
                text.setText(promotionDetail);
                text.measure(widthMeasureSpec, heightMeasureSpec);
                type.measure(widthMeasureSpec, heightMeasureSpec);
                detail.measure(widthMeasureSpec, heightMeasureSpec);
                int dw2 = text.getMeasuredWidth();
                int ew2 = text.getMeasuredHeight();
                //设定最大宽度
                int tw = type.getMeasuredWidth() + detail.getMeasuredWidth();
                int mw = maxWidth - tw;
                int w = mw - DimensUtils.dp2px(context, 20);
                if (dw2 > w) {
                    ViewGroup.LayoutParams layoutParams = text.getLayoutParams();
                    layoutParams.width = w;
                    text.setLayoutParams(layoutParams);
                }
                mPromotionDetailLayout.addView(promotionLayout);
            }
            // When shouldShowPop is false the arrow icon is hidden and taps on the row open
            // nothing.
            if (!shouldShowPop) {
                mPromotionMoreIv.setVisibility(View.GONE);
            }
            mPromotionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shouldShowPop) {
                        mPromotionPop.showPop();
                    }
                }
            });
        }


    }

    private void updateQNA(GetProductDeatilResult data) {


        // The Q&A page loads once per instance, guarded by isFirstQna. Its URL carries the access
        // token and pid, and the cookie is set before loading so the page receives it.
        if (!isFirstQna) {
            String url = ConstUrl.getQNAUrl(AppConfig.getInstance(context).getAccesstoken(), String.valueOf(data.getData().getProductInfo().getGoodsInfo().getPid()), true);
            WebViewCookieUtil.newInstance(context).setCookie(url);
            mQnaWv.loadUrl(url);
            isFirstQna = true;
        }
        // With a count above zero the count text and publish button are shown; otherwise the title
        // switches to the "no query" string and the publish button is hidden.
        if (data.getData().getProductInfo().getConsultCount() > 0) {
            queryCount.setVisibility(View.VISIBLE);
            queryCountTitle.setVisibility(View.VISIBLE);
            queryCount.setText(data.getData().getProductInfo().getConsultCount() + "条问答");
            mPublishAdviseLayout.setVisibility(View.VISIBLE);
        } else {
            queryCount.setVisibility(View.VISIBLE);
            queryCountTitle.setVisibility(View.VISIBLE);
            queryCount.setText("");
            queryCountTitle.setText(context.getString(R.string.goods_detail_none_query));

            mPublishAdviseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry for recommended goods; null or empty input hides the whole recommend section.
     */
    public void updateMoreRecommend(List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> goodsList) {
        setRecommendBannerData(goodsList);
    }

    private void setRecommendBannerData(List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> list) {
        if (list == null || list.isEmpty()) {
            mRecommendBanner.setVisibility(View.GONE);
            goodsRecommendLayout.setVisibility(View.GONE);
            return;
        }
        List<List<GoodsDetailRecommendGoodsList.DataBean.GoodsList>> temp;
        // Only the first 18 goods are used, split into pages of six, so the banner has at most
        // three pages; for example, 14 goods give pages of 6, 6 and 2.
        if (list.size() > 18) {
            temp = subRecommendCount(list.subList(0, 18), 6);
        } else {
            temp = subRecommendCount(list, 6);
        }
        // The banner data is set only when there is at least one page, but the section is made
        // visible in either case.
        if (temp != null && temp.size() > 0) {
            mRecommendBanner.setData(R.layout.category_banner, temp, null);
        }
        mRecommendBanner.setVisibility(View.VISIBLE);
        goodsRecommendLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Splits the list into pages of size items using ceiling division. For 14 items and size 6,
     * the remainder 2 gives 3 pages: 0 to 6, 6 to 12, and 12 to 14. The pages are subList views
     * over the input, and an empty list or a size of 0 or less yields one page holding the input
     * itself.
     */
    private List<List<GoodsDetailRecommendGoodsList.DataBean.GoodsList>> subRecommendCount(List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> geokittenList, int size) {
        //定义一个新的集合，用于存放截取的子集合
        List<List<GoodsDetailRecommendGoodsList.DataBean.GoodsList>> newList = new ArrayList<>();
        final int length = geokittenList.size();
        if (length > 0 && size > 0) {
            int pageCount = 1;
            //如果总条数除以每页条数后有余数则页数+1
            if (length % size != 0) {
                pageCount = (length / size) + 1;
            } else {//如果无余数，则直接整除
                pageCount = (length / size);
            }
            for (int i = 0; i < pageCount; i++) {
                //从集合中截取的开始条数
                final int from = i * size;
                //从集合中截取的结束条数
                int to = (i + 1) * size;
                // The last page ends at the list length, so a short final page never reads past
                // the end.
                if (i == pageCount - 1) {//若为最后一页
                    to = length;
                }
                List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> sub = geokittenList.subList(from, to);
                newList.add(sub);
            }
        } else {
            newList.add(geokittenList);
        }
        return newList;
    }


    public void updateMoreGoodsView(MoreActivityGoodsResult moreActivityGoodsResult) {
    }

    private PopupWindow popupWindow;
    private View popupWindow_view;
    private TextView goodName;
    private ImageView goodImg;
    private ImageView cancelButton;
    private RecyclerView morePriceRv;
    private RelativeLayout outer;
    private RedpackageAdapter redpackageAdapter;
    /**
     * The current detail result set by updateView; most click handlers and later updates read it.
     */
    private GetProductDeatilResult data;
    /**
     * Set by updatePromotionInfo to the same result updateView passes in.
     */
    private GetProductDeatilResult mData;
    private IGoodsDetailPageOneViewListener mListener;
    private RelativeLayout mRedpackageLayout;
    private AppCompatTextView mRedpackgeTopText;
    private RelativeLayout mRedpackageTopView;
    private RelativeLayout mRedpackageBottomView;
    private View delivery_red_layout_line;
    private OnOnePageTextClick onTextClick;

    private ImageView activityIcon, activityJiaobiaoIcon;
    private TextView activityText, activityFanliTv;
    private RelativeLayout activityTextLayout;


    /**
     * Inflates the more-goods popup and binds its views; setPopData needs these bound before it
     * runs.
     */
    private void initPopView() {
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.view_more_goods_pop, null);
        goodName = popupWindow_view.findViewById(R.id.goods_name);
        goodImg = popupWindow_view.findViewById(R.id.goods_image);
        cancelButton = popupWindow_view.findViewById(R.id.cancel_button);
        outer = popupWindow_view.findViewById(R.id.outer);
        morePriceRv = popupWindow_view.findViewById(R.id.more_price_rv);
    }

    /**
     * The window is created only on the first call, and every call rebinds the data. The context
     * must be an Activity because of the casts, and the popup is shown at the bottom of the decor
     * view unless it is already showing or the activity is finishing.
     */
    private void initPopuptWindow(MoreActivityGoodsResult moreActivityGoodsResult) {
        if (popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(popupWindow_view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        setPopData(moreActivityGoodsResult);
        //设置背景颜色变暗
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x88, 0x00, 0x00, 0x00)));
        //设置弹出或消失时的动画
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        if (popupWindow != null && !popupWindow.isShowing() && !((Activity) context).isFinishing()) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Needs initPopView to have run so that goodName and the other views are bound. The goods
     * image is the first product image, so the image list must be non-empty when goods info
     * exists.
     */
    public void setPopData(MoreActivityGoodsResult moreActivityGoodsResult) {
        if (data != null && data.getData() != null && data.getData().getProductInfo() != null && data.getData().getProductInfo().getGoodsInfo() != null) {
            goodName.setText(data.getData().getProductInfo().getGoodsInfo().getGoodsName());
            GlideLoadUtils.getInstance().glideLoad(context, data.getData().getProductInfo().getGoodsInfo().getProductImgage().get(0).getFileName(), goodImg, R.drawable.default_image);
        }

        cancelButton.setOnClickListener((v) -> popupWindow.dismiss());
        outer.setOnClickListener((v) -> popupWindow.dismiss());
        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));
        morePriceRv.addItemDecoration(itemDecoration);
        MoreActivityGoodsAdapter adapter = new MoreActivityGoodsAdapter(context, null, R.layout.more_activity_goods_item);
        adapter.showRightArrow(true);
        adapter.setData(moreActivityGoodsResult.getData());
        // Choosing a goods entry opens a new GoodsDetailActivity with that pid as the "goodsId"
        // string extra, then closes the popup.
        adapter.setListener(new MoreActivityGoodsAdapter.OnClickListener() {
            @Override
            public void entryPromotionDetail(long pid) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodsId", String.valueOf(pid));
                context.startActivity(intent);
                popupWindow.dismiss();
            }
        });
        morePriceRv.setAdapter(adapter);
    }

    /**
     * Only hides the activity banner web view.
     */
    private void showErrorPage() {
        mBirthWeb.setVisibility(View.GONE);
    }

    /**
     * Makes setEvaluateWeb load its URL once per instance.
     */
    private boolean isFirst = false;

    /**
     * Does nothing without data or with zero evaluations. The first qualifying call loads page 1
     * of the evaluation URL for the pid and sets its cookie, and later calls only make the view
     * visible.
     */
    private void setEvaluateWeb() {
        if (data == null || evaluateCount == 0) {
            return;
        }
        if (!isFirst) {
            mEvaluateWebView.loadUrl(ConstUrl.getGoodsDetailEvaluate("" + data.getData().getProductInfo().getGoodsInfo().getPid(), 1));
            WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.getGoodsDetailEvaluate("" + data.getData().getProductInfo().getGoodsInfo().getPid(), 1));
            isFirst = true;
        }
        mEvaluateWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Over zero, shows the count and may load the web view through setEvaluateWeb; at zero, shows
     * the "none" text and hides the web view.
     */
    private void setEvaluateCount() {
        if (evaluateCount > 0) {
            mEvaluateHasTv.setText("已有");
            mEvaluateCountTv.setText(context.getString(R.string.goods_detail_evaluate_count, "" + evaluateCount));
            setEvaluateWeb();
        } else {
            mEvaluateHasTv.setText(context.getString(R.string.goods_detail_none_evaluate));
            mEvaluateCountTv.setText("");
            mEvaluateWebView.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the evaluation count first because setEvaluateCount, called at the end, depends on it.
     * Null input or null data returns with nothing changed.
     */
    public void updateComputerInfo(final GetProductDeatilResult computerInfo) {
        if (computerInfo == null || computerInfo.getData() == null) {
            return;
        }
        evaluateCount = computerInfo.getData().getProductInfo().getGoodsInfo().getProductEvaluateCount();
        if (computerInfo.getData().isNew()) {
            ivXinpin.setVisibility(View.VISIBLE);
        } else {
            ivXinpin.setVisibility(View.GONE);
        }

        // A non-empty banner url loads into the activity web view and records an exposure event
        // with rank 0; an empty url hides that view.
        if (TextUtils.isEmpty(computerInfo.getData().getProductInfo().getGoodsInfo().getBannerUrl())) {
            mBirthWeb.setVisibility(View.GONE);
        } else {
            mBirthWeb.setVisibility(View.VISIBLE);
            mBirthWeb.loadUrl(computerInfo.getData().getProductInfo().getGoodsInfo().getBannerUrl());
            exposureTrackingPoint(computerInfo.getData().getProductInfo().getGoodsInfo().getBannerUrl(), 0);

        }
        String jiaobiaoUrl = computerInfo.getData().getActivityImgUrl();
        // A corner image url turns on a shaped background built from getGoodsPicShapeBg; without
        // it the background is cleared.
        if (!TextUtils.isEmpty(jiaobiaoUrl)) {
            goodPicLayout.setBackground(CreatDrawableImagShape.creatImagShape(context, computerInfo.getData().getGoodsPicShapeBg()));
        } else {
            goodPicLayout.setBackground(null);
        }

        if (computerInfo.getData().getProductInfo() == null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(context, 5);
            mPicPageTv.setLayoutParams(layoutParams);
            activityJiaobiaoIcon.setVisibility(View.GONE);
            activityTextLayout.setVisibility(View.GONE);
        } else {
            // The title link is stored here for the strip and icon click handlers set up in
            // initViewPager.
            titleTextLink = computerInfo.getData().getProductInfo().getTitleLink();
            if (TextUtils.isEmpty(jiaobiaoUrl)) {
                activityJiaobiaoIcon.setVisibility(View.GONE);
            } else {
                GlideLoadUtils.getInstance().glideLoad(context, jiaobiaoUrl, activityJiaobiaoIcon);
                activityJiaobiaoIcon.setVisibility(View.VISIBLE);
            }
            // Without title text, the page counter sits 5dp from the bottom and the strip is
            // hidden. With title text it moves up to 45dp so that it clears the strip.
            if (TextUtils.isEmpty(computerInfo.getData().getProductInfo().getTitleText())) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
                layoutParams.bottomMargin = DisplayUtil.dip2px(context, 5);
                mPicPageTv.setLayoutParams(layoutParams);
                activityTextLayout.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
                layoutParams.bottomMargin = DisplayUtil.dip2px(context, 45);
                mPicPageTv.setLayoutParams(layoutParams);
                GlideLoadUtils.getInstance().glideLoad(context, computerInfo.getData().getProductInfo().getTitleBackgroundImgUrl(), activityIcon);
                // Text placement depends on the corner icon. Without one, 20dp top padding and
                // centered text; with one, 100dp left and 32dp top padding and vertically centered
                // text.
                if (jiaobiaoUrl == null || TextUtils.isEmpty(jiaobiaoUrl)) {
                    int px20 = ScreenUtils.dip2px(context, 20);
                    activityText.setPadding(0, px20, 0, 0);
                    activityText.setGravity(Gravity.CENTER);
                } else {
                    int px100 = ScreenUtils.dip2px(context, 100);
                    int px32 = ScreenUtils.dip2px(context, 32);
                    activityText.setPadding(px100, px32, 0, 0);
                    activityText.setGravity(Gravity.CENTER_VERTICAL);
                }
                // The title text is parsed as HTML, so markup in it is rendered as styled text.
                activityText.setText(Html.fromHtml(computerInfo.getData().getProductInfo().getTitleText()));
                activityTextLayout.setVisibility(View.VISIBLE);
            }
        }
        setEvaluateCount();
    }

    private void updateBanner(GetProductDeatilResult data) {
        List<GetProductDeatilResult.DataBean.ProductInfo.ProductImgage> goodsImages = data.getData().getProductInfo().getGoodsInfo().getProductImgage();
        setPicList(goodsImages, data.getData().getProductVideoInfo(), data.getData());
        // The counter is shown only for two or more images, starting at "1/N"; later page changes
        // update it in onPageSelected.
        if (goodsImages.size() <= 1) {
            mPicPageTv.setVisibility(View.GONE);
        } else {
            mPicPageTv.setVisibility(View.VISIBLE);
            mPicPageTv.setText("1/" + goodsImages.size());
        }
        LogUtil.e("goodDetailDebug", "-----2");
    }


    /**
     * bannerUrl only decides whether an event is sent; the url itself is not among the event
     * properties.
     */
    public void exposureTrackingPoint(String bannerUrl, int location) {
        if (bannerUrl != null) {
            Map<String, Object> obtarenProperty = new HashMap<>();
            obtarenProperty.put("$title", "自营详版商详");
            obtarenProperty.put("module_name", "商详-广告轮播");
            obtarenProperty.put("location", "广告位");
            obtarenProperty.put("rank", location);
            ObtarenAgent.track(context, "exposure", obtarenProperty);
        }
    }

    public void setOnGoodsDetailPageOneViewListener(IGoodsDetailPageOneViewListener listener) {
        mListener = listener;
    }

    /**
     * The status goes to both the huopin and pintuan layouts, whichever of them is currently
     * visible.
     */
    public void onClickChangedShow(int frontUserPromotionRedPackageStatus) {
        mHuoPinLayout.onClickChangedShow(frontUserPromotionRedPackageStatus);
        mPinTuanLayout.onClickChangedShow(frontUserPromotionRedPackageStatus);
    }

    public void updateDeliveryTime(DeliveryData mDeliveryData) {
        String freightString = null;
        if (data != null && data.getData().getActivityInfo() != null) {
            // Freight text from a group-buying activity takes priority, and the delivery data's
            // freight info is the fallback, also used when there is no activity info.
            GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail activityDetail = data.getData().getActivityInfo().getActivityDetail();
            if (activityDetail != null && activityDetail.getGroupBuyingInfoByProduct() != null) {
                freightString = activityDetail.getGroupBuyingInfoByProduct().getFreightText();
            }
        }
        if (TextUtils.isEmpty(freightString) && mDeliveryData != null) {
            freightString = mDeliveryData.getFreightInfo();
        }

        if (TextUtils.isEmpty(freightString)) {
            freeShippingInfo.setVisibility(View.GONE);
        } else {
            freeShippingInfo.setVisibility(View.VISIBLE);
            // Nine trailing spaces leave room for the icon. With freight text of length 2 the
            // string has length 11: the image covers 4 to 7 and the click span 4 to 10.
            SpannableString spanSb = new SpannableString(freightString + "         ");
            // The icon and the click span are added only when getIsHideIcon is 1; any other value
            // shows plain text.
            if (mDeliveryData != null && mDeliveryData.getIsHideIcon() == 1) {
                ImageSpan span = new ImageSpan(context, R.drawable.icon_message, ImageSpan.ALIGN_BOTTOM);
                spanSb.setSpan(span, spanSb.length() - 7, spanSb.length() - 4,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // LinkMovementMethod is what lets the ClickableSpan receive taps on the icon and
                // the spaces around it.
                freeShippingInfo.setMovementMethod(LinkMovementMethod.getInstance());//点击文本或者图片，都会有反应
                spanSb.setSpan(new TextClick(), spanSb.length() - 7, spanSb.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            freeShippingInfo.setText(spanSb);
        }

    }

    public void updateRedpakageView(RedpakageBean redpackageBean) {

        this.redpackageBean = redpackageBean;
        // The popup is reloaded with the pid, promotionId and rule item id before the section's
        // visibility is decided, so it is reloaded even when the section ends up hidden.
        if (redpakagePopupHuopin != null) {
            if (data != null && data.getData() != null && data.getData().getProductInfo() != null && data.getData().getProductInfo().getGoodsInfo() != null) {

                redpakagePopupHuopin.loadUrl("" + data.getData().getProductInfo().getGoodsInfo().getPid(), "" + promotionId, groupBuyingRuleItemId);
            }
        }

        // Hidden when the bean or its data is null, or when the list is empty and the text is also
        // empty.
        if (redpackageBean == null || (redpackageBean.getData() == null) || redpackageBean != null && ((redpackageBean.getData().getRedPackageList().isEmpty()) && TextUtils.isEmpty(redpackageBean.getData().getRedPackageText()))) {

            mRedpackageLayout.setVisibility(View.GONE);
            delivery_red_layout_line.setVisibility(View.GONE);

        } else {
            mRedpackageLayout.setVisibility(View.VISIBLE);
            delivery_red_layout_line.setVisibility(View.VISIBLE);

            if (!redpackageBean.getData().getRedPackageList().isEmpty()) {
                mRedpackageBottomView.setVisibility(View.VISIBLE);
                // A new horizontal adapter is set on each call. setLayoutFrozen stops the
                // RecyclerView from scrolling or relaying out, so it shows only the items that
                // fit.
                redpackageRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                redpackageAdapter = new RedpackageAdapter(context, null, R.layout.red_pakage_item);
                redpackageAdapter.setData(redpackageBean.getData().getRedPackageList());
                redpackageRv.setAdapter(redpackageAdapter);
                redpackageRv.setLayoutFrozen(true);
            } else {
                mRedpackageBottomView.setVisibility(View.GONE);

            }

            if (!TextUtils.isEmpty(redpackageBean.getData().getRedPackageText())) {
                mRedpackageTopView.setVisibility(View.VISIBLE);
                mRedpackgeTopText.setText(redpackageBean.getData().getRedPackageText());
                // Tapping the top text asks the listener for the user's status of this red package
                // with the current goods id; nothing is asked without goods info.
                mRedpackageTopView.setOnClickListener(new BanRecycleDealInterface() {

                    @Override
                    public void banRecycleClick(View v) {
                        if (mListener != null) {
                            if (data != null && data.getData() != null && data.getData().getProductInfo() != null && data.getData().getProductInfo().getGoodsInfo() != null) {

                                String goodsId = String.valueOf(data.getData().getProductInfo().getGoodsInfo().getPid());
                                mListener.getUserRedpackageStatus(redpackageBean.getData().getRedPackageId(), goodsId);
                            }
                        }
                    }
                });

            } else {
                mRedpackageTopView.setVisibility(View.GONE);

            }

        }
        // The rebate text is decided separately from the red package section, so it can be shown
        // while that section is hidden.
        if (redpackageBean == null || redpackageBean != null && ((redpackageBean.getData() == null) || TextUtils.isEmpty(redpackageBean.getData().getHandlerHebiPresentText()))) {

            activityFanliTv.setVisibility(View.GONE);

        } else {

            activityFanliTv.setVisibility(View.VISIBLE);
            activityFanliTv.setText(redpackageBean.getData().getHandlerHebiPresentText());

        }

    }

    private ObtarenDataGetter mObtarenDataGetter;

    /**
     * Keeps the section only when a list is present and then hides the top text view; otherwise
     * hides everything. A stored bean must have non-null data here.
     */
    public void hideUserRedpackageStatus() {
        if (redpackageBean != null && !redpackageBean.getData().getRedPackageList().isEmpty()) {

            mRedpackageLayout.setVisibility(View.VISIBLE);
            delivery_red_layout_line.setVisibility(View.VISIBLE);
            mRedpackageTopView.setVisibility(View.GONE);
        } else {
            mRedpackageLayout.setVisibility(View.GONE);
            delivery_red_layout_line.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks through which this page hands navigation and requests to its host; each call site
     * in this class null-checks the listener before using it.
     */
    public interface IGoodsDetailPageOneViewListener {
        /**
         * Call sites pass the product pid as a string, not a SKU id.
         */
        public void refresh(String skuId);

        public void onShowSkuView(View view);

        public void showHuoPinPrompt(int type);

        public void entryToTuanInfo(String promotionName, String promotionUrl);

        public void onMoreQna();

        /**
         * 查看商品评论
         */
        public void showEvaluate();

        /**
         * Called by setPicList right before the pager data is set.
         */
        public void initDeal();

        public void setVideoClose(boolean isShow);

        public void setVideoView(AliyunVodPlayerView videoView, RelativeLayout relativeLayout);

        public void onShowGoodsInfoHtml();

        /**
         * Receives 19 or 0 from the property row click.
         */
        public void requestGoodsDetail(int integer);

        public void entryInnerShop();

        public void entryInnerShopCategory();

        public void entryCounter(String title, String url);

        public void onPublishQna();

        /**
         * Receives the promotion id passed to the new huopin layout's showCantuanSku.
         */
        public void requestSkuDillog(String textInfo);

        public void goToIdentify();

        public void goToLogin();

        public void jumpToApplyShipments(String url);

        public void getUserRedpackageStatus(String redpackageId, String goodsId);

        public void entryZengpinDetail();

        public void jumpToInstructions();

        public void entryServiceOnlineJicai();

        public void selectAddress();
    }

    private SelectCityPopUtils selectCityPopUtils;
    private SelectAddressItemData cityData;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Runs once per GoodsDetailActivity because it sets activity.isRefrenshTop, so later
     * updateView calls do not rebuild the pager. It calls initDeal, sets the adapter data, resets
     * the adapter, places the shared element at page 0 on API 21 and above, and rebuilds the photo
     * click listener from the image file names.
     */
    public void setPicList(List<GetProductDeatilResult.DataBean.
            ProductInfo.ProductImgage> imgages,
                           GetProductDeatilResult.DataBean.
                                   ProductVideoInfo productVideoInfo, GetProductDeatilResult.DataBean dataBean) {
        if (activity.isRefrenshTop) {
            return;
        }
        activity.isRefrenshTop = true;
        if (mListener != null) {
            mListener.initDeal();
        }
        mPicAdapter.setData(filterBannerList_video(imgages), productVideoInfo, dataBean);
        LogUtil.e("12124", imgages.size() + "");

        mPicIndicator.setViewPager(mViewPager, 0, imgages.size());
        mViewPager.setAdapter(mPicAdapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (sharedElement != null)
                mPicAdapter.replaceView(sharedElement, 0);
        }
        mPicIndicator.setVisibility(View.INVISIBLE);
        mPhotoClickListener = new PhotoClickListener(context);
        mPhotoClickListener.setImgList(filterBannerList(imgages));

        LogUtil.e("goodDetailDebug", "-----1");
    }


    /**
     * Previous page offset in pixels, used by onPageScrolled to tell scroll direction.
     */
    private int lastScrollOffset;
    private PromotionPopupHuopin mPromotionPop;


    /**
     * Registers the receiver for inquiry text taps; those taps are dropped until this is called.
     */
    public void setNextPageOnText(OnOnePageTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }

    public interface OnOnePageTextClick {
        void applyJump();

        void inquirOnLineServer();
    }

    /**
     * Taps go to jumpToInstructions. Drawing uses the link color, and because the base
     * updateDrawState is not called, no underline is added.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (mListener != null) {
                mListener.jumpToInstructions();
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
        }
    }

    public void selectDeal() {
        // 当前是第二张在mViewPager中的offset是1，所以减一
        mViewPager.setCurrentItem(position - 1);
    }

    /**
     * Only setPicList reads this, so it must be set before the first setPicList call to take
     * effect.
     */
    public void setSharedElement(ImageView shared) {
        this.sharedElement = shared;
    }

    public void finishTimer() {
        // 结束计时器界面
        mActivityLayout.finishTimer();
    }

    private ImageView sharedElement;// 顶部转场动画


    private Context context;
    private RelativeLayout rlChangeAddr;
    private TextView tvCity;
    private ServiceProtectionPopup serviceProtectionPopup;
    private ShareView shareView;
    private TextView freeShippingInfo;
    private LinearLayout vipFlagLl;
    private TextView vipFlagTv;
    private RelativeLayout mBrandShopLayout;
    private GoodsDetailActivityTypeHolder holder;
    /**
     * Stays 0 until updateComputerInfo sets it; a value of zero keeps the evaluation web view from
     * loading.
     */
    private int evaluateCount;
    private GoodsDetailBlackTechnologyLayout mBlackTechnologyLayout;

    private GoodsDetailPagerAdapter mPicAdapter;

    private RelativeLayout mSelectLayout;
    private View select_property_line;

    private PhotoClickListener mPhotoClickListener;
    private IndicatorLayout mPicIndicator;
    private TextView mPicPageTv;

    private RelativeLayout goodPicLayout;
    private RelativeLayout inquiryLayout;
    private View inquiryDivider;
    private TextView inquirDetailTv;
    private RelativeLayout applyShipmentsRl;
    private TextView applyShipmentsTv;
    private String ubatchOrderUrl;
    private RelativeLayout sendDelivery;
    private View sendDeliveryLine;
    private TextView theDeliveryDate;
    private RelativeLayout titlelayout;
    private GoodsPicViewPager mViewPager;
    private TextView mSelectedContent;
    private BGABanner mRecommendBanner;
    private RedpakagePopupHuopin redpakagePopupHuopin;


    // 促销活动
    private GoodsDetailActivityLayout mActivityLayout;
    private ImageView mPromotionMoreIv;

    private RelativeLayout mPromotionLayout;
    private LinearLayout mPromotionDetailLayout;
    private View mPromotionDivider;

    // 商品问答
    private LinearLayout mPublishAdviseLayout;
    private BridgeWebView mQnaWv;
    private TextView queryCount;
    private TextView queryCountTitle;

    // 品牌店铺
    private ImageView mBrandIcon;
    private TextView mBrandName;
    private TextView mBrandSubtitle;
    private Button mBrandCategory;
    private Button mBrandEntryShop;

    // 普通商品信息
    private GoodsDetailNormalLayout mNormalLayout;

    // 活品信息
    private GoodsDetailHuoPinLayout mHuoPinLayout;

    // 新活品信息
    private GoodsDetailNewHuoPinLayout mNewHuoPinLayout;

    // 拼团汇信息
    private GoodsDetailPinTuanHuiLayout mPinTuanLayout;

    // 阶梯价格
    private GoodsDetailLadderPriceLayout mLadderPriceLayout;

    // 分佣
    private GoodsDetailFenYongLayout mFenYongLayout;

    // 预售
    private GoodsDetailPresellLayout mPresellLayout;

    private LinearLayout mServiceProtectionLayout;
    private FlexboxLayout mServerLayout;
    private RelativeLayout goodsRecommendLayout;


    private RelativeLayout mEvaluateLayout;
    private TextView mEvaluateHasTv;
    private TextView mEvaluateCountTv;
    private BridgeWebView mEvaluateWebView;


    private BridgeWebView mBirthWeb;

    /**
     * 0x10000 is 65536, the activity type updateView shows with the FenYong layout.
     */
    public static final int FEN_YONG = 0x10000;

    /**
     * 0x40000 is 262144, the activity type updateView shows with the presell layout.
     */
    public static final int PRE_SELL = 0x40000;

    public static final int MANLIJIAN_TYPE = 0x400;
    public static final int MANJIAN_TYPE = 0x800;
    public static final int JICAI_TYPE = 0x80;
    public static final int MAI_ZENG_TYPE = 0x8;
    /**
     * 0x40 is 64, the activity type updateView splits between the huopin and pintuan layouts.
     */
    public static final int HUOPIN_PRICE = 0x40;
    /**
     * 0x8000 is 32768, matched both in updateView and in the property row click.
     */
    public static final int NEW_HUOPIN = 0x8000;
    /**
     * 0x4000 is 16384, the activity type shown with the ladder price layout.
     */
    public static final int LADDER_PRICE = 0x4000;
    private boolean shouldShowPop = true;
    /**
     * Makes updateQNA load the Q&A page only on its first call.
     */
    private boolean isFirstQna = false;
    /**
     * Set by updateView from the activity id for template types "2" and "4", otherwise 0.
     */
    private long promotionId;
    private String groupBuyingRuleItemId;

    /**
     * Set by onPageScrolled on an end-of-pages swipe and cleared by onPageScrollStateChanged when
     * it calls onShowGoodsInfoHtml.
     */
    Boolean showGoodsInfoOnScroll = false;


}
