/*
 * Shows a home-screen goods block: a background image, a title and subtitle, an optional "more"
 * button and a stacked ViewPager of item cards built by BaseOverlayPageAdapter. Construction
 * inflates the layout and swaps in a fixed-speed scroller. setData fills every view, binds the
 * adapter and starts the auto-advance loop, and destroy stops that loop and the cards' timers.
 * Card clicks and timer ends are relayed through this view's own CallBackListener, which is read
 * at event time, so setListener may come before or after setData.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.fragment.view.home.bannercard.BaseOverlayPageAdapter;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.viewpager.FixedSpeedScroller;

import java.lang.reflect.Field;

public class TailMainView extends LinearLayout {

    /**
     * Delay in milliseconds between automatic page advances; the runnable reads it on every
     * repost, so a change applies from the next step.
     */
    public int bannerTime = 3000;

    private Context context;

    private ImageView imageBg;

    private TextView title;

    private TextView subTitle;

    private TextView moreBtn;

    private ViewPager vp;

    private BaseOverlayPageAdapter adapter;

    private Handler handler = new Handler();
    private CallBackListener listener;

    private NewMainIndexResult.TailGoods data;

    public interface CallBackListener{

        void onTailItemListener(NewMainIndexResult.TailGoodsRespItemResps data, int index);
        void onTailMoreListener(NewMainIndexResult.TailGoods data);

        void onTimerFinish();


    }

    /**
     * Advances the pager one page and reposts itself after bannerTime, forming the auto-advance
     * loop. Removing pending posts first means an extra post from a repeated setData is folded
     * into a single loop after the next run.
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


    public TailMainView(Context context) {
        super(context);
        init(context);
    }

    public TailMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TailMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

        this.context = context;

        //加载子模块
        LayoutInflater.from(context).inflate(R.layout.tail_main_view, this, true); //true表示把布局文件放入当前布局中

        initView();

    }


    private void initView() {

        imageBg = (ImageView)findViewById(R.id.image_bg);
        title = (TextView)findViewById(R.id.title);
        subTitle = (TextView)findViewById(R.id.sub_title);
        moreBtn = (TextView)findViewById(R.id.more_btn);

        moreBtn.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {

                if (listener != null){
                    listener.onTailMoreListener(data);
                }

            }
        });

        vp = (ViewPager) findViewById(R.id.view_vp);
        // Replaces ViewPager's private mScroller by reflection so each page change animates over
        // 200 ms with an accelerating curve; if the field can't be reached the stack trace is
        // printed and the default scroller stays.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(context,
                    new AccelerateInterpolator());
            field.set(vp, scroller);
            scroller.setmDuration(200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new BaseOverlayPageAdapter(context);

    }


    /**
     * Stops the auto-advance loop and finishes the timers of the cards the adapter has registered;
     * the listener and data are kept.
     */
    public void destroy() {

        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }

        if (adapter != null) {
            adapter.cancelAllTimers();
        }

    }


    public void setData(final NewMainIndexResult.TailGoods data) {

        this.data = data;

        // Casts the context to Activity, so this view must be created with an Activity context;
        // the image load is skipped when GlideLoadUtils.isDestroy reports that Activity as gone,
        // while text and pager are still filled.
        if (!GlideLoadUtils.isDestroy((Activity)context)){

            int radiusValue = DisplayUtil.dip2px(context, 10);

            // The local drawable, with the same transform of two 10 dp radii and two zero radii,
            // is the thumbnail until the remote image arrives; placeholder and error also fall
            // back to it.
            RequestBuilder thumbnail = GlideLoadUtils.loadTransform(context,
                    R.drawable.new_main_tail_bg, radiusValue, radiusValue, 0, 0);
            Glide.with(context).load(data.getBackImgUrl())
                    .placeholder(R.drawable.new_main_tail_bg)
                    .error(R.drawable.new_main_tail_bg)
                    .apply(new RequestOptions().fitCenter()
                            .transform(new CornerTransformImageUtil(radiusValue, radiusValue, 0, 0)))
                    .thumbnail(thumbnail).into(imageBg);

        }

        title.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());

        subTitle.setText(TextUtils.isEmpty(data.getSubTitle()) ? "" : data.getSubTitle());

        // Visible when isNative() is true or the link URL is non-empty; GONE otherwise, so it
        // takes no space.
        if (data.isNative() || !TextUtils.isEmpty(data.getLinkUrl())){
            moreBtn.setVisibility(View.VISIBLE);
        }else {
            moreBtn.setVisibility(View.GONE);
        }


        // Binds the items with 4 stacked layers and the small background URL; the pager shows them
        // only after setAdapter below.
        adapter.setImgUrlsAndBindViewPager(vp, data.getTailGoodsRespItemResps(), 4, data.getSmallBackImgUrl());

        adapter.setListener(new BaseOverlayPageAdapter.CallBackListener() {
            @Override
            public void onItemListener(NewMainIndexResult.TailGoodsRespItemResps data, int index) {

                if (listener != null) {
                    listener.onTailItemListener(data, index);
                }

            }

            @Override
            public void onTimerFinish() {

                if (listener != null) {
                    listener.onTimerFinish();
                }

            }
        });

        // The adapter gets its data and listener before setAdapter, then the first advance is
        // scheduled bannerTime ms later.
        vp.setAdapter(adapter);
        handler.postDelayed(runnable, bannerTime);

    }


    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


}
