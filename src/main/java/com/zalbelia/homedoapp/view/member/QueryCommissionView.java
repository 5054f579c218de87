/*
 * Drives the settlement-query screen held in a Window: both date labels start at the current year
 * and month, tapping either date row opens a SelectDateView, and its callbacks update the label
 * and the remembered picker indexes. The query button passes the two label texts and the typed
 * settlement number to IQueryCommossionListener, which must be registered before the first tap.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
结算查询界面
 */
public class QueryCommissionView {
    private Button query;
    private RelativeLayout endDateLayout,startDateLayout;
    private TextView StartDate,tvEndData;
    private IQueryCommossionListener mLitener;
    private int isStartCount = -1 ,isStartMonthCount = -1,isEndCount = -1,isEndMonthCount = -1;// 开始时间，结束时间记录选择年和月份的索引
    private Context context;
    private Window view;
    private EditText inputSettleNum;//结算编号
    private TextView separation2,separation1;
    private String endMonth,startMonth,startYear,endYear;

    public QueryCommissionView(Context context, Window view){
        this.context = context;
        this.view = view;
        initView();
    }

    /*
    初始化控件
     */
    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0及以上
            //1.获取状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            //2.为ContentView设置Padding
            View contentView = view.findViewById(R.id.layout_title);
            contentView.setPadding(0, statusBarHeight, 0, 0);
        }
        query = (Button)view.findViewById(R.id.query_btn);
        inputSettleNum = (EditText)view.findViewById(R.id.input_settle_num);
        startDateLayout = (RelativeLayout) view.findViewById(R.id.start_date_layout);
        StartDate = (TextView)view.findViewById(R.id.tv_start_date);
        endDateLayout = (RelativeLayout) view.findViewById(R.id.end_date_layout);
        tvEndData = (TextView)view.findViewById(R.id.tv_end_data);
        separation2 = (TextView)view.findViewById(R.id.tv_separation2);
        separation1 = (TextView)view.findViewById(R.id.tv_separation1);
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are passed exactly as shown in the labels, as year-and-month text, not
                // parsed values.
                mLitener.query(StartDate.getText().toString(),tvEndData.getText().toString(),inputSettleNum.getText().toString());
            }
        });

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String nowDate = format.format(new Date());
        String[] dates = nowDate.split("-");
        endYear = dates[0];
        // Parsing the month drops a leading zero, e.g. a month part "03" becomes 3, so the labels
        // read the year followed by "年3月".
        endMonth = Integer.parseInt(dates[dates.length-1])+ "月";
        startYear = dates[0];
        startMonth = Integer.parseInt(dates[dates.length-1]) + "月";
        String initDate = dates[0] + "年" + Integer.parseInt(dates[dates.length - 1]) + "月";
        StartDate.setText(initDate);
        tvEndData.setText(initDate);

        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker gets the last chosen year and month indexes (-1 before any choice)
                // and both current label texts.
                SelectDateView startSelectDateView = new SelectDateView(context, separation1 ,isStartCount,isStartMonthCount,tvEndData.getText().toString() , StartDate.getText().toString());
                startSelectDateView.setOnJumpViewListener(new SelectDateView.JumpListener() {
                    @Override
                    public void onSuess(String date, int isStartCounts) {
                        startYear = date;
                        isStartCount = isStartCounts;
                        // For "yyyy年MM月" text, index 5 is the first month digit. If it is '0', the
                        // label keeps the first five characters plus the last two, e.g. "YYYY年03月"
                        // becomes "YYYY年3月". The text needs at least six characters.
                        if("0".equals(""+date.charAt(5))){
                            StartDate.setText(date.substring(0,5)+date.substring(date.length()-2,date.length()));
                        }else{
                            StartDate.setText( date);
                        }
                    }

                    @Override
                    public void onSuessMonth(String date, int isStartCounts) {
                        startMonth = date;
                        isStartMonthCount = isStartCounts;
                        if("0".equals(""+date.charAt(5))){
                            StartDate.setText(date.substring(0,5)+date.substring(date.length()-2,date.length()));
                        }else{
                            StartDate.setText( date);
                        }
                    }
                });
            }
        });
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the start picker but feeds the end indexes and writes into the end
                // label.
                SelectDateView endSelectDateView = new SelectDateView(context, separation2 ,isEndCount,isEndMonthCount,tvEndData.getText().toString() , StartDate.getText().toString());
                endSelectDateView.setOnJumpViewListener(new SelectDateView.JumpListener() {
                    @Override
                    public void onSuess(String date, int isEndCounts) {
                        endYear = date;
                        isEndCount = isEndCounts;
                        // Strips the month's leading zero exactly as the start label does.
                        if("0".equals(""+date.charAt(5))){
                            tvEndData.setText(date.substring(0,5)+date.substring(date.length()-2,date.length()));
                        }else{
                            tvEndData.setText( date);
                        }
                    }

                    @Override
                    public void onSuessMonth(String date, int isEndCounts) {
                        isEndMonthCount = isEndCounts;
                        endMonth = date;
                        if("0".equals(""+date.charAt(5))){
                            tvEndData.setText(date.substring(0,5)+date.substring(date.length()-2,date.length()));
                        }else{
                            tvEndData.setText( date);
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置查询按钮的监听
     */
    public void setIQueryCommossionListener(IQueryCommossionListener l){
        mLitener = l;
    }

    public interface IQueryCommossionListener{

        void query(String startDate, String endDate, String settlementNo);//开始时间，结束时间，结算编号

    }

}
