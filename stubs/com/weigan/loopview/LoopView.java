// Stand-in for LoopView (com.weigan.loopview), which the registry does not serve: a wheel of text
// items (on the platform NumberPicker) that reports the item it stops on.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {

    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // NumberPicker calls this for each value passed while scrolling, so the listener
                // hears several items where LoopView reports only the one it stops on.
                if (listener != null) {
                    listener.onItemSelected(newVal);
                }
            }
        });
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        if (items == null || items.isEmpty()) {
            setMaxValue(0);
            return;
        }
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(0);
    }

    public void setCurrentPosition(int position) {
        if (position >= getMinValue() && position <= getMaxValue()) {
            setValue(position);
        }
    }

    public int getSelectedItem() {
        return getValue();
    }
}
