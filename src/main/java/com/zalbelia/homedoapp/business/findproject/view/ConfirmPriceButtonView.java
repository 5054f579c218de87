/*
 * Custom LinearLayout that inflates a fixed bottom bar into itself and routes taps on its left
 * block, right block and confirm-price text to one OnCallBackListener. Every constructor goes
 * through init, so the views are found the same way whether the bar is built in code or from XML.
 * Setters change texts and icons afterwards. The text setters ignore null or empty strings, so the
 * layout's own text stays in place.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;

/**
 * 公共底部按钮布局： 搜索、联络、 确认底价
 */
public class ConfirmPriceButtonView extends LinearLayout {

    private TextView confirmPrice;//确认底价
    private TextView contact;//联络
    private ImageView ivLeft;
    private ImageView ivRight;
    private Context context;
    private LinearLayout llLeft, llRight;
    private TextView search;//搜索
    /**
     * Null until setListener; taps before that do nothing.
     */
    private OnCallBackListener listener;

    public ConfirmPriceButtonView(Context context) {
        super(context);
        init(context);
    }

    public ConfirmPriceButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfirmPriceButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // With attachToRoot true the inflated children sit directly under this view, which is why
        // initView can call this view's findViewById.
        LayoutInflater.from(context).inflate(R.layout.confirm_price_button_view, this, true);
        initView();
    }


    private void initView() {
        llLeft = findViewById(R.id.left_ll_block);
        llRight = findViewById(R.id.right_ll_block);
        ivLeft = findViewById(R.id.iv_left_icon);
        ivRight = findViewById(R.id.iv_right_icon);
        search = findViewById(R.id.search);
        contact = findViewById(R.id.contact);
        confirmPrice = findViewById(R.id.confirm_price);
        // The tap target is the whole left block, not the search TextView alone; the right block
        // works the same way for contact.
        llLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchListener();
                }
            }
        });
        llRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContactListener();
                }
            }
        });
        confirmPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmPriceListener();
                }
            }
        });

    }

    /**
     * visibility takes a View constant such as VISIBLE or GONE; the image is set even when the
     * icon is being hidden.
     */
    public void setIvLeft(int visibility, int drawableId) {
        if (ivLeft != null) {
            ivLeft.setVisibility(visibility);
            ivLeft.setImageResource(drawableId);
        }
    }


    public void setIvRight(int visibility, int drawableId) {
        if (ivRight != null) {
            ivRight.setVisibility(visibility);
            ivRight.setImageResource(drawableId);
        }
    }
    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty text leaves the current label, so this method cannot clear a label; the
     * other text setters behave the same.
     */
    public void setSearchText(String text) {
        if (!TextUtils.isEmpty(text)) {
            search.setText(text);
        }
    }

    public void setconfirmPriceText(String text) {
        if (!TextUtils.isEmpty(text)) {
            confirmPrice.setText(text);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds instead of measuring it, so the
     * bounds are first set to its minimum size. The drawable goes left of the text and the other
     * three sides are cleared. A null drawable throws.
     */
    public void setcontactImage(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        contact.setCompoundDrawables(drawable, null, null, null);
    }

    public void setcontactText(String text) {
        if (!TextUtils.isEmpty(text)) {
            contact.setText(text);
        }
    }

    /**
     * Each callback is called from a click handler, so it runs on the UI thread.
     */
    public interface OnCallBackListener {
        void onSearchListener();

        void onContactListener();

        void onConfirmPriceListener();
    }
}
