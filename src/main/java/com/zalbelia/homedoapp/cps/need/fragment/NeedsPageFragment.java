/*
 * Shows a paged list of project needs, with a search button, a more menu, and sort, status and
 * need-type filters. Every query goes through one NeedProjectApi whose listener is installed by
 * loadData. On success that listener replaces the list when refresh is true and appends to it
 * otherwise; on failure it reports the error. The fields pageIndex, refresh, sortType, statusType,
 * needType and keyword together form the current query, and each entry point sets some of them
 * before calling requestProjects with all of them. loadData must run first because it creates
 * projectApi, and it runs again on each resume and whenever the fragment becomes visible.
 */
package com.zalbelia.homedoapp.cps.need.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleFragment;
import com.zalbelia.homedoapp.cps.cps_user_page.widget.MoreMenu;
import com.zalbelia.homedoapp.cps.need.NeedsSearchActivity;
import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;
import com.zalbelia.homedoapp.cps.need.view.NeedsPageView;
import com.zalbelia.homedoapp.cps.net.need.NeedProjectApi;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class NeedsPageFragment extends BlueTitleFragment implements NeedsPageView.PageViewListener {

    /**
     * Wraps the inflated layout: list updates and error display go through it, and it calls back
     * into this fragment for refresh, load-more and the filters.
     */
    private NeedsPageView pageView;

    /**
     * One-based page number of the last request; full loads and filters reset it to 1, and each
     * load-more raises it by one.
     */
    private int pageIndex = 1;
    /**
     * Decides whether the next successful response replaces the list (true) or is appended to it
     * (false).
     */
    private boolean refresh = true;
    private String keyword = "";
    /**
     * Query filters sent as strings, where empty means no filter; the filter methods set fixed
     * codes and onRefresh clears all three.
     */
    private String sortType = "";
    private String statusType = "";
    private String needType = "";

    private NeedProjectApi projectApi;
    private LoadingDialog loadingDialog;

    /**
     * Cleared in onDetach; NeedsPageListener declares no methods.
     */
    private NeedsPageListener listener;

    /**
     * Keeps the "needtype" argument to one use; after the first load that uses it, later loads
     * keep the current need type instead of clearing it.
     */
    private boolean firstLoad=true;

    public interface NeedsPageListener {

    }

    public static NeedsPageFragment newInstance() {
        NeedsPageFragment fragment = new NeedsPageFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_needs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupNoNetworkLayout(view);

        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden){
            loadData();
        }
    }

    private ImageView moreMenuIv;
    private MoreMenu moreMenu;


    private void setupNoNetworkLayout(View view) {
        initSearchButton(view);

        // Must exist before loadData runs, since the response callbacks write into pageView.
        pageView = new NeedsPageView(getActivity(), view);
        pageView.setPageViewListener(this);

        // Not cancelable, so the user cannot dismiss it during a load; the request listener
        // dismisses it on both success and failure.
        loadingDialog = DialogUtil.createLoadingDialog(getContext());
        loadingDialog.setCancelable(false);
    }

    private void initSearchButton(View view) {
        ImageView shareIv = (ImageView) view.findViewById(R.id.blue_title_share_iv);
        moreMenuIv = (ImageView) view.findViewById(R.id.blue_more_menu_iv);

        shareIv.setImageResource(R.drawable.nav_button_search_nomal);
        shareIv.setVisibility(View.VISIBLE);

        // Relies on moreMenuIv having been looked up just above.
        setMoreMenuIcon(R.drawable.more);

        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NeedsSearchActivity.class);
                startActivity(intent);
            }
        });
    }


    protected void setMoreMenuIcon(int resId) {
        moreMenu = new MoreMenu(getActivity());

        moreMenuIv.setVisibility(View.VISIBLE);
        // A resId of 0 keeps whatever image the layout already set.
        if (resId != 0)
            moreMenuIv.setImageResource(resId);

        moreMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu(v);
            }
        });
    }

    private void showMoreMenu(View anchor) {
        moreMenu.show(anchor);
    }



    /**
     * Resets needType on every load unless a "needtype" argument was applied, so without one a type
     * chosen through the filters is lost when the page resumes or is shown again.
     */
    private void loadData() {

        // The need type passed in the arguments only applies to the first load
        if(getArguments() != null && !TextUtils.isEmpty(getArguments().getString("needtype")) && firstLoad){
            firstLoad=false;
            needType=getArguments().getString("needtype");
        }else if(firstLoad){
            needType="";
        }

        // Only loadData shows the dialog; refresh, load-more and filter requests run without it.
        loadingDialog.show();
        // A new API object and listener are built on every load, replacing the previous ones, so
        // later refresh, load-more and filter calls go through the latest instance.
        projectApi = new NeedProjectApi(getActivity());
        projectApi.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                loadProjects((ProjectListData) response);
            }

            public void loadProjects(ProjectListData response) {
                if(refresh){
                    refresh=true;
                    pageView.setPageList(response.getPage_list(), 10);
                }else{
                    pageView.appendPageList(response.getPage_list(), 10);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int type) {
                ToastUtil.showToast(msg);
                // After a failed load-more, pageIndex is stepped back so the next one asks for the
                // same page.
                if (!refresh) {
                    pageIndex--;
                }
                pageView.showLoadError();
                loadingDialog.dismiss();
            }
        });
        // A full load always starts again at page 1 and replaces the list, whatever page an
        // earlier load-more reached.
        pageIndex = 1;
        refresh = true;
        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }

    @Override
    protected void initViews() {
        setTitleText(getActivity().getResources().getString(R.string.needs));

        hideBackButton();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the sort, status and need-type filters but keeps keyword, then
        // asks for page 1.
        pageIndex = 1;
        refresh = true;
        sortType = "";
        statusType = "";
        needType = "";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }

    @Override
    public void onLoadMore() {
        // Example: with page 1 shown, this asks for page 2 with the same filters; if that fails,
        // onFailed steps pageIndex back to 1.
        pageIndex++;
        refresh = false;
        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }

    /**
     * The filters replace the list and reset pageIndex, so they always request page 1.
     */
    @Override
    public void filterByStatusA(){
        pageIndex = 1;
        refresh = true;
        sortType = "2";
        statusType = "1";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }
    @Override
    public void filterByStatusB(){
        pageIndex = 1;
        refresh = true;
        sortType = "2";
        statusType = "2";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }
    @Override
    public void filterBySortC(){
        // Unlike the two status filters, this sets sort code "1" while still setting status "2";
        // needType is left as it is.
        pageIndex = 1;
        refresh = true;
        sortType = "1";
        statusType = "2";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }

    @Override
    public void filterByTypeA(){
        // Type filters change only needType and keep the current sort and status codes, so a type
        // filter combines with an earlier status or sort filter.
        pageIndex = 1;
        refresh = true;
        needType = "3";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }
    @Override
    public void filterByTypeB(){
        pageIndex = 1;
        refresh = true;
        needType = "1";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }
    @Override
    public void filterByTypeC(){
        pageIndex = 1;
        refresh = true;
        needType = "4";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }
    @Override
    public void filterByTypeD(){
        pageIndex = 1;
        refresh = true;
        needType = "2";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }
    @Override
    public void filterByTypeE(){
        pageIndex = 1;
        refresh = true;
        needType = "5";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }
    @Override
    public void filterByTypeF(){
        pageIndex = 1;
        refresh = true;
        needType = "6";

        projectApi.requestProjects(pageIndex, sortType, statusType, needType, keyword);
    }

}
