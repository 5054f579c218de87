/*
 * Pager adapter for a stack of countdown cards: each page is a TimeLayout filled from one item
 * plus a shared image URL, and pages repeat endlessly when there are two or more items. Cards are
 * tracked in countDownMap from instantiateItem until destroyItem so cancelAllTimers can finish
 * their timers. setImgUrlsAndBindViewPager stores the data and sets the pager's off-screen limit
 * and OverlayTransformer; the caller then sets the adapter.
 */
package com.zalbelia.homedoapp.fragment.view.home.bannercard;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;

import java.util.List;

public class BaseOverlayPageAdapter extends PagerAdapter {

    private List<NewMainIndexResult.TailGoodsRespItemResps> beans;

    private Context context;

    /**
     * Keyed by the hash code of each card's timer view so cancelAllTimers can reach every card
     * currently instantiated; entries are removed in destroyItem.
     */
    private SparseArray<TimeLayout> countDownMap;

    private CallBackListener listener;

    private String imageUrl;

    public interface CallBackListener{

        void onItemListener(NewMainIndexResult.TailGoodsRespItemResps data, int index);
        void onTimerFinish();


    }


    public BaseOverlayPageAdapter(Context context) {
        this.context = context;
        countDownMap = new SparseArray<>();
    }


    //TODO 取消所有的计时器 在destory中调用
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // Finishes the timer of every card still registered without removing entries; destroyItem
        // removes them as pages go away.
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            TimeLayout layout = countDownMap.get(countDownMap.keyAt(i));
            if (layout != null) {
                layout.finishTimer();
            }
        }
    }

    @Override
    public int getCount() {

        // Zero items give no pages and one item a single page; two or more report
        // Integer.MAX_VALUE so an auto-advance to current+1 keeps finding a page, with positions
        // mapped back onto items by modulo in instantiateItem.
        if (beans == null) {
            return 0;
        } else if (beans.size() <= 1) {
            return beans.size();
        } else {
            return Integer.MAX_VALUE;
        }

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent and attached to the container further down; the inner layout
        // is cleared so it holds only the new card.
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.view_layout);
        layout.removeAllViews();

        TimeLayout timeLayout = new TimeLayout(context);
        // Wraps the pager position into the item list, e.g. with 3 items position 7 gives 7 % 3 =
        // 1; this index, not the position, reaches onItemListener.
        final int index = position % beans.size();
        final NewMainIndexResult.TailGoodsRespItemResps item = beans.get(index);
        timeLayout.setData(item, imageUrl);

        timeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemListener(item, index);
                }

            }
        });

        timeLayout.setListener(new TimeLayout.CallBackListener() {
            @Override
            public void onTimerFinish() {

                if (listener != null) {
                    listener.onTimerFinish();
                }

            }
        });


        layout.addView(timeLayout);

        // The card stays registered until destroyItem removes it, so its timer can still be
        // cancelled later.
        countDownMap.put(timeLayout.timerView.hashCode(), timeLayout);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The card is looked up as the first child of view_layout, where instantiateItem put it,
        // then its timer is finished and it is dropped from the map under the same timerView hash
        // key.
        container.removeView((View) object);
        LinearLayout layout = (LinearLayout) ((View) object).findViewById(R.id.view_layout);
        if (layout != null && layout.getChildCount() > 0 && layout.getChildAt(0) instanceof TimeLayout) {
            TimeLayout timeLayout = (TimeLayout) layout.getChildAt(0);
            timeLayout.finishTimer();
            countDownMap.remove(timeLayout.timerView.hashCode());
        }

    }

    public void setImgUrlsAndBindViewPager(final ViewPager vp, List<NewMainIndexResult.TailGoodsRespItemResps> imgUrls, int layerAmount, String imageUrl) {
        // Passes -1 for both the scaling and the translation ratio to OverlayTransformer.
        setImgUrlsAndBindViewPager(vp, imgUrls, layerAmount, -1, -1, imageUrl);
    }



    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    // 可以传入背后层级数以及缩放、平移比例
    public void setImgUrlsAndBindViewPager(ViewPager viewPager,
                                           List<NewMainIndexResult.TailGoodsRespItemResps> imgUrls,
                                           int layerAmount, float scalingRatio,
                                           float translationRatio, String imageUrl) {

        // List and URL are stored even when empty. Only a non-empty list sets the off-screen
        // limit, keeping layerAmount pages alive on each side of the current one, and the
        // transformer with reverse drawing order, so pages are drawn last to first.
        beans = imgUrls;
        this.imageUrl = imageUrl;

        if (imgUrls != null && imgUrls.size() > 0) {
            viewPager.setOffscreenPageLimit(layerAmount);
            OverlayTransformer mTransformer = new OverlayTransformer(layerAmount, scalingRatio, translationRatio);
            viewPager.setPageTransformer(true, mTransformer);
        }
    }

}
