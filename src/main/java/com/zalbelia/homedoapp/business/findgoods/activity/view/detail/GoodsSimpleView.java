/*
 * Fills in and wires up a flash-sale goods detail screen whose views live in the given Window. The
 * constructor finds the views, attaches click handlers and creates the two follow requests. After
 * that the host pushes data in through setCityData, setData, setPicData, setExpandData and
 * setSalePropertyData. setData draws the price, countdown, bottom-button state, promotions,
 * service tags and introduction page. setExpandData draws red packets, the shop card, follow
 * states and the activity banner. The host must register a SeckillListener before the purchase or
 * promotion dialogs are used, and the context must be a GoodsSimpleSecKillDetailActivity because
 * dialog code casts it.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.android.flexbox.FlexboxLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSimpleSecKillDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.CommonPicPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.GoodsDetailPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailsImageBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SupportSendBean;
import com.zalbelia.homedoapp.business.findgoods.dialog.detail.GoodsSimpleSeckillDialog;
import com.zalbelia.homedoapp.business.findgoods.interfaces.PhotoClickListener;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsAttentionRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ShopAttentionRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SupportSendsRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.CommonBridgeHandler;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CopyTextHelper;
import com.zalbelia.homedoapp.utils.CreatDrawableImagShape;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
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
import com.zalbelia.homedoapp.view.weight.SkillTextView;
import com.zalbelia.homedoapp.view.weight.TimeCountDownLayoutSecKill;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsSimpleView {
    /**
     * Built in code rather than found in the layout; it is attached to webRootLayout only once a
     * page finishes loading.
     */
    BridgeWebView webView;

    private LinearLayout promotion_detail_layout;
    /**
     * Its text, colour and background come from the server button codes in setViewData; its click
     * opens the purchase dialog only for states other than 2, 3 and 6.
     */
    TextView bottomButton;
    /**
     * Last bean passed to setData; null until then, which is why both dialogs refuse to show
     * before the first setData.
     */
    SImpleDetailBean detailBean;
    /**
     * Assigned only when expand data carries a non-empty link, so an empty link later keeps the
     * previous URL.
     */
    String redPackageUrl;
    LinearLayout webRootLayout;
    /**
     * Created lazily on the first showSeckillDialog and reused afterwards; setData and
     * setSalePropertyData refresh it only while it is showing.
     */
    GoodsSimpleSeckillDialog seckillDialog;
    /**
     * May arrive before or after detailBean; whichever comes second refreshes an open dialog, and
     * showSeckillDialog passes the latest pair.
     */
    SalePropertyBean saleProperty;
    private final Window window;

    RelativeLayout goodsDescLayout;
    private TextView mPicPageTv, tv_choose_content;
    private LinearLayout ll_star;
    private ImageView img_shop, img_add_atten;


    /**
     * Dialog-typed copy of the detail promotions; updatePromotionInfo clears and refills this same
     * instance, so the promotion dialog always receives the current list object.
     */
    List<GoodsSeckillBean.DataBean.PromotionListBean> promotionList = new ArrayList<>();
    private SelectCityPopUtils selectCityPopUtils;
    private PromotionPopupSecKill mPromotionDialog;
    private ServiceSeckillPopup serviceDialog;

    /**
     * Code of the last recognised button in setViewData (0, 1, 2, 3 or 6); it stays 0 until a
     * button arrives and is passed to the dialog as its type.
     */
    int seckillState;
    Context context;
    /**
     * Goods id used for the goods-follow request and the delivery-support check.
     */
    String spuId;

    private RelativeLayout rl_time;
    private RelativeLayout rl_promotion;
    private RelativeLayout rl_skill;
    private RelativeLayout rl_send_goods;
    private RelativeLayout rl_choose;
    private RelativeLayout rl_address_choose;
    // 红包区域
    private RelativeLayout rl_red_packet;
    private RelativeLayout good_pic_layout;
    LinearLayout shopBottomLayout;
    private ImageView img_goodsatten, activity_icon,activity_jiaobiao_icon;
    private SelectDeliveryAddressPop mSelectAddressPop;
    private GoodsSimpleView.SeckillListener seckillListener;
    /**
     * Replaced on every setPicData; while null, taps on pager pages do nothing.
     */
    private PhotoClickListener mPhotoClickListener;

    /**
     * Pixel offset from the previous onPageScrolled call, used to tell whether the drag is still
     * moving forward.
     */
    int lastScrollOffset; // 记录上次滚动的位置
    /**
     * Set to true only inside onPageScrolled; nothing in this class sets it back to false.
     */
    Boolean scrolledToEnd = false; // 初始为false，表示未滚动到末尾

    TimeCountDownLayoutSecKill countDownLayout;
    private TextView tvCity;
    private TextView tv_send_date;
    private TextView tv_name_desc;
    private TextView tv_goods_count;
    private TextView tv_shop_name;
    private TextView tv_shop_ownername;
    private LinearLayout ll_shpp_owner;
    private TextView tv_goshop;
    private TextView tv_allgoods;
    private LinearLayout ll_shop_all;
    private View shop_diviler;
    LinearLayout shopCartLayout;
    LinearLayout kefuLayout;
    private View line1;
    private LinearLayout ll_goods_attention;
    private TextView tv_goods_atten;
    private LinearLayout ll_shop_attention;
    private TextView tv_goods_name;
    private View delivery_red_layout_line;
    private RelativeLayout rl_activity_text;
    private TextView activity_text;
    private TextView tv_real_pic;
    private TextView tv_line_price;
    View webviewContainer;

    private FlowLayout fl_redpacket;
    private GoodsDetailPagerAdapter mPicAdapter;
    private GoodsPicViewPager mViewPager;
    private FlexboxLayout mServerLayout;
    private RedpakageWin redpakageDialog;
    /**
     * Null until setCityData runs, so city-picker callbacks before that only update the label;
     * afterwards the picker edits this object in place, and it is passed to the picker each time
     * it opens.
     */
    private SelectAddressItemData cityData;


    /**
     * Callbacks through which this view hands purchases, navigation and refreshes to the hosting
     * activity.
     */
    public interface SeckillListener {
        void secKillBuy(int type, String skuId, String provinceId, String cityId, String areaId);

        void onClickProperty(String skuId);

        void entryKefu();

        void entryZengpinDetail();

        void refresh();

        void loadGoodsIntroduce();

        void goToGoodDetailActivity(String id);

        void onGoToShop(String shopUrl);

        void onClickShoppingCartBt();
    }

    /**
     * The order matters: initView must run first because BindListener and initRequet use the views
     * it finds, and initView also creates the web view and the city picker.
     */
    public GoodsSimpleView(Context context, Window window, String spuId) {
        this.context = context;
        this.window = window;
        this.spuId = spuId;
        initView(window);
        BindListener();
        initRequet();
    }

    private void BindListener() {
        // Opens the promotion list dialog; it stays hidden until setData has stored detailBean.
        rl_promotion.setOnClickListener(view -> {
            initSlaeDialog();
        });

        rl_choose.setOnClickListener(view -> {
            showSeckillDialog(seckillState);
        });

        bottomButton.setOnClickListener(view -> {
            // States 2, 3 and 6 are the sold-out, ended and delisted buttons, so taps do nothing;
            // states 0 and 1 open the dialog with the state as its type.
            if (seckillState != 2 && seckillState != 3 && seckillState != 6) {
                showSeckillDialog(seckillState);
            }
        });

        shopCartLayout.setOnClickListener(view -> {
            if (seckillListener != null) {
                seckillListener.onClickShoppingCartBt();
            }
        });

        kefuLayout.setOnClickListener(view -> {
            if (seckillListener != null) {
                seckillListener.entryKefu();
            }
        });
    }

    // 每个图片地址包装成不带视频的 bean
    private List<GoodsDetailsImageBean> filterBannerList(List<String> updateBannersBeans) {
        // The input must be non-null, and an empty list gives an empty result; each URL becomes an
        // image-only entry whose video URL is the empty string.
        List<GoodsDetailsImageBean> imageUrls = new ArrayList<>();

        if (updateBannersBeans.size() > 0) {
            for (String item : updateBannersBeans) {
                {
                    GoodsDetailsImageBean imageBean = new GoodsDetailsImageBean();
                    imageBean.setImageUrl(item);
                    imageBean.setVideoUrl("");
                    imageUrls.add(imageBean);
                }
            }
        }

        return imageUrls;
    }

    private List<SelectAddressBean> getAddressBeans() {

        List<SelectAddressBean> list = new ArrayList<>();
        // Builds the province, city and area path for an address picker: addressId holds the
        // parent level's id and addressIdOr the entry's own id. For province 11, city 1101 and
        // area 110105 the result is (0,11), (11,1101) and (1101,110105), with only the area
        // selected. With no area name a single selected placeholder is returned. The area entry
        // parses cityId with no empty check, so a non-numeric city id throws
        // NumberFormatException.
        if (detailBean.getData().getUserAddressInfo() != null && !TextUtils.isEmpty(detailBean.getData().getUserAddressInfo().getAreaName())) {

            SImpleDetailBean.DataBean.UserAddressInfoBean userAddressInfoBean = detailBean.getData().getUserAddressInfo();

            SelectAddressBean selectAddressBeanone = new SelectAddressBean();
            selectAddressBeanone.setAddressName(userAddressInfoBean.getProvinceName());
            selectAddressBeanone.setAddressId(0);
            selectAddressBeanone.setAddressIdOr(TextUtils.isEmpty(userAddressInfoBean.getProvinceId()) ? 0 : Integer.valueOf(userAddressInfoBean.getProvinceId()));
            selectAddressBeanone.setSelected(false);
            list.add(selectAddressBeanone);

            SelectAddressBean selectAddressBeantwo = new SelectAddressBean();

            selectAddressBeantwo.setAddressName(userAddressInfoBean.getCityName());
            if (!TextUtils.isEmpty(userAddressInfoBean.getProvinceId())) {
                selectAddressBeantwo.setAddressId(Integer.valueOf(userAddressInfoBean.getProvinceId()));
            }
            selectAddressBeantwo.setAddressIdOr(TextUtils.isEmpty(userAddressInfoBean.getCityId()) ? 0 : Integer.valueOf(userAddressInfoBean.getCityId()));
            selectAddressBeantwo.setSelected(false);
            list.add(selectAddressBeantwo);

            SelectAddressBean selectAddressBeanTree = new SelectAddressBean();
            selectAddressBeanTree.setAddressName(userAddressInfoBean.getAreaName());
            selectAddressBeanTree.setAddressId(Integer.valueOf(userAddressInfoBean.getCityId()));
            selectAddressBeanTree.setAddressIdOr(!TextUtils.isEmpty(userAddressInfoBean.getAreaId()) ? Integer.valueOf(userAddressInfoBean.getAreaId()) : 0);
            selectAddressBeanTree.setSelected(true);
            list.add(selectAddressBeanTree);
        } else {
            SelectAddressBean selectAddressBeanTree = new SelectAddressBean();
            // The placeholder reads "please choose" and has parent id 0, so a picker would start
            // at the top level.
            selectAddressBeanTree.setAddressName("请选择");
            selectAddressBeanTree.setAddressId(0);
            selectAddressBeanTree.setSelected(true);
            list.add(selectAddressBeanTree);
        }

        return list;
    }

    /**
     * While this is false, every setViewData copies the user address ids from detailBean into the
     * three fields below.
     */
    private boolean isUseNativeAddress = false;
    /**
     * Region sent to the delivery-support check and then to the host's secKillBuy.
     */
    String provinceId, cityId, areaId;

    private SkillTextView getSkillView(String title) {
        // Builds one red-packet tag chip: small centred text on a white pill background, with 4dp
        // horizontal and 3dp vertical padding. It is disabled and unchecked, so it only displays
        // the label.
        SkillTextView SkillTextView = new SkillTextView(context);
        SkillTextView.setGravity(Gravity.CENTER);
        SkillTextView.setTextColor(context.getResources().getColor(R.color.NC48));
        SkillTextView.setTextSize(10);
        SkillTextView.setText(title);
        SkillTextView.setEnabled(false);
        SkillTextView.setChecked(false);
        SkillTextView.setBackground(context.getResources().getDrawable(R.drawable.red_pakage_solid_white_bg));
        int horizontal = ScreenUtils.dip2px(context, 4);
        int vertical = ScreenUtils.dip2px(context, 3);
        SkillTextView.setPadding(horizontal, vertical, horizontal, vertical);

        return SkillTextView;

    }

    private void initRedDialog() {
        // Created once and reused; the link is loaded only when the dialog is not already open, so
        // repeated taps do not reload it.
        if (redpakageDialog == null) {
            redpakageDialog = new RedpakageWin(context);
            redpakageDialog.setCanceledOnTouchOutside(true);
            redpakageDialog.setCancelable(true);
        }
        if (!redpakageDialog.isShowing()) {
            redpakageDialog.loadLinkUrl(redPackageUrl);
            redpakageDialog.show();
        }
    }

    private void initRedpackageLayout(View content) {
        fl_redpacket = content.findViewById(R.id.fl_redpacket);
        rl_red_packet = content.findViewById(R.id.rl_red_packet);
        delivery_red_layout_line = content.findViewById(R.id.red_line);

        rl_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until updateRedpakageView has stored a link, taps on the red-packet row are
                // ignored.
                if (redPackageUrl != null && !TextUtils.isEmpty(redPackageUrl)) {
                    initRedDialog();
                }
            }
        });
    }


    ShopAttentionRequest shopAttentionRequest;
    GoodsAttentionRequest goodsAttentionRequest;
    SupportSendsRequest supportSendsRequest;


    private void initRequet() {

        // Both requests are created once per view; their onSuccess handlers flip the local follow
        // flag instead of reading state back from the server.
        shopAttentionRequest = new ShopAttentionRequest(context);

        shopAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {

            @Override
            public void onSuccess(StringResult data) {
                // The request was sent with the old flag, so success means the opposite state now
                // holds. Failures are ignored, leaving the flag and the UI unchanged.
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
            public void onFailed(String message, int errorCode) {
            }
        });

        goodsAttentionRequest = new GoodsAttentionRequest(context);

        goodsAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {

            @Override
            public void onSuccess(StringResult data) {
                // Same toggle as the shop follow above: the flag is inverted on success, then the
                // text and heart icon are redrawn from it.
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
            public void onFailed(String message, int errorCode) {
            }
        });
    }

    private void initSendAddress() {

        // Runs from initView, so the picker exists before any data arrives; the row opens it over
        // the current activity's window and seeds it with cityData.
        selectCityPopUtils = new SelectCityPopUtils(context);
        rl_address_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectCityPopUtils != null) {
                    selectCityPopUtils.isShowPop(OldBaseActivity.mCurrentActivity.getWindow(), cityData, 1.0f);
                }
            }
        });

        selectCityPopUtils.setOnShowCityListener(new SelectCityPopUtils.SlectCityListener() {
            @Override
            public void addrData(SelectAddressItemData addressItemData) {
                // A saved address was chosen: the label shows province and city, and all six
                // fields are copied into cityData when it exists.
                tvCity.setText(addressItemData.getProvinceName() + "  " + addressItemData.getCityName());

                if (cityData != null) {
                    cityData.setProvinceId(addressItemData.getProvinceId());
                    cityData.setProvinceName(addressItemData.getProvinceName());
                    cityData.setCityId(addressItemData.getCityId());
                    cityData.setCityName(addressItemData.getCityName());
                    cityData.setAddressId(addressItemData.getAddressId());
                    cityData.setAddress(addressItemData.getAddress());
                }
            }

            @Override
            public void cityList(List<SelectAddressBean> cityList) {
                // A region picked level by level needs at least two entries, province at index 0
                // and city at index 1. Their addressIdOr values become string ids, and the address
                // id and text are cleared because no saved address applies.
                if (cityList != null && cityList.size() > 1) {
                    tvCity.setText(cityList.get(0).getAddressName() + "  " + cityList.get(1).getAddressName());

                    if (cityData != null) {
                        cityData.setProvinceId(cityList.get(0).getAddressIdOr() + "");
                        cityData.setProvinceName(cityList.get(0).getAddressName());
                        cityData.setCityId(cityList.get(1).getAddressIdOr() + "");
                        cityData.setCityName(cityList.get(1).getAddressName());
                        cityData.setAddressId("");
                        cityData.setAddress("");
                    }
                }
            }

            @Override
            public void flushed() {
                // Lets the host reload the screen after the picker reports a change.
                if (seckillListener != null) {
                    seckillListener.refresh();
                }
            }
        });
    }


    private void initShopView(View content) {
        // Only finds the shop-card views; their content and listeners are set in updateShopView
        // once expand data arrives.
        ll_shop_all = (LinearLayout) content.findViewById(R.id.ll_shop_all);
        shop_diviler = content.findViewById(R.id.shop_diviler);
        ll_shop_attention = (LinearLayout) content.findViewById(R.id.ll_shop_attention);
        img_add_atten = (ImageView) content.findViewById(R.id.img_add_atten);
        tv_atten = (TextView) content.findViewById(R.id.tv_atten);
        img_shop = (ImageView) content.findViewById(R.id.img_shop);
        tv_shop_name = (TextView) content.findViewById(R.id.tv_shop_name);
        ll_shpp_owner = (LinearLayout) content.findViewById(R.id.ll_shpp_owner);
        tv_shop_ownername = (TextView) content.findViewById(R.id.tv_shop_ownername);
        ll_star = (LinearLayout) content.findViewById(R.id.ll_star);
        tv_goshop = (TextView) content.findViewById(R.id.tv_goshop);
        tv_allgoods = (TextView) content.findViewById(R.id.tv_allgoods);
        img_goodsatten = (ImageView) content.findViewById(R.id.img_goodsatten);
    }


    private void initSkill(List<String> mTagData) {
        // Old chips are removed first, so repeated expand data replaces the tags instead of adding
        // to them; a null list leaves the row empty.
        fl_redpacket.removeAllViews();
        if (mTagData != null) {
            for (String scan : mTagData) {
                SkillTextView SkillTextView = getSkillView(scan);
                fl_redpacket.addView(SkillTextView);
            }
        }
    }

    private void initSlaeDialog() {

        // This cast throws ClassCastException unless the context is a
        // GoodsSimpleSecKillDetailActivity.
        WindowManager m = ((GoodsSimpleSecKillDetailActivity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);

        if (mPromotionDialog == null) {
            mPromotionDialog = new PromotionPopupSecKill(context);

            mPromotionDialog.setCanceledOnTouchOutside(true);
            mPromotionDialog.setCancelable(true);

            mPromotionDialog.setListener(new PromotionPopupSecKill.OnPromotionClickListener() {
                @Override
                public void entryPromotion(GoodsSeckillBean.DataBean.PromotionListBean promotion) {
                    // Type 13 is handed to the host, with no null check on seckillListener; any
                    // other type opens its URL in CommonWebViewActivity, and an empty URL does
                    // nothing.
                    if (promotion.getType() == 13) {
                        seckillListener.entryZengpinDetail();
                    } else {
                        if (!TextUtils.isEmpty(promotion.getUrl())) {
                            Intent intent = new Intent(context, CommonWebViewActivity.class);
                            intent.putExtra("url", promotion.getUrl());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }

        // The dialog opens only once setData has run, and it shows the promotionList that
        // updatePromotionInfo last built.
        if (!mPromotionDialog.isShowing()) {
            if (detailBean != null) {
                mPromotionDialog.setData(promotionList);
                mPromotionDialog.show();
            }
        }
    }

    private void initView(Window view) {
        // The parameter and the window field are the same object, because the constructor passes
        // its window here.
        this.rl_promotion = (RelativeLayout) view.findViewById(R.id.rl_promotion);
        this.line1 = view.findViewById(R.id.line_1);
        this.promotion_detail_layout = (LinearLayout) view.findViewById(R.id.promotion_detail_layout);
        this.rl_skill = (RelativeLayout) view.findViewById(R.id.rl_skill);
        this.rl_time = (RelativeLayout) view.findViewById(R.id.rl_time);

        // These helpers also attach listeners and create the pager adapter, so they must run
        // before any data is set.
        initViewPager(window.getDecorView());
        initRedpackageLayout(window.getDecorView());
        initShopView(window.getDecorView());

        this.tv_goods_count = (TextView) view.findViewById(R.id.tv_goods_count);
        this.ll_goods_attention = (LinearLayout) view.findViewById(R.id.ll_goods_attention);
        this.tv_goods_atten = (TextView) view.findViewById(R.id.tv_goods_atten);
        this.tv_real_pic = (TextView) view.findViewById(R.id.tv_real_pic);
        this.tv_line_price = (TextView) view.findViewById(R.id.tv_line_price);
        this.countDownLayout = (TimeCountDownLayoutSecKill) view.findViewById(R.id.activity_count_down_layout);
        this.tv_send_date = (TextView) view.findViewById(R.id.tv_send_date);
        this.rl_send_goods = (RelativeLayout) view.findViewById(R.id.rl_send_goods);
        this.rl_address_choose = (RelativeLayout) view.findViewById(R.id.rl_address_choose);
        this.tvCity = (TextView) view.findViewById(R.id.tv_city);
        this.mServerLayout = (FlexboxLayout) view.findViewById(R.id.goods_detail_server_layout);
        this.tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
        // Long-pressing the goods name offers to copy it; the false argument is passed through to
        // CopyTextHelper unchanged.
        CopyTextHelper.enableLongClickCopy(tv_goods_name,false);
        this.tv_name_desc = (TextView) view.findViewById(R.id.tv_name_desc);
        this.tv_choose_content = (TextView) view.findViewById(R.id.tv_choose_content);
        this.rl_choose = (RelativeLayout) view.findViewById(R.id.rl_choose);
        this.webRootLayout = view.findViewById(R.id.ll_web_root);
        // The web view is created here but not added to any layout; initWeb's onPageFinished
        // inserts it.
        this.webView = new BridgeWebView(context);
        this.goodsDescLayout = view.findViewById(R.id.rl_goods_desc);
        this.webviewContainer = view.findViewById(R.id.view_webview);
        this.bottomButton = view.findViewById(R.id.tv_bottom);
        this.shopCartLayout = view.findViewById(R.id.ll_shop_cart);
        this.kefuLayout = view.findViewById(R.id.ll_kefu);
        this.shopBottomLayout = view.findViewById(R.id.ll_shop_bottom);
        this.good_pic_layout = view.findViewById(R.id.good_pic_layout);
        this.rl_activity_text = view.findViewById(R.id.activity_text_layout);
        this.activity_icon = view.findViewById(R.id.activity_icon);
        this.activity_text = view.findViewById(R.id.activity_text);
        this.activity_jiaobiao_icon = view.findViewById(R.id.activity_jiaobiao_icon);


        // Both calls use views found above: rl_address_choose and tvCity for the picker, and
        // webView and webRootLayout for the web setup.
        initSendAddress();
        initWeb();
    }

    private void initViewPager(View contentView) {
        // Page clicks go to mPhotoClickListener, while the scroll listener tracks drags near the
        // last page and keeps the page counter up to date.
        this.mViewPager = (GoodsPicViewPager) contentView.findViewById(R.id.goods_pic_page);
        this.mPicAdapter = new GoodsDetailPagerAdapter(context);
        mPicAdapter.setOnPageClickListener(new CommonPicPagerAdapter.OnPageClickListener() {
            @Override
            public void onClick(int position, GoodsDetailsImageBean content) {
                if (mPhotoClickListener != null) {

                    // Maps page index p to photo p - 1 when p is at least 1, so page 3 opens photo
                    // 2, while pages 0 and 1 both open photo 0.
                    if (position >= 1) {
                        mPhotoClickListener.onPhotoClick(position - 1);
                    } else {
                        mPhotoClickListener.onPhotoClick(0);
                    }
                }
            }

            @Override
            public void onVideoClick(int position, GoodsDetailsImageBean content, AliyunVodPlayerView videoView, RelativeLayout topWidget) {

            }

            @Override
            public void onVideoClose() {
            }
        });


        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // The pager is made nearly square, one screen width minus 60dp tall; at 1080px wide and
        // density 3 that is 1080 - 180 = 900px.
        layoutParams.height = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 60.f);
        mViewPager.setLayoutParams(layoutParams);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The drag threshold is a third of the pager width, 360px on a 1080px pager. With
                // exactly two pages, any drag beyond the threshold on both tests sets the flag.
                // With more pages the drag must start on the second-to-last page and must not move
                // backwards, which is what deltaX >= 0 checks.
                int drag = mViewPager.getWidth() / 3;
                float pageMotionValue = mViewPager.getMotionValue();
                int deltaX = positionOffsetPixels - lastScrollOffset;
                if (mPicAdapter.getCount() == 2) {
                    if (pageMotionValue + drag < 0 && positionOffsetPixels > drag) {
                        scrolledToEnd = true;
                    }
                } else if (position == mPicAdapter.getCount() - 2) {
                    if (pageMotionValue + drag < 0 && positionOffsetPixels > drag && deltaX >= 0) {
                        scrolledToEnd = true;
                    }

                }
                // Saved so the next callback can work out deltaX from this offset.
                lastScrollOffset = positionOffsetPixels;

            }

            @Override
            public void onPageSelected(int position) {
                int last = mPicAdapter.getCount() - 1;
                // Clamps the shown index to the number of images, so six adapter pages over five
                // images still read 5/5 on the last page. This reads detailBean, so setData must
                // have run before the first page change.
                if (position + 1 > detailBean.getData().getImageUrls().size()) {
                    position = detailBean.getData().getImageUrls().size() - 1;
                }
                mPicPageTv.setText((position + 1) + "/" + detailBean.getData().getImageUrls().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(mPicAdapter);
        mPicPageTv = (TextView) contentView.findViewById(R.id.pic_page_tv);
        mPicPageTv.setVisibility(View.VISIBLE);
    }

    private void initWeb() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 在 WebView 加载完成后，设置 LayoutParams 并添加到布局中
                webRootLayout.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                webRootLayout.addView(webView, layoutParams);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        // 注册 bridge handler
        webView.registerHandler("registerHDBridgeHandler", new CommonBridgeHandler(context) {

            @Override
            public void handler(String data, CallBackFunction function) {

                // Each message from the page is parsed for its function name; "publiccomment" asks
                // the host to load the goods introduction, and every other name falls through to
                // CommonBridgeHandler's default handling.
                String handleFuncName = H5BeanParseManager.getInstance().parse(data).getName();
                if ("publiccomment".equals(handleFuncName)) {
                    if (seckillListener != null) {
                        seckillListener.loadGoodsIntroduce();
                    }
                } else {
                    super.handler(data, function);
                }
            }
        });
    }

    private void setViewData(SImpleDetailBean secData) {
        this.tv_real_pic.setText(TextUtil.changMoneyTextSize(secData.getData().getPrice() + "", 12, 10));
        // The price note and the strike-through list price below are shown only when their strings
        // are non-empty; otherwise their views are hidden.
        if (secData.getData().getPriceDesc() != null && !TextUtils.isEmpty(secData.getData().getPriceDesc())) {
            tv_goods_count.setVisibility(View.VISIBLE);
            tv_goods_count.setText(secData.getData().getPriceDesc());
        } else {
            tv_goods_count.setVisibility(View.GONE);
        }

        if (secData.getData().getPriceOrigin() != null && !TextUtils.isEmpty(secData.getData().getPriceOrigin())) {
            tv_line_price.setVisibility(View.VISIBLE);
            String priceOrigin = secData.getData().getPriceOrigin();
            // Trailing zeros are trimmed only when a dot appears after the first character, so
            // "12.50" becomes "12.5". Without this guard, "100" would lose its zeros and become
            // "1".
            if (priceOrigin.indexOf(".") > 0) {
//                正則表達式 去掉多余的0 如 10.0 變成10
                priceOrigin = priceOrigin.replaceAll("0+?$", "");
//                正則表達式 如10. 變成10
                priceOrigin = priceOrigin.replaceAll("[.]$", "");
            }

            tv_line_price.setText("￥" + priceOrigin);
            tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_line_price.getPaint().setAntiAlias(true);
        } else {
            tv_line_price.setVisibility(View.GONE);
        }

        // Status 1 counts down to the start, but only while now is before start; otherwise the
        // timer stays 0 with an empty title. Status 2 counts down to the end, and status 3 hides
        // the row. With now 1000 and start 4000, status 1 gives a timer of 3000 in the server's
        // time unit. Other statuses keep the row's visibility and pass 0.
        long timer = 0;
        long nowTimer = secData.getData().getNowDate();
        long startTimer = secData.getData().getStartDate();
        long endTimer = secData.getData().getEndDate();

        String tips = "";
        if (secData.getData().getPromotionStatus() == 1) {
            if (nowTimer < startTimer) {
                timer = startTimer - nowTimer;
                tips = ("距活动开始还有");
            }
            this.rl_time.setVisibility(View.VISIBLE);
        } else if (secData.getData().getPromotionStatus() == 2) {
            timer = endTimer - nowTimer;
            this.rl_time.setVisibility(View.VISIBLE);
            tips = ("距结束还剩");
        } else if (secData.getData().getPromotionStatus() == 3) {
            this.rl_time.setVisibility(View.GONE);
        }

        countDownLayout.setTitle(tips);
        countDownLayout.setTimer(timer);

        this.tv_goods_name.setText(secData.getData().getGoodsName());

        if (secData.getData().getSubName() != null && !TextUtils.isEmpty(secData.getData().getSubName())) {
            this.tv_name_desc.setText(secData.getData().getSubName());
            this.tv_name_desc.setVisibility(View.VISIBLE);
        } else {
            this.tv_name_desc.setVisibility(View.GONE);
        }

        if (secData.getData().getDeliverInfo() != null && !TextUtils.isEmpty(secData.getData().getDeliverInfo())) {
            this.rl_send_goods.setVisibility(View.VISIBLE);
            this.tv_send_date.setText(secData.getData().getDeliverInfo());
        } else {
            this.rl_send_goods.setVisibility(View.GONE);
        }
        if (secData.getData().getPropertyInfo() != null && !TextUtils.isEmpty(secData.getData().getPropertyInfo())) {
            this.rl_choose.setVisibility(View.VISIBLE);
            this.tv_choose_content.setText(secData.getData().getPropertyInfo());
        } else {
            this.rl_choose.setVisibility(View.GONE);
        }

        if (secData.getData().getUserAddressInfo() != null) {

            String addressUrl = secData.getData().getUserAddressInfo().getProvinceName() + ">" + secData.getData().getUserAddressInfo().getCityName() + ">" + secData.getData().getUserAddressInfo().getAreaName();
            // These ids come from detailBean, which setData has just made the same object as
            // secData.
            if (!isUseNativeAddress) {
                provinceId = detailBean.getData().getUserAddressInfo().getProvinceId();
                cityId = detailBean.getData().getUserAddressInfo().getCityId();
                areaId = detailBean.getData().getUserAddressInfo().getAreaId();
            }
        }

        if (secData.getData().getButtons() != null && secData.getData().getButtons().size() > 0) {
            // The codes are applied in list order and each one overwrites the button, so the last
            // recognised code decides the look and seckillState. Unknown codes are skipped, and an
            // empty list keeps the previous state. Code "1" also shows the time row even when
            // status 3 hid it.
            for (String option : secData.getData().getButtons()) {
                if (option.equals("0")) {
                    bottomButton.setText("即将开始");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.NC48));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_3f3_2));
                    seckillState = 0;
                } else if (option.equals("1")) {
                    bottomButton.setText("立即抢购");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.white));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_b2b_2));
                    seckillState = 1;
                    this.rl_time.setVisibility(View.VISIBLE);
                } else if (option.equals("2")) {
                    seckillState = 2;
                    bottomButton.setText("已抢光");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
                } else if (option.equals("3")) {
                    seckillState = 3;
                    bottomButton.setText("已结束");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
                } else if (option.equals("6")) {
                    seckillState = 6;
                    bottomButton.setText("已下架");
                    bottomButton.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
                    bottomButton.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
                }
            }
        }


        String url = secData.getData().getIntroduceUrl();

        if (url != null && !TextUtils.isEmpty(url)) {
            this.webView.setVisibility(View.VISIBLE);
            goodsDescLayout.setVisibility(View.VISIBLE);
            webviewContainer.setVisibility(View.VISIBLE);
            webView.setDefaultHandler(new DefaultHandler());
            // The cookie is set before loadUrl so the first request for the introduction page
            // carries it; without a URL the whole description area is hidden.
            WebViewCookieUtil.newInstance(context).setCookie(url);
            webView.loadUrl(url);
        } else {
            this.goodsDescLayout.setVisibility(View.GONE);
            webviewContainer.setVisibility(View.GONE);
            this.webView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新promotion信息
     */
    private void updatePromotionInfo(SImpleDetailBean data) {
        // The promotion list must be non-null. Entries are copied into the dialog's bean type, and
        // when there are none the row is hidden and the method returns before the old promotion
        // rows are cleared.
        promotionList.clear();
        List<SImpleDetailBean.DataBean.PromotionListBean> detailPromotionlist = data.getData().getPromotionList();
        for (SImpleDetailBean.DataBean.PromotionListBean bean : detailPromotionlist) {
            GoodsSeckillBean.DataBean.PromotionListBean promotionListBean = new GoodsSeckillBean.DataBean.PromotionListBean();
            promotionListBean.setText(bean.getText());
            promotionListBean.setType(bean.getType());
            promotionListBean.setTag(bean.getTag());
            promotionListBean.setUrl(bean.getUrl());
            promotionList.add(promotionListBean);
        }

        if (detailPromotionlist.size() == 0) {
            rl_promotion.setVisibility(View.GONE);
            this.line1.setVisibility(View.GONE);
            return;
        }

        // An open dialog gets the refreshed list right away; a closed one gets it the next time
        // initSlaeDialog shows it.
        if (mPromotionDialog != null && mPromotionDialog.isShowing()) {
            mPromotionDialog.setData(promotionList);
        }

        rl_promotion.setVisibility(View.VISIBLE);
        this.line1.setVisibility(View.VISIBLE);
        promotion_detail_layout.removeAllViews();

        // UNSPECIFIED specs let each TextView report its natural single-line width, which the
        // width budget below depends on.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        int promotionDesMaxWidth = WindowSizeUtil.getScreenWidth(context) - DimensUtils.dp2px(context, 92);

        for (SImpleDetailBean.DataBean.PromotionListBean item : detailPromotionlist) {
            View promotionItem = LayoutInflater.from(context).inflate(R.layout.view_item_promotion_goods_detail, null);
            TextView des_type = promotionItem.findViewById(R.id.icon_promotion_type);
            TextView promotionDes = promotionItem.findViewById(R.id.promotion_des);
            TextView promotionDetail = promotionItem.findViewById(R.id.promotion_detail);

            String promotionDescription = item.getText();
            des_type.setText(item.getTag());
            promotionDes.setText(promotionDescription);

            promotionDes.measure(w, h);
            des_type.measure(w, h);
            promotionDetail.measure(w, h);

            int allWidth = promotionDes.getMeasuredWidth();
            int allHeight = promotionDes.getMeasuredHeight();
            int tagWidth = des_type.getMeasuredWidth();
            int promotionDetailWidth = promotionDetail.getMeasuredWidth();

            // The description gets what is left of a budget of screen width minus 92dp after the
            // tag, the detail label and 20dp. For example, on a 1080px screen at density 3 the
            // budget is 1080 - 276 = 804px; with a 120px tag and a 90px detail that leaves 804 -
            // 120 - 90 - 60 = 534px. A 700px description is then capped at 534px.
            int promotionRealMaxWidth = promotionDesMaxWidth - tagWidth - promotionDetailWidth - DimensUtils.dp2px(context, 20);

            if (allWidth > promotionRealMaxWidth) {
                // 文字宽度大于promotion的上限的时候，设置文字如下的宽度

                ViewGroup.LayoutParams layoutParams = promotionDes.getLayoutParams();
                layoutParams.width = promotionRealMaxWidth;

                promotionDes.setLayoutParams(layoutParams);
            }
            promotion_detail_layout.addView(promotionItem);
        }
    }

    private void updateRedpakageView(ExpandBean data) {

        // The link is replaced only by a non-empty value, while the chip row follows the current
        // list, which must be non-null.
        if (data != null && data.getData() != null && data.getData().getRedPackageLink() != null && !TextUtils.isEmpty(data.getData().getRedPackageLink())) {
            this.redPackageUrl = data.getData().getRedPackageLink();
        }

        if (data != null && data.getData() != null && !data.getData().getRedPackageList().isEmpty()) {
            rl_red_packet.setVisibility(View.VISIBLE);
            delivery_red_layout_line.setVisibility(View.VISIBLE);
            initSkill(data.getData().getRedPackageList());
        } else {
            rl_red_packet.setVisibility(View.GONE);
            delivery_red_layout_line.setVisibility(View.GONE);
        }
    }

    private void updateServiceProtection(SImpleDetailBean secData) {
        // Null or empty service info returns at once, leaving the chips and click handler from an
        // earlier call in place.
        List<String> scanList = new ArrayList<>();
        if (secData.getData().getServiceInfo() == null || secData.getData().getServiceInfo().size() == 0) {
            return;
        }

        List<SImpleDetailBean.DataBean.ServiceInfoBean> serviceInfos = secData.getData().getServiceInfo();
        for (int i = 0; i < serviceInfos.size(); i++) {
            scanList.add(serviceInfos.get(i).getTitle());
            // Stops after index 2, so at most three titles are shown; five services show the first
            // three.
            if (i == 2) {
                break;
            }
        }

        if (scanList.size() == 0) {
            return;
        }
        ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DimensUtils.dp2px(context, 44));
        mServerLayout.removeAllViews();

        for (String scan : scanList) {
            View item = LayoutInflater
                    .from(context)
                    .inflate(R.layout.view_goods_detail_server_item, null,
                            false);
            item.setLayoutParams(itemLayoutParams);
            TextView tvServerItem = item.findViewById(R.id.server_item);
            ImageView tagimg = item.findViewById(R.id.service_item_icon);

            // Titles containing the character for "not" get the unsupported icon; all others keep
            // the icon from the item layout.
            if (scan.contains("不")) {
                tagimg.setImageResource(R.drawable.nonsupport);
            }
            tvServerItem.setText(scan);
            tvServerItem.setGravity(Gravity.CENTER_VERTICAL);
            mServerLayout.addView(item);
        }

        // The handler below captures this list and the full serviceInfos, not just the first
        // three. It clears the list on every click, so reopening the dialog does not duplicate
        // entries.
        List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> infoList = new ArrayList<>();
        rl_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoList.clear();
                for (SImpleDetailBean.DataBean.ServiceInfoBean infoBean : serviceInfos) {
                    GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo serviceInfo = new GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo();
                    serviceInfo.setTitle(infoBean.getTitle());
                    serviceInfo.setDescribe(infoBean.getDescribe());
                    serviceInfo.setTagUrl(infoBean.getTagUrl());

                    infoList.add(serviceInfo);
                }

                if (serviceDialog == null) {
                    serviceDialog = new ServiceSeckillPopup(context);

                    serviceDialog.setCanceledOnTouchOutside(true);
                    serviceDialog.setCancelable(true);
                }

                if (!serviceDialog.isShowing()) {
                    serviceDialog.setData(infoList);
                    serviceDialog.show();
                }
            }
        });
    }

    /**
     * Set from expand data, flipped by the follow requests' onSuccess, and sent with each request
     * as the current state.
     */
    private boolean isAttentionShop = false, isAttentionGoods = false;
    private TextView tv_atten;

    private void updateShopView(ExpandBean data) {
        // Without shop info, the shop card, its divider and the goods-follow button are all
        // hidden, and no listeners are attached.
        if (data == null || data.getData() == null || data.getData().getShopInfo() == null) {
            ll_shop_all.setVisibility(View.GONE);
            shop_diviler.setVisibility(View.GONE);
            ll_goods_attention.setVisibility(View.GONE);
            return;
        }

        ll_goods_attention.setVisibility(View.VISIBLE);

        ExpandBean.DataBean.ShopInfoBean data1 = data.getData().getShopInfo();
        // The goods-follow state is read from isWhetherBrowse.
        isAttentionShop = data.getData().isIsFavoriteShop();
        isAttentionGoods = data.getData().isWhetherBrowse();

        if (isAttentionGoods) {
            tv_goods_atten.setText("已关注");
            img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_selected));
        } else {
            tv_goods_atten.setText("关注");
            img_goodsatten.setImageDrawable(context.getResources().getDrawable(R.drawable.product_ic_like_nomal));
        }

        shop_diviler.setVisibility(View.VISIBLE);
        ll_shop_all.setVisibility(View.VISIBLE);

        GlideLoadUtils.getInstance().glideLoad(context, data1.getShopLogo(), img_shop, R.drawable.default_image);
        if (data1.getShopName() != null) {
            tv_shop_name.setText(data1.getShopName());
        }

        if (data1.getZalbeLiaShopTypeName() != null && !TextUtils.isEmpty(data1.getZalbeLiaShopTypeName())) {
            ll_shpp_owner.setVisibility(View.VISIBLE);
            tv_shop_ownername.setText(data1.getZalbeLiaShopTypeName());
            // Every star reuses ll_star's own layout params, with the right margin set to 1dp.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_star.getLayoutParams();
            lp.setMargins(0, 0, DensityUtil.dip2px(context, 1), 0);
            ll_star.removeAllViews();
            // Draws five stars, filling the first getStar() of them. A fractional star value
            // counts by its whole part; a null or non-numeric one fills none.
            int stars = (int) StringUtils.toDouble(data1.getStar());
            for (int i = 0; i < 5; i++) {

                ImageView e = new ImageView(context);
                e.setScaleType(ImageView.ScaleType.FIT_CENTER);
                e.setLayoutParams(lp);

                if (i < stars) {
                    e.setImageDrawable(context.getResources().getDrawable(R.drawable.sim_star_select));
                } else {
                    e.setImageDrawable(context.getResources().getDrawable(R.drawable.sim_star_unselect));
                }
                ll_star.addView(e);
            }
        } else {
            ll_shpp_owner.setVisibility(View.GONE);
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

        // The listeners below capture data1 from this call, and each call replaces them with ones
        // bound to the newest shop info.
        tv_goshop.setOnClickListener(view -> {

            if (data1.getShopWapUrl() != null && !TextUtils.isEmpty(data1.getShopWapUrl())) {
                BrowserWebViewActivity.toWebviewActivity(context, data1.getShopWapUrl(), true);
            }
        });
        tv_allgoods.setOnClickListener(view -> {
            // Viewing all goods requires login; a logged-out user is sent to LoginActivity and the
            // URL is not opened.
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }

            if (data1.getAllItemUrl() != null && !TextUtils.isEmpty(data1.getAllItemUrl())) {
                BrowserWebViewActivity.toWebviewActivity(context, data1.getAllItemUrl(), true);
            }
        });

        ll_shop_attention.setOnClickListener(view -> {
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }

            // The current state is sent along; the request's onSuccess then inverts
            // isAttentionShop and redraws the button.
            shopAttentionRequest.requestAttention(isAttentionShop, data1.getShopId(), data1.getShopName());
        });

        ll_goods_attention.setOnClickListener(view -> {
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }

            goodsAttentionRequest.requestGoodsAttention(isAttentionGoods, spuId);
        });

        shopBottomLayout.setOnClickListener(view -> {
            // The shop URL is passed to the host as-is, even when null or empty.
            if (seckillListener != null) seckillListener.onGoToShop(data1.getShopWapUrl());
        });
    }

    public void setCityData(CityResult.DataBean cityResultData) {
        // The picker's address list is refreshed first. A new cityData object replaces the old
        // one, and a null result yields an empty one so later picker callbacks have somewhere to
        // write; in that case the city label is left unchanged.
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

    public void setData(SImpleDetailBean bean) {
        // Stored before anything else because setViewData and the pager's onPageSelected read the
        // field rather than the parameter.
        this.detailBean = bean;

        if (bean.getData().getImageUrls() != null && bean.getData().getImageUrls().size() > 0) {
            setPicData(bean.getData().getImageUrls());
        }
        setViewData(bean);
        updatePromotionInfo(bean);
        updateServiceProtection(bean);

        // An open purchase dialog is refreshed with the new data. Its type is the first button
        // code parsed as an int, so the button list must be non-empty and numeric whenever the
        // dialog is showing.
        if (seckillDialog != null && seckillDialog.isShowing() && detailBean != null) {
            seckillDialog.setDialogData(detailBean, saleProperty);
            if (detailBean.getData().getButtons().get(0) != null && !TextUtils.isEmpty(detailBean.getData().getButtons().get(0))) {
                seckillDialog.setType(Integer.parseInt(detailBean.getData().getButtons().get(0)));
            }
        }

    }

    public void setExpandData(ExpandBean bean) {
        // A null bean or null data is ignored entirely, leaving the red-packet row, shop card and
        // banner as they were.
        if (bean != null && bean.getData() != null) {
            updateRedpakageView(bean);
            updateShopView(bean);

            if (bean.getData().getActivityImgUrl() != null && !TextUtils.isEmpty(bean.getData().getActivityImgUrl())) {
                activity_jiaobiao_icon.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(context, bean.getData().getActivityImgUrl(), activity_jiaobiao_icon);

                // With a corner image, the activity text is shifted 100dp right and 32dp down and
                // the picture area gets a server-described background shape. Otherwise the text is
                // centred 20dp down and the background is removed.
                int paddingLeft = ScreenUtils.dip2px(context, 100);
                int paddingTop = ScreenUtils.dip2px(context, 32);
                activity_text.setPadding(paddingLeft, paddingTop, 0, 0);
                activity_text.setGravity(Gravity.CENTER_VERTICAL);
                good_pic_layout.setBackground(CreatDrawableImagShape.creatImagShape(context, bean.getData().getGoodsPicShapeBg()));
            } else {
                int paddingLeft = 0;
                int paddingTop = ScreenUtils.dip2px(context, 20);
                activity_text.setPadding(paddingLeft, paddingTop, 0, 0);
                activity_text.setGravity(Gravity.CENTER);
                activity_jiaobiao_icon.setVisibility(View.GONE);
                good_pic_layout.setBackground(null);
            }

            if (bean.getData().getTitleText() != null && !TextUtils.isEmpty(bean.getData().getTitleText())) {
                // With a title banner, the page counter is lifted 45dp so it sits above the
                // banner; without one it sits 5dp from the bottom.
                RelativeLayout.LayoutParams mpagetv = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
                mpagetv.bottomMargin = DisplayUtil.dip2px(context,45);
                mPicPageTv.setLayoutParams(mpagetv);

                rl_activity_text.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(context, bean.getData().getTitleBackgroundImgUrl(), activity_icon);
                activity_text.setText(Html.fromHtml(bean.getData().getTitleText()));

            } else {
                RelativeLayout.LayoutParams mpagetv = (RelativeLayout.LayoutParams) mPicPageTv.getLayoutParams();
                mpagetv.bottomMargin = DisplayUtil.dip2px(context,5);
                mPicPageTv.setLayoutParams(mpagetv);

                rl_activity_text.setVisibility(View.GONE);
            }

            // The corner image and the title banner open the same title link in
            // BrowserWebViewActivity with sharing on; an empty link does nothing, and each handler
            // reads the bean from this call.
            activity_jiaobiao_icon.setOnClickListener(v ->

            {
                if (TextUtils.isEmpty(bean.getData().getTitleLink())) {
                    return;
                }
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", bean.getData().getTitleLink());
                intent.putExtra("share", true);
                context.startActivity(intent);
            });

            rl_activity_text.setOnClickListener(view ->

            {
                if (TextUtils.isEmpty(bean.getData().getTitleLink())) {
                    return;
                }
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", bean.getData().getTitleLink());
                intent.putExtra("share", true);
                context.startActivity(intent);
            });
        }
    }

    public void setOnSeckillClickListener(GoodsSimpleView.SeckillListener listener) {
        // Must be set before any dialog path that calls the listener without a null check.
        this.seckillListener = listener;
    }


    public void setPicData(List<String> content) {
        // The adapter is set again so the pager rebuilds its pages from the new list and starts at
        // the first page.
        mPicAdapter.setData(filterBannerList(content));
        mViewPager.setAdapter(mPicAdapter);

        // A fresh photo viewer listener gets the raw URL list on each call; it is what pager taps
        // open.
        mPhotoClickListener = new PhotoClickListener(context);

        mPhotoClickListener.setImgList(content);

        // The counter is hidden for zero or one image; otherwise it starts at 1/N, for example
        // 1/5.
        if (content.size() <= 1) {
            mPicPageTv.setVisibility(View.GONE);
        } else {
            mPicPageTv.setVisibility(View.VISIBLE);
            mPicPageTv.setText("1/" + content.size());
        }
    }

    public void setSalePropertyData(SalePropertyBean data) {
        // Stored for the next showSeckillDialog; only an open dialog is refreshed now, using the
        // first button code as its type, as in setData.
        saleProperty = data;
        if (seckillDialog != null && seckillDialog.isShowing() && saleProperty != null) {
            seckillDialog.setDialogData(detailBean, saleProperty);
            if (detailBean.getData().getButtons().get(0) != null && !TextUtils.isEmpty(detailBean.getData().getButtons().get(0))) {
                seckillDialog.setType(Integer.parseInt(detailBean.getData().getButtons().get(0)));
            }
        }
    }

    public void showSeckillDialog(int type) {
        // Like initSlaeDialog, this requires the context to be a GoodsSimpleSecKillDetailActivity.
        WindowManager m = ((GoodsSimpleSecKillDetailActivity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);

        if (seckillDialog == null) {
            seckillDialog = new GoodsSimpleSeckillDialog(context);

            seckillDialog.setCanceledOnTouchOutside(true);
            seckillDialog.setCancelable(true);
            seckillDialog.setOnSeckillListener(new GoodsSimpleSeckillDialog.SeckillListener() {
                @Override
                public void goToGoodDetailActivity(String realProductId) {
                    if (seckillListener != null) {
                        seckillListener.goToGoodDetailActivity(realProductId);
                    }
                }

                @Override
                public void onClickProperty(String skuId) {
                    // Forwarded with no null check, so a listener must be registered before
                    // properties are tapped.
                    seckillListener.onClickProperty(skuId);
                }

                @Override
                public void secKillBuy(int type, String skuId) {
                    // Before buying, a new delivery-support request is made for the current
                    // province, city and area. Status "1" then needs a logged-in user before the
                    // host's secKillBuy runs. Any other status shows a "not deliverable, goods
                    // outside sales range" toast, and a failed request does nothing.
                    if (detailBean != null && detailBean.getData() != null) {
                        supportSendsRequest = new SupportSendsRequest(context);

                        supportSendsRequest.setListener(new BaseHttpRequest.IRequestListener<SupportSendBean>() {

                            @Override
                            public void onSuccess(SupportSendBean data) {
                                if (data != null && data.getData() != null && data.getData().getSupportStatus() != null) {
                                    if (data.getData().getSupportStatus().equals("1")) {
                                        if (!AppConfig.getInstance(context).isLogin()) {
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            context.startActivity(intent);
                                            return;
                                        }

                                        seckillListener.secKillBuy(type, skuId, provinceId, cityId, areaId);
                                    } else {
                                        ToastUtils.showSmallCenter("不支持配送，商品不在销售范围内");
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String message, int errorCode) {
                            }
                        });

                        supportSendsRequest.requestSupportSend(provinceId, cityId, areaId, spuId);
                    }


                }
            });

            seckillDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling by back press or an outside tap dismisses the dialog if it is
                    // still showing.
                    if (seckillDialog != null && seckillDialog.isShowing()) {
                        seckillDialog.dismiss();
                    }
                }
            });
        }

        if (!seckillDialog.isShowing()) {
            // The dialog is shown only after setData; the window resize, the type and the data are
            // applied before show, so the dialog opens in its final state.
            if (detailBean != null) {
                seckillDialog.changeWindowWith();
                seckillDialog.setType(type);
                seckillDialog.setDialogData(detailBean, saleProperty);

                seckillDialog.show();
            }
        }

    }
}
