/*
 * Makes each image in parsed HTML clickable. For an img tag it takes the ImageSpan at the end of
 * the output and cleans its source the same way URLImageParser does. It then records the URL in
 * document order and covers the image character with a span that opens a popup built from all
 * recorded URLs.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class URLTagHandler implements Html.TagHandler {
    private Context mContext;

    private List<String> listUrl = new ArrayList<>();

    public URLTagHandler(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            // get the last characters
            int len = output.length();

            // get the image location
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String imgURL = images[0].getSource();
            int i = imgURL.indexOf("https");
            String url = imgURL;
            if (url.contains("?")) {
                url = url.substring((i > -1 && i < url.indexOf("?") ? i : 0), url.indexOf("?"));
            }

            // print the url location in the Logcat
            LogUtils.e(url);
            if (url.indexOf('\\') >= 0) {
                url = url.replaceAll("\\\"", "").replaceAll("\\\\", "");
                LogUtils.e(url);
            }
            // Duplicates are kept, so a URL seen twice is listed twice.
            listUrl.add(url);
            // set the onClickSpan method
            output.setSpan(new ClickableImage(mContext, url), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private class ClickableImage extends ClickableSpan {
        private Context context;
        private String url;

        public ClickableImage(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            LogUtils.e("789===" + url);
            NewsClickImagePopuWindwoUtils popUtils = new NewsClickImagePopuWindwoUtils(context);
            // indexOf finds the first matching entry, so a repeated URL always opens at its first
            // position; the third recorded image (index 2) passes 3.
            if (listUrl.contains(url)) {
                int index = listUrl.indexOf(url);
                popUtils.initPopoWindow(listUrl, index + 1);
                // The popup is shown only when the context is a NewBaseActivity, anchored on its
                // decor view; otherwise the click shows nothing.
                if (context instanceof NewBaseActivity) {
                    popUtils.showPopuwindow(((NewBaseActivity) context).getWindow().getDecorView());
                }
            }
        }
    }
}
