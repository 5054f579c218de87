/*
 * Hosts a tab bar whose tabs switch fragments in R.id.fragment_container. ToolActivityView builds
 * the tabs and returns their FragmentItem list. The "tabNo" extra picks which tab opens first, and
 * each tab tap calls showOrHideFragment with that tab's id.
 */
package com.zalbelia.homedoapp.business.toolmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.toolmodule.view.ToolActivityView;
import com.zalbelia.homedoapp.model.FragmentItem;

import java.util.List;

public class ToolActivity extends NewBaseActivity {
    private List<FragmentItem> mFragmentList;
    public static final String KEY_TAB_NO = "tabNo";
    /**
     * Read from the "tabNo" extra in onCreate and null when absent; initView treats it as an index
     * into mFragmentList.
     */
    String tabNo = null;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.tool_activity;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ToolActivityView toolActivityView = new ToolActivityView(new ToolActivityView.ITabItemClickListener() {
            @Override
            public void onItemClick(int id) {
//                切换到相应的fragment
                showOrHideFragment(id);
            }
        }, this);
        mFragmentList = toolActivityView.initTabLayout(getWindow());
        String s = tabNo;
        // tabNo must be a decimal index within the list: null picks item 0, and "2" picks the
        // third item's tabId. A non-numeric value throws NumberFormatException, and one past the
        // end throws IndexOutOfBoundsException.
        showOrHideFragment(mFragmentList.get(s != null ? Integer.parseInt(s) : 0).getTabHolder().tabId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            // 允许窗口绘制系统栏背景
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 取消半透明状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //  设置系统UI元素的可见性，布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 设置状态栏的颜色为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // An instance started only to bring its task forward finishes at once and does not read
        // tabNo.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                tabNo = intent.getStringExtra(KEY_TAB_NO);
            }
        }
    }

    /**
     * Walks every item, so a single call leaves exactly the matching tab checked and its fragment
     * added while all others are hidden and unchecked. An id that matches no item hides
     * everything.
     */
    private void showOrHideFragment(int id) {
//        根据当前遍历的对象id和传过来的id进行检查是否是不是相等
        for (FragmentItem mFragmentItem :
                mFragmentList) {
            if (mFragmentItem.getTabHolder().tabId == id) {
                mFragmentItem.getTabHolder().tabRb.setChecked(true);
                addFragment(R.id.fragment_container, mFragmentItem.getFragment());
            } else {
                hideFragment(mFragmentItem.getFragment());
                mFragmentItem.getTabHolder().tabRb.setChecked(false);
            }
        }
    }

}
