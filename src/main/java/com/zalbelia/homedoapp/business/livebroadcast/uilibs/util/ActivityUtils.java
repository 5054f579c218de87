/*
 * Null-checked helpers that add or remove a Fragment in a single transaction each.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 向 Activity 的容器中添加/移除 Fragment
 */
public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // A null manager or fragment makes the call a silent no-op.
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // Commits even after the activity has saved its state, at the cost of the change being
        // lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        // Same state-loss trade-off as the add method.
        transaction.commitAllowingStateLoss();
    }
}
