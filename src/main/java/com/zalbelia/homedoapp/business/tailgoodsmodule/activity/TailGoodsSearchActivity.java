/*
 * Search entry screen for the tail-goods module. It shows the search type and keyword taken from
 * the launching intent, loads and clears search history through TailGoodsSearchGetter, and sends a
 * chosen keyword to one of three result-list activities. The view reports typed searches, hot
 * items, list items, type changes and clear requests back through the IHomePageViewListener
 * callbacks. initData relies on tailGoodsSearchView having been built by initView, and it rebuilds
 * the getter each time it runs. The getter's observer registration is released in onDestroy.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.getter.TailGoodsSearchGetter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.TailGoodsSearchView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.List;

public class TailGoodsSearchActivity extends NewTitleActivity implements TailGoodsSearchView.IHomePageViewListener {
    /**
     * Extra names read in initData. TailGoodsSearchListActivity uses them to reopen this screen
     * with a keyword and a type. The three result activities receive KEY_SEARCH_TYPE.
     */
    public static final String KEY_SEARCH_KEY = "search_key";
    public static final String KEY_SEARCH_TYPE = "search_type";

    private int pageNum = 1;
    private int pageSize = 8;

    private TailGoodsSearchView tailGoodsSearchView;
    private TailGoodsSearchGetter tailGoodsSearchGetter;

    private String searchKey;
    /**
     * Default type, kept when the intent has no non-empty KEY_SEARCH_TYPE. onSelectTypeListener
     * replaces it.
     */
    private String searchType = "特卖";
    /**
     * Created on the first clear request and reused for later ones.
     */
    private NoTitleCustomDialog clearHistoryDialog;
    private boolean canMore = true;

    /**
     * 显示删除弹窗
     */
    private void showDeleteDialog() {
        // The dialog's texts, colors and size are set up only once. The listener below is set
        // again on every call.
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
                if (null != clearHistoryDialog) {
                    clearHistoryDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (null != clearHistoryDialog) {
                    clearHistoryDialog.dismiss();
                }
                // History is cleared first and then read again, so successGetHistoryList passes
                // the list that remains after clearing to the view.
                tailGoodsSearchGetter.clearHistory();
                tailGoodsSearchGetter.getSearchHistory();
            }
        });
        clearHistoryDialog.showDialog();
    }

    @Override
    protected void initListeners() {
        // Nothing is attached here; this only turns on the inherited statusBarEnabled flag.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // searchKey can become null when the extra is absent. searchType keeps its current value,
        // "特卖" at first, unless the extra is non-empty. The same applies when onNewIntent calls
        // this again.
        if (getIntent() != null) {
            searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
            String keyType = getIntent().getStringExtra(KEY_SEARCH_TYPE);
            if (!TextUtils.isEmpty(keyType)) {
                searchType = keyType;
            }
        }
        //更新搜索选择数据框
        tailGoodsSearchView.updateSearchValue(searchKey, searchType);

        //初始化搜索实例化对象
        if (null != tailGoodsSearchGetter) {
            // On a repeat call the old getter's observer is released before the replacement
            // registers, so only the newest getter stays registered.
            tailGoodsSearchGetter.unRegisterObserver();
        }
        tailGoodsSearchGetter = new TailGoodsSearchGetter(this);
        tailGoodsSearchGetter.registerObserver();
        // An error shows the empty layout with the error message. A history result reaches the
        // view only while the view exists.
        tailGoodsSearchGetter.setListener(new TailGoodsSearchGetter.IGoodsSearchListener() {
            @Override
            public void onFailed(String errorMessage, int errorCode) {
                showEmptyLayout(errorMessage);
            }

            @Override
            public void successGetHistoryList(List<String> historyList) {
                if (null != tailGoodsSearchView) {
                    tailGoodsSearchView.updateHistoryList(historyList);
                }
            }
        });

        //获取历史记录
        tailGoodsSearchGetter.getSearchHistory();
    }

    @Override
    protected void initView() {
        super.initView();
        // initData and every listener callback use this view, so it must exist before they run.
        // setListener sends the view's events to this activity's callbacks.
        tailGoodsSearchView = new TailGoodsSearchView(this, getWindow());
        tailGoodsSearchView.setListener(this);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.tail_goods_search_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this new instance
        // finishes right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the observer registered in initData. The null check covers the case where no
        // getter was created.
        if (null != tailGoodsSearchGetter) {
            tailGoodsSearchGetter.unRegisterObserver();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that initData reads the new intent's extras and not the old
        // ones.
        setIntent(intent);
        // Each call to initData unregisters the previous getter, then builds a new one and
        // registers it.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setStatusFont gets true in onResume and false here, so its setting holds only while this
        // screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSearchBtnListener(String key) {
        // An empty key skips the getter calls but still reaches the routing below, so a result
        // screen can open with an empty keyword.
        if(!TextUtils.isEmpty(key)){
            tailGoodsSearchGetter.searchGoods(key);
            tailGoodsSearchGetter.getSearchHistory();
        }
        // The type text currently shown in the view picks the target, not the searchType field.
        // "货源" and "求购" open TailGoodsSearchListActivity, "特卖" opens ProductSearchListActivity,
        // "店铺" opens ShopSearchListActivity, and any other text opens nothing. Each target gets
        // the keyword under TailGoodsSearchListActivity.KEY_WORD and the type under
        // KEY_SEARCH_TYPE.
        String typeValue = tailGoodsSearchView.getSearchText();
        if(TextUtils.equals("货源",typeValue) || TextUtils.equals("求购",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, TailGoodsSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,key);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }else if(TextUtils.equals("特卖",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, ProductSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,key);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }else if(TextUtils.equals("店铺",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, ShopSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,key);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }

    }

    @Override
    public void onHotChangeListener() {

    }

    @Override
    public void onSelectTypeListener(String selectType) {
        // Only the type changes; the current searchKey is sent back to the view unchanged.
        pageNum = 1;
        searchType = selectType;

        if (null != tailGoodsSearchView) {
            tailGoodsSearchView.updateSearchValue(searchKey, selectType);
        }
    }

    @Override
    public void onHistoryClearListener() {
        showDeleteDialog();
    }

    @Override
    public void onHotItemListener(String hotSearch) {
        // Same flow as onSearchBtnListener, with the tapped hot keyword as the search key.
        if(!TextUtils.isEmpty(hotSearch)){
            tailGoodsSearchGetter.searchGoods(hotSearch);
            tailGoodsSearchGetter.getSearchHistory();
        }
        String typeValue = tailGoodsSearchView.getSearchText();
        if(TextUtils.equals("货源",typeValue) || TextUtils.equals("求购",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, TailGoodsSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,hotSearch);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }else if(TextUtils.equals("特卖",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, ProductSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,hotSearch);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }else if(TextUtils.equals("店铺",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, ShopSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,hotSearch);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }
    }

    @Override
    public void onListItemListener(String listSearch) {
        // Same flow as onSearchBtnListener, with the tapped list entry as the search key.
        if(!TextUtils.isEmpty(listSearch)){
            tailGoodsSearchGetter.searchGoods(listSearch);
            tailGoodsSearchGetter.getSearchHistory();
        }
        String typeValue = tailGoodsSearchView.getSearchText();
        if(TextUtils.equals("货源",typeValue) || TextUtils.equals("求购",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, TailGoodsSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,listSearch);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }else if(TextUtils.equals("特卖",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, ProductSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,listSearch);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }else if(TextUtils.equals("店铺",typeValue)){
            Intent intent = new Intent(TailGoodsSearchActivity.this, ShopSearchListActivity.class);
            intent.putExtra(TailGoodsSearchListActivity.KEY_WORD,listSearch);
            intent.putExtra(KEY_SEARCH_TYPE,tailGoodsSearchView.getSearchText());
            startActivity(intent);
        }
    }
}
