/*
 * Runs a search panel made of two ListViews in the given Window. One is a history list whose
 * header holds hot-word tags and a delete button and whose footer holds an empty-history button;
 * it shows while the word is empty. The other is a suggestion list, shown otherwise. The host
 * feeds data through setHistoryList, updateHotList and setSearchWord and receives user actions
 * through NewSearchViewListener. Suggestions carrying a promotion name open BrowserWebViewActivity
 * directly instead of going to the host. Views and listeners are wired once in the constructor, so
 * the Window must already contain the layout.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewSearchHistoryAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.RelationSearchAdapterNew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.NewSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetAssociativeWordsRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.view.dialog.CommonGuideFragment;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchView {
    private Activity mContext;
    private ListView historyLv;
    private ListView goodsLv;
    private RelationSearchAdapterNew adapter;
    private NewSearchHistoryAdapter historyAdapter;
    private String searchWord;
    /**
     * The adapter was built on this same instance, so the list is refilled in place and then
     * notified, never replaced.
     */
    private List<RelationSearchWordsResult.DataBean> dates = new ArrayList<>();
    /**
     * These two always take opposite visibility: the footer button shows when the history is
     * empty, and the header delete button shows when it is not.
     */
    private TextView clearHistoryBtn, historyBtnDelete;
    /**
     * Both live in the history list's header, so they scroll with the history rows.
     */
    private LineBreakLayout hotList;
    private LinearLayout hotLayout;

    public interface NewSearchViewListener {
        void showSearchGuide();

        void changeHot();

        void clearHistory();

        void h5ToActivity(H5Bean bean);

        void relationItemSearch(int position, RelationSearchWordsResult.DataBean dataBean, String searchWord);

        void searchHistoryItemClicked(NewSearchBean newSearchBean);
    }

    private NewSearchViewListener mListener;

    /**
     * context must be the activity that owns view, because hideSoftInput reads mContext's own
     * window token.
     */
    public NewSearchView(Activity context, Window view) {
        this.mContext = context;
        initView(view);
    }

    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mContext
                .getWindow().getDecorView().getWindowToken(), 0);
    }

    private void initGoodsList() {
        adapter = new RelationSearchAdapterNew(dates, mContext);
        // Rows with an empty name are ignored. A row with a promotion name opens a browser page
        // using its promotion URL and name, with the menu flag true, records the click event and
        // returns, even when no listener is set. Otherwise, only when a listener is set, the host
        // gets the position, the row and the trimmed word, and the same event is recorded without
        // a referrer title.
        goodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(dates.get(position).getName())) {
                    return;
                }

                if (!TextUtils.isEmpty(dates.get(position).getIntegratedPromotionName())) {
                    //跳转活动页
                    Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("url", dates.get(position).getIntegratedPromotionUrl());
                    intent.putExtra("title", dates.get(position).getIntegratedPromotionName());
                    intent.putExtra("menu", true);
                    mContext.startActivity(intent);
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("$search_keyword", dates.get(position).getName());
                    properties.put("keyword_type", "联想词");
                    properties.put("rank", position);
                    ObtarenAgent.track(mContext, "search_btn_click", properties);
                    return;
                }

                if (mListener != null) {
                    mListener.relationItemSearch(position, dates.get(position), searchWord.trim());
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("$search_keyword", dates.get(position).getName());
                    properties.put("keyword_type", "联想词");
                    properties.put("rank", position);
                    ObtarenAgent.track(mContext, "search_btn_click", properties);
                }
            }
        });
        goodsLv.setAdapter(adapter);
        // Hides the keyboard on any touch. Returning false lets the ListView still scroll and
        // handle clicks.
        goodsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                return false;
            }
        });
    }

    /**
     * The header and footer are added before setAdapter, which older ListView versions require for
     * them to show.
     */
    private void initListView() {
        View headerView = View.inflate(mContext, R.layout.view_new_search_header, null);
        historyBtnDelete = (TextView) headerView.findViewById(R.id.history_btn_delete);
        hotList = (LineBreakLayout) headerView.findViewById(R.id.search_hot_list);
        hotLayout = (LinearLayout) headerView.findViewById(R.id.search_hot_layout);
        historyLv.addHeaderView(headerView);

        View footerView = View.inflate(mContext, R.layout.view_new_search_history_footer, null);
        clearHistoryBtn = (TextView) footerView.findViewById(R.id.button);
        historyBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        historyLv.addFooterView(footerView);
        historyAdapter = new NewSearchHistoryAdapter(mContext);
        // The adapter reports the clicked bean itself, and it is forwarded unchanged to the host
        // when a listener is set.
        historyAdapter.setmListener(new NewSearchHistoryAdapter.SearchItemClickListener() {
            @Override
            public void searchItemClicked(NewSearchBean newSearchBean) {
                if (mListener != null)
                    mListener.searchHistoryItemClicked(newSearchBean);
            }
        });
        historyLv.setAdapter(historyAdapter);
        historyLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                return false;
            }
        });

        //点击查看热门
        TextView hot_change = (TextView) headerView.findViewById(R.id.search_hot_change);
        // Asks the host for a new set of hot words; the host answers through updateHotList.
        hot_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.changeHot();
                }
            }
        });
    }

    /**
     * A hot tag click wraps the tag text in an H5Bean and passes it to the host for routing.
     */
    private void initListener() {
        hotList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String tagName) {
                H5Bean bean = new H5Bean();
                bean.setValue(tagName);
                if (mListener != null)
                    mListener.h5ToActivity(bean);
            }
        });
    }

    /**
     * Lookups come first, because initListView, initGoodsList and initListener all use these lists
     * or views created from them.
     */
    private void initView(Window view) {
        historyLv = (ListView) view.findViewById(R.id.new_search_lv);
        goodsLv = (ListView) view.findViewById(R.id.new_search_goods_lv);
        initListView();
        initGoodsList();
        initListener();
    }

    /**
     * Starts the request and returns at once. A successful reply with a null data list leaves the
     * current rows, and failures are ignored.
     */
    private void requestSearchWordsData(String name) {
        GetAssociativeWordsRequest getAssociativeWordsRequest = new GetAssociativeWordsRequest(mContext);
        getAssociativeWordsRequest.setListener(new BaseHttpRequest.IRequestListener<RelationSearchWordsResult>() {
            @Override
            public void onSuccess(RelationSearchWordsResult data) {
                List<RelationSearchWordsResult.DataBean> docs = data.getData();
                if (null == docs) {
                    return;
                }
                dates.clear();
                dates.addAll(docs);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errMsg, int statusCode) {

            }
        });
        getAssociativeWordsRequest.requestAssociativeWords(name);
    }


    /**
     * On confirm, the dialog is dismissed, the host is asked to clear its history, and the local
     * adapter is emptied. The buttons are then set to the same empty state that setHistoryList
     * uses for an empty list.
     */
    private void showDeleteDialog() {
        final NoTitleCustomDialog dialog = new NoTitleCustomDialog(mContext,
                "确认", "取消", "是否要删除全部历史记录?");
        dialog.setPositiveTextColor(mContext.getResources().getColor(R.color.color_user_num_dot));
        dialog.setNegativeTextColor(mContext.getResources().getColor(R.color.color_user_vip_desc_nl));
        dialog.setMessageTextSize(17);
        dialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (mListener != null)
                    mListener.clearHistory();
                historyAdapter.clearData();
                clearHistoryBtn.setVisibility(View.VISIBLE);
                historyBtnDelete.setVisibility(View.GONE);
            }
        });
        dialog.showDialog();
    }

    /**
     * A null or empty list shows the footer button and hides the delete button. The list is passed
     * to the adapter as given, including null.
     */
    public void setHistoryList(List<NewSearchBean> list) {
        if (list == null || list.size() == 0) {
            clearHistoryBtn.setVisibility(View.VISIBLE);
            historyBtnDelete.setVisibility(View.GONE);
        } else {
            clearHistoryBtn.setVisibility(View.GONE);
            historyBtnDelete.setVisibility(View.VISIBLE);
        }
        historyAdapter.setData(list);
    }

    public void setListener(NewSearchViewListener listener) {
        this.mListener = listener;
    }

    /**
     * A null or empty word shows history without a request. Any other word shows suggestions,
     * stores the raw word, requests its trimmed form and asks the host to show the guide. A word
     * of only spaces is requested as an empty string.
     */
    public void setSearchWord(String searchWord) {
        if (TextUtils.isEmpty(searchWord)) {
            historyLv.setVisibility(View.VISIBLE);
            goodsLv.setVisibility(View.GONE);
        } else {
            historyLv.setVisibility(View.GONE);
            goodsLv.setVisibility(View.VISIBLE);
            this.searchWord = searchWord;
            requestSearchWordsData(searchWord.trim());
            if (mListener != null)
                mListener.showSearchGuide();
        }
    }

    /**
     * A null or empty list returns without hiding the section, so earlier tags stay. Otherwise the
     * tags are shown. While the stored flag is false, a one-image guide fragment is added, but
     * only if the activity is an OldBaseActivity; commitAllowingStateLoss lets that commit go
     * through even after the state is saved. The flag is then set true whether or not the guide
     * was added, so the guide appears at most once while the flag stays set.
     */
    public void updateHotList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        hotLayout.setVisibility(View.VISIBLE);
        hotList.setLables(list, false);
        if (!AppConfig.getInstance(mContext).geteLenovoSearch()) {
            CommonGuideFragment commonGuideFragment = CommonGuideFragment.instance(new int[]{R.drawable.icon_search_lenovo});
            if (mContext instanceof OldBaseActivity) {
                FragmentManager fm = ((OldBaseActivity) mContext).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(commonGuideFragment, "CommonGuideFragment");
                ft.commitAllowingStateLoss();
            }
        }

        AppConfig.getInstance(mContext).setLenovoSearch(true);
    }
}
