/*
 * Shows ad efficacy data for a chosen date range as a line chart, with a metric picker and two
 * calendar pickers. updateInfo stores the data bean and rebuilds the chart through initChart and
 * then setLineChartData. Picking a metric changes mType and redraws from the same bean. initTime
 * fills the range labels and creates both calendar dialogs, and they check each picked date
 * against the other stored bound. Range and metric changes go to an
 * ADSystemEfficacyDataDetailViewListener, which is expected to fetch new data and call updateInfo
 * again.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataDetailsResponse;
import com.zalbelia.homedoapp.business.adsystem.dialog.AdSystemEfficacyDataDialog;
import com.zalbelia.homedoapp.business.adsystem.dialog.AdSystemProCalendarDialog;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ADSystemEfficacyDataDetailView {
    private Context context;
    private TextView time_start, time_end;
    private TextView text_type;
    private TextView text_type_name;
    private Window view;

    /**
     * Start-date picker; null until initTime runs, so taps on the start label do nothing before
     * then.
     */
    private AdSystemProCalendarDialog dialog1;

    /**
     * End-date picker; created in initTime like dialog1.
     */
    private AdSystemProCalendarDialog dialog2;

    /**
     * Both bounds are set by initTime and then by the pickers, and each picker compares against
     * the other one.
     */
    private Date startDate;
    private Date endDate;

    private LineChart mLineChar;

    private AdSystemEfficacyDataDialog  adSystemEfficacyDataDialog;


    public ADSystemEfficacyDataDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * Re-runs the whole chart setup on every data or metric change. It needs dataBean to be
     * non-null; a null tendency list draws an empty chart.
     */
    private void initChart() {
        // Clears any value-selection listener, because the chart is configured again on every
        // call.
        mLineChar.setOnChartValueSelectedListener(null);
        //去掉描述label
        mLineChar.getDescription().setEnabled(false);
        //设置LineChart的背景色颜色
        mLineChar.setBackgroundColor(Color.WHITE);
        //设置X轴
        XAxisValueFormatter xAxisValueFormatter = new XAxisValueFormatter();
        XAxis xAxis = mLineChar.getXAxis();
        //设置X轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps X labels on whole indices, which XAxisValueFormatter maps to
        // list entries.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisValueFormatter);
        //数据超过7个时按比例横向放大
        if (dataBean.getAdTendencyARespList() != null) {
            // fitScreen resets the previous zoom so repeated calls do not compound. Above seven
            // points the X scale is size / 7 with integer division: 20 points give 2, and 13 give
            // 1.
            mLineChar.fitScreen();
            if (dataBean.getAdTendencyARespList().size() > 7) {
                int a = dataBean.getAdTendencyARespList().size() / 7;
                mLineChar.zoom(a, 0f, 0f, 0f);
            } else {
                mLineChar.zoom(0f, 0f, 0f, 0f);
            }
        }

        //图表左边的y轴
        YAxis leftAxis = mLineChar.getAxisLeft();
        //Y轴标签显示在图表外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置图表Y轴最大值多空出的值,top是最大值之上空出的距离
        leftAxis.setSpaceTop(15f);
        //Y轴最小值为0
        leftAxis.setAxisMinimum(0f);
        //不画网格线
        leftAxis.setDrawGridLines(false);

        //右侧无y轴
        YAxis rightAxis = mLineChar.getAxisRight();
        // Only the left axis carries labels, and the data set is attached to it in
        // setLineChartData.
        rightAxis.setEnabled(false);
        //图表动画
        mLineChar.animateY(1000);//Y轴动画
        // Data is set last, after the axes and formatter are configured.
        setLineChartData();
    }


    /**
     * Set only through updateInfo. Both the chart builders and the X formatter read it.
     */
    private AdSystemEfficacyDataDetailsResponse.DataBean dataBean;

    /**
     * The selected metric label; it starts on the exposure option, which setLineChartData plots
     * from adPv.
     */
    private String mType = "曝光量";

    /**
     * Maps an X index to that entry's advertising date. Negative indices and indices past the end
     * give an empty label; with 5 entries, x = 5 fails the (5 + 1) > 5 check and shows "".
     */
    public class XAxisValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            int x = (int) value;
            if (x < 0) {
                return "";
            }
            List<AdSystemEfficacyDataDetailsResponse.DataBean.AdTendencyARespListBean> adTendencyARespList = dataBean.getAdTendencyARespList();

            if ((x + 1) > adTendencyARespList.size()) {
                return "";
            }

            return adTendencyARespList.get(x).getAdvertisingDate();
        }
    }

    private void initView() {
        mLineChar = view.findViewById(R.id.line_chart);
        time_start = view.findViewById(R.id.time_start);
        time_end = view.findViewById(R.id.time_end);
        text_type = view.findViewById(R.id.text_type);
        text_type_name = view.findViewById(R.id.text_type_name);
        text_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap and seeded with the current metric label.
                adSystemEfficacyDataDialog = new AdSystemEfficacyDataDialog(context, text_type.getText().toString());
                adSystemEfficacyDataDialog.setListener(new AdSystemEfficacyDataDialog.mListener() {
                    @Override
                    public void selectType(String type) {
                        // Both labels show the new metric. The listener is told first, and only
                        // then are mType stored and the chart rebuilt from the current dataBean.
                        text_type.setText(type);
                        text_type_name.setText(type);
                        if (mListener != null) {
                            mListener.onSelectTypeListener(type);
                        }
                        mType = type;
                        initChart();
                    }
                });
                adSystemEfficacyDataDialog.show();
            }
        });
        time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog1 != null)
                    dialog1.show();
            }
        });
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog2 != null)
                    dialog2.show();
            }
        });
    }


    private void setLineChartData() {
        List<Entry> entries = new ArrayList<>();
        if (dataBean.getAdTendencyARespList() != null) {
            for (int i = 0; i < dataBean.getAdTendencyARespList().size(); i++) {
                // Each entry's X is its list index. One label plots adClickRate, the exposure
                // label plots adPv, and any other value plots adUv.
                if ("点击量".equals(mType)) {
                    entries.add(new Entry(i, dataBean.getAdTendencyARespList().get(i).getAdClickRate()));
                } else if ("曝光量".equals(mType)) {
                    entries.add(new Entry(i, dataBean.getAdTendencyARespList().get(i).getAdPv()));
                } else {
                    entries.add(new Entry(i, dataBean.getAdTendencyARespList().get(i).getAdUv()));
                }

            }
        }

        // At most seven Y labels. The true flag forces exactly that count, so 4 points give 4
        // labels and 12 give 7.
        int labelCount = entries.size() >= 7 ? 7 : entries.size();

        //一共有多少个label
        mLineChar.getAxisLeft().setLabelCount(labelCount, true);
        //设置一个数据集，一簇线
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        //依附左侧Y轴
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        //线的颜色
        lineDataSet.setColor(Color.BLUE);
        //是否画圈
        lineDataSet.setDrawCircles(true);
        // 是否填充线下的区域
        lineDataSet.setDrawFilled(true);
        // HORIZONTAL_BEZIER smooths the line between points; the fill below it is set further
        // down.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Float-to-string always has a decimal point for ordinary values, so cutting at it
                // drops the fraction: 12.0 becomes "12" and 3.7 becomes "3".
                String res = "" + value;

                if (res.length() == 0) {
                    return res;
                } else {
                    return res.substring(0, res.indexOf("."));
                }
            }
        });

        // From API 18 the fill uses the chart_fill drawable; older devices get a flat blue fill
        // colour.
        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.chart_fill);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.rgb(47, 123, 255));
        }

        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(lineDataSet);
        LineData lineData = new LineData(sets);
        //在图表中显示数据
        mLineChar.setData(lineData);
        // invalidate redraws at once with the new LineData.
        mLineChar.invalidate();  //刷新图标
    }

    // 时间格式 yyyy-MM-dd HH:mm:ss
    public void initTime(String startStr, String endStr) {
        // The labels show the raw strings; only their parsed dates feed the pickers.
        time_start.setText(startStr);
        time_end.setText(endStr);

        // sdf2 parses the incoming "yyyy-MM-dd HH:mm:ss" text, and sdf reformats it as
        // "yyyy.MM.dd" for the dialogs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startStrFormat = "";
        String endStrFormat = "";

        try {
            Date date = sdf2.parse(startStr);
            startDate = date;
            startStrFormat = sdf.format(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            Date date = sdf2.parse(endStr);
            endDate = date;
            endStrFormat = sdf.format(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both dialogs are rebuilt on each initTime call, replacing the ones from any earlier
        // call.
        dialog1 = new AdSystemProCalendarDialog(context);
        dialog1.setListener(new AdSystemProCalendarDialog.IClendarListener() {
            @Override
            public void selectTime(String dateStr) {
                // Picked dates arrive as year-month-day text with Chinese unit characters and are
                // reported back as "yyyy-MM-dd".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    Date date = sdf.parse(dateStr);

                    // Date.compareTo returns 1 only when date is after endDate, so a start equal
                    // to the end is accepted. A later start shows a toast and keeps the old value.
                    if (date.compareTo(endDate) == 1) {
                        ToastUtils.showSmallCenter("开始时间不能大于结束时间");
                        return;
                    }

                    startDate = date;
                    String startTimestrFormat = sdf1.format(startDate);
                    // A start date means the whole day from midnight, hence the fixed " 00:00:00"
                    // suffix; the listener gets only the date part.
                    time_start.setText(startTimestrFormat + " 00:00:00");
                    if (mListener != null) {
                        mListener.onStartTimeListener(startTimestrFormat);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.setCancelable(true);
        // The dialog gets the formatted start and end, plus the start as its third value.
        dialog1.setTime(startStrFormat, endStrFormat, startStrFormat);


        dialog2 = new AdSystemProCalendarDialog(context);
        dialog2.setListener(new AdSystemProCalendarDialog.IClendarListener() {
            @Override
            public void selectTime(String dateStr) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(dateStr);
                    // Rejects an end strictly before startDate, so a same-day range passes.
                    if (startDate.compareTo(date) == 1) {
                        ToastUtils.showSmallCenter("结束时间不能小于开始时间");
                        return;
                    }

                    endDate = date;
                    String endTimeStrFormat = sdf1.format(endDate);
                    // An end date covers the whole day up to " 23:59:59".
                    time_end.setText(endTimeStrFormat + " 23:59:59");
                    if (mListener != null) {
                        mListener.onEndTimeTimeListener(endTimeStrFormat);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.setCancelable(true);
        // Same range as dialog1, but the end is passed as the third value.
        dialog2.setTime(startStrFormat, endStrFormat, endStrFormat);

    }

    /**
     * Null until setListener; the metric and date callbacks check it before calling.
     */
    private ADSystemEfficacyDataDetailViewListener mListener;

    public void setListener(ADSystemEfficacyDataDetailViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Needs a non-null bean, because initChart reads its tendency list straight away.
     */
    public void updateInfo(AdSystemEfficacyDataDetailsResponse.DataBean dataBean) {

        this.dataBean = dataBean;
        initChart();
    }

    /**
     * The start and end callbacks get "yyyy-MM-dd" strings; the type callback gets the picked
     * metric label.
     */
    public interface ADSystemEfficacyDataDetailViewListener {
        void onStartTimeListener(String startTime);

        void onEndTimeTimeListener(String endTime);

        void onSelectTypeListener(String type);
    }

}
