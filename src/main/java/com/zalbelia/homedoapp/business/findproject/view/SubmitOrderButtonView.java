/*
 * Compound bar inflated from submit_order_button_view that shows a price text and a submit button
 * whose clicks go to an optional OnCallBackListener. All three constructors run the same init, so
 * the view is set up the same way whether it is built in code or from XML.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;

public class SubmitOrderButtonView extends LinearLayout {

    private Context context;
    private TextView price;

    private OnCallBackListener listener;

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener{
        void onSubmitListener();
    }

    public SubmitOrderButtonView(Context context) {
        super(context);
        init(context);
    }

    public SubmitOrderButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubmitOrderButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // attachToRoot is true, so the layout's children become children of this LinearLayout,
        // which the findViewById calls in initView rely on.
        LayoutInflater.from(context).inflate(R.layout.submit_order_button_view,this,true);
        initView();
    }

    private void initView(){
        price = findViewById(R.id.price);
        TextView submit = findViewById(R.id.submit);
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or replaced after
                // construction.
                if (listener != null){
                    listener.onSubmitListener();
                }
            }
        });
    }

    public void setPrice(CharSequence charSequence){
        // A null value is ignored and the previous price stays shown.
        if (charSequence != null){
            price.setText(charSequence);
        }
    }

    public void setPrice(String price){
        // Null or empty strings are ignored, leaving the old price in place.
        if (!TextUtils.isEmpty(price)){
            this.price.setText(price);
        }
    }

    public void setPrice(int price){
        // The int goes to TextView.setText(int), which reads it as a string resource id, so pass
        // an R.string id here rather than an amount such as 100.
        this.price.setText(price);
    }


}
