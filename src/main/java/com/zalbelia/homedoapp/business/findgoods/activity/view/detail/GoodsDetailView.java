/*
 * Builds and drives the goods detail screen inside a Window: it binds the title tabs, the footer
 * and the floating icons, hosts three stacked page fragments in a DragLayout, and forwards every
 * user action to an IGoodsDetailViewListener that the host sets. The constructor binds all views
 * at once, and updateView(data) must run before any buying, SKU or tracking path, because those
 * read mGoodsDetail without a null check. Drag paging and the three tab radio buttons stay in sync
 * through the shared isAutoCheck flag. That flag tells a tab listener that the DragLayout has
 * already moved, so the listener must not scroll again. Bottom buttons come from the server's
 * bottom info list. Rendering them also sets isStartHuopin, which later picks the footer tip
 * image.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailVideoActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodDetailSpuResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.RedisBean;
import com.zalbelia.homedoapp.business.findgoods.dialog.detail.GoodsDetailSkuDialog;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailPageOneFragmentNew;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailPageThreeFragment;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailPageTwoFragment;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.CallPhoneUtil;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.GradientUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.ViewUtil;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.popupwindow.ContactPopWidow;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;
import com.zalbelia.homedoapp.view.weight.DragFloatActionView;
import com.zalbelia.homedoapp.view.weight.DragLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives promotion verification results and small-video callbacks. The context handed in must be
 * a GoodsDetailActivity, because several methods cast it to that type.
 */
public class GoodsDetailView implements PromotionVerifyView.IVerifyListener, DetailVideoView.OnCallBackListener {

    private static final int SHOW_RETURN_TOP = 1000;
    /**
     * Created lazily by the first skuViewShow call and reused afterwards. Later calls only change
     * its height, type, freight and data.
     */
    private GoodsDetailSkuDialog goodsDetailSkuDialog = null;
    private ImageView mBackToTopIV;
    private ImageView shareIv;
    private ImageView fenxiangGetMoney;
    private RadioButton mGoodsTv, mDetailTv;
    private RadioButton mEvaluateRb;
    private TextView mGoodsLine, mDetailLine, mEvaluateLine;
    /**
     * Last quantity chosen in the SKU dialog or passed to huoPinDialog. The start-huopin confirm
     * callback reads it when the user confirms, not when the dialog is built.
     */
    private int selectedNum;
    private int mSelectNum;
    /**
     * Huopin flag from the most recent SKU dialog buy click. verifySuccess forwards it.
     */
    private boolean isHuopin;
    /**
     * Sent to requestGoodsDetailSpec on every skuViewShow call, but it reaches the SKU dialog only
     * when the dialog type is 20.
     */
    private String newPromotionId;
    private String goodsId;
    private String price;
    private Context context;
    /**
     * The Window whose findViewById supplies every view this class binds.
     */
    private Window view;
    private DragLayout layout;
    private DragFloatActionView smallVideoView;
    private LinearLayout goodsDetailBottomsLl;
    /**
     * Full bottom button list taken from mGoodsDetail. mBottomInfoShow below holds its first two
     * entries at most.
     */
    private List<GetProductDeatilResult.DataBean.BottomInfo> mBottomInfo;
    private List<GetProductDeatilResult.DataBean.BottomInfo> mBottomInfoShow;
    private LottieAnimationView liveStatusImage;

    /**
     * Page one's scroll offset from its latest report. topSwitch(false) scrolls the video back to
     * this value when the user returns to the goods page.
     */
    private int firstScrollHeight;

    private CheckBox mFansCb;
    private GetProductDeatilResult mGoodsDetail;
    private GoodDetailSpuResult mGoodsDetailSpu;
    private RelativeLayout cartLayout;
    private ImageView mNewShoppingCartItemIv;
    private LinearLayout footerLayout;
    private ConfirmStartHuopinView mStartHuopinView;
    private ConfirmStartHuopinPayView mStartPayHuopinView;
    private PromotionVerifyView mVerifyView;
    private ImageView fenxiangGetRed;
    private ImageView footerHuopin;
    /**
     * Makes the type-64 banner animation play only on the first updateView of this instance. Later
     * updates go straight to the footer tip.
     */
    private boolean isFirst = true;
    private LinearLayout mNotSupportZoneLayout;
    private String serviceAccount;
    private DataNullLayout mLianyingLayout;
    private LinearLayout layoutWithNet;
    private FrameLayout frameMidLayout;
    private ImageView mServiceOnLineIV;
    /**
     * Created last in initView. obtarenAgentTrack uses it for every button click it reports.
     */
    private ObtarenDataGetter mObtarenDataGetter;
    /**
     * 是否是自动选择切换fragment标志
     */
    private boolean isAutoCheck;
    /**
     * 该商品是否可以配送情况
     */
    private boolean supportArea = true;
    /**
     * Freight text from setDeliveryTime. It reaches the SKU dialog the next time skuViewShow
     * configures a hidden dialog.
     */
    private String freightInfo;
    private GoodsDetailPageOneFragmentNew mPageOneFragment;
    private GoodsDetailPageTwoFragment mPageTwoFragment;
    private GoodsDetailPageThreeFragment mPageThreeFragment;
    private ImageView mSharedElement;
    /**
     * Set only when page one calls setPlayerView. It stays null until then, which is why every
     * video method checks it.
     */
    private AliyunVodPlayerView aliyunVodPlayerView;
    /**
     * Each bottom button container added to goodsDetailBottomsLl is also appended here.
     */
    private List<View> bottomButtons = new ArrayList<>();

    /**
     * The context must be both an Activity and a GoodsDetailActivity. All views, fragments and
     * listeners are wired before the constructor returns, but none shows product data until
     * updateView.
     */
    public GoodsDetailView(Context context, Window view, ImageView sharedElement) {
        this.context = context;
        mSharedElement = sharedElement;
        this.view = view;
        initView(view);
    }

    /**
     * Reports a button click for the current product. It returns without reporting while any link
     * in the data → product info → goods info chain is null, so clicks made before updateView are
     * not counted.
     */
    private void obtarenAgentTrack(String btnName) {
        if (mGoodsDetail == null) {
            return;
        }
        if (mGoodsDetail.getData() == null) {
            return;
        }
        if (mGoodsDetail.getData().getProductInfo() == null) {
            return;
        }
        if (mGoodsDetail.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }
        // Gson turns the four string pairs into one flat JSON object. The holder then carries it
        // together with the event id, the pid and the self-supporting type.
        Map<String, String> value = new HashMap<>();
        value.put("type", "详情描述按钮");
        value.put("btn_name", btnName);
        value.put("item_id", String.valueOf(mGoodsDetail.getData().getProductInfo().getGoodsInfo().getPid()));
        value.put("item_name", mGoodsDetail.getData().getProductInfo().getGoodsInfo().getGoodsName());
        String jsonValue = new Gson().toJson(value);
        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("click_item_btn");
        holder.setJsonString(jsonValue);
        holder.setProductId(mGoodsDetail.getData().getProductInfo().getGoodsInfo().getPid());
        holder.setType(ObtarenHolder.SELF_SUPPORTING);
        mObtarenDataGetter.uploadObtaren(holder);

    }

