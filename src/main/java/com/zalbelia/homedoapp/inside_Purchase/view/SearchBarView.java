/*
 * Fills two chip areas of the search page, history and hot words, from string lists. Each area is
 * shown only while it holds at least one chip. Tapping a chip reports its word through the
 * listener, and the clear button empties history and reports that too. Both areas start hidden,
 * and the show methods can be called again at any time to replace their contents.
 */
package com.zalbelia.homedoapp.inside_Purchase.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.weight.FlowLayout;

import java.util.List;

/**
 * 内采搜索页：搜索历史和热门搜索词，点击词语即搜索
 */
public class SearchBarView {

    private final Activity activity;
    private final View historyLayout;
    private final FlowLayout historyWords;
    private final View hotLayout;
    private final FlowLayout hotWords;
    /**
     * Read when a click happens, not when a chip is built, so setting or replacing the listener
     * later still affects chips that already exist.
     */
    private SearchBarListener listener;

    public SearchBarView(View root, Activity activity, String searchContent) {
        this.activity = activity;
        historyLayout = root.findViewById(R.id.search_history_layout);
        historyWords = (FlowLayout) root.findViewById(R.id.search_history_words);
        hotLayout = root.findViewById(R.id.search_hot_layout);
        hotWords = (FlowLayout) root.findViewById(R.id.search_hot_words);
        root.findViewById(R.id.search_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the views are cleared here. Removing the stored history is left to whoever
                // handles onClear.
                historyWords.removeAllViews();
                historyLayout.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onClear();
                }
            }
        });
        // Both sections stay hidden until a show call adds at least one chip.
        historyLayout.setVisibility(View.GONE);
        hotLayout.setVisibility(View.GONE);
    }

    public void setListener(SearchBarListener listener) {
        this.listener = listener;
    }

    /**
     * 搜索历史
     */
    public void showHistory(List<String> history) {
        showWords(historyWords, history);
        // Visibility follows the number of chips actually added, not the list size. For example,
        // ["", null] gives 0 chips and the section stays hidden.
        historyLayout.setVisibility(historyWords.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 热门搜索词
     */
    public void showKeywords(List<String> keywords) {
        showWords(hotWords, keywords);
        hotLayout.setVisibility(hotWords.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showWords(FlowLayout wordsLayout, List<String> words) {
        wordsLayout.removeAllViews();
        // The old chips are already removed at this point, so a null list empties the area.
        if (words == null) {
            return;
        }
        for (final String word : words) {
            // Null and empty entries are skipped. ["", "drill", null] yields one chip.
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            // Passing the parent with attach set to false gives the chip FlowLayout's layout
            // params without adding it. The addView below adds it exactly once.
            TextView wordView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_misc_search_word, wordsLayout, false);
            wordView.setText(word);
            wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The word is captured per chip, so each chip reports its own text.
                    if (listener != null) {
                        listener.onSearch(word);
                    }
                }
            });
            wordsLayout.addView(wordView);
        }
    }

    public interface SearchBarListener {
        void onSearch(String text);

        void onClear();
    }
}
