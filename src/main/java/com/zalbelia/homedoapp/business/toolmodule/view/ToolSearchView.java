/*
 * Runs the tool search-entry screen. Before anything is typed, it shows history and hot-word tag
 * sections inside a scroll view. Once the input holds text, it swaps those for a list of suggested
 * words fetched from the network. Each edit reaches setSearchWord through afterTextChanged, which
 * records the trimmed word and requests suggestions. A reply is applied only when its word still
 * equals the latest one, so replies for earlier text are discarded. Searches from the title
 * button, the keyboard search action, a suggestion row or a tag all go to onSearchBtnListener,
 * with empty keywords filtered out. The caller fills the tag sections through updateHistoryList
 * and updateHotList.
 */
package com.zalbelia.homedoapp.business.toolmodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.toolmodule.adapter.ToolSearchAdapter;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolAssociativeWordData;
import com.zalbelia.homedoapp.business.toolmodule.net.request.GetToolAssociativeWordsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  工具搜索视图。
 */
public class ToolSearchView {

    /**
     * Cast to Activity for the status-bar height and for finishing the screen on back.
     */
    private Context context;
    private ListView listView;
    private NestedScrollView nestedScrollView;

    private LinearLayout historyLayout;
    private LinearLayout hotLayout;
    private View viewLine;

    private LineBreakLayout historyList; // 历史记录
    private LineBreakLayout hotList; // 推荐搜索

    private TopSearchTitleVIew searchTitleVIew;

    private ToolSearchAdapter goodsAdapter;

    /**
     * The adapter is built on this same list, so suggestions are replaced in place and the field
     * is never reassigned; item clicks also read from it by position.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Latest trimmed word sent for suggestions; it is not cleared when the input is emptied.
     */
    private String searchWord;

    private IHomePageViewListener listener;


    public ToolSearchView(Context context, Window window) {
        this.context = context;
        initView(window); // 初始化搜索视图
        initGoodsListView(window);//初始化商品联想词列表
        initSearchTitle(window); // 初始化搜索标题编辑用户界面
    }

