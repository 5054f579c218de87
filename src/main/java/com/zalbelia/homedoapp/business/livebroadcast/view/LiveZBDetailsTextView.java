/*
 * Renders the upper details block of a live broadcast page as a LinearLayout and handles its
 * collect, subscribe, play, follow and group-link actions. The host must set this view's tag and
 * call initView first, which inflates the layout, binds the child views, asks SubControllerRequest
 * whether subscribing without login is open and starts the watch-count query; setData then stores
 * the LiveDetailsBean and fills every child from it. The bean, the collect state, the subscribe
 * state, fromState and the tag are shared by the click handler and the network callbacks to choose
 * what each button shows and does. A Handler refreshes the watch count every minute, and a Timer
 * re-queries the live status after the server countdown, opening the live screen and finishing the
 * host Activity once the status is 1. Both are stopped in onDetachedFromWindow.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.LiveStatusResult;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveChaptersResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveWatchNumResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SubControllerResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveChaptersRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveClasssubscribeRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveCollectCancelRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveCollectComfirmRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveFollowAnchorRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveWatchNumRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.SubControllerRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.WatchActivity;
import com.zalbelia.homedoapp.business.livebroadcast.utils.CommentUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveLongQrcodeUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveMaaUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveShowQrCodeUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.getter.LiveStatusGetter;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.youth.banner.util.LogUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播中上部分详情控件
 */
public class LiveZBDetailsTextView extends LinearLayout implements View.OnClickListener{

    /**
     * Shows the introduction text; bindingData only replaces it when the bean's introduction is
     * non-empty.
     */
    private VhDescView vhDescView;
    /**
     * Its answer decides isOpen, and either way showDialog runs afterwards.
     */
    private SubControllerRequest controllerRequest;

    /**
     * Tag values compared with getTag() to pick page-specific behaviour: KEY_FROM_ZB shows the
     * join row and watch, like and comment counts; KEY_FROM_TW routes play and subscribe to
     * WatchActivity or status polling; KEY_FROM_LB calls the play callback after subscribing;
     * KEY_FROM_LB and KEY_FROM_YP label the right button "播放".
     */
    public static final String KEY_FROM_ZB = "zalbelia_0";
    public static final String KEY_FROM_LB = "zalbelia_1";
    public static final String KEY_FROM_YP = "zalbelia_2";
    public static final String KEY_FROM_TW = "zalbelia_3";

    /**
     * COMFIRM means not collected, so a left-button click sends a collect request; CANCEL means
     * collected, so a click sends a cancel request. The state only changes in a request's success
     * callback or in bindingData from isLiveFavorite.
     */
    private   static final int COLLECT_STATE_COMFIRM=0;
    private   static final int COLLECT_STATE_CANCEL=1;
    private LinearLayout mLive_ll_all;
    private LinearLayout mLive_ll_top;
    private TextView mLive_tv_title;
    private TextView mLive_tv_subtitle;
    private TextView mLive_tv_neead_money;
    private TextView mLive_tv_study_num;
    private RelativeLayout mLive_rl_study;
    private TextView liveTvUnit;
    private RelativeLayout mLive_rl_live_join;
    private LinearLayout mLive_ll_num;
    private TextView mLive_tv_watch;
    private TextView mLive_tv_like;
    private TextView mLive_tv_comment;
    private LinearLayout mLive_ll_date;
    private TextView mLive_tv_time;
    private LinearLayout mLive_ll_anchor;
    private TextView mLive_tv_anchor;
    private RelativeLayout mLive_rl_qun;
    private ImageView img_qr;
    private ImageView mLvie_iv_qun;
    private TextView tv_group_desc;
    private LinearLayout mLive_ll_qun_click;

    private RelativeLayout mLive_rl_teacher;
    private TextView mLive_tv_teacher_desc;
    private ImageView mLive_iv_teacher_icon;
    private TextView mLive_tv_name;
    private TextView mLvie_tv_subject;
    private RelativeLayout mLive_rl_class;
    private TextView mLive_tv_class_desc;
    private LinearLayout mLive_ll_class_node;
    private RelativeLayout mLive_rl_enroll;
    private TextView mLive_tv_enroll_desc;
    private TextView mLive_tv_enroll_rule;
    private LinearLayout mLive_ll_buttom;
    private Button mLive_bt_left;
    private Button mLive_bt_right;


