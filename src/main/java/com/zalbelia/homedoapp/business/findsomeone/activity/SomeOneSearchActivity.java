/*
 * Drives a search screen. It reads an initial keyword and search type from the launching intent,
 * shows search history and a paged list of hot keywords, and opens FindSomeOneSearchActivity with
 * the chosen text. SomeOneSearchView reports user actions back through the IHomePageViewListener
 * callbacks. SomeOneSearchGetter performs the history and hot-keyword requests and answers through
 * its listener. pageNum, searchType and canMore are state shared between the hot-keyword callback
 * and the paging and type-selection handlers.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findsomeone.bean.SomeOneHotSearchBean;
import com.zalbelia.homedoapp.business.findsomeone.getter.SomeOneSearchGetter;
import com.zalbelia.homedoapp.business.findsomeone.view.SomeOneSearchView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.List;

public class SomeOneSearchActivity extends NewTitleActivity implements SomeOneSearchView.IHomePageViewListener {

    private SomeOneSearchGetter someOneSearchGetter;
    private SomeOneSearchView someOneSearchView;
    /**
     * One-based page index for hot keywords; onHotChangeListener advances it, and it goes back to
     * 1 when paging wraps or the type changes.
     */
    private int pageNum = 1;
    private int pageSize = 8;
    public static final String KEY_SEARCH_KEY = "search_key";
    public static final String KEY_SEARCH_TYPE = "search_type";
    private String searchKey;
    /**
     * Default used when the intent carries no type. A request sends type 1 only when the type
     * equals this exact string, and type 2 for any other value.
     */
    private String searchType = "岗位";
    private boolean canMore = true;//当前页是否还右下页
    private NoTitleCustomDialog clearHistoryDialog;//清空历史搜索dialog

    @Override
    protected int getActivityLayoutId() {
        return R.layout.some_one_search_activity;
    }

    private void showDeleteDialog() {
        // The dialog is built and styled only once and then reused, but the listener below is
        // attached again on every show.
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new NoTitleCustomDialog(this, "确定", "取消", "确认删除全部历史记录?");
            clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
            clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
            clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
            clearHistoryDialog.setMessageTextSize(14f);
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
                // History is cleared and then fetched again, so successGetHistoryList pushes the
                // emptied list to the view.
                someOneSearchGetter.clearHistory();
                someOneSearchGetter.getSearchHistory();
            }
        });
        clearHistoryDialog.showDialog();
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if(getIntent() != null)
        {
            searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
            String searchTypeKey = getIntent().getStringExtra(KEY_SEARCH_TYPE);
            if(!TextUtils.isEmpty(searchTypeKey))
            {
                searchType = searchTypeKey;
            }
        }
        // someOneSearchView is created in initView, so initView must have run before this line or
        // the call fails on null.
        someOneSearchView.updateSearchValue(searchKey,searchType);
        if (someOneSearchGetter != null) {
            someOneSearchGetter.unRegisterObserver();
        }
        someOneSearchGetter = new SomeOneSearchGetter(this);
        // The observer registered here is released in onDestroy. initData also runs again from
        // onNewIntent, and each run releases the previous getter, then creates a new one and registers it.
        someOneSearchGetter.registerObserver();
        someOneSearchGetter.setListener(new SomeOneSearchGetter.IGoodsSearchListener() {
            @Override
            public void onFailed(String message, int requesetType) {
                showEmptyLayout(message);
            }

            @Override
            public void successGetHistoryList(List<String> listStr) {
                if (SomeOneSearchActivity.this.someOneSearchView != null) {
                    someOneSearchView.updateHistoryList(listStr);
                }
            }

            @Override
            public void successGetHotKey(SomeOneHotSearchBean someOneHotSearchBean) {
                if (someOneHotSearchBean != null && someOneHotSearchBean.getData() != null) {//请求正常
                    // Paging stops once size times page reaches count. For example, with size 8
                    // and count 20, page 2 gives 16 < 20, so canMore is true, while page 3 gives
                    // 24 >= 20, so canMore becomes false.
                    canMore = !(someOneHotSearchBean.getData().getSize() * someOneHotSearchBean.getData().getPage() >= someOneHotSearchBean.getData().getCount());
                    if (SomeOneSearchActivity.this.someOneSearchView != null) {
                        someOneSearchView.updateHotList(someOneHotSearchBean.getData());
                    }
                } else {
                    // A failed or empty response also ends paging, so the next change request
                    // starts again from page 1.
                    canMore = false;
                    ToastUtils.showNormalCenter("获取热门搜索数据失败");
                }
            }
        });
        someOneSearchGetter.getSearchHistory();
        // Loads the first hot-keyword page for the current type. Results arrive in
        // successGetHotKey, which updates canMore.
        someOneSearchGetter.requestGetHotKeyWord(pageNum, pageSize, TextUtils.equals(searchType, "岗位") ? 1 : 2);
    }

    @Override
    protected void initView() {
        super.initView();
        someOneSearchView = new SomeOneSearchView(this, getWindow());
        someOneSearchView.setListener(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the new instance finish at once,
        // right after the base onCreate has run.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (someOneSearchGetter != null) {
            someOneSearchGetter.unRegisterObserver();
        }
    }

    @Override
    public void onHistoryClearListener() {
        showDeleteDialog();
    }

    /**
     * Cycles through hot-keyword pages. Once the last page has been shown, the next tap wraps back
     * to page 1 and does not stop.
     */
    @Override
    public void onHotChangeListener() {
        if (!canMore)//没有更多页了
        {
            pageNum = 1;//重置页面顺序为第一页
        } else {
            ++pageNum;//页码加1
        }
        someOneSearchGetter.requestGetHotKeyWord(pageNum, pageSize, TextUtils.equals(searchType, "岗位") ? 1 : 2);//请求网络
    }

    @Override
    public void onHotItemListener(String secondSearchTitle) {
        // Empty text skips searchGoods and the history refresh, but the results screen below still
        // opens with the empty keyword.
        if (!TextUtils.isEmpty(secondSearchTitle)) {
            someOneSearchGetter.searchGoods(secondSearchTitle);
            someOneSearchGetter.getSearchHistory();
        }
        startActivity(new Intent(this, FindSomeOneSearchActivity.class).putExtra("key_word", secondSearchTitle).putExtra(KEY_SEARCH_TYPE,someOneSearchView.getSearchText()));
    }

    @Override
    public void onListItemListener(String historyText) {
        if (!TextUtils.isEmpty(historyText)) {
            someOneSearchGetter.searchGoods(historyText);
            someOneSearchGetter.getSearchHistory();
        }
        startActivity(new Intent(this, FindSomeOneSearchActivity.class).putExtra("key_word", historyText).putExtra(KEY_SEARCH_TYPE,someOneSearchView.getSearchText()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, otherwise getIntent would still return the old
        // extras.
        setIntent(intent);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status-bar font flag is true while the screen is resumed and false once it is
        // paused.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSearchBtnListener(String searchText) {
        if (!TextUtils.isEmpty(searchText)) {
            someOneSearchGetter.searchGoods(searchText);
            someOneSearchGetter.getSearchHistory();
        }
        // The search type extra is taken from the view's getSearchText(), the same way as in the
        // hot-item and history handlers.
        Intent debugActivityIntent = new Intent(this, FindSomeOneSearchActivity.class).putExtra("key_word", searchText);
        debugActivityIntent.putExtra(KEY_SEARCH_TYPE,someOneSearchView.getSearchText());
        startActivity(debugActivityIntent);
    }

    @Override
    public void onSelectTypeListener(String searchText) {
        // A type change resets paging to 1, and the request type is chosen from the newly selected
        // text.
        searchType = searchText;
        pageNum = 1;
        someOneSearchGetter.requestGetHotKeyWord(pageNum, pageSize, TextUtils.equals(searchText, "岗位") ? 1 : 2);//请求网络
    }
}
