/*
 * Hosts the inside-purchase home and category pages as two fragments under a bottom tab bar.
 * onCreate first builds both fragments from the launch intent and the category address from
 * UrlConfig. It then wires the tab listener and selects the tab named by the "page.no" extra. A
 * later intent delivered to this activity selects a tab again, and back returns to MainActivity.
 */
package com.zalbelia.homedoapp.inside_Purchase;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.LifePromotionBottomTabLayout;

public class InternalHomePageActivity extends BaseActivity {

    private String url;
    private String name;
    private String title;


    private LifePromotionBottomTabLayout bottomTab;
    private Fragment homeFragment;
    private Fragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_internal_home_page);

        // Must run before onBackRequested2, because the tab listener and selectPage use both
        // fragments.
        onLoginSuccess();
        onBackRequested2();
    }

    private void onBackRequested2() {
        bottomTab = (LifePromotionBottomTabLayout) findViewById(R.id.bottom_tab);
        bottomTab.setListener(new LifePromotionBottomTabLayout.OnTabChangeListener() {
            @Override
            public void onTabChanged(int index) {
                // Tab 0 shows the home fragment and hides the category one, tab 1 does the
                // reverse, and any other index changes nothing.
                if (index == 0) {
                    showFragment(R.id.container,homeFragment);
                    hideFragment(categoryFragment);
                } else if (index == 1) {
                    showFragment(R.id.container,categoryFragment);
                    hideFragment(homeFragment);
                }
            }
        });
        selectPage(getIntent());
    }

    protected void onLoginSuccess() {
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");

        homeFragment = InternalHomePageFragment.newInstance(
                url, title);
        categoryFragment = InternalCategoryFragment.newInstance(UrlConfig.getCategoryUrl());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Lets a new intent switch tabs without rebuilding the fragments.
        selectPage(intent);
    }

    private void selectPage(Intent intent) {
        if (intent!= null ) {
            // Defaults to tab 0, the home page, when the extra is missing.
            int index = intent.getIntExtra("page.no", 0);
           bottomTab.setCheckedBtn(index);
        } else {
            showFragment(R.id.container,homeFragment);

        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity instead of finishing this activity.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.activity_entry_alpha_0_to_1,
                R.anim.activity_entry_alpha_1_to_0);
    }
}
