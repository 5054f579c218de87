/*
 * Drives a work-experience form hosted in a Window: it binds the company, job, salary, description
 * and start/end month widgets, and edits one AddResumeBean.WorkExpReqList that the caller hands in
 * through setWorkExpReqList. Company and description are edited through TextEditDialog popups, the
 * two months through year-month TimePickerDialogs shown with the FragmentManager, and job and
 * salary are typed directly. Picked months go into the bean at once, while save() validates the
 * other fields, copies them into the bean and passes it to the listener; delete passes the same
 * bean unchanged. setWorkExpReqList must run before save or a month pick, since those write into
 * the bean without a null check.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description 找人--简历--添加简历--工作经历-页面
 */
public class WorkExperienceView {
    //上下文
    private Context context;
    private Window view;
    /**
     * Needed to show the TimePickerDialog fragments for the start and end month.
     */
    private FragmentManager fragmentManager;
    //监听器
    private IHomePageViewListener listener;
    //工作经历数据
    private AddResumeBean.WorkExpReqList workExpReqList;

    //公司名称
    private TextView companyName;
    /**
     * Created on the first company-name click and reused afterwards, so it is seeded only with the
     * label text present at that first click.
     */
    private TextEditDialog companyNameTextEditDialog;
    //岗位名称
    private EditText jobName;
    //当前月薪
    private EditText money;
    //工作内容
    private TextView info;
    /**
     * Same lazily created, reused dialog as for the company name, here for the work description.
     */
    private TextEditDialog infoTextEditDialog;
    //开始时间
    private TextView startTime;
    //结束时间
    private TextView endTime;
    //删除按钮
    private TextView delete;

    /**
     * Callback to the owner of this form; both methods receive the same bean instance set through
     * setWorkExpReqList, filled by save() for onSaveListener and as it stands for
     * onDeleteListener.
     */
    public interface IHomePageViewListener {
        void onSaveListener(AddResumeBean.WorkExpReqList item);

        void onDeleteListener(AddResumeBean.WorkExpReqList item);
    }

    /**
     * Binds all widgets immediately, so the window must already contain the form layout; the bean
     * and listener are supplied later through their setters.
     */
    public WorkExperienceView(Context context, Window view, FragmentManager fragmentManager) {
        this.context = context;
        this.view = view;
        this.fragmentManager = fragmentManager;

        initView(view);
    }

