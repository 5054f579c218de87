/*
 * Binds one row per message category with a switch that shows the inverse of canShow. User toggles
 * go to the IChecked given through setiChecked, which must be set before any row can be toggled.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.GetupMsgtTypeBean;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 消息开关功能
 */
public class MessageSetListAdapter extends BaseQuickAdapter<GetupMsgtTypeBean.DataBean.CanShowExpressBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, GetupMsgtTypeBean.DataBean.CanShowExpressBean item) {
        helper.setText(R.id.item_title_tv, item.getMsgName());
        Switch aSwitch = helper.getView(R.id.item_switch);
        // The old listener is removed before setChecked, so rebinding a recycled row does not
        // report a change the user did not make.
        aSwitch.setOnCheckedChangeListener(null);
        aSwitch.setChecked(!item.isCanShow());
        TextView buguanbi = helper.getView(R.id.item_buguanbi_tv);
        // Only an explicit false from getCanOper locks the row: disabled, half transparent, with
        // its name shown as the reason text; null counts as operable.
        if (item.getCanOper() != null && !item.getCanOper()) {//不能操作
            aSwitch.setEnabled(false);
            buguanbi.setText(item.getName());
            buguanbi.setVisibility(View.VISIBLE);
            aSwitch.setAlpha(.5f);
        } else {
            aSwitch.setEnabled(true);
            buguanbi.setVisibility(View.GONE);
            aSwitch.setAlpha(1);
        }
        //添加监听
        aSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (item.getCanOper() != null && !item.getCanOper()) {//不能操作
                ToastUtils.showSmallCenter("");
            } else {
                // The switch is inverted against canShow: turning it on sends canShow false, and
                // turning it off sends true.
                if (b) {//开关关
                    iChecked.onChecks(item, false);
                } else {//开关开
                    iChecked.onChecks(item, true);
                }
            }

        });

    }

    private IChecked iChecked;

    public void setiChecked(IChecked iChecked) {
        this.iChecked = iChecked;
    }

    public interface IChecked {

        void onChecks(GetupMsgtTypeBean.DataBean.CanShowExpressBean id, boolean isCHe);
    }

    public MessageSetListAdapter(int layoutResId) {
        super(layoutResId);
    }
}
