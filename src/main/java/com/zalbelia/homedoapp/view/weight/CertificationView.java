/*
 * Inflates a certification prompt made of a text and an image. Callers can attach a single click
 * listener to both, so tapping either one runs the same action.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class CertificationView extends LinearLayout {
    private TextView certification;
    private ImageView imageView;

    public CertificationView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.certification_view, this, true);
        initView();
    }

    private void initView() {
        certification = (TextView) findViewById(R.id.text_alert);
        imageView = (ImageView) findViewById(R.id.image_alert);
    }

    /**
     * Both child views are used without null checks, so the layout must contain both ids.
     */
    public void setCerificationClickListener(View.OnClickListener listener) {
        certification.setOnClickListener(listener);
        imageView.setOnClickListener(listener);
    }

}
