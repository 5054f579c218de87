/*
 * Html.TagHandler that makes each handled img tap-able and opens a PhotoViewFragment gallery of
 * the image URLs this handler has recorded, starting at the one tapped. For an img tag it reads
 * the ImageSpan at the end of the output, trims and strips its source URL, appends it to listUrl,
 * and lays a ClickableImage over the same character. All spans made by one handler share listUrl,
 * so the gallery order is the order in which the tags were handled.
 */
package com.zalbelia.homedoapp.business.industryknowledge.getter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class KnowURLTagHandler implements Html.TagHandler {
    private Context mContext;
    private FragmentManager fragmentManager;
    private List<String> listUrl = new ArrayList<>();


    public KnowURLTagHandler(Context context, FragmentManager fm) {
        this.mContext = context;
        this.fragmentManager = fm;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Only img tags are handled, and the opening flag is not checked.
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            int len = output.length();
            // The image is taken from the span over the last character of output; only the first
            // span found is used.
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String imgePath = images[0].getSource();
            int httpsIndex = imgePath.indexOf("https");
            if (imgePath.contains("?")) {
                // Cuts the query string and starts at the first "https" if one exists before it, so
                // stored URLs are comparable in onClick.
                imgePath = imgePath.substring(httpsIndex > -1 && httpsIndex < imgePath.indexOf("?") ? httpsIndex : 0, imgePath.indexOf("?"));
            }
            LogUtils.e(imgePath);
            if (imgePath.indexOf('\\') >= 0) {
                String imgePath1 = imgePath.replaceAll("\\\"", "");
                imgePath = imgePath1.replaceAll("\\\\", "");
                LogUtils.e(imgePath);
            }
            // The same cleaned string goes to listUrl and to the span, which lets onClick find it
            // again with contains.
            listUrl.add(imgePath);
            output.setSpan(new ClickableImage(mContext, imgePath), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Reads the outer listUrl when tapped, not when created, so the gallery also holds images
     * handled after this one.
     */
    private class ClickableImage extends ClickableSpan {
        private Context context;
        private String url;

        public ClickableImage(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // indexOf returns the first match, so a repeated URL always opens at its first
            // position; the cast holds because listUrl is created as an ArrayList.
            if (listUrl.contains(url)) {
                int position = listUrl.indexOf(url);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photoList", (ArrayList<String>) listUrl);
                bundle.putInt("showPosition", position);
                PhotoViewFragment fragment = PhotoViewFragment.newInstance();
                fragment.setArguments(bundle);
                fragment.show(fragmentManager, "ZOOM");
            }
        }
    }
}
