/*
 * Builds styled Android text for goods display: coloring regex matches or a marked substring,
 * enlarging currency signs in prices, highlighting a delivery time, and composing a product title
 * from an icon, a tag badge and the name. Each method creates new span text from its input and
 * attaches spans by character index, so the offsets must match how that method assembled the text.
 * Sizes in sp go through spToPixels, which reads scaledDensity from the given Context.
 * searchAllIndex supplies getGoodsPriceString with the currency sign positions.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.RadiusBackgroundSpan;
import com.zalbelia.homedoapp.view.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableStringUtils {
    public static final String RMB = "￥";
    public static final String HALF_RMB = "¥";

    /**
     * search is compiled as a regular expression, so characters such as "." or "(" act as regex
     * syntax rather than literal text. Every non-overlapping match gets its own color span.
     */
    public static SpannableString findSearch(int color, String str, String search) {
        SpannableString spannableString = new SpannableString(str);
        Pattern p = Pattern.compile(search);
        Matcher m = p.matcher(spannableString);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 将每个表达式的所有匹配处设置为指定颜色
     * @param color
     * @param str
     * @param strs 要匹配的正则表达式
     * @return
     */
    public static SpannableString findSearch(int color, String str, String... strs) {
        SpannableString spannableString = new SpannableString(str);
        // Patterns run one after another on the same text, so matches from different expressions
        // can overlap and stack color spans.
        for (String search : strs) {
            Pattern p = Pattern.compile(search);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 设置商品详情名称属性
     * @param ctx
     * @param tag  标签文本
     * @param name 商品名称，与标签之间用一个空格分隔
     * @return
     */
    public static SpannableStringBuilder getDetailGoodsName(Context ctx,
                                                            String tag, String name) {
        // The literal "icon" fills indices 0 to 4 only as a placeholder for the image span set
        // last. For tag "新品" the badge and the 10sp size cover 4 to 6, and the 15sp size covers 6
        // to the end, including the separating space.
        SpannableStringBuilder builder = new SpannableStringBuilder("icon"
                + tag + " " + name);
        int avaColor = ctx.getResources().getColor(R.color.NC3);

        // 标签背景，前4个字符"icon"留给图标
        RadiusBackgroundSpan rSpan = new RadiusBackgroundSpan(
                (ctx.getResources().getColor(R.color.NC3)), avaColor,
                (int) (SpannableStringUtils.spToPixels(ctx, 2)),
                (int) (SpannableStringUtils.spToPixels(ctx, 10)));
        builder.setSpan(rSpan, 4, tag.length() + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置标签文本大小
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(
                (int) (SpannableStringUtils.spToPixels(ctx, 10)));
        builder.setSpan(textSizeSpan, 4, tag.length() + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置产品名称字体大小
        AbsoluteSizeSpan textSizeSpan2 = new AbsoluteSizeSpan(
                (int) (SpannableStringUtils.spToPixels(ctx, 15)));
        builder.setSpan(textSizeSpan2, tag.length() + 4, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(ctx, R.drawable.ic_biaoqian_tb);
        builder.setSpan(verticalImageSpan, 0, 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 设置价格信息
     */
    public static SpannableStringBuilder getGoodsPriceString(Context context,
                                                             String price, int priceSize) {
        // A null or empty price becomes "", which yields an empty builder with no spans because
        // searchAllIndex then returns no positions.
        if (TextUtils.isEmpty(price))
            price = "";
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        List<Integer> indexs = searchAllIndex(price);// 获取"￥" 所在位置
        if (!indexs.isEmpty()) {
            AbsoluteSizeSpan textSizeSpan;
            // Each currency sign gets its own priceSize sp span covering just that one character,
            // so the digits keep the view's own text size.
            for (Integer index : indexs) {
                textSizeSpan = new AbsoluteSizeSpan(
                        (int) (spToPixels(context, priceSize)));
                builder.setSpan(textSizeSpan, index.intValue(),
                        index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 设置商品可配送时间点
     * 按逗号（也可能是中文逗号）拆分，在第一段中高亮第二段文字
     *
     * @param sendTime
     * @param color    要特殊处理的颜色
     * @return
     */
    public static SpannableString getGoodsSendTimeString(String sendTime,
                                                         int color) {
        if (TextUtils.isEmpty(sendTime)) {
            sendTime = "";
        }
        // The ASCII comma is tried first, and the full-width comma only if that split gave a
        // single segment. For "Today 10:00,10:00" the first "10:00" inside the first segment is
        // colored. Segments after the second are ignored.
        String[] time = sendTime.split(",");
        if (time.length <= 1)
            time = sendTime.split("，");

        SpannableString text;
        if (time.length > 1) {
            text = new SpannableString(time[0]);
            text.setSpan(new ForegroundColorSpan(color),
                    time[0].indexOf(time[1]),
                    time[0].indexOf(time[1]) + time[1].length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            text = new SpannableString(sendTime);
        }
        return text;
    }

    /**
     * 获取某一子串的所有位置
     * @param text
     * @return
     */
    private static List<Integer> searchAllIndex(String text) {
        List<Integer> indexs = new ArrayList<Integer>();
        if (!TextUtils.isEmpty(text)) {
            String mark = RMB;// 筛选rmb 的位置，标注所有字体较大
            // Full-width ￥ is searched first and half-width ¥ only when no full-width sign exists,
            // so text mixing both reports one kind: "￥12-￥15" gives [0, 4].
            int index = text.indexOf(RMB);
            if (index < 0) {
                index = text.indexOf(HALF_RMB);
                mark = HALF_RMB;
            }
            while (index != -1) {
                indexs.add(index);
                // The search resumes one past the last hit so the same position is not found
                // again, and the loop ends when indexOf returns -1.
                index = index + 1;
                index = text.indexOf(mark, index);
            }
        }
        return indexs;
    }

    public static SpannableString setTextColorString(String origin,
                                                     String mark, int color) {
        if (TextUtils.isEmpty(origin))
            return new SpannableString("");
        if (TextUtils.isEmpty(mark))
            return new SpannableString(origin);
        SpannableString text = new SpannableString(origin);
        // Only the first occurrence of mark is colored, even when it appears several times.
        if (origin.indexOf(mark) != -1) {
            text.setSpan(new ForegroundColorSpan(color), origin.indexOf(mark),
                    origin.indexOf(mark) + mark.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * 将SP值转换为PX值（使用DisplayMetrics类中属性scaledDensity）
     *
     * @param mContext
     * @param spValue
     * @return
     */
    public static float spToPixels(Context mContext, float spValue) {
        float scaleDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so 10sp at a scaledDensity of 3.0 gives
        // 30.0 pixels, which callers truncate with an int cast.
        return (spValue * scaleDensity);
    }
}
