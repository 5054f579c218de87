/*
 * Compound button inflated from to_be_reviewed_button_view, with a text label and an optional
 * icon. A tap anywhere on the confirm layout calls the optional OnCallBackListener. The three
 * constructors share init, so the same setup runs from code or XML.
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

public class ToBeReviewedButtonView extends LinearLayout {

    private Context context;
    private TextView confirm;
    private ImageView imagIcon;
    private OnCallBackListener listener;

    public interface OnCallBackListener{
        void onConfirmListener();
    }

    public ToBeReviewedButtonView(Context context) {
        super(context);
        init(context);
    }

    public ToBeReviewedButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToBeReviewedButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // attachToRoot is true so the inflated children are attached to this LinearLayout and can
        // be found by findViewById in initView.
        LayoutInflater.from(context).inflate(R.layout.to_be_reviewed_button_view,this,true);
        initView();
    }

    private void initView(){
        confirm = findViewById(R.id.confirm);
        LinearLayout confirmLayout = findViewById(R.id.confirm_layout);
        imagIcon = findViewById(R.id.image_icon);
        // The click listener sits on the enclosing layout, so taps on the icon and the padding
        // around the label count too.
        confirmLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onConfirmListener();
                }
            }
        });
    }

    public void setConfirmText(String text){
        // Null or empty text is ignored and the current label stays.
        if (!TextUtils.isEmpty(text)){
            confirm.setText(text);
        }
    }

    public void setSearchImage(Drawable drawable){
        // Null hides the icon with GONE, so it takes no space; any drawable sets it and makes it
        // visible again, so this both sets and toggles the icon.
        if (drawable == null){
            imagIcon.setVisibility(GONE);
        }else {
            imagIcon.setImageDrawable(drawable);
            imagIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Read at click time; null makes taps do nothing.
     */
    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }
}
