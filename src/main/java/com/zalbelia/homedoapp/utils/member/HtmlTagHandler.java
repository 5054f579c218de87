/*
 * Tag handler for Html.fromHtml that gives a strikethrough to text between opening and closing del
 * tags. Every other tag is returned untouched.
 */
package com.zalbelia.homedoapp.utils.member;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml 的自定义标签：&lt;del&gt; 删除线(低版本系统不识别该标签)
 */
public class HtmlTagHandler implements Html.TagHandler {

    private int startIndex = 0;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"del".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            // The opening tag records where the struck text starts in the output built so far.
            startIndex = output.length();
        } else if (output.length() > startIndex) {
            output.setSpan(new StrikethroughSpan(), startIndex, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
