package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * 标签文字（技能、红包等），可设为选中状态，背景按选中状态显示
 */
public class SkillTextView extends AppCompatCheckedTextView {

    public SkillTextView(Context context) {
        super(context);
    }

    public SkillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkillTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
