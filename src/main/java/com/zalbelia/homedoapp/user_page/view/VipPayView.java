/*
 * Adds a member-level picker to an existing page. The constructor inflates the layout into the
 * activity's own root view. setVipLevels fills a single-choice list whose rows stay index-aligned
 * with the levels list, and the chosen level's amount is shown beside it. The submit button hands
 * the chosen level's order id, pay type and amount to OnVipPaySubmitListener, or shows a toast
 * when nothing is chosen.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.VipLevelBean;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP缴费：列出会员等级（等级、付费方式、金额），选中一项后显示应付金额，点击提交交给监听
 */
public class VipPayView {

    private ListView levelListView;
    private TextView amountView;
    private ArrayAdapter<String> levelAdapter;
    /**
     * Kept in the same order as levelAdapter's rows, so a clicked row position indexes it
     * directly.
     */
    private List<VipLevelBean> levels = new ArrayList<>();
    private VipLevelBean selectedLevel;
    private OnVipPaySubmitListener listener;

    public VipPayView(Window window, Activity activity) {
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's layout root, so setContentView
        // must have run and that root must be a ViewGroup.
        ViewGroup pageRoot = (ViewGroup) content.getChildAt(0);
        // attachToRoot is false, so layout params come from pageRoot while the view itself is
        // added on the next line.
        View root = activity.getLayoutInflater().inflate(R.layout.view_vip_pay, pageRoot, false);
        pageRoot.addView(root);
        levelListView = (ListView) root.findViewById(R.id.vip_pay_level_lv);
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
        // Cleared before refilling so an old selection can't outlive a new list; a null or empty
        // list leaves nothing selected and the amount blank.
        selectedLevel = null;
        if (vipLevels != null) {
            levels.addAll(vipLevels);
        }
        for (VipLevelBean level : levels) {
            // Row text example: grade "Gold", pay type "年付" and amount "100" give "Gold  年付
            // ￥100".
            levelAdapter.add(level.getGrade() + "  " + level.getPayType() + "  ￥" + level.getAmount());
        }
        // 默认选中第一项
        if (!levels.isEmpty()) {
            // Checks the row so the list shows the same default that selectedLevel holds.
            levelListView.setItemChecked(0, true);
            selectedLevel = levels.get(0);
        }
        levelAdapter.notifyDataSetChanged();
        showAmount();
    }

    private void showAmount() {
        amountView.setText(selectedLevel == null ? "" : "￥" + selectedLevel.getAmount());
    }

    private void submit() {
        if (selectedLevel == null) {
            ToastUtil.show("请选择会员等级");
            return;
        }
        if (listener != null) {
            // A null pay type is sent as an empty string, and the amount goes in the listener's
            // opt parameter.
            listener.onVipPaySubmit(selectedLevel.getOrderId(), selectedLevel.getPayType() == null ? "" : selectedLevel.getPayType(), selectedLevel.getAmount());
        }
    }

    public interface OnVipPaySubmitListener {
        void onVipPaySubmit(String orderId, String payType, String opt);
    }
}
