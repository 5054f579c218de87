/*
 * Shows order search results by hosting one list fragment chosen from intent flags and passing it
 * the search key. Complaint searches get ComplianOrderListFragment. Otherwise the "order_search"
 * flag picks UserEngineerFragment when true and UserOrderFragmentNew when false.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.bean.UserOrderData;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
public class OrderSearchResultActivity extends TitleActivity {
    private List<UserOrderData> orders = new ArrayList<UserOrderData>();
    private boolean isComplain;
    private int page = 1;
    private String searchKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_order_search_result);
        initFragment();
    }

    private void initFragment() {
        searchKey = getIntent().getStringExtra("order.onSearch.key");
        //如果是投诉单
        isComplain = getIntent().getBooleanExtra("is_complain", false);
        Fragment fragment = null;
        // The two order_search checks are opposites, so exactly one of them assigns the fragment.
        if (!isComplain) {
            if(!getIntent().getBooleanExtra("order_search",false)){
                fragment = UserOrderFragmentNew.refreshData();
            }
            if(getIntent().getBooleanExtra("order_search", false)){
                fragment = UserEngineerFragment.refreshData();
            }
        } else {
            //如果是投诉单，调用其对应fragment
            fragment = ComplianOrderListFragment.refreshData();
        }
        // Every fragment gets isSearch set to true and the key under "onSearch.key", although the
        // key was read from the extra "order.onSearch.key".
        Bundle b = new Bundle();

        b.putBoolean("isSearch", true);
        b.putString("onSearch.key", searchKey);
        fragment.setArguments(b);

        // replace puts the chosen fragment into the result frame, and commit schedules the change
        // rather than running it at once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.order_search_result_framelayout, fragment)
                .commit();
    }

    @Override
    protected void initTitle() {
        setTitleText("搜索结果");
    }

}
