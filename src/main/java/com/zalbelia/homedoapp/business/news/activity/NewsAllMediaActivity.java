/*
 * Shows media accounts grouped by category, one ViewPager page per category under a tab indicator.
 * The categories are loaded from NewsAllFollowRequest; each returned DataBean supplies a tab title
 * (dictValue) and a NewsAllMediaFragment built from its dictKey. The intent extra "sign_key" picks
 * the tab opened first, and the title bar's right view opens the search screen limited to media
 * accounts. Leaving by the back key or the title-bar back action sets RESULT_OK for the caller.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsMoreActionViewPagerAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsAllMediaBean;
import com.zalbelia.homedoapp.business.news.fragment.NewsAllMediaFragment;
import com.zalbelia.homedoapp.business.news.net.request.NewsAllFollowRequest;
import com.zalbelia.homedoapp.business.news.view.NewsMoreActionIndicator;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsAllMediaActivity extends NewTitleActivity {
    private NewsMoreActionIndicator indicator;
    private ViewPager viewPager;

    /**
     * Index of the tab opened first, read from "sign_key"; 0 when the extra is absent.
     */
    private int defalt_sign;
    /**
     * Tab titles in the same order as fragmentList, so title i labels page i.
     */
    private List<String> titleList;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_all_media;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent neither the indicator nor the request is set up.
        if (intent == null) {
            return;
        }
        defalt_sign = intent.getIntExtra("sign_key", 0);
        // Titles are set again, with the loaded categories, once the request succeeds.
        indicator.setTabItemTitles(titleList);
        indicator.setViewPager(viewPager, defalt_sign);
        rquestData();

    }

    @Override
    protected void initView() {
        super.initView();

        setMiddleTitle("全部媒体");
        // Disabling the middle layout keeps the title from reacting to taps.
        mMiddleLayout.setEnabled(false);

        // Only a TextView as first child gets the 16 sp white style; any other view is left as it
        // is.
        View middleView = mMiddleLayout.getChildAt(0);
        if (middleView instanceof TextView) {
            TextView textView = (TextView) middleView;
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        initRightView();

        // initData uses indicator and viewPager, so they are looked up here.
        indicator = (NewsMoreActionIndicator) findViewById(R.id.news_all_indicator);
        viewPager = (ViewPager) findViewById(R.id.news_all_viewpager);
    }

    private void initRightView() {
        View rightView = LayoutInflater.from(this).inflate(R.layout.news_allmedia_right, null);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsAllMediaActivity.this, NewsSeachActivity.class);
                // An empty key with the "媒体号" type opens the search already limited to media
                // accounts.
                intent.putExtra("search_key", "");
                intent.putExtra("search_type", "媒体号");
                startActivity(intent);
            }
        });
        setRightView(rightView);
    }

    /**
     * Fills titleList and fragmentList in one loop so each title and page stay paired, then sets
     * the titles and adapter together; a null result or data list leaves the pager empty.
     */
    private void rquestData() {
        if (titleList == null) {
            titleList = new ArrayList<>();
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        NewsAllFollowRequest newsAllFollowRequest = new NewsAllFollowRequest(this);
        newsAllFollowRequest.setNewsListener(new NewsAllFollowRequest.NewsListener() {
            @Override
            public void onSuccess(NewsAllMediaBean result) {
                if (result != null && result.getData() != null) {
                    List<NewsAllMediaBean.DataBean> beanList = result.getData();
                    for (int i = 0, size = beanList.size(); i < size; i++) {
                        String title = beanList.get(i).getDictValue();
                        String dictKey = beanList.get(i).getDictKey();
                        titleList.add(title);
                        NewsAllMediaFragment fragment = NewsAllMediaFragment.newInstance(dictKey);
                        fragmentList.add(fragment);
                    }

                    indicator.setTabItemTitles(titleList);
                    viewPager.setAdapter(new NewsMoreActionViewPagerAdapter(getSupportFragmentManager(), fragmentList));
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {

            }
        });
        newsAllFollowRequest.requestNewsData(new HashMap<>());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void titleBackAction() {
        // RESULT_OK is set before the base back action, which is left to close the screen.
        setResult(RESULT_OK);
        super.titleBackAction();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status bar font is switched on here and off in onPause, so the change holds only while
        // this screen is in front.
        StatusBarUtils.setStatusFont(this, true);
    }

}
