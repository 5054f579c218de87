/*
 * Adds a search-history panel to the activity's content view and keeps it in step with the strings
 * given through setHistory. The panel starts hidden and becomes visible only when setHistory
 * leaves at least one entry. Tapping an entry reports it as a search. The clear control empties
 * the list here and then tells the listener, which is left to delete the stored history.
 */
package com.zalbelia.homedoapp.score_mall.score_search.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品搜索页的搜索历史：点击历史词即搜索，可清空历史
 */
public class SearchInputView {

    private Context context;
    private View historyLayout;
    private ArrayAdapter<String> historyAdapter;
    /**
     * Backing list of historyAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter always sees the current entries.
     */
    private List<String> histories = new ArrayList<>();
    private SearchInputListener listener;

    public SearchInputView(Window window, Context context) {
        this.context = context;
        initViews(window);
    }

    private void initViews(Window window) {
        // 历史布局加在页面内容的最下面
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        // The panel is attached to the first child of the content view when that child is a
        // ViewGroup, otherwise to the content view itself. It is added as the last child at full
        // width and height.
        ViewGroup root = content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) content.getChildAt(0) : content;
        historyLayout = View.inflate(context, R.layout.view_score_search_history, null);
        root.addView(historyLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ListView historyList = (ListView) historyLayout.findViewById(R.id.score_search_history_list);
        historyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, histories);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Reads from histories, the same list the adapter shows, so the position
                    // matches the tapped row.
                    listener.onSearch(histories.get(position));
                }
            }
        });

        TextView clearView = (TextView) historyLayout.findViewById(R.id.score_search_history_clear);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null clears the list and hides the panel through the same path used for
                // an empty history.
                setHistory(null);
                if (listener != null) {
                    listener.onClearHistory();
                }
            }
        });
        historyLayout.setVisibility(View.GONE);
    }

    /**
     * 显示搜索历史，没有历史时隐藏历史布局
     */
    public void setHistory(List<String> history) {
        // A null list is treated like an empty one.
        histories.clear();
        if (history != null) {
            histories.addAll(history);
        }
        historyAdapter.notifyDataSetChanged();
        historyLayout.setVisibility(histories.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setSearchInputListener(SearchInputListener listener) {
        this.listener = listener;
    }

    public interface SearchInputListener {
        void onSearch(String contents);

        void onClearHistory();
    }
}
