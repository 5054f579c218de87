/*
 * Hosts an Aliyun VOD player inside an inflated layout with a caption and a close icon, and
 * forwards the host's playback and lifecycle calls to the player. initView wires the clicks: the
 * close icon hides this whole view, the caption fires onVideoTextListener, and the player's own
 * callback fires onToMallStartListener. The player and its siblings are looked up only in
 * initView, which runs from the one-argument constructor or after XML inflation, so every setter
 * guards against a null player. isSoureNull records whether the last source set had a usable path.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;

public class DetailVideoView extends LinearLayout{

    private AliyunVodPlayerView vodPlayerView;
    private Context context;
    private OnCallBackListener callBackListener;
    private TextView videoText;
    private ImageView ivClose;


    /**
     * Stays true until setLocalSource receives a source whose getSource() is non-empty.
     */
    public boolean isSoureNull() {
        return isSoureNull;
    }

    private boolean isSoureNull = true;

    /**
     * A view built from code gets no onFinishInflate call, so this constructor runs initView
     * itself.
     */
    public DetailVideoView(Context context) {
        super(context);
        init(context);
        initView();
    }

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.detail_video_view, this,true);
    }

    private void initView() {
        videoText = (TextView) findViewById(R.id.video_text);
        vodPlayerView = (AliyunVodPlayerView) findViewById(R.id.video_view);
        ivClose = (ImageView) findViewById(R.id.detail_video_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides this container and leaves the player as it is; callers pause or stop
                // playback through the methods below.
                setVisibility(View.GONE);
            }
        });
        videoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null)
                    callBackListener.onVideoTextListener();
            }
        });
        vodPlayerView.setCallBackListener(new AliyunVodPlayerView.OnCallBackListener() {
            @Override
            public void onCallBackListener(AliyunScreenMode mode) {
                if (callBackListener != null)
                    callBackListener.onToMallStartListener();
            }
        });
        vodPlayerView.setLockPortraitMode(new IAliyunVodPlayer.LockPortraitListener() {
            @Override
            public void onLockScreenMode(int i) {
            }
        });




    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setAutoPlay(boolean autoPlay) {
        if (vodPlayerView != null)
            vodPlayerView.setAutoPlay(autoPlay);
    }

    public void setCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setCirclePlay(boolean circlePlay) {
        if (vodPlayerView != null)
            vodPlayerView.setCirclePlay(circlePlay);
    }

    public void setLocalSource(AliyunLocalSource aliyunLocalSource) {
        // setLocalSource(null), or a source with an empty path, sets isSoureNull to true. The
        // source is passed to the player either way.
        isSoureNull=aliyunLocalSource == null || TextUtils.isEmpty(aliyunLocalSource.getSource());
        if (vodPlayerView != null)
            vodPlayerView.setLocalSource(aliyunLocalSource);
    }

    public void setVideoText(String text) {
        if (videoText != null) {
            // Null is shown as empty text.
            videoText.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    public void setVideoViewStyle() {
        if (vodPlayerView != null) {
            vodPlayerView.setTitleBarCanShow(false);
            vodPlayerView.setSmallInfoBar(true);
        }
    }

    public void videoDestroy() {
        if (vodPlayerView != null)
            vodPlayerView.onDestroy();
    }

    public void videoPause() {
        if (vodPlayerView != null)
            vodPlayerView.pause();
    }

    public void videoResume() {
        if (vodPlayerView != null)
            vodPlayerView.onResume();
    }

    /**
     * Each lifecycle forwarder is a no-op when initView has not run, because the player field is
     * still null.
     */
    public void videoStop() {
        if (vodPlayerView != null)
            vodPlayerView.onStop();
    }


    public interface OnCallBackListener {
        void onVideoTextListener();

        void onToMallStartListener();
    }
}
