/*
 * Bottom-sheet dialog in which a user picks one day for an order from a 7-column month grid.
 * setData stores the order, jumps to the current month and calls notifyDate, which rebuilds the
 * cells via DataUtils.getCalendar and keeps the chosen day across month changes. setData must run
 * before the grid is used, since getCalendar reads the order. Taps in the grid toggle a single
 * selection held in selectDate, and the previous and next buttons step selectYear and selectMonth.
 * The confirm view is enabled only while a day is chosen, and it hands that DateBean to the
 * CallBackListener.
 */
package com.zalbelia.homedoapp.view.datechoosedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.member.UserOrderData;

import java.util.List;
import java.util.Locale;

public class DateChooseDialog extends Dialog {

    private Context context;
    private TextView lastMonth, dateText;
    private DateChooseAdapter dateChooseAdapter;
    private DateBean selectDate = null;
    private int selectYear, selectMonth;
    private TextView question;
    private CallBackListener listener;
    private UserOrderData orderData;


    public DateChooseDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // init runs before setContentView because Window.requestFeature must be called before
        // content is added; otherwise it throws.
        init();
        setContentView(R.layout.date_choose_dialog);
        initView();
    }

    private void init() {
        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, wrap-content height and bottom gravity make the dialog sit as a sheet
            // along the screen's bottom edge.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        lastMonth = (TextView) findViewById(R.id.last_month);
        dateText = (TextView) findViewById(R.id.select_month);
        TextView nextMonth = (TextView) findViewById(R.id.next_month);
        question = (TextView) findViewById(R.id.question);
        RecyclerView datechoose = (RecyclerView) findViewById(R.id.recycler_select_date);
        // Seven columns match getCalendar's Sunday-first rows.
        datechoose.setLayoutManager(new GridLayoutManager(context, 7));
        dateChooseAdapter = new DateChooseAdapter(context, R.layout.date_adapter_item);
        datechoose.setAdapter(dateChooseAdapter);
        dateChooseAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<DateBean>() {
            @Override
            public void onItemClick(DateBean item) {
                // Cells outside the order's start–end range (month 0) cannot be chosen.
                if (item.getMonth() != 1) {
                    return;
                }
                // Matches by stamp rather than identity. The tapped day toggles, so a second tap
                // clears the choice, and every other day is cleared, so at most one stays
                // selected.
                for (DateBean date : dateChooseAdapter.getData()) {
                    if (date.getTime() == item.getTime()) {
                        date.setSelected(!date.isSelected());
                        if (date.isSelected()) {
                            selectDate = date;
                        } else {
                            selectDate = null;
                        }
                    } else {
                        date.setSelected(false);
                    }
                }
                if (selectDate != null) {
                    question.setEnabled(true);
                    question.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                } else {
                    question.setEnabled(false);
                    question.setBackground(context.getResources().getDrawable(R.drawable.date_choose_button_shape));
                }
                // Re-sets the adapter's own list after its flags were changed in place.
                dateChooseAdapter.setData(dateChooseAdapter.getData());
            }

            @Override
            public void onItemClick(DateBean item, int position) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        lastMonth.setOnClickListener(onClickListener);
        nextMonth.setOnClickListener(onClickListener);
        question.setOnClickListener(onClickListener);

    }

    /**
     * 刷新当前月份界面
     */
    private void notifyDate(int year, int month) {
        dateText.setText(String.format(Locale.CHINA, "%d年%d月", year, month));
        int nowyear = 0, nowmonth = 0;
        try {
            // If parsing fails the values stay 0, which never equals a real year, so the previous
            // button stays enabled.
            nowyear = Integer.valueOf(DataUtils.timeInMillsTrasToDate(2));
            nowmonth = Integer.valueOf(DataUtils.timeInMillsTrasToDate(3));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Viewing the current month disables the previous button, so navigation cannot go before
        // it; other months re-enable it with the dark colour and normal arrow.
        if (year == nowyear && month == nowmonth) {
            lastMonth.setEnabled(false);
            lastMonth.setTextColor(Color.parseColor("#B0B0B0"));
            Drawable drawable = context.getResources().getDrawable(R.drawable.bt_list_qian_disabled);
            // setCompoundDrawables needs explicit bounds, set here to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lastMonth.setCompoundDrawables(drawable, null, null, null);
        } else {
            lastMonth.setEnabled(true);
            lastMonth.setTextColor(Color.parseColor("#222222"));
            Drawable drawable = context.getResources().getDrawable(R.drawable.bt_list_qian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lastMonth.setCompoundDrawables(drawable, null, null, null);
        }
        List<DateBean> list = DataUtils.getCalendar(year, month, orderData);
        // With nothing chosen yet, the first cell marked as the delivery day becomes the choice.
        // Otherwise the kept choice overrides those flags, re-marking cells by stamp so it
        // survives month changes even though selectDate still refers to a bean from an earlier
        // list.
        if (selectDate == null) {
            for (DateBean date : list) {
                if (date.isSelected()) {
                    selectDate = date;
                    break;
                }
            }
        } else {
            for (DateBean date : list) {
                if (date.getTime() == selectDate.getTime()) {
                    date.setSelected(true);
                } else {
                    date.setSelected(false);
                }
            }
        }
        dateChooseAdapter.setData(list);
        if (selectDate != null) {
            question.setEnabled(true);
            question.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
        } else {
            question.setEnabled(false);
            question.setBackground(context.getResources().getDrawable(R.drawable.date_choose_button_shape));
        }

    }


    /**
     * This is a field initialiser, so it is assigned before the constructor body runs initView,
     * which attaches it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.last_month:
                    // selectMonth is 1-based: stepping back from 1 wraps to 12 of the previous
                    // year, and stepping forward from 12 wraps to 1 of the next.
                    if (selectMonth < 2) {
                        selectYear -= 1;
                        selectMonth = 12;
                    } else {
                        selectMonth -= 1;
                    }
                    notifyDate(selectYear, selectMonth);
                    break;
                case R.id.next_month:
                    if (selectMonth > 11) {
                        selectYear += 1;
                        selectMonth = 1;
                    } else {
                        selectMonth += 1;
                    }
                    notifyDate(selectYear, selectMonth);
                    break;
                case R.id.question:
                    onQuestion();
                    break;
            }
        }
    };

    private void onQuestion() {
        // Does nothing until both a day is chosen and a listener is set.
        if (selectDate != null && listener != null) {
            listener.onQuestionListener(selectDate);
        }
    }

    /**
     * Reads the current year and month as the starting view. selectDate is not cleared, so a
     * choice from an earlier call carries over.
     */
    public void setData(UserOrderData data) {
        orderData = data;
        selectYear = Integer.parseInt(DataUtils.timeInMillsTrasToDate(2));
        selectMonth = Integer.parseInt(DataUtils.timeInMillsTrasToDate(3));
        notifyDate(selectYear, selectMonth);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener {
        void onQuestionListener(DateBean dateBean);
    }

}
