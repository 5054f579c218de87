/*
 * Search-problem feedback screen. It reads the search keyword and skipType from the launching
 * intent and wires a ProblemFeedBackVC whose submit calls publishFeedback. That method sends the
 * chosen search result, reason codes, role, text and keyword in one AddFeedbackSearchRequest. On
 * success it clears the input and, after 500 ms, shows a thank-you toast. It then hands the
 * server's flag back to the caller and finishes.
 */
package com.zalbelia.homedoapp.feedback.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.FeedbackResult;
import com.zalbelia.homedoapp.feedback.view.ProblemFeedBackVC;
import com.zalbelia.homedoapp.net.request.user.AddFeedbackSearchRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class ProblemFeedbackActivity extends TitleActivity implements ProblemFeedBackVC.IFeedBackViewListener {

    private ProblemFeedBackVC viewVc;
    private Dialog dialog;
    private int skipType;
    private Context context;
    /**
     * Search keyword from the "onSearch" extra. It is null when the extra is absent and is
     * forwarded as is with every submission.
     */
    private String keyword;

    private void initView() {
        keyword = getIntent().getStringExtra("onSearch");
        skipType = getIntent().getIntExtra("skipType", 0);
        viewVc = new ProblemFeedBackVC(this, getWindow());
        viewVc.setSkipType(skipType);
        viewVc.setOnFeedBackViewListener(this);
        // Called after the view controller is set up, so the default more-menu is shown on this
        // screen.
        showDefaultMoreMenu();
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.problem_feedback));
    }

    /**
     * The lint check is silenced because this method calls initTitleActivity rather than
     * super.onCreate directly.
     */
    @SuppressLint("MissingSuperCall")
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
        // Installs activity_problem_feedback before initView, so ProblemFeedBackVC is built over a
        // window that already holds it.
        super.initTitleActivity(savedInstanceState, R.layout.activity_problem_feedback);
        initView();
        context = ProblemFeedbackActivity.this;
        LogUtil.i("页面", "问题反馈");
    }

    @Override
    protected void onPause() {
        super.onPause();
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
     * @param advice_content
     */
    @Override
    public void publishFeedback(int searchResult, int[] reason, int role, String advice_content) {
        AddFeedbackSearchRequest request = new AddFeedbackSearchRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<FeedbackResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(final FeedbackResult data) {
                View viewDialog = LayoutInflater.from(context).inflate(R.layout.img_common_dialog, null);
                dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
                dialog.setContentView(viewDialog, new ViewGroup.LayoutParams(
                        WindowSizeUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
                // The input is cleared as soon as the server accepts the feedback, before the
                // delayed close.
                viewVc.clearEdit();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after success. It finishes unconditionally, unlike the
                        // general feedback screen, which depends on a dialog still showing.
                        ToastUtils.showSmallCenter("提交成功，感谢您的反馈！");
                        Intent intent = new Intent();
                        // data is final so this runnable can read it. Its isData flag reaches the
                        // caller as "isShowPopu" together with result code 101.
                        intent.putExtra("isShowPopu", data.isData());
                        setResult(101, intent);
                        ProblemFeedbackActivity.this.finish();
                    }
                }, 500);
            }
        });
        request.requestAddReactionMem(searchResult, reason, role, advice_content, keyword);
    }

}
