/*
 * Drives a live-broadcast search screen: it binds the title bar's search box, shows the current
 * user's saved search history and a pageable list of popular terms, and turns a typed or tapped
 * keyword into either a direct room opening or a search-results page. A keyword made only of
 * digits is first sent to the room lookup request, whose callbacks either open the course through
 * LiveOpenAction or fall back to LiveSearchResultActivity. History is kept as one JSON string in
 * AppConfig holding a map from user key to that user's list of terms, and it is read, changed and
 * written back whole on each access. The constructor's call order matters because later steps use
 * views and requests set up by earlier ones.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchCriteriaActivity;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchResultActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveIsTrueRoomResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchHistoryBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SearchTermsResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveIsTrueRoomRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.PopularSearchRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.SoftKeyBoardListener;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveSearchTagUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.listview.LineBreakLayout;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class LiveSearchCriterIaView implements View.OnClickListener {
    /**
     * Request code used for every launch of the results page through startActivityForResult.
     */
    public static final int KEY_REQUEST_CODE = 0x5c;
    private LiveSearchCriteriaActivity mContext;
    private View parentView;
    private EditText searchEt;
    /**
     * Page of popular terms last requested, starting at 1; the refresh button raises it, and it is
     * reset to 1 when a later page comes back empty. size is the number of terms asked for per
     * page.
     */
    private int page =1;
    private int size =10;

    /**
     * 历史数据列表
     */
    private LineBreakLayout historyLayout;
    private LineBreakLayout hot_search_history_list;
    private RelativeLayout rlSearch;//历史搜索，控制整块view显隐
    private TextView hot_tv_clear;//换一批
    private View hot_search;
    private ImageView ivClear;
    private MoreDialog moreDialog;
    private LoadingDialog loadingDialog;//加载页面
    private PopularSearchRequest popularSearchRequest;//热门搜索
    private LiveSearchTagUtils searchTagUtils; // 历史记录快速删除pop工具类
    private LiveIsTrueRoomRequest isTrueRoomRequest;
    /**
     * Starts true, so the first tap on the clear-history icon still hides the keyboard before the
     * keyboard listener has reported anything.
     */
    private boolean softShow = true;
    /**
     * Numeric keyword of the pending room lookup; the lookup callbacks read it to open the results
     * page because they receive only the response. It holds the parsed int, so a typed "007"
     * reaches the results page as "7".
     */
    private int keyWordRoomId;
    /**
     * initTitle and initView must bind views before initData touches rlSearch and searchEt, and
     * initListener sends the first popular-terms request, whose callback fills hot-search views
     * bound in initView. Until initListener runs, isTrueRoomRequest is null and tag taps do
     * nothing.
     */
    public LiveSearchCriterIaView(LiveSearchCriteriaActivity context, View contentView) {
        mContext = context;
        parentView = contentView;
        initTitle();
        initView();
        initData(true);
        initListener();
        onKeyBoardListener();//监听软键盘是否显示
    }

    /**
     * 软键盘监听
     */
    private void onKeyBoardListener() {
        // The callbacks only record visibility; onClick reads softShow when deciding whether to
        // hide the keyboard.
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.e("软键盘","键盘显示 高度"+height);
                softShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.e("软键盘","键盘隐藏 高度"+height);
                softShow = false;
            }
        });
    }

    private void initListener() {
        //pop确认/取消监听
        searchTagUtils = new LiveSearchTagUtils(mContext);
        // Confirming the clear-history popup deletes only the current user's stored list, then
        // initData(false) hides the history block without reading storage again.
        searchTagUtils.setClickListener(new LiveSearchTagUtils.OnClickListener() {
            @Override
            public void onConfirm() {
                clearDataOfCondition();
                initData(false);
                searchTagUtils.onDismiss();
            }

            @Override
            public void onCancel() {
                searchTagUtils.onDismiss();
            }
        });

        isTrueRoomRequest = new LiveIsTrueRoomRequest(mContext);
        // Both outcomes first dismiss the loading dialog that requestIsTrueRoom showed.
        isTrueRoomRequest.setNewsListener(new LiveIsTrueRoomRequest.NewsListener() {
            @Override
            public void onSuccess(LiveIsTrueRoomResult bean) {
                dialogDeal(false);
                // A course id in the response means the number matched a room, so it is opened
                // directly and no results page is started; a null bean, data or course id falls
                // through to a plain keyword search.
                if(bean!=null && bean.getData()!=null){
                    Integer courseId = bean.getData().getCourseId();
                    if(courseId!=null){
                        H5Bean h5Bean=new H5Bean();
                        h5Bean.setCourseId(String.valueOf(courseId));
                        LiveOpenAction liveOpenAction=new LiveOpenAction();
                        liveOpenAction.action(mContext,h5Bean);
                        return;
                    }
                }
                startResultPage(String.valueOf(keyWordRoomId));
            }

            // A failed lookup still lets the user search, using the number as an ordinary keyword.
            @Override
            public void onFailed(String message, int code) {
                dialogDeal(false);
                startResultPage(String.valueOf(keyWordRoomId));
            }
        });
        popularSearchRequest = new PopularSearchRequest(mContext);//热点搜索
        popularSearchRequest.setNewsListener(new PopularSearchRequest.NewsListener(){

            @Override
            public void onSuccess(SearchTermsResult bean) {
                // An empty page 1 means there are no terms at all, so only a toast is shown; an
                // empty later page means the list has run out, so paging wraps to page 1 and
                // requests again. Example: refresh moves page to 4, page 4 is empty, page becomes
                // 1 and the first ten terms are shown again.
                if(bean.getData().getItems().size()==0){
                    if(page==1){
                        ToastUtils.showSmallCenter("沒有更多了");
                    }else{
                        page=1;
                        popularSearchRequest.requestNewsData(page,size);
                    }
                }else{
                    initDataHot(bean);
                }
            }

            // Nothing happens on failure, so page keeps the value the refresh button gave it and
            // the next refresh asks for the page after that.
            @Override
            public void onFailed(String message, int code) {

            }
        } );
        //请求热门搜索数据
        popularSearchRequest.requestNewsData(page,size);
    }

    /**
     * 初始化title
     */
    private void initTitle(){
        RelativeLayout rlLayout = (RelativeLayout) parentView.findViewById(R.id.news_rl_news);

        searchEt = (EditText)parentView.findViewById(R.id.news_information_et);
        RelativeLayout rlMore = (RelativeLayout)parentView.findViewById(R.id.news_iv_more_action_layout);
        rlMore.setVisibility(View.GONE);
        LinearLayout ivClearSearch = (LinearLayout)parentView.findViewById(R.id.news_iv_search_clear);
        ivClearSearch.setVisibility(View.GONE);
        RelativeLayout rlSearchAction = (RelativeLayout)parentView.findViewById(R.id.news_tv_more_action_layout);
        rlSearchAction.setVisibility(View.VISIBLE);

        rlSearchAction.setOnClickListener(this);
        ivClearSearch.setOnClickListener(this);
        rlLayout.setOnClickListener(this);
        searchEt.setOnClickListener(this);
        rlMore.setOnClickListener(this);
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // default handling.
        searchEt.setOnEditorActionListener((TextView.OnEditorActionListener) (textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                searchClick();
                return true;
            }
            return false;
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                //有内容时才显示清除按钮
                if(editable.length() != 0){
                    ivClearSearch.setVisibility(View.VISIBLE);
                }else{
                    ivClearSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        loadingDialog = DialogTool.createLoaddingDialog(mContext);
        rlSearch=(RelativeLayout)parentView.findViewById(R.id.rl_search);
        hot_search=parentView.findViewById(R.id.hot_search);
        ivClear = (ImageView)parentView.findViewById(R.id.iv_clear);
        historyLayout = (LineBreakLayout) parentView.findViewById(R.id.search_history_list);
        hot_search_history_list = (LineBreakLayout) parentView.findViewById(R.id.hot_search_history_list);
        hot_tv_clear = (TextView) parentView.findViewById(R.id.hot_tv_clear);
        ivClear.setOnClickListener(this);
        hot_tv_clear.setOnClickListener(this);
        // Tapping a history tag saves it again, which moves it to the newest position before
        // searching; popular tags below are searched without being saved.
        historyLayout.setTagClickListener(s -> {
            searchEt.setText(s);
            saveHistoryData(s);
            requestIsTrueRoom(s);
        });
        hot_search_history_list.setTagClickListener(s -> {
            searchEt.setText(s);
            requestIsTrueRoom(s);
        });
    }

    /**
     * true loads and shows the current user's history, hiding the block when there is none; false
     * just hides the block, as after clearing.
     */
    public void initData(boolean bool) {
        if(bool){
            List<String> historyDate = getHistoryData();
            if(historyDate==null||historyDate.isEmpty()){
                rlSearch.setVisibility(View.GONE);
            }else{
                 rlSearch.setVisibility(View.VISIBLE);
                 historyLayout.setLables(historyDate, false, R.layout.live_search_lable_item);
            }
        }else{
            rlSearch.setVisibility(View.GONE);
        }
        //如果键入框有数据，设定光标定位的位置在输入数据的末尾
        if(searchEt != null && !TextUtils.isEmpty(searchEt.getText()) && searchEt.getText().length() > 0  ){
            searchEt.setSelection(searchEt.getText().length());
        }
    }
    /**
     * Copies each item's name into the tag list in server order; the hot-search block is made
     * visible only when at least one name exists.
     */
    public void initDataHot(SearchTermsResult date) {
            List<String>  hotDate=new ArrayList<>();
            List<SearchTermsResult.DataBean.ItemsBean> items = date.getData().getItems();
            for(int i = 0;i<items.size();i++){
                hotDate.add(items.get(i).getName());
            }
            if(!hotDate.isEmpty()){
                hot_search.setVisibility(View.VISIBLE);
                hot_search_history_list.setLables(hotDate, false, R.layout.live_search_lable_item);
            }else{
                rlSearch.setVisibility(View.GONE);
            }
    }
    @Override
    public void onClick(View v) {
        // One listener serves the title bar and the history and hot-search headers; ids not listed
        // are ignored.
        switch (v.getId()){
            case R.id.news_rl_news:
                mContext.finish();
                break;
            case R.id.news_iv_more_action_layout:
                showmMenuPop();
                break;
            case R.id.news_iv_search_clear:
                searchEt.setText("");
                break;
            case R.id.news_tv_more_action_layout:
                searchClick();
                break;
            case R.id.iv_clear:
                InputMethodManager socketInputManger = ((InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE));
                // The clear-history popup is shown after the keyboard is hidden, whether or not it
                // was up.
                if(softShow){
                    socketInputManger.hideSoftInputFromWindow(parentView.getWindowToken(),0);
                }
                if(searchTagUtils != null){
                    searchTagUtils.showPopuWindow(parentView);
                }
                break;
            case R.id.hot_tv_clear:
                // Pre-increment asks for the next page; the success callback wraps back to page 1
                // when that page is empty.
                popularSearchRequest.requestNewsData(++page,size);
                break;
        }
    }
    /**
     * "[0-9]*" also matches the empty string, so the isEmpty check is what rejects ""; signs,
     * spaces and decimal points make the match fail.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches()&&!TextUtils.isEmpty(str);
    }

    /**
     * 请求是否是已有房间号
     * @param date
     */
    private void requestIsTrueRoom(String date) {
        // Only positive numbers that fit in an int trigger a room lookup: "123" shows the loading
        // dialog and queries room 123, "0" and "000" parse to 0 and go straight to the results
        // page, and an 11-digit number makes parseInt throw, which is logged and also ends at the
        // results page with the original text.
        if(isTrueRoomRequest!=null){
            if(isNumeric(date)){
                try {
                    keyWordRoomId = Integer.parseInt(date);
                    if(keyWordRoomId>0){
                        dialogDeal(true);
                        isTrueRoomRequest.requestNewsData(keyWordRoomId);
                        return;
                    }
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
            }
            startResultPage(date);
        }
    }

    /**
     * 跳转搜索结果页面
     * @param date
     */
    private void startResultPage(String date){
        // The keyword travels to the results page as the "key_condition" extra.
        Intent intent = new Intent(mContext, LiveSearchResultActivity.class);
        intent.putExtra("key_condition",date);
        mContext.startActivityForResult(intent, KEY_REQUEST_CODE);
    }

    /**
     * true shows the shared loading dialog and false dismisses it; neither does anything if the
     * dialog was never created.
     */
    private void dialogDeal(boolean bool){
        if(loadingDialog!=null){
            if(bool){
                loadingDialog.show(mContext,loadingDialog);
            }else{
                loadingDialog.dismiss(mContext,loadingDialog);
            }
        }
    }

    /**
     * 保存搜索历史记录
     * @param date
     */
    private void saveHistoryData(String date) {
        // Read-modify-write of the whole stored JSON: terms are appended at the end, and a term
        // already present is removed and re-appended so the end always holds the latest. Example:
        // stored [a, b], saving a gives [b, a]. Lists have no size limit and are keyed per user by
        // getKey.
        AppConfig appConfig = AppConfig.getInstance(mContext);
        String history = appConfig.getLiveSearchHistory();
        LiveSearchHistoryBean beanMap ;
        String userId = getKey();
        if(TextUtils.isEmpty(history)){
            beanMap = new LiveSearchHistoryBean();
            HashMap<String,List<String>>  map =new HashMap<>();
            List<String> listData=new ArrayList<>();
            listData.add(date);
            map.put(userId,listData);
            beanMap.setHashMap(map);
        }else{
            beanMap = new Gson().fromJson(history,
                    new TypeToken<LiveSearchHistoryBean>() {
                    }.getType());
            HashMap<String, List<String>> hashMap = beanMap.getHashMap();
            List<String> listData = hashMap.get(userId);
            if(listData!=null){
                if(!listData.contains(date)){
                    listData.add(date);
                }else{
                    listData.remove(date);
                    listData.add(date);
                }
            }else{
                List<String> lists=new ArrayList<>();
                lists.add(date);
                hashMap.put(userId,lists);
            }
        }
        String json = new Gson().toJson(beanMap);
        appConfig.setLiveSearchHistory(json);
    }

    /**
     * Logged-in users are keyed by account id; every logged-out user shares the key "0".
     */
    private String getKey() {
        AppConfig config = AppConfig.getInstance(mContext);
        String userId;
        if(config.isLogin()){
            userId = String.valueOf(UserInfoConfig.getInstance(mContext).getAccountId());
        }else{
            userId = "0";
        }
        return userId;
    }

    /**
     * Removes only this user's list and writes the JSON back, leaving other users' history in
     * place.
     */
    private void clearDataOfCondition() {
        String userId = getKey();
        AppConfig instance = AppConfig.getInstance(mContext);
        String liveSearchHistory = instance.getLiveSearchHistory();
        LiveSearchHistoryBean beanMap = new Gson().fromJson(liveSearchHistory,
                new TypeToken<LiveSearchHistoryBean>() {
                }.getType());
        if(beanMap!=null){
            HashMap<String, List<String>> hashMap = beanMap.getHashMap();
            if(hashMap!=null&&!hashMap.isEmpty()&&hashMap.containsKey(userId)){
                hashMap.remove(userId);
            }
        }
        String json = new Gson().toJson(beanMap);
        instance.setLiveSearchHistory(json);
    }

    /**
     * 读取当前用户的搜索历史（最新的在前）
     * @return
     */
    private  List<String> getHistoryData(){
        // Stored order is oldest first, so the list is reversed for display; with no stored data
        // the result is an empty list, and with no entry for this user it is null, and initData
        // handles both.
        List<String> listData = new ArrayList<>();
        String userId = getKey();
        AppConfig instance = AppConfig.getInstance(mContext);
        String liveSearchHistory = instance.getLiveSearchHistory();
        LiveSearchHistoryBean beanMap = new Gson().fromJson(liveSearchHistory,
                new TypeToken<LiveSearchHistoryBean>() {
                }.getType());
        if(beanMap!=null){
            HashMap<String, List<String>> hashMap = beanMap.getHashMap();
            if(hashMap!=null){
                listData = hashMap.get(userId);
                if(listData!=null&&!listData.isEmpty()){
                    Collections.reverse(listData);
                }
            }
        }
        return listData;
    }

    private void searchClick() {
        // Asks for the soft keyboard to be hidden before the search leaves this page.
        mContext.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        String search;
        if(TextUtils.isEmpty(searchEt.getText())){
            search = "";
        }else{
             search = searchEt.getText().toString().trim();
        }
        // The trimmed text is both saved to history and searched; blank or whitespace-only input
        // shows a toast instead.
        if(!TextUtils.isEmpty(search)){
            saveHistoryData(search);
            requestIsTrueRoom(search);
        }else{
            ToastUtils.show("搜索条件不能为空");
        }
    }

    private void showmMenuPop(){
        // The menu dialog is built once and reused; its cancel listener dismisses it if still
        // showing, and show is skipped when it is already up.
        if (moreDialog==null){
            moreDialog = new MoreDialog(mContext); // 选择菜单
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setOnCancelListener(dialogInterface -> {
                if(moreDialog.isShowing()){
                    moreDialog.dismiss();
                }
            });
        }
        if(!moreDialog.isShowing()){
            moreDialog.show();
        }
    }
}
