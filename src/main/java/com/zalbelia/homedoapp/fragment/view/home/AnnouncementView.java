/*
 * Shows a horizontal strip of notices that loops without end and drifts sideways on its own.
 * setAnnouncementViewData installs a fresh AnnouncementAdapter and calls startAutoScroll, which
 * jumps to the middle of an Integer.MAX_VALUE-long virtual list and, after 200 ms, hands off to
 * startSmoothAnimation. Each pass of that animator moves the current item by a growing negative
 * offset; when the pass ends, switchToNextItem bumps currentDisplayIndex and schedules the next
 * pass, so the three methods form a loop that runs only while isScrolling is true. stopAutoScroll
 * clears that flag and cancels the animator, while pauseScroll, resumeScroll and stopScroll act on
 * a separate Handler and leave the animator alone.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.HomeNoticeResps;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementView extends LinearLayout {

    /**
     * Holds the Context this instance was built with; the adapter loads images with each item
     * view's own context.
     */
    private Context context;
    private RecyclerView rvAnnouncement;
    /**
     * The current items, set by setAnnouncementViewData; here they serve only as the null/empty
     * guard in startAutoScroll, since the adapter keeps its own reference to the same list.
     */
    private List<HomeNoticeResps.DataBean.ItemBean> announcements;
    private Runnable scrollRunnable;
    private Handler handler = new Handler();
    private String linkUrl;
    private LinearLayoutManager layoutManager;
    private ValueAnimator scrollAnimator;
    /**
     * Shared on/off flag for the scroll loop: the posted callbacks, the update listener and
     * onAnimationEnd all check it, so clearing it stops each of them at its next step.
     */
    private boolean isScrolling = false;
    /**
     * Virtual adapter position of the item being animated; the adapter maps it to a real item by
     * modulo.
     */
    private int currentDisplayIndex = 0;

    /**
     * Leaves a value that contains "https" anywhere unchanged and otherwise prefixes "https:", so
     * a protocol-relative value starting with two slashes gains the https scheme; a null input
     * yields the text "https:null".
     */
    public static String getUrl(String url) {
        if (url != null && url.contains("https")) {
            return url;
        } else {
            return "https:" + url;
        }
    }

    public AnnouncementView(Context context) {
        super(context);
        init(context);
    }

    public AnnouncementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnnouncementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.announcement_view, this, true);
        initView();
    }

    private void initView() {
        new ArrayList<>();
        rvAnnouncement = findViewById(R.id.rv_announcement);
        // Horizontal and not reversed, so a negative offset passed to scrollToPositionWithOffset
        // moves an item left past the list's start.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvAnnouncement.setLayoutManager(layoutManager);
    }

    /**
     * Turns off change animations, nested scrolling and the overscroll glow, declares a fixed size
     * and keeps up to five off-screen holders cached.
     */
    private void optimizeRecyclerView() {
        rvAnnouncement.setItemAnimator(null);
        rvAnnouncement.setHasFixedSize(true);
        rvAnnouncement.setNestedScrollingEnabled(false);
        rvAnnouncement.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rvAnnouncement.setItemViewCacheSize(5);
        rvAnnouncement.setDrawingCacheEnabled(true);
        rvAnnouncement.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
    }

    /**
     * Renders one notice per position: showType 0 shows only the large image, and any other value
     * shows the text row with its small icon.
     */
    public static class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {

        private List<HomeNoticeResps.DataBean.ItemBean> announcements;
        private int showType;

        public AnnouncementAdapter(List<HomeNoticeResps.DataBean.ItemBean> announcements, int showType) {
            this.announcements = announcements;
            this.showType = showType;
        }

        @Override
        public int getItemCount() {
            if (announcements == null || announcements.isEmpty()) {
                return 0;
            }
            // Reports an effectively endless count so the list can move forward indefinitely;
            // onBindViewHolder wraps each position with modulo, e.g. with 3 items position 7 binds
            // item 7 % 3 = 1.
            return Integer.MAX_VALUE;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Both branches set both visibilities because holders are recycled between positions
            // that may have shown the other layout.
            if (showType == 0) {
                holder.textLayout.setVisibility(View.GONE);
                holder.bigImage.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(holder.itemView.getContext(), getUrl(announcements.get(position % announcements.size()).getIcon()), holder.bigImage);
            }else {
                holder.textLayout.setVisibility(View.VISIBLE);
                holder.bigImage.setVisibility(View.GONE);

                holder.announcementText.setText(announcements.get(position % announcements.size()).getText());
                GlideLoadUtils.getInstance().glideLoad(holder.itemView.getContext(), getUrl(announcements.get(position % announcements.size()).getIcon()), holder.announcementIcon);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announcement, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView announcementText;
            ImageView announcementIcon;
            ImageView bigImage;
            LinearLayout textLayout;

            ViewHolder(View itemView) {
                super(itemView);
                announcementText = itemView.findViewById(R.id.tv_announcement);
                announcementIcon = itemView.findViewById(R.id.iv_announcement);
                bigImage = itemView.findViewById(R.id.iv_big);
                textLayout = itemView.findViewById(R.id.ll_text);
            }
        }
    }

    private void startAutoScroll() {
        // A second call while the loop is running returns here, so new data from
        // setAnnouncementViewData keeps the current position and animation instead of restarting.
        if (isScrolling || announcements == null || announcements.isEmpty()) {
            return;
        }
        
        isScrolling = true;
        
        // start in the middle of the virtually endless list
        currentDisplayIndex = Integer.MAX_VALUE / 2;
        
        // Integer.MAX_VALUE / 2 is 1073741823, which leaves about a billion positions to scroll
        // forward; with three items it is an exact multiple of 3, so item 0 shows first.
        rvAnnouncement.scrollToPosition(currentDisplayIndex);
        
        // The 200 ms delay lets the RecyclerView lay out the jumped-to position before
        // startSmoothAnimation looks up its view.
        rvAnnouncement.postDelayed(() -> {
            if (isScrolling) {
                startSmoothAnimation();
            }
        }, 200);
    }

    /**
     * One pass slides the current item by offsets from 0 to -(item width + list width) over 20
     * seconds, then moves on to the next index.
     */
    private void startSmoothAnimation() {
        if (!isScrolling) return;
        
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        
        // Widths are known only once the item is laid out, so a missing view retries every 50 ms
        // until it appears.
        View currentView = layoutManager.findViewByPosition(currentDisplayIndex);
        if (currentView == null) {
            rvAnnouncement.postDelayed(() -> {
                startSmoothAnimation();
            }, 50);
            return;
        }
        
        int viewWidth = currentView.getWidth();
        int recyclerViewWidth = rvAnnouncement.getWidth();
        // E.g. a 300 px item in a 1000 px list gives 1300 px, covered at a steady 65 px per second
        // over the 20000 ms duration.
        int totalScrollDistance = viewWidth + recyclerViewWidth; 
        
        scrollAnimator = ValueAnimator.ofInt(0, -totalScrollDistance);
        scrollAnimator.setDuration(20000); 
        scrollAnimator.setInterpolator(new LinearInterpolator()); 
        
        scrollAnimator.addUpdateListener(animation -> {
            if (!isScrolling) return;
            
            int animatedValue = (int) animation.getAnimatedValue();
            // Re-anchors the same position at the absolute animated offset each frame rather than
            // scrolling by a delta, so the offset follows the animator even if frames are dropped.
            layoutManager.scrollToPositionWithOffset(currentDisplayIndex, animatedValue);
        });
        
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isScrolling) {
                    switchToNextItem();
                }
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                isScrolling = false;
            }
        });
        
        scrollAnimator.start();
    }

    /**
     * Advances one virtual position and snaps to it, then starts the next pass after 100 ms; the
     * index only grows.
     */
    private void switchToNextItem() {
        currentDisplayIndex++;
        
        rvAnnouncement.scrollToPosition(currentDisplayIndex);
        
        rvAnnouncement.postDelayed(() -> {
            if (isScrolling) {
                startSmoothAnimation();
            }
        }, 100);
    }

    /**
     * Acts only on the Handler and scrollRunnable; the animator loop started by
     * setAnnouncementViewData is stopped by stopAutoScroll instead.
     */
    public void pauseScroll() {
        handler.removeCallbacks(scrollRunnable);
    }

    public void requestRedraw() {
        if (rvAnnouncement != null) {
            rvAnnouncement.invalidate();
        }
    }

    /**
     * Posts scrollRunnable after one second, and only when one is set.
     */
    public void resumeScroll() {
        if (scrollRunnable != null) {
            handler.postDelayed(scrollRunnable, 1000);
        }
    }

    /**
     * The view and the adapter hold the same list from data.getItems(); data itself must not be
     * null.
     */
    public void setAnnouncementViewData(HomeNoticeResps.DataBean data) {
        announcements = data.getItems();
        AnnouncementAdapter adapter = new AnnouncementAdapter(data.getItems(),data.getShowType());
        rvAnnouncement.setAdapter(adapter);
        startAutoScroll();
    }

    /**
     * Clearing the flag first turns pending postDelayed callbacks and the update listener into
     * no-ops, and lets a later startAutoScroll begin again from the middle.
     */
    public void stopAutoScroll() {
        isScrolling = false;
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
    }

    /**
     * Removes every callback and message on this view's Handler; callbacks posted through the
     * RecyclerView are not affected.
     */
    public void stopScroll() {
        handler.removeCallbacksAndMessages(null);
    }
}
