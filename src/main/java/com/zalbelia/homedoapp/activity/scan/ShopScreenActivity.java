/*
 * Shows a titled screen from the activity_shop_screen layout; its data and listener hooks are
 * empty, so it loads no data itself.
 */
package com.zalbelia.homedoapp.activity.scan;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;

public class ShopScreenActivity  extends NewTitleActivity {
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_shop_screen;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
