/*
 * Shows one article's rich-text detail page: it loads the article by the id passed in the intent,
 * renders its HTML body, and fills the top header, the two bottom bars and an optional product
 * card. A second request fetches reading and sharing reward tasks. When a reading task is active,
 * a one-second timer advances a ring progress until the task time passes, and a handler then marks
 * the task finished on the main thread. Every exit path runs through closeActivityDeal, which
 * either closes the page or first claims the reading reward. The claim may open a reward popup
 * whose share button can chain into a share reward.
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
import com.zalbelia.homedoapp.business.blacktech.bean.ExploreGoodInfoBean;
import com.zalbelia.homedoapp.business.blacktech.net.request.ExploreGoodInfoRequest;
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
import com.zalbelia.homedoapp.business.news.view.ExploreDetailsTopView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsBottomView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsCommentView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsFitBottomView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsScrollView;
import com.zalbelia.homedoapp.business.news.view.NewsRingProgress;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.PlatformShareNews;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.makeramen.roundedimageview.RoundedImageView;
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
 * 探索-图文详情页
 */

public class ExploreDetailsImgTextActivity extends NewTitleActivity {

    /**
     * Same string as the extra that initView reads for the article id, so callers can use this
     * constant when putting the id into the intent.
     */
    public final static String KEY_ID = "key_id";
    public final static String KEY_DATA = "key_data";


    private RelativeLayout srootView;
    public ExploreDetailsTopView topView;
    private NewsDetailsBottomView bottomView;
    private NewsDetailsFitBottomView fitBottomView;
    private NewsDetailsCommentView commentView;
    private RelativeLayout layoutChange;
    private RelativeLayout layoutTitle;
    private ImageView img_goodpic;
    private TextView tv_good_title;
    private TextView tv_good_money;
    private TextView tv_good_buy;
    private RelativeLayout rl_follow_change;
    private RelativeLayout rl_goods_show;
    private TextView mNews_tvtop_title;
    private NewsRingProgress progressBar;

