/*
 * A row made of two TextViews, a key and a value. Any of the three constructors inflates
 * order_detail_key_view into this LinearLayout. Callers then style each side with the bold, color
 * and size setters.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;

public class OrderDetailKeyView extends LinearLayout {

    private Context context;

    private TextView key;
    private TextView value;

    public OrderDetailKeyView(Context context) {
        super(context);
        init(context);

    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.order_detail_key_view, this, true);
        initView();
    }

    private void initView() {
        key = findViewById(R.id.key);
        value = findViewById(R.id.value);

    }


    public OrderDetailKeyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDetailKeyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setKeyBold(){
        key.getPaint().setFakeBoldText(true);
    }

    /**
     * TextView.setTextColor(int) takes a color value, not a resource id, so a resource id must be
     * resolved to a color before it is passed in.
     */
    public void setKeyColor(int colorId){
        key.setTextColor(colorId);
    }

    /**
     * The single-argument TextView.setTextSize reads the size as sp.
     */
    public void setKeySize(float size){
        key.setTextSize(size);
    }

    public void setKeyText(String text){
      // Null or empty text is ignored, so the key keeps whatever text it already had.
      if (!TextUtils.isEmpty(text)){
          key.setText(text);
      }
    }



    public void setValueBold(){
        value.getPaint().setFakeBoldText(true);
    }

    public void setValueColor(int colorId){
        value.setTextColor(colorId);
    }

    public void setValueSize(float size){
        value.setTextSize(size);
    }


    /**
     * Like setKeyText, this ignores null or empty text and keeps the earlier value.
     */
    public void setValueText(String text){
        if (!TextUtils.isEmpty(text)){
            value.setText(text);
        }

    }
}
