/*
 * Search entry screen for tools: it shows hot keywords and the search history, and leads on to
 * ToolSearchListActivity. initData wires a ToolSearchGetter listener whose callbacks fill
 * ToolSearchView, then asks for hot page 1 and the history. The getter's observer is registered in
 * initData and unregistered in onDestroy. Submitting a keyword saves it through the getter, opens
 * the result list and closes this screen.
 */
package com.zalbelia.homedoapp.business.toolmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.toolmodule.getter.ToolSearchGetter;
import com.zalbelia.homedoapp.business.toolmodule.view.ToolSearchView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.List;

public class ToolSearchActivity extends NewTitleActivity implements ToolSearchView.IHomePageViewListener {
    private ToolSearchView toolSearchView;
    public static final String KEY_SEARCH_KEY = "search_key";
    private ToolSearchGetter toolSearchGetter;
    /**
     * The hot-keyword page, starting at 1. onHotChangeListener moves it forward, and
     * successGetHotKey resets it to 1 when a later page comes back empty.
     */
    private int pageNum = 1;
    private String searchKey;
    private NoTitleCustomDialog clearHistoryDialog = null;

    /**
     * Hides the keyboard only when the window's soft-input mode is SOFT_INPUT_STATE_VISIBLE; in
     * any other mode, it does nothing.
     */
    private void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }

    }


    /**
     * The dialog is created and styled once and then reused. The listener is set again on each
     * call, but it does the same thing each time.
     */
    private void showDeleteDialog() {
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new NoTitleCustomDialog(this, "确定", "取消", "确认删除全部历史记录?");
            clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
            clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
            clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
            clearHistoryDialog.setMessageTextSize(14);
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

                // Clears the history and then reads it again, so successGetHistoryList refreshes
                // the shown list.
                toolSearchGetter.clearHistory();
                toolSearchGetter.getSearchHistory();
            }
        });
        clearHistoryDialog.showDialog();
    }

    /**
     * Saves the keyword, empties the field and hides the keyboard, then opens the result list with
     * the keyword under "key_word" and finishes, so Back skips this screen.
     */
    @Override
    public void onSearchBtnListener(String keyword) {
        toolSearchGetter.searchGoods(keyword);
        toolSearchView.updateSearchValue("");
        hideKeyboard();
        Intent intent = new Intent(this, ToolSearchListActivity.class);
        intent.putExtra("key_word", keyword);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            // 允许窗口绘制系统栏背景
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 取消半透明状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //  设置系统UI元素的可见性，布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 设置状态栏的颜色为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onHistoryClearListener() {
        showDeleteDialog();
    }

    /**
     * The pre-increment sends the next page: with pageNum 1, page 2 is requested and pageNum is 2
     * before the reply arrives.
     */
    @Override
    public void onHotChangeListener() {
//        请求热门搜索接口: pageNum+1
        toolSearchGetter.requestGetHotKeyWord(++pageNum);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * toolSearchView is used here without a null check, so initView must run before initData.
     */
    @Override
    protected void initData() {
        if (getIntent() != null) {
            searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        }
        toolSearchView.updateSearchValue(searchKey);

        toolSearchGetter = new ToolSearchGetter(this);
        toolSearchGetter.registerObserver();
        toolSearchGetter.setListener(new ToolSearchGetter.IGoodsSearchListener() {
            @Override
            public void onFailed(String errorDesc, int errorCode) {
                showEmptyLayout(errorDesc);
            }

            @Override
            public void successGetHotKey(List<String> hotkey) {

//                如果当前是第一页则不检查当前结果是否为空
                if ((hotkey == null || hotkey.isEmpty()) && pageNum != 1) {
                    pageNum = 1;
                    toolSearchGetter.requestGetHotKeyWord(pageNum);
                    return;
                }
                if (toolSearchView != null) {
                    toolSearchView.updateHotList(hotkey);
                }
            }

            @Override
            public void successGetHistoryList(List<String> historyKeyWordList) {
                if (toolSearchView != null) {
                    toolSearchView.updateHistoryList(historyKeyWordList);
                }
            }
        });
        // Loads the first hot page and the saved history in parallel on entry.
        toolSearchGetter.requestGetHotKeyWord(pageNum);
        toolSearchGetter.getSearchHistory();
    }

    @Override
    protected void initView() {
        super.initView();
        toolSearchView = new ToolSearchView(this, getWindow());
        toolSearchView.setListener(this);

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.tool_search_activity;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * Pairs with registerObserver in initData, so the getter stops observing once the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        toolSearchGetter.unRegisterObserver();
    }
}
