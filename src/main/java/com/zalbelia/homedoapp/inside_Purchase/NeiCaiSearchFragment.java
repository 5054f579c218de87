/*
 * Shows the search bar with saved search history and suggested keywords. onViewCreated builds a
 * SearchBarView from the initial search text, then refreshData opens SearchHistory, which delivers
 * loaded entries to the bar through a listener, and shows comma-separated keywords from
 * AccountManager. A submitted search is saved to history before it is passed to the listener;
 * clearing empties the history. retryLoad repeats refreshData, and onDestroy closes the history.
 */
package com.zalbelia.homedoapp.inside_Purchase;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.inside_Purchase.model.SearchHistory;
import com.zalbelia.homedoapp.inside_Purchase.view.SearchBarView;

import java.util.ArrayList;
import java.util.List;

public class NeiCaiSearchFragment extends BaseFragment {
    private SearchBarView searchBar;

    private SearchListener listener;

    private SearchHistory suggestions;

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public static NeiCaiSearchFragment newInstance(String searchContent) {
        Bundle arguments = new Bundle();
        NeiCaiSearchFragment fragment = new NeiCaiSearchFragment();
        arguments.putString("onSearch",searchContent);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        suggestions.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nei_cai_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("neicaiSearch","---fragment onViewCreated");
        // Must come before refreshData, because the history callback and loadSearchHistory both
        // write to searchBar.
        setupNoNetworkLayout(view);

        refreshData();
    }

    private void setupNoNetworkLayout(View root) {
        Log.e("搜索字段","1  "+getArguments().getString("onSearch"));
        searchBar = new SearchBarView(root,getActivity(),getArguments().getString("onSearch"));
        searchBar.setListener(new SearchBarView.SearchBarListener() {
            @Override
            public void onSearch(String text) {
                // Saves before notifying, since the activity finishes itself on a search.
                suggestions.save(text);
                Log.e("neicaiGoodsList","----3"+text);
                notifySearch(text);
            }

            @Override
            public void onClear() {
                // Empties the stored history; the keyword suggestions are not affected.
                suggestions.clear();
            }
        });
    }

    private void refreshData() {
        // Each call creates and opens a new SearchHistory and replaces the field; onDestroy closes
        // the one held last.
        suggestions = new SearchHistory(getActivity());
        suggestions.open();
        suggestions.setListener(new SearchHistory.HistoryListener() {
            @Override
            public void onHistoryLoaded(List<String> suggestions) {
                searchBar.showHistory(suggestions);
            }
        });
        suggestions.load();

        loadSearchHistory();
    }

    @Override
    protected void retryLoad() {
        refreshData();
    }

    private void loadSearchHistory() {
        String search = AccountManager.getInstance(getActivity()).getSearchKeywords();
        List<String> history = new ArrayList<>();
        // Splits on commas, e.g. "sofa,lamp" gives two keywords; an empty string gives one empty
        // entry.
        String[] split = search.split(",");
        for(int i=0;i<split.length;i++) {
            history.add(split[i]);
        }
        searchBar.showKeywords(history);
    }

    public void notifySearch(String keyword) {
        // With no listener set, the search is silently dropped.
        if (listener != null)
            listener.onSearch(keyword);
    }

    /**
     * Package-private callback, implemented by NeiCaiSearchActivity and set through setListener.
     */
    interface SearchListener {
        void onSearch(String keyword);
    }
}
