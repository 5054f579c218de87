/*
 * Base fragment with its own no-network view, the layout_no_network_fragment, which it shows or
 * hides from two sources: the stored status in AppConfig, written by OldBaseActivity's service
 * listener, and a live connectivity check. OldBaseActivity's handler calls hideErrorView,
 * refreshData and showNetworkError on the current fragment, and subclasses override refreshData to
 * reload. The status is checked again when the view is created and each time the fragment is
 * hidden or shown.
 */
package com.zalbelia.homedoapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class OldBaseFragment extends Fragment {
    private LinearLayout mErrorView;
    /**
     * Last stored status this fragment acted on in onHiddenChanged; it starts true.
     */
    public boolean isNetWork = true;
    private View mNoNetworkLayout;

    private void initErrorView(View view) {
        mNoNetworkLayout = view.findViewById(R.id.layout_no_network_fragment);
        if (mNoNetworkLayout == null)
            return;
        // The second lookup returns the same view, since a view's findViewById matches itself
        // first.
        mErrorView = mNoNetworkLayout.findViewById(R.id.layout_no_network_fragment);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
                    mErrorView.setVisibility(View.GONE);
                    refreshData();
                } else {
                    mErrorView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Empty hook that subclasses override; it runs after a tap on the error view while connected
     * and when the network returns.
     */
    protected void refreshData() {

    }

    protected void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    protected void showNetworkError(String msg) {
        LogUtil.e("loadFailed", "3----" + mErrorView);
        // The error view is shown only if it exists and the live check fails; otherwise a
        // non-empty msg becomes a toast.
        if (mErrorView != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            mErrorView.setVisibility(View.VISIBLE);
            return;
        }
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.show(msg);
        }
    }

    public void showOrHideEmptyView(boolean isHasNetWork) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BaseApplication.isEdit = false;
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("onHiddenChanged", "----isNetwork = " + isNetWork);
        // Acts only on a change. Example: isNetWork is true and the stored status is false, so
        // false is recorded and the error shows; once the status is true again, the view hides and
        // data refreshes.
        if (isNetWork != AppConfig.getInstance(getActivity()).getNetStatus()) {
            isNetWork = AppConfig.getInstance(getActivity()).getNetStatus();
            if (!AppConfig.getInstance(getActivity()).getNetStatus()) {
                showNetworkError(null);
            } else {
                hideErrorView();
                refreshData();
            }
        }
        // Runs even without a change, so while offline the error view is requested again on every
        // hide or show.
        if (!AppConfig.getInstance(getActivity()).getNetStatus()) {
            showNetworkError(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        BaseApplication.isEdit = false;
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The error view lives in the fragment's own view, so it is looked up here before the
        // offline check.
        initErrorView(view);
        if (!AppConfig.getInstance(getActivity()).getNetStatus()) {
            showNetworkError(null);
        }
        LogUtil.e("lifeCycle", "BaseFragment----onViewCreated " + view.toString());
    }
}
