/*
 * Serves as the play view of WatchContract: it inflates the play layout, exposes its content
 * container to the presenter, and forwards resume, stop and visibility changes to the presenter as
 * onWatchBtnClick, stopWatch and startWatch calls. A java.util.Timer ticks once a second and,
 * while liveState is true, passes a running count to LiveSaleView.dealProgress. setDataAndStart
 * attaches that view and starts the timer. setLiveData must run before setPlayBackground(true),
 * which reads liveInfo.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view.LiveSaleView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LivePlayFragment extends Fragment implements WatchContract.PlayView, View.OnClickListener {

    private OnFragmentInteractionListener mListener;
    public WatchContract.LivePresenter mPresenter;

    boolean isLand = true;
    private ImageView ivBg;
    private ImageView iv_play_break;
    private RelativeLayout liveContent;
    private LiveSaleView liveSaleView;
    public java.util.Timer timer;
    private int taskInitTime = 0;
    private boolean liveState = false;
    /**
     * Runs on the Timer's background thread, not the UI thread; the counter only advances while
     * liveState is true, so it counts playing seconds, e.g. five ticks while playing give
     * dealProgress(5).
     */
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            if (liveState) {
                taskInitTime++;
                if (liveSaleView != null) {
                    liveSaleView.dealProgress(taskInitTime);
                }
            }
        }
    };

    LiveInfoResult.DataBean liveInfo;
    private boolean isInit = false;
    private boolean isFirst = true;

    /**
     * Resets the count to zero and creates the Timer lazily; period 1000 ms with zero delay makes
     * the first tick run at once.
     */
    private void initTime() {
        taskInitTime = 0;
        if(timer == null) {
            timer = new java.util.Timer();
        }
        timer.schedule(progressTask, 0, 1000);
    }

    @Override
    public RelativeLayout getWatchLayout() {
        return liveContent;
    }

    /**
     * 视图初始化
     *
     * @param contentView
     */
    private void initView(View contentView) {
        liveContent = (RelativeLayout) contentView.findViewById(R.id.live_rl_content);
        ivBg = (ImageView) contentView.findViewById(R.id.live_iv_bg);
        iv_play_break = (ImageView) contentView.findViewById(R.id.iv_play_break);
        // The presenter starts here only if setPresenter was called before the view was created;
        // otherwise start() is never reached from this path.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void showLoading(boolean bShow) {

    }

    @Override
    public void setPresenter(WatchContract.LivePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void reFreshView() {

    }

    @Override
    public void setPlayBackground(boolean isShow) {
        if (isShow) {
            // Landscape shows the break image and loads the play image; portrait loads the cover
            // into the same view but leaves its visibility as it was.
            if (isLand) {
                iv_play_break.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(getContext(), liveInfo.getPlayImg(), iv_play_break, R.drawable.picture_icon_placeholder);
            } else {
                GlideLoadUtils.getInstance().glideLoad(getContext(), liveInfo.getCoverUrl(), iv_play_break, R.drawable.picture_icon_placeholder);
            }
        } else {
            iv_play_break.setVisibility(View.GONE);
        }
    }

    public void startAttentionTimmer() {

    }

    @Override
    public void timerAction(boolean bStart) {

    }

    @Override
    public void setDownSpeed(String strSpeed) {

    }

    public void setScrollImg(boolean isShow){
        // Does nothing until onCreateView has run, because both views are still null before then.
        if(liveContent!=null&&ivBg!=null){
            if(isShow){
                ivBg.setVisibility(View.VISIBLE);
            }else{
                ivBg.setVisibility(View.GONE);
            }
        }

    }

    public void setBgImg(String imgAdd, boolean isVisible) {
        ivBg.setVisibility(View.GONE);
    }

    @Override
    public void setPlayPicture(boolean isPlay) {
        // Setting liveState false pauses the tick count without resetting it; a later true resumes
        // from the same value.
        if (isPlay) {
            liveState = true;
        } else {
            liveState = false;
        }
    }

    @Override
    public void setScaleButtonText(int isFullScreen) {

    }

    public static LivePlayFragment newInstance() {
        LivePlayFragment fragment = new LivePlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_play, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Nulling the timer after cancel lets a later initTime build a fresh one, since a
        // cancelled Timer cannot schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (liveSaleView != null) {
            liveSaleView.dismissDialog();
        }
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Resetting isFirst makes the next visibility hint after reattaching count as the first
        // one again.
        this.isFirst = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again through show/hide, watching restarts.
        if (!hidden) {
            if (mPresenter != null) {
                mPresenter.startWatch();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Resume and stop form a pair: the presenter is told to resume here and to stop
            // watching in onStop.
            mPresenter.onWatchBtnClick();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.stopWatch();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible hint only records state; startWatch runs on later visible hints, when
        // isFirst is already false.
        if (isVisibleToUser) {
            isInit = true;
            if (!isFirst) {
                if (mPresenter != null) {
                    mPresenter.startWatch();
                }
            }

        } else {
            if (isInit) {
                isInit = false;
            }
        }
        // Cleared on every call, visible or not, so only the very first hint skips startWatch.
        isFirst = false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void addDanmu(String content) {

    }

    @Override
    public void showRadioButton(HashMap isShow) {

    }

    public void setDataAndStart(IntegralStateAndConfigResult.DataBean.ListBean coupon, LiveSaleView liveSaleView) {
        this.liveSaleView = liveSaleView;
        // Stores the view that receives progress, then starts counting from zero.
        initTime();
    }

    public interface OnFragmentInteractionListener {
    }

    public void setIsLand(boolean isLand) {
        this.isLand = isLand;
    }

    public void setLiveData(LiveInfoResult.DataBean liveInfo) {
        this.liveInfo = liveInfo;
        // Attention timing is only started for a logged-in user, as reported by AppConfig.
        if(AppConfig.getInstance(getActivity()).isLogin()){
            startAttentionTimmer();
        }
    }

}
