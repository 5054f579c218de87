/*
 * Loads a list of work-experience entries for the id passed in at creation and shows them through
 * SkillsAdapter, or shows an empty-state layout when nothing comes back. onViewCreated first
 * builds the loader, the empty view and the adapter, then sends one SkillsRequest. Its callback
 * hides the loader and chooses between the two displays.
 */
package com.zalbelia.homedoapp.cps.home_page.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.cps.home_page.bean.WorkexpData;
import com.zalbelia.homedoapp.cps.home_page.view.SkillsAdapter;
import com.zalbelia.homedoapp.cps.net.homepage.SkillsRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SkillsDisplayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SkillsDisplayFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Read from the arguments in onCreate and sent unchanged as the request parameter. It is null
     * if no arguments were set.
     */
    private String param;

    private LoadingDialog loadingDialog;
    private LinearLayout emptyView;
    private SkillsAdapter adapter;

    /**
     * Kept as a field, but each refreshData call replaces it with a new request.
     */
    private SkillsRequest request;

    public SkillsDisplayFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment SkillsDisplayFragment.
     */
    public static SkillsDisplayFragment newInstance(String param1) {
        SkillsDisplayFragment fragment = new SkillsDisplayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_skills_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before refreshData, since the callback uses the loader, emptyView and adapter
        // created here.
        setupNoNetworkLayout(view);
        refreshData();
    }

    private void refreshData() {
        // A Dialog is shown through the analytics SDK's VdsAgent.showDialog, and anything else
        // through its own show.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        request = new SkillsRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<WorkexpData>() {
            @Override
            public void onSuccess(WorkexpData data) {
                loadingDialog.dismiss();
                // A null response, a null list and an empty list all count as empty. In each case
                // the adapter keeps its previous items.
                if (null == data || null == data.getData() || 0 == data.getData().size()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    LogUtil.log("bindData", "" + data.getData().size());
                    adapter.setItems(data.getData());
                }
            }

            @Override
            public void onFailed(String failedMsg, int failedCode) {
                // A failure does not change the empty view's visibility. It only closes the loader
                // and toasts the message.
                loadingDialog.dismiss();
                ToastUtil.show(failedMsg);
            }
        });
        request.requestData(param);
    }

    private void setupNoNetworkLayout(View view) {
        loadingDialog = DialogUtil.createLoading(getActivity());
        loadingDialog.setMessage("...");
        emptyView = (LinearLayout) view.findViewById(R.id.service_null);
        // The adapter gets the root view rather than a list view, so finding and filling the list
        // is left to SkillsAdapter.
        adapter = new SkillsAdapter(getActivity(), view);
    }
}
