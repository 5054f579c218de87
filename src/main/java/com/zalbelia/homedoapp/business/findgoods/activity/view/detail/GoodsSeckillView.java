/*
 * Drives the flash-sale goods detail screen. The constructor looks up every widget through the
 * host Window and wires click handlers. setData then fills the widgets from a GoodsSeckillBean and
 * keeps that bean in seckillData, which the image pager, the promotion dialog and the purchase
 * dialog read later; the dialogs stay closed until setData has run. Actions that need app-level
 * work, such as the cart, customer service, address changes, buying, same-session goods and banner
 * taps, are handed to the SeckillListener given to setOnSeckillClickListener. The Context is cast
 * to Activity and to GoodsSecKillDetailActivity, so it must be that activity.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.android.flexbox.FlexboxLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.GoodsSameSessionAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSecKillDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.CommonPicPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.GoodsDetailPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailsImageBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillSameSessionBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.dialog.detail.GoodsDetailSeckillDialog;
import com.zalbelia.homedoapp.business.findgoods.interfaces.PhotoClickListener;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.CommonBridgeHandler;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.utils.CopyTextHelper;
import com.zalbelia.homedoapp.utils.CreatDrawableImagShape;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SelectCityPopUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.popupwindow.PromotionPopupSecKill;
import com.zalbelia.homedoapp.view.popupwindow.RedpakageWin;
import com.zalbelia.homedoapp.view.popupwindow.SelectCityPop;
import com.zalbelia.homedoapp.view.popupwindow.ServiceSeckillPopup;
import com.zalbelia.homedoapp.view.viewpager.GoodsPicViewPager;
import com.zalbelia.homedoapp.view.weight.FlowLayout;
import com.zalbelia.homedoapp.view.weight.GoodsDetailStepsLayout;
import com.zalbelia.homedoapp.view.weight.SkillTextView;
import com.zalbelia.homedoapp.view.weight.TimeCountDownLayoutSecKill;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds references to views that already exist in the host window, and lazily created dialogs that
 * are reused across opens.
 */
public class GoodsSeckillView {
    /**
     * Latest bean passed to setData, null before the first call. onPageSelected dereferences it,
     * and both dialogs skip showing while it is null.
     */
    GoodsSeckillBean seckillData;
    Context context;

    TimeCountDownLayoutSecKill countDownLayout;

    RelativeLayout shoppingCartLayout;
    LinearLayout kefuLayout;
    private ImageView xiaoNengKeFu;
    ////*****************banner布局开始****************////
    private BGABanner mBanner;

    ////*****************图片布局开始****************////
    private GoodsPicViewPager mViewPager;
    private PhotoClickListener mPhotoClickListener;
    /**
     * positionOffsetPixels from the previous onPageScrolled callback, kept so the next callback
     * can tell whether the drag offset is growing.
     */
    int lastPageOffset;
    private GoodsDetailPagerAdapter mPicAdapter;
    private TextView mPicPageTv;

    /**
     * Set to true by the page listener once the user drags past the last image by more than a
     * third of the pager width.
     */
    Boolean scrolledToEnd = false;

    ////*****************文字布局开始****************////
    private TextView tv_real_pic;//价格
    private GoodsDetailStepsLayout view_steps;//阶梯价
    LinearLayout priceReduceLayout;
    TextView priceReduceText;//标签文案
    private TextView tv_line_price;//原价
    private TextView tv_goods_count;//小字ab
    private TextView tv_goods_fixedPrice;//一口价
    private TextView tv_name_desc;//副名称
    private TextView tv_goods_name;//商品名称
    private RelativeLayout rl_activity_text; //活动信息布局
    private TextView activity_text;//活动描述
    private ImageView activity_icon; //活动背景图
    private ImageView activity_jiaobiao_icon;//角标图片
    private RelativeLayout good_pic_layout; //商品图片布局

    private RelativeLayout rl_send_goods;//发货布局
    private TextView tv_send_date;//发货日期
    private View view_slae_line;

    private LinearLayout ll_banner;//轮播图

    private RelativeLayout rl_time;
    private RelativeLayout rl_skill;
    private FlexboxLayout mServerLayout;

    private RelativeLayout rl_promotion;
    private LinearLayout promotion_detail_layout;
    private View line1;

    private FlowLayout flowLayout_redPacket;
    private RelativeLayout rl_red_packet;
    private View delivery_red_layout_line;

    private LinearLayout vipFlagLl;
    private ImageView ivXinpin;
    private TextView vipFlagTv;
    private TextView tv_turnover;
private LinearLayout ll_turnover;
    ////*****************地址信息开始****************////
    private RelativeLayout rl_address_choose;
    private SelectCityPopUtils selectCityPopUtils;
    private TextView tvCity;
    private SelectAddressItemData cityData;
    private SelectCityPop mSelectAddressPop;
    private TextView tv_free_desc;
    private TextView tv_sendgoods_desc;

    ////*****************商品详情开始****************////
    LinearLayout promotionTagLayout;
    TextView promotionTagText;
    RelativeLayout goodsDescLayout;
    View goodsDescContainer;
    ////*****************商品参数开始****************////
    BridgeWebView goodsDescWebView;
    /**
     * Red packet link from the most recent bean that had a non-empty one. A later bean with an
     * empty link leaves the old value in place.
     */
    String redPackageLink;

    ////*****************按钮布局开始****************////
    TextView bottomButton;
    private Window window;
    private PromotionPopupSecKill mPromotionDialog;
    GoodsDetailSeckillDialog seckillDialog;
    private GoodsSameSessionAdapter adapter;
    /**
     * Bottom button state from setViewData: 0 about to start, 1 buy now, 2 sold out, 3 ended. It
     * stays 0 until data arrives, so an early tap opens the "about to start" dialog.
     */
    int buttonState;
    private RecyclerView rv_same_session;
    private LinearLayout ll_same_session;
    private RelativeLayout rl_change_batch;

    /**
     * The window's content must already be inflated, otherwise every findViewById returns null.
     * initView runs before BindListener because the listeners attach to fields that initView
     * assigns.
     */
    public GoodsSeckillView(Context appliction, Window window1) {
        this.context = appliction;
        this.window = window1;
        initView(window1);
        BindListener();
    }

