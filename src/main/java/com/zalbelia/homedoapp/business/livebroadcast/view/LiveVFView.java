/*
 * Runs the screen for one broadcast, either live or replay. It shows the header from the intent's
 * detail bean and starts the Pelvador watch SDK. When the SDK returns room data it enters the VSS
 * room: in live mode it keeps the room id and token for the live player, and in replay mode it
 * starts the VOD player and a poll that moves the seek bar. It also runs a points task: the server
 * config sets a countdown that only advances while isWatching is true. When the screen closes
 * after the countdown, it either opens login or saves the points, which leads to a share popup and
 * a second save. The constructor must run initView before initData, because the network callbacks
 * write into the views it looks up.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveVFActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralSaveResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntetralParamsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralSaveRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralStateAndConfigRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.PelvadorUtil;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.handler.WeakHandler;
import com.zalbelia.homedoapp.business.livebroadcast.utils.AnimationUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.CommentUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.SaveWatchLogUtils;
import com.zalbelia.homedoapp.business.news.bean.NewsHintBean;
import com.zalbelia.homedoapp.business.news.utils.BlurTransformation;
import com.zalbelia.homedoapp.business.news.utils.NewsHintUtils;
import com.zalbelia.homedoapp.business.news.view.NewsRingProgress;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;
import com.pelvador.vod.VHVodPlayer;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;

public class LiveVFView {
    /**
     * Live player, built lazily by getPlayer; start() uses it, and stopWatch calls it directly.
     */
    public VHLivePlayer mPlayer;
    /**
     * Replay (VOD) player, built lazily by getPlay and used by the seek bar, the position poll and
     * onPlayClick.
     */
    public VHVodPlayer backPlayer;
    /**
     * Set by start, onPlayClick and stopWatch. The countdown in dealProgress only counts a second
     * while this is true, so paused time earns nothing.
     */
    public boolean isWatching = false;
    /**
     * Countdown timer, created on the first dealProgress call and cancelled by its own task once
     * progress passes maxProgress.
     */
    public Timer timer;
    /**
     * Built in initView on the constructor's thread; the countdown task sends it message 1 to
     * switch the hint to its finished text.
     */
    TimeHand timeHand;
    private Window window;
    private Activity mContext;
    private TextView mNews_tv_scroll_state;
    private TextView mNews_tv_scroll_desc;
    private NewsRingProgress progressBar;
    private RelativeLayout mLiveBg;
    private TextView mLive_tv_title;
    private TextView mLive_tv_desc;
    private TextView mLive_tv_teacher;
    private ImageView mLive_iv_img;
    private LiveZBDetailsTextView mLive_lztv_bottom;
    /**
     * Seconds counted while watching. closeActivityDeal compares it with maxProgress to decide
     * whether points may be claimed.
     */
    private int progress = 0;
    /**
     * Defaults to 30 seconds; replaced by the server's time value in requestIntegralData when the
     * watch task is running.
     */
    private int maxProgress = 30;
    private LiveDetailsBean liveDetailsBean;
    boolean enabled = true;
    private boolean newsIsRun = false;
    private boolean shareRun = false;
    /**
     * Config entry for the watch task. zuHeAndUpdateData reads it, so a save result needs this set
     * first.
     */
    private IntegralStateAndConfigResult.DataBean.ListBean newsBean;
    /**
     * Config entry for the share task. zuHeAndUpdateData reads its integral for both popup
     * variants.
     */
    private IntegralStateAndConfigResult.DataBean.ListBean shareBean;
    private int state = 0;
    /**
     * A single bean reused for every reward popup; zuHeAndUpdateData overwrites its fields before
     * each show or refresh.
     */
    private LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
    /**
     * Reward popup, created on the first successful save and only refreshed after that.
     */
    private HeibiReceiveUtils utils;
    /**
     * Task type of the most recent save request, read back in the save listener to choose the
     * popup content.
     */
    private int type = 0;
    private IntegralSaveRequest saveRequest;
    /**
     * Lets closeActivityDeal open the login screen only once; the next close finishes the activity
     * instead.
     */
    private boolean isFirstShowLogin = true;

    private ImageView mIv_play;
    private TextView mTv_current_time;
    private TextView mTv_end_time;
    private SeekBar mSeekbar;
    private VHVideoPlayerView mVideoPlayer;
    private RelativeLayout rlContent, mNews_rl_hint;
    /**
     * Value read from getPlay().getPosition() and used directly as seek bar progress, so the bar
     * works in the player's time units.
     */
    private long playerCurrentPosition;//视频当前播放到的位置
    /**
     * Read on the START state and used as the seek bar maximum, so progress and duration share one
     * unit.
     */
    private long playerDuration;//视频时长
    private String playerDurationTimeStr;
    /**
     * 1 means live and 4 means replay. initData sets it from the param status, and the room
     * callback and the play button branch on it.
     */
    public int watchType;
    /**
     * Captured on room entry in live mode and passed to the live player by start(). Until then it
     * stays null.
     */
    private String roomId;
    private String accessToken;

    private LinearLayout mLl_action_block;
    private final SaveWatchLogUtils saveWatchLogUtils;
    /**
     * Blurred header image scaled to screen size. The icon tint step samples pixels from it at
     * screen coordinates.
     */
    private Bitmap bitmap;

    /**
     * The watch-log helper is created first so the player listener can use it. initView needs the
     * window content already set, and initData then fires requests whose callbacks write into
     * those views.
     */
    public LiveVFView(Activity context, Window window) {
        mContext = context;
        this.window = window;
        saveWatchLogUtils = SaveWatchLogUtils.newInstance(mContext, BaseApplication.getBaseApplication().getParam().classId);
        initView();
        initData();
    }

    /**
     * Schedules a task at a fixed period of 1000 ms with no delay, running on the Timer thread.
     * Each tick while watching shows the current count and then increments it. The first tick that
     * finds progress greater than maxProgress cancels the timer and posts message 1. With
     * maxProgress 30, ticks show 0 to 30, which leaves progress at 31, and the next tick ends the
     * task.
     */
    private void dealProgress() {
        if (progressBar == null) {
            return;
        }
        // The timer is created once and reused, so the task is added to the same Timer thread.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A strict comparison, so the ring shows its full value of maxProgress for one
                // tick before the finish message is sent.
                if (progress > maxProgress) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (timeHand != null) {
                        timeHand.sendEmptyMessage(1);
                    }
                } else {
                    if (isWatching){
                        progressBar.setProgress(progress++);
                    }
                }

            }
        }, 0, 1 * 1000);
    }

    /**
     * Needs vssToken and vssRoomId, which initData's webinar callback stores just before calling
     * this. Room errors are ignored, which leaves no player set up.
     */
    private void enterRomm() {
        VssRoomManger.getInstance().enterRoom(BaseApplication.param.vssToken, BaseApplication.param.vssRoomId, new CallBack<ResponseRoomInfo>() {
            @Override
            public void onSuccess(ResponseRoomInfo responseRoomInfo) {
                // When the Pelvador SDK has no logged-in user, the room's third-party user id is
                // given to the VSS SDK as its user id.
                if (!PelvadorSDK.isLogin()) {
                    VssSdk.getInstance().setUserId(responseRoomInfo.getThird_party_user_id());
                }
                if (watchType == 1) {//直播中
                    // Live mode hides the replay controls and only stores credentials. Playback
                    // waits until the play button calls start().
                    mLl_action_block.setVisibility(View.GONE);
                    roomId = responseRoomInfo.getRoom_id();
                    accessToken = responseRoomInfo.getPaas_access_token();

                } else {
                    // Replay mode shows the controls, starts the position poll, then initialises
                    // the VOD player with the room's record id and token.
                    mLl_action_block.setVisibility(View.VISIBLE);
                    handlePosition();
                    getPlay().init(responseRoomInfo.getRecord_id(), responseRoomInfo.getPaas_access_token());
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Shows the task hint popup anchored to the decor view. It dismisses the popup after 1500 ms
     * through a Handler bound to the calling thread's looper.
     */
    private void firstHint(String integral, String time) {
        NewsHintBean newsHintBean = new NewsHintBean();
        newsHintBean.setDesc(mContext.getString(R.string.task_live_desc_dialog));
        newsHintBean.setContent(mContext.getString(R.string.task_live_hint_dialog));
        final NewsHintUtils hintUtils = new NewsHintUtils(mContext, newsHintBean);
        hintUtils.initPopuWindow();
        hintUtils.showPopuWindow(window.getDecorView());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hintUtils.onDismiss();
            }
        }, 1500);

    }

    /**
     * Creates the VOD player on first use and attaches a MyPlayer listener, so its state changes
     * update the icon, seek bar and watch log.
     */
    private VHVodPlayer getPlay() {
        if (backPlayer == null) {
            backPlayer = new VHVodPlayer(mContext);
            backPlayer.setListener(new MyPlayer());
        }

        return backPlayer;
    }

    /**
     * On first use it creates a video view, adds it to the hidden content layout and builds the
     * live player around it with its own MyPlayer listener. Later calls return the same player.
     */
    private VHLivePlayer getPlayer() {
        if (mPlayer == null) {
            RelativeLayout liveContent = rlContent;
            mVideoPlayer = new VHVideoPlayerView(mContext);
            //设置渲染模式
            mVideoPlayer.setDrawMode(1);
            liveContent.addView(mVideoPlayer);
            mPlayer = new VHLivePlayer.Builder().videoPlayer(mVideoPlayer).listener(new MyPlayer())//直播状态回调
                    .build();
        }
        return mPlayer;
    }

    /**
     * Polls every 150 ms, after an initial 150 ms delay, to move the seek bar. The poll goes
     * through handler, so the view is updated on the main thread. This Timer is held in a local
     * variable only, and it cancels itself once the activity is finishing.
     */
    private void handlePosition() {
        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mContext.isFinishing()) {
                    timer2.cancel();
                    return;
                }
                handler.sendEmptyMessage(0);
            }
        }, 150, 150);
    }

    /**
     * Handles message 0 from handlePosition on the handler's thread. It copies the VOD position
     * into the seek bar only while the player has a state and is playing, so a paused or stopped
     * player leaves the bar where it is.
     */
    @SuppressLint("HandlerLeak")
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (null != getPlay().getState() && getPlay().isPlaying()) {
                        playerCurrentPosition = getPlay().getPosition();
                        setSeekbarCurrentPosition((int) playerCurrentPosition);
                    }
                    break;
            }

            return false;
        }
    });

    /**
     * Sets the header height to a 16:9 ratio of the screen width. For example, a width of 1080
     * gives 1080 / 1.777… = 607.5, which rounds to 608.
     */
    private void imageRatio() {
        int screenWidth = DensityUtil.getScreenWidth(mContext);
        float screenH = (float) (screenWidth) / (16.0f / 9.0f);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mLiveBg.getLayoutParams();
        linearParams.height = Math.round(screenH);
        mLiveBg.setLayoutParams(linearParams);
    }

    /**
     * The points config is requested before the watch SDK starts, so the countdown can begin while
     * the room is still being entered.
     */
    private void initData() {

        requestIntegralData();
        Param param = BaseApplication.getBaseApplication().getParam();
        // Default viewer identity built from device build fields; an email or live user name in
        // the app params replaces it below.
        String userId = Build.BOARD + Build.DEVICE + Build.SERIAL;
        String usName = Build.BRAND + "手机用户";
        Param uParam = BaseApplication.getBaseApplication().getParam();
        String email = uParam.email;
        if (!TextUtils.isEmpty(email)) {
            userId = email;
        }

        String nickName = uParam.liveUserName;
        if (!TextUtils.isEmpty(nickName)) {
            usName = nickName;
        }
        // Status 1 selects live watching (type 1); any other status selects replay (type 4). The
        // SDK and the room callback both use this value.
        if (BaseApplication.getBaseApplication().getParam().status == 1) {
            //直播
            watchType = 1;
        } else {
            //回放
            watchType = 4;
        }
        PelvadorSDK.initWatch(param.watchId, userId, usName, param.key, watchType, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String jsonData, WebinarInfo webinarInfo) {
                BaseApplication.param.webinar_id = webinarInfo.webinar_id;
                // With no VSS room id the callback stops after saving webinar_id. The room data is
                // not stored and enterRomm is never called.
                if (TextUtils.isEmpty(webinarInfo.vss_room_id) || TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                    return;
                }
                BaseApplication.param.vssRoomId = webinarInfo.vss_room_id;
                BaseApplication.param.vssToken = webinarInfo.vss_token;
                BaseApplication.param.join_id = webinarInfo.join_id;
                enterRomm();

            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // Created here, so requestSaveIntegral only works after initData has run. A failed save
        // shows the message and closes the activity.
        saveRequest = new IntegralSaveRequest(mContext);
        saveRequest.setNewsListener(new IntegralSaveRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
                mContext.finish();
            }

            @Override
            public void onSuccess(IntegralSaveResult bean) {
                // Uses the type stored by requestSaveIntegral: a watch-task save builds popup
                // variant 0, which asks the user to share, and any other save builds variant 1,
                // the completion notice.
                if (type == BaseApplication.TYPE_LIVE_VOICE) {
                    zuHeAndUpdateData(0);
                } else {
                    zuHeAndUpdateData(1);
                }
                // The first success creates and shows the popup with shareListener, so a completed
                // share triggers the next save; later successes only refresh it.
                if (utils == null) {
                    utils = new HeibiReceiveUtils(mContext, liveReceiveBean, shareListener, 1);
                    utils.initPopuWindow();
                    utils.showPopuWindow(window.getDecorView());
                } else {
                    utils.refreshData(liveReceiveBean);
                }

            }
        });

    }

    /**
     * Looks every view up through the window, so the activity's content must already be set.
     * classId must parse as an integer, or the parseInt call below throws.
     */
    private void initView() {
        timeHand = new TimeHand(this);
        String str_teacher = mContext.getResources().getString(R.string.live_teacchertor);
        mNews_rl_hint = (RelativeLayout) window.findViewById(R.id.news_rl_hint);
        mNews_tv_scroll_state = (TextView) window.findViewById(R.id.news_tv_scroll_state);
        mNews_tv_scroll_desc = (TextView) window.findViewById(R.id.news_tv_scroll_desc);
        progressBar = (NewsRingProgress) window.findViewById(R.id.news_pb_bar);

        mLiveBg = (RelativeLayout) window.findViewById(R.id.live_rl_bg);
        mLive_tv_title = (TextView) window.findViewById(R.id.live_tv_title);
        mLive_tv_desc = (TextView) window.findViewById(R.id.live_tv_desc);
        mLive_tv_teacher = (TextView) window.findViewById(R.id.live_tv_teacher);
        mLive_iv_img = (ImageView) window.findViewById(R.id.live_iv_img);
        mLive_lztv_bottom = (LiveZBDetailsTextView) window.findViewById(R.id.live_lztv_bottom);
        rlContent = (RelativeLayout) window.findViewById(R.id.hide_rl_content);

        mLive_lztv_bottom.setTag("zalbelia_2");
        mLive_lztv_bottom.initView(Integer.parseInt(BaseApplication.param.classId), 0, mContext);
        // Header data arrives as the serializable extra "key_detail". When it is absent the header
        // fields keep their layout defaults.
        liveDetailsBean = (LiveDetailsBean) mContext.getIntent().getSerializableExtra("key_detail");

        mLl_action_block = (LinearLayout) window.findViewById(R.id.ll_action_block);
        mIv_play = (ImageView) window.findViewById(R.id.iv_play);
        mTv_current_time = (TextView) window.findViewById(R.id.tv_current_time);
        mSeekbar = (SeekBar) window.findViewById(R.id.seekbar);
        mTv_end_time = (TextView) window.findViewById(R.id.tv_end_time);

        mIv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClick();
            }
        });

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setProgressLabel(PelvadorUtil.converLongTimeToStr(progress), playerDurationTimeStr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // On release the chosen position is stored. Playback is toggled on if stopped, then
            // the player seeks there.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playerCurrentPosition = seekBar.getProgress();

                if (!getPlay().isPlaying()) {
                    onPlayClick();
                }
                getPlay().seekto(playerCurrentPosition);
            }
        });
        if (liveDetailsBean != null) {
            mLive_lztv_bottom.setData(liveDetailsBean);
            if (!GlideLoadUtils.isDestroy(mContext)) {
                // Loads the teacher image blurred. The target then scales it non-uniformly to
                // screen size: for example, 540×960 on a 1080×1920 screen gives scales 2 and 2. It
                // sets the result as the header background.
                Glide.with(mContext).load(liveDetailsBean.getLiveTeacherImg()).apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext, 25, 4)))//模糊处理
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                BitmapDrawable bd = (BitmapDrawable) drawable;
                                //获取手机屏幕宽高
                                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                                int width = dm.widthPixels;
                                int height = dm.heightPixels;
                                //获取宽高缩放比例
                                float scaleWidth = (float) width / bd.getBitmap().getWidth();
                                float scaleHeight = (float) height / bd.getBitmap().getHeight();
                                //设置矩阵图片的缩放比例
                                Matrix matrix = new Matrix();
                                matrix.postScale(scaleWidth, scaleHeight);
                                bitmap = Bitmap.createBitmap(bd.getBitmap(), 0, 0, bd.getBitmap().getWidth(), bd.getBitmap().getHeight(), matrix, true);
                                if (mLiveBg != null) {
                                    mLiveBg.setBackgroundDrawable(new BitmapDrawable(bitmap));
                                }
                                if (drawable != null) {
                                    Drawable finalDrawable = null;

                                    // Only when hosted by LiveVFActivity: each icon's on-screen
                                    // position picks a pixel of the screen-sized bitmap, the pixel
                                    // colour is converted by CommentUtils, and the icon is redrawn
                                    // in that colour.
                                    if(mContext instanceof LiveVFActivity){
                                        if (((LiveVFActivity)mContext).mIvBack != null) {
                                            int[] location=new int[2];
                                            ((LiveVFActivity)mContext).mIvBack.getLocationOnScreen(location);
                                            int color = CommentUtils.convertColor(bitmap.getPixel(location[0],location[1]));
                                            finalDrawable = CommentUtils.drawBitmap(ContextCompat.getDrawable(mContext, R.drawable.live_play_close), color);
                                            ((LiveVFActivity)mContext).mIvBack.setImageDrawable(finalDrawable);
                                        }
                                        if (((LiveVFActivity)mContext).mIvShare != null) {
                                            int[] location=new int[2];
                                            ((LiveVFActivity)mContext).mIvShare.getLocationOnScreen(location);
                                            int color = CommentUtils.convertColor(bitmap.getPixel(location[0],location[1]));
                                            finalDrawable = CommentUtils.drawBitmap(ContextCompat.getDrawable(mContext, R.drawable.live_share_white), color);
                                            ((LiveVFActivity)mContext).mIvShare.setImageDrawable(finalDrawable);
                                        }
                                    }
                                }
                            }
                        });
            }
            // Loads the teacher avatar separately through Universal Image Loader. On a failure or
            // an empty URI it falls back to the default head image.
            ImageLoaderWrapper.getImageLoader().displayImage(liveDetailsBean.getLiveTeacherImg(), mLive_iv_img, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    mLive_iv_img.setImageResource(R.drawable.head_touxiang_btn_normal);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    if (TextUtils.isEmpty(imageUri)) {
                        mLive_iv_img.setImageResource(R.drawable.head_touxiang_btn_normal);
                    } else {
                        mLive_iv_img.setImageBitmap(bitmap);
                    }

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
            // Title and subtitle are each passed through DateTools.filterString and joined with
            // "-".
            mLive_tv_title.setText(DateTools.filterString(liveDetailsBean.getLiveTitle()) + "-" + DateTools.filterString(liveDetailsBean.getLiveSubtitle()));
            String str_teacher_content = String.format(str_teacher, DateTools.filterString(liveDetailsBean.getLiveTeacherName()));
            mLive_tv_teacher.setText(str_teacher_content);
            mLive_tv_desc.setText(DateTools.filterString(liveDetailsBean.getLiveDesc()));
        }

        // The bottom bar's play action toggles the live player in live mode and the VOD player in
        // replay mode. It then sets the bar's state from isWatching after the toggle.
        mLive_lztv_bottom.setClickPlay(new LiveZBDetailsTextView.clickPlayInterface() {
            @Override
            public void play() {
                if (watchType == 1) {
                    start();
                } else {
                    onPlayClick();
                }
                LogUtils.e("---=" + isWatching);
                if (isWatching) {
                    mLive_lztv_bottom.updateRightState(false);
                } else {
                    mLive_lztv_bottom.updateRightState(true);
                }
            }
        });

        imageRatio();
    }

    /**
     * Asks the server for the share and watch task configs for the current channel. The watch
     * entry, when running with a time, shows the hint, sets maxProgress and starts the countdown;
     * when not running it hides the hint. The share entry only records its run flag.
     */
    private void requestIntegralData() {
        final IntegralStateAndConfigRequest request = new IntegralStateAndConfigRequest(mContext);
        request.setNewsListener(new IntegralStateAndConfigRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(IntegralStateAndConfigResult bean) {
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        for (IntegralStateAndConfigResult.DataBean.ListBean temp : bean.getData().getList()) {
                            if (temp != null) {
                                int temptype = temp.getType();
                                if (temptype == BaseApplication.TYPE_LIVE_VOICE) {
                                    newsBean = temp;
                                    newsIsRun = newsBean.isIsRun();
                                    if (newsIsRun) {
                                        if (!TextUtils.isEmpty(newsBean.getTime())) {
                                            //显示提示
                                            AnimationUtils.alphaAnimationEntry(mNews_rl_hint, 1000);
                                            firstHint(newsBean.getIntegral(), newsBean.getTime());
                                            // The server time is used as the countdown length in
                                            // seconds; for example "60" requires about 61 watched
                                            // seconds before completion.
                                            maxProgress = Integer.parseInt(newsBean.getTime());
                                            progressBar.setMax(maxProgress);
                                            dealProgress();
                                        }
                                    } else {
                                        mNews_rl_hint.setVisibility(View.INVISIBLE);
                                    }
                                } else if (temptype == BaseApplication.TYPE_SHARE) {
                                    shareBean = temp;
                                    shareRun = shareBean.isIsRun();
                                }
                            }
                        }
                    }
                }

            }
        });
        // A classId that is not a number is caught here and logged, so no config is requested and
        // the hint and countdown never start.
        try {
            IntetralParamsBean bean = new IntetralParamsBean();
            bean.setChannelId(Integer.parseInt(BaseApplication.getBaseApplication().getParam().classId));
            List<Integer> typelist = new ArrayList<Integer>();
            typelist.add(BaseApplication.TYPE_SHARE);
            typelist.add(BaseApplication.TYPE_LIVE_VOICE);
            bean.setType(typelist);
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            request.requestNewsData(json);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * The type is stored before the request so the shared save listener can tell which task
     * succeeded.
     */
    private void requestSaveIntegral(int type) {
        this.type = type;
        try {
            saveRequest.requestNewsData(type, Integer.parseInt(BaseApplication.getBaseApplication().getParam().classId));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Fills the shared reward bean. Type 0 follows a watch save and asks the user to share for the
     * share bonus; type 1 follows a share save and reports it as completed. Both read shareBean,
     * and type 0 also reads newsBean.
     */
    private void zuHeAndUpdateData(int type) {
        if (type == 0) {
            liveReceiveBean.setState(0);
            liveReceiveBean.setTitle("恭喜你获得");
            liveReceiveBean.setNumText(newsBean.getIntegral() + "积分");
            liveReceiveBean.setDesc("再分享一个微信群即可领取" + shareBean.getIntegral() + "积分");
            liveReceiveBean.setBtnText("分享群聊");
            liveReceiveBean.setType(0);
            liveReceiveBean.setShareType("live");
            liveReceiveBean.setNbId(BaseApplication.getBaseApplication().getParam().classId);
            liveReceiveBean.setNewstype("0");
        } else if (type == 1) {
            liveReceiveBean.setState(0);
            liveReceiveBean.setTitle("任务完成奖励");
            liveReceiveBean.setNumText(shareBean.getIntegral() + "积分");
            liveReceiveBean.setDesc("已存入积分账户");
            liveReceiveBean.setBtnText("看视频领积分");
            liveReceiveBean.setType(1);
        }
    }

    /**
     * Only a completed share triggers the share-points save; errors and cancels are only logged.
     */
    PlatformShare.IShareLitener shareListener = new PlatformShare.IShareLitener() {

        @Override
        public void onError(Platform platform, Throwable throwable) {
            LogUtils.e("分享回调-error");
        }

        @Override
        public void onComplete(Platform platform) {
            LogUtils.e("分享回调-compleete");
            requestSaveIntegral(BaseApplication.TYPE_SHARE);
        }

        @Override
        public void onCancel(Platform platform) {
            LogUtils.e("分享回调-cancel");
        }
    };

    /**
     * Called when the user leaves. After the countdown ends, the first call opens login for a
     * logged-out user or saves watch points for a logged-in one, and the activity stays open. Any
     * other case finishes: for example progress 12 of 30, or a second call after the login prompt.
     */
    public void closeActivityDeal() {
        if (progress >= maxProgress && isFirstShowLogin) {
            if (!AppConfig.getInstance(mContext).isLogin()) {
                isFirstShowLogin = false;
                mContext.startActivity(new Intent(MobSDK.getContext(), LoginActivity.class));
            } else {
                requestSaveIntegral(BaseApplication.TYPE_LIVE_VOICE);
            }
        } else {
            mContext.finish();
        }

    }

    /**
     * Toggles the VOD player. When playback has reached END it first seeks to 0, so pressing play
     * restarts from the beginning. isWatching follows the new state.
     */
    public void onPlayClick() {
        setPlayIcon(false);
        if (getPlay().isPlaying()) {
            setPlayIcon(true);
            getPlay().stop();
            isWatching = false;
        } else {
            if (getPlay().getState() == Constants.State.END) {
                getPlay().seekto(0);
            }
            setPlayIcon(false);

            getPlay().start();
            isWatching = true;
        }
    }

    /**
     * Passing true shows the play icon, meaning stopped. The same flag goes to the bottom bar so
     * both controls agree.
     */
    public void setPlayIcon(boolean bIsPlay) {
        mLive_lztv_bottom.updateRightState(bIsPlay);
        if (bIsPlay) {
            mIv_play.setImageResource(R.drawable.pelvador_icon_live_play);
        } else {
            mIv_play.setImageResource(R.drawable.pelvador_icon_live_pause);
        }
    }


    public void setProgressLabel(String currentTime, String endTime) {
        mTv_current_time.setText(currentTime);
        mTv_end_time.setText(endTime);
    }

    public void setSeekbarCurrentPosition(int currentPosition) {
        mSeekbar.setProgress(currentPosition);
    }

    public void setSeekbarMax(int max) {
        mSeekbar.setMax(max);
    }

    /**
     * Passes the current detail bean to the shared share helper; it may be null when the intent
     * had no "key_detail" extra.
     */
    public void share() {
        CommentUtils.commentShare(mContext, liveDetailsBean);
    }

    /**
     * 显示或隐藏进度条
     *
     * @param bIsShow
     */
    public void showProgressbar(boolean bIsShow) {

        if (bIsShow ) {
            mSeekbar.setVisibility(View.VISIBLE);
        } else {
            mSeekbar.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the live player. A resumable player resumes; otherwise it starts with the room id
     * and token captured by enterRomm.
     */
    public void start() {
        if (isWatching) {
            stopWatch();
        } else {
            if (getPlayer().resumeAble()) {
                getPlayer().resume();
                isWatching = true;
            } else {
                getPlayer().start(roomId, accessToken);
                isWatching = true;
            }
        }
    }

    /**
     * Does nothing unless watching, so repeated calls are harmless once stopped.
     */
    public void stopWatch() {
        if (isWatching) {
            mPlayer.stop();
            isWatching = false;
        }
    }

    /**
     * Runs on the looper of the thread that built it in initView. Message 1 shows the finished
     * state and the earned integral, then fades the hint out after a further 3000 ms.
     */
    static class TimeHand extends Handler {
        LiveVFView view;

        public TimeHand(LiveVFView c) {
            view = c;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    view.mNews_tv_scroll_state.setText(view.mContext.getString(R.string.task_state_finish));
                    String str_desc = String.format(view.mContext.getString(R.string.task_desc_finish), view.newsBean.getIntegral());
                    view.mNews_tv_scroll_desc.setText(str_desc);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnimationUtils.alphaAnimationOut(view.mNews_rl_hint, 1000);
                        }
                    }, 3000);

                    break;
            }
        }
    }


    /**
     * Shared by the live and VOD players. START reads the duration from getPlay() to size the seek
     * bar and logs a watch start (1); STOP logs a watch stop (2); END only resets the icon.
     */
    class MyPlayer implements VHPlayerListener {
        @Override
        public void onStateChanged(final Constants.State state_play) {
            switch (state_play) {
                case START:
                    setPlayIcon(false);

                    playerDuration = getPlay().getDuration();
                    playerDurationTimeStr = PelvadorUtil.converLongTimeToStr(playerDuration);
                    setSeekbarMax((int) playerDuration);
                    if (saveWatchLogUtils != null) {
                        saveWatchLogUtils.saveWatchLogRequest(1);
                    }
                    break;

                case STOP:
                    setPlayIcon(true);
                    if (saveWatchLogUtils != null) {
                        saveWatchLogUtils.saveWatchLogRequest(2);
                    }
                    break;
                case END:
                    setPlayIcon(true);
                    break;

            }
        }

        @Override
        public void onError(final int what, int extra, final String msg) {

        }

        @Override
        public void onEvent(int what, String msg) {

        }
    }
}
