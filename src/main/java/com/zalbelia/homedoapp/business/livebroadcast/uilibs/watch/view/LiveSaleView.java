/*
 * Runs the live-sale watch screen for one course. It binds views from the activity window and
 * requests the course details. From the response it either shows an ended-course cover and polls
 * the status, or builds the live or playback fragment, its presenter and the chat fragment. Course
 * id, watch id and live/playback status pass through the shared Param in BaseApplication, which
 * requestLiveInfo and initWatch both read and rewrite. Follow, like, share and points requests
 * report through listeners that update shared flags such as isFollow, isFinish and isCloseSave,
 * and a filled watch-time ring makes closing or scrolling ask to save points first.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.xiaoneng.uiview.CircleView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.LiveStatusResult;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralSaveResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigNewResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLikedBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveScreenConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSingeBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveWatchNumResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralSaveRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralStateAndConfigNewRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveFollowAnchorRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveInfoRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveLikedRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveScreenTypeRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveWatchNumRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.SaveIntegralNewRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.ActivityUtils;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.SoftKeyBoardListener;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.InputView;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.KeyBoardManager;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LivePlayFragment;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSaleActivity;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSaleChatFragment;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSalePlaybackFragment;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSalePlaybackPresenter;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSalePlaybackPresenterVss;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.WatchContract;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.WatchSalePresenter;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.WatchSalePresenterVss;
import com.zalbelia.homedoapp.business.livebroadcast.utils.AnimationUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveMoreUtils;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveInviteDialog;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveSavePicDialog;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.business.news.view.NewsRingProgress;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.getter.LiveStatusGetter;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.Base64Utils;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.popupwindow.LiveFollowPopWindow;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.youth.banner.util.LogUtils;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：直播页面逻辑
 */
public class LiveSaleView implements View.OnClickListener {
    //防止连续点击，频繁刷新,如果两次时间间隔小于200毫秒，筛为连续点击
    private static final long TIME_INTERVAL = 200;
    /**
     * The owning activity; it is the context for every request, dialog and fragment-manager call,
     * and the close paths finish it directly.
     */
    private LiveSaleActivity mContext;
    /**
     * Shared watch parameters read from BaseApplication; scrollData reads them again so that a
     * swipe to another course picks up the new classId and status.
     */
    private Param params;
    //直播课信息接口
    private LiveInfoRequest infoRequest;
    private LiveFollowAnchorRequest followAnchorRequest;
    private LiveLikedRequest liveLikedRequest;
    //基础布局
    private LinearLayout ll_live_assistant;     //直播助手
    private LinearLayout mLive_ll_follow;      //关注
    private ImageView mLive_iv_follow;      //关注
    private TextView mLive_tv_follow;       //关注文字
    private ImageView mLive_iv_close;       //关闭按钮
    //聊天
    private LiveSaleChatFragment chatFragment;
    private Window window;
    //直播影片view
    private ImageView livePlay;
    /**
     * 直播主持人信息
     */
    private CircleView mLive_cv_head;
    private TextView mLive_tv_name;
    private TextView mLive_tv_watchnum;

    /**
     * 动画爱心
     */
    private CircleView mLive_cv_like;
    private TextView mLive_tv_likenum;
    private LoveLayout mLlLove;

    /**
     * 第一张背景图
     */
    private ImageView firstBg;
    private LiveWatchNumRequest watchNumRequest;
    private ProgressBar progressbar;
    //直播未结束且未中止
    private boolean isHave = false;
    //直播Fragment
    private LivePlayFragment playFragment;
    /**
     * Set from Param.status; 1 sends pause and action to the live presenter, 2 to the playback
     * presenter, and any other value makes both methods do nothing.
     */
    private int type;//观看页面类型 1 直播 2 回放
    private LiveInviteDialog inviteDialog;
    private RelativeLayout rl_root;
    /**
     * Latest course details, assigned in requestLiveInfo's success handler; the follow popup, the
     * follow toast and the save-picture dialog read it, so they depend on a successful response
     * having arrived first.
     */
    LiveInfoResult.DataBean liveInfo;
    private LoadingDialog loadingDialog;
    private LiveSaleActivity.LiveInfoListener liveInfoListener;
    private ImageView seCondView;
    /**
     * Live presenter, built in initWatch once the webinar info loads, or the Vss fallback on
     * error; it is null until then, so every caller checks it.
     */
    public WatchContract.LivePresenter mPresenter;
    private ImageView img_invite;           //邀请
    private RelativeLayout mTopView;
    private RelativeLayout subRlBlock;
    private TextView subTvTime;
    private LinearLayout mLl_action_block;
    private LiveSalePlaybackFragment playbackFragment;
    private ImageView mIv_play;
    private ImageView mIv_play_break;
    private TextView mTv_current_time;
    private SeekBar mSeekbar;
    private TextView mTv_end_time;
    private WatchContract.PlaybackSalePresenter playbackPresenter;

    /**
     * Lecturer id from the course details; followRequest narrows it to int before sending.
     */
    private long lecturerId;   //关注所需ID
    /**
     * Whether the user follows the anchor; loaded from the course details, then flipped locally
     * after each successful follow request instead of being read back from the response.
     */
    private boolean isFollow = false;
    /**
     * Only the value 1 lets the input view forward text to chat; this class never assigns another
     * value.
     */
    private int chatEvent = 1;
    /**
     * Timer for status polls of a course that is not running; initLiveStatus creates it and
     * liveStatusTimer reuses it, so initLiveStatus must run before any poll is scheduled.
     */
    private Timer timer;//直播状态轮询定时
    public InputView inputView;

    String inviteText;//邀请内容

    /**
     * Stores the activity and window, reads the shared params and builds the whole UI; the field
     * initializers for handler and watchNumTask run before this body, so both already exist when
     * initView uses them.
     */
    public LiveSaleView(LiveSaleActivity context, Window window) {
        this.mContext = context;
        this.window = window;
        params = BaseApplication.getBaseApplication().getParam();
        initView();//直播view初始化
    }


