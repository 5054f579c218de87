/*
 * Binds a search page: a keyword box, back, search and clear buttons, and two lists of clickable
 * words for history and hot searches. The search button and the keyboard's search action both trim
 * the typed text and pass it through one check that rejects empty keys with a toast. A click on a
 * listed word goes through the same check after the word is put into the box. Nothing is fetched
 * here: a non-empty key, back and clear are only passed on to the listener.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.List;

/**
 * 需求搜索页：输入框、历史记录和热门搜索，点击记录或热门词直接搜索
 */
public class SearchView {

    public interface SearchViewListener {
        void onSearch(String key);

        void onBack();

        void onClear();
    }

    private Activity activity;
    private SearchViewListener listener;
    private EditText keywordEdit;
    private LinearLayout historyLayout;
    private LinearLayout hotLayout;

    public SearchView(View rootView, Activity activity) {
        this.activity = activity;
        keywordEdit = (EditText) rootView.findViewById(R.id.needs_search_keyword);
        historyLayout = (LinearLayout) rootView.findViewById(R.id.needs_search_history);
        hotLayout = (LinearLayout) rootView.findViewById(R.id.needs_search_hot);
        rootView.findViewById(R.id.needs_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        rootView.findViewById(R.id.needs_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(keywordEdit.getText().toString().trim());
            }
        });
        rootView.findViewById(R.id.needs_search_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is left entirely to the listener; the shown lists change only when
                // setHistory is called again.
                if (listener != null) {
                    listener.onClear();
                }
            }
        });
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(keywordEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setHistory(List<String> history) {
        fill(historyLayout, history);
    }

    public void setHotWords(List<String> hotWords) {
        fill(hotLayout, hotWords);
    }

    private void search(String key) {
        // TextUtils.isEmpty covers null and "", so a key typed as "   " stops here with a toast
        // and never reaches the listener.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        if (listener != null) {
            listener.onSearch(key);
        }
    }

    private void fill(LinearLayout layout, List<String> words) {
        // Views from an earlier call are removed first, so each call replaces the list, and a null
        // list leaves it empty.
        layout.removeAllViews();
        if (words == null) {
            return;
        }
        for (final String word : words) {
            TextView wordText = new TextView(activity);
            wordText.setText(word);
            // setPadding takes pixels, so each word gets 24 px left and right and 16 px top and
            // bottom, whatever the screen density.
            wordText.setPadding(24, 16, 24, 16);
            wordText.setTextColor(0xFF333333);
            wordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The word is shown in the box before searching, so pressing the search button
                    // later repeats it. Unlike typed text, the word is not trimmed.
                    keywordEdit.setText(word);
                    search(word);
                }
            });
            layout.addView(wordText);
        }
    }
}
