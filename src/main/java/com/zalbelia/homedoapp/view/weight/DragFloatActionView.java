/*
 * A floating mini video window that the user can drag inside its parent and that snaps to the left
 * or right edge when let go. It inflates a layout with a container for the player plus voice and
 * close buttons; the player is whatever view sits first in that container. A motionless tap hands
 * that player to FullVideoActivity and notifies the listener. The close button hides the window
 * and empties the container, and the voice button toggles mute while remembering the earlier
 * volume. Every touch on the view is consumed here.
 */
package com.zalbelia.homedoapp.view.weight;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FullVideoActivity;
import com.zalbelia.homedoapp.business.livebroadcast.view.GoodsDetailsViewGroup;

@SuppressLint("AppCompatCustomView")
public class DragFloatActionView extends LinearLayout {
    /**
     * Raw coordinates at ACTION_DOWN. An ACTION_UP at exactly the same raw point is treated as a
     * tap.
     */
    private int downX;

    private int downY;
    private int lastX;

    private int lastY;

    /**
     * Parent size, refreshed on every ACTION_DOWN. While either side is zero, moves are ignored
     * and isDrag stays false.
     */
    private int parentHeight;

    private int parentWidth;
    //小播放器布局
    private GoodsDetailsViewGroup rlVideo;

    private RelativeLayout rlTitleBlock;

    private SmallVideoEventListener eventListener;

    private Context mContext;

    /**
     * 窗口是否在拖动
     */
    private boolean isDrag = false;

    private ImageView ivClose;

    private ImageView ivVoice;

    /**
     * Last non-zero volume, saved when muting so that unmuting can restore it.
     */
    private int volume;

    /**
     * Returns the first child of the video container cast to the player type, or null when the
     * container is empty, as it is after close or after a tap has moved the player out.
     */
    private AliyunVodPlayerView getPlayerView() {
        if (rlVideo != null && rlVideo.getChildCount() > 0) {
            View playerView = rlVideo.getChildAt(0);
            if (playerView != null) {
                return (AliyunVodPlayerView) playerView;
            }
        }
        return null;
    }

    public DragFloatActionView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.view_small_video, this, true);
        rlVideo = (GoodsDetailsViewGroup) findViewById(R.id.rl_video);
        rlVideo.setOnTouchListener(null);
        rlTitleBlock = (RelativeLayout) findViewById(R.id.rl_title_video_small);
        ivClose = (ImageView) findViewById(R.id.iv_close_video);
        ivVoice = (ImageView) findViewById(R.id.iv_video_voice);
        ivVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPlayerView() != null) {
                    //静音状态时恢复音量，否则记下音量后静音
                    if (getPlayerView().getVolume() == 0) {
                        getPlayerView().setVolume(volume);
                        ivVoice.setImageResource(R.drawable.live_video_voice_open);
                    } else {
                        volume = getPlayerView().getVolume();
                        getPlayerView().setVolume(0);
                        ivVoice.setImageResource(R.drawable.live_video_voice_close);
                    }
                }
            }
        });
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding goes through the overridden setVisibility. Removing the player makes
                // getPlayerView return null from then on.
                setVisibility(View.GONE);
                rlVideo.removeAllViews();
                if (eventListener != null) {
                    eventListener.closeVideo();
                }
            }
        });
    }

    /**
     * 返回小视频是否未在拖动且位于左侧边缘或者右侧边缘
     */
    private boolean isNotDrag() {

        // Uses exact float comparison, so the window counts as docked only when it sits precisely
        // at 0 or at parentWidth - getWidth(), which is where the snap animations and the clamping
        // leave it.
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }

    private void onClickMethod() {

        // Needs both a player and a listener, otherwise a tap does nothing. The player is handed
        // to FullVideoActivity before it is detached here.
        if (getPlayerView() != null && eventListener != null) {
            FullVideoActivity.setKeyView(getPlayerView());
            rlVideo.removeAllViews();
            eventListener.clickEvent();
        }
    }

    public RelativeLayout getSmallGroup() {
        return rlVideo;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                setPressed(true);
                isDrag = false;
                // Keeps the parent from intercepting the rest of this gesture, so the drag stays
                // with this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // isDrag reflects only the latest move: a zero-length step, or a parent with no
                // size, resets it to false. That value decides on ACTION_UP whether the window
                // snaps.
                if (parentHeight > 0 && parentWidth != 0) {
                    isDrag = true;
                    int dx = x - lastX;
                    int dy = y - lastY;
                    //计算移动的距离
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    if (distance == 0) {
                        isDrag = false;
                        break;
                    }
                    //获取移动后的各个点位置
                    float x1 = getX() + dx;
                    // Clamped to 0..parentWidth-getWidth() and 0..parentHeight-getHeight(). For
                    // example, a parent 1080 wide, a view 300 wide and x1 = 900 give 780.
                    float y1 = getY() + dy;
                    //左右越界
                    if (x1 < 0) {
                        x1 = 0;
                    } else if (x1 > parentWidth - getWidth()) {
                        x1 = parentWidth - getWidth();
                    }
                    //判断是否越上下界
                    if (y1 < 0) {
                        y1 = 0;
                    } else if (y1 + getHeight() > parentHeight) {
                        y1 = parentHeight - getHeight();
                    }
                    setX(x1);
                    setY(y1);
                    lastX = x;
                    lastY = y;
                    Log.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                } else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                //按下与抬起位置相同视为点击
                if (downX == x && downY == y) {
                    // The tap test needs an exact pixel match, so any movement skips it. The
                    // docking check and the snap below still run after a tap.
                    onClickMethod();
                }
                //未拖动且已贴边时，小视频保持原位
                if (isNotDrag()) {
                    // Leaving here also skips setPressed(false) and the animation below.
                    break;
                }

                setPressed(false);
                // The side comes from the finger's raw x. xBy(parentWidth - getWidth() - getX())
                // ends the move at the right edge: for example, 1080 - 300 - 500 = 280 px further
                // right.
                if (x >= parentWidth / 2) {
                    // 如果手指离开屏幕时，小视频在屏幕偏右侧，小视频自动移动到屏幕右侧边缘。
                    animate().setInterpolator(new DecelerateInterpolator()).setDuration(500L).xBy(parentWidth - getWidth() - getX()).start();
                } else {
                    // 如果手指离开屏幕时，小视频在屏幕偏左侧，小视频自动移动到屏幕左侧边缘
                    ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                    xAnimator.setInterpolator(new DecelerateInterpolator());
                    xAnimator.setDuration(500L);
                    xAnimator.start();
                }
                break;
        }
        // Returning true for every action keeps the whole gesture on this view.
        return true;
    }

    public void setSmalVideoEventListener(SmallVideoEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 显示时根据播放器音量刷新声音按钮图标
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only when the window becomes visible and has a player is the voice icon synced to that
        // player's current volume.
        if (visibility == View.VISIBLE && getPlayerView() != null) {
            if (getPlayerView().getVolume() == 0) {
                ivVoice.setImageResource(R.drawable.live_video_voice_close);
            } else {
                ivVoice.setImageResource(R.drawable.live_video_voice_open);
            }
        }
    }

    public DragFloatActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragFloatActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Callbacks to the host. clickEvent fires after a tap has passed the player to
     * FullVideoActivity; closeVideo fires after the close button has hidden the window.
     */
    public interface SmallVideoEventListener {
        void clickEvent();

        void closeVideo();
    }
}
