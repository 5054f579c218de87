// Stand-in for TimePickerDialog (com.jzxiang.pickerview), which the registry does not serve: the
// options of a time picker, set by the builders.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class PickerConfig {

    private static final long TEN_YEARS = 10L * 365 * 24 * 60 * 60 * 1000;

    public Type mType = Type.ALL;
    public int mThemeColor = 0xFFE60012;
    public String mCancelString = "取消";
    public String mSureString = "确定";
    public String mTitleString = "时间选择";
    public int mToolBarTVColor = 0xFFFFFFFF;
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF404040;
    public int mWheelTVSize = 12;
    public boolean cyclic = true;
    public String mYear = "年";
    public String mMonth = "月";
    public String mDay = "日";
    public String mHour = "时";
    public String mMinute = "分";
    public WheelCalendar mMinCalendar = new WheelCalendar(System.currentTimeMillis() - TEN_YEARS);
    public WheelCalendar mMaxCalendar = new WheelCalendar(System.currentTimeMillis() + TEN_YEARS);
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());
    public OnDateSetListener mCallBack;
}
