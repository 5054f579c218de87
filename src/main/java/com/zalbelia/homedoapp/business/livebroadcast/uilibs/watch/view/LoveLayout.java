/*
 * Spawns small icon views that rise from the bottom centre of this layout and fade out as they
 * travel. Each call to addLoveView creates an ImageView that uses the one shared LayoutParams,
 * adds it as a child and starts an animator set. The set's update listener moves the view along
 * points that getPointFs computes from the size cached in onMeasure. When the set ends, the view
 * removes itself, so each icon lives only for one 3000 ms trip. addLoveView must only run after a
 * measure pass has given a width above zero and a height of at least 2, because Random.nextInt
 * throws on a bound of zero.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import java.util.Random;

public class LoveLayout extends RelativeLayout {

    private Context       context;
    private LayoutParams  params;
    private int           mWidth, mHeight;
    /**
     * Holds exactly ten drawables because addLoveView picks one with nextInt(10); changing the
     * count means changing that bound too.
     */
    private Drawable[]    icons = new Drawable[10];
    /**
     * Holds exactly four entries to match the nextInt(4) pick in getBzierAnimator.
     */
    private Interpolator[] interpolators = new Interpolator[4];

    public LoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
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

        // Every spawned icon is 30dp square; all icons share this params object, so editing it
        // after creation affects every icon.
        int width = DensityUtil.dip2px(context, 30);
        int height = DensityUtil.dip2px(context, 30);
        params = new LayoutParams(width, height);
        // The bottom-centre rule is only the resting layout position; once the animator starts,
        // setX and setY override it on every frame.
        params.addRule(CENTER_HORIZONTAL, TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);

    }

    /**
     * Builds the set that addLoveView starts and listens on; the only child it plays is the path
     * animator from getBzierAnimator.
     */
    private AnimatorSet getAnimatorSet(ImageView iv) {

        Animator alpha = ObjectAnimator.ofFloat(iv, "alpha", 0.3f, 1f);
        ObjectAnimator.ofFloat(iv, "scaleX", .2f, 1f);
        ObjectAnimator.ofFloat(iv, "scaleY", .2f, 1f);

        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(500);
        enter.playTogether(alpha);

        ValueAnimator bezierAnimator = getBzierAnimator(iv);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(bezierAnimator);
        set.setTarget(iv);
        return set;
    }

    private ValueAnimator getBzierAnimator(final ImageView iv) {
        PointF[] pointFs = getPointFs(iv);

        // Animates a PointF from the bottom start point to the top end point, with BasEvaluator
        // (built from those same two points) producing each frame's position.
        final ValueAnimator bezierAnimator = ValueAnimator.ofObject(new BasEvaluator(pointFs[0],
                        pointFs[3]), pointFs[0], pointFs[3]);
        bezierAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                iv.setX(pointF.x);
                iv.setY(pointF.y);
                // Opacity drops as the animated fraction rises, so the icon is fully visible at
                // launch and transparent at the end of the trip.
                iv.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        bezierAnimator.setTarget(iv);
        bezierAnimator.setDuration(3000);
        // Each icon draws a random easing curve, so icons launched together still move at
        // different speeds.
        bezierAnimator.setInterpolator(interpolators[new Random().nextInt(4)]);
        return bezierAnimator;
    }

    /**
     * Returns four points in this layout's pixel space; index 0 is the launch point and index 3 is
     * the landing point at the top edge.
     */
    private PointF[] getPointFs(ImageView iv) {

        PointF[] pointFs = new PointF[4];

        pointFs[0] = new PointF();
        // The launch point matches the bottom-centre slot; for example, with a width of 1080 and a
        // 90 px icon, x is 495 and y is mHeight minus 90.
        pointFs[0].x = (mWidth - params.width) / 2;
        pointFs[0].y = mHeight - params.height;

        pointFs[1] = new PointF();
        pointFs[1].x = new Random().nextInt(mWidth);
        // The y value falls in the lower half, shifted down by one icon height; for example, with
        // mHeight 1000 and a 90 px icon, y lands between 590 and 1089.
        pointFs[1].y = new Random().nextInt(mHeight / 2) + mHeight / 2 + params.height;

        pointFs[2] = new PointF();
        pointFs[2].x = new Random().nextInt(mWidth);
        // The y value falls in the upper half, between 0 and mHeight/2 minus 1.
        pointFs[2].y = new Random().nextInt(mHeight / 2);

        pointFs[3] = new PointF();
        pointFs[3].x = new Random().nextInt(mWidth);
        // A y of 0 is the top edge of the layout, and x is random across the full width, so icons
        // drift sideways as they rise.
        pointFs[3].y = 0;

        return pointFs;
    }

    int iconIndex = 0;

    public void addLoveView() {
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(params);
        if (iconIndex == icons.length) {
            iconIndex = 0;
        }
        iv.setImageDrawable(icons[new Random().nextInt(10)]);
        // Gives a 50% chance of a half-size icon: a draw of 0 scales it to 0.5, and a draw of 1
        // keeps it at 1.
        final int v = new Random().nextInt(2);
        float i = 1;
        if (v == 0) {
            i = .50f;
        }
        iv.setScaleX(i);
        iv.setScaleY(i);

        // The view is attached before its animator starts, so the first position update already
        // applies to a child of this layout.
        addView(iv);

        AnimatorSet set = getAnimatorSet(iv);
        set.start();
        // Adding the listener right after start still catches the end, because the end arrives on
        // a later frame; without removeView, finished transparent icons would pile up as children.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(iv);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the measured size for getPointFs; these values stay 0 until the first measure
        // pass.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }
}
