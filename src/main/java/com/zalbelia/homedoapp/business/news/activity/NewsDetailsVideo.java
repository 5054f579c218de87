/*
 * Shows the video detail page for one news item, and runs a timed reading-reward task and a
 * share-reward task on that page. initView reads the news id from the launching intent.
 * initModel_1 binds the views and starts the detail request, whose success callback loads the
 * player, renders the HTML body, fills the header, bottom and comment blocks, and requests the
 * reading and sharing task configuration. A per-second timer fills the reading ring; once it
 * passes the configured time, closing the page either opens login or saves the reading reward.
 * That save result leads to an unclaimed-share query and a reward popup, and a share from the
 * popup saves a share reward. The scroll listener, timer, handler and close path share the scroll
 * heights, progress counters and task beans as fields.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.xiaoneng.uiview.CircleView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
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
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsDetailsRequest;
import com.zalbelia.homedoapp.business.news.utils.CommentUtils;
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
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.PlatformShareNews;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NetWorkUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.mob.MobSDK;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailsVideo extends NewTitleActivity {
    /**
     * Intent extra key for the caller's source code. initView reads it into mFrom, and onKeyDown
     * posts that value on EventBus when back is pressed in small-screen mode.
     */
    public final static String KEY_FROM = "key_form";


    /**
     * Static, so every instance of this class shares it; initView sets it to 1 on each launch.
     */
    public static  int from;

    /**
     * Source code from the launching intent. It stays -1 when the extra is absent and is posted as
     * an Integer event before closing on back.
     */
    private int mFrom = -1;
    private NewsInformationRecommendMainListBean.DataBean.ListBean beanSource;

    private AttentionView followButton;//关注按钮
    private RelativeLayout mNews_rl_top;
    private ImageView mNews_iv_back;
    private NewsDetailsScrollView mNews_scrollview;
    private ImageView mNews_detail_iv_back;//顶部返回按钮，当滚动位置在封面图的时候隐藏
    private CircleView mNews_detail_cv_headsculpture;//顶部圆形头像
    private TextView mNews_detail_tv_name;//顶部名称
    private RelativeLayout layoutChange;//切换视图

    private NewsDetailsTopView topView;//顶部的综合信息
    private NewsDetailsBottomView bottomView;//底部的综合信息
    private NewsDetailsFitBottomView fitBottomView;//底部关联信息
    private NewsDetailsCommentView commentView;//评论区域


    /**
     * Rendered article height in pixels. The image parser's height callback sets it, and a
     * font-size event re-measures it. The scroll listener uses half of it as the midpoint trigger,
     * and the comment jump adds it to the offset. It stays 0 until measured.
     */
    private int contentHeight = 0;//内容的高度
    /**
     * topHeight and bottomHeight are read from posted runnables after layout, so both stay 0 until
     * the first layout pass finishes.
     */
    private int topHeight = 0;//头部的高度
    private int bottomHeight = 0;//底部的高度
    private TextView mNews_tvtop_title;
    private TextView mNews_details_tv_content;
    /**
     * Created on the main thread in initModel_1. The timer's background thread sends it message 1
     * when the reading time has run out.
     */
    private TimeHand timeHand;//handle 处理
    private RelativeLayout mNews_rl_hint;
    private TextView mNews_tv_scroll_state;
    private TextView mNews_tv_scroll_desc;
    /**
     * True until the comment-jump callback first runs; that first jump always uses fullScroll
     * instead of the computed offset.
     */
    private boolean isFirst = true;

    private NewsRingProgress progressBar;


    /**
     * initView replaces this with the news_auto_play string array, and the stored auto-play
     * setting is matched against it by position.
     */
    private List<String> autoList = new ArrayList<>();//自动播放配置
    private boolean isAuto = true;

    /**
     * Follows configuration changes; onKeyDown uses it to choose between leaving full screen and
     * closing the page.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    /**
     * Seconds of reading counted by the timer task, incremented once per tick on the timer thread.
     * A successful reading-reward save resets it to 0, so the next close simply finishes.
     */
    private int progress = 0;
    /**
     * Reading time in seconds. It starts at 30 and is replaced by the news task's time from the
     * integral configuration; closeActivityDeal treats progress >= this as the task being done.
     */
    private int maxProgress = 30;
    private Timer timer;
    private RelativeLayout srootView;
    private View topMargin;//顶部的margin 距离
    private AliyunVodPlayerView aliyunVodPlayerView;
    private LoadingDialog loadingDialog;
    private String newsId;

    /**
     * newsBean and shareBean are set only by requestIntegralData's success callback.
     * zuHeAndUpdateData and the handler read their integral values.
     */
    private IntegralStateAndConfigResult.DataBean.ListBean newsBean;//新闻数据
    private IntegralStateAndConfigResult.DataBean.ListBean shareBean;//分享数据
    /**
     * Reward popup, created on the first reward response; later reading or share saves refresh it
     * with the updated bean.
     */
    private HeibiReceiveUtils utils;//获得弹窗
    /**
     * One bean reused for every popup state; zuHeAndUpdateData overwrites its fields before each
     * show or refresh.
     */
    private LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
    private IntegralUnGetRequest unGetRequest;//未获得新闻分享任务积分
    private IntegralSaveRequest saveRequest;//获得积分请求
    /**
     * Task type of the latest requestSaveIntegral call. The save callback reads it to tell a
     * reading reward from a share reward.
     */
    private int type = 0;
    /**
     * The handler sets this when reading time is complete, so later scrolls no longer replace the
     * finished text with the midpoint text.
     */
    private boolean isFinish = false;

    /**
     * 初始化各控件的监听
     */
    private void initListener() {
        // Both back controls go through closeActivityDeal, so a completed reading task is dealt
        // with before the page closes.
        mNews_detail_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityDeal();
            }
        });

        // Logged-in users toggle follow through requestAddFollow; logged-out users are sent to
        // LoginActivity and no request is made.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppConfig.getInstance(NewsDetailsVideo.this).isLogin()){
                    requestAddFollow(followButton);
                }else{
                    startActivity(new Intent(NewsDetailsVideo.this, LoginActivity.class));
                }
            }
        });

        // The posted runnable fills this with the avatar's window position after layout. Both
        // entries are 0 until then, so early scroll checks start from a zero position.
        final int[] location=new int[2];
        topView.post(new Runnable() {
            @Override
            public void run() {
                    topView.getCvView().getLocationInWindow(location);//获取在窗口中的位置
            }
        });

        mNews_scrollview.setScrollViewListener(new NewsDetailsScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Offset at which the header avatar has scrolled up under the player: avatar
                // window y, minus player height, plus avatar height. For example, avatar at 900,
                // player 600 and avatar 80 give 380, so the compact top bar appears once y passes
                // 380.
                int  scrollH=location[1]-aliyunVodPlayerView.getHeight()+topView.getCvView().getHeight();

                LogUtils.e(y +"---"+ location[1]+"==="+(scrollH));

                synchronized (NewsDetailsImgText.class){
                    if(isFirstScroll)scrollStarted=true;
                    isFirstScroll=false;
                }

                // Midpoint text appears past half the content height; for example, contentHeight
                // 2000 switches it past y = 1000. While contentHeight is still 0, any positive
                // scroll passes.
                if(!isFinish){
                    //检测50 时任务显示
                    if(y > contentHeight/2 ){
                        mNews_tv_scroll_state.setText(getString(R.string.task_state_center));
                        mNews_tv_scroll_desc.setText(getString(R.string.task_desc_center));
                    }
                }

                if (y > scrollH) {
                    layoutChange.setVisibility(View.VISIBLE);
                    mNews_tvtop_title.setVisibility(View.VISIBLE);
                } else {
                    layoutChange.setVisibility(View.GONE);
                    // INVISIBLE keeps the title's layout space, while layoutChange uses GONE and
                    // frees its space.
                    mNews_tvtop_title.setVisibility(View.INVISIBLE);//占位隐藏
                }

            }
        });

        topView.post(new Runnable() {
            @Override
            public void run() {
                topHeight=topView.getMeasuredHeight();
            }
        });

        bottomView.post(new Runnable() {
            @Override
            public void run() {
                bottomHeight=bottomView.getMeasuredHeight();
            }
        });

        fitBottomView.setClickLocationCommentInterface(new NewsDetailsFitBottomView.ClickLocationCommentInterface() {
            @Override
            public void location() {
                // Offset just past the top, content and bottom blocks, where the comments begin.
                // For example, 300 + 2000 + 500 gives 2800.
                int totoalHeight=topHeight+bottomHeight+contentHeight;
                if(mNews_scrollview!=null){
                    // The first click, or any click before the content is measured, scrolls fully
                    // to the bottom. Later clicks use the computed offset.
                    if(contentHeight!=0&& !isFirst){
                        mNews_scrollview.scrollTo(0, totoalHeight);
                    }else {
                        mNews_scrollview.fullScroll(NewsDetailsScrollView.FOCUS_DOWN);
                        isFirst = false;
                    }

                }
            }
        });

        // Keeps the floating follow button in step with the follow control inside the header
        // block.
        topView.setFollowInterface(new NewsDetailsTopView.FollowInterface() {
            @Override
            public void followAction(int isFollow) {
                if(followButton!=null){
                    followButton.setStyleAttention(isFollow);
                }
            }
        });

        //返回按钮
        mNews_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityDeal();
            }
        });

        // Used only after a reading-reward save returns data "0"; its result builds the
        // reading-reward popup.
        unGetRequest = new IntegralUnGetRequest(this);
        unGetRequest.setNewsListener(new IntegralUnGetRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralUnGetResult bean) {
                if (bean == null|| bean.getData() == null) return;


                // A positive unclaimed share integral from the server replaces the share task's
                // configured value shown in the popup text.
                if (Integer.parseInt(bean.getData().getIntegral()) > 0) {
                    shareBean.setIntegral(bean.getData().getIntegral());
                }

                zuHeAndUpdateData(0);

                // Shows the popup only when none exists yet; an existing popup is left untouched
                // here.
                if (utils == null) {
                    utils = new HeibiReceiveUtils(NewsDetailsVideo.this, liveReceiveBean, shareListener, 0);
                    utils.initPopuWindow();
                    utils.showPopuWindow(getWindow().getDecorView());
                }

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        saveRequest = new IntegralSaveRequest(this);
        saveRequest.setNewsListener(new IntegralSaveRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralSaveResult bean) {

                // Resetting progress makes the next closeActivityDeal fall through to finish
                // rather than saving again.
                if (type == BaseApplication.TYPE_NEWS) progress = 0;
                String data = bean.getData();

                // When a reading save returns "0", the unclaimed-share query builds and shows the
                // popup instead, so this callback stops here.
                if (type == BaseApplication.TYPE_NEWS && !TextUtils.isEmpty(data) && data.equals("0")) {
                    //获得未获新闻分享积分
                    unGetRequest.requestNewsData();
                    return;
                } else {
                    // A reading save shows state 0, which is the reading reward plus a share
                    // prompt. A share save shows state 1, which confirms the share reward.
                    if (type == BaseApplication.TYPE_NEWS) zuHeAndUpdateData(0);
                    else zuHeAndUpdateData(1);
                }


                if (utils == null) {
                    utils = new HeibiReceiveUtils(NewsDetailsVideo.this, liveReceiveBean, shareListener, 0);
                    utils.initPopuWindow();
                    utils.showPopuWindow(getWindow().getDecorView());
                } else {
                    utils.refreshData(liveReceiveBean);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // Any failed save shows the server message and closes the page.
                ToastUtils.show(msg);
                finish();
            }
        });

    }

    /**
     * 合并两个对象的数据，并且更新UI
     */
    private void zuHeAndUpdateData(int state) {

        // State 0 reads both newsBean and shareBean; state 1 reads only shareBean; any other state
        // leaves the bean unchanged. For example, integrals "10" and "20" give "10积分" and a
        // description ending in "20积分".
        if (state == 0) {
            liveReceiveBean.setState(0);
            liveReceiveBean.setTitle("恭喜你获得");
            liveReceiveBean.setNumText(newsBean.getIntegral() + "积分");
            liveReceiveBean.setDesc("再分享一个微信群即可领取" + shareBean.getIntegral() + "积分");
            liveReceiveBean.setBtnText("分享群聊");
            liveReceiveBean.setType(0);

            // Share fields are set only in state 0, so the popup's share button targets this news
            // item. State 1 keeps whatever these fields already held.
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

    private boolean newsIsRun = false;
    private boolean shareRun = false;//未获新闻分享积分任务，新闻阅读任务
    private int state = 0;

    /**
     * Fills the hint from two format strings, shows it only while the activity is alive, and
     * dismisses it 1.5 seconds later if the activity is still alive.
     */
    private void firstHint(String integral, String time) {
        String content = String.format(getString(R.string.task_hint_content), integral);
        NewsHintBean bean = new NewsHintBean();
        bean.setDesc(String.format(getString(R.string.task_hint_title), time));
        bean.setContent(content);
        final NewsHintUtils hintUtils = new NewsHintUtils(NewsDetailsVideo.this, bean);
        hintUtils.initPopuWindow();
        if (!isDestroyed() && !isFinishing()) {
            hintUtils.showPopuWindow(NewsDetailsVideo.this.getWindow().getDecorView());
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isDestroyed() && !isFinishing()){
                    hintUtils.onDismiss();
                }
            }
        }, 1500);

    }

    /**
     * 阅读计时进度
     */
    private void dealProgress() {
        // No ring view means no timer, so progress stays 0 and closing just finishes.
        if (progressBar == null) return;

        if (timer == null) timer = new Timer();

        // Ticks every 1000 ms from time zero on the Timer's background thread. With maxProgress
        // 30, the ring receives 0 through 30 over 31 ticks. The 32nd tick, about 31 seconds in,
        // sees progress 31, cancels the timer and sends message 1.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (progress > maxProgress) {
                    timer.cancel();
                    if (timeHand != null) timeHand.sendEmptyMessage(1);

                } else {
                    progressBar.setProgress(progress++);

                }

            }
        }, 0, 1000);

    }

    /**
     * Static nested handler that holds the activity passed in; only message 1 has any effect.
     */
    static class TimeHand extends Handler {
        NewsDetailsVideo activity;

        public TimeHand(NewsDetailsVideo activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    break;
                case 1://处理完毕
                    // Marks the task finished, shows the finished text with the news task's
                    // integral, then fades the hint out over 1 second after a 3-second delay.
                    activity.isFinish = true;
                    activity.mNews_tv_scroll_state.setText(activity.getString(R.string.task_state_finish));
                    String desc = String.format(activity.getString(R.string.task_desc_finish), activity.newsBean.getIntegral());
                    activity.mNews_tv_scroll_desc.setText(desc);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnimationUtils.alphaAnimationOut(activity.mNews_rl_hint, 1000L);
                        }
                    }, 3000L);

                    break;
                default:
                    break;

            }


        }
    }


    /**
     * 初始化页面ui视图
     */
    private void initModel_1() {
        // Views are bound first because requestData and initListener, called below, reference
        // them.
        layoutChange = (RelativeLayout) findViewById(R.id.layout_change);//指定切换view
        followButton = (AttentionView) findViewById(R.id.news_detail_fb);//关注按钮
        mNews_rl_top = (RelativeLayout) findViewById(R.id.finish_layout);
        mNews_iv_back = findViewById(R.id.news_iv_back);
        mNews_detail_iv_back = (ImageView) findViewById(R.id.news_detail_iv_back);//顶部返回按钮，当滚动位置在封面图的时候隐藏
        mNews_detail_cv_headsculpture = (CircleView) findViewById(R.id.news_detail_cv_headsculpture);//顶部圆形头像
        mNews_detail_tv_name = (TextView) findViewById(R.id.news_detail_tv_name);//顶部名称
        mNews_scrollview = findViewById(R.id.news_scrollview);

        topView = (NewsDetailsTopView) findViewById(R.id.news_ndtv_block);
        bottomView = (NewsDetailsBottomView) findViewById(R.id.news_ndbv_block);
        bottomView.setSharListern(newsShareListener);
        fitBottomView = (NewsDetailsFitBottomView) findViewById(R.id.news_ndfbv_block);
        fitBottomView.setSharListern(newsShareListener);

        commentView = (NewsDetailsCommentView) findViewById(R.id.news_ndcv_block);


        mNews_tvtop_title = (TextView) findViewById(R.id.news_tvtop_title);
        mNews_details_tv_content = (TextView) findViewById(R.id.news_details_tv_content);
        timeHand = new TimeHand(NewsDetailsVideo.this);

        mNews_rl_hint = findViewById(R.id.news_rl_hint);
        mNews_tv_scroll_state = findViewById(R.id.news_tv_scroll_state);
        mNews_tv_scroll_desc = findViewById(R.id.news_tv_scroll_desc);
        progressBar = (NewsRingProgress) findViewById(R.id.news_pb_bar);


        int statusbarHeight = WindowSizeUtil.getStatusBarHeight(this);
        topMargin = findViewById(R.id.newsinformation_vw_top_margin);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topMargin.getLayoutParams();
        // Sizes the top spacer to the status bar height so the content starts below the status
        // bar.
        params.height = statusbarHeight;

        //详情数据加载中动画
        loadingDialog = DialogTool.createIPPRLoaddingDialog(this);
        // Not cancelable; only the detail request's success or failure callback dismisses it.
        loadingDialog.setCancelable(false);

        srootView = findViewById(R.id.news_rl_srootview);
        // Focus starts on the root container rather than on a child view.
        srootView.setFocusable(true);
        srootView.setFocusableInTouchMode(true);
        srootView.requestFocus();

        String autoPlay = AppConfig.getInstance(this).getAutoPlayConfig();
        //这里控制自动播放
        if (autoPlay != null && !TextUtils.isEmpty(autoPlay)) {
            // With no stored setting, isAuto keeps its default of true.
            int currNetType = NetWorkUtils.getAPNType(this);
            // indexOf returns -1 for a value not in the array, and no case matches then. Index 0
            // leaves isAuto at its default of true. Index 3, and index 1 on a non-matching
            // network, turn it off.
            int index = autoList.indexOf(autoPlay);
            switch (index) {
                case 0:
                    break;
                case 1:
                    isAuto = currNetType == 4;
                    break;
                case 2:
                    isAuto = true;
                    break;
                case 3:
                    isAuto = false;
                    break;
            }
        }

        //视频播放器
        aliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.aliyun_ad);

        // Needs the dialog, player and text views bound above. It returns early when newsId is
        // empty, which leaves the page unfilled.
        requestData();

        initListener();

        // Applies the saved content font size; onEvent applies it again after a size change.
        float contentSize = CommentUtils.getContentSize();
        mNews_details_tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);

        ImageView imageView= (ImageView)findViewById(R.id.edit_button);
        //发布资讯内容
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login; logged-in users get the release page in
                // BrowserWebViewActivity, with url and title extras.
                if(!AppConfig.getInstance(NewsDetailsVideo.this).isLogin()){
                    startActivity(new Intent(NewsDetailsVideo.this, LoginActivity.class));
                }else{
                    //打开发布资讯wap页面
                    Intent intent = new Intent(NewsDetailsVideo.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getReleaseNewsAddUrl("","0"));
                    intent.putExtra("title", "发布资讯");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 当前播放页面的关注请求
     */
    private void requestAddFollow(final AttentionView attentionView) {
        List<Integer> list = new ArrayList<>();
        // The follow payload is a JSON array holding the source id; for example, originId "123"
        // becomes "[123]". An unset or empty originId sends "[-1]".
        list.add(TextUtils.isEmpty(originId) ? -1 : Integer.parseInt(originId));

        Gson gson = new Gson();

        String concernNo = gson.toJson(list);

        NewsAddFollowRequest newsDetailsRequest = new NewsAddFollowRequest(this);
        newsDetailsRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // On success the state flips locally: 0 becomes 1 and any other value becomes 0.
                // The header block then copies the new state. Failure changes nothing.
                if (attentionView.getAttentionState() == 0) attentionView.setStyleAttention(1);
                else attentionView.setStyleAttention(0);

                if (topView != null) {
                    topView.setFollowState(attentionView.getAttentionState());
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        newsDetailsRequest.requestNewsData(concernNo);

    }

    /**
     * 请求详情数据
     */
    private void requestData() {

        // Without an id, nothing is requested and the loading dialog never appears.
        if (TextUtils.isEmpty(newsId)) return;

        loadingDialog.show();

        NewsDetailsRequest newsDetailsRequest = new NewsDetailsRequest(this);
        newsDetailsRequest.setNewsListener(new NewsDetailsRequest.NewsListener() {

            @Override
            public void onSuccess(NewsDetailsResult bean) {
                loadingDialog.dismiss();

                // The dialog is dismissed before this check, so an empty response just leaves the
                // page blank with no task requests.
                if (bean == null || bean.getData() == null) return;

                //请求卡券
                cardCollecting(0);

                //请求积分配置
                requestIntegralData();

                NewsDetailsResult.DataBean data = bean.getData();
                NewsDetailsResult.DataBean.OriginBean originBean = data.getOrigin();
                if (originBean != null) {
                    originId = originBean.getOriginId();
                    //顶部信息更新，这里是头像名字
                    GlideLoadUtils.getInstance().glideLoad(NewsDetailsVideo.this, originBean.getOriginIcon(), mNews_detail_cv_headsculpture, R.drawable.default_image);
                    mNews_detail_tv_name.setText(originBean.getOriginWeb());
                }

                String coverUrl = data.getImageUrl();
                String videoUrl = data.getVideoUrl();
                // The source gets only the video and cover URLs that are non-empty.
                AliyunLocalSource.AliyunLocalSourceBuilder aliyunLocalSourceBuilder = new AliyunLocalSource.AliyunLocalSourceBuilder();


                if (!TextUtils.isEmpty(videoUrl)) {
                    aliyunLocalSourceBuilder.setSource(videoUrl);
                }

                if (!TextUtils.isEmpty(coverUrl)) {
                    aliyunLocalSourceBuilder.setCoverPath(coverUrl);
                }

                //隐藏播放器的返回按钮
                aliyunVodPlayerView.setBackButtonHide(true);
                AliyunLocalSource build = aliyunLocalSourceBuilder.build();

                aliyunVodPlayerView.setLocalSource(build);
                aliyunVodPlayerView.setAutoPlay(isAuto);

                if (!TextUtils.isEmpty(data.getContent())) {
                    // Renders the HTML body with an image parser that reports the rendered height
                    // into contentHeight and a custom tag handler. Links are then made clickable,
                    // with a transparent highlight.
                    Spanned span = Html.fromHtml(data.getContent(),
                            new URLImageParser(NewsDetailsVideo.this, mNews_details_tv_content, new URLImageParser.HeightLisntenerInterface() {
                                @Override
                                public void gainHeight(int height) {
                                    contentHeight = height;

                                }
                            }), new URLTagHandler(NewsDetailsVideo.this));

                    CharSequence charSequence = NewsHyperlinksUtil.getNewsHyperlinksUtil().getClickableHtml(span, NewsDetailsVideo.this);

                    mNews_details_tv_content.setText(charSequence);
                    mNews_details_tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    mNews_details_tv_content.setHighlightColor(getResources().getColor(com.zalbelia.homedoapp.R.color.transparent));

                }

                mNews_tvtop_title.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());

                // dataFill reads the same response for the header, bottom and comment blocks, and
                // then the page view is recorded.
                dataFill(bean);

                anlysysNewsDetailPageview(bean);
            }

            @Override
            public void onFailed(String msg, int code) {
                loadingDialog.dismiss();
            }
        });
        newsDetailsRequest.requestNewsData(Integer.parseInt(newsId));
    }

    /**
     * 分析浏览
     */
    private void anlysysNewsDetailPageview(NewsDetailsResult data) {
        // Page-view analytics; the channel becomes an empty string when the response has no
        // origin.
        NewsDetailsResult.DataBean bean = data.getData();
        Map<String, Object> multiParams = new HashMap<>();
        multiParams.put("$title", "资讯视频详情页");
        multiParams.put("content_type", "资讯详情页");
        multiParams.put("news_id", bean.getNbid());
        multiParams.put("news_name", bean.getTitle());
        multiParams.put("news_channel", bean.getOrigin() == null ? "" : bean.getOrigin().getOriginWeb());
        multiParams.put("news_subject", bean.getAuthor());
        ObtarenAgent.pageView(this, "资讯视频详情页", multiParams);
    }

    /**
     * Created in initView before initModel_1, so it exists by the time the detail callback uses
     * it.
     */
    private NewsCardCollectingUtils cardCollectingUtils;

    //请求获取到卡券
    private void cardCollecting(int type) {
        // Type 0 reports a read and type 1 a share; other values, or a null helper, do nothing.
        if (cardCollectingUtils != null) {
            if (type == 0) {
                cardCollectingUtils.requestRead(newsId);
            } else if (type == 1) {
                cardCollectingUtils.requestSaveShare(newsId);

            }
        }
    }


    /**
     * Asks for both the share and the news task configuration for this news id. The response loop
     * assigns each item by type, so a later item of the same type overwrites an earlier one.
     */
    private void requestIntegralData() {
        IntegralStateAndConfigRequest saveRequest = new IntegralStateAndConfigRequest(this);
        saveRequest.setNewsListener(new IntegralStateAndConfigRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralStateAndConfigResult bean) {

                if (bean == null ||
                        bean.getData() == null ||
                        bean.getData().getList() == null ||
                        bean.getData().getList().size() <= 0) {
                    return;
                }

                for (IntegralStateAndConfigResult.DataBean.ListBean b : bean.getData().getList()) {
                    if (b != null) {
                        int type = b.getType();
                        if (type == BaseApplication.TYPE_NEWS) {
                            newsBean = b;
                            newsIsRun = newsBean.isIsRun();
                            if (newsIsRun) {//阅读新闻任务配置数据

                                // A running news task with an empty time is skipped: no hint, no
                                // timer.
                                if (TextUtils.isEmpty(newsBean.getTime())) continue;

                                AnimationUtils.alphaAnimationEntry(mNews_rl_hint, 1000L);
                                firstHint(newsBean.getIntegral(), newsBean.getTime());

                                //处理提示
                                String time = newsBean.getTime();
                                // The time string becomes the limit in seconds and the ring's max,
                                // for example "45" gives 45. The timer then starts.
                                maxProgress = Integer.parseInt(time);
                                progressBar.setMax(maxProgress);
                                dealProgress();
                            } else {
                                // When the news task is not running, the hint is hidden and no
                                // timer starts, so closing just finishes.
                                mNews_rl_hint.setVisibility(View.INVISIBLE);
                            }
                        } else if (type == BaseApplication.TYPE_SHARE) {//分享新闻任务配置数据
                            shareBean = b;
                            shareRun = shareBean.isIsRun();
                        }
                    }
                }

            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }
        });

        // Parsing newsId or serializing may throw; the exception is logged and no request is sent.
        try {
            IntetralParamsBean params = new IntetralParamsBean();
            params.setChannelId(Integer.parseInt(newsId));
            List<Integer> type = new ArrayList<>();
            type.add(BaseApplication.TYPE_SHARE);
            type.add(BaseApplication.TYPE_NEWS);
            params.setType(type);

            Gson gson = new Gson();
            String p = gson.toJson(params);

            saveRequest.requestNewsData(p);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 请求存入积分
     */
    private void requestSaveIntegral(int type) {
        // type is stored before the request so the save callback can branch on it. If parsing
        // fails, the error is logged, nothing is sent, and type still holds the new value.
        this.type = type;
        try {
            saveRequest.requestNewsData(type, Integer.parseInt(newsId));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }


    /**
     * 视频分享回调
     */
    PlatformShare.IShareLitener shareListener = new PlatformShare.IShareLitener() {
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
     * 视频分享回调
     */
    PlatformShareNews.IShareLitener newsShareListener = new PlatformShareNews.IShareLitener() {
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

    /**
     * 顶部的关注更新
     */
    private void updateStatus(boolean isFollow) {
        // Maps true to style 1 and false to 0, the same state values that requestAddFollow
        // toggles.
        if (isFollow) {
            followButton.setStyleAttention(1);
        } else {
            followButton.setStyleAttention(0);

        }
    }

    /**
     * Source id from the detail response, null until it arrives; requestAddFollow sends -1 while
     * it is unset.
     */
    private String originId;//设置源ID

    /**
     * 填充数据
     */
    private void dataFill(NewsDetailsResult bean) {
        NewsDetailsResult.DataBean data = bean.getData();

        //组装顶部的bean
        NewsDetailsTopBean topBean = new NewsDetailsTopBean();
        topBean.setTitle(data.getTitle());
        topBean.setDate(data.getCreatedTime());

        NewsDetailsResult.DataBean.OriginBean originBean = data.getOrigin();
        if (originBean != null) {
            NewsDetailsResult.DataBean.OriginBean origin = data.getOrigin();
            topBean.setIconUrl(origin.getOriginIcon());
            // A string flag counts as true only when it is non-empty and not "0", so null, "" and
            // "0" are false. Likes and favorites use the same rule.
            topBean.setFollow(!TextUtils.isEmpty(origin.getFollow()) && !origin.getFollow().equals("0"));
            topBean.setMediaName(origin.getOriginWeb());
            topBean.setOriginId(origin.getOriginId());
        }

        topView.initData(topBean);

        //初始化关注按钮
        updateStatus(topBean.isFollow());


        //组装底部数据
        NewsDetailsBottomBean bottomBean = new NewsDetailsBottomBean();
        bottomBean.setNbId(newsId);
        bottomBean.setMediaId(topBean.getOriginId());
        bottomBean.setMediaNumberName(topBean.getMediaName());
        bottomBean.setLikeState(!TextUtils.isEmpty(data.getLikedState()) && !data.getLikedState().equals("0"));
        bottomBean.setLikeNum(data.getLiked());

        //填充数据，组装广告
        List<NewsDetailsResult.DataBean.BannerListBean> banners = data.getBannerList();
        // The ad is the first item of the first banner group, set only when every level is present
        // and non-empty.
        if (banners != null && banners.size() > 0 && banners.get(0) != null) {
            NewsDetailsResult.DataBean.BannerListBean homeData = banners.get(0);
            if (homeData.getItems() != null) {
                List<HomeData.BannerItem> ads = homeData.getItems();
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    bottomBean.setItem(ads.get(0));
                }
            }
        }

        //填充分享数据
        NewsDetailsBottomBean.ShareBean shareBean = new NewsDetailsBottomBean.ShareBean();
        List<String> photo = data.getImgs();
        if (photo != null && photo.size() > 0) {
            shareBean.setShareIcon(photo.get(0));
        }
        shareBean.setShareTitle(data.getTitle());
        shareBean.setShareContent(data.getContentAbstract());
        shareBean.setShareMediaIcon(topBean.getIconUrl());
        shareBean.setShareMediaName(topBean.getMediaName());
        shareBean.setShareMediaTime(topBean.getDate());
        shareBean.setShareUrl(ConstUrl.NEWS_SHARE_VIDEO + newsId + "&fontSize=" + CommentUtils.getFontSize());
        bottomBean.setShareBean(shareBean);
        bottomView.initData(bottomBean);

        bottomView.requestRecommentData(newsId);//填充推荐广告数据

        //底部关联按钮，
        NewsDetailsFitBottomBean fitBtBean = new NewsDetailsFitBottomBean();
        fitBtBean.setNewsId(newsId);
        fitBtBean.setCommentNum(data.getCommentNum());
        fitBtBean.setCollectState(!TextUtils.isEmpty(data.getFavoriteState()) && !data.getFavoriteState().equals("0"));
        fitBtBean.setShareBean(shareBean);

        fitBottomView.initData(fitBtBean);

        //评论回调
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
     * 文章显示不同的界面，橫豎屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to full mode, hides the top chrome and shows the player's own back
        // button. Any other orientation returns to small mode and shows the chrome again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 切换为横屏
            screenMode = AliyunScreenMode.Full;
            topMargin.setVisibility(View.GONE);
            layoutChange.setVisibility(View.GONE);
            mNews_rl_top.setVisibility(View.GONE);
            aliyunVodPlayerView.setBackButtonHide(false);

        } else {
            //切换回原来的界面
            screenMode = AliyunScreenMode.Small;
            topMargin.setVisibility(View.VISIBLE);
            mNews_rl_top.setVisibility(View.VISIBLE);
            layoutChange.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 关闭页面的提示,返回键
     */
    private boolean isFirstShowLogin = true;

    private void closeActivityDeal() {
        // Example with maxProgress 30: after the timer stops, progress is 31. A logged-out close
        // opens login and stays on the page, and a second close without logging in finishes. A
        // logged-in close saves the reward; success resets progress so the next close finishes,
        // and failure finishes at once. Below the limit, close finishes directly.
        if (progress >= maxProgress && isFirstShowLogin) {
            if (!AppConfig.getInstance(this).isLogin()) {
                isFirstShowLogin = false;
                startActivity(new Intent(MobSDK.getContext(), LoginActivity.class));
            } else {
                requestSaveIntegral(BaseApplication.TYPE_NEWS);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, unregisters from the bus registered in initView, and cancels the
        // timer so no further ticks run.
        aliyunVodPlayerView.onDestroy();
        EventBus.getDefault().unregister(this);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * Any String event on the default bus triggers this on the main thread. It applies the new
     * title and content sizes, then re-measures topHeight and contentHeight after the next layout
     * so scroll offsets match the new text. The new height replaces the value the parser reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String t) {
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
     * Both flags are written only by the scroll listener's first-scroll block.
     */
    boolean scrollStarted = true;//是否开始滚动
    boolean isFirstScroll = true;//是否第一次滚动


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In small mode, back posts mFrom and runs the close path; in full mode it only shrinks
        // the player. Either way the base onKeyDown is not called for back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (screenMode == AliyunScreenMode.Small) {
                EventBus.getDefault().post(mFrom);
                closeActivityDeal();
            } else {
                aliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // The status bar font flag is true while paused and false while resumed, and the player
        // pauses and resumes with the activity.
        StatusBarUtils.setStatusFont(this, true);
        aliyunVodPlayerView.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, reloads the user's comment-like state for this news item, refreshes the
        // comment hint and links the two bottom views to each other.
        InitTools.pullUserCommentLikedData(NewsDetailsVideo.this, newsId, UserInfoConfig.getInstance(NewsDetailsVideo.this).getAccountId()+"", commentView, fitBottomView);
        StatusBarUtils.setStatusFont(this, false);
        aliyunVodPlayerView.start();

        if(fitBottomView!=null){
            fitBottomView.updateCommentHit();
        }

        bottomView.setFitBottomView(fitBottomView);
        fitBottomView.setBottomView(bottomView);


        //判断用户是否登录true为登录
        boolean  isLogin=AppConfig.getInstance(this).isLogin();
        // A logged-in resume allows closeActivityDeal to prompt or save again.
        if(isLogin){
            isFirstShowLogin=true;
        }
    }

    @Override
    protected void initListeners() {
        // Only turns on status bar handling; the click and scroll listeners are set by
        // initListener.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        cardCollectingUtils = NewsCardCollectingUtils.newInstance(this);

        from=1;

        // Must load before initModel_1 matches the auto-play setting against it.
        autoList = Arrays.asList(getResources().getStringArray(R.array.news_auto_play));

        Intent intent = getIntent();
        // With no intent, newsId stays unset and initModel_1 never runs, so no views are bound.
        if (intent == null) return;
        newsId = intent.getStringExtra("key_id");

        mFrom=intent.getIntExtra(KEY_FROM,-1);
        initModel_1();

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_details_video;
    }
}
