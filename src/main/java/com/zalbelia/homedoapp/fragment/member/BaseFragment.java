/*
 * A base fragment that manages a no-network error view found in the subclass layout. The view is
 * shown when AppConfig reports no network. Tapping it checks connectivity again and, if the device
 * is connected, hides it and calls retryLoad. onHiddenChanged compares the stored network state
 * with AppConfig: it shows the error when offline, and hides it and retries when the connection
 * comes back. The default retryLoad asks CheckUpdateUtil for update info. onCreate and onResume
 * both reset BaseApplication.isEdit to false.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.CheckUpdateUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class BaseFragment extends Fragment implements CheckUpdateUtil.ICheckUpdateListener {

    private View mNoNetworkLayout;
    /**
     * The network state last seen by onHiddenChanged. It starts as true.
     */
    public boolean isNetWork = true;
    private LinearLayout mErrorView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NewApi")
    private void checkNewVersion() {
        CheckUpdateUtil mCheckUpdateUtil = CheckUpdateUtil.getInstance(getActivity(), this);
        mCheckUpdateUtil.getUpdateInfoNew();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BaseApplication.isEdit = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * If the layout has no view with this id, mErrorView stays null. showLoadError can then only
     * show a toast, and hideErrorView does nothing.
     */
    private void initErrorView(View viewRoot) {
        mNoNetworkLayout = viewRoot.findViewById(R.id.layout_no_network_fragment);
        if (mNoNetworkLayout == null) {
            return;
        }
        // findViewById checks the view it is called on first. Because the same id is used here,
        // this returns mNoNetworkLayout itself.
        mErrorView = (LinearLayout) mNoNetworkLayout.findViewById(R.id.layout_no_network_fragment);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a live connectivity check. The view is hidden and the load retried only
                // when the device is connected.
                if (CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
                    mErrorView.setVisibility(View.GONE);
                    retryLoad();
                } else {
                    mErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initErrorView(view);

        // The initial error display depends on AppConfig's stored status, not on a live check.
        if (!AppConfig.getInstance(getActivity()).getNetStatus()) {
            showLoadError(null);
        }
        LogUtil.e("lifeCycle", "BaseFragment----onViewCreated " + view.toString());
    }

    public void showOrHideEmptyView(boolean needHide) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("onHiddenChanged", "----isNetwork = " + isNetWork);
        // Reacts only to a change. For example, with isNetWork true and the status false, the
        // field becomes false and the error shows. When the status later turns true, the error is
        // hidden and retryLoad runs.
        if (isNetWork != AppConfig.getInstance(getActivity()).getNetStatus()) {
            isNetWork = AppConfig.getInstance(getActivity()).getNetStatus();
            if (!AppConfig.getInstance(getActivity()).getNetStatus()) {
                showLoadError(null);
            } else {
                hideErrorView();
                retryLoad();
            }
        }

        // Shows the error whenever AppConfig reports no network, even when the state has not
        // changed.
        if (!AppConfig.getInstance(getActivity()).getNetStatus()) {
            showLoadError(null);
        }
    }

    /**
     * Subclasses override this to reload their data. The default runs the update check.
     */
    protected void retryLoad() {
        checkNewVersion();
    }

    protected void showLoadError(String errMsg) {
        LogUtil.e("loadFailed", "3----" + mErrorView);
        // The error view is shown only if it exists and the live check says the device is offline.
        // Otherwise a non-empty message is shown as a toast, and a null message, as the internal
        // callers pass, shows nothing.
        if (mErrorView != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            mErrorView.setVisibility(View.VISIBLE);
        } else {
            if (errMsg != null && !errMsg.isEmpty()) {
                ToastUtils.show(errMsg);
            }
        }
    }

    protected void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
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

    /**
     * Both ICheckUpdateListener callbacks do nothing here.
     */
    @Override
    public void finishAll() {

    }

    @Override
    public void onDismiss() {

    }

}
