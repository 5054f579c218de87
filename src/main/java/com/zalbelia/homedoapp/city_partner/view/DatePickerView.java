/*
 * Drives the year-month range query bar. The start and end texts default to the current month.
 * Each date layout opens a SelectDateView seeded with the last chosen indices and both current
 * texts, and each pick updates the text and the remembered index. The query button checks the
 * network, reports the result to DatePickerListener, and sends the shown start, end and input
 * texts only when online.
 */
package com.zalbelia.homedoapp.city_partner.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.view.member.SelectDateView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 市区合伙人-查询页的年月区间选择：开始、结束年月和输入框，点击查询时交给监听者
 */
public class DatePickerView {

    private Context context;
    private Window window;
    private DatePickerListener listener;

    private TextView startDateView, endDateView;
    private EditText inputView;
    private TextView separation1, separation2;
    // 开始、结束时间上次选中的年和月的索引
    private int startYearIndex = -1, startMonthIndex = -1, endYearIndex = -1, endMonthIndex = -1;

    public DatePickerView(Context context, Window window) {
        this.context = context;
        this.window = window;
        initViews();
    }

    private void initViews() {
        Button queryButton = (Button) window.findViewById(R.id.query_btn);
        inputView = (EditText) window.findViewById(R.id.input_settle_num);
        RelativeLayout startLayout = (RelativeLayout) window.findViewById(R.id.start_date_layout);
        RelativeLayout endLayout = (RelativeLayout) window.findViewById(R.id.end_date_layout);
        startDateView = (TextView) window.findViewById(R.id.tv_start_date);
        endDateView = (TextView) window.findViewById(R.id.tv_end_data);
        separation1 = (TextView) window.findViewById(R.id.tv_separation1);
        separation2 = (TextView) window.findViewById(R.id.tv_separation2);

        // 开始和结束都默认为当月，如"2018年5月"
        String[] dates = new SimpleDateFormat("yyyy-MM").format(new Date()).split("-");
        String initDate = dates[0] + "年" + Integer.parseInt(dates[1]) + "月";
        startDateView.setText(initDate);
        endDateView.setText(initDate);

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start picker gets separation1 and the start indices. Like the end picker, it
                // receives the end text first and the start text second.
                SelectDateView picker = new SelectDateView(context, separation1, startYearIndex, startMonthIndex,
                        endDateView.getText().toString(), startDateView.getText().toString());
                picker.setOnJumpViewListener(new SelectDateView.JumpListener() {
                    @Override
                    public void onSuess(String date, int index) {
                        // A year pick and a month pick each store only their own index. The label
                        // becomes the picker's whole date with the month's leading zero removed.
                        startYearIndex = index;
                        startDateView.setText(trimMonth(date));
                    }

                    @Override
                    public void onSuessMonth(String date, int index) {
                        startMonthIndex = index;
                        startDateView.setText(trimMonth(date));
                    }
                });
            }
        });
        endLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start picker but with separation2 and the end indices; results
                // update only the end text and indices.
                SelectDateView picker = new SelectDateView(context, separation2, endYearIndex, endMonthIndex,
                        endDateView.getText().toString(), startDateView.getText().toString());
                picker.setOnJumpViewListener(new SelectDateView.JumpListener() {
                    @Override
                    public void onSuess(String date, int index) {
                        endYearIndex = index;
                        endDateView.setText(trimMonth(date));
                    }

                    @Override
                    public void onSuessMonth(String date, int index) {
                        endMonthIndex = index;
                        endDateView.setText(trimMonth(date));
                    }
                });
            }
        });
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing, not even the network check.
                if (listener == null) {
                    return;
                }
                // 无网络时显示无网布局，有网时执行查询
                boolean online = CheckNetStatusUtil.checkNetStatuc(context);
                // Network state is reported before any query, so an offline tap still updates the
                // screen through showNetworkState.
                listener.showNetworkState(online);
                if (online) {
                    // The values passed are the displayed labels (year, 年, month, 月), not numeric
                    // dates, and the input text may be empty.
                    listener.onQuery(startDateView.getText().toString(), endDateView.getText().toString(),
                            inputView.getText().toString());
                }
            }
        });
    }

    /**
     * 去掉月份前面的0，如"2018年05月"显示为"2018年5月"
     */
    private String trimMonth(String date) {
        // Index 5 follows a four-digit year and its one-character unit. For year+年+05+月, of length
        // 8, the zero is at index 5, so the first five characters plus the last two give
        // year+年+5+月. With month 12, index 5 holds 1 and the string comes back unchanged, as do
        // strings of five characters or fewer.
        if (date.length() > 5 && date.charAt(5) == '0') {
            return date.substring(0, 5) + date.substring(date.length() - 2);
        }
        return date;
    }

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    public interface DatePickerListener {
        /**
         * 网络是否可用
         */
        void showNetworkState(boolean result);

        /**
         * 查询：开始年月，结束年月，输入的编号
         */
        void onQuery(String start, String end, String settleNum);
    }
}
