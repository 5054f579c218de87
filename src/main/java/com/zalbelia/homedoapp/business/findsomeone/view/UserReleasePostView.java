/*
 * Binds a job-post form inside a Window, lets the user fill it through typed fields and a set of
 * pickers, and hands the result to a listener. An AddPostBean.DataBean serves as the shared draft:
 * picker callbacks write codes into it as soon as a choice is made, setAddPostBean fills the form
 * from it when editing, and releaseData validates the on-screen text, copies the typed fields in
 * and passes that same object to IHomePageViewListener.onReleaseListener. postType, set in the
 * constructor and by updateStyle, switches between the full-time ("0") and part-time branches of
 * salary entry, category loading and validation. A draft must be supplied through setAddPostBean
 * or notifyAccountType before pickers or release are used, because their callbacks write into it.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddPostBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.dialog.FullTimeSalaryChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.dialog.LastTimeSalaryChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.dialog.PartTimeSalaryChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetTypesRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.util.ArrayList;
import java.util.List;

public class UserReleasePostView {


    /**
     * Prompt row shown only for a company account whose company information is marked incomplete;
     * notifyAccountType drives its visibility.
     */
    private LinearLayout perfectCompanyLayout;

    /**
     * Category chooser, built on first use by initJobTypeView and reused afterwards, so its layout
     * mode and selection listener are fixed by the first list it sees.
     */
    private ChooseDialog jobChooseDialog = null;

    /**
     * Created once in the constructor; request(1) or request(2) is sent lazily from
     * jobNameCategoryLayout, and every response arrives at the listener set there.
     */
    private GetTypesRequest getTypesRequest;

    /**
     * Cached categories. The instance is never replaced, only cleared and refilled, which matters
     * because the chooser's listener keeps a reference to it.
     */
    private List<GetTypesBean.DataBean> jobTypeList = new ArrayList<>();

    /**
     * May stay null; both the release and the perfect-company callbacks are simply skipped then.
     */
    private IHomePageViewListener mListener;

    /**
     * Draft post shared by all pickers and by releaseData; the object passed to onReleaseListener
     * is this same instance, and later edits keep writing into it.
     */
    private AddPostBean.DataBean addPostBean;

    /**
     * partLayout holds the part-time-only rows and is toggled by updateStyle; lastTimeLayout is
     * revealed once a cycle is chosen or loaded.
     */
    private LinearLayout partLayout, lastTimeLayout;
    private TextView lastTimeTitle;
    /**
     * Free-text fields; their contents reach the draft only when releaseData runs, not while the
     * user types.
     */
    private EditText contacts;
    private EditText contactPhone;
    private EditText koukou;
    private EditText email;
    private EditText weixin;
    private EditText jobName;
    /**
     * Rows filled by pickers or the address popup; releaseData checks their displayed text, not
     * the draft, to decide whether a choice has been made.
     */
    private TextView workArea;
    private TextView jobNameCategory;
    private TextView sex;
    private TextView money;
    private TextView jobRemark;
    private TextView payment;
    private TextView partTime;
    private TextView lastTime;
    private TextView workTime;
    private TextView education;

    /**
     * "0" selects the full-time paths and "1" the part-time ones; any other value falls into the
     * part-time branch of moneyLayout and setReleaseResumeInfo but loads no categories in
     * jobNameCategoryLayout.
     */
    private String postType;

    /**
     * Built once with the remark text present at the first click; later clicks reuse it rather
     * than creating a new one.
     */
    private TextEditDialog jobRemarkTextEditDialog;

    private Context context;

    /**
     * Window the views are looked up in; its decor view also anchors the address popup.
     */
    private Window view;

    /**
     * Last chosen province, city and area. Ids are kept as text and parsed back with
     * Integer.valueOf; all stay null until the first address pick.
     */
    private String contentProvinceId;
    private String contentProvinceName;
    private String contentCityId;
    private String contentCityName;
    private String contentAreaId;
    private String contentAreaName;
    /**
     * Created on the first area click and reused, so its starting list from getAddressBeans is
     * built only once.
     */
    private SelectDeliveryAddressPop mSelectAddressPop;

    /**
     * Binds views and prepares the category request; nothing is fetched and no draft exists until
     * setAddPostBean or notifyAccountType is called.
     */
    public UserReleasePostView(Context context, Window view, String postType) {
        this.context = context;
        this.view = view;
        this.postType = postType;

        // Must run first: every other method reads the view fields bound here.
        initView(view);
        initJobCategoryRequest();
    }

    /**
     * Replaces any earlier listener; passing null silences both callbacks.
     */
    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

    /**
     * 更新企业入驻状态
     *
     * @param addPostBean
     */
    public void notifyAccountType(AddPostBean.DataBean addPostBean) {
        // Stores the draft here too, so calling this alone is enough to give the pickers a bean to
        // write into.
        this.addPostBean = addPostBean;
        // Only accountType "1" together with isCompanyInformationComplete "0" shows the prompt;
        // every other pair, including null values, which TextUtils.equals treats as unequal to a
        // literal, hides it.
        if (TextUtils.equals(addPostBean.getAccountType(), "1")) {  //企业账号
            if (TextUtils.equals("0", addPostBean.getIsCompanyInformationComplete())) {  //未完善企业信息
                perfectCompanyLayout.setVisibility(View.VISIBLE);
            } else {
                perfectCompanyLayout.setVisibility(View.GONE);
            }
        } else {
            perfectCompanyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view once and routes all clickable rows through the single onClickListener,
     * which tells them apart by view id; a row whose id is not handled there falls into the
     * default case and does nothing.
     */
    private void initView(Window view) {
        perfectCompanyLayout = view.findViewById(R.id.perfect_company_layout);
        TextView perfectCompany = view.findViewById(R.id.perfect_company);
        perfectCompany.setOnClickListener(onClickListener);

        contacts = view.findViewById(R.id.contacts);
        contactPhone = view.findViewById(R.id.contact_phone);
        koukou = view.findViewById(R.id.koukou);
        email = view.findViewById(R.id.email);
        weixin = view.findViewById(R.id.weixin);
        jobName = view.findViewById(R.id.job_name);

        LinearLayout workAreaLayout = view.findViewById(R.id.work_area_layout);
        workArea = view.findViewById(R.id.work_area);
        workAreaLayout.setOnClickListener(onClickListener);

        LinearLayout jobNameCategoryLayout = view.findViewById(R.id.job_name_category_layout);
        jobNameCategory = view.findViewById(R.id.job_name_category);
        jobNameCategoryLayout.setOnClickListener(onClickListener);

        LinearLayout moneyLayout = view.findViewById(R.id.money_layout);
        money = view.findViewById(R.id.money);
        moneyLayout.setOnClickListener(onClickListener);

        jobRemark = view.findViewById(R.id.job_remark);
        jobRemark.setOnClickListener(onClickListener);

        LinearLayout paymentLayout = view.findViewById(R.id.payment_layout);
        payment = view.findViewById(R.id.payment);
        paymentLayout.setOnClickListener(onClickListener);

        LinearLayout partTimeLayout = view.findViewById(R.id.part_time_layout);
        partTime = view.findViewById(R.id.part_time);
        partTimeLayout.setOnClickListener(onClickListener);

        lastTimeLayout = view.findViewById(R.id.last_time_layout);
        lastTime = view.findViewById(R.id.last_time);
        lastTimeTitle = view.findViewById(R.id.last_time_title);
        lastTimeLayout.setOnClickListener(onClickListener);

        LinearLayout sexLayout = view.findViewById(R.id.sex_layout);
        sex = view.findViewById(R.id.sex);
        sexLayout.setOnClickListener(onClickListener);

        LinearLayout wrokTimeLayout = view.findViewById(R.id.work_time_layout);
        workTime = view.findViewById(R.id.work_time);
        wrokTimeLayout.setOnClickListener(onClickListener);

        LinearLayout educationLayout = view.findViewById(R.id.education_layout);
        education = view.findViewById(R.id.education);
        educationLayout.setOnClickListener(onClickListener);

        TextView releaseBtn = view.findViewById(R.id.release);
        releaseBtn.setOnClickListener(onClickListener);

        // Looked up but given no click listener; only its visibility changes, through updateStyle.
        partLayout = view.findViewById(R.id.part_layout);
    }

    /**
     * 获取详情并赋值
     *
     * @param addPostBean
     */
    public void setAddPostBean(AddPostBean.DataBean addPostBean) {
        // setReleaseResumeInfo reads postType as it is at this moment, so when the post type
        // changes along with the bean, call updateStyle before this method.
        this.addPostBean = addPostBean;
        notifyAccountType(addPostBean);
        setReleaseResumeInfo(addPostBean);
    }

    /**
     * 根据岗位类型更改UI样式
     *
     * @param postType
     */
    public void updateStyle(String postType) {
        // "0" hides the part-time rows and any other value shows them; text already shown in the
        // money row is not redrawn for the new type.
        this.postType = postType;
        if (TextUtils.equals("0", postType)) {
            partLayout.setVisibility(View.GONE);
        } else {
            partLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener for every clickable row: it first hides the soft keyboard for the clicked
     * view's window, then dispatches by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            /*---------------------------------------------隐藏键盘---------------------------------------------*/
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks for no special hide behaviour; the token comes from the clicked view, so
            // it targets the window that holds the form.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            /*---------------------------------------------onClickEvent---------------------------------------------*/
            switch (v.getId()) {
                case R.id.work_area_layout:
                    areaChoose(v);
                    break;
                case R.id.job_name_category_layout:
                    jobNameCategoryLayout();
                    break;
                case R.id.job_remark:
                    // The dialog keeps the text it was created with; later clicks reuse it instead
                    // of reading jobRemark again.
                    if (jobRemarkTextEditDialog == null) {
                        jobRemarkTextEditDialog = new TextEditDialog(context, jobRemark.getText().toString());
                    }
                    // Title and done listener are set again on every click; the callback only
                    // updates the view text, and releaseData copies that text into the draft
                    // later.
                    jobRemarkTextEditDialog.setTextTitle("请输入岗位详情");
                    jobRemarkTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String remark) {
                            jobRemark.setText(remark);
                        }
                    });
                    jobRemarkTextEditDialog.show();
                    break;
                case R.id.money_layout:
                    moneyLayout();
                    break;
                case R.id.payment_layout:
                    paymentLayout();
                    break;
                case R.id.part_time_layout:
                    partTimeLayout();
                    break;
                case R.id.last_time_layout:
                    lastTimeLayout();
                    break;
                case R.id.sex_layout:
                    sexLayout();
                    break;
                case R.id.work_time_layout:
                    workLayout();
                    break;
                case R.id.education_layout:
                    educationLayout();
                    break;
                case R.id.release:
                    releaseData();
                    break;
                // Delegates to the host screen; without a listener the click does nothing.
                case R.id.perfect_company:
                    if (mListener != null) {
                        mListener.onPerfectCompanyListener();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Minimum-attendance picker for part-time posts. Its title is copied from lastTimeTitle, which
     * partTimeLayout sets to match the chosen cycle, so picking the cycle first gives the matching
     * title.
     */
    private void lastTimeLayout() {
        LastTimeSalaryChooseDialog salaryChooseDialog = new LastTimeSalaryChooseDialog(context);
        salaryChooseDialog.setListener(new LastTimeSalaryChooseDialog.OnCallBackListener() {
            @Override
            public void onCallBackListener(int selectType, String price) {
                // selectType 0 means no requirement; any other value formats the price as days,
                // e.g. price "3" gives "3天", and the same display text goes to both the row and
                // leastWork.
                if (selectType == 0) {
                    lastTime.setText("无要求");
                    addPostBean.setLeastWork("无要求");
                } else {
                    String lastTimeText = String.format("%s天", price);
                    lastTime.setText(lastTimeText);
                    addPostBean.setLeastWork(lastTimeText);
                }
            }
        });
        salaryChooseDialog.setTitleText(lastTimeTitle.getText().toString());
        salaryChooseDialog.show();
    }

    /**
     * Fixed list of four settlement labels; the callback maps each label to codes "1" to "4" in
     * list order, and setReleaseResumeInfo maps the same codes back.
     */
    private void paymentLayout() {
        List<String> paymentList = new ArrayList<>();
        paymentList.add("日结");
        paymentList.add("周结");
        paymentList.add("月结");
        paymentList.add("完工结算");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String content) {
                // A label outside the four updates the row but leaves tempJobPayWay unchanged.
                payment.setText(content);
                if (TextUtils.equals("日结", content)) {
                    addPostBean.setTempJobPayWay("1");
                } else if (TextUtils.equals("周结", content)) {
                    addPostBean.setTempJobPayWay("2");
                } else if (TextUtils.equals("月结", content)) {
                    addPostBean.setTempJobPayWay("3");
                } else if (TextUtils.equals("完工结算", content)) {
                    addPostBean.setTempJobPayWay("4");
                }
            }
        });
        chooseDialog.setChooseData(paymentList);
        chooseDialog.show();
    }

    /**
     * Cycle picker: weekly, monthly and yearly map to "1", "2" and "3"; the last branch is a
     * catch-all, so any unmatched label is stored as yearly.
     */
    private void partTimeLayout() {
        List<String> partTimeList = new ArrayList<>();
        partTimeList.add("周度");
        partTimeList.add("月度");
        partTimeList.add("年度");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String content) {
                partTime.setText(content);
                // Choosing a cycle reveals the minimum-requirement row and retitles it;
                // lastTimeLayout() later passes that title to its dialog.
                lastTimeLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals("周度", content)) {
                    lastTimeTitle.setText("每周至少");
                    addPostBean.setTempJobCycleWay("1");
                } else if (TextUtils.equals("月度", content)) {
                    lastTimeTitle.setText("每月至少");
                    addPostBean.setTempJobCycleWay("2");
                } else {
                    lastTimeTitle.setText("每年至少");
                    addPostBean.setTempJobCycleWay("3");
                }
            }
        });
        chooseDialog.setChooseData(partTimeList);
        chooseDialog.show();
    }

    /**
     * Opens the salary dialog for the current postType. Each branch builds the shown text and
     * writes jobSalary, jobSalaryMin and jobSalaryMax together, so those three fields stay in step
     * with the row.
     */
    private void moneyLayout() {
        if (TextUtils.equals("0", postType)) {  //全职
            FullTimeSalaryChooseDialog salaryChooseDialog = new FullTimeSalaryChooseDialog(context);
            salaryChooseDialog.setListener(new FullTimeSalaryChooseDialog.OnCallBackListener() {
                @Override
                public void onCallBackListener(int selectType, String min, String max) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Full-time: selectType 0 is negotiable (code "1", min and max cleared), 1 is
                    // a monthly range (code "4") and any other value a yearly range (code "5").
                    // For min "5000", max "8000" and selectType 1 the row reads "5000-8000元/月".
                    if (selectType == 0) {
                        stringBuilder.append("面议");
                        addPostBean.setJobSalary("1");
                        addPostBean.setJobSalaryMax("");
                        addPostBean.setJobSalaryMin("");
                    } else if (selectType == 1) {
                        stringBuilder.append(min);
                        stringBuilder.append("-");
                        stringBuilder.append(max);
                        stringBuilder.append("元");
                        stringBuilder.append("/");
                        stringBuilder.append("月");
                        addPostBean.setJobSalary("4");
                        addPostBean.setJobSalaryMax(max);
                        addPostBean.setJobSalaryMin(min);
                    } else {
                        stringBuilder.append(min);
                        stringBuilder.append("-");
                        stringBuilder.append(max);
                        stringBuilder.append("元");
                        stringBuilder.append("/");
                        stringBuilder.append("年");
                        addPostBean.setJobSalary("5");
                        addPostBean.setJobSalaryMax(max);
                        addPostBean.setJobSalaryMin(min);
                    }
                    money.setText(stringBuilder.toString());
                }
            });
            salaryChooseDialog.show();
        } else {    //兼职
            PartTimeSalaryChooseDialog salaryChooseDialog = new PartTimeSalaryChooseDialog(context);
            salaryChooseDialog.setListener(new PartTimeSalaryChooseDialog.OnCallBackListener() {
                @Override
                public void onCallBackListener(int selectType, String inputMoney) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Part-time: one amount fills both min and max. selectType 0 to 3 give
                    // negotiable "1", hourly "2", daily "3" and monthly "4"; any other value is
                    // per occasion, code "6". Input "150" with selectType 2 shows "150元/日".
                    if (selectType == 0) {
                        stringBuilder.append("面议");
                        addPostBean.setJobSalary("1");
                        addPostBean.setJobSalaryMax("");
                        addPostBean.setJobSalaryMin("");
                    } else if (selectType == 1) {
                        stringBuilder.append(inputMoney);
                        stringBuilder.append("元");
                        stringBuilder.append("/");
                        stringBuilder.append("时");
                        addPostBean.setJobSalary("2");
                        addPostBean.setJobSalaryMax(inputMoney);
                        addPostBean.setJobSalaryMin(inputMoney);
                    } else if (selectType == 2) {
                        stringBuilder.append(inputMoney);
                        stringBuilder.append("元");
                        stringBuilder.append("/");
                        stringBuilder.append("日");
                        addPostBean.setJobSalary("3");
                        addPostBean.setJobSalaryMax(inputMoney);
                        addPostBean.setJobSalaryMin(inputMoney);
                    } else if (selectType == 3) {
                        stringBuilder.append(inputMoney);
                        stringBuilder.append("元");
                        stringBuilder.append("/");
                        stringBuilder.append("月");
                        addPostBean.setJobSalary("4");
                        addPostBean.setJobSalaryMax(inputMoney);
                        addPostBean.setJobSalaryMin(inputMoney);
                    } else {
                        stringBuilder.append(inputMoney);
                        stringBuilder.append("元");
                        stringBuilder.append("/");
                        stringBuilder.append("次");
                        addPostBean.setJobSalary("6");
                        addPostBean.setJobSalaryMax(inputMoney);
                        addPostBean.setJobSalaryMin(inputMoney);
                    }
                    money.setText(stringBuilder.toString());
                }
            });
            salaryChooseDialog.show();
        }
    }

    /**
     * Loads categories lazily: the first click only sends the request and the chooser opens later
     * from onSuccess; once the cache is filled, clicks open the chooser directly.
     */
    private void jobNameCategoryLayout() {
        if (jobTypeList.isEmpty()) {
            //获取岗位分类数据
            if (TextUtils.equals("0", postType)) {   //全职
                getTypesRequest.request(1);
            } else if (TextUtils.equals("1", postType)) {   //兼职
                getTypesRequest.request(2);
            }
        } else {
            initJobTypeView(jobTypeList);
        }
    }

    /**
     * 提交发布
     */
    private void releaseData() {
        /*---------------------------------------------联系人判断---------------------------------------------*/
        String contactsName = contacts.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with a toast, so the user sees
        // one problem at a time, and nothing is written to the draft until every check passes.
        // Picker rows are judged by their text, so category, area and salary count as set once
        // their rows show anything; sex, work time and education are optional.
        if (TextUtils.isEmpty(contactsName)) {
            ToastUtils.showNormalCenter("请输入联系人");
            return;
        }
        // Length is counted in chars after trim: two or ten characters pass, one or eleven fail.
        if (contactsName.length() < 2 || contactsName.length() > 10) {
            ToastUtils.showNormalCenter("联系人允许2~10个文字");
            return;
        }
        /*---------------------------------------------手机判断---------------------------------------------*/
        String phoneNum = contactPhone.getText().toString().replaceAll(" ", "");
        // Only spaces are removed, e.g. "138 0000 0000" becomes "13800000000"; this stripped form
        // is what gets stored.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showNormalCenter("请输入联系电话");
            return;
        }

        // Accepted when either PhoneUtil.isMobile or PhoneUtil.isPhome accepts the stripped
        // number.
        if (!PhoneUtil.isMobile(phoneNum) && !PhoneUtil.isPhome(phoneNum)) {
            ToastUtils.showNormalCenter("联系电话格式错误");
            return;
        }
        /*---------------------------------------------邮箱判断---------------------------------------------*/
        if (!TextUtils.isEmpty(email.getText().toString().trim())) {
            // Email is optional: an empty field skips the format check and an empty string is
            // stored.
            if (!StringTypeVertifyUtil.isEmail(email.getText().toString().trim())) {
                ToastUtils.showNormalCenter("邮箱格式错误");
                return;
            }
        }
        /*---------------------------------------------岗位分类判断---------------------------------------------*/
        if (TextUtils.isEmpty(jobNameCategory.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择岗位分类");
            return;
        }
        /*---------------------------------------------岗位名称判断---------------------------------------------*/
        String jName = jobName.getText().toString().trim();
        if (TextUtils.isEmpty(jName)) {
            ToastUtils.showNormalCenter("请输入岗位名称");
            return;
        }
        // More than 20 characters after trim is rejected; there is no lower bound beyond being
        // non-empty.
        if (jName.length() > 20) {
            ToastUtils.showNormalCenter("岗位名称允许20个文字以内");
            return;
        }
        /*---------------------------------------------工作区域判断---------------------------------------------*/
        if (TextUtils.isEmpty(workArea.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请输入工作区域");
            return;
        }
        /*---------------------------------------------工资判断---------------------------------------------*/
        if (TextUtils.isEmpty(money.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请输入薪资报酬");
            return;
        }
        /*---------------------------------------------工作详情判断---------------------------------------------*/
        String remark = jobRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showNormalCenter("请输入岗位详情");
            return;
        }
        // Inclusive range of 20 to 2000 characters after trim: 19 fails, 20 and 2000 pass.
        if (remark.length() > 2000 || remark.length() < 20) {
            ToastUtils.showNormalCenter("岗位详情请输入20～2000个文字");
            return;
        }
        /*---------------------------------------------兼职信息判断---------------------------------------------*/
        if (TextUtils.equals(postType, "1")) {
            /*---------------------------------------------结算方式判断---------------------------------------------*/
            if (TextUtils.isEmpty(payment.getText().toString().trim())) {
                // These three part-time rows are required only when postType is exactly "1".
                ToastUtils.showNormalCenter("请输入结算方式");
                return;
            }
            /*---------------------------------------------兼职周期判断---------------------------------------------*/
            if (TextUtils.isEmpty(partTime.getText().toString().trim())) {
                ToastUtils.showNormalCenter("请输入兼职周期");
                return;
            }
            /*---------------------------------------------至少要求判断---------------------------------------------*/
            if (TextUtils.isEmpty(lastTime.getText().toString().trim())) {
                ToastUtils.showNormalCenter("请输入至少要求");
                return;
            }
        } else {
            // Any other type clears leastWork, so a minimum picked earlier is not sent with a
            // non-part-time post.
            addPostBean.setLeastWork("");
        }
        /*---------------------------------------------set data---------------------------------------------*/
        addPostBean.setContactsName(contactsName);
        // Typed fields are copied only now, while picker codes were written earlier by their
        // callbacks; QQ and WeChat are stored trimmed without format checks.
        addPostBean.setContactsTelephone(phoneNum);
        addPostBean.setQq(koukou.getText().toString().trim());
        addPostBean.setEmail(email.getText().toString().trim());
        addPostBean.setWechat(weixin.getText().toString().trim());
        addPostBean.setJobName(jName);
        addPostBean.setJobIntroduce(remark);
        // The listener receives the shared draft itself, not a snapshot.
        if (mListener != null) {
            mListener.onReleaseListener(addPostBean);
        }
    }

    /**
     * 编辑时赋值
     */
    private void setReleaseResumeInfo(AddPostBean.DataBean addPostBean) {
        // Fills the form from a loaded post. Each field is set only when its value is non-empty,
        // so an empty value leaves whatever text the view already had.
        if (!TextUtils.isEmpty(addPostBean.getContactsName())) {  //联系人
            contacts.setText(addPostBean.getContactsName());
        }

        if (!TextUtils.isEmpty(addPostBean.getContactsTelephone())) {   //手机
            contactPhone.setText(addPostBean.getContactsTelephone());
        }

        if (!TextUtils.isEmpty(addPostBean.getQq())) {    //qq
            koukou.setText(addPostBean.getQq());
        }

        if (!TextUtils.isEmpty(addPostBean.getEmail())) {    //邮箱
            email.setText(addPostBean.getEmail());
        }

        if (!TextUtils.isEmpty(addPostBean.getWechat())) {   //微信
            weixin.setText(addPostBean.getWechat());
        }

        if (!TextUtils.isEmpty(addPostBean.getCategoryName())) {   //岗位分类
            jobNameCategory.setText(addPostBean.getCategoryName());
        }

        if (!TextUtils.isEmpty(addPostBean.getJobName())) {   //岗位名称
            jobName.setText(addPostBean.getJobName());
        }

        if (!TextUtils.isEmpty(addPostBean.getJobSiteName())) {   //工作区域
            workArea.setText(addPostBean.getJobSiteName());
        }

        // Salary text is rebuilt from codes and amounts using the current postType, not from a
        // stored label.
        if (!TextUtils.isEmpty(addPostBean.getJobSalary())) {   //工资，报酬
            if (TextUtils.equals("0", postType)) {
                StringBuilder stringBuilder = new StringBuilder();
                // Full-time codes: "1" negotiable, "4" monthly, "5" yearly. Equal min and max
                // collapse to one amount, e.g. min=max="6000" with code "4" gives "6000元/月", while
                // 5000 and 8000 give "5000-8000元/月"; any other code leaves the row empty.
                if (TextUtils.equals("1", addPostBean.getJobSalary())) {
                    stringBuilder.append("面议");
                } else if (TextUtils.equals("4", addPostBean.getJobSalary())) {
                    if (TextUtils.equals(addPostBean.getJobSalaryMax(), addPostBean.getJobSalaryMin())) {
                        stringBuilder.append(addPostBean.getJobSalaryMin());
                        stringBuilder.append("元");
                    } else {
                        stringBuilder.append(addPostBean.getJobSalaryMin());
                        stringBuilder.append("-");
                        stringBuilder.append(addPostBean.getJobSalaryMax());
                        stringBuilder.append("元");
                    }
                    stringBuilder.append("/");
                    stringBuilder.append("月");
                } else if (TextUtils.equals("5", addPostBean.getJobSalary())) {
                    if (TextUtils.equals(addPostBean.getJobSalaryMax(), addPostBean.getJobSalaryMin())) {
                        stringBuilder.append(addPostBean.getJobSalaryMin());
                        stringBuilder.append("元");
                    } else {
                        stringBuilder.append(addPostBean.getJobSalaryMin());
                        stringBuilder.append("-");
                        stringBuilder.append(addPostBean.getJobSalaryMax());
                        stringBuilder.append("元");
                    }
                    stringBuilder.append("/");
                    stringBuilder.append("年");
                }
                money.setText(stringBuilder.toString());
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                // Part-time codes "1" to "4" map as in moneyLayout; every other non-empty code,
                // "6" included, renders as an amount per occasion using jobSalaryMin.
                if (TextUtils.equals("1", addPostBean.getJobSalary())) {
                    stringBuilder.append("面议");
                } else if (TextUtils.equals("2", addPostBean.getJobSalary())) {
                    stringBuilder.append(addPostBean.getJobSalaryMin());
                    stringBuilder.append("元");
                    stringBuilder.append("/");
                    stringBuilder.append("时");
                } else if (TextUtils.equals("3", addPostBean.getJobSalary())) {
                    stringBuilder.append(addPostBean.getJobSalaryMin());
                    stringBuilder.append("元");
                    stringBuilder.append("/");
                    stringBuilder.append("日");
                } else if (TextUtils.equals("4", addPostBean.getJobSalary())) {
                    stringBuilder.append(addPostBean.getJobSalaryMin());
                    stringBuilder.append("元");
                    stringBuilder.append("/");
                    stringBuilder.append("月");
                } else {
                    stringBuilder.append(addPostBean.getJobSalaryMin());
                    stringBuilder.append("元");
                    stringBuilder.append("/");
                    stringBuilder.append("次");
                }
                money.setText(stringBuilder.toString());
            }
        }

        if (!TextUtils.isEmpty(addPostBean.getJobIntroduce())) {   //岗位详情
            jobRemark.setText(addPostBean.getJobIntroduce());
        }

        // Codes "1" to "4" reverse the mapping in paymentLayout; an unknown code shows an empty
        // row.
        if (!TextUtils.isEmpty(addPostBean.getTempJobPayWay())) {   //结算方式（兼职）
            String paymentStr = "";
            if (TextUtils.equals("1", addPostBean.getTempJobPayWay())) {
                paymentStr = "日结";
            } else if (TextUtils.equals("2", addPostBean.getTempJobPayWay())) {
                paymentStr = "周结";
            } else if (TextUtils.equals("3", addPostBean.getTempJobPayWay())) {
                paymentStr = "月结";
            } else if (TextUtils.equals("4", addPostBean.getTempJobPayWay())) {
                paymentStr = "完工结算";
            }
            payment.setText(paymentStr);
        }

        // Reverses partTimeLayout's codes and reveals the minimum-requirement row as choosing a
        // cycle does; lastTimeTitle is left unchanged here.
        if (!TextUtils.isEmpty(addPostBean.getTempJobCycleWay())) {    //兼职周期（兼职）
            String partTimeStr = "";
            if (TextUtils.equals("1", addPostBean.getTempJobCycleWay())) {
                partTimeStr = "周度";
            } else if (TextUtils.equals("2", addPostBean.getTempJobCycleWay())) {
                partTimeStr = "月度";
            } else if (TextUtils.equals("3", addPostBean.getTempJobCycleWay())) {
                partTimeStr = "年度";
            }
            lastTimeLayout.setVisibility(View.VISIBLE);
            partTime.setText(partTimeStr);
        }

        // leastWork already holds display text such as "3天", so it is shown as stored.
        if (!TextUtils.isEmpty(addPostBean.getLeastWork())) {     //至少要求（兼职）
            lastTime.setText(addPostBean.getLeastWork());
        }

        // "1", "0" and "2" reverse sexLayout's codes; an unknown code shows an empty row.
        if (!TextUtils.isEmpty(addPostBean.getSex())) {    //性别
            String sexStr = "";
            if (TextUtils.equals("1", addPostBean.getSex())) {
                sexStr = "男";
            } else if (TextUtils.equals("0", addPostBean.getSex())) {
                sexStr = "女";
            } else if (TextUtils.equals("2", addPostBean.getSex())) {
                sexStr = "不限";
            }
            sex.setText(sexStr);
        }

        // Reverses workLayout's codes "1" to "6"; an unknown code shows an empty row.
        if (!TextUtils.isEmpty(addPostBean.getWorkingSeniority())) {    //工作年限
            String workStr = "";
            if (TextUtils.equals("1", addPostBean.getWorkingSeniority())) {
                workStr = "无经验";
            } else if (TextUtils.equals("2", addPostBean.getWorkingSeniority())) {
                workStr = "1-3年";
            } else if (TextUtils.equals("3", addPostBean.getWorkingSeniority())) {
                workStr = "3-5年";
            } else if (TextUtils.equals("4", addPostBean.getWorkingSeniority())) {
                workStr = "5-10年";
            } else if (TextUtils.equals("5", addPostBean.getWorkingSeniority())) {
                workStr = "10年以上";
            } else if (TextUtils.equals("6", addPostBean.getWorkingSeniority())) {
                workStr = "不限";
            }
            workTime.setText(workStr);
        }

        // Reverses educationLayout's codes "1" to "7"; an unknown code shows an empty row.
        if (!TextUtils.isEmpty(addPostBean.getEducation())) {   //学历
            String educationStr = "";
            if (TextUtils.equals("1", addPostBean.getEducation())) {
                educationStr = "初中及以下";
            } else if (TextUtils.equals("2", addPostBean.getEducation())) {
                educationStr = "高中/中专";
            } else if (TextUtils.equals("3", addPostBean.getEducation())) {
                educationStr = "大专";
            } else if (TextUtils.equals("4", addPostBean.getEducation())) {
                educationStr = "本科";
            } else if (TextUtils.equals("5", addPostBean.getEducation())) {
                educationStr = "硕士";
            } else if (TextUtils.equals("6", addPostBean.getEducation())) {
                educationStr = "博士";
            } else if (TextUtils.equals("7", addPostBean.getEducation())) {
                educationStr = "不限";
            }
            education.setText(educationStr);
        }
    }

    /**
     * 岗位分类列表
     */
    private void initJobCategoryRequest() {
        // Called once from the constructor; this listener stays attached, so every later
        // request(...) reports back here.
        getTypesRequest = new GetTypesRequest(context);
        getTypesRequest.setListener(new BaseHttpRequest.IRequestListener<GetTypesBean>() {
            @Override
            public void onSuccess(GetTypesBean resumeTypeBean) {
                // A null body or null data is handled like a failure; the cache stays empty, so
                // the next category click sends the request again.
                if (resumeTypeBean == null || resumeTypeBean.getData() == null) {
                    ToastUtils.showNormalCenter("获取岗位分类数据失败");
                    return;
                }
                // Clearing and refilling keeps the same list instance that an existing chooser's
                // listener holds, so name lookups see the new data.
                jobTypeList.clear();
                jobTypeList.addAll(resumeTypeBean.getData());

                // Opens the chooser straight from the response, completing the click that
                // triggered the fetch.
                initJobTypeView(jobTypeList);
            }

            @Override
            public void onFailed(String message, int requestID) {
                // Same toast as an empty response; nothing is cached, so clicking again retries.
                ToastUtils.showNormalCenter("获取岗位分类数据失败");
            }
        });
    }

    /**
     * 工作年限
     */
    private void workLayout() {
        // Work-experience picker. "不限" is listed first, but codes follow the else-chain below:
        // "无经验" to "10年以上" become "1" to "5", and "不限" or any unmatched label becomes "6".
        List<String> workList = new ArrayList<>();
        workList.add("不限");
        workList.add("无经验");
        workList.add("1-3年");
        workList.add("3-5年");
        workList.add("5-10年");
        workList.add("10年以上");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String content) {
                workTime.setText(content);
                if (TextUtils.equals("无经验", content)) {
                    addPostBean.setWorkingSeniority("1");
                } else if (TextUtils.equals("1-3年", content)) {
                    addPostBean.setWorkingSeniority("2");
                } else if (TextUtils.equals("3-5年", content)) {
                    addPostBean.setWorkingSeniority("3");
                } else if (TextUtils.equals("5-10年", content)) {
                    addPostBean.setWorkingSeniority("4");
                } else if (TextUtils.equals("10年以上", content)) {
                    addPostBean.setWorkingSeniority("5");
                } else {
                    addPostBean.setWorkingSeniority("6");
                }
            }
        });
        chooseDialog.setChooseData(workList);
        chooseDialog.show();
    }

    /**
     * 学历
     */
    private void educationLayout() {
        // Education picker: "初中及以下" to "博士" map to "1" to "6", and the final else stores "7" for
        // "不限" or any unmatched label.
        List<String> educationList = new ArrayList<>();
        educationList.add("不限");
        educationList.add("初中及以下");
        educationList.add("高中/中专");
        educationList.add("大专");
        educationList.add("本科");
        educationList.add("硕士");
        educationList.add("博士");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String content) {
                education.setText(content);
                if (TextUtils.equals("初中及以下", content)) {
                    addPostBean.setEducation("1");
                } else if (TextUtils.equals("高中/中专", content)) {
                    addPostBean.setEducation("2");
                } else if (TextUtils.equals("大专", content)) {
                    addPostBean.setEducation("3");
                } else if (TextUtils.equals("本科", content)) {
                    addPostBean.setEducation("4");
                } else if (TextUtils.equals("硕士", content)) {
                    addPostBean.setEducation("5");
                } else if (TextUtils.equals("博士", content)) {
                    addPostBean.setEducation("6");
                } else {
                    addPostBean.setEducation("7");
                }
            }
        });
        chooseDialog.setChooseData(educationList);
        chooseDialog.show();
    }

    /**
     * 性别选择
     */
    private void sexLayout() {
        // Sex picker: "男" is "1", "女" is "0", and everything else, "不限" included, is "2".
        List<String> sexList = new ArrayList<>();
        sexList.add("不限");
        sexList.add("男");
        sexList.add("女");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String content) {
                sex.setText(content);
                if (TextUtils.equals("男", content)) {
                    addPostBean.setSex("1");
                } else if (TextUtils.equals("女", content)) {
                    addPostBean.setSex("0");
                } else {
                    addPostBean.setSex("2");
                }
            }
        });
        chooseDialog.setChooseData(sexList);
        chooseDialog.show();
    }

    /**
     * Builds the name list from the given types and shows the chooser. The dialog is created only
     * on the first call, with a second constructor argument of 1 when there are more than seven
     * names and 0 otherwise, fixed from then on; the name list is rebuilt and set on every call.
     */
    private void initJobTypeView(final List<GetTypesBean.DataBean> jobTypes) {
        List<String> mJobNameList = new ArrayList<>();
        for (GetTypesBean.DataBean value : jobTypes) {
            mJobNameList.add(value.getName());
        }
        if (jobChooseDialog == null) {
            jobChooseDialog = new ChooseDialog(context, mJobNameList.size() > 7 ? 1 : 0);
            jobChooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(String content) {

                    // Maps the chosen label back to a type by name, using the list captured at
                    // creation; with duplicate names the first match wins, and an unmatched label
                    // changes nothing.
                    GetTypesBean.DataBean resumeTypeBean = null;
                    for (GetTypesBean.DataBean value : jobTypes) {
                        if (TextUtils.equals(value.getName(), content)) {
                            resumeTypeBean = value;
                            break;
                        }
                    }
                    if (resumeTypeBean != null) {
                        jobNameCategory.setText(resumeTypeBean.getName());
                        // The key id is stored as text, e.g. 12 becomes "12", and the name is kept
                        // alongside so setReleaseResumeInfo can show it on reload.
                        addPostBean.setCategoryId(String.valueOf(resumeTypeBean.getKeyId()));
                        addPostBean.setCategoryName(resumeTypeBean.getName());
                    }
                }
            });
        }
        jobChooseDialog.setChooseData(mJobNameList);
        jobChooseDialog.show();
    }

    /**
     * Callbacks to the host screen; each is invoked only when a listener has been set.
     */
    public interface IHomePageViewListener {

        /**
         * 提交信息
         *
         * @param addPostBean
         */
        void onReleaseListener(AddPostBean.DataBean addPostBean);

        /**
         * 完善企业资料
         */
        void onPerfectCompanyListener();
    }

    /**
     * The popup and its starting list are created once; later clicks only show it again at the
     * bottom of the window's decor view and call backgroundAlpha(0.5f) on it.
     */
    private void areaChoose(View view) {
        if (mSelectAddressPop == null) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, this.view, getAddressBeans());
            mSelectAddressPop.setAddressTitle("");
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> selectAddressBeans) {

                    // The selection arrives as province, city and area entries and is applied to
                    // the row and the draft together.
                    updateAddressInfo(selectAddressBeans);

                }
            });
        }
        mSelectAddressPop.showAtLocation(this.view.getDecorView(), Gravity.BOTTOM, 0, 0);
        mSelectAddressPop.backgroundAlpha(0.5f);

    }

    /**
     * Builds the popup's starting selection. If any of the three ids is empty it returns one
     * selected placeholder entry; otherwise it returns province, city and area entries where
     * addressId holds the parent id (0 for the province) and addressIdOr the entry's own id, with
     * only the area marked selected.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(contentProvinceId) || TextUtils.isEmpty(contentCityId) || TextUtils.isEmpty(contentAreaId)) {
            SelectAddressBean selectAddressBean = new SelectAddressBean();
            selectAddressBean.setAddressName("请选择");
            selectAddressBean.setAddressId(0);
            selectAddressBean.setSelected(true);
            list.add(selectAddressBean);

        } else {
            SelectAddressBean pbean = new SelectAddressBean();
            //省
            pbean.setAddressName(contentProvinceName);
            pbean.setAddressId(0);
            pbean.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0 : Integer.valueOf(contentProvinceId));
            pbean.setSelected(false);
            list.add(pbean);
            //市
            SelectAddressBean cbean = new SelectAddressBean();
            cbean.setAddressName(contentCityName);
            if (!TextUtils.isEmpty(contentProvinceId)) {
                cbean.setAddressId(Integer.valueOf(contentProvinceId));
            }
            cbean.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0 : Integer.valueOf(contentCityId));
            cbean.setSelected(false);
            list.add(cbean);

            //区(县)
            SelectAddressBean abean = new SelectAddressBean();
            abean.setAddressName(contentAreaName);
            abean.setAddressId(Integer.valueOf(contentCityId));
            abean.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0 : Integer.valueOf(contentAreaId));
            abean.setSelected(true);
            list.add(abean);
        }
        return list;
    }

    /**
     * 选择了省/市/区
     *
     * @param list
     */
    private void updateAddressInfo(List<SelectAddressBean> list) {
        // Reads entries 0, 1 and 2 as province, city and area; each own id is kept as text here
        // and parsed back to an int for the draft below.
        contentProvinceId = String.valueOf(list.get(0).getAddressIdOr());//省
        contentProvinceName = list.get(0).getAddressName();
        contentCityId = String.valueOf(list.get(1).getAddressIdOr());//市
        contentCityName = list.get(1).getAddressName();
        contentAreaId = String.valueOf(list.get(2).getAddressIdOr());//区
        contentAreaName = list.get(2).getAddressName();
        // Different province and city names show all three parts, e.g. "广东", "深圳", "南山" gives
        // "广东深圳南山". Equal names show only city and area, e.g. "北京", "北京", "朝阳" gives "北京朝阳",
        // except when the province is "吉林", which keeps all three; an empty city name also shows
        // all parts.
        if (!TextUtils.isEmpty(contentCityName)) {
            if (!TextUtils.equals(contentCityName, contentProvinceName)) {//不是直辖市
                workArea.setText(String.format("%s%s%s", contentProvinceName, contentCityName, contentAreaName));
            } else {
                if (TextUtils.equals(contentProvinceName, "吉林")) {
                    workArea.setText(String.format("%s%s%s", contentProvinceName, contentCityName, contentAreaName));
                } else {
                    workArea.setText(String.format("%s%s", contentCityName, contentAreaName));
                }
            }
        } else {
            workArea.setText(String.format("%s%s%s", contentProvinceName, contentCityName, contentAreaName));
        }

        // The draft gets numeric ids and always the full three-part name, whatever the row
        // displays.
        addPostBean.setJobProvinceId(Integer.valueOf(contentProvinceId));
        addPostBean.setJobCityId(Integer.valueOf(contentCityId));
        addPostBean.setJobAreaId(Integer.valueOf(contentAreaId));
        addPostBean.setJobSiteName(contentProvinceName + contentCityName + contentAreaName);
    }
}
