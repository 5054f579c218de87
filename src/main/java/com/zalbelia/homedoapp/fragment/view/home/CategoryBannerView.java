/*
 * Shows a single-row, sideways-scrolling strip of category entries over a background that may come
 * from a URL, with an indicator line that slides to track the scroll position. initView connects
 * TopicAdapter, with this view as its item click listener, and adds a scroll listener that moves
 * the line. setCategoryBanner then loads the background, chooses between the indicator and a plain
 * spacer view, and hands the entries to the adapter. Item clicks are passed on to CallBackListener
 * when one has been set.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.TopicAdapter;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * @name: com.zalbelia.homedoapp.fragment.view.home.CategoryBannerView
 * @describe: Category Banner View
 */
public class CategoryBannerView extends LinearLayout implements TopicAdapter.OnItemClickListener {
    private Context context;
    private TopicAdapter topicAdapter;
    /**
     * Track that holds the indicator line; its width bounds how far mainLine can slide.
     */
    private View mIndicatorLayout;
    /**
     * Spacer shown instead of the indicator when there are five or fewer entries.
     */
    private View view;
    /**
     * Receives the background drawable from setCategoryBanner, either the loaded image or the
     * white fallback.
     */
    private LinearLayout layoutView;
    private CallBackListener listener;

    public CategoryBannerView(Context context) {
        super(context);
        init(context);
    }

    public CategoryBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.category_banner_view, this, true);
        initView();
    }

    private void initView() {
        RecyclerView topicRecyclerView = (RecyclerView) findViewById(R.id.topicRecyclerView);
        mIndicatorLayout = findViewById(R.id.parent_layout);
        view = findViewById(R.id.view);
        View mainLine = findViewById(R.id.main_line);
        layoutView = (LinearLayout) findViewById(R.id.layout_view);
        topicAdapter = new TopicAdapter(context);
        topicAdapter.setOnItemClickListener(this);
        topicRecyclerView.setAdapter(topicAdapter);
        // One span in horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicRecyclerView.setLayoutManager(gridLayoutManager);
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float scrollPercentH;
                int width = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                // Fraction of the scrollable distance already covered: the offset divided by the
                // range minus the visible extent.
                scrollPercentH = (float) recyclerView.computeHorizontalScrollOffset() / (range - width);

                int indicatorLayoutWidth = mIndicatorLayout.getWidth();
                int lineWidth = mainLine.getWidth();
                float indicatorDistance = indicatorLayoutWidth - lineWidth;
                mainLine.setTranslationX(indicatorDistance * scrollPercentH);
            }
        });
    }

    @Override
    public void onTopicItemClick(NewMainIndexResult.SmallAreaList smallAreaList, int position) {
        if (listener != null) {
            listener.onItemClickListener(smallAreaList, position);
        }
    }

    /**
     * smallAreaList must be non-null, since size() is called on it directly.
     */
    public void setCategoryBanner(List<NewMainIndexResult.SmallAreaList> smallAreaList, String bgUrl) {
        // When isDestroy reports true the whole background step is skipped, but the visibility and
        // data steps below still run.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            // A null or empty URL applies the live_welcome_white drawable at once, with no load.
            if (TextUtils.isEmpty(bgUrl)) {
                layoutView.setBackground(context.getResources().getDrawable(R.drawable.live_welcome_white));
            } else {
                // The loaded drawable is set as the layout background once ready, asynchronously;
                // a failed load falls back to the same white drawable, so both outcomes leave a
                // background.
                Glide.with(context)
                        .load(bgUrl)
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
        // Six or more entries show the indicator and hide the spacer, five or fewer do the
        // reverse: 5 entries show the spacer, 6 show the indicator.
        if (smallAreaList.size() > 5) {
            mIndicatorLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else {
            mIndicatorLayout.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
        if (topicAdapter != null) {
            topicAdapter.setData(smallAreaList);
        }
    }

    public interface CallBackListener {
        void onItemClickListener(NewMainIndexResult.SmallAreaList smallAreaList, int position);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
}
