/*
 * An empty-data placeholder with an icon, a message and an optional button, configured through
 * EmptyView XML attributes. The constructor inflates the layout and reads the attributes into
 * fields. When the inflater later calls onFinishInflate, the child views are found and those
 * fields are applied to them. Until then the child-view fields are null and the setters do
 * nothing. Button clicks are reported through IButtonClick.
 */
package com.zalbelia.homedoapp.view.weight;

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

import com.zalbelia.homedoapp.R;

/**
 * 空数据是布局
 *
 */

public class DataNullLayout extends LinearLayout {

    private Context context;

    private Bitmap icon;
    private String text;
    private float textSize;
    private int textColor;

    private String buttonText;
    private boolean showButton;
    private int buttonBg;

    private TextView textView;
    private TextView button;
    private ImageView imageView;

    private IButtonClick mClickListener;

    public DataNullLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataNullLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_data_null, this, true);
        // Attributes given in XML are visited, so unset fields keep their defaults: textSize 16,
        // textColor NC9, showButton false.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyView,
                defStyleAttr, 0);
        // Only attributes actually set in XML are visited, so unset fields keep their defaults:
        // textSize 16, textColor NC9, showButton false.
        textColor = getResources().getColor(R.color.NC9);
        textSize = 16;
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // 按 EmptyView 属性下标读取
            switch (attr) {
                // The cases compare raw attribute indexes within the EmptyView styleable, so
                // reordering that styleable's attributes would route values to different fields.
                case 3:
                    // The bitmap is decoded once at construction and held in the icon field for
                    // the view's lifetime.
                    icon = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(attr, 0));
                    break;
                case 4:
                    text = typedArray.getString(attr);
                    break;
                case 6:
                    // The size is read as a plain number and applied later in sp.
                    textSize = typedArray.getInteger(attr, 16);
                    break;
                case 5:
                    textColor = typedArray.getColor(attr, getResources().getColor(R.color.NC9));
                    break;
                case 1:
                    buttonText = typedArray.getString(attr);
                    break;
                case 2:
                    // The default of true applies only if the attribute is present but cannot be
                    // read as a boolean; an absent attribute leaves showButton false.
                    showButton = typedArray.getBoolean(attr, true);
                    break;
            }
        }
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        typedArray.recycle();
    }

    private void initView() {
        imageView = (ImageView) findViewById(R.id.image_icon);
        textView = (TextView) findViewById(R.id.remind_text);
        button = (TextView) findViewById(R.id.operate_button);
        // If the XML did not set an icon or text, null is passed, so the image and message start
        // empty.
        imageView.setImageBitmap(icon);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        button.setText(buttonText);
        if (showButton) {
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }
        // mClickListener is read at click time, so setButtonClickListener works whether it is
        // called before or after inflation.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onButtonClick();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setButtonBg(int resId) {
        if (button != null) {
            button.setBackgroundResource(resId);
        }
    }

    public void setButtonClickListener(IButtonClick listener) {
        this.mClickListener = listener;
    }

    public void setButtonText(String buttonText) {
        if (button != null) {
            button.setText(buttonText);
        }
    }

    public void setImage(int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public void setShowButton(boolean showButton) {
        if (button != null) {
            if (showButton){
                button.setVisibility(VISIBLE);
            }else {
                // This hides the button with INVISIBLE, which keeps its space, while the XML
                // showButton attribute hides it with GONE.
                button.setVisibility(INVISIBLE);
            }
        }
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * size is in sp, the same unit used for the XML textSize.
     */
    public void setTextSize(float size) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public interface IButtonClick {
        void onButtonClick();
    }
}
