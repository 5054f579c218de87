// Stand-in for UIPicker (com.dpizarro.uipicker), which the registry does not serve: a panel with a
// wheel of text items (on the platform NumberPicker); slide() shows it, each item the wheel stops
// on goes to the PickerUIItemClickListener.
package com.dpizarro.uipicker.library.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class PickerUI extends LinearLayout {

    private final NumberPicker wheel;
    private List<String> items = new ArrayList<>();
    private PickerUIItemClickListener listener;
    private boolean autoDismiss;
    private boolean itemsClickables = true;
    private int linesColor;
    private int colorTextCenter;
    private int colorTextNoCenter;

    public PickerUI(Context context) {
        this(context, null);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                select(newVal);
            }
        });
    }

    private void select(int position) {
        if (listener != null && position >= 0 && position < items.size()) {
            listener.onItemClickPickerUI(getId(), position, items.get(position));
        }
        if (autoDismiss) {
            setVisibility(GONE);
        }
    }

    public void setItems(Context context, List<String> items) {
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, this.items.size() - 1));
        if (!this.items.isEmpty()) {
            wheel.setDisplayedValues(this.items.toArray(new String[0]));
        }
    }

    public void setSettings(PickerUISettings settings) {
        setItems(getContext(), settings.items);
        setBackgroundColor(settings.backgroundColor);
        setAutoDismiss(settings.autoDismiss);
        setItemsClickables(settings.itemsClickables);
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener listener) {
        this.listener = listener;
    }

    public void setColorTextCenter(int color) {
        // Only stored, like colorTextNoCenter and linesColor, so the wheel keeps the platform's
        // look; UIPicker uses these colours for the centre item and the divider lines.
        this.colorTextCenter = color;
    }

    public void setColorTextNoCenter(int color) {
        this.colorTextNoCenter = color;
    }

    public void setBackgroundColorPanel(int color) {
        wheel.setBackgroundColor(color);
    }

    public void setLinesColor(int color) {
        this.linesColor = color;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setItemsClickables(boolean itemsClickables) {
        this.itemsClickables = itemsClickables;
        wheel.setClickable(itemsClickables);
    }

    /** 显示面板, 停在第一项 */
    public void slide() {
        slide(0);
    }

    /** 显示面板, 停在 position 项 */
    public void slide(int position) {
        // The panel is shown at once, with none of the slide animation of UIPicker's panel.
        setVisibility(View.VISIBLE);
        if (position >= 0 && position < items.size()) {
            wheel.setValue(position);
        }
    }

    public interface PickerUIItemClickListener {
        void onItemClickPickerUI(int which, int position, String valueResult);
    }
}
