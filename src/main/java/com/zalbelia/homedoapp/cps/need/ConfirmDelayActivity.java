/*
 * Loads postpone info for the pId extra into a PostponePickerView. When the user confirms in the
 * picker, it sends a postpone application and opens ConfirmDelayCommitActivity on success.
 * onCreate must call initViews before loadPostponeInfo, because loading shows the dialog and fills
 * the picker that initViews creates. The activity stores itself in the static currentActivity5,
 * and the back key or title arrow also closes the service detail and registered pages when they
 * are still referenced.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.home_page.RecommendServiceDetailActivity;
import com.zalbelia.homedoapp.cps.need.bean.PostponeData;
import com.zalbelia.homedoapp.cps.need.bean.PostponeInfoData;
import com.zalbelia.homedoapp.cps.need.view.PostponePickerView;
import com.zalbelia.homedoapp.cps.net.need.GetPostponeRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class ConfirmDelayActivity extends BaseActivity implements PostponePickerView.PostponePickerListener {
    private TextView titleTextView;
    private ImageView backImageView;
    private PostponePickerView postponePicker;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_delay);


        // Must run first: loadPostponeInfo uses loadingDialog and postponePicker, which are
        // created here.
        initViews();

        loadPostponeInfo();


    }


    /**
     * The dialog is shown before the request and dismissed in both callbacks, so it never stays up
     * after a reply.
     */
    private void loadPostponeInfo() {

        //使用pid通过接口获取延期信息
        loadingDialog.show();
        GetPostponeRequest getPostponeRequest = new GetPostponeRequest(this);
        getPostponeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                PostponeInfoData dataList = (PostponeInfoData) data;
                handleResult(dataList);
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                ToastUtil.show(errorMessage);
                loadingDialog.dismiss();
            }

            public void handleResult(PostponeInfoData dataList) {
                // The picker is filled before the dialog is dismissed, so the user sees the data
                // as soon as the dialog goes away.
                postponePicker.setPostponeInfo(dataList);
                loadingDialog.dismiss();
            }
        });
        getPostponeRequest.request(getIntent().getStringExtra("pId"));
    }

    private void initViews() {
        // Publishes this instance through the static field so other screens can finish it.
        currentActivity5 = this;
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        //装入蓝Title
        titleTextView = (TextView) findViewById(R.id.blue_title_middle_tv);
        backImageView = (ImageView) findViewById(R.id.blue_title_left_back_iv);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText("需求延期申请");

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RecommendServiceDetailActivity.instance != null) {
                    RecommendServiceDetailActivity.instance.finish();
                }
                if (RegisteredActivity.currentActivity13 != null) {
                    RegisteredActivity.currentActivity13.finish();
                }
                ConfirmDelayActivity.this.finish();
            }
        });

        // The picker is built on this activity's window, and the listener is this activity, so a
        // confirm in the picker lands in onPostponeConfirmed.
        postponePicker = new PostponePickerView(getWindow(), this);
        postponePicker.setListener(this);
    }

    @Override
    public void onPostponeConfirmed(String schedule, String startTime, String deadlineTime, String amount) {
        ApplyPostponeRequest applyPostponeRequest = new ApplyPostponeRequest(this);
        applyPostponeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {


                // Success opens the commit page on top; this screen is not finished here.
                Intent intent = new Intent(ConfirmDelayActivity.this, ConfirmDelayCommitActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                // A failure only shows the message, so the user can confirm again from the picker.
                ToastUtil.show(errorMessage);
            }
        });
        PostponeData postponeData = new PostponeData();
        postponeData.setStartTime(startTime);
        postponeData.setSchedule(schedule);
        // When the amount is the literal 服务方报价, setAmount is not called and the amount stays unset
        // in the payload.
        if (!"服务方报价".equals(amount)) {
            postponeData.setAmount(amount);
        }
        postponeData.setApplyDealineTime(deadlineTime);
        postponeData.setPid(getIntent().getStringExtra("pId"));

        applyPostponeRequest.submit(new Gson().toJson(postponeData));
    }

    @Override
    public void onBackPressed() {
        // Same closing order as the title arrow: service detail page, registered page, then this
        // screen.
        if (RecommendServiceDetailActivity.instance != null) {
            RecommendServiceDetailActivity.instance.finish();
        }
        if (RegisteredActivity.currentActivity13 != null) {
            RegisteredActivity.currentActivity13.finish();
        }
        ConfirmDelayActivity.this.finish();
    }
    /**
     * Set to this instance in initViews.
     */
    public static Activity currentActivity5 ;
}
