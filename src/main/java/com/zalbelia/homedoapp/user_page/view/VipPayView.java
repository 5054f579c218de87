package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.VipLevelBean;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP缴费：选择会员等级和缴费方式（全额付费/补差价），显示应付金额，点击提交交给监听
 */
public class VipPayView {

    private static final String PAY_FULL = "全额付费";
    private static final String PAY_DIFF = "补差价";

    private ListView levelListView;
    private RadioGroup payTypeGroup;
    private TextView amountView;
    private ArrayAdapter<String> levelAdapter;
    private List<VipLevelBean> levels = new ArrayList<>();
    private VipLevelBean selectedLevel;
    private OnVipPaySubmitListener listener;

    public VipPayView(Window window, Activity activity) {
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        ViewGroup pageRoot = (ViewGroup) content.getChildAt(0);
        View root = activity.getLayoutInflater().inflate(R.layout.view_vip_pay, pageRoot, false);
        pageRoot.addView(root);
        levelListView = (ListView) root.findViewById(R.id.vip_pay_level_lv);
        payTypeGroup = (RadioGroup) root.findViewById(R.id.vip_pay_type_rg);
        amountView = (TextView) root.findViewById(R.id.vip_pay_amount_tv);
        levelAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice);
        levelListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        levelListView.setAdapter(levelAdapter);
        levelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedLevel = levels.get(position);
                showAmount();
            }
        });
        payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showAmount();
            }
        });
        root.findViewById(R.id.vip_pay_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void setOnVipPaySubmitListener(OnVipPaySubmitListener listener) {
        this.listener = listener;
    }

    public void setVipLevels(List<VipLevelBean> vipLevels) {
        levels.clear();
        levelAdapter.clear();
        if (vipLevels != null) {
            levels.addAll(vipLevels);
        }
        for (VipLevelBean level : levels) {
            levelAdapter.add(level.getLevelName());
        }
        // 默认选中第一个等级
        if (!levels.isEmpty()) {
            levelListView.setItemChecked(0, true);
            selectedLevel = levels.get(0);
        }
        levelAdapter.notifyDataSetChanged();
        showAmount();
    }

    private String getPayType() {
        return payTypeGroup.getCheckedRadioButtonId() == R.id.vip_pay_diff_rb ? PAY_DIFF : PAY_FULL;
    }

    private String getAmount() {
        if (selectedLevel == null) {
            return "";
        }
        return PAY_DIFF.equals(getPayType()) ? selectedLevel.getDiffPrice() : selectedLevel.getPrice();
    }

    private void showAmount() {
        amountView.setText(selectedLevel == null ? "" : "￥" + getAmount());
    }

    private void submit() {
        if (selectedLevel == null) {
            ToastUtil.show("请选择会员等级");
            return;
        }
        if (listener != null) {
            listener.onVipPaySubmit(selectedLevel.getLevelId(), getPayType(), getAmount());
        }
    }

    public interface OnVipPaySubmitListener {
        void onVipPaySubmit(String orderId, String payType, String opt);
    }
}
