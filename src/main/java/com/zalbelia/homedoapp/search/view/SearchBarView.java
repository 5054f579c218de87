/*
 * Fills two word panels on the search page, history and hot words, from string lists and reports a
 * tap on a word as a search. Each setter rebuilds its panel from scratch and shows it only when at
 * least one word was added. Hot words also stay hidden during a brand search. The clear control
 * empties the history panel here and then tells the listener, which is left to delete the stored
 * history.
 */
package com.zalbelia.homedoapp.search.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.weight.FlowLayout;

import java.util.List;

/**
 * 商品搜索页：搜索历史和热门搜索词，点击词语即搜索；品牌内搜索不显示热门搜索词
 */
public class SearchBarView {

    private final Activity activity;
    private final View historyLayout;
    private final FlowLayout historyWords;
    private final View hotLayout;
    private final FlowLayout hotWords;
    /**
     * Set once in the constructor; in a brand search it keeps the hot-word panel hidden no matter
     * how many words arrive.
     */
    private final boolean brandSearch;
    private SearchBarListener searchBarListener;

    public SearchBarView(View containerView, Activity activity, boolean brandSearch) {
        this.activity = activity;
        this.brandSearch = brandSearch;
        historyLayout = containerView.findViewById(R.id.search_history_layout);
        historyWords = (FlowLayout) containerView.findViewById(R.id.search_history_words);
        hotLayout = containerView.findViewById(R.id.search_hot_layout);
        hotWords = (FlowLayout) containerView.findViewById(R.id.search_hot_words);
        containerView.findViewById(R.id.search_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyWords.removeAllViews();
                historyLayout.setVisibility(View.GONE);
                if (searchBarListener != null) {
                    searchBarListener.onClearHistory();
                }
            }
        });
        // Both panels start hidden until a setter adds words.
        historyLayout.setVisibility(View.GONE);
        hotLayout.setVisibility(View.GONE);
    }

    public void setSearchBarListener(SearchBarListener searchBarListener) {
        this.searchBarListener = searchBarListener;
    }

    /**
     * 搜索历史
     */
    public void setHistory(List<String> history) {
        showWords(historyWords, history);
        // Visibility follows the word views actually added, not the list size, so a list holding
        // only empty strings still leaves the panel hidden.
        historyLayout.setVisibility(historyWords.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 热门搜索词
     */
    public void setSearchWords(List<String> words) {
        showWords(hotWords, words);
        hotLayout.setVisibility(!brandSearch && hotWords.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null list only clears the panel. Empty or null words are skipped, and each remaining word
     * gets its own view, with the word captured for its click.
     */
    private void showWords(FlowLayout wordsLayout, List<String> words) {
        wordsLayout.removeAllViews();
        if (words == null) {
            return;
        }
        for (final String word : words) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            // Inflated against wordsLayout so the FlowLayout's layout params apply, but not
            // attached; addView below attaches it.
            TextView wordView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_misc_search_word, wordsLayout, false);
            wordView.setText(word);
            wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchBarListener != null) {
                        searchBarListener.onSearch(word);
                    }
                }
            });
            wordsLayout.addView(wordView);
        }
    }

    public interface SearchBarListener {
        void onSearch(String content);

        void onClearHistory();

        void onClear();
    }
}
