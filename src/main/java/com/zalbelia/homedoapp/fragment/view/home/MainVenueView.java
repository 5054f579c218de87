/*
 * Shows a venue banner made of a background image, a top image that opens a link in a browser web
 * view, and a ViewPager2 of activity pages (six per page) with a dot indicator.
 * setMainVenueViewData drives the whole view. It loads both images, then refreshes the existing
 * page fragments in place or resets the adapter, depending on whether the page count changes.
 * Last, it updates the indicator and the link. ViewPagerAdapter keeps the full activity list and a
 * cache of created PageFragment instances keyed by page position. The context must be a
 * FragmentActivity, because the adapter is built from it and image loading casts it to Activity.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.MainVenueResult;
import com.zalbelia.homedoapp.business.findproject.view.IndicatorView;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class MainVenueView extends LinearLayout {
    private ImageView topImage;
    private LinearLayout backBackGround;
    private ViewPagerAdapter viewPagerAdapter;  // 声明适配器变量
    private ViewPager2 viewPager;
    private IndicatorView indicator;
    private Context context;
    /**
     * Set on each data update and read when the top image is tapped; before the first update it is
     * null, so the intent's url extra is null.
     */
    private String linkUrl;

    public MainVenueView(Context context) {
        super(context);
        init(context);
    }

    public MainVenueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainVenueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.main_venue_view,this,true);
        initView();
    }

    private void initView(){
        topImage = findViewById(R.id.top_image);
        backBackGround = findViewById(R.id.back_ground);
        // The adapter starts with an empty list, so it reports zero pages until data arrives.
        List<MainVenueResult.activityListBean> pageData = new ArrayList<>();
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        indicator.setDotSize(4);
        indicator.setDotSpacing(4);
        indicator.setEllipseSize(9,4);
        indicator.setDotResources(R.drawable.dot_selected, R.drawable.dot_unselected);
        viewPagerAdapter = new ViewPagerAdapter((FragmentActivity) context,pageData);
        viewPager.setAdapter(viewPagerAdapter);

        indicator.setupWithViewPager(viewPager);

        topImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url",linkUrl);
                context.startActivity(intent);
            }
        });
    }



    public void setMainVenueViewData(MainVenueResult.DataBean data){
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            // 加载背景图
            Glide.with(context)
                    .load(data.getBackgroundImageUrl())
                    .into(new SimpleTarget<Drawable>() {
                        // If the background image fails to load, the bundled venue background is
                        // used instead.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            backBackGround.setBackgroundResource(R.mipmap.img_venue_bg);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            backBackGround.setBackground(resource);
                        }
                    });

            // 加载顶部图片
            GlideLoadUtils.getInstance().glideLoad(context, data.getTopImageUrl(), topImage, R.mipmap.img_venue_top);
        }

        // The page count rounds up, using the same formula as getItemCount: 13 items give (13+5)/6
        // = 3 pages. If the count is unchanged, the cached fragments receive their new slices in
        // place. Otherwise the adapter is reset and its pages are rebuilt.
        if(viewPagerAdapter.getItemCount() == ((data.getActivityList().size()+6-1)/6)){
            viewPagerAdapter.notifyPageChanged(data.getActivityList());
        }else {
            viewPagerAdapter.updateData(data.getActivityList());  // 更新适配器的数据
        }
        // Only exactly one page hides the dots. Zero or several pages take the else branch, which
        // shows the dots with the current page selected.
        if (viewPagerAdapter.getItemCount() == 1){
            indicator.setVisibility(View.GONE);
        }else {
            indicator.updateIndicatorCount(viewPagerAdapter.getItemCount(),viewPager.getCurrentItem());
            indicator.setVisibility(View.VISIBLE);
        }
        linkUrl = data.getTopImageLinkUrl();
    }

    public class ViewPagerAdapter extends FragmentStateAdapter {
        private List<MainVenueResult.activityListBean> allItems;
        private PageFragment fragment;
        /**
         * Holds each fragment made by createFragment, keyed by page position, so notifyPageChanged
         * can push new items into live pages; updateData empties it.
         */
        private final SparseArray<PageFragment> fragmentCache = new SparseArray<>();

        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<MainVenueResult.activityListBean> items)
        {
            super(fragmentActivity);
            this.allItems = items;
        }

        @NonNull
        @Override
        public Fragment createFragment(int pagePosition) {
            // 计算每页开始和结束索引
            int start = pagePosition * 6;
            // Page p covers items p*6 up to, but not including, min(p*6+6, size). With 13 items,
            // page 2 gets only item 12. newInstance copies the sublist into the fragment's
            // arguments.
            int end = Math.min(start + 6, allItems.size());
            fragment = PageFragment.newInstance(pagePosition, allItems.subList(start, end));
            fragmentCache.put(pagePosition, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return (allItems.size() + 5) / 6; // 总页数 = (item总数 + 5) / 6
        }

        private List<MainVenueResult.activityListBean> getPageData(int pagePosition) {
            int start = pagePosition * 6;
            int end = Math.min(start + 6, allItems.size());
            return allItems.subList(start, end);
        }

        @Override
        public boolean containsItem(long itemId) {
            // FragmentStateAdapter calls this to decide which existing fragments to keep; an ID is
            // kept only if it equals the ID of one of the current pages.
            for (int i = 0; i < getItemCount(); i++) {
                if (getItemId(i) == itemId) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public long getItemId(int position) {
            // An ID is the list's hash plus the page position. For a java.util.List the hash is
            // computed from its elements, so a list with different contents usually gives new IDs,
            // and FragmentStateAdapter then rebuilds the pages after notifyDataSetChanged.
            return allItems.hashCode() + position;
        }

        public void notifyPageChanged(List<MainVenueResult.activityListBean> newData) {
            // The adapter is not notified here, so the page count and IDs stay as they were; the
            // caller uses this path only when the page count is unchanged.
            this.allItems = newData;

            // 仅更新活跃的Fragment
            for (int i = 0; i < fragmentCache.size(); i++) {
                PageFragment fragment = fragmentCache.get(i);
                if (fragment != null) {
                    fragment.updateData(getPageData(i));
                }
            }
        }

        // 更新所有数据
        public void updateData(List<MainVenueResult.activityListBean> newItems) {
            this.allItems = newItems;
            notifyDataSetChanged();
            // The cache is cleared after notifying, because the rebuilt pages register new
            // fragments through createFragment.
            fragmentCache.clear();
        }
    }

}
