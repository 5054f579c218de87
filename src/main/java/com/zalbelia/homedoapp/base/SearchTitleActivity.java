/*
 * Abstract base activity that builds a search title bar over a layout chosen by the subclass and
 * shows a dropdown of related search words while the user types. A subclass calls initActivity
 * from its own onCreate. That call runs the parent onCreate, sets the content view, wires the
 * suggestion list and title views, applies skin styling and sets the hint from AccountManager.
 * Each text change either hides the list (empty input) or sends a RelationSearchRequest.
 * relationRequestSeq is shared by the text watcher and the responses, so only the newest response
 * fills relationSearchWords and shows resultLl. A tapped suggestion, the keyboard search action
 * and the search text button all end in onKeywordSearch; subclasses may also add a menu button
 * with a message badge, a share button and a column button.
 */
package com.zalbelia.homedoapp.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.RelationSearchAdapterNew;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.request.relation_search_words.RelationSearchRequest;
import com.zalbelia.homedoapp.user_page.view.MenuPopup;
import com.zalbelia.homedoapp.util.SkinConfigLoader;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.retrofit_http_library.models.common.HostNameResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 带搜索功能的标题栏界面集成
 */
public abstract class SearchTitleActivity extends BaseActivity implements MenuPopup.DismissListener {
    /**
     * Adapter backed by relationSearchWords; showSearchResults hands it the latest list after each
     * accepted response.
     */
    RelationSearchAdapterNew adapter;
    ListView listView;
    protected ImageView backIv;

    /**
     * Suggestion container; it can be absent from a layout, which is why every use checks for
     * null.
     */
    private LinearLayout resultLl;
    protected TextView searchTv;
    protected ImageView changeColumnIv;
    /**
     * 搜索栏
     */
    protected HorizontalScrollView searchInputBgScroll;
    protected LinearLayout searchInputLl, searchGoodsBgLl;
    private TextView inputGoodsName, msgNumberTv;
    private ImageView moreMenuIv, inputCancelIv, titleShareIv, clearInputIv, inputContentClose;
    private EditText inputContentEt;


    private View titleLayout, spaceView;

    private RelativeLayout searchLayout;

    /**
     * Set by showMenuButton; only after that does onResume refresh the message badge.
     */
    private boolean menuShown = false;
    /**
     * When false, tapping the input is forwarded to onInputClicked and the clear button does
     * nothing.
     */
    private boolean inputFocusable = true;
    /**
     * Same object as this, assigned in initActivity before onLoginSuccess runs, because the skin
     * loading uses it.
     */
    private Context context;
    private MenuPopup popup;
    /**
     * Replaced by each accepted response; item clicks index into it by position, so it must be the
     * same list last given to the adapter.
     */
    private List<RelationSearchWordsResult.DataBean> relationSearchWords;
    /**
     * Incremented for every request sent and every time the input is cleared; a response is
     * applied only while its captured number still equals this value.
     */
    private int relationRequestSeq;

    /**
     * Subclasses call this in place of super.onCreate, since it calls the parent onCreate itself;
     * the list is set up before the title views so the text watcher finds resultLl already looked
     * up.
     */
    protected void initActivity(Bundle savedInstanceState, int layoutResId) {
        super.onCreate(savedInstanceState);
        this.context=this;
        setContentView(layoutResId);
        initListView();
        initTitleViews();
        initExtras();
        setInputHint(AccountManager.getInstance(this).getSearchHint());
    }

