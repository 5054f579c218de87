/*
 * Base fragment that repeats BaseActivity's no-network handling for one page: once its view exists
 * it binds a layout_no_network_fragment overlay, shows it if AccountManager records no connection,
 * and retries through an AboutUsHandler request when a tap finds the connection back.
 * onHiddenChanged compares the state it saw last with AccountManager's, so switching tabs shows
 * the error or retries. Lifecycle callbacks also report page start and end to the analytics and
 * tracking SDKs.
 */
package com.zalbelia.homedoapp.base;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.util.AboutUsHandler;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.NetworkUtil2;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

@Instrumented
public class BaseFragment extends Fragment implements AboutUsHandler.UpdateListener {

    private View noNetworkView;
    private LinearLayout noNetworkLayout;
    /**
     * Last state seen by onHiddenChanged, starting as connected; BaseActivity's handler does not
     * update it.
     */
    public boolean isNetworkConnected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; each fragment creation or resume marks the app as in the
        // foreground.
        BaseApplication.isInBackground = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The overlay must be bound before the offline check, since showLoadError only shows an
        // overlay it has found.
        setupNoNetworkLayout(view);
        if (!AccountManager.getInstance(getActivity()).isNetworkConnected()) {
            showLoadError(null);
        }
        LogUtil.debug("lifeCycle", "BaseFragment----onViewCreated " + view.toString());
    }

    private void setupNoNetworkLayout(View view) {

        // Pages whose layout lacks this id keep noNetworkLayout null, and show or hide then do
        // nothing.
        noNetworkView = view.findViewById(R.id.layout_no_network_fragment);
        if (noNetworkView != null) {
            // View.findViewById checks the view itself first, so this is the same view as
            // noNetworkView.
            noNetworkLayout = (LinearLayout) noNetworkView.findViewById(R.id.layout_no_network_fragment);

            noNetworkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Re-checks live: still offline keeps the overlay, online hides it and calls
                    // retryLoad.
                    if (!NetworkUtil2.isConnected(BaseApplication.getInstance())) {
                        noNetworkLayout.setVisibility(View.VISIBLE);
                    } else {
                        noNetworkLayout.setVisibility(View.GONE);
                        //重新加载
                        retryLoad();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        BaseApplication.isInBackground = false;
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * Overridable retry; BaseActivity's handler calls it on reconnect, and the base version starts
     * an AboutUsHandler request.
     */
    protected void retryLoad() {
        refreshData();
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        LogUtil.debug("onHiddenChanged", "----isNetwork = " + isNetworkConnected);
        // Only a change since the stored state triggers work: e.g. stored true and now false shows
        // the error; stored false and now true hides the overlay and retries.
        if (isNetworkConnected != AccountManager.getInstance(getActivity()).isNetworkConnected()) {

            //网络状态发生变化
            isNetworkConnected = AccountManager.getInstance(getActivity()).isNetworkConnected();

            if (!AccountManager.getInstance(getActivity()).isNetworkConnected()) {
                showLoadError(null);
            } else {
                hideNoNetworkLayout();
                retryLoad();
            }
        }

        // Runs regardless of the check above, so an offline page shows the error on every hide or
        // show.
        if (!AccountManager.getInstance(getActivity()).isNetworkConnected()) {
            showLoadError(null);
        }
        // Hidden and shown pages are reported to analytics as page end and start, as onPause and
        // onResume do.
        if (hidden) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        } else {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
    }

    public void onNetworkStateChanged(boolean connected) {

    }

    protected void showLoadError(String errorMsg) {
        LogUtil.debug("loadFailed", "3----" + noNetworkLayout);
        // Offline with an overlay shows it; otherwise a non-empty errorMsg is toasted, and null
        // does nothing.
        if (noNetworkLayout != null && !NetworkUtil2.isConnected(BaseApplication.getInstance())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            if (errorMsg != null && !errorMsg.isEmpty())
                ToastUtil.show(errorMsg);
        }
    }

    protected void hideNoNetworkLayout() {
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // androidx's performDetach destroys and replaces the child fragment manager itself after
        // onDetach; clearing it here by reflection made performDetach throw.
    }

    /**
     * 刷新接口
     */
    private void refreshData() {
        // Uses the host activity as context and this fragment as listener.
        AboutUsHandler.create(getActivity(), this).request();
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
