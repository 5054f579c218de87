/*
 * A fragment form of the inside-purchase category page. It loads the address passed to newInstance
 * into a bridge web view and builds its own search title bar with back, search and more-menu
 * buttons and an unread-message badge. Page messages go through H5ActionParser and
 * H5BridgeHandler, and the chrome client drives the progress bar and stops a pull-down refresh
 * when loading finishes. A CategoryRequest fills the search box hint once the views exist.
 */
package com.zalbelia.homedoapp.inside_Purchase;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.request.category.CategoryRequest;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchActivity;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.main.bean.UserInfoResult;
import com.zalbelia.homedoapp.user_page.view.MenuPopup;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class InternalCategoryFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private String url;
    private EditText searchInput;
    private MenuPopup moreMenu;
    private TextView msgNumberView;
    private BridgeWebView webView;
    private ProgressBar progressBar;
    private BGARefreshLayout refreshLayout;

    /**
     * Stores the address in the arguments bundle, where onViewCreated reads it, so it survives the
     * fragment being recreated.
     */
    public static Fragment newInstance(String url) {
        Fragment fragment = new InternalCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_internal_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        url = getArguments().getString("url");

        // Sets up the web view and starts loading the page before the title bar and refresh layout
        // are built.
        setupNoNetworkLayout(view);

        initTitleBar(view);
        initRefresh(view);

        // Runs after initTitleBar because its response writes the hint into searchInput.
        refreshData();
    }

    private void refreshData() {
        CategoryRequest request = new CategoryRequest(getContext());
        request.setListener(new BaseHttpRequest.IRequestListener<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                handleResult(result);
            }
            // Failures are ignored and the hint stays as it was.
            @Override
            public void onFailed(String msg, int errCode) {
            }
            public void handleResult(UserInfoResult result) {
                // 热词
                searchInput.setHint(result.getHint());

            }
        });
        request.request();
    }

    private void setupNoNetworkLayout(View view) {
        webView = (BridgeWebView)  view.findViewById(R.id.bridge_webview);
        // 使用jsbridge处理页面消息
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction arg1) {
                LogUtil.log("TAG", data);
                H5ActionParser.getInstance().parse(data);
                H5BridgeHandler.getInstance().handle(data,getContext());
            }
        });
        webView.setWebViewClient(new H5WebViewClient(webView, getContext()));
        progressBar = (ProgressBar) view.findViewById(R.id.pb);
       webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

              progressBar.setProgress(newProgress);

                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden and the refresh indicator is stopped.
                if (100 == newProgress){

                   progressBar.setVisibility(View.GONE);

                    refreshLayout.endRefreshing();
                }
            }
        });
        // Messages sent to "registerHDBridgeHandler" skip the action parser and go only to
        // H5BridgeHandler.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction arg1) {
                H5BridgeHandler.getInstance().handle(data, getContext());
            }
        });

        loadUrl();
    }

    private void loadUrl() {
        // Attaches the bridge and syncs cookies for the address before loading it.
        H5Bridge.getInstance(getContext()).attach(webView);
        H5CookieSync.getInstance(getContext()).sync(url);
        webView.loadUrl(url);
    }

    private void initTitleBar(View root) {
        View searchTitleLayout = root.findViewById(R.id.view_search_title_layout);

        moreMenu = new MenuPopup(getContext(), false);

        ImageView backBtn = (ImageView) searchTitleLayout.findViewById(R.id.title_left_back_iv);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the VdsAgent instrumentation before handling it; each of
                // the three title-bar listeners starts the same way.
                VdsAgent.onClick(this,v);
                // Back leaves the module and returns to MainActivity, using the fade
                // animations.
                Intent intent = new Intent(getContext(), MainActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_entry_alpha_0_to_1,
                        R.anim.activity_entry_alpha_1_to_0);
            }
        });
        searchInput = (EditText) searchTitleLayout.findViewById(R.id.input_content_et);
        // Not focusable, so a tap opens the search screen instead of the keyboard.
        searchInput.setFocusable(false);
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                Intent    mIntent = new Intent(getContext(),NewSearchActivity.class);
                mIntent.putExtra("is.neicai",true);
                startActivity(mIntent);
            }



        });

        final ImageView moreMenuButton = (ImageView) searchTitleLayout.findViewById(R.id.more_menu_iv);
        msgNumberView = (TextView) searchTitleLayout.findViewById(R.id.msg_number_tv);
        moreMenuButton.setVisibility(View.VISIBLE);

        // The badge is set once, from the count held when the title bar is built.
        updateMsgNumber();

        moreMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                moreMenu.show(moreMenuButton);
            }
        });
    }


    private void initRefresh(View rootView) {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.bridge_webview_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(),false));
        refreshLayout.setPullDownRefreshEnable(true);
    }




    //消息数
    private void updateMsgNumber() {
        final int msgNumber = UserInfoManager.getInstance(getActivity()).getUnreadMsgCount();
        // Counts of 100 or more show "99+", e.g. 150 gives "99+" and 42 gives "42"; zero or less
        // hides the badge but keeps its space, since an INVISIBLE view still takes part in layout.
        if(msgNumber > 0) {
            msgNumberView.setVisibility(View.VISIBLE);

            final String showContent = msgNumber >= 100 ? "99+" : msgNumber + "";
            msgNumberView.setText(showContent);
        } else {
            msgNumberView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The pull-down indicator is stopped only by the progress callback set up in
     * setupNoNetworkLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps load-more off.
        return false;
    }
}
