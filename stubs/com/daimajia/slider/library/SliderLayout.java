// Stand-in for AndroidImageSlider (com.daimajia.slider), whose served 1.1.5 is built on the old
// android.support library (and nineoldandroids, Picasso) and cannot load in this androidx app:
// the slider: its slides in a pager, an indicator, the custom animation and page listeners.
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends RelativeLayout {

    private static final long CYCLE_DURATION = 4000;

    private final ViewPagerEx pager;
    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final List<ViewPagerEx.OnPageChangeListener> listeners = new ArrayList<>();
    private final SliderAdapter adapter = new SliderAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerIndicator indicator;
    private BaseAnimationInterface customAnimation;
    private boolean autoCycle = true;
    private int lastPosition;

    /**
     * Unlike the library, which pauses cycling when a touch goes down, this timer keeps firing
     * while the user drags; after the last slide it scrolls back to the first, e.g. with 3 slides
     * (2 + 1) % 3 = 0, where the library's pager loops on.
     */
    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            if (sliders.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size(), true);
            }
            handler.postDelayed(this, CYCLE_DURATION);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pager = new ViewPagerEx(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Here all four callbacks run back to back once a page is selected; the library's
                // page transformer calls them at points during the scroll.
                if (customAnimation != null) {
                    if (lastPosition < sliders.size()) {
                        View leaving = sliders.get(lastPosition).getView();
                        customAnimation.onPrepareCurrentItemLeaveScreen(leaving);
                        customAnimation.onCurrentItemDisappear(leaving);
                    }
                    View next = sliders.get(position).getView();
                    customAnimation.onPrepareNextItemShowInScreen(next);
                    customAnimation.onNextItemAppear(next);
                }
                lastPosition = position;
                updateIndicator();
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Each added slide restarts the 4 s timer and turns cycling back on even after
     * stopAutoCycle(); the library's addSlider() only hands the slide to its adapter.
     */
    public <T extends BaseSliderView> void addSlider(T slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
        updateIndicator();
        startAutoCycle();
    }

    public void removeAllSliders() {
        sliders.clear();
        adapter.notifyDataSetChanged();
        lastPosition = 0;
        updateIndicator();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < sliders.size()) {
            pager.setCurrentItem(position, false);
        }
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.customAnimation = animation;
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(cycleTask);
        handler.postDelayed(cycleTask, CYCLE_DURATION);
    }

    public void stopAutoCycle() {
        autoCycle = false;
        handler.removeCallbacks(cycleTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(cycleTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            startAutoCycle();
        }
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.update(sliders.size(), pager.getCurrentItem());
        }
    }

    private class SliderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
