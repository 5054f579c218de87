/*
 * Drives the search entry screen: a title bar with an editable input, a scroll area of history
 * words, hot words and an optional banner, and a ListView of suggested words. Typing reaches
 * setSearchWord through afterTextChanged. An empty input shows the scroll area; anything else
 * shows the suggestion list and requests suggestions for the trimmed text. Only the response for
 * the latest word refills the dates list shared with the adapter. The search button, the keyboard
 * search action, a suggestion row, a history tag and a hot tag all end in onSearchBtnListener, and
 * events are dropped while no listener is set.
 */
package com.zalbelia.homedoapp.activity.view.search;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.search.HomeSearchAdapter;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetAssociativeWordsRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchView {
    /**
     * Must be an Activity, since the back button casts it to finish without a check.
     */
    private Context context;
    private TopSearchTitleVIew searchTitleVIew;  //头部 搜索框
    private NestedScrollView nestedScrollView;  //搜索框下面的layout
    private LinearLayout historyLayout;  //历史搜索词layout
    private LinearLayout hotLayout;  //热门搜索词layout
    private LineBreakLayout historyList;  //历史搜索词列表
    private LineBreakLayout hotList;  //热门搜索词列表
    private ImageView bannerImage;  //banner图片
    private ListView listView;  //输入搜索词后的联想列表
    private IHomePageViewListener listener;
    private HomeSearchAdapter goodsAdapter;
    /**
     * Backing list shared with goodsAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference, and row clicks read it by position.
     */
    private List<RelationSearchWordsResult.DataBean> dates = new ArrayList<>();
    /**
     * Last banner passed to setPurchaseView; null until then, and a banner click sends it as it
     * is.
     */
    private HomeData.BannerItem purchaseBean;
    /**
     * Trimmed text of the latest suggestion request, compared against each response's keyword.
     */
    private String searchWord;

    public HomeSearchView(Context context, Window window) {
        this.context = context;
        initView(window);
        initGoodsListView(window);
        initSearchTitle(window);
    }

    private void initGoodsListView(final Window window) {
        listView = (ListView) window.findViewById(R.id.new_search_goods_lv);
        goodsAdapter = new HomeSearchAdapter(dates, context);
        listView.setAdapter(goodsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RelationSearchWordsResult.DataBean tve = dates.get(position);
                if (listener != null) {
                    // A picked suggestion is searched by its name as it is, without trimming.
                    listener.onSearchBtnListener(tve.getName());
                }
            }
        });

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the suggestion list hides the keyboard; returning false lets the
                // list still scroll and take clicks.
                hideSoftInput(window);
                return false;
            }
        });
    }

    private void hideSoftInput(Window window) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the keyboard closes whichever field of the window holds
        // it.
        inputManager.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

    /**
     * 初始化 头部搜索栏
     */
    private void initSearchTitle(Window window) {
        searchTitleVIew = (TopSearchTitleVIew) window.findViewById(R.id.top_search_view);
        searchTitleVIew.setRightTvText(context.getResources().getString(R.string.search));
        searchTitleVIew.setCameraImgVisibility(View.GONE);

        // The input hint comes from app config rather than a fixed string.
        searchTitleVIew.setInputContentEtHintText(AppConfig.getInstance(context).getSearchHint());

        //返回键注册事件
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        //搜索按钮注册事件
        searchTitleVIew.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored; for example, "  tea " is sent as
                // "tea".
                String value = searchTitleVIew.getInputContentEtText().trim();
                if (TextUtils.isEmpty(value)) return;
                if (listener != null) {
                    listener.onSearchBtnListener(value);
                }
            }
        });

        //清空输入框 注册事件
        searchTitleVIew.setClearInputOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isEmpty = searchTitleVIew.getInputContentEtText().isEmpty();
                // Clears only when there is text to clear.
                if (!isEmpty) {
                    searchTitleVIew.setInputContentEtText("");
                }
            }
        });

        //相机按钮点击事件，无操作
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //监听软键盘的搜索按钮
        searchTitleVIew.addOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returns true for every action, so the editor's default action handling never
                // runs; input that is empty after trimming is swallowed without a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = searchTitleVIew.getInputContentEtText().trim();
                    if (TextUtils.isEmpty(value)) {
                        return true;
                    }
                    if (listener != null) {
                        listener.onSearchBtnListener(value);
                    }
                }
                return true;
            }
        });

        searchTitleVIew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change updates the clear button and switches between the word lists
                // and suggestions, sending one suggestion request per non-empty change.
                setCameraDeleteBtnVisibility(s.toString());
                setSearchWord(s.toString());
            }
        });
    }

    /**
     * 初始化 控件
     */
    private void initView(Window window) {
        nestedScrollView = (NestedScrollView) window.findViewById(R.id.home_search_scroll);
        historyLayout = (LinearLayout) window.findViewById(R.id.search_history_layout);
        hotLayout = (LinearLayout) window.findViewById(R.id.search_hot_layout);
        historyList = (LineBreakLayout) window.findViewById(R.id.search_history_list);
        hotList = (LineBreakLayout) window.findViewById(R.id.search_hot_list);
        bannerImage = (ImageView) window.findViewById(R.id.banner_image);

        //注册清空历史搜索词事件
        window.findViewById(R.id.search_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryClearListener();
                }
            }
        });

        //注册换一批搜索词按钮事件
        window.findViewById(R.id.search_hot_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHotChangeListener();
                }
            }
        });

        //注册历史搜索词的点击事件
        historyList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String text) {
                if (listener != null) {
                    listener.onSearchBtnListener(text);
                }
            }
        });

        //注册热门搜索词的点击事件
        hotList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String text) {
                if (listener != null) {
                    listener.onSearchBtnListener(text);
                }
            }
        });
        //注册采购banner点击事件
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPurchaseListener(purchaseBean);
                }
            }
        });
    }

    /**
     * 初始化历史搜索词列表
     */
    public void updateHistoryList(List<String> dataList) {
        // Unlike the hot list, an empty history hides its whole section.
        if (dataList == null || dataList.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyList.setLables(dataList, false);
        }
    }

    /**
     * 初始化热门搜索词列表
     */
    public void updateHotList(List<String> dataList) {
        // Empty hot words leave the section's visibility and labels as they were.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        hotLayout.setVisibility(View.VISIBLE);
        hotList.setLables(dataList, false);
    }

    /**
     * 设置搜索框内容
     */
    public void updateSearchValue(String value) {
        // Null becomes an empty string, so the input is never set to null.
        searchTitleVIew.setInputContentEtText(TextUtils.isEmpty(value) ? "" : value);
    }

    /**
     * 判断清空输入框内的内容按钮是否显示
     */
    private void setCameraDeleteBtnVisibility(String text) {
        boolean isEmpty = text.isEmpty();
        searchTitleVIew.setClearInputVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * 热门搜索词列表与联想搜索词列表切换
     */
    public void setSearchWord(String contain) {
        // Null or empty shows the history and hot area. Whitespace-only text counts as non-empty,
        // so it shows the list and requests suggestions for an empty trimmed word.
        if (TextUtils.isEmpty(contain)) {
            nestedScrollView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            searchWord = contain.trim();
            requestSearchWordsData(searchWord);
        }
    }

    /**
     * 网络请求获取 联想搜索词列表
     */
    public void requestSearchWordsData(final String keyword) {
        // One request per keystroke with no cancel; a response for a word other than the latest
        // one is ignored.
        GetAssociativeWordsRequest request = new GetAssociativeWordsRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<RelationSearchWordsResult>() {
            @Override
            public void onSuccess(RelationSearchWordsResult data) {
                // A null payload also leaves the previous suggestions showing.
                if (!keyword.equals(searchWord) || data.getData() == null) {
                    return;
                }
                // Cleared and refilled in place rather than replaced, because the adapter and the
                // row click handler hold this same list.
                dates.clear();
                dates.addAll(data.getData());
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.requestAssociativeWords(keyword);
    }

    /**
     * 设置采购banner图
     */
    public void setPurchaseView(HomeData.BannerItem date) {
        purchaseBean = date;
        // date must not be null. An empty picture URL stores the bean but leaves the banner's
        // visibility as it was; a URL loads the image with a placeholder and shows it.
        if (!TextUtils.isEmpty(date.getPicUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, date.getPicUrl(), bannerImage, R.drawable.banner_null);
            bannerImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置view监听者
     */
    public void setListener(IHomePageViewListener listener) {
        // May be set after construction; every handler reads this field when it fires.
        this.listener = listener;
    }

    /**
     * view监听接口
     */
    public interface IHomePageViewListener {
        //清空历史搜索词
        void onHistoryClearListener();

        //换一批热门搜索词
        void onHotChangeListener();

        //跳转搜索结果列表
        void onSearchBtnListener(String searchWord);

        //跳转采购
        void onPurchaseListener(HomeData.BannerItem dataBean);
    }
}
