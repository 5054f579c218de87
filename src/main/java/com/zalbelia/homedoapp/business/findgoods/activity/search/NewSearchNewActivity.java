/*
 * Drives the goods search screen: it reads launch extras into the search box, loads history, hot
 * keywords and a banner through GoodsSearchNewDataGetter, and turns each search into a
 * keyword-match request. A typed word, hint word, history word or related word all pass through
 * itemSearch, which stores the keyword and search type before asking the getter for a match. The
 * getter's callbacks then pick the destination: a native banner action, a link, or
 * GoodsListNewActivity built from the stored fields. NewSearchVC renders the lists and reports
 * clicks back through the listener methods. Camera search is gated by a chain of camera and then
 * storage permission checks. Tracking maps tagged with the referrer title are sent on each search
 * action.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.search;

import android.Manifest;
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
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.NewSearchVC;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryHotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryKeyWordMatchJumpResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResultNew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;
import com.zalbelia.homedoapp.business.findgoods.dialog.search.VoiceSearchDialog;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.getter.search.GoodsSearchNewDataGetter;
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

public class NewSearchNewActivity extends OldBaseActivity implements NewSearchVC.NewSearchViewListener, IObserver {

    public static final String KEY_FROM_LIST = "from.list";
    public static final String KEY_FROM_GOOD_LIST = "from.goods.list";
    public static final String KEY_SEARCH_KEY = "onSearch";
    public static final String KEY_BRAND_ID = "brand.id";
    public static final String KEY_BRAND_HINT = "brand.hint";
    public static final String KEY_IS_NEICAI = "is.neicai";
    public static final String KEY_SEARCH_REFERRER_TITLE = "referrer_title";
    private TopSearchTitleVIew searchTitleVIew;
    /**
     * Looked up in onCreate before initView runs, because the delayed keyboard task and the voice
     * button both use it.
     */
    InputMethodManager inputMethodManager;
    NewSearchVC newSearchVC;
    private GoodsSearchNewDataGetter mDataGetter;
    private AdvertBoxPopupWin advertPopupWin;
    private String brandId, brandHint;
    private boolean isNeiCai;
    /**
     * 1 for typed, hint and related-word searches, 2 for history-word searches;
     * startToGoodsActivity reads it to decide whether the brand id is forwarded.
     */
    int searchType;
    /**
     * Keyword of the latest itemSearch; the match callbacks open the result list with this value,
     * so it must be set before the match request is sent.
     */
    String searchContent;
    String lastKeyword, historyKeyword;
    //当前页数
    private int pageNum = 1;
    //热搜词总数
    private int pageCount = 0;
    /**
     * Created lazily on the first voice tap and set back to null after each voice result, so the
     * next tap builds a fresh dialog.
     */
    private VoiceSearchDialog voiceSearchDialog = null;
    private TextView voiceSearchAlert;
    /**
     * Replaced in initIntentData by the launch extra, which can be null; every tracking map below
     * carries it under "referrer_title".
     */
    String referrerTitle = "";


    /**
     * 初始化广告弹框
     */
    private void initAdvertPopView(View view, final String imgUrl, final String jumpUrl, final String textValue) {
        // The popup is built only when there is an image URL and AppConfig reports the network as
        // available; otherwise advertPopupWin keeps its previous value, which may be null.
        if (!TextUtils.isEmpty(imgUrl) && AppConfig.getInstance(this).getNetStatus()) {
            advertPopupWin = new AdvertBoxPopupWin(this, R.layout.view_advert_popup, imgUrl);
            advertPopupWin.setView(view);
            advertPopupWin.setTextValue(textValue);
            advertPopupWin.setOnAdvertWindowClick(new AdvertBoxPopupWin.OnAdvertWindowListener() {
                @Override
                public void jumpTo() {
                    // The advert's link opens in the browser screen with sharing turned on.
                    Intent actionIntent = new Intent(NewSearchNewActivity.this, BrowserWebViewActivity.class);
                    actionIntent.putExtra("url", jumpUrl);
                    actionIntent.putExtra("share", true);
                    startActivity(actionIntent);
                }

                @Override
                public void jumpToGoods(String goodsId) {
                    Intent intent = new Intent(NewSearchNewActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    startActivity(intent);
                }

                @Override
                public void getVerificationCode(String phone) {
                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            // Anchored to the bottom of the given view with no offset, and dismissible by touching
            // outside.
            advertPopupWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    //初始化数据
    private void initData() {
        // refresh runs again from onNewIntent, so the previous getter is detached before a new one
        // replaces it; otherwise both would keep sending callbacks.
        if (mDataGetter != null) {
            mDataGetter.unRegisterObserver();
        }
        mDataGetter = new GoodsSearchNewDataGetter(this);
        mDataGetter.registerObserver();
        mDataGetter.setOnIGoodsSearchListener(new GoodsSearchNewDataGetter.IGoodsSearchListener() {

            @Override
            public void failBanner(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void successBannerInfo(CustomBannerBean bean) {
                // The banner data fills the hot-activity list that hotBnaner later reads when an
                // entry is clicked.
                newSearchVC.updateHotToList(bean);
            }

            @Override
            public void failGetHistoryList(String msg, int errorCode) {

            }

            @Override
            public void successPromotionInfo(SearchPromotionInfoResult result) {
            }

            @Override
            public void successGetHistoryList(final List<String> result) {
                newSearchVC.updateHistoryList(result);
            }

            @Override
            public void failGetHotKey(String msg, int errorCode) {
                showNetworkError(msg);
            }

            @Override
            public void successGetHotKey(final QueryHotKeyWordBean bean) {
                // Both the bean and its data are checked, and newSearchVC too, before the hot list
                // is touched.
                if (bean != null && bean.getData() != null && newSearchVC != null) {
                    // 获取热搜词总数
                    try {
                        // If reading the total throws, pageCount keeps its old value, so changeHot
                        // keeps wrapping at the old limit (or never wraps while it is 0).
                        pageCount = bean.getData().getHotDownCount();
                    } catch (Exception e) {
                    }
                    newSearchVC.updateAllList(bean.getData().getHotDownList());
                }
            }

            @Override
            public void successMathcTo(QueryKeyWordMatchJumpResult result) {
                // Picks the destination for the stored keyword: a native match with a params JSON
                // runs a native banner action, a non-native match with a mobile link runs a link
                // banner action, and every other case, including a null result, opens the normal
                // result list.
                if (result != null && result.getData() != null) {
                    if (result.getData().isNative()) {
                        if (result.getData().getParamsValue() != null && !TextUtils.isEmpty(result.getData().getParamsValue())) {
                            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                                    .setNative(true)
                                    .setParamsJson(result.getData().getParamsValue())
                                    .builder();
                            LinkAppManager.getInstance(NewSearchNewActivity.this).toBannerAction(bannerParamsBean);
                        } else {
                            // Native match with no params value, so it falls back to the plain
                            // result list.
                            startToGoodsActivity();
                        }
                    } else {
                        if (result.getData().getMobileLink() != null && !TextUtils.isEmpty(result.getData().getMobileLink())) {
                            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                                    .setBannerUrl(result.getData().getMobileLink())
                                    .setNative(false)
                                    .builder();
                            LinkAppManager.getInstance(NewSearchNewActivity.this).toBannerAction(bannerParamsBean);
                        } else {
                            startToGoodsActivity();
                        }
                    }
                } else {
                    startToGoodsActivity();
                }
            }

            @Override
            public void failMatch(String msg) {
                // A failed match request still lands on the result list, so a search is never
                // dropped when matching fails.
                startToGoodsActivity();
            }
        });
        // 获取历史搜索记录
        mDataGetter.getSearchHistory();
        // 获取营销信息
        mDataGetter.getPromotionInfo();
        // 获取热搜关键词
        mDataGetter.getHotKey(pageNum);
        //获取banner
        mDataGetter.requestBanner();
    }

    private void initIntentData() {
        // Reads the extras of the current intent, so after onNewIntent it sees the new launch
        // values.
        referrerTitle = getIntent().getStringExtra(KEY_SEARCH_REFERRER_TITLE);
        newSearchVC.setReferrer_title(referrerTitle);
        String initSearchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
        boolean isFromGoodsList = getIntent().getBooleanExtra(KEY_FROM_GOOD_LIST, false);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        brandHint = getIntent().getStringExtra(KEY_BRAND_HINT);
        if (!TextUtils.isEmpty(brandHint)) {
            searchTitleVIew.setInputContentEtHintText(brandHint);
        }
        isNeiCai = getIntent().getBooleanExtra(KEY_IS_NEICAI, false);
        // Coming from the goods list, the old keyword is placed in the box as editable text; from
        // anywhere else it only becomes the hint, which a blank search then uses.
        if (isFromGoodsList) {
            if (initSearchKey != null) {
                searchTitleVIew.setInputContentEtText(initSearchKey);
            }
        } else {
            if (initSearchKey != null) {
                searchTitleVIew.setInputContentEtHintText(initSearchKey);
            }
        }
    }

    private void initView() {

        // With the layout-fullscreen flags set in onCreate, the title bar is lifted by the status
        // bar height plus 1dp; for example, a height of 72 and a 1dp conversion of 3 give a
        // topMargin of -75.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            RelativeLayout search = findViewById(R.id.search_bar_title);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) search.getLayoutParams();
            params.topMargin = -(statusBarHeight + DensityUtil.dip2px(this, 1));
            search.setLayoutParams(params);
        }
        // 新的搜索框
        searchTitleVIew = findViewById(R.id.top_search_view);
        searchTitleVIew.setEditable(true);
        searchTitleVIew.setShowCurSor();
        // The keyboard is requested 300 ms after setup, on the Timer's own thread, instead of
        // right away.
        new Timer().schedule(new TimerTask() {
            public void run() {
                inputMethodManager.showSoftInput(NewSearchNewActivity.this.getWindow().getDecorView(), 0);
            }
        }, 300);
        // 软键盘点击搜索监听
        searchTitleVIew.addOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search, but true is returned for every action,
                // so each editor action counts as handled.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Trimmed text is used, so input made only of spaces, such as "   ", falls
                        // back to the hint word; if the hint is empty too, nothing happens.
                        String input = searchTitleVIew.getInputContentEtText().trim();
                        if (!TextUtils.isEmpty(input)) {
                            search(input);
                            //搜索埋点
                            Map<String, Object> map = new HashMap<>();
                            map.put("$search_keyword", input);
                            // keyword_type tells typed words apart from hint, history and
                            // recommended words in the same "search_btn_click" event.
                            map.put("keyword_type", "输入词");
                            map.put("search_scene", "通用搜索");
                            map.put("referrer_title", referrerTitle);
                            ObtarenAgent.track(NewSearchNewActivity.this, "search_btn_click", map);
                        } else {
                            String hintInput = searchTitleVIew.getInputContentEtHintText().trim();
                            if (!TextUtils.isEmpty(hintInput)) {
                                search(hintInput);
                                // 搜索默认词埋点
                                Map<String, Object> map = new HashMap<>();
                                map.put("$search_keyword", hintInput);
                                map.put("referrer_title", referrerTitle);
                                map.put("keyword_type", "默认词");
                                map.put("search_scene", "通用搜索");
                                ObtarenAgent.track(NewSearchNewActivity.this, "search_btn_click", map);
                            }
                        }
                }
                return true;
            }
        });
        // 搜索框变化监听
        searchTitleVIew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the clear button and NewSearchVC's search word always
                // follow the box content.
                setCameraDeleteBtnVisibility(s.toString());
                newSearchVC.setSearchWord(s.toString());
            }
        });
        // 左侧返回点击监听
        searchTitleVIew.setRightTvText(getResources().getString(R.string.search));
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索按钮点击监听
        searchTitleVIew.setRightTvOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same rule as the keyboard search action: trimmed typed text first, then the hint
                // word, else nothing.
                String input = searchTitleVIew.getInputContentEtText().trim();
                if (!TextUtils.isEmpty(input)) {
                    search(input);
                    //搜索埋点
                    Map<String, Object> map = new HashMap<>();
                    map.put("$search_keyword", input);
                    map.put("keyword_type", "输入词");
                    map.put("search_scene", "通用搜索");
                    map.put("referrer_title", referrerTitle);
                    ObtarenAgent.track(NewSearchNewActivity.this, "search_btn_click", map);
                } else {
                    String hintInput = searchTitleVIew.getInputContentEtHintText().trim();
                    if (!TextUtils.isEmpty(hintInput)) {
                        search(hintInput);
                        // 搜索默认词埋点
                        Map<String, Object> map = new HashMap<>();
                        map.put("$search_keyword", hintInput);
                        map.put("keyword_type", "默认词");
                        map.put("search_scene", "通用搜索");
                        map.put("referrer_title", referrerTitle);
                        ObtarenAgent.track(NewSearchNewActivity.this, "search_btn_click", map);
                    }
                }

            }
        });
        //搜索框清除按钮点击监听
        searchTitleVIew.setClearInputOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing an empty box is skipped; a real clear also fires afterTextChanged,
                // which hides the clear button.
                if (!searchTitleVIew.getInputContentEtText().isEmpty()) {
                    searchTitleVIew.setInputContentEtText("");
                }
            }
        });
        //照相机点击监听
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSHowCamPermissionDialog();
            }
        });
        // 设置提示搜索关键字
        searchTitleVIew.setInputContentEtHintText(AppConfig.getInstance(this).getSearchHint());
        if (!TextUtils.isEmpty(brandHint)) {
            searchTitleVIew.setInputContentEtHintText(brandHint);
        }

        ImageView speech = findViewById(R.id.voice_button);
        speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the voice dialog opens, only when the window's
                // soft input mode equals 4.
                if (getWindow().getAttributes().softInputMode == 4) {
                    inputMethodManager.hideSoftInputFromWindow(NewSearchNewActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
                //搜索埋点
                Map<String, Object> map = new HashMap<>();
                map.put("$title", "搜索页");
                map.put("referrer_title", referrerTitle);
                map.put("search_scene", "通用搜索");
                ObtarenAgent.track(NewSearchNewActivity.this, "search_btn_click", map);
                if (voiceSearchDialog == null) {
                    voiceSearchDialog = new VoiceSearchDialog(NewSearchNewActivity.this);
                    voiceSearchDialog.setCanceledOnTouchOutside(false);
                    voiceSearchDialog.setCancelable(false);
                    // A voice result is written into the box and passed to NewSearchVC but not
                    // searched; the user still has to submit it.
                    voiceSearchDialog.setCallBack(new VoiceSearchDialog.OnSearchCallBack() {
                        @Override
                        public void onSearchCallBack(String result) {
                            /**添加文字到输入框**/
                            searchTitleVIew.setInputContentEtText(result);
                            newSearchVC.setSearchWord(result);

                            voiceSearchDialog = null;
                        }
                    });
                }
                // A tap while the dialog is already showing does nothing; otherwise the box and
                // search word are cleared before the dialog opens.
                if (voiceSearchDialog.isShowing()) {

                } else {
                    /**清空输入框**/
                    searchTitleVIew.setInputContentEtText("");
                    newSearchVC.setSearchWord("");

                    voiceSearchDialog.show();
                }
            }
        });
        // Built last in initView, yet initIntentData uses it, which is why onCreate runs initView
        // before refresh.
        newSearchVC = new NewSearchVC(this, getWindow());
        newSearchVC.setListener(this);
        voiceSearchAlert = findViewById(R.id.voice_search_alert);
    }

    /**
     * 判断是否有相机权限的对话框
     */
    private void isSHowCamPermissionDialog() {
        // Start of a chain: camera permission first, then storage permission, and only with both
        // does the camera search screen open.
        int permission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            final String msg = "云桥需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能";
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(NewSearchNewActivity.this, msg);
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {

                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    // The system request is made before the explaining dialog is dismissed; on
                    // success the chain goes on to the storage check.
                    requestCameraPermission();
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }

    }

    /**
     * 判断是否有存储权限的对话框
     */
    private void isShowStoragePermissionDialog() {

        int permission1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both read and write storage must be granted; either one missing shows the explaining
        // dialog instead.
        if (permission1 == PackageManager.PERMISSION_GRANTED &&
                permission2 == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, FindGoodsCameraActivity.class));
        } else {
            String msg = "云桥需要获取您的存储权限，以存储您的个人数据";
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(NewSearchNewActivity.this, msg);
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    // Here the dialog is dismissed first and then both storage permissions are
                    // requested in a single call.
                    dialog.dismissDialog();
                    requestStoragePermission();
                }
            });
            dialog.showDialog();
        }

    }

    /**
     * Intent data is read before the getter is rebuilt, so brand id and neicai flag are in place
     * before any search can run.
     */
    private void refresh() {
        initIntentData();
        initData();
    }

    @Override
    public void showSearchGuide() {
    }

    private void requestCameraPermission() {

        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Camera granted now, so the chain moves on to the storage check; a failure ends
                // the chain silently.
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
                // Opens the camera search screen only after both storage permissions are granted.
                startActivity(new Intent(NewSearchNewActivity.this, FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws under a transparent status bar; initView then moves the title bar to match this
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_new_search_new);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Registers for login notifications, which arrive in onChange; onDestroy removes this
        // registration.
        LoginObserverService.getInstance().registerObserver(this);
        initView();
        // Must follow initView, because initIntentData and the getter callbacks use
        // searchTitleVIew and newSearchVC.
        refresh();
        startVoiceAlert();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in initIntentData would still return the first launch intent
        // and the new extras would be ignored.
        setIntent(intent); // 必须要调用这句
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
        // Detaches the getter made by the last refresh so its callbacks stop reaching this
        // finished activity.
        mDataGetter.unRegisterObserver();
    }

    //根据输入框内容决定是否展示输入框后方的删除按钮
    public void setCameraDeleteBtnVisibility(String input) {
        searchTitleVIew.setClearInputVisibility(input.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // 通用页搜索事件
    private void search(String search) {
        // Counted as searchType 1, so the result list receives the brand id; searchClick also
        // reports the neicai flag with the word.
        itemSearch(search, 1);
        // 行为信息上传
        UserBehaviorsRequest request = new UserBehaviorsRequest(this);
        request.searchClick(search, isNeiCai);
    }

    // 按关键词查询一条商品，根据返回的类型跳转详情、网页或继续搜索
    private void searcherGoods(final String keyword, final int type) {
        // Asks for one item only (page 1, size 1, sort "vcdesc"), enough to read the pidType that
        // picks the destination.
        GoodsListParamsHolder holder = new GoodsListParamsHolder();
        holder.setSearchType("1");
        holder.setKeyWords(keyword);
        holder.setPageNo(1);
        holder.setPageSize(1);
        holder.setSortBy("vcdesc");
        GoodsListNewRequest request = new GoodsListNewRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<GoodsListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(GoodsListResult result) {
                GoodsListResult.Data data = result.getData();
                // pidType 1 opens goods detail when a pid exists, 2 opens the browser with a
                // hidden title when a link exists, 3 opens the common web view with the link as
                // given, and any other value falls back to a normal itemSearch.
                if (data.getPidType() == 1) {
                    if (!TextUtils.isEmpty(data.getPid())) {
                        Intent intent = new Intent();
                        intent.putExtra("goodsId", data.getPid());
                        intent.setClass(NewSearchNewActivity.this, GoodsDetailActivity.class);
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(NewSearchNewActivity.this,
                                R.anim.findgoods_search_in, 0);
                        ContextCompat.startActivity(NewSearchNewActivity.this, intent, compat.toBundle());
                    }
                } else if (data.getPidType() == 2) {
                    if (TextUtils.isEmpty(data.getLinkUrl())) {
                        return;
                    }
                    Intent intent = new Intent(NewSearchNewActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", data.getLinkUrl());
                    intent.putExtra("hide.title", true);
                    startActivity(intent);
                } else if (data.getPidType() == 3) {
                    Intent intent = new Intent(NewSearchNewActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("url", data.getLinkUrl());
                    startActivity(intent);
                } else {
                    itemSearch(keyword, type);
                }
            }
        });
        request.requestGoodsList(holder);
    }


    public void itemSearch(String search, int searchType) {
        searchContent = search;
        // Both fields are set before the requests are sent, because the match callbacks read them
        // to build the result list intent.
        this.searchType = searchType;
        mDataGetter.searchGoods(search);
        // The match result, through successMathcTo or failMatch, is what finally moves the user
        // off this screen.
        mDataGetter.requestMatchInfo(search);
    }

    /**
     * 跳转到搜索结果页
     */
    public void startToGoodsActivity() {
        Intent intent = new Intent(NewSearchNewActivity.this, GoodsListNewActivity.class);
        // "onSearch" and "brand.id" are the same strings as KEY_SEARCH_KEY and KEY_BRAND_ID, so
        // the list screen reads them with those keys.
        intent.putExtra("onSearch", searchContent);
        if (searchType == 1) { // 1 表示查询 2表示历史关键词查询
            intent.putExtra("brand.id", brandId);
        }
        ContextCompat.startActivity(NewSearchNewActivity.this, intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
    }

    //-------------------------搜索界面View listener
    @Override
    public void searchHistoryItemClicked(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("$search_keyword", keyword);
        // History clicks use searchType 2, so startToGoodsActivity leaves out the brand id for
        // them.
        map.put("keyword_type", "历史词");
        map.put("search_scene", "通用搜索");
        map.put("referrer_title", referrerTitle);
        ObtarenAgent.track(this, "search_btn_click", map);
        historyKeyword = keyword;
        itemSearch(keyword, 2);
    }

    @Override
    public void h5ToActivity(H5Bean bean) {
        //&&&&&&&&&&&&&搜索结果点击埋点上传&&&&&&&&&&&&&&&&&&
        Map<String, Object> map = new HashMap<>();
        map.put("$search_keyword", bean.getValue());
        map.put("keyword_type", "推荐词");
        map.put("referrer_title", referrerTitle);
        map.put("search_scene", "通用搜索");
        ObtarenAgent.track(this, "search_btn_click", map);
        //&&&&&&&&&&&&&搜索结果点击埋点上传&&&&&&&&&&&&&&&&&&

        mDataGetter.searchGoods(bean.getValue());
        Intent intent = new Intent(this, GoodsListNewActivity.class);
        intent.putExtra("onSearch", bean.getValue());
        ContextCompat.startActivity(NewSearchNewActivity.this, intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());

    }

    /**
     * 广告跳转
     */
    @Override
    public void hotBnaner(CustomBannerBean bean, String s) {
        CustomBannerBean.DataBean.ItemsBean itemsBean;
        int i, j = 0;
        // Keeps the last item whose title equals s; for titles [A, B, A] and s = A, j ends at 2,
        // and with no match j stays 0, so the first item is used.
        for (i = 0; i < bean.getData().get(0).getItems().size(); i++) {
            if (bean.getData().get(0).getItems().get(i).getTitle().equals(s)) {
                j = i;
            }
        }
        itemsBean = bean.getData().get(0).getItems().get(j);

        ObtarenDataGetter obtarenDataGetter = new ObtarenDataGetter(this);
        ObtarenHolder obtarenHolder;
        Map map;
        map = new HashMap<>();
        map.put("$title", "搜索页");
        map.put("desc", "搜索页");
        map.put("type", "活动专题页 ");
        map.put("module_name", "热门活动推荐");
        // Rank is 1-based, so the item at index 2 is reported as rank 3.
        map.put("rank", j + 1);
        map.put("location", "推荐词下方");
        map.put("name", itemsBean.getTitle());
        map.put("item_name", itemsBean.getTitle());
        map.put("link_page_url", itemsBean.getLinkUrl());
        map.put("content_type", "活动");
        Gson gson = new Gson();
        String gsString = gson.toJson(map);
        obtarenHolder = new ObtarenHolder();
        obtarenHolder.setEventId("resource_click");
        obtarenHolder.setJsonString(gsString);
        // Type "1" and "2" choose the holder type; any other type leaves it unset before the
        // upload.
        if (itemsBean.getType().equals("1")) {
            obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
        } else if (itemsBean.getType().equals("2")) {
            obtarenHolder.setType(ObtarenHolder.JOINT_OPERATION);

        }
        obtarenDataGetter.uploadObtaren(obtarenHolder);

        // After the tracking upload, the chosen item's link, native flag, params, type and browser
        // flag drive the jump.
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(itemsBean.getLinkUrl())
                .setNative(itemsBean.isIsNative())
                .setParamsJson(itemsBean.getParamsValue())
                .setType(itemsBean.getType())
                .setBrowserOpen(itemsBean.isIsBrowserOpen())
                .builder();
        LinkAppManager.getInstance(this).toBannerAction(bannerParamsBean);
    }

    @Override
    public void clearHistory() {
        mDataGetter.clearHistory();
    }


    @Override
    public void changeHot() {
        if (mDataGetter != null) {
            pageNum++;
            // Wraps the hot page once it passes pageCount / 10 + 1; with pageCount 25 the pages go
            // 1, 2, 3, then back to 1. While pageCount is 0 the page number only grows.
            if (pageCount > 0 && pageNum > (pageCount / 10) + 1) {
                pageNum = 1;
            }
            mDataGetter.getHotKey(pageNum);
        }
    }

    /**
     * 语音相关
     */
    private void startVoiceAlert() {
        // Hides the voice hint 5000 ms after creation; it is only hidden here and never shown
        // again.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                voiceSearchAlert.setVisibility(View.GONE);
            }
        }, 5000);
    }

    @Override
    public void relationItemSearch(int position, RelationSearchWordsResult.DataBean dataBean, String prefix) {
        // A related word is treated as a typed search (type 1), and the click is reported with its
        // pid, its position and the prefix that was typed.
        itemSearch(dataBean.getName(), 1);
        // 收集点击关联搜搜索词事件
        new UserBehaviorsRequest(this).tipsClick(String.valueOf(dataBean.getPid()), dataBean.getName(), position, prefix);
    }

    @Override
    public void relationItemSearchNew(int position, RelationSearchWordsResultNew.DataBean.DocsBean docsBean, String prefix) {
        itemSearch(docsBean.getName(), 1);
        // 收集点击关联搜搜索词事件
        new UserBehaviorsRequest(this).tipsClick("", docsBean.getName(), position, prefix);
    }

    @Override
    public void onChange(Object o, int action, int type) {
        // Only this notification type is handled, and the popup is dismissed only if one was
        // built; action and payload are ignored.
        if (type == 2300) { //关闭手机号输入框
            if (advertPopupWin != null) {
                advertPopupWin.dississPop();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HostNameResult.DataBean.SkinConfigurationInfo info = SPUtil.skinConfigurationInfo(this);
        // The status bar font follows the skin: false when a product-list background image is set,
        // true otherwise; onPause sets it back to false.
        if (info != null && info.getProductlist() != null && !TextUtils.isEmpty(info.getProductlist().getLbackgroundimg())) {
            StatusBarUtils.setStatusFont(this, false);
        } else {
            StatusBarUtils.setStatusFont(this, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);


    }
}
