/*
 * Runs the knowledge search screen. On creation, and again on each new intent, initData puts the
 * passed search key into the view, builds a new KnowGetter with its listener, and asks it for the
 * saved history and a page of hot keywords. KnowSearchView reports user actions through the
 * IHomePageViewListener callbacks. Each search callback records a non-empty term through the
 * getter, reloads history, and opens KnowSearchListActivity with the term. The voice dialog and
 * the confirm-clear dialog are created lazily and kept in fields between uses.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findgoods.dialog.search.VoiceSearchDialog;
import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.business.industryknowledge.getter.KnowGetter;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowSearchView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 知识搜索
 */

public class KnowSearchActivity extends NewTitleActivity implements KnowSearchView.IHomePageViewListener {


    /**
     * Intent extra name for the text that initData puts into the search box;
     * KnowSearchListActivity sends it when returning here.
     */
    public static final String KEY_SEARCH_KEY = "search_key";

    /**
     * 知识搜索视图
     */
    private KnowSearchView knowSearchView;

    /**
     * Set in onCreate; used to show the keyboard after a delay and to hide it before voice input.
     */
    private  InputMethodManager imm ;

    /**
     * 传递来的搜索值
     */
    private String searchKey;

    /**
     * 知识请求
     */
    private KnowGetter knowGetter;

    /**
     * 1-based hot-keyword page last requested; only onHotChangeListener changes it, and initData
     * sends whatever value it holds.
     */
    private int pageNum = 1;
    /**
     * Hot keywords per page, sent with every hot-keyword request.
     */
    private int pageSize = 8;
    /**
     * True while the last hot-keyword response reported more items beyond its page; decides
     * whether the next change request advances or wraps to page 1.
     */
    private boolean  canMore = true;
    /**
     * Built on the first voice action and set back to null once a result arrives, so the following
     * voice action builds a new dialog.
     */
    private VoiceSearchDialog voiceSearchDialog = null;

