/*
 * Drives a search screen built on a Window: it finds the title bar and body views, sends user
 * actions to an IHomePageViewListener, and offers update methods for the caller to fill the hot
 * words, history and search box. The search key, the cancel view, suggestion rows, hot/history
 * tags, the refresh link and history clear reach the caller only once setListener has been called.
 * Until then these events are dropped. A text watcher keeps the input at 20 characters or fewer
 * and toggles the clear icon. The soft keyboard is hidden on back and whenever the suggestion list
 * is touched.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.app.Activity;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.search.HomeSearchAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.SomeOneHotSearchBean;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectOnSearchView {

    private NestedScrollView nestedScrollView;
    private ListView listView;
    private LinearLayout hotLayout;
    private LinearLayout historyLayout;

    private LineBreakLayout hotList;
    private LineBreakLayout historyList;

    private IHomePageViewListener listener;

    private HomeSearchAdapter goodsAdapter;

    /**
     * The same list instance is given to the adapter, and item clicks index into it by position,
     * so it must be changed in place rather than replaced.
     */
    private List<RelationSearchWordsResult.DataBean> likeDataList = new ArrayList<>();

    private ImageView clearIv;
    private EditText editText;
    /**
     * Last input accepted by the length check; null until the first edit.
     */
    private String sEdit;

    private Context context;


    public interface IHomePageViewListener {
        void onSearchBtnListener(String value);

        void onListItemListener(String value);

        void onHotItemListener(String value);

        void onHotChangeListener();

        void onHistoryClearListener();
    }

    /**
     * The title bar is wired before the body; each step only looks up its own views, so the two
     * are independent.
     */
    public ProjectOnSearchView(Context context,Window view) {
        this.context = context;
        initTitle(view);
        initView(view);
    }

    private void hideSoftInput(Window view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token so the keyboard closes whichever field in the window holds
        // focus.
        imm.hideSoftInputFromWindow(view.getDecorView().getWindowToken(), 0);
    }

    /**
     * 初始化标题
     */
    private void initTitle(final Window view) {
        LinearLayout backTv = (LinearLayout) view.findViewById(R.id.back);
        LinearLayout cancelTv = (LinearLayout) view.findViewById(R.id.cancel);
        editText = (EditText)view. findViewById(R.id.search_edit);
        clearIv = (ImageView) view.findViewById(R.id.clear_iv);

        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(view);
                ((Activity) context).finish();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite its id, the cancel view submits the trimmed text as a search; blank
                // input is ignored.
                String searchValue = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(searchValue) && listener != null) {
                    listener.onSearchBtnListener(searchValue);
                }
            }
        });

        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                // Clearing also fires the text watcher, which hides the clear icon again.
                editText.setSelection(0);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchValue = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchValue) && listener != null) {
                        listener.onSearchBtnListener(searchValue);
                    }
                }
                // Returns true for every action id, so the editor consumes all IME actions, not
                // just search.
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //超过20个字符时恢复为上一次的输入
                if (s.length()>20){
                    ToastUtils.show("关键词不超过20个汉字，请重新输入");
                    editText.setText(sEdit);
                }else {
                    sEdit = s.toString();
                }
                // Trimmed, so input made only of spaces keeps the clear icon hidden.
                setCameraDeleteBtnVisibility(s.toString().trim());
            }
        });

    }

    /**
     * 初始化控件
     */
    private void initView(final Window view) {
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.home_search_scroll);
        listView = (ListView) view.findViewById(R.id.news_search_lv);
        hotLayout = (LinearLayout) view.findViewById(R.id.search_hot_layout);
        historyLayout = (LinearLayout) view.findViewById(R.id.search_history_layout);

        TextView hotChange = (TextView) view.findViewById(R.id.search_hot_change);
        ImageView historyClear = (ImageView) view.findViewById(R.id.search_history_clear);
        hotList = (LineBreakLayout) view.findViewById(R.id.search_hot_list);
        historyList = (LineBreakLayout) view.findViewById(R.id.history_list);

        goodsAdapter = new HomeSearchAdapter(likeDataList,context);
        listView.setAdapter(goodsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (listener != null) {
                    // The position maps straight to likeDataList, so the adapter must show that
                    // list in the same order.
                    listener.onListItemListener(likeDataList.get(position).getName());
                }
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput(view);
                // Returning false lets the list still scroll and handle clicks after the keyboard
                // is hidden.
                return false;
            }
        });
        hotChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHotChangeListener();
                }
            }
        });
        historyClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHistoryClearListener();
                }
            }
        });
        hotList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String lable) {
                if (listener != null) {
                    listener.onHotItemListener(lable);
                }
            }
        });
        historyList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String lable) {
                if (listener != null) {
                    // History tags report through onHotItemListener too, so the caller cannot tell
                    // the two sources apart.
                    listener.onHotItemListener(lable);
                }
            }
        });
    }

    /**
     * 设置清除按钮是否显示
     */
    private void setCameraDeleteBtnVisibility(String str) {
        clearIv.setVisibility(str.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置SearchWords
     */
    private void setSearchWord(String searchValue) {
        // Empty input shows the scroll area with hot and history blocks; any text swaps it for the
        // suggestion list and asks for suggestions with trimmed text.
        if (TextUtils.isEmpty(searchValue)) {
            nestedScrollView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            requestSearchWordsData(searchValue.trim());
        }
    }

    /**
     * 搜索联想数据请求
     */
    private void requestSearchWordsData(String searchValue) {

    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化历史数据
     */
    public void updateHistoryList(List<String> value) {
        if (value == null || value.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
        } else {
            List<String> wordList;
            // For example, 15 entries show only the first 10. subList is a view backed by the
            // caller's list, not a copy.
            if (value.size() > 10) { //前端最多显示10个
                wordList = value.subList(0, 10);
            } else {
                wordList = value;
            }
            historyLayout.setVisibility(View.VISIBLE);
            // History tags use the find_project_search_lable_item layout; the hot list below uses
            // the overload without a layout id.
            historyList.setLables(wordList, false, R.layout.find_project_search_lable_item);

        }
    }

    /**
     * 初始化热门搜索数据
     */
    public void updateHotList(SomeOneHotSearchBean.DataBean dataBean) {
        // dataBean itself is read without a null check, so callers must pass a non-null bean; only
        // its item list may be null or empty.
        if (dataBean.getItems() == null || dataBean.getItems().isEmpty()) {
            hotLayout.setVisibility(View.GONE);
        } else {
            List<String> wordList = new ArrayList<>();
            // Names are copied in item order, so the tags show in the order the bean returns them.
            for (SomeOneHotSearchBean.ItemList itemList : dataBean.getItems()) {
                wordList.add(itemList.getName());
            }
            hotList.setLables(wordList, false);
            hotLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新查询框
     */
    public void updateSearchValue(String value) {
        // Setting text fires the watcher, so a value over 20 characters is rejected with a toast
        // just like typed input.
        editText.setText(TextUtils.isEmpty(value) ? "" : value);
    }
}
