/*
 * Drives a search screen whose widgets it finds by id in a given Window. It wires taps, the
 * keyboard search action and text changes to callbacks on an IHomePageViewListener, and switches
 * between a history/hot-word area, a suggestion list and an empty-history notice. Search types for
 * the type selector come from a StockIndexCmsRequest that runs only on a tap while the type list
 * is empty. They fill searchTypeList, and a ChooseDialog built once shows them. The constructor
 * needs a non-null Context before the init calls run, and callbacks do nothing until setListener
 * is called.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.search.HomeSearchAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.StockIndexCmsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.StockIndexCmsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级搜索视图
 */
public class TailGoodsSearchView {

    /**
     * Shown only while the trimmed input is non-empty; see setCameraDeleteBtnVisibility.
     */
    private ImageView clearIv;
    private EditText editText;
    private RelativeLayout emptyLayout;
    private Context context;
    /**
     * Built lazily by whichever runs first, the tap handler or the request's success handler.
     * Every later show reuses the same instance and its listener.
     */
    private ChooseDialog chooseDialog;
    private HomeSearchAdapter goodsAdapter;
    private IHomePageViewListener listener;
    private ListView listView;
    private LineBreakLayout hotList;
    private TextView searchText;
    private TextView tvEmtyHit;
    /**
     * Created in the constructor, so it is non-null on any tap after construction. It runs only
     * when searchTypeList is empty.
     */
    private StockIndexCmsRequest stockIndexCmsRequest;
    //搜索类型
    private List<String> searchTypeList = new ArrayList<>();
    //相关推荐关键词
    private List<RelationSearchWordsResult.DataBean> likeDataList = new ArrayList<>();
    //搜索历史
    private LineBreakLayout historyList;
    /**
     * Holds the history and hot-word area. setSearchWord shows either it or listView, never both.
     */
    private NestedScrollView nestedScrollView;
    //热门搜索
    private LinearLayout hotLayout;

