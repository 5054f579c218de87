/*
 * A home category block with a background loaded from a URL and a ViewPager of two views: page 0 a
 * horizontal list of 5 items, page 1 a five-column grid of 15 items, both filled from lists built
 * in initView. On each page change the pager's container animates to that page's height, and while
 * swiping the row of dots marks the current page. setCategoryBanner sets the background, picks
 * between the dot row and a plain view by list size, and hands the list to a TopicAdapter whose
 * item clicks reach CallBackListener.
 */
package com.zalbelia.homedoapp.fragment.view.home.bannercard;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.ceshi.GridAdapter;
import com.zalbelia.homedoapp.activity.ceshi.HorizontalAdapter;
import com.zalbelia.homedoapp.activity.ceshi.MyPagerAdapter;
import com.zalbelia.homedoapp.adapter.TopicAdapter;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryBannerView2 extends LinearLayout implements TopicAdapter.OnItemClickListener{

    private Context context;

    private LinearLayout layoutView;

    private LinearLayout indicatorLayout;

    private FrameLayout viewPagerContainer;

    private TopicAdapter topicAdapter;

    private View mIndicatorLayout;
    private View view;
    private List<View> views;
    /**
     * Children of indicatorLayout in order, one per page; updateIndicatorColors indexes them by
     * page number, so there must be at least as many dots as pages.
     */
    private List<View> indicators;

    private CallBackListener listener;

    public interface CallBackListener{

        void onItemClickListener(NewMainIndexResult.SmallAreaList item, int index);

    }


    public CategoryBannerView2(Context context) {
        super(context);
        init(context);
    }

    public CategoryBannerView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryBannerView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.context = context;

        //加载子模块
        LayoutInflater.from(context).inflate(R.layout.category_banner_view2, this, true); //true表示把布局文件放入当前布局中

        initView();

    }



    private void initView() {

        ViewPager viewPager = findViewById(R.id.viewPager);
        mIndicatorLayout =  findViewById(R.id.parent_layout);
        view = findViewById(R.id.view);
        View mMainLine =  findViewById(R.id.main_line);
        layoutView = (LinearLayout) findViewById(R.id.layout_view);
        indicatorLayout = findViewById(R.id.indicatorLayout);
        viewPagerContainer = findViewById(R.id.viewpager_container);
        topicAdapter = new TopicAdapter(context);
        topicAdapter.setOnItemClickListener(this);

        // 初始化指示器列表
        indicators = new ArrayList<>();
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicators.add(indicatorLayout.getChildAt(i));
        }

        // 创建ViewPager的页面数据
        views = new ArrayList<>();

        List<NewMainIndexResult.SmallAreaList> gridDataList = new ArrayList<>();

        // 15 items fill 3 rows in the five-column grid below.
        for (int i=0; i<15; i++){
            NewMainIndexResult.SmallAreaList item = new NewMainIndexResult.SmallAreaList();
            item.setImgUrl(" https://img95.699pic.com/element/40253/2702.png_860.png");
            item.setTitle("苹果" + i);
            gridDataList.add(item);
        }
        List<NewMainIndexResult.SmallAreaList> horizontalListDataList = new ArrayList<>();
        for (int i=0; i<5; i++){
            NewMainIndexResult.SmallAreaList item = new NewMainIndexResult.SmallAreaList();
            item.setImgUrl(" https://img95.699pic.com/element/40253/2702.png_860.png");
            item.setTitle("苹果" + i);
            horizontalListDataList.add(item);
        }

        View horizontalView = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_list, null);
        RecyclerView horizontalRecyclerView = horizontalView.findViewById(R.id.recycler_view);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        horizontalRecyclerView.setLayoutManager(horizontalLayoutManager);
        HorizontalAdapter horizontalAdapter = new HorizontalAdapter(context, horizontalListDataList);
        horizontalRecyclerView.setAdapter(horizontalAdapter);

        View gridView = LayoutInflater.from(context).inflate(R.layout.layout_grid_list, null);
        RecyclerView gridRecyclerView = gridView.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        gridRecyclerView.setLayoutManager(layoutManager);
        GridAdapter gridAdapter = new GridAdapter(context, gridDataList);
        gridRecyclerView.setAdapter(gridAdapter);


        // The order here fixes page order: the horizontal list is page 0 and the grid is page 1.
        views.add(horizontalView);
        views.add(gridView);

        // With zero offset, position 0 gives the 60 dp minimum and position 1 gives 60 + 120 = 180
        // dp, so pages 0 and 1 target 60 dp and 180 dp, in pixels.
        height1 = calculateNewHeight(0, 0);
        height2 = calculateNewHeight(1, 0);

        // 创建适配器并将页面数据传递给适配器
        adapter = new MyPagerAdapter(views);

        // 设置ViewPager的适配器
        viewPager.setAdapter(adapter);

        // 监听ViewPager的页面切换事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Pages 0 and 1 use height1 and height2.
                int calculateNewHeight = calculateNewHeightForPage(context,position);
                // Starts from the container's current laid-out height, so a new page change begins
                // wherever the last animation left it.
                applyHeightAnimation(viewPagerContainer, viewPagerContainer.getHeight(), calculateNewHeight);

            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.d("wwwwwwposition",position+"");

                Log.d("wwwwwwpositionOffset",positionOffset+"");
                Log.d("wwwwwwwwsetPixels",positionOffsetPixels+"");

                int calculateNewHeight = calculateNewHeight(position,positionOffset);
                // Dots are refreshed on every scroll frame; position is the left page of the
                // visible pair, and that page's dot is the one highlighted.
                updateIndicatorColors(position,positionOffset);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private int currentHeight = 0;
    /**
     * Target container heights for pages 0 and 1 in pixels, set once in initView before any page
     * event.
     */
    private int height1 = 0;
    private int height2 = 0;
    private MyPagerAdapter adapter;


    // 计算新的高度值
    private int calculateNewHeightForPage(Context context, int currentPage) {
        // 根据当前页数返回对应的高度值
        if (currentPage == 0) {
            // The context parameter shadows the field; page 0 returns height1, page 1 height2, and
            // any other page 200 dp converted to pixels.
            return height1;
        } else if (currentPage == 1) {
        return height2;
        } else {
            // 其他页数的默认高度
            return DensityUtil.dip2px(context,200);
        }

    }

    /**
     * Interpolates between 60 and 180 dp by offset, e.g. position 0 at offset 0.5 gives 60 + 120 ×
     * 0.5 = 120 dp. For position 1 the added range × (1 − offset) cancels the offset term, so it
     * returns 180 dp for any offset.
     */
    private int calculateNewHeight(int position, float offset) {
        int minHeight = DensityUtil.dip2px(context,60);
        int maxHeight = DensityUtil.dip2px(context,180);
        float heightRange = maxHeight - minHeight;
        float newHeight = minHeight + (heightRange * offset);

        if (position == 1) {
            newHeight += heightRange * (1 - offset);
        }

        return (int) newHeight;
    }

    private void applyHeightAnimation(final View view, int startHeight, int endHeight) {
        // Each frame writes the animated value into the view's layout params and requests layout,
        // over 200 ms on an accelerating curve; the view must already have layout params.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }
        });
        animator.start();
    }
    @SuppressLint("ResourceAsColor")
    private void updateIndicatorColors(int currentPage, float offset) {
        // 重置所有小圆点的背景
        for (View indicator : indicators) {
            // Every dot is reset to the background shape first, so only the current page's dot
            // keeps the foreground shape set below.
            indicator.setBackground(getResources().getDrawable(R.drawable.shape_rect_home_topic_6dp_bg));
        }

        // 指定颜色（huBlue）
        int defaultColor = getResources().getColor(R.color.huBlue);
        // 根据页面切换的偏移量计算渐变颜色
        if (offset > 0 && currentPage < indicators.size() - 1) {
            int color = Color.argb((int) ((1 - offset) * 255), Color.red(defaultColor),
                    Color.green(defaultColor), Color.blue(defaultColor));
            color = Color.argb(255 - (int) ((1 - offset) * 255), Color.red(color),
                    Color.green(color), Color.blue(color));
        }

        // Throws IndexOutOfBoundsException when currentPage is not below the number of dots.
        indicators.get(currentPage).setBackground(getResources().getDrawable(R.drawable.shape_rect_home_topic_6dp_fg));
    }
    @Override
    public void onTopicItemClick(NewMainIndexResult.SmallAreaList data, int position) {
        // Checks the listener at click time, so it may be set after the adapter was wired in
        // initView.
        if (listener != null){
            listener.onItemClickListener(data, position);
        }
    }


    /**
     * 设置分类数据
     * @param lists
     */
    public void setCategoryBanner(List<NewMainIndexResult.SmallAreaList> lists, String backImgUrl) {

        // Requires an Activity context because of the cast; when GlideLoadUtils.isDestroy reports
        // that Activity gone, the background is left unchanged.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            // An empty URL and a failed load both give the same white drawable; a loaded image
            // becomes the layout's background as a Drawable.
            if (TextUtils.isEmpty(backImgUrl)) {
                layoutView.setBackground(context.getResources().getDrawable(R.drawable.live_welcome_white));
            } else {
                Glide.with(context)
                        .load(backImgUrl)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                layoutView.setBackground(context.getResources().getDrawable(R.drawable.live_welcome_white));
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                layoutView.setBackground(resource);
                            }
                        });
            }
        }

        // More than 5 items show the dot row and hide the plain view, e.g. 6 items; 5 or fewer do
        // the opposite. lists must not be null, since size() is called on it.
        if (lists.size() > 5) {
            mIndicatorLayout.setVisibility(VISIBLE);
            view.setVisibility(GONE);
        } else {
            mIndicatorLayout.setVisibility(GONE);
            view.setVisibility(View.VISIBLE);
        }

        if (topicAdapter != null){
            topicAdapter.setData(lists);
        }


    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

}
