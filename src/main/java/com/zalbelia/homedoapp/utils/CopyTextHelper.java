/*
 * Static helpers that let text be copied with a long press and that write or read plain text on
 * the system clipboard, showing a short toast after a copy.
 */
package com.zalbelia.homedoapp.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class CopyTextHelper {
    public static void enableLongClickCopy(TextView textView) {
        enableLongClickCopy(textView, true);
    }

    /**
     * With useSystemCopy, the platform's text selection handles copying. Otherwise a long-click
     * listener copies the view's current text at press time and returns true, so no other
     * long-click handling runs. A null view is ignored.
     */
    public static void enableLongClickCopy(TextView textView, boolean useSystemCopy) {
        if (textView == null) return;

        if (useSystemCopy) {
            textView.setTextIsSelectable(true);
        } else {
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copyTextToClipboard(v.getContext(), textView.getText().toString());
                    showToast(v.getContext(), "已复制到剪贴板");
                    return true;//返回true表示消费事件
                }
            });
        }
    }

    /**
     * The text is fixed when this is called, so later changes to it are not copied. Null views and
     * empty text install no listener.
     */
    public static void enableLongClickCopy(View view, final String text) {
        if (view == null || TextUtils.isEmpty(text)) return;

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyTextToClipboard(v.getContext(), text);
                showToast(v.getContext(), "已复制到剪贴板");
                return true;
            }
        });
    }

    /**
     * Empty text is skipped, so a copy never overwrites the clipboard with nothing. The clip is
     * labelled "copied_text".
     */
    public static void copyTextToClipboard(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("copied_text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Returns "" when the context is null, the manager is missing, no clip exists, or the first
     * item has no text. Only the first item is read.
     */
    public static String getTextFromClipboard(Context context) {
        if (context == null) {
            return "";
        }

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            if (item != null && item.getText() != null) {
                return item.getText().toString();
            }
        }

        return "";
    }

    /**
     * Toasts only when there is a context and the message is non-empty.
     */
    private static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
