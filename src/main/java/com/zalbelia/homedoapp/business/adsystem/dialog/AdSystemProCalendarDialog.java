/*
 * Shows a bottom-sheet calendar for picking one day and reports the header text to a caller. One
 * of the setTime overloads must be called after construction. It builds disabled ranges, limits
 * the calendar to a start and end date, preselects a day and fills the header. Paging the calendar
 * or tapping a day rewrites the header, and confirm sends whatever the header shows to the
 * listener and dismisses. The bean overload works from millisecond stamps, moving the start past
 * now and the preselected day past reserved ranges.
 */
package com.zalbelia.homedoapp.business.adsystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.bean.AttrsDisableBean;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.bean.DateBean;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.listener.OnPagerChangeListener;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.listener.OnSingleChooseListener;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.utils.CalendarUtil;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.weiget.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdSystemProCalendarDialog extends Dialog {
    private Context context;
    private Window win = null;

    private TextView time;
    private TextView confirm;
    private CalendarView calendarView;
    private IClendarListener listener;
    /**
     * Day preselected by the bean overload. The string overload has a parameter of the same name
     * that shadows this field and never sets it.
     */
    private String initTime;

    public interface IClendarListener {
        void selectTime(String time);
    }

    public AdSystemProCalendarDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init();
        setContentView(R.layout.ad_system_pro_detail_calendar_dialog);
        initView();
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
            lp.windowAnimations = R.style.BottomInAndOutStyle;

            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    private void initEvent() {
        confirm.setOnClickListener(v -> {
            // The listener gets the header text, not a date object, so its format is whichever
            // writer ran last. That is either the stampToStringNormal text from setTime or the
            // year, month and day markers written by the two handlers below. setListener must be
            // called first.
            listener.selectTime(time.getText().toString());
            dismiss();
        });
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Pager changes report an int array read as year, month and day at indexes 0, 1
                // and 2, matching the solar array used for a tapped day.
                time.setText(date[0] + "年" + date[1] + "月" + date[2] + "日");
            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                time.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月" + date.getSolar()[2] + "日");
            }
        });
    }

    private void initView() {
        calendarView = findViewById(R
                .id.calendar);
        time = findViewById(R.id.time);
        confirm = findViewById(R.id.confirm_bt);
    }

    public void setListener(IClendarListener listener) {
        this.listener = listener;
    }

    /**
     * 设置开始和结束时间和初始化时间
     *
     * @param startTime
     * @param endTime
     * @param initTime
     */
    public void setTime(String startTime, String endTime, String initTime) {
        List<AttrsDisableBean> attrsDisableBeanList = new ArrayList<>();
        try {
            // Expects dotted dates split into year, month and day strings. The day part is
            // compared as text, so only a literal 01 skips the leading range.
            String[] startSplit = startTime.split("\\.");
            if (!"01".equals(startSplit[2])) {
                //不等于01，就禁用本月1号到开始前一天
                AttrsDisableBean startAttrsDisableBean = new AttrsDisableBean();
                // Disables day 01 up to the day before the start within the start month. For
                // example, a start day of 10 gives the range 01 to 9, with the end day built
                // without a leading zero.
                startAttrsDisableBean.setDisableStartDate(CalendarUtil.strToArray(startSplit[0] + "." + startSplit[1] + ".01"));
                startAttrsDisableBean.setDisableEndDate(CalendarUtil.strToArray(startSplit[0] + "." + startSplit[1] + "." +
                        String.valueOf(Integer.valueOf(startSplit[2]) - 1)));
                attrsDisableBeanList.add(startAttrsDisableBean);
            }
            //需要同理做一个和开始时间一样的结束时间处理
            String[] endSplit = endTime.split("\\.");
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(Calendar.YEAR, Integer.valueOf(endSplit[0]));
            endCalendar.set(Calendar.MONTH, Integer.valueOf(endSplit[1]) - 1);
            // getActualMaximum on a calendar set to the end date's year and zero-based month
            // supplies lastDay for the trailing range.
            int lastDay = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            //判断下最后一天如果和当前的最后一天不一样
            if (Integer.parseInt(endSplit[2]) != lastDay) {
                AttrsDisableBean lastAttrsDisableBean = new AttrsDisableBean();
                // Disables the days after the end day through lastDay; an end day of 20 with
                // lastDay 30 gives 21 to 30.
                lastAttrsDisableBean.setDisableStartDate(CalendarUtil.strToArray(endSplit[0] + "." + endSplit[1] + "." + String.valueOf(Integer.valueOf(endSplit[2]) + 1)));
                lastAttrsDisableBean.setDisableEndDate(CalendarUtil.strToArray(endSplit[0] + "." + endSplit[1] + "." + lastDay));

                attrsDisableBeanList.add(lastAttrsDisableBean);
            }
        } catch (NumberFormatException e) {
            // A non-numeric part is only printed. The ranges added before it stay in the list, and
            // the calendar is still set up below.
            e.printStackTrace();
        }
        // Configuration is chained and init is called last. The visible month starts at startTime,
        // while initTime is the preselected day.
        calendarView.setStartEndDate(startTime, endTime)
                .setInitDate(startTime).setSingleDate(initTime)
                .setDisableStartEndDateNew(attrsDisableBeanList).init();
        // Converts the dotted initTime to a stamp and back to the normal text form for the header.
        time.setText(AdSystemTimeUtils.stampToStringNormal(AdSystemTimeUtils.dateNormalToStamp(initTime)));
    }

    public void setTime(AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean bean, String chooseTime) {
        //只有开始和结束时间都不为空的时候才走下面
        if (!TextUtils.isEmpty(bean.getSaleStartTime()) && !TextUtils.isEmpty(bean.getSaleEndTime())) {
            // Sale times are millisecond stamps held as strings. Both must be non-empty or the
            // method does nothing at all.
            long startTime = Long.valueOf(bean.getSaleStartTime());
            long nowTime = System.currentTimeMillis();

            //如果现在的时间 比开始时间大
            if (nowTime > startTime) {
                //需要设置上新时间为开始时间，并设置为第二天
                startTime = nowTime + 24 * 3600 * 1000;
                // When the sale has already started, the start becomes now plus 86,400,000 ms, one
                // day ahead. It is written back into the caller's bean, so later reads of that
                // bean see the moved start.
                bean.setSaleStartTime(String.valueOf(startTime));
            }

            String startTimeStr = AdSystemTimeUtils.stampToStringDot(bean.getSaleStartTime());
            String endTimeStr = AdSystemTimeUtils.stampToStringDot(bean.getSaleEndTime());
            // Reserved ranges of the plan. When chooseTime is empty they decide the preselected
            // day; otherwise chooseTime is parsed through dateAToStamp and shown in dotted form.
            List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.UserAdvertisementPlanDetailTimeRespBean> timeRespList = bean.getUserAdvertisementPlanDetailTimeResp();
            //先判断是否需要计算一个初始化的值出来
            if (TextUtils.isEmpty(chooseTime)) {
                boolean isPass = true;
                // Repeats a full scan after each one-day step until startTime lies in no reserved
                // range, bounds included. For example, with one range from S to S plus 2 days and
                // a start at S plus 1 hour, the scan hits at S+1h and S+1d+1h, then S+2d+1h falls
                // outside and the loop stops. A null list skips the loop, and an empty one exits
                // on the first pass.
                while (isPass && timeRespList != null) {
                    int j = 0;
                    for (int i = 0; i < timeRespList.size(); i++) {
                        long rangeStartTime = Long.valueOf(timeRespList.get(i).getStartTime());
                        long rangeEndTime = Long.valueOf(timeRespList.get(i).getEndTime());
                        //如果在这里面
                        if (rangeStartTime <= startTime && rangeEndTime >= startTime) {
                            break;
                        }
                        // j counts ranges checked without a hit, so it equals the list size only
                        // when no range contains startTime.
                        j++;
                    }
                    //如果j等于了timeRespList，说明startTime在其他时间段中，都没出现
                    if (j == timeRespList.size()) {
                        //走到这边跳出就可以
                        isPass = false;
                    } else {
                        //如果找到了startTime在任何一个时间段中都存在，就startTime+1天
                        startTime = startTime + 24 * 3600 * 1000;
                    }
                }
                // This moved startTime sets only the preselected day. startTimeStr was taken
                // before the loop, so the calendar's first selectable date stays the bean's start.
                initTime = AdSystemTimeUtils.stampToStringDot(String.valueOf(startTime));
            }else {
                //如果传过来的String不为空，需要使用传过来的string转成时间戳再转成stamp
                initTime = AdSystemTimeUtils.stampToStringDot(AdSystemTimeUtils.dateAToStamp(chooseTime));
            }

            List<AttrsDisableBean> attrsDisableBeanList = new ArrayList<>();
            //设置Calendar的不可选范围
            if (timeRespList != null && timeRespList.size() > 0) {
                // Each reserved range becomes a disabled span in dotted-date form, ahead of the
                // month-edge spans added next.
                for (int i = 0; i < timeRespList.size(); i++) {
                    String timeRangeStartStamp = timeRespList.get(i).getStartTime();
                    String timeRangeEndStamp = timeRespList.get(i).getEndTime();
                    AttrsDisableBean attrsDisableBean = new AttrsDisableBean();
                    attrsDisableBean.setDisableStartDate(CalendarUtil.strToArray(AdSystemTimeUtils.stampToStringDot(timeRangeStartStamp)));
                    attrsDisableBean.setDisableEndDate(CalendarUtil.strToArray(AdSystemTimeUtils.stampToStringDot(timeRangeEndStamp)));
                    attrsDisableBeanList.add(attrsDisableBean);
                }
            }
            try {
                String[] startSplit = startTimeStr.split("\\.");
                // Same month-edge trimming as the string overload, applied to the bean's possibly
                // moved start and to its end.
                if (!"01".equals(startSplit[2])) {
                    //不等于01，就禁用本月1号到开始前一天
                    AttrsDisableBean startAttrsDisableBean = new AttrsDisableBean();
                    startAttrsDisableBean.setDisableStartDate(CalendarUtil.strToArray(startSplit[0] + "." + startSplit[1] + ".01"));
                    startAttrsDisableBean.setDisableEndDate(CalendarUtil.strToArray(startSplit[0] + "." + startSplit[1] + "." +
                            String.valueOf(Integer.valueOf(startSplit[2]) - 1)));
                    attrsDisableBeanList.add(startAttrsDisableBean);
                }
                //需要同理做一个和开始时间一样的结束时间处理
                String[] endSplit = endTimeStr.split("\\.");
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(Calendar.YEAR, Integer.valueOf(endSplit[0]));
                endCalendar.set(Calendar.MONTH, Integer.valueOf(endSplit[1]) - 1);
                int lastDay = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                //判断下最后一天如果和当前的最后一天不一样
                if (Integer.parseInt(endSplit[2]) != lastDay) {
                    AttrsDisableBean lastAttrsDisableBean = new AttrsDisableBean();
                    lastAttrsDisableBean.setDisableStartDate(CalendarUtil.strToArray(endSplit[0] + "." + endSplit[1] + "." + String.valueOf(Integer.valueOf(endSplit[2]) + 1)));
                    lastAttrsDisableBean.setDisableEndDate(CalendarUtil.strToArray(endSplit[0] + "." + endSplit[1] + "." + lastDay));

                    attrsDisableBeanList.add(lastAttrsDisableBean);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            calendarView.setStartEndDate(startTimeStr, endTimeStr)
                    .setInitDate(startTimeStr).setSingleDate(initTime)
                    .setDisableStartEndDateNew(attrsDisableBeanList).init();
            time.setText(AdSystemTimeUtils.stampToStringNormal(AdSystemTimeUtils.dateNormalToStamp(initTime)));
        }
    }
}