    private int currentState = COLLECT_STATE_COMFIRM;   //用于判断是否收藏了此直播
    private clickPlayInterface playInterface;
    private Context mContext;
    private LiveDetailsBean bean;
    private static final String studyStr = "进入直播";
    private static final String yySubject = "预约直播";
    /**
     * Set by rightDeal and read in onClick: 0 sends a right-button click into the subscribe flow,
     * 1 into enter or play. rightDeal leaves it unchanged in the fromState -1 branch.
     */
    private int state = 0;  //0表示没订阅，1表示已订阅
    /**
     * Set by initView. -1 makes a subscribed bean show a disabled confirmation on the right
     * button; under KEY_FROM_TW, 0 opens WatchActivity directly.
     */
    private int fromState =-1;  //记录从哪个页面获得信息
    private int courseId; //课程id
    /**
     * Becomes true only when the controller result's data flag is true and the user is not logged
     * in. It lets an anonymous user subscribe through the popup instead of being sent to login.
     */
    private boolean isOpen = false; //判断是否开启了全局订阅功能
    /**
     * The single Timer that runs delayed live-status checks; it is cancelled on detach.
     */
    private Timer timer;
    private LiveStatusGetter mLiveStatusGetter;
    private TextView tvFollow;
    /**
     * currentFollow and afterFollow guard the follow button. A click is accepted only when they
     * are equal, and it sets currentFollow to the opposite value. A success sets afterFollow to
     * the new follow value, which makes them equal again. Example: both false, click sets
     * currentFollow true and sends a request; a second click before the reply is ignored; success
     * sets afterFollow true. After a failure they stay unequal, so clicks are ignored until
     * bindingData resets both.
     */
    private boolean currentFollow;
    private boolean afterFollow;
    private LiveWatchNumRequest watchNumRequest;
    private LiveFollowAnchorRequest followAnchorRequest;
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the view.
     */
    private Handler handler = new Handler();
    /**
     * The constructors only call super; nothing is inflated until initView.
     */
    public LiveZBDetailsTextView(Context context) {
        super(context);
    }

