/*
 * Runs the goods search screen: it takes a keyword from typed text, the hint, history, hot words,
 * suggestions or voice, and turns it into a results screen, a matched page or an advert popup.
 * Each search goes through itemSearch, which stores the keyword and its source type and then asks
 * the data getter to record the search and look for a match. The getter's callbacks in initData
 * then choose where to go next. The getter, hot-word page counter and popup are shared state that
 * onCreate and onNewIntent rebuild. initView must run before refresh, because initIntentData
 * writes into the title view and searchVC.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.CustomBannerBean;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.SearchMatchBeanResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.NewSearchVC;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResultNew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;
import com.zalbelia.homedoapp.business.findgoods.dialog.search.VoiceSearchDialog;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.getter.search.GoodsSearchDataGetter;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsListNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.UserBehaviorsRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.popupwindow.AdvertBoxPopupWin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NewSearchActivity extends OldBaseActivity implements NewSearchVC.NewSearchViewListener,IObserver {

    /**
     * Intent extra holding the keyword; read here to fill the input or hint, and sent on to the
     * results screens.
     */
    public static final String KEY_SEARCH_KEY = "onSearch";

    public static final String KEY_FROM_LIST = "from.list";


    /**
     * Boolean intent extra; when true the incoming keyword becomes the input text instead of the
     * hint.
     */
    public static final String KEY_FROM_GOOD_LIST = "from.goods.list";

    /**
     * Brand ID extra; read from the intent and passed to GoodsListActivity only for searches with
     * searchType 1.
     */
    public static final String KEY_BRAND_ID = "brand.id";
    public static final String KEY_BRAND_HINT = "brand.hint";

    /**
     * Boolean extra read into isNeiCai and sent with each searchClick behaviour report.
     */
    public static final String KEY_IS_NEICAI = "is.neicai";

    public static final String KEY_SEARCH_REFERRER_TITLE = "referrer_title";

    private TopSearchTitleVIew  searchTitleVIew;
    NewSearchVC searchVC;
    InputMethodManager inputMethodManager;

    /**
     * 点击历史搜索的词
     */
    String historyKeyword;//历史

    /**
     * 点击搜索按钮的词,搜索后的结果,关键词
     */
    String searchContent;

    /**
     * 搜索来源：2 历史词，其余为 1
     */
    int searchType;


    String pendingKeyword;

    /**
     * One-based page of hot keywords. changeHot increments it and successGetHotKey resets it to 1
     * when a page comes back empty.
     */
    private int pageNum=1;

    private GoodsSearchDataGetter mDataGetter;

    private TextView voiceSearchAlert;

    private VoiceSearchDialog voiceSearchDialog = null;

    /**
     * Holds the advert popup shown for a matched search so onChange can dismiss it later; null
     * until the first popup is built.
     */
    private AdvertBoxPopupWin advertPopupWin ;

    /**
     * Referrer title from the intent, attached to every search tracking event sent from this
     * screen.
     */
    String referrerTitle = "";

    private String brandId;

    private String brandHint;


    private boolean isNeiCai;

    /**
     * 弹出搜索匹配到的广告窗
     * @param anchorView
     * @param imgurl
     */
    private void initAdvertPopView(View anchorView,String imgurl,String link,String linkVal) {
        // Nothing is shown when there is no image or no network. The caller in successMathcTo has
        // already checked the image URL, so in that path the network check is what can stop the
        // popup.
        if (TextUtils.isEmpty(imgurl)) {
            return;
        }
        if(!AppConfig.getInstance(this).getNetStatus()){
            return;
        }
        advertPopupWin = new AdvertBoxPopupWin(this, R.layout.view_advert_popup,imgurl);
        advertPopupWin.setView(anchorView);

        // linkVal is the match's text; the popup's own listener decides between jumpTo and
        // jumpToGoods.
        advertPopupWin.setTextValue(linkVal);

        advertPopupWin.setOnAdvertWindowClick(new AdvertBoxPopupWin.OnAdvertWindowListener() {
            @Override
            public void jumpTo() {
                // Opens the match's link URL in the browser screen with sharing enabled.
                Intent intent=new Intent(NewSearchActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url",link);
                intent.putExtra("share",true);
                startActivity(intent);
            }

            @Override
            public void jumpToGoods(String value) {
                // Opens goods detail for the value the popup hands back, not for the link.
                Intent intent = new Intent(NewSearchActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", value);
                startActivity(intent);
            }

            @Override
            public void getVerificationCode(String mobile) {
                // No verification code flow exists on this screen, so this callback does nothing.
                return ;
            }
        });

        advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
        advertPopupWin.setOutsideTouchable(true);
        advertPopupWin.setFocusable(true);
        //注意要用 showAtLocation ，第一个参数 parentView ，父view，
        advertPopupWin.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Called again from onNewIntent, so each new intent unregisters the previous getter, then
     * creates a fresh one and registers it.
     */
    private void initData() {

        // Unregistering first keeps the getter from a previous intent from delivering results to a
        // second listener.
        if (mDataGetter != null) {
            mDataGetter.unRegisterObserver();
        }
        mDataGetter = new GoodsSearchDataGetter(this);
        mDataGetter.registerObserver();
        mDataGetter.setOnIGoodsSearchListener(new GoodsSearchDataGetter.IGoodsSearchListener() {

            @Override
            public void successMathcTo(SearchMatchBeanResult searchMatchBeanResult) {

                if (searchMatchBeanResult != null && searchMatchBeanResult.getData() != null) {
                    // Match handling has three branches, each falling back to the plain results
                    // list when its target is blank. Example: a thisPage match with an image shows
                    // the popup; a native match with paramsValue goes to the banner action; a
                    // non-native match with linkUrl opens that URL as a banner; anything else
                    // calls startToGoodsActivity.
                    if (searchMatchBeanResult.getData().isNativeThisPage()) {//二次弹出
                        if (searchMatchBeanResult.getData().getThisPageUrl() != null && !TextUtils.isEmpty(searchMatchBeanResult.getData().getThisPageUrl())) {
                            initAdvertPopView(NewSearchActivity.this.getWindow().getDecorView()
                                    , searchMatchBeanResult.getData().getThisPageUrl()
                                    , searchMatchBeanResult.getData().getLinkUrl()
                                    , searchMatchBeanResult.getData().getText());
                        } else {
                            startToGoodsActivity();
                        }
                    } else {
                        if (searchMatchBeanResult.getData().isNative()) {
                            //2.客户端打开
                            if (searchMatchBeanResult.getData().getParamsValue() != null && !TextUtils.isEmpty(searchMatchBeanResult.getData().getParamsValue())) {
                                BannerParamsBean bannerBean = new BannerParamsBean.Builder()
                                        .setNative(true)
                                        .setParamsJson(searchMatchBeanResult.getData().getParamsValue())
                                        .builder();
                                LinkAppManager.getInstance(NewSearchActivity.this).toBannerAction(bannerBean);
                            } else {
                                startToGoodsActivity();
                            }
                        } else {
                            //3.H5/C端
                            if (searchMatchBeanResult.getData().getLinkUrl() != null && !TextUtils.isEmpty(searchMatchBeanResult.getData().getLinkUrl())) {
                                BannerParamsBean bannerBean = new BannerParamsBean.Builder()
                                        .setBannerUrl(searchMatchBeanResult.getData().getLinkUrl())
                                        .setNative(false)
                                        .builder();
                                LinkAppManager.getInstance(NewSearchActivity.this).toBannerAction(bannerBean);
                            } else {
                                startToGoodsActivity();
                            }
                        }
                    }


                } else {
                    // A null response or missing data is treated like no match, so the search
                    // still ends on the results list.
                    startToGoodsActivity();
                }

            }

            @Override
            public void failMatch(String message) {
                // A failed match lookup still opens the results list for the stored keyword.
                startToGoodsActivity();
            }

            @Override
            public void successGetHotKey(HotKeyWordBean hotBeanList) {
                // An empty or missing hot keyword page resets paging to 1 and fetches again, so
                // changeHot wraps around after the last page. If page 1 itself is empty nothing
                // more is requested.
                if (hotBeanList == null || hotBeanList.getData() == null || hotBeanList.getData().isEmpty()) {
                    if (pageNum != 1) {
                        pageNum = 1;
                        mDataGetter.getHotKey(pageNum);
                    }
                } else {
                    if (searchVC != null) {
                        searchVC.updateAllList(hotBeanList.getData());
                    }
                }
            }

            @Override
            public void successBannerInfo(CustomBannerBean customBannerBean1) {
                // Hands the banner data to the view controller, whose clicks come back through
                // hotBnaner.
                searchVC.updateHotToList(customBannerBean1);
            }

            @Override
            public void failBanner(String message) {
                ToastUtils.show(message);

            }

            @Override
            public void successGetHistoryList(List<String> historyList) {
                searchVC.updateHistoryList(historyList);
            }

            @Override
            public void failGetHistoryList(String message, int returnCode) {

            }

            @Override
            public void failGetHotKey(String message, int returnCode) {
                // Only hot-keyword failures show a network error; history failures are ignored and
                // banner failures show a toast.
                showNetworkError(message);
            }

            @Override
            public void successPromotionInfo(SearchPromotionInfoResult searchPromotionInfoResult) {

            }

        });
        // Four independent requests fill the page. pageNum is not reset here, so after a new
        // intent the hot list asks for the page it last reached.
        mDataGetter.getSearchHistory();
        mDataGetter.getPromotionInfo();
        mDataGetter.getHotKey(pageNum);
        mDataGetter.requestBanner();
    }

    private void initIntentData() {
        // Read with a literal key equal to KEY_SEARCH_REFERRER_TITLE; it may be null when the
        // caller did not set it.
        referrerTitle= getIntent().getStringExtra("referrer_title");
        searchVC.setReferrer_title(referrerTitle);
        String searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        boolean fromGoodsList = getIntent().getBooleanExtra(KEY_FROM_GOOD_LIST, false);
        brandId=getIntent().getStringExtra(KEY_BRAND_ID);
        brandHint=getIntent().getStringExtra(KEY_BRAND_HINT);
        isNeiCai=getIntent().getBooleanExtra(KEY_IS_NEICAI,false);

        // Example: arriving from the goods list with "shoes" puts "shoes" in the field ready to
        // edit. From anywhere else "shoes" only replaces the hint, which the search button uses
        // when the field is empty.
        if (fromGoodsList) {
            if (null != searchKey) {
                searchTitleVIew.setInputContentEtText(searchKey);
            }
        }else{
            if(null != searchKey){
                searchTitleVIew.setInputContentEtHintText(searchKey);
            }
        }

    }




    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lollipop and later: the window draws behind a transparent status bar with a fullscreen
        // layout, and initView then offsets the title bar to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //透明状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_new_search_new);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registered for login notifications through onChange; onDestroy unregisters it.
        LoginObserverService.getInstance().registerObserver(this);
        // initView creates searchVC and the title view, which refresh needs, so the order of these
        // calls matters.
        initView();
        refresh();
        startVoiceAlert();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in initIntentData return the new extras instead of the ones
        // the activity was first started with.
        setIntent(intent);
        refresh();
    }

    /**
     * Re-reads the intent and rebuilds the data getter, reloading history, promotion, hot words
     * and banner.
     */
    private void refresh(){
        initIntentData();
        initData();
    }



    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statueBar = StatusBarUtils.getStatusBarHeight(this);
            RelativeLayout lin = (RelativeLayout) findViewById(R.id.search_bar_title);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lin.getLayoutParams();
            // Negative top margin of status bar height plus 1 dp, converted to pixels, pulls the
            // search bar up under the transparent status bar.
            lp.topMargin = -(statueBar + DensityUtil.dip2px(this, 1));
            lin.setLayoutParams(lp);
        }


        searchTitleVIew = (TopSearchTitleVIew) findViewById(R.id.top_search_view);
        searchTitleVIew.setEditable(true);
        searchTitleVIew.setShowCurSor();
        // After 300 ms a Timer thread asks the input method to show the keyboard for the decor
        // view, giving the window time to settle first.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(getWindow().getDecorView(), 0); // 显示输入法
            }
        }, 300);
        searchTitleVIew.addOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a search; true is returned for every action, so
                // all of them are consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String inputWordStr = searchTitleVIew.getInputContentEtText().trim();
                    if (!TextUtils.isEmpty(inputWordStr)) {
                        search(inputWordStr);
                        Map<String, Object> map = new HashMap<>();
                        map.put("$search_keyword", inputWordStr);
                        map.put("keyword_type", "输入词");
                        map.put("search_scene", "通用搜索");
                        map.put("referrer_title",referrerTitle);
                        ObtarenAgent.track(NewSearchActivity.this, "search_btn_click", map);
                    } else {
                        // An empty field falls back to the hint, so the default word can be
                        // searched without typing. If the hint is also blank nothing happens.
                        String defaultWord = searchTitleVIew.getInputContentEtHintText().trim();
                        if (!TextUtils.isEmpty(defaultWord)){

                            search(defaultWord);
                            Map<String, Object> map = new HashMap<>();
                            map.put("$search_keyword", defaultWord);
                            map.put("referrer_title",referrerTitle);
                            map.put("keyword_type", "默认词");
                            map.put("search_scene", "通用搜索");

                            ObtarenAgent.track(NewSearchActivity.this, "search_btn_click", map);
                        }
                    }
                }
                return true;
            }
        });

        searchTitleVIew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit updates the clear button and passes the text to searchVC, which uses
                // it for suggestions.
                setCameraDeleteBtnVisibility(editable.toString());
                searchVC.setSearchWord(editable.toString());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        searchTitleVIew.setRightTvText(getResources().getString(R.string.search));

        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewSearchActivity.this.finish();
            }
        });

        searchTitleVIew.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the keyboard search action: typed text first, then the hint, with
                // a different keyword-type label in the tracking map.
                String inputWordStr = searchTitleVIew.getInputContentEtText().trim();
                if (!TextUtils.isEmpty(inputWordStr)) {
                    search(inputWordStr);
                    Map<String, Object> map = new HashMap<>();
                    map.put("$search_keyword", inputWordStr);
                    map.put("keyword_type", "输入词");
                    map.put("search_scene", "通用搜索");
                    map.put("referrer_title",referrerTitle);
                    ObtarenAgent.track(NewSearchActivity.this, "search_btn_click", map);
                } else {
                    String defaultWord = searchTitleVIew.getInputContentEtHintText().trim();
                    if (!TextUtils.isEmpty(defaultWord)){

                        search(defaultWord);
                        Map<String, Object> map = new HashMap<>();
                        map.put("$search_keyword", defaultWord);
                        map.put("keyword_type", "默认词");
                        map.put("search_scene", "通用搜索");
                        map.put("referrer_title",referrerTitle);
                        ObtarenAgent.track(NewSearchActivity.this, "search_btn_click", map);
                    }
                }
            }
        });

        searchTitleVIew.setClearInputOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empty text is skipped so the text watcher does not fire for no change.
                if (!searchTitleVIew.getInputContentEtText().isEmpty()) {
                    searchTitleVIew.setInputContentEtText("");
                }

            }
        });
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫一扫
                isSHowCamPermissionDialog();
            }
        });

        // The app-wide hint is set first and brandHint overrides it when present. initIntentData
        // may then replace it with the intent keyword.
        searchTitleVIew.setInputContentEtHintText(AppConfig.getInstance(this).getSearchHint());

        if(!TextUtils.isEmpty(brandHint)){
            searchTitleVIew.setInputContentEtHintText(brandHint);
        }


        ImageView voiceBtn=((ImageView)findViewById(R.id.voice_button));
        voiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Hides the keyboard only when the window's soft input mode equals
                 // SOFT_INPUT_STATE_VISIBLE.
                 if(NewSearchActivity.this.getWindow().getAttributes().softInputMode ==  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE){
                     inputMethodManager.hideSoftInputFromWindow(NewSearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                 }
                 Map<String,Object> map = new HashMap<>();
                 map.put("$title","搜索页");
                 map.put("referrer_title",referrerTitle);
                 map.put("search_scene", "通用搜索");
                 ObtarenAgent.track(NewSearchActivity.this,"search_btn_click",map);
                 // The dialog is built lazily. Its callback puts the recognised words in the field
                 // and sets the field back to null, so the next click builds a fresh dialog.
                 if(voiceSearchDialog == null){
                     voiceSearchDialog = new VoiceSearchDialog(NewSearchActivity.this);
                     voiceSearchDialog.setCanceledOnTouchOutside(false);
                     voiceSearchDialog.setCancelable(false);

                     voiceSearchDialog.setCallBack(new VoiceSearchDialog.OnSearchCallBack() {
                         @Override
                         public void onSearchCallBack(String searchKeyWord) {
                             searchTitleVIew.setInputContentEtText(searchKeyWord);
                             searchVC.setSearchWord(searchKeyWord);
                             voiceSearchDialog = null;
                         }
                     });
                 }

                 // The field and suggestion word are cleared before showing, so the voice result
                 // replaces any typed text.
                 if(!voiceSearchDialog.isShowing()) {
                     searchTitleVIew.setInputContentEtText("");
                     searchVC.setSearchWord("");
                     voiceSearchDialog.show();
                 }


            }
        });

        // Created after the title view exists. refresh, called next in onCreate, relies on
        // searchVC being non-null.
        searchVC = new NewSearchVC(NewSearchActivity.this, this.getWindow());
        searchVC.setListener(this);
        voiceSearchAlert  = ((TextView) findViewById(R.id.voice_search_alert));

    }

    public void setCameraDeleteBtnVisibility(String input) {
        searchTitleVIew.setClearInputVisibility(input.isEmpty() ? View.GONE : View.VISIBLE);
    }



    @Override
    protected void onResume() {
        super.onResume();
        HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = SPUtil.skinConfigurationInfo(this);
        // setStatusFont gets true unless the skin's product list has a background image, in which
        // case it gets false. onPause always passes false.
        if (skinConfigurationInfo == null) {
            StatusBarUtils.setStatusFont(this, true);
        } else {
            if (skinConfigurationInfo.getProductlist() == null) {

                StatusBarUtils.setStatusFont(this, true);
            } else {
                if (TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundimg())) {
                    StatusBarUtils.setStatusFont(this, true);

                } else {
                    StatusBarUtils.setStatusFont(this, false);
                }

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
        // Releases the getter that the latest initData registered.
        mDataGetter.unRegisterObserver();
    }

    @Override
    public void showSearchGuide() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public void hotBnaner(CustomBannerBean customBannerBean, String name) {

        // 取标题匹配的最后一项，没有匹配时取第一项
        int index = 0;
        // Only the first data entry's items are searched, comparing each title with the clicked
        // name.
        for (int i = 0; i < customBannerBean.getData().get(0).getItems().size(); i++) {
            if (customBannerBean.getData().get(0).getItems().get(i).getTitle().equals(name)) {
                index = i;
            }
        }
        CustomBannerBean.DataBean.ItemsBean itemsBean = customBannerBean.getData().get(0).getItems().get(index);


        ObtarenDataGetter obtarenDataGetter = new ObtarenDataGetter(this);
        Map<String, Object>   map = new HashMap<>();
        map.put("$title", "搜索页");
        map.put("desc", "搜索页");
        map.put("type", "活动专题页 ");
        map.put("module_name", "热门活动推荐");
        // Rank is one-based. Example: titles [A, B, A] clicked as A give index 2 and rank 3.
        map.put("rank", index+1);
        map.put("location", "推荐词下方");
        map.put("name",itemsBean.getTitle());
        map.put("item_name",itemsBean.getTitle());
        map.put("link_page_url",itemsBean.getLinkUrl());
        map.put("content_type", "活动");
        Gson gson = new Gson();
        ObtarenHolder obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gson.toJson(map));
        // Type "1" and "2" map to the two holder types; any other type leaves the holder type
        // unset before upload.
        if(itemsBean.getType().equals("1")) {
            obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        }else if(itemsBean.getType().equals("2")){
            obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);
        }
        obtarenDataGetter.uploadObtaren(obtarenHolder);
        // The same item fields drive navigation, so the banner action decides between native, web
        // or browser opening.
        BannerParamsBean bannerParamsBean = new  BannerParamsBean.Builder()
                .setBannerUrl(itemsBean.getLinkUrl())
                .setNative(itemsBean.isIsNative())
                .setParamsJson(itemsBean.getParamsValue())
                .setType(itemsBean.getType())
                .setBrowserOpen(itemsBean.isIsBrowserOpen())
                .builder();
        LinkAppManager.getInstance(NewSearchActivity.this).toBannerAction(bannerParamsBean);
    }

    @Override
    public void changeHot() {
        if (mDataGetter != null) {
            // Pre-increment requests the next page. When that page is empty, successGetHotKey
            // resets to page 1 and fetches again.
            mDataGetter.getHotKey(++pageNum);
        }
    }

    @Override
    public void clearHistory() {
        mDataGetter.clearHistory();
    }

    @Override
    public void relationItemSearch(int position,RelationSearchWordsResult.DataBean data,String userInputWord) {
        // Suggestions count as source type 1, so a brand ID from the intent still goes to the
        // results list.
        itemSearch(data.getName(),1);
        new UserBehaviorsRequest(this).tipsClick(String.valueOf(data.getPid()),data.getName(),position,userInputWord);
    }

    @Override
    public void relationItemSearchNew(int position, RelationSearchWordsResultNew.DataBean.DocsBean docsBean, String userInputWord) {
        itemSearch(docsBean.getName(),1);
        // The newer suggestion model has no pid here, so an empty string is reported in its place.
        new UserBehaviorsRequest(this).tipsClick("",docsBean.getName(),position,userInputWord);
    }

    @Override
    public void searchHistoryItemClicked(String searchContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("$search_keyword", searchContent);
        map.put("keyword_type","历史词");
        map.put("search_scene", "通用搜索");
        map.put("referrer_title",referrerTitle);
        ObtarenAgent.track(NewSearchActivity.this, "search_btn_click", map);
        // Source type 2 makes startToGoodsActivity leave out the brand ID.
        historyKeyword = searchContent;
        itemSearch(searchContent,2);
    }

    @Override
    public void h5ToActivity(H5Bean h5Bean) {
        Map<String, Object> map=new HashMap<>();
        map.put("$search_keyword",h5Bean.getValue());
        map.put("keyword_type",  "推荐词");
        map.put("referrer_title",referrerTitle);
        map.put("search_scene", "通用搜索");
        ObtarenAgent.track(NewSearchActivity.this, "search_btn_click", map);
        // Records the search but skips the match lookup, opening GoodsListNewActivity directly
        // with the recommended word.
        mDataGetter.searchGoods(h5Bean.getValue());
        Intent intent = new Intent(this, GoodsListNewActivity.class);
        intent.putExtra(KEY_SEARCH_KEY, h5Bean.getValue());
        ContextCompat.startActivity(this, intent, ActivityOptionsCompat.makeCustomAnimation(this,
                R.anim.findgoods_search_in, 0).toBundle());
    }

    /**
     * Reads searchContent and searchType as last set by itemSearch. A newer search before the
     * match callback arrives changes what is opened.
     */
    public  void startToGoodsActivity() {
        Intent intent = new Intent(this, GoodsListActivity.class);//搜索结果
        intent.putExtra(KEY_SEARCH_KEY, searchContent);
        if(searchType==1) {
            intent.putExtra(KEY_BRAND_ID,brandId);
        }
        ContextCompat.startActivity(NewSearchActivity.this, intent, ActivityOptionsCompat.makeCustomAnimation(NewSearchActivity.this,
                R.anim.findgoods_search_in, 0).toBundle());
    }

    private void isSHowCamPermissionDialog() {
        // Camera permission comes first. Once granted, the storage check decides whether another
        // prompt is needed before the camera screen.
        if (ContextCompat.checkSelfPermission(NewSearchActivity.this.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(NewSearchActivity.this, "示例商城需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestCameraPermission();
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }
    }

    private void isShowStoragePermissionDialog() {
        // Both read and write storage must be granted; missing either shows the explanation
        // dialog.
        if (ContextCompat.checkSelfPermission(NewSearchActivity.this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(NewSearchActivity.this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(NewSearchActivity.this, "示例商城需要获取您的存储权限，以存储您的个人数据");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    // The dialog is dismissed before the system request so the two prompts do not
                    // overlap.
                    dialog.dismissDialog();
                    requestStoragePermission();
                }
            });
            dialog.showDialog();
        } else {
            startActivity(new Intent(NewSearchActivity.this, FindGoodsCameraActivity.class));
        }
    }
    private void requestCameraPermission() {
        // On success the chain moves on to the storage step; a refusal stops it with no message.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                isShowStoragePermissionDialog();
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.CAMERA);
    }

    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // The camera screen opens only once both storage permissions are granted through
                // this request.
                startActivity(new Intent(NewSearchActivity.this, FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 便于调用
     * @param keyword
     */
    private void search(String keyword){

        itemSearch(keyword,1);
        // Typed, hint and voice searches also send a searchClick behaviour report with the
        // isNeiCai flag.
        new UserBehaviorsRequest(this).searchClick(keyword,isNeiCai);

    }

    /**
     * 匹配搜索词
     * @param searchContent
     * @param type
     */
    public void itemSearch(String searchContent,int type) {
        // Stored before the requests start because the asynchronous match callback reads them in
        // startToGoodsActivity.
        this.searchContent = searchContent;
        this.searchType = type;
        // searchGoods and requestMatchInfo go out together; what happens next is decided by the
        // match callbacks in initData.
        mDataGetter.searchGoods(searchContent);
        mDataGetter.requestMatchInfo(searchContent);

    }


    @Override
    public void onChange(Object o, int operation, int code) {
        // Only notifications with code 2300 are handled, by dismissing the advert popup when one
        // has been created.
        if (code == 2300) {
            if (advertPopupWin != null)
                advertPopupWin.dississPop();
        }
    }


    private void searcherGoods(final String searchKey, final int type){
        GoodsListParamsHolder paramsHolder = new GoodsListParamsHolder();
        // Asks for a single item, page 1 with page size 1, sorted by "vcdesc", so only the top
        // match decides the target.
        paramsHolder.setSearchType("1");
        paramsHolder.setKeyWords(searchKey);
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(1);
        paramsHolder.setSortBy("vcdesc");

        GoodsListNewRequest newRequest = new GoodsListNewRequest(this);
        newRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsListResult>() {

            @Override
            public void onSuccess(GoodsListResult result) {
                GoodsListResult.Data data = result.getData();
                // pidType 1 opens goods detail, 2 opens the browser with the title hidden, 3 opens
                // the common web view, and any other value falls back to the normal matched
                // search. A blank pid or link stops types 1 and 2 without navigating.
                if(data.getPidType() == 1){

                    if(TextUtils.isEmpty(data.getPid())){
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("goodsId",data.getPid());
                    intent.setClass(NewSearchActivity.this,GoodsDetailActivity.class);
                    ContextCompat.startActivity(NewSearchActivity.this, intent, ActivityOptionsCompat.makeCustomAnimation(NewSearchActivity.this,
                            R.anim.findgoods_search_in, 0).toBundle());


                }else if(data.getPidType() == 2){
                    if(TextUtils.isEmpty(data.getLinkUrl())){
                        return;
                    }
                    Intent intent = new Intent(NewSearchActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", data.getLinkUrl());
                    intent.putExtra("hide.title",true);
                    startActivity(intent);

                }else if(data.getPidType() == 3){
                    Intent intent = new Intent(NewSearchActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("url",data.getLinkUrl());
                    NewSearchActivity.this.startActivity(intent);
                }else{
                    itemSearch(searchKey,type);
                }

            }

            @Override
            public void onFailed(String message, int returnCode) {
                ToastUtils.showSmallCenter(message);
            }
        });

        newRequest.requestGoodsList(paramsHolder);


    }


    private void startVoiceAlert(){
        // A Handler created here posts to the main thread, hiding the voice search tip 5000 ms
        // after the screen is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                voiceSearchAlert.setVisibility(View.GONE);
            }
        },5000);


    }

}
