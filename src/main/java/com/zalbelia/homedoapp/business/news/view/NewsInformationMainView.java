/*
 * Builds the bottom-tab entries for the news screen: each builder creates a fresh fragment and
 * pairs it, in a FragmentItem with a string tag, with a TabHolder that holds the tab's
 * RelativeLayout, its RadioButton and the layout's id, all looked up in the root view given to the
 * constructor. getFragmentList returns the headline, video and "my" tabs in that order. The
 * headline fragment is also kept in a field, so callers can reach the instance that was put in the
 * list.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.fragment.NewsInformationAIOCRFragment;
import com.zalbelia.homedoapp.business.news.fragment.NewsInformationHeadLineTabNewsFragment;
import com.zalbelia.homedoapp.business.news.fragment.NewsInformationHomeFragment;
import com.zalbelia.homedoapp.business.news.fragment.NewsInformationMyFragment;
import com.zalbelia.homedoapp.business.news.fragment.NewsInformationVideoFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsInformationMainView {

    /**
     * Host activity, stored at construction and not read by any method here.
     */
    private Activity mContext;
    /**
     * Root layout searched by every builder's findViewById calls; it must already hold the tab
     * views, or the holders get null fields.
     */
    private View view;
    /**
     * Holds the headline fragment made by the latest newHeadLineFragment call, so it is null until
     * that call and is replaced each time getFragmentList runs.
     */
    NewsInformationHeadLineTabNewsFragment headLineTabFragment;

    public NewsInformationMainView(View view, Activity context) {
        this.mContext = context;
        this.view = view;

    }

    /**
     * Same shape as the other builders: the tab id stored is the page layout's id, not the
     * button's, and the casts throw ClassCastException if the layout changes those view types.
     */
    private FragmentItem newAIOCRFragment() {
        NewsInformationAIOCRFragment aiOcrFragment = NewsInformationAIOCRFragment.newInstance();
        TabHolder aiOcrHolder = new TabHolder();
        aiOcrHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.ai_ocr_page);
        aiOcrHolder.tabRb = (RadioButton) view.findViewById(R.id.ai_ocr_button);
        aiOcrHolder.tabId = R.id.ai_ocr_page;
        return new FragmentItem(aiOcrFragment, "newsAiOcr", aiOcrHolder);
    }

    private FragmentItem newHomeFragment() {
        NewsInformationHomeFragment homeFragment = NewsInformationHomeFragment.newInstance();
        TabHolder homeHolder = new TabHolder();
        homeHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.homepage);
        homeHolder.tabRb = (RadioButton) view.findViewById(R.id.home_button);
        homeHolder.tabId = R.id.homepage;
        return new FragmentItem(homeFragment, "newsHome", homeHolder);
    }

    private FragmentItem newMyFragment() {
        NewsInformationMyFragment myFragment = NewsInformationMyFragment.newInstance();
        TabHolder myHolder = new TabHolder();
        myHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.my_page);
        myHolder.tabRb = (RadioButton) view.findViewById(R.id.my_button);
        myHolder.tabId = R.id.my_page;
        return new FragmentItem(myFragment, "newsMy", myHolder);
    }

    private FragmentItem newVideoFragment() {
        NewsInformationVideoFragment videoFragment = NewsInformationVideoFragment.newInstance();
        TabHolder videoHolder = new TabHolder();
        videoHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.video_page);
        videoHolder.tabRb = (RadioButton) view.findViewById(R.id.video_button);
        videoHolder.tabId = R.id.video_page;
        return new FragmentItem(videoFragment, "newsVideo", videoHolder);
    }

    /**
     * Builds a new list and new fragments on every call, headline first (index 0), then video,
     * then "my"; index order is tab order.
     */
    public List<FragmentItem> getFragmentList() {
        List<FragmentItem> lst = new ArrayList<>();
        lst.add(newHeadLineFragment());
        lst.add(newVideoFragment());
        lst.add(newMyFragment());
        return lst;

    }

    /**
     * Public, unlike the other builders, and it writes headLineTabFragment as a side effect before
     * building the holder.
     */
    public FragmentItem newHeadLineFragment() {
        headLineTabFragment = NewsInformationHeadLineTabNewsFragment.newInstance();
        TabHolder headLineHolder = new TabHolder();
        headLineHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.headline_page);
        headLineHolder.tabRb = (RadioButton) view.findViewById(R.id.headline_button);
        headLineHolder.tabId = R.id.headline_page;
        return new FragmentItem(headLineTabFragment, "newsHeadLine", headLineHolder);
    }

}
