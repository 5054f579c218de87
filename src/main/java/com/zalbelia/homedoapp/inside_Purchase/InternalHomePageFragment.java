/*
 * Hosts a pull-to-refresh page whose content is loaded by InternalHomePresenter. Once the view
 * exists, the refresh layout is wired with this fragment as its delegate. The presenter is then
 * built from the view, a URL from UrlConfig and the title argument, and registers this fragment as
 * its callback. A pull-down calls presenter.refresh(), and onDataLoaded or onDataError stops the
 * refresh animation. After the first layout pass, a guide dialog may be shown once, guarded by a
 * persisted flag.
 */
package com.zalbelia.homedoapp.inside_Purchase;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AppConfigManager;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.inside_Purchase.view.InternalHomePresenter;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.dialog.NeicaiGuideFragment;

public class InternalHomePageFragment extends TitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, InternalHomePresenter.PresenterView {

    private BGARefreshLayout refreshLayout;

    private InternalHomePresenter presenter;

    private String url;

    private String title;

    NeicaiGuideFragment guideFragment;
    /**
     * Stores url and title in the arguments, but only the title is read back: initPresenter takes
     * the URL from UrlConfig.
     */
    public static Fragment newInstance(String url,String title){
        Bundle args = new Bundle();
        args.putString("url",url);
        args.putString("title",title);
        Fragment fragment = new InternalHomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_internal_home_page, container, false);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Must run before initPresenter, which posts a Runnable on refreshLayout; in the other
        // order refreshLayout would still be null there.
        initRefreshLayout(view);
        initPresenter(view);
        hideRightLayout();
    }

    private void initPresenter(View view){
        Bundle args = getArguments();

        url = UrlConfig.getUrl();
        title = args.getString("title");


        presenter=new InternalHomePresenter(getContext(),view,url,title);
        presenter.setView(this);

        // Posting defers the work until the layout has been measured and placed, so
        // getLocationOnScreen reports real coordinates. The dialog receives a fixed 150 dp,
        // converted to pixels by DensityUtil.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                refreshLayout.getLocationOnScreen(location);
                System.out.println("webviewNeicai--getLocationOnScreen:" +location[0]+","+location[1]);
                int bottom = ScreenUtil.getScreenHeight(getContext()) - 100 - location[1];
                showGuideDialog(DensityUtil.dpToPx(getActivity(),150.0F));
            }
        });
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_page_refresh);
        refreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder bgaRefreshViewHolder = new ZalbeliaRefreshViewHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
    }

    // Shows the guide dialog only once
    private void showGuideDialog(int bottom){
        // Three guards apply in turn: a zero offset is rejected, a dialog already created by this
        // instance blocks a second one, and the persisted flag blocks it across launches. The flag
        // is written before the dialog is shown, so a failed show is never retried.
        if(bottom==0)return;
        if (guideFragment != null)
            return;
        if (AppConfigManager.getInstance(getContext()).isNeicaiGuideShown()) return;
        AppConfigManager.getInstance(getContext()).setNeicaiGuideShown(true);

        guideFragment = NeicaiGuideFragment.newInstance();
        Bundle bundle=new Bundle();
        // The guide dialog reads its offset under this key.
        bundle.putInt("neicai.bottom",bottom);
        guideFragment.setArguments(bundle);
        FragmentManager fragmentManger = getActivity().getSupportFragmentManager();

        // Shows the dialog through the analytics agent on the activity's fragment manager, tagged
        // "neicaiguide".
        VdsAgent.showDialogFragment(guideFragment,fragmentManger, "neicaiguide");
    }

    @Override
    protected void initContent() {
        setTitle("河币商城");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only starts the reload; the spinner is stopped later by onDataLoaded or onDataError.
        presenter.refresh();
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so load-more never
        // begins.
        return false;
    }

    @Override
    protected void navigateBack() {
        // Back navigation starts MainActivity with a fade transition; the hosting activity is not
        // finished here.
        Intent  intent=new Intent(getContext(),MainActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_entry_alpha_0_to_1, R.anim.activity_entry_alpha_1_to_0);

    }

    @Override
    public void onDataLoaded() {
        // Success and failure both end the refresh so the spinner never stays visible.
        refreshLayout.endRefreshing();
    }

    @Override
    public void onDataError() {
        refreshLayout.endRefreshing();
    }

}
