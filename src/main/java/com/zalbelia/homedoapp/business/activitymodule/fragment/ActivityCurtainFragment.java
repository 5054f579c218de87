/*
 * Fragment that shows a centred toast whenever initData runs and inflates
 * R.layout.activity_find_fragment. Its onClick is empty, so it handles no clicks.
 */
package com.zalbelia.homedoapp.business.activitymodule.fragment;

import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ActivityCurtainFragment extends NewTitleFragment {


    public static ActivityCurtainFragment newInstance() {
        return new ActivityCurtainFragment();
    }

    @Override
    protected void initData() {
        ToastUtils.showNormalCenter("发现");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_find_fragment;
    }

    @Override
    public void onClick(View v) {

    }

}
