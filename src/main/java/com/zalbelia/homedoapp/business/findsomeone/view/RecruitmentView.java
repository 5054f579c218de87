/*
 * Collects the details of one hourly job post from the user and writes them into a shared
 * AddSpotPostBean.PostJobHourlyDetailsReq. Type, settlement way and salary are chosen in dialogs,
 * and each choice both sets the label text and writes a numeric code into the request at once.
 * Save checks the widget texts, copies headcount, requirement and job content into the request,
 * and hands it to the listener. The request must be set through setPostJobHourlyDetailsReq before
 * any dialog result or save, because every one of them writes into it. That method also fills the
 * widgets by mapping codes back to labels.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.dialog.PartTimeSalaryChooseDialog;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentView {
    /**
     * Labels showing the chosen values; save validates their text, not the request fields.
     */
    private TextView type, pay, money, requirement, info , delete;
    /**
     * Shared by every clickable widget and dispatched by view id. It hides the soft keyboard
     * first, so the keyboard left open by the headcount field is dismissed before a dialog opens.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
            switch (v.getId()) {
                case R.id.type_layout:
                    typeLayout();
                    break;
                case R.id.pay_layout:
                    payLayout();
                    break;
                case R.id.money_layout:
                    moneyLayout();
                    break;
                case R.id.save:
                    save();
                    break;
                case R.id.delete:
                    delete();
                    break;
                case R.id.requirement:
                    // The dialog is built on first tap with the label's text at that moment and
                    // then reused, so later taps keep that instance's own state. The done listener
                    // is set again on every tap.
                    if(requirementTextEditDialog == null){
                        requirementTextEditDialog = new TextEditDialog(context,requirement.getText().toString());
                    }
                    requirementTextEditDialog.setTextTitle("请输入能力要求");
                    requirementTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String text) {
                            requirement.setText(text);
                        }
                    });
                    requirementTextEditDialog.show();
                    break;
                case R.id.info:
                    if(infoTextEditDialog == null){
                        infoTextEditDialog = new TextEditDialog(context,info.getText().toString());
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
            }
        }
    };

    /**
     * Headcount is typed directly and is only parsed and range-checked in save.
     */
    private EditText number;
    private Context context;
    /**
     * Built lazily on first tap and kept for reuse.
     */
    private TextEditDialog infoTextEditDialog,requirementTextEditDialog;
    /**
     * Window whose layout supplies every widget looked up in initView.
     */
    private Window view;
    private IHomePageViewListener listener;
    /**
     * Request object shared with the caller and edited in place; it is null until
     * setPostJobHourlyDetailsReq is called.
     */
    private AddSpotPostBean.PostJobHourlyDetailsReq postJobHourlyDetailsReq;

    public RecruitmentView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView(view);
    }

    /**
     * Passes the current request to the listener so the caller can remove this entry; nothing
     * happens without a listener.
     */
    private void delete() {
        if(listener != null){
            listener.onDeleteListener(postJobHourlyDetailsReq);
        }
    }

    /**
     * Wires the three selector rows, the two text labels, save and delete to the shared click
     * listener; the headcount field gets no listener.
     */
    private void initView(Window view){
        LinearLayout typeLayout = view.findViewById(R.id.type_layout);
        type = view.findViewById(R.id.type);
        typeLayout.setOnClickListener(onClickListener);

        number = view.findViewById(R.id.number);

        LinearLayout payLayout = view.findViewById(R.id.pay_layout);
        pay = view.findViewById(R.id.pay);
        payLayout.setOnClickListener(onClickListener);

        LinearLayout moneyLayout = view.findViewById(R.id.money_layout);
        money = view.findViewById(R.id.money);
        moneyLayout.setOnClickListener(onClickListener);

        requirement = view.findViewById(R.id.requirement);
        requirement.setOnClickListener(onClickListener);
        info = view.findViewById(R.id.info);
        info.setOnClickListener(onClickListener);
        TextView save = view.findViewById(R.id.save);
        save.setOnClickListener(onClickListener);
        delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(onClickListener);
    }

    /**
     * Maps the dialog's selectType to a salary type code and a label. 0 means negotiable: code "1"
     * with min and max cleared. 1, 2 and 3 give codes "2", "3" and "4" per hour, day and month,
     * and any other value gives "6" per time. Example: selectType 2 with price "300" shows
     * "300元/日" and stores type "3" with min = max = "300".
     */
    private void moneyLayout(){
        PartTimeSalaryChooseDialog partTimeSalaryChooseDialog = new PartTimeSalaryChooseDialog(context);
        partTimeSalaryChooseDialog.setListener(new PartTimeSalaryChooseDialog.OnCallBackListener() {
            @Override
            public void onCallBackListener(int selectType, String price) {
                StringBuilder stringBuilder = new StringBuilder();
                if(selectType == 0){
                    stringBuilder.append("面议");
                    postJobHourlyDetailsReq.setJobSalaryType("1");
                    postJobHourlyDetailsReq.setJobSalaryMax("");
                    postJobHourlyDetailsReq.setJobSalaryMin("");
                } else if (selectType == 1){
                    stringBuilder.append(price).append("元").append("/").append("时");
                    postJobHourlyDetailsReq.setJobSalaryType("2");
                    postJobHourlyDetailsReq.setJobSalaryMax(price);
                    postJobHourlyDetailsReq.setJobSalaryMin(price);
                } else if (selectType == 2){
                    stringBuilder.append(price).append("元").append("/").append("日");
                    postJobHourlyDetailsReq.setJobSalaryType("3");
                    postJobHourlyDetailsReq.setJobSalaryMax(price);
                    postJobHourlyDetailsReq.setJobSalaryMin(price);
                } else if(selectType == 3){
                    stringBuilder.append(price).append("元").append("/").append("月");
                    postJobHourlyDetailsReq.setJobSalaryType("4");
                    postJobHourlyDetailsReq.setJobSalaryMax(price);
                    postJobHourlyDetailsReq.setJobSalaryMin(price);
                } else {
                    stringBuilder.append(price).append("元").append("/").append("次");
                    postJobHourlyDetailsReq.setJobSalaryType("6");
                    postJobHourlyDetailsReq.setJobSalaryMax(price);
                    postJobHourlyDetailsReq.setJobSalaryMin(price);
                }
                money.setText(stringBuilder.toString());
            }
        });
        partTimeSalaryChooseDialog.show();
    }

    /**
     * The chosen text is matched against the same four literals offered, in order, giving pay
     * codes "1" to "4". Changing a literal in the list without changing the matching branch leaves
     * the code unset.
     */
    private void payLayout(){
        List<String> result = new ArrayList<>();
        result.add("日结");
        result.add("周结");
        result.add("月结");
        result.add("完工结算");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String result) {
                pay.setText(result);
                if(TextUtils.equals("日结",result)){
                    postJobHourlyDetailsReq.setPayWay("1");
                } else if (TextUtils.equals("周结",result)){
                    postJobHourlyDetailsReq.setPayWay("2");
                } else if(TextUtils.equals("月结",result)){
                    postJobHourlyDetailsReq.setPayWay("3");
                } else if(TextUtils.equals("完工结算",result)){
                    postJobHourlyDetailsReq.setPayWay("4");
                }
            }
        });
        chooseDialog.setChooseData(result);
        chooseDialog.show();
    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast, so only one
     * message shows per tap. Headcount must parse as an integer from 1 to 1000: "0" gets the range
     * message, while "abc" or a value beyond int range gets the format message. Requirement and
     * job content must be 20 to 2000 characters after trimming.
     */
    private void save(){
        String typeStr = type.getText().toString().trim();
        if(TextUtils.isEmpty(typeStr)){
            ToastUtils.showNormalCenter("请输入招聘工种");
            return;
        }
        String numberStr = number.getText().toString().trim();
        if(TextUtils.isEmpty(numberStr)){
            ToastUtils.showNormalCenter("请输入招聘人数");
            return;
        }
        try {
            Integer num = Integer.valueOf(numberStr);
            if(num < 1 || num > 1000){
                ToastUtils.showNormalCenter("招聘人数允许输入范围1～1000");
                return;
            }
        }catch (NumberFormatException e){
            ToastUtils.showNormalCenter("招聘人数格式错误");
            return;
        }

        String payStr = pay.getText().toString().trim();
        if(TextUtils.isEmpty(payStr)){
            ToastUtils.showNormalCenter("请输入结算方式");
            return;
        }
        String moneyStr = money.getText().toString().trim();
        if(TextUtils.isEmpty(moneyStr)){
            ToastUtils.showNormalCenter("请输入工资");
            return;
        }
        String requirementStr = requirement.getText().toString().trim();
        if(TextUtils.isEmpty(requirementStr)){
            ToastUtils.showNormalCenter("请输入能力要求");
            return;
        }
        if(requirementStr.length() < 20 || requirementStr.length() > 2000){
            ToastUtils.showNormalCenter("能力要求允许输入20～2000字");
            return;
        }
        String infoStr = info.getText().toString().trim();
        if(TextUtils.isEmpty(infoStr)){
            ToastUtils.showNormalCenter("请输入工作内容");
            return;
        }
        if(infoStr.length() < 20 || infoStr.length() > 2000){
            ToastUtils.showNormalCenter("工作内容允许输入20～2000字");
            return;
        }
        // Only headcount and the two texts are copied here; type, pay way and salary were written
        // into the request when chosen in their dialogs.
        postJobHourlyDetailsReq.setHourlyNum(Integer.valueOf(numberStr));
        postJobHourlyDetailsReq.setJobDescribe(infoStr);
        postJobHourlyDetailsReq.setRequirement(requirementStr);
        if(listener != null){
            listener.onSaveListener(postJobHourlyDetailsReq);
        }
    }

    /**
     * Same pattern as payLayout: the three listed labels map to type codes "1", "2" and "3" by
     * exact text match.
     */
    private void typeLayout(){
        List<String> result = new ArrayList<>();
        result.add("工长（代班）");
        result.add("大工");
        result.add("小工");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String result) {
                type.setText(result);
                if(TextUtils.equals("工长（代班）",result)){
                    postJobHourlyDetailsReq.setTypeName("1");
                } else if (TextUtils.equals("大工",result)){
                    postJobHourlyDetailsReq.setTypeName("2");
                } else if(TextUtils.equals("小工",result)){
                    postJobHourlyDetailsReq.setTypeName("3");
                }
            }
        });
        chooseDialog.setChooseData(result);
        chooseDialog.show();
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the request for later edits and fills each widget from it. A field whose value is
     * empty, or a headcount not above 0, leaves that widget's current text unchanged. An unknown
     * type or pay code shows an empty label.
     */
    public void setPostJobHourlyDetailsReq(AddSpotPostBean.PostJobHourlyDetailsReq postJobHourlyDetailsReq) {
        this.postJobHourlyDetailsReq = postJobHourlyDetailsReq;
        // 判断类型是否为空
        if(!TextUtils.isEmpty(postJobHourlyDetailsReq.getTypeName())){
            String typeName = "";
            if(TextUtils.equals("1", postJobHourlyDetailsReq.getTypeName())){
                typeName = "工长（代班）";
            } else if (TextUtils.equals("2", postJobHourlyDetailsReq.getTypeName())) {
                typeName = "大工";
            } else if (TextUtils.equals("3", postJobHourlyDetailsReq.getTypeName())) {
                typeName = "小工";
            }
            type.setText(typeName);
        }
        // 判断人数大于0
        if(postJobHourlyDetailsReq.getHourlyNum() > 0){
            number.setText(String.valueOf(postJobHourlyDetailsReq.getHourlyNum()));
        }
        // 判断结算方式不为空
        if(!TextUtils.isEmpty(postJobHourlyDetailsReq.getPayWay())){
            String payWayStr = "";
            if(TextUtils.equals("1", postJobHourlyDetailsReq.getPayWay())){
                payWayStr = "日结";
            } else if (TextUtils.equals("2", postJobHourlyDetailsReq.getPayWay())) {
                payWayStr = "周结";
            } else if (TextUtils.equals("3", postJobHourlyDetailsReq.getPayWay())) {
                payWayStr = "月结";
            } else if (TextUtils.equals("4", postJobHourlyDetailsReq.getPayWay())) {
                payWayStr = "完工结算";
            }
            pay.setText(payWayStr);
        }
        // 判断工资类型不为空
        if(!TextUtils.isEmpty(postJobHourlyDetailsReq.getJobSalaryType())){
            StringBuilder stringBuilder = new StringBuilder();
            if(TextUtils.equals("1", postJobHourlyDetailsReq.getJobSalaryType())){
                stringBuilder.append("面议");
            } else if (TextUtils.equals("2", postJobHourlyDetailsReq.getJobSalaryType())) {
                stringBuilder.append(postJobHourlyDetailsReq.getJobSalaryMax()).append("元").append("/").append("时");
            } else if (TextUtils.equals("3", postJobHourlyDetailsReq.getJobSalaryType())) {
                stringBuilder.append(postJobHourlyDetailsReq.getJobSalaryMax()).append("元").append("/").append("日");
            } else if (TextUtils.equals("4", postJobHourlyDetailsReq.getJobSalaryType())) {
                stringBuilder.append(postJobHourlyDetailsReq.getJobSalaryMax()).append("元").append("/").append("月");
            } else {
                stringBuilder.append(postJobHourlyDetailsReq.getJobSalaryMax()).append("元").append("/").append("次");
            }
            money.setText(stringBuilder.toString());
        }
        // 判断能力要求不为空
        if(!TextUtils.isEmpty(postJobHourlyDetailsReq.getRequirement())){
            requirement.setText(postJobHourlyDetailsReq.getRequirement());
        }
        // 判断工作内容不为空
        if(!TextUtils.isEmpty(postJobHourlyDetailsReq.getJobDescribe())){
            info.setText(postJobHourlyDetailsReq.getJobDescribe());
        }

    }

    /**
     * Called by the owner to switch between editing an existing post and adding a new one.
     */
    public void updateStyle(boolean isEdit) {
        // 判断当前是编辑还是添加，编辑状态删除按钮可见，添加状态删除按钮不可见
        if(isEdit){
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks receive the same request object this view edits, not a copy made here.
     */
    public interface IHomePageViewListener{
        void onDeleteListener(AddSpotPostBean.PostJobHourlyDetailsReq postJobHourlyDetailsReq);
        void onSaveListener(AddSpotPostBean.PostJobHourlyDetailsReq postJobHourlyDetailsReq);
    }

}
