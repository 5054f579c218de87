/*
 * Shows a product's service entries as a list in a dialog pinned to the bottom of the screen at
 * full width. The window is configured before the layout is set, the views are bound after it, and
 * setData later replaces the list, which starts empty.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.ServiceProtectionAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;

import java.util.ArrayList;
import java.util.List;

/**
 * FILE: ServiceSeckillPopup.java
 * DESCRIPTION: 服务与保障
 */
public class ServiceSeckillPopup extends Dialog {

    private List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> datas = new ArrayList<>();

    private Context context;

    private Window win;

    private View view;

    View outerView;
    RecyclerView recyclerView;
    ImageView closeButton;
    CommonRecyclerAdapter adapter;

    public ServiceSeckillPopup(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // init must run before setContentView because Window.requestFeature is only allowed before
        // content is added, and initView must run after it because findViewById needs the inflated
        // layout.
        init();
        setContentView(R.layout.view_service_seclkill_pop);
        initView();
    }

    private void init() {
        win = getWindow();
        // getWindow can return null, in which case the size, gravity and animation stay at the
        // theme's defaults.
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    private void initView() {
        outerView = findViewById(R.id.outer);
        // Tapping the outer area or the close button dismisses the dialog.
        outerView.setOnClickListener(view -> dismiss());
        recyclerView = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(view -> dismiss());

        // Starts with the empty datas list; rows appear once setData is called.
        adapter = new ServiceProtectionAdapter(context, datas, R.layout.view_item_service_protection);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the stored list and passes it to the adapter, which shows the new entries.
     */
    public void setData(List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> datas) {
        this.datas = datas;
        adapter.setData(datas);
    }
}
