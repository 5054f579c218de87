/*
 * Binds a project-experience form inside a dialog window. The user fills in a name, a role, a
 * description and a year-month start and end, and the edited bean is handed to a listener. The
 * constructor looks up the views. setWorkExpReqList must then supply the bean before any save or
 * date pick, because both write into it without a null check. Clicks from the six wired views pass
 * through one shared listener that first hides the keyboard and then dispatches by view id. Picked
 * dates go into the bean at once, while name, role and description are copied only when save
 * passes validation.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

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

public class ProjectExperienceView {

    private Context context;
    private Window view;
    private FragmentManager fragmentManager;
    private IHomePageViewListener listener;
    /**
     * Bean being edited. It is held by reference, changed in place and passed back to the listener
     * on save or delete.
     */
    private AddResumeBean.ProjectExpReqList projectExpReqList;

    private TextView companyName;
    /**
     * Created lazily on the first click and reused afterwards, so its initial text is the field's
     * value at that first click.
     */
    private TextEditDialog companyNameTextEditDialog;
    private TextEditDialog moneyTextEditDialog;
    private TextView startTime;
    private TextView endTime;
    private EditText jobName;
    private TextView money;
    private TextView delete;

    /**
     * Looks up and wires the views from the given window immediately, so the window's content must
     * already be set.
     */
    public ProjectExperienceView(Context context, Window view, FragmentManager fragmentManager) {
        this.context = context;
        this.view = view;
        this.fragmentManager=fragmentManager;
        initView(view);
    }

    /**
     * Shared by the project name, description, start, end, save and delete views. jobName is an
     * EditText without this listener and is typed into directly.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 点击任何控件关闭键盘
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding the soft keyboard first keeps it from staying open over the picker or text
            // dialog that follows.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            switch (v.getId()) {
                case R.id.end_time:
                    endTimeLayout();
                    break;
                case R.id.start_time:
                    startTimeLayout();
                    break;
                case R.id.save:
                    save();
                    break;
                case R.id.company_name:
                    if (companyNameTextEditDialog == null) {
                        companyNameTextEditDialog = new TextEditDialog(context, companyName.getText().toString());
                    }
                    companyNameTextEditDialog.setTextTitle("请输入项目名称");
                    // The done listener is set again on every click. It writes the entered text
                    // back into the project name view, not into the bean.
                    companyNameTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String text) {
                            companyName.setText(text);
                        }
                    });
                    companyNameTextEditDialog.show();
                    break;
                case R.id.money:
                    if (moneyTextEditDialog == null) {
                        moneyTextEditDialog = new TextEditDialog(context, money.getText().toString());
                    }
                    moneyTextEditDialog.setTextTitle("请输入项目内容");
                    // Same pattern for the description view, whose text becomes the project
                    // description in save.
                    moneyTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String text) {
                            money.setText(text);
                        }
                    });
                    moneyTextEditDialog.show();
                    break;
                case R.id.delete:
                    delete();
                    break;
            }
        }
    };

    /**
     * Passes the current bean to the listener unchanged; any removal is up to the listener.
     */
    private void delete() {
        if(listener!=null){
            listener.onDeleteListener(projectExpReqList);
        }
    }

    /**
     * Checks fields in a fixed order and returns at the first failure with a centred toast, so
     * only one message appears per tap.
     */
    private void save() {

        String pjName = companyName.getText().toString().trim();
        if (TextUtils.isEmpty(pjName)) {
            ToastUtils.showNormalCenter("请输入项目名称");
            return;
        }

        // Length counts UTF-16 chars after trimming. For example, a 1-char name is rejected, while
        // a 2-char or 50-char name passes.
        if (pjName.length() < 2 || pjName.length() > 50) {
            ToastUtils.showNormalCenter("项目名称允许输入2～50字");
            return;
        }

        String role = jobName.getText().toString().trim();
        if (TextUtils.isEmpty(role)) {
            ToastUtils.showNormalCenter("请输入担任角色");
            return;
        }
        if (role.length() > 20) {
            ToastUtils.showNormalCenter("担任角色最大允许输入20字");
            return;
        }

        // Only the start time is required here; the end time may stay empty.
        String startTimes = startTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTimes)) {
            ToastUtils.showNormalCenter("请选择开始时间");
            return;
        }

        String moneyString = money.getText().toString().trim();
        if (TextUtils.isEmpty(moneyString)) {
            ToastUtils.showNormalCenter("请描述项目内容");
            return;
        }

        if (moneyString.length() > 1000) {
            ToastUtils.showNormalCenter("项目内容最大允许输入1000字");
            return;
        }

        // Dates are not set here because the picker callbacks already stored them in the bean.
        projectExpReqList.setProjectName(pjName);
        projectExpReqList.setProjectRole(role);
        projectExpReqList.setProjectDescription(moneyString);

        // Without a listener, the bean is still updated but nothing is notified.
        if(listener!=null){
            listener.onSaveListener(projectExpReqList);
        }
    }

    private void initView(Window view) {
        companyName = view.findViewById(R.id.company_name);
        companyName.setOnClickListener(onClickListener);
        jobName = view.findViewById(R.id.job_name);
        money = view.findViewById(R.id.money);
        money.setOnClickListener(onClickListener);
        startTime = view.findViewById(R.id.start_time);
        startTime.setOnClickListener(onClickListener);
        endTime = view.findViewById(R.id.end_time);
        endTime.setOnClickListener(onClickListener);
        TextView save = view.findViewById(R.id.save);
        save.setOnClickListener(onClickListener);
        delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(onClickListener);
    }

    private void endTimeLayout() {
        // The 50L literal forces long arithmetic: 50 × 365 × 86,400,000 = 1,576,800,000,000 ms.
        // That is about 50 years, ignoring leap days, and serves as the pickable range on either
        // side of now.
        long fiftyYears = 50L * 365 * 1000 * 60 * 60 * 24L;
        long time = System.currentTimeMillis();
        TimePickerDialog build = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                // Formats in the device's default time zone. For example, a pick in March 2021
                // yields "2021-03", the same text form setWorkExpReqList shows back.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                String format = dateFormat.format(date);
                endTime.setText(format);
                // Written to both the view and the bean, since save never reads the endTime view.
                projectExpReqList.setEndTime(format);
            }
        }).setType(Type.YEAR_MONTH).setTitleStringId("请选择结束时间").setCyclic(false).setThemeColor(Color.parseColor("#2177FF"))
                .setMinMillseconds(time - fiftyYears).setMaxMillseconds(time + fiftyYears).setToolBarTextColor(Color.parseColor("#1E1F22"))
                .setWheelItemTextSelectorColor(Color.parseColor("#2177FF")).build();
        // Both pickers are shown under the same fragment tag "YEAR_MONTH".
        build.show(fragmentManager, "YEAR_MONTH");
    }

    private void startTimeLayout() {
        // Same range and format as the end picker; only the title, target view and bean setter
        // differ.
        long fiftyYears = 50L * 365 * 1000 * 60 * 60 * 24L;
        long time = System.currentTimeMillis();
        TimePickerDialog build = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                String format = dateFormat.format(date);
                startTime.setText(format);
                projectExpReqList.setStartTime(format);
            }
        }).setType(Type.YEAR_MONTH).setTitleStringId("请选择开始时间").setCyclic(false).setThemeColor(Color.parseColor("#2177FF"))
                .setMinMillseconds(time - fiftyYears).setMaxMillseconds(time + fiftyYears).setToolBarTextColor(Color.parseColor("#1E1F22"))
                .setWheelItemTextSelectorColor(Color.parseColor("#2177FF")).build();
        build.show(fragmentManager, "YEAR_MONTH");
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Copies only non-empty bean fields into the views, leaving existing text in place for empty
     * ones. The bean reference is kept for later writes by save and the pickers.
     */
    public void setWorkExpReqList(AddResumeBean.ProjectExpReqList projectExpReqList) {
        this.projectExpReqList = projectExpReqList;
        if (!TextUtils.isEmpty(projectExpReqList.getProjectName()))
            companyName.setText(projectExpReqList.getProjectName());
        if (!TextUtils.isEmpty(projectExpReqList.getProjectRole()))
            jobName.setText(projectExpReqList.getProjectRole());
        if (!TextUtils.isEmpty(projectExpReqList.getStartTime()))
            startTime.setText(projectExpReqList.getStartTime());
        if (!TextUtils.isEmpty(projectExpReqList.getEndTime()))
            endTime.setText(projectExpReqList.getEndTime());
        if (!TextUtils.isEmpty(projectExpReqList.getProjectDescription()))
            money.setText(projectExpReqList.getProjectDescription());
    }

    /**
     * Shows delete only in edit mode. GONE, unlike INVISIBLE, also removes its space from the
     * layout.
     */
    public void updateStyle(boolean isEdit) {
        if (isEdit) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
    }

    /**
     * Both callbacks receive the same bean instance given to setWorkExpReqList.
     */
    public interface IHomePageViewListener {
        void onSaveListener(AddResumeBean.ProjectExpReqList projectExpReqList);
        void onDeleteListener(AddResumeBean.ProjectExpReqList projectExpReqList);
    }
}
