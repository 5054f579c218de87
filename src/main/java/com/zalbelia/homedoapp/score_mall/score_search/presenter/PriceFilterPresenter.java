/*
 * Shows the price ranges from score_price_ranges as a single-choice list in a bottom popup and
 * reports the chosen label string to the attached PriceFilterView. Each show call builds a new
 * list and a new popup, and popupWindow refers to the one currently open, set back to null when it
 * is dismissed. A pick does not close the popup here. While a view is attached, an outside touch
 * is also consumed, so closing is left to the view calling dismiss.
 */
package com.zalbelia.homedoapp.score_mall.score_search.presenter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;

/**
 * 河币价格区间筛选：底部弹出区间列表（第一项是"全部"），选中后报给 PriceFilterView；
 * 点击弹窗外面时报 onBackRequested2，由页面关闭弹窗。
 */
public class PriceFilterPresenter {

    private Activity activity;
    private PriceFilterView view;
    private PopupWindow popupWindow;

    public PriceFilterPresenter(Activity activity) {
        this.activity = activity;
    }

    public void attachView(PriceFilterView view) {
        this.view = view;
    }

    /**
     * @param anchor        弹窗依附的视图
     * @param selectedIndex 当前选中的区间
     */
    public void show(View anchor, int selectedIndex) {
        // The ranges are read again on every show; the label reported on a pick is the array entry
        // at the tapped position.
        final String[] ranges = activity.getResources().getStringArray(R.array.score_price_ranges);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, ranges));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // selectedIndex is expected to fall within the ranges array.
        listView.setItemChecked(selectedIndex, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (view != null) {
                    view.onPriceFilterSelected(ranges[position]);
                }
            }
        });
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field makes dismiss do nothing until the next show.
                popupWindow = null;
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                // Without an attached view the event is not consumed, so the popup's own
                // outside-touch handling applies.
                if (event.getAction() == android.view.MotionEvent.ACTION_OUTSIDE && view != null) {
                    view.onBackRequested2();
                    return true;
                }
                return false;
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface PriceFilterView {
        /** 点击弹窗外面 */
        void onBackRequested2();

        void onPriceFilterSelected(String price);
    }
}