    /**
     * Creates the empty suggestion list and its adapter; listView is optional, so the click
     * listener and adapter are attached only when the layout contains it.
     */
    private void initListView() {
        relationSearchWords=new ArrayList<>();

        listView = (ListView) findViewById(R.id.recycler_view);
        adapter = new RelationSearchAdapterNew(relationSearchWords,this);

        if(listView!=null){
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // position refers to relationSearchWords, which is the list last passed to the
                    // adapter.
                    onKeywordSearch(relationSearchWords.get(position).getName());

                }
            });
            listView.setAdapter(adapter);
        }
        resultLl = (LinearLayout) findViewById(R.id.result_ll);
        inputContentEt = (EditText) findViewById(R.id.input_content_et);
    }

    /**
     * Stores the flag for the click handlers and also stops the EditText itself from taking focus.
     */
    protected void setInputFocusable(boolean focusable) {
        inputFocusable = focusable;
        inputContentEt.setFocusable(focusable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (menuShown) {
            refreshMsgCount();
        }
    }

    /**
     * Resets the title bar to the red background, white back icon and white search text, then
     * overrides colors, search icon and background image when SkinConfigLoader returns a config
     * with a product list. It is called from initTitleViews, so the title views must already be
     * found.
     */
    public void onLoginSuccess() {
        searchLayout.setBackgroundResource(R.drawable.search_layout_red_bg);
        backIv.setBackgroundResource(R.drawable.nav_bt_back_white_new);
        searchTv.setTextColor(getResources().getColor(R.color.white));
        HostNameResult.DataBean.SkinConfigurationInfo skin = SkinConfigLoader.getSkinConfig(context);
        if (skin != null && skin.getProductlist() != null) {
            Glide.with(context)
                    .load(skin.getProductlist().getLsearchicon())
                    .placeholder(R.drawable.icon_search)
                    .error(R.drawable.icon_search)
                    .into(inputCancelIv);
            String lplaceholdercolor = skin.getProductlist().getLplaceholdercolor();
            String lsearchbackgroudcolor = skin.getProductlist().getLsearchbackgroudcolor();
            String lbackgroundimg = skin.getProductlist().getLbackgroundimg();
            // A null or empty color falls back to the T16 resource; a non-empty string must be a
            // format Color.parseColor accepts, or it throws IllegalArgumentException.
            inputContentEt.setHintTextColor(lplaceholdercolor != null && !TextUtils.isEmpty(lplaceholdercolor) ? Color.parseColor(lplaceholdercolor) : context.getResources().getColor(R.color.T16));
            // The cast requires the background of search_goods_bg_ll to be a GradientDrawable; any
            // other drawable throws ClassCastException.
            GradientDrawable gd = (GradientDrawable) searchGoodsBgLl.getBackground();
            int color = lsearchbackgroudcolor != null && !TextUtils.isEmpty(lsearchbackgroudcolor) ? Color.parseColor(lsearchbackgroudcolor) : context.getResources().getColor(R.color.white);
            // The stroke is drawn in pixels and uses the fill color, so the border merges with the
            // box.
            int strokeWidth = 15; // 边框宽度
            gd.setStroke(strokeWidth, color);
            gd.setColor(color);
            searchGoodsBgLl.setBackgroundDrawable(gd);


            // With no background image URL, or when loading fails, the red background stays or is
            // set again.
            if (skin.getProductlist() != null && lbackgroundimg != null) {
                Glide.with(this)
                        .asBitmap()
                        .load(lbackgroundimg)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                // setBackground needs API 16; below it the red background set at
                                // the start of this method remains.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    searchLayout.setBackground(new BitmapDrawable(getResources(), resource));
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                searchLayout.setBackgroundResource(R.drawable.search_layout_red_bg);
                            }
                        });
            } else {
                searchLayout.setBackgroundResource(R.drawable.search_layout_red_bg);
            }

        }

    }

    /**
     * Finds every title-bar view inside view_search_title_layout, styles them through
     * onLoginSuccess, then attaches the click, editor-action and text-change listeners.
     */
    private void initTitleViews() {
        titleLayout = findViewById(R.id.view_search_title_layout);
        backIv = (ImageView) titleLayout.findViewById(R.id.title_left_back_iv);
        moreMenuIv = (ImageView) titleLayout.findViewById(R.id.more_menu_iv);
        msgNumberTv = (TextView) titleLayout.findViewById(R.id.msg_number_tv);
        searchTv = (TextView) titleLayout.findViewById(R.id.search);
        inputContentEt = (EditText) titleLayout.findViewById(R.id.input_content_et);
        inputCancelIv = (ImageView) titleLayout.findViewById(R.id.input_cancel_iv);

        titleShareIv = (ImageView) titleLayout.findViewById(R.id.title_share_iv);
        clearInputIv = (ImageView) titleLayout.findViewById(R.id.clear_input);
        changeColumnIv = (ImageView) titleLayout.findViewById(R.id.change_column_iv);
        inputContentClose = (ImageView) titleLayout.findViewById(R.id.input_content_close);
        searchGoodsBgLl = (LinearLayout) titleLayout.findViewById(R.id.search_goods_bg_ll);
        spaceView = titleLayout.findViewById(R.id.space_view);

        searchInputLl = (LinearLayout) titleLayout.findViewById(R.id.ll_search_input);
        searchInputBgScroll = (HorizontalScrollView) titleLayout.findViewById(R.id.ll_search_input_bg);
        inputGoodsName = (TextView) titleLayout.findViewById(R.id.input_goods_name);
        searchLayout = (RelativeLayout) titleLayout.findViewById(R.id.search_layout);
        onLoginSuccess();
        // Waits 500 ms so the scroll view has been laid out, then scrolls to the right end, making
        // the end of a long goods name visible.
        searchInputBgScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInputBgScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 500);

        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the soft keyboard before reporting the tap with a null extra.
                InputMethodManager inputManager = (InputMethodManager) SearchTitleActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                onInputClicked(null);
            }
        });
        searchInputLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "clear" extra lets subclasses tell a tap on the input row apart from the
                // null-extra taps.
                onInputClicked("clear");
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clearInputIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputFocusable) {
                    inputContentEt.setText("");
                }
            }
        });

        inputContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-focusable input acts as a button that forwards to onInputClicked.
                if (!inputFocusable) {
                    onInputClicked(null);
                }
            }
        });
        inputContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a search, and only for non-empty
                // trimmed text: "  tea " searches "tea", while "   " trims to "" and is skipped.
                // Returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(onResetSuccess())) {
                        onKeywordSearch(onResetSuccess());
                    }
                }
                return true;
            }
        });
        inputContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the clear button and the list and bumps relationRequestSeq, so
                // a response still in flight is dropped. Any other text is trimmed and sent, so "
                // tea" requests "tea".
                if (editable.toString() == "" || editable.toString().equals("")) {
                    clearInputIv.setVisibility(View.GONE);
                    relationRequestSeq++;
                    if (resultLl != null) {
                        resultLl.setVisibility(View.GONE);
                    }
                } else {
                    clearInputIv.setVisibility(View.VISIBLE);
                    requestRelationWords(editable.toString().trim());
                }
                // Subclasses get the untrimmed text on every change, including when it becomes
                // empty.
                onTextChanged2(editable.toString());
            }
        });

    }

    /**
     * Pushes the current list into the adapter and reveals the container when the layout has one.
     */
    private void showSearchResults() {
        adapter.setData(relationSearchWords);
        if (resultLl != null) {
            resultLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new request is sent on every text change. A response that is not for the latest request,
     * or that arrives after the input was cleared, is ignored.
     */
    public void requestRelationWords(String keywords) {
        // The number is captured per request. Typing "a" then "ab" sends requests 1 and 2; if the
        // reply to 1 arrives after 2 was sent, 1 != 2 and it is ignored. Clearing the input then
        // moves the counter to 3, so the reply to 2 is dropped too.
        final int seq = ++relationRequestSeq;
        RelationSearchRequest request = new RelationSearchRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<RelationSearchWordsResult>() {
            @Override
            public void onSuccess(RelationSearchWordsResult result) {
                if (seq != relationRequestSeq) {
                    return;
                }
                onRelationWordsLoaded(result);
            }

            public void onRelationWordsLoaded(RelationSearchWordsResult result) {
                // A null data list leaves the previous suggestions and their visibility unchanged.
                List<RelationSearchWordsResult.DataBean> data = result.getData();
                if(data!=null){
                    for (RelationSearchWordsResult.DataBean datum : data) {
                        Log.i("name---", datum.getName());
                    }
                    relationSearchWords=result.getData();
                    showSearchResults();
                }

            }

            // Failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void onFailed(String errorMessage, int errorCode) {
            }
        });
        request.query(keywords);
    }

    private void initExtras() {
    }

    /**
     * Receives null from the space view or a non-focusable input, and "clear" from the input row.
     */
    protected abstract void onInputClicked(String extra);

    /**
     * Called with the raw text after each edit.
     */
    protected abstract void onTextChanged2(String keywords);

    /**
     * Receives the keyword from a tapped suggestion, the keyboard search action or the search text
     * button.
     */
    protected abstract void onKeywordSearch(String keywords);

    /**
     * Shows the search text button in place of the menu; its click searches with the current
     * trimmed input, even when that is empty.
     */
    protected void onBackRequested2() {
        searchTv.setVisibility(View.VISIBLE);
        moreMenuIv.setVisibility(View.GONE);
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeywordSearch(onResetSuccess());
            }
        });
    }

    /**
     * Creates a new MenuPopup on each call and registers this activity for its dismiss callback. A
     * resId of 0 keeps the current menu icon, and the badge is refreshed right away.
     */
    protected void showMenuButton(int resId, final boolean showPopup,
                                  final MenuPopup.PopupListener listener) {
        menuShown = true;
        popup = new MenuPopup(this, showPopup);
        popup.setListener(this);
        moreMenuIv.setVisibility(View.VISIBLE);
        if (resId != 0) {
            moreMenuIv.setImageResource(resId);
        }
        refreshMsgCount();
        moreMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, listener);
            }
        });
    }

    /**
     * Keeps the current icon (resId 0) and passes null as the popup listener.
     */
    protected void showMenuButtonDefault(boolean showPopup,
                                         MenuPopup.PopupListener listener) {
        showMenuButton(0, showPopup, null);
    }

    protected void onAlreadyRegistered() {
        showMenuButtonDefault(true, null);
    }

    protected void showMenuWithoutCallback(boolean showPopup) {
        showMenuButtonDefault(showPopup, null);
    }

    /**
     * popup is created by showMenuButton; this runs only from the menu click set up there.
     */
    private void showPopup(View anchor, MenuPopup.PopupListener listener) {
        popup.show(anchor);
    }

    @Override
    public void onPopupDismissed() {

    }

    protected void setInputHint(String text) {
        inputContentEt.setHint(text);
    }

    /**
     * Hides the search icon and the hint; the goods-name scroll view is shown only for non-empty
     * text, although the text is set in every case.
     */
    protected void showGoodsName(String text) {
        inputCancelIv.setVisibility(View.GONE);
        inputContentEt.setHint("");
        if (!TextUtils.isEmpty(text)) {
            searchInputBgScroll.setVisibility(View.VISIBLE);
        }
        inputGoodsName.setText(text);
    }

    /**
     * Counts of 100 or more show as "99+", so 100 gives "99+" and 42 gives "42"; zero or less uses
     * INVISIBLE, so the badge still takes up layout space.
     */
    private void refreshMsgCount() {
        int msgCount = UserInfoManager.getInstance(this).getMsgCount();
        if (msgCount > 0) {
            msgNumberTv.setVisibility(View.VISIBLE);
            String msgCountStr = msgCount >= 100 ? "99+" : (msgCount + "");
            msgNumberTv.setText(msgCountStr);
        } else {
            msgNumberTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * text must be non-null because its length places the cursor at the end; setting text also
     * fires the text watcher, which sends a suggestion request for non-empty text.
     */
    protected void setInputText(String text) {
        inputContentEt.setText(text);
        inputContentEt.setSelection(text.length());
    }

    /**
     * Returns empty text unchanged and otherwise trims it, so " tea " becomes "tea".
     */
    protected String onResetSuccess() {
        return TextUtils.isEmpty(inputContentEt.getText().toString()) ? inputContentEt.getText().toString() : inputContentEt.getText().toString().trim();
    }

    /**
     * Sets the icon, shows the share button and attaches the caller's click handler.
     */
    protected void setShareButton(int iconResId, View.OnClickListener clickListener) {
        titleShareIv.setImageResource(iconResId);
        titleShareIv.setVisibility(View.VISIBLE);
        titleShareIv.setOnClickListener(clickListener);
    }

    /**
     * Sets the icon, shows the column button and attaches the caller's click handler;
     * setChangeColumnIcon only swaps the icon later.
     */
    protected void setChangeColumnButton(int iconResId, View.OnClickListener clickListener) {
        changeColumnIv.setImageResource(iconResId);
        changeColumnIv.setVisibility(View.VISIBLE);
        changeColumnIv.setOnClickListener(clickListener);
    }

    protected void setChangeColumnIcon(int iconResId) {
        changeColumnIv.setImageResource(iconResId);
    }
}
