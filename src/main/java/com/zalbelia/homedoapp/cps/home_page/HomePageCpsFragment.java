/*
 * Hosts the CPS home page. It inflates the fragment layout and hands the inflated view to a
 * HomePageView, with this fragment as that view's listener. It answers the view's callbacks by
 * starting the matching screen, opening a web page with a URL, showing the more menu anchored on a
 * clicked view, or attaching a no-network view. The menu, the home view and the container all come
 * from onViewCreated. Callbacks through the listener therefore only arrive after that point.
 */
package com.zalbelia.homedoapp.cps.home_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.cps.cps_user_page.widget.MoreMenu;
import com.zalbelia.homedoapp.cps.home_page.view.HomePageView;
import com.zalbelia.homedoapp.cps.home_page.view.NoNetworkView;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.MainActivity;

/**
 * CPS 首页
 */
public class HomePageCpsFragment extends BaseFragment implements HomePageView.Listener{
    private MoreMenu userPresenter;
    private HomePageView cpsView;

    private LinearLayout layout;

    /**
     * Builds a new fragment with no arguments set. Each call returns a separate instance.
     */
    public static HomePageCpsFragment refreshData() {

        HomePageCpsFragment fragment = new HomePageCpsFragment();

        return  fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page_cps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field because setupNoNetworkLayout later attaches its view into this
        // container.
        layout = (LinearLayout)view.findViewById(R.id.llayout);

        initPresenters(view);
    }

    private void initPresenters(View view) {
        userPresenter = new MoreMenu(getActivity());
        cpsView = new HomePageView(getActivity(),view);
        cpsView.setListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Starts the target through the fragment's own startActivity, with no extras, so the target
     * screen gets a plain launch.
     */
    private void openActivity(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    @Override
    public void openCooperation() {
        openActivity(CooperationAvtivity.class);
    }

    @Override
    public void openCase() {
       openActivity(CaseActivity.class);
    }

    @Override
    public void setupNoNetworkLayout(View no_network_layout) {
       // Attaches a new NoNetworkView to the container found in onViewCreated, not to the view
       // passed in.
       new NoNetworkView(getActivity()).attach(layout);
    }

    @Override
    public void openRecommendService() {
        openActivity(RecommendServiceActivity.class);
    }

    /**
     * Starts MainActivity through the host activity. getActivity() must be non-null here, which
     * means the fragment must still be attached.
     */
    @Override
    public void openChooseModule() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onPanelClick(View view) {
        showPanel(view);
    }

    @Override
    public void openWebView(String url) {
        // The address travels to BridgeWebviewActivity in the "url" extra.
        Intent intent = new Intent(getActivity(), BridgeWebviewActivity.class);
        intent.putExtra("url", url);
        getActivity().startActivity(intent);
    }

    /**
     * The more menu is shown anchored on the clicked view.
     */
    private void showPanel(View view) {
        userPresenter.show(view);
    }

}
