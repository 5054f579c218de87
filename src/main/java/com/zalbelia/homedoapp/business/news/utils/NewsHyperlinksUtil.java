/*
 * Turns the link spans in formatted text into tappable in-app links. getClickableHtml copies the
 * text and passes each URLSpan to setLinkClickable, which puts an underlined ClickableSpan over
 * the same range. On a tap, the span's URL is decoded, cleaned and parsed by Gson into a
 * BannerNativeParamsBean, whose target and re-serialized params go to LinkAppManager. A shared
 * instance is created lazily through getNewsHyperlinksUtil.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BannerNativeParamsBean;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.net.URLDecoder;

public class NewsHyperlinksUtil {

    /**
     * Volatile, so the double-checked locking below only hands other threads a fully constructed
     * instance.
     */
    private static volatile NewsHyperlinksUtil calculationUtil;

    public static NewsHyperlinksUtil getNewsHyperlinksUtil() {
        if (calculationUtil == null) {
            synchronized (NewsHyperlinksUtil.class) {
                // Checked again under the lock, so two threads that both saw null before locking
                // still create only one instance.
                if (calculationUtil == null) {
                    calculationUtil = new NewsHyperlinksUtil();
                }
            }
        }

        return calculationUtil;
    }

    /**
     * Replaces a URL span with a clickable span that opens the linked in-app page.
     *
     * @param spannableStringBuilder spannableStringBuilder
     * @param urlSpan                urlSpan
     * @param context
     */
    private void setLinkClickable(final SpannableStringBuilder spannableStringBuilder, final URLSpan urlSpan, final Context context) {
        // Start, end and flags are read while the URL span is still attached; once it is removed
        // they can no longer be read from the builder.
        int start = spannableStringBuilder.getSpanStart(urlSpan);
        int end = spannableStringBuilder.getSpanEnd(urlSpan);
        int flags = spannableStringBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                if (TextUtils.isEmpty(urlSpan.getURL())){
                    return;
                }
                // The single-argument decode uses the platform default charset: "%7B" becomes "{"
                // and "+" becomes a space.
                String url = URLDecoder.decode(urlSpan.getURL());
                if (!TextUtils.isEmpty(url)) {
                    try {
                        // Removes the two-character sequence backslash-quote, so {\"k\":1} becomes
                        // {k:1} before Gson parses it.
                        String bannerParams = url.replace("\\\"","");
                        Gson gson = new Gson();
                        BannerNativeParamsBean bannerNativeParamsBean = gson.fromJson(bannerParams, new TypeToken<BannerNativeParamsBean>() {
                        }.getType());
                       // The context must be an Activity, or the cast throws. A null bean or a
                       // failed launch also throws, and all of these land in the catch below.
                       LinkAppManager.getInstance((Activity) context).EntryActivity(bannerNativeParamsBean.getTarget(), gson.toJson(bannerNativeParamsBean.getParamsValue()),true);
                    } catch (Exception e) {
                        // Any parse, cast or launch failure shows the same toast; no error is
                        // thrown on to the caller.
                        ToastUtils.showSmallCenter("链接配置异常");
                    }
                } else {
                    ToastUtils.showSmallCenter("链接配置异常");
                }
            }

            // Draws the link text in the NC37 color with an underline, in place of the default
            // link style.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.NC37));
                ds.setUnderlineText(true);
            }
        };
        // The clickable span reuses the URL span's range and flags; the URL span is removed, so
        // only the clickable span handles taps.
        spannableStringBuilder.setSpan(clickableSpan, start, end, flags);
        spannableStringBuilder.removeSpan(urlSpan);
    }

    /**
     * Makes every URL span in the given html text clickable.
     *
     * @param html html
     * @return
     */
    public CharSequence getClickableHtml(CharSequence html, final Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(html);
        // getSpans returns an array copy, so removing spans inside the loop does not disturb the
        // iteration.
        URLSpan[] urls = spannableStringBuilder.getSpans(0, html.length(), URLSpan.class);
        for (URLSpan urlSpan : urls) {
            setLinkClickable(spannableStringBuilder, urlSpan, context);
        }
        return spannableStringBuilder;

    }
}
