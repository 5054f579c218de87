/*
 * Hosts three tab fragments in one container and switches between them. It also embeds a
 * red-packet H5 view that needs a LocalActivityManager. onCreate creates that manager and styles
 * the window before calling super. initView then sets up the red-packet view and registers the
 * three tabs. The lifecycle overrides forward resume, pause and stop to the manager so its
 * embedded activities follow this one. Each tab's layout and radio button call showOrHideFragment
 * with the tab's layout id, which checks one radio button and shows its fragment while hiding and
 * unchecking the rest.
 */
package com.zalbelia.homedoapp.business.blacktech.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.CommentImplantBean;
import com.zalbelia.homedoapp.business.blacktech.fragment.BlackTechCategoryFragment;
import com.zalbelia.homedoapp.business.blacktech.fragment.BlackTechHomeFragment;
import com.zalbelia.homedoapp.business.blacktech.fragment.ExploreFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;
import com.zalbelia.homedoapp.view.CommentImPlantH5View;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑科技首页：底部 首页 / 分类 / 探索 三个标签，每次只显示一个 fragment
 */
public class BlackTechMainActivity extends NewBaseActivity {

    /**
     * Entries are kept in tab order and matched by the tabId stored in each TabHolder. An id
     * passed to showOrHideFragment that matches no entry sends every item down the hide branch, so
     * all fragments are hidden and all radios unchecked.
     */
    private List<FragmentItem> mFragmentList = new ArrayList<>();
    /**
     * Created in onCreate and handed to the red-packet view through CommentImplantBean.
     */
    private LocalActivityManager localActivityManager;
    private CommentImPlantH5View commentImPlantH5View;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.black_tech_main_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initView() {
        //红包
        commentImPlantH5View = findViewById(R.id.comment_implant);
        redPackageConfig();

        // The list must be filled before showOrHideFragment runs, because that method only walks
        // mFragmentList; on an empty list it would show nothing.
        mFragmentList.add(initTab(R.id.black_tech_home_tab, R.id.black_tech_home_rb, BlackTechHomeFragment.newInstance()));
        mFragmentList.add(initTab(R.id.black_tech_category_tab, R.id.black_tech_category_rb, BlackTechCategoryFragment.newInstance()));
        mFragmentList.add(initTab(R.id.black_tech_explore_tab, R.id.black_tech_explore_rb, ExploreFragment.newInstance()));
        showOrHideFragment(R.id.black_tech_home_tab);
    }

    /**
     * Returns a FragmentItem pairing the fragment with its class simple name and its tab views.
     * The click lambda captures tabId, so each tab selects itself whichever of its two views is
     * tapped.
     */
    private FragmentItem initTab(final int tabId, int radioId, Fragment fragment) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabId = tabId;
        tabHolder.tabLayout = findViewById(tabId);
        tabHolder.tabRb = findViewById(radioId);
        // 点击整个标签和点击单选按钮都切换
        View.OnClickListener listener = v -> showOrHideFragment(tabId);
        tabHolder.tabLayout.setOnClickListener(listener);
        tabHolder.tabRb.setOnClickListener(listener);
        return new FragmentItem(fragment, fragment.getClass().getSimpleName(), tabHolder);
    }

    /**
     * 选中的标签显示对应 fragment，其余隐藏
     */
    private void showOrHideFragment(int tabId) {
        // Example: tapping the category tab passes black_tech_category_tab. Home and explore take
        // the else branch and are hidden and unchecked, while category's radio is checked and its
        // fragment added to fragment_container. Tapping the current tab again runs the same path.
        for (FragmentItem item : mFragmentList) {
            if (item.getTabHolder().tabId == tabId) {
                item.getTabHolder().tabRb.setChecked(true);
                addFragment(R.id.fragment_container, item.getFragment());
            } else {
                hideFragment(item.getFragment());
                item.getTabHolder().tabRb.setChecked(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 红包 view 需要 LocalActivityManager，要在 initView 之前创建
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);
        // On Lollipop and later the window draws its own system bar backgrounds, drops the
        // translucent-status flag, lets content lay out under the status bar and makes that bar
        // transparent, all ahead of super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // at once, after super.onCreate has already run.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Always passes false as the finishing argument.
        localActivityManager.dispatchPause(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        localActivityManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the view is assigned only in initView.
        if (commentImPlantH5View != null) {
            commentImPlantH5View.unRegistEventBus();
        }
    }

    /**
     * 红包
     */
    public void redPackageConfig() {
        // localActivityManager is read at call time, so this relies on onCreate having assigned it
        // first; otherwise the view would receive null.
        CommentImplantBean commentImplantBean = new CommentImplantBean();
        commentImplantBean.setLocalActivityManager(localActivityManager);
        commentImplantBean.setMarginBottom(175);
        commentImplantBean.setTag("blackTechPage");
        commentImplantBean.setType("2");
        commentImPlantH5View.setParams(this, commentImplantBean);
    }
}
