/*
 * Runs a goods search screen for the make-up-order flow, where a keyword typed, taken from the
 * hint, spoken, or picked from the history, hot, related or recommended lists leads to a goods
 * list or a matched link. Most routes end in itemSearch, which saves the word in searchContent and
 * searchType and hands it to GoodsSearchDataGetter. The getter's listener then either follows a
 * matched link through LinkAppManager or falls back to startToGoodsActivity. That method forwards
 * the saved word, the redpackagebean from the launching intent and, for type 1 only, the brand id.
 * onCreate runs initView before refresh because the getter callbacks write into newSearchVC and
 * searchTitleVIew. onNewIntent reruns refresh with the new extras.
 */
package com.zalbelia.homedoapp.business.makeuporder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.MakeUpOrderBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements NewSearchVC's listener so that taps on history, hot, related and banner items in that
 * view come back to the methods below.
 */
public class MakeUpOrderSearchActivity extends OldBaseActivity implements NewSearchVC.NewSearchViewListener  {
    /**
     * Extra keys read in initIntentData; startToGoodsActivity and h5ToActivity write the same
     * literal strings "onSearch" and "brand.id" when starting the goods list.
     */
    public static final String KEY_SEARCH_KEY = "onSearch";
    public static final String KEY_FROM_LIST = "from.list";
    public static final String KEY_FROM_GOOD_LIST = "from.goods.list";
    public static final String KEY_BRAND_ID = "brand.id";
    public static final String KEY_BRAND_HINT = "brand.hint";
    public  static final String KEY_IS_NEICAI = "is.neicai";//是否是内采

    private TopSearchTitleVIew searchTitleVIew;

    /**
     * Search type passed for typed, default-hint and related-word searches. startToGoodsActivity
     * forwards brandId only when searchType equals this value, so history clicks, which pass 2,
     * never carry the brand filter.
     */
    private static final int SEARCH_KEY = 1;
    /**
     * Read once in onCreate and forwarded unchanged to every goods-list launch; onNewIntent does
     * not read it again.
     */
    private MakeUpOrderBean redpackagebean;


    private String brandId;

    private String brandHint;

    private boolean isNeiCai;

    private GoodsSearchDataGetter mDataGetter;

    /**
     * Current hot-word page. It starts at 1, changeHot increments it before each request, and
     * successGetHotKey puts it back to 1 when a later page comes back empty.
     */
    private int pageNum = 1;

    NewSearchVC newSearchVC;

    /**
     * Last keyword and type given to itemSearch, kept because the match result that decides
     * whether to open the goods list arrives later through the getter listener.
     */
    String searchContent;

    int searchType;
    private TextView voiceSearchAlert;
    /**
     * Built on the first voice tap and set back to null in its callback, so each finished
     * recognition gets a fresh dialog on the next tap.
     */
    private VoiceSearchDialog voiceSearchDialog = null;


    /**
     * 初始化数据
     */
    private void initData() {

        // A new getter is built on each refresh; onDestroy unregisters whichever getter the field
        // holds at that time.
        mDataGetter = new GoodsSearchDataGetter(this);
        mDataGetter.registerObserver();
        mDataGetter.setOnIGoodsSearchListener(new GoodsSearchDataGetter.IGoodsSearchListener() {

            @Override
            public void successGetHistoryList(List<String> historyList) {
                // Long history words are shortened for display, e.g. a 12-character word becomes
                // its first 9 characters plus "...", while a word of exactly 10 characters is kept
                // whole.
                List<String> tempList = new ArrayList<>();
                for (String word : historyList) {
                    if (word.length() > 10) {
                        tempList.add(word.substring(0, 9) + "...");
                    } else {
                        tempList.add(word);
                    }
                }
                newSearchVC.updateHistoryList(tempList);
            }

            @Override
            public void failGetHistoryList(String hintMessage, int resultCode) {

            }

            @Override
            public void successGetHotKey(HotKeyWordBean data) {
                // Only a non-empty hot-word list replaces what newSearchVC shows; the null check
                // covers a callback arriving before the view controller exists.
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    if (newSearchVC != null) {
                        newSearchVC.updateAllList(data.getData());

                    }
                } else if (pageNum != 1) {
                    // An empty or missing hot-word page resets paging to page 1 and asks again, so
                    // changeHot's ++pageNum wraps back to the start once pages run out. An empty
                    // page 1 is not requested again.
                    pageNum = 1;
                    mDataGetter.getHotKey(pageNum);
                }
            }

            @Override
            public void failGetHotKey(String hintMessage, int resultCode) {
                showNetworkError(hintMessage);
            }

            @Override
            public void successPromotionInfo(SearchPromotionInfoResult data) {
            }

            // If the match lookup fails, the plain goods list for the saved keyword is opened
            // instead.
            @Override
            public void failMatch(String hintMessage) {
                startToGoodsActivity();
            }


            // Picks a target from the match result. A native match with a params value goes to
            // LinkAppManager as params JSON, and a non-native match with a link URL goes there as
            // a URL. A null result or a missing value opens the goods list for searchContent
            // instead.
            @Override
            public void successMathcTo(SearchMatchBeanResult data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().isNative()) {
                        if (data.getData().getParamsValue() != null && !TextUtils.isEmpty(data.getData().getParamsValue())) {
                            BannerParamsBean paramsBean = new BannerParamsBean.Builder()
                                    .setNative(true)
                                    .setParamsJson(data.getData().getParamsValue())
                                    .builder();
                            LinkAppManager.getInstance(MakeUpOrderSearchActivity.this).toBannerAction(paramsBean);
                        } else {
                            startToGoodsActivity();
                        }
                    } else {
                        if (data.getData().getLinkUrl() != null && !TextUtils.isEmpty(data.getData().getLinkUrl())) {
                            BannerParamsBean paramsBean = new BannerParamsBean.Builder()
                                    .setBannerUrl(data.getData().getLinkUrl())
                                    .setNative(false)
                                    .builder();
                            LinkAppManager.getInstance(MakeUpOrderSearchActivity.this).toBannerAction(paramsBean);

                        } else {
                            startToGoodsActivity();
                        }

                    }
                } else {
                    startToGoodsActivity();
                }
            }

