/*
 * Empty-state view: a LinearLayout that inflates an image, a message and an action button into
 * itself and configures them from EmptyView XML attributes. The constructor only reads the
 * attributes into fields. onFinishInflate then finds the child views and applies those fields, so
 * the view setters, which null-check the child views, do nothing until that has run. Tapping the
 * button forwards to the optional ButtonClickListener.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

/**
 * Ddescription：暂无数据
 */
public class DataNullLayout extends LinearLayout{

    private Bitmap image;
    private ImageView imageIcon;
    private TextView remindText;
    private TextView operateButton;
    private String text;
    private float textSize;
    private int textColor;
    private String buttonText;
    private boolean showButton;
    private Context context;

    private ButtonClickListener buttonClickListener;


    public DataNullLayout(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so only XML and theme values apply.
        this(context, attrs, 0);
    }

    public DataNullLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Attaching to this view with true adds the inflated children directly, which is why
        // findViewById on this view works in initViews.
        LayoutInflater.from(context).inflate(R.layout.view_data_null,this,true);

        // init defined attrs
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0);
        // The case numbers are raw indices into R.styleable.EmptyView and must match the attribute
        // order there. Reordering the styleable silently remaps them. Only attributes set in XML
        // are visited, so unset ones keep field defaults: size 16, colour C21, button hidden, no
        // image.
        textColor = getResources().getColor(R.color.C21);
        textSize = 16;
        for (int i=0;i<a.getIndexCount();i++){
            int index = a.getIndex(i);
            switch (index){
                case 4:
                    text = a.getString(index);
                    break;
                case 3:
                    // The drawable is decoded to a Bitmap at construction and kept in the field
                    // until initViews assigns it.
                    image = BitmapFactory.decodeResource(getResources(), a.getResourceId(index, 0));
                    break;
                case 5:
                    textColor = a.getColor(index, getResources().getColor(R.color.C21));
                    break;
                case 6:
                    // Read as an integer number of sp and applied with COMPLEX_UNIT_SP, so 18 in
                    // XML draws text at 18sp.
                    textSize = a.getInteger(index, 16);
                    break;
                case 1:
                    buttonText = a.getString(index);
                    break;
                case 2:
                    showButton = a.getBoolean(index,true);
                    break;
                default:
                    break;
            }
        }
        // Recycling returns the TypedArray to the pool; nothing may read a after this point.
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        imageIcon = (ImageView) findViewById(R.id.image_icon);
        remindText = (TextView) findViewById(R.id.remind_text);
        operateButton = (TextView) findViewById(R.id.operate_button);

        // A null image, which is the result when no image attribute was set, leaves the ImageView
        // empty.
        imageIcon.setImageBitmap(image);
        remindText.setText(text);
        remindText.setTextColor(textColor);
        remindText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        operateButton.setText(buttonText);

        // Inflation hides the button with GONE, so it takes no space; setShowButton later uses
        // INVISIBLE, which keeps its space.
        if (showButton){
            operateButton.setVisibility(VISIBLE);
        }
        else {
            operateButton.setVisibility(GONE);
        }

        operateButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A tap with no listener set is ignored; the listener may be set before or after
                // inflation because it is read at click time.
                if (buttonClickListener != null){
                    buttonClickListener.onButtonClick();
                }
            }
        });
    }

    /**
     * Like the other view setters, this silently does nothing if called before onFinishInflate has
     * found the child views.
     */
    public void setImage(int imageRes){
        if (imageIcon != null){
            imageIcon.setImageResource(imageRes);
        }
    }

    public void setText(String text){
        if (remindText != null){
            remindText.setText(text);
        }
    }

    public void setButtonText(String text){
        if (operateButton != null){
            operateButton.setText(text);
        }
    }

    public void setTextColor(int color){
        if (remindText != null){
            remindText.setTextColor(color);
        }
    }

    /**
     * Takes sp, matching the XML attribute, so setTextSize(16) equals the default.
     */
    public void setTextSize(float size){
        if (remindText != null){
            remindText.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        }
    }

    public void setButtonBg(int id){
        if (operateButton != null){
            operateButton.setBackgroundResource(id);
        }
    }

    public void setShowButton(boolean showButton){
        if (operateButton != null){
            if (showButton){
                operateButton.setVisibility(VISIBLE);
            }
            else {
                operateButton.setVisibility(INVISIBLE);
            }
        }
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener{
        void onButtonClick();
    }
}