    private void initView(Window view) {
        companyName = view.findViewById(R.id.company_name);
        companyName.setOnClickListener(onClickListener);
        jobName = view.findViewById(R.id.job_name);
        money = view.findViewById(R.id.money);
        info = view.findViewById(R.id.info);
        info.setOnClickListener(onClickListener);
        startTime = view.findViewById(R.id.start_time);
        startTime.setOnClickListener(onClickListener);
        endTime = view.findViewById(R.id.end_time);
        endTime.setOnClickListener(onClickListener);
        // The save button needs no field because only its click is handled.
        TextView status = view.findViewById(R.id.save);
        status.setOnClickListener(onClickListener);
        delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves all six clickable widgets and dispatches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Every click first hides the soft keyboard for the clicked view's window, before any
            // popup, picker, save or delete runs.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            switch (v.getId()) {
                case R.id.company_name:
                    //公司名称
                    if (companyNameTextEditDialog == null) {
                        companyNameTextEditDialog = new TextEditDialog(context, companyName.getText().toString());
                    }
                    companyNameTextEditDialog.setTextTitle("请输入公司名称");
                    // The done callback is set again on each open and writes the confirmed text
                    // into the label, where save() later reads it.
                    companyNameTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String text) {
                            companyName.setText(text);
                        }
                    });
                    companyNameTextEditDialog.show();
                    break;
                case R.id.info:
                    //工作内容
                    if (infoTextEditDialog == null) {
                        infoTextEditDialog = new TextEditDialog(context, info.getText().toString());
                    }
                    infoTextEditDialog.setTextTitle("请输入工作内容");
                    infoTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String text) {
                            info.setText(text);
                        }
                    });
                    infoTextEditDialog.show();
                    break;
                case R.id.save:
                    //保存
                    save();
                    break;
                case R.id.delete:
                    //删除
                    delete();
                    break;
                case R.id.start_time:
                    //开始时间
                    startTimeLayout();
                    break;
                case R.id.end_time:
                    //结束时间
                    endTimeLayout();
                    break;
            }
        }
    };

    /**
     * 删除
     */
    private void delete() {
        // With no listener set the delete click does nothing; the bean is passed as it stands, so
        // widget edits not yet saved are not in it, although months already picked are.
        if (listener != null) {
            listener.onDeleteListener(workExpReqList);
        }
    }

    /**
     * 保存
     **/
    private void save() {
        //公司名称，数据验证
        String companyNameText = companyName.getText().toString().trim();
        // Checks run in a fixed order (company, job, start month, salary, description); the first
        // failure shows a toast and returns before save writes anything into the bean.
        if (TextUtils.isEmpty(companyNameText)) {
            ToastUtils.showNormalCenter("请输入公司名称");
            return;
        }
        // Length is counted after trimming, e.g. "A" (1 character) is rejected and a 50-character
        // name passes.
        if (companyNameText.length() < 2 || companyNameText.length() > 50) {
            ToastUtils.showNormalCenter("公司名称允许输入2～50字");
            return;
        }

        //岗位名称，数据验证
        String jobNameText = jobName.getText().toString().trim();
        if (TextUtils.isEmpty(jobNameText)) {
            ToastUtils.showNormalCenter("请输入岗位名称");
            return;
        }
        if (jobNameText.length() > 20) {
            ToastUtils.showNormalCenter("岗位名称最大允许输入20字");
            return;
        }

        //开始时间，数据验证
        String startTimeText = startTime.getText().toString().trim();
        // Only the start month is required; the end month is not checked here.
        if (TextUtils.isEmpty(startTimeText)) {
            ToastUtils.showNormalCenter("请选择开始时间");
            return;
        }

        //月薪，数据验证
        String moneyText = money.getText().toString().trim();
        if (TextUtils.isEmpty(moneyText)) {
            ToastUtils.showNormalCenter("请输入月薪");
            return;
        }
        // The salary is parsed only to validate it: "abc" throws and shows a format error, "-5" is
        // rejected as negative, and "8000" passes and is stored as the string "8000".
        try {
            double moneyNumber = Double.valueOf(moneyText);
            if (moneyNumber < 0) {
                ToastUtils.showNormalCenter("月薪不能为负数");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showNormalCenter("月薪格式错误");
            return;
        }

        //工作内容，数据验证
        String infoText = info.getText().toString().trim();
        if (TextUtils.isEmpty(infoText)) {
            ToastUtils.showNormalCenter("请描述工作内容");
            return;
        }
        if (infoText.length() > 1000) {
            ToastUtils.showNormalCenter("工作内容最大允许输入1000字");
            return;
        }

        //赋值
        workExpReqList.setCompanyName(companyNameText);
        workExpReqList.setJobName(jobNameText);
        workExpReqList.setSalary(moneyText);
        workExpReqList.setJobDescription(infoText);
        //通知监听器
        if (listener != null) {
            listener.onSaveListener(workExpReqList);
        }
    }

    /**
     * 开始时间
     */
    private void startTimeLayout() {
        // The picker range is centred on now; 1576800000000 ms is 18,250 days × 86,400,000 ms,
        // i.e. 50 years of 365 days, so leap days make it slightly shorter than 50 calendar years.
        long current = System.currentTimeMillis();
        TimePickerDialog mDialogYearMonth = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        Date date = new Date(millseconds);
                        // Output is a four-digit year and two-digit month joined by a hyphen; that
                        // same string is shown in the label and stored in the bean.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        String dateString = sdf.format(date);
                        startTime.setText(dateString);
                        //赋值
                        workExpReqList.setStartTime(dateString);
                    }
                })
                .setType(Type.YEAR_MONTH)
                .setTitleStringId("请选择开始时间")
                .setCyclic(false)
                .setThemeColor(Color.parseColor("#2177FF"))
                //前后各约50年
                .setMinMillseconds(current - 1576800000000L)
                .setMaxMillseconds(current + 1576800000000L)
                .setToolBarTextColor(Color.parseColor("#1E1F22"))
                .setWheelItemTextSelectorColor(Color.parseColor("#2177FF"))
                .build();
        // Both month pickers are shown under the same fragment tag.
        mDialogYearMonth.show(fragmentManager, "YEAR_MONTH");
    }

    /**
     * 结束时间
     */
    private void endTimeLayout() {
        // Mirrors startTimeLayout, but writes the end-month label and the bean's end time.
        long current = System.currentTimeMillis();
        TimePickerDialog mDialogYearMonth = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        Date date = new Date(millseconds);
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        String dateString = sdf.format(date);
                        endTime.setText(dateString);
                        //赋值
                        workExpReqList.setEndTime(dateString);
                    }
                })
                .setType(Type.YEAR_MONTH)
                .setTitleStringId("请选择结束")
                .setCyclic(false)
                .setThemeColor(Color.parseColor("#2177FF"))
                //前后各约50年
                .setMinMillseconds(current - 1576800000000L)
                .setMaxMillseconds(current + 1576800000000L)
                .setToolBarTextColor(Color.parseColor("#1E1F22"))
                .setWheelItemTextSelectorColor(Color.parseColor("#2177FF"))
                .build();
        mDialogYearMonth.show(fragmentManager, "YEAR_MONTH");
    }

    /**
     * May be set before or after the bean, because it is read only when save or delete is clicked.
     */
    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    //给UI填充数据
    public void setWorkExpReqList(AddResumeBean.WorkExpReqList workExpReqList) {
        // Keeps the reference and later edits this same object, so the caller sees the changes
        // made by save and by the pickers.
        this.workExpReqList = workExpReqList;

        // Only non-empty values overwrite the widgets, so empty bean fields leave whatever text
        // the widgets already show.
        if (!TextUtils.isEmpty(workExpReqList.getCompanyName())) {
            companyName.setText(workExpReqList.getCompanyName());
        }
        if (!TextUtils.isEmpty(workExpReqList.getJobName())) {
            jobName.setText(workExpReqList.getJobName());
        }
        if (!TextUtils.isEmpty(workExpReqList.getStartTime())) {
            startTime.setText(workExpReqList.getStartTime());
        }
        if (!TextUtils.isEmpty(workExpReqList.getEndTime())) {
            endTime.setText(workExpReqList.getEndTime());
        }
        if (!TextUtils.isEmpty(workExpReqList.getSalary())) {
            money.setText(workExpReqList.getSalary());
        }
        if (!TextUtils.isEmpty(workExpReqList.getJobDescription())) {
            info.setText(workExpReqList.getJobDescription());
        }
    }

    /**
     * The delete button is shown only when isEdit is true and removed from the layout (GONE)
     * otherwise.
     */
    public void updateStyle(boolean isEdit) {
        if (isEdit) {
            //编辑页面，显示删除按钮
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
    }
}
