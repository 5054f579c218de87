/*
 * Shows a bottom sheet of search categories for the caller to pick from. Building the object
 * inflates the layout, wires up the list and requests the categories from the server at once, so
 * the data may arrive before or after the popup is shown. A non-empty result fills the adapter and
 * notifies the optional event listener. A failure or an empty result calls onDismiss, which
 * dismisses the popup and resets the window alpha. Item taps go from the adapter straight to the
 * listener passed to the constructor, and the cancel text closes the popup.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveSearchTypeAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchTypeUtilsBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSearchAllClassRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchTypeUtils implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popupWindow;
    private Context mContext;
    private View view;
    private RecyclerView recyclerView;
    private LiveSearchTypeAdapter typeAdapter;
    private CommonRecyclerAdapter.OnItemClickListener<LiveSearchTypeUtilsBean> itemClickListener;
    private TextView tvCancel;
    private UtilsEventListener eventListener;

    public LiveSearchTypeUtils(Context context, CommonRecyclerAdapter.OnItemClickListener<LiveSearchTypeUtilsBean> itemClickListener) {
        mContext = context;
        // The item listener is stored before initPopuWindow runs, because initView hands it to the
        // adapter during construction.
        this.itemClickListener = itemClickListener;
        initPopuWindow();
    }

    @SuppressLint("WrongConstant")
    private void initPopuWindow() {
        view = LayoutInflater.from(mContext).inflate(R.layout.utils_live_search_type, null);
        initView();
        // The integer division happens first. A 2400-pixel screen gives 2400 / 3 * 2 = 1600, and a
        // 1000-pixel screen gives 333 * 2 = 666, slightly under two thirds.
        int height = mContext.getResources().getDisplayMetrics().heightPixels / 3 * 2;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recycleview);
        tvCancel = view.findViewById(R.id.tv_cancel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter starts with an empty list; rows appear only after the request succeeds and
        // setData replaces the list.
        typeAdapter = new LiveSearchTypeAdapter(mContext, new ArrayList<>(), R.layout.item_live_search_type);
        typeAdapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(typeAdapter);
        tvCancel.setOnClickListener(this);

        // The request is sent from inside the constructor, so setUtilsEventListener must be called
        // before the response arrives, or dataLoadFinsh is missed.
        LiveSearchAllClassRequest request = new LiveSearchAllClassRequest(mContext);
        request.setNewsListener(new LiveSearchAllClassRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
                // Dismisses even if the popup was never shown, and restores the window alpha to 1.
                onDismiss();
            }

            @Override
            public void onSuccess(List<LiveSearchTypeUtilsBean> list) {
                if (list == null || list.isEmpty()) {
                    onDismiss();
                    return;
                }
                typeAdapter.setData(list);
                // Fires only for a non-empty list, after the adapter already holds the data.
                if (eventListener != null)
                    eventListener.dataLoadFinsh();
            }
        });
        request.requestNewsData();
    }

    private void updateBg(float bgValue) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = bgValue;
            mActivity.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onDismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            updateBg(1f);
        }
    }

    public void setUtilsEventListener(UtilsEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Slides up from the bottom with the entry animation set in initPopuWindow and dims the host
     * window to half opacity. A call while the popup is already showing is ignored.
     */
    public void showPopuWindow(View view) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            updateBg(0.5f);
        }
    }

    public interface UtilsEventListener {
        void dataLoadFinsh();
    }
}
