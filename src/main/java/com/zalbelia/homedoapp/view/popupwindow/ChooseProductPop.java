/*
 * Manages a full-screen popup that slides in from the bottom and lists categories, each with
 * choosable child entries, in a RecyclerView. The list is shared between this class and the
 * adapter: setData swaps it, the reset button clears every child's chosen flag, and the OK button
 * dismisses the popup and reports the chosen child ids. Tapping the outer area dismisses the popup
 * without reporting.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.ChooseProductPopAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductPop {

    private View view;
    private PopupWindow mPopup;
    private Context context;
    private ChooseProductPopListener chooseProductPopListener;
    private ChooseProductPopAdapter adapter;
    private List<CategoryBean> datas = new ArrayList<>();

    public ChooseProductPop(Context context) {
        this.context = context;
        initPopup();
    }

    private void getUserChooseItem() {
        // Walks each category's children in order and joins the ids of the chosen ones with
        // commas. Any chosen id leaves at least two characters, such as "3,", so the trailing
        // comma is cut: ids 3 and 7 give "3,7". With nothing chosen, the listener receives an
        // empty string.
        String chosenProductIds = "";
        for (CategoryBean categoryBean : datas) {
            for (CategoryBean dictionary : categoryBean.getDatas()){
                if(dictionary.isChoosed()){
                    chosenProductIds += dictionary.getId() + ",";
                }
            }
        }
        LogUtil.i("choosepop", "===" + chosenProductIds);
        if (chosenProductIds.length() > 1) {
            chosenProductIds = chosenProductIds.substring(0, chosenProductIds.length() - 1);
        }
        if (null != chooseProductPopListener) {
            chooseProductPopListener.hasChoosedProducts(chosenProductIds);
        }
    }

    private void initPopup() {
        initView();
        // The popup is focusable and fills the screen. The half-transparent background dims the
        // page behind it and lets outside touches dismiss it.
        mPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setTouchable(true); // 设置可触摸
        mPopup.setAnimationStyle(R.style.window_entry_from_bottom);
        mPopup.setOutsideTouchable(true);
        Drawable localDrawable = new PaintDrawable(Color.parseColor("#66000000"));
        mPopup.setBackgroundDrawable(localDrawable);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_choose_product_pop, null);
        View mOuter = view.findViewById(R.id.outer);

        View rest = view.findViewById(R.id.reset_tv);
        View ok = view.findViewById(R.id.ok_tv);

        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDatatoNotChoosed();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports, so the listener's work runs after the popup is
                // gone.
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
                getUserChooseItem();
            }
        });

        mOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        });
        RecyclerView mRecyerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        adapter = new ChooseProductPopAdapter(context, datas, R.layout.item_choose_product_pop);
        mRecyerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyerView.setAdapter(adapter);
    }

    private void resetDatatoNotChoosed() {
        for (CategoryBean categoryBean : datas) {
            for(CategoryBean dictionary : categoryBean.getDatas()) {
                // Clears only the child entries; the category entries' own flags are left as they
                // are.
                dictionary.setIsChoosed(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setChooseProductPopListener(ChooseProductPopListener chooseProductPopListener) {
        this.chooseProductPopListener = chooseProductPopListener;
    }

    public void setData(List<CategoryBean> categoryBeans) {
        // Replaces the list reference held here and in the adapter, so reset and OK act on the new
        // list.
        datas = categoryBeans;
        adapter.setData(datas);
    }

    public void showPop() {
        if (!mPopup.isShowing()) {
            // Does nothing when already showing, or when the data is null or empty. An Activity
            // context anchors the popup to its decor view; otherwise the popup's own view is
            // passed as the anchor.
            if(null != datas && datas.size() > 0) {
                View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
                mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    public interface ChooseProductPopListener {
        void hasChoosedProducts(String productIds);
    }
}