    private void BindListener() {
        rl_promotion.setOnClickListener(v -> {
            initSlaeDialog();
        });
        bottomButton.setOnClickListener(v -> {
            // Sold-out (2) and ended (3) states ignore taps. Every other state opens the purchase
            // dialog with that state.
            if (buttonState != 2 && buttonState != 3) {
                showSeckillDialog(buttonState);
            }

        });
        shoppingCartLayout.setOnClickListener(v -> {
            if (seckillListener != null) {
                seckillListener.onClickShoppingCartBt();
            }
        });
        kefuLayout.setOnClickListener(v -> {
            if (seckillListener != null) {
                seckillListener.entryKefu();
            }
        });
        xiaoNengKeFu.setOnClickListener(v -> {
            if (seckillListener != null) {
                seckillListener.entryKefu();
            }
        });
    }


    /**
     * Wraps each URL in a GoodsDetailsImageBean with an empty video URL, so the pager adapter
     * builds picture pages only. An empty list gives an empty result. The list itself must not be
     * null.
     */
    private List<GoodsDetailsImageBean> filterBannerList(List<String> list) {
        List<GoodsDetailsImageBean> arrayList = new ArrayList<>();
        if (list.size() > 0) {
            for (String goodsDetailsImageBean : list) {
                GoodsDetailsImageBean bean = new GoodsDetailsImageBean();
                bean.setImageUrl(goodsDetailsImageBean);
                bean.setVideoUrl("");
                arrayList.add(bean);
            }

        }
        return arrayList;
    }

    /**
     * Builds a display-only chip for one red packet tag: centered 10sp text, white rounded
     * background, and 4dp by 2dp padding converted to pixels. It is disabled and unchecked, so
     * taps fall through to the surrounding row.
     */
    private SkillTextView getSkillView(String item) {
        SkillTextView skillView = new SkillTextView(context);
        skillView.setGravity(Gravity.CENTER);
        skillView.setTextColor(context.getResources().getColor(R.color.NC48));
        skillView.setTextSize(10);
        skillView.setText(item);
        skillView.setEnabled(false);
        skillView.setChecked(false);

        skillView.setBackground(context.getResources().getDrawable(R.drawable.red_pakage_solid_white_bg));
        int padingX = ScreenUtils.dip2px(context, 4);
        int padingY = ScreenUtils.dip2px(context, 2);

        skillView.setPadding(padingX, padingY, padingX, padingY);
        return skillView;


    }

    private RedpakageWin redpakageDialog;

    /**
     * Creates the red packet dialog once and reuses it. Each time it opens it reloads the current
     * redPackageLink. A tap while the dialog is already showing does nothing.
     */
    private void initRedDialog() {
        if (redpakageDialog == null) {
            redpakageDialog = new RedpakageWin(context);
            redpakageDialog.setCanceledOnTouchOutside(true);//点击外部可取消显示
            redpakageDialog.setCancelable(true);

        }
        if (!redpakageDialog.isShowing()) {
            redpakageDialog.loadLinkUrl(redPackageLink);
            redpakageDialog.show();
        }
    }