    public LiveZBDetailsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // Each lookup needs view_live_zb_layout already inflated into this view by initView.
        // initListener must run after the lookups because it attaches listeners to these views.
        // The date row is always hidden, and initLiveStatus prepares the Timer and the status
        // getter.
        vhDescView = (VhDescView) findViewById(R.id.vhdesc);
        mLive_ll_all = (LinearLayout) findViewById(R.id.live_ll_all);
        mLive_ll_top = (LinearLayout) findViewById(R.id.live_ll_top);
        mLive_tv_title = (TextView) findViewById(R.id.live_tv_title);
        mLive_tv_subtitle = (TextView) findViewById(R.id.live_tv_subtitle);
        mLive_tv_neead_money = (TextView) findViewById(R.id.live_tv_neead_money);
        mLive_tv_study_num = (TextView) findViewById(R.id.live_tv_study_num);
        mLive_rl_study = (RelativeLayout) findViewById(R.id.live_rl_study);
        liveTvUnit = (TextView) findViewById(R.id.live_tv_study_unit);
        mLive_rl_live_join = (RelativeLayout) findViewById(R.id.live_rl_live_join);
        mLive_ll_num = (LinearLayout) findViewById(R.id.live_ll_num);
        mLive_tv_watch = (TextView) findViewById(R.id.live_tv_watch);
        mLive_tv_like = (TextView) findViewById(R.id.live_tv_like);
        mLive_tv_comment = (TextView) findViewById(R.id.live_tv_comment);
        mLive_ll_date = (LinearLayout) findViewById(R.id.live_ll_date);
        mLive_tv_time = (TextView) findViewById(R.id.live_tv_time);
        mLive_ll_anchor = (LinearLayout) findViewById(R.id.live_ll_anchor);
        mLive_tv_anchor = (TextView) findViewById(R.id.live_tv_anchor);
        mLive_rl_qun = (RelativeLayout) findViewById(R.id.live_rl_qun);
        img_qr = (ImageView) findViewById(R.id.ll_link_qr_group);
        mLvie_iv_qun = (ImageView) findViewById(R.id.lvie_iv_qun);
        tv_group_desc = (TextView) findViewById(R.id.tv_group_desc);
        mLive_ll_qun_click = (LinearLayout) findViewById(R.id.live_ll_qun_clikc);
        mLive_rl_teacher = (RelativeLayout) findViewById(R.id.live_rl_teacher);
        mLive_tv_teacher_desc = (TextView) findViewById(R.id.live_tv_teacher_desc);
        mLive_iv_teacher_icon = (ImageView) findViewById(R.id.live_iv_teacher_icon);
        mLive_tv_name = (TextView) findViewById(R.id.live_tv_name);
        mLvie_tv_subject = (TextView) findViewById(R.id.lvie_tv_subject);
        mLive_rl_class = (RelativeLayout) findViewById(R.id.live_rl_class);
        mLive_tv_class_desc = (TextView) findViewById(R.id.live_tv_class_desc);
        mLive_ll_class_node = (LinearLayout) findViewById(R.id.live_ll_class_node);
        mLive_rl_enroll = (RelativeLayout) findViewById(R.id.live_rl_enroll);
        mLive_tv_enroll_desc = (TextView) findViewById(R.id.live_tv_enroll_desc);
        mLive_tv_enroll_rule = (TextView) findViewById(R.id.live_tv_enroll_rule);
        mLive_ll_buttom = (LinearLayout) findViewById(R.id.live_ll_buttom);
        mLive_bt_left = (Button) findViewById(R.id.live_bt_left);
        mLive_bt_right = (Button) findViewById(R.id.live_bt_right);
        tvFollow = (TextView) findViewById(R.id.tv_follow);
        initListener();
        mLive_ll_date.setVisibility(View.GONE);
        initLiveStatus();
    }

    /**
     * 解析章数显示
     *
     * @param bean
     */
    private void chapterDataBanding(LiveChaptersResult bean) {
        // Only the first DataBean of the result is used. A null or empty data list hides the
        // chapter section, and a null first element returns without changing visibility.
        if (bean == null) return;

        List<LiveChaptersResult.DataBean.DetailListBean> detailList;

        if (bean.getData() != null && bean.getData().size() > 0) {
            LiveChaptersResult.DataBean bean1 = bean.getData().get(0);
            if (bean1 != null) {
                detailList = bean1.getDetailList();
            } else {
                return;
            }
        }else {
            mLive_rl_class.setVisibility(GONE);
            return;
        }

        // Old rows are removed before new ones are added, so a repeated result does not duplicate
        // chapters.
        mLive_rl_class.setVisibility(View.VISIBLE);
        if (mLive_ll_class_node.getChildCount() > 0)
            mLive_ll_class_node.removeAllViews();

        // A null detail list leaves the section visible but empty.
        if (detailList == null) return;
        mLive_ll_class_node.setVisibility(View.VISIBLE);
        for (int i = 0; i < detailList.size(); i++) {
            TextView textView = new TextView(getContext());
            // Chapters are numbered from 1. For example, the entry at index 2 passes 3 to
            // numberToChinese, then two spaces and the filtered title follow.
            String contentText = "第" + DateTools.numberToChinese(i + 1) + "章" + "  " + DateTools.filterString(detailList.get(i).getTitle());
            textView.setText(contentText);
            mLive_ll_class_node.addView(textView);
        }
    }

    /**
     * 收藏
     */
    private void collectMethod() {
        // Both requests are built, but currentState picks which one is sent for courseId. On
        // success the toast, the button text and currentState flip together; on failure only the
        // message is shown and the state stays as it was.
        final LiveCollectComfirmRequest request = new LiveCollectComfirmRequest(mContext);
        final LiveCollectCancelRequest cancelRequest = new LiveCollectCancelRequest(mContext);

        if (currentState == COLLECT_STATE_COMFIRM) {
            request.setNewsListener(new LiveCollectComfirmRequest.NewsListener() {
                @Override
                public void onFailed(String msg, int statu) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(NewBaseHttpResult bean) {
                        ToastUtils.show("收藏成功");
                        mLive_bt_left.setText("已收藏");
                        currentState =COLLECT_STATE_CANCEL;
                }

            });
            request.requestNewsData(courseId);
        } else if (currentState == COLLECT_STATE_CANCEL) {

            cancelRequest.setNewsListener(new LiveCollectCancelRequest.NewsListener() {
                @Override
                public void onFailed(String msg, int statu) {
                    ToastUtils.show(msg);

                }

                @Override
                public void onSuccess(NewBaseHttpResult bean) {
                        ToastUtils.show("已取消收藏");
                        mLive_bt_left.setText("收藏");
                        currentState=COLLECT_STATE_COMFIRM;
                }

            });
            cancelRequest.requestNewsData(courseId);
        }
    }

    /**
     * Reads the stored bean, so setData must have been called first.
     */
    public boolean getFollowStatus(){
        return bean.isFollow();
    }

    /**
     * Sends the stored user name, mobile and company with courseId, without showing a form. A
     * failure whose message is exactly the server's "this phone number has already registered, do
     * not register again" text is handled like success, so an already-registered user still
     * proceeds through successCallBack.
     */
    private void defaultSubscribe() {
        String userName = UserInfoConfig.getInstance(mContext).getUserName();
        String mobile = UserInfoConfig.getInstance(mContext).getMobile();
        String compayName = UserInfoConfig.getInstance(mContext).getCompayName();

        LiveClasssubscribeRequest subscribeRequest = new LiveClasssubscribeRequest(mContext);
        subscribeRequest.setNewsListener(new LiveClasssubscribeRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int statu) {
                if (!TextUtils.isEmpty(msg) && msg.equals("该手机号已报名,请勿重复报名!")) {
                    successCallBack();
                } else {
                    ToastUtils.show(msg);

                }
            }

            @Override
            public void onSuccess(NewBaseHttpResult beans) {
                successCallBack();
            }

        });

        subscribeRequest.requestNewsData(courseId, userName, mobile, compayName);
    }

    /**
     * This view is the single click listener for five child views, and onClick dispatches by view
     * id. One follow request object is created here and reused by every follow click.
     */
    private void initListener() {

        mLive_bt_left.setOnClickListener(this);
        mLive_bt_right.setOnClickListener(this);
        mLive_ll_qun_click.setOnClickListener(this);
        img_qr.setOnClickListener(this);


        tvFollow.setOnClickListener(this);
        followAnchorRequest = new LiveFollowAnchorRequest(mContext);
        followAnchorRequest.setNewsListener(new LiveFollowAnchorRequest.NewsListener() {
            @Override
            public void onSuccess(LiveFollowAnchorResult beanResult) {
                // The new follow value is the inverse of the bean's current flag rather than a
                // value read from the result. The bean is updated before updateFollowStatu, which
                // renders from it.
                afterFollow = !bean.isFollow();
                bean.setFollow(afterFollow);
                updateFollowStatu();

            }

            @Override
            public void onFailed(String msg, int statu) {
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * When a status result has status 1, the live room is opened for the bean's course id through
     * LiveOpenAction, and on that action's success the host Activity is finished. Otherwise a
     * positive countdown schedules another status query after that many seconds, so polling
     * repeats until status 1 or no countdown. Failures are ignored and stop the polling.
     */
    private void initLiveStatus(){
        timer = new Timer();
        mLiveStatusGetter = new LiveStatusGetter(mContext);
        mLiveStatusGetter.setListener(new LiveStatusGetter.RequestListener() {

            @Override
            public void success(LiveStatusResult data) {
                if (data != null&&data.getData()!=null) {
                    if (data.getData().getStatus() == 1) {
                        LiveOpenAction action = new LiveOpenAction();
                        H5Bean bean = new H5Bean();
                        // The local H5Bean hides the field, so the field is reached through
                        // LiveZBDetailsTextView.this.
                        bean.setCourseId(LiveZBDetailsTextView.this.bean.getCourseId());
                        action.action(mContext, bean);
                        action.setOnLiveOpenActionListerner(new LiveOpenAction.LiveOpenActionListerner() {
                            @Override
                            public void onSuccess() {
                                if (mContext != null && mContext instanceof Activity) {
                                    ((Activity) mContext).finish();
                                }
                            }
                        });
                    } else if(data.getData().getCountDownSecond()>0) {
                        // The countdown is multiplied by 1000L so the delay is computed as a long;
                        // for example, 90 seconds becomes 90000 ms.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mLiveStatusGetter.getLiveStatus(bean.getCourseId());
                            }
                        }, data.getData().getCountDownSecond() * 1000L);
                    }
                }
            }
            @Override
            public void failed(String msg, int statu) {

            }
        });
    }

    /**
     * Does nothing without a bean. A positive countdown delays the first status query by that many
     * seconds; zero or less queries at once, and the getter's listener takes over from there.
     */
    private void liveStatusTimer() {
        if(bean!=null) {
            if (bean.getCountDownSecond() > 0) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mLiveStatusGetter.getLiveStatus(bean.getCourseId());
                    }
                }, bean.getCountDownSecond() * 1000L);
            } else {
                mLiveStatusGetter.getLiveStatus(bean.getCourseId());
            }
        }
    }

    /**
     * 请求章节信息
     */
    private void requestChapterData() {
        // Fetches the chapter list for courseId and renders it through chapterDataBanding;
        // failures only show a toast.
        final LiveChaptersRequest chaptersRequest = new LiveChaptersRequest(mContext);
        chaptersRequest.setNewsListener(new LiveChaptersRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int statu) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(LiveChaptersResult bean) {
                chapterDataBanding(bean);
            }
        });
        chaptersRequest.requestNewsData(courseId);
    }

    /**
     * The request is kept in a field so watchNumRunnable can resend it every minute, and its
     * results all arrive in this listener. Only a positive total is shown. The study count is
     * overwritten only when BaseApplication.liveState is not 2, which matches bindingData, where
     * state 2 shows the subscriber count instead. The "观看" label is updated only under
     * KEY_FROM_ZB. Failures are ignored.
     */
    private void requestWatchNum(){
        watchNumRequest = new LiveWatchNumRequest(mContext);
        watchNumRequest.setNewsListener(new LiveWatchNumRequest.NewsListener() {
            @Override
            public void onSuccess(LiveWatchNumResult bean) {
                if (bean != null && bean.getData() != null && bean.getData().getTotalWatchNumber() > 0) {

                    if(mLive_tv_study_num!=null&&BaseApplication.liveState!=2)
                        mLive_tv_study_num.setText(bean.getData().getTotalWatchNumber()+"");

                    if(getTag()!=null&&String.valueOf(getTag()).equals(KEY_FROM_ZB)) {
                        if(mLive_tv_watch!=null) {
                            mLive_tv_watch.setText("观看" + bean.getData().getTotalWatchNumber());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg, int statu) {

            }
        });
        watchNumRequest.requestNewsData(courseId);

    }

    /**
     * 预约处理
     *
     * @param isCollect
     * @param isLiveExist
     */
    private void rightDeal(boolean isCollect, boolean isLiveExist) {
        // When subscribed and fromState is -1, the button shows a fixed confirmation, is disabled
        // and starts status polling, without touching state. When subscribed otherwise, state
        // becomes 1 and the text depends on the tag. When not subscribed, state becomes 0 with the
        // reservation label.
        if (isCollect) {
            if(fromState==-1){
                mLive_bt_right.setText("预约成功\n开播前提醒您");
                mLive_bt_right.setEnabled(false);
                liveStatusTimer();
                return;
            }
            state=1;
            if (getTag().equals(KEY_FROM_YP) || getTag().equals(KEY_FROM_LB)) {
                mLive_bt_right.setText("播放");
            } else {
                mLive_bt_right.setText(studyStr);
            }
        } else {
            state=0;
            mLive_bt_right.setText(yySubject);
        }
    }

    /**
     * 对控件赋值
     *
     * @param bean
     */
    public void bindingData(LiveDetailsBean bean) {
        // A null bean is ignored. The group area has three outcomes: isSetting shows the QR icon
        // and hides the link row; otherwise isLinkSwitch shows the link row with its image and
        // description; otherwise both are hidden.
        if(bean==null) {
            return;
        }
        if(bean.isSetting()){
            img_qr.setVisibility(View.VISIBLE);
            mLive_rl_qun.setVisibility(View.GONE);
        }else if(bean.isLinkSwitch()){
            img_qr.setVisibility(View.GONE);
            mLive_rl_qun.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(mContext,bean.getLinkImage(),mLvie_iv_qun);
            tv_group_desc.setText(bean.getLinkDescription());
        }else {
            img_qr.setVisibility(View.GONE);
            mLive_rl_qun.setVisibility(View.GONE);
        }
        // Reads the stored field rather than the parameter, so the bean must already be stored, as
        // setData does. Setting both values equal re-enables follow clicks.
        currentFollow = this.bean.isFollow();
        afterFollow = this.bean.isFollow();
        updateFollowStatu();
        mLive_tv_title.setText(DateTools.filterString(bean.getLiveTitle()));
        mLive_tv_subtitle.setText(DateTools.filterString(bean.getLiveSubtitle()));
        // An empty introduction keeps whatever text the description view already held.
        if(!TextUtils.isEmpty(bean.getIntroduction()))
        vhDescView.setData(bean.getIntroduction());
        //讲师头像
        ImageLoaderWrapper.getImageLoader().displayImage(bean.getLiveTeacherImg(), mLive_iv_teacher_icon, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mLive_iv_teacher_icon.setImageResource(R.drawable.head_touxiang_btn_normal);
            }
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if(TextUtils.isEmpty(imageUri)) {
                            mLive_iv_teacher_icon.setImageResource(R.drawable.head_touxiang_btn_normal);
                        } else {
                            mLive_iv_teacher_icon.setImageBitmap(loadedImage);
                        }


            }
            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        //讲师名字
        mLive_tv_name.setText(DateTools.filterString(bean.getLiveTeacherName()));
        //讲师所教科目
        mLvie_tv_subject.setText(DateTools.filterString(bean.getLiveTeacherPosition()));

        // The enrollment rule section is shown only when the bean has rule text.
        if(TextUtils.isEmpty(bean.getLiveEnroll())){
            mLive_rl_enroll.setVisibility(View.GONE);
        }else {
            mLive_rl_enroll.setVisibility(View.VISIBLE);
            //报名规则
            mLive_tv_enroll_rule.setText(DateTools.filterString(bean.getLiveEnroll()));
        }
        // The watch, like and comment counts, the start time and the anchor name are filled only
        // for the KEY_FROM_ZB tag. filterString_zero is used for the counts.
        if (getTag() != null && String.valueOf(getTag()).equals(KEY_FROM_ZB)) {
            //观看人数
            mLive_tv_watch.setText("观看" + DateTools.filterString_zero(bean.getLiveWatchNum()));
            //直播点赞数
            mLive_tv_like.setText("获赞" + DateTools.filterString_zero(bean.getLiveLikeNum()));
            //评论数
            mLive_tv_comment.setText("评论" + DateTools.filterString_zero(bean.getLiveCommentNum()));
            //直播时间
            mLive_tv_time.setText(DateTools.filterString(bean.getLiveStartTime()));
            //主播名
            mLive_tv_anchor.setText(DateTools.filterString(bean.getLiveSMName()));
        }
        //需要人民币
        mLive_tv_neead_money.setText(DateTools.filterString(bean.getLiveNeed()));
            mLive_tv_study_num.setVisibility(VISIBLE);
            liveTvUnit.setVisibility(VISIBLE);

            // When liveState is not 2, the view shows the watch count with the study unit and
            // starts the one-minute refresh. When it is 2, it shows the subscriber count with the
            // subscribe unit and does not refresh.
            if(BaseApplication.liveState !=2){
                String liveWatchNum = bean.getLiveWatchNum();
                mLive_tv_study_num.setText(DateTools.filterString(liveWatchNum));
                liveTvUnit.setText(mContext.getString(R.string.live_study_unit));
                // 60 * 1000 = 60000 ms before the first refresh; watchNumRunnable then reschedules
                // itself.
                handler.postDelayed(watchNumRunnable,60*1000);
            }else {
                String liveSubscribePersonNum = bean.getLiveSubscribePersonNum();
                mLive_tv_study_num.setText(DateTools.filterString(liveSubscribePersonNum));
                liveTvUnit.setText(mContext.getString(R.string.live_subscribe_unit));
            }
        // Recomputes the right button text and state from the subscribe flag.
        rightDeal(bean.isSubscribe(), bean.isLiveExist());

        // Rebuilds the collect state from the bean, overriding any earlier local toggle.
        if (bean.isLiveFavorite()) {
            mLive_bt_left.setText("已收藏");
            currentState = COLLECT_STATE_CANCEL;
        } else {
            mLive_bt_left.setText("收藏");
            currentState = COLLECT_STATE_COMFIRM;
        }
    }

    /*每分钟刷新一次观看人数*/
    Runnable watchNumRunnable = new Runnable() {
        @Override
        public void run() {
            // Resends the stored request, whose listener updates the counts. It then posts itself
            // again 60 s later, until onDetachedFromWindow removes all callbacks.
            if(watchNumRequest!=null){
                watchNumRequest.requestNewsData(courseId);
            }

            handler.postDelayed(watchNumRunnable,60*1000);
        }
    };
    /**
     * 初始化数据
     */
    public void initView(int id, int from, Context context) {
        // Must run before setData. The tag must already be set, because it is read here and in
        // bindingData. The layout is inflated with attachToRoot true, so its children become
        // children of this view before bindViews looks them up.
        this.fromState=from;
        this.mContext = context;
        this.courseId = id;
        LayoutInflater.from(context).inflate(R.layout.view_live_zb_layout, this, true);
        bindViews();
        if(String.valueOf(getTag()).equals(KEY_FROM_ZB)){
            mLive_rl_live_join.setVisibility(View.VISIBLE);
            mLive_rl_study.setVisibility(View.GONE);
        }

        controllerRequest = new SubControllerRequest(getContext());
        controllerRequest.setNewsListener(new SubControllerRequest.NewsListener() {
            @Override
            public void onSuccess(SubControllerResult beans) {
                // Subscribing without login is opened only for a true data flag and a logged-out
                // user. A failed request forces it closed, and in both cases showDialog decides
                // whether to offer the subscribe popup.
                if(beans!=null&&beans.isData()&&!AppConfig.getInstance(context).isLogin()){
                    isOpen=true;
                }
                showDialog();
            }

            @Override
            public void onFailed(String msg,int statu) {
                isOpen=false;
                showDialog();
            }
        });
        // The controller request is sent with an empty-string argument.
        controllerRequest.requestNewsData("");

        // The first watch-count query starts here; later ones come from watchNumRunnable.
        requestWatchNum();
    }

    /**
     * 设置实例
     *
     * @param detailsBean
     */
    public void setData(LiveDetailsBean detailsBean) {
        // The field is stored first because bindingData and the click handlers read this.bean.
        this.bean = detailsBean;
        bindingData(detailsBean);
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_bt_left://收藏

                // Collecting needs a logged-in user; otherwise the login screen opens and nothing
                // is sent.
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    collectMethod();
                }
                break;
            case R.id.live_bt_right:

                switch (this.state) {
                    case 0:
                        //预约
                        if(!isOpen&&!AppConfig.getInstance(mContext).isLogin()){
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        if(CommentUtils.isSubmitDefaultSubscribe(mContext)){
                            defaultSubscribe();
                        }else {
                            LiveMaaUtils dialog = new LiveMaaUtils(mContext);
                            dialog.setSubsecibeCallBack(subscribeCallBack);
                            dialog.initPopuWindow(isOpen);
                            dialog.showPopuWindow(getRootView(), courseId);
                        }
                        break;
                    case 1:
                        //进入直播或播放
                        if (getTag() != null && getTag().equals(KEY_FROM_TW)) {
                            if (fromState == 0) {
                                Intent intent = new Intent(mContext, WatchActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("key_detail", bean);
                                mContext.startActivity(intent);
                                if (mContext != null && mContext instanceof Activity) {
                                    ((Activity) mContext).finish();
                                }
                            }else {
                                liveStatusTimer();
                            }
                        } else {
                            if (playInterface != null) {
                                playInterface.play();
                            }
                        }
                        break;
                }
                break;
            case R.id.live_ll_qun_clikc://点击群击链接
                // Opening the group link needs login. The bean's link address is then opened with
                // ACTION_VIEW, so whichever app handles that URI receives it.
                if(!AppConfig.getInstance(mContext).isLogin()){
                    if(mContext!=null){
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(bean.getLinkAddress()));
                mContext.startActivity(intent);
                break;
            case R.id.ll_link_qr_group:
                // After a login check, a popup shows the group description and QR image. Choosing
                // to open the group shows a second, long-QR popup that receives the current
                // collected flag; its collect action reuses collectMethod.
                if(!AppConfig.getInstance(mContext).isLogin()){
                    if(mContext!=null){
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                }
                LiveShowQrCodeUtils utils = new LiveShowQrCodeUtils(mContext);
                utils.initPopuWindow(bean.getGroupDescribe(),bean.getQrCodeImage());
                utils.setOpenQunListener(new LiveShowQrCodeUtils.OpenQunListener() {
                    @Override
                    public void openQun(Bitmap image) {
                        LiveLongQrcodeUtils liveLongQrcodeUtils = new LiveLongQrcodeUtils(getContext(),currentState==COLLECT_STATE_CANCEL);
                        liveLongQrcodeUtils.initPopuWindow(image,bean.getQrCodeImage());
                        liveLongQrcodeUtils.setCollectListener(new LiveLongQrcodeUtils.CollectListener() {
                            @Override
                            public void collect() {
                                collectMethod();
                            }
                        });

                        liveLongQrcodeUtils.showPopuWindow(getRootView());
                    }
                });
                utils.showPopuWindow(getRootView());
                break;
            case R.id.tv_follow:
                // Without login this only opens the login screen. Otherwise a request is sent only
                // when the follow guard allows it and an anchor id exists. The mode is 2 when the
                // bean is already followed and 1 when it is not; for example, a followed anchor
                // sends 2. Any exception is logged and swallowed.
                if(!AppConfig.getInstance(mContext).isLogin()){
                    if(mContext!=null) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }else {
                    try {
                        Integer id = bean.getAnchorId();

                        if(currentFollow == afterFollow){
                            currentFollow=!afterFollow;
                            if (id!=null&&followAnchorRequest!=null){
                                followAnchorRequest.requestNewsData(id, bean.isFollow()?2:1);
                            }
                        }

                    }catch (Exception e) {
                        LogUtils.e(e.toString());
                    }

                }

                break;
        }
    }

    /**
     * Renders from bean.isFollow rather than from the guard fields and needs mContext for the
     * drawables and colors. Without a bean or follow view it does nothing.
     */
    private void updateFollowStatu() {
        if(tvFollow!=null&&bean!=null){
            if(bean.isFollow()){
                tvFollow.setText("已关注");
                tvFollow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.live_anchor_follow_already));
                tvFollow.setTextColor(ContextCompat.getColor(mContext,R.color.live_bbbbbbb));
            }else {
                tvFollow.setText("+关注");
                tvFollow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.live_anchor_follow_normal));
                tvFollow.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }
        }

    }

    /**
     * 对按钮状态改变
     *
     * @param isWatching
     */
    public void updateRightState(boolean isWatching) {
        // Changes only the label; state and the click routing stay as they were.
        if (isWatching) {
            mLive_bt_right.setText("播放");
        } else {
            mLive_bt_right.setText("暂停");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing every callback stops the minute refresh. Setting the field to null keeps the
        // runnable from posting again. After cancel, the Timer accepts no further tasks.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        if(timer!=null){
            timer.cancel();
        }

    }

    /**
     * 播放接口
     */
    public interface clickPlayInterface {
        /**
         * Called on a right-button play for tags other than KEY_FROM_TW, and after a successful
         * subscription under KEY_FROM_LB.
         */
        void play();
    }

    /**
     * Registers the play callback; with none set, play actions do nothing.
     */
    public void setClickPlay(clickPlayInterface mListener) {
        this.playInterface = mListener;
    }

    /*popuwindow回调*/
    LiveMaaUtils.SubsecibeCallBack subscribeCallBack = new LiveMaaUtils.SubsecibeCallBack(){
        // Marks the app-wide and bean subscribe flags, copies the current collect state into the
        // bean and routes by tag, as successCallBack does. It then rebinds the whole view, which
        // re-runs rightDeal and rebuilds the collect state from the bean. The KEY_FROM_TW
        // fromState 0 path returns early because the host is finishing.
        @Override
        public void success() {
            BaseApplication.isSubscribe = true;
            bean.setSubscribe(true);
            bean.setLiveFavorite(currentState==COLLECT_STATE_CANCEL);
            if(getTag()!=null&&getTag().equals(KEY_FROM_TW)){
                if(fromState==0) {
                    Intent intent = new Intent(mContext, WatchActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("key_detail", bean);
                    mContext.startActivity(intent);
                    if (mContext != null && mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                    return;
                }
                liveStatusTimer();
            }else if(getTag()!=null&&getTag().equals(KEY_FROM_LB)&&playInterface!=null){
                playInterface.play();
            }
            bindingData(bean);
        }

        @Override
        public void fail(String msg) {
            ToastUtils.show(msg);
        }
    };

    /**
     * The success path for defaultSubscribe. It updates the subscribe flags and routes by tag like
     * subscribeCallBack, but it refreshes only the right button through rightDeal and does not
     * touch the collect state.
     */
    private void successCallBack(){
        BaseApplication.isSubscribe = true;
        bean.setSubscribe(true);
        if(getTag()!=null&&getTag().equals(KEY_FROM_TW)){
            if(fromState==0) {
                Intent intent = new Intent(mContext, WatchActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("key_detail", bean);
                mContext.startActivity(intent);
                if (mContext != null && mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
                return;
            }else {
                liveStatusTimer();
            }
        }else if(getTag()!=null&&getTag().equals(KEY_FROM_LB)){
            if(playInterface!=null){
                playInterface.play();
            }
        }
        rightDeal(bean.isSubscribe(), bean.isLiveExist());
    }
    /**
     * Offers the subscribe popup only when isOpen is true or the user is logged in. The popup is
     * posted to the root view's queue so it runs later on the UI thread, and it is skipped once
     * BaseApplication.isSubscribe has been set by a subscribe success.
     */
    private void showDialog(){
        if(isOpen|| AppConfig.getInstance(mContext).isLogin()){
            getRootView().post(new Runnable() {
                @Override
                public void run() {
                    if(!BaseApplication.isSubscribe) {
                        LiveMaaUtils utils = new LiveMaaUtils(mContext);
                        utils.setSubsecibeCallBack(subscribeCallBack);
                        utils.initPopuWindow(isOpen);
                        utils.showPopuWindow(getRootView(),courseId);
                    }
                }
            });
        }

    }


}
