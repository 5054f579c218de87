/*
 * Shows one image-and-text news article: the article id comes from the launching intent, and one
 * detail request fills the header, the HTML body and the top, bottom and comment-bar sub-views.
 * After the article loads successfully, a reward-configuration request may start a once-per-second
 * reading timer that drives a ring progress bar and a task hint. Leaving the page after that timer
 * has passed its limit claims the reading reward instead of closing. The claim result can open a
 * share-reward popup, and a completed share from that popup claims the share reward. The heights
 * measured into contentHeight, topHeight and bottomHeight drive the hint text, the compact header
 * and the jump-to-comments offset. On exit, whether the follow state changed and the caller's
 * origin code are posted on EventBus.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.xiaoneng.uiview.CircleView;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralSaveResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralUnGetResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntetralParamsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralSaveRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralStateAndConfigRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralUnGetRequest;
import com.zalbelia.homedoapp.business.livebroadcast.utils.AnimationUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsFitBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsTopBean;
import com.zalbelia.homedoapp.business.news.bean.NewsHintBean;
import com.zalbelia.homedoapp.business.news.bean.NewsUGCUserResult;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsDetailsRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsUgcUserRequest;
import com.zalbelia.homedoapp.business.news.utils.CommentUtils;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.business.news.utils.InitTools;
import com.zalbelia.homedoapp.business.news.utils.NewsCardCollectingUtils;
import com.zalbelia.homedoapp.business.news.utils.NewsCommentUtils;
import com.zalbelia.homedoapp.business.news.utils.NewsHintUtils;
import com.zalbelia.homedoapp.business.news.utils.NewsHyperlinksUtil;
import com.zalbelia.homedoapp.business.news.utils.URLImageParser;
import com.zalbelia.homedoapp.business.news.utils.URLTagHandler;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsBottomView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsCommentView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsFitBottomView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsScrollView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsTopView;
import com.zalbelia.homedoapp.business.news.view.NewsRingProgress;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.PlatformShareNews;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.mob.MobSDK;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup starts in initView, which reads the intent, binds views, wires listeners and sends the
 * article request. Everything else is driven by network callbacks, scroll events, the timer,
 * EventBus and lifecycle methods.
 */
public class NewsDetailsImgText extends NewTitleActivity {
    public static final String KEY_DATA = "key_data";
    /**
     * Intent extra holding the article id as a string; requestData and the reward requests parse
     * it with Integer.parseInt, so it has to be integer text.
     */
    public static final String KEY_ID = "key_id";
    /**
     * Read from the "key_form" extra with -1 as the default and posted unchanged on EventBus by
     * isChange when the page closes.
     */
    private int mFrom = -1;
    private String newsId;

    private RelativeLayout layoutTitle;
    private ImageView mNews_detail_iv_back;
    private ImageView mNews_iv_back;
    private RelativeLayout layoutChange;
    private AttentionView followButton;
    private CircleView mNews_detail_cv_headsculpture;
    private TextView mNews_detail_tv_name;
    /**
     * True when the article's isOpen value is "2". It hides the follow button, switches the header
     * avatar's default image and is passed to the top view.
     */
    private boolean isMy;
    private NewsDetailsScrollView mNews_scrollview;
    private TextView mNews_details_tv_content;

    private NewsDetailsTopView topView;
    private NewsDetailsBottomView bottomView;
    private NewsDetailsFitBottomView fitBottomView;
    private NewsDetailsCommentView commentView;
    private RelativeLayout srootView;

    /**
     * Follow state as first loaded in dataFill; isChange compares it with the button's current
     * state to report whether the user changed it.
     */
    private boolean initState = false;
    /**
     * Height in px of the article body view, 0 until measured. The image parser callback, the post
     * after setText and the font-size event each overwrite it, so the last writer wins.
     */
    private int contentHeight = 0;
    private int topHeight = 0;
    private int bottomHeight = 0;
    /**
     * Makes the first jump to comments always use fullScroll; later jumps use the summed measured
     * heights.
     */
    private boolean isFirst = true;
    private NewsUgcUserRequest userRequest;
    /**
     * Origin id of the article as a string; requestAddFollow parses it and sends -1 when it is
     * empty.
     */
    private String originId;

    private TextView mNews_tvtop_title;

    /**
     * 任务提示条
     */
    private RelativeLayout mNews_rl_hint;
    private TextView mNews_tv_scroll_state;
    private TextView mNews_tv_scroll_desc;
    /**
     * Seconds counted by the timer, advanced only on ticks where isProgressEnabled is true;
     * closeActivityDeal treats progress > maxProgress as reading complete.
     */
    private int progress = 0;
    /**
     * Defaults to 30 and is replaced by the parsed time from the news reward config. With 30,
     * ticks set the bar to 0 through 30, and the 32nd tick (progress 31 > 30) stops the timer.
     */
    private int maxProgress = 30;
    private NewsRingProgress progressBar;
    /**
     * Created lazily by dealProgress; it is cancelled when reading completes and again in
     * onDestroy.
     */
    private Timer timer;
    private TimeHand timeHand;
    /**
     * Set false by the first scroll event, which also sets isProgressEnabled true at that point.
     */
    boolean isFirstScroll = true;

