/*
 * Builds and fills a goods home screen: one inflated header holds a top banner, a category grid,
 * recruit and card banners, activity panels, new and second-hand rows, a scene grid, category
 * tabs, a live/shop block, clubs and new shops, and it sits as the header of a recommended-goods
 * RecyclerView. The constructor wires every section, and each click is forwarded to an
 * IHomePageViewListener set later through setListener; clicks before then are dropped. updateData
 * caches the response and pushes it into each section, while updateGoodsList and addGoodsList
 * drive the grid. Two mirrored TabLayouts, one in the header and one pinned under the title bar,
 * are swapped by a scroll listener.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.ItemParamsBody;

import com.obtaren.ObtarenAgent;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.decoration.HomeModuleDecoration;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.category.ProductBottomView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.category.ProductLeftView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.category.ProductRightView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.LoginVipAlertView;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsHomeNewShopAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.HomeCategoryAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.HomeClubAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.EndGoodsAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.HomeGoodsNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.HomeSceneAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.NewGoodsAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.interfaces.HomeGoodsListMenuListener;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ViewUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.GridItemDecoration;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;
import com.zalbelia.homedoapp.view.weight.AppButtonAlertView;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找商品首页数据
 */

public class GoodsHomeView implements HomeGoodsListMenuListener {

    /**
     * Host Activity, used for inflation, resources, starting screens, the pending-transition call
     * and the window decor view that the share popup anchors to.
     */
    private Activity mContext;
    /**
     * Root page view; the search box, title layout, goods RecyclerView, bottom alert views and
     * pinned tab strip are looked up here, while header sections are looked up in mHeaderView
     * instead.
     */
    private View mView;

    /**
     * Main list under the header; initGoodsList gives it a fresh adapter and layout manager on
     * every non-empty updateGoodsList.
     */
    private RecyclerView goodsListRv;
    /**
     * Inflated once with no parent in initHeaderView; every header section finds its views inside
     * it, and it is attached to each new grid adapter as that adapter's header.
     */
    private View mHeaderView;

    /**
     * Click callbacks from these panels report fixed slot numbers to the listener: top-left 1,
     * top-right 2, center-left 3, center-right 4, and bottom items start at 5.
     */
    private ProductLeftView productTopLeft;//三个并排活动或者模板1 在这个后面
    private ProductRightView productTopRight;//三个并排活动或者模板1 在这个后面
    private ProductLeftView productCenterLeft;//三个并排活动或者模板1 在这个后面
    private ProductRightView productCenterRight;//三个并排活动或者模板1 在这个后面
    /**
     * Bottom panel whose visibility depends on the template type and on whether the bottom list is
     * empty.
     */
    private ProductBottomView recruitLayoutBottom;

    //------------------------找商品轮播图
    private BGABanner mBanner;
    /**
     * Holds the same items given to mBanner so that the page-selected exposure tracking can look
     * up the banner at the selected page index; updateTopBanner clears and refills it rather than
     * replacing the reference.
     */
    private List<FindGoodsBean.DataBean.BannerList> mBannerList = new ArrayList<>();

    //------------------------品类推荐
    private HomeCategoryAdapter mHomeCategoryAdapter;
    /**
     * Horizontal adapters for the second-hand and new-goods rows, created in initEndShopView and
     * initNewGoodsView and refilled by their update methods.
     */
    private EndGoodsAdapter endGoodsAdapter;
    private NewGoodsAdapter newGoodsAdapter;
    //------------------------创客招募
    private BGABanner recruitBanner;

    //------------------------------（滑动部分）
    private HomeSceneAdapter mHomeSceneAdapter;
    /**
     * Stays null until the first non-empty updateGoodsList; addGoodsList dereferences it directly,
     * so it must not be called before that.
     */
    private HomeGoodsNewAdapter mGoodsNewAdapter;

    //---------------------------------底部
    private LoginVipAlertView loginVipAlertView;//登陆提示图
    /**
     * Bottom banner whose data comes from setAppButtonAlertViewData; its click handler chooses
     * between a native company page and a browser page.
     */
    private AppButtonAlertView appButtonAlertView;
    /**
     * Created lazily on the first share and reused for later shares.
     */
    private ShareView shareView;

    /**
     * Card banner sized like the recruit banner and filled from only the first card list entry.
     */
    private BGABanner cardBanner;

    /**
     * Title bar height in pixels (44dp converted); together with statusHeight it gives the window
     * y below which the header tab strip counts as hidden under the bar.
     */
    private int titleHeight;
    private int statusHeight;
    /**
     * Both URLs start as empty strings and are only overwritten when a response carries a
     * non-empty link, so the "more" click handlers always pass the latest non-empty value seen.
     */
    private String newGoodsMoreUrl = "";
    private String endGoodsMoreUrl = "";

    /**
     * Two-slot array reused by getLocationInWindow; index 1 holds the window y of the header tab
     * strip.
     */
    private int[] locationTab;
    private RelativeLayout clubLayout;
    private ImageView clubBg;
    private TextView clubTitle;
    private TextView clubSubTitle;

    /**
     * Header tab container and the pinned copy in the page root; the scroll listener keeps exactly
     * one of them visible.
     */
    private LinearLayout mTabsLayout;
    private LinearLayout mTabsLayoutTop;
    private TabLayout tabLayout;
    private TabLayout tabLayoutTop;
    /**
     * Skip-once flags for the mirrored tabs: when one strip selects a tab on the other, the flag
     * makes the other listener swallow that selection, so the category is requested once and the
     * strips do not bounce selections back and forth. Both start true because adding the first tab
     * to an empty TabLayout selects it, and that first automatic selection happens before
     * updateCategory has set the tab's tag.
     */
    private boolean isDefaultAuto = true;
    private boolean isTopAuto = true;

    /**
     * Receiver for every click forwarded from this screen; every forwarding path checks it for
     * null first.
     */
    private IHomePageViewListener mListener;
    /**
     * Shown only when the club data has a non-empty link URL.
     */
    private TextView clubMore;
    private LinearLayout endGoodsLayout;
    private TextView endGoodsTitle;
    private TextView endGoodsTitleMore;
    private LinearLayout newGoodsLayout;
    private TextView newGoodsTitle;
    private TextView newGoodsTitleMore;
    private LinearLayout sceneLayout;
    private TextView sceneTitle;
    private TextView sceneSubTitle;
    private LinearLayout liveShopLayout;
    private LinearLayout liveLayout;
    private TextView liveTitle;
    private TextView liveSubTitle;
    private ImageView liveBg;
    private ImageView liveStatusImage;
    private TextView liveStatusNumber;
    private LinearLayout bestShopLayout;
    private TextView bestShopTitle;
    private TextView bestShopSubTitle;
    private LinearLayout bestShopOneLayout;
    private ImageView bestShopOneImage;
    private TextView bestShopOneName;
    private LinearLayout bestShopTwoLayout;
    private ImageView bestShopTwoImage;
    private TextView bestShopTwoName;
    /**
     * Grid adapter for club items; the item click handler reads the clicked item back from it by
     * position.
     */
    private HomeClubAdapter homeClubAdapter;
    private LinearLayout newShopLayout;
    private TextView newShopTitle;
    private TextView newShopMore;
    /**
     * Vertical adapter for the new-shop list, filled by setNewShopData.
     */
    private GoodsHomeNewShopAdapter goodsHomeNewShopAdapter;
    /**
     * Last non-null data passed to updateData; the club "more", live, best-shop and new-shop
     * "more" click handlers read from it and do nothing while it is still null.
     */
    private FindGoodsBean.DataBean cacheDataBean;

    /**
     * Name of the category last chosen in the header tab strip, starting at the same label
     * updateCategory gives its prepended first tab; onRecommend appends it to the tracked page
     * title.
     */
    public String tagName = "精选推荐";