    /**
     * Must run after initBottomView, because it reads mBackToTopIV's height and moves
     * mServiceOnLineIV. displacementY is 20dp in pixels (60px at density 3). deliveryAlpha is the
     * back-to-top icon height plus that offset, and it is the furthest the service icon may rise.
     */
    private void initFragment() {
        final int displacementY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        final int returnTopHeight = ViewUtil.getViewHeight(mBackToTopIV);
        final int deliveryAlpha = returnTopHeight + displacementY;
        mPageOneFragment = GoodsDetailPageOneFragmentNew.newInstance(new GoodsDetailPageOneFragmentNew.IPageOneScrollListener() {
            @Override
            public void setPlayerView(AliyunVodPlayerView playerView) {
                aliyunVodPlayerView = playerView;
            }

            @Override
            public void showOrHideReturnTop(int lOldx, int scrollHeight, int lastX, int lastY) {
                // The service icon rises with the scroll until it reaches the cap. With
                // returnTopHeight 120 and displacementY 60, the cap is 180: a scroll of 100 gives
                // translation -100, and a scroll of 300 stops at -180.
                firstScrollHeight = scrollHeight;
                if (scrollHeight < deliveryAlpha) {
                    mServiceOnLineIV.setTranslationY(-scrollHeight);
                } else {
                    mServiceOnLineIV.setTranslationY(-deliveryAlpha);
                }

                // The back-to-top icon fades in over the first displacementY pixels past its own
                // height. With 120 and 60, a scroll of 150 gives 30*255/60 = 127 on the 0–255 int
                // alpha scale. Multiplying before dividing keeps integer division from rounding
                // every step to 0.
                if (scrollHeight >= returnTopHeight) {
                    if (scrollHeight - returnTopHeight <= displacementY) {
                        mBackToTopIV.setAlpha((scrollHeight - returnTopHeight) * 255 / displacementY);
                    } else {
                        mBackToTopIV.setAlpha(255);
                    }
                    mBackToTopIV.setVisibility(View.VISIBLE);
                } else {
                    mBackToTopIV.setVisibility(View.GONE);
                }
            }
        }, smallVideoView);
        // Passes the transition image, received by the constructor, on to page one.
        mPageOneFragment.setSharedElement(mSharedElement);
        mPageTwoFragment = GoodsDetailPageTwoFragment.newInstance();
        mPageThreeFragment = GoodsDetailPageThreeFragment.newInstance();
    }

    /**
     * If the activity is already finishing, it returns right after the two lookups. Then no
     * fragment is added and the DragLayout gets no page listener.
     */
    private void initDraglayout(Window view) {

        layout = view.findViewById(R.id.goods_draglayout);
        frameMidLayout = view.findViewById(R.id.frame_mid_layout);
        if (((GoodsDetailActivity) context).isFinishing()) {
            return;
        }
        ((GoodsDetailActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.first, mPageOneFragment)
                .add(R.id.second, mPageTwoFragment)
                .add(R.id.three, mPageThreeFragment)
                .commitAllowingStateLoss();

        // The DragLayout reports which page a drag reached. isAutoCheck is set before the first
        // setChecked(true), because the tab listener reads it synchronously, clears it and skips
        // its own scroll. The setChecked(false) calls only restyle the tabs and leave the flag
        // alone.
        layout.setNextPageListener(new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext(int number) {
                // Number 1 means page two was reached: page two shows its "look goods" marker, and
                // page three shows its picture marker.
                if (1 == number) {
                    isAutoCheck = true;
                    mPageTwoFragment.lookGoodsPic.setVisibility(View.GONE);
                    mPageTwoFragment.lookGoods.setVisibility(View.VISIBLE);
                    mPageThreeFragment.lookGoodsPic.setVisibility(View.VISIBLE);
                    mPageThreeFragment.lookGoods.setVisibility(View.GONE);
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(true);
                    mEvaluateRb.setChecked(false);
                } else if (number == 2) {
                    mPageThreeFragment.lookGoodsPic.setVisibility(View.GONE);
                    mPageThreeFragment.lookGoods.setVisibility(View.VISIBLE);
                    isAutoCheck = true;
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(false);
                    mEvaluateRb.setChecked(true);
                }

            }

            // Dragging back: 2 returns to the goods page and also restores the video's scroll
            // through topSwitch(false); 3 returns from evaluation to the detail page.
            @Override
            public void onDragHistory(int number) {
                if (number == 2) {
                    isAutoCheck = true;
                    topSwitch(false);
                    mPageTwoFragment.lookGoodsPic.setVisibility(View.VISIBLE);
                    mPageTwoFragment.lookGoods.setVisibility(View.GONE);
                    mGoodsTv.setChecked(true);
                    mDetailTv.setChecked(false);
                    mEvaluateRb.setChecked(false);
                } else if (number == 3) {
                    isAutoCheck = true;
                    mPageThreeFragment.lookGoodsPic.setVisibility(View.VISIBLE);
                    mPageThreeFragment.lookGoods.setVisibility(View.GONE);
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(true);
                    mEvaluateRb.setChecked(false);
                }

            }

            // Shows a loading label on page two before asking the host for more recommendations.
            // updateMoreRecommend later ends the DragLayout's loading state.
            @Override
            public void getMoreRecommend() {
                mPageTwoFragment.moreRecommendTv.setText("正在加载...");
                if (mListener != null) {
                    mListener.getMoreRecommend();
                }
            }
        });

        // Page one's request to pull up online service uses serviceAccount. That value is set only
        // by setComputerInfo, so it is null before then.
        mPageOneFragment.setOnPageOneViewClick(new GoodsDetailPageOneFragmentNew.OnPageOneViewClick() {//第一个page的点击事件
            @Override
            public void pullUpService() {
                if (mListener != null) {
                    mListener.onClickServiceOnlineIV(serviceAccount);
                }
            }
        });
        mPageTwoFragment.setNextPageOnText(new GoodsDetailPageTwoFragment.OnTextClick() {
            @Override
            public void toZhiXun() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void toTop() {
            }

            @Override
            public void onlineService() {//在线客服
                if (mListener != null) {
                    mListener.onClickServiceOnlineIV(serviceAccount);
                }
            }

            // After the footer is shown or hidden, both the middle frame and the DragLayout are
            // resized to the current height of layoutWithNet so they fill the space. The casts
            // assume the middle frame sits in a LinearLayout and the DragLayout in a FrameLayout;
            // any other parent would throw ClassCastException.
            @Override
            public void onIsHideBottom(boolean isHideBottom, WebView view) {
                if (isHideBottom) {
                    footerLayout.setVisibility(View.GONE);
                } else {
                    footerLayout.setVisibility(View.VISIBLE);
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameMidLayout.getLayoutParams();
                params.height = layoutWithNet.getHeight();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                frameMidLayout.setLayoutParams(params);
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) layout.getLayoutParams();
                params1.height = layoutWithNet.getHeight();
                params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layout.setLayoutParams(params1);
            }

            @Override
            public void onGoToPublishQna() {//去发布问答
                if (mListener != null) {
                    mListener.onGoToPublishQna();
                }
            }
        });

    }

