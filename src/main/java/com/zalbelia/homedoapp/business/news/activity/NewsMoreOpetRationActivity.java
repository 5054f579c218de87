/*
 * Hosts four tabbed fragment pages (collect, comment, like, browsing history) in a ViewPager with
 * a custom indicator, and runs either as a title-bar manager screen or, when its intent carries
 * the extra named "key" with the value "key", as a search screen. initView binds the views and
 * then calls bindViews, which picks the mode, and initData builds the columns, adapter and
 * listeners on top of those bound views. The host drives whichever page is current through
 * ClearInterface: manage toggles call refreshAdapter, the bottom buttons call oneKeyClear or
 * sigleClear, and search responses go to refreshData. Pages call back into the public methods
 * (upDeteleText, managerEnable, searchEnable, itemClick) to update the host's UI. The fields
 * isAcation, isActions, condition and paramsMap carry the state these paths share.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsMoreActionViewPagerAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.bean.NewsMoreOpetRationBean;
import com.zalbelia.homedoapp.business.news.fragment.NewsMoreActionBrowserHistoryFragment;
import com.zalbelia.homedoapp.business.news.fragment.NewsMoreActionCollectFragment;
import com.zalbelia.homedoapp.business.news.fragment.NewsMoreActionCommentFragment;
import com.zalbelia.homedoapp.business.news.fragment.NewsMoreActionLikeFragment;
import com.zalbelia.homedoapp.business.news.net.request.NewsMoreOpetRationRequest;
import com.zalbelia.homedoapp.business.news.view.NewsMoreActionIndicator;
import com.zalbelia.homedoapp.business.news.view.NewsSearchEdit;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des：资讯模块 -资讯管理全部
 */
public class NewsMoreOpetRationActivity extends NewTitleActivity {
    private RelativeLayout mNews_rl_bottom_action;
    private LinearLayout mNews_ll_bottom_action;
    private View lineBottom, mNews_line, searchBlock, titleBlock;
    private Button mNews_bt_more_onkeyclear;
    public Button mNews_bt_more_sigleclear;
    private TextView mNews_tv_more_manager;
    public static final String PARAMS_KEY = "dataSource";
    /**
     * Intent extra holding the tab index to open first; initData reads it with a default of 0.
     */
    public static final String SIGN_KEY = "sign_key";
    private List<NewsMoreOpetRationBean> dataList;     // 列表数据
    private NewsMoreActionIndicator indicator; // 自定义指示器

    private List<String> titleList;// 标题栏
    private ViewPager viewPager; // 各栏目 fragment

    /**
     * Toggled by the manager button before editFaction runs, and forced to false when a page is
     * selected.
     */
    public boolean isAcation = false; // 判断是否处于管理状态
    /**
     * One flag per tab, indexed by ViewPager position; its four slots line up with the four
     * fragments added in initColomn.
     */
    public boolean[] isActions = {false, false, false, false}; // 各页面是否处于管理状态
    private ArrayList<Fragment> fragmentList;  // fragment 集合
    private RelativeLayout mNews_information_back;
    private ImageView mNews_iv_more_search, mNews_search_iv, clearBtn;          // 搜索清空按钮
    private NewsSearchEdit mNews_information_et; // 搜索输入框
    /**
     * Never changed in this class, so every search sends page 1.
     */
    private int pageNum = 1;    // 页数
    private int pageSize = 10;  // 每页条数
    public LoadingDialog mDailog; // 弹窗

    /**
     * Starts as the tab index from the intent; editFaction overwrites it with the current page
     * index.
     */
    private int defalt_sign; // 当前页面下标
    private int pageCount;
    /**
     * Mirrors the search box text through onTextChanged; setParams sends it, and onResume checks
     * whether it is empty.
     */
    private String condition = "";
    private Map<String, Object> paramsMap;
    /**
     * Used both as the extra's name and as the value that switches on search mode.
     */
    private String key = "key";
    private boolean isSearch = false;
    private TextView mNews_search_action;

