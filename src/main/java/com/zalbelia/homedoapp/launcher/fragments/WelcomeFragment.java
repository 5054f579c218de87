/*
 * Empty fragment; it inherits all behavior from BaseFragment.
 */
package com.zalbelia.homedoapp.launcher.fragments;

import com.zalbelia.homedoapp.base.BaseFragment;

public class WelcomeFragment extends BaseFragment {
}