    /***
     * 弹出搜索类型选择框
     */
    private void chooseSearchTypeDialog() {
        // An empty list means types were not loaded yet or the last load gave none. Instead of
        // opening an empty dialog, the request runs, and its success handler fills the list and
        // opens the dialog itself.
        if (!searchTypeList.isEmpty()) {
            if (chooseDialog == null) {
                chooseDialog = new ChooseDialog(context, 0);
                chooseDialog.setChooseData(searchTypeList);
                chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {

                    @Override
                    public void onChooseListener(String selectVal) {
                        searchText.setText(selectVal);
                        if (listener != null) {
                            listener.onSelectTypeListener(selectVal);
                        }
                    }
                });
            }
            chooseDialog.show();
        } else {
            if (stockIndexCmsRequest != null) {
                stockIndexCmsRequest.request();
            }
        }
    }

    /***
     * 隐藏软键盘
     *
     * @param window
     */
    private void hideSoftInput(Window window) {
        // The decor view's token is used, so the keyboard closes whichever view in the window has
        // focus.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

    private void initRequestSearchType() {
        stockIndexCmsRequest = new StockIndexCmsRequest(context);
        stockIndexCmsRequest.setListener(new BaseHttpRequest.IRequestListener<StockIndexCmsResult>() {

            @Override
            public void onFailed(String message, int errorStatus) {
                // On failure the list is left as it was. That is normally empty, so the next tap
                // on the type label retries the request.
                ToastUtils.showNormalCenter("数据加载失败！");
            }

            @Override
            public void onSuccess(StockIndexCmsResult stockIndexCmsResult) {
                // The list is cleared before refilling so a repeated request does not append
                // duplicates. It is cleared even when the response has no data, leaving it empty.
                searchTypeList.clear();
                if (stockIndexCmsResult != null && stockIndexCmsResult.getData() != null) {
                    if (stockIndexCmsResult.getData().getList() != null && !stockIndexCmsResult.getData().getList().isEmpty()) {
                        for (StockIndexCmsResult.ItemList itemList : stockIndexCmsResult.getData().getList()) {
                            // Entries of type 1 get a fixed label in place of their name. For
                            // example, items {type 1, name "A"} and {type 2, name "B"} give a
                            // first entry of "特卖" and a second of "B".
                            if (itemList.getType() == 1) {
                                searchTypeList.add("特卖");
                            } else {
                                searchTypeList.add(itemList.getName());
                            }
                        }
                    }
                }
                // If the tap path already built the dialog, it is kept with the data and listener
                // it was given then.
                if (chooseDialog == null) {
                    chooseDialog = new ChooseDialog(context, 0);
                    chooseDialog.setChooseData(searchTypeList);
                    chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {

                        @Override
                        public void onChooseListener(String selectVal) {
                            searchText.setText(selectVal);
                            if (listener != null) {
                                listener.onSelectTypeListener(selectVal);
                            }
                        }
                    });
                }
                // The dialog opens on every success, even when the response left the list empty.
                chooseDialog.show();
            }
        });
    }

    private void initTitle(final Window window) {
        // Each id must exist in the window's layout. findViewById returns null otherwise, and the
        // setOnClickListener calls below would throw a NullPointerException.
        LinearLayout backIv = window.findViewById(R.id.back);
        LinearLayout cancelLayout = window.findViewById(R.id.cancel);
        editText = window.findViewById(R.id.search_edit);
        clearIv = window.findViewById(R.id.clear_iv);
        searchText = window.findViewById(R.id.search_text);
        ImageView textImage = window.findViewById(R.id.search_text_image);
        backIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the finish call, which casts context to Activity.
                // The constructor's Context must therefore be an Activity.
                hideSoftInput(window);
                ((Activity) context).finish();
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text never reaches onSearchBtnListener.
                String word = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(word) && listener != null) {
                    listener.onSearchBtnListener(word);
                }
            }
        });
        clearIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editText.setText("");
                // After clearing, the cursor goes to position 0, the only valid position in empty
                // text. The TextWatcher then hides the clear button.
                editText.setSelection(0);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The method returns true for every action id, so actions other than search are
                // consumed without effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String word = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(word) && listener != null) {
                        listener.onSearchBtnListener(word);
                    }
                }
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
                // Trimming means text of only spaces counts as empty and keeps the clear button
                // hidden.
                setCameraDeleteBtnVisibility(s.toString().trim());
            }
        });
        searchText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chooseSearchTypeDialog();
            }
        });
        textImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chooseSearchTypeDialog();
            }
        });
    }

    private void initView(final Window window) {
        nestedScrollView = window.findViewById(R.id.home_search_scroll);
        listView = window.findViewById(R.id.news_search_lv);
        hotLayout = window.findViewById(R.id.search_hot_layout);
        TextView hotChange = window.findViewById(R.id.search_hot_change);
        TextView historyClear = window.findViewById(R.id.search_history_clear);
        hotList = window.findViewById(R.id.search_hot_list);
        historyList = window.findViewById(R.id.history_list);
        emptyLayout = window.findViewById(R.id.emptyLayout);//搜索历史为空
        ImageView imgEmpty = window.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        tvEmtyHit = window.findViewById(R.id.tvEmtyHit);
        emptyLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        // The adapter and the item-click handler share likeDataList, so a clicked position indexes
        // the same list the adapter displays.
        goodsAdapter = new HomeSearchAdapter(likeDataList, context);
        listView.setAdapter(goodsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onListItemListener(likeDataList.get(position).getName());
                }
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false hides the keyboard on any touch while still letting the list
                // scroll and handle item clicks.
                hideSoftInput(window);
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
            public void tagClick(String tag) {
                if (listener != null) {
                    listener.onHotItemListener(tag);
                }
            }
        });
        // History tags use the same onHotItemListener callback as hot tags, so the receiver cannot
        // tell them apart.
        historyList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String tag) {
                if (listener != null) {
                    listener.onHotItemListener(tag);
                }
            }
        });
    }

    /**
     * The context is assigned first because every init step uses it. The type request is only
     * created here, not sent.
     */
    public TailGoodsSearchView(Context c, Window window) {
        context = c;
        initTitle(window);
        initView(window);
        initRequestSearchType();
    }

    /***
     * 根据输入内容显示或隐藏清除按钮
     *
     * @param word
     */
    private void setCameraDeleteBtnVisibility(String word) {
        if (word.isEmpty()) {
            clearIv.setVisibility(View.GONE);
        } else {
            clearIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty or null input shows the history/hot area and hides the suggestion list. Otherwise the
     * views swap and the trimmed word is passed to requestSearchWordsData.
     */
    private void setSearchWord(String word) {
        if (TextUtils.isEmpty(word)) {
            nestedScrollView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            requestSearchWordsData(word.trim());
        }
    }

    private void requestSearchWordsData(String word) {
    }

    /**
     * Returns the label of the selected search type, which is set by a dialog choice or
     * updateSearchValue.
     */
    public String getSearchText() {
        return searchText.getText().toString();
    }

    /**
     * May be called at any time after construction. Until then every UI callback is skipped by its
     * null check.
     */
    public void setListener(IHomePageViewListener l) {
        listener = l;
    }

    /***
     * 搜索历史数据
     */
    public void updateHistoryList(List<String> dataList) {
        // A null or empty list hides the tags and shows emptyLayout with a fixed message. Any
        // non-empty list hides emptyLayout again.
        if (dataList != null && !dataList.isEmpty()) {
            historyList.setLables(dataList, false);
            historyList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            historyList.setVisibility(View.GONE);
            tvEmtyHit.setText("暂无搜索历史！");
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 更新热门搜索列表数据
     *
     * @param dataList
     */
    public void updateHotList(List<String> dataList) {
        // With no hot words, the whole hotLayout section is hidden instead of showing an empty tag
        // area.
        if (dataList != null && !dataList.isEmpty()) {
            hotList.setLables(dataList, false);
            hotLayout.setVisibility(View.VISIBLE);
        } else {
            hotLayout.setVisibility(View.GONE);
        }
    }

    /***
     * 跟新检索关键字
     *
     * @param value
     */
    public void updateSearchValue(String value, String type) {
        // A non-empty value fills the input, which fires the TextWatcher and shows the clear
        // button. Otherwise the input keeps its text and only the hint changes: the "特卖" type gets
        // an extra word after the type name, and any other type is inserted as is.
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        } else {
            if (TextUtils.equals("特卖", type)) {
                editText.setHint(String.format("请搜索您感兴趣的%s商品", type));
            } else {
                editText.setHint(String.format("请搜索您感兴趣的%s", type));
            }
        }
        // The label is set on every call. A null or empty type clears it.
        searchText.setText(TextUtils.isEmpty(type) ? "" : type);
    }

    /**
     * Each callback runs on the UI thread from a view listener set up in initTitle or initView,
     * and only when a listener has been set.
     */
    public interface IHomePageViewListener {
        //点击热门搜索切换按钮
        void onHotChangeListener();

        //点击搜索历史清除按钮
        void onHistoryClearListener();

        //点击搜索历史、热门搜索条目
        void onHotItemListener(String word);

        //点击搜索按钮
        void onSearchBtnListener(String word);

        //点击联想搜索条目
        void onListItemListener(String word);

        //点击切换检索方式条目
        void onSelectTypeListener(String selectVal);
    }
}
