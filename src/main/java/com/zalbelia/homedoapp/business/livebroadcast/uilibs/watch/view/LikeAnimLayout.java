/*
 * Floats hearts from the bottom centre toward the top. addLoveView adds an ImageView, moves it
 * along a Bezier path with a ValueAnimator while fading it, and removes it when its set ends.
 * startAnim posts a burst of fifteen hearts through a Handler. Running sets are kept in sets, so
 * endAnim and detaching can finish them all. The paths need the size saved in onMeasure.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 功能介绍:点赞动画
 */
@Deprecated
public class LikeAnimLayout extends RelativeLayout {

    private Context context;
    private Drawable[] icons = new Drawable[10];//收藏的各种样式的爱心
    private Interpolator[] interpolators = new Interpolator[4];//随机生成动画
    private RelativeLayout.LayoutParams params;
    private Handler handler;
    private AnimatorSet set;//爱心动画集合
    private final List<AnimatorSet> sets = new ArrayList<>();
    private int mHeight, mWidth;
    private int size;

    public LikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeAnimLayout);
        // Index 0 of the LikeAnimLayout styleable is the heart size in dp, and it is 20 when
        // unset.
        size = typedArray.getInteger(0, 20);
        initView();
    }

    /**
     * Builds the set that runs for one heart; it plays only the path animator.
     */
    private AnimatorSet getAnimatorSet(ImageView iv) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(iv, "alpha", 0.3f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 0.2f, 1f);
        AnimatorSet setTransInAni = new AnimatorSet();
        setTransInAni.playTogether(alpha);
        setTransInAni.setDuration(500);


        //生成贝塞尔曲线动画
        ValueAnimator valueAnimator = getBzierAnimator(iv);
        // A repeat count of 0 plays the path once, so the set ends on its own and the end
        // listener removes the view.
        valueAnimator.setRepeatCount(0);
        //组合动画
        AnimatorSet enterSet = new AnimatorSet();
        enterSet.playSequentially(valueAnimator);
        enterSet.setTarget(iv);
        return enterSet;
    }

    /**
     * 获取动画
     */
    private ValueAnimator getBzierAnimator(final ImageView iv) {
        PointF[] pointFs = getPointFs(iv);
        // The evaluator gets the start and end points as its two control points, and the animation
        // runs from start to end.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BasEvaluator(pointFs[0], pointFs[3]), pointFs[0], pointFs[3]);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                iv.setX(pointF.x);
                iv.setY(pointF.y);
                // 这里获取到贝塞尔曲线计算出来的的x y值 赋值给view 这样就能让爱心随着轨迹移动
                iv.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        valueAnimator.setTarget(iv);
        valueAnimator.setDuration(3000);
        //设置插值器
        valueAnimator.setInterpolator(interpolators[new Random().nextInt(4)]);
        return valueAnimator;
    }

    /**
     * 4个点来画轨迹曲线，起点在底部中间，终点在顶部
     *
     * @return 4个点
     */
    private PointF[] getPointFs(ImageView iv) {
        // Needs mWidth above 0 and mHeight of at least 2, since nextInt throws on a bound of 0;
        // before the first measure both are 0.
        int max = mWidth;
        PointF[] pointFs = new PointF[4];
        pointFs[0] = new PointF();
        // Start x centres the icon: a width of 1080 and a 60 px icon give (1080 - 60) / 2 = 510;
        // start y is one icon height above the bottom.
        pointFs[0].x = (mWidth - params.width) / 2;
        pointFs[0].y = mHeight - params.height;

        pointFs[1] = new PointF();
        pointFs[1].x = new Random().nextInt(max);
        // This y lies between mHeight / 2 + icon height and mHeight + icon height - 1, at or below
        // the bottom edge.
        pointFs[1].y = new Random().nextInt(mHeight / 2) + mHeight / 2 + params.height;

        pointFs[2] = new PointF();
        pointFs[2].x = new Random().nextInt(max);
        pointFs[2].y = new Random().nextInt(mHeight / 2);

        pointFs[3] = new PointF();
        pointFs[3].x = new Random().nextInt(max);
        // The end is at the top edge, with x anywhere across the width.
        pointFs[3].y = 0;
        return pointFs;
    }

    private void initView() {
        icons[0] = getResources().getDrawable(R.drawable.icon_live_like1);
        icons[1] = getResources().getDrawable(R.drawable.icon_live_like9);
        icons[2] = getResources().getDrawable(R.drawable.icon_live_like3);
        icons[3] = getResources().getDrawable(R.drawable.icon_live_like7);
        icons[4] = getResources().getDrawable(R.drawable.icon_live_like5);
        icons[5] = getResources().getDrawable(R.drawable.icon_live_like6);
        icons[6] = getResources().getDrawable(R.drawable.icon_live_like2);
        icons[7] = getResources().getDrawable(R.drawable.icon_live_like8);
        icons[8] = getResources().getDrawable(R.drawable.icon_live_like4);
        icons[9] = getResources().getDrawable(R.drawable.icon_live_like10);

        interpolators[0] = new AccelerateDecelerateInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new LinearInterpolator();

        // Icon size is the styled dp value in pixels; the one LayoutParams object is shared by
        // every heart.
        int mw = DensityUtil.dip2px(context, size);
        int mh = DensityUtil.dip2px(context, size);
        params = new RelativeLayout.LayoutParams(mw, mh);
        params.addRule(CENTER_HORIZONTAL, TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        // The Handler uses the looper of the thread that runs the constructor, and loveRunnable is
        // posted on it.
        handler = new Handler();
    }

    int iconIndex = 0;

    public void addLoveView() {
        //添加点赞实体
        final ImageView loveView = new ImageView(context);
        loveView.setLayoutParams(params);
        if (iconIndex == icons.length) {
            iconIndex = 0;
        }
        loveView.setImageDrawable(icons[new Random().nextInt(10)]);
        int direction = new Random().nextInt(2);
        loveView.setScaleX(0.5f);
        loveView.setScaleY(0.5f);
        this.addView(loveView);

        // Every running set is kept, so endAnim stops all hearts.
        set = getAnimatorSet(loveView);
        sets.add(set);
        set.start();
        // On end, whether it finishes or endAnim stops it, the set is dropped from sets and the
        // heart view is removed.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sets.remove(animation);
                LikeAnimLayout.this.removeView(loveView);
            }
        });
    }

    /**
     * 结束所有动画
     */
    public void endAnim() {
        // Iterates a copy because end() calls onAnimationEnd at once, which removes from sets and
        // would break iteration over the live list.
        for (AnimatorSet s : new ArrayList<>(sets)) {
            s.end();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.e("onDetachedFromWindow=======");
        if (handler != null) {
            // Stops a pending burst first, so no heart is added after detaching.
            handler.removeCallbacks(loveRunnable);
        }
        endAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    int loveCount = 0;
    Runnable loveRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run adds one heart and reposts itself 100 ms later until loveCount reaches 15:
            // fifteen hearts, the last about 1400 ms after the first.
            loveCount++;
            addLoveView();
            if (loveCount < 15) {
                handler.postDelayed(loveRunnable, 100);
            }
        }
    };

    /**
     * 点赞动画开始
     */
    public void startAnim() {
        // Resetting the counter lets a later call run a new burst of fifteen.
        loveCount = 0;
        if (handler != null) {
            handler.postDelayed(loveRunnable, 0);
        }
    }
}
