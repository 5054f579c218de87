/*
 * Drives a search screen built from views looked up in a given Window: a title bar with an edit
 * box, clear icon, back and cancel buttons, and a body that switches between a scroll area (hot
 * labels and search history) and a list of related words. Each user action is forwarded to the
 * single IHomePageViewListener stored by setListener, and actions taken before a listener is set
 * are silently dropped. The hot labels passed to updateHotList are kept so that a tapped tag's
 * text can be mapped back to its label id. The Window's layout must contain every looked-up id,
 * because the init methods dereference them without null checks.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.search.HomeSearchAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

public class KnowSearchView {
    private Context context;
    private EditText editText;
    private ImageView clearIv;
    private NestedScrollView nestedScrollView;
    private ListView listView;
    private LinearLayout hotLayout;
    private LinearLayout historyLayout;
    private LineBreakLayout hotList;
    private LineBreakLayout historyList;
    /**
     * Shared by reference with goodsAdapter, and item clicks index into it by position, so its
     * contents must stay in step with what the list shows.
     */
    private List<RelationSearchWordsResult.DataBean> likeDataList = new ArrayList<>();
    private IHomePageViewListener listener;
    private HomeSearchAdapter goodsAdapter;

    /**
     * Holds the items from the last updateHotList call so hot tag clicks can look up the label id
     * by name.
     */
    private List<LabelListResult.Items> labelList = new ArrayList<>();

    /**
     * initTitle runs first because it assigns editText and clearIv; the back handler casts context
     * to Activity, so it must be an Activity.
     */
    public KnowSearchView(Context context, Window contentView) {
        this.context = context;
        initTitle(contentView);
        initView(contentView);
    }

    /**
     * Uses the decor view's window token so the keyboard is hidden whichever view currently holds
     * focus.
     */
    private void hideSoftInput(Window contentView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentView.getDecorView()
                .getWindowToken(), 0);
    }

    private void initTitle(final Window contentView) {
        LinearLayout backLayout = contentView.findViewById(R.id.back);
        LinearLayout cancelBtn = contentView.findViewById(R.id.cancel);
        editText = contentView.findViewById(R.id.search_edit);
        clearIv = contentView.findViewById(R.id.clear_iv);
        //注册点击事件
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not linger over the previous
                // screen.
                hideSoftInput(contentView);
                ((Activity) context).finish();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces triggers no search callback.
                String editStr = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(editStr)) {
                    if (listener != null) {
                        listener.onSearchBtnListener(editStr);
                    }
                }
            }
        });
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the clear icon again.
                editText.setText("");
                editText.setSelection(0);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action forwards the text, but both branches return true, so the
                // editor reports every action id as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String editStr = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(editStr)) {
                        if (listener != null) {
                            listener.onSearchBtnListener(editStr);
                        }
                    }
                    return true;
                }
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides the icon, so typing only spaces keeps the clear icon
                // hidden.
                String searchWord = s.toString().trim();
                setCameraDeleteBtnVisibility(searchWord);
            }
        });
    }

    private void initView(final Window contentView) {
        nestedScrollView = contentView.findViewById(R.id.home_search_scroll);
        listView = contentView.findViewById(R.id.news_search_lv);
        hotLayout = contentView.findViewById(R.id.search_hot_layout);
        historyLayout = contentView.findViewById(R.id.search_history_layout);
        TextView hot_change = contentView.findViewById(R.id.search_hot_change);
        TextView clearBtn = contentView.findViewById(R.id.search_history_clear);
        hotList = contentView.findViewById(R.id.search_hot_list);
        historyList = contentView.findViewById(R.id.history_list);
        LinearLayout voiceLayout = contentView.findViewById(R.id.voice_layout);
        // The adapter reads likeDataList directly, so changes to that list appear once the adapter
        // is notified.
        goodsAdapter = new HomeSearchAdapter(likeDataList, context);
        listView.setAdapter(goodsAdapter);
        /* 关联词条目点击 */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position indexes likeDataList, which backs the adapter, so the name matches
                    // the tapped row.
                    listener.onListItemListener(likeDataList.get(position).getName());
                }
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput(contentView);
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // receives item clicks after the keyboard is hidden.
                return false;
            }
        });
        /* 热门搜索换一批 */
        hot_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHotChangeListener();
                }
            }
        });
        /* 历史搜索清除 */
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryClearListener();
                }
            }
        });
        /* 热门搜索，标签点击 */
        hotList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String tag) {
                if (listener != null) {
                    // Defaults apply when no stored label matches the tag: the callback then
                    // receives id 0 and an empty name. With labelList holding {name "A", id 7},
                    // tapping "A" calls onLabelListener(7, "A"); with duplicate names the first
                    // match wins.
                    String labelName = "";
                    long labelId = 0;
                    for (LabelListResult.Items items : labelList) {
                        if (items != null && TextUtils.equals(items.getLabelName(), tag)) {
                            labelName = items.getLabelName();
                            labelId = items.getLabelId();
                            break;
                        }
                    }
                    listener.onLabelListener(labelId, labelName);
                }
            }
        });
        /* 历史搜索标签点击 */
        historyList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String tag) {
                if (listener != null) {
                    listener.onHotItemListener(tag);
                }
            }
        });
        /* 点击语音搜索 */
        voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVoiceListener();
                }
            }
        });
    }

    /**
     * Despite its name, this only toggles the clear icon: gone for empty text, visible otherwise.
     */
    private void setCameraDeleteBtnVisibility(String searchWord) {
        if (searchWord.isEmpty()) {
            clearIv.setVisibility(View.GONE);
        } else {
            clearIv.setVisibility(View.VISIBLE);
        }
    }

    private void requestSearchWordsData(String searchWord) {

    }

    /*
     * 显示光标
     */
    public void setShowCurSor() {
        editText.setCursorVisible(true);
        editText.requestFocus();
    }


    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input shows the hot/history scroll area; any other text swaps to the
     * related-words list and passes on the trimmed word.
     */
    public void setSearchWord(String searchWord) {
        if (TextUtils.isEmpty(searchWord)) {
            nestedScrollView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            requestSearchWordsData(searchWord.trim());
        }
    }

    /**
     * Only focusability is changed; text already in the box is left as is.
     */
    public void setEditable(boolean isable) {
        if (editText != null) {
            editText.setFocusable(isable);
        }
    }

    public void updateSearchValue(String value) {
        // A null value is turned into empty text, which in turn hides the clear icon through the
        // text watcher.
        editText.setText(TextUtils.isEmpty(value) ? "" : value);
    }

    /*热门查询*/
    public void updateHotList(LabelListResult.DateBean dateBean) {
        // Cleared before the emptiness check, so after an empty result every hot tag click
        // resolves to id 0; dateBean itself must be non-null.
        labelList.clear();
        if (dateBean.getItems() == null || dateBean.getItems().isEmpty()) {
            hotLayout.setVisibility(View.GONE);
            return;
        }

        labelList.addAll(dateBean.getItems());
        // This local list shadows the field, which is why the field is reached through
        // this.hotList below.
        List<String> hotList = new ArrayList<>();
        // Null items are skipped for the displayed names but stay in labelList, where the tag
        // handler's null check passes over them.
        for (LabelListResult.Items items : dateBean.getItems()) {
            if (items != null) {
                hotList.add(items.getLabelName());
            }
        }
        this.hotList.setLables(hotList, false);
        hotLayout.setVisibility(View.VISIBLE);
    }

    /*历史查询*/
    public void updateHistoryList(List<String> historyDateBean) {
        // A null or empty list only hides the section; the tags shown earlier are left in the
        // layout.
        if (historyDateBean == null || historyDateBean.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
            return;
        }
        historyLayout.setVisibility(View.VISIBLE);
        historyList.setLables(historyDateBean, false);
    }

    /**
     * Callbacks for every user action on the screen; the text-based ones receive already trimmed
     * text or the tapped item's own name.
     */
    public interface IHomePageViewListener {
        void onSearchBtnListener(String searchWord);

        void onHotItemListener(String searchWord);

        void onLabelListener(long labelId, String searchWord);

        void onVoiceListener();

        void onHistoryClearListener();

        void onHotChangeListener();

        void onListItemListener(String searchWord);
    }
}
