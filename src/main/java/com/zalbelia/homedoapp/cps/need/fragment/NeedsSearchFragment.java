/*
 * Drives the needs search screen: a SearchView takes input and shows stored history plus a fixed
 * list of hot words, while SearchHistory loads, saves and clears past keywords. The view must be
 * built before the history, because the history listener writes into searchView. A submitted
 * keyword is saved to history first and then passed to the SearchListener, if one is set.
 */
package com.zalbelia.homedoapp.cps.need.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.controller.SearchHistory;
import com.zalbelia.homedoapp.cps.need.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class NeedsSearchFragment extends Fragment {
    private SearchView searchView;

    private SearchHistory searchHistory;

    /**
     * Receives each submitted keyword; the host sets it through setSearchListener, and it may stay
     * null.
     */
    private SearchListener listener;
    public static NeedsSearchFragment newInstance() {
        NeedsSearchFragment fragment = new NeedsSearchFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_needs_search, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSearchView(view);

        initHistory();
    }

    private void initHistory() {
        searchHistory = new SearchHistory(getActivity());
        searchHistory.load();
        searchHistory.setHistoryListener(new SearchHistory.SearchHistoryListener() {
            @Override
            public void onHistoryLoaded(List<String> history) {
                searchView.setHistory(history);
            }
        });

        searchHistory.show();

        loadHotWords();
    }

    private void loadHotWords(){
        // Six comma-separated hot words, split on commas and shown in that order.
        String str = "规划咨询,工程设计,工程造价,敷设安装,系统调试,物业维保";
        List<String> hotWords = new ArrayList();
        String[] array = str.split(",");
        for(int i=0;i<array.length;i++){
            hotWords.add(array[i]);
        }
        searchView.setHotWords(hotWords);
    }

    private void initSearchView(View view) {
        searchView = new SearchView(view,getActivity());
        searchView.setSearchViewListener(new SearchView.SearchViewListener() {
            @Override
            public void onSearch(String key) {
                // The keyword is saved before dispatch, so it stays in history even when no
                // SearchListener is set.
                searchHistory.save(key);
                dispatchSearch(key);
            }

            @Override
            public void onBack() {
                // Back closes the whole hosting activity, not only this fragment.
                getActivity().finish();
            }

            @Override
            public void onClear() {
                searchHistory.clear();
            }
        });
    }


    public void dispatchSearch(String key){
        // With no listener set, the search is dropped without notice.
        if(listener != null){
            listener.onSearch(key);
        }
    }

    public interface SearchListener{
        void onSearch(String keyword);
    }

    public void setSearchListener(SearchListener listener){
        this.listener = listener;
    }
}
