/*
 * Drives an order search screen built on an inflated layout. It has a text box that submits on the
 * keyboard's search action, and a list that shows search history with a title header and a
 * clear-history footer. The constructor wires every widget through initView, so the history
 * adapter and footer exist before setHistoryList is called. Back, search and clear-history actions
 * go to one IOrdersSearchViewListener set after construction, and each call site skips the event
 * while that listener is null. Taps on a history row and on the cancel text both go through
 * search, which writes the term into the box before reporting it.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.SearchHistoryListAdapter;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class OrdersSearchView {
    private EditText mInputEt;
    private Context context;
    private View view;
    private View mEmptyView;
    private InputMethodManager imm;
    private RelativeLayout mClearHistoryView;
    private SearchHistoryListAdapter mHistoryAdapter;
    private IOrdersSearchViewListener mListener;
    private String searchContent;
    /**
     * Chooses which hint the input shows; it is unboxed in initSearchView, so it must not be null.
     */
    private Boolean isproject;

    /**
     * On API 21 and later the context is cast to Activity to read the status bar height, so an
     * Activity must be passed there.
     */
    public OrdersSearchView(View view, Context context,Boolean isproject,String content) {
        this.context = context;
        this.isproject=isproject;
        this.searchContent=content;
        this.initView(view);
    }

    public void setOnOrdersSearchViewListener(IOrdersSearchViewListener listener) {
        mListener = listener;
    }

    private void initListView(View view) {
        // Kept in a field so the scroll listener can hide the keyboard later.
        imm = (InputMethodManager) context. getSystemService(context.INPUT_METHOD_SERVICE);
        ListView contentList = view.findViewById(R.id.search_content_list);


        // The header and footer are added before setAdapter, which older platform versions require
        // for list decorations.
        addListHeader(contentList);//历史 Title
        addCancelButton(contentList);// 清除历史按钮

        //加入列表
        contentList.setAdapter(mHistoryAdapter = new SearchHistoryListAdapter());
        contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the title header and the footer sits after the last item, so only
                // positions 1 to getCount map to data: with 3 items, positions 1 to 3 read items 0
                // to 2, and the footer at position 4 is ignored.
                if (position != 0 && position <= mHistoryAdapter.getCount()) {
                    String item = mHistoryAdapter.getItem(position - 1);
                    search(item);
                }
            }
        });
        contentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll hides the keyboard; flings and idle states leave it
                // as is.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    //隐藏软件盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void addListHeader(ListView contentList) {

        addSearchListTitleHeader(contentList);
    }

    private void addCancelButton(ListView contentList) {
        mClearHistoryView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_search_history_button, null, false);
        Button button = mClearHistoryView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the local list is emptied and the footer hidden
                // at once, without waiting for a new history list.
                if (mListener != null) {
                    mListener.onClearHistory();
                }
                mHistoryAdapter.clearData();
                mClearHistoryView.setVisibility(View.GONE);
            }
        });
        contentList.addFooterView(mClearHistoryView);
    }

    private void addSearchListTitleHeader(ListView contentList) {
        LinearLayout historyTitleView = (LinearLayout) View.inflate(context, R.layout.view_order_search_title_head, null);
        contentList.addHeaderView(historyTitleView);
    }


    private void initSearchView(View view) {
        int statusBarHeight;
        // Pads the search bar down by the status bar height so it is not drawn under a translucent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            View layoutSearch = view.findViewById(R.id.search_layout);
            layoutSearch.setPadding(0, statusBarHeight, 0, 0);
        }
        TextView cancleTv = view.findViewById(R.id.cancel_search);
        ImageView backIv = view.findViewById(R.id.back_button);
        ImageView cancel = view.findViewById(R.id.input_cancel_iv);


        //返回
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBack();
                }
            }
        });
        mInputEt = view.findViewById(R.id.input_content_et);
        if(isproject){
            mInputEt.setHint(R.string.order_project_search_default_hint);
        }else{
            mInputEt.setHint(R.string.order_search_default_hint);
        }
        // Prefills the box with the term handed to the constructor.
        if(!TextUtils.isEmpty(searchContent))
        {
            mInputEt.setText(searchContent);
        }


        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-blank trimmed text is reported; returning true
                // consumes every editor action, including ignored ones.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mInputEt.getText().toString().trim())) {
                        if (mListener != null) {
                            mListener.onSearch(mInputEt.getText().toString().trim());
                        }
                    }
                }
                return true;
            }
        });



        // The cancel text submits the trimmed input through search, so an empty box shows a toast
        // instead of reporting.
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mInputEt.getText().toString().trim());
            }
        });

       // Clearing the text fires the text watcher, which swaps this icon back to the search
       // picture.
       cancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               mInputEt.setText("");
           }
       });

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon doubles as state: empty text shows the search picture, any text shows
                // the cancel picture.
                if(s.toString()=="" || s.toString().equals("")){
                    cancel.setImageResource(R.drawable.search_pic);
                }
                else{
                    cancel.setImageResource(R.drawable.cancel);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initEmptyLayout(View view) {
        mEmptyView = view.findViewById(R.id.empty_view);
    }



    /**
     * initSearchView must run first because it creates mInputEt, which search later uses;
     * initListView then creates the adapter and the footer that setHistoryList depends on.
     */
    private void initView(View view) {
        initSearchView(view);
        initListView(view);
        initEmptyLayout(view);
    }

    public interface IOrdersSearchViewListener {
        void onSearch(String keyword);

        void onBack();

        void onClearHistory();
    }


    /**
     * The text is set even when empty, so an empty term also clears the box before the toast
     * appears.
     */
    public void search(String searchContent) {

         mInputEt.setText(searchContent);
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("搜索内容不能为空");
        } else {
            if (mListener != null) {
                mListener.onSearch(searchContent);
            }
        }
    }

    /**
     * A null or empty list hides the clear-history footer and any other list shows it; the list is
     * then handed to the adapter unchanged.
     */
    public void setHistoryList(List<String> historyList) {
        if (historyList == null || historyList.size() == 0) {
            mClearHistoryView.setVisibility(View.GONE);
        } else {
            mClearHistoryView.setVisibility(View.VISIBLE);
        }
        LogUtil.e("积分1",(historyList == null ? 0 : historyList.size())+"");
        mHistoryAdapter.setData(historyList);
    }

}
