/*
 * Advice-feedback screen. onCreate makes the status bar transparent, installs the layout through
 * TitleActivity and builds a FeedBackVC that reports submissions back through publishFeedback. The
 * advice type picks one of two endpoints: search feedback sends only the text, and every other
 * type sends a filled AddReactionItemData. Either success shows an image dialog and clears the
 * input. Half a second later it closes the dialog and the screen.
 */
package com.zalbelia.homedoapp.feedback.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.feedback.bean.AddReactionItemData;
import com.zalbelia.homedoapp.feedback.getter.AddReactionInfoDataGetter;
import com.zalbelia.homedoapp.feedback.view.FeedBackVC;
import com.zalbelia.homedoapp.net.request.user.AddReactionForSearchRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class FeedbackActivity extends TitleActivity implements FeedBackVC.IFeedBackViewListener {

    /**
     * View controller built over this activity's window. It owns the input fields and calls
     * publishFeedback when the user submits.
     */
    private FeedBackVC viewVc;
    /**
     * Written by both success callbacks. The delayed runnable reads this field rather than a
     * local, so it checks whichever dialog was created last.
     */
    private Dialog dialog;
    private int skipType;
    /**
     * Set in onCreate and used by the request callbacks to inflate and size the dialog.
     */
    private Context context;

    private void initView() {
        // Falls back to 0 when the launching intent carries no skipType extra. The value is only
        // handed on to the view controller.
        skipType = getIntent().getIntExtra("skipType", 0);
        viewVc = new FeedBackVC(this, getWindow());
        viewVc.setSkipType(skipType);
        viewVc.setOnFeedBackViewListener(this);
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.advice_feedback));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //5.0及以上版本修改状态栏为透明色 增加背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);// 根据自己的状态栏的颜色设定
            }
        }
        // The layout is installed before initView, so the window given to FeedBackVC already holds
        // activity_feedback.
        super.initTitleActivity(savedInstanceState, R.layout.activity_feedback);
        initView();
        context = FeedbackActivity.this;
        LogUtil.i("页面", "意见反馈");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set back to false when this screen leaves the foreground, reversing the true set in
        // onResume.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * 发布反馈
     *
     * @param advice_type
     * @param advice_content
     */
    @Override
    public void publishFeedback(String advice_type, String advice_content) {
        // Exact string match on the search-feedback type. Any other value, including null, takes
        // the general branch below.
        if (TextUtils.equals("搜索反馈", advice_type)) {
            AddReactionForSearchRequest request = new AddReactionForSearchRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(NullResult data) {
                    // The dialog spans the full screen width reported by WindowSizeUtil, and its
                    // height wraps the inflated layout.
                    View viewDialog = LayoutInflater.from(context).inflate(R.layout.img_common_dialog, null);
                    dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
                    dialog.setContentView(viewDialog, new ViewGroup.LayoutParams(
                            WindowSizeUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.show();
                    viewVc.clearEdit();
                    // After 500 ms the activity finishes only if the dialog is still showing. If
                    // the user dismissed it first, the screen stays open.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                                FeedbackActivity.this.finish();
                            }
                        }
                    }, 500);
                }
            });
            // Sent only after the listener is attached, so the callback for this request is in
            // place before the network call starts.
            request.requestAddReactionMem(advice_content);
        } else {
            AddReactionInfoDataGetter getter = new AddReactionInfoDataGetter(this);
            // The general endpoint gets the reaction type "member" plus the chosen type and text.
            // The optional count, email, name and phone fields are sent as empty strings.
            AddReactionItemData itemData = new AddReactionItemData();
            itemData.setChooseCount("");
            itemData.setReactionType("member");
            itemData.setAdviseType(advice_type);
            itemData.setAdviseContent(advice_content);
            itemData.setAdviseEmail("");
            itemData.setAdviseName("");
            itemData.setAdvisePhone("");
            getter.requestAddReacion(itemData);
            getter.setOnAddReactoinListener(new AddReactionInfoDataGetter.IAddReactoinDataListener() {
                @Override
                public void onFailGetMsg(String errorMsg, int code) {
                    ToastUtils.show(errorMsg);
                }

                @Override
                public void onSuccessGetMsgData(String msg) {
                    View viewDialog = LayoutInflater.from(context).inflate(R.layout.img_common_dialog, null);
                    dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
                    dialog.setContentView(viewDialog, new ViewGroup.LayoutParams(
                            WindowSizeUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.show();
                    viewVc.clearEdit();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                                FeedbackActivity.this.finish();
                            }
                        }
                    }, 500);
                }
            });
        }
    }
}