    /**
     * Builds every section synchronously, so the passed view must already contain the root ids
     * that initView and initTopTabs look up.
     */
    public GoodsHomeView(Activity context, View view) {
        mContext = context;
        mView = view;
        initView();
    }

    //根据不同的样式显示提个控件
    private void ProductStyle(String templateType) {
        productTopLeft.setVisibility(TextUtils.equals(templateType, "3") ? View.GONE : View.VISIBLE);
        productTopRight.setVisibility(TextUtils.equals(templateType, "3") ? View.GONE : View.VISIBLE);
        productCenterLeft.setVisibility(TextUtils.equals(templateType, "3") ? View.GONE : View.VISIBLE);
        productCenterRight.setVisibility(TextUtils.equals(templateType, "3") ? View.GONE : View.VISIBLE);
        recruitLayoutBottom.setVisibility(TextUtils.equals(templateType, "2") ? View.GONE : View.VISIBLE);
    }

    //去砍价
    private void bargain(RecommendGoodsList.DataBean.GoodsList item) {
        // Fills a chat parameter body with the goods name, price, image, a client tag and the
        // product id, then opens the chat through TianRunChatUtil with the context, a fixed 1 and
        // the product id as a string.
        ChatParamsBody chatParams = new ChatParamsBody();
        chatParams.startPageTitle = "";
        chatParams.startPageUrl = "";
        //商品参数
        chatParams.itemparams.appgoodsinfo_type = 3;
        chatParams.itemparams.goods_name = item.getGoodsName();
        //把double转为字符串
        String s = String.valueOf(item.getGoodsPrice());
        if (Double.valueOf(s) == 0) {
            chatParams.itemparams.goods_price = "面议";
        } else {
            chatParams.itemparams.goods_price = "￥" + item.getGoodsPrice();
        }
        chatParams.itemparams.goods_image = item.getGoodsImgUrl();
        LogUtil.e("bargain", "----" + chatParams.itemparams.goods_image);
        // Logged-in users get their operate id appended after a comma to the "wap" tag; guests get
        // "wap" alone.
        if (AppConfig.getInstance(mContext).isLogin()) {
            chatParams.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(mContext).getOperateId();
        } else {
            chatParams.itemparams.itemparam = "wap";
        }
        chatParams.itemparams.clientgoodsinfo_type = 1;
        chatParams.itemparams.goods_id = String.valueOf(item.getPid());

        chatParams.itemparams.clicktoshow_type = 1;
        TianRunChatUtil.entryChat(mContext, 1, String.valueOf(item.getPid()));

    }

    /**
     * 分享的参数
     *
     * @return
     */
    private ShareParams getShareParams(RecommendGoodsList.DataBean.GoodsList item) {
        // Builds the shared link as SHARE_URL, then the product id, then "&r=" and the account id;
        // for product 1001 and account 57 the suffix is "1001&r=57". The local image path is set
        // to the goods image URL as returned by the item.
        ShareParams params = new ShareParams();
        params.setTitle(item.getGoodsName());
        int accountId = UserInfoConfig.getInstance(mContext).getAccountId();
        params.setUrl(ConstUrl.SHARE_URL + item.getPid() + "&r=" + accountId);
        params.setLocalImgPath(item.getGoodsImgUrl());
        return params;
    }

    //三个并排活动的初始化
    private void initActivityView(View headerView) {
        // Looks up the five activity panels and maps their clicks to listener calls; null items
        // and a missing listener are ignored so a panel with no data can be tapped safely.
        productTopLeft = headerView.findViewById(R.id.product_top_left);
        productTopRight = headerView.findViewById(R.id.product_top_right);
        productCenterLeft = headerView.findViewById(R.id.product_center_left);
        productCenterRight = headerView.findViewById(R.id.product_center_right);
        recruitLayoutBottom = headerView.findViewById(R.id.recruit_layout_bottom);
        productTopLeft.setListener(new ProductLeftView.OnClickItemListener() {

            @Override
            public void onClickItemListener(FindGoodsBean.LimitItemBean itemBean, int index) {
                if (itemBean != null && mListener != null) {
                    mListener.onActivityItemListener(itemBean, index, 1);
                }
            }

            @Override
            public void onTitleClickListener(FindGoodsBean.ProductLimitLeft left) {
                if (left != null && mListener != null) {
                    mListener.onTitleClickListener(left, 1);
                }
            }

        });
        productTopRight.setListener(new ProductRightView.OnClickItemListener() {
            @Override
            public void onClickItemListener(FindGoodsBean.LimitItemBean itemBeanOne) {
                if (itemBeanOne != null && mListener != null) {
                    mListener.onActivityItemRightListener(itemBeanOne, 2);
                }
            }
        });
        productCenterLeft.setListener(new ProductLeftView.OnClickItemListener() {

            @Override
            public void onClickItemListener(FindGoodsBean.LimitItemBean itemBean, int index) {
                if (itemBean != null && mListener != null) {
                    mListener.onActivityItemListener(itemBean, index, 3);
                }
            }

            @Override
            public void onTitleClickListener(FindGoodsBean.ProductLimitLeft left) {
                if (left != null && mListener != null) {
                    mListener.onTitleClickListener(left, 3);
                }
            }

        });
        productCenterRight.setListener(new ProductRightView.OnClickItemListener() {
            @Override
            public void onClickItemListener(FindGoodsBean.LimitItemBean itemBeanOne) {
                if (itemBeanOne != null && mListener != null) {
                    mListener.onActivityItemRightListener(itemBeanOne, 4);
                }
            }
        });
        recruitLayoutBottom.setListener(new ProductBottomView.OnClickItemListener() {
            @Override
            public void onClickItemListener(FindGoodsBean.LimitItemBean itemBean, int position) {
                if (itemBean != null && mListener != null) {
                    // Bottom items are offset by 5 so they follow the four fixed slots: bottom
                    // index 0 reports 5, index 2 reports 7.
                    mListener.onActivityItemBottomListener(itemBean, (position + 5));
                }
            }
        });
    }

