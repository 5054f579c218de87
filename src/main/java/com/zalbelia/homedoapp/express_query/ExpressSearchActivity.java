/*
 * Fetches express search results and hands them to an ExpressSearchView built around the activity
 * window. The view is created once in onCreate, and every onResume sends a fresh
 * ExpressSearchRequest whose success callback passes the returned list to the view.
 */
package com.zalbelia.homedoapp.express_query;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.express_query.bean.ExpressSearchResultBean;
import com.zalbelia.homedoapp.express_query.view.ExpressSearchView;
import com.zalbelia.homedoapp.request.express.ExpressSearchRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

public class ExpressSearchActivity extends BaseActivity {
    ExpressSearchView searchView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_search);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the results again each time the screen
        // comes back to the foreground.
        loadData();
    }

    /**
     * 请求数据后交给搜索视图展示
     */
    private void loadData() {
        ExpressSearchRequest expressSearchRequest =new ExpressSearchRequest(this);
        expressSearchRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object t) {
                // The response arrives as Object and is cast to a raw List, so its elements are
                // taken to be ExpressSearchResultBean.
                showResults((List) t);
            }

            public void showResults(List<ExpressSearchResultBean> t) {
                // searchView is set in onCreate, which runs before onResume, so it exists when
                // results arrive.
                searchView.setResults(t);
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        expressSearchRequest.request();

    }

    private void initViews() {
        searchView = new ExpressSearchView(getWindow(), this);
    }
}
