/*
 * Runs the news search entry screen: NewsSearchView shows the search history and a page of hot
 * keywords, and every chosen keyword opens NewsSearchListActivity. NewsSearchGetter supplies the
 * data: initData registers its observer, sets a listener that forwards history and hot-word
 * results to the view, and requests the first history and hot-word page, and onDestroy unregisters
 * it. Each search path with a non-empty keyword records it through searchGoods and reloads the
 * history before launching the list screen. The hot-word page number is shared state, advanced by
 * the change button and wrapped back to 1 when a page comes back empty.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.search.HomeSearchActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsHotKeyWordResult;
import com.zalbelia.homedoapp.business.news.getter.NewsSearchGetter;
import com.zalbelia.homedoapp.business.news.view.NewsSearchView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.List;

/**
 * 搜索界面
 */

public class NewsSeachActivity
        extends NewTitleActivity
        implements NewsSearchView.IHomePageViewListener {

    /**
     * Intent extras for the initial keyword and the search type; an absent or empty type keeps the
     * default in searchType.
     */
    public static final String KEY_SEARCH_KEY = "search_key";
    public static final String KEY_SEARCH_TYPE = "search_type";

    private NewsSearchView newsSearchView;
    /**
     * Current hot-keyword page, starting at 1.
     */
    private int pageNum = 1;
    private String searchKey;
    private String searchType = "资讯";


    private NewsSearchGetter newsSearchGetter;
    private NoTitleCustomDialog clearHistoryDialog;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.news_search_activity;
    }

    @Override
    protected void initListeners() {
        // Turns on the base class's status bar handling.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {


        if (getIntent() != null) {
            searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
            String type = getIntent().getStringExtra(KEY_SEARCH_TYPE);
            if (!TextUtils.isEmpty(type)) {
                searchType = type;
            }

        }

        // Relies on initView having created newsSearchView; searchKey may be null when the extra
        // is absent.
        newsSearchView.updateSearchValue(searchKey, searchType);

        // The listener is attached before the first requests below, so their results are handled.
        newsSearchGetter = new NewsSearchGetter(this);
        newsSearchGetter.registerObserver();
        newsSearchGetter.setListener(new NewsSearchGetter.IGoodsSearchListener() {
            @Override
            public void successGetHistoryList(List<String> list) {
                if (newsSearchView != null) {
                    newsSearchView.updateHistoryList(list);
                }
            }

            @Override
            public void successGetHotKey(NewsHotKeyWordResult.Data data) {
                // An empty or missing hot-word page means paging has run past the end. The request
                // wraps around to page 1. If page 1 is also empty, nothing more is requested.
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    // With a non-empty page 1, after pages 1 to 3 return words, page 4 comes back
                    // empty and the request restarts at page 1. The pageNum != 1 check stops the
                    // request from repeating forever when page 1 itself is empty.
                    if (pageNum != 1) {
                        pageNum = 1;
                        newsSearchGetter.requestGetHotKeyWord(pageNum);
                    }
                } else {
                    if (newsSearchView != null) {
                        newsSearchView.updateHotList(data);
                    }

                }

            }

            @Override
            public void onFailed(String data, int retCode) {
                // A failure of any getter request replaces the screen with the empty layout and
                // its message.
                showEmptyLayout(data);

            }
        });

        newsSearchGetter.getSearchHistory();
        newsSearchGetter.requestGetHotKeyWord(pageNum);
    }

    @Override
    protected void initView() {
        super.initView();
        newsSearchView = new NewsSearchView(this, getWindow());
        newsSearchView.setListener(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance started with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


    @Override
    public void onDeleteHistoryItemListener(String bean) {
        // Empty names are ignored; otherwise the entry is removed and the history reloaded so the
        // view shows the change.
        if (!TextUtils.isEmpty(bean)) {
            //可能需要移除这一条
            newsSearchGetter.clearHistoryByName(bean);
            newsSearchGetter.getSearchHistory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (newsSearchGetter != null) {
            newsSearchGetter.unRegisterObserver();
        }
    }

    @Override
    public void onHistoryClearListener() {
        showDeleteDialog();
    }

    @Override
    public void onHistoryItemListener(String bean) {
        // 1.进行进行跳转
        // 2.存储历史数据
        if (!TextUtils.isEmpty(bean)) {
            newsSearchGetter.searchGoods(bean);
            newsSearchGetter.getSearchHistory();
        }
        Intent intent = new Intent(this, NewsSearchListActivity.class);
        intent.putExtra("key_word", bean);
        // The type extra sent on comes from newsSearchView.getSearchText(), not from the
        // searchType field.
        intent.putExtra(KEY_SEARCH_TYPE, newsSearchView.getSearchText());
        startActivity(intent);

    }

    @Override
    public void onHotChangeListener() {//热门词汇切换
        // The page number has no upper bound here; successGetHotKey wraps it back to 1 once a page
        // comes back empty.
        pageNum++;
        newsSearchGetter.requestGetHotKeyWord(pageNum);

    }

    @Override
    public void onHotItemListener(String bean) {

        // Same save, refresh and launch sequence as a history item tap.
        if (!TextUtils.isEmpty(bean)) {
            newsSearchGetter.searchGoods(bean);
            newsSearchGetter.getSearchHistory();
        }
        Intent intent = new Intent(this, NewsSearchListActivity.class);
        intent.putExtra("key_word", bean);
        intent.putExtra(KEY_SEARCH_TYPE, newsSearchView.getSearchText());
        startActivity(intent);

    }

    @Override
    public void onListItemListener(String bean) {
        // 搜索界面的，再进行搜索
        if (!TextUtils.isEmpty(bean)) {
            newsSearchGetter.searchGoods(bean);
            newsSearchGetter.getSearchHistory();
        }
        Intent intent = new Intent(this, NewsSearchListActivity.class);
        intent.putExtra("key_word", bean);
        intent.putExtra(KEY_SEARCH_TYPE, newsSearchView.getSearchText());

        startActivity(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume switch the status bar font setting off and back on.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSearchBtnListener(String bean) {

        // Same save, refresh and launch sequence as the other search paths.
        if (!TextUtils.isEmpty(bean)) {
            newsSearchGetter.searchGoods(bean);
            newsSearchGetter.getSearchHistory();
        }
        Intent intent = new Intent(this, NewsSearchListActivity.class);
        intent.putExtra("key_word", bean);
        intent.putExtra(KEY_SEARCH_TYPE, newsSearchView.getSearchText());
        startActivity(intent);

    }

    @Override
    public void onTakeAllListener() {

        // Opens HomeSearchActivity with no extras.
        startActivity(new Intent(this, HomeSearchActivity.class));
    }

    private void showDeleteDialog() {
        // The dialog is built and styled once and then reused; the listener is set again on every
        // show, replacing the previous one.
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new NoTitleCustomDialog(this, "确定", "取消", "确认删除全部历史记录?");
            clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
            clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
            clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
            clearHistoryDialog.setMessageTextSize(14.0F);
        }


        clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
                // Clears the stored history, then reloads it so the view empties.
                newsSearchGetter.clearHistory();
                newsSearchGetter.getSearchHistory();
            }
        });
        clearHistoryDialog.showDialog();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when the window's soft input mode is SOFT_INPUT_STATE_VISIBLE.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


}