    //创客招募和中间的栏目轮播
    private void initAdvertisementView(View headerView) {
        // Sets up the recruit and card banners with the same image adapter and click delegate,
        // both forwarding the tapped item through onBannerItemListener.
        recruitBanner = headerView.findViewById(R.id.home_recruit_banner);
        recruitBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                GlideLoadUtils.getInstance().glideLoad(mContext, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        recruitBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                if (mListener != null) {
                    mListener.onBannerItemListener(model);
                }
            }
        });
        int widthPixels = WindowSizeUtil.getScreenWidth(mContext);
        // Height keeps a 750:150 ratio of the screen width; float division matters because with
        // ints a 1080px screen would give 1080/750 = 1 and a height of 150, whereas this gives
        // 1080/750f*150 = 216px.
        int height = (int) (widthPixels / 750f * 150);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, height);
        layoutParams.topMargin = DisplayUtil.dip2px(mContext, 10);
        recruitBanner.setLayoutParams(layoutParams);

        cardBanner = headerView.findViewById(R.id.home_card_banner);
        cardBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                GlideLoadUtils.getInstance().glideLoad(mContext, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        cardBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                if (mListener != null) {
                    mListener.onBannerItemListener(model);
                }
            }
        });
        // The card banner reuses the height computed for the recruit banner, so both share the
        // 750:150 ratio and the 10dp top margin.
        int screenWidth = WindowSizeUtil.getScreenWidth(mContext);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(screenWidth, height);
        lParams.topMargin = DisplayUtil.dip2px(mContext, 10);
        cardBanner.setLayoutParams(lParams);

    }

    /**
     * Sets up the top banner: the adapter loads each item's picture, clicks forward the item and
     * page index to onBannerClick, and page changes send exposure tracking.
     */
    private void initBanner(View view) {
        mBanner = view.findViewById(R.id.home_page_banner);
        //图片轮播
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, FindGoodsBean.DataBean.BannerList>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, final FindGoodsBean.DataBean.BannerList model, int position) {
                GlideLoadUtils.getInstance().glideLoad(mContext, model.getPic(), itemView, R.drawable.banner_null);
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, FindGoodsBean.DataBean.BannerList>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, FindGoodsBean.DataBean.BannerList model, int position) {
                if (mListener != null) {
                    LogUtil.e("cc mod");
                    mListener.onBannerClick(model, position);
                }
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracking fires only while the banner is visible and only when the page index
                // lies inside mBannerList, which guards a page index left over after the list was
                // cleared or shortened.
                if (ViewUtil.isVisible(mBanner) && position < mBannerList.size()) {
                    FindGoodsBean.DataBean.BannerList banner = mBannerList.get(position);
                    if (banner != null) {
                        Map<String, Object> property = new HashMap<>();
                        property.put("$title", "找商品首页");
                        property.put("module_name", "找商品首页-横幅广告");
                        property.put("location", "轮播位");
                        // rank is the zero-based page index, so the first banner is tracked as 0.
                        property.put("rank", position);
                        property.put("ad_id", banner.getAdId());
                        property.put("ad_name", banner.getAdName());
                        property.put("ad_space_id", banner.getAdSpaceId());
                        property.put("ad_space_name", banner.getAdSpaceName());
                        property.put("ad_space_type", banner.getAdSpaceType());
                        ObtarenAgent.track(mContext, "exposure", property);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        int widthPixels = WindowSizeUtil.getScreenWidth(mContext);
        // Top banner height keeps a 750:267 ratio of the screen width; e.g. 1080px width gives
        // 384.48, truncated to 384px.
        int height = (int) (widthPixels / 750f * 267);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, height);
        mBanner.setLayoutParams(layoutParams);
    }


    /**
     * 初始化底部的提示控件
     *
     * @param view
     */
    private void initBottomView(View view) {
        /**
         * 提示view
         */
        loginVipAlertView = (LoginVipAlertView) view.findViewById(R.id.login_alert_view);
        // Type 0 opens the login screen with tab_no 4 and a slide-in animation, type 1 opens the
        // identification web page, and any other type opens the VIP year-card page;
        // showOrHiddenLoginView sets the type to 0 or 2.
        loginVipAlertView.setBackground(mContext.getResources().getDrawable(R.drawable.login_alert_shape));
        loginVipAlertView.setCallBackListener(new LoginVipAlertView.OnCallBackListener() {
            @Override
            public void onButtonListener(int type) {
                if (type == 0) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("tab_no", 4);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.entry_from_bottom_login, R.anim.exit_from_top);
                } else if (type == 1) {
                    Intent intent = new Intent(mContext, MemberIdentificationWebActivity.class);
                    intent.putExtra("url", ConstUrl.getGoToIdentify());
                    intent.putExtra("share", true);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.URL_VIP_YEAR_CARD);
                    intent.putExtra("share", true);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onDismissListener() {
                // Dismissing only hides the view; showOrHiddenLoginView decides later whether it
                // returns.
                loginVipAlertView.setVisibility(View.GONE);
            }

        });

        appButtonAlertView = (AppButtonAlertView) view.findViewById(R.id.app_button_view);
        appButtonAlertView.setListener(new AppButtonAlertView.ICallBackListener() {

            @Override
            public void onCallBackListener(BottomBannerResult data) {
                // A null result or null inner data ignores the tap. Native targets go to the
                // company screen for logged-in users and to login otherwise; browser targets need
                // a non-empty link, and the resource-click tracking is sent before the browser
                // opens.
                if (data != null && data.getData() != null) {
                    if (data.getData().isGotoNative()) {
                        //跳转企业刊战
                        if (AppConfig.getInstance(mContext).isLogin()) {
                            Intent intentCompany = new Intent(mContext, CompanyActivity.class);
                            mContext.startActivity(intentCompany);
                        } else {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    } else {
                        //跳转H5
                        if (TextUtils.isEmpty(data.getData().getLinkUrl())) {
                            // Returning here also skips the tracking call, so a banner without a
                            // link records no click.
                            return;
                        }
                        CommonBuryingPoint.getInstance(mContext).resourceClick(new ResourceClickBean.Builder()
                                .set$title("找商品首页")//当前页面的标题
                                .setDesc("找商品首页")//资源描述
                                .setType("横幅广告")//
                                .setModule_name("全站吸底广告")//板块名称
                                .setLocation("底部")//位置
                                .setLink_page_url(data.getData().getLinkUrl())//落地页链接
                                .builder());
                        Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                        intent.putExtra("url", data.getData().getLinkUrl());
                        intent.putExtra("share", true);
                        mContext.startActivity(intent);
                    }

                }
            }
        });
    }

    //品类推荐
    private void initCategoryView(View view) {
        // Category grid with five columns; only the one-argument click overload forwards to
        // entryCategory, so taps reach the listener only when the adapter invokes that overload.
        RecyclerView categoryRv = view.findViewById(R.id.home_goods_category_rv);
        categoryRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        mHomeCategoryAdapter = new HomeCategoryAdapter(mContext, R.layout.find_goods_view_item_home);
        categoryRv.setAdapter(mHomeCategoryAdapter);
        mHomeCategoryAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<FindGoodsBean.DataBean.FirstCategoryList>() {
            @Override
            public void onItemClick(FindGoodsBean.DataBean.FirstCategoryList firstCategoryList) {
                if (mListener != null) {
                    mListener.entryCategory(firstCategoryList);
                }
            }

            @Override
            public void onItemClick(FindGoodsBean.DataBean.FirstCategoryList firstCategoryList, int index) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * Club grid clicks pass the adapter item at the tapped position; the "more" button passes the
     * cached club data and does nothing before the first updateData.
     */
    private void initClubView(View mHeaderView) {
        clubLayout = mHeaderView.findViewById(R.id.club_layout);
        clubTitle = mHeaderView.findViewById(R.id.club_title);
        clubBg = mHeaderView.findViewById(R.id.club_bg);
        clubSubTitle = mHeaderView.findViewById(R.id.club_sub_title);
        clubMore = mHeaderView.findViewById(R.id.club_more);
        GridView clubList = (InnerGridView) mHeaderView.findViewById(R.id.club_list);
        homeClubAdapter = new HomeClubAdapter(mContext);
        clubList.setAdapter(homeClubAdapter);
        clubList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClubListener(homeClubAdapter.getItem(position), position);
                }
            }
        });
        clubMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (cacheDataBean == null) {
                        return;
                    }
                    mListener.onToClubListener(cacheDataBean.getHomeClubs());
                }
            }
        });
    }

    /**
     * Horizontal second-hand row with an 8dp spacing argument to the decoration; only the indexed
     * click overload forwards, passing the item without its position.
     */
    private void initEndShopView(View view) {
        endGoodsLayout = view.findViewById(R.id.end_goods_layout);
        endGoodsTitle = view.findViewById(R.id.end_goods_title);
        endGoodsTitleMore = view.findViewById(R.id.end_goods_title_more);
        RecyclerView endGoodsRv = view.findViewById(R.id.end_goods_list);

        endGoodsTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reads the field at click time, so the URL from the latest response with a
                    // link is used.
                    mListener.onEndGoodsMoreListener(endGoodsMoreUrl);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        endGoodsRv.setLayoutManager(linearLayoutManager);
        endGoodsRv.addItemDecoration(new AddressListDecoration(mContext, 0, 0, DisplayUtil.dip2px(mContext, 8), 0));

        endGoodsAdapter = new EndGoodsAdapter(mContext, R.layout.end_goods_adapter);
        endGoodsRv.setAdapter(endGoodsAdapter);
        endGoodsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<FindGoodsBean.ProductShareResp>() {
            @Override
            public void onItemClick(FindGoodsBean.ProductShareResp productShareResp, int position) {
                if (mListener != null) {
                    mListener.onEndGoodsItemListener(productShareResp);
                }
            }

            @Override
            public void onItemClick(FindGoodsBean.ProductShareResp productShareResp) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    //标签滑动的设置
    private void initGoodsList(List<RecommendGoodsList.DataBean.GoodsList> list) {
        // initGoodsList runs on every non-empty updateGoodsList, so each call builds a new adapter
        // and layout manager and adds another scroll listener to the same RecyclerView; the
        // decoration is added only once.
        mGoodsNewAdapter = new HomeGoodsNewAdapter(mContext, null, R.layout.home_recommend_item_view);
        goodsListRv.setAdapter(mGoodsNewAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter position 0 is the header and always spans all three columns; later
                // positions map to list index position - 1.
                if (position == 0) {
                    return 3;
                }
                RecommendGoodsList.DataBean.GoodsList goodsList = list.get((position == 0) ? 0 : (position - 1));
                // Items of type 1 take the full row and all others take one column; for types [0,
                // 1, 0] positions 1, 2 and 3 get spans 1, 3 and 1.
                if (goodsList.getType() == 1) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        goodsListRv.setLayoutManager(gridLayoutManager);
        // Guarded by the count so repeated calls do not stack extra spacing on the same
        // RecyclerView.
        if (goodsListRv.getItemDecorationCount() == 0) {
            goodsListRv.addItemDecoration(new HomeModuleDecoration(mContext, 0, R.color.white));
        }
        //是否固定大小 true
        goodsListRv.setHasFixedSize(true);
        // Turns off nested scrolling for the goods list; the header sections scroll together with
        // the items because they live in the adapter's header.
        goodsListRv.setNestedScrollingEnabled(false);
        goodsListRv.setFocusableInTouchMode(false);

        // The grid adapter reports bargain, share, find-similar and recommend-word actions back to
        // this class through the HomeGoodsListMenuListener methods below.
        mGoodsNewAdapter.setMenuListener(this);
        mGoodsNewAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<RecommendGoodsList.DataBean.GoodsList>() {
            @Override
            public void onItemClick(RecommendGoodsList.DataBean.GoodsList goodsList, int index) {
                if (mListener != null) {
                    mListener.entryGoodsDetail(goodsList, index);
                }
            }

            @Override
            public void onItemClick(RecommendGoodsList.DataBean.GoodsList goodsList) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        // Each new adapter needs the header set again, otherwise position 0 would hold no header
        // even though the span lookup reserves it.
        mGoodsNewAdapter.setHeaderView(mHeaderView);

        goodsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader imageLoader = ImageLoaderWrapper.getImageLoader();
                // Image loading pauses only while the list is flinging (settling) and resumes when
                // it stops or the finger is dragging.
                switch (newState) {
                    // 滚动正常结束，或者静止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        imageLoader.resume();
                        break;
                    // 手指滚动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        imageLoader.resume();
                        break;
                    //自由滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        imageLoader.pause();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the header tab strip's window y goes above the bottom of the title bar, the
                // pinned copy is shown and the header copy hidden; e.g. with a 72px status bar and
                // a 132px title the threshold is 204, so y = 150 shows the pinned strip and y =
                // 300 the header strip.
                mTabsLayout.getLocationInWindow(locationTab);
                if (locationTab[1] < (titleHeight + statusHeight)) {
                    mTabsLayoutTop.setVisibility(View.VISIBLE);
                    mTabsLayout.setVisibility(View.GONE);
                } else {
                    mTabsLayoutTop.setVisibility(View.GONE);
                    mTabsLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Inflates the header and runs every header section's setup against it; the pinned tab strip
     * lives in the page root and is set up later from initView.
     */
    private void initHeaderView() {
        mHeaderView = View.inflate(mContext, R.layout.find_goods_view_home_header, null);
        //找商品轮播图
        initBanner(mHeaderView);
        //品类推荐
        initCategoryView(mHeaderView);
        //中间的创客招募和轮播
        initAdvertisementView(mHeaderView);
        //三个并排活动或模板1
        initActivityView(mHeaderView);
        //新品推荐
        initNewGoodsView(mHeaderView);
        //场景采购
        initSceneRecycleView(mHeaderView);
        //二手商品
        initEndShopView(mHeaderView);

        //tab滑动控件
        initTabs(mHeaderView);

        //今日特惠（直播间/热卖店铺展示）
        initLiveShopView(mHeaderView);
        // 俱乐部
        initClubView(mHeaderView);
        initNewShopView(mHeaderView);

    }

    /**
     * Binds the live block and the two best-shop slots; every click reads from cacheDataBean, so
     * nothing reaches the listener before the first updateData.
     */
    private void initLiveShopView(View view) {
        liveShopLayout = view.findViewById(R.id.live_shop_layout);
        liveLayout = view.findViewById(R.id.live_layout);
        liveTitle = view.findViewById(R.id.live_title);
        liveSubTitle = view.findViewById(R.id.live_sub_title);
        liveBg = view.findViewById(R.id.live_bg);
        liveStatusImage = view.findViewById(R.id.live_status_image);
        liveStatusNumber = view.findViewById(R.id.live_status_number);

        bestShopLayout = view.findViewById(R.id.best_shop_layout);
        bestShopTitle = view.findViewById(R.id.best_shop_title);
        bestShopSubTitle = view.findViewById(R.id.best_shop_sub_title);
        bestShopOneLayout = view.findViewById(R.id.best_shop_one_layout);
        bestShopOneImage = view.findViewById(R.id.best_shop_one_image);
        bestShopOneName = view.findViewById(R.id.best_shop_one_name);
        bestShopTwoLayout = view.findViewById(R.id.best_shop_two_layout);
        bestShopTwoImage = view.findViewById(R.id.best_shop_two_image);
        bestShopTwoName = view.findViewById(R.id.best_shop_two_name);
        liveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (cacheDataBean == null) {
                        return;
                    }
                    mListener.onLiveListener(cacheDataBean.getLiveTime());
                }
            }
        });
        liveBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (cacheDataBean == null) {
                        return;
                    }
                     mListener.onLiveItemListener(cacheDataBean.getLiveTime());
                }
            }
        });
        bestShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mListener != null) {
                    if (cacheDataBean == null) {
                        return;
                    }
                    mListener.onToShopListener(cacheDataBean.getGoodsShop());
                }
            }
        });
        bestShopOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size checks tie each slot to a list entry: slot one needs at least one shop
                // and sends index 0, slot two needs at least two and sends index 1.
                if (mListener != null && cacheDataBean != null && cacheDataBean.getGoodsShop() != null && cacheDataBean.getGoodsShop().getList() != null && cacheDataBean.getGoodsShop().getList().size() >= 1) {
                    mListener.onItemShopListener(cacheDataBean.getGoodsShop().getList().get(0), 0);
                }
            }
        });
        bestShopTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && cacheDataBean != null && cacheDataBean.getGoodsShop() != null && cacheDataBean.getGoodsShop().getList() != null && cacheDataBean.getGoodsShop().getList().size() >= 2) {
                    mListener.onItemShopListener(cacheDataBean.getGoodsShop().getList().get(1), 1);
                }
            }
        });
    }

    /**
     * Horizontal new-goods row; the indexed click overload forwards the item with its position,
     * and "more" passes the latest stored URL.
     */
    private void initNewGoodsView(View view) {
        newGoodsLayout = view.findViewById(R.id.new_goods_layout);
        newGoodsTitle = view.findViewById(R.id.news_goods_title);
        newGoodsTitleMore = view.findViewById(R.id.news_goods_title_more);
        RecyclerView newGoodsRv = view.findViewById(R.id.new_goods_list);

        newGoodsTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNewGoodsMoreListener(newGoodsMoreUrl);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newGoodsRv.setLayoutManager(linearLayoutManager);
        newGoodsRv.addItemDecoration(new AddressListDecoration(mContext, 0, 0, DisplayUtil.dip2px(mContext, 8), 0));

        newGoodsAdapter = new NewGoodsAdapter(mContext, R.layout.new_goods_adapter);
        newGoodsRv.setAdapter(newGoodsAdapter);

        newGoodsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<FindGoodsBean.ProductShareResp>() {
            @Override
            public void onItemClick(FindGoodsBean.ProductShareResp productShareResp, int position) {
                if (mListener != null) {
                    mListener.onNewGoodsItemListener(productShareResp, position);
                }
            }

            @Override
            public void onItemClick(FindGoodsBean.ProductShareResp productShareResp) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

    }

    /**
     * Vertical new-shop list with nested scrolling off so it scrolls with the header; adapter
     * callbacks are forwarded to the listener.
     */
    private void initNewShopView(View view) {
        newShopLayout = view.findViewById(R.id.new_shop_layout);
        newShopTitle = view.findViewById(R.id.new_shop_title);
        newShopMore = view.findViewById(R.id.new_shop_more);
        RecyclerView newShopRv = view.findViewById(R.id.new_shop_list);
        newShopRv.setLayoutManager(new LinearLayoutManager(mContext));
        newShopRv.setNestedScrollingEnabled(false);
        goodsHomeNewShopAdapter = new GoodsHomeNewShopAdapter(mContext, R.layout.goods_home_new_shop_adapter_item);

        goodsHomeNewShopAdapter.setListener(new GoodsHomeNewShopAdapter.OnCallBackListener() {
            @Override
            public void onGoToShopListener(FindGoodsBean.ShopList shopList, int position) {
                if (mListener != null) {
                    mListener.onGoToShopListener(shopList, position);
                }
            }

            @Override
            public void onGoodsItemListener(FindGoodsBean.ShopDataItemResps data, int location, int shopLocation, String shopID, String shopName) {
                if (mListener != null) {
                    // The adapter's location argument is dropped, and shopLocation is passed as
                    // the listener's location parameter.
                    mListener.onItemGoToShopListener(data, shopLocation, shopID, shopName);
                }
            }
        });
        newShopRv.setAdapter(goodsHomeNewShopAdapter);
        newShopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mListener != null) {
                    if (cacheDataBean == null) {
                        return;
                    }
                    mListener.onToMoreStreetShopListener(cacheDataBean.getShopData());
                }
            }
        });
    }

    /**
     * Besides the scene grid, pads the page title layout by the status bar height and switches
     * status bar text to dark on Lollipop and newer; the local statusHeight here is separate from
     * the field.
     */
    private void initSceneRecycleView(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = StatusBarUtils.getStatusBarHeight(mContext);
            mView.findViewById(R.id.title_layout).setPadding(0, statusHeight, 0, 0);
            //把状态栏的字体设置为深色
            StatusBarUtils.setStatusFont(mContext, true);
        }

        sceneLayout = view.findViewById(R.id.scene_layout);
        sceneTitle = view.findViewById(R.id.scene_title);
        sceneSubTitle = view.findViewById(R.id.scene_sub_title);

        RecyclerView mRecyclerView = view.findViewById(R.id.home_goods_category_scene_rv);
        // Grid lines of span 1 in each direction in the NC47 colour, with the last line not drawn,
        // between the two scene columns.
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(1f)
                .setVerticalSpan(1f)
                .setColorResource(R.color.NC47)
                .setShowLastLine(false);
        mRecyclerView.addItemDecoration(builder.build());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mHomeSceneAdapter = new HomeSceneAdapter(mContext, R.layout.find_goods_home_function_item);
        mRecyclerView.setAdapter(mHomeSceneAdapter);
        mHomeSceneAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<FindGoodsBean.DataBean.ScenePurchaseList>() {
            // Both click overloads forward to selectScene, so a tap reaches the listener whichever
            // one the adapter invokes.
            @Override
            public void onItemClick(FindGoodsBean.DataBean.ScenePurchaseList itemData, int index) {
                if (mListener != null) {
                    mListener.selectScene(itemData);
                }
            }

            @Override
            public void onItemClick(FindGoodsBean.DataBean.ScenePurchaseList itemData) {
                if (mListener != null) {
                    mListener.selectScene(itemData);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * 主页面上面的tabs点击切换滑动查询数据
     */
    private void initTabs(View view) {
        // Header strip listener: the first selection after isDefaultAuto is set is swallowed; a
        // real selection reads the category from the tab tag, records its name in tagName,
        // requests it, then selects the same index on the pinned strip after setting isTopAuto so
        // that strip does not request it again.
        mTabsLayout = (LinearLayout) view.findViewById(R.id.tabs_parent_layout);
        tabLayout = (TabLayout) view.findViewById(R.id.home_goods_category_tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isDefaultAuto) {
                    isDefaultAuto = false;
                } else {
                    // The tag is set in updateCategory, so user selections here always find a
                    // category object on the tab.
                    FindGoodsBean.DataBean.FirstCategoryList firstCategoryList = (FindGoodsBean.DataBean.FirstCategoryList) tab.getTag();
                    if (mListener != null) {
                        tagName = firstCategoryList.getName();
                        mListener.selectCategory(firstCategoryList);

                    }
                    int position = tabLayout.getSelectedTabPosition();
                    isTopAuto = true;
                    // Example: tapping header tab 2 requests that category once, then selecting
                    // pinned tab 2 hits the isTopAuto branch there, which only clears the flag.
                    tabLayoutTop.getTabAt(position).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * 主页面上面的tabs点击切换滑动查询数据
     */
    private void initTopTabs(View view) {
        // Pinned strip listener, the mirror of the header one: it sets isDefaultAuto before
        // selecting the header tab at the same index, so the header listener swallows that
        // selection; tagName is not updated on this path.
        mTabsLayoutTop = (LinearLayout) view.findViewById(R.id.tabs_parent_layout_top);
        tabLayoutTop = (TabLayout) view.findViewById(R.id.home_goods_category_tab_top);
        tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTopAuto) {
                    isTopAuto = false;
                } else {
                    isDefaultAuto = true;
                    FindGoodsBean.DataBean.FirstCategoryList firstCategoryList = (FindGoodsBean.DataBean.FirstCategoryList) tab.getTag();
                    if (mListener != null) {
                        mListener.selectCategory(firstCategoryList);
                    }
                    int position = tabLayoutTop.getSelectedTabPosition();
                    tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Setup order: the location array and both heights first, then the header, then the bottom
     * views, then the goods list, then the pinned tabs, which the header tab listener uses only
     * once a user selection happens.
     */
    private void initView() {
        locationTab = new int[2];
        titleHeight = DisplayUtil.dip2px(mContext, 44);
        statusHeight = WindowSizeUtil.getStatusBarHeight(mContext);

        ((TextView) mView.findViewById(R.id.search_tv)).setHint(AppConfig.getInstance(mContext).getSearchHint());
        //头部的部分内容集合
        initHeaderView();
        //底部控件
        initBottomView(mView);

        goodsListRv = mView.findViewById(R.id.category_home_rv);

        initTopTabs(mView);

    }

    /**
     * Hides the whole club block when the club data or its list is missing or empty; otherwise
     * fills background, titles and items, showing "more" only when a link URL exists, with the
     * link text as its label.
     */
    private void setClubData(FindGoodsBean.DataBean data) {
        if (data.getHomeClubs() == null || data.getHomeClubs().getList() == null || data.getHomeClubs().getList().isEmpty()) {
            clubLayout.setVisibility(View.GONE);
            return;
        }
        clubLayout.setVisibility(View.VISIBLE);
        FindGoodsBean.HomeClubs homeClubs = data.getHomeClubs();
        GlideLoadUtils.getInstance().glideLoad(mContext, homeClubs.getBackgroundImage(), clubBg, R.drawable.goods_home_julebu_bg);
        clubTitle.setText(homeClubs.getTitle());
        clubSubTitle.setText(homeClubs.getSubTitle());
        if (TextUtils.isEmpty(homeClubs.getLinkUrl())) {
            clubMore.setVisibility(View.GONE);
        } else {
            clubMore.setText(homeClubs.getLinkText());
            clubMore.setVisibility(View.VISIBLE);
        }
        homeClubAdapter.notifyData(homeClubs.getList());
    }

    /**
     * The block is hidden only when both the live data and the shop data are null; otherwise the
     * live part and the best-shop part are shown or hidden independently.
     */
    private void setLiveShopData(FindGoodsBean.DataBean data) {
        if (data.getLiveTime() == null && data.getGoodsShop() == null) {
            liveShopLayout.setVisibility(View.GONE);
            return;
        }
        liveShopLayout.setVisibility(View.VISIBLE);

        if (data.getLiveTime() != null) {
            FindGoodsBean.LiveTime liveTime = data.getLiveTime();
            // Empty title, subtitle and background fields skip their setters, so the views keep
            // whatever an earlier response put there.
            if (!TextUtils.isEmpty(liveTime.getLiveTimeName())) {
                SpannableString content = SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), liveTime.getLiveTimeName(), "限时购");
                liveTitle.setText(content);
            }
            if (!TextUtils.isEmpty(liveTime.getLateTitle())) {
                liveSubTitle.setText(liveTime.getLateTitle());
            }
            if (!TextUtils.isEmpty(liveTime.getBackgroundImage())) {
                GlideLoadUtils.getInstance().glideLoad(mContext, liveTime.getBackgroundImage(), liveBg, R.drawable.default_hot_big);
            }
            // Status 2 shows the reservation icon with a reservation count; every other status
            // shows the live icon with a viewer count; both take the same watch number.
            if (liveTime.getStatus() == 2) {
                liveStatusImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.goods_home_yuyue_icon));
                liveStatusNumber.setText(String.format("%s人预约", liveTime.getWatchPlayNum()));
                liveStatusImage.setVisibility(View.VISIBLE);
                liveStatusNumber.setVisibility(View.VISIBLE);
            } else {
                liveStatusImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.goods_home_live_image_ing));
                liveStatusNumber.setText(String.format("%s人观看", liveTime.getWatchPlayNum()));
                liveStatusImage.setVisibility(View.VISIBLE);
                liveStatusNumber.setVisibility(View.VISIBLE);
            }
            liveLayout.setVisibility(View.VISIBLE);
        } else {
            liveLayout.setVisibility(View.GONE);
        }
        // Both shop slots start INVISIBLE rather than GONE so they keep their place; only list
        // entries 0 and 1 make them visible, and a single shop leaves slot two as blank space.
        bestShopOneLayout.setVisibility(View.INVISIBLE);
        bestShopTwoLayout.setVisibility(View.INVISIBLE);
        // With no shop list only the best-shop part is hidden; the live part set above stays as it
        // is.
        if (data.getGoodsShop() == null || data.getGoodsShop().getList() == null || data.getGoodsShop().getList().isEmpty()) {
            bestShopLayout.setVisibility(View.GONE);
            return;
        }
        FindGoodsBean.GoodsShop goodsShop = data.getGoodsShop();
        bestShopTitle.setText(TextUtils.isEmpty(goodsShop.getTitle()) ? "" : goodsShop.getTitle());
        bestShopSubTitle.setText(TextUtils.isEmpty(goodsShop.getSubTitle()) ? "" : goodsShop.getSubTitle());
        for (int i = 0; i < goodsShop.getList().size(); i++) {
            if (i == 0) {
                bestShopOneName.setText(TextUtils.isEmpty(goodsShop.getList().get(0).getName()) ? "" : goodsShop.getList().get(0).getName());
                GlideLoadUtils.getInstance().glideLoad(mContext, goodsShop.getList().get(0).getImageUrl(), bestShopOneImage, R.drawable.default_image);
                bestShopOneLayout.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                bestShopTwoName.setText(TextUtils.isEmpty(goodsShop.getList().get(1).getName()) ? "" : goodsShop.getList().get(1).getName());
                GlideLoadUtils.getInstance().glideLoad(mContext, goodsShop.getList().get(1).getImageUrl(), bestShopTwoImage, R.drawable.default_image);
                bestShopTwoLayout.setVisibility(View.VISIBLE);
            }
        }
        bestShopLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the new-shop block when its data or shop list is missing or empty; otherwise sets the
     * title, the "more" label and the list.
     */
    private void setNewShopData(FindGoodsBean.DataBean data) {
        if (data.getShopData() == null || data.getShopData().getShopList() == null || data.getShopData().getShopList().isEmpty()) {
            newShopLayout.setVisibility(View.GONE);
            return;
        }
        newShopLayout.setVisibility(View.VISIBLE);
        FindGoodsBean.NewShopData shopData = data.getShopData();
        newShopTitle.setText(shopData.getTitle());
        newShopMore.setText(shopData.getLinkText());
        goodsHomeNewShopAdapter.setData(shopData.getShopList());
    }

    /**
     * An empty list hides all four panels, one row shows only the top pair, and two or more rows
     * show both pairs.
     */
    private void setProductViewVisibility(List<FindGoodsBean.TopList> topList) {
        productTopLeft.setVisibility(topList.isEmpty() ? View.GONE : View.VISIBLE);
        productTopRight.setVisibility(topList.isEmpty() ? View.GONE : View.VISIBLE);
        productCenterLeft.setVisibility(topList.size() < 2 ? View.GONE : View.VISIBLE);
        productCenterRight.setVisibility(topList.size() < 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Anchors the share popup to the Activity's decor view, building the share parameters from the
     * item each time.
     */
    private void share(RecommendGoodsList.DataBean.GoodsList item) {
        if (shareView == null) {
            shareView = new ShareView(mContext);
        }
        shareView.showPop(mContext.getWindow().getDecorView(), getShareParams(item));
    }

    /**
     * Uses only the first card list entry's items; the banner auto-plays only when there is more
     * than one item, and it is not hidden here when the lists are empty.
     */
    private void updateCardList(FindGoodsBean.DataBean goodsBeanData) {
        if (goodsBeanData.getCardList().isEmpty()) {
            return;
        }
        List<FindGoodsBean.RecruitList> recruitLists = goodsBeanData.getCardList();
        if (!recruitLists.isEmpty()) {
            List<HomeData.BannerItem> bannerItems = recruitLists.get(0).getItems();
            if (!bannerItems.isEmpty()) {
                cardBanner.setVisibility(View.VISIBLE);
                cardBanner.setAutoPlayAble(bannerItems.size() != 1);
                cardBanner.setData(bannerItems, null);
            }
        }
    }

    /**
     * Rebuilds both tab strips from a copy of the categories with an extra first entry that
     * carries only the default name; a null or empty list leaves the tabs as they are.
     */
    private void updateCategory(List<FindGoodsBean.DataBean.FirstCategoryList> firstCategoryList) {
        if (firstCategoryList == null || firstCategoryList.isEmpty()) {
            return;
        }
        List<FindGoodsBean.DataBean.FirstCategoryList> list = new ArrayList<>();
        FindGoodsBean.DataBean.FirstCategoryList item = new FindGoodsBean.DataBean.FirstCategoryList();
        item.setName("精选推荐");
        list.addAll(firstCategoryList);
        list.add(0, item);
        for (int i = 0; i < list.size(); i++) {
            FindGoodsBean.DataBean.FirstCategoryList firstCategory = list.get(i);
            TabLayout.Tab tab;
            TabLayout.Tab tabTop;
            // Existing tabs are reused by index and only missing ones are created, always in both
            // strips together, so both strips keep the same count and indices line up for the
            // mirrored selection.
            if (i <= tabLayout.getTabCount() - 1) {
                tab = tabLayout.getTabAt(i);
                tabTop = tabLayoutTop.getTabAt(i);
            } else {
                tab = tabLayout.newTab();
                tabTop = tabLayoutTop.newTab();
                // The first tab added to an empty strip gets selected by TabLayout before its tag
                // is set below, which is why both skip flags start true.
                tabLayout.addTab(tab);
                tabLayoutTop.addTab(tabTop);
            }
            tab.setText(firstCategory.getName());
            tab.setTag(firstCategory);
            tabTop.setText(firstCategory.getName());
            tabTop.setTag(firstCategory);
        }
    }

    /**
     * A null second-hand section hides the row; otherwise the title and items are set, and "more"
     * shows only when the link is non-empty.
     */
    private void updateEndGoodsList(FindGoodsBean.DataBean goodsBeanData) {
        if (goodsBeanData.getSecondHand() == null) {
            endGoodsLayout.setVisibility(View.GONE);
            return;
        }
        FindGoodsBean.NewsRecommend secondHandData = goodsBeanData.getSecondHand();
        if (!TextUtils.isEmpty(secondHandData.getLinkUrl())) {
            endGoodsMoreUrl = secondHandData.getLinkUrl();
            endGoodsTitleMore.setVisibility(View.VISIBLE);
        } else {
            endGoodsTitleMore.setVisibility(View.GONE);
        }
        endGoodsTitle.setText(secondHandData.getTitle());
        endGoodsAdapter.setData(secondHandData.getTopList());
        endGoodsLayout.setVisibility(View.VISIBLE);
    }

    private void updateNewGoodsList(FindGoodsBean.DataBean goodsBeanData) {
        if (goodsBeanData.getNewsRecommend() == null) {
            newGoodsLayout.setVisibility(View.GONE);
            return;
        }
        FindGoodsBean.NewsRecommend newsRecommend = goodsBeanData.getNewsRecommend();
        if (!TextUtils.isEmpty(newsRecommend.getLinkUrl())) {
            newGoodsMoreUrl = newsRecommend.getLinkUrl();
            newGoodsTitleMore.setVisibility(View.VISIBLE);
        } else {
            newGoodsTitleMore.setVisibility(View.GONE);
        }
        newGoodsTitle.setText(newsRecommend.getTitle());
        // 最多只显示9个数据
        if (newsRecommend.getTopList().size() > 9) {
            List<FindGoodsBean.ProductShareResp> topList = newsRecommend.getTopList();
            List<FindGoodsBean.ProductShareResp> newTopList = topList.subList(0, 9);
            newGoodsAdapter.setData(newTopList);
        } else {
            newGoodsAdapter.setData(newsRecommend.getTopList());
        }
        newGoodsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the activity data is null. Template "3" fills only the bottom panel; every
     * other template fills the top and center pairs from the top list, and template "1" also fills
     * the bottom panel. An empty bottom list hides the bottom panel.
     */
    private void updateProductList(FindGoodsBean.DataBean goodsBeanData) {
        if (goodsBeanData.getProductLimit() == null) {
            return;
        }
        //三个并排活动的栏目或者是招募页
        FindGoodsBean.ProductLimit productLimit = goodsBeanData.getProductLimit();
        //一个大图和两个小图布局一的标题和底部的赋值
        ProductStyle(productLimit.getTemplateType());
        if (TextUtils.equals(productLimit.getTemplateType(), "3")) {
            if (!goodsBeanData.getProductLimit().getBottomList().isEmpty()) {
                recruitLayoutBottom.update(goodsBeanData.getProductLimit().getBottomList());
            } else {
                recruitLayoutBottom.setVisibility(View.GONE);
            }
        } else {
            List<FindGoodsBean.TopList> topList = goodsBeanData.getProductLimit().getTopList();
            setProductViewVisibility(topList);
            if (!topList.isEmpty()) {
                // With one row only the top pair is filled; with two or more, rows 0 and 1 fill
                // the top and center pairs, each left panel getting its own arrow and title
                // colour.
                if (topList.size() < 2) {
                    FindGoodsBean.TopList topItemBean = topList.get(0);
                    productTopLeft.update(topItemBean.getLeft());
                    productTopLeft.setRightArrow(mContext.getResources().getDrawable(R.drawable.xianshi_arrow));
                    productTopLeft.setTitleColor(Color.parseColor("#234FA3"));
                    productTopRight.update(topItemBean.getRight());
                    productTopRight.setRightArrow(mContext.getResources().getDrawable(R.drawable.tuangou_arrow));
                    productTopRight.setTitleColor(Color.parseColor("#D1800E"));

                } else {
                    FindGoodsBean.TopList topItemBean = topList.get(0);
                    productTopLeft.update(topItemBean.getLeft());
                    productTopLeft.setRightArrow(mContext.getResources().getDrawable(R.drawable.xianshi_arrow));
                    productTopLeft.setTitleColor(Color.parseColor("#234FA3"));
                    productTopRight.update(topItemBean.getRight());
                    FindGoodsBean.TopList topItemBeanOne = topList.get(1);
                    productCenterLeft.update(topItemBeanOne.getLeft());
                    productCenterLeft.setRightArrow(mContext.getResources().getDrawable(R.drawable.huopin_arrow));
                    productCenterLeft.setTitleColor(Color.parseColor("#C06464"));
                    productCenterRight.update(topItemBeanOne.getRight());
                    productCenterRight.setRightArrow(mContext.getResources().getDrawable(R.drawable.kaigongji_arrow));
                    productCenterRight.setTitleColor(Color.parseColor("#67889A"));
                }

            }
            if (TextUtils.equals(productLimit.getTemplateType(), "1")) {
                if (!goodsBeanData.getProductLimit().getBottomList().isEmpty()) {
                    recruitLayoutBottom.update(goodsBeanData.getProductLimit().getBottomList());
                } else {
                    recruitLayoutBottom.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Uses only the first recruit entry's items, auto-playing only with more than one item; empty
     * lists leave the banner untouched.
     */
    private void updateRecruitList(FindGoodsBean.DataBean goodsBeanData) {
        if (goodsBeanData.getRecruitList().isEmpty()) {
            return;
        }
        //创客招募list
        List<FindGoodsBean.RecruitList> recruitLists = goodsBeanData.getRecruitList();
        if (!recruitLists.isEmpty()) {
            List<HomeData.BannerItem> bannerItems = recruitLists.get(0).getItems();
            if (!bannerItems.isEmpty()) {
                recruitBanner.setVisibility(View.VISIBLE);
                recruitBanner.setAutoPlayAble(bannerItems.size() != 1);
                recruitBanner.setData(bannerItems, null);
            }
        }


    }

    /**
     * Missing or empty scene data returns without hiding the section, so visibility is only ever
     * switched on here.
     */
    private void updateSceneData(FindGoodsBean.DataBean goodsBeanData) {
        if (goodsBeanData.getScenePurchaseInfoResp() == null || goodsBeanData.getScenePurchaseInfoResp().getScenePurchaseList() == null || goodsBeanData.getScenePurchaseInfoResp().getScenePurchaseList().isEmpty()) {
            return;
        }

        sceneTitle.setText(TextUtils.isEmpty(goodsBeanData.getScenePurchaseInfoResp().getTitle()) ? "" : goodsBeanData.getScenePurchaseInfoResp().getTitle());
        sceneSubTitle.setText(TextUtils.isEmpty(goodsBeanData.getScenePurchaseInfoResp().getSubTitle()) ? "" : goodsBeanData.getScenePurchaseInfoResp().getSubTitle());
        mHomeSceneAdapter.setData(goodsBeanData.getScenePurchaseInfoResp().getScenePurchaseList());
        sceneLayout.setVisibility(View.VISIBLE);
    }

    //轮播图的赋值
    private void updateTopBanner(FindGoodsBean.DataBean goodsBeanData) {
        //轮播
        if (goodsBeanData.getBannerList() != null) {
            mBannerList.clear();
            mBannerList.addAll(goodsBeanData.getBannerList());
            mBanner.setData(mBannerList, null);
            mBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a further page to the grid; it requires the adapter created by an earlier non-empty
     * updateGoodsList.
     */
    public void addGoodsList(List<RecommendGoodsList.DataBean.GoodsList> dataItemList) {
        mGoodsNewAdapter.addData(dataItemList);
    }


    @Override
    public void onBargain(RecommendGoodsList.DataBean.GoodsList item) {
        bargain(item);
    }

    @Override
    public void onFindSimilar(RecommendGoodsList.DataBean.GoodsList item) {
        // Opens the goods list filtered by the item's level-3 category, sent as the id followed by
        // ",3"; e.g. id 88 gives "88,3".
        Intent intent = new Intent(mContext, GoodsListNewActivity.class);
        intent.putExtra("category", item.getCategoryId3() + ",3");
        mContext.startActivity(intent);
    }

    @Override
    public void onRecommend(String keyWord, int position) {
        // Tracks the recommend-word click with the page title ending in the current tagName and
        // the word's position, then opens a search with the keyword.
        Map<String, Object> property = new HashMap<>();
        property.put("$title", "APP找商品首页-瀑布流推荐搭配-" + tagName);
        property.put("$search_keyword", "找商品首页");
        property.put("keyword_type", "推荐词");
        property.put("rank", position);
        ObtarenAgent.track(mContext, "search_btn_click", property);

        Intent intent = new Intent(mContext, GoodsListNewActivity.class);
        intent.putExtra("onSearch", keyWord);
        mContext.startActivity(intent);
    }

    @Override
    public void onShare(RecommendGoodsList.DataBean.GoodsList item) {
        share(item);
    }

    @Override
    public void addShopCart(RecommendGoodsList.DataBean.GoodsList item) {

    }

    public void scrollTop() {
        // Scrolls by the distance between the header tab strip and the bottom of the title bar so
        // the strip lands just under it; e.g. y 900 with a 72px status bar and 132px title scrolls
        // 696px.
        mTabsLayout.getLocationInWindow(locationTab);
        goodsListRv.smoothScrollBy(0, locationTab[1] - statusHeight - titleHeight);
    }

    public void setAppButtonAlertViewData(BottomBannerResult getBean) {
        appButtonAlertView.setData(getBean);
    }

    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

    public void setLoginVipAlertViewHide(boolean isHide) {
        // Passing true shows the view and false hides it.
        loginVipAlertView.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示或隐藏登陆view 样式
     *
     * @param channelTypeName
     * @param vipLevel
     */
    public void showOrHiddenLoginView(String channelTypeName, String vipLevel) {
        // Always hides first. A logged-out user gets type 0, which maps to the login action; a
        // logged-in user with an empty vipLevel gets type 2, which maps to the VIP card page;
        // anyone else stays hidden. isShow is left to decide the final visibility.
        loginVipAlertView.setVisibility(View.GONE);
        if (!AppConfig.getInstance(MobSDK.getContext()).isLogin()) {
            loginVipAlertView.setType(0);
            loginVipAlertView.isShow();
        } else {
            if (TextUtils.isEmpty(vipLevel)) {
                loginVipAlertView.setType(2);
                loginVipAlertView.isShow();
            } else {
                loginVipAlertView.setVisibility(View.GONE);
            }
        }
    }

    //刷新数据
    public void updateData(FindGoodsBean data) {
        // A null inner data object leaves every section and the cache unchanged. Otherwise the
        // cache is replaced before any section updates, so click handlers see the new data; the
        // category grid gets the raw list while the tabs get it with the default tab prepended.
        FindGoodsBean.DataBean goodsBeanData = data.getData();
        if (goodsBeanData != null) {

            cacheDataBean = goodsBeanData;

            updateTopBanner(goodsBeanData);

            mHomeCategoryAdapter.setData(goodsBeanData.getFirstCategoryList());

            updateRecruitList(goodsBeanData);

            updateSceneData(goodsBeanData);

            updateCardList(goodsBeanData);

            updateProductList(goodsBeanData);

            updateNewGoodsList(goodsBeanData);

            updateEndGoodsList(goodsBeanData);

            updateCategory(goodsBeanData.getFirstCategoryList());

            setLiveShopData(goodsBeanData);

            setClubData(goodsBeanData);

            setNewShopData(goodsBeanData);
        }
    }

    public void updateGoodsList(RecommendGoodsList data) {
        // A non-empty list rebuilds the grid and loads it; otherwise any existing adapter is
        // emptied, leaving the list's visibility as it was.
        if (data != null && data.getData() != null && !data.getData().getList().isEmpty()) {
            List<RecommendGoodsList.DataBean.GoodsList> list = data.getData().getList();
            goodsListRv.setVisibility(View.VISIBLE);
            initGoodsList(list);
            mGoodsNewAdapter.setData(list);
        } else {
            if (mGoodsNewAdapter != null) {
                mGoodsNewAdapter.clearData();
            }

        }
    }

    /**
     * Callbacks for every tap on the screen; position arguments for the activity panels use the
     * slot numbers 1 to 4 and 5 upward for bottom items.
     */
    public interface IHomePageViewListener {

        void onActivityItemListener(FindGoodsBean.LimitItemBean itemBean, int itemPosition, int position);

        void onActivityItemRightListener(FindGoodsBean.LimitItemBean itemBeanOne, int position);

        void onTitleClickListener(FindGoodsBean.ProductLimitLeft left, int position);

        void onActivityItemBottomListener(FindGoodsBean.LimitItemBean itemBean, int position);

        void onBannerItemListener(HomeData.BannerItem model);

        void onBannerClick(FindGoodsBean.DataBean.BannerList model, int position);

        void selectCategory(FindGoodsBean.DataBean.FirstCategoryList firstCategoryList);

        void selectScene(FindGoodsBean.DataBean.ScenePurchaseList item);

        void entryCategory(FindGoodsBean.DataBean.FirstCategoryList item);

        void onEndGoodsMoreListener(String endGoodsMoreUrl);

        void onEndGoodsItemListener(FindGoodsBean.ProductShareResp productShareResp);

        void onNewGoodsMoreListener(String newGoodsMoreUrl);

        void onNewGoodsItemListener(FindGoodsBean.ProductShareResp productShareResp, int position);

        void onItemClubListener(FindGoodsBean.HomeClubsItems item, int position);

        void onToClubListener(FindGoodsBean.HomeClubs homeClubs);

        void onLiveListener(FindGoodsBean.LiveTime liveTime);

        void onLiveItemListener(FindGoodsBean.LiveTime liveTime);

        void onItemShopListener(FindGoodsBean.GoodsShopItems item, int position);

        void onToShopListener(FindGoodsBean.GoodsShop goodsShop);

        /**
         * Receives the shop's position as location, along with the shop's id and name, for a goods
         * item tapped inside a new-shop entry.
         */
        void onItemGoToShopListener(FindGoodsBean.ShopDataItemResps data, int location, String shopID, String shopName);

        void onGoToShopListener(FindGoodsBean.ShopList item, int position);

        void onToMoreStreetShopListener(FindGoodsBean.NewShopData shopData);

        void entryGoodsDetail(RecommendGoodsList.DataBean.GoodsList item, int index);
    }

}