    /**
     * 绑定视图
     */
    private void bindViews() {
        searchBlock = findViewById(R.id.news_information_top_search_view);

        mNews_information_back = (RelativeLayout) findViewById(R.id.news_information_back);
        mNews_information_et = (NewsSearchEdit) findViewById(R.id.news_information_et);
        mNews_search_iv = (ImageView) findViewById(R.id.news_search_iv);
        mNews_search_action = (TextView) findViewById(R.id.news_search_action);
        clearBtn = (ImageView) findViewById(R.id.clear_btn);
        // Search mode is chosen only when the extra equals its own name; any other value opens
        // title mode, and a null intent leaves the layout's default header visibility.
        Intent intent = getIntent();
        if (intent != null) {
            String toString = intent.getStringExtra(key);
            if (!TextUtils.isEmpty(toString) && toString.equals(key)) {
                // 以搜索模式打开
                isSearch = true;
                // Keeps the keyboard up, because in search mode the search box is the first thing
                // the user works with.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                // 点击搜索框,进入搜索模式
                mNews_information_et.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchModel();
                    }
                });
                mNews_information_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke updates condition, so a later search uses the current box
                        // text.
                        String toString = s.toString();
                        condition = toString;
                        if (toString.length() > 0) {
                            mNews_search_action.setEnabled(true);
                        } else {
                            // An empty box disables the search action and hides the indicator,
                            // divider and pager, so stale results do not stay on screen.
                            mNews_search_action.setEnabled(false);
                            // 清空时隐藏结果区域
                            indicator.setVisibility(View.GONE);
                            lineBottom.setVisibility(View.GONE);
                            viewPager.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 根据内容显示清空按钮
                        hideclearBtn(s.toString());
                    }
                });
                mNews_information_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // With an empty box the search key is consumed and nothing is sent; any
                        // other action returns false so the editor handles it normally.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (TextUtils.isEmpty(mNews_information_et.getText().toString())) {
                                return true;
                            }
                            searchClick();
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            return true;
                        }
                        return false;
                    }
                });
                mNews_search_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发起搜索并隐藏软键盘
                        searchClick();

                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    }
                });

            } else {
                isSearch = false;
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Shows the title bar and hides the search bar; titleBlock is already bound
                // because initView sets it before calling bindViews.
                headBlockVisibly(true);
            }
        }
        // 清空输入框
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides the results and the
                // clear button.
                mNews_information_et.setText("");
            }

        });
        // 返回上一级
        mNews_information_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The page is looked up when the response arrives, so the data goes to whichever tab is
     * showing at that moment; dataSource is null when the request failed.
     */
    private void dealData(int model, NewsMoreOpetRationBean dataSource) {
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = fragmentList.get(currentItem);
        ((ClearInterface) fragment).refreshData(model, dataSource);

    }

    /**
     * Exactly one of the two header blocks is visible after each call.
     */
    private void headBlockVisibly(boolean showTitle) {
        if (showTitle) {
            titleBlock.setVisibility(View.VISIBLE);
            searchBlock.setVisibility(View.GONE);
        } else {
            titleBlock.setVisibility(View.GONE);
            searchBlock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the clear icon only while there is text, e.g. "a" makes it VISIBLE and "" makes it
     * GONE.
     */
    private void hideclearBtn(String text) {
        if (clearBtn != null) {
            clearBtn.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 初始化栏目
     */
    private void initColomn() {

        if (titleList == null) {
            titleList = new ArrayList<String>();
        }

        if (fragmentList == null) {
            fragmentList = new ArrayList<Fragment>();
        }
        // 设置标题
        titleList.add("收藏");
        titleList.add("评论");
        titleList.add("点赞");
        titleList.add("浏览历史");
        // 设置 fragment
        NewsMoreActionCollectFragment collectFragment = NewsMoreActionCollectFragment.getInstance();
        NewsMoreActionCommentFragment commentFragment = NewsMoreActionCommentFragment.getInstance();
        NewsMoreActionLikeFragment likeFragment = NewsMoreActionLikeFragment.getInstance();
        NewsMoreActionBrowserHistoryFragment browserHistoryFragment = NewsMoreActionBrowserHistoryFragment.getInstance();

        fragmentList.add(collectFragment);
        fragmentList.add(commentFragment);
        fragmentList.add(likeFragment);
        fragmentList.add(browserHistoryFragment);
    }

    @Override
    protected void initListeners() {
        // Only turns on status bar handling; the view listeners are set in bindViews and initData.
        statusBarEnabled = true;
    }


    /**
     * Shows the result area, fills paramsMap with page 1 and the current condition, then shows the
     * loading dialog, which either request callback dismisses.
     */
    private void searchClick() {
        hideSoftKeyboard(this);
        // 设置 --->VISIBLE
        indicator.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        setParams(pageNum);
        mDailog.show();
        // 1 is passed through requestData and dealData to the page's refreshData as its load type.
        requestData(1);
    }

    /**
     * Switches the header to the search bar and hides the results until a search is run.
     */
    private void searchModel() {
        headBlockVisibly(false);
        indicator.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        lineBottom.setVisibility(View.GONE);
        mNews_search_action.setVisibility(View.VISIBLE);
    }

    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.getWindow().getDecorView(), InputMethodManager.SHOW_FORCED);
    }

    /**
     * 编辑管理
     */
    public void editFaction() {
        int currentItem = viewPager.getCurrentItem();
        if (isAcation) {
            isActions[viewPager.getCurrentItem()] = true;
            // 1 更新title name
            mNews_tv_more_manager.setText("取消");

            // 打开下方菜单
            mNews_rl_bottom_action.setVisibility(View.VISIBLE);
        } else {
            isActions[viewPager.getCurrentItem()] = false;
            mNews_tv_more_manager.setText("管理");

            // 关闭下方菜单
            mNews_rl_bottom_action.setVisibility(View.GONE);
        }
        defalt_sign = currentItem;
        ((ClearInterface) fragmentList.get(currentItem)).refreshAdapter();
    }

    /**
     * For example 3 gives "删除(3)", while 0 or less gives "删除".
     */
    public void upDeteleText(int eletedSize) {
        if (eletedSize > 0) {
            mNews_bt_more_sigleclear.setText("删除(" + eletedSize + ")");
        } else {
            mNews_bt_more_sigleclear.setText("删除");
        }
    }

    /**
     * Every fragment in fragmentList must implement this, because dealData, editFaction and
     * onClick cast the current page to it.
     */
    public interface ClearInterface {
        void oneKeyClear();

        void sigleClear();

        void refreshAdapter();

        void refreshData(int loadType, NewsMoreOpetRationBean dataSource);
    }

    /**
     * Hides the keyboard by passing the decor view's window token with no flags.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_more_opet_ration;

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        defalt_sign = intent.getIntExtra(SIGN_KEY, 0);
        initColomn(); // 初始化栏目标题

        // 初始化viewPager 适配器
        viewPager.setAdapter(new NewsMoreActionViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // 把ViewPager设置给指示器，并设置监听器
        indicator.setTabItemTitles(titleList);
        // Opens on the tab from the intent, e.g. SIGN_KEY 2 opens the like page.
        indicator.setViewPager(viewPager, defalt_sign);

        // 1 管理
        mNews_tv_more_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "---管理");
                isAcation = !isAcation;
                editFaction();
            }
        });
        // 2 搜索
        mNews_iv_more_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "---搜索");

                // Starts a second instance of this screen in search mode; the current instance
                // stays on the back stack.
                Intent intent = new Intent(NewsMoreOpetRationActivity.this, NewsMoreOpetRationActivity.class);
                intent.putExtra(key, key);
                startActivity(intent);

            }
        });

        // 3 滑动viewpager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 1 取消管理状态
                isAcation = false;
                editFaction();
                // 2 重置各页面管理状态
                for (int i = 0; i < isActions.length; i++) {
                    isActions[i] = false;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 点击事件
        mNews_bt_more_onkeyclear.setOnClickListener(this);
        mNews_bt_more_sigleclear.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // 初始化中间页面
        setMiddleTitle("");
        mMiddleLayout.setEnabled(false);
        // 初始化右边布局
        setRightView(getLayoutInflater().inflate(R.layout.night_news_layout, null));
        mMiddleLayout.setEnabled(false);
        // Restyles the first child of the middle title area only when it is a TextView.
        View middleView = mMiddleLayout.getChildAt(0);
        if (middleView instanceof TextView) {
            TextView middleTv = (TextView) middleView;
            middleTv.setTextSize(16f);
            middleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        mNews_tv_more_manager = (TextView) findViewById(R.id.news_tv_more_manager);
        mNews_iv_more_search = (ImageView) findViewById(R.id.news_iv_more_search);
        lineBottom = findViewById(R.id.line_bottom);
        indicator = (NewsMoreActionIndicator) findViewById(R.id.news_action_indicator);
        viewPager = (ViewPager) findViewById(R.id.news_action_viewpager);
        titleBlock = findViewById(R.id.title_layout);

        mNews_rl_bottom_action = (RelativeLayout) findViewById(R.id.news_rl_bottom_action);
        mNews_line = findViewById(R.id.news_line);
        mNews_ll_bottom_action = (LinearLayout) findViewById(R.id.news_ll_bottom_action);
        mNews_bt_more_onkeyclear = (Button) findViewById(R.id.news_bt_more_onkeyclear);
        mNews_bt_more_sigleclear = (Button) findViewById(R.id.news_bt_more_sigleclear);

        // The one dialog instance is shown by searchClick and dismissed in both request callbacks.
        mDailog = DialogTool.createLoaddingDialog(this);
        mDailog.setMessage("加载中...");
        //搜索框事件注册

        bindViews();
    }

    /**
     * The font size comes from a JSON string map in AppConfig under "h5Grade" and falls back to
     * "2" when there is no config; a cid that is non-empty and not "0" uses the video detail URL,
     * which opens the video screen when videoImage is set and the image-text screen otherwise,
     * while any other cid uses the image-text URL.
     */
    public void itemClick(String nbid, String cid, String img, String videoImage, NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean bean) {

        String cateId = "2";
        Intent i = new Intent();
        //字号
        String fontSize = AppConfig.getInstance(this).getTextSizeConfig();
        if (fontSize != null) {
            Gson g1 = new Gson();
            HashMap<String, String> map = g1.fromJson(fontSize, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (map != null) {
                cateId = map.get("h5Grade");
            }
        }
        if (!TextUtils.isEmpty(cid) && !cid.equals("0")) {
            if (TextUtils.isEmpty(videoImage)) {
                i.setClass(this, NewsDetailsImgText.class);
                i.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + nbid + "&fontSize=" + cateId);
            } else {
                i.setClass(this, NewsDetailsVideo.class);
                i.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + nbid + "&fontSize=" + cateId);
                i.putExtra("videoUrl", videoImage);
                i.putExtra("imageUrl", img);
            }

        } else {
            i.setClass(this, NewsDetailsImgText.class);
            // For example, cid "0" with no font config gives NEWS_DETAIL_IMAGE_TEXT + nbid +
            // "&fontSize=2".
            i.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + nbid + "&fontSize=" + cateId);
        }
        i.putExtra("key_id", nbid);
        i.putExtra("key_data", bean);
        startActivity(i);
    }

    // 管理按钮是否可点击
    public void managerEnable(boolean enable) {
        if (enable) {
            mNews_tv_more_manager.setEnabled(true);
            mNews_tv_more_manager.setTextColor(Color.parseColor("#ff1e1f22"));
        } else {
            mNews_tv_more_manager.setEnabled(false);
            mNews_tv_more_manager.setTextColor(Color.parseColor("#A0A0A0"));
        }
    }

    /**
     * 头布局点击事件
     */
    public void headItemClick(NewsMoreOpetRationBean.DataBean.CommentsListBean.OriginBeanX bean) {
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; then the press is forwarded to the page
        // currently showing.
        super.onClick(v);
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = fragmentList.get(currentItem);

        switch (v.getId()) {
            case R.id.news_bt_more_onkeyclear://一键清空
                ((ClearInterface) fragment).oneKeyClear();
                break;

            case R.id.news_bt_more_sigleclear: //删除
                ((ClearInterface) fragment).sigleClear();

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Status bar font styling is set on resume and reversed on pause, so it only applies while
        // this screen is in front.
        StatusBarUtils.setStatusFont(this, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);

        // Search mode is set on resume only while the search box is empty, so results already
        // shown stay when the screen comes back.
        if (isSearch && TextUtils.isEmpty(condition)) {
            searchModel();
        }
    }

    /**
     * Both callbacks call dealData, with a null bean on failure, so the current page is always
     * told that the request finished.
     */
    public void requestData(final int a) {

        NewsMoreOpetRationRequest request = new NewsMoreOpetRationRequest(this);
        request.setNewsListener(new NewsMoreOpetRationRequest.NewsListener() {
            @Override
            public void onSuccess(NewsMoreOpetRationBean bean) {
                Log.e("TAG", "------NEwsMOreOpetRation-success");
                dealData(a, bean);
                if (mDailog.isShowing()) {
                    mDailog.dismiss();
                }
            }

            @Override
            public void onFailed(String msg, int result) {
                Log.e("TAG", "------NEwsMOreOpetRation-fail");
                dealData(a, null);
                if (mDailog.isShowing()) {
                    mDailog.dismiss();
                }
            }
        });
        // Sends whatever paramsMap holds; searchClick fills it through setParams before calling
        // this.
        request.requestNewsData(paramsMap);

    }

    // 搜索框是否可点击 true 可点击
    public void searchEnable(boolean enable) {
        if (enable) {

            mNews_iv_more_search.setEnabled(true);
        } else {
            mNews_iv_more_search.setEnabled(false);
        }
    }

    // 设置搜索条件
    public void setParams(int pageNum) {
        if (paramsMap == null) {
            paramsMap = new HashMap<String, Object>();
        }
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("condition", condition);
    }
}
