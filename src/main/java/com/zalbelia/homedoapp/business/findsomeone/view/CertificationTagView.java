/*
 * Small tag widget that inflates certification_text_tag into itself. Its setters for the text,
 * background colour and text colour all act on the single tag_name TextView.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class CertificationTagView extends LinearLayout {
    private TextView name;

    public CertificationTagView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.certification_text_tag, this, true);
        initView();
    }

    private void initView() {
        name = findViewById(R.id.tag_name);
    }

    public void setBackground(int color) {
        // Each setter does nothing if the inflated layout has no tag_name view.
        if (name != null) {
            name.setBackgroundColor(color);
        }
    }

    public void setName(String nameStr) {
        if (name != null) {
            // A null or empty name shows as blank text, so null is never passed to setText.
            name.setText(TextUtils.isEmpty(nameStr) ? "" : nameStr);
        }
    }

    public void setTextColor(int color) {
        if (name != null) {
            name.setTextColor(color);
        }
    }
}
