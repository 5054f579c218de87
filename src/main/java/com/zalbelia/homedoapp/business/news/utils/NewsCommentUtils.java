/*
 * Shows a bottom-anchored comment input popup for one news item and posts the typed text as a new
 * comment. The caller builds it with a context and news id, then must call initPopuWindow, which
 * inflates the layout, wires the listeners and creates the PopupWindow, before showPopuWindow;
 * until then showPopuWindow does nothing. The send control is enabled only while the input holds
 * text, and tapping it either opens login or sends comment text, account id and news id as JSON
 * through NewsCommentRequest. On success the popup closes, the optional callback and bottom view
 * are notified, and a points reward popup may open.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.business.news.net.request.NewsCommentRequest;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsFitBottomView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsCommentUtils implements PopupWindow.OnDismissListener {
    private Context context;
    private View view;
    private PopupWindow popupWindow;
    private EditText mNews_detail_et_content;
    private TextView mNews_detail_tv_comment;
    private String newsId;
    /**
     * Optional listener told after each successful comment; stays null unless setCommentCallBack
     * is called.
     */
    private CommentCallBack callBack;
    /**
     * Optional bottom bar whose comment count is raised on success; set through setRootView.
     */
    private NewsDetailsFitBottomView fitBottomView;

    public NewsCommentUtils(Context context, String newsId) {
        this.context = context;
        this.newsId = newsId;
    }

    /**
     * Builds the body from the current input, the account id read from UserInfoConfig and newsId,
     * and sends it; the listener must be attached before requestNewsData so that both outcomes
     * reach it.
     */
    private void commentRequest() {

        // 请求参数
        Map<String, String> postParams = new HashMap<>();
        // The text goes out exactly as typed; the enable rule below checks only length, so input
        // of only spaces is also sent.
        postParams.put("comments", mNews_detail_et_content.getText().toString());
        postParams.put("createdBy", String.valueOf(UserInfoConfig.getInstance(context).getAccountId()));
        postParams.put("newsId", newsId);
        Gson gson = new Gson();
        String json = gson.toJson(postParams);

        NewsCommentRequest commentRequest = new NewsCommentRequest(context);
        commentRequest.setNewsListener(new NewsCommentRequest.NewsListener() {
            @Override
            public void onSuccess(GetIntegralResult bean) {
                ToastUtils.show("评论成功");
                // popupWindow exists by now, because this button is reachable only through the
                // view that initPopuWindow builds.
                popupWindow.dismiss();
                if (callBack != null) {
                    callBack.comment();
                }
                if (fitBottomView != null) {
                    fitBottomView.refreshCommentNum(true);
                }
                // The reward popup opens only when the response has data, isCanUpper is false and
                // integral is positive; for example, integral 5 gives the number text "5积分".
                if (bean != null && bean.getData() != null && !bean.getData().isCanUpper() && bean.getData().getIntegral() > 0) {
                    LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
                    liveReceiveBean.setType(2);
                    liveReceiveBean.setTitle("恭喜您获得");
                    liveReceiveBean.setNumText(bean.getData().getIntegral() + "积分");
                    liveReceiveBean.setDesc("每天领积分，最高兑5万元好礼!");
                    liveReceiveBean.setBtnText("我知道了");
                    HeibiReceiveUtils heibiReceiveUtils = new HeibiReceiveUtils(context, liveReceiveBean, 1);
                    heibiReceiveUtils.setCloseActivityState(false);
                    heibiReceiveUtils.initPopuWindow();
                    // The cast needs the constructor context to be an Activity; any other context
                    // throws ClassCastException here.
                    heibiReceiveUtils.showPopuWindow(((Activity) context).getWindow().getDecorView());
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.show(errorMsg);
                // Failure also closes the popup, but neither the callback nor the bottom view is
                // notified.
                popupWindow.dismiss();
            }
        });
        commentRequest.requestNewsData(json);
    }

    private void initListener() {
        // Each tap checks login; a logged-out user is sent to LoginActivity, nothing is posted and
        // the popup stays open.
        mNews_detail_tv_comment.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                commentRequest();
            }
        });
        mNews_detail_et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = mNews_detail_et_content.getText().toString();
                // Runs after every edit, so clearing the field disables sending again; one
                // character, such as "a", enables it.
                if (content != null && content.length() > 0) {
                    mNews_detail_tv_comment.setEnabled(true);
                } else {
                    mNews_detail_tv_comment.setEnabled(false);
                }

            }
        });
    }

    /**
     * Needs view to be inflated first; initListener then attaches to the two controls found here.
     */
    private void initView() {
        mNews_detail_et_content = (EditText) view.findViewById(R.id.news_detail_et_content);
        mNews_detail_tv_comment = (TextView) view.findViewById(R.id.news_detail_tv_comment);
        initListener();
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow() {
        view = LayoutInflater.from(context).inflate(R.layout.news_comment_utils, null);
        initView();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popupWindow.setOnDismissListener(this);
        //  设置点击屏幕其它位置空白处可以消失
        popupWindow.setOutsideTouchable(true);
        // The popup needs a background drawable so that outside touches can dismiss it.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        // Focusable so that the EditText can take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the last, so this one decides: the window resizes
        // for the keyboard and asks for it to be shown.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Shows at the bottom of deView's window; calls made before initPopuWindow or while it is
     * already showing are ignored.
     */
    public void showPopuWindow(View deView, Context context) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(deView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setCommentCallBack(CommentCallBack commentCallBack) {
        this.callBack = commentCallBack;
    }

    public interface CommentCallBack {
        void comment();
    }

    public void setRootView(NewsDetailsFitBottomView fitBottomView) {
        this.fitBottomView = fitBottomView;
    }
}
