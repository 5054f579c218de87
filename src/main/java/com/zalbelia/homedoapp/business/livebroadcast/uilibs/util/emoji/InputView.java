/*
 * Chat input bar built in code and placed at the bottom of an Activity's content area. add2Window
 * attaches it and starts measuring the keyboard, show reveals it and requests the keyboard, and a
 * send click passes trimmed text together with the current reply target to the listener and then
 * hides the bar. Keyboard heights are stored per orientation and also reported to a listener on
 * each layout.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 直播间底部聊天输入框：加到 Activity 的内容区底部，show 时弹出并打开软键盘，点击发送回调输入内容
 */
public class InputView {

    private final Activity activity;
    private final LinearLayout contentView;
    private final EditText editText;
    /**
     * Portrait keyboard height, seeded by the constructor and overwritten on each measurement in
     * portrait.
     */
    private int keyboardHeight;
    /**
     * Landscape counterpart of keyboardHeight.
     */
    private int keyboardHeightLand;
    /**
     * Set on each show and handed back with the sent text.
     */
    private InputUser inputUser;

    /** 为 true 时软键盘收起不关闭输入框（切换到表情） */
    public boolean isEmoji = false;

    private ClickCallback clickCallback;
    private SendMsgClickListener onSendClickListener;
    private KeyboardHeightListener onHeightReceivedListener;

    public InputView(Activity activity, int keyboardHeight, int keyboardHeightLand) {
        this.activity = activity;
        this.keyboardHeight = keyboardHeight;
        this.keyboardHeightLand = keyboardHeightLand;

        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        // Hidden until show, so adding it to the window does not reveal it.
        contentView.setVisibility(View.GONE);

        editText = new EditText(activity);
        editText.setHint("说点什么吧");
        editText.setSingleLine(true);
        // Weight 1 with zero width lets the field take all width that the button leaves.
        contentView.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        editText.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onClick();
            }
        });

        Button send = new Button(activity);
        send.setText("发送");
        contentView.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            // Leading and trailing spaces are trimmed, so input of only spaces is treated as empty
            // and nothing is sent or cleared.
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (onSendClickListener != null) {
                onSendClickListener.onSendClick(text, inputUser);
            }
            // Cleared before dismiss so that the next show starts empty.
            editText.setText("");
            dismiss();
        });
    }

    /**
     * 把输入框加到 Activity 内容区的底部，并开始测量软键盘高度
     */
    public void add2Window(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Skips a missing content view, and skips adding when the bar already has a parent, which
        // also prevents registering a second layout listener.
        if (content == null || contentView.getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // FrameLayout params with BOTTOM gravity pin the bar to the bottom of the content area.
        content.addView(contentView, params);
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // Keyboard height is the part of the root view below the visible frame. For
                // example, a root of 2340 with a visible bottom of 1500 gives 840.
                int height = decorView.getRootView().getHeight() - r.bottom;
                // Zero or less means the keyboard is closed, so nothing is stored or reported.
                if (height <= 0) {
                    return;
                }
                // Reads the orientation from the activity passed to this method, which shadows the
                // field.
                int orientation = activity.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    keyboardHeight = height;
                } else {
                    keyboardHeightLand = height;
                }
                // Called on every layout pass with the keyboard open, so the same height may be
                // reported many times.
                if (onHeightReceivedListener != null) {
                    onHeightReceivedListener.onHeightReceived(orientation, height);
                }
            }
        });
    }

    /**
     * 最多可输入的字数
     */
    public void setLimitNo(int limitNo) {
        // Replaces any existing input filters with this one length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitNo)});
    }

    public void show(boolean emoji, InputUser user) {
        // isEmoji and inputUser stay set after dismiss until the next show overwrites them.
        this.isEmoji = emoji;
        this.inputUser = user;
        contentView.setVisibility(View.VISIBLE);
        // Focus is requested first because the input method shows for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // An implicit request, which the input method may decline.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so the keyboard is only hidden once the bar is
            // attached to a window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        contentView.setVisibility(View.GONE);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setOnSendClickListener(SendMsgClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public void setOnHeightReceivedListener(KeyboardHeightListener onHeightReceivedListener) {
        this.onHeightReceivedListener = onHeightReceivedListener;
    }

    public interface ClickCallback {
        void onClick();
    }

    public interface SendMsgClickListener {
        void onSendClick(String inputText, InputUser inputUser);
    }

    public interface KeyboardHeightListener {
        void onHeightReceived(int screenOrientation, int keyboardHeight);
    }
}
