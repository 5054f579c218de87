package com.zalbelia.homedoapp.cps.release;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 发布需求的类别选择弹窗：咨询、设计、报价、安装、调试、维修，选中后进入发布需求的基本信息页
 */
public class ReleasePopupWindow extends PopupWindow {

    private Activity activity;

    public ReleasePopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_cps_release, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        View contentView = getContentView();
        bindType(contentView, R.id.tab_button_consultation);
        bindType(contentView, R.id.tab_button_design);
        bindType(contentView, R.id.tab_button_price);
        bindType(contentView, R.id.tab_button_install);
        bindType(contentView, R.id.tab_button_debugging);
        bindType(contentView, R.id.tab_button_maintain);
        contentView.findViewById(R.id.cps_release_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 点击类别：以按钮上的文字作为需求类别打开基本信息页
     */
    private void bindType(View contentView, int id) {
        final TextView typeView = (TextView) contentView.findViewById(id);
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(activity, ReleaseBaseInfoActivity.class);
                intent.putExtra("relase.base.info.type", typeView.getText().toString());
                activity.startActivity(intent);
            }
        });
    }
}
