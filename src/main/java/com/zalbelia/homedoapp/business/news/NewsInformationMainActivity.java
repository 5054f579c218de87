/*
 * Shows news content as fragments in one container, switched by bottom tabs; the home and AI OCR
 * tabs are hidden. initView reads two intent extras: "key.my" picks the starting tab, defaulting
 * to the headline tab, and the selectedIndex string is parsed to an int and passed to the headline
 * fragment's setID. viewChanged checks the matching tab, adds its fragment, hides the others, and
 * shows the red-packet view only for the headline and video tabs. A LocalActivityManager is
 * created before the base onCreate runs; it is handed to that view and gets the pause, resume and
 * stop events.
 */
package com.zalbelia.homedoapp.business.news;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.CommentImplantBean;
import com.zalbelia.homedoapp.business.news.fragment.NewsInformationHeadLineTabNewsFragment;
import com.zalbelia.homedoapp.business.news.fragment.NewsInformationVideoFragment;
import com.zalbelia.homedoapp.business.news.view.NewsInformationMainView;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.CommentImPlantH5View;

import java.util.List;

public class NewsInformationMainActivity extends NewBaseActivity {

    /**
     * This key is public and static so that callers can build the intent extra the activity reads.
     */
    public static String SELECTEDINDEX = "selectedIndex";
    private NewsInformationMainView newsInformationMainView;
    private List<FragmentItem> fragmentList;
    private int initResId = R.id.headline_page;
    private String selectedIndex = "";
    private LocalActivityManager localActivityManager;
    private CommentImPlantH5View commentImPlantH5View;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_information_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initView() {
        //红包
        commentImPlantH5View = findViewById(R.id.comment_implant);
        // commentImPlantH5View must be found before this call, since redPackageConfig passes
        // parameters to it.
        redPackageConfig();

        newsInformationMainView = new NewsInformationMainView(getWindow().getDecorView(), this);
        // fragmentList must be filled before viewChanged and the loop below, because both iterate
        // over it.
        fragmentList = newsInformationMainView.getFragmentList();

        // 隐藏其他Tab，只显示头条
        findViewById(R.id.homepage).setVisibility(View.GONE);
        findViewById(R.id.ai_ocr_page).setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing; the check before setID
            // handles that case.
            selectedIndex = intent.getStringExtra(SELECTEDINDEX);
        }
        if (intent != null) {
            // If "key.my" matches no tab id, viewChanged unchecks and hides every tab.
            initResId = intent.getIntExtra("key.my", initResId);
        }
        viewChanged(initResId);
        for (FragmentItem item : fragmentList) {
            item.getTabHolder().tabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab layout's own view id is passed as the target, so it must match that
                    // item's tabId.
                    viewChanged(v.getId());
                }
            });
            // A non-numeric selectedIndex makes Integer.parseInt throw NumberFormatException.
            if (item.getTabHolder().tabId == R.id.headline_page && selectedIndex != null && !"".equals(selectedIndex)) {
                ((NewsInformationHeadLineTabNewsFragment) item.getFragment()).setID(Integer.parseInt(selectedIndex));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing true creates the manager in single mode; dispatchCreate gives it the saved
        // state.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentImPlantH5View != null) {
            commentImPlantH5View.unRegistEventBus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(NewsInformationMainActivity.this,false);
        // false tells the manager the activity is pausing, not finishing.
        localActivityManager.dispatchPause(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(NewsInformationMainActivity.this,true);
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        localActivityManager.dispatchStop();
    }

    /**
     * 红包
     */
    public void redPackageConfig() {
        CommentImplantBean commentImplantBean = new CommentImplantBean();
        // The view gets the same manager whose lifecycle this activity forwards.
        commentImplantBean.setLocalActivityManager(localActivityManager);
        commentImplantBean.setMarginBottom(175);
        commentImplantBean.setTag("newsPage");
        commentImplantBean.setType("3");

        commentImPlantH5View.setParams(this, commentImplantBean);
    }

    /**
     * 设置红包view
     */
    public void setRedPackageVisible(int visibility) {
        if (commentImPlantH5View != null) {
            commentImPlantH5View.setVisibility(visibility);
        }
    }

    private void viewChanged(int id) {
        // Exactly one pass covers every item: the match is checked and added, and every other item
        // is unchecked and hidden.
        for (FragmentItem item : fragmentList) {
            if (item.getTabHolder().tabId == id) {
                item.getTabHolder().tabRb.setChecked(true);
                if ((item.getFragment() instanceof NewsInformationHeadLineTabNewsFragment)
                        || (item.getFragment() instanceof NewsInformationVideoFragment)) {
                    // Headline and video fragments both run their bottomClick on selection and
                    // keep the red-packet view visible; any other fragment hides it.
                    if (item.getFragment() instanceof NewsInformationHeadLineTabNewsFragment) {
                        ((NewsInformationHeadLineTabNewsFragment) item.getFragment()).bottomClick();
                    }
                    setRedPackageVisible(View.VISIBLE);
                } else {
                    setRedPackageVisible(View.GONE);
                }
                if (item.getFragment() instanceof NewsInformationVideoFragment) {
                    ((NewsInformationVideoFragment) item.getFragment()).bottomClick();
                }
                // The selected fragment goes to addFragment for the news container; the base class
                // decides how a fragment that was added before is shown again.
                addFragment(R.id.news_information_fragment_container, item.getFragment());
            } else {
                item.getTabHolder().tabRb.setChecked(false);
                hideFragment(item.getFragment());
            }
        }
    }
}