    private NewsUgcUserRequest userRequest;
    private NewsCardCollectingUtils cardCollectingUtils;
    private URLImageParser imageParser;
    private ImageView mNews_iv_back;
    private TextView mNews_detail_tv_name;
    private CircleView mNews_detail_cv_headsculpture;
    private TextView news_detail_tv_time;
    private RelativeLayout mNews_rl_hint;
    private TextView mNews_tv_scroll_state;
    private TextView mNews_tv_scroll_desc;
    /**
     * Built on the main thread in bindViews_layout, so the message that the Timer thread sends is
     * handled on the main looper, where views may be touched.
     */
    private TimeHand timeHand;
    private TextView mNews_details_tv_content;
    private NewsDetailsScrollView mNews_scrollview;
    private LoadingDialog loadingDialog;
    private AttentionView followButton;
    /**
     * 关注链路来源
     */
    private int mFrom = -1;
    /**
     * Filled from the detail response's origin block and sent by requestAddFollow, which
     * substitutes -1 when it is empty.
     */
    private String originId;
    /**
     * 标识 原图文信息是否关注
     * false 未关注
     * true 已关注
     */
    private boolean initState = false;
    /**
     * Article id taken from the intent extra. It is parsed with Integer.parseInt for the detail,
     * integral and save requests, so it must hold a decimal integer.
     */
    private String newsId;
    /**
     * Pixel height of the article text. The image parser callback and a post-layout measurement
     * both write it; the midpoint hint and the jump-to-comments action read it.
     */
    private int contentHeight = 0;
    private int topHeight = 0;
    private int bottomHeight = 0;
    private boolean isFirst = true;
    /**
     * Seconds counted by the task timer. closeActivityDeal treats the task as done only once this
     * exceeds maxProgress.
     */
    private int progress = 0;
    /**
     * Starts at 30 and is replaced by the news task's time value once the integral config arrives.
     */
    private int maxProgress = 30;
    boolean isFirstScroll = true;
    /**
     * Reward config for the reading task. It stays null until requestIntegralData finds an entry
     * of TYPE_NEWS; TimeHand and zuHeAndUpdateData read its integral.
     */
    private IntegralStateAndConfigResult.DataBean.ListBean newsBean;
    /**
     * Reward config for the sharing task, set from the entry of TYPE_SHARE. Its integral can be
     * overwritten by the unclaimed-reward response.
     */
    private IntegralStateAndConfigResult.DataBean.ListBean shareBean;
    private boolean newsIsRun = false;
    private boolean shareRun = false;
    private int state = 0;
    private LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
    /**
     * Task type last passed to requestSaveIntegral. The save listener reads it to decide which
     * popup text to build.
     */
    private int type = 0;
    /**
     * Checked by each timer tick before progress is advanced.
     */
    boolean canUpdateProgress = true;
    private IntegralUnGetRequest unGetRequest;
    private IntegralSaveRequest saveRequest;
    private boolean isMy = false;
    boolean hasGoodInfo = true;
    /**
     * 是否完成
     */
    private boolean isFinish = false;
    /**
     * Created lazily by dealProgress and cancelled either when the countdown completes or in
     * onDestroy.
     */
    private Timer timer;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_explore_details_img_text;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    /**
     * The order matters here: views must be bound before initListener attaches listeners to them,
     * and both must happen before requestData, whose callbacks use the loading dialog and the user
     * request.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        cardCollectingUtils = NewsCardCollectingUtils.newInstance(this);
        //注册登录监听
        LoginObserverService.getInstance().registerObserver(this);
        //设置页面状态
        NewsVideoWebViewDetailActivity.from = 0;
        Intent intent = getIntent();
        // With no intent the method returns before any view is bound or any request is sent, so
        // the page stays empty.
        if (intent == null) {
            return;
        }
        // Source code for the follow flow, -1 when the extra is absent. isChange posts it back on
        // a normal close.
        mFrom = intent.getIntExtra("key_form", -1);
        newsId = intent.getStringExtra("key_id");
        // bindViews_layout also creates timeHand and loadingDialog, which later steps depend on.
        bindViews_layout();
        initListener();
        requestData();
    }

    private void bindViews_layout() {
        layoutTitle = (RelativeLayout) findViewById(R.id.finish_layout);
        mNews_iv_back = (ImageView) findViewById(R.id.news_iv_back);
        layoutChange = (RelativeLayout) findViewById(R.id.rl_hide_top);
        rl_goods_show = (RelativeLayout) findViewById(R.id.rl_goods_show);
        rl_follow_change = (RelativeLayout) findViewById(R.id.layout_explore_change);
        mNews_scrollview = (NewsDetailsScrollView) findViewById(R.id.news_scrollview);
        mNews_details_tv_content = (TextView) findViewById(R.id.news_details_tv_content);
        topView = (ExploreDetailsTopView) findViewById(R.id.news_ndtv_block);
        bottomView = (NewsDetailsBottomView) findViewById(R.id.news_ndbv_block);
        // Both bottom bars share newsShareListener, so a completed share from either bar records
        // one share statistic.
        bottomView.setSharListern(newsShareListener);
        fitBottomView = (NewsDetailsFitBottomView) findViewById(R.id.news_ndfbv_block);
        fitBottomView.setSharListern(newsShareListener);
        commentView = (NewsDetailsCommentView) findViewById(R.id.news_ndcv_block);
        srootView = (RelativeLayout) findViewById(R.id.news_rl_srootview);
        mNews_tvtop_title = (TextView) findViewById(R.id.news_tvtop_title);

        img_goodpic = (ImageView) findViewById(R.id.img_good_pic);
        tv_good_title = (TextView) findViewById(R.id.tv_good_title);
        tv_good_money = (TextView) findViewById(R.id.tv_news_goog_money);
        tv_good_buy = (TextView) findViewById(R.id.tv_news_good_buy);
        followButton = (AttentionView) findViewById(R.id.news_detail_fb);
        mNews_detail_cv_headsculpture = (CircleView) findViewById(R.id.news_detail_cv_headsculpture);
        mNews_detail_tv_name = (TextView) findViewById(R.id.news_detail_tv_name);
        news_detail_tv_time = (TextView) findViewById(R.id.news_detail_tv_time);
        mNews_rl_hint = (RelativeLayout) findViewById(R.id.news_rl_hint);
        mNews_tv_scroll_state = (TextView) findViewById(R.id.news_tv_scroll_state);
        mNews_tv_scroll_desc = (TextView) findViewById(R.id.news_tv_scroll_desc);
        progressBar = (NewsRingProgress) findViewById(R.id.news_pb_bar);
        // The root container is made focusable and takes focus at start, so focus begins there
        // rather than on a child view.
        srootView.setFocusable(true);
        srootView.setFocusableInTouchMode(true);
        srootView.requestFocus();
        timeHand = new TimeHand(this);
        loadingDialog = DialogTool.createIPPRLoaddingDialog(this);
        // The dialog cannot be dismissed by the user; only the detail request's callbacks dismiss
        // it.
        loadingDialog.setCancelable(false);
        mNews_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon, the title back action and the system back key all call
                // closeActivityDeal, so the reward-claim rule applies to each of them.
                closeActivityDeal();
            }
        });
        // Text size in sp comes from the stored comment settings. onEvent applies it again when
        // the font setting changes.
        float contentSize = CommentUtils.getContentSize();
        mNews_details_tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);

        findViewById(R.id.edit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap opens login only. A logged-in tap opens the publish page in the
                // in-app browser.
                if (!AppConfig.getInstance(ExploreDetailsImgTextActivity.this).isLogin()) {
                    startActivity(new Intent(ExploreDetailsImgTextActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(ExploreDetailsImgTextActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getReleaseNewsAddUrl("", "0"));
                    intent.putExtra("title", "发布资讯");
                    ExploreDetailsImgTextActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * 资讯阅读统计
     *
     * @param state 0-阅读 1-转发
     */
    private void cardCollecting(int state) {
        // If the helper is null, or the state is neither 0 nor 1, nothing is sent.
        if (cardCollectingUtils != null) {
            if (state == 0) {
                cardCollectingUtils.requestRead(newsId);
            } else if (state == 1) {
                cardCollectingUtils.requestSaveShare(newsId);
            }
        }
    }

