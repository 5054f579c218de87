// Stand-in for TimePickerDialog (com.jzxiang.pickerview), which the registry does not serve: which
// wheels a time picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** 年月日时分 */
    ALL,
    /** 年月日 */
    YEAR_MONTH_DAY,
    /** 年月 */
    YEAR_MONTH,
    /** 年 */
    YEAR
}
