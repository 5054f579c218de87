/*
 * A stacked card carousel: it hosts a ViewPager driven by BaseOverlayPageAdapter, advances it
 * every bannerTime ms, and relays card clicks and card timer ends to its own listener. setViews
 * binds the items and starts the loop; destory stops further reposts.
 */
package com.zalbelia.homedoapp.fragment.view.home.bannercard;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.view.viewpager.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.List;

public class BannerCardView extends ConstraintLayout {

    /**
     * banner切换间隔时间
     */
    public int bannerTime = 3000;

    private ViewPager vp;

    private CallBackListener listener;

    private BaseOverlayPageAdapter adapter;

    private Context mContext ;

    private Handler handler = new Handler();

    /**
     * Moves one page forward and reposts itself; once destory has nulled the handler, the null
     * check ends the loop after the run already queued.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int currentItem = vp.getCurrentItem();
            vp.setCurrentItem(currentItem + 1);
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, bannerTime);
            }
        }
    };

    public interface CallBackListener {
        /**
         * 点击事件
         * @param data
         * @param index
         */
        void onItemListener(NewMainIndexResult.TailGoodsRespItemResps data, int index);

        /**
         * 其中一个item倒计时结束回调
         */
        void onTimerFinish();
    }

    public BannerCardView(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    public BannerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BannerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_bannercard,
                this, true);

        vp = (ViewPager) view.findViewById(R.id.view_vp);
        // Swaps ViewPager's private mScroller via reflection for a FixedSpeedScroller so page
        // changes take 500 ms; any failure is printed and the stock scroller remains.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mContext,
                    new AccelerateInterpolator());
            field.set(vp, scroller);
            scroller.setmDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new BaseOverlayPageAdapter(mContext);
    }

    /**
     * 释放handler，自动轮播不再继续
     */
    public void destory() {
        // Nulling the handler does not remove a post already queued, so that one still fires once
        // before the loop ends. setViews must not be called afterwards, since it posts through
        // this handler.
        handler = null;

    }

    /**
     * Read on each repost, so a new value applies from the next advance.
     */
    public void setBannerTime(int bannerTime) {
        this.bannerTime = bannerTime;
    }



    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public void setViews(List<NewMainIndexResult.TailGoodsRespItemResps> beans, String imageUrl) {
        // A null or empty list leaves the pager without an adapter and starts no loop.
        if (beans == null || beans.isEmpty())
            return;

        // Four stacked layers; data, listener and transformer are all set before setAdapter so the
        // first pages are built with them.
        adapter.setImgUrlsAndBindViewPager(vp, beans, 4, imageUrl);
        adapter.setListener(new BaseOverlayPageAdapter.CallBackListener() {
            @Override
            public void onItemListener(NewMainIndexResult.TailGoodsRespItemResps data, int index) {

                if (listener != null) {
                    listener.onItemListener(data, index);
                }

            }

            @Override
            public void onTimerFinish() {

                if (listener != null) {
                    listener.onTimerFinish();
                }

            }
        });

        vp.setAdapter(adapter);
        handler.postDelayed(runnable, bannerTime);
    }


}
