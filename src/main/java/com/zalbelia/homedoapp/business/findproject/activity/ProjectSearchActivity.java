/*
 * Runs the project search entry screen, which shows the search history and pages of hot keywords.
 * It takes the starting keyword from the launching Intent and builds a ProjectSearchGetter that
 * loads history and hot keywords. Results come back through the getter's listener and go into the
 * top search view. The user acts on the ProjectOnSearchView, which calls back into this activity.
 * Each search, history tap or hot-keyword tap records a non-empty keyword, refreshes the history
 * and opens ProjectSearchListActivity with that keyword.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.getter.ProjectSearchGetter;
import com.zalbelia.homedoapp.business.findproject.view.ProjectOnSearchView;
import com.zalbelia.homedoapp.business.findsomeone.bean.SomeOneHotSearchBean;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.List;

public class ProjectSearchActivity extends NewTitleActivity implements ProjectOnSearchView.IHomePageViewListener {

    public static final String KEY_SEARCH_KEY = "search_key";

    private String searchKey;
    private ProjectOnSearchView projectOnSearchView;

    private ProjectSearchGetter projectSearchGetter;
    private NoTitleCustomDialog clearHistoryDialog;
    /**
     * Page of hot keywords last requested. It goes up by one while canMore holds and drops back to
     * 1 once the server reports no further page.
     */
    private int pageNum = 1;
    private int pageSize = 8;
    /**
     * Set from the latest hot-keyword response, and read by the next tap on the change-batch
     * control.
     */
    private boolean canMore = true;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.project_on_search_activity;
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused. Its listener is set again on every call.
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new NoTitleCustomDialog(this, "确定", "取消", "确认删除全部历史记录?");
            clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
            clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
            clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
            clearHistoryDialog.setMessageTextSize(14);
        }
        clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
                projectSearchGetter.clearHistory();
                // The history is fetched again right after clearing, so the view shows the emptied
                // list.
                projectSearchGetter.getSearchHistory();
            }

            @Override
            public void onCancel() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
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
        // onNewIntent calls setIntent before it calls this method, so a relaunch with a new
        // keyword is read here.
        if (getIntent() != null) {
            searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        }
        // projectOnSearchView is used here without a null check, so initView must already have
        // created it.
        projectOnSearchView.updateSearchValue(searchKey);
        // When onNewIntent calls this method again, the old getter is unregistered before it is
        // replaced, so two getters never stay registered at once.
        if (projectSearchGetter != null) {
            projectSearchGetter.unRegisterObserver();
        }
        projectSearchGetter = new ProjectSearchGetter(this);
        projectSearchGetter.registerObserver();
        projectSearchGetter.setListener(new ProjectSearchGetter.IGoodsSearchListener() {
            @Override
            public void onFailed(String msg, int resultCode) {
                showEmptyLayout(msg);
            }

            @Override
            public void successGetHistoryList(List<String> data) {
                if (projectOnSearchView != null) {
                    projectOnSearchView.updateHistoryList(data);
                }

            }

            @Override
            public void successGetHotKey(SomeOneHotSearchBean object) {
                if (object != null && object.getData() != null) {
                    // Example: size 8, page 2 and count 20 give 16 < 20, so the next tap asks for
                    // page 3. On page 3, 24 is not less than 20, so the next tap wraps back to
                    // page 1.
                    canMore = object.getData().getSize() * object.getData().getPage() < object.getData()
                            .getCount();
                    if (projectOnSearchView != null) {
                        projectOnSearchView.updateHotList(object.getData());
                    }
                } else {
                    // A missing payload stops paging, so the next change-batch tap starts again at
                    // page 1.
                    canMore = false;
                    ToastUtils.showNormalCenter("获取热门搜索数据失败");
                }
            }
        });
        // The first load asks only for history. Hot keywords are requested only when
        // onHotChangeListener runs.
        projectSearchGetter.getSearchHistory();
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化顶部的搜索组件
        projectOnSearchView = new ProjectOnSearchView(this, getWindow());
        projectOnSearchView.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // close this instance when it was only brought to the front of an existing task
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (projectSearchGetter != null) {
            projectSearchGetter.unRegisterObserver();
        }
    }

    @Override
    public void onHistoryClearListener() {
        showDeleteDialog();
    }

    @Override
    public void onHotChangeListener() {
        if (!canMore) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Uses the canMore value from the previous response, not the result of this request.
        projectSearchGetter.requestGetHotKeyWord(pageNum, pageSize, 1);
    }

    //热门搜索点击事件
    @Override
    public void onHotItemListener(String value) {
        if (!TextUtils.isEmpty(value)) {
            projectSearchGetter.searchGoods(value);
            // 请求或刷新搜索历史数据
            projectSearchGetter.getSearchHistory();
        }
        // The list screen is opened even for an empty value, but only a non-empty value is
        // recorded as a search.
        Intent intent = new Intent(ProjectSearchActivity.this, ProjectSearchListActivity.class);
        intent.putExtra(ProjectSearchListActivity.KEY_WORD, value);
        startActivity(intent);
    }

    //历史点击事件
    @Override
    public void onListItemListener(String value) {
        if (!TextUtils.isEmpty(value)) {
            projectSearchGetter.searchGoods(value);
            // 请求或刷新搜索历史数据
            projectSearchGetter.getSearchHistory();
        }
        Intent intent = new Intent(ProjectSearchActivity.this, ProjectSearchListActivity.class);
        intent.putExtra(ProjectSearchListActivity.KEY_WORD, value);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so that initData sees the new search key and does not read
        // the old one.
        setIntent(intent);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font setting is switched on while this screen is in front and switched
        // back off in onPause.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSearchBtnListener(String value) {
        if (!TextUtils.isEmpty(value)) {
            projectSearchGetter.searchGoods(value);
            // 请求或刷新搜索历史数据
            projectSearchGetter.getSearchHistory();
        }
        Intent intent = new Intent(ProjectSearchActivity.this, ProjectSearchListActivity.class);
        intent.putExtra(ProjectSearchListActivity.KEY_WORD, value);
        startActivity(intent);
    }
}