    /**
     * 关闭页面处理
     */
    private void closeActivityDeal() {
        // Before the task timer passes maxProgress, the page simply closes. Past it, a logged-out
        // user is sent to login once per isFirstShowLogin cycle, and a logged-in user saves the
        // news reward once; a later back closes the page.
        if (progress > maxProgress && isFirstShowLogin && !isNewsClaimSent) {
            // isFirstShowLogin is set back to true only in onResume while logged in. If the user
            // returns from login still logged out, the flag stays false and the next back takes
            // the else branch and closes the page.
            if (!AppConfig.getInstance(this).isLogin()) {
                isFirstShowLogin = false;
                startActivity(new Intent(MobSDK.getContext(), LoginActivity.class));
                return;
            }
            // No finish() here. On failure the save listener closes the page; on success it opens
            // the reward popup and the activity stays open until the next back.
            isNewsClaimSent = true;
            requestSaveIntegral(BaseApplication.TYPE_NEWS);
        } else {
            // The follow-source code is posted on the event bus before the activity finishes.
            isChange();
            finish();
        }
    }

    @Override
    protected void titleBackAction() {
        closeActivityDeal();
    }

    /**
     * Main-thread handler used by the task timer. Message 0 is ignored; message 1 marks the
     * reading task as complete and updates the hint panel.
     */
    static class TimeHand extends Handler {
        ExploreDetailsImgTextActivity activity;

        public TimeHand(ExploreDetailsImgTextActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;

                case 1:
                    // Setting isFinish stops the scroll listener from overwriting the completion
                    // text with the midpoint text.
                    activity.isFinish = true;
                    activity.mNews_tv_scroll_state.setText(activity.getString(R.string.task_state_finish));
                    // newsBean is set here, because dealProgress is started only after
                    // requestIntegralData has assigned it.
                    String desc = String.format(activity.getString(R.string.task_desc_finish), activity.newsBean.getIntegral());
                    activity.mNews_tv_scroll_desc.setText(desc);
                    // This Handler binds to the main looper, because handleMessage runs there. The
                    // hint stays visible for 3000 ms and then fades over 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnimationUtils.alphaAnimationOut(activity.mNews_rl_hint, 1000);
                        }
                    }, 3000);

                    break;
            }
        }
    }

    /**
     * Called from the detail success path after bean.getData() has been checked for null. It
     * builds the beans for the top header, the bottom recommendation bar and the fixed bottom bar
     * from one response.
     */
    private void dataFill(NewsDetailsResult bean) {
        NewsDetailsResult.DataBean data = bean.getData();
        NewsDetailsTopBean topBean = new NewsDetailsTopBean();
        topBean.setTitle(data.getTitle());
        topBean.setDate(data.getCreatedTime());
        topBean.setMy(isMy);
        if (data.getOrigin()!=null){

            NewsDetailsResult.DataBean.OriginBean originBean = data.getOrigin();
            topBean.setIconUrl(originBean.getOriginIcon());
            // An empty value or "0" means not followed, and any other value means followed. For
            // example, "1" gives true.
            topBean.setFollow(!(TextUtils.isEmpty(originBean.getFollow()) || originBean.getFollow().equals("0")));
            topBean.setMediaName(originBean.getOriginWeb());
            topBean.setOriginId(originBean.getOriginId());
        }
        topView.initData(topBean);
        // Records the follow state from when the page loaded.
        initState = topBean.isFollow();

        //底部布局
        NewsDetailsBottomBean bottomBean = new NewsDetailsBottomBean();
        bottomBean.setNbId(newsId);
        bottomBean.setMediaId(topBean.getOriginId());
        bottomBean.setMediaNumberName(topBean.getMediaName());
        bottomBean.setLikeState(!(TextUtils.isEmpty(data.getLikedState()) || data.getLikedState().equals("0")));
        bottomBean.setLikeNum(data.getLiked());
        //随后回填轮播图数据
        List<NewsDetailsResult.DataBean.BannerListBean> banners = data.getBannerList();
        // Only the first item of the first banner group is used, and only when both exist and are
        // non-null.
        if (!(banners == null || banners.size() <= 0 || banners.get(0) == null)) {
            NewsDetailsResult.DataBean.BannerListBean listBean = banners.get(0);
            if (listBean.getItems() != null) {
                List<HomeData.BannerItem> items = listBean.getItems();
                // An empty items list leaves the bottom banner item unset.
                if (!(items == null || items.isEmpty() || items.get(0) == null)) {
                    bottomBean.setItem(items.get(0));
                }
            }
        }

        //设置分享信息
        NewsDetailsBottomBean.ShareBean shareBean = new NewsDetailsBottomBean.ShareBean();
        List<String> imgs = data.getImgs();
        if (!(imgs == null || imgs.size() <= 0)) {
            shareBean.setShareIcon(imgs.get(0));
        }
        shareBean.setShareTitle(data.getTitle());
        shareBean.setShareContent(data.getContentAbstract());
        shareBean.setShareMediaIcon(topBean.getIconUrl());
        shareBean.setShareMediaName(topBean.getMediaName());
        shareBean.setShareMediaTime(topBean.getDate());
        // For example, newsId "42" gives NEWS_SHARE_URL + "42&fontSize=" followed by the current
        // font size.
        shareBean.setShareUrl(ConstUrl.NEWS_SHARE_URL + newsId + "&fontSize=" + CommentUtils.getFontSize());
        bottomBean.setShareBean(shareBean);

        bottomView.initData(bottomBean);
        // The bottom view loads its own recommendations for this article.
        bottomView.requestRecommentData(newsId);

        NewsDetailsFitBottomBean fitBottomBean = new NewsDetailsFitBottomBean();
        fitBottomBean.setNewsId(newsId);
        fitBottomBean.setCommentNum(data.getCommentNum());
        fitBottomBean.setCollectState(!(TextUtils.isEmpty(data.getFavoriteState()) || data.getFavoriteState().equals("0")));
        fitBottomBean.setLikedState(!(TextUtils.isEmpty(data.getLikedState()) || data.getLikedState().equals("0")));
        fitBottomBean.setShareBean(shareBean);

        fitBottomView.initData(fitBottomBean);
        // Tapping comment in the fixed bar opens the comment view and passes the bar along, so the
        // two views can stay in step.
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
     * 关注链路
     */
    private void isChange() {
        // Posts the boxed mFrom value on the default EventBus, so subscribers for Integer events
        // receive it. The value is -1 when the intent carried no source.
        EventBus.getDefault().post(mFrom);
    }

    private void initListener() {
        // The user-info request is fired from requestData only when the article is marked as the
        // user's own (isOpen "2"); its result fills both header spots.
        userRequest = new NewsUgcUserRequest(this);
        userRequest.setNewsListener(new NewsUgcUserRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(NewsUGCUserResult bean) {
                if (!(bean == null || bean.getData() == null)) {
                    NewsUGCUserResult.DataBean dataBean = bean.getData();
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
                if (AppConfig.getInstance(ExploreDetailsImgTextActivity.this).isLogin()) {
                    // Follow requires login; otherwise only the login page opens.
                    requestAddFollow(followButton);
                } else {
                    startActivity(new Intent(ExploreDetailsImgTextActivity.this, LoginActivity.class));
                }
            }
        });

        // A one-element array lets the posted runnable write the threshold that the scroll
        // listener later reads. Until the runnable runs the value is 0, so any positive scroll
        // shows the compact title.
        final int[] location = new int[2];
        final RoundedImageView cvView = topView.getCvView();
        cvView.post(new Runnable() {
            @Override
            public void run() {
                cvView.getLocationInWindow(location);
                // The threshold is the cover's bottom edge minus a 48dp bar. For example, with the
                // cover top at y 300, 48dp as 144 px and a height of 600, scrolling past 756
                // reveals the compact title.
                location[1] = location[1] - DisplayUtil.dip2px(MobSDK.getContext(), 48) + topView.getCvView().getHeight();
            }
        });

        mNews_scrollview.setScrollViewListener(new NewsDetailsScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {

                LogUtils.e(y + "---" + location[1]);
                // isFirstScroll is read and cleared under a class-wide lock, so only the first
                // scroll event sets canUpdateProgress.
                synchronized (ExploreDetailsImgTextActivity.class) {
                    if (isFirstScroll) {
                        canUpdateProgress = true;
                    }
                    isFirstScroll = false;
                }
                // The midpoint text appears once the scroll passes half the content. For example,
                // with contentHeight 2000 it appears when y exceeds 1000, unless the task has
                // already finished.
                if (!isFinish && y > contentHeight / 2) {
                    mNews_tv_scroll_state.setText(getString(R.string.task_state_center));
                    mNews_tv_scroll_desc.setText(getString(R.string.task_desc_center));
                }
                if (y > location[1]) {
                    layoutChange.setVisibility(View.VISIBLE);
                    mNews_tvtop_title.setVisibility(View.VISIBLE);
                } else {
                    layoutChange.setVisibility(View.GONE);
                    mNews_tvtop_title.setVisibility(View.INVISIBLE);
                }

            }
        });
        // Heights are read in posted runnables, because measured sizes are only known after
        // layout.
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

        fitBottomView.setClickLocationCommentInterface(new NewsDetailsFitBottomView.ClickLocationCommentInterface() {
            @Override
            public void location() {
                // For example, topHeight 400, bottomHeight 600 and contentHeight 3000 give a
                // target of 4000.
                int final_Top = topHeight + bottomHeight + contentHeight;//最底部

                if (mNews_scrollview != null) {
                    // On the first tap, or while the content height is still unknown, the view
                    // scrolls to the very bottom. Later taps go to the computed offset.
                    if (contentHeight == 0 || isFirst) {
                        mNews_scrollview.fullScroll(View.FOCUS_DOWN);
                        isFirst = false;
                    } else {
                        mNews_scrollview.scrollTo(0, final_Top);
                    }
                }
            }
        });
        // An empty listener makes the hint panel clickable, so taps on it are consumed and do not
        // reach the views beneath.
        mNews_rl_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // A single popup holder is shared by the unclaimed and save listeners. It is an array so
        // the anonymous classes can assign it.
        final HeibiReceiveUtils[] utils = {null};

        unGetRequest = new IntegralUnGetRequest(this);
        unGetRequest.setNewsListener(new IntegralUnGetRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralUnGetResult bean) {
                if (bean != null && bean.getData() != null) {

                    // The integral string is parsed as an int. Only a positive value replaces the
                    // share reward shown in the popup.
                    if (Integer.parseInt(bean.getData().getIntegral()) > 0) {
                        shareBean.setIntegral(bean.getData().getIntegral());
                    }
                    zuHeAndUpdateData(0);
                    // The popup is created and shown only the first time. Unlike the save path,
                    // this path does not refresh an existing popup.
                    if (utils[0] == null) {
                        utils[0] = new HeibiReceiveUtils(ExploreDetailsImgTextActivity.this, liveReceiveBean, shareListener, 0);
                        utils[0].initPopuWindow();
                        utils[0].showPopuWindow(getWindow().getDecorView());
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        saveRequest = new IntegralSaveRequest(this);

        saveRequest.setNewsListener(new IntegralSaveRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
                // Any save failure shows the message and closes the page. This is the exit path
                // closeActivityDeal relies on after sending the claim.
                finish();
            }

            @Override
            public void onSuccess(IntegralSaveResult bean) {
                String data = bean.getData();
                if (type == BaseApplication.TYPE_NEWS) {
                    // When a reading claim answers "0", the unclaimed-reward request runs instead,
                    // and its listener shows the popup.
                    if (!TextUtils.isEmpty(data) && data.equals("0")) {
                        unGetRequest.requestNewsData();
                        return;
                    }
                }
                // Reading claims build the popup that offers sharing. Sharing claims build the
                // completion popup.
                if (type == BaseApplication.TYPE_NEWS) {
                    zuHeAndUpdateData(0);
                } else {
                    zuHeAndUpdateData(1);
                }

                // The first successful claim creates the popup, and later claims refresh its
                // content in place.
                if (utils[0] == null) {
                    utils[0] = new HeibiReceiveUtils(ExploreDetailsImgTextActivity.this, liveReceiveBean, shareListener, 0);
                    utils[0].initPopuWindow();
                    utils[0].showPopuWindow(getWindow().getDecorView());
                } else {
                    utils[0].refreshData(liveReceiveBean);
                }

            }
        });
    }

    /**
     * Fills the shared liveReceiveBean for the reward popup. The parameter shadows the field type.
     * Case 0 reads both newsBean and shareBean, so it needs both configs from requestIntegralData;
     * case 1 reads only shareBean.
     */
    private void zuHeAndUpdateData(int type) {
        switch (type) {
            case 0:
                liveReceiveBean.setState(0);
                liveReceiveBean.setTitle("恭喜你获得");
                liveReceiveBean.setNumText(newsBean.getIntegral() + "积分");
                liveReceiveBean.setDesc("再分享一个微信群即可领取" + shareBean.getIntegral() + "积分");
                liveReceiveBean.setBtnText("分享群聊");
                liveReceiveBean.setType(0);
                liveReceiveBean.setShareType("news");
                liveReceiveBean.setNbId(newsId);
                liveReceiveBean.setNewstype("0");

                break;
            case 1:
                liveReceiveBean.setState(0);
                liveReceiveBean.setTitle("任务完成奖励");
                liveReceiveBean.setNumText(shareBean.getIntegral() + "积分");
                liveReceiveBean.setDesc("已存入积分账户");
                liveReceiveBean.setBtnText("看视频领积分");
                liveReceiveBean.setType(1);

                break;
        }
    }

    /**
     * The origin id is sent as a JSON array: "123" becomes [123], and an empty id becomes [-1]. A
     * non-numeric id makes parseInt throw.
     */
    private void requestAddFollow(final AttentionView attentionView) {
        List<Integer> originIds = new ArrayList<>();
        originIds.add(TextUtils.isEmpty(originId) ? -1 : Integer.parseInt(originId));
        String jsonArray = new Gson().toJson(originIds);
        NewsAddFollowRequest request = new NewsAddFollowRequest(this);
        request.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // On success the view's state flips between 0 and 1. Follow and unfollow use this
                // same request.
                if (attentionView.getAttentionState() == 0) {
                    attentionView.setStyleAttention(1);
                } else {
                    attentionView.setStyleAttention(0);
                }
            }
        });
        request.requestNewsData(jsonArray);
    }

    /**
     * With no id the method returns before the dialog is shown. Otherwise the dialog is dismissed
     * on either callback.
     */
    private void requestData() {
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        loadingDialog.show();
        NewsDetailsRequest request = new NewsDetailsRequest(this);
        request.setNewsListener(new NewsDetailsRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(NewsDetailsResult bean) {
                loadingDialog.dismiss();
                if (bean == null || bean.getData() == null) {
                    return;
                }
                //调用任务接口
                requestIntegralData();
                //调用阅读接口
                cardCollecting(0);
                // isOpen "2" marks the article as the user's own. The author's profile is then
                // fetched, and the follow button is hidden.
                String isOpen = bean.getData().getIsOpen();
                if (!TextUtils.isEmpty(isOpen) && isOpen.equals("2")) {
                    isMy = true;

                    userRequest.requestNewsData(bean.getData().getCreatedBy());
                } else {
                    isMy = false;
                }
                followButton.setVisibility(isMy ? View.GONE : View.VISIBLE);
                NewsDetailsResult.DataBean data = bean.getData();
                //初始化数据
                NewsDetailsResult.DataBean.OriginBean originBean = data.getOrigin();
                // For other people's articles, the origin site's name and icon fill the header.
                if (originBean != null) {
                    originId = originBean.getOriginId();
                    if (!isMy) {
                        setHeadData(originBean.getOriginWeb(), originBean.getOriginIcon());
                    }
                }
                // The image parser reports the text height as images load. The posted measurement
                // below also writes contentHeight, so whichever runs last wins.
                if (!TextUtils.isEmpty(data.getContent())) {
                    imageParser = new URLImageParser(ExploreDetailsImgTextActivity.this, mNews_details_tv_content, new URLImageParser.HeightLisntenerInterface() {

                        @Override
                        public void gainHeight(int height) {
                            contentHeight = height;
                        }
                    });
                    // Html.fromHtml uses the parser to fetch images and the tag handler for custom
                    // tags. The hyperlink helper then wraps links so they respond to taps.
                    Spanned htmlSpan = Html.fromHtml(data.getContent(), imageParser, new URLTagHandler(ExploreDetailsImgTextActivity.this));
                    CharSequence charSequence = NewsHyperlinksUtil.getNewsHyperlinksUtil().getClickableHtml(htmlSpan, ExploreDetailsImgTextActivity.this);

                    mNews_details_tv_content.setText(charSequence);//设置Html文本，并支持点击事件
                    //用MovementMethod控制textview点击超链接可以生效
                    mNews_details_tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    // A transparent highlight stops a tapped link from showing the default
                    // highlight color.
                    mNews_details_tv_content.setHighlightColor(getResources().getColor(R.color.transparent));
                    mNews_details_tv_content.post(new Runnable() {

                        @Override
                        public void run() {
                            final int tvHeight = mNews_details_tv_content.getMeasuredHeight();
                            LogUtils.e("-=-=-=-=tv" + tvHeight);
                            contentHeight = tvHeight;
                        }
                    });
                }

                //初始化顶部标题
                mNews_tvtop_title.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
                news_detail_tv_time.setText(DateTools.dealData(data.getCreatedTime()));
                // The remaining work runs in this order: header and bottom bars, product card,
                // then the page-view event.
                dataFill(bean);
                getGoodInfoData();
                anlysysNewsDetailPageview(bean);
            }
        });
        // newsId must parse as an int here, or the request is never sent.
        request.requestNewsData(Integer.parseInt(newsId));
    }

    /**
     * 请求商品数据
     * */
    private void getGoodInfoData() {
        ExploreGoodInfoRequest request = new ExploreGoodInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ExploreGoodInfoBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // Any failure is treated as no product, so the follow-change row is shown in place
                // of the goods card.
                topView.setGoodHide(false);
                hasGoodInfo = false;
                rl_follow_change.setVisibility(hasGoodInfo ? View.GONE : View.VISIBLE);
                rl_goods_show.setVisibility(hasGoodInfo ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onSuccess(ExploreGoodInfoBean data) {
                // A null data block hides the goods card. Only a present block fills it.
                topView.setGoodHide(data.getData() != null);
                hasGoodInfo = data.getData() != null;
                rl_follow_change.setVisibility(hasGoodInfo ? View.GONE : View.VISIBLE);
                rl_goods_show.setVisibility(hasGoodInfo ? View.VISIBLE : View.GONE);

                if (data.getData() != null) {
                    topView.setGoodData(data.getData());
                    setGoodData(data.getData());
                }
            }
        });
        request.request(newsId);
    }

    /**
     * Fills the goods card and binds the buy button to open the product link in the in-app
     * browser. A null bean leaves the card unchanged.
     */
    public void setGoodData(ExploreGoodInfoBean.DataBean infoBean) {
        if (infoBean == null){
            return;
        }

        if (tv_good_money != null) {
            // The price text is formatted by TextUtil.changMoneyText with 10 as its second
            // argument.
            tv_good_money.setText(TextUtil.changMoneyText(infoBean.getPrice(), 10));
        }
        if (tv_good_title != null) {
            tv_good_title.setText(infoBean.getTitle());
        }

        if (img_goodpic != null) {
            GlideLoadUtils.getInstance().glideLoad(this, infoBean.getPicUrl(), img_goodpic, R.drawable.default_image);
        }
        tv_good_buy.setOnClickListener(v -> {
            BrowserWebViewActivity.toWebviewActivity(this, infoBean.getLinkUrl(), infoBean.getTitle(), true);
        });
    }

    /**
     * Asks for the state of the share and reading tasks for this article, and keeps one config per
     * type. When the reading task is active and has a time, it shows the intro hint and starts the
     * countdown.
     */
    private void requestIntegralData() {
        IntegralStateAndConfigRequest request = new IntegralStateAndConfigRequest(this);
        request.setNewsListener(new IntegralStateAndConfigRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(IntegralStateAndConfigResult bean) {
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // A null response, missing data or an empty list leaves both configs null and
                // starts no timer.
                if (bean.getData().getList() == null || bean.getData().getList().size() <= 0) {
                    return;
                }
                for (IntegralStateAndConfigResult.DataBean.ListBean listBean : bean.getData().getList()) {
                    if (listBean == null) {
                        continue;
                    }
                    if (listBean.getType() == BaseApplication.TYPE_NEWS) {

                        newsBean = listBean;
                        newsIsRun = newsBean.isIsRun();
                        if (newsIsRun) {
                            // An active task with an empty time shows no hint and starts no timer,
                            // so progress stays 0.
                            if (!TextUtils.isEmpty(newsBean.getTime())) {
                                AnimationUtils.alphaAnimationEntry(mNews_rl_hint, 1000);
                                firstHint(newsBean.getIntegral(), newsBean.getTime());
                                String st = newsBean.getTime();
                                // The time is taken as whole seconds. For example, "30" sets
                                // maxProgress and the ring maximum to 30.
                                maxProgress = Integer.parseInt(st);
                                progressBar.setMax(maxProgress);
                                dealProgress();
                            }
                        } else {
                            // An inactive reading task hides the hint panel, although it keeps its
                            // space in the layout.
                            mNews_rl_hint.setVisibility(View.INVISIBLE);
                        }
                    } else if (listBean.getType() == BaseApplication.TYPE_SHARE) {
                        shareBean = listBean;
                        shareRun = shareBean.isIsRun();
                    }

                }
            }
        });
        // The body lists both task types with the article id as the channel. A parse failure on
        // newsId is only logged, and no request is sent.
        try {
            IntetralParamsBean bean = new IntetralParamsBean();
            bean.setChannelId(Integer.parseInt(newsId));
            List<Integer> type = new ArrayList<>();
            type.add(BaseApplication.TYPE_SHARE);
            type.add(BaseApplication.TYPE_NEWS);
            bean.setType(type);
            String jsonStr = new Gson().toJson(bean);
            request.requestNewsData(jsonStr);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * The type is stored before sending, so the save listener can tell a reading claim from a
     * sharing claim.
     */
    private void requestSaveIntegral(int type) {
        this.type = type;
        try {
            saveRequest.requestNewsData(type, Integer.parseInt(newsId));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }


    }

    /**
     * Formats the hint text with the reward and the time, shows the popup only while the activity
     * is alive, and dismisses it after 1500 ms under the same check.
     */
    private void firstHint(String integral, String time) {
        String content = String.format(getString(R.string.task_hint_content), integral);
        NewsHintBean bean = new NewsHintBean();
        bean.setDesc(String.format(getString(R.string.task_hint_title), time));
        bean.setContent(content);
        NewsHintUtils utils = new NewsHintUtils(this, bean);
        utils.initPopuWindow();
        if (!isDestroyed() && !isFinishing()) {
            utils.showPopuWindow(getWindow().getDecorView());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed() && !isFinishing()) {
                    utils.onDismiss();
                }

            }
        }, 1500);


    }

    /**
     * Used by the reward popup. A completed share claims the sharing reward; errors and cancels
     * are only logged.
     */
    PlatformShare.IShareLitener shareListener = new PlatformShare.IShareLitener() {
        @Override
        public void onComplete(Platform paramPlatform) {
            LogUtils.e("分享回调-compleete");
            requestSaveIntegral(BaseApplication.TYPE_SHARE);
        }

        @Override
        public void onError(Platform paramPlatform, Throwable paramThrowable) {
            LogUtils.e("分享回调-error");
        }

        @Override
        public void onCancel(Platform paramPlatform) {
            LogUtils.e("分享回调-cancel");
        }
    };
    /**
     * Used by the two bottom bars. A completed share only records a share statistic and claims no
     * reward.
     */
    PlatformShareNews.IShareLitener newsShareListener = new PlatformShareNews.IShareLitener() {
        @Override
        public void onComplete(Platform paramPlatform) {
            LogUtils.e("分享回调-compleete");
            cardCollecting(1);
        }

        @Override
        public void onError(Platform paramPlatform, Throwable paramThrowable) {
            LogUtils.e("分享回调-error");
        }

        @Override
        public void onCancel(Platform paramPlatform) {
            LogUtils.e("分享回调-cancel");

        }
    };


    @Override
    public void onBackPressed() {
        // The system back key follows the same claim-or-close rule as the back icon.
        closeActivityDeal();
    }

    /**
     * 处理任务动画
     */
    private void dealProgress() {
        // Starts the one-second countdown. It runs only after the integral response sets
        // maxProgress and the ring maximum.
        if (progressBar == null) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        // Trace with maxProgress 30: the tick at second k shows k and moves progress to k+1. The
        // tick at second 30 shows 30 and leaves progress at 31. The tick at second 31 sees 31 >
        // 30, cancels the timer and sends message 1.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (progress > maxProgress) {
                    timer.cancel();
                    if (timeHand != null) {
                        // The message goes through the handler because the ticks run on the
                        // Timer's own thread.
                        timeHand.sendEmptyMessage(1);
                    }
                    return;
                }
                if (canUpdateProgress) {
                    progressBar.setProgress(progress++);
                }

            }
        }, 0, 1000);
    }

    /**
     * The placeholder image depends on isMy, so callers set isMy before calling this. The name is
     * passed through DateTools.filterStr before display.
     */
    private void setHeadData(String nick, String fileName) {
        int photo = isMy ? R.drawable.head_touxiang_btn_normal : R.drawable.default_image;

        GlideLoadUtils.getInstance().glideLoad(this, fileName, mNews_detail_cv_headsculpture, photo);
        mNews_detail_tv_name.setText(DateTools.filterStr(nick));
    }

    /**
     * Sends one analytics page-view with the article id, title, origin site (empty when there is
     * no origin) and author.
     */
    private void anlysysNewsDetailPageview(NewsDetailsResult newsResult) {
        NewsDetailsResult.DataBean data = newsResult.getData();
        Map<String, Object> attributes = new HashMap<>();
        //埋点Title
        attributes.put("$title", "资讯图文详情页");
        attributes.put("content_type", "资讯详情页");
        //资讯id
        attributes.put("news_id", data.getNbid());
        //资讯标题
        attributes.put("news_name", data.getTitle());
        //来源渠道
        attributes.put("news_channel", data.getOrigin() == null ? "" : data.getOrigin().getOriginWeb());
        //来源账号
        attributes.put("news_subject", data.getAuthor());

        ObtarenAgent.pageView(this, "资讯图文详情页", attributes);
    }

    private boolean isFirstShowLogin = true;
    private boolean isNewsClaimSent = false;

    /**
     * Login-observer callback. It only logs, and only for event 2000 with what 2100.
     */
    @Override
    public void onChange(Object o, int event, int what) {
        if (event == 2000 && what == 2100) {
            LogUtils.e("========login");
        }
    }

    /**
     * Any String posted on the default EventBus lands here on the main thread. The argument is not
     * read; the size comes from CommentUtils again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String fontSize) {
        LogUtils.e("---------------------===");
        if(topView != null){
            // After the font change both heights are measured again post-layout, so the comment
            // jump and the midpoint check use the new sizes.
            topView.post(new Runnable() {
                @Override
                public void run() {
                    topHeight = topView.getMeasuredHeight();
                }
            });
        }

        if (mNews_details_tv_content == null) {
            return;
        }
        float contentSize = CommentUtils.getContentSize();
        mNews_details_tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        mNews_details_tv_content.post(new Runnable() {
            @Override
            public void run() {
                final int tvHeight = mNews_details_tv_content.getMeasuredHeight();
                contentHeight = tvHeight;
            }
        });
    }


    /**
     * Unregisters from both buses, stops the countdown and releases the parser's images.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LoginObserverService.getInstance().unRegisterObserver(this);
        if (timer != null){
            timer.cancel();
            timer = null;
        }

        if (imageParser != null) {
            imageParser.clearImage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, which sets the status-bar font flag back to true.
        StatusBarUtils.setStatusFont(this, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Comment and like data is fetched on each resume, so returning from login or from the
        // comment screen shows the current state.
        InitTools.pullUserCommentLikedData(this,
                newsId,
                String.valueOf(UserInfoConfig.getInstance(this).getAccountId()),
                commentView, fitBottomView);
        if (fitBottomView != null) {
            fitBottomView.updateCommentHit();
        }

        // The two bars are linked on each resume so that either one can update the other.
        bottomView.setFitBottomView(fitBottomView);
        fitBottomView.setBottomView(bottomView);

        // Logs the window height once; the listener removes itself on its first callback.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.e("=====" + getWindow().getDecorView().getMeasuredHeight());
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Re-arms the login prompt only once the user is logged in, so closeActivityDeal can send
        // the reading claim on the next back.
        if (AppConfig.getInstance(this).isLogin()) {
            isFirstShowLogin = true;
        }

    }

}
