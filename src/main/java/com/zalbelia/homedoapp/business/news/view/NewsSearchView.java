/*
 * Runs the news search screen: it finds its widgets in the given Window, wires the title bar,
 * suggestion list, hot-word and history areas, and forwards every user action to an
 * IHomePageViewListener. Until setListener is called, taps that reach the listener are silently
 * ignored. Typing drives the screen: each text change toggles between the hot/history scroll area
 * and the suggestion list and sends a request for suggestion words for the latest text. The host
 * pushes data back through updateHistoryList, updateHotList and updateSearchValue, and reads the
 * chosen search type label through getSearchText.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.search.HomeSearchAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetAssociativeWordsRequest;
import com.zalbelia.homedoapp.business.news.activity.NewsSeachActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsHotKeyWordResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.view.listview.InnerListView;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchView {

    private EditText editText;
    private TextView hotChange;
    private ListView listView;
    private LineBreakLayout hotList;
    private ImageView clearIv;
    private TextView searchText;
    private HomeSearchAdapter goodsAdapter;
    private Adapter historyAdapter;
    private LinearLayout hotLayout;
    private LinearLayout historyLayout;
    private NestedScrollView nestedScrollView;
    /**
     * Suggestion words shown in listView; item clicks index into this list by position, so it is
     * cleared and refilled in place when a reply arrives rather than replaced.
     */
    private List<RelationSearchWordsResult.DataBean> datas = new ArrayList<>();
    private IHomePageViewListener listener;
    private Context context;
    /**
     * Created on the first tap of the type selector and reused for every later tap.
     */
    private ChooseNewsSearchTypeFragment dialogFragment;
    /**
     * Latest non-empty trimmed text sent for suggestions; replies whose keyword differs from it
     * are dropped.
     */
    private String searchWord;

    /**
     * initTitle runs before initView, and both need the window to hold every looked-up id; the
     * context is later cast to Activity when back is pressed.
     */
    public NewsSearchView(Context context, Window view) {
        this.context = context;
        initTitle(view);
        initView(view);
    }

    /**
     * Each dialog option dismisses the dialog and sets the type label unless it already holds the
     * compared text.
     */
    private void chooseSearchTypeDialog(){
        if (dialogFragment == null) {
            dialogFragment = ChooseNewsSearchTypeFragment.instance();
            dialogFragment.setOnItemClicklistener(new ChooseNewsSearchTypeFragment.OnItemClicklistener() {
                @Override
                public void onMaleListener() {
                    if (dialogFragment != null) dialogFragment.dismiss();
                    if(TextUtils.equals(searchText.getText(),"资讯")) return;
                    searchText.setText("资讯");
                }

                @Override
                public void onFemaleListener() {
                    if (dialogFragment != null) dialogFragment.dismiss();
                    if(TextUtils.equals(searchText.getText()," 媒体号")) return;
                    searchText.setText("媒体号");
                }
            });
        }
        // The isVisible check keeps a second tap from showing the fragment twice; with a context
        // other than NewsSeachActivity nothing is shown at all.
        if (!dialogFragment.isVisible() && context instanceof NewsSeachActivity) {
            dialogFragment.show(((NewsSeachActivity) context).getSupportFragmentManager(),"news_search_type_choose");
        }
    }

    /**
     * 初始化Title
     */
    private void initTitle(final Window view) {
        LinearLayout backLayout = view.findViewById(R.id.back);
        LinearLayout cancelLayout = view.findViewById(R.id.cancel);
        editText = view.findViewById(R.id.search_edit);
        clearIv = view.findViewById(R.id.clear_iv);
        searchText = view.findViewById(R.id.search_text);
        ImageView searchTextImage = view.findViewById(R.id.search_text_image);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the activity finishes, using the window's decor
                // view token.
                hideSoftInput(view);
                ((Activity)context).finish();
            }
        });
        // This layout acts as the search button: the text is trimmed, and blank or whitespace-only
        // input sends nothing.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (listener != null) {
                    listener.onSearchBtnListener(text);
                }
            }
        });
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                // Puts the cursor back at the start of the now empty field; the text watcher then
                // hides the clear icon and shows the hot/history area.
                editText.setSelection(0);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        return true;
                    }
                    if (listener != null) {
                        listener.onSearchBtnListener(text);
                    }
                }
                // Returning true for every action, not just search, stops the input method's
                // default handling for all of them.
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
                // 设置清除按钮是否显示
                setCameraDeleteBtnVisibility(s.toString().trim());
                // Both calls get the trimmed text, so input of only spaces counts as empty: the
                // clear icon is hidden and no request is sent.
                setSearchWord(s.toString().trim());
            }
        });
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSearchTypeDialog();
            }
        });
        // The arrow image and the label both open the same type dialog.
        searchTextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSearchTypeDialog();
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView(final Window view) {
        nestedScrollView = view.findViewById(R.id.home_search_scroll);
        listView = view.findViewById(R.id.news_search_lv);
        hotLayout = view.findViewById(R.id.search_hot_layout);
        historyLayout = view.findViewById(R.id.search_history_layout);
        TextView takeSearchAllView = view.findViewById(R.id.take_search_all);
        hotChange = view.findViewById(R.id.search_hot_change);
        TextView historyClearView = view.findViewById(R.id.search_history_clear);
        hotList = view.findViewById(R.id.search_hot_list);
        InnerListView innerListView = view.findViewById(R.id.history_list);
        historyAdapter = new Adapter();
        innerListView.setAdapter(historyAdapter);
        goodsAdapter = new HomeSearchAdapter(datas, context);
        listView.setAdapter(goodsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Passes the name of the tapped suggestion, looked up by position in datas.
                    listener.onListItemListener(datas.get(position).getName());
                }
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the suggestion list hides the keyboard; returning false lets the
                // list still scroll and handle item clicks.
                hideSoftInput(view);
                return false;
            }
        });
        takeSearchAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTakeAllListener();
                }
            }
        });
        hotChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHotChangeListener();
                }
            }
        });
        historyClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryClearListener();
                }
            }
        });
        hotList.setTagClickListener(new LineBreakLayout.TagClickListener() {
            @Override
            public void tagClick(String str) {
                if (listener != null) {
                    listener.onHotItemListener(str);
                }
            }
        });
    }

    /**
     * 隐藏输入框
     */
    private void hideSoftInput(Window view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getDecorView().getWindowToken(), 0);
    }

    /**
     * 请求联想词
     */
    private void requestSearchWordsData(final String keyWord) {
        // A new request object is built per call and earlier ones are not cancelled, so several
        // can be in flight while the user types.
        GetAssociativeWordsRequest request = new GetAssociativeWordsRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<RelationSearchWordsResult>() {
            @Override
            public void onSuccess(RelationSearchWordsResult data) {
                // A reply with no data, or for a word other than the latest one, keeps the
                // previous suggestions on screen. On success the list is replaced wholesale.
                if (!keyWord.equals(searchWord) || data.getData() == null) return;
                datas.clear();
                datas.addAll(data.getData());
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg, int state) {

            }
        });
        request.requestAssociativeWords(keyWord);
    }

    /**
     * 设置清除按钮是否显示
     */
    private void setCameraDeleteBtnVisibility(String phoneNum) {
        // The argument is the trimmed search text; the clear icon shows only when it has at least
        // one character.
        if (phoneNum.isEmpty()) {
            this.clearIv.setVisibility(View.GONE);
        } else {
            this.clearIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty text shows the hot/history scroll area and hides suggestions; any other text does the
     * reverse and starts a suggestion request.
     */
    private void setSearchWord(String content) {
        if (TextUtils.isEmpty(content)) {
            nestedScrollView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // The content was already trimmed by the watcher, so trimming again changes nothing.
            // There is no debounce and no cancel here: every keystroke sends a request, and only
            // the reply for the latest word fills the list.
            searchWord = content.trim();
            requestSearchWordsData(searchWord);
        }
    }

    /**
     * 搜索历史列表适配器
     */
    private class Adapter extends BaseAdapter {

        private List<String> list;

        private Adapter() {
            list = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through the ViewHolder kept in the view's tag, and both click
         * listeners are reset on every bind so a recycled row reports its current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View view = convertView;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.news_search_adapter, null);
                holder.nameText = view.findViewById(R.id.name);
                holder.deleteLayout = view.findViewById(R.id.delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String content = getItem(position);
            holder.nameText.setText(content);
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getItem is read at click time, so the text reported matches the list's
                        // content when tapped.
                        listener.onHistoryItemListener(getItem(position));
                    }
                }
            });
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteHistoryItemListener(getItem(position));
                    }
                }
            });
            return view;
        }

        /**
         * Copies the given items into the adapter's own list, so later changes to the caller's
         * list show only after the next call.
         */
        public void notifyChange(List<String> datas) {
            this.list.clear();
            this.list.addAll(datas);
            this.notifyDataSetChanged();
        }

        class ViewHolder {
            TextView nameText;
            LinearLayout deleteLayout;
        }
    }

    /**
     * 获取搜索类型文字
     */
    public String getSearchText() {
        // Returns the current type label, as set by the dialog or by updateSearchValue.
        return searchText.getText().toString();
    }


    /**
     * 接口
     */
    public interface IHomePageViewListener {
        void onTakeAllListener();
        void onHotChangeListener();
        void onHistoryClearListener();
        void onHistoryItemListener(String content);
        void onHotItemListener(String content);
        void onDeleteHistoryItemListener(String content);
        void onSearchBtnListener(String content);
        void onListItemListener(String content);
    }

    /**
     * Until this is called the listener is null and every forwarded action is dropped.
     */
    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * 更新历史列表
     */
    public void updateHistoryList(List<String> data) {
        // Null or empty data hides the whole history section; the adapter keeps its previous rows
        // in that case.
        if (data == null || data.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.notifyChange(data);
        }
    }

    /**
     * 更新热搜列表
     */
    public void updateHotList(NewsHotKeyWordResult.Data data) {
        // data itself must not be null, since getList is called on it directly; an empty or null
        // list hides the hot section.
        if (data.getList() == null || data.getList().isEmpty()) {
            hotLayout.setVisibility(View.GONE);
        } else {
            // The change button appears only when the total count is above 8: a count of 12 shows
            // it, a count of 8 hides it.
            hotChange.setVisibility(data.getCount() > 8 ? View.VISIBLE : View.GONE);
            List<String> list = new ArrayList<>();
            // Only the name of each hot entry is passed to the tag layout.
            for (NewsHotKeyWordResult.HotList d : data.getList()) {
                list.add(d.getName());
            }
            hotList.setLables(list, false);
            hotLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新搜索内容
     */
    public void updateSearchValue(String content, String type) {
        // Null becomes empty text; setting the text fires the watcher, so non-empty content also
        // switches to the suggestion list and sends a request.
        editText.setText(TextUtils.isEmpty(content) ? "" : content);
        // A null or empty type clears the label, and getSearchText then returns an empty string.
        searchText.setText(TextUtils.isEmpty(type) ? "" : type);
    }
}
