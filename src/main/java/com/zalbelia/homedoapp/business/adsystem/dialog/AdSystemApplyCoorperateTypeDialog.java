/*
 * Shows a bottom sheet listing fixed option labels and reports the chosen label to a caller. The
 * constructor's int picks which label set fills the list, and the first label is preselected as
 * the result. Tapping a row's child view records the position in the adapter and the label in
 * typeStr. The confirm button hands typeStr to the listener set through setListener, while cancel
 * dismisses. Confirm does not close the dialog itself, so the caller decides when it goes.
 */
package com.zalbelia.homedoapp.business.adsystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemApplyFormTypeAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemApplyFormTypeBean;

import java.util.ArrayList;
import java.util.List;

public class AdSystemApplyCoorperateTypeDialog extends Dialog {
    private Context context;
    private Window win = null;
    private TextView cancel;
    private TextView confirm;
    private RecyclerView recyclerView;
    private int type;
    private mListener mListener;
    private AdSystemApplyFormTypeAdapter adSystemApplyFormTypeAdapter;
    /**
     * Label that confirm will report; it starts as the first option of the chosen set and changes
     * on each tap.
     */
    private String typeStr;


    public AdSystemApplyCoorperateTypeDialog(@NonNull Context context, int type) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.type = type;
        // init runs before setContentView because Android accepts requestFeature only before
        // content is added. initView must follow setContentView so findViewById finds the views,
        // and initData and initEvent need those views and the adapter.
        init();
        setContentView(R.layout.ad_system_apply_coorperate_type_dialog);
        initView();
        initData();
        initEvent();
    }

    private void init() {
        win = this.getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height and bottom gravity with the BottomInAndOutStyle
            // animation, so the dialog sits against the screen's lower edge.
            lp.windowAnimations = R.style.BottomInAndOutStyle;

            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The constructor calls initData once, so the adapter is built here once per dialog; the
        // null check only matters if initData ran again.
        if (adSystemApplyFormTypeAdapter == null) {
            adSystemApplyFormTypeAdapter = new AdSystemApplyFormTypeAdapter(R.layout.ad_system_apply_dialog_type_item_layout);
        }
        recyclerView.setAdapter(adSystemApplyFormTypeAdapter);
        // Types 1, 2 and 0 each load their own label set. Any other value leaves the list empty
        // and typeStr null, which confirm then passes to the listener.
        if (type == 1) {
            List<AdSystemApplyFormTypeBean> adSystemApplyFormTypeBeans = new ArrayList<>();
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("厂家"));
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("代理商"));
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("经销商"));
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("服务商"));
            adSystemApplyFormTypeAdapter.setNewData(adSystemApplyFormTypeBeans);
            typeStr = adSystemApplyFormTypeBeans.get(0).getType();
        } else if (type == 2) {
            List<AdSystemApplyFormTypeBean> adSystemApplyFormTypeBeans = new ArrayList<>();
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("广告直客"));
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("广告代理"));
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("其他"));
            adSystemApplyFormTypeAdapter.setNewData(adSystemApplyFormTypeBeans);
            typeStr = adSystemApplyFormTypeBeans.get(0).getType();
        } else if (type == 0) {
            List<AdSystemApplyFormTypeBean> adSystemApplyFormTypeBeans = new ArrayList<>();
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("店铺入驻"));
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("广告合作"));
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("城市合伙人"));
            adSystemApplyFormTypeBeans.add(new AdSystemApplyFormTypeBean("代理招募"));
            adSystemApplyFormTypeAdapter.setNewData(adSystemApplyFormTypeBeans);
            typeStr = adSystemApplyFormTypeBeans.get(0).getType();
        }
    }

    private void initEvent() {
        adSystemApplyFormTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This is BaseQuickAdapter's item-child click, so only child views the adapter
                // registers react. The new position is stored before the full refresh so every row
                // redraws against it.
                adSystemApplyFormTypeAdapter.setPos(position);
                typeStr = ((AdSystemApplyFormTypeBean) adapter.getData().get(position)).getType();
                adSystemApplyFormTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        cancel = findViewById(R.id.dialog_cancel_tv);
        confirm = findViewById(R.id.dialog_confirm_tv);
        recyclerView = findViewById(R.id.dialog_rv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm.setOnClickListener(v -> {
            // Reports the label without dismissing, and setListener must have been called before
            // the user presses confirm.
            mListener.selectType(typeStr);
        });
    }

    public interface mListener {
        void selectType(String type);
    }

    public void setListener(mListener listener) {
        mListener = listener;
    }

}
