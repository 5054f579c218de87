/*
 * Wires a search input, search and cancel buttons, and a suggestion list found in the given
 * window, and forwards user actions to a RelationSearchView callback. An edit either clears the
 * suggestion list, when the trimmed text is empty, or passes the text to onInputChanged. Results
 * come back through setRelationWords, which refills the list in place and refreshes the adapter. A
 * search uses the trimmed input and falls back to the hint keyword. Clicking a suggestion reports
 * its position, its bean and the current input.
 */
package com.zalbelia.homedoapp.find_goods_history_buy.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 联想搜索：输入框、取消按钮和联想词列表；输入变化、搜索、点击联想词交给页面处理
 */
public class RelationSearchPresenter {

    private final Activity activity;
    private final EditText input;
    private final String keywordHint;
    /**
     * Backing list for the adapter. setRelationWords replaces its contents in place, so the
     * adapter always reads this same list.
     */
    private final List<RelationSearchWordsResult.DataBean> relationWords = new ArrayList<>();
    private final RelationAdapter adapter = new RelationAdapter();
    private final RelationSearchView view;

    /**
     * @param keyword     进入时输入框里的搜索词
     * @param keywordHint 默认搜索词，输入为空时按它搜索
     * @param isNeicai    是否内采商品的搜索
     */
    public RelationSearchPresenter(Activity activity, Window window, String keyword, String keywordHint,
                                   boolean isNeicai, RelationSearchView view) {
        this.activity = activity;
        this.keywordHint = keywordHint;
        this.view = view;
        input = (EditText) window.findViewById(R.id.relation_search_input);
        // keywordHint takes priority. The isNeicai hint is used only when keywordHint is empty;
        // otherwise the layout's own hint stays.
        if (!TextUtils.isEmpty(keywordHint)) {
            input.setHint(keywordHint);
        } else if (isNeicai) {
            input.setHint(R.string.misc_neicai_search_hint);
        }
        // The prefilled keyword is set before the TextWatcher is added, so it does not trigger
        // onInputChanged.
        if (!TextUtils.isEmpty(keyword)) {
            input.setText(keyword);
            // Puts the cursor after the prefilled text.
            input.setSelection(keyword.length());
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty and clears the suggestions locally without
                // calling the view.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    setRelationWords(null);
                } else {
                    RelationSearchPresenter.this.view.onInputChanged(text);
                }
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other action returns false so
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        window.findViewById(R.id.relation_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        window.findViewById(R.id.relation_search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button reports through onLoginSuccess.
                RelationSearchPresenter.this.view.onLoginSuccess();
            }
        });
        ListView listView = (ListView) window.findViewById(R.id.relation_words_list);
        listView.setAdapter(adapter);
    }

    /**
     * 输入为空时按默认搜索词搜索，都为空时不搜索
     */
    private void search() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // An empty input with hint "abc" searches "abc". If the hint is empty too, nothing is
            // sent.
            text = keywordHint;
        }
        if (!TextUtils.isEmpty(text)) {
            view.onSearch(text);
        }
    }

    /**
     * 显示联想词
     */
    public void setRelationWords(List<RelationSearchWordsResult.DataBean> words) {
        relationWords.clear();
        // A null list leaves the suggestions empty.
        if (words != null) {
            relationWords.addAll(words);
        }
        adapter.notifyDataSetChanged();
    }

    private class RelationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return relationWords.size();
        }

        @Override
        public RelationSearchWordsResult.DataBean getItem(int position) {
            return relationWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_misc_relation_word, parent, false);
            }
            // The inflated layout's root is cast straight to TextView to show the word's name.
            final RelationSearchWordsResult.DataBean word = getItem(position);
            ((TextView) convertView).setText(word.getName());
            // The listener is set again on every bind so a recycled row reports its current
            // position and word. The input text is read at click time, not at bind time.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.onRelationWordClick(position, word, input.getText().toString().trim());
                }
            });
            return convertView;
        }
    }

    public interface RelationSearchView {
        /** 取消搜索 */
        void onLoginSuccess();

        void onInputChanged(String keyword);

        void onSearch(String keyword);

        void onRelationWordClick(int id, RelationSearchWordsResult.DataBean keyword, String searchWords);
    }
}
