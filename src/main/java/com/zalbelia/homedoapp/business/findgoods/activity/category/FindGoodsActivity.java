/*
 * Hosts the goods section as a bottom tab bar whose pages are swapped in a single container.
 * FindGoodsView builds the tabs and returns their FragmentItems. A tab click comes back through
 * the listener to showOrHideFragment, which checks one tab, adds its fragment and hides the
 * others. A LocalActivityManager is created before the base onCreate and handed to the embedded
 * red-packet H5 view, and the activity forwards resume, pause and stop to it; that view is visible
 * only on the homepage tab.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.category;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.CommentImplantBean;
import com.zalbelia.homedoapp.business.findgoods.activity.view.category.FindGoodsView;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.CommentImPlantH5View;

import java.util.List;

/**
 * 找好货：首页、俱乐部、分类、购物车、我的 五个tab
 */
public class FindGoodsActivity extends NewBaseActivity {

    /**
     * 默认选中的tab下标（字符串），例如 "2" 为分类
     */
    public static final String KEY_TAB_NO = "tabNo";
    /**
     * 分类tab内默认选中的页（分类、品牌馆）
     */
    public static final String KEY_CATEGORY_TAB_NO = "category_tab_No";

    /**
     * Built once in initView; every tab switch walks this list.
     */
    private List<FragmentItem> mFragmentList;
    private LocalActivityManager localActivityManager;
    private CommentImPlantH5View commentImPlantH5View;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_find_goods;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        commentImPlantH5View = findViewById(R.id.comment_implant);
        redPackageConfig();

        // The category tab number from the intent is passed on so the category tab can open on a
        // given page.
        FindGoodsView findGoodsView = new FindGoodsView(new FindGoodsView.ITabItemClickListener() {
            @Override
            public void onItemCilck(int id) {
                showOrHideFragment(id);
            }
        }, this, getIntent().getStringExtra(KEY_CATEGORY_TAB_NO));
        mFragmentList = findGoodsView.initTabLayout(getWindow());

        String tabNo = getIntent().getStringExtra(KEY_TAB_NO);
        // A missing or empty tabNo selects the first tab. Otherwise it must parse as an index
        // inside mFragmentList; for example, "2" selects the third item, whose tabId drives the
        // first switch.
        int index = TextUtils.isEmpty(tabNo) ? 0 : Integer.parseInt(tabNo);
        showOrHideFragment(mFragmentList.get(index).getTabHolder().tabId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 红包view需要 LocalActivityManager，必须在 initView 之前创建
        localActivityManager = new LocalActivityManager(this, true);
        // Lets the manager restore its embedded activities' state from the saved bundle.
        localActivityManager.dispatchCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // When the launching intent brought an existing instance to the front, this launch closes
        // itself at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
        // false tells the manager that this pause is not part of finishing.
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
        if (commentImPlantH5View != null) {
            // Ends the red-packet view's event-bus registration when the activity is destroyed.
            commentImPlantH5View.unRegistEventBus();
        }
    }

    /**
     * 红包
     */
    public void redPackageConfig() {
        CommentImplantBean commentImplantBean = new CommentImplantBean();
        // Relies on localActivityManager already being set, which onCreate does before the base
        // onCreate runs.
        commentImplantBean.setLocalActivityManager(localActivityManager);
        commentImplantBean.setMarginBottom(175);
        commentImplantBean.setTag("findGoodsPage");
        commentImplantBean.setType("2");
        commentImPlantH5View.setParams(this, commentImplantBean);
    }

    /**
     * 显示选中tab的页面并隐藏其他页面，红包只在首页显示
     */
    private void showOrHideFragment(int resId) {
        for (FragmentItem fragmentItem : mFragmentList) {
            if (fragmentItem.getTabHolder().tabId == resId) {
                // Checking the tab in code keeps the tab bar in step when the switch does not come
                // from a tap, as with the initial tab chosen in initView.
                fragmentItem.getTabHolder().tabRb.setChecked(true);
                addFragment(R.id.find_goods_fragment_container, fragmentItem.getFragment());
            } else {
                fragmentItem.getTabHolder().tabRb.setChecked(false);
                hideFragment(fragmentItem.getFragment());
            }
        }
        // Visibility is reapplied on every switch, including the first one.
        commentImPlantH5View.setVisibility(resId == R.id.homepage ? View.VISIBLE : View.GONE);
    }
}
