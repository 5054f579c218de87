/*
 * Shows a paged list for the id passed in at creation, driven by WorkExperienceAdapter, which
 * calls back into refreshData and onLoadMore. loadPage builds the WorkExperienceRequest and its
 * listener. Later refreshes and page loads reuse that request and only change pageIndex and
 * isRefreshing, which the listener reads to decide whether to replace or append the data. A failed
 * load-more steps pageIndex back, so the same page is requested again next time.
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
import com.zalbelia.homedoapp.cps.home_page.bean.ServicesListData;
import com.zalbelia.homedoapp.cps.home_page.view.WorkExperienceAdapter;
import com.zalbelia.homedoapp.cps.net.homepage.WorkExperienceRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WorkExperienceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WorkExperienceFragment extends BaseFragment
        implements WorkExperienceAdapter.LoadMoreListener {

    private static final String ARG_PARAM1 = "param1";

    private String param;
    private WorkExperienceAdapter adapter;
    /**
     * One-based number of the page last requested. refreshData resets it to 1 and onLoadMore
     * advances it.
     */
    private int pageIndex = 1;

    private LoadingDialog loadingDialog;
    private WorkExperienceRequest request;
    private LinearLayout emptyView;
    /**
     * True for the first load and for refreshes, false for load-more. It tells the shared callback
     * whether to replace the data or append to it.
     */
    private boolean isRefreshing = true;

    public WorkExperienceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment WorkExperienceFragment.
     */
    public static WorkExperienceFragment newInstance(String param1) {
        WorkExperienceFragment fragment = new WorkExperienceFragment();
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
        return inflater.inflate(R.layout.fragment_work_experience, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupNoNetworkLayout(view);
        loadPage(pageIndex);
    }

    /**
     * The parameter shadows the field, so the request below uses the value passed in rather than
     * any later value of the field.
     */
    private void loadPage(int pageIndex) {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        request = new WorkExperienceRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<ServicesListData>() {
            @Override
            public void onSuccess(ServicesListData data) {
                loadingDialog.dismiss();
                if (isRefreshing) {
                    isRefreshing = true;
                    if (null == data || null == data.getPage_list() || 0 == data.getPage_list()
                            .size()) {
                        emptyView.setVisibility(View.VISIBLE);
                        // An empty result still reaches setData, with null when the whole response
                        // is null, so the adapter sees the empty result.
                        adapter.setData(data == null ? null : data.getPage_list(), 10);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        adapter.setData(data.getPage_list(), 10);
                    }
                } else {
                    // Load-more results are appended even when null, which leaves the adapter to
                    // handle an empty page.
                    adapter.addData(data == null ? null : data.getPage_list(), 10);
                }
            }

            @Override
            public void onFailed(String failedMsg, int failedCode) {
                // Only a failed load-more rolls back. For example, with pageIndex at 2, onLoadMore
                // requests 3, the failure sets it back to 2, and the next load-more asks for 3
                // again.
                if (!isRefreshing) {
                    WorkExperienceFragment.this.pageIndex--;
                }
                loadingDialog.dismiss();
                ToastUtil.show(failedMsg);
                // The adapter is told of the failure for refreshes and for load-more alike.
                adapter.loadFailed();
            }
        });
        request.requestPage(param, pageIndex);
    }

    private void setupNoNetworkLayout(View view) {
        loadingDialog = DialogUtil.createLoading(getActivity());
        loadingDialog.setMessage("...");
        emptyView = (LinearLayout) view.findViewById(R.id.service_null);
        adapter = new WorkExperienceAdapter(getActivity(), view);
        adapter.setLoadMoreListener(this);
    }

    @Override
    public void refreshData() {
        pageIndex = 1;
        isRefreshing = true;
        // Reuses the request built in loadPage, so loadPage must have run first. Unlike loadPage,
        // this shows no loading dialog.
        request.requestPage(param, pageIndex);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        // Set before the request goes out, so the shared listener appends the result instead of
        // replacing the data.
        isRefreshing = false;
        request.requestPage(param, pageIndex);
    }

}
