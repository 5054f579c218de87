/*
 * Lets the user report a news item by choosing one or more reasons from a list loaded from the
 * server, with an optional remark. initView reads the news id from the launching intent and
 * prepares the submit request. initData fetches the reasons and adds one checkbox per reason,
 * tagged with its did. The checkbox listeners keep listIds in step with what is checked. The
 * submit button requires a login and at least one reason, then sends the remark, news id and
 * chosen ids as one JSON string; success shows a toast and closes the screen.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.bean.ReportBean;
import com.zalbelia.homedoapp.business.news.bean.ReportSubmitParams;
import com.zalbelia.homedoapp.business.news.net.request.NewsReportRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsSubmitReportRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情举报界面
 */
public class NewsDetailReportActivity extends NewTitleActivity {

    /**
     * Intent extra holding the news id as a string. initView parses it with Integer.parseInt.
     */
    public static final String KEY_ID = "key_id";

    private LinearLayout llContent;
    private EditText etEdit;
    private Button btSubmit;
    /**
     * The dids of the checked boxes, in the order they were checked. The list is final and never
     * null, so the null test in onClick can never be true.
     */
    private final List<Integer> listIds = new ArrayList<>();
    /**
     * Built once in initView and reused on every submit tap.
     */
    private NewsSubmitReportRequest submitReportRequest;
    /**
     * Stays -1 when the intent has no KEY_ID value or the value is empty, and it is then submitted
     * as -1.
     */
    private int newId = -1;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_detail_report;
    }

    @Override
    protected void initListeners() {
        // Only sets the inherited status-bar flag; listeners are attached in initData and
        // initView.
        super.statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Uses llContent, etEdit and btSubmit, which are looked up in initView, so initView must
        // run first.
        final NewsReportRequest request = new NewsReportRequest(this);
        request.setNewsListener(new NewsReportRequest.NewsListener() {
            @Override
            public void onFailed(final String errorMsg, final int errorCode) {
                ToastUtils.show("\u8bf7\u6c42\u5931\u8d25");
            }

            @Override
            public void onSuccess(final ReportBean bean) {
                // Checkboxes are appended to llContent in the order the server returns the
                // reasons.
                final List<ReportBean.DataBean> listData = bean.getData();
                for (int i = 0; i < listData.size(); i++) {
                    final CheckBox checkBox = new CheckBox(NewsDetailReportActivity.this);
                    checkBox.setText(listData.get(i).getDictValue());
                    checkBox.setTextColor(Color.parseColor("#1E1F22"));
                    // The did is stored as an Integer tag, so the listener can unbox it with an
                    // (int) cast.
                    checkBox.setTag(Integer.valueOf(listData.get(i).getDid()));
                    checkBox.setTextSize(14);
                    checkBox.setCompoundDrawablePadding(2);
                    checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.icon_news_choose_no));
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The tag set when the box was built gives the did of the toggled
                            // reason.
                            final int tagId = (int) buttonView.getTag();
                            if (isChecked) {
                                // Checking adds the did and switches to the selected colour and
                                // icon; unchecking reverses both.
                                listIds.add(tagId);
                                buttonView.setTextColor(Color.parseColor("#2F7BFF"));
                                buttonView.setButtonDrawable(getResources().getDrawable(R.drawable.icon_news_choose));
                                // Only the reason whose did is 12 shows the remark field. Text
                                // already typed stays in the field while it is hidden and is still
                                // sent as the remark.
                                if (tagId == 12) {
                                    etEdit.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Integer.valueOf makes this remove by value. remove(int) would
                                // treat the did as an index, so a did of 12 would try to remove
                                // the 13th element.
                                listIds.remove(Integer.valueOf(tagId));
                                buttonView.setTextColor(Color.parseColor("#1E1F22"));
                                buttonView.setButtonDrawable(getResources().getDrawable(R.drawable.icon_news_choose_no));
                                if (tagId == 12) {
                                    etEdit.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    // Each box has a 16 dp top margin and 8 dp of left padding.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                            .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    int top = DisplayUtil.dip2px(NewsDetailReportActivity.this, 16);
                    int leftPadding = DisplayUtil.dip2px(NewsDetailReportActivity.this, 8);
                    layoutParams.setMargins(0, top, 0, 0);
                    checkBox.setLayoutParams(layoutParams);
                    checkBox.setPadding(leftPadding, 0, 0, 0);
                    llContent.addView(checkBox);
                }
            }
        });
        // The reasons request is sent with no parameters.
        request.requestMediaHomePageList(null);
        // Routes the submit button to this activity's onClick.
        btSubmit.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setMiddleTitle("\u4e3e\u62a5\u5185\u5bb9\u95ee\u9898");
        final View nothing = mMiddleLayout.getChildAt(0);
        if (nothing instanceof TextView) {
            ((TextView) nothing).setTextSize(16.0F);
            ((TextView) nothing).setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        llContent = findViewById(R.id.news_report_ll_content);
        etEdit = findViewById(R.id.news_et_report_edit);
        btSubmit = findViewById(R.id.news_bt_report_submit);

        final Intent intent = getIntent();
        // A missing intent or empty extra leaves newId at -1. A non-numeric extra throws
        // NumberFormatException from parseInt.
        if (intent != null) {
            final String id = intent.getStringExtra(KEY_ID);
            if (!TextUtils.isEmpty(id)) {
                newId = Integer.parseInt(id);
            }
        }

        submitReportRequest = new NewsSubmitReportRequest(this);
        submitReportRequest.setNewsListener(new NewsSubmitReportRequest.NewsListener() {
            @Override
            public void onFailed(final String errorMsg, final int errorCode) {
                ToastUtils.show("\u64cd\u4f5c\u5931\u8d25");
            }

            @Override
            public void onSuccess(final NewBaseHttpResult bean) {
                ToastUtils.show("\u4e3e\u62a5\u5185\u5bb9\u63d0\u4ea4\u6210\u529f");
                // Closes the report screen only after a successful submit. On failure it only
                // shows a toast, so the user can retry.
                finish();
            }
        });
    }


    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.news_bt_report_submit:
                // A user who is not logged in is sent to LoginActivity and nothing is submitted.
                // The checked reasons stay selected for a later tap.
                if (!AppConfig.getInstance(NewsDetailReportActivity.this).isLogin()) {
                    startActivity(new Intent(NewsDetailReportActivity.this, LoginActivity.class));
                    return;
                }
                // At least one reason must be checked; otherwise a toast is shown and nothing is
                // sent.
                if (listIds == null || listIds.size() < 1) {
                    ToastUtils.show("\u81f3\u5c11\u5fc5\u987b\u9009\u4e2d\u4e00\u9879");
                    return;
                }
                final ReportSubmitParams reportSubmitParams = new ReportSubmitParams();
                final String comment = etEdit.getText().toString();
                reportSubmitParams.setRemark(comment);
                reportSubmitParams.setNewsId(newId);
                reportSubmitParams.setTargetIds(listIds);
                // Gson serializes the whole params object into one JSON string. Choosing dids 3
                // and 12 gives a target id list of [3,12], alongside the remark and newId.
                final String ids = new Gson().toJson(reportSubmitParams);
                submitReportRequest.requestNewsData(ids);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status-bar font setting goes back to false when paused and is set to true on resume.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
