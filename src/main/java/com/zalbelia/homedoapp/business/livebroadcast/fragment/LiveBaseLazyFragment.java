/*
 * Turns onActivityCreated and setUserVisibleHint into four visibility hooks, firing each
 * first-time hook at most once per instance. Hints that arrive before onActivityCreated are not
 * dispatched; only the value stored by the super call is read back there.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.base.NewBaseFragment;

/**
 * 直播模块懒加载 Fragment 基类：视图创建完成且对用户可见时才回调 onFirstUserVisible，
 * 之后每次可见/不可见分别回调 onUserVisible/onUserInvisible
 */
public abstract class LiveBaseLazyFragment extends NewBaseFragment {

    /**
     * Set in onActivityCreated and never cleared, so from then on every hint change dispatches.
     */
    private boolean isPrepared;
    /**
     * Both first-flags flip to false on their first dispatch and are never reset. If
     * onActivityCreated runs again with a visible hint, onUserVisible fires instead of
     * onFirstUserVisible.
     */
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;

    protected abstract int getLayoutId();

    @Override
    protected int getContentLayoutId() {
        return getLayoutId();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before dispatching. A false hint at this point dispatches nothing, so no invisible
        // hook runs at creation.
        isPrepared = true;
        // 不在 ViewPager 中时不会收到 setUserVisibleHint，默认可见
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图未准备好时等 onActivityCreated 再分发
        if (!isPrepared) {
            return;
        }
        // Example in a ViewPager after creation: hint true gives onFirstUserVisible, false gives
        // onFirstUserInvisible, true again gives onUserVisible, and false again gives
        // onUserInvisible.
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    private void dispatchVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    private void dispatchInvisible() {
        if (isFirstInvisible) {
            isFirstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    /** 第一次对用户可见 */
    public abstract void onFirstUserVisible();

    /** 再次对用户可见 */
    public abstract void onUserVisible();

    /** 第一次对用户不可见 */
    public abstract void onFirstUserInvisible();

    /** 再次对用户不可见 */
    public abstract void onUserInvisible();
}