            @Override
            public void successBannerInfo(CustomBannerBean data) {
                // The banner data is handed to newSearchVC; a tap on one of its hot activities
                // comes back through hotBnaner with the same bean.
                newSearchVC.updateHotToList(data);
            }

            @Override
            public void failBanner(String hintMessage) {
                ToastUtils.show(hintMessage);
            }
        });

        // Starts the history, promotion, first hot-word page and banner requests; each answer
        // comes back through the listener set above, and the promotion data is ignored there.
        mDataGetter.getSearchHistory();
        mDataGetter.getPromotionInfo();
        mDataGetter.getHotKey(pageNum);
        mDataGetter.requestBanner();


    }

    /**
     * 接收传递过来的数据
     */
    private void initIntentData() {
        // If the caller came from the goods list, the key becomes editable text; otherwise it only
        // replaces the hint. Because refresh runs after initView, a non-null key here overrides
        // the configured or brand hint set there.
        String searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        boolean fromList = getIntent().getBooleanExtra(KEY_FROM_GOOD_LIST, false);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        brandHint = getIntent().getStringExtra(KEY_BRAND_HINT);
        isNeiCai = getIntent().getBooleanExtra(KEY_IS_NEICAI,false);
        if (fromList) {
            if (searchKey != null) {
                searchTitleVIew.setInputContentEtText(searchKey);
            }
        } else {
            if (searchKey != null) {
                searchTitleVIew.setInputContentEtHintText(searchKey);
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Pulls the title bar up by the status bar height plus 1dp, matching the full-screen
        // layout flag set in onCreate. The cast requires the bar's parent to be a FrameLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = StatusBarUtils.getStatusBarHeight(this);
            RelativeLayout searchTitleLayout = findViewById(R.id.search_bar_title);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) searchTitleLayout.getLayoutParams();
            params.topMargin = -(statusHeight + DensityUtil.dip2px(this, 1));
            searchTitleLayout.setLayoutParams(params);
        }

        searchTitleVIew = findViewById(R.id.top_search_view);
        searchTitleVIew.addOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action the trimmed text is searched, and if it is empty
                // the trimmed hint is searched instead; analytics labels the two cases "输入词" and
                // "默认词". Returning true consumes every editor action, not just search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //按下搜索
                    String keyword = searchTitleVIew.getInputContentEtText().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        search(keyword);
                        Map<String, Object> searchMap = new HashMap<>();
                        searchMap.put("$search_keyword", keyword);
                        searchMap.put("keyword_type", "输入词");
                        ObtarenAgent.track(MakeUpOrderSearchActivity.this, "search_btn_click", searchMap);
                    } else {
                        keyword = searchTitleVIew.getInputContentEtHintText().trim();
                        if (!TextUtils.isEmpty(keyword)) {
                            search(keyword);
                            Map<String, Object> searchMap = new HashMap<>();
                            searchMap.put("$search_keyword", keyword);
                            searchMap.put("keyword_type", "默认词");
                            ObtarenAgent.track(MakeUpOrderSearchActivity.this, "search_btn_click", searchMap);
                        }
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

                // Keeps the clear button in step with the text and passes every change to
                // newSearchVC, which is assigned at the end of initView, before refresh sets any
                // text.
                setCameraDeleteBtnVisibility(s.toString());
                newSearchVC.setSearchWord(s.toString());
            }
        });

        searchTitleVIew.setRightTvText(getResources().getString(R.string.search));

        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right-hand text button runs the same typed-text-then-hint logic as the keyboard
        // search action, with the same analytics labels.
        searchTitleVIew.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchTitleVIew.getInputContentEtText().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                    Map<String, Object> searchMap = new HashMap<>();
                    searchMap.put("$search_keyword", keyword);
                    searchMap.put("keyword_type", "输入词");
                    ObtarenAgent.track(MakeUpOrderSearchActivity.this, "search_btn_click", searchMap);
                } else {
                    keyword = searchTitleVIew.getInputContentEtHintText().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        search(keyword);
                        Map<String, Object> searchMap = new HashMap<>();
                        searchMap.put("$search_keyword", keyword);
                        searchMap.put("keyword_type", "默认词");
                        ObtarenAgent.track(MakeUpOrderSearchActivity.this, "search_btn_click", searchMap);
                    }
                }

            }
        });

        searchTitleVIew.setClearInputOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is skipped when the box is already empty, so no extra text-change
                // callback fires.
                if (!searchTitleVIew.getInputContentEtText().isEmpty()) {
                    searchTitleVIew.setInputContentEtText("");
                }
            }
        });

        // The camera icon asks for permissions first; FindGoodsCameraActivity opens only when they
        // are granted, and a denial does nothing.
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });

        // Hint precedence: the app-wide search hint, then a non-empty brandHint, then a search key
        // from the intent set later in initIntentData.
        searchTitleVIew.setInputContentEtHintText(AppConfig.getInstance(this).getSearchHint());
        if (!TextUtils.isEmpty(brandHint)) {
            searchTitleVIew.setInputContentEtHintText(brandHint);
        }

        ImageView voiceButton = findViewById(R.id.voice_button);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden only when the window's soft input mode field equals the
                // visible state exactly.
                if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // The dialog cannot be dismissed by an outside touch or by back. Its callback
                // writes the recognized text into the input box and newSearchVC, then drops the
                // reference.
                if (voiceSearchDialog == null) {
                    voiceSearchDialog = new VoiceSearchDialog(MakeUpOrderSearchActivity.this);
                    voiceSearchDialog.setCanceledOnTouchOutside(false);
                    voiceSearchDialog.setCancelable(false);
                    voiceSearchDialog.setCallBack(new VoiceSearchDialog.OnSearchCallBack() {
                        @Override
                        public void onSearchCallBack(String text) {
                            searchTitleVIew.setInputContentEtText(text);
                            newSearchVC.setSearchWord(text);
                            voiceSearchDialog = null;
                        }
                    });
                }
                // Before the dialog shows, the input and the suggestion word are cleared so the
                // recognized text replaces them rather than adding to them.
                if (!voiceSearchDialog.isShowing()) {
                    searchTitleVIew.setInputContentEtText("");
                    newSearchVC.setSearchWord("");
                    voiceSearchDialog.show();
                }
            }
        });


        // Must exist before refresh runs, since the getter callbacks and the text watcher call
        // into it.
        newSearchVC = new NewSearchVC(this, getWindow());
        newSearchVC.setListener(this);
        voiceSearchAlert = findViewById(R.id.voice_search_alert);

    }

    /**
     * 更新数据
     */
    private void refresh() {
        // Intent extras are read before data is requested, so the brand and hint values are set
        // first.
        initIntentData();
        initData();
    }


    /**
     * 申请相机权限后打开拍照找货
     */
    private void requestPermission() {
        // Requests both camera and external-storage permission in one call; success starts the
        // photo search screen.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                Intent i_camera = new Intent(MakeUpOrderSearchActivity.this, FindGoodsCameraActivity.class);
                startActivity(i_camera);
            }

            @Override
            public void failed() {

            }
        },"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE");


    }


    /**
     * 搜索
     */
    private void search(String key) {
        // A typed or hint search uses type 1, which keeps the brand id, and also reports the click
        // along with the isNeiCai flag from the intent.
        itemSearch(key, SEARCH_KEY);
        new UserBehaviorsRequest(this).searchClick(key,isNeiCai);
    }

    /**
     * 搜索请求商品列表
     */
    private void searcherGoods(final String key, final int type) {
        // Builds a one-item request, page 1 with size 1, sorted by "vcdesc" with search type "1",
        // so only the response's pidType and target fields decide the next screen.
        GoodsListParamsHolder paramsHolder = new GoodsListParamsHolder();
        paramsHolder.setSearchType("1");
        paramsHolder.setKeyWords(key);
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(1);
        paramsHolder.setSortBy("vcdesc");
        GoodsListNewRequest request = new GoodsListNewRequest(MakeUpOrderSearchActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<GoodsListResult>() {
            @Override
            public void onFailed(String hintMessage, int retCode) {
                ToastUtils.showSmallCenter(hintMessage);
            }

            @Override
            public void onSuccess(GoodsListResult data) {
                GoodsListResult.Data datas = data.getData();
                // pidType 1 opens goods detail when a pid is present, 2 opens the browser view
                // with its title hidden when a link exists, 3 opens the common web view, and any
                // other value falls back to itemSearch with the same key and type.
                if (datas.getPidType() == 1) {
                    if (!TextUtils.isEmpty(datas.getPid())) {
                        Intent intent = new Intent();
                        intent.putExtra("goodsId", datas.getPid());
                        intent.setClass(MakeUpOrderSearchActivity.this, GoodsDetailActivity.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(MakeUpOrderSearchActivity.this, R.anim.findgoods_search_in, 0);
                        ContextCompat.startActivity(MakeUpOrderSearchActivity.this, intent, options.toBundle());
                    }
                } else if (datas.getPidType() == 2) {
                    if (TextUtils.isEmpty(datas.getLinkUrl())) {
                        return;
                    }
                    Intent intent = new Intent(MakeUpOrderSearchActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", datas.getLinkUrl());
                    intent.putExtra("hide.title", true);
                    startActivity(intent);

                } else if (datas.getPidType() == 3) {
                    Intent intent = new Intent(MakeUpOrderSearchActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("url", datas.getLinkUrl());
                    startActivity(intent);
                } else {
                    itemSearch(key, type);
                }
            }
        });
        request.requestGoodsList(paramsHolder);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws behind a transparent status bar with a full-screen layout; initView's negative top
        // margin compensates for this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_new_search_new);
        // setContentView must come first so initView can find its views; the bean is read before
        // refresh because startToGoodsActivity forwards it.
        redpackagebean = (MakeUpOrderBean) getIntent().getSerializableExtra("redpackagebean");
        initView();
        refresh();
        // The voice-search hint banner is hidden after 5000 ms.
        startVoiceAlert();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerObserver call made in initData.
        mDataGetter.unRegisterObserver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that initIntentData, which reads getIntent(), sees the new extras
        // rather than the original ones.
        setIntent(intent);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status-bar font flag is false when the saved skin has a product-list background
        // image and true otherwise; onPause always sets false.
        HostNameResult.DataBean.SkinConfigurationInfo skinInfo = SPUtil.skinConfigurationInfo(this);
        if (skinInfo != null && skinInfo.getProductlist() != null && !TextUtils.isEmpty(skinInfo.getProductlist().getLbackgroundimg())) {
            StatusBarUtils.setStatusFont(this, false);
        } else {
            StatusBarUtils.setStatusFont(this, true);
        }
    }

    @Override
    public void showSearchGuide() {

    }

    @Override
    public void changeHot() {
        // Pre-increment means the first tap asks for page 2. If page 2 comes back empty,
        // successGetHotKey resets pageNum to 1 and asks for page 1 again.
        if (mDataGetter != null) {
            mDataGetter.getHotKey(++pageNum);
        }
    }

    @Override
    public void clearHistory() {
        mDataGetter.clearHistory();
    }

    @Override
    public void searchHistoryItemClicked(String name) {//点击搜索
        // History clicks are tracked as "历史词" and use type 2, so no brand id is forwarded and no
        // behaviour report is sent.
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("$search_keyword", name);
        searchMap.put("keyword_type", "历史词");
        ObtarenAgent.track(MakeUpOrderSearchActivity.this,"search_btn_click",searchMap);
        itemSearch(name, 2);
    }

    @Override
    public void relationItemSearchNew(int index, RelationSearchWordsResultNew.DataBean.DocsBean bean, String key) {
        // Related words from the newer result type are searched with type 1 and reported with an
        // empty pid.
        itemSearch(bean.getName(), SEARCH_KEY);
        new UserBehaviorsRequest(this).tipsClick("", bean.getName(), index, key);
    }

    @Override
    public void hotBnaner(CustomBannerBean bannerBean, String activityTag) {
        // Uses the last item in the first data entry whose title equals activityTag, or index 0 if
        // none matches. For titles [A, B, A] and tag A, index is 2 and rank is reported as 3.
        int index = 0;
        for (int i = 0; i < bannerBean.getData().get(0).getItems().size(); i++) {
            if (bannerBean.getData().get(0).getItems().get(i).getTitle().equals(activityTag)) {
                index = i;
            }
        }
        CustomBannerBean.DataBean.ItemsBean firstHotType = bannerBean.getData().get(0).getItems().get(index);

        ObtarenDataGetter dataGetter = new ObtarenDataGetter(this);
        Map<String, Object> map = new HashMap<>();

        map.put("$title", "搜索页");
        map.put("desc", "搜索页");
        map.put("type", "活动专题页 ");
        map.put("module_name", "热门活动推荐");
        map.put("rank", index + 1);
        map.put("location", "推荐词下方");
        map.put("name", firstHotType.getTitle());
        map.put("item_name", firstHotType.getTitle());
        map.put("link_page_url", firstHotType.getLinkUrl());
        map.put("content_type", "活动");

        Gson gson = new Gson();

        ObtarenHolder holder = new ObtarenHolder();
        holder.setEventId("resource_click");
        holder.setJsonString(gson.toJson(map));
        // Type "1" and "2" set the holder type; any other type leaves it at the holder's default
        // before upload.
        if (firstHotType.getType().equals("1")) {
            holder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (firstHotType.getType().equals("2")) {
            holder.setType(ObtarenHolder.JOINT_OPERATION);
        }

        dataGetter.uploadObtaren(holder);

        // The tap is uploaded for analytics first, then the banner target is opened with its link,
        // native flag, params, type and browser flag.
        BannerParamsBean bean = new BannerParamsBean.Builder()
                .setBannerUrl(firstHotType.getLinkUrl())
                .setNative(firstHotType.isIsNative())
                .setParamsJson(firstHotType.getParamsValue())
                .setType(firstHotType.getType())
                .setBrowserOpen(firstHotType.isIsBrowserOpen())
                .builder();

        LinkAppManager.getInstance(this).toBannerAction(bean);
    }


    @Override
    public void h5ToActivity(H5Bean backbean) {
        Map<String, Object> searchMap = new HashMap<>();
        // Recommended words skip the match lookup and go straight to the goods list with no brand
        // id; searchContent and searchType are left unchanged.
        searchMap.put("$search_keyword", backbean.getValue());
        searchMap.put("keyword_type", "推荐词");
        ObtarenAgent.track(MakeUpOrderSearchActivity.this,"search_btn_click",searchMap);
        mDataGetter.searchGoods(backbean.getValue());
        Intent intent = new Intent(this, MakeUpOrderGoodsListActivity.class);
        intent.putExtra("onSearch", backbean.getValue());
        intent.putExtra("redpackagebean",redpackagebean);
        intent.putExtra("makeuporderfromSearch",1);
        ContextCompat.startActivity(this, intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
    }


    @Override
    public void relationItemSearch(int index, RelationSearchWordsResult.DataBean data, String key) {//相关搜索词
        // Older related words are searched with type 1 and reported with their pid as a string.
        itemSearch(data.getName(), SEARCH_KEY);
        new UserBehaviorsRequest(this).tipsClick(String.valueOf(data.getPid()), data.getName(), index, key);
    }

    /**
     * item搜索
     */
    public void itemSearch(String key, int type) {
        // Saves the key and type before the two requests, because the match callbacks read them
        // later to build the goods-list intent.
        searchContent = key;
        searchType = type;
        mDataGetter.searchGoods(key);
        mDataGetter.requestMatchInfo(key);
    }

    /**
     * 跳转product的activity
     */
    public void startToGoodsActivity() {
        // The keyword is always forwarded; the brand id only for type 1. "makeuporderfromSearch"
        // is set to 1 on every launch from this screen.
        Intent intent = new Intent(this, MakeUpOrderGoodsListActivity.class);
        intent.putExtra("onSearch", searchContent);
        if (searchType == 1) {
            intent.putExtra("brand.id", brandId);
        }
        intent.putExtra("redpackagebean",redpackagebean);
        intent.putExtra("makeuporderfromSearch",1);
        ContextCompat.startActivity(this, intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
    }

    /**
     * 是否显示摄像头删除按钮
     */
    public void setCameraDeleteBtnVisibility(String str) {
        // The clear button is GONE for empty text and VISIBLE otherwise.
        searchTitleVIew.setClearInputVisibility(str.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void startVoiceAlert() {
        // Created in onCreate on the main thread, so the delayed hide runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                voiceSearchAlert.setVisibility(View.GONE);
            }
        }, 5000);
    }
}
