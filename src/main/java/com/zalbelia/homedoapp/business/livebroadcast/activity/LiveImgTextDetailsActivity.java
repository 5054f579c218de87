/*
 * Shows the image-and-text detail page of a live course. onCreate makes the status bar transparent
 * and lets content draw under it. initData reads the detail bean and a state value from the
 * intent, starts the detail request, builds LiveImgTextDetailView and shifts the title bar down.
 * When the request succeeds, the server fields are copied onto that same bean and handed to the
 * view. The view calls back onBook and shareOnClickListener, both of which send logged-out users
 * to LoginActivity. The analytics properties are read from the same bean.
 */
package com.zalbelia.homedoapp.business.livebroadcast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.BookCourseNewRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveDetailRequest;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveImgTextDetailView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播详情页-图文
 */

public class LiveImgTextDetailsActivity extends NewTitleActivity implements ANSAutoPageTracker, LiveImgTextDetailView.mListener {
    /**
     * Renders the bean and forwards book and share taps to this activity through the mListener
     * callbacks.
     */
    private LiveImgTextDetailView textDetailView;
    /**
     * Supplied by the caller under "key_detail" and must be non-null: its course id keys the
     * detail request, the response is written into it, and onBook and the analytics read from it.
     */
    private LiveDetailsBean liveDetailsBean;

