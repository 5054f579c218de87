/*
 * Drives the two ListViews of a search page inside a given Window: a history list with a delete
 * icon in its header and an empty-state footer, and a suggestion list filled from a network
 * request. setSearchWord switches between them. Empty text shows history, and any other text shows
 * suggestions and requests words for the trimmed text. Taps on history items and plain suggestions
 * go to a NewSearchViewListener, while a suggestion with a promotion name opens a web page
 * directly. Touching either list hides the soft keyboard.
 */
package com.zalbelia.homedoapp.business.blacktech.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewSearchHistoryAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.RelationSearchAdapterNew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.NewSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetAssociativeWordsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:新搜索view
 */
public class BlackTechSearchView {

    public interface NewSearchViewListener {
        void searchHistoryItemClicked(NewSearchBean data);

        void clearHistory();

        void relationItemSearch(int position, RelationSearchWordsResult.DataBean relationOneWords, String searchWord);
    }

    private NewSearchViewListener mListener;
    /**
     * Holds the last non-empty text given to setSearchWord, untrimmed, and stays null until then.
     * Replies are matched against its trimmed form.
     */
    private String searchWord;

    private ImageView historyBtnDelete;
    private TextView clearHistoryBtn;
    private ListView historyLv;
    private ListView goodsLv;

    private RelationSearchAdapterNew adapter;
    /**
     * Shared by reference with the suggestion adapter. It is refilled in place so that
     * notifyDataSetChanged sees the new rows.
     */
    private List<RelationSearchWordsResult.DataBean> dates = new ArrayList<>();
    private Activity mContext;
    private NewSearchHistoryAdapter historyAdapter;

    public BlackTechSearchView(Activity mContext, Window window) {
        this.mContext = mContext;
        initView(window);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    private void initGoodsList() {
        adapter = new RelationSearchAdapterNew(dates, mContext);

        goodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with an empty name are ignored. The position indexes dates directly, which
                // holds because goodsLv has no header or footer.
                if (TextUtils.isEmpty(dates.get(position).getName())) {
                    return;
                }

                if (TextUtils.isEmpty(dates.get(position).getIntegratedPromotionName())) {
                    if (mListener != null) {
                        // searchWord is non-null here because dates is only filled in onSuccess
                        // after a non-null check on it.
                        mListener.relationItemSearch(position, dates.get(position), searchWord.trim());
                    }
                } else {
                    // A suggestion that carries a promotion name opens the promotion URL in a web
                    // page with the menu flag set, and the listener is not called.
                    Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("url", dates.get(position).getIntegratedPromotionUrl());
                    intent.putExtra("title", dates.get(position).getIntegratedPromotionName());
                    intent.putExtra("menu", true);
                    mContext.startActivity(intent);
                }

            }
        });

        goodsLv.setAdapter(adapter);
        goodsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput();
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // receives clicks after the keyboard is hidden.
                return false;
            }
        });
    }

    private void initListView() {

        View headView = View.inflate(mContext, R.layout.black_tech_search_header, null);
        historyBtnDelete = (ImageView) headView.findViewById(R.id.history_btn_delete);
        // The header and footer are added before setAdapter below, an order that older Android
        // versions require for ListView.
        historyLv.addHeaderView(headView);


        View mFootView = View.inflate(mContext, R.layout.view_new_search_history_footer, null);
        clearHistoryBtn = (TextView) mFootView.findViewById(R.id.button);
        historyBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        historyLv.addFooterView(mFootView);
        historyAdapter = new NewSearchHistoryAdapter(mContext);
        historyAdapter.setType(1);
        historyAdapter.setmListener(new NewSearchHistoryAdapter.SearchItemClickListener() {
            @Override
            public void searchItemClicked(NewSearchBean data) {
                if (mListener != null) {
                    mListener.searchHistoryItemClicked(data);
                }
            }
        });
        historyLv.setAdapter(historyAdapter);
        historyLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput();
                return false;
            }
        });

    }

    private void initView(Window window) {
        // Both lists must exist in the window before initListView and initGoodsList run, because
        // those methods use these fields.
        historyLv = (ListView) window.findViewById(R.id.new_search_lv);
        goodsLv = (ListView) window.findViewById(R.id.new_search_goods_lv);

        initListView();
        initGoodsList();
    }

    /**
     * 请求搜索词列表
     */
    private void requestSearchWordsData(final String name) {
        // Each call starts a new request, and replies can arrive out of order. For example, typing
        // "ab" and then "abc" sends two requests. If the "ab" reply arrives last it is dropped in
        // onSuccess, because "ab" no longer equals the current word.
        GetAssociativeWordsRequest request = new GetAssociativeWordsRequest(mContext);
        request.setListener(new BaseHttpRequest.IRequestListener<RelationSearchWordsResult>() {
            @Override
            public void onSuccess(RelationSearchWordsResult data) {
                // A missing data list keeps the previous suggestions. A reply for a word other
                // than the current one is ignored.
                if (searchWord == null || !name.equals(searchWord.trim()))
                    return;
                if (data.getData() == null)
                    return;
                dates.clear();
                dates.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg, int retcode) {

            }
        });
        request.requestAssociativeWords(name);
    }

    private void showDeleteDialog() {
        final NoTitleCustomDialog dialog = new NoTitleCustomDialog(mContext, "确认", "取消", "是否要删除全部历史记录?");
        dialog.setPositiveTextColor(mContext.getResources().getColor(R.color.color_user_num_dot));
        dialog.setNegativeTextColor(mContext.getResources().getColor(R.color.color_user_vip_desc_nl));
        dialog.setMessageTextSize(17);
        dialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {

            @Override
            public void onConfirm() {
                // On confirm the listener is asked to clear the stored history, and the local list
                // is emptied at once. The view then switches to the same empty state that
                // setHistoryList shows for an empty list: footer visible and delete icon hidden.
                dialog.dismiss();
                if (mListener != null) {
                    mListener.clearHistory();
                }
                historyAdapter.clearData();
                clearHistoryBtn.setVisibility(View.VISIBLE);
                historyBtnDelete.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();

            }
        });
        dialog.showDialog();
    }


    public void setHistoryList(List<NewSearchBean> list) {
        // A null or empty list shows the empty-state footer and hides the delete icon. The list,
        // even if null, is still passed on to the adapter.
        if (list == null || list.size() == 0) {
            clearHistoryBtn.setVisibility(View.VISIBLE);
            historyBtnDelete.setVisibility(View.GONE);
        } else {
            clearHistoryBtn.setVisibility(View.GONE);
            historyBtnDelete.setVisibility(View.VISIBLE);
        }
        historyAdapter.setData(list);
    }

    public void setListener(NewSearchViewListener mListener) {
        this.mListener = mListener;
    }

    public void setSearchWord(String str) {
        // Empty or null text shows the history list without touching searchWord or dates, so old
        // suggestions remain in the hidden list. Whitespace-only text such as "  " is not empty
        // here, so it shows suggestions and requests words for the trimmed empty string.
        if (TextUtils.isEmpty(str)) {
            historyLv.setVisibility(View.VISIBLE);
            goodsLv.setVisibility(View.GONE);
        } else {
            historyLv.setVisibility(View.GONE);
            goodsLv.setVisibility(View.VISIBLE);
            searchWord = str;
            requestSearchWordsData(str.trim());
        }
    }
}
