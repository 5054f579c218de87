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

/**
 * Builds the tab list for the news screen. Each tab pairs a new fragment with its tab layout and
 * radio button, looked up by id in the given root view.
 */
public class NewsInformationMainView {

    private Activity mContext;
    private View view;
    NewsInformationHeadLineTabNewsFragment headLineTabFragment;

    /**
     * The view must contain every tab layout and button id used below. Otherwise findViewById
     * returns null and the TabHolder gets null fields.
     */
    public NewsInformationMainView(View view, Activity context) {
        this.mContext = context;
        this.view = view;

    }

    /**
     * Each call creates a new fragment instance. The tag string "newsAiOcr" must stay distinct
     * from the other tabs' tags.
     */
    private FragmentItem newAIOCRFragment() {
        NewsInformationAIOCRFragment tabOneFragment = NewsInformationAIOCRFragment.newInstance();
        TabHolder tabOneHolder = new TabHolder();
        tabOneHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.ai_ocr_page);
        tabOneHolder.tabRb = (RadioButton) view.findViewById(R.id.ai_ocr_button);
        tabOneHolder.tabId = R.id.ai_ocr_page;
        return new FragmentItem(tabOneFragment, "newsAiOcr", tabOneHolder);
    }

    private FragmentItem newHomeFragment() {
        NewsInformationHomeFragment tabOneFragment = NewsInformationHomeFragment.newInstance();
        TabHolder tabOneHolder = new TabHolder();
        tabOneHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.homepage);
        tabOneHolder.tabRb = (RadioButton) view.findViewById(R.id.home_button);
        tabOneHolder.tabId = R.id.homepage;
        return new FragmentItem(tabOneFragment, "newsHome", tabOneHolder);
    }

    private FragmentItem newMyFragment() {
        NewsInformationMyFragment tabOneFragment = NewsInformationMyFragment.newInstance();
        TabHolder tabOneHolder = new TabHolder();
        tabOneHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.my_page);
        tabOneHolder.tabRb = (RadioButton) view.findViewById(R.id.my_button);
        tabOneHolder.tabId = R.id.my_page;
        return new FragmentItem(tabOneFragment, "newsMy", tabOneHolder);
    }

    private FragmentItem newVideoFragment() {
        NewsInformationVideoFragment tabOneFragment = NewsInformationVideoFragment.newInstance();
        TabHolder tabOneHolder = new TabHolder();
        tabOneHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.video_page);
        tabOneHolder.tabRb = (RadioButton) view.findViewById(R.id.video_button);
        tabOneHolder.tabId = R.id.video_page;
        return new FragmentItem(tabOneFragment, "newsVideo", tabOneHolder);
    }

    /**
     * List order is tab order: headline at index 0, video at 1, my at 2. Each call builds new
     * fragments, so callers should call it once per screen.
     */
    public List<FragmentItem> getFragmentList() {
        List<FragmentItem> lst = new ArrayList<>();
        lst.add(newHeadLineFragment());
        lst.add(newVideoFragment());
        lst.add(newMyFragment());
        return lst;

    }

    /**
     * Replaces headLineTabFragment on every call, so the field only refers to the most recently
     * created headline fragment.
     */
    public FragmentItem newHeadLineFragment() {
        headLineTabFragment = NewsInformationHeadLineTabNewsFragment.newInstance();
        TabHolder tabOneHolder = new TabHolder();
        tabOneHolder.tabLayout = (RelativeLayout) view.findViewById(R.id.headline_page);
        tabOneHolder.tabRb = (RadioButton) view.findViewById(R.id.headline_button);
        tabOneHolder.tabId = R.id.headline_page;
        return new FragmentItem(headLineTabFragment, "newsHeadLine", tabOneHolder);
    }

}
