/*
 * Drives the detail screen of an image-and-text live session, finding its views in the given
 * Window. setData stores the detail bean and runs initView, which binds the views, shows the
 * background image as a single banner item, starts a countdown when a start time exists and the
 * global live state is 2, and wires the share and subscribe buttons; it also creates the invite
 * dialog once. The countdown runs in a static CountDownTimer holding the view weakly and calls
 * back once a second to update four digit fields. setListener supplies the callback for the
 * subscribe button, and share picks between the invite popup and the common share helper.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.CommentUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.utils.DateUtil;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveImgTextDetailView {
    private BGABanner mBanner;
    private TextView tvTime;
    private ImageView iv_finish;
    private ImageView iv_share;
    private LinearLayout llBlock;
    private TextView tvDesc;
    private List<HomeData.BannerItem> bannerBeans = new ArrayList<>();
    /**
     * Passed through to the bottom details view; -1 until the constructor sets it.
     */
    private int state = -1;
    private LiveInviteDialog inviteDialog;
    private LiveDetailsBean liveDetailsBean;
    private Button together;
    private TextView time_day;
    private TextView time_hour;
    private TextView time_minutes;
    private TextView time_seconds;
    /**
     * Length of the last countdown started; timerFinish zeroes the digits only when it was
     * positive.
     */
    private long startMills;
    private TimeCountDownTimer mTimer;

    private Window window;
    private Button subscribe;
    private Activity mContext;
    private mListener listener;

    private LiveZBDetailsTextView zbDetailsTextView;

    public LiveImgTextDetailView(Activity liveVideoActivity, Window window, int state) {
        this.state = state;
        this.mContext = liveVideoActivity;
        this.window = window;
    }

    /**
     * Sets the banner height for a 16:9 image from the screen width. Example: width 1080 gives
     * 1080 / 1.7778 = 607.5, rounded to 608. It changes the params object initView installed, so
     * it overrides the 750:340 height.
     */
    private void imageRatio() {
        float screenWidth = DensityUtil.getScreenWidth(mContext);
        float heightRatio = screenWidth / (16f / 9f);//1.77777778
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        lp.height = Math.round(heightRatio);
        mBanner.setLayoutParams(lp);
    }

    private void initView() {
        mBanner = (BGABanner) window.findViewById(R.id.live_banner);
        tvTime = (TextView) window.findViewById(R.id.tv_time);
        tvDesc = (TextView) window.findViewById(R.id.tv_desc);
        time_day = (TextView) window.findViewById(R.id.time_day);
        time_hour = (TextView) window.findViewById(R.id.time_hour);
        time_minutes = (TextView) window.findViewById(R.id.time_minutes);
        time_seconds = (TextView) window.findViewById(R.id.time_seconds);
        iv_finish = (ImageView) window.findViewById(R.id.iv_finish);
        iv_share = (ImageView) window.findViewById(R.id.iv_share);
        llBlock = (LinearLayout) window.findViewById(R.id.ll_hint_block);
        together = (Button) window.findViewById(R.id.together);
        subscribe = (Button) window.findViewById(R.id.subscribe);

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        mBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(mContext, DateTools.urlFilter(model.getPicUrl()),
                        itemView, R.drawable.banner_null);
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
            }
        });
        int width = WindowSizeUtil.getScreenWidth(mContext);
        // Example: width 1080 gives 1080 / 750 × 340 = 489.6, truncated to 489; imageRatio later
        // replaces this height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int)(width / 750f * 340f));
        mBanner.setLayoutParams(layoutParams);


        zbDetailsTextView = (LiveZBDetailsTextView) window.findViewById(R.id.live_lztv_bottom);
        zbDetailsTextView.setTag("zalbelia_3");
        // classId must hold a decimal integer, otherwise parseInt throws NumberFormatException.
        zbDetailsTextView.initView(Integer.parseInt(BaseApplication.param.classId), state, mContext);


        if (liveDetailsBean != null) {
            zbDetailsTextView.setData(liveDetailsBean);
            String bgUrl = liveDetailsBean.getBgUrl();
            HomeData.BannerItem bannerItem = new HomeData.BannerItem();
            bannerItem.setPicUrl(bgUrl);
            bannerBeans.clear();
            bannerBeans.add(bannerItem);
            mBanner.setData(bannerBeans, null);
            if (!TextUtils.isEmpty(liveDetailsBean.getLiveStartTime()) && BaseApplication.liveState == 2) {
                llBlock.setVisibility(View.VISIBLE);
                tvTime.setText("距离" + liveDetailsBean.getLiveStartTime() + "直播开始还有");
                // Seconds are widened to long before multiplying so large counts do not overflow
                // int; 90 s becomes 90000 ms.
                setTimer(liveDetailsBean.getCountDownSecond() * 1000L);
            } else {
                llBlock.setVisibility(View.GONE);
            }
        }
        imageRatio();
        // Subscribe state is read here without the null test used above, so setData must supply a
        // bean first.
        if( liveDetailsBean.isSubscribe()){
            subscribe.setText("开播提醒");
        }
        together.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setListener to have been called before the button is clicked.
                listener.onBook();
            }
        });
    }


    /**
     * Each call rebinds the views and re-registers the click listeners; the invite dialog is made
     * only once, so later calls keep the first bean's course id.
     */
    public void setData(LiveDetailsBean liveDetailsBean) {
        this.liveDetailsBean = liveDetailsBean;
        initView();

        if(inviteDialog == null){
            inviteDialog = new  LiveInviteDialog(mContext,liveDetailsBean.getCourseId());
        }

    }

    public void setListener(mListener mListener) {
        this.listener = mListener;

    }

    public void setSubscribeText() {
        subscribe.setText("开播提醒");
    }

    /**
     * Requires setData first, since inviteDialog is created there. When the dialog's hide-invite
     * flag is set, the popup opens below the countdown block, otherwise the share helper runs with
     * the current bean.
     */
    public void share() {
        if(inviteDialog.isHideInvite){
            inviteDialog.setAnimationStyle(R.style.window_entry_from_bottom);
            inviteDialog.showAsDropDown(llBlock);
        }else {
            CommentUtils.commentShare(mContext,liveDetailsBean);
        }
    }

    /**
     * Cancels any running countdown before starting a new one, so only one timer updates the
     * digits.
     */
    public void setTimer(long mills) {
        startMills = mills;

        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new TimeCountDownTimer(mills, this);
        mTimer.start();
    }

    private void timerFinish() {
        if (startMills <= 0)
            return;
        time_day.setText("00");
        time_hour.setText("00");
        time_minutes.setText("00");
        time_seconds.setText("00");
    }

    /**
     * Fills day, hour, minute and second from the first four entries DateUtil returns for the
     * remaining milliseconds.
     */
    private void timerOnTick(long l) {
        String[] timer = DateUtil.timeInfo(l);
        time_day.setText(timer[0]);
        time_hour.setText(timer[1]);
        time_minutes.setText(timer[2]);
        time_seconds.setText(timer[3]);
    }

    /**
     * Static and holding the view only weakly, so a running timer does not keep the screen alive;
     * once the view is collected, the next tick or finish cancels the timer.
     */
    private static class TimeCountDownTimer extends CountDownTimer {

        private WeakReference<LiveImgTextDetailView> weakReference;

        public TimeCountDownTimer(long millisInFuture, LiveImgTextDetailView view) {
            // Ticks every 1000 ms until millisInFuture has elapsed.
            super(millisInFuture, 1000);
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onFinish() {
            LiveImgTextDetailView layout = weakReference.get();
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LiveImgTextDetailView layout = weakReference.get();
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerOnTick(millisUntilFinished);
        }
    }

    /**
     * Stops the countdown; without this it keeps ticking until its end.
     */
    public void finishTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void dismissDialog() {

        if (inviteDialog != null) {
            inviteDialog.dismissLoadDialog();
        }

    }

    public interface mListener {
        void onBook();


    }
}
