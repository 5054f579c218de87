/*
 * Shows a bottom sheet of article actions for one news item: like, dislike, report and cancel,
 * plus a font-size slider whose choice is saved and passed to the web page. initPopuWind must run
 * first, because it loads the grade labels, inflates the layout, collects the RadioButton children
 * of the action group in layout order and builds the PopupWindow. showPopuWind then sets the like
 * button from the passed bean and shows the sheet. A single onClick dispatches on view id and
 * sends logged-out users to login for like and dislike. A successful like updates the shared bean,
 * the bottom view and the checked button, and a positive reward opens a points popup.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.NewBaseWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailReportActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsFitBottomBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsDisLikeRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsLikeRequest;
import com.zalbelia.homedoapp.business.news.view.FontResizeView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsBottomView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailPopuWindowUtils implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popupWindow;
    private RelativeLayout rlAction;
    private Button btCancel;
    private RadioButton button;
    /**
     * Holds the action group's children in layout order; showPopuWind treats index 0 as the like
     * button.
     */
    private List<RadioButton> listButton = new ArrayList<>();
    /**
     * Flipped on each successful dislike and used as the checked state applied before the flip.
     */
    private boolean isDisLikeCheck = true;
    /**
     * Copied from the bean in showPopuWind and flipped when a like succeeds.
     */
    private boolean isLikeCheck = false;
    private String newsId;
    private static NewsDetailPopuWindowUtils popuWindowUtils;
    private String[] gradeArray;
    private Context context;
    /**
     * Request type sent with like and dislike; both set it to "0" before sending.
     */
    private String type = "";
    private NewsDetailsFitBottomBean fitBean;
    private NewsDetailsBottomView bottomView;
    /**
     * True while a like request is pending, so repeated taps send nothing.
     */
    private boolean isOnClick = false;
    /**
     * Set only when the context is a NewBaseWebViewActivity; the font listener needs it to reach
     * the page.
     */
    private NewBaseWebViewActivity webViewActivity;

    /**
     * Returns early on a null context or empty id, which leaves every field at its default.
     */
    public NewsDetailPopuWindowUtils(Context mContext, String newsId) {
        if (mContext == null || TextUtils.isEmpty(newsId)) {
            return;
        }
        context = mContext;
        this.newsId = newsId;
        if (context != null && context instanceof NewBaseWebViewActivity) {
            webViewActivity = (NewBaseWebViewActivity) context;
        }
    }

    /**
     * Every child of rlAction is cast to RadioButton, so that group may hold only RadioButtons.
     * The same listener object handles all of them and the cancel button.
     */
    private void initListener() {
        int childCount = rlAction.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton childAt = (RadioButton) rlAction.getChildAt(i);
            listButton.add(i, childAt);

            childAt.setOnClickListener(this);
        }
        btCancel.setOnClickListener(this);
        fontResizeView.setOnFontChangeListener(new FontResizeView.OnFontChangeListener() {
            @Override
            public void onFontChange(float size, int grade) {
                if (sizeMap == null) {
                    sizeMap = new HashMap<>();
                }
                if (localMap == null) {
                    localMap = new HashMap<>();
                }
                sizeMap.put("name", "h_news_fontSize");
                sizeMap.put("size", grade + 1);
                localMap.put("size", String.valueOf(size));
                localMap.put("grade", gradeArray[grade]);
                localMap.put("h5Grade", String.valueOf(grade + 1));

                String json = gson.toJson(localMap);
                // Saved and announced on EventBus before the web view checks, so other subscribers
                // update even when no page is available.
                AppConfig.getInstance(context).setTextSizeConfig(json);//将H5需要的信息本地保存
                EventBus.getDefault().post("default");
                // 回传给H5
                if (webViewActivity == null) {
                    return;
                }
                if (webViewActivity.webView == null) {
                    return;
                }
                Log.e("TAG", "action=" + gson.toJson(sizeMap));
                // Sends {"name":"h_news_fontSize","size":grade+1} to the page bridge with no
                // response handler.
                webViewActivity.webView.callHandler("callHDBridgeHandler", gson.toJson(sizeMap),
                        null);
            }
        });
    }

    private FontResizeView fontResizeView;

    private Map<String, String> localMap;
    private Map<String, Object> sizeMap;
    private Gson gson;

    private void initView(View view) {
        rlAction = (RelativeLayout) view.findViewById(R.id.news_detaill_rl_action);
        btCancel = (Button) view.findViewById(R.id.news_detail_bt_cancel);
        fontResizeView = (FontResizeView) view.findViewById(R.id.views_detail_frv);
        // gson must be set here, before the font listener can fire, because that listener uses
        // this field.
        gson = new Gson();
        String textSizeConfig = AppConfig.getInstance(context).getTextSizeConfig();

        // Grade 2 is the slider position when no text size has been saved.
        int grade = 2;
        if (!TextUtils.isEmpty(textSizeConfig)) {
            HashMap<String, String> map = new Gson().fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
            }.getType());
            // Turns the saved 1-based h5Grade back into a slider grade, for example "3" to 2; a
            // missing or non-numeric value makes parseInt throw.
            grade = Integer.parseInt(map.get("h5Grade")) - 1;
        }
        fontResizeView.setSliderGrade(grade);
        initListener();
    }

    public void initPopuWind() {
        // Loaded before initView so that the font listener can index the labels.
        gradeArray = context.getResources().getStringArray(R.array.news_tvsize_level);
        View view = LayoutInflater.from(context).inflate(R.layout.news_detail_popuwind_view, null);
        initView(view);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Color.alpha(0) evaluates to 0, so the background drawable is fully transparent.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.alpha(0)));
        popupWindow.setOnDismissListener(this);
        //  设置点击屏幕其它位置空白处可以消失
        popupWindow.setOutsideTouchable(true);
        //设置popupwindow如何弹出和退出
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View view) {
        if (view instanceof RadioButton) {
            // Remembers the last tapped RadioButton; the like and dislike callbacks check or
            // uncheck this one later. The cancel Button leaves it unchanged.
            button = (RadioButton) view;
        }
        switch (view.getId()) {
            case R.id.news_detaill_rb_like://点赞
                if (!AppConfig.getInstance(context).isLogin()) {
                    // The tap has just checked the radio, so it is unchecked again before login
                    // opens.
                    if (button != null) {
                        button.setChecked(false);
                    }
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                likeRequest();
                break;
            case R.id.news_detail_rb_dislike:
                if (!AppConfig.getInstance(context).isLogin()) {
                    if (button != null) {
                        button.setChecked(false);
                    }
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                disLikeRequest();
                break;
            // Report needs no login; it passes the news id under "key_id" and closes the sheet.
            case R.id.news_detail_rb_report:
                Intent intent = new Intent(context, NewsDetailReportActivity.class);
                intent.putExtra("key_id", newsId);
                context.startActivity(intent);
                popupWindow.dismiss();
                break;
            case R.id.news_detail_bt_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    //点赞操作请求
    private void likeRequest() {
        // A like already in place is never removed here; only an unliked item can become liked.
        if (isLikeCheck) {
            return;
        }
        if (isOnClick) {
            return;
        }
        isOnClick = true;
        type = "0";
        Map<String, String> postParams = new HashMap<>();
        postParams.put("targetId", newsId);
        postParams.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(postParams);
        NewsLikeRequest likeRequest = new NewsLikeRequest(context);
        likeRequest.setNewsListener(new NewsLikeRequest.NewsListener() {
            @Override
            public void onSuccess(GetIntegralResult bean) {
                isOnClick = false;
                // Since the early return skips when isLikeCheck is true, this flip always turns
                // false into true.
                isLikeCheck = !isLikeCheck;
                button.setChecked(isLikeCheck);
                // fitBean is set by showPopuWind, so the sheet must be shown through it before a
                // like can finish.
                fitBean.setLikedState(isLikeCheck);
                if (bottomView != null) {
                    bottomView.updateLikedState(isLikeCheck);
                }
                // 点赞获取积分通知
                if (TextUtils.equals(type, "0") && isLikeCheck && bean != null && bean.getData() != null && !bean.getData().isCanUpper() && bean.getData().getIntegral() > 0) {// 赞
                    LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
                    liveReceiveBean.setType(2);
                    liveReceiveBean.setTitle("恭喜您获得");
                    liveReceiveBean.setNumText(bean.getData().getIntegral() + "积分");
                    liveReceiveBean.setDesc("每天领积分，最高兑5万元好礼!");
                    liveReceiveBean.setBtnText("我知道了");
                    HeibiReceiveUtils heibiReceiveUtils = new HeibiReceiveUtils(context, liveReceiveBean, 1);
                    heibiReceiveUtils.setCloseActivityState(false);
                    heibiReceiveUtils.initPopuWindow();
                    heibiReceiveUtils.showPopuWindow(((Activity) context).getWindow().getDecorView());
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                isOnClick = false;
                ToastUtils.show("操作失败");
            }
        });
        likeRequest.requestNewsData(json);
    }

    //踩的请求
    private void disLikeRequest() {
        // Unlike likeRequest, this has no pending guard, so each tap sends a new request.
        type = "0";
        Map<String, String> postParams = new HashMap<>();
        postParams.put("targetId", newsId);
        postParams.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(postParams);
        NewsDisLikeRequest newsDisLikeRequest = new NewsDisLikeRequest(context);
        newsDisLikeRequest.setNewsListener(new NewsDisLikeRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // The checked state comes from the value before the flip: with the start value
                // true, the first success checks the button and the second unchecks it.
                button.setChecked(isDisLikeCheck);
                isDisLikeCheck = !isDisLikeCheck;
                popupWindow.dismiss();
                ToastUtils.show("将减少类似推荐");
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.show("操作失败");
            }

        });
        newsDisLikeRequest.requestNewsData(json);
    }

    /**
     * Opens a NewsMoreUtils popup over the decor view, and only when the context is a
     * NewTitleActivity.
     */
    private void disLikeShow() {
        if (context == null) return;
        NewsMoreUtils newsMoreUtils = new NewsMoreUtils(context);
        newsMoreUtils.initPopuWindow(null, true);
        if (context instanceof NewTitleActivity) {
            newsMoreUtils.showPopuWindow(((NewTitleActivity) context).getWindow().getDecorView());
        }
    }

    /**
     * Must follow initPopuWind, because listButton.get(0) needs the collected buttons. It keeps
     * the bean and bottom view for the like callback and shows at the bottom unless the sheet is
     * already showing.
     */
    public void showPopuWind(View deView, NewsDetailsFitBottomBean fitBottomBean, NewsDetailsBottomView bottomView) {
        this.bottomView = bottomView;
        isLikeCheck = fitBottomBean.isLikedState();
        fitBean = fitBottomBean;
        if (listButton.get(0) != null) {
            listButton.get(0).setChecked(isLikeCheck);
        }
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(deView, Gravity.BOTTOM, 0, 0);
        }
    }
}
