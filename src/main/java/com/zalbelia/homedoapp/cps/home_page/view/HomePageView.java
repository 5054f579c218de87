/*
 * Drives the CPS home screen: it finds the banner, the entry texts and the "more" image in the
 * given root view, and forwards each tap to a Listener. The banner opens a web page built from the
 * CPS base address. All other taps call the matching listener method. setListener also checks
 * connectivity once and asks the listener to show the no-network layout when offline. Taps before
 * a listener is set are ignored.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;

/**
 * CPS 首页：合作项目、案例、推荐服务的入口，顶部图片打开服务介绍页
 */
public class HomePageView {

    /**
     * Each method matches one tappable element; setupNoNetworkLayout is called only from
     * setListener, never by a click.
     */
    public interface Listener {
        void openCooperation();

        void openCase();

        void setupNoNetworkLayout(View no_network_layout);

        void openRecommendService();

        void openChooseModule();

        void onPanelClick(View view);

        void openWebView(String url);
    }

    private Activity activity;
    private View rootView;
    /**
     * Read by every click handler, so replacing it redirects all later taps; null drops them.
     */
    private Listener listener;

    public HomePageView(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        ImageView bannerImage = (ImageView) rootView.findViewById(R.id.cps_home_banner);
        TextView cooperationText = (TextView) rootView.findViewById(R.id.cps_home_cooperation);
        TextView caseText = (TextView) rootView.findViewById(R.id.cps_home_case);
        TextView recommendText = (TextView) rootView.findViewById(R.id.cps_home_recommend);
        TextView chooseModuleText = (TextView) rootView.findViewById(R.id.cps_home_choose_module);
        ImageView moreImage = (ImageView) rootView.findViewById(R.id.cps_home_more);

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The address is built on each tap by adding "h5/index" straight onto the
                    // current base address with no separator, so the base address decides the
                    // final path.
                    listener.openWebView(ServerAddress.getCpsBaseUrl() + "h5/index");
                }
            }
        });
        cooperationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openCooperation();
                }
            }
        });
        caseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openCase();
                }
            }
        });
        recommendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openRecommendService();
                }
            }
        });
        chooseModuleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openChooseModule();
                }
            }
        });
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the tapped view itself, so the host can anchor whatever it shows to
                    // that view.
                    listener.onPanelClick(v);
                }
            }
        });
    }

    /**
     * 设置监听；没有网络时请监听方显示无网络提示
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        // Connectivity is checked only here and only for a non-null listener, so a network lost or
        // regained later is not noticed until setListener is called again. The layout view comes
        // from findViewById and can be null if the root lacks that id.
        if (listener != null && !isNetworkConnected()) {
            listener.setupNoNetworkLayout(rootView.findViewById(R.id.layout_no_network_fragment));
        }
    }

    /**
     * Treats a missing connectivity service or no active network as offline; this reads the active
     * network info, which on Android needs the network-state permission.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
