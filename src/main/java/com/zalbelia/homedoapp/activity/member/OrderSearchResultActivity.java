/*
 * Hosts the search results for a term sent by OrderSearchActivity. It pads the title bar below the
 * transparent status bar and picks one list fragment from the complaint and order-search flags in
 * its intent. It passes that fragment the search key and order type as arguments and places it in
 * the result container.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.fragment.member.ComplianOrderListFragment;
import com.zalbelia.homedoapp.fragment.member.UserEngineerFragment;
import com.zalbelia.homedoapp.fragment.member.UserOrderFragmentNew;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单=》搜索结果的内层窗口
 */
public class OrderSearchResultActivity extends TitleActivity {
    /**
     * Intent key for the search text; OrderSearchActivity sends the typed term under it.
     */
    public static final String SEARCH_KEY = "order.onSearch.key";
    public static final String ORDER_SEARCH = "order_search";
    private List<UserOrderData> mData = new ArrayList<>();
    private int page = 1;
    private boolean needLoad;
    private boolean isLoad;
    private FrameLayout frameLayout;
    private String searchKey;
    private ListView mOrderLv;
    private boolean isComplain;

    private void initView() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // The window draws behind the status bar, so the title bar is pushed down by the
            // status bar's height.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,statusBarHeight,0,0);
        }
        searchKey=getIntent().getStringExtra(SEARCH_KEY);
        isComplain = getIntent().getBooleanExtra("is_complain",false);
        // Fragment choice: a complaint search gives ComplianOrderListFragment. Otherwise
        // ORDER_SEARCH true gives UserEngineerFragment and false gives UserOrderFragmentNew.
        Fragment fragment=null;
        if(!isComplain) {
            if (!getIntent().getBooleanExtra(ORDER_SEARCH, false))
                fragment = UserOrderFragmentNew.newInstance("");
            if (getIntent().getBooleanExtra(ORDER_SEARCH, false)) {
                fragment = UserEngineerFragment.newInstance();
            }
        }else if (isComplain){
            fragment = ComplianOrderListFragment.newInstance();
        }
        // The argument keys differ from the intent keys: the text moves from SEARCH_KEY to
        // "onSearch.key", and isSearch is always true here.
        Bundle bundle=new Bundle();
        bundle.putBoolean("isSearch",true);
        bundle.putString("onSearch.key",searchKey);
        bundle.putString("order_type", getIntent().getStringExtra("order_type"));
        fragment.setArguments(bundle);
        // replace swaps out whatever fragment the container held before.
        getSupportFragmentManager().beginTransaction().replace(R.id.order_search_result_framelayout,fragment).commit();
    }

    @Override
    protected void initContent() {
        setTitle("搜索结果");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before the layout is inflated, so the layout draws behind a
        // transparent status bar.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && getWindow()!=null){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_order_search_result);
        // Runs after initTitleActivity because it looks up views in the inflated layout.
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }
}