    private void initGoodsListView(final Window window) {
        listView = (ListView) window.findViewById(R.id.new_search_goods_lv);
        goodsAdapter = new ToolSearchAdapter(datas, context);
        listView.setAdapter(goodsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes datas directly, which holds because the adapter shows this
                // exact list.
                String keyword = datas.get(position);
                if (!TextUtils.isEmpty(keyword) && listener != null) {
                    listener.onSearchBtnListener(keyword);
                }
            }
        });

        // 触摸列表时隐藏软键盘
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput(window);
                // Returning false leaves the touch unconsumed, so the list still scrolls and item
                // clicks still fire after the keyboard is hidden.
                return false;
            }
        });
    }

    private void initSearchTitle(Window window) {
        searchTitleVIew = (TopSearchTitleVIew) window.findViewById(R.id.top_search_view);

        searchTitleVIew.setRightTvText(context.getResources().getString(R.string.search));
        searchTitleVIew.setInputContentEtHintText("请输入搜索关键字");
        searchTitleVIew.setCameraImgVisibility(View.GONE);

        // 左部返回按钮事件
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        // 右部 搜索 按钮
        searchTitleVIew.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces triggers no search.
                String content = searchTitleVIew.getInputContentEtText().trim();
                if (!TextUtils.isEmpty(content) && listener != null) {
                    listener.onSearchBtnListener(content);
                }
            }
        });
        // 删除按钮
        searchTitleVIew.setClearInputOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to an empty string fires afterTextChanged, which hides the
                // clear button and brings back the tag sections.
                if (!searchTitleVIew.getInputContentEtText().isEmpty()) {
                    searchTitleVIew.setInputContentEtText("");
                }
            }
        });
        // The camera button is also hidden above, and its click does nothing.
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 软件盘搜索
        searchTitleVIew.addOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, with the same trim and empty
                // check as the search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = searchTitleVIew.getInputContentEtText().trim();
                    if (!TextUtils.isEmpty(content) && listener != null) {
                        listener.onSearchBtnListener(content);
                    }
                }
                // Returns true for every editor action, so each one is consumed, including actions
                // other than search.
                return true;
            }
        });

        // 文本框输入监听
        searchTitleVIew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both calls get the untrimmed text: input of only spaces counts as non-empty, so
                // the suggestion list appears and a request goes out for the empty trimmed word.
                setCameraDeleteBtnVisibility(s.toString());
                setSearchWord(s.toString());
            }
        });
    }

    private void initView(Window window) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            // The title view gets the status bar height as top padding.
            window.findViewById(R.id.top_search_view).setPadding(0, statusBarHeight, 0, 0);
        }

        // The history and hot sections share one divider, so whichever update runs last decides
        // it; for example, non-empty history followed by an empty hot list hides the line.
        viewLine = window.findViewById(R.id.search_history_line);
        nestedScrollView = (NestedScrollView) window.findViewById(R.id.home_search_scroll);
        historyLayout = (LinearLayout) window.findViewById(R.id.search_history_layout);
        hotLayout = (LinearLayout) window.findViewById(R.id.search_hot_layout);
        historyList = (LineBreakLayout) window.findViewById(R.id.search_history_list);
        hotList = (LineBreakLayout) window.findViewById(R.id.search_hot_list);

        // 清除搜索历史回调
        window.findViewById(R.id.search_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryClearListener();
                }
            }
        });
        // 点击按钮更换热词回调
        window.findViewById(R.id.search_hot_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHotChangeListener();
                }
            }
        });

        // 搜索历史记录点击事件，直接使用该tag搜索
        historyList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String tag) {
                // A tapped history tag is searched as it is, without trimming.
                if (!TextUtils.isEmpty(tag) && listener != null) {
                    listener.onSearchBtnListener(tag);
                }
            }
        });

        // 推荐搜索点击事件，直接使用该tag搜索
        hotList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String tag) {
                if (!TextUtils.isEmpty(tag) && listener != null) {
                    listener.onSearchBtnListener(tag);
                }
            }
        });
    }

    /**
     * 搜索监听
     */
    public interface IHomePageViewListener {

        // 清除所有搜索历史
        void onHistoryClearListener();

        // 更换热搜
        void onHotChangeListener();

        // 搜索按钮
        void onSearchBtnListener(String content);
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * 隐藏输入法键盘
     */
    private void hideSoftInput(Window window) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the window token of the window's decor view.
        imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

    /**
     * 设置删除按钮是否可见
     */
    private void setCameraDeleteBtnVisibility(String value) {
        searchTitleVIew.setClearInputVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 通过外界词汇设置搜索框
     */
    public void updateSearchValue(String value) {
        // Null becomes an empty string; setting the text fires the watcher, so this also updates
        // the clear button and the suggestion state.
        searchTitleVIew.setInputContentEtText(TextUtils.isEmpty(value) ? "" : value);
    }

    /**
     * 更新 搜索历史
     */
    public void updateHistoryList(List<String> history) {
        // Null and empty both hide the history section and the shared divider.
        if (history == null || history.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            // The second argument to setLables is false here and in updateHotList.
            historyList.setLables(history, false);
        }
    }

    /**
     * 更新热词列表
     */
    public void updateHotList(List<String> hot) {
        // Null and empty both hide the hot section and the shared divider.
        if (hot == null || hot.isEmpty()) {
            viewLine.setVisibility(View.GONE);
            hotLayout.setVisibility(View.GONE);
        } else {
            hotLayout.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            hotList.setLables(hot, false);
        }
    }

    /**
     * 更新联想词列表
     */
    public void setSearchWord(String word) {
        // An empty word shows the tag sections and hides the suggestion list; a non-empty word
        // does the reverse and fetches suggestions.
        if (TextUtils.isEmpty(word)) {
            nestedScrollView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // The word is stored before the request, so onSuccess can compare its own word with
            // the latest one.
            searchWord = word.trim();
            requestSearchWordsData(searchWord);
        }
    }

    /**
     * 请求联想词
     */
    public void requestSearchWordsData(final String word) {

        // Each call builds a new request, and nothing here cancels earlier ones; the word check in
        // onSuccess is what drops their stale replies.
        GetToolAssociativeWordsRequest request = new GetToolAssociativeWordsRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<ToolAssociativeWordData>() {
            @Override
            public void onSuccess(ToolAssociativeWordData data) {
                // Results replace the list only when data is present and answer the latest word;
                // failures and null payloads keep the old suggestions.
                if (word.equals(searchWord) && data != null && data.getData() != null) {
                    // The list is cleared and refilled in place so the adapter, which holds this
                    // same list, sees the new words.
                    datas.clear();
                    datas.addAll(data.getData());

                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {

            }
        });
        request.requestAssociativeWords(word);
    }
}