    /**
     * Built and styled once, then reused; its listener is replaced on every show.
     */
    private NoTitleCustomDialog clearHistoryDialog;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.know_search_activity;
    }

    /**
     * Asks for confirmation before wiping all search history.
     */
    private void showDeleteDialog() {
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new NoTitleCustomDialog(KnowSearchActivity.this, "确定",
                    "取消", "确认删除全部历史记录?");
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
                // Clear first, then reload, so the view receives the emptied history list.
                knowGetter.clearHistory();
                knowGetter.getSearchHistory();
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
        // A missing extra gives null, which is passed to the view unchanged.
        if(getIntent()!=null){
            searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        }
        knowSearchView.updateSearchValue(searchKey);
        // initData runs again from onNewIntent, so a getter from the earlier run can exist here.
        if (knowGetter != null) {
            knowGetter.unRegisterObserver();
        }
        knowGetter = new KnowGetter(this);
        // The observer registered here is released in onDestroy or by the next initData.
        knowGetter.registerObserver();
        knowGetter.setListener(new KnowGetter.IGoodsSearchListener() {
            @Override
            public void successGetHistoryList(List<String> list) {
                if (knowSearchView != null) {
                    knowSearchView.updateHistoryList(list);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                showEmptyLayout(msg);
            }

            @Override
            public void successGetHotKey(LabelListResult data) {
                if (data!=null){
                    if (data.getData()!=null) {
                        // Example: size 8, page 2, count 20 gives 16 < 20, true, so the next
                        // change requests page 3; with count 16 it is false and the next change
                        // returns to page 1.
                        canMore = (data.getData().getSize()*data.getData().getPage() < data.getData().getCount());
                        if (knowSearchView != null) {
                            knowSearchView.updateHotList(data.getData());
                        }
                    }else {
                        // A response without a data body stops paging, so the next change request
                        // restarts from page 1.
                        canMore = false;
                        ToastUtils.showNormalCenter("获取热门搜索数据失败");
                    }
                }else {
                    canMore = false;
                    ToastUtils.showNormalCenter("获取热门搜索数据失败");
                }
            }
        });
        knowGetter.getSearchHistory();  //获取搜索历史
        knowGetter.requestGetHotKeyWord(pageNum,pageSize,1);      //获取热门搜索精选项

    }

    @Override
    protected void initView() {
        super.initView();
        // The view wrapper works on this window and calls back into this activity through
        // setListener.
        knowSearchView = new KnowSearchView(this,getWindow());
        knowSearchView.setListener(this);
        knowSearchView.setEditable(true);
        knowSearchView.setShowCurSor();
        //延时显示软键盘
        new Timer().schedule(new TimerTask() {
            public void run() {
                //直接弹出键盘
                imm.showSoftInput(getWindow().getDecorView(), 0);
            }
        }, 300);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT the activity is finished, but the rest of onCreate
        // still runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
        imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (knowGetter != null) {
            knowGetter.unRegisterObserver();
        }
    }

    @Override
    public void onHistoryClearListener() {
        showDeleteDialog();
    }

    @Override
    public void onHotChangeListener() {
        // The change action cycles through pages: it advances while canMore holds, then goes back
        // to page 1.
        if (!canMore){
            pageNum = 1;
        }else {
            pageNum++;
        }
        knowGetter.requestGetHotKeyWord(pageNum,pageSize,1);

    }

    @Override
    public void onHotItemListener(String value) {
        //跳转搜索列表
        if (!TextUtils.isEmpty(value)) {
            // Only a non-empty term is recorded and history reloaded; the list screen opens even
            // for an empty value.
            knowGetter.searchGoods(value);
            knowGetter.getSearchHistory();
        }
        Intent intent = new Intent(this, KnowSearchListActivity.class);
        intent.putExtra(KnowSearchListActivity.KEY_WORD,value);
        startActivity(intent);
    }

    @Override
    public void onLabelListener(long labelId,String value) {
        //跳转搜索列表
        if (!TextUtils.isEmpty(value)) {
            knowGetter.searchGoods(value);
            knowGetter.getSearchHistory();
        }
        Intent intent = new Intent(this, KnowSearchListActivity.class);
        intent.putExtra(KnowSearchListActivity.KEY_WORD,value);
        // The label id is sent as a decimal string; the list screen parses it back with
        // Long.valueOf.
        intent.putExtra(KnowSearchListActivity.KEY_LEB_ID,String.valueOf(labelId));
        startActivity(intent);
    }

    @Override
    public void onListItemListener(String value) {
        //跳转搜索列表
        if (!TextUtils.isEmpty(value)) {
            knowGetter.searchGoods(value);
            knowGetter.getSearchHistory();
        }
        Intent intent = new Intent(this, KnowSearchListActivity.class);
        intent.putExtra(KnowSearchListActivity.KEY_WORD,value);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets initData read the new extras instead of the ones from
        // the first launch.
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
        // The status-bar font mode is switched while this screen is in front and switched back in
        // onPause.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSearchBtnListener(String value) {
        //跳转搜索列表
        if (!TextUtils.isEmpty(value)) {
            knowGetter.searchGoods(value);
            knowGetter.getSearchHistory();
        }
        Intent intent = new Intent(this, KnowSearchListActivity.class);
        intent.putExtra(KnowSearchListActivity.KEY_WORD,value);
        startActivity(intent);
    }

    @Override
    public void onVoiceListener() {
        // The keyboard is hidden first only when the window's soft input mode equals
        // SOFT_INPUT_STATE_VISIBLE.
        if(getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            // 隐藏
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if(voiceSearchDialog ==null) {
            voiceSearchDialog = new VoiceSearchDialog(this);
            // The dialog cannot be dismissed by an outside touch or the back key.
            voiceSearchDialog.setCanceledOnTouchOutside(false);
            voiceSearchDialog.setCancelable(false);
            voiceSearchDialog.setCallBack(new VoiceSearchDialog.OnSearchCallBack() {
                @Override
                public void onSearchCallBack(String result) {
                    // The result only fills the search box; no search starts until the user acts
                    // on it.
                    knowSearchView.updateSearchValue(result);
                    voiceSearchDialog = null;
                }


            });
        }
        if (!voiceSearchDialog.isShowing()) {
            // The search box is emptied each time the dialog is shown, before a new result
            // arrives.
            knowSearchView.updateSearchValue("");
            voiceSearchDialog.show();
        }


    }


}
