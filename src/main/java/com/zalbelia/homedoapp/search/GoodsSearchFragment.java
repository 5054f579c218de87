/*
 * Holds the goods search bar with its history and saved search words. A search entered here is
 * stored in history and passed to the host through OnSearchListener. onViewCreated builds
 * SearchBarView first and then GoodsSearchPresenter, whose loaded keywords fill the bar; the
 * comma-separated words kept by AccountManager are read separately. The host sets the listener and
 * calls setSearchText to store terms it receives itself. retryLoad rebuilds the presenter and
 * reloads both lists.
 */
package com.zalbelia.homedoapp.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.search.presenter.GoodsSearchPresenter;
import com.zalbelia.homedoapp.search.view.SearchBarView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchFragment extends BaseFragment {

    private SearchBarView searchView;
    private GoodsSearchPresenter historyPresenter;
    private String brandId;

    /**
     * Implemented by the host activity: onSearch receives the entered term, and onClear is raised
     * when the bar is cleared.
     */
    interface OnSearchListener {
        void onSearch(String key);

        void onClear();
    }

    private OnSearchListener searchListener;

    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * The arguments carry the keyword under onSearch and the brand id under brand.id;
     * setupNoNetworkLayout reads the brand id back.
     */
    public static GoodsSearchFragment newInstance(String keyword, String brandId) {
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("onSearch", keyword);
        bundle.putString("brand.id", brandId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in refreshData.
        historyPresenter.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: searchView must exist before refreshData, because its callback and
        // loadHistory write into it.
        setupNoNetworkLayout(view);
        refreshData();
    }

    private void refreshData() {
        // Each call builds a fresh presenter, so a retry replaces the previous one instead of
        // reusing it.
        historyPresenter = new GoodsSearchPresenter(getActivity());
        historyPresenter.init();
        historyPresenter.setGoodsSearchCallback(new GoodsSearchPresenter.GoodsSearchCallback() {
            @Override
            public void onKeywordsLoaded(List<String> searchHistories) {
                searchView.setHistory(searchHistories);
            }

            @Override
            public void onPromotionInfoLoaded(SearchPromotionInfoResult searchResult) {

            }
        });
        historyPresenter.loadSearchData();
        loadHistory();
    }

    @Override
    protected void retryLoad() {
        refreshData();
    }

    private void loadHistory() {
        AccountManager accountManager = AccountManager.getInstance(getActivity());
        String histories = accountManager.getSearchWords();
        List<String> historyList = new ArrayList<String>();
        // 以逗号分隔的搜索词
        String[] contentArr = histories.split(",");
        for (int i = 0; i < contentArr.length; i ++) {
            historyList.add(contentArr[i]);
        }
        searchView.setSearchWords(historyList);
    }

    private void setupNoNetworkLayout(View containerView) {
        brandId = getArguments().getString("brand.id");
        // The third argument is true only when a brand id was passed in the arguments.
        searchView = new SearchBarView(containerView, getActivity(), !TextUtils.isEmpty(brandId));
        searchView.setSearchBarListener(new SearchBarView.SearchBarListener() {
            @Override
            public void onSearch(String content) {
                // History is saved before the host is told, so the term is stored even when no
                // listener is set.
                historyPresenter.saveHistory(content);
                Log.e("goodsSearch", "----3 search");
                notifySearch(content);
            }

            @Override
            public void onClearHistory() {
                historyPresenter.clearHistory();
            }

            @Override
            public void onClear() {
                if (searchListener != null) {
                    searchListener.onClear();
                }
            }
        });
    }

    /**
     * 执行搜索动作
     *
     * @param content 搜索词
     */
    public void notifySearch(String content) {
        Log.e("goodsSearch", "----4 search");
        LogUtil.info("12421", "2");
        // Without a listener, the search goes no further than the log.
        if (searchListener != null) {
            Log.e("goodsSearch", "----5 search");
            searchListener.onSearch(content);
        }
    }

    /**
     * 保存搜索词
     *
     * @param value 搜索词
     */
    public void setSearchText(String value) {
        historyPresenter.saveHistory(value);
    }
}