    private IntegralUnGetRequest unGetRequest;//未领取的配置
    private IntegralSaveRequest saveRequest;//领取配置

    /**
     * Only requestIntegralData's success callback assigns these two configs. TimeHand reads
     * newsBean's integral and zuHeAndUpdateData reads both, so they must be loaded before those
     * run.
     */
    private IntegralStateAndConfigResult.DataBean.ListBean newsBean;//文章配置
    private boolean newsIsRun = false;//文章阅读状态
    private IntegralStateAndConfigResult.DataBean.ListBean shareBean;//分享配置
    private boolean shareRun = false;//分享领取状态
    private int state = 0;
    /**
     * Reward popup helper, created at most once when the first reward result arrives; later
     * results call refreshData on it.
     */
    private HeibiReceiveUtils utils;
    /**
     * One shared bean that zuHeAndUpdateData refills in place; the same object is handed to
     * HeibiReceiveUtils and to refreshData.
     */
    private LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
    /**
     * Reward type of the last claim sent by requestSaveIntegral; the save callback branches on it.
     */
    private int type = 0;
    private LoadingDialog loadingDialog;
    /**
     * Checked by every timer tick; while false, a tick neither advances progress nor updates the
     * bar.
     */
    boolean isProgressEnabled = true;
    private NewsCardCollectingUtils cardCollectingUtils;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_details_img_text;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Only sets the base class's statusBarEnabled flag; the actual listener wiring is in the
        // private initListener called from initView.
        statusBarEnabled = true;
    }


    /**
     * Listener given to the reward popup. A completed share claims the share reward, whose save
     * callback then takes the state-1 branch; errors and cancels are only logged.
     */
    PlatformShare.IShareLitener shareCallback = new PlatformShare.IShareLitener() {
        @Override
        public void onComplete(Platform platform) {
            LogUtils.e("分享回调-compleete");
            requestSaveIntegral(BaseApplication.TYPE_SHARE);
        }

        @Override
        public void onError(Platform platform, Throwable throwable) {
            LogUtils.e("分享回调-error");
        }

        @Override
        public void onCancel(Platform platform) {
            LogUtils.e("分享回调-cancel");
        }
    };

    /**
     * Listener given to both bottom views, so a completed share from either reports the share
     * through cardCollecting(1); errors and cancels only log.
     */
    PlatformShareNews.IShareLitener newsShareCallback = new PlatformShareNews.IShareLitener() {
        @Override
        public void onComplete(Platform platform) {
            LogUtils.e("分享回调-compleete");
            cardCollecting(1);
        }

        @Override
        public void onError(Platform platform, Throwable throwable) {
            LogUtils.e("分享回调-error");
        }

        @Override
        public void onCancel(Platform platform) {
            LogUtils.e("分享回调-cancel");
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Pairs with the unregister in onDestroy; onEvent receives String events while the page is
        // alive.
        EventBus.getDefault().register(this);
        cardCollectingUtils = NewsCardCollectingUtils.newInstance(this);
        LoginObserverService.getInstance().registerObserver(this);
        NewsVideoWebViewDetailActivity.from = 0;
        Intent intent = getIntent();
        // Without an intent the method returns before any view is bound, so no listener is set and
        // no request is sent.
        if (intent == null) {
            return;
        }
        mFrom = intent.getIntExtra("key_form", -1);
        newsId = intent.getStringExtra(KEY_ID);


        // Order matters: initListener uses views found by bindViews_layout, and requestData uses
        // the loading dialog from bindViews_layout and the userRequest created in initListener.
        bindViews_layout();
        initListener();
        requestData();
    }


    /**
     * Finds the views, attaches share and back listeners, creates the TimeHand and the loading
     * dialog, and applies the stored content font size.
     */
    private void bindViews_layout() {
        layoutTitle = (RelativeLayout) findViewById(R.id.finish_layout);
        mNews_detail_iv_back = (ImageView) findViewById(R.id.news_detail_iv_back);
        mNews_iv_back = (ImageView) findViewById(R.id.news_iv_back);
        layoutChange = (RelativeLayout) findViewById(R.id.layout_change);
        followButton = (AttentionView) findViewById(R.id.news_detail_fb);
        mNews_detail_cv_headsculpture = (CircleView) findViewById(R.id.news_detail_cv_headsculpture);
        mNews_detail_tv_name = (TextView) findViewById(R.id.news_detail_tv_name);
        mNews_scrollview = (NewsDetailsScrollView) findViewById(R.id.news_scrollview);
        mNews_details_tv_content = (TextView) findViewById(R.id.news_details_tv_content);

        topView = (NewsDetailsTopView) findViewById(R.id.news_ndtv_block);
        bottomView = (NewsDetailsBottomView) findViewById(R.id.news_ndbv_block);
        bottomView.setSharListern(newsShareCallback);

        fitBottomView = (NewsDetailsFitBottomView) findViewById(R.id.news_ndfbv_block);
        fitBottomView.setSharListern(newsShareCallback);
        commentView = (NewsDetailsCommentView) findViewById(R.id.news_ndcv_block);

        srootView = (RelativeLayout) findViewById(R.id.news_rl_srootview);

        mNews_tvtop_title = (TextView) findViewById(R.id.news_tvtop_title);
        mNews_rl_hint = (RelativeLayout) findViewById(R.id.news_rl_hint);
        mNews_tv_scroll_state = (TextView) findViewById(R.id.news_tv_scroll_state);
        mNews_tv_scroll_desc = (TextView) findViewById(R.id.news_tv_scroll_desc);
        progressBar = (NewsRingProgress) findViewById(R.id.news_pb_bar);
        // Moves the initial focus onto the root layout instead of any child view.
        srootView.setFocusable(true);
        srootView.setFocusableInTouchMode(true);
        srootView.requestFocus();
        // Created on the main thread, so its messages, including those sent from the Timer thread,
        // are handled on the main thread.
        timeHand = new TimeHand(this);

        mNews_detail_cv_headsculpture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Both back icons go through closeActivityDeal like the system back key, so leaving may
        // send a reward claim instead of finishing.
        mNews_detail_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityDeal();
            }
        });

        // Non-cancellable dialog that requestData shows and dismisses when the article request
        // succeeds or fails.
        loadingDialog = DialogTool.createIPPRLoaddingDialog(this);
        loadingDialog.setCancelable(false);
        mNews_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityDeal();
            }
        });

        //字体大小
        float contentSize = CommentUtils.getContentSize();
        // The size is in sp; onEvent reapplies it after a font change.
        mNews_details_tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);

        ImageView edit_button = (ImageView) findViewById(R.id.edit_button);
        edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login. Logged-in users get a browser page at the
                // release-news URL built with "" and "0".
                if (!AppConfig.getInstance(NewsDetailsImgText.this).isLogin()) {
                    startActivity(new Intent(NewsDetailsImgText.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(NewsDetailsImgText.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getReleaseNewsAddUrl("", "0"));
                    intent.putExtra("title", "发布资讯");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Creates the request objects and attaches callbacks. It must run after bindViews_layout
     * because it dereferences the bound views immediately.
     */
    private void initListener() {
        userRequest = new NewsUgcUserRequest(this);
        userRequest.setNewsListener(new NewsUgcUserRequest.NewsListener() {
            @Override
            public void onFailed(String data, int code) {
                ToastUtils.show(data);
            }

            @Override
            public void onSuccess(NewsUGCUserResult data) {
                // This result is only requested for user-authored articles (isMy). It puts the
                // user's name and avatar in both the compact header and the top view.
                if (data != null && data.getData() != null) {
                    NewsUGCUserResult.DataBean dataBean = data.getData();
                    String userName = dataBean.getUserName();
                    String fileName = dataBean.getFileName();
                    setHeadData(userName, fileName);
                    if (topView != null) {
                        topView.setHeadData(userName, fileName, isMy);
                    }
                }
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following needs login; requestAddFollow flips the button only after the request
                // succeeds.
                if (AppConfig.getInstance(NewsDetailsImgText.this).isLogin()) {
                    requestAddFollow(followButton);
                } else {
                    Intent intent = new Intent(NewsDetailsImgText.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // locationOnScreen[1] becomes the scroll threshold for the compact header: the avatar's
        // window y minus 48dp plus its height. For example, y 400px, 48dp = 144px at density 3 and
        // height 120px give 376px. It stays 0 until the posted runnable runs after layout.
        int[] locationOnScreen = new int[2];
        final CircleView cvView = topView.getCvView();
        cvView.post(new Runnable() {
            @Override
            public void run() {
                cvView.getLocationInWindow(locationOnScreen);
                locationOnScreen[1] = locationOnScreen[1] - DisplayUtil.dip2px(MobSDK.getContext(), 48) + topView.getCvView().getHeight();
            }
        });
        mNews_scrollview.setScrollViewListener(new NewsDetailsScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                LogUtils.e(y + "---" + locationOnScreen[1]);
                // The class-level lock guards isFirstScroll; only the first scroll event sets
                // isProgressEnabled.
                synchronized (NewsDetailsImgText.class) {
                    if (isFirstScroll) {
                        isProgressEnabled = true;
                    }
                    isFirstScroll = false;
                }
                // Before the timer completes, scrolling past half the body height switches the
                // hint to the middle-stage texts; for example, contentHeight 3000 needs y > 1500.
                // After completion, isFinish keeps TimeHand's finished texts from being
                // overwritten.
                if (!isFinish) {
                    if (y > contentHeight / 2) {
                        mNews_tv_scroll_state.setText(getString(R.string.task_state_center));
                        mNews_tv_scroll_desc.setText(getString(R.string.task_desc_center));
                    }
                }
                // Past the avatar threshold the compact author bar and the top title appear; above
                // it they are hidden again.
                if (y > locationOnScreen[1]) {
                    layoutChange.setVisibility(View.VISIBLE);
                    mNews_tvtop_title.setVisibility(View.VISIBLE);
                } else {
                    layoutChange.setVisibility(View.GONE);
                    mNews_tvtop_title.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Heights are read in post callbacks so layout has finished; location() adds them to
        // compute the comment offset.
        topView.post(new Runnable() {
            @Override
            public void run() {
                topHeight = topView.getMeasuredHeight();
            }
        });
        bottomView.post(new Runnable() {
            @Override
            public void run() {
                bottomHeight = bottomView.getMeasuredHeight();
            }
        });

        // Jumps to the comments. The target is top, bottom and body heights summed; for example,
        // 600 + 900 + 2400 scrolls to y 3900. The first call, or any call while the body height is
        // still 0, scrolls to the very bottom instead.
        fitBottomView.setClickLocationCommentInterface(new NewsDetailsFitBottomView.ClickLocationCommentInterface() {
            @Override
            public void location() {
                int scrollY = topHeight + bottomHeight + contentHeight;
                if (mNews_scrollview != null) {
                    if (contentHeight == 0 || isFirst) {
                        mNews_scrollview.fullScroll(NewsDetailsScrollView.FOCUS_DOWN);
                        isFirst = false;
                    } else {
                        mNews_scrollview.scrollTo(0, scrollY);
                    }

                }
            }
        });
        // Keeps the header follow button in step when the top view changes the follow state.
        topView.setFollowInterface(new NewsDetailsTopView.FollowInterface() {
            @Override
            public void followAction(int isAttention) {
                if (followButton != null) {
                    followButton.setStyleAttention(isAttention);
                }
            }
        });
        mNews_rl_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Queried after a news claim returns "0". A positive unclaimed integral replaces the share
        // config's amount before the state-0 texts are built; the popup is created only if none
        // exists yet.
        unGetRequest = new IntegralUnGetRequest(this);
        unGetRequest.setNewsListener(new IntegralUnGetRequest.NewsListener() {
            @Override
            public void onFailed(String data, int code) {

            }

            @Override
            public void onSuccess(IntegralUnGetResult data) {
                if (data != null && data.getData() != null) {
                    // The integral string is parsed as an int; values of 0 or less keep the
                    // configured share amount.
                    int parseInt = Integer.parseInt(data.getData().getIntegral());
                    if (parseInt > 0) {
                        shareBean.setIntegral(data.getData().getIntegral());
                    }
                    zuHeAndUpdateData(0);
                    if (utils == null) {
                        utils = new HeibiReceiveUtils(NewsDetailsImgText.this, liveReceiveBean, shareCallback, 0);
                        utils.initPopuWindow();
                        utils.showPopuWindow(getWindow().getDecorView());
                    }
                }
            }
        });
        saveRequest = new IntegralSaveRequest(this);
        // Claim results. Failure shows the message and finishes the page, because
        // closeActivityDeal did not finish when it sent the claim. Success branches on the
        // remembered type.
        saveRequest.setNewsListener(new IntegralSaveRequest.NewsListener() {
            @Override
            public void onFailed(String data, int code) {
                ToastUtils.show(data);
                finish();
            }

            @Override
            public void onSuccess(IntegralSaveResult data) {
                String data1 = data.getData();
                if (type == BaseApplication.TYPE_NEWS) {
                    // For the reading reward, a result of "0" first fetches unclaimed amounts; any
                    // other result builds state 0 immediately and shows or refreshes the popup.
                    if (!TextUtils.isEmpty(data1) && data1.equals("0")) {
                        unGetRequest.requestNewsData();
                    } else {
                        zuHeAndUpdateData(0);
                        if (utils == null) {
                            utils = new HeibiReceiveUtils(NewsDetailsImgText.this, liveReceiveBean, shareCallback, 0);
                            utils.initPopuWindow();
                            utils.showPopuWindow(getWindow().getDecorView());
                        } else {
                            utils.refreshData(liveReceiveBean);
                        }
                    }
                } else {
                    zuHeAndUpdateData(1);
                    if (utils == null) {
                        utils = new HeibiReceiveUtils(NewsDetailsImgText.this, liveReceiveBean, shareCallback, 0);
                        utils.initPopuWindow();
                        utils.showPopuWindow(getWindow().getDecorView());
                    } else {
                        utils.refreshData(liveReceiveBean);
                    }
                }
            }
        });
    }


    /**
     * Set by TimeHand when reading completes; it stops the scroll listener from replacing the
     * finished hint texts.
     */
    private boolean isFinish = false;

    /**
     * Main-thread handler for the reading timer. Message 0 does nothing. Message 1 marks
     * completion, fills the finished texts with newsBean's integral and fades the hint out over
     * 1000ms after a 3000ms delay.
     */
    static class TimeHand extends Handler {
        NewsDetailsImgText activity;

        public TimeHand(NewsDetailsImgText activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            switch (i) {
                case 0:

                    break;
                case 1:
                    activity.isFinish = true;
                    activity.mNews_tv_scroll_state.setText(activity.getString(R.string.task_state_finish));
                    String desc = String.format(activity.getString(R.string.task_desc_finish), activity.newsBean.getIntegral());
                    activity.mNews_tv_scroll_desc.setText(desc);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnimationUtils.alphaAnimationOut(activity.mNews_rl_hint, 1000L);
                        }
                    }, 3000);
                    break;
            }
        }
    }


    /**
     * Schedules a tick every 1000ms starting at once on the Timer's own thread. With maxProgress
     * 30, ticks at 0s through 30s draw 0 to 30, and the tick at 31s cancels the timer and sends
     * message 1.
     */
    private void dealProgress() {
        if (progressBar == null) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (progress > maxProgress) {
                    // Cancelling from inside its own task stops later ticks; the UI change is
                    // handed to timeHand rather than done on the timer thread.
                    timer.cancel();
                    if (timeHand != null) {
                        timeHand.sendEmptyMessage(1);
                    }
                } else {
                    if (isProgressEnabled) {
                        progressBar.setProgress(progress++);
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Any String posted on EventBus lands here on the main thread, and its value is ignored. It
     * reapplies the title and body font sizes and remeasures topHeight and contentHeight after
     * layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String changefont) {
        LogUtils.e("---------------------===");
        if (topView != null) {
            topView.updateTitleSize();
            topView.post(new Runnable() {
                @Override
                public void run() {
                    topHeight = topView.getMeasuredHeight();
                }
            });
        }
        if (mNews_details_tv_content != null) {
            float contentSize = CommentUtils.getContentSize();
            mNews_details_tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
            mNews_details_tv_content.post(new Runnable() {
                @Override
                public void run() {
                    contentHeight = mNews_details_tv_content.getMeasuredHeight();
                }
            });
        }
    }

    /**
     * Created on each article load that has content; onDestroy asks it to clear its images.
     */
    private URLImageParser imageParser;

    /**
     * 初始化数据
     *
     * @param data
     */
    private void dataFill(NewsDetailsResult data) {
        // Builds the top, bottom and comment-bar beans from one result. It must run after isMy is
        // set because topBean copies it.
        NewsDetailsResult.DataBean dataBean = data.getData();
        //顶部填充数据
        NewsDetailsTopBean topBean = new NewsDetailsTopBean();
        topBean.setTitle(dataBean.getTitle());
        topBean.setDate(dataBean.getCreatedTime());
        topBean.setMy(isMy);
        if (dataBean.getOrigin() != null) {
            NewsDetailsResult.DataBean.OriginBean origin = dataBean.getOrigin();
            topBean.setIconUrl(origin.getOriginIcon());
            // An empty or "0" value means false and anything else true; the like and favorite
            // flags below use the same rule.
            topBean.setFollow(!(TextUtils.isEmpty(origin.getFollow()) || origin.getFollow().equals("0")));
            topBean.setMediaName(origin.getOriginWeb());
            topBean.setOriginId(origin.getOriginId());
        }
        topView.initData(topBean);
        // Baseline for isChange: the follow state before the user touches anything.
        initState = topBean.isFollow();
        updateStatus(topBean.isFollow());

        //底部填充数据
        NewsDetailsBottomBean bottomBean = new NewsDetailsBottomBean();
        bottomBean.setNbId(newsId);
        bottomBean.setMediaId(topBean.getOriginId());
        bottomBean.setMediaNumberName(topBean.getMediaName());
        bottomBean.setLikeState(!TextUtils.isEmpty(dataBean.getLikedState()) && !dataBean.getLikedState().equals("0"));
        bottomBean.setLikeNum(dataBean.getLiked());
        // Only the first item of the first banner reaches the bottom bean; a null or empty list at
        // either level leaves it unset.
        List<NewsDetailsResult.DataBean.BannerListBean> bannerList = dataBean.getBannerList();
        if (bannerList != null && bannerList.size() > 0 && bannerList.get(0) != null) {
            NewsDetailsResult.DataBean.BannerListBean listBean = bannerList.get(0);
            if (listBean.getItems() != null) {
                List<HomeData.BannerItem> items = listBean.getItems();
                if (items != null && items.size() > 0 && items.get(0) != null) {
                    bottomBean.setItem(items.get(0));
                }
            }
        }
        // This local is the share content, not the reward config in the field of the same name;
        // both bottom beans get this one instance.
        NewsDetailsBottomBean.ShareBean shareBean = new NewsDetailsBottomBean.ShareBean();
        List<String> imgs = dataBean.getImgs();
        if (imgs != null && imgs.size() > 0) {
            shareBean.setShareIcon(imgs.get(0));
        }
        shareBean.setShareTitle(dataBean.getTitle());
        shareBean.setShareContent(dataBean.getContentAbstract());
        shareBean.setShareMediaIcon(topBean.getIconUrl());
        shareBean.setShareMediaName(topBean.getMediaName());
        shareBean.setShareMediaTime(topBean.getDate());
        // For example, id "123" gives NEWS_SHARE_URL + "123&fontSize=" + the current font size.
        shareBean.setShareUrl(ConstUrl.NEWS_SHARE_URL + newsId + "&fontSize=" + CommentUtils.getFontSize());
        bottomBean.setShareBean(shareBean);
        bottomView.initData(bottomBean);
        bottomView.requestRecommentData(newsId);//请求推荐

        //评论区域填充数据
        NewsDetailsFitBottomBean fitBottomBean = new NewsDetailsFitBottomBean();
        fitBottomBean.setNewsId(newsId);
        fitBottomBean.setCommentNum(dataBean.getCommentNum());
        fitBottomBean.setCollectState(!(TextUtils.isEmpty(dataBean.getFavoriteState()) || dataBean.getFavoriteState().equals("0")));
        fitBottomBean.setLikedState(!(TextUtils.isEmpty(dataBean.getLikedState()) || dataBean.getLikedState().equals("0")));
        fitBottomBean.setShareBean(shareBean);
        fitBottomView.initData(fitBottomBean);
        // Opening comments loads the comment view for this article, linked to the comment bar.
        fitBottomView.setCommentCallBack(new NewsCommentUtils.CommentCallBack() {
            @Override
            public void comment() {
                if (commentView != null) {
                    commentView.initData(newsId, fitBottomView);
                }
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // With no id, nothing is requested and the loading dialog is never shown.
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        loadingDialog.show();
        NewsDetailsRequest detailsRequest = new NewsDetailsRequest(this);
        detailsRequest.setNewsListener(new NewsDetailsRequest.NewsListener() {
            @Override
            public void onFailed(String data, int code) {//数据设置失败
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(NewsDetailsResult data) {//数据设置成功
                //文章加载完成后-再加载请求
                loadingDialog.dismiss();
                // Reward config and the read report are sent only after a non-empty article
                // result, so the timer cannot start for a failed load.
                if (data != null && data.getData() != null) {
                    requestIntegralData();//积分信息
                    cardCollecting(0);

                    String isOpen = data.getData().getIsOpen();
                    // "2" marks a user-authored article: its creator's info is fetched and the
                    // follow button is hidden.
                    if (!TextUtils.isEmpty(isOpen) && isOpen.equals("2")) {
                        isMy = true;
                        userRequest.requestNewsData(data.getData().getCreatedBy());
                    } else {
                        isMy = false;
                    }
                    int visibility = isMy ? View.GONE : View.VISIBLE;
                    followButton.setVisibility(visibility);
                    NewsDetailsResult.DataBean dataBean = data.getData();
                    NewsDetailsResult.DataBean.OriginBean origin = dataBean.getOrigin();
                    if (origin != null) {
                        originId = origin.getOriginId();
                        // Non-user articles show the origin's name and icon at once; user articles
                        // wait for userRequest's callback.
                        if (!isMy) {
                            setHeadData(origin.getOriginWeb(), origin.getOriginIcon());
                        }
                    }
                    //设置文章内容
                    if (!TextUtils.isEmpty(dataBean.getContent())) {
                        // The parser reports the body height as images load, and the post below
                        // measures after setText. Whichever runs later sets contentHeight.
                        imageParser = new URLImageParser(NewsDetailsImgText.this, mNews_details_tv_content, new URLImageParser.HeightLisntenerInterface() {
                            @Override
                            public void gainHeight(int height) {
                                contentHeight = height;
                            }
                        });
                        // HTML becomes spans using the image parser and tag handler, then links
                        // are made clickable; LinkMovementMethod makes those spans respond to
                        // taps.
                        Spanned htmlSpan = Html.fromHtml(dataBean.getContent(), imageParser, new URLTagHandler(NewsDetailsImgText.this));
                        CharSequence charSequence = NewsHyperlinksUtil.getNewsHyperlinksUtil().getClickableHtml(htmlSpan, NewsDetailsImgText.this);
                        mNews_details_tv_content.setText(charSequence);
                        mNews_details_tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                        /**
                         * 去掉背景颜色
                         */
                        mNews_details_tv_content.setHighlightColor(getResources().getColor(R.color.transparent));
                        mNews_details_tv_content.post(new Runnable() {
                            @Override
                            public void run() {
                                int measuredHeight = mNews_details_tv_content.getMeasuredHeight();
                                LogUtils.e("-=-=-=-=tv" + measuredHeight);
                                contentHeight = measuredHeight;
                            }
                        });
                    }
                    mNews_tvtop_title.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
                    dataFill(data);
                    anlysysNewsDetailPageview(data);
                }
            }
        });
        // newsId is parsed to int here, so it must be integer text.
        detailsRequest.requestNewsData(Integer.parseInt(newsId));
    }

    /**
     * Reports a page view with the article's id, title, author and origin name; a missing origin
     * sends an empty channel.
     */
    private void anlysysNewsDetailPageview(NewsDetailsResult newsDetailsResult) {

        NewsDetailsResult.DataBean data = newsDetailsResult.getData();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("$title", "资讯图文详情页");
        map.put("content_type", "资讯详情页");
        map.put("news_id", data.getNbid());
        map.put("news_name", data.getTitle());
        map.put("news_channel", data.getOrigin() == null ? "" : data.getOrigin().getOriginWeb());
        map.put("news_subject", data.getAuthor());
        ObtarenAgent.pageView(this, "资讯图文详情页", map);
    }

    /**
     * Asks for the share and reading reward configs for this article. A running reading config
     * with a time shows the hint and a popup, sets the bar maximum from the time and starts the
     * timer. A stopped one hides the hint.
     */
    private void requestIntegralData() {
        IntegralStateAndConfigRequest request = new IntegralStateAndConfigRequest(this);
        request.setNewsListener(new IntegralStateAndConfigRequest.NewsListener() {
            @Override
            public void onFailed(String data, int code) {
                ToastUtils.show(data);
            }

            @Override
            public void onSuccess(IntegralStateAndConfigResult data) {
                if (data != null && data.getData() != null &&
                        data.getData().getList() != null && data.getData().getList().size() > 0) {
                    List<IntegralStateAndConfigResult.DataBean.ListBean> list = data.getData().getList();
                    for (IntegralStateAndConfigResult.DataBean.ListBean bean : list) {
                        if (bean != null) {
                            int type = bean.getType();
                            if (type == BaseApplication.TYPE_NEWS) {
                                newsBean = bean;
                                newsIsRun = newsBean.isIsRun();
                                if (newsIsRun) {
                                    if (!TextUtils.isEmpty(newsBean.getTime())) {
                                        AnimationUtils.alphaAnimationEntry(mNews_rl_hint, 1000);
                                        firstHint(newsBean.getIntegral(), newsBean.getTime());
                                        String time = newsBean.getTime();
                                        // For example, time "20" sets the maximum to 20; reading
                                        // completes on the tick after the bar reaches 20.
                                        maxProgress = Integer.parseInt(time);
                                        progressBar.setMax(maxProgress);
                                        dealProgress();
                                    }
                                } else {
                                    mNews_rl_hint.setVisibility(View.INVISIBLE);
                                }
                            } else if (type == BaseApplication.TYPE_SHARE) {
                                shareBean = bean;
                                shareRun = shareBean.isIsRun();
                            }
                        }
                    }
                }
            }
        });
        // A parse failure here is only logged, so no config is requested and no timer starts.
        try {
            IntetralParamsBean paramsBean = new IntetralParamsBean();
            paramsBean.setChannelId(Integer.parseInt(newsId));
            List<Integer> integers = new ArrayList<>();
            integers.add(BaseApplication.TYPE_SHARE);
            integers.add(BaseApplication.TYPE_NEWS);
            paramsBean.setType(integers);
            String json = new Gson().toJson(paramsBean);
            request.requestNewsData(json);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 请求领取
     *
     * @param type
     */
    private void requestSaveIntegral(int type) {
        // The type is stored before sending so the save callback can tell a reading claim from a
        // share claim; a parse failure is only logged.
        this.type = type;
        try {
            saveRequest.requestNewsData(type, Integer.parseInt(newsId));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }


    /**
     * Shows a popup with the reward amount and the required time formatted into string resources,
     * and dismisses it after 1500ms. Both steps are skipped once the activity is finishing or
     * destroyed.
     */
    private void firstHint(String mark, String time) {
        String content = String.format(getString(R.string.task_hint_content), mark);

        NewsHintBean bean = new NewsHintBean();
        bean.setDesc(String.format(getString(R.string.task_hint_title), time));
        bean.setContent(content);
        final NewsHintUtils hintUtils = new NewsHintUtils(this, bean);
        hintUtils.initPopuWindow();
        if (!isDestroyed() && !isFinishing()) {
            hintUtils.showPopuWindow(getWindow().getDecorView());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed() && !isFinishing()) {
                    hintUtils.onDismiss();
                }
            }
        }, 1500);
    }


    /**
     * 修改关注状态
     *
     * @param status
     */
    private void updateStatus(boolean status) {
        // Maps true to style 1 and false to style 0, the same values getAttentionState returns.
        if (status) {
            followButton.setStyleAttention(1);
        } else {
            followButton.setStyleAttention(0);
        }
    }

    /**
     * Sends a JSON array with one origin id, for example "[57]", or "[-1]" when the id is empty.
     * On success it flips the button (0 becomes 1, anything else 0) and copies the new state to
     * the top view, so one request serves both follow and unfollow.
     */
    private void requestAddFollow(final AttentionView followButton) {
        //添加关注
        List<Integer> originIds = new ArrayList<>();
        originIds.add(TextUtils.isEmpty(originId) ? -1 : Integer.parseInt(originId));
        String json = new Gson().toJson(originIds);

        NewsAddFollowRequest followRequest = new NewsAddFollowRequest(this);
        followRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onFailed(String data, int code) {
                ToastUtils.show(data);
            }

            @Override
            public void onSuccess(NewBaseHttpResult data) {
                if (followButton.getAttentionState() == 0) {
                    followButton.setStyleAttention(1);
                } else {
                    followButton.setStyleAttention(0);
                }
                if (topView != null) {
                    topView.setFollowState(followButton.getAttentionState());
                }
            }
        });

        followRequest.requestNewsData(json);
    }

    /**
     * 0 reports a read after the article loads and 1 reports a share; other values do nothing.
     */
    private void cardCollecting(int type) {
        if (cardCollectingUtils != null) {
            if (type == 0) {
                cardCollectingUtils.requestRead(newsId);
            } else if (type == 1) {
                cardCollectingUtils.requestSaveShare(newsId);
            }
        }
    }


    /**
     * Loads the avatar with a fallback image, using the user avatar drawable when the article is
     * user-authored, and shows the filtered name.
     */
    private void setHeadData(String userName, String fileName) {
        int defaultImage = R.drawable.default_image;
        if (isMy) {
            defaultImage = R.drawable.head_touxiang_btn_normal;
        }
        GlideLoadUtils.getInstance().glideLoad(this, fileName, mNews_detail_cv_headsculpture, defaultImage);
        mNews_detail_tv_name.setText(DateTools.filterStr(userName));
    }


    /**
     * Refills the shared liveReceiveBean. State 0 shows the reading reward plus an offer to earn
     * the share reward. State 1 shows the share reward as completed. Other values leave the bean
     * unchanged.
     */
    private void zuHeAndUpdateData(int state) {
        if (state == 0) {
            liveReceiveBean.setState(0);
            String title = "恭喜你获得";
            liveReceiveBean.setTitle(title);
            liveReceiveBean.setNumText(newsBean.getIntegral() + "积分");
            String desc = "再分享一个微信群即可领取" + shareBean.getIntegral() + "积分";
            liveReceiveBean.setDesc(desc);
            liveReceiveBean.setBtnText("分享群聊");
            liveReceiveBean.setType(0);
            liveReceiveBean.setShareType("news");
            liveReceiveBean.setNbId(newsId);
            liveReceiveBean.setNewstype("0");
        } else if (state == 1) {
            liveReceiveBean.setState(0);
            liveReceiveBean.setTitle("任务完成奖励");
            liveReceiveBean.setNumText(shareBean.getIntegral() + "积分");
            liveReceiveBean.setDesc("已存入积分账户");
            liveReceiveBean.setBtnText("看视频领积分");
            liveReceiveBean.setType(1);
        }
    }

    /**
     * Title-bar back also goes through closeActivityDeal.
     */
    @Override
    protected void titleBackAction() {
        closeActivityDeal();
    }

    @Override
    public void onBackPressed() {
        closeActivityDeal();
    }

    /**
     * True means the next exit after completion may still claim or prompt login. Showing login
     * sets it false, and onResume resets it when the user is logged in.
     */
    private boolean isFirstShowLogin = true;//首次展示登录
    /**
     * Once a reading claim has been sent, later exits just close.
     */
    private boolean isNewsClaimSent = false;

    /**
     * Before completion it reports changes and closes. After completion it closes only if the
     * claim was sent or login was already prompted; otherwise it stays and either sends the claim
     * or opens login. For example, a logged-out user's first back opens login, and after logging
     * in, the next back sends the claim.
     */
    private void closeActivityDeal() {
        if (progress > maxProgress) {//达到时间
            if (!isFirstShowLogin || isNewsClaimSent) {
                isChange();
                finish();
                return;
            }
            if (AppConfig.getInstance(this).isLogin()) {
                isNewsClaimSent = true;
                requestSaveIntegral(BaseApplication.TYPE_NEWS);
            } else {
                isFirstShowLogin = false;
                startActivity(new Intent(MobSDK.getContext(), LoginActivity.class));
            }
        } else {
            isChange();
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the registrations made in initView, stops any further timer ticks and clears the
        // parser's images.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LoginObserverService.getInstance().unRegisterObserver(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (imageParser != null) {
            imageParser.clearImage();
        }
    }

    /**
     * Posts a Boolean, true when the current follow state differs from the loaded one (for
     * example, loaded false and the button now 1), then the Integer mFrom.
     */
    private void isChange() {
        //是否点击关注
        boolean attentionState = followButton.getAttentionState() != 0;
        boolean followChange = (initState ? true : false) != (attentionState ? true : false);
        EventBus.getDefault().post(followChange);
        EventBus.getDefault().post(mFrom);
    }

    @Override
    public void onChange(Object postion, int actionType, int actionRequest) {
        switch (actionType) {
            case 2000:
                switch (actionRequest) {
                    case 2100:
                        LogUtils.e("========login");
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switches the status bar font mode back when leaving; onResume sets it again.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);

        // Every resume reloads the current user's comment and like data for this article into the
        // comment view and comment bar.
        InitTools.pullUserCommentLikedData(this, newsId, String.valueOf(UserInfoConfig.getInstance(this).getAccountId()), commentView, fitBottomView);

        if (fitBottomView != null) {
            fitBottomView.updateCommentHit();
        }
        // Links the two bottom views to each other again on each resume.
        bottomView.setFitBottomView(fitBottomView);
        fitBottomView.setBottomView(bottomView);

        // One-shot layout listener: it logs the decor height and removes itself, so it fires once
        // per resume.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.e("=====" + getWindow().getDecorView().getMeasuredHeight());
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Returning logged in re-arms the claim path in closeActivityDeal.
        if (AppConfig.getInstance(this).isLogin()) {
            isFirstShowLogin = true;
        }
    }
}