    private void initRedpackageLayout(View view) {
        flowLayout_redPacket = (FlowLayout) view.findViewById(R.id.fl_redpacket);
        // Fold mode is turned on for the chip row; how folding behaves is up to FlowLayout.
        flowLayout_redPacket.setFold(true);
        rl_red_packet = (RelativeLayout) view.findViewById(R.id.rl_red_packet);
        delivery_red_layout_line = view.findViewById(R.id.red_line);

        rl_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when a non-empty link has been received from a bean.
                if (redPackageLink != null && !TextUtils.isEmpty(redPackageLink)) {
                    initRedDialog();
                }
            }
        });
    }

    /**
     * Creates the city picker helper and connects its three callbacks. The picker always opens on
     * the window of OldBaseActivity.mCurrentActivity and is seeded with cityData as the current
     * selection.
     */
    private void initSendAddress() {
        selectCityPopUtils = new SelectCityPopUtils(context);

        rl_address_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cityData is null until setCityData runs, and is passed to the picker as it is.
                if (selectCityPopUtils != null) {
                    selectCityPopUtils.isShowPop(OldBaseActivity.mCurrentActivity.getWindow(), cityData, 1f);
                }
            }
        });
        //选择地址更新回调
        selectCityPopUtils.setOnShowCityListener(new SelectCityPopUtils.SlectCityListener() {
            @Override
            public void addrData(SelectAddressItemData bean) {
                if (bean != null) {
                    tvCity.setText(bean.getProvinceName() + "  " + bean.getCityName());
                    if (seckillListener != null) {
                        seckillListener.updateAdressIfo(bean);
                    }
                    if (cityData != null) {
                        cityData.setProvinceId(bean.getProvinceId());
                        cityData.setProvinceName(bean.getProvinceName());
                        cityData.setCityId(bean.getCityId());
                        cityData.setCityName(bean.getCityName());
                        cityData.setAddressId(bean.getAddressId());
                        cityData.setAddress(bean.getAddress());
                    }
                }
            }

            @Override
            public void cityList(List<SelectAddressBean> mList) {
                if (mList != null && mList.size() > 1) {
                    tvCity.setText(mList.get(0).getAddressName() + "  " + mList.get(1).getAddressName());
                    if (seckillListener != null) {
                        SelectAddressItemData bean = new SelectAddressItemData();
                        bean.setProvinceId(mList.get(0).getAddressIdOr() + "");
                        bean.setCityId(mList.get(1).getAddressIdOr() + "");
                        seckillListener.updateAdressIfo(bean);

                    }
                    if (cityData != null) {
                        cityData.setProvinceId(mList.get(0).getAddressIdOr() + "");
                        cityData.setProvinceName(mList.get(0).getAddressName());
                        cityData.setCityId(mList.get(1).getAddressIdOr() + "");
                        cityData.setCityName(mList.get(1).getAddressName());
                        cityData.setAddressId("");
                        cityData.setAddress("");
                    }
                }
            }

            @Override
            public void flushed() {
                if (seckillListener != null) {
                    seckillListener.refreshGoods();
                }
            }
        });
    }

    /**
     * Rebuilds the chip row from scratch, one chip per tag in list order. A null list leaves the
     * row empty.
     */
    private void initSkill(List<String> mTagData) {
        flowLayout_redPacket.removeAllViews();
        if (mTagData != null) {
            for (String item : mTagData) {
                View tipView = getSkillView(item);
                flowLayout_redPacket.addView(tipView);

            }
        }
    }

    /**
     * Opens the promotion list dialog, building it once. The dialog's list is reset from
     * seckillData on each open, and nothing opens while seckillData is null.
     */
    private void initSlaeDialog() {
        WindowManager windowManager = ((GoodsSecKillDetailActivity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        if (mPromotionDialog == null) {
            mPromotionDialog = new PromotionPopupSecKill(context);
            mPromotionDialog.setCanceledOnTouchOutside(true);//点击外部可取消显示
            mPromotionDialog.setCancelable(true);

            mPromotionDialog.setListener(new PromotionPopupSecKill.OnPromotionClickListener() {

                @Override
                public void entryPromotion(GoodsSeckillBean.DataBean.PromotionListBean data) {
                    // Promotion types 6 and 7 go to the host's entryZengpinDetail. Any other type
                    // opens its URL in CommonWebViewActivity, or does nothing when the URL is
                    // empty.
                    if (data.getType() == 6 || data.getType() == 7) {
                        seckillListener.entryZengpinDetail();
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        Intent intent = new Intent(context, CommonWebViewActivity.class);
                        intent.putExtra("url", data.getUrl());
                        context.startActivity(intent);
                    }
                }
            });
        }
        if (!mPromotionDialog.isShowing()) {
            if (seckillData != null) {
                mPromotionDialog.setData(seckillData.getData().getPromotionList());

                mPromotionDialog.show();
            }
        }
    }

    /**
     * Looks up all widgets through the window. initViewPager runs early because later layout code
     * in setViewData moves mPicPageTv. initWeb and initSendAddress run last because they use
     * goodsDescWebView, rl_address_choose and tvCity, which are found earlier here.
     */
    private void initView(Window window1) {
        ll_turnover = window1.findViewById(R.id.ll_turnover);
        tv_turnover = window1.findViewById(R.id.tv_turnover);
        vipFlagLl = window1.findViewById(R.id.vip_flag_ll);
        vipFlagTv = window1.findViewById(R.id.vip_flag_text);
        good_pic_layout = window1.findViewById(R.id.good_pic_layout);
        ivXinpin = window1.findViewById(R.id.iv_xinpin);
        //活动内容
        rl_activity_text = (RelativeLayout) window1.findViewById(R.id.activity_text_layout);
        activity_icon = (ImageView) window1.findViewById(R.id.activity_icon);
        activity_text = (TextView) window1.findViewById(R.id.activity_text);
        activity_jiaobiao_icon = (ImageView) window1.findViewById(R.id.activity_jiaobiao_icon);
        //优惠活动
        rl_promotion = (RelativeLayout) window1.findViewById(R.id.rl_promotion);
        line1 = window1.findViewById(R.id.line_1);
        promotion_detail_layout = (LinearLayout) window1.findViewById(R.id.promotion_detail_layout);

        //送货保障
        rl_skill = (RelativeLayout) window1.findViewById(R.id.rl_skill);
        //倒计时
        rl_time = (RelativeLayout) window1.findViewById(R.id.rl_time);
        initViewPager(window1.getDecorView());
        //红包
        initRedpackageLayout(window1.getDecorView());
        //价格
        tv_real_pic = (TextView) window1.findViewById(R.id.tv_real_pic);
        tv_goods_count = (TextView) window1.findViewById(R.id.tv_goods_count);
        tv_goods_fixedPrice = (TextView) window1.findViewById(R.id.tv_goods_fixedPrice);
        view_steps = (GoodsDetailStepsLayout) window1.findViewById(R.id.view_steps);
        tv_line_price = (TextView) window1.findViewById(R.id.tv_line_price);
        //倒计时布局
        countDownLayout = (TimeCountDownLayoutSecKill) window1.findViewById(R.id.activity_count_down_layout);

        //轮播图
        ll_banner = (LinearLayout) window1.findViewById(R.id.ll_banner);
        mBanner = (BGABanner) window1.findViewById(R.id.seckill_banner);
        //发货
        tv_send_date = (TextView) window1.findViewById(R.id.tv_send_date);
        view_slae_line = window1.findViewById(R.id.view_slae_line);
        rl_send_goods = (RelativeLayout) window1.findViewById(R.id.rl_send_goods);
        rl_address_choose = (RelativeLayout) window1.findViewById(R.id.rl_address_choose);
        tvCity = (TextView) window1.findViewById(R.id.tv_city);
        tv_free_desc = (TextView) window1.findViewById(R.id.tv_free_desc);
        tv_sendgoods_desc = (TextView) window1.findViewById(R.id.tv_sendgoods_desc);
        //保障卡布局
        mServerLayout = (FlexboxLayout) window1.findViewById(R.id.goods_detail_server_layout);
        //名称
        tv_goods_name = (TextView) window1.findViewById(R.id.tv_goods_name);
        // The goods name can be copied by long-pressing it; the second argument is passed to
        // CopyTextHelper as false.
        CopyTextHelper.enableLongClickCopy(tv_goods_name, false);
        tv_name_desc = (TextView) window1.findViewById(R.id.tv_name_desc);
        //标签
        promotionTagLayout = (LinearLayout) window1.findViewById(R.id.ll_tag);
        promotionTagText = (TextView) window1.findViewById(R.id.tv_tag);
        priceReduceLayout = (LinearLayout) window1.findViewById(R.id.ll_activity_tag);
        priceReduceText = (TextView) window1.findViewById(R.id.tv_acticvity_tag);
        //商品详情
        goodsDescWebView = window1.findViewById(R.id.bg_goods_desc);
        goodsDescLayout = (RelativeLayout) window1.findViewById(R.id.rl_goods_desc);
        goodsDescContainer = window1.findViewById(R.id.view_webview);

        bottomButton = window1.findViewById(R.id.tv_bottom);
        shoppingCartLayout = window1.findViewById(R.id.rl_shopping_cart);
        kefuLayout = window1.findViewById(R.id.ll_kefu);
        xiaoNengKeFu = window1.findViewById(R.id.service_online_iv);
        // The animated customer service GIF is loaded only while the activity is not destroyed,
        // because Glide must not start a request against a dead activity.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).asGif().load(R.drawable.service_new_icon).into(xiaoNengKeFu);
        }
        ll_same_session = window1.findViewById(R.id.ll_same_session);
        rl_change_batch = window1.findViewById(R.id.rl_change_batch);
        rv_same_session = window1.findViewById(R.id.rv_same_session);
        // Two-column grid. Nested scrolling is off so the list scrolls together with the enclosing
        // page instead of on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rv_same_session.setLayoutManager(gridLayoutManager);
        rv_same_session.setNestedScrollingEnabled(false);
        adapter = new GoodsSameSessionAdapter(context, R.layout.item_same_session_goods);
        rv_same_session.setAdapter(adapter);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object mData) {

            }

            @Override
            public void onItemClick(Object mData, int bannerIndex) {
                GoodsSeckillSameSessionBean.DataBean.itemsBean o = (GoodsSeckillSameSessionBean.DataBean.itemsBean) mData;
                if (seckillListener != null) {
                    seckillListener.sameSessionGoods(o.getProductId());
                }

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        // Swapping the batch is left entirely to the host, which is expected to call
        // setSameSessionData with the new items.
        rl_change_batch.setOnClickListener(v -> {
            if (seckillListener != null) {
                seckillListener.changeBatch();
            }
        });
        initWeb();
        initSendAddress();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager(View content) {
        mViewPager = content.findViewById(R.id.goods_pic_page);

        mPicAdapter = new GoodsDetailPagerAdapter(context);
        mPicAdapter.setOnPageClickListener(new CommonPicPagerAdapter.OnPageClickListener() {
            @Override
            public void onVideoClose() {
            }

            @Override
            public void onClick(int position, GoodsDetailsImageBean url) {
                if (mPhotoClickListener != null) {
                    // Page positions from 1 up are shifted down by one before opening the photo
                    // viewer, and position 0 maps to 0. Tapping position 3 opens photo index 2,
                    // and positions 0 and 1 both open index 0.
                    if (position >= 1) {
                        mPhotoClickListener.onPhotoClick(position - 1);
                    } else {
                        mPhotoClickListener.onPhotoClick(0);
                    }
                }
            }

            @Override
            public void onVideoClick(int position, GoodsDetailsImageBean url, AliyunVodPlayerView avpv, RelativeLayout rl) {
            }

        });
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        // Height is screen width minus 60dp. On a 1080px-wide screen at density 3 this is 1080 -
        // 180 = 900px.
        lp.height = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 60f);

        mViewPager.setLayoutParams(lp);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With a 900px-wide pager the threshold is 300px. A drag counts as "past the end"
                // when the pager's motion value is below -300 and the page offset exceeds 300.
                int scrollThreshold = mViewPager.getWidth() / 3;
                float currentPageOffset = mViewPager.getMotionValue();
                int offsetDelta = (positionOffsetPixels - lastPageOffset);

                // With exactly two pages the direction check is skipped. Otherwise the check
                // applies only while on the second-to-last position, and only when the offset has
                // not shrunk since the last callback.
                if (mPicAdapter.getCount() == 2) {
                    if (currentPageOffset + scrollThreshold < 0 && positionOffsetPixels > scrollThreshold) {
                        scrolledToEnd = true;
                    }

                } else if (position == (mPicAdapter.getCount() - 2)) {
                    // Check if we are scrolling left
                    if (currentPageOffset + scrollThreshold < 0 && positionOffsetPixels > scrollThreshold && offsetDelta >= 0) {
                        scrolledToEnd = true;
                    }
                }
                lastPageOffset = positionOffsetPixels;
            }


            @Override
            public void onPageSelected(int position) {
                int count = mPicAdapter.getCount();
                // The total comes from the bean's image URLs, or from the adapter count when there
                // are none. Positions beyond it are clamped, so with 4 URLs position 4 still reads
                // "4/4". seckillData must be set before the user can swipe.
                int size = seckillData.getData().getImageUrls() != null ? seckillData.getData().getImageUrls().size() : count;
                if (position + 1 > size) {
                    position = size - 1;
                }
                mPicPageTv.setText((position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The adapter is attached here and attached again by setPicData, which forces the pager to
        // rebuild its pages after new data arrives.
        mViewPager.setAdapter(mPicAdapter);
        mPicPageTv = content.findViewById(R.id.pic_page_tv);
        mPicPageTv.setVisibility(View.VISIBLE);
    }

    /**
     * Registers the "registerHDBridgeHandler" bridge on the description web view.
     */
    private void initWeb() {
        goodsDescWebView.registerHandler("registerHDBridgeHandler", new CommonBridgeHandler(context) {


            @Override
            public void handler(String data, CallBackFunction function) {
                // The message is parsed by name. "publiccomment" goes to the host's
                // loadGoodsIntroduce, and every other name falls through to the shared
                // CommonBridgeHandler behaviour.
                String tag = H5BeanParseManager.getInstance().parse(data).getName();

                if ("publiccomment".equals(tag)) {
                    if (seckillListener != null) {
                        seckillListener.loadGoodsIntroduce();
                    }
                } else {
                    super.handler(data, function);
                }

            }
        });
    }

    /**
     * Shows the advert carousel, or hides it and shows the plain divider line when there are no
     * items. The two views are toggled together, so exactly one of them is visible.
     */
    private void setBannerData(GoodsSeckillBean seckillBean) {
        if (seckillBean.getData().getAdvertisement() == null || seckillBean.getData().getAdvertisement().getItems() == null || seckillBean.getData().getAdvertisement().getItems().size() <= 0) {
            ll_banner.setVisibility(View.GONE);
            view_slae_line.setVisibility(View.VISIBLE);
            return;
        }
        ll_banner.setVisibility(View.VISIBLE);
        view_slae_line.setVisibility(View.GONE);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, GoodsSeckillBean.DataBean.AdvertisementBean.ItemsBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, GoodsSeckillBean.DataBean.AdvertisementBean.ItemsBean model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context,
                        model.getPicUrl(),
                        itemView, R.drawable.banner_null);
                // An exposure event is sent each time the banner fills an item view, carrying that
                // item's position as its rank.
                exposureTrackingPoint(model,position);
            }
        });

        mBanner.setDelegate(new BGABanner.Delegate<ImageView, GoodsSeckillBean.DataBean.AdvertisementBean.ItemsBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, GoodsSeckillBean.DataBean.AdvertisementBean.ItemsBean model, int position) {
                // Both the click forward and its tracking event are skipped when no host listener
                // is set.
                if (seckillListener != null) {
                    seckillListener.onBannerClickListener(model);
                    resourceClickTrackingPoint(model,position);
                }
            }
        });
        // Auto-play is turned on only when there is more than one advert, so a single advert stays
        // still.
        mBanner.setAutoPlayAble(seckillBean.getData().getAdvertisement().getItems().size() == 1 ? false : true);
        mBanner.setData(seckillBean.getData().getAdvertisement().getItems(), null);
    }

    /**
     * Fills the price, title, labels, countdown, button and description areas from one bean. Every
     * section sets both the shown and the hidden case, so calling it again with a new bean fully
     * replaces the previous state.
     */
    private void setViewData(GoodsSeckillBean seckillBean) {
        if(seckillBean.getData().isNew()){
            ivXinpin.setVisibility(View.VISIBLE);
        }else{
            ivXinpin.setVisibility(View.GONE);
        }

        if (seckillBean.getData().getTurnover()>0){
            ll_turnover.setVisibility(View.VISIBLE);
            tv_turnover.setText(NumberUtil.formatTransactionCount(seckillBean.getData().getTurnover()));
        }else{
            ll_turnover.setVisibility(View.GONE);
        }
        if (seckillBean.getData() != null) {
            // A true VIP flag hides the VIP strip. Otherwise the strip shows, and the bean's VIP
            // text replaces the current text only when it is non-empty.
            if (seckillBean.getData().isVipFlag()) {
                vipFlagLl.setVisibility(View.GONE);
            } else {
                vipFlagLl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(seckillBean.getData().getVipText())) {
                    vipFlagTv.setText(seckillBean.getData().getVipText());
                }
            }
        }

        //角标图片
        if (seckillBean.getData().getActivityImgUrl() == null || TextUtils.isEmpty(seckillBean.getData().getActivityImgUrl())) {
            activity_jiaobiao_icon.setVisibility(View.GONE);
            good_pic_layout.setBackground(null);
        } else {
            activity_jiaobiao_icon.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, seckillBean.getData().getActivityImgUrl(), activity_jiaobiao_icon);
            Drawable bitmap = CreatDrawableImagShape.creatImagShape(context, seckillBean.getData().getGoodsPicShapeBg());
            good_pic_layout.setBackground(bitmap);
        }
        //活动信息
        if (seckillBean.getData().getTitleText() == null || TextUtils.isEmpty(seckillBean.getData().getTitleText())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(context, 5);
            mPicPageTv.setLayoutParams(layoutParams);
            rl_activity_text.setVisibility(View.GONE);
        } else {
            rl_activity_text.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, seckillBean.getData().getTitleBackgroundImgUrl(), activity_icon);
            // Title text without a corner image is centered with 20dp top padding. With a corner
            // image, the text is indented 100dp left and 32dp top, and the page counter is raised
            // to 45dp so the strip does not cover it.
            if (seckillBean.getData().getActivityImgUrl() == null || TextUtils.isEmpty(seckillBean.getData().getActivityImgUrl())) {
                int padding = ScreenUtils.dip2px(context, 20);
                activity_text.setPadding(0, padding, 0, 0);
                activity_text.setGravity(Gravity.CENTER);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
                int bottomMargin = DisplayUtil.dip2px(context, 45);
                layoutParams.bottomMargin = bottomMargin;
                mPicPageTv.setLayoutParams(layoutParams);
                int padding1 = ScreenUtils.dip2px(context, 100);
                int padding2 = ScreenUtils.dip2px(context, 32);
                activity_text.setPadding(padding1, padding2, 0, 0);
                activity_text.setGravity(Gravity.CENTER_VERTICAL);
            }
            // The title text is parsed as HTML, so tags in it render as styled text.
            activity_text.setText(Html.fromHtml(seckillBean.getData().getTitleText()));
        }
        // Both click handlers read the title link from the bean captured in this call, at tap
        // time. An empty link ignores the tap, and a non-empty one opens the browser screen with
        // sharing enabled.
        activity_jiaobiao_icon.setOnClickListener(view -> {
            if (TextUtils.isEmpty(seckillBean.getData().getTitleLink())) {
                return;
            }

            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", seckillBean.getData().getTitleLink());
            intent.putExtra("share", true);
            context.startActivity(intent);

        });
        rl_activity_text.setOnClickListener(view -> {
            if (TextUtils.isEmpty(seckillBean.getData().getTitleLink())) {
                return;
            }
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", seckillBean.getData().getTitleLink());
            intent.putExtra("share", true);
            context.startActivity(intent);
        });

        //标签
        if (seckillBean.getData().getPriceReduceText() == null || TextUtils.isEmpty(seckillBean.getData().getPriceReduceText())) {
            priceReduceLayout.setVisibility(View.GONE);
        } else {
            priceReduceLayout.setVisibility(View.VISIBLE);
            priceReduceText.setText(seckillBean.getData().getPriceReduceText());
        }

        //价格
        tv_real_pic.setText(TextUtil.changMoneyTextSize(seckillBean.getData().getPrice(), 12, 10));

        if (seckillBean.getData().getPriceDesc() == null || TextUtils.isEmpty(seckillBean.getData().getPriceDesc())) {
            tv_goods_count.setVisibility(View.GONE);
        } else {

            tv_goods_count.setVisibility(View.VISIBLE);
            tv_goods_count.setText(seckillBean.getData().getPriceDesc());
        }
        // The fixed-price label is hidden only when both negotiation flags are true; any other
        // combination shows it.
        if (seckillBean.getData().isNegotiation() && seckillBean.getData().isPromotionNegotiation()) {
            tv_goods_fixedPrice.setVisibility(View.GONE);
        } else {
            tv_goods_fixedPrice.setVisibility(View.VISIBLE);
            tv_goods_fixedPrice.setText("一口价");

        }
        setViewStepsData(seckillBean);

        if (seckillBean.getData().getPriceOrigin() == null || TextUtils.isEmpty(seckillBean.getData().getPriceOrigin())) {
            tv_line_price.setVisibility(View.GONE);
        } else {
            tv_line_price.setVisibility(View.VISIBLE);
            String priceOrigin = seckillBean.getData().getPriceOrigin();

            // Trailing zeros after a decimal point are stripped, and then a dangling point.
            // "12.50" becomes "12.5" and "12.00" becomes "12". A value without a point, such as
            // "100", keeps its zeros.
            if (priceOrigin.indexOf(".") > 0) {
                //正则表达
                priceOrigin = priceOrigin.replaceAll("0+?$", "");//去掉后面无用的零
                priceOrigin = priceOrigin.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
            }
            tv_line_price.setText("￥" + priceOrigin);
            // setFlags replaces all paint flags with strike-through, which drops anti-aliasing, so
            // it is switched back on right after.
            tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//設置刪除線
            tv_line_price.getPaint().setAntiAlias(true);//抗鋸齒
        }

        //标签文案,通过优惠活动状态来处理 PROMOTION_NOT_START = 1; 		//活动未开始 PROMOTION_START = 2; 			//
        // 活动开始  INVALID = 3; //已失效
        long nowdate = seckillBean.getData().getNowDate();
        long startDate = seckillBean.getData().getStartDate();
        long endDate = seckillBean.getData().getEndDate();
        String title = "";
        long timer = 0;
        if (seckillBean.getData().getPromotionStatus() == 1) {
            if (nowdate < startDate) {
                timer = startDate - nowdate;
                title = "距活动开始还有";
            }
            rl_time.setVisibility(View.VISIBLE);
        } else if (seckillBean.getData().getPromotionStatus() == 2) {
            timer = endDate - nowdate;
            rl_time.setVisibility(View.VISIBLE);
            title = "距结束还剩";
        } else if (seckillBean.getData().getPromotionStatus() == 3) {
            rl_time.setVisibility(View.GONE);
        }

        countDownLayout.setTitle(title);
        countDownLayout.setTimer(timer);

        if (seckillBean.getData().getPromotionTag() == null || TextUtils.isEmpty(seckillBean.getData().getPromotionTag())) {
            promotionTagLayout.setVisibility(View.GONE);
        } else {
            promotionTagLayout.setVisibility(View.VISIBLE);
            promotionTagText.setText(seckillBean.getData().getPromotionTag());
        }

        tv_goods_name.setText(seckillBean.getData().getGoodsName());
        if (seckillBean.getData().getSubName() == null || TextUtils.isEmpty(seckillBean.getData().getSubName())) {
            tv_name_desc.setVisibility(View.GONE);
        } else {
            tv_name_desc.setText(seckillBean.getData().getSubName());
            tv_name_desc.setVisibility(View.VISIBLE);
        }

        if (seckillBean.getData().getDeliverInfo() == null || TextUtils.isEmpty(seckillBean.getData().getDeliverInfo())) {
            rl_send_goods.setVisibility(View.GONE);
        } else {
            rl_send_goods.setVisibility(View.VISIBLE);
            tv_send_date.setText(seckillBean.getData().getDeliverInfo());
        }
        //按钮信息
        if (seckillBean.getData().getButtons() != null && seckillBean.getData().getButtons().size() > 0) {
            for (String button : seckillBean.getData().getButtons()) {
                if (button.equals("0")) {
                    bottomButton.setText("即将开始");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.NC48));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_3f3_2));
                    buttonState = 0;
                } else if (button.equals("1")) {
                    bottomButton.setText("立即抢购");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.white));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_b2b_2));
                    buttonState = 1;
                } else if (button.equals("2")) {
                    buttonState = 2;
                    bottomButton.setText("已抢光");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
                } else if (button.equals("3")) {
                    buttonState = 3;
                    bottomButton.setText("已结束");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
                }
            }

        }
        // The cookie is written for the URL before loadUrl so that the page request carries it.
        // Without a URL, the web view and both of its containers are hidden together.
        String goodsDescUrl = seckillBean.getData().getIntroduceUrl();
        if (goodsDescUrl != null && !TextUtils.isEmpty(goodsDescUrl)) {
            goodsDescWebView.setVisibility(View.VISIBLE);
            goodsDescLayout.setVisibility(View.VISIBLE);
            goodsDescContainer.setVisibility(View.VISIBLE);
            WebViewCookieUtil.newInstance(context).setCookie(goodsDescUrl);
            goodsDescWebView.loadUrl(goodsDescUrl);
        } else {
            goodsDescLayout.setVisibility(View.GONE);
            goodsDescContainer.setVisibility(View.GONE);
            goodsDescWebView.setVisibility(View.GONE);
        }
    }

    /**
     * The step-price layout takes a GetProductDeatilResult.DataBean, so the six fields it needs
     * are copied from the seckill bean into a new one. The step is skipped when the layout is not
     * present in the window.
     */
    private void setViewStepsData(GoodsSeckillBean seckillBean) {
        GetProductDeatilResult.DataBean dataBean = new GetProductDeatilResult.DataBean();
        dataBean.setLimitCount(seckillBean.getData().getLimitCount());
        dataBean.setLimitPrice(seckillBean.getData().getLimitPrice());
        dataBean.setNegotiation(seckillBean.getData().isNegotiation());
        dataBean.setPromotionNegotiation(seckillBean.getData().isPromotionNegotiation());
        dataBean.setHeadWolf(seckillBean.getData().getHeadWolf());
        dataBean.setStepShow(seckillBean.getData().isStepShow());
        if (view_steps != null) {
            view_steps.setActivityData(dataBean, context);
        }

    }

    /**
     * Rebuilds one row per promotion. An empty or null list hides the section and divider and
     * returns early, so an open dialog is only refreshed when the list is non-empty.
     */
    private void updatePromotionInfo(GoodsSeckillBean data) {
        List<GoodsSeckillBean.DataBean.PromotionListBean> promotionList = data.getData().getPromotionList(); //优惠活动
        if (promotionList == null || promotionList.size() == 0) {
            rl_promotion.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            return;
        } else {
            if (mPromotionDialog != null && mPromotionDialog.isShowing()) {

                mPromotionDialog.setData(promotionList);
            }
        }
        rl_promotion.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        promotion_detail_layout.removeAllViews();
        // Unspecified measure specs let each child report its natural single-line width before any
        // limit is applied.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int screenWidth = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 92);
        for (GoodsSeckillBean.DataBean.PromotionListBean item : promotionList) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_item_promotion_goods_detail, null);
            TextView icon_promotion_type = (TextView) contentView.findViewById(R.id.icon_promotion_type);
            TextView promotion_des = (TextView) contentView.findViewById(R.id.promotion_des);
            TextView promotion_detail = (TextView) contentView.findViewById(R.id.promotion_detail);

            String content = item.getText();
            String iconText = item.getTag();
            icon_promotion_type.setText(iconText);

            promotion_des.setText(content);
            promotion_des.measure(w, h);
            icon_promotion_type.measure(w, h);
            promotion_detail.measure(w, h);
            int width = promotion_des.getMeasuredWidth();
            int height = promotion_des.getMeasuredHeight();
            int detailWidth = promotion_detail.getMeasuredWidth();
            int tagWidth = icon_promotion_type.getMeasuredWidth();
            // The description may use the screen width minus 92dp, the tag width, the detail width
            // and 20dp. At density 3 on 1080px this is 804 - 90 (tag) - 120 (detail) - 60 = 534px,
            // so a description measuring 600px is narrowed to 534px.
            int maxScreenWidth = screenWidth - tagWidth - detailWidth - DimensUtils.dp2px(context, 20);
            if (width > maxScreenWidth) {

                ViewGroup.LayoutParams layoutParams = promotion_des.getLayoutParams();
                layoutParams.width = maxScreenWidth;
                promotion_des.setLayoutParams(layoutParams);
            }
            promotion_detail_layout.addView(contentView);
        }

    }

    /**
     * Updates the stored link when the bean has one. The chip row and its divider are shown only
     * when the red packet tag list is non-empty, and are hidden otherwise.
     */
    private void updateRedpakageView(GoodsSeckillBean expandBean) {
        //红包链接
        if (expandBean != null && expandBean.getData() != null) {
            if (expandBean.getData().getRedPackageLink() != null && !TextUtils.isEmpty(expandBean.getData().getRedPackageLink())) {
                redPackageLink = expandBean.getData().getRedPackageLink();
            }
        }

        if (expandBean == null || expandBean.getData() == null || expandBean.getData().getRedPackageList() == null || expandBean.getData().getRedPackageList().isEmpty()) {
            rl_red_packet.setVisibility(View.GONE);
            delivery_red_layout_line.setVisibility(View.GONE);
            return;
        }
        rl_red_packet.setVisibility(View.VISIBLE);
        delivery_red_layout_line.setVisibility(View.VISIBLE);
        initSkill(expandBean.getData().getRedPackageList());
    }

    /**
     * Shows at most the first three service titles: the loop adds index 2 and then stops. A null
     * or empty list returns before anything is touched, so the previous rows and click handler
     * stay in place.
     */
    private void updateServiceProtection(GoodsSeckillBean body) {
        List<String> mData = new ArrayList<>();
        if (body.getData().getServiceInfo() == null || body.getData().getServiceInfo().size() == 0) {
            return;
        }
        final List<GoodsSeckillBean.DataBean.ServiceInfoBean> serviceInfos = body.getData().getServiceInfo();
        for (int i = 0; i < serviceInfos.size(); i++) {
            mData.add(serviceInfos.get(i).getTitle());
            if (i == 2) {
                break;
            }
        }

        if (mData.size() == 0) {
            return;
        }
        // One shared set of layout params gives each row wrap-content width and a 44dp height.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensUtils.dp2px(context, 44));
        mServerLayout.removeAllViews();

        for (final String text : mData) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_goods_detail_server_item, null, false);
            //设置服务承诺布局的高度和权重
            inflate.setLayoutParams(layoutParams);

            TextView serverItem = (TextView) inflate.findViewById(R.id.server_item);
            ImageView serverIcon = (ImageView) inflate.findViewById(R.id.service_item_icon);
            // Any title containing 不 gets the nonsupport icon; the rest keep the layout's default
            // icon.
            if (text.contains("不")) {
                serverIcon.setImageResource(R.drawable.nonsupport);
            }

            serverItem.setText(text);
            serverItem.setGravity(Gravity.CENTER_VERTICAL);
            mServerLayout.addView(inflate);
        }


        // Reused by the click handler, which clears it and refills it with every service, not only
        // the three shown, before handing it to the popup.
        final List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> selectedInfos = new ArrayList<>();


        rl_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedInfos.clear();
                for (GoodsSeckillBean.DataBean.ServiceInfoBean item : serviceInfos) {
                    GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo info = new GetProductDeatilResult.DataBean
                            .ProductInfo.ServiceInfo();
                    info.setTitle(item.getTitle());
                    info.setDescribe(item.getDescribe());
                    info.setLink(item.getLink());
                    info.setTagUrl(item.getTagUrl());
                    selectedInfos.add(info);
                }
                // The popup is created on the first tap and stored in serviceDialog. Later taps
                // reuse it, resetting its data only when it is not already showing.
                ServiceSeckillPopup popup;
                popup = serviceDialog;
                if (popup == null) {
                    popup = new ServiceSeckillPopup(context);
                    serviceDialog = popup;

                    serviceDialog.setCanceledOnTouchOutside(true);//点击外部可取消显示
                    serviceDialog.setCancelable(true);
                }
                if (!serviceDialog.isShowing()) {

                    serviceDialog.setData(selectedInfos);
                    serviceDialog.show();
                }
            }
        });
    }

    private ServiceSeckillPopup serviceDialog;

    /**
     * Callbacks through which the view hands navigation, purchase and refresh work to the host
     * screen.
     */
    public interface SeckillListener {


        void secKillBuy(int selectCount, String activityId);

        void onClickShoppingCartBt();

        void goToGoodDetailActivity(String productId);

        void loadGoodsIntroduce();

        void entryKefu();

        void entryZengpinDetail();

        void jumpToInstructions();

        void onShowGoodsInfoHtml();

        void refreshGoods();

        void updateAdressIfo(SelectAddressItemData bean);

        void sameSessionGoods(String productId);

        void changeBatch();

        void onBannerClickListener(GoodsSeckillBean.DataBean.AdvertisementBean.ItemsBean model);

    }

    //上报轮播图埋点事件
    public void exposureTrackingPoint(GoodsSeckillBean.DataBean.AdvertisementBean.ItemsBean mData, int position){
        if (mData == null){
            return;
        }
        Map<String, Object> properties = new HashMap<>(); // 事件属性
        properties.put("$title", "自营秒杀简版商详");
        properties.put("module_name", "商详-广告轮播");
        properties.put("location", "广告位");
        properties.put("rank", position);
        properties.put("ad_id", mData.getAdId()+"");
        properties.put("ad_name", mData.getName());
        ObtarenAgent.track(context, "exposure", properties);
    }

    //上报轮播图埋点事件
    public void resourceClickTrackingPoint(GoodsSeckillBean.DataBean.AdvertisementBean.ItemsBean mData, int position){
        if (mData == null){
            return;
        }
        Map<String, Object> properties = new HashMap<>(); // 事件属性
        properties.put("$title", "进货单");
        properties.put("module_name", "进货单-广告轮播");
        properties.put("location", "广告位");
        properties.put("rank", position);
        properties.put("ad_id", mData.getAdId()+"");
        properties.put("ad_name", mData.getName());
        properties.put("link_page_url", mData.getLinkUrl());
        ObtarenAgent.track(context, "resource_click", properties);
    }


    private GoodsSeckillView.SeckillListener seckillListener;

    public void setOnSeckillClickListener(GoodsSeckillView.SeckillListener listener) {
        this.seckillListener = listener;
    }

    /**
     * goodsDeliveryInfo must not be null. The delivery time text is replaced only when the new
     * value is non-empty.
     */
    public void setAddressData(DeliveryData goodsDeliveryInfo) {

        if (goodsDeliveryInfo.getDeliveryTime() != null && !TextUtils.isEmpty(goodsDeliveryInfo.getDeliveryTime())) {
            tv_sendgoods_desc.setText(goodsDeliveryInfo.getDeliveryTime());
        }
        if (goodsDeliveryInfo.getFreightInfo() != null && !TextUtils.isEmpty(goodsDeliveryInfo.getFreightInfo())) {
            tv_free_desc.setVisibility(View.VISIBLE);
            String freightInfo = goodsDeliveryInfo.getFreightInfo();
            // Nine spaces are appended so spans can sit after the text. For freight text "ABC" the
            // string has 12 characters: the icon covers indices 5 to 8 and the tap area covers 5
            // to 11.
            SpannableString ss = new SpannableString(freightInfo + "         ");

            // The icon and tap area are added only when getIsHideIcon() returns 1.
            // LinkMovementMethod is set so the ClickableSpan receives touches.
            if (goodsDeliveryInfo.getIsHideIcon() == 1) {
                ss.setSpan(new ImageSpan(context, R.drawable.icon_message, ImageSpan.ALIGN_BOTTOM), ss.length() - 7, ss.length() - 4, Spannable
                        .SPAN_INCLUSIVE_INCLUSIVE);
                tv_free_desc.setMovementMethod(LinkMovementMethod.getInstance());
                ss.setSpan(new TextClick(), ss.length() - 7, ss.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tv_free_desc.setText(ss);
        } else {
            tv_free_desc.setVisibility(View.GONE);
        }


    }

    /**
     * Refreshes the picker's address list and then sets the current selection. A null argument
     * installs an empty SelectAddressItemData, so later picker callbacks have an object to fill,
     * and leaves the city label as it was.
     */
    public void setCityData(CityResult.DataBean secData) {
        if (selectCityPopUtils != null) {
            selectCityPopUtils.upDataAddrList();
        }
        if (secData != null) {
            SelectAddressItemData bean = new SelectAddressItemData();
            bean.setProvinceId(secData.getProvinceId());
            bean.setProvinceName(secData.getProvinceName());
            bean.setCityId(secData.getCityId());
            bean.setCityName(secData.getCityName());
            bean.setAddressId(secData.getAddressId());
            bean.setAddress(secData.getAddress());
            tvCity.setText(secData.getProvinceName() + "  " + secData.getCityName());
            this.cityData = bean;
        } else {
            this.cityData = new SelectAddressItemData();
        }

    }

    /**
     * seckillData is assigned first because the pager and dialogs read it. The pictures are
     * replaced only when the bean has at least one image URL; otherwise the previous images stay.
     * The remaining sections each handle their own empty cases.
     */
    public void setData(GoodsSeckillBean body) {
        seckillData = body;
        if (body.getData().getImageUrls() != null && body.getData().getImageUrls().size() > 0) {
            setPicData(body.getData().getImageUrls());
        }
        setViewData(body);
        setBannerData(body);
        updatePromotionInfo(body);
        updateServiceProtection(body);
        updateRedpakageView(body);

    }

    //商详数据展示（图片等）
    public void setPicData(List<String> urlList) {

        mPicAdapter.setData(filterBannerList(urlList));
        mViewPager.setAdapter(mPicAdapter);
        mPhotoClickListener = new PhotoClickListener(context);
        mPhotoClickListener.setImgList(urlList);

        if (urlList.size() <= 1) {
            mPicPageTv.setVisibility(View.GONE);
        } else {
            mPicPageTv.setVisibility(View.VISIBLE);
            mPicPageTv.setText("1/" + urlList.size());
        }
    }

    /**
     * A count of zero hides the section. Any other count shows it with the item list as given.
     */
    public void setSameSessionData(GoodsSeckillSameSessionBean body) {
        if (body.getData().getCount() == 0) {
            ll_same_session.setVisibility(View.GONE);

        } else {
            ll_same_session.setVisibility(View.VISIBLE);
            adapter.setData(body.getData().getItems());
        }
    }

    /**
     * The dialog height is 30% of display height, for example 720px on a 2400px display. The state
     * argument is used only when the dialog is first constructed; later calls reuse that instance.
     */
    public void showSeckillDialog(int state) {

        WindowManager windowManager = ((GoodsSecKillDetailActivity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int hight = (int) (dm.heightPixels * 0.3);
        GoodsDetailSeckillDialog dialog;
        dialog = seckillDialog;
        if (seckillDialog == null) {
            seckillDialog = new GoodsDetailSeckillDialog(context, hight, state);
            dialog = seckillDialog;

            seckillDialog.setCanceledOnTouchOutside(true);//点击外部可取消显示
            seckillDialog.setCancelable(true);
            dialog.setOnSeckillListener(new GoodsDetailSeckillDialog.SeckillListener() {
                @Override
                public void goToGoodDetailActivity(String productId) {
                    if (seckillListener != null) {
                        seckillListener.goToGoodDetailActivity(productId);
                    }
                }

                @Override
                public void secKillBuy(int mSelectNum, String activityId) {
                    //必须先登陆后才能
                    if (!AppConfig.getInstance(context).isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }
                    seckillListener.secKillBuy(mSelectNum, activityId);
                }
            });
            // Cancelling by back press or an outside touch dismisses the dialog if it is still
            // showing.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (seckillDialog != null) {
                        if (seckillDialog.isShowing()) {
                            seckillDialog.dismiss();
                        }
                    }
                }
            });
        }

        // Before each open the dialog's size and data are refreshed from the current seckillData.
        // Nothing opens while that data is null.
        if (!seckillDialog.isShowing()) {
            if (seckillData != null) {
                seckillDialog.changeWindowWith(hight);
                seckillDialog.setDialogData(seckillData);

                seckillDialog.show();
            }
        }

    }

    /**
     * Tap target for the freight info icon. It forwards to the host's jumpToInstructions.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (seckillListener != null) {
                seckillListener.jumpToInstructions();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
        }
    }
}
