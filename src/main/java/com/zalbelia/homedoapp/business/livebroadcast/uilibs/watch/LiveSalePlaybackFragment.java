/*
 * Shows playback of a recorded sale broadcast: a presenter supplied through setPresenter drives
 * the video surface, the play icon, the seek bar and the time labels, while this fragment forwards
 * clicks, seek-bar drags and lifecycle events back to it. The play icon, seek bar and time labels
 * are owned by the hosting screen and passed into the constructor, so the fragment only writes to
 * them. A once-per-second timer, started by setDataAndStart, counts seconds into the attached
 * LiveSaleView while the play icon is in its play state.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view.LiveSaleView;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveSalePlaybackFragment extends Fragment implements WatchContract.SalePlaybackView, View.OnClickListener {
    SurfaceView surfaceView;
    Context context;
    ImageView scaleTypeButton;
    public WatchContract.PlaybackSalePresenter mPresenter;
    LiveInfoResult.DataBean liveInfo;
    public Timer timer;
    private int taskInitTime=0;
    private int pct = 50;
    private ImageView ivBg;
    private final String TAG=LiveSalePlaybackFragment.class.getName();
    private ImageView mIv_play_break;

    public void setLiveData(LiveInfoResult.DataBean liveInfo) {
        this.liveInfo = liveInfo;
    }


    private LiveSaleView liveSaleView;
    private final String cid;
    boolean land;
    private IntegralStateAndConfigResult.DataBean.ListBean bean;
    private ImageView mIv_play;
    private TextView mTv_current_time;
    private SeekBar mSeekbar;
    private TextView mTv_end_time;

    /**
     * Registers the externally owned play icon with this fragment at construction, so its clicks
     * reach onClick before any view of this fragment exists; iv_play must therefore be non-null.
     */
    public LiveSalePlaybackFragment(String cid,ImageView iv_play, TextView tv_current_time, SeekBar seekbar, TextView tv_end_time) {
        this.cid = cid;
        this.mIv_play = iv_play;
        this.mTv_current_time = tv_current_time;
        this.mSeekbar = seekbar;
        this.mTv_end_time = tv_end_time;
        mIv_play.setOnClickListener(this);


    }
    /**
     * Restarts the count at zero and schedules progressTask with no delay and a 1000 ms period,
     * reusing an existing Timer if there is one. progressTask is a single instance, and
     * Timer.schedule throws IllegalStateException for a task that was already scheduled, so this
     * is meant to run once per fragment.
     */
    private void initTime() {
        taskInitTime=0;
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(progressTask, 0, 1000);
    }
    // Advances the sale progress once per second while playback is running
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's background thread. A tick counts only when a LiveSaleView is
            // attached, state is true and its progress bar has a positive max; for example three
            // counted ticks call dealProgress(3), while ticks with state false are skipped without
            // losing the count.
            if(liveSaleView!=null&&state&&liveSaleView.progressBar.getMax()>0){
                taskInitTime++;
                liveSaleView.dealProgress(taskInitTime);
            }
        }};
    private void initView(View view) {
        ivBg = (ImageView) view.findViewById(R.id.live_iv_bg);
        mIv_play_break = (ImageView) view.findViewById(R.id.iv_play_break);
    }

    public static LiveSalePlaybackFragment newInstance(String cid, ImageView iv_play, TextView tv_current_time, SeekBar seekbar, TextView tv_end_time) {

        return new LiveSalePlaybackFragment(cid,iv_play, tv_current_time, seekbar, tv_end_time);
    }

    @Override
    public SurfaceView getVideoView() {
        return surfaceView;
    }

    /**
     * The surface and scale button are looked up here rather than in initView because they are
     * read through getView(), which exists only after onCreateView has returned.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        surfaceView = (SurfaceView) getView().findViewById(R.id.surface_view);
        scaleTypeButton = (ImageView) getView().findViewById(R.id.btn_change_scale_type);
        scaleTypeButton.setOnClickListener(this);
        surfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Puts the video surface above the window and other media surfaces so the fragment's other
        // views do not cover the picture.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        // The seek-bar callbacks call mPresenter without a null check, so setPresenter must have
        // run before the user can drag the bar.
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPresenter.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPresenter.onStopTrackingTouch(seekBar);
                Log.e(TAG, "onStopTrackingTouch == " + seekBar.getProgress());

            }
        });
        // start is deferred until a presenter has been set; with none, playback is only started
        // later through onHiddenChanged or reStart.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reached from the play icon registered in the constructor and the scale button registered in
     * onActivityCreated; the iv_dlna_playback case deliberately does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_action_back:
                getActivity().finish();
                break;
            case R.id.iv_play:
                mPresenter.onPlayClick();
                break;
            case R.id.iv_fullscreen:
                mPresenter.changeScreenOri();
                break;
            case R.id.btn_change_scale_type:
                mPresenter.changeScaleType();
                break;
            case R.id.iv_dlna_playback:
                break;
            case R.id.tv_play_speed:
                mPresenter.setSpeed();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resets the surface to fill its parent after rotation so the video keeps covering the new
        // layout size.
        surfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(WatchContract.PlaybackSalePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_live_backplay, null);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, then the timer is cancelled and dropped so no further ticks
        // reach the LiveSaleView, then its dialog is closed; mPresenter must be non-null here, as
        // in onPause and onResume.
        mPresenter.onFragmentDestory();
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(liveSaleView!=null){
            liveSaleView.dismissDialog();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Playback is restarted only when the fragment becomes visible again; hiding it does not
        // stop anything here.
        if (!hidden) {
            if (mPresenter != null) {
                mPresenter.startPlay();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            // Stopping the fragment goes through the same presenter handler as a tap on the play
            // icon.
            mPresenter.onPlayClick();
        }
    }

    @Override
    public void setScaleTypeText(int type) {
        // Only the values 0, 1 and 2 change the button; any other value leaves its current
        // background in place.
        switch (type) {
            case 0:
                scaleTypeButton.setBackground(getResources().getDrawable(R.drawable.fit_default));
                break;
            case 1:
                scaleTypeButton.setBackground(getResources().getDrawable(R.drawable.fit_center));
                break;
            case 2:
                scaleTypeButton.setBackground(getResources().getDrawable(R.drawable.fit_xy));
                break;
        }
    }

    @Override
    public void setPlaySpeedText(String speed) {

    }

    @Override
    public void setProgressLabel(String current, String end) {
        mTv_current_time.setText(current);
        mTv_end_time.setText(end);
    }

    @Override
    public void setSeekbarCurrentPosition(int currentPosition) {
        mSeekbar.setProgress(currentPosition);

    }

    @Override
    public void setSeekbarMax(int max) {
        mSeekbar.setMax(max);

    }
    /**
     * setPlayIcon stores the opposite of its argument here, and the timer task counts only while
     * this is true, so counting follows the icon showing the play image.
     */
    private boolean state=false;
    @Override
    public void setPlayIcon(boolean isplaying) {
       if(isplaying){
           state=false;
           mIv_play.setImageResource(R.drawable.live_pause_new);
       }else{
           state=true;
           mIv_play.setImageResource(R.drawable.live_play_new);
       }
    }

    @Override
    public void showProgressbar(boolean show) {

    }

    @Override
    public void setQuality(List<String> qualities) {
        if (qualities != null && qualities.size() > 0) {
            for (int i = 0; i < qualities.size(); i++) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(qualities.get(i));

            }
        }
    }

    @Override
    public void setQualityChecked(String dpi) {

    }

    public void reStart() {
        if (mPresenter != null) {
            mPresenter.startPlay();
        }
    }

    /**
     * Must be given a LiveSaleView for the timer ticks to count; calling this starts the timer
     * through initTime.
     */
    public void setDataAndStart(IntegralStateAndConfigResult.DataBean.ListBean bean, LiveSaleView liveSaleView) {
        this.liveSaleView=liveSaleView;
        this.bean=bean;
        initTime();
    }


    /**
     * Stored separately from the argument of setPlayBackground, which tests both values together.
     */
    public void setIsLand(boolean land) {
        this.land = land;
    }


    @Override
    public void setPlayBackground(boolean land) {
        // When shown, the image is made visible only if setIsLand set true, using the play image;
        // otherwise the cover URL is loaded without changing visibility. With no live data in
        // either case the placeholder drawable is loaded instead, and false hides the image.
        if (land) {
            if (this.land) {
                mIv_play_break.setVisibility(View.VISIBLE);
                if (liveInfo == null) {
                    GlideLoadUtils.getInstance().glideLoad(getContext(),R.drawable.picture_icon_placeholder,  mIv_play_break,R.drawable.picture_icon_placeholder);
                } else {
                    GlideLoadUtils.getInstance().glideLoad(getContext(),liveInfo.getPlayImg(), mIv_play_break, R.drawable.picture_icon_placeholder);
                }
            } else {
                if (liveInfo == null) {
                    GlideLoadUtils.getInstance().glideLoad(getContext(), R.drawable.picture_icon_placeholder, mIv_play_break, R.drawable.picture_icon_placeholder);
                } else {
                    GlideLoadUtils.getInstance().glideLoad(getContext(), liveInfo.getCoverUrl(), mIv_play_break, R.drawable.picture_icon_placeholder);
                }
            }
        } else {
            mIv_play_break.setVisibility(View.GONE);
        }
    }

    public void setScrollImg(boolean up) {
        // Does nothing until onActivityCreated and onCreateView have found both views; up shows
        // the background image and anything else hides it.
        if(surfaceView!=null&&ivBg!=null){
            if(up){
                ivBg.setVisibility(View.VISIBLE);
            }else{
                ivBg.setVisibility(View.GONE);
            }
        }

    }
}