    /**
     * From Lollipop on, the title bar is padded down by the status bar height. The context is cast
     * to Activity to measure that height.
     */
    private void initTitleView(Window view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight((Activity) context);
            View title = view.findViewById(R.id.title);
            title.setPadding(0, height, 0, 0);
        }
        fenxiangGetRed = view.findViewById(R.id.fenxiang_get_red);
        fenxiangGetMoney = view.findViewById(R.id.fenxiang_get_money);
        ImageView backIv = view.findViewById(R.id.title_left_back_iv);
        shareIv = view.findViewById(R.id.share_iv);
        ImageView gdmv = view.findViewById(R.id.open_menu1);
        mGoodsTv = view.findViewById(R.id.goods);
        mDetailTv = view.findViewById(R.id.detail);
        mEvaluateRb = view.findViewById(R.id.evaluate);
        mGoodsLine = view.findViewById(R.id.goods_line);
        mDetailLine = view.findViewById(R.id.detail_line);
        mEvaluateLine = view.findViewById(R.id.evaluate_line);
        // Back, share and menu taps do nothing until a listener is set.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.back();
                }
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.share(v);
                }
            }
        });
        gdmv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.showMenu(v);
                }
            }
        });

        // Each tab listener also runs when its tab is unchecked, so show*Page handles both styling
        // states. A checked tab also forces the footer visible and reports the tab name to the
        // tracker.
        mGoodsTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    footerLayout.setVisibility(View.VISIBLE);
                    obtarenAgentTrack("商品");
                }

                showGoodsPage(isChecked);

            }
        });

        mDetailTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showDetailPage(isChecked);
                if (isChecked) {
                    footerLayout.setVisibility(View.VISIBLE);
                    obtarenAgentTrack("详情");

                }
            }
        });
        mEvaluateRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showEvaluate(isChecked);
                if (isChecked) {
                    footerLayout.setVisibility(View.VISIBLE);
                    obtarenAgentTrack("评价");
                }

            }

        });
    }

    /**
     * Binds the footer and floating icons that initFragment and the tab listeners later need, so
     * it must run before them.
     */
    private void initBottomView(Window view) {
        footerLayout = view.findViewById(R.id.footer_layout);
        layoutWithNet = view.findViewById(R.id.goods_detail_layout_with_net);
        mBackToTopIV = view.findViewById(R.id.back_to_top_iv);
        footerHuopin = view.findViewById(R.id.footer_huopin);
        liveStatusImage = view.findViewById(R.id.live_status_image);
        goodsDetailBottomsLl = view.findViewById(R.id.goods_detail_bottoms_ll);
        mServiceOnLineIV = view.findViewById(R.id.service_online_iv);

        // Glide.with fails on a destroyed Activity, so the animated service icon loads only while
        // the activity is still alive.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).asGif().load(R.drawable.service_new_icon).into(mServiceOnLineIV);
        }
        // Each tap builds a new contact popup anchored at the bottom. It offers online service
        // with serviceAccount or a phone call. The tap is reported whatever the user then picks.
        mServiceOnLineIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactPopWidow popWidow = new ContactPopWidow(context);
                popWidow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                popWidow.setOnContactSelectedListener(new ContactPopWidow.ContactSelectedListener() {
                    @Override
                    public void contactCustomerService() {
                        mListener.onClickServiceOnlineIV(serviceAccount);

                    }

                    @Override
                    public void contactPhone() {
                        CallPhoneUtil.callPhoneService(context);
                    }
                });
                obtarenAgentTrack("联系客服");
            }
        });

        // Checking the goods tab runs showGoodsPage, which scrolls the DragLayout to page one.
        // backToTop then scrolls page one's own content to its start.
        mBackToTopIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoodsTv.setChecked(true);
                mPageOneFragment.backToTop();
            }
        });

        mFansCb = view.findViewById(R.id.fans_button);
        // A CheckBox has already toggled when onClick runs, so !isChecked is its state before the
        // tap, and that is what the listener gets. If the login check fails, the box is forced
        // back to unchecked. Without a listener the toggle simply stands.
        mFansCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (CheckLoginTask.checkIsLogin(context, 0)) {
                        mListener.onClickFansGoodsBt(!mFansCb.isChecked());
                    } else {
                        mFansCb.setChecked(false);
                    }
                }
            }
        });

        cartLayout = view.findViewById(R.id.shopping_cart_layout);
        // Opening the cart also hides the new-item tag and reports the click.
        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickShoppingCartBt();
                }
                mNewShoppingCartItemIv.setVisibility(View.GONE);
                obtarenAgentTrack("进货单入口");

            }
        });

        // The new-item tag starts hidden. successAddToShopCart and showNewShoppingCartItem are the
        // only places that reveal it.
        mNewShoppingCartItemIv = view.findViewById(R.id.shopping_cart_new_tag);
        mNewShoppingCartItemIv.setVisibility(View.GONE);
        // From Lollipop on, the whole content area is padded by the status bar height, just as the
        // title is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight((Activity) context);
            layoutWithNet.setPadding(0, height, 0, 0);
        }
    }

    /**
     * supportArea starts as true, so the unsupported-area banner is hidden at construction.
     * setDeliveryTime may later change the flag.
     */
    private void initNotSupportView(Window view) {
        mNotSupportZoneLayout = view.findViewById(R.id.not_support_zone);
        Button button = view.findViewById(R.id.change_address);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.changeAddress();
                }
            }
        });

        if (supportArea) {
            mNotSupportZoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * smallVideoView is handed to page one in initFragment, so this lookup has to run first.
     */
    private void initVideoLayout(Window view) {
        smallVideoView = view.findViewById(R.id.goods_small_video);

    }

    /**
     * Null until setOnGoodsDetailViewListener is called. Most callbacks skip their action while it
     * is null.
     */
    private IGoodsDetailViewListener mListener;


    /**
     * The order matters. Tabs must exist before drag callbacks check them. smallVideoView,
     * mBackToTopIV and mServiceOnLineIV must exist before initFragment uses them. Fragments must
     * exist before initDraglayout adds them to the FragmentManager.
     */
    private void initView(Window view) {
        initTitleView(view);
        initVideoLayout(view);
        initBottomView(view);
        initFragment();
        initDraglayout(view);
        mLianyingLayout = view.findViewById(R.id.lianying_layout);
        initNotSupportView(view);
        mObtarenDataGetter = new ObtarenDataGetter(context);
    }

    public void setOnGoodsDetailViewListener(IGoodsDetailViewListener l) {
        mListener = l;
    }

    /**
     * Ignored if page one has not been created.
     */
    public void setCityData(CityResult.DataBean dataBean) {
        if (mPageOneFragment != null) {
            mPageOneFragment.setCityData(dataBean);
        }
    }

    public void setNewPromotionId(String newPromotionId) {
        this.newPromotionId = newPromotionId;
    }

    /**
     * Checking the evaluation tab fires its listener, which scrolls to page three unless
     * isAutoCheck is set.
     */
    public void showEvaluate() {
        mEvaluateRb.setChecked(true);
    }

    /**
     * Checked: the other tabs are unchecked (their listeners restyle them), the underline is shown
     * and the text turns NC37. A drag-started check stops before scrolling, because the DragLayout
     * is already on page three. Unchecked: the underline is hidden and the text goes back to NC7.
     */
    private void showEvaluate(boolean isChecked) {
        if (isChecked) {
            mGoodsTv.setChecked(false);
            mDetailTv.setChecked(false);
            mEvaluateRb.setChecked(true);
            mEvaluateLine.setVisibility(View.VISIBLE);
            mEvaluateRb.setTextColor(context.getResources().getColor(R.color.NC37));
            if (isAutoCheck) {
                // isAutoCheck is true here, so this resets it to false, and only the next user tap
                // scrolls again.
                isAutoCheck = !isAutoCheck;
                return;
            }
            layout.smoothScrollToThree();

        } else {
            mEvaluateLine.setVisibility(View.GONE);
            mEvaluateRb.setTextColor(context.getResources().getColor(R.color.NC7));
        }
    }

    /**
     * After 500ms, page one's video scrolls either to 400dp (true) or back to the last reported
     * firstScrollHeight (false). new Handler() uses the calling thread's Looper, so this must be
     * called from a thread that has one, such as the UI thread.
     */
    private void topSwitch(final boolean isLarge) {
        new Handler().postDelayed(() -> {
            if (mPageOneFragment != null) {
                if (isLarge) {
                    mPageOneFragment.scrollVideo(DensityUtil.dip2px(context, 400));
                } else {
                    mPageOneFragment.scrollVideo(firstScrollHeight);
                }
            }
        }, 500);
    }

    /**
     * Same flow as showEvaluate for the detail tab. A user-started check also scrolls the video
     * away, moves to page two, shows page two's "look goods" marker and hides its more-recommend
     * row and picture marker.
     */
    public void showDetailPage(boolean isChecked) {
        if (isChecked) {
            mGoodsTv.setChecked(false);
            mDetailTv.setChecked(true);
            mEvaluateRb.setChecked(false);
            mDetailLine.setVisibility(View.VISIBLE);
            mDetailTv.setTextColor(context.getResources().getColor(R.color.NC37));
            if (isAutoCheck) {
                isAutoCheck = !isAutoCheck;
                return;
            }
            topSwitch(true);
            layout.smoothScrollToSecond();
            mPageTwoFragment.lookGoods.setVisibility(View.VISIBLE);
            mPageTwoFragment.moreRecommend.setVisibility(View.GONE);
            mPageTwoFragment.lookGoodsPic.setVisibility(View.GONE);
        } else {
            mDetailLine.setVisibility(View.GONE);
            mDetailTv.setTextColor(context.getResources().getColor(R.color.NC7));
        }
    }

    /**
     * Same flow for the goods tab. A user-started check restores the video scroll and moves the
     * DragLayout back to page one.
     */
    private void showGoodsPage(boolean isChecked) {
        if (isChecked) {
            mGoodsTv.setChecked(true);
            mDetailTv.setChecked(false);
            mEvaluateRb.setChecked(false);
            mGoodsLine.setVisibility(View.VISIBLE);
            mGoodsTv.setTextColor(context.getResources().getColor(R.color.NC37));
            if (isAutoCheck) {
                isAutoCheck = !isAutoCheck;
                return;
            }
            topSwitch(false);
            layout.smoothScrollToFirst();
            mPageTwoFragment.lookGoods.setVisibility(View.GONE);//详情界面拖到底 不显示查看详情
            mPageTwoFragment.lookGoodsPic.setVisibility(View.VISIBLE);//显示查看商品
        } else {
            mGoodsLine.setVisibility(View.GONE);
            mGoodsTv.setTextColor(context.getResources().getColor(R.color.NC7));
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing. Otherwise it does nothing.
     */
    public void hideSkuView() {
        if (goodsDetailSkuDialog != null && goodsDetailSkuDialog.isShowing()) {
            goodsDetailSkuDialog.dismiss();
        }
    }

    /**
     * The type comes from the tapped bottom button. The dialog height is 65% of the screen: a
     * 2000px display gives 1300px. The data chain below is checked, but mGoodsDetail itself must
     * already be set by updateView.
     */
    public void skuViewShow(final int type) {
        if (((GoodsDetailActivity) context).isFinishing()) {
            return;
        }
        WindowManager manager = ((GoodsDetailActivity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        final int moveHeight = (int) (0.65 * height);

        if (mGoodsDetail.getData() == null) {
            return;
        }

        GetProductDeatilResult.DataBean dataBean = mGoodsDetail.getData();
        if (dataBean.getProductInfo() == null) {
            return;
        }
        if (dataBean.getProductInfo().getGoodsInfo() == null) {
            return;
        }
        // Construction and listener wiring happen once. Later calls skip this block and reuse the
        // same listeners.
        if (goodsDetailSkuDialog == null) {
            goodsDetailSkuDialog = new GoodsDetailSkuDialog(context, moveHeight, type);
            goodsDetailSkuDialog.setCanceledOnTouchOutside(true);
            goodsDetailSkuDialog.setCancelable(true);
            goodsDetailSkuDialog.setOnGoodsDetailSkuViewListener(new GoodsDetailSkuDialog.GoodsDetailSkuDialogListener() {
                @Override
                public void onClickProperty(String goodsId) {
                    if (mListener != null) {
                        mListener.onSelectGoodProperty(goodsId);
                    }
                }

                @Override
                public void addToShopCart(String goodsId, String count) {
                    if (mListener != null) {
                        mListener.onAddToshopCart(goodsId, count);
                    }
                }

                @Override
                public void connectService() {
                    if (mListener != null) {
                        mListener.connectService();
                    }
                }

                @Override
                public void applyCustom(List<RedisBean> redisBeanList) {
                    if (mListener != null) {
                        mListener.applyCustom(redisBeanList);
                    }
                }

                // Quantity and huopin flag are recorded only when a listener exists to receive the
                // buy.
                @Override
                public void onClickBuyNow(int number, boolean isHuopin, boolean isLimiteBuy, String buyText) {
                    if (mListener != null) {
                        selectedNum = number;
                        GoodsDetailView.this.isHuopin = isHuopin;
                        mListener.onClickBuyNow(number, isHuopin, isLimiteBuy, buyText);
                    }
                }

                @Override
                public void onClickSpu(String goodsId, int isSingleSpec, String realProductId) {
                    if (mListener != null) {
                        mListener.onSelectSpu(goodsId, isSingleSpec, realProductId);
                    }
                }

                @Override
                public void onClickBuyNow(int number, boolean isHuopin, boolean isLimiteBuy, String groupBuyingRuleItemId, String promotionVerify, int purchaseReqId, String buyText) {
                    if (mListener != null) {
                        selectedNum = number;
                        GoodsDetailView.this.isHuopin = isHuopin;
                        mListener.onClickBuyNow(number, isHuopin, isLimiteBuy, groupBuyingRuleItemId, promotionVerify, purchaseReqId, buyText);
                    }
                }

                // The dialog's start-huopin request goes through the same confirm dialogs as
                // startHuopin.
                @Override
                public void onClickStartHuopin(int pri, int startHuopin) {
                    huoPinDialog(pri, startHuopin);
                }
            });
            // Closes the dialog on cancel if it is still showing.
            goodsDetailSkuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (goodsDetailSkuDialog != null && goodsDetailSkuDialog.isShowing()) {
                        goodsDetailSkuDialog.dismiss();
                    }
                }
            });
        }

        // A dialog that is already showing is not reconfigured. Otherwise height, type and freight
        // are set, and the promotion id is passed only for type 20 and cleared for every other
        // type, before the data refresh and show.
        if (!goodsDetailSkuDialog.isShowing()) {
            goodsDetailSkuDialog.changeWindowWith(moveHeight);
            goodsDetailSkuDialog.setType(type);
            goodsDetailSkuDialog.setFreightInfo(freightInfo);
            if (type == 20) {
                goodsDetailSkuDialog.setNewPromotionId(newPromotionId);
            } else {
                goodsDetailSkuDialog.setNewPromotionId(null);
            }
            goodsDetailSkuDialog.updateView(mGoodsDetail, mGoodsDetailSpu);
            goodsDetailSkuDialog.show();
        }

        // The spec request goes out on every call, whether the dialog was just shown or was
        // already open.
        if (mListener != null) {
            mListener.requestGoodsDetailSpec(type, newPromotionId);
        }

    }

    /**
     * Only stored. The dialog receives it on the next updateSkuView, or when skuViewShow
     * configures a hidden dialog.
     */
    public void setSpuData(GoodDetailSpuResult data) {
        this.mGoodsDetailSpu = data;
    }

    /**
     * The serviceAccount set here is used by every online-service callback. Each link of the data
     * → product info → shop info chain must be non-null.
     */
    public void setComputerInfo(GetProductDeatilResult data) {
        this.serviceAccount = data.getData().getProductInfo().getShopInfo().getServiceAccount();
        mPageOneFragment.updateComputerInfo(data);
    }

    /**
     * Does nothing before skuViewShow has created the dialog.
     */
    public void updateSkuView(GetProductDeatilResult data) {
        if (goodsDetailSkuDialog != null) {
            goodsDetailSkuDialog.updateView(data, mGoodsDetailSpu);
        }
    }

    public void loadComplete() {
        layout.loadComplete();
    }

    /**
     * 跟新更多商品
     *
     * @param data
     */
    public void updateMoreGoodsView(MoreActivityGoodsResult data) {
        if (mPageOneFragment != null)
            mPageOneFragment.updateMoreGoodsView(data);
    }

    /**
     * 跟新红包
     *
     * @param data
     */
    public void updateRedpakageView(RedpakageBean data) {
        if (mPageOneFragment != null)
            mPageOneFragment.updateRedpakageView(data);
        // The share-money banner reads the activity type from mGoodsDetail, so it can appear only
        // after updateView has stored the product data.
        updateFenxiangGetMoney(data);
    }

    /**
     * 隐藏红包
     */
    public void hideUserRedpackageStatus() {
        // No null check, unlike the neighbouring update methods.
        mPageOneFragment.hideUserRedpackageStatus();
    }

    /**
     * 跟新推荐商品 下拉刷新需调用loadComplete
     *
     * @param data
     */
    public void updateMoreRecommend(List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> data) {
        // Also ends the DragLayout's loading state that began with a pull. updateRecommend below
        // passes the same list without that step.
        mPageOneFragment.updateMoreRecommend(data);
        layout.loadComplete();
    }

    /**
     * 跟新推荐商品
     *
     * @param data
     */
    public void updateRecommend(List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> data) {
        mPageOneFragment.updateMoreRecommend(data);
    }

    /**
     * 发起活品或支付活品的确认弹框
     *
     * @param type        选择的数量
     * @param startHuopin 活品状态
     */
    private void huoPinDialog(final int type, final int startHuopin) {
        // The quantity is stored for the confirm callback. Status 4 opens the start confirmation,
        // status 1 opens the pay confirmation, and any other status does nothing. Each
        // confirmation view is built on first use and reused.
        selectedNum = type;

        if (startHuopin == 4) {
            if (mStartHuopinView == null) {
                getStartHuopinPop();
            }
            mStartHuopinView.showConfirmDialog();
        }
        if (startHuopin == 1) {
            if (mStartPayHuopinView == null) {
                getStartPayHuopinPop();
            }
            mStartPayHuopinView.showConfirmDialog();
        }

    }

    /**
     * onConfirm reads selectedNum when the user confirms, so it always uses the quantity from the
     * latest huoPinDialog call.
     */
    private void getStartHuopinPop() {
        mStartHuopinView = new ConfirmStartHuopinView(context);
        mStartHuopinView.setListener(new ConfirmStartHuopinView.ConfirmStartHuopinListener() {
            @Override
            public void onConfirm() {
                if (mListener != null) {
                    mListener.onClickStartHuopin(selectedNum);
                }

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Confirming the pay dialog only tells the host. No quantity is passed.
     */
    private void getStartPayHuopinPop() {
        mStartPayHuopinView = new ConfirmStartHuopinPayView(context);
        mStartPayHuopinView.setListener(new ConfirmStartHuopinPayView.ConfirmStartPayHuopinListener() {
            @Override
            public void onGoToPay() {
                // 支付
                if (mListener != null) {
                    mListener.onClickStartPayHuopin();
                }

            }
        });


    }

    /**
     * Registers this instance as the IVerifyListener, so results come back to verifySuccess and
     * verifyFail.
     */
    private void getVerifyPop() {
        mVerifyView = new PromotionVerifyView(context);
        mVerifyView.setListener(this);
    }

    /**
     * Called after the cart accepts the item. It closes the SKU dialog and shows the new-item tag.
     */
    public void successAddToShopCart() {
        hideSkuView();
        mNewShoppingCartItemIv.setVisibility(View.VISIBLE);
    }

    /**
     * The tag shows only when the user is logged in and the stored cart count is above zero.
     * Otherwise it is hidden.
     */
    public void showNewShoppingCartItem() {
        if (AppConfig.getInstance(context).isLogin()) {
            if (UserInfoConfig.getInstance(context).getShopCartCount() > 0) {
                mNewShoppingCartItemIv.setVisibility(View.VISIBLE);
            } else {
                mNewShoppingCartItemIv.setVisibility(View.GONE);
            }

        } else
            mNewShoppingCartItemIv.setVisibility(View.GONE);
    }

    public void setSharedElement(ImageView sharedElement) {
        mPageOneFragment.setSharedElement(sharedElement);
    }

    /**
     * Implemented by the host, which does the network and navigation work. There are two
     * onClickBuyNow overloads: the short one serves the bottom buttons and the SKU dialog's plain
     * buy, and the long one adds group-buying rule item, promotion verify and purchase request id.
     */
    public interface IGoodsDetailViewListener {

        void back();

        void onSelectGoodProperty(String productId);

        void promotionVerify(String promotionId, int selectedNun, boolean isHuopin);

        void share(View v);

        void showMenu(View v);

        void applyCustom(List<RedisBean> redisBeanList);

        void onSelectSpu(String productId, int isSingleSpec, String realProductId);

        void onClickShoppingCartBt();

        void onAddToshopCart(String productId, String count);

        void onClickBuyNow(int number, boolean isHuopin, boolean isLimiteBuy, String buyText);

        void onClickFansGoodsBt(boolean isCollect);

        void requestGoodsDetailSpec(int type, String newPromotionId);

        void connectService();

        void getMoreRecommend();

        void onClickStartHuopin(int pri);

        void onClickStartPayHuopin();

        void onClickBuyNow(int number, boolean isHuopin, boolean isLimiteBuy, String groupBuyingRuleItemId, String promotionVerify, int purchaseReqId, String buyText);

        void onClickServiceOnlineIV(String serviceAccount);

        void changeAddress();

        void onGoToPublishQna();

        void onClickConnectServiceBt();
    }

    /**
     * A minimum order larger than the stock shows the stock-shortage toast and stops. For example,
     * a minimum of 10 with 6 in stock. Otherwise the confirm dialog opens with the minimum count
     * as quantity and the huopin rule status as selector. The activity info chain must be
     * non-null.
     */
    public void startHuopin() {
        // 商品的库存，少于商品的最小量则直接提示
        GetProductDeatilResult.DataBean.ProductInfo productInfo = mGoodsDetail.getData().getProductInfo();
        if (productInfo.getSkuInfo().getOrderMinCount() > productInfo.getSkuInfo().getStock()) {
            ToastUtils.showToast(context, "库存不足");
            return;
        }
        huoPinDialog(mGoodsDetail.getData().getProductInfo().getSkuInfo().getOrderMinCount()
                , mGoodsDetail.getData().getActivityInfo().getActivityDetail().getHuoPin().getRuleStatus());
    }

    /**
     * Opens the in-app browser on the fixed ask-price URL, passed as the "url" extra.
     */
    private void entryMianYI() {
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.URL_ASK_PRICE);
        context.startActivity(intent);
    }

    /**
     * Opens the huopin link in the in-app browser with the share extra set to true. It needs the
     * activity info chain to be present.
     */
    public void canTuan() {
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", mGoodsDetail.getData().getActivityInfo().getActivityDetail().getHuoPin().getLinkUrl());
        intent.putExtra("share",true);
        context.startActivity(intent);
    }

    /**
     * Forwards the verification code together with mSelectNum and the last isHuopin value.
     */
    @Override
    public void verifySuccess(String code) {
        if (mListener != null) {
            mListener.promotionVerify(code, mSelectNum, isHuopin);
        }
    }

    @Override
    public void verifyFail() {

    }


    /**
     * Leaves the footer tip untouched when activity info or detail is missing. For type 64, the
     * first call plays the banner: it slides down 44dp and fades in over 1s, waits 2s, then fades
     * out over 1s, about 4s in all.
     */
    private void updateFenxiangGetRed(GetProductDeatilResult data) {
        if (data.getData().getActivityInfo() == null) {
            return;
        }
        if (data.getData().getActivityInfo().getActivityDetail() == null) {
            return;
        }

        int type = data.getData().getActivityInfo().getActivityDetail().getActivityType();
        if (type == 64) {
            if (isFirst) {
                isFirst = false;
                fenxiangGetRed.setVisibility(View.VISIBLE);
                ObjectAnimator red_translationY = ObjectAnimator.ofFloat(fenxiangGetRed, "translationY", -DimensUtils.dp2px(context, 44), 0).setDuration(1000);
                ObjectAnimator red_alpha_up = ObjectAnimator.ofFloat(fenxiangGetRed, "alpha", 0, 1).setDuration(1000);
                ObjectAnimator red_alpha_down = ObjectAnimator.ofFloat(fenxiangGetRed, "alpha", 1, 0).setDuration(1000);
                red_alpha_down.setStartDelay(2000);
                AnimatorSet set = new AnimatorSet();
                set.play(red_translationY).with(red_alpha_up).before(red_alpha_down);
                set.start();
                // Adding the listener after start() still works, because the AnimatorSet runs on
                // later frames and so still reports its end.
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        fenxiangGetRed.setVisibility(View.GONE);

                        // Once the banner finishes it is hidden, and the footer tip appears. If
                        // the tip is visible, it rises 49dp while fading in over 1s.
                        showFootTips();
                        ObjectAnimator huopin_translationY = ObjectAnimator.ofFloat(footerHuopin, "translationY", DimensUtils.dp2px(context, 49), 0).setDuration(1000);
                        ObjectAnimator huopin_alpha_up = ObjectAnimator.ofFloat(footerHuopin, "alpha", 0, 1).setDuration(1000);
                        AnimatorSet huopinSet = new AnimatorSet();
                        huopinSet.play(huopin_translationY).with(huopin_alpha_up);
                        huopinSet.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            } else {
                showFootTips();
            }

        } else if (type == 32768) {
            // Type 32768 shows the footer tip without a banner. Every other type hides it.
            showFootTips();

        } else {
            footerHuopin.setVisibility(View.GONE);
        }

    }

    /**
     * Reads isStartHuopin, which updateBottomView sets from button types 9 (→1) and 19 (→2).
     * updateView runs updateBottomView before updateFenxiangGetRed, so the value is ready here.
     */
    private void showFootTips() {
        if (isStartHuopin == 1) {
            footerHuopin.setVisibility(View.VISIBLE);
            footerHuopin.setImageResource(R.drawable.footer_huopin);
        } else if (isStartHuopin == 2) {
            footerHuopin.setVisibility(View.VISIBLE);
            footerHuopin.setImageResource(R.drawable.footer_new_huopin);
        } else {
            footerHuopin.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early until updateView has stored activity info. For type 65536 the banner is shown,
     * and its image is replaced only when a URL is present, with the fenyong drawable as
     * placeholder. It then slides in, holds 3s and fades out, about 5s in all, before hiding
     * itself.
     */
    private void updateFenxiangGetMoney(RedpakageBean data) {
        if (mGoodsDetail == null || mGoodsDetail.getData() == null
                || mGoodsDetail.getData().getActivityInfo() == null || mGoodsDetail.getData().getActivityInfo().getActivityDetail()
                == null) {
            return;
        }
        int type = mGoodsDetail.getData().getActivityInfo().getActivityDetail().getActivityType();
        if (type == 65536) {
            fenxiangGetMoney.setVisibility(View.VISIBLE);
            // data.getData() is dereferenced here, so the red-packet result must carry a data
            // object.
            if (!TextUtils.isEmpty(data.getData().getPartServantImgUrl())) {
                GlideLoadUtils.getInstance().glideLoad(context, data.getData().getPartServantImgUrl(), fenxiangGetMoney, R.drawable.fenyong);
            }
            ObjectAnimator translationY = ObjectAnimator.ofFloat(fenxiangGetMoney, "translationY", -DimensUtils.dp2px(context, 44), 0).setDuration(1000);
            ObjectAnimator alpha_up = ObjectAnimator.ofFloat(fenxiangGetMoney, "alpha", 0, 1).setDuration(1000);
            ObjectAnimator alpha_down = ObjectAnimator.ofFloat(fenxiangGetMoney, "alpha", 1, 0).setDuration(1000);
            alpha_down.setStartDelay(3000);
            AnimatorSet set = new AnimatorSet();

            set.play(translationY).with(alpha_up).before(alpha_down);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    fenxiangGetMoney.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

        } else {
            fenxiangGetMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the data for buyNowGoods. Activity type 262144 hides the fans box and the cart. Other
     * types show them, and a missing activity detail leaves both as they were.
     */
    private void updateBottomView(GetProductDeatilResult data) {
        goodsDetailData = data;
        GetProductDeatilResult.DataBean dataInformation = data.getData();
        // A missing activity info is treated the same as a missing activity detail.
        GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail activityDetail = dataInformation.getActivityInfo() == null ? null : dataInformation.getActivityInfo().getActivityDetail();

        if (goodsDetailData != null && activityDetail != null) {
            if (activityDetail.getActivityType() == 262144) {
                mFansCb.setVisibility(View.GONE);
                cartLayout.setVisibility(View.GONE);
            } else {
                mFansCb.setVisibility(View.VISIBLE);
                cartLayout.setVisibility(View.VISIBLE);
            }
        }

        GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo = dataInformation.getProductInfo().getGoodsInfo();
        if (goodsInfo == null) {
            return;
        }
        // Custom or temp goods hide the cart, overriding what the activity type check above
        // decided.
        if (goodsInfo.isWhetherCustom() || goodsInfo.isTemp()) {
            cartLayout.setVisibility(View.GONE);
        } else {
            cartLayout.setVisibility(View.VISIBLE);
        }

        mFansCb.setChecked(goodsInfo.isWhetherBrowse());

        // Buttons come from mGoodsDetail, which updateView has just set to this same data.
        if (dataInformation.getBottomInfo() == null) {
            return;
        }
        mBottomInfo = mGoodsDetail.getData().getBottomInfo();
        // 更新底部按钮，最多显示两个
        if (mBottomInfo != null) {
            final int size = mBottomInfo.size();
            if (size > 0) {
                // Old buttons are removed first so a new render replaces the previous row instead
                // of adding to it.
                goodsDetailBottomsLl.removeAllViews();
                mBottomInfoShow = new ArrayList<>();

                // A list of 3 entries shows only indices 0 and 1. A list of 1 or 2 shows all of
                // them.
                if (size <= 2) {
                    mBottomInfoShow.addAll(mBottomInfo);
                } else {
                    for (int i = 0; i < 2; i++) {
                        GetProductDeatilResult.DataBean.BottomInfo info = mBottomInfo.get(i);
                        mBottomInfoShow.add(info);
                    }
                }
                for (int i = 0; i < mBottomInfoShow.size(); i++) {
                    // Reading mBottomInfo by index gives the same item as mBottomInfoShow, because
                    // the shown list is a prefix of the full one.
                    final GetProductDeatilResult.DataBean.BottomInfo item = mBottomInfo.get(i);
                    LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.goods_detail_bottom_item, goodsDetailBottomsLl, false);
                    TextView tv = container.findViewById(R.id.bottom_tv);
                    // Sets the default text color and background for each type. Types without a
                    // case keep the layout's defaults. Types 9 and 19 also choose the footer tip
                    // image through isStartHuopin.
                    switch (item.getType()) {
                        case 1:
                            tv.setTextColor(context.getResources().getColor(R.color.NC7));
                            container.setBackground(context.getResources().getDrawable(R.drawable.sku_view_no_stock_bg));
                            break;
                        case 2:
                            tv.setTextColor(context.getResources().getColor(R.color.NC7));
                            container.setBackground(context.getResources().getDrawable(R.drawable.sku_view_no_stock_bg));
                            break;
                        case 3:
                            tv.setTextColor(context.getResources().getColor(R.color.NC7));
                            container.setBackground(context.getResources().getDrawable(R.drawable.sku_view_no_stock_bg));
                            break;
                        case 4:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                            break;
                        case 5:
                            tv.setTextColor(context.getResources().getColor(R.color.NC37));
                            container.setBackground(context.getResources().getDrawable(R.drawable.goods_detail_sku_add_cart_bg));
                            break;
                        case 6:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.sku_view_buy_bg));

                            break;
                        case 7:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                            break;
                        case 8:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                            break;
                        case 9:

                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.sku_view_buy_bg));
                            isStartHuopin = 1;

                            break;
                        case 10:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.sku_view_cantuan_bg));
                            break;
                        case 15:
                            tv.setTextColor(context.getResources().getColor(R.color.NC37));
                            container.setBackground(context.getResources().getDrawable(R.drawable.goods_detail_sku_add_cart_bg));
                            break;
                        case 16:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                            break;
                        case 17:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                            break;
                        case 18:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.login_button_pink_bg));
                            break;
                        case 19:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.sku_view_buy_bg));
                            isStartHuopin = 2;
                            break;
                        case 21:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                            break;
                        case 22:
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                            container.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                            break;
                    }

                    // Inflating with goodsDetailBottomsLl as parent yields
                    // LinearLayout.LayoutParams, so this cast holds. Every button after the first
                    // gets a 10dp left gap.
                    if (i != 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
                        layoutParams.leftMargin = DimensUtils.dp2px(context, 10);
                        container.setLayoutParams(layoutParams);
                    }
                    tv.setText(item.getText());
                    // An empty fontSize gives 15sp. Otherwise text containing a newline gives 12,
                    // and anything else uses the parsed fontSize: "16" on one line gives 16, but
                    // "16" with "a\nb" gives 12. A non-numeric fontSize throws
                    // NumberFormatException.
                    float size1 = TextUtils.isEmpty(item.getFontSize()) ? 15 : item.getText().contains("\n") ? 12 : Float.valueOf(item.getFontSize());
                    tv.setTextSize(size1);
                    // Server colors override the per-type defaults above. Color.parseColor throws
                    // on a malformed color string.
                    if (!TextUtils.isEmpty(item.getFontColour()))
                        tv.setTextColor(Color.parseColor(item.getFontColour()));
                    if (!TextUtils.isEmpty(item.getBgColor()))
                        GradientUtils.setGradient(container, context, item.getBgColor(), item.getFrameColour());
                    // Types 5 and 15 (add to order list) skip the login check, and every other
                    // type needs login. Popup buttons open the SKU dialog with the button's type
                    // only when a listener exists. Other buttons act directly through
                    // initBottomClicks.
                    container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getType() != 5 && item.getType() != 15) {
                                if (!CheckLoginTask.checkIsLogin(context, 0))
                                    return;
                            }
                            if (item.isWhetherPopup()) {
                                if (mListener != null) {
                                    skuViewShow(item.getType());
                                }
                            } else {
                                initBottomClicks(item);
                            }
                        }
                    });
                    bottomButtons.add(container);
                    goodsDetailBottomsLl.addView(container);
                }
                if (bottomButtons != null) {
                    for (View v : bottomButtons) {
                    }
                }
            }
        }
    }

    /**
     * Maps a button type to its direct action. Types without a case do nothing. Several types
     * share the same buy path with the minimum order count.
     */
    private void initBottomClicks(final GetProductDeatilResult.DataBean.BottomInfo dataBean) {
        switch (dataBean.getType()) {
            case 4://联系客服
                if (mListener != null) {
                    mListener.connectService();
                }
                break;
            case 5://加入进货单
                addToShopCart();
                break;
            case 6://立即购买
                buyNowGoods(false, true, dataBean.getText());
                break;
            case 7:
                buyNowGoods(false, true, dataBean.getText());
                break;
            case 8://免询
                entryMianYI();
                break;
            case 9://发起活品
                startHuopin();
                break;
            case 10://去参团
                canTuan();
                break;
            case 15://加入进货单
                addToShopCart();
                break;
            case 16://立即购买
                buyNowGoods(false, true, dataBean.getText());
                break;
            case 17://联系客服
                if (mListener != null) {
                    mListener.connectService();
                }
                break;
            case 18:
                buyNowGoods(false, true, dataBean.getText());
                break;
            case 19:
                buyNowGoods(false, true, dataBean.getText());
                break;
            case 21://申请定制，无 break，继续执行 case 22

                if (mListener != null) {
                    mListener.applyCustom(null);
                }
            case 22:

                buyNowGoods(false, true, dataBean.getText());

                break;


        }
    }

    /**
     * Set by updateBottomView. buyNowGoods reads its activity detail.
     */
    private GetProductDeatilResult goodsDetailData;


    /**
     * Buying always uses the minimum order count as quantity. It first shows the stock-shortage
     * toast if that minimum exceeds stock, for example a minimum of 5 with 3 in stock.
     */
    private void buyNowGoods(boolean isHuopin, boolean isLimitedBuy, String buyText) {
        GetProductDeatilResult.DataBean.ProductInfo productInfo = mGoodsDetail.getData().getProductInfo();
        if (productInfo.getSkuInfo().getOrderMinCount() > productInfo.getSkuInfo().getStock()) {
            ToastUtils.showToast(context, "库存不足");
            return;
        }

        final GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail activityDetail = goodsDetailData.getData().getActivityInfo() == null ? null : goodsDetailData.getData().getActivityInfo().getActivityDetail();
        if (goodsDetailData != null && activityDetail != null) {
            // For activity type 262144, a confirm dialog shows the activity's payment tip, and
            // only its deposit button sends the buy. Other types, or no activity, buy at once.
            if (activityDetail.getActivityType() == 262144) {

                final CommonAlertDialog alertDialog = new CommonAlertDialog(context, "立即购买", activityDetail.getPaymentTip(), context.getResources().getString(R.string.cancel), "支付定金");
                alertDialog.setPositiveTextColor(context.getResources().getColor(R.color.NC4));
                alertDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {

                    @Override
                    public void onNegativeClick() {
                        alertDialog.dismissDialog();
                    }

                    @Override
                    public void onPositiveClick() {
                        alertDialog.dismissDialog();
                        if (mListener != null) {
                            mListener.onClickBuyNow(productInfo.getSkuInfo().getOrderMinCount(), isHuopin, isLimitedBuy, buyText);
                        }
                    }
                });
                alertDialog.showDialog();
            } else {
                if (mListener != null) {
                    mListener.onClickBuyNow(productInfo.getSkuInfo().getOrderMinCount(), isHuopin, isLimitedBuy, buyText);
                }
            }
        } else {
            if (mListener != null) {
                mListener.onClickBuyNow(productInfo.getSkuInfo().getOrderMinCount(), isHuopin, isLimitedBuy, buyText);
            }
        }
    }

    /**
     * Adds the current pid with its minimum order count, after the same stock check as buying.
     */
    private void addToShopCart() {
        GetProductDeatilResult.DataBean.ProductInfo productInfo = mGoodsDetail.getData().getProductInfo();
        if (productInfo.getSkuInfo().getOrderMinCount() > productInfo.getSkuInfo().getStock()) {
            ToastUtils.showToast(context, "库存不足");
            return;
        }

        if (mListener != null) {
            mListener.onAddToshopCart(String.valueOf(productInfo.getGoodsInfo().getPid()), String.valueOf(productInfo.getSkuInfo().getOrderMinCount()));
        }
    }

    /**
     * A null result is ignored. The support flag and freight info are stored, and page one gets
     * the delivery data. A supported area hides the unsupported banner, while an unsupported one
     * leaves the banner's visibility as it was.
     */
    public void setDeliveryTime(DeliveryData data) {
        if (data == null) {
            return;
        }
        supportArea = data.isSupportArea();
        freightInfo = data.getFreightInfo();
        mPageOneFragment.setDeliveryTime(data);
        if (data.isSupportArea()) {
            if (mNotSupportZoneLayout != null) {
                mNotSupportZoneLayout.setVisibility(View.GONE);
            }
            if (bottomButtons != null) {
                for (View v : bottomButtons) {
                }
            }
        } else if (mNotSupportZoneLayout != null) {
            if (bottomButtons != null) {
                for (View v : bottomButtons) {
                }
            }
        }

    }

    public void setDeliveryAddress(String province, String city, String district) {
        mPageOneFragment.setDeliveryAddress(province, city, district);
    }

    /**
     * Both the DragLayout and page two get the same load-more setting.
     */
    public void setCanLoadMore(boolean isCanLoadMore) {
        layout.setCanLoadMore(isCanLoadMore);
       mPageTwoFragment.setCanLoadmore(isCanLoadMore);
    }

    public void setCanPullDown(boolean canPullDown) {
        mPageOneFragment.setCanPullDown(canPullDown);
    }

    /**
     * Checking the detail tab runs showDetailPage, which scrolls to page two unless isAutoCheck is
     * set.
     */
    public void showmDetailTv() {
        mDetailTv.setChecked(true);

    }

    private void updateVideoData(GetProductDeatilResult data) {
    }

    /**
     * Opens the video player screen with url, image_url, p_id and video_introduction extras taken
     * from the product video info.
     */
    @Override
    public void onToMallStartListener() {
        Intent intent = new Intent(context, GoodsDetailVideoActivity.class);
        intent.putExtra("url", mGoodsDetail.getData().getProductVideoInfo().getVideoUrl());
        intent.putExtra("image_url", mGoodsDetail.getData().getProductVideoInfo().getImageUrl());
        intent.putExtra("p_id", String.valueOf(mGoodsDetail.getData().getProductVideoInfo().getPid()));
        intent.putExtra("video_introduction", mGoodsDetail.getData().getProductVideoInfo().getVideoIntroduction());
        context.startActivity(intent);

    }

    /**
     * Opens another detail screen for the product tied to the video, passing its pid as the
     * goodsId string.
     */
    @Override
    public void onVideoTextListener() {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", String.valueOf(mGoodsDetail.getData().getProductVideoInfo().getPid()));
        context.startActivity(intent);
    }

    /**
     * 视频播放暂停
     */
    public void videoPause() {
        // Pauses only while page one reports an active lifecycle and a player has been supplied.
        if (mPageOneFragment != null && mPageOneFragment.isLifeCycle) {
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.pause();
            }
        }
    }


    /**
     * 视频播放恢复
     */
    public void videoResume() {
        // Marks page one active again, then restarts the player only if page one's close flag is
        // not set.
        if (mPageOneFragment != null)
            mPageOneFragment.isLifeCycle = true;
        if (aliyunVodPlayerView != null) {
            if (mPageOneFragment != null && !mPageOneFragment.getIsClose()) {
                aliyunVodPlayerView.start();
            }
        }
    }

    /**
     * 视频停止
     */
    public void videoStop() {
        // Same guards as videoPause, but it stops the player.
        if (mPageOneFragment != null && mPageOneFragment.isLifeCycle) {
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.onStop();
            }
        }
    }

    public void clearResource() {
    }

    /**
     * 小视频destroy
     */
    public void videoDestroy() {
        // Unlike pause and stop, this does not check page one's lifecycle flag.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onDestroy();
        }
    }

    /*
            活动详情直播部分
     */
    private void updateLiveData(final GetProductDeatilResult data) {
        // When isShow is set, the live icon becomes visible and a Lottie animation loads from the
        // image URL in the background. It plays on success. On failure nothing is played, but the
        // icon stays visible.
        final GetProductDeatilResult.DataBean dataBean = data.getData();
        if (dataBean == null) {
            return;
        }
        if (dataBean.isShow()) {
            liveStatusImage.setVisibility(View.VISIBLE);
            LottieCompositionFactory.fromUrl(context, dataBean.getImageUrl()).addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                }
            }).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    liveStatusImage.setComposition(result);
                    liveStatusImage.playAnimation();
                }
            });
            // A tap opens the live course through LiveOpenAction, with the course id turned into a
            // string.
            liveStatusImage.setOnClickListener(new View.OnClickListener() {//打开直播
                @Override
                public void onClick(View v) {
                    H5Bean bean = new H5Bean();
                    bean.setCourseId("" + dataBean.getCourseId());
                    new LiveOpenAction().action(context, bean);
                }
            });
        } else {
            liveStatusImage.setVisibility(View.GONE);
        }
    }

    /**
     * Main entry for fresh product data. mGoodsDetail is stored first because updateBottomView and
     * later actions read it. The bottom bar is built before updateFenxiangGetRed so isStartHuopin
     * is ready for the footer tip. Both web pages are keyed by the pid string.
     */
    public void updateView(GetProductDeatilResult data) {
        mGoodsDetail = data;
        mPageOneFragment.setGoodsDetail(data);
        goodsId = String.valueOf(data.getData().getProductInfo().getGoodsInfo().getPid());
        mPageTwoFragment.setHtmlString(goodsId);
        mPageThreeFragment.setHtmlString(goodsId);
        updateVideoData(data);
        updateBottomView(data);
        updateFenxiangGetRed(data);
        updateLiveData(data);
        // Sets a WebView cookie for this goods id's evaluation URL with argument 2.
        WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.getGoodsDetailEvaluate(goodsId, 2));
    }

    /**
     * 0 until a button of type 9 (→1) or type 19 (→2) is rendered. showFootTips maps 1 and 2 to
     * the two footer images and hides the tip for 0. Nothing in this class sets it back to 0.
     */
    private int isStartHuopin = 0;



}