    public static final String KEY_STATE = "state";
    /**
     * Stays -1 when the intent carries no KEY_STATE extra; it is passed unchanged to the view's
     * constructor.
     */
    private int state = -1;
    private LiveDetailRequest liveDetailRequest;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_img_text_details;
    }

    @Override
    protected void initData() {
        liveDetailsBean = (LiveDetailsBean) getIntent().getSerializableExtra("key_detail");
        Intent intent = getIntent();
        if (intent != null) {
            state = intent.getIntExtra(KEY_STATE, -1);
        }
        // The request starts before textDetailView is assigned on the next lines; onSuccess reads
        // that field only when the response arrives.
        getData();
        textDetailView = new LiveImgTextDetailView(this, getWindow(), state);
        showShareIcon();
        // The window was made full-screen in onCreate, so the title bar needs a top margin to
        // clear the status bar.
        titleGrity();
        // Registered after construction so that onBook and shareOnClickListener on this activity
        // receive the view's taps.
        textDetailView.setListener(this);
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The same status bar font setting is applied on both pause and resume, so it is back in
        // place whenever the page is visible.
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,false);
    }

    /**
     * Sends the booking request for a course; onBook passes "1" as recodeStatus. Failure shows the
     * server's message; success shows the confirmation toast and switches the view's subscribe
     * label.
     */
    private void book(String courseId,String recodeStatus) {
        BookCourseNewRequest request = new BookCourseNewRequest(this);
        request.getAppHomeMessageListResps(courseId,recodeStatus);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String errMsg, int code) {
                ToastUtils.showSmallCenter(errMsg);
            }

            @Override
            public void onSuccess(NullResult data) {
                ToastUtils.showSmallCenter("预约成功，将通过消息通知您～");
                textDetailView.setSubscribeText();
            }
        });
    }

    private void getData(){
        // The listener is attached before getDete fires, so the response always reaches onSuccess
        // or onFailed here.
        liveDetailRequest = new LiveDetailRequest(this);
        liveDetailRequest.setListener(new BaseHttpRequest.IRequestListener<LiveDetailBean>() {
            @Override
            public void onFailed(String errMsg, int code) {
                ToastUtils.showSmallCenter(errMsg);
            }

            @Override
            public void onSuccess(LiveDetailBean liveDetailBean) {
                // Each response field is copied onto the intent's bean instead of replacing it, so
                // onBook and registerPageProperties see the server values. Some sources fill two
                // targets: lecturer name sets both SMName and TeacherName, and isFavorite sets
                // both follow and liveFavorite.
                liveDetailsBean.setCommentContent(liveDetailBean.getData().getCommentContent());
                liveDetailsBean.setLinkAddress(liveDetailBean.getData().getLinkAddress());
                liveDetailsBean.setLinkDescription(liveDetailBean.getData().getLinkDescription());
                liveDetailsBean.setLinkImage(liveDetailBean.getData().getLinkImage());
                liveDetailsBean.setLinkSwitch(liveDetailBean.getData().isLinkSwitch());
                liveDetailsBean.setSetting(liveDetailBean.getData().isIsSetting());
                liveDetailsBean.setShareTitle(liveDetailBean.getData().getShareTitle());
                liveDetailsBean.setSharingIntroduction(liveDetailBean.getData().getSharingIntroduction());
                liveDetailsBean.setSharePictures(liveDetailBean.getData().getSharePictures());
                liveDetailsBean.setCoverImg(liveDetailBean.getData().getCoverImg());
                liveDetailsBean.setCountDownSecond(liveDetailBean.getData().getCountDownSecond());
                liveDetailsBean.setAnchorId(liveDetailBean.getData().getLecturerId());
                liveDetailsBean.setFollow(liveDetailBean.getData().isFavorite());
                liveDetailsBean.setGroupDescribe(liveDetailBean.getData().getGroupDescribe());
                liveDetailsBean.setIntroduction(liveDetailBean.getData().getIntroduction());
                liveDetailsBean.setLinkUrl(liveDetailBean.getData().getLinkUrl());
                liveDetailsBean.setCourseType(liveDetailBean.getData().getCourseType());
                liveDetailsBean.setCourseId(liveDetailBean.getData().getCourseId());
                liveDetailsBean.setPlayType(liveDetailBean.getData().getPlayType());
                liveDetailsBean.setWebinarId(liveDetailBean.getData().getWebinarId());
                liveDetailsBean.setXiaoe(liveDetailBean.getData().isXiaoe());
                liveDetailsBean.setSubscribe(liveDetailBean.getData().isSubscribe());
                liveDetailsBean.setLiveDesc(liveDetailBean.getData().getCourseIntroduce());
                liveDetailsBean.setLiveExist(liveDetailBean.getData().isExist());
                liveDetailsBean.setLiveFavorite(liveDetailBean.getData().isFavorite());
                liveDetailsBean.setQrCodeImage(liveDetailBean.getData().getQrCodeImgUrl());
                liveDetailsBean.setBgUrl(liveDetailBean.getData().getPlayImg());
                liveDetailsBean.setLiveTitle(liveDetailBean.getData().getTitle());
                liveDetailsBean.setLiveSubtitle(liveDetailBean.getData().getSubTitle());
                // Positive prices get a currency prefix, for example 99 gives "￥99"; zero or
                // negative prices give the free label.
                int price = liveDetailBean.getData().getPrice();
                String liveNeed;
                if (price > 0){
                    liveNeed= "￥" + price;
                }else {
                    liveNeed = "免费";
                }
                liveDetailsBean.setLiveNeed(liveNeed);
                liveDetailsBean.setLiveSubscribePersonNum(liveDetailBean.getData().getSubscribeCnt());
                liveDetailsBean.setLiveStudyPersonNum(liveDetailBean.getData().getEnrollCnt());
                liveDetailsBean.setLiveWatchNum(liveDetailBean.getData().getTotalWatchNumber());
                liveDetailsBean.setLiveLikeNum(liveDetailBean.getData().getTotalFabulousNumber());
                liveDetailsBean.setLiveCommentNum(liveDetailBean.getData().getTotalChatNumber());
                liveDetailsBean.setLiveStartTime(liveDetailBean.getData().getStartTime());
                liveDetailsBean.setLiveSMName(liveDetailBean.getData().getLecturerName());
                liveDetailsBean.setLiveTeacherImg(liveDetailBean.getData().getLecturerImg());
                liveDetailsBean.setLiveTeacherName(liveDetailBean.getData().getLecturerName());
                liveDetailsBean.setLiveTeacherPosition(liveDetailBean.getData().getLecturerIntroduce());
                liveDetailsBean.setLiveEnroll(liveDetailBean.getData().getEnrollNotice());
                // The view only receives data once the merge is complete.
                textDetailView.setData(liveDetailsBean);
            }
        });
        liveDetailRequest.getDete(liveDetailsBean.getCourseId());
    }

    @Override
    public void shareOnClickListener() {
        // Sharing requires login: a logged-out user is sent to LoginActivity and nothing is
        // shared.
        if (textDetailView != null && !AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }else{
            textDetailView.share();
        }
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "直播详情页-图文");
        properties.put("content_type", "直播详情页");
        // Before the detail request succeeds, these values come from the intent's bean; afterwards
        // they reflect the server's course id and title.
        properties.put("live_id", liveDetailsBean.getCourseId());
        properties.put("live_name", liveDetailsBean.getLiveTitle());
        return properties;
    }

    @Override
    public String registerPageUrl() {
        // No page URL is reported to the tracker.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textDetailView != null){
            // Closes any dialog held by the view so it does not outlive the activity.
            textDetailView.dismissDialog();
        }
    }

    /** 标题栏下移状态栏的高度 */
    private void titleGrity(){
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast requires titleLayout, inherited from NewTitleActivity, to sit inside a
        // RelativeLayout. A status bar height of 72 px, for example, becomes a 72 px top margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        params.setMargins(0,statusBarHeight,0,0);
        titleLayout.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStatusBarColor exists only from Lollipop on. The flags are set before super.onCreate,
        // so they are already in effect when the base class runs its creation steps. Drawing
        // system bar backgrounds with a transparent color and a full-screen layout lets the page
        // show through the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBook() {
        // Booking requires login; a logged-out user is sent to the login screen and no request is
        // made.
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        //预约
        if (liveDetailsBean.isSubscribe()){
            ToastUtils.showSmallCenter("预约成功，将通过消息通知您～");
        }else {
            book(liveDetailsBean.getCourseId(),"1");
        }
    }

}