    /**
     * Binds every view by id, wires the click handlers, starts the course-detail request, and sets
     * up the input view, the follow, like and points requests, the status poller and the
     * two-minute follow prompt. The detail request is sent before requestWatchNum, initLiveStatus
     * and attentionTimer create the objects its response handler uses, so that handler depends on
     * the response arriving after initView returns.
     */
    private void initView() {
        mLl_action_block = (LinearLayout) window.findViewById(R.id.ll_action_block);
        mIv_play = (ImageView) window.findViewById(R.id.iv_play);
        mIv_play_break = (ImageView) window.findViewById(R.id.iv_play_break);
        mTv_current_time = (TextView) window.findViewById(R.id.tv_current_time);
        mSeekbar = (SeekBar) window.findViewById(R.id.seekbar);
        mTv_end_time = (TextView) window.findViewById(R.id.tv_end_time);
        mLive_cv_like = (CircleView) window.findViewById(R.id.live_cv_like);
        mLive_tv_likenum = (TextView) window.findViewById(R.id.live_tv_likenum);
        mLlLove = (LoveLayout) window.findViewById(R.id.ll_love);
        loadingDialog = DialogTool.createLoaddingDialog(mContext);
        timeHand = new TimeHand(this);
        contentVide = (FrameLayout) window.findViewById(R.id.contentVideo);
        mTopView = (RelativeLayout) window.findViewById(R.id.topView);
        firstBg = (ImageView) window.findViewById(R.id.iv_first_bg);
        mLive_cv_head = (CircleView) window.findViewById(R.id.live_cv_head);
        mLive_tv_name = (TextView) window.findViewById(R.id.live_tv_name);
        // Sets the anchor-name field to the measured width of a fixed seven-character sample,
        // rounded to the nearest pixel by adding 0.5 before truncating, so that a long name cannot
        // widen the header.
        float number = mLive_tv_name.getPaint().measureText("示例示例示例示");
        ViewGroup.LayoutParams layoutParams = mLive_tv_name.getLayoutParams();
        layoutParams.width = (int) (number + 0.5);
        progressbar = (ProgressBar) window.findViewById(R.id.progressbar);
        livePlay = (ImageView) window.findViewById(R.id.live_iv_play);
        mLive_tv_watchnum = (TextView) window.findViewById(R.id.live_tv_watchnum);
        ll_live_assistant = (LinearLayout) window.findViewById(R.id.ll_live_assistant);
        rl_root = (RelativeLayout) window.findViewById(R.id.rl_root);
        mLive_ll_follow = (LinearLayout) window.findViewById(R.id.live_ll_follow);
        mLive_iv_follow = (ImageView) window.findViewById(R.id.live_iv_follow);
        mLive_tv_follow = (TextView) window.findViewById(R.id.live_tv_follow);
        mLive_iv_close = (ImageView) window.findViewById(R.id.live_iv_close);
        img_invite = (ImageView) window.findViewById(R.id.img_invite);
        ll_left_top = (LinearLayout) window.findViewById(R.id.ll_left_top);
        // Builds the invite dialog lazily with the current inviteText; the dismiss listener below
        // sets it back to null, so each open after a dismiss gets a new dialog.
        img_invite.setOnClickListener(v -> {
            if (inviteDialog == null) {
                inviteDialog = new LiveInviteDialog(mContext, inviteText);
            }
            // In the full layout the dialog drops down under the video frame. Otherwise it takes
            // two thirds of the screen height at the bottom, dividing first: a 1920-pixel screen
            // gives 1920/3*2 = 1280.
            if (isLand) {
                inviteDialog.showAsDropDown(contentVide);
            } else {
                int height = ScreenUtils.getHeight(mContext) / 3 * 2;
                inviteDialog.setHeight(height);
                inviteDialog.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            inviteDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (inviteDialog.isShowing()) {
                        inviteDialog.dismiss();
                    }
                    inviteDialog = null;
                }
            });
        });
        subRlBlock = (RelativeLayout) window.findViewById(R.id.sub_rl_block);
        seCondView = (ImageView) window.findViewById(R.id.iv_second_bg);
        img_un_invite = (ImageView) window.findViewById(R.id.img_un_invite);
        live_more = (ImageView) window.findViewById(R.id.live_more);
        subTvTime = (TextView) window.findViewById(R.id.sub_tv_time);
        ImageView ivPreviewClose = (ImageView) window.findViewById(R.id.iv_preview_close);
        ivPreviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        requestLiveInfo(params.classId);//请求直播详情
        mNews_rl_hint = (RelativeLayout) window.findViewById(R.id.news_rl_hint);
        mNews_tv_scroll_state = (TextView) window.findViewById(R.id.news_tv_scroll_state);
        mNews_tv_scroll_desc = (TextView) window.findViewById(R.id.news_tv_scroll_desc);
        progressBar = (NewsRingProgress) window.findViewById(R.id.news_pb_bar);
        // Tapping the play overlay starts watching through the live presenter, clears the
        // fragment's background image and hides the overlay; the presenter is skipped while the
        // webinar info has not loaded yet.
        livePlay.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.onWatchBtnClick();
            }
            if (playFragment != null) {
                playFragment.setBgImg("", false);
            }
            livePlay.setVisibility(View.GONE);
        });
        //输入框
        inputView = new InputView(
                this.mContext,
                KeyBoardManager.getKeyboardHeight(mContext),
                KeyBoardManager.getKeyboardHeightLandspace(mContext));
        // The input view was created with the stored portrait and landscape keyboard heights; the
        // height listener below writes newly measured heights back to the same store for its
        // orientation.
        inputView.add2Window(this.mContext);
        inputView.setClickCallback(() -> {

        });
        // Typed text goes to chat only once the chat fragment exists, which happens after a
        // running course's details arrive; before that the text is dropped.
        inputView.setOnSendClickListener((inputText, inputUser) -> {
            if (chatFragment != null)
                if (chatEvent == 1) {
                    chatFragment.performSend(inputText, chatEvent);
                }
        });
        inputView.setOnHeightReceivedListener((screenOrientation, keyboardHeight) -> {
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                KeyBoardManager.setKeyboardHeight(mContext, keyboardHeight);
            } else {
                KeyBoardManager.setKeyboardHeightLandspace(mContext, keyboardHeight);
            }
        });
        // Each tap builds a new more-menu seeded with the current favourite flag; its callback
        // writes the changed flag back, so the next menu opens with it.
        live_more.setOnClickListener(v -> {
            LiveMoreUtils moreUtils = new LiveMoreUtils(mContext, isCollect);
            moreUtils.initPopuWindow();
            moreUtils.setStateListener(new LiveMoreUtils.CollectStateListener() {
                @Override
                public void updateState(boolean type) {
                    isCollect = type;
                }
            });
            moreUtils.showPopuWindow(mContext.getWindow().getDecorView());
        });
        img_un_invite.setOnClickListener(v -> toShare());
        // Liking needs a login. A logged-in tap animates hearts at once and posts the like, and
        // the like request's success handler then shows the server's new total.
        mLive_cv_like.setOnClickListener(v -> {
            if (!AppConfig.getInstance(mContext).isLogin()) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startAnimmo();
                if (liveLikedRequest != null) {
                    liveLikedRequest.requestNewsData(params.classId);
                }
            }
        });
        initListener();
        onKeyBoardListener();
        requestWatchNum();
        titleGrity();
        initLiveStatus();
        // A two-minute countdown with no per-tick work; requestLiveInfo starts it only for a
        // logged-in viewer of a running course who does not already follow the anchor.
        attentionTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // isFollow is checked only when the two minutes end, so following during the wait
                // suppresses the popup; liveInfo was set before the timer could start.
                if (!isFollow) {
                    LiveFollowPopWindow window = new LiveFollowPopWindow(mContext);
                    window.setContentData(liveInfo.getCommentContent(), liveInfo.getHeadUrl(), liveInfo.getUserName());
                    if (!GlideLoadUtils.isDestroy(mContext)) {
                        if (mContext.getWindow() != null && mContext.getWindow().getDecorView() != null) {
                            window.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        }
                    }
                    // The popup's send action posts the configured comment to chat when one
                    // exists, then follows with source 1, so that the success toast also reports
                    // the sent message.
                    window.setAttentionWindowClick(new LiveFollowPopWindow.LiveAttentionListener() {
                        @Override
                        public void onSendText() {
                            if (liveInfo.getCommentContent() != null && !TextUtils.isEmpty(liveInfo.getCommentContent())) {
                                if (chatFragment != null) {
                                    chatFragment.sendChatContent(liveInfo.getCommentContent());
                                }
                            }
                            followSocure = 1;
                            followRequest();
                            if (window != null) {
                                if (window.isShowing()) {
                                    window.dismiss();
                                }
                            }
                        }
                    });
                }
            }
        };
    }

    public CountDownTimer attentionTimer;

    /**
     * Wires the header clicks and creates the follow, points-save and like requests with their
     * handlers; these request objects are created only here and reused for every later call.
     */
    private void initListener() {
        ll_live_assistant.setOnClickListener(this);
        mLive_ll_follow.setOnClickListener(this);
        // Follow taps go through BanRecycleDealInterface. A guest is sent to login, and a
        // logged-in user follows with source 0, which skips the success toast.
        mLive_ll_follow.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    followSocure = 0;
                    followRequest();
                }
            }
        });
        mLive_iv_close.setOnClickListener(this);
        followAnchorRequest = new LiveFollowAnchorRequest(mContext);
        followAnchorRequest.setNewsListener(new LiveFollowAnchorRequest.NewsListener() {
            @Override
            public void onFailed(String exception, int error) {
                ToastUtils.show(exception);
            }

            @Override
            public void onSuccess(LiveFollowAnchorResult bean) {
                // The response body is not read; the state flips because followRequest sent the
                // opposite of the old value.
                isFollow = !isFollow;
                if (followSocure == 1) {
                    if (liveInfo.getCommentContent() != null && !TextUtils.isEmpty(liveInfo.getCommentContent())) {
                        ToastUtils.showSmallCenter("已关注该主播" + "\n" + "已为您自动发送弹幕");
                    } else {
                        ToastUtils.showSmallCenter("已关注该主播");
                    }
                }
                followStateDeal();
            }
        });
        saveRequest = new IntegralSaveRequest(mContext);
        saveRequest.setNewsListener(new IntegralSaveRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralSaveResult bean) {
                // Clearing isCloseSave means a save started by closing keeps the page open on
                // success and shows the reward popup instead.
                isCloseSave = false;
                // timeType holds the type of the save that just succeeded: TYPE_SHARE fills the
                // share-reward text, and any other type fills the watch-reward text.
                if (timeType != BaseApplication.TYPE_SHARE) {
                    zuHeAndUpdateData(0);//积分规则
                } else {
                    zuHeAndUpdateData(1);//积分规则
                }
                // The reward popup is built on the first success and only refreshed after that;
                // resetting isFinish means the next close or scroll no longer asks to save.
                if (utils == null) {
                    utils = new HeibiReceiveUtils(mContext, liveReceiveBean, iShareLitener, 1);
                    utils.initPopuWindow();
                    utils.setCloseActivityState(false);
                    utils.showPopuWindow(mContext.getWindow().getDecorView());
                    isFinish = false;
                } else {
                    utils.refreshData(liveReceiveBean);
                    isFinish = false;
                }
            }

            @Override
            public void onFailed(String exception, int error) {
                ToastUtils.show(exception);
                // A failed points save closes the page only when closing was intercepted to save
                // points. This is the exit path for that case.
                if (isCloseSave) {
                    mContext.finish();
                }
            }
        });
        liveLikedRequest = new LiveLikedRequest(mContext);
        liveLikedRequest.setNewsListener(new LiveLikedRequest.NewsListener() {
            @Override
            public void onSuccess(LiveLikedBean bean) {
                // An empty or missing total is ignored, so a bad response never resets the shown
                // count to 0.
                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                    String data = bean.getData();
                    mLive_tv_likenum.setText(getLikeNum(data));
                }
            }

            @Override
            public void onFailed(String exception, int error) {

            }
        });
    }

    /**
     * Opens the invite share sheet with the fixed share payload; it is not shown when the activity
     * is destroyed or the window is null.
     */
    private void toShare() {
        ShareViewForInvition invition = new ShareViewForInvition(mContext, false);
        invition.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                ToastUtils.showSmallCenter("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showSmallCenter("分享失败");
            }
        });
        if (!GlideLoadUtils.isDestroy(mContext) && window != null) {
            invition.showPop(window.getDecorView(), getShareParams(setDataBean()));
        }
    }


    private LiveStatusGetter mLiveStatusGetter;

    /**
     * Prepares the poller for a course that is not running. Each poll either requests the course
     * details again once status is 1, and that handler then builds the player, or schedules one
     * more poll after the returned countdown: a countdown of 90 gives a poll 90000 ms later. When
     * the status is not 1 and the countdown is 0 or less, polling stops.
     */
    private void initLiveStatus() {
        timer = new Timer();
        mLiveStatusGetter = new LiveStatusGetter(mContext);
        mLiveStatusGetter.setListener(new LiveStatusGetter.RequestListener() {
            @Override
            public void success(LiveStatusResult data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().getStatus() == 1) {
                        if (infoRequest != null) {
                            infoRequest.requestNewsData(coursId);
                        }
                    } else {
                        if (data.getData().getCountDownSecond() > 0) {
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // java.util.Timer runs this task on its own background thread,
                                    // not the UI thread.
                                    mLiveStatusGetter.getLiveStatus(String.valueOf(coursId));
                                }
                            }, data.getData().getCountDownSecond() * 1000);
                        }
                    }
                }
            }

            @Override
            public void failed(String message, int code) {

            }
        });

    }

    /**
     * Called for an ended or stopped course. It schedules the first status poll after the course's
     * countdown seconds, or polls at once when the countdown is 0 or less; a null bean does
     * nothing.
     */
    private void liveStatusTimer(LiveInfoResult bean) {
        if (bean != null) {
            if (bean.getData().getCountDownSecond() > 0) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mLiveStatusGetter.getLiveStatus(String.valueOf(coursId));
                    }
                }, bean.getData().getCountDownSecond() * 1000);
            } else {
                mLiveStatusGetter.getLiveStatus(String.valueOf(coursId));
            }
        }
    }

    /**
     * 软键盘监听
     */
    private void onKeyBoardListener() {
        // Only the hide event acts. When the keyboard closes for any reason other than a switch to
        // the emoji panel, the input view is dismissed, and the emoji flag is cleared each time so
        // that the next hide is judged fresh.
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                LogUtil.e("软键盘", "键盘隐藏 高度" + height);
                if (!inputView.isEmoji) {
                    inputView.dismiss();
                }
                inputView.isEmoji = false;
            }

            @Override
            public void keyBoardShow(int height) {
                LogUtil.e("软键盘", "键盘显示 高度" + height);
            }
        });
    }


    /**
     * Lets the pending-reward path send a guest to login only once; after that, closeActivityDeal
     * finishes directly and scrollMethod allows scrolling.
     */
    private boolean isFirstShowLogin = true;

    /**
     * Sends operate type 2 when the user already follows and 1 otherwise, with lecturerId narrowed
     * to int; any exception is logged and no request is sent.
     */
    public void followRequest() {
        try {
            int info_id = Long.valueOf(lecturerId).intValue();
            int operateType = isFollow ? 2 : 1;
            followAnchorRequest.requestNewsData(info_id, operateType);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }


    /**
     * 销毁
     */
    public void clearHand() {
        // Removes every pending runnable on handler, which stops the two-minute watch-count
        // refresh; TimeHand messages and the status Timer are separate and are not affected.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Parsed course id; requestLiveInfo sets it to -1 first and leaves it there when parsing
     * fails, and the status poller uses it as the course to check.
     */
    private int coursId;

    //观看计时完成后上报任务
    private void finishTask() {
        // Reports that the watch task is complete once the ring fills; both outcomes are ignored,
        // so a failed report is neither retried nor shown.
        SaveIntegralNewRequest mrequest = new SaveIntegralNewRequest(mContext);
        mrequest.setNewsListener(new SaveIntegralNewRequest.NewsListener() {
            @Override
            public void onSuccess(NullResult bean) {
            }

            @Override
            public void onFailed(String exception, int error) {
            }
        });
        mrequest.requestNewsData();
    }

    /**
     * 转换成int型，默示展示千位和万位
     */
    private String getLikeNum(String likeNums) {
        // Zero, negatives and unparsable text give "0", totals below 10000 show as plain numbers,
        // totals up to 9999999 show in ten-thousands rounded half up to one decimal plus "w", and
        // anything higher shows "999w+". For example, "12345" gives 1.2345 and then "1.2w",
        // "100000" gives "10.0w" because doubleValue keeps the trailing zero, and "10000000" gives
        // "999w+".
        String likeNum = "0";
        try {
            int likeNumsInt = Integer.parseInt(likeNums);
            if (likeNumsInt <= 0) {
                likeNum = "0";
            } else if (likeNumsInt < 10000) {
                likeNum = likeNumsInt + "";
            } else if (likeNumsInt >= 10000 && likeNumsInt < 10000000) {
                double dd = likeNumsInt / 10000.0;
                likeNum = new BigDecimal(dd).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "w";
            } else if (likeNumsInt >= 10000000) {
                likeNum = 999 + "w+";
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return "0";
        }
        return likeNum;
    }

    //关注按钮状态处理
    private void followStateDeal() {
        // Repaints the follow button from isFollow and passes the state to chat, which may still
        // be null before the course details arrive; call this after every change to isFollow.
        if (isFollow) {
            mLive_ll_follow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_follow_yes));
            mLive_iv_follow.setImageResource(R.drawable.live_follow_already);
            mLive_tv_follow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mLive_tv_follow.setText("已关注");

        } else {
            mLive_ll_follow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_follow_no));
            mLive_iv_follow.setImageResource(R.drawable.live_follow);
            mLive_tv_follow.setTextColor(Color.parseColor("#FA6E5B"));
            mLive_tv_follow.setText("加关注");
        }
        if (chatFragment != null) {
            chatFragment.welComeVisible(isFollow);
        }
    }


    /**
     * 转换成int型，默示展示千位和万位
     */
    private String getPersonNum(String watchPlayNums) {
        // Uses the same scaling as getLikeNum, but with no upper cap and a view-count suffix:
        // "9999" gives "9999观看", "25678" gives 2.5678, which rounds to "2.6万观看", and unparsable
        // text gives "0观看".
        String personNum = "0观看";
        try {
            int watchNum = Integer.parseInt(watchPlayNums);
            if (watchNum <= 0) {
                personNum = "0观看";
            } else if (watchNum < 10000) {
                personNum = watchNum + "观看";
            } else {
                double dd = watchNum / 10000.0;
                personNum = new BigDecimal(dd).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万观看";
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return "0观看";
        }
        return personNum;
    }

    /**
     * webi详情接口请求回来数控展示
     *
     * @param bean 数据
     */
    private void dealLiveInfo(LiveInfoResult bean) {
        // Fills the header of a running course: cover, anchor name, watch count, avatar, follow
        // state and like total, and hands the details and course id to chat; it relies on
        // bean.getData() being non-null, which requestLiveInfo checks before calling.
        LiveInfoResult.DataBean data = bean.getData();
        String coverUrl = data.getCoverUrl();
        GlideLoadUtils.getInstance();
        if (!GlideLoadUtils.isDestroy(mContext)) {
            Glide.with(mContext).load(coverUrl).placeholder(R.drawable.icon_welcome).error(R.drawable.icon_welcome).into(firstBg);
        }
        //主播名称
        mLive_tv_name.setText(DateTools.filterString(data.getUserName()));
        mLive_tv_watchnum.setText(getPersonNum(data.getWatchPlayNum()));
        // Removing before posting keeps only one refresh pending even when the details load again
        // after a swipe; the first refresh runs two minutes after the details load.
        handler.removeCallbacks(watchNumTask);
        handler.postDelayed(watchNumTask, 2 * 60 * 1000);
        //主播头像
        ImageLoaderWrapper.getImageLoader().displayImage(data.getHeadUrl(), mLive_cv_head,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        mLive_cv_head.setImageResource(R.drawable.head_touxiang_btn_normal);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // An empty URI or a failed load both fall back to the default avatar.
                        if (TextUtils.isEmpty(imageUri)) {
                            mLive_cv_head.setImageResource(R.drawable.head_touxiang_btn_normal);
                        } else {
                            mLive_cv_head.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
        isFollow = data.getFollowed();
        lecturerId = data.getLecturerId();
        followStateDeal();
        if (chatFragment != null) {
            chatFragment.setData(data);
            chatFragment.setCourseId(coursId);
        }
        String liked = data.getLiked();
        mLive_tv_likenum.setText(getLikeNum(liked));
    }


    //计时器任务，每两分钟请求接口，刷新观看人数
    Runnable watchNumTask = new Runnable() {
        @Override
        public void run() {
            // Refreshes the viewer count, then posts itself again, so it repeats every two minutes
            // until clearHand removes it; the classId is parsed here and must be numeric.
            if (watchNumRequest != null) {
                watchNumRequest.requestNewsData(Integer.parseInt(BaseApplication.getBaseApplication().getParam().classId));
            }
            handler.postDelayed(watchNumTask, 2 * 60 * 1000);// 打开定时器，每两分钟执行一次
        }
    };

    //观看人数接口
    private void requestWatchNum() {
        // Creates a new count request and handler each time it is called, from initView and from
        // scrollData; the shown count changes only for a positive total, so a zero or failed
        // answer keeps the last text.
        watchNumRequest = new LiveWatchNumRequest(mContext);
        watchNumRequest.setNewsListener(new LiveWatchNumRequest.NewsListener() {
            @Override
            public void onSuccess(LiveWatchNumResult bean) {
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getTotalWatchNumber() > 0) {
                        if (mLive_tv_watchnum != null) {
                            mLive_tv_watchnum.setText(getPersonNum(bean.getData().getTotalWatchNumber() + ""));
                        }
                    }
                }
            }

            @Override
            public void onFailed(String exception, int error) {

            }
        });
    }

    public void scrollData() {
        // Switches to the course now held in the shared Param after a swipe. It resets the finish
        // and hint flags, removes both player fragments and nulls them so that initWatch's null
        // checks build new ones, then requests the details, resets chat and renews the count
        // request.
        params = BaseApplication.getBaseApplication().getParam();
        type = params.status;
        isFinish = false;
        isShowHint = false;
        //先移除再添加
        if (playFragment != null) {
            ActivityUtils.removeFragment(mContext.getSupportFragmentManager(), playFragment);
            playFragment = null;
        }
        if (playbackFragment != null) {
            ActivityUtils.removeFragment(mContext.getSupportFragmentManager(), playbackFragment);
            playbackFragment = null;
        }

        requestLiveInfo(params.classId);
        if (chatFragment != null) {
            chatFragment.scrollData();
        }
        requestWatchNum();
    }

    //标题沉淀
    private void titleGrity() {
        // Adds the status bar height to the header's top padding so that its content sits below
        // the status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        mTopView.setPadding(mTopView.getLeft(), mTopView.getTop() + statusBarHeight, mTopView.getRight(), mTopView.getBottom());
    }

    //全屏还是半屏
    public boolean isLand = true;

    /**
     * Asks for the layout of this watch id. Data 1 sets isLand and the full frame, and any other
     * value or a null bean clears isLand and uses the half frame; on failure the frame goes half
     * while isLand keeps its previous value.
     */
    private void requestScreenType() {
        LiveScreenTypeRequest mr = new LiveScreenTypeRequest(mContext);
        mr.setNewsListener(new LiveScreenTypeRequest.NewsListener() {
            @Override
            public void onSuccess(LiveScreenConfigResult bean) {
                if (bean != null && bean.getData() == 1) {
                    isLand = true;
                    updateShowFrame(true);
                } else {
                    isLand = false;
                    updateShowFrame(false);
                }
            }

            @Override
            public void onFailed(String exception, int error) {
                updateShowFrame(false);
            }
        });
        mr.requestNewsData(params.watchId);
    }

    //更新视频展示区域
    private FrameLayout contentVide;

    /**
     * 全屏更新UI
     *
     * @param full true 全屏 false 半屏
     */
    private void updateShowFrame(boolean full) {
        // Shows the video container and rewrites its layout params: full sets a 105dp top margin
        // and 230dp height, and half sets match-parent height without touching the margins.
        contentVide.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentVide.getLayoutParams();
        if (full) {
            layoutParams.setMargins(layoutParams.leftMargin, DensityUtil.dip2px(mContext, 105),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            layoutParams.height = DensityUtil.dip2px(mContext, 230);
            LogUtils.e("-------------" + layoutParams.topMargin);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        contentVide.setLayoutParams(layoutParams);
    }

    /**
     * Set to true by TimeHand's message 1 once the watch ring fills, and back to false by a
     * successful points save or by scrollData; while it is true, closing and scrolling try to save
     * points first.
     */
    private boolean isFinish = false;//是否完成

    /**
     * 初始化直播or回放
     */
    public void initWatch(Param watch, LiveInfoResult.DataBean data) {
        // Starts the watch SDK for the course, then builds the matching player. The user name
        // falls back to board, device and serial text when email is empty, and the nickname to the
        // phone brand plus a fixed suffix; status 1 becomes event type 1 and any other status
        // becomes 4.
        requestScreenType();
        String deviceInfo = android.os.Build.BOARD + android.os.Build.DEVICE + android.os.Build.SERIAL;
        String nickname = android.os.Build.BRAND + "手机用户";
        String userName = TextUtils.isEmpty(watch.email) ? deviceInfo : watch.email;
        String userNickName = TextUtils.isEmpty(watch.liveUserName) ? nickname : watch.liveUserName;
        int eventType = watch.status == 1 ? 1 : 4;
        type = watch.status;
        PelvadorSDK.initWatch(watch.watchId, userName, userNickName, watch.key, eventType, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String jsonStr, WebinarInfo webinarInfo) {
                // Copies the server's webinar data into the shared Param before the presenters,
                // which receive that Param, are built; the filters are replaced only when the
                // server sends a non-empty list.
                watch.webinar_id = webinarInfo.webinar_id;
                if (webinarInfo.filters != null && webinarInfo.filters.size() > 0) {
                    watch.filters.clear();
                    watch.filters.addAll(webinarInfo.filters);
                }
                if (!TextUtils.isEmpty(webinarInfo.vss_room_id) && !TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                    watch.vssRoomId = webinarInfo.vss_room_id;
                    watch.vssToken = webinarInfo.vss_token;
                    watch.join_id = webinarInfo.join_id;
                }
                // A live fragment is built only when none exists and type is 1, and a playback
                // fragment only when none exists and type is 2, so a repeated load for the same
                // course does not stack fragments; a non-empty vss room id selects the Vss
                // presenter.
                if (playFragment == null && type == 1) {//直播
                    mLl_action_block.setVisibility(View.GONE);
                    if (webinarInfo.notice != null && !TextUtils.isEmpty(webinarInfo.notice.content)) {
                        watch.noticeContent = webinarInfo.notice.content;
                    }
                    playFragment = LivePlayFragment.newInstance();
                    playFragment.setLiveData(data);
                    playFragment.setIsLand(isLand);
                    ActivityUtils.addFragmentToActivity(mContext.getSupportFragmentManager(), playFragment, R.id.contentVideo);
                    if (!TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                        mPresenter = new WatchSalePresenterVss(playFragment, chatFragment, mContext, watch, webinarInfo, loadingDialog);
                    } else {
                        mPresenter = new WatchSalePresenter(playFragment, chatFragment, mContext, watch, webinarInfo);
                    }
                } else if (playbackFragment == null && type == 2) {//回放
                    // Playback shows the action block and passes its play button, time labels and
                    // seek bar to the fragment to drive.
                    mLl_action_block.setVisibility(View.VISIBLE);
                    playbackFragment = LiveSalePlaybackFragment.newInstance(watch.classId, mIv_play, mTv_current_time, mSeekbar, mTv_end_time);
                    playbackFragment.setIsLand(isLand);
                    ActivityUtils.addFragmentToActivity(mContext.getSupportFragmentManager(), playbackFragment, R.id.contentVideo);
                    playbackFragment.setLiveData(data);
                    if (!TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                        playbackPresenter = new LiveSalePlaybackPresenterVss(playbackFragment, chatFragment, mContext, watch, webinarInfo, loadingDialog);
                    } else {
                        playbackPresenter = new LiveSalePlaybackPresenter(playbackFragment, chatFragment, mContext, watch, webinarInfo);
                    }
                }
                // Only logged-in users see the points hint and get the points config; guests have
                // the hint hidden but keep its space.
                if (AppConfig.getInstance(mContext).isLogin()) {
                    mNews_rl_hint.setVisibility(View.VISIBLE);
                    requestIntegralData();//请求积分配置
                } else {
                    mNews_rl_hint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.show(errorMsg);
                // On error a live fragment and a Vss presenter are created whenever none exists,
                // whatever the type, plus a playback fragment when type is 2; loading is then
                // closed and the listener is told that scrolling may resume.
                if (playFragment == null) {//直播
                    playFragment = LivePlayFragment.newInstance();
                    ActivityUtils.addFragmentToActivity(mContext.getSupportFragmentManager(), playFragment,
                            R.id.contentVideo);
                    mPresenter = new WatchSalePresenterVss(playFragment, chatFragment, mContext, watch);
                }
                if (playbackFragment == null && type == 2) {//回放
                    playbackFragment = LiveSalePlaybackFragment.newInstance(watch.classId, mIv_play, mTv_current_time, mSeekbar, mTv_end_time);
                    ActivityUtils.addFragmentToActivity(mContext.getSupportFragmentManager(), playbackFragment, R.id.contentVideo);
                    playbackPresenter = new LiveSalePlaybackPresenterVss(playbackFragment, chatFragment, mContext, watch);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss(mContext, loadingDialog);
                }
                if (liveInfoListener != null) {
                    liveInfoListener.isScroll();
                }
            }
        });
    }

    /**
     * 直播详情更新
     *
     * @param courseId 直播ID
     */
    public void requestLiveInfo(String courseId) {
        // Shows loading, parses the id and returns when it is not a non-negative integer. On
        // success, status 2 or 3 shows the ended cover and start time and starts status polling,
        // and any other status is treated as running: status 1 is written to Param as live, and
        // the rest as playback, before initWatch. In both cases the previous and next course ids
        // and backgrounds go to the listener as a two-element array, previous first.
        loadingDialog.show(mContext, loadingDialog);
        coursId = -1;
        try {
            coursId = Integer.parseInt(courseId);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        if (coursId < 0) {
            return;
        }
        infoRequest = new LiveInfoRequest(mContext);
        infoRequest.setNewsListener(new LiveInfoRequest.NewsListener() {
            @Override
            public void onSuccess(LiveInfoResult bean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss(mContext, loadingDialog);
                }
                if (bean != null && bean.getData() != null) {
                    liveInfo = bean.getData();
                    isCollect = liveInfo.isFavorite();
                    int status = bean.getData().getStatus();//获取直播状态 判断是否已经结束或者停播
                    isHave = status != 2 && status != 3;
                    if (!isHave) {//直播已结束or中止
                        img_invite.setVisibility(View.GONE);
                        ll_left_top.setVisibility(View.VISIBLE);
                        subRlBlock.setVisibility(View.VISIBLE);
                        String iconUrl = bean.getData().getCoverUrl();
                        String timeStr = bean.getData().getStartTime();
                        if (!GlideLoadUtils.isDestroy(mContext)) {
                            Glide.with(mContext).load(iconUrl).placeholder(R.drawable.icon_welcome).error(R.drawable.icon_welcome).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    seCondView.setImageDrawable(resource);
                                    if (liveInfoListener != null) {
                                        liveInfoListener.isScroll();
                                    }
                                }
                            });
                        }
                        subTvTime.setText(timeStr);
                        liveStatusTimer(bean);
                        //主播名称
                        mLive_tv_name.setText(DateTools.filterString(bean.getData().getUserName()));
                        mLive_tv_watchnum.setText(getPersonNum(bean.getData().getWatchPlayNum()));
                    } else {//直播进行中
                        if (AppConfig.getInstance(mContext).isLogin()) {
                            img_invite.setVisibility(View.VISIBLE);
                            if (!bean.getData().getFollowed()) {
                                // The follow prompt starts only here, for a logged-in viewer who
                                // does not follow yet.
                                attentionTimer.start();
                            }
                        }
                        subRlBlock.setVisibility(View.GONE);
                        // The shared Param is rewritten before initWatch reads it back, so status
                        // 1 becomes live and any other running status becomes playback, 2.
                        Param setWatch = BaseApplication.getBaseApplication().getParam();
                        setWatch.watchId = bean.getData().getWebinarId();
                        setWatch.status = status == 1 ? 1 : 2;//直播、回放状态
                        BaseApplication.getBaseApplication().setParam(setWatch);
                        initWatch(BaseApplication.getBaseApplication().getParam(), bean.getData());
                        // Reuses a chat fragment already placed in bottomChat, so a swipe does not
                        // add a second one.
                        chatFragment = (LiveSaleChatFragment) mContext.getSupportFragmentManager().findFragmentById(R.id.bottomChat);
                        if (chatFragment == null) {
                            chatFragment = LiveSaleChatFragment.newInstance(params.status, false);
                            ActivityUtils.addFragmentToActivity(mContext.getSupportFragmentManager(), chatFragment, R.id.bottomChat);
                        }
                        dealLiveInfo(bean);
                        if (mContext != null) {
                            // Tells the activity whether the course has any products.
                            mContext.activityConfigRequest(liveInfo.getProList() != null && liveInfo.getProList().size() > 0);
                        }
                    }
                    LiveInfoResult.DataBean bean1 = bean.getData();
                    String previousBackgroundUrl = bean1.getPreviousBackgroundUrl();
                    String previousCourseId = bean1.getPreviousCourseId();
                    LiveSingeBean previousLiveBean = new LiveSingeBean();
                    previousLiveBean.setBgUrl(previousBackgroundUrl);
                    previousLiveBean.setCid(previousCourseId);
                    //下一个直播
                    String nextBackgroundUrl = bean1.getNextBackgroundUrl();
                    String nextCourseId = bean1.getNextCourseId();
                    LiveSingeBean nextLiveBean = new LiveSingeBean();
                    nextLiveBean.setBgUrl(nextBackgroundUrl);
                    nextLiveBean.setCid(nextCourseId);
                    LiveSingeBean[] array = {previousLiveBean, nextLiveBean};
                    if (liveInfoListener != null) {
                        liveInfoListener.onSuccess(array);
                        liveInfoListener.isScroll();
                    }
                    // Every successful response that carries data, ended or running, stores its
                    // webinar id in Param.
                    String webinarId = bean.getData().getWebinarId();
                    Param setWatch = BaseApplication.getBaseApplication().getParam();
                    setWatch.watchId = webinarId;
                    BaseApplication.getBaseApplication().setParam(setWatch);
                } else {
                    if (liveInfoListener != null) {
                        liveInfoListener.isScroll();
                    }
                }
            }

            @Override
            public void onFailed(String exception, int error) {
                // Falls back to a default message when the failure text is empty.
                ToastUtils.show(TextUtils.isEmpty(exception) ? "获取直播失败" : exception);
                if (loadingDialog != null) {
                    loadingDialog.dismiss(mContext, loadingDialog);
                }
                if (liveInfoListener != null) {
                    liveInfoListener.isScroll();
                }
            }
        });
        infoRequest.requestNewsData(coursId);
    }

    @Override
    public void onClick(View v) {
        // Handles only the close button and the assistant entry; the save-picture dialog is built
        // from liveInfo on the first tap and reused after that, so later detail loads do not
        // update it.
        if (v.getId() == R.id.live_iv_close) {
            closeActivityDeal();
        }
        if (v.getId() == R.id.ll_live_assistant) {
            if (!AppConfig.getInstance(mContext).isLogin()) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                if (savePicDialog == null) {
                    savePicDialog = new LiveSavePicDialog(mContext, liveInfo);
                }
                savePicDialog.showAtLocation(rl_root, Gravity.CENTER, 0, 0);
            }
        }


    }


    /**
     * 关闭页面逻辑
     */
    public void closeActivityDeal() {
        // Closes at once unless the watch reward is pending and the login prompt is unused. In
        // that case a guest is sent to login once and stays on the page, and a logged-in user
        // saves points with isCloseSave set: a failed save then finishes through the save handler,
        // and a successful one shows the reward popup instead.
        if (isFinish && isFirstShowLogin) {
            if (!AppConfig.getInstance(mContext).isLogin()) {
                isFirstShowLogin = false;
                mContext.startActivity(new Intent(MobSDK.getContext(), LoginActivity.class));
            } else {
                isCloseSave = true;
                requestSaveIntegral(returnType());
            }
        } else {
            mContext.finish();
        }
    }


    public void reStart() {
        // Resumes through the fragment's own presenter, and the live fragment takes precedence
        // when both exist.
        if (playFragment != null) {
            if (playFragment.mPresenter != null) {
                playFragment.mPresenter.onWatchBtnClick();
            }
        } else if (playbackFragment != null) {
            if (playbackFragment.mPresenter != null) {
                playbackFragment.mPresenter.onPlayClick();
            }
        }
    }

    //是否展示积分提示
    public boolean isShowHint = false;

    /**
     * 暂停操作
     */
    public void pause() {
        // Stops only the presenter that matches type; a presenter that is still null is skipped.
        if (type == 1) {
            if (mPresenter != null) {
                mPresenter.stopWatch();
            }
        } else if (type == 2) {
            if (playbackPresenter != null) {
                playbackPresenter.onStop();
            }
        }
    }

    /**
     * Moves the watch ring. Once time reaches the max set in requestIntegralData, both fragment
     * timers are cancelled, TimeHand gets message 1 to mark the task finished, and completion is
     * reported. With a max of 300, a call with 299 only moves the ring, while 300 or more triggers
     * completion, and does so again on every such call.
     */
    public void dealProgress(int time) {
        progressBar.setProgress(time);
        if (time >= progressBar.getMax()) {
            if (playFragment != null) {
                if (playFragment.timer != null) {
                    playFragment.timer.cancel();
                }
            }

            if (playbackFragment != null) {
                if (playbackFragment.timer != null) {
                    playbackFragment.timer.cancel();
                }
            }
            timeHand.sendEmptyMessage(1);
            finishTask();
        }
    }

    /**
     * Delegates to chat; it does nothing before the chat fragment exists.
     */
    public void openPop() {
        if (chatFragment != null) {
            chatFragment.openGoodsPop();
        }
    }

    /**
     * The listener gets the previous/next course pair and the isScroll signal after every detail
     * load, success or failure.
     */
    public void setLiveInfoListener(LiveSaleActivity.LiveInfoListener liveInfoListener) {
        this.liveInfoListener = liveInfoListener;
    }

    private LiveSavePicDialog savePicDialog;

    //收藏状态
    private boolean isCollect = false;

    /**
     * Handler on the looper of the thread that created it, inside initView. Message 1 marks the
     * watch task finished and, 3 s later, fades the points hint out over 1 s; message 0 and any
     * other value do nothing. It keeps a strong reference to the view.
     */
    static class TimeHand extends Handler {
        LiveSaleView liveSaleView;

        TimeHand(LiveSaleView activity) {
            liveSaleView = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    liveSaleView.isFinish = true;
                    new Handler().postDelayed(() -> AnimationUtils.alphaAnimationOut(liveSaleView.mNews_rl_hint, 1000), 3000);
                    break;
                default:
                    break;
            }
        }
    }

    private boolean newsIsRun = false;

    /**
     * 请求积分配置
     */
    public void requestIntegralData() {
        // Loads the points config. Status "1" with returnType equal to TYPE_LIVE_RUNING and a
        // non-empty time fades the hint in, sets isShowHint and starts the watch countdown on the
        // existing player, live first. A non-empty status other than "1" hides the hint, and an
        // empty status or missing data leaves it unchanged. The ring max is parsed from liveBean's
        // time, which must be integer text.
        IntegralStateAndConfigNewRequest request = new IntegralStateAndConfigNewRequest(mContext);
        request.setNewsListener(new IntegralStateAndConfigNewRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralStateAndConfigNewResult bean) {
                if (bean != null && bean.getData() != null) {
                    String status = bean.getData().getStatus();
                    if (!TextUtils.isEmpty(status)) {
                        if (status.equals("1")) {
                            if (returnType() == BaseApplication.TYPE_LIVE_RUNING) {
                                if (!TextUtils.isEmpty(bean.getData().getTime())) {
                                    AnimationUtils.alphaAnimationEntry(mNews_rl_hint, 1000);
                                    isShowHint = true;
                                    if (playFragment != null) {
                                        String timeTemp = liveBean.getTime();
                                        progressBar.setMax(Integer.parseInt(timeTemp));
                                        // Hands this view to the fragment together with the reward
                                        // config; dealProgress compares later progress values with
                                        // the max set just above.
                                        playFragment.setDataAndStart(liveBean, LiveSaleView.this);

                                    } else if (playbackFragment != null) {
                                        String timeTemp = liveBean.getTime();
                                        progressBar.setMax(Integer.parseInt(timeTemp));
                                        playbackFragment.setDataAndStart(liveBean, LiveSaleView.this);
                                    }
                                } else {
                                    mNews_rl_hint.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            mNews_rl_hint.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String message, int status) {
                ToastUtils.show(message);
            }
        });
        request.requestNewsData();
    }

    //页面类型
    private int returnType() {
        // Always returns TYPE_SHOP_LIMIT; this is the save type for saves started by closing or
        // scrolling, and the type that requestIntegralData compares.
        return BaseApplication.TYPE_SHOP_LIMIT;
    }


    public void showLoad(boolean isShow) {
        if (isShow)
            progressbar.setVisibility(View.VISIBLE);
        else
            progressbar.setVisibility(View.GONE);

    }


    /**
     * Forwards to whichever player fragments exist; both receive the flag when both are present.
     */
    public void setScrollImg(boolean isVisible) {
        if (playbackFragment != null) {
            playbackFragment.setScrollImg(isVisible);
        }
        if (playFragment != null) {
            playFragment.setScrollImg(isVisible);
        }
    }


    private ImageView img_un_invite;
    private ImageView live_more;
    private LinearLayout ll_left_top;
    private HeibiReceiveUtils utils;

    /**
     * Fills the shared bean that the reward popup displays. Type 0 is the watch reward, which
     * offers a share for shareBean's extra points, and type 1 is the share reward; any other value
     * leaves the bean unchanged. Share type, id and news type are set only for type 0, so they
     * keep their earlier values after type 1.
     */
    private void zuHeAndUpdateData(int type) {
        if (type == 0) {                        //新人积分和观看积分
            liveReceiveBean.setState(0);
            liveReceiveBean.setTitle("恭喜你获得");
            liveReceiveBean.setNumText(liveBean.getIntegral() + "积分");
            liveReceiveBean.setDesc("再分享一个微信群即可领取" + shareBean.getIntegral() + "积分");
            liveReceiveBean.setBtnText("分享群聊");
            liveReceiveBean.setType(0);
            liveReceiveBean.setShareType("live");
            liveReceiveBean.setNbId(BaseApplication.getBaseApplication().getParam().classId);
            liveReceiveBean.setNewstype("0");
        } else if (type == 1) {                 //完成分享积分
            liveReceiveBean.setState(0);
            liveReceiveBean.setTitle("任务完成奖励");
            liveReceiveBean.setNumText(shareBean.getIntegral() + "积分");
            liveReceiveBean.setDesc("已存入积分账户");
            liveReceiveBean.setBtnText("看视频领积分");
            liveReceiveBean.setType(1);
        }
    }

    //分享积分
    private IntegralSaveRequest saveRequest;
    public IntegralStateAndConfigResult.DataBean.ListBean shareBean;
    private IntegralStateAndConfigResult.DataBean.ListBean liveBean;
    private LiveReceiveBean liveReceiveBean = new LiveReceiveBean();

    public int followSocure = 0;//关注来源 0 按钮 1 弹窗


    /**
     * Type of the most recent save; the save success handler compares it with TYPE_SHARE to pick
     * the reward text.
     */
    private int timeType = 0;

    private boolean isCloseSave = false;//积分保存是否由关闭页面触发

    /**
     * Stores the type before sending, because the success handler reads timeType; a non-numeric
     * classId is caught and logged, and no request is sent.
     */
    private void requestSaveIntegral(int type) {
        timeType = type;
        try {
            if (saveRequest != null) {
                saveRequest.requestNewsData(type, Integer.parseInt(BaseApplication.getBaseApplication().getParam().classId));
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Closes only the invite dialog's loading indicator, and only when the dialog exists.
     */
    public void dismissDialog() {
        if (inviteDialog != null) {
            inviteDialog.dismissLoadDialog();
        }
    }


    //==========分享工具类

    private PlatformShare.IShareLitener iShareLitener = new PlatformShare.IShareLitener() {
        // A completed share saves the share points, and the save success handler then shows the
        // share reward because timeType is TYPE_SHARE; errors and cancels are only logged.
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
     * Builds the fixed share payload: a target page, a title, and a JSON dict holding subtitle,
     * image and activity fields that getShareParams parses.
     */
    private H5Bean setDataBean() {
        H5Bean mOutBeanType = new H5Bean();
        mOutBeanType.setValue(ConstUrl.LIVE_MAIN);
        mOutBeanType.setTitle("示例直播");
        mOutBeanType.setDict("{\"Subtitle\":\"以数字生态服务智能产业~点击查看>>\",\"shareImg\":\"https://images.example/newAppImg/icon_share1.jpg\",\"activityName\":\"示例直播\",\"activityId\":\"0\"}");
        return mOutBeanType;
    }

    //获取分享参数
    private ShareParams getShareParams(H5Bean data) {
        // The share URL is the payload value plus actType=1 and a shareId holding the account id's
        // decimal text in Base64. Title, subtitle and activity name are set only when dict is
        // neither null nor the text "null", with Gson mapping its keys onto H5Bean.Dict.
        String dict = data.getDict();
        ShareParams shareParams = new ShareParams();
        String shareUrl = data.getValue();

        //数据处理
        String base64Code = Base64Utils.encodeToString(String.valueOf(UserInfoConfig.getInstance(mContext).getAccountId()));
        shareUrl = shareUrl + "?actType=1&shareId=" + base64Code;
        if (dict != null && !"null".equals(dict)) {
            Gson gs = new Gson();
            H5Bean.Dict obj = gs.fromJson(dict, H5Bean.Dict.class);
            shareParams.setTitle(data.getTitle());//标题
            shareParams.setContent(obj.getSubtitle());//内容
            shareParams.setActivityName(obj.getActivityName());//活动名称
        }
        shareParams.setUrl(shareUrl);
        return shareParams;
    }

    private RelativeLayout mNews_rl_hint;
    private TextView mNews_tv_scroll_state;
    private TextView mNews_tv_scroll_desc;
    private TimeHand timeHand;//计时完成处理
    /**
     * Handler for the watch-count refresh, tied to the looper of the thread that constructs this
     * view.
     */
    private Handler handler = new Handler();
    /**
     * Watch-time ring; requestIntegralData sets its max and dealProgress sets its progress.
     */
    public NewsRingProgress progressBar;

    /**
     * Starts or resumes by type: live calls the presenter's onWatchBtnClick and playback calls
     * onPlayClick, and nothing happens while the presenter is null.
     */
    public void action() {
        if (type == 1) {
            if (mPresenter != null) {
                mPresenter.onWatchBtnClick();
            }
        } else if (type == 2) {
            if (playbackPresenter != null) {
                playbackPresenter.onPlayClick();
            }
        }
    }

    /**
     * Time of the previous like tap in milliseconds; startAnimmo compares it with TIME_INTERVAL.
     */
    private long lastTime = 0;

    /**
     * A tap within 200 ms of the previous one adds six hearts, otherwise one: taps at 1000 and
     * 1150 ms give one and then six. lastTime updates on every tap, so steady fast tapping keeps
     * adding six.
     */
    private void startAnimmo() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastTime) < TIME_INTERVAL) {
            for (int i = 0; i < 6; i++) {
                mLlLove.addLoveView();
            }
        } else {
            mLlLove.addLoveView();
        }
        lastTime = currentTime;
    }

    /**
     * Returns true when the caller may move to another course. While the watch reward is pending,
     * the login prompt is unused and the hint is shown, it returns false and either sends a guest
     * to login once or saves points. Unlike closing, it leaves isCloseSave unset, so a failed save
     * here does not finish the page.
     */
    public boolean scrollMethod() {
        if (isFinish && isFirstShowLogin && isShowHint) {
            if (!AppConfig.getInstance(mContext).isLogin()) {
                isFirstShowLogin = false;
                mContext.startActivity(new Intent(MobSDK.getContext(), LoginActivity.class));
                return false;
            } else {
                requestSaveIntegral(returnType());
                return false;
            }
        }
        return true;
    }

}
