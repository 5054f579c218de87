/*
 * Runs a search-satisfaction form in the given Window and reports the answers to a listener.
 * Picking satisfied sets searchResult to 3, hides the detail section and clears every selection,
 * the role and the input; picking dissatisfied preselects the first rating (searchResult 0) and
 * shows the section. Ratings, feedback types and identities are lists of FeedbackBean, each shown
 * through FeedbackEvaluationAdapter, whose callbacks mark beans and write the shared searchResult
 * and role fields. publishAdvice validates those fields and sends them with the typed text.
 */
package com.zalbelia.homedoapp.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.feedback.activity.ProblemFeedbackRuleActivity;
import com.zalbelia.homedoapp.feedback.adapter.FeedbackEvaluationAdapter;
import com.zalbelia.homedoapp.feedback.bean.FeedbackBean;
import com.zalbelia.homedoapp.feedback.interfaces.OnSingleWheelClickListener;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedBackVC {
    private PopupWindow popupWindow;
    private Context mContext;
    /**
     * 滚轮控件的单次点击回调接口
     */
    private OnSingleWheelClickListener mWheelListener;
    /**
     * Receives validated answers; while null, publishAdvice runs its checks and sends nothing.
     */
    private IFeedBackViewListener mListener;

    private TextView tvFeedbackRuler;
    private RadioGroup rgAttitude;
    private RadioButton rbSatisfaction;
    private RadioButton rbDissatisfied;
    private RecyclerView rvEvaluation;
    private RecyclerView rvFeedbackType;
    private RecyclerView rvIdentity;
    private EditText mInputFeedEt;
    private LinearLayout llFeedback;

    //是否是搜索跳转过来的
    private int skipType = 0;
    /**
     * 评价
     */
    private List<FeedbackBean> evaluationList;
    /**
     * 反馈类型
     */
    private List<FeedbackBean> feedbackTypeList;
    /**
     * 用户身份
     */
    private List<FeedbackBean> identityList;
    /**
     * 评价传值 满意是3，否则为所选评价的位置，未选择为-1
     */
    private int searchResult = -1;

    private CommonAlertDialog commonAlertDialog;
    /**
     * Detail section: hidden when satisfied is picked, shown when dissatisfied is picked.
     */
    private ScrollView nestedScroll;

    /**
     * 身份
     */
    private int role = -1;
    private String desc;

    public ProblemFeedBackVC(Context context, Window view) {
        this.mContext = context;
        initView(view);
    }

    private void emptyContentButtonStyle(Button button) {
        button.setBackgroundResource(R.drawable.main_page_search_pic);
        button.setEnabled(false);
    }

    private void hasContentButtonStyle(Button button) {
        button.setBackgroundResource(R.drawable.blue_corner_shape);
        button.setEnabled(true);
    }

    private void initView(Window view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            View layoutTitle = view.findViewById(R.id.layout_title);
            layoutTitle.setPadding(0, statusHeight, 0, 0);
        }

        commonAlertDialog = new CommonAlertDialog(mContext,
                "温馨提示",
                "请您填写要反馈的内容", "",
                "确定");
        mInputFeedEt = (EditText) view.findViewById(R.id.feedback_input);
        tvFeedbackRuler = (TextView) view.findViewById(R.id.tv_feedback_ruler);
        rgAttitude = (RadioGroup) view.findViewById(R.id.rg_attitude);
        rbSatisfaction = (RadioButton) view.findViewById(R.id.rb_satisfaction);
        rbDissatisfied = (RadioButton) view.findViewById(R.id.rb_dissatisfied);
        rvEvaluation = (RecyclerView) view.findViewById(R.id.rv_evaluation);
        rvFeedbackType = (RecyclerView) view.findViewById(R.id.rv_feedbackType);
        rvIdentity = (RecyclerView) view.findViewById(R.id.rv_identity);
        llFeedback = (LinearLayout) view.findViewById(R.id.ll_feedback);
        nestedScroll = (ScrollView) view.findViewById(R.id.nested_scroll);
        // Final so the radio listener can reach it; any attitude choice enables it.
        final Button publishButton = (Button) view.findViewById(R.id.publish_advise);
        tvFeedbackRuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ProblemFeedbackRuleActivity.class));
            }
        });

        rgAttitude.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                publishButton.setEnabled(true);
                if (checkedId == R.id.rb_satisfaction) {
                    searchResult = 3;
                    setFeedbackVisible();
                } else {
                    // Marks the first rating so a bean matches the stored searchResult of 0.
                    evaluationList.get(0).setEvaluationSelected(true);
                    searchResult = 0;
                    nestedScroll.setVisibility(View.VISIBLE);
                }
            }
        });

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishAdvice();
            }
        });

        // The lists are built after the listeners are set; the radio listener reads them only on a
        // user tap, which comes after construction.
        initEvaluation();
        initFeedbackType();
        initIdentity();
    }

    /**
     * Gives one list its own adapter and callbacks; each callback edits only the data list passed
     * in, then redraws every row.
     */
    private void setAdapter(RecyclerView recyclerView, final List<FeedbackBean> data) {
        final FeedbackEvaluationAdapter adapter = new FeedbackEvaluationAdapter(recyclerView);
        adapter.setData(data);
        recyclerView.setAdapter(adapter);
        adapter.setFeedbackListener(new FeedbackEvaluationAdapter.FeedbackListener() {
            @Override
            public void evaluationClick(int position) {
                // Single choice: clear every bean, then mark the tapped one. searchResult takes
                // the tapped index, so tapping the third rating gives 2.
                for (FeedbackBean bean : data) {
                    bean.setEvaluationSelected(false);
                }
                data.get(position).setEvaluationSelected(true);
                searchResult = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void feedbackTypeClick(int position) {
                // Multiple choice: each tap toggles only the tapped type, so any number may be
                // marked.
                if (data.get(position).isFeedbackTypeSelected()) {
                    data.get(position).setFeedbackTypeSelected(false);
                } else {
                    data.get(position).setFeedbackTypeSelected(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void identityClick(int position) {
                // Single choice for identity. role is stored 1-based, so the first identity gives
                // 1 and the sixth gives 6, which leaves -1 meaning none.
                for (FeedbackBean bean : data) {
                    bean.setIdentitySelected(false);
                }
                data.get(position).setIdentitySelected(true);
                role = position + 1;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs on satisfied: hides the details and resets ratings, types, role and text, so a later
     * switch to dissatisfied starts blank and no stale choice is sent.
     */
    private void setFeedbackVisible() {
        nestedScroll.setVisibility(View.GONE);
        for (FeedbackBean bean : evaluationList) {
            bean.setEvaluationSelected(false);
        }
        for (FeedbackBean bean : feedbackTypeList) {
            bean.setFeedbackTypeSelected(false);
        }
        role = -1;
        for (FeedbackBean bean : identityList) {
            bean.setIdentitySelected(false);
        }
        mInputFeedEt.setText("");
    }

    public void initEvaluation() {
        String[] strings = {"一般", "较差", "抓狂"};
        // Parallel arrays matched by index; all three must keep the same length and order.
        int[] normalIds = {R.mipmap.icon_commonly_nomal, R.mipmap.icon_poor_nomal, R.mipmap.icon_crazy_nomal};
        int[] selectedIds = {R.mipmap.icon_commonly_selected, R.mipmap.icon_poor_selected, R.mipmap.icon_crazy_selected};
        evaluationList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            FeedbackBean bean = new FeedbackBean();
            // Each list stamps its own layout type on its beans (0 here, 1 and 2 below) before
            // they reach the shared adapter class.
            bean.setLayoutType(0);
            bean.setEvaluationName(strings[i]);
            bean.setEvaluationHeadNormal(normalIds[i]);
            bean.setEvaluationHeadSelected(selectedIds[i]);
            evaluationList.add(bean);
        }
        // Ratings sit in one horizontal row.
        rvEvaluation.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        setAdapter(rvEvaluation, evaluationList);
    }

    public void initFeedbackType() {
        // publishAdvice sends each selected type as its index plus one, so this order defines the
        // codes: marking the second and fifth entries sends [2, 5]. Reordering or inserting
        // entries changes what is sent.
        String[] strings = {"缺乏品牌", "缺少型号", "价格过高", "排序不合理", "页面卡顿", "筛选条件不佳", "结果不准确", "其他"};
        feedbackTypeList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            FeedbackBean bean = new FeedbackBean();
            bean.setLayoutType(1);
            bean.setFeedbackTypeStr(strings[i]);
            feedbackTypeList.add(bean);
        }
        // Two-column grid.
        rvFeedbackType.setLayoutManager(new GridLayoutManager(mContext, 2));
        setAdapter(rvFeedbackType, feedbackTypeList);
    }

    public void initIdentity() {
        // role is the index plus one, so this order defines identity codes 1 to 6.
        String[] strings = {"采购", "项目经理", "技术人员", "设计师", "合作伙伴", "老板"};
        identityList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            FeedbackBean bean = new FeedbackBean();
            bean.setLayoutType(2);
            bean.setIdentityStr(strings[i]);
            identityList.add(bean);
        }
        // Three-column grid.
        rvIdentity.setLayoutManager(new GridLayoutManager(mContext, 3));
        setAdapter(rvIdentity, identityList);
    }

    /**
     * Does nothing; the input and all selections stay as they are.
     */
    public void clearEdit() {
    }

    /**
     * Validation order: an attitude first, then, unless satisfied, at least one type and then an
     * identity; the first failure shows a toast and returns. Choosing satisfied cleared types and
     * role, so unless they were changed since, a satisfied answer sends an empty types array and
     * role -1. The text is never required.
     */
    public void publishAdvice() {
        String content = mInputFeedEt.getText().toString();
        List<Integer> feedback_types = new ArrayList<>();
        // Collects the 1-based positions of marked types in list order.
        for (int i = 0; i < feedbackTypeList.size(); i++) {
            if (feedbackTypeList.get(i).isFeedbackTypeSelected()) {
                feedback_types.add(i + 1);
            }
        }
        if (searchResult == -1) {
            ToastUtils.showSmallCenter("请选择是否满意");
            return;
        }
        // Dissatisfied states always set searchResult to a rating from 0 to 2, so these two checks
        // apply to every rating.
        if (searchResult != 3 && feedback_types.size() == 0) {
            ToastUtils.showSmallCenter("请选择反馈类型");
            return;
        }
        if (searchResult != 3 && role == -1) {
            ToastUtils.showSmallCenter("请选择您的身份");
            return;
        }

        // Copies the boxed list into a plain int array; with nothing marked the array has length
        // 0, not null.
        int[] types = new int[feedback_types.size()];
        if (feedback_types.size() > 0) {
            for (int i = 0; i < feedback_types.size(); i++) {
                types[i] = feedback_types.get(i);
            }
        }
        if (mListener != null) {
            mListener.publishFeedback(searchResult, types, role, content);
        }
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public interface IFeedBackViewListener {
        /**
         * searchResult is 3 for satisfied or a rating index from 0 to 2; feedback_types holds
         * 1-based type codes; role is 1 to 6 or -1; description is the raw input, possibly empty.
         */
        public void publishFeedback(int searchResult, int[] feedback_types, int role, String description);
    }

    public void setOnFeedBackViewListener(IFeedBackViewListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the value; the form itself does not change.
     */
    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }
}
