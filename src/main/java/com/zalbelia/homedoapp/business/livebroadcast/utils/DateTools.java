/*
 * Static text helpers for display: timestamp strings become month-day hour-minute text, empty
 * strings become "" or "0", URLs lose surrounding whitespace, and non-negative integers become
 * Chinese numerals. numberToChinese splits its number into four-digit groups and hands each group
 * to sectionTrans, then adds the group units, the gap zeros and the short form for a leading ten.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.text.TextUtils;

import com.youth.banner.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTools {
    /*
    * date 为秒或毫秒时间戳
    * return date 格式为 MM-dd HH:mm
    * */
    private static String[] nums = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static String[] pos_units = {"", "十", "百", "千"};
    private static String[] weight_units = {"", "万", "亿"};
    /**
     * Chooses seconds or milliseconds by length alone: 10 characters are multiplied by 1000, 13
     * are used as is, and any other non-empty text is returned unchanged. A 10 or 13 character
     * string that is not a number makes Long.parseLong throw.
     */
    public static  String dealData(String date){
        if(TextUtils.isEmpty(date)){
            return "";
        }
        long time=0l;
        if(date.length()==10){//时间格式为 时间戳 s
            time=Long.parseLong(date)*1000l;
        }else if(date.length()==13){//时间格式为 时间戳 ms
            time=Long.parseLong(date);
        }else {
            return date;
        }
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        Date dt=new Date(time);
        date = sf.format(dt);
        return date;
    }
    /*
     * string 去null
     * */
    public static String filterString(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        return str;
    }
   /*
     * string 去null 默认为0
     * */
    public static String filterString_zero(String str){
        if(TextUtils.isEmpty(str)){
            return "0";
        }
        return str;
    }
    /*
     * 数字转中文(阿拉伯数字转汉字)
     *
     * number to chinese string
     * @param num
     * @return
     */
    public static String numberToChinese(int num){
        if(num==0){
            return "零";
        }
        String numStr = "";
        int weightUnit = 0; //  位权单位索引
        int section = 0;
        boolean needZero = false;
        // Takes groups of four digits from the low end, and a negative num skips the loop and
        // returns "". Example: 100500 gives group 500 as 五百, then a 零 because that group is under
        // 1000, then group 10 as 一十万, so 一十万零五百 before the prefix rule below.
        while (num > 0) {
            section = num % 10000;
            if (needZero) {//上一节是一千一百一十二，当前是六百六十，则添加一百之前的零，变成一千一百一十二零六百六十
                numStr = nums[0] + numStr;
            }
            // 将指定的数字转换成汉字（仅限四位）
            String sectionChinese = sectionTrans(section);
            // An all-zero group, as in 100000, produces no text and no unit.
            if (section != 0) {
                sectionChinese = sectionChinese + weight_units[weightUnit];
            }
            numStr = sectionChinese + numStr;
            LogUtils.d( "");
            needZero = (section < 1000 && section > 0);
            num = num / 10000;
            weightUnit++;
        }
        // Short results such as 一十 or 一十五 lose their first character, giving 十 and 十五. Longer
        // results that start with 一十, such as 一十万, get the same shortening below.
        if(numStr.length()==2||numStr.length()==3){
            if(numStr.contains("一十")){
                numStr = numStr.substring(1, numStr.length());
            }
        }
        if(numStr.indexOf("一十")==0){
            numStr = numStr.replaceFirst("一十","十");
        }
        return numStr;
    }
    /*
     * 数字节段转换（阿拉伯数字转汉字）
     * section trans between 0 and 9999
     * @param section 指定的数字节段
     * @return section trans result
     */
    public static String sectionTrans(int section) {
        StringBuilder section_chinese = new StringBuilder();
        // 转换结果
        int unitPos = 0; // 记录节权位（十百千）必须使用下标定位
        boolean zero = true; // 是否连续为"零",默认true,不显示
        // Reads digits from the lowest, and unitPos picks 十, 百 or 千 for that position. A zero adds
        // 零 only after a nonzero lower digit and only once per run, so 1005 gives 一千零五 and 1000
        // gives 一千. An input of 0 gives an empty string.
        while (section > 0) {
            int v = section % 10; // 获取当前位
            if (v == 0) {
                if (!zero) {
                    zero = true; // 需要补“零”
                    section_chinese.insert(0, nums[0]); // 插入数字0的中文：零
                }
            } else {
                zero = false; // 至少有一个数字不是“零”
                section_chinese.insert(0, pos_units[unitPos]);
                section_chinese.insert(0, nums[v]);
            }
            unitPos++;
            section = section / 10;
        }
        return section_chinese.toString();
    }

    public static String urlFilter(String url) {
     if (TextUtils.isEmpty(url)) {
                return "";
            }
        if (url.contains(" ")) {
            url = url.trim();
        }

        return url;
    }
}
