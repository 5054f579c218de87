/*
 * Shows a bottom-anchored list of a product's service entries in a PopupWindow. The view, adapter
 * and window are all built once in the constructor. showPop does nothing while the popup is
 * already shown or when the list is null or empty, and the outer area and close button both
 * dismiss it.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.ServiceProtectionAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;

import java.util.ArrayList;
import java.util.List;

/**
 * FILE: ServiceProtectionPopup.java
 * DESCRIPTION: 服务与保障
 */
public class ServiceProtectionPopup {

    private PopupWindow mPopup;
    private Context context;
    private View view;

    private List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> datas = new ArrayList<>();

    public ServiceProtectionPopup(Context context, List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> datas) {
        this.context = context;
        this.datas = datas;
        initPopup();
    }

    private void initPopup() {
        initView();
        // Full width and content height; the final true makes the popup focusable.
        mPopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopup.setTouchable(true);
        mPopup.setAnimationStyle(R.style.window_entry_from_bottom);
        mPopup.setOutsideTouchable(true);
        // A translucent black background fills the window behind the sheet.
        mPopup.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_service_protection_pop, null);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared by the outer area and the close button; dismisses only when shown.
                if (mPopup.isShowing()) mPopup.dismiss();
            }
        };
        view.findViewById(R.id.outer).setOnClickListener(clickListener);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.close).setOnClickListener(clickListener);

        // The adapter is given the list passed to the constructor, so the rows reflect that list
        // as it was at build time.
        ServiceProtectionAdapter adapter = new ServiceProtectionAdapter(context, datas, R.layout.view_item_service_protection);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void showPop() {
        if (!mPopup.isShowing() && datas != null && datas.size() > 0) {
            // Uses the activity's decor view as the anchor when the context is an Activity, and
            // otherwise falls back to the popup's own inflated view.
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
            mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
