/*
 * Fragment that only supplies the livetoplay layout to the lazy-loading base. Every lifecycle and
 * visibility hook is empty or only calls super.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveBaseLazyFragment;

public class LiveToPlayragment extends LiveBaseLazyFragment {


    public static final String KEY_ISTO = "key_isto";

    /**
     * Instances made here always have a non-null, empty arguments Bundle.
     */
    public static LiveToPlayragment newInstance() {
        LiveToPlayragment toPlayragment = new LiveToPlayragment();
        toPlayragment.setArguments(new Bundle());
        return toPlayragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livetoplay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }

}
