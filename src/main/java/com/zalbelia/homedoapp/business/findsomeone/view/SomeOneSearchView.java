/*
 * Drives a search screen inside a Window. The constructor looks up the title-bar and body views
 * once, wires their click, key, touch and text events, and forwards user actions to a single
 * IHomePageViewListener that is set after construction. The class does not fetch results itself;
 * callers push data back through updateHistoryList, updateHotList and updateSearchValue. A search
 * is sent only when the trimmed keyword is non-empty, from either the cancel button or the
 * keyboard's search action. A ChooseDialog built on first use lets the user pick the search type,
 * which is shown in searchText and read back by getSearchText.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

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
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

public class SomeOneSearchView {

    private Context context;

    private LineBreakLayout hotList;
    private LineBreakLayout historyList;

    private LinearLayout hotLayout;
    private LinearLayout historyLayout;

    private ListView listView;
    private ImageView clearIv;
    private NestedScrollView nestedScrollView;
    private EditText editText;

    private TextView searchText;
    private ChooseDialog chooseDialog;

    private HomeSearchAdapter goodsAdapter;
    /**
     * Backing list shared with goodsAdapter. Item clicks index into it by position, so it must
     * match what the adapter shows.
     */
    private List<RelationSearchWordsResult.DataBean> likeDataList = new ArrayList<>();

    public interface IHomePageViewListener {
        void onSearchBtnListener(String keyword);

        void onListItemListener(String name);

        void onHotChangeListener();

        void onHotItemListener(String item);

        void onHistoryClearListener();

        void onSelectTypeListener(String type);
    }

    /**
     * May stay null; every callback checks it before calling.
     */
    private IHomePageViewListener listener;

    /**
     * initTitle runs before initView. Both read views from the Window and use them without null
     * checks, so the Window's content must already be set.
     */
    public SomeOneSearchView(Context context, Window rootView) {
        this.context = context;
        initTitle(rootView);
        initView(rootView);
    }

    private void initTitle(final Window rootView) {
        LinearLayout backBtn = rootView.findViewById(R.id.back);
        LinearLayout cancelBtn = rootView.findViewById(R.id.cancel);
        editText = rootView.findViewById(R.id.search_edit);
        clearIv = rootView.findViewById(R.id.clear_iv);
        searchText = rootView.findViewById(R.id.search_text);
        ImageView searchTextImage = rootView.findViewById(R.id.search_text_image);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so this view must be built with an
                // Activity context.
                hideSoftInput(rootView);
                ((Activity)context).finish();
            }
        });

        // The cancel button submits the search. With the text "  tea " it sends "tea"; with only
        // spaces it sends nothing.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    if (listener != null) {
                        listener.onSearchBtnListener(keyword);
                    }
                }
            }
        });

        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空输入框
                editText.setText("");
                // Moves the cursor back to 0. The clear also fires afterTextChanged with an empty
                // string, which hides clearIv.
                editText.setSelection(0);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, but the method returns true for every action
                // id, so all editor actions are consumed here.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String keyword = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyword)) {
                            if (listener != null) {
                                listener.onSearchBtnListener(keyword);
                            }
                        }
                        break;
                }
                return true;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, a field holding only spaces still hides the clear
                // icon.
                setCameraDeleteBtnVisibility(s.toString().trim());
            }
        });

        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSearchTypeDialog();
            }
        });
        searchTextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSearchTypeDialog();
            }
        });

    }

    /**
     * The dialog and its two fixed choices are created on the first call only; later calls just
     * show the same dialog again.
     */
    private void chooseSearchTypeDialog() {
        if (chooseDialog == null) {
            List<String> list = new ArrayList<>();
            list.add("岗位");
            list.add("人才");
            chooseDialog = new ChooseDialog(context, 0);
            chooseDialog.setChooseData(list);
            chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {

                @Override
                public void onChooseListener(String str) {
                    // The chosen label is both displayed and sent to the listener; getSearchText
                    // later returns this text.
                    searchText.setText(str);
                    if (listener != null)
                        listener.onSelectTypeListener(str);
                }
            });
        }
        chooseDialog.show();
    }

    private void initView(final Window rootView) {
        nestedScrollView = rootView.findViewById(R.id.home_search_scroll);
        listView = rootView.findViewById(R.id.news_search_lv);
        hotLayout = rootView.findViewById(R.id.search_hot_layout);
        historyLayout = rootView.findViewById(R.id.search_history_layout);
        TextView hotChange = rootView.findViewById(R.id.search_hot_change);
        TextView historyClear = rootView.findViewById(R.id.search_history_clear);
        hotList = rootView.findViewById(R.id.search_hot_list);
        historyList = rootView.findViewById(R.id.history_list);

        goodsAdapter = new HomeSearchAdapter(likeDataList, context);
        listView.setAdapter(goodsAdapter);
        // The position indexes likeDataList, and the item's name from that list is what gets sent.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onListItemListener(likeDataList.get(position).getName());
                }
            }
        });
        // Any touch on the suggestion list hides the keyboard. Returning false leaves the touch
        // unconsumed, so the list can still scroll and take clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput(rootView);
                return false;
            }
        });

        hotChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHotChangeListener();
                }
            }
        });

        historyClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryClearListener();
                }
            }
        });

        hotList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String name) {
                if (listener != null) {
                    listener.onHotItemListener(name);
                }
            }
        });

        // History tags reuse onHotItemListener, so the listener gets the same callback for a
        // history tap as for a hot tap.
        historyList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String name) {
                if (listener != null) {
                    listener.onHotItemListener(name);
                }
            }
        });
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden no matter which view in the
     * window has focus.
     */
    private void hideSoftInput(Window rootView) {
        InputMethodManager cm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        cm.hideSoftInputFromWindow(rootView.getDecorView().getWindowToken(), 0);
    }

    private void setCameraDeleteBtnVisibility(String s) {
        if (s.isEmpty())
            clearIv.setVisibility(View.GONE);
        else
            clearIv.setVisibility(View.VISIBLE);
    }

    /**
     * Empty input shows the hot/history scroll area and hides the suggestion list. Otherwise it
     * swaps the two and passes the trimmed text to requestSearchWordsData.
     */
    private void setSearchWord(String s) {
        if (TextUtils.isEmpty(s)) {
            nestedScrollView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            requestSearchWordsData(s.trim());
        }
    }

    public String getSearchText() {
        return searchText.getText().toString();
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty names hide the history section; otherwise the history tags are set to the
     * given names.
     */
    public void updateHistoryList(List<String> names) {
        if (names != null && !names.isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);
            historyList.setLables(names, false);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Null or empty values become empty strings. Setting the edit text also triggers
     * afterTextChanged, which updates the clear icon to match.
     */
    public void updateSearchValue(String keyword,String searchTextValue){
        editText.setText(TextUtils.isEmpty(keyword)?"":keyword);
        searchText.setText(TextUtils.isEmpty(searchTextValue)?"":searchTextValue);
    }

    /**
     * hotBean must not be null. Only each item's name is kept, in list order: items named A and B
     * give tags A, B and show the section, while no items hide it.
     */
    public void updateHotList(SomeOneHotSearchBean.DataBean hotBean) {
        if (hotBean.getItems() != null && !hotBean.getItems().isEmpty()) {
            List<String> hotNames = new ArrayList<>();
            for (SomeOneHotSearchBean.ItemList itemList : hotBean.getItems()) {
                hotNames.add(itemList.getName());
            }
            hotList.setLables(hotNames, false);
            hotLayout.setVisibility(View.VISIBLE);
        } else {
            hotLayout.setVisibility(View.GONE);
        }
    }

    private void requestSearchWordsData(String s) {


    }
}
