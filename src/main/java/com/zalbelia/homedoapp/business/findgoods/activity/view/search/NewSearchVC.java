/*
 * Runs the search screen's suggestion panel inside the given Window. When the typed word is empty
 * it shows the history, all-category and hot tag sections; otherwise it shows a list of suggested
 * words fetched from the server for that word. The host pushes data in through setSearchWord,
 * updateHistoryList, updateAllList and updateHotToList, and gets every user action back through
 * the NewSearchViewListener given to setListener. Views are looked up and listeners attached once,
 * in the constructor, so the Window must already hold the layout. hasHistory and hasAllList are
 * shared by the two list updaters so that isShowHorAll can decide whether the divider between
 * those sections shows.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.CustomBannerBean;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.RelationSearchAdapterNew2;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResultNew;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetSuggestSearchWordsRequest;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.zalbelia.homedoapp.view.listview.LineBreakTipLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchVC {

    /**
     * Last non-empty banner passed to updateHotToList. It is handed back unchanged to hotBnaner
     * together with the clicked tag title.
     */
    CustomBannerBean hotBanner;
    /**
     * Sent as a property of every suggestion click event; it stays null until setReferrer_title is
     * called.
     */
    private String referrer_title;
    private Activity mContext;
    private ListView goodsLv;
    private LinearLayout ll_history;
    private TextView search_all_change;
    private View line_all_search;
    private LineBreakTipLayout lbk_history_tip, lbk_all_tip, lbk_hot_tip;
    private RelationSearchAdapterNew2 adapter;
    /**
     * Holds the untrimmed last non-empty word from setSearchWord; an empty word leaves it
     * unchanged. Suggestion replies compare their own word against its trimmed form.
     */
    private String searchWord;
    private LinearLayout ll_all_search, ll_hot_search, history_delete, ll_search_history;
    private View line_hot_search;
    /**
     * The adapter was built on this same list instance, so it is always refilled in place (clear
     * plus addAll) and followed by notifyDataSetChanged, never replaced.
     */
    private List<RelationSearchWordsResultNew.DataBean.DocsBean> dates = new ArrayList<>();
    private NewSearchViewListener mListener;
    /**
     * Written by updateHistoryList and updateAllList and read by isShowHorAll, so the divider
     * reflects the latest state of both sections together.
     */
    boolean hasHistory = false;
    boolean hasAllList = false;

    /**
     * context must be the activity that owns view, because hideSoftInput takes the window token
     * from mContext's own window.
     */
    public NewSearchVC(Activity context, Window view) {
        this.mContext = context;
        initView(view);
    }

    /**
     * Uses the activity decor view's token, so the keyboard is hidden whichever view in that
     * window has focus.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mContext
                .getWindow().getDecorView().getWindowToken(), 0);
    }

    private void initGoodsList() {
        adapter = new RelationSearchAdapterNew2(dates, mContext);
        // Rows with an empty name are ignored. Otherwise, if a listener is set, the host gets the
        // position, the row and the trimmed current word, and a search_btn_click event records the
        // row name, the fixed keyword type, referrer_title, the fixed scene and the position as
        // rank. No event is sent while no listener is set.
        goodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(dates.get(position).getName())) {
                    return;
                }
                if (mListener != null) {
                    mListener.relationItemSearchNew(position, dates.get(position), searchWord.trim());
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("$search_keyword", dates.get(position).getName());
                    properties.put("keyword_type", "联想词");
                    properties.put("referrer_title", referrer_title);
                    properties.put("search_scene", "通用搜索");
                    properties.put("rank", position);
                    ObtarenAgent.track(mContext, "search_btn_click", properties);
                }
            }
        });
        goodsLv.setAdapter(adapter);
        // Any touch on the suggestion list hides the keyboard. Returning false leaves the event to
        // the ListView, so scrolling and item clicks still work.
        goodsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                return false;
            }
        });
    }

    /**
     * Only looks up views; whether each section shows is decided later by the update methods.
     */
    private void initHistoryListView(Window view) {
        ll_history = (LinearLayout) view.findViewById(R.id.ll_history);
        history_delete = (LinearLayout) view.findViewById(R.id.history_delete);
        lbk_history_tip = (LineBreakTipLayout) view.findViewById(R.id.lbk_history_tip);
        line_all_search = view.findViewById(R.id.hor_all_search);
        ll_all_search = (LinearLayout) view.findViewById(R.id.ll_all_search);
        search_all_change = (TextView) view.findViewById(R.id.search_all_change);
        lbk_all_tip = (LineBreakTipLayout) view.findViewById(R.id.lbk_all_tip);
        line_hot_search = view.findViewById(R.id.hor_hot_search);
        ll_hot_search = (LinearLayout) view.findViewById(R.id.ll_hot_search);
        lbk_hot_tip = (LineBreakTipLayout) view.findViewById(R.id.lbk_hot_tip);

    }

    /**
     * Relies on the views found by initHistoryListView, so it must run after it. A delete click
     * goes through a confirmation dialog, and all-category tags become H5Bean values. History tags
     * pass their plain text, and hot tags pass along with the stored banner.
     */
    private void initListener() {
        history_delete.setOnClickListener(view -> {
            // 清空历史
            showDeleteDialog();
        });
        search_all_change.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.changeHot();
            }
        });
        lbk_all_tip.setTagClickListener(new LineBreakTipLayout.TagClickListener() {
            @Override
            public void tagClick(String tagName) {
                H5Bean bean = new H5Bean();
                bean.setValue(tagName);
                if (mListener != null)
                    mListener.h5ToActivity(bean);
            }
        });
        lbk_history_tip.setTagClickListener(new LineBreakTipLayout.TagClickListener() {
            @Override
            public void tagClick(String tagName) {
                if (mListener != null)
                    mListener.searchHistoryItemClicked(tagName);
            }
        });
        lbk_hot_tip.setTagClickListener(new LineBreakTipLayout.TagClickListener() {
            @Override
            public void tagClick(String tagName) {
                if (mListener != null)
                    mListener.hotBnaner(hotBanner, tagName);
            }
        });
    }

    /**
     * The order matters: every lookup must finish before initGoodsList and initListener attach
     * listeners to those views.
     */
    private void initView(Window view) {
        ll_search_history = view.findViewById(R.id.ll_search_history);
        goodsLv = (ListView) view.findViewById(R.id.new_search_goods_lv);
        initHistoryListView(view);
        initGoodsList();
        initListener();
    }

    /**
     * Starts a request and returns at once; the reply arrives later in the listener. Example:
     * typing "so" and then "sofa" sends two requests, and a reply for "so" that lands after "sofa"
     * is stored fails the trimmed comparison. Failures are ignored, so the list keeps its previous
     * rows.
     */
    private void requestSearchWordsData(final String name) {
        GetSuggestSearchWordsRequest getSuggestSearchWordsRequest = new GetSuggestSearchWordsRequest(mContext);
        getSuggestSearchWordsRequest.setListener(new BaseHttpRequest.IRequestListener<RelationSearchWordsResultNew>() {
            @Override
            public void onSuccess(RelationSearchWordsResultNew data) {
                // A reply for a word other than the current one is ignored.
                if (searchWord == null || !name.equals(searchWord.trim()))
                    return;
                List<RelationSearchWordsResultNew.DataBean.DocsBean> docs = data.getData().getDocs();
                if (null == docs) {
                    return;
                }
                // A null docs list returns before this point, so the old rows stay. A non-null
                // list, even an empty one, replaces all rows.
                dates.clear();
                dates.addAll(docs);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errMsg, int statusCode) {

            }
        });
        getSuggestSearchWordsRequest.requestAssociativeWords(name);
    }


    /**
     * On confirm, the dialog is dismissed, the host is asked to clear its history, and the history
     * block is hidden at once without waiting for updateHistoryList. hasHistory is left as it is
     * here.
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
                ll_history.setVisibility(View.GONE);
            }
        });
        dialog.showDialog();
    }

    /**
     * 是否显示所有分类 隔断线
     */
    public void isShowHorAll() {
        // The divider shows only when both flags are true. History with an empty all-list, or no
        // history at all, gives GONE.
        if (hasHistory) {
            if (hasAllList) {
                line_all_search.setVisibility(View.VISIBLE);
            } else {
                line_all_search.setVisibility(View.GONE);
            }
        } else {
            line_all_search.setVisibility(View.GONE);
        }
    }

    /**
     * Every callback site checks for null, so user actions before this call are dropped silently.
     */
    public void setListener(NewSearchViewListener listener) {
        this.mListener = listener;
    }

    public void setReferrer_title(String referrer_title) {
        this.referrer_title = referrer_title;
    }

    /**
     * A null or empty word switches back to the tag sections without any request. Any other word
     * shows the suggestion list, stores the raw word, requests suggestions for its trimmed form
     * and asks the host to show its guide. A word of only spaces passes the isEmpty test and is
     * requested as an empty string.
     */
    public void setSearchWord(String searchWord) {
        if (TextUtils.isEmpty(searchWord)) {
            ll_search_history.setVisibility(View.VISIBLE);
            goodsLv.setVisibility(View.GONE);
        } else {
            ll_search_history.setVisibility(View.GONE);
            goodsLv.setVisibility(View.VISIBLE);
            this.searchWord = searchWord;
            requestSearchWordsData(searchWord.trim());
            if (mListener != null)
                mListener.showSearchGuide();
        }
    }


    /**
     * A null or empty list hides the all-category section and clears hasAllList. Either way the
     * divider is recomputed afterwards.
     */
    public void updateAllList(List<String> list) {
        if (list == null || list.isEmpty()) {
            ll_all_search.setVisibility(View.GONE);
            hasAllList = false;
        } else {
            hasAllList = true;
            ll_all_search.setVisibility(View.VISIBLE);
            lbk_all_tip.setLables(list, false);
        }
        isShowHorAll();
    }

    /**
     * A null or empty list hides the history block and its divider and clears hasHistory.
     * Otherwise the tags are replaced with the new list.
     */
    public void updateHistoryList(List<String> list) {
        if (list == null || list.isEmpty()) {
            line_all_search.setVisibility(View.GONE);
            ll_history.setVisibility(View.GONE);
            hasHistory = false;
        } else {
            hasHistory = true;
            ll_history.setVisibility(View.VISIBLE);
            lbk_history_tip.setLables(list, false);
        }
        isShowHorAll();
    }

    /**
     * Returns early, keeping the previous banner and tags, when the banner, its data list or that
     * list's size is empty. Only the first data entry's items are used, each title becoming one
     * tag. Example: two items titled A and B show two tags. A first entry with an empty item list
     * hides both the hot section and its divider.
     */
    public void updateHotToList(CustomBannerBean hotList) {
        if (hotList == null || hotList.getData() == null || hotList.getData().size() == 0)
            return;
        this.hotBanner = hotList;
        List<String> strList = new ArrayList<>();
        for (CustomBannerBean.DataBean.ItemsBean beanTem : hotList.getData().get(0).getItems()) {
            strList.add(beanTem.getTitle());
        }
        if (strList.isEmpty()) {
            line_hot_search.setVisibility(View.GONE);
            ll_hot_search.setVisibility(View.GONE);
        } else {
            line_hot_search.setVisibility(View.VISIBLE);
            ll_hot_search.setVisibility(View.VISIBLE);
            lbk_hot_tip.setLables(strList, false);
        }

    }

    /**
     * Callbacks the host implements; every call site in this class checks mListener for null
     * first.
     */
    public interface NewSearchViewListener {
        void showSearchGuide();

        void changeHot();

        void clearHistory();

        void h5ToActivity(H5Bean tag);

        void relationItemSearch(int position, RelationSearchWordsResult.DataBean dataBean, String searchWord);

        void relationItemSearchNew(int position, RelationSearchWordsResultNew.DataBean.DocsBean dataBean, String searchWord);

        void searchHistoryItemClicked(String history);

        void hotBnaner(CustomBannerBean hotBanner, String tagName);

    }
}
