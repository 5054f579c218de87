/*
 * Drives the goods detail screen inside a GoodsAllDetailActivityCopy window. It binds the title
 * bar, bottom bar, floating video and drag container, then creates three stacked page fragments:
 * goods info, introduction web page and comments. It keeps the three title tabs in step with the
 * DragLayout's page position. The constructor finds views in a fixed order; the host then feeds
 * data through updateView, setComputerInfo, upDataExpandView and the recommendation setters, which
 * are forwarded to the fragments. User actions go out through IGoodsDetailViewListener, and the
 * isAutoCheck flag is shared between drag callbacks and tab handlers so a page reached by dragging
 * is not scrolled to a second time.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivityCopy;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailVideoActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.RedisBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailPageThreeFragment;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailSimpleOneFragmentNewCopy;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsSimpleTwoFragment;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.ViewUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;
import com.zalbelia.homedoapp.view.weight.DragFloatActionView;
import com.zalbelia.homedoapp.view.weight.DragLayout;

import java.util.List;

/**
 * Not a View itself: it holds references into the given Window and the fragments. It creates
 * Handlers with no explicit Looper and touches views, so its methods need to run on the main
 * thread.
 */
public class LianYingDetailViewCopy implements
        PromotionVerifyView.IVerifyListener,
        DetailVideoView.OnCallBackListener {

    /**
     * Used both as a plain Context and, in initDraglayout, cast to GoodsAllDetailActivityCopy for
     * its fragment manager and finishing state, so passing any other Context throws
     * ClassCastException.
     */
    private Context context;
    private DataNullLayout mLianyingLayout;

    private ImageView shareIv;
    private ImageView backIv;
    private ImageView moreIv;
    private FrameLayout frameMidLayout;
    private TextView mGoodsLine;
    private TextView mDetailLine;
    private TextView mEvaluateLine;

    /**
     * Taken from the loaded bean's spuId in updateView and used for the evaluation cookie URL; the
     * comment page URL uses the constructor's spuId instead.
     */
    private String goodsId;

    private boolean isFirst = true;

    /**
     * Last vertical scroll offset reported by page one's scroll listener; topSwitch(false) scrolls
     * page one back to it when returning to the goods page.
     */
    private int firstScrollHeight;

    private DragLayout layout;
    private DragFloatActionView smallVideoView;
    private LottieAnimationView liveStatusImage;
    private AliyunVodPlayerView aliyunVodPlayerView;

    /**
     * Set to true just before a drag callback checks a tab. The tab's show handler then sees it,
     * skips its own smooth scroll because the DragLayout is already there, and resets it to false.
     * A tab tapped by the user finds it false, so the handler scrolls.
     */
    private boolean isAutoCheck = false;

    private LinearLayout footerLayout;
    private LinearLayout layoutWithNet;

    private ImageView mBackToTopIV;
    private ImageView camera_img;

    //标签栏
    private RadioButton mGoodsTv; //商品
    private RadioButton mDetailTv; //详情
    private RadioButton mEvaluateRb; //评论
    private RelativeLayout rl_search;

    private ImageView fenxiangGetRed;

    /**
     * Checking the tab fires its listener, which runs showDetailPage(true); if the tab is already
     * checked nothing happens, because CompoundButton only notifies on a real change.
     */
    public void showmDetailTv(){
        mDetailTv.setChecked(true);
    }

    private ImageView footerHuopin;
    private BottomButtons ll_buttons;
    private LinearLayout ll_kefu;
    private LinearLayout ll_shop_cart;
    private LinearLayout ll_shop_bottom;

    private LinearLayout ll_title_bar;

    private RelativeLayout cartLayout;

    private IGoodsDetailViewListener mListener;

    private ObtarenDataGetter mObtarenDataGetter;

    private GoodsDetailSimpleOneFragmentNewCopy mPageOneFragment;
    private GoodsSimpleTwoFragment mPageTwoFragment;
    private GoodsDetailPageThreeFragment mPageThreeFragment;

    private ImageView fenxiangGetMoney;

    private SImpleDetailBean sDetailBean;

    /**
     * Filled by setComputerInfo and handed to onClickServiceOnlineIV when page two asks for online
     * service; null until setComputerInfo runs.
     */
    private String serviceAccount;

    private PromotionVerifyView mVerifyView;

    /**
     * Set by updateView; both video callbacks read its product video info, so they need updateView
     * to have run first.
     */
    private SImpleDetailBean mGoodsDetail;

    /**
     * Product id given at construction; passed to page one and appended to the comment page URL.
     */
    String spuId;

    private String price;

    int titleBarBottom;

    /**
     * Only stores the arguments and builds the views; nothing is shown until the host calls
     * updateView and the other setters.
     */
    public LianYingDetailViewCopy(Context context, Window view, String spuId) {
        this.context = context;
        this.spuId = spuId;
        initView(view);
    }

    private void initBottomView(Window view) {
        footerLayout = (LinearLayout) view.findViewById(R.id.footer_layout);
        layoutWithNet = (LinearLayout) view.findViewById(R.id.goods_detail_layout_with_net);
        mBackToTopIV = (ImageView) view.findViewById(R.id.back_to_top_iv);
        footerHuopin = (ImageView) view.findViewById(R.id.footer_huopin);
        liveStatusImage = view.findViewById(R.id.live_status_image);

        ll_buttons = (BottomButtons) view.findViewById(R.id.ll_buttons);
        ll_kefu = view.findViewById(R.id.ll_kefu);
        ll_shop_bottom = view.findViewById(R.id.ll_shop_bottom);
        ll_shop_cart = view.findViewById(R.id.ll_shop_cart);

        // Both bottom-button callbacks pass only the type on to the listener; buyGoods does not
        // forward jumpUrl.
        ll_buttons.setListener(new BottomButtons.ButtonListener() {
            @Override
            public void buyGoods(int type, String jumpUrl) {
                if (mListener != null) {
                    mListener.onBuyBt(type);
                }
            }

            @Override
            public void cartShop(int type) {
                if (mListener != null) {
                    mListener.onClickShoppingCartBt(type);
                }
            }
        });

        // rl_search is found in initTitleView, so that method has to run before this one or this
        // line throws NullPointerException.
        rl_search.setOnClickListener(v->{
            Intent intent = new Intent(context, NewSearchNewActivity.class);
            context.startActivity(intent);
        });
        //客服
        ll_kefu.setOnClickListener(v->{
            if (mListener != null) {
                mListener.entryKefu();
            }
        });
        //购物车
        ll_shop_cart.setOnClickListener(v->{
            if (mListener != null) {
                mListener.onClickShoppingCartBt();
            }
        });

        //店铺
        ll_shop_bottom.setOnClickListener(v->{
            // The shop button does nothing until upDataExpandView has stored expandBean.
            if (mListener != null && expandBean != null) {
                String shopWapUrl = expandBean.getData().getShopInfo().getShopWapUrl();
                mListener.onGoToShop(shopWapUrl);
            }
        });
    }

    private void initDraglayout(final Window view) {
        layout = view.findViewById(R.id.goods_draglayout);
        frameMidLayout = view.findViewById(R.id.frame_mid_layout);
        // If the activity is already finishing, the method returns before adding the fragments and
        // before registering any drag or page listener.
        if (((GoodsAllDetailActivityCopy) context).isFinishing()) {
            return;
        }
        ((GoodsAllDetailActivityCopy) context).getSupportFragmentManager().beginTransaction()
                .add(R.id.first, mPageOneFragment)
                .add(R.id.second, mPageTwoFragment)
                .add(R.id.three, mPageThreeFragment)
                .commitAllowingStateLoss();

        //一滑到下头的监听
        layout.setNextPageListener(new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext(int id) {
                if (1 == id) {//滑动到详情
                    isAutoCheck = true;
                    // mutate gives this background its own state, so the alpha change doesn't
                    // alter other views sharing the same drawable resource; 255 is fully opaque.
                    ll_title_bar.getBackground().mutate().setAlpha(255);

                    mPageTwoFragment.lookGoodsPic.setVisibility(View.GONE);
                    mPageTwoFragment.lookGoods.setVisibility(View.VISIBLE);

                    // Page two sizes its web view from the title bar's bottom edge. The flag is
                    // true here and whenever the introduction or comments come into view, and
                    // false only when dragging back to the goods page.
                    mPageTwoFragment.setWebViewHeight(ll_title_bar.getBottom(), true);

                    mPageThreeFragment.lookGoodsPic.setVisibility(View.VISIBLE);
                    mPageThreeFragment.lookGoods.setVisibility(View.GONE);

                    //选中详情bar
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(true);
                    mEvaluateRb.setChecked(false);

                } else if (id == 2) {
                    //滑动到评论
                    ll_title_bar.getBackground().mutate().setAlpha(255);

                    mPageThreeFragment.lookGoodsPic.setVisibility(View.GONE);
                    mPageThreeFragment.lookGoods.setVisibility(View.VISIBLE);

                    mPageThreeFragment.setWebViewHeight(ll_title_bar.getBottom(), true);

                    isAutoCheck = true;

                    //选中评论bar
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(false);
                    mEvaluateRb.setChecked(true);

                }
            }

            @Override
            public void onDragHistory(int id) {
                if (id == 2) {
                    //返回到商品
                    isAutoCheck = true;

                    // Restores page one's saved scroll offset 500 ms later.
                    topSwitch(false);

                    mPageTwoFragment.lookGoodsPic.setVisibility(View.VISIBLE);
                    mPageTwoFragment.lookGoods.setVisibility(View.GONE);

                    mPageTwoFragment.setWebViewHeight(ll_title_bar.getBottom(), false);

                    //选中商品bar
                    mGoodsTv.setChecked(true);
                    mDetailTv.setChecked(false);
                    mEvaluateRb.setChecked(false);

                } else if (id == 3) {
                    //返回到详情
                    isAutoCheck = true;

                    mPageThreeFragment.lookGoodsPic.setVisibility(View.GONE);
                    mPageThreeFragment.lookGoods.setVisibility(View.VISIBLE);

                    mPageTwoFragment.setWebViewHeight(ll_title_bar.getBottom(), true);

                    //选中详情bar
                    mGoodsTv.setChecked(false);
                    mDetailTv.setChecked(true);
                    mEvaluateRb.setChecked(false);

                }
            }

            @Override
            public void getMoreRecommend() {
                // The loading text is set on page two before the host is asked for more
                // recommendations; loadComplete later resets the DragLayout's loading state.
                mPageTwoFragment.moreRecommendTv.setText("正在加载...");
                if (mListener != null) {
                    mListener.getMoreRecommend();
                }
            }
        });

        mPageTwoFragment.setNextPageOnText(new GoodsSimpleTwoFragment.OnTextClick() {
            @Override
            public void onlineService() {
                //在线客服
                if (mListener != null) {
                    // serviceAccount is still null if setComputerInfo hasn't been called yet.
                    mListener.onClickServiceOnlineIV(serviceAccount);
                }
            }

            @Override
            public void toZhiXun() {
                // This callback calls mListener without a null check, so a listener must be set
                // before page two can raise it.
                mListener.toZhixun();
            }

            @Override
            public void onClick() {
            }

            @Override
            public void toTop() {
                //回到商品页
                showGoodsPage(true);
            }

            @Override
            public void onIsHideBottom(boolean isHideBottom, WebView mWebView) {
                // 调整中间布局高度
                if (isHideBottom) {
                    footerLayout.setVisibility(View.GONE);
                } else {
                    footerLayout.setVisibility(View.VISIBLE);
                }

                // These casts require frameMidLayout to sit in a LinearLayout and the drag layout
                // in a FrameLayout; any other parent throws ClassCastException.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) frameMidLayout.getLayoutParams();
                linearParams.height = layoutWithNet.getHeight();
                linearParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                frameMidLayout.setLayoutParams(linearParams);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                params.height = layoutWithNet.getHeight();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layout.setLayoutParams(params);
            }

            @Override
            public void onGoToPublishQna() {
                if (mListener != null) {
                    mListener.onGoToPublishQna();
                }
            }
        });

        // Of page three's callbacks, only toTop acts, returning to the goods page the same way
        // page two's does.
        mPageThreeFragment.setNextPageOnText(new GoodsDetailPageThreeFragment.OnTextClick() {

            @Override
            public void onlineService() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void toTop() {
                //回到商品页
                showGoodsPage(true);
            }

            @Override
            public void onIsHideBottom(boolean isHideBottom, WebView mWebView) {
            }

            @Override
            public void onGoToPublishQna() {
            }
        });
    }

    private void initFragment() {
        float titileBarHeihgt = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        float backToTopHeight = ViewUtil.getViewHeight(mBackToTopIV);

        // offset is 315 dp in pixels, the scroll distance over which the title bar fades in.
        // titleBarHeight is read once here and then reused for every later scroll event.
        final int offset = DensityUtil.dip2px(context, 315);
        final int titleBarHeight = ViewUtil.getViewHeight(ll_title_bar);
        //第一个界面
        mPageOneFragment = GoodsDetailSimpleOneFragmentNewCopy.newInstance(new GoodsDetailSimpleOneFragmentNewCopy.IPageOneScrollListener() {
            @Override
            @SuppressLint("Range")
            public void showOrHideReturnTop(int left, int top, int oldLeft, int oldTop) {
                // Below titleBarHeight the bar is hidden; up to offset - titleBarHeight its alpha
                // grows linearly; beyond that it is opaque. Example: offset 945 px, bar 144 px and
                // top 300 give (300 + 144) * 255 / 945 = 119 by integer division. At top 801 the
                // formula reaches exactly 255, matching the opaque branch.
                firstScrollHeight = top;
                if (top < titleBarHeight) {
                    //顶部title隐藏
                    ll_title_bar.setVisibility(View.GONE);
                } else {
                    if (top <= (offset - titleBarHeight)) {
                        ll_title_bar.getBackground().mutate().setAlpha(((top + titleBarHeight) * 255 / offset));
                    } else {
                        ll_title_bar.getBackground().mutate().setAlpha(255);
                    }
                    ll_title_bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setPlayerView(AliyunVodPlayerView aliyunVodPlayerView) {
                // Page one hands the player up once it exists; the video lifecycle methods do
                // nothing while it is null.
                LianYingDetailViewCopy.this.aliyunVodPlayerView = aliyunVodPlayerView;
            }
        }, smallVideoView, spuId);
        //第二个界面
        mPageTwoFragment = GoodsSimpleTwoFragment.newInstance();
        //第三个界面
        mPageThreeFragment = GoodsDetailPageThreeFragment.newInstance();
    }

    private void initTitleView(Window view) {
        fenxiangGetRed = view.findViewById(R.id.fenxiang_get_red);
        backIv = view.findViewById(R.id.title_left_back_iv);

        camera_img = view.findViewById(R.id.camera_img);

        rl_search = view.findViewById(R.id.rl_search);

        ll_title_bar = view.findViewById(R.id.ll_title_bar);
        titleBarBottom = ll_title_bar.getBottom();
        shareIv = (ImageView) view.findViewById(R.id.share_iv);
        moreIv = (ImageView) view.findViewById(R.id.open_menu1);

        mGoodsTv = view.findViewById(R.id.goods);
        mDetailTv = view.findViewById(R.id.detail);
        mEvaluateRb = view.findViewById(R.id.evaluate);

        mGoodsLine = view.findViewById(R.id.goods_line);
        mDetailLine = view.findViewById(R.id.detail_line);
        mEvaluateLine = view.findViewById(R.id.evaluate_line);


        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.back();
                }
            }
        });
        camera_img.setOnClickListener(v->{
            isShowCameraPermissionDialog();
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.share(v);
                }
            }
        });

        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.showMenu(v);
                }
            }
        });


        // The radio listeners fire on every real check change. With false they only reset the
        // tab's underline and text color; with true they run the show method, which may also
        // scroll the drag layout.
        mGoodsTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    footerLayout.setVisibility(View.VISIBLE);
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
                }
            }
        });
        mEvaluateRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showEvaluate(isChecked);
                if (isChecked) {
                    footerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initVideoLayout(Window view) {
        // Must be found before initFragment passes it to page one.
        smallVideoView = view.findViewById(R.id.goods_small_video);

    }

    //初始化view
    private void initView(Window view) {
        // Order matters. The title view supplies rl_search and ll_title_bar to the bottom and
        // fragment setup; the video view and back-to-top icon feed initFragment; initDraglayout
        // attaches the fragments initFragment just created.
        initTitleView(view);
        initVideoLayout(view);
        initBottomView(view);
        initFragment();
        initDraglayout(view);
        mLianyingLayout = view.findViewById(R.id.lianying_layout);
        mObtarenDataGetter = new ObtarenDataGetter(context);
    }

    /**
     * Set by upDataExpandView; the shop button reads the shop URL from it.
     */
    ExpandBean expandBean;


    /**
     * First step toward the camera page: camera permission first, then storage. If the camera
     * permission is missing, an explanation dialog appears and only its positive button starts the
     * system request. Declining ends the flow until the icon is tapped again.
     */
    private void isShowCameraPermissionDialog() {
        //判断相机权限
        int permission = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.CAMERA);
        //没有权限
        if (permission != PackageManager.PERMISSION_GRANTED) {

            //1.弹窗提示用户授权
            ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(context, "易家宝需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    //2.权限请求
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
        } // end if-else
    }
    /**
     * Both read and write storage must be granted to open FindGoodsCameraActivity. If either is
     * missing, the same dialog-then-request pattern as for the camera runs.
     */
    private void isShowStoragePermissionDialog() {
        //读权限
        int permission = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        //写权限
        int permission2 = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
            //已授权，打开相机页
            context.startActivity(new Intent(context, FindGoodsCameraActivity.class));
        } else {
            //没有授权
            ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(context, "易家宝需要获取您的存储权限，以存储您的个人数据");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    //2.权限请求
                    requestStoragePermission();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } // end if-else
    }
    /**
     * Scrolls page one 500 ms after the call. With toDetail it scrolls to 400 dp in pixels;
     * otherwise it scrolls back to firstScrollHeight, read when the delayed task runs rather than
     * when it was posted. The Handler binds to the calling thread's Looper.
     */
    private void topSwitch(final boolean toDetail){
        new Handler().postDelayed(()->{
                if(mPageOneFragment!=null){
                    if(toDetail){
                        mPageOneFragment.scrollVideo(DensityUtil.dip2px(context,400f));
                    }else {
                        mPageOneFragment.scrollVideo(firstScrollHeight);
                    }
                }
        },500);
    }

    private void requestCameraPermission() {
        // 申请相机权限
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {

            @Override
            public void success() {
                // 获取到了授权
                new Handler().postDelayed(()->{
                    // Storage is checked only after the camera grant, half a second later; a
                    // refusal reaches failed, which does nothing.
                    isShowStoragePermissionDialog();
                },500);

            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.CAMERA);
    }
    private void requestStoragePermission() {
        // 申请存储权限
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {

            @Override
            public void success() {
                // 获取到了授权
                context.startActivity(new Intent(context, FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    //点击evaluate
    private void showEvaluate(boolean b) {
        if (b) {
            ll_title_bar.getBackground().mutate().setAlpha(255);

            mGoodsTv.setChecked(false);
            mDetailTv.setChecked(false);
            mEvaluateRb.setChecked(true);

            mPageThreeFragment.setWebViewHeight(ll_title_bar.getBottom(), true);

            mEvaluateLine.setVisibility(View.VISIBLE);

            mPageThreeFragment.lookGoodsPic.setVisibility(View.GONE);
            mPageThreeFragment.lookGoods.setVisibility(View.VISIBLE);

            mEvaluateRb.setTextColor(context.getResources().getColor(R.color.NC37));

            if (isAutoCheck) {
                // Clears the flag so the next tab tapped by the user scrolls normally.
                isAutoCheck = !isAutoCheck;
            } else {
                layout.smoothScrollToThree();
            }

        } else {

            mEvaluateLine.setVisibility(View.GONE);
            mEvaluateRb.setTextColor(context.getResources().getColor(R.color.NC7));

        }
    }

    //点击goods
    private void showGoodsPage(boolean b) {
        if (b) {
            mPageOneFragment.backToTop();
            ll_title_bar.setVisibility(View.GONE);

            mGoodsTv.setChecked(true);
            mDetailTv.setChecked(false);
            mEvaluateRb.setChecked(false);

            mGoodsLine.setVisibility(View.VISIBLE);

            mGoodsTv.setTextColor(context.getResources().getColor(R.color.NC37));

            if (isAutoCheck) {
                isAutoCheck = !isAutoCheck;
            } else {
                if (layout.isCanLoadMore()) {
                    mPageTwoFragment.moreRecommend.setVisibility(View.VISIBLE);
                }

                topSwitch(false);
                layout.smoothScrollToFirst();

                mPageTwoFragment.lookGoods.setVisibility(View.GONE);
                mPageTwoFragment.lookGoodsPic.setVisibility(View.VISIBLE);
            }
        } else {
            mGoodsLine.setVisibility(View.GONE);
            mGoodsTv.setTextColor(context.getResources().getColor(R.color.NC7));
        }
    }

    //点击detail
    public void showDetailPage(boolean b) {
        if (b) {
            ll_title_bar.getBackground().mutate().setAlpha(255);

            mGoodsTv.setChecked(false);
            mDetailTv.setChecked(true);
            mEvaluateRb.setChecked(false);

            mDetailLine.setVisibility(View.VISIBLE);
            mDetailTv.setTextColor(context.getResources().getColor(R.color.NC37));

            if (isAutoCheck) {
                isAutoCheck = !isAutoCheck;
            } else {
                topSwitch(true);
                layout.smoothScrollToSecond();

                mPageTwoFragment.lookGoods.setVisibility(View.VISIBLE);
                mPageTwoFragment.moreRecommend.setVisibility(View.GONE);

                mPageTwoFragment.lookGoodsPic.setVisibility(View.GONE);

                mPageTwoFragment.setWebViewHeight(ll_title_bar.getBottom(), true);

            }
        } else {

            mDetailLine.setVisibility(View.GONE);
            mDetailTv.setTextColor(context.getResources().getColor(R.color.NC7));
        }
    }

    //更新直播数据
    private void updateLiveData(final GetProductDeatilResult liveData) {
        GetProductDeatilResult.DataBean bean = liveData.getData();
        if (bean == null) {
            return;
        }

        if (bean.isShow()) {
            liveStatusImage.setVisibility(View.VISIBLE);
            LottieCompositionFactory.fromUrl(context, bean.getImageUrl())
                    .addFailureListener(new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable result) {
                        }
                    })
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            liveStatusImage.setComposition(result);
                            liveStatusImage.playAnimation();
                        }
                    });
            liveStatusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5Bean h5Bean  = new H5Bean();
                    h5Bean.setCourseId(""+bean.getCourseId());
                    new LiveOpenAction().action(context,h5Bean);
                }
            });

        } else {
            liveStatusImage.setVisibility(View.GONE);
        }

    }

    /**
     * These three read straight from page one; this class keeps no copy of the values.
     */
    public String getProId() {
        return mPageOneFragment.getProId();
    }

    public String getCityId() {
        return mPageOneFragment.getCityId();
    }

    public String getArearId() {
        return mPageOneFragment.getArearId();
    }

    //加载更多重置状态

    public void loadComplete() {
        layout.loadComplete();
    }

    public void clearResource() {
    }

    @Override
    public void verifyFail() {
    }

    @Override
    public void verifySuccess(String activityId) {
    }

    @Override
    public void onToMallStartListener() {
        // Copies the product video's URL, cover image, id and name into the video activity's
        // extras. It needs updateView to have stored mGoodsDetail, otherwise it throws
        // NullPointerException.
        Intent intent = new Intent(context, GoodsDetailVideoActivity.class);
        intent.putExtra("url", mGoodsDetail.getData().getProductVideoInfo().getVideoUrl());
        intent.putExtra("image_url", mGoodsDetail.getData().getProductVideoInfo().getImageUrl());
        intent.putExtra("p_id", String.valueOf(mGoodsDetail.getData().getProductVideoInfo().getVid()));
        intent.putExtra("video_introduction", mGoodsDetail.getData().getProductVideoInfo().getVideoName());
        context.startActivity(intent);
    }

    @Override
    public void onVideoTextListener() {
        // Opens a new detail screen whose goods key is the product video's vid, turned into a
        // string.
        Intent intent = new Intent(context, GoodsAllDetailActivityCopy.class);
        String goodsId = String.valueOf(mGoodsDetail.getData().getProductVideoInfo().getVid());
        intent.putExtra(GoodsAllDetailActivityCopy.GOODS_KEY, goodsId);
        context.startActivity(intent);
    }

    /**
     * The DragLayout and page two each keep their own load-more flag, so both are updated
     * together.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        layout.setCanLoadMore(canLoadMore);
        mPageTwoFragment.setCanLoadmore(canLoadMore);
    }

    public void setCanPullDown(boolean canPullDown) {
        mPageOneFragment.setCanPullDown(canPullDown);
    }

    public void setCityData(CityResult.DataBean data) {
        if (mPageOneFragment != null) {
            mPageOneFragment.setCityData(data);
        }
    }

    /**
     * Keeps the service account for page two's online-service callback and passes the whole bean
     * to page one.
     */
    public void setComputerInfo(SImpleDetailBean bean) {
        serviceAccount = bean.getData().getServerInfo();
        mPageOneFragment.updateComputerInfo(bean);
    }

    /**
     * Every callback here except page two's consult action is skipped while no listener is set.
     */
    public void setOnGoodsDetailViewListener(IGoodsDetailViewListener listener) {
        mListener = listener;
    }

    /**
     * Opens the detail page, forces the footer visible, then lets page two go to its toWd section.
     */
    public void toWnDa() {
        showDetailPage(true);
        footerLayout.setVisibility(View.VISIBLE);
        mPageTwoFragment.toWd();
    }

    /**
     * expandBean is kept for the shop button; the bean and turnover also go to page one.
     */
    public void upDataExpandView(ExpandBean bean, int turnover) {
        expandBean = bean;
        mPageOneFragment.setExpandData(bean, turnover);
    }

    //更新推荐商品
    public void updateMoreRecommend(List<MainRecommendGoodsResult.Items> datas) {
        mPageOneFragment.updateMoreRecommend(datas);
    }

    //更新推荐商品
    public void updateRecommend(List<MainRecommendGoodsResult.Items> datas) {
        mPageOneFragment.updateMoreRecommend(datas);
    }

    //更新数据
    public void updateView(SImpleDetailBean bean) {
        mGoodsDetail = bean;
        mPageOneFragment.setOnePageData(bean);
        goodsId = bean.getData().getSpuId();
        mPageTwoFragment.setHtmlUrl(bean.getData().getIntroduceUrl());
        mPageThreeFragment.setHtmlUrl(ConstUrl.URL_DETAIL_COMMENT + spuId);
        ll_buttons.setButtonsData(bean.getData().getButtons());
        //设置cookie
        WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.getGoodsDetailEvaluate(goodsId, 2));
    }

    /**
     * Callbacks this view raises for actions it hands to the host: navigation, sharing, customer
     * service, cart, buying, shop and recommendation loading.
     */
    public interface IGoodsDetailViewListener {//商品详情的回调都放到这里
        //返回
        void back();

        void share(View view);

        void entryKefu();

        void showMenu(View view);

        void connectService();

        void applyCustom(List<RedisBean> beanList);

        void changeAddress();

        void onClickShoppingCartBt(int clickPosition);

        void onSelectGoodProperty(String property);

        void onClickBuyNow(int type, boolean isStartbuy, boolean isBuyNow, String property);

        void onClickBuyNow(int type, boolean isStartbuy, boolean isBuyNow, String property, String skuId, int commodityCount, String jumpUrl);

        void onClickConnectServiceBt();

        void onClickServiceOnlineIV(String token);

        void onClickShoppingCartBt();

        void onAddToshopCart(String spuId, String skuId);

        void onClickFansGoodsBt(boolean isTrue);

        void onClickStartPayHuopin();

        void onClickStartHuopin(int time);

        void promotionVerify(String nick, int phone, boolean isHaveSf);

        void onBuyBt(int type);

        void toZhixun();

        void onGoToShop(String wap_url);

        void requestGoodsDetailSpec(int skuId, String id);

        void onGoToPublishQna();

        void getMoreRecommend();
    }

    /**
     * Checking the comments tab runs showEvaluate(true) through its listener, which scrolls to the
     * third page unless isAutoCheck is set.
     */
    public void showEvaluate() {
        mEvaluateRb.setChecked(true);
    }

    /**
     * Stop and pause act only while page one's isLifeCycle is true and a player has been received.
     * videoResume sets that flag first, then starts the player unless page one reports it closed.
     * videoDestroy releases any player that has been received.
     */
    public void videoStop() {
        if (mPageOneFragment != null && mPageOneFragment.isLifeCycle && aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onStop();
        }
    }

    public void videoResume() {
        if (mPageOneFragment != null) {
            mPageOneFragment.isLifeCycle = true;
        }
        if (aliyunVodPlayerView != null && mPageOneFragment != null && !mPageOneFragment.getIsClose()) {
            aliyunVodPlayerView.start();
        }
    }

    public void videoPause() {
        if (mPageOneFragment != null && mPageOneFragment.isLifeCycle && aliyunVodPlayerView != null) {
            aliyunVodPlayerView.pause();
        }
    }

    public void videoDestroy() {
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onDestroy();
        }
    }
}
