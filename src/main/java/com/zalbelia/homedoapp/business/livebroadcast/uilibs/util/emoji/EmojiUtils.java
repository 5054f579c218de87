/*
 * Converts chat text into a Spannable for display.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * 聊天文字转成可显示的 Spannable
 */
public class EmojiUtils {

    public static Spannable getEmojiText(Context context, String text) {
        // Null text becomes an empty span; the text is wrapped as is, with no spans added.
        return new SpannableString(text == null ? "" : text);
    }
}
